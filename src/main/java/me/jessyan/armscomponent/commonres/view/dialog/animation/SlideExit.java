/*
 * Slide-out dismiss animation for dialogs, the reverse of the slide-in: the view sinks from where
 * it rests while fading to fully transparent, both at once.
 */
package me.jessyan.armscomponent.commonres.view.dialog.animation;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Dismiss animations that slide the dialog out.
 */
public class SlideExit {

    /** Sinks below the screen's bottom edge. */
    public static class SlideBottomExit extends BaseAnimatorSet {
        public SlideBottomExit() {
            mDuration = 300;
        }

        @Override
        public void setAnimation(View view) {
            // The offset is 250 dp scaled by density, so at density 3 the view ends 750 px below
            // where it rests.
            DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
            mAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0, 250 * dm.density),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }
}
