/*
 * Supplies the StateLayout switch animations: a 200 ms decelerating fade combined with a scale
 * about the view's centre, between 90 % and full size.
 */
package me.jessyan.armscomponent.commonres.view.stateLayout;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * States cross-fade while the new one grows from 90 % and the old one shrinks to it.
 */
public class FadeScaleViewAnimProvider implements ViewAnimProvider {

    @Override
    public Animation showAnimation() {
        // The true argument makes every child animation share the set's decelerate interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        // Pivot values of 0.5 relative to self scale about the view's centre, so it grows evenly
        // on all sides.
        set.addAnimation(new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    @Override
    public Animation hideAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        set.addAnimation(new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }
}
