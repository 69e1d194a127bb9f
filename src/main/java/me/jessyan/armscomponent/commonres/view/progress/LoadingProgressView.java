/*
 * Draws a ring in onDraw as two strokes on one oval: a full circle in the ring colour, then an arc
 * in the arc colour starting at mStartAngle. startAnimation turns mStartAngle once per second
 * without end, and stopAnimation, which also runs on detach, ends it. The arc sweeps a quarter
 * turn when indeterminate, otherwise 360 degrees times the clamped progress.
 */
package me.jessyan.armscomponent.commonres.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round progress ring: a faint full circle with a coloured arc on it. Indeterminate, the arc
 * spins round the circle while the animation runs; otherwise it covers the progress fraction.
 */
public class LoadingProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mThickness;
    private int mRingColor = Color.parseColor("#192196F3");
    private int mArcColor = Color.parseColor("#FF2196F3");
    private boolean mIndeterminate;
    private float mProgress;
    /**
     * Canvas angles run clockwise from three o'clock, so -90 starts the arc at twelve.
     */
    private float mStartAngle = -90;
    private ValueAnimator mAnimator;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3 dp in pixels, e.g. 6 px at density 2.
        mThickness = (int) (3 * context.getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setIndeterminate(boolean indeterminate) {
        mIndeterminate = indeterminate;
        invalidate();
    }

    /** Ring width in pixels. */
    public void setThickness(int thickness) {
        mThickness = thickness;
        invalidate();
    }

    /** Fraction of the ring covered when not indeterminate, 0..1. */
    public void setProgress(float progress) {
        // Clamped, so 1.5 becomes 1 and -0.2 becomes 0.
        mProgress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    public void startAnimation() {
        // Cancels any running animator, so two never drive mStartAngle at once.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            // Values 0 to 360 shift to -90 to 270, one full turn per 1000 ms.
            mStartAngle = (float) animation.getAnimatedValue() - 90;
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats without end, so it is cancelled when the view leaves the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval, so insetting by half the thickness keeps it inside
        // the view: a 100 px view with a 6 px stroke and no padding gets an oval from 3 to 97.
        float half = mThickness / 2f;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStrokeWidth(mThickness);
        mPaint.setColor(mRingColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mArcColor);
        // When not indeterminate, the sweep also starts at mStartAngle, which is -90 unless the
        // animation moved it, so progress 0.25 covers twelve to three o'clock.
        canvas.drawArc(mOval, mStartAngle, mIndeterminate ? 90 : 360 * mProgress, false, mPaint);
    }
}
