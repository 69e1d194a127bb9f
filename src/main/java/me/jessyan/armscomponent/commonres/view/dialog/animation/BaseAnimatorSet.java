/*
 * Runs a view animation that a subclass builds, with shared settings applied on top. Chained
 * setters store the duration, delay, interpolator and listener. playOn calls start, which resets
 * the view, creates a fresh AnimatorSet, lets setAnimation fill it, then applies those settings
 * and starts it.
 */
package me.jessyan.armscomponent.commonres.view.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A dialog's show or dismiss animation: subclasses fill the animator set for the given view.
 */
public abstract class BaseAnimatorSet {
    protected long mDuration = 500;
    /**
     * start replaces this before each run, so setAnimation must add its animators to the field as
     * it is at that moment.
     */
    protected AnimatorSet mAnimatorSet = new AnimatorSet();
    private Interpolator mInterpolator;
    private long mDelay;
    private AnimatorListener mListener;

    public abstract void setAnimation(View view);

    protected void start(final View view) {
        // Resetting first makes each run begin from a plain view, not from where a previous run
        // left it.
        reset(view);
        mAnimatorSet = new AnimatorSet();
        setAnimation(view);
        // AnimatorSet.setDuration applies to every child animator, overriding durations set in
        // setAnimation; the default is 500 ms.
        mAnimatorSet.setDuration(mDuration);
        if (mInterpolator != null) {
            mAnimatorSet.setInterpolator(mInterpolator);
        }
        // A zero or negative delay is skipped, so the set starts at once.
        if (mDelay > 0) {
            mAnimatorSet.setStartDelay(mDelay);
        }
        if (mListener != null) {
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mListener.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mListener.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    mListener.onAnimationCancel(animator);
                }

                // Repeats are not forwarded, because the listener interface has no method for
                // them.
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        mAnimatorSet.start();
    }

    /** Puts the view back to its resting state. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }

    public BaseAnimatorSet duration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public BaseAnimatorSet delay(long delay) {
        this.mDelay = delay;
        return this;
    }

    public BaseAnimatorSet interpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        return this;
    }

    public BaseAnimatorSet listener(AnimatorListener listener) {
        this.mListener = listener;
        return this;
    }

    public void playOn(View view) {
        start(view);
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
