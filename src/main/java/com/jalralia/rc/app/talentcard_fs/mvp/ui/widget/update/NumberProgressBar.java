/*
 * Draws a thin progress bar with its percentage label just past the filled part. setMax accepts
 * only positive values and setProgress only 0 to max, and both redraw; onDraw splits the inner
 * width into the red bar, the label with a 4dp gap each side, and the grey rest.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress of the update dialog: a bar with the percentage written at its head.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one line of label text plus vertical padding; resolveSize lets an
        // exact or smaller limit from the parent win.
        int height = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division rounds down: progress 1 of max 3 shows 33%.
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float barHeight = 2 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        // Example with 300px width, no padding, density 2 and a 30px label: the bar scale is 300 -
        // 30 - 16 = 254, so 50 of 100 ends the red bar at 127, the label at 135 and the grey bar
        // runs 173 to 300.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = left + width * progress / max;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#FF3D7F"));
        if (progress > 0) canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
        canvas.drawText(text, reachedEnd + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        // At full progress the grey bar would start at the right edge, so it is skipped.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(), centerY + barHeight / 2, paint);
        }
    }
}
