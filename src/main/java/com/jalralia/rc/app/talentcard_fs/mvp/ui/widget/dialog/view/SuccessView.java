/*
 * A square view that draws a faint circle and animates a colored arc running around it into a
 * tick, with only a moving window of that path stroked. Colors and stroke width come from style
 * attributes once, at construction; onMeasure stores the square's side in size, which every onDraw
 * coordinate scales from; startAnimation sweeps playProgress from 0 to 1 and redraws on each
 * frame.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalralia.rc.app.talentcard_fs.R;

public class SuccessView extends View {

    private int size = 0;
    /**
     * Fraction, from 0 to 1, of the arc-plus-tick path reached by the leading end of the drawn
     * piece.
     */
    private float playProgress = 0f;

    private Paint paint;

    private int circleColor;
    private int circleContentColor;
    private int thickness;

    public SuccessView(Context context) {
        super(context);
        init(null, 0);
    }

    public SuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        initAttributes(attrs, defStyle);
        updatePaint();

    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.SuccessAndErrorTickViewStyle,
                defStyle,
                0);

        // Styleable entries are read by index (0, 1, 2); the defaults apply when an attribute is
        // not set.
        circleColor = typedArray.getColor(0, Color.parseColor("#192196F3"));
        circleContentColor = typedArray.getColor(1, Color.parseColor("#FF2196F3"));
        thickness = typedArray.getDimensionPixelSize(2, 4);
        typedArray.recycle();
    }

    private void updatePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(circleColor);
        paint.setStrokeWidth(thickness);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(circleColor);
        // Subtracting thickness keeps the centered stroke inside the square.
        canvas.drawCircle(size / 2, size / 2, (size / 2) - thickness, paint);


        paint.setColor(circleContentColor);

        // Arc around the circle followed by the tick mark
        Path bg = new Path();
        RectF oval = new RectF(thickness, thickness, size - thickness, size - thickness);
        // The negative sweep runs 225 degrees counterclockwise from 67 degrees, and the following
        // lineTo calls continue from the arc's end into the tick.
        bg.addArc(oval, 67f, -225f);

        bg.lineTo((float) (size * 0.42), (float) (size * 0.68));
        bg.lineTo((float) (size * 0.75), (float) (size * 0.35));

        // Only a trailing piece of the path is drawn, moving with the animation progress
        Path progress = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(bg, false);
        // Window trace: at progress 0.1 the start clamps to 0 and 0 to 0.1 of the length is drawn;
        // at 0.5 it is 0.24 to 0.5; at 1.0 it is 0.74 to the end.
        pathMeasure.getSegment(
                (float) Math.max(0, (playProgress - 0.26)) * pathMeasure.getLength(),
                playProgress * pathMeasure.getLength(),
                progress, true);
        // A no-op operation so getSegment output displays on hardware-accelerated canvases in
        // older Android releases.
        progress.rLineTo(0, 0);

        canvas.drawPath(progress, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredWidth = getPaddingLeft() + getPaddingRight();
        int desiredHeight = getPaddingTop() + getPaddingBottom();

        // With a measured size of 200x150 and padding of 10 on each side, dimension is 130 and the
        // view measures 150x150.
        int dimension = Math.min(getMeasuredWidth() - desiredWidth, getMeasuredHeight() - desiredHeight);

        this.size = dimension;
        setMeasuredDimension(desiredWidth + dimension, desiredHeight + dimension);
    }


    public void startAnimation() {
        playProgress = 0f;
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                playProgress = interpolatedTime;
                invalidate();
            }
        };
        anim.setDuration(800);
        // Progress is reset to 0 first, so the view draws nothing from the arc during the 300 ms
        // delay.
        anim.setStartOffset(300);
        this.startAnimation(anim);

    }

}
