package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.animation.WoWoAlphaAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide's pager: views outside the pages get animations that follow the scroll, and views
 * that stay invisible until the pager is scrolled towards a given page.
 */
public class WoWoViewPager extends ViewPager {
    private final List<ViewAnimation> animations = new ArrayList<>();
    private final List<View> invisibleViews = new ArrayList<>();
    private int invisibleUntilPage;

    public WoWoViewPager(Context context) {
        this(context, null);
    }

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position + positionOffset > invisibleUntilPage - 1) {
                    for (View view : invisibleViews) view.setVisibility(VISIBLE);
                    invisibleViews.clear();
                }
                for (ViewAnimation animation : animations) animation.play(position, positionOffset);
            }
        });
    }

    public ViewAnimation addAnimation(View view) {
        ViewAnimation animation = new ViewAnimation(view);
        animations.add(animation);
        return animation;
    }

    public void addTemporarilyInvisibleViews(int page, View... views) {
        invisibleUntilPage = page;
        for (View view : views) {
            view.setVisibility(INVISIBLE);
            invisibleViews.add(view);
        }
    }

    public static class ViewAnimation {
        private final View view;
        private final List<WoWoAlphaAnimation> animations = new ArrayList<>();

        ViewAnimation(View view) {
            this.view = view;
        }

        public ViewAnimation add(WoWoAlphaAnimation animation) {
            animations.add(animation);
            return this;
        }

        /**
         * Plays the animation of the page being left, or else the next one (the last one past the
         * end), so that one view can be faded in on one page and out on a later one.
         */
        void play(int position, float offset) {
            if (animations.isEmpty()) return;
            WoWoAlphaAnimation chosen = animations.get(animations.size() - 1);
            for (WoWoAlphaAnimation animation : animations) {
                if (animation.getPage() >= position) {
                    chosen = animation;
                    break;
                }
            }
            chosen.play(view, position, offset);
        }
    }
}
