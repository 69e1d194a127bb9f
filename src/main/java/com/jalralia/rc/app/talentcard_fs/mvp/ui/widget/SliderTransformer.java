package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stacks the next pages of the ad pager behind the current one, each a little smaller, so that
 * offscreenPageLimit cards show; a page swiped away fades out.
 */
public class SliderTransformer implements ViewPager2.PageTransformer {
    private final int offscreenPageLimit;

    public SliderTransformer(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setElevation(-Math.abs(position));
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f + position);
        } else {
            float scale = 1f - 0.1f * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-page.getWidth() * position + page.getWidth() * 0.05f * position);
            page.setAlpha(position < offscreenPageLimit ? 1f - position / (offscreenPageLimit + 1) : 0f);
        }
    }
}
