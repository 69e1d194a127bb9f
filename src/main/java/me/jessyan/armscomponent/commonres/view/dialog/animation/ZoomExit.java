package me.jessyan.armscomponent.commonres.view.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Dismiss animations that scale the dialog out.
 */
public class ZoomExit {

    /** Shrinks to a third of its size while fading out. */
    public static class ZoomOutExit extends BaseAnimatorSet {
        public ZoomOutExit() {
            mDuration = 200;
        }

        @Override
        public void setAnimation(View view) {
            mAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 0.3f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.3f),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }
}
