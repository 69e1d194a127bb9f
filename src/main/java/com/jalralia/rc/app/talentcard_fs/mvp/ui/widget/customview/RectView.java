/*
 * Custom view that fills its measured area with a square-cornered rectangle painted by a linear
 * gradient. setFinalColor derives a half-transparent start color from the given color and triggers
 * a redraw; before that, a fixed red-to-yellow gradient is used. Measurement stores its result in
 * width and height, which onDraw reads.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RectView extends View {

    private int beginColor = 0;
    private int finalColor = 0;
    /**
     * 100 px is the size for an unspecified dimension and the cap for an at-most one. Later passes
     * use the last measured size in its place.
     */
    private int width = 100;
    private int height = 100;
    private Paint paint = new Paint();

    private Context context;

    public RectView(Context context) {
        this(context, null);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        this.context = context;
    }

    private int measureLength(int measureSpec, int defaultLength) {
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureValue = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (measureMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultLength;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(measureValue, defaultLength);
                break;
            case MeasureSpec.EXACTLY:
                result = measureValue;
                break;
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        LinearGradient linearGradient;
        // A color that parses to 0 is treated as not set, which selects the default gradient.
        if (beginColor == 0 || finalColor == 0) {
            linearGradient = new LinearGradient(0, 0, width, height, 0xFFFF0000, 0xFFFFFF00, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
        } else {
            if (beginColor != 0 && finalColor != 0) {
                // The gradient runs from the top-left to three quarters of the width and height,
                // then mirrors back. On a 100 by 100 view, for example, the final color is reached
                // at (75, 75).
                linearGradient = new LinearGradient(0, 0, (float) (width * 0.75), (float) (height * 0.75), beginColor, finalColor, Shader.TileMode.MIRROR);
                paint.setShader(linearGradient);
            }
        }
        canvas.drawRect(new RectF(0, 0, width, height), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureLength(widthMeasureSpec, width);
        height = measureLength(heightMeasureSpec, height);
        setMeasuredDimension(width, height);
    }

    public void setFinalColor(String colorString) {
        final String temp = "#";
        String[] tempString = colorString.split(temp);
        // The part after the last '#' gives the hex digits. An eight-digit AARRGGBB value has its
        // alpha dropped so that '#88' supplies the alpha; '#FF3366CC' and '#3366CC' both give
        // '#883366CC'.
        String rgb = tempString[tempString.length - 1];
        beginColor = Color.parseColor("#88" + (rgb.length() == 8 ? rgb.substring(2) : rgb));
        finalColor = Color.parseColor(colorString);
        invalidate();
    }

}
