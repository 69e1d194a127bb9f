/*
 * Draws a thin horizontal line under list rows in a RecyclerView. getItemOffsets reserves a gap
 * below every row, and onDraw paints a rectangle into that gap under each laid-out child except
 * the last one on screen. The paint colour and the half-dp thickness are resolved once, in the
 * constructor, from the current theme and the display density.
 */
package me.jessyan.armscomponent.commonres.view.adapter.citypicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.armscomponent.commonres.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private Paint dividerPaint;
    private float dividerHeight;

    public DividerItemDecoration(Context context) {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpSectionBackground, typedValue, true);
        dividerPaint.setColor(context.getResources().getColor(typedValue.resourceId));
        // 0.5dp converted to pixels and kept as a float: at density 2.0 it is 1.0 px, and at
        // density 1.5 it is 0.75 px.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The int cast truncates, so the 0.75 px case reserves 0 px while onDraw still paints a
        // 0.75 px band.
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
