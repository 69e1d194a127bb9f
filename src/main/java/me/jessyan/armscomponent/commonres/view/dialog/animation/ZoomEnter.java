package me.jessyan.armscomponent.commonres.view.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Enter animations that scale the dialog in.
 */
public class ZoomEnter {

    /** Grows from half size while fading in. */
    public static class ZoomInEnter extends BaseAnimatorSet {
        public ZoomInEnter() {
            mDuration = 200;
        }

        @Override
        public void setAnimation(View view) {
            mAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        }
    }
}
