/*
 * Custom view that fills its measured area with a rounded rectangle painted by a diagonal linear
 * gradient. Until setColor supplies two colors, it draws a fixed red-to-yellow gradient. onMeasure
 * overwrites the width and height fields, and onDraw uses them as both the rectangle size and the
 * gradient extent.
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

import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

public class ChargeRectView extends View {

    private int beginColor = 0;
    private int finalColor = 0;
    /**
     * The 357 by 66 px defaults apply when a dimension is unspecified or capped at a larger size.
     * After the first measure pass these fields hold the last measured size, and that size becomes
     * the default for later passes.
     */
    private int width = 357;
    private int height = 66;
    private Paint paint = new Paint();

    private Context context;

    public ChargeRectView(Context context) {
        this(context, null);
    }

    public ChargeRectView(Context context, @Nullable AttributeSet attrs) {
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
            default:
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        LinearGradient linearGradient;
        // A parsed color equal to 0, which is fully transparent black, counts as unset here, so
        // the default gradient is drawn.
        if (beginColor == 0 || finalColor == 0) {
            linearGradient = new LinearGradient(0, 0, width, height, 0xFFFF0000, 0xFFFFFF00, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
        } else {
            if (beginColor != 0 && finalColor != 0) {
                // The gradient vector ends at half the width and the full height, and MIRROR
                // reflects it past that point. The colors therefore run from begin to final over
                // roughly the left half and back toward begin on the right.
                linearGradient = new LinearGradient(0, 0, (float) (width * 0.5), height, beginColor, finalColor, Shader.TileMode.MIRROR);
                paint.setShader(linearGradient);
            }
        }
        // The horizontal corner radius is 2 dp and the vertical one is 5 dp, both converted by
        // UiUtils.dip2px.
        canvas.drawRoundRect(new RectF(0, 0, width, height), UiUtils.dip2px(context, 2), UiUtils.dip2px(context, 5), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureLength(widthMeasureSpec, width);
        height = measureLength(heightMeasureSpec, height);
        setMeasuredDimension(width, height);
    }

    public void setColor(String beginColorString, String finalColorString) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized string. If the
        // first string fails, neither field changes; if only the second fails, beginColor is
        // already replaced.
        beginColor = Color.parseColor(beginColorString);
        finalColor = Color.parseColor(finalColorString);
        invalidate();
    }
}
