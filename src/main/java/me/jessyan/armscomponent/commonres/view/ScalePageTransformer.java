package me.jessyan.armscomponent.commonres.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one shrink to 85 %, growing back as they slide to the centre; with
 * alpha they also fade to half.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    private final boolean mAlpha;

    public ScalePageTransformer(boolean alpha) {
        mAlpha = alpha;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1, Math.abs(position));
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (mAlpha) {
            page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
        }
    }
}
