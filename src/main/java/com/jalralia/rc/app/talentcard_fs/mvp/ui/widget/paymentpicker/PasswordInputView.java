/*
 * Draws a bordered box split into numSize (6) square cells, with a filled dot for each entry.
 * Entries arrive through addResult, removeResult and clearResult. onMeasure makes each cell as
 * wide as the row is high, and onDraw uses that for the dividers and dot centres. When the row
 * becomes full, one delayed callback passes numSize and the joined entries to the listener.
 * resultNotified keeps it to once per fill, and removing or clearing an entry rearms it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PasswordInputView extends View {
    /**
     * Border color
     */
    private int color;
    private int borderRadius;
    /**
     * Border width
     */
    private int thickness;
    /**
     * Number of numbers entered
     */
    private int numSize;
    private int width;
    private int height;
    /**
     * Brush dots
     */
    private Paint dotPaint;
    /**
     * The brush border
     */
    private Paint borderPaint;
    /**
     * Data set
     */
    private ArrayList<String> result;
    /**
     * Listening callbacks
     */
    private OnResultListener mOnResultListener;
    /**
     * Set when a full-row callback is posted. removeResult and clearResult clear it, while
     * addResult leaves it alone.
     */
    private boolean resultNotified;

    public PasswordInputView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Attributes come first because updatePaint reads color and thickness, and both paints must
     * exist before it runs.
     */
    private void init(AttributeSet attrs, int defStyle) {
        initAttributes(attrs, defStyle);

        result = new ArrayList<String>();

        // set brush border
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set brush dots
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        updatePaint();

    }

    /**
     * These values are fixed: grey colour, a 1dp line and six cells. attrs and defStyle are not
     * read.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // border color
        color = Color.parseColor("#CCCCCC");
        thickness = dp2px(1F);
        // border radius
        borderRadius = 0;
        numSize = 6;
    }

    /**
     * Measured height
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    /**
     * Measured width
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    /**
     * Update brush
     */
    private void updatePaint() {
        // border style
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(thickness);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.BUTT);
        dotPaint.setColor(color);
        dotPaint.setStrokeWidth(thickness);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeCap(Paint.Cap.BUTT);

    }

    /**
     * Converts dp to px
     */
    public int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Appends an entered item
     */
    public void addResult(String num) {
        // Once numSize entries are held, further input is dropped.
        if (result != null && result.size() < numSize) {
            result.add(num);
            invalidate();
        }
    }

    /**
     * Removes the last entered item
     */
    public void removeResult() {
        if (result != null && result.size() > 0) {
            result.remove(result.size() - 1);
            // Clearing the flag lets the next full row post the callback again.
            resultNotified = false;
            invalidate();
        }
    }

    /**
     * Clears all entered items
     */
    public void clearResult() {
        result.clear();
        resultNotified = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set up the drawing rectangle
        RectF rect = new RectF();
        // The border is inset by thickness on every side and shifted right by the left padding.
        rect.set(getPaddingLeft() + thickness, thickness, width - thickness
                + getPaddingLeft(), height - thickness);

        // Draw the border
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        // Drawing dividing lines
        for (int i = 1; i < numSize; i++) {
            // Cells are height wide because height = width / numSize. A width of 600 puts dividers
            // at 100, 200 … 500 plus padding.
            canvas.drawLine(height * i + getPaddingLeft(), thickness, height
                    * i + getPaddingLeft(), height - thickness, borderPaint);
        }

        int radius = height / 5;
        for (int i = 0; i < this.result.size(); i++) {
            // The second term reduces to height / 2, so this is the middle of cell i. With height
            // 100, i = 2 and no padding, that is 250.
            float cx = (float) (height * i + getPaddingLeft())
                    + (height * (i + 1) - height * i) / 2;
            float cy = height / 2;
            canvas.drawCircle(cx, cy, radius, dotPaint);
        }
        // The listener fires only when the row is full, 200 ms after the draw. It is posted once
        // each time the row fills, always passing numSize.
        if (result != null && result.size() == numSize && !resultNotified) {
            // Setting the flag before posting stops later redraws of the still-full row from
            // posting again.
            resultNotified = true;

            Handler handler = new Handler();

            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    // 输入结束
                    String psw = "";
                    // Joins entries in the order they were added.
                    for (String str : result) {
                        psw += str;
                    }
                    if (mOnResultListener != null) {
                        mOnResultListener.onResultStr(
                                numSize, psw);
                    }
                }
            };
            handler.postDelayed(runnable, 200);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so getMeasuredWidth is valid. Padding is added back to the width,
        // so 640 measured with 20px padding each side gives width 600, height 100, and 640 × 100
        // reported.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        width = getMeasuredWidth() - horizontalPadding;
        height = width / numSize;
        setMeasuredDimension(width + horizontalPadding, height);
    }

    /**
     * Set up border width
     */
    public void setThickness(int thickness) {
        // Paints are refreshed and the view redraws. Cell sizes stay as last measured.
        this.thickness = thickness;
        updatePaint();
        invalidate();
    }

    public interface OnResultListener {
        /**
         * Set the callback value
         *
         * @param size   number of entered items
         * @param result entered items joined together
         */
        void onResultStr(int size, String result);
    }

    /**
     * Set callbacks
     */
    public void setOnResultListener(OnResultListener mOnResultListener) {
        this.mOnResultListener = mOnResultListener;
    }
}
