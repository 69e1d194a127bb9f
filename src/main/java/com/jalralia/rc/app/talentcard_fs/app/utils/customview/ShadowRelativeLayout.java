/*
 * A RelativeLayout that paints a light-blue stepped shadow of one-pixel stroke lines just past the
 * right and bottom edges of its padded content area on every draw, until closeShadow switches it
 * off. getRect finds that area from the canvas clip bounds minus padding, drawShadow draws the
 * lines from it, and onDraw checks the flag before calling them.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShadowRelativeLayout extends RelativeLayout {
    private Canvas canvas;
    /**
     * Once true, onDraw stops painting the shadow, and nothing here sets it back to false.
     */
    private boolean flag = false;


    public ShadowRelativeLayout(Context context) {
        super(context);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }



    /**
     * Vertical line k (k = 1..5) sits at x = right + k and runs from top + k + 1 to bottom + k +
     * 1, so each step moves one pixel right and down; with right 100, top 0 and bottom 50, the
     * first line spans x 101 from y 2 to 52.
     */
    private void drawShadow(Canvas canvas){
        Rect rect = getRect(canvas);
        Paint paint = new Paint();
        paint.setColor(0xFF3F51B5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF9DDDFF);

        int right = rect.right;
        int bottom = rect.bottom;

        // Shadow lines along the right and bottom edges, shifted outward one pixel each
        canvas.drawLine(right + 1, rect.top + 2, right + 1, rect.bottom + 2, paint);
        // Horizontal counterpart of the vertical set: it sits one pixel below the bottom edge and
        // is shifted two pixels right.
        canvas.drawLine(rect.left + 2, bottom + 1, rect.right + 2, bottom + 1, paint);

        canvas.drawLine(right + 2, rect.top + 3, right + 2, rect.bottom + 3, paint);
        canvas.drawLine(right + 3, rect.top + 4, right + 3, rect.bottom + 4, paint);
        canvas.drawLine(right + 4, rect.top + 5, right + 4, rect.bottom + 5, paint);
        canvas.drawLine(right + 5, rect.top + 6, right + 5, rect.bottom + 6, paint);

        canvas.drawLine(rect.left + 3, bottom + 2, rect.right + 3, bottom + 2, paint);
        canvas.drawLine(rect.left + 4, bottom + 3, rect.right + 4, bottom + 3, paint);
        canvas.drawLine(rect.left + 5, bottom + 4, rect.right + 5, bottom + 4, paint);
        canvas.drawLine(rect.left + 6, bottom + 5, rect.right + 6, bottom + 5, paint);
    }


    /**
     * Shrinks the clip bounds by the padding on each side, so clip 0,0,200,100 with padding 10
     * gives 10,10,190,90; the shadow reaches six pixels past this area, so it shows only where the
     * padding leaves that room.
     */
    private Rect getRect(Canvas canvas) {
        Rect rect = canvas.getClipBounds();
        rect.bottom -= getPaddingBottom();
        rect.right -= getPaddingRight();
        rect.left += getPaddingLeft();
        rect.top += getPaddingTop();
        return rect;
    }

    /**
     * Sets the flag, then asks for a new layout and a redraw so the next onDraw skips the shadow.
     */
    public void closeShadow(){
        flag = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if(!flag)
            drawShadow(canvas);
    }
}
