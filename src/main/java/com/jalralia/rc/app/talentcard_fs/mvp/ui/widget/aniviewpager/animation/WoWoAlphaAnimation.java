package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.aniviewpager.animation;

import android.view.View;

/**
 * Changes a view's alpha from one value to another while the pager scrolls from page to page + 1.
 * Any ease other than 0 (linear) runs as an in-out curve; with sameEaseBack false the way back is
 * linear.
 */
public class WoWoAlphaAnimation {
    private int page;
    private float from;
    private float to;
    private int ease;
    private boolean sameEaseBack;
    private float lastOffset;

    public static Builder builder() {
        return new Builder();
    }

    public int getPage() {
        return page;
    }

    /**
     * position and offset are those of ViewPager.OnPageChangeListener.onPageScrolled.
     */
    public void play(View view, int position, float offset) {
        float progress = position < page ? 0f : position > page ? 1f : offset;
        boolean back = progress < lastOffset;
        lastOffset = progress;
        if (ease != 0 && (!back || sameEaseBack)) {
            progress = (float) (1 - Math.cos(progress * Math.PI)) / 2f;
        }
        view.setAlpha(from + (to - from) * progress);
    }

    public static class Builder {
        private final WoWoAlphaAnimation animation = new WoWoAlphaAnimation();

        public Builder page(int page) {
            animation.page = page;
            return this;
        }

        public Builder from(double from) {
            animation.from = (float) from;
            return this;
        }

        public Builder to(double to) {
            animation.to = (float) to;
            return this;
        }

        public Builder ease(int ease) {
            animation.ease = ease;
            return this;
        }

        public Builder sameEaseBack(boolean sameEaseBack) {
            animation.sameEaseBack = sameEaseBack;
            return this;
        }

        public WoWoAlphaAnimation build() {
            return animation;
        }
    }
}
