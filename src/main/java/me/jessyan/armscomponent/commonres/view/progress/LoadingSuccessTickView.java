/*
 * Draws an animated success check: a faint ring, then one path that follows part of the ring and
 * turns into a two-segment check. The check is revealed as a moving trailing piece of that path.
 * Measuring, paint setup and the 800 ms animation after a 300 ms delay work as in the error view.
 * The default colors, the path and a longer 26% trailing window differ.
 */
package me.jessyan.armscomponent.commonres.view.progress;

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

import me.jessyan.armscomponent.commonres.R;

public class LoadingSuccessTickView extends View {

    /**
     * Square side in pixels from onMeasure; every coordinate in onDraw is a fraction of it.
     */
    private int size = 0;
    /**
     * Drawn fraction of the path, set by the animation and reset to 0 on each start.
     */
    private float progress = 0F;
    private Paint paint;

    private int circleColor;
    private int circleContentColor;
    private int thickness;

    public LoadingSuccessTickView(Context context) {
        super(context);
        init(null, 0);
    }

    public LoadingSuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LoadingSuccessTickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        loadAttributes(attrs, defStyle);
        initPaint();
    }

    /**
     * Falls back to built-in colors and a 4 px thickness when an attribute is absent.
     */
    private void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SuccessAndErrorTickViewStyle, defStyle, 0);
        circleColor = a.getColor(R.styleable.SuccessAndErrorTickViewStyle_saetvs_circle_color
                , Color.parseColor("#192196F3"));
        circleContentColor = a.getColor(R.styleable.SuccessAndErrorTickViewStyle_saetvs_circle_content_color
                , Color.parseColor("#FF2196F3"));
        thickness = a.getDimensionPixelSize(R.styleable.SuccessAndErrorTickViewStyle_saetvs_thickness
                , 4);
        a.recycle();
    }

    /**
     * Recreated whenever thickness changes, since the stroke width is fixed when the paint is
     * built.
     */
    private void initPaint() {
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
        //绘制圆环
        canvas.drawCircle(size / 2, size / 2, size / 2 - thickness, paint);
        paint.setColor(circleContentColor);
        //绘制路径
        Path ring = new Path();
        // The arc starts at 67 degrees (lower right) and sweeps 225 degrees counterclockwise to
        // -158 degrees on the left. The path then drops to the check's bottom at 42% across and
        // 68% down, and rises to 75% across and 35% down.
        ring.addArc(new RectF(thickness, thickness, size - thickness,
                size - thickness), 67F, -225F);
        ring.lineTo((float) (size * 0.42), (float) (size * 0.68));
        ring.lineTo((float) (size * 0.75), (float) (size * 0.35));

        Path path = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(ring, false);
        // Window of at most 26% of the length ending at progress; at 0.5 it spans 0.24 to 0.5,
        // clamped at 0 early on.
        pathMeasure.getSegment(
                (float) Math.max(0, progress - 0.26) * pathMeasure.getLength(),
                (float) (progress * pathMeasure.getLength()), path, true);
        // Zero-length line so the extracted segment renders on older hardware-accelerated
        // canvases.
        path.rLineTo(0, 0);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the smaller padded-in dimension as size, so the view measures as a square plus
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int expectWidth = paddingLeft + paddingRight;
        int expectHeight = paddingTop + paddingBottom;

        int width = getMeasuredWidth() - expectWidth;
        int height = getMeasuredHeight() - expectHeight;

        size = (width < height) ? width : height;

        setMeasuredDimension(expectWidth + size, expectHeight + size);
    }


    /**
     * 设置圈的厚度
     */
    public void setThickness(int thickness) {
        // The paint is rebuilt so the new width takes effect; the size is not remeasured.
        this.thickness = thickness;
        initPaint();
        invalidate();
    }

    public void startAnimation() {
        // Resets progress, then copies each interpolated time into it and invalidates, replaying
        // the check.
        this.progress = 0F;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                progress = interpolatedTime;
                invalidate();
            }
        };
        animation.setDuration(800);
        animation.setStartOffset(300);
        startAnimation(animation);
    }
}
