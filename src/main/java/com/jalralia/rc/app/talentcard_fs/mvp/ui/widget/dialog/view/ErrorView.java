/*
 * Draws an animated error mark: a faint ring plus two strokes that sweep around inside the ring
 * and then cut inward to form a cross. Colors and stroke thickness are read from styled attributes
 * when the view is built, and onMeasure fixes a square drawing size. startAnimation drives
 * playProgress from 0 to 1 and redraws each frame, and onDraw uses that progress to cut a short
 * moving window out of each stroke's path.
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

public class ErrorView extends View {

    private Paint paint;
    private int circleColor;
    private int thickness;
    private int circleContentColor;
    /**
     * The size (in pixels) of the view.<br>
     * Both width and height are the same size so that the view can draw a circle.
     */
    private int size = 0;
    /**
     * Fraction of the animation from 0 to 1; at 0 the window in onDraw has zero length, so only
     * the ring shows before the first animation.
     */
    private float playProgress = 0f;

    public ErrorView(Context context) {
        super(context);
        init(null, 0);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        initAttributes(attrs, defStyle);
        updatePaint();
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Values are read by index 0, 1 and 2 in the styleable array, with fixed fallback colors
        // and a default thickness of 4 px.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SuccessAndErrorTickViewStyle,
                defStyle, 0);
        circleColor = a.getColor(0, Color.parseColor("#19F27474"));
        circleContentColor = a.getColor(1
                , Color.parseColor("#FFF27474"));
        thickness = a.getDimensionPixelSize(2, 4);
        a.recycle();
    }

    private void updatePaint() {
        paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(circleColor);
        paint.setStrokeWidth(thickness);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画圆环
        paint.setColor(circleColor);
        // For size 100 and thickness 4, the ring is centered at (50, 50) with radius 46, so the
        // stroke stays inside the bounds.
        canvas.drawCircle(size / 2, size / 2, size / 2 - thickness, paint);

        //画叉
        paint.setColor(circleContentColor);
        {

            Path path = new Path();
            RectF rectF = new RectF(thickness, thickness, size - thickness, size - thickness);
            // The arc starts at -43° and sweeps 272° counter-clockwise, ending at 45° (lower
            // right), and the line then runs toward the upper left to draw one diagonal.
            path.addArc(rectF, -43, -272);
            path.lineTo((float) (size * 0.35), (float) (size * 0.35));
            Path dst = new Path();
            PathMeasure pathMeasure = new PathMeasure();
            pathMeasure.setPath(path, false);
            // The window trails the head by 16% of the path length. For size 100 the arc is about
            // 218 px and the line about 67 px, so at progress 1 only part of the line remains
            // visible.
            pathMeasure.getSegment((float) Math.max(0.0, playProgress - 0.16) * pathMeasure.getLength(),
                    playProgress * pathMeasure.getLength(), dst, true);
            // Appending a zero-length segment keeps the extracted path drawable on older Android
            // versions.
            dst.rLineTo(0.0f, 0.0f);
            canvas.drawPath(dst, paint);
        }
        {
            Path path = new Path();
            RectF rectF = new RectF(thickness, thickness, size - thickness, size - thickness);
            // This arc runs 261° clockwise from -128° to 133° (lower left), so the line to
            // (0.65·size, 0.35·size) draws the opposite diagonal.
            path.addArc(rectF, -128, 261);
            path.lineTo((float) (size * 0.65), (float) (size * 0.35));
            Path dst = new Path();
            PathMeasure pathMeasure = new PathMeasure();
            pathMeasure.setPath(path, false);
            pathMeasure.getSegment((float) Math.max(0.0, playProgress - 0.16) * pathMeasure.getLength(),
                    playProgress * pathMeasure.getLength(), dst, true);
            dst.rLineTo(0.0f, 0.0f);
            canvas.drawPath(dst, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int width = getMeasuredWidth() - horizontalPadding;
        int height = getMeasuredHeight() - verticalPadding;

        // For a 200×120 view with 10 px padding on every side, this gives 180 vs 100, so size is
        // 100 and the view measures 120×120.
        size = width < height ? width : height;

        setMeasuredDimension(horizontalPadding + size, verticalPadding + size);
    }

    public void startAnimation() {
        // Resetting first makes a repeated call restart from an empty mark.
        playProgress = 0;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // interpolatedTime runs from 0 to 1 over the 800 ms duration, which begins after a
                // 300 ms start offset.
                playProgress = interpolatedTime;
                invalidate();
            }
        };
        a.setDuration(800);
        a.setStartOffset(300);
        startAnimation(a);
    }


    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
}
