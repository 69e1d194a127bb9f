/*
 * Draws an animated error mark. A faint full ring is drawn first, then two strokes that each run
 * along part of the ring and then go straight inward, so the two straight parts cross. onMeasure
 * sets size to the side of a square. onDraw rebuilds both paths on every frame from size,
 * thickness and progress. startAnimation moves progress from 0 upward and invalidates on each
 * step, so a short moving piece of each path is shown.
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

public class LoadingErrorTickView extends View {

    /**
     * Side of the square drawing area in pixels, set by onMeasure; all geometry in onDraw scales
     * from it, and it is 0 before the first measure pass.
     */
    private int size = 0;
    /**
     * Fraction of each path reached so far, written by the running animation and reset to 0 when
     * startAnimation begins.
     */
    private float progress = 0F;
    private Paint paint;

    private int circleColor;
    private int circleContentColor;
    private int thickness;

    public LoadingErrorTickView(Context context) {
        super(context);
        init(null, 0);
    }

    public LoadingErrorTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }


    public LoadingErrorTickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        loadAttributes(attrs, defStyle);
        initPaint();
    }

    /**
     * Reads the ring color, the stroke color and the thickness from the shared
     * SuccessAndErrorTickViewStyle attributes, falling back to built-in colors and 4 px; the
     * TypedArray is recycled once read.
     */
    private void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SuccessAndErrorTickViewStyle, defStyle, 0);
        circleColor = a.getColor(R.styleable.SuccessAndErrorTickViewStyle_saetvs_circle_color
                , Color.parseColor("#19F27474"));
        circleContentColor = a.getColor(R.styleable.SuccessAndErrorTickViewStyle_saetvs_circle_content_color
                , Color.parseColor("#FFF27474"));
        thickness = a.getDimensionPixelSize(R.styleable.SuccessAndErrorTickViewStyle_saetvs_thickness
                , 4);
        a.recycle();
    }

    /**
     * Must run after loadAttributes because the stroke width comes from thickness; butt caps end
     * the strokes flat at the path endpoints.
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

        Path ring = new Path();
        // The first arc starts at -43 degrees and sweeps 272 degrees counterclockwise, ending at
        // 45 degrees (lower right, since y grows downward); the line then goes up to 35% of size
        // on both axes.
        ring.addArc(new RectF(thickness, thickness, size - thickness,
                size - thickness), -43F, -272F);
        ring.lineTo((float) (size * 0.35), (float) (size * 0.35));

        Path path = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(ring, false);
        // Takes a trailing window of at most 16% of the path length that ends at progress; at
        // progress 0.5 it spans 0.34 to 0.5 of the length, and early frames are clamped to start
        // at 0.
        pathMeasure.getSegment(
                (float) Math.max(0, progress - 0.16) * pathMeasure.getLength(),
                (float) (progress * pathMeasure.getLength()), path, true);
        // Appends a zero-length line, a known workaround so that getSegment output renders on
        // older hardware-accelerated canvases.
        path.rLineTo(0, 0);
        canvas.drawPath(path, paint);

        Path ring1 = new Path();
        // The second arc runs 261 degrees clockwise from -128 to 133 degrees (lower left), then
        // goes straight to 65% across and 35% down, crossing the first line.
        ring1.addArc(new RectF(thickness, thickness, size - thickness,
                size - thickness), -128F, 261F);
        ring1.lineTo((float) (size * 0.65), (float) (size * 0.35));

        Path path1 = new Path();
        PathMeasure pathMeasure1 = new PathMeasure();
        pathMeasure1.setPath(ring1, false);
        pathMeasure1.getSegment(
                (float) Math.max(0, progress - 0.16) * pathMeasure1.getLength(),
                (float) (progress * pathMeasure1.getLength()), path1, true);
        path1.rLineTo(0, 0);
        canvas.drawPath(path1, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shrinks the measured content to a square of the smaller side: 120x80 with 10 px padding
        // on each side gives content 100x60, so size is 60 and the view measures 80x80.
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
     * Rebuilds the paint so the new width applies, then redraws; it does not request a new layout.
     */
    public void setThickness(int thickness) {
        this.thickness = thickness;
        initPaint();
        invalidate();
    }

    /**
     * Overloads the inherited startAnimation(Animation), which it calls to attach an animation
     * that copies each interpolated time into progress over 800 ms, after a 300 ms delay.
     */
    public void startAnimation() {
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
