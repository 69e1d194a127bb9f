/*
 * A custom Checkable view that draws itself from one number, mFraction, which runs from 0 for
 * unchecked to 1 for checked. setChecked updates the state at once, then either jumps mFraction to
 * its target or animates it over 250 ms with a ValueAnimator whose updates redraw the view. onDraw
 * turns the fraction into a growing fill circle and a tick that fades in. A click toggles with
 * animation, while setChecked(boolean) and toggle change the state without one.
 */
package me.jessyan.armscomponent.commonres.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: an outlined circle when unchecked, a filled circle with a white tick when
 * checked. A tap toggles it; setChecked(checked, true) animates the fill.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int ANIM_DURATION = 250;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private int mColorChecked = Color.parseColor("#FB4846");
    private int mColorUnchecked = Color.WHITE;
    private int mColorStroke = Color.parseColor("#DFDFDF");
    private int mColorTick = Color.WHITE;
    private boolean mChecked;
    /** 0 = unchecked look, 1 = checked look */
    private float mFraction;
    /**
     * Kept so that a new setChecked call can cancel an animation that is still running.
     */
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> setChecked(!mChecked, true));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 25 dp, for example 75 px at density 3. resolveSize lets an exact or
        // smaller parent size win.
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Cancelling leaves mFraction wherever the old animation stopped, and the new animator
        // starts from there. A quick second tap therefore reverses smoothly instead of jumping.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        boolean changed = checked != mChecked;
        mChecked = checked;
        float target = checked ? 1 : 0;
        if (animate && changed) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target);
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(a -> {
                mFraction = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
        // The listener fires once for each real change, straight away, before any animation
        // finishes. Setting the same state again calls nothing.
        if (changed && mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setColorChecked(int color) {
        mColorChecked = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Every size scales from the radius. In a 60 px square the radius is 30, the border ring
        // is 3 px and the tick stroke is 4.5 px.
        float radius = Math.min(cx, cy);
        float stroke = radius / 10f;

        // The style is set back to FILL on every draw, because the tick drawing below leaves the
        // paint in STROKE mode.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorStroke);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mColorUnchecked);
        canvas.drawCircle(cx, cy, radius - stroke, mPaint);
        if (mFraction > 0) {
            mPaint.setColor(mColorChecked);
            // The checked circle grows from the centre with mFraction and covers the border ring
            // only when mFraction reaches 1.
            canvas.drawCircle(cx, cy, radius * mFraction, mPaint);
            mTickPath.reset();
            mTickPath.moveTo(cx - radius * 0.45f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(mColorTick);
            // The tick's opacity follows mFraction, so at 0.5 it is drawn at alpha 127.
            mPaint.setAlpha((int) (255 * mFraction));
            canvas.drawPath(mTickPath, mPaint);
            mPaint.setAlpha(255);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
