/*
 * Slide-in entry animation for dialogs: setAnimation runs the rise and the fade together on the
 * given view, so both share one duration.
 */
package me.jessyan.armscomponent.commonres.view.dialog.animation;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Enter animations that slide the dialog in.
 */
public class SlideEnter {

    /** Rises from below the screen's bottom edge. */
    public static class SlideBottomEnter extends BaseAnimatorSet {
        public SlideBottomEnter() {
            mDuration = 300;
        }

        @Override
        public void setAnimation(View view) {
            // The offset is 250 dp in pixels, so at density 2 the view starts 500 px below where
            // it rests.
            DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
            mAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 250 * dm.density, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
        }
    }
}
