/*
 * Computes float animator values on an ease-out-back curve that passes the end value before
 * settling on it. evaluate scales the fraction by the duration given to setDuration.
 */
package com.jalralia.rc.app.talentcard_fs.app.anim;

import android.animation.TypeEvaluator;

/**
 * @describe :    弹力动画
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float overshoot = 1.70158f;
    float duration = 0;

    public KickBackAnimator() {
    }

    public Float easeOutBack(float time, float begin, float change, float duration) {
        float s = overshoot;
        // Time maps to t/d−1, so t=0 gives begin and t=d gives begin+change.
        return change * (((time = time / duration - 1) * time * ((s + 1) * time + s) + 1)) + begin;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return easeOutBack(fraction * duration, startValue, endValue - startValue, duration);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
