/*
 * Custom view that draws a filled triangle sized by the last measure pass, with a color that can
 * change at runtime. Every constructor runs initPaint, so the paint and path exist before onDraw
 * or setColor. onMeasure records the spec sizes that drawTriangle uses for the vertices.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Filled triangle, white until setColor, with its base along the bottom edge and its apex at the
 * top center.
 */
public class TriangleView extends View {

    private Path mPath;
    private Paint mPaint;

    private int mWidth;
    private int mHeight;

    public TriangleView(Context context) {
        super(context);
        initPaint();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawTriangle(Canvas canvas) {
        // The single Path object is reused on every draw, so it is cleared before new vertices are
        // added.
        mPath.reset();
        mPath.moveTo(0, mHeight);// 此点为多边形的起点
        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(mWidth / 2.0f, 0);
        mPath.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(mPath, mPaint);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);//充满
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPath = new Path();
    }

    public void setColor(String colorString) {
        mPaint.setColor(Color.parseColor(colorString));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the raw spec sizes whatever the mode, so an unspecified dimension may be 0,
        // and the triangle then has no area.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
}
