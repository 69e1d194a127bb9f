/*
 * Draws thin light-grey lines between the cells of a RecyclerView grid. getItemOffsets reserves a
 * gap of mDividerSize on the right and bottom of each cell that has a neighbour there. onDraw
 * paints rectangles into exactly those gaps. Both methods use the same last-row and last-column
 * tests on the adapter position, and these tests count each item as filling one span.
 */
package me.jessyan.armscomponent.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel grey lines between the cells of a grid: under every row but the last and right of
 * every column but the last.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mDividerSize;

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        // Divider size is a whole number of pixels taken from the screen density, at least 1:
        // density 2.75 gives 2, density 0.75 gives 1.
        mDividerSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column. Every item is then last in its column, so
        // only horizontal lines appear.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // Rows are rounded up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, so only position 6
        // is in the last row.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views without an adapter position, such as ones being removed, get no offsets set here.
        if (position < 0) {
            return;
        }
        int spanCount = spanCount(parent);
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : mDividerSize,
                isLastRow(position, spanCount, count) ? 0 : mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            if (!isLastRow(position, spanCount, count)) {
                // The horizontal line runs mDividerSize past the cell's right edge, so it also
                // fills the corner where it meets the vertical line.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mDividerSize,
                        child.getBottom() + mDividerSize, mPaint);
            }
            if (!isLastColumn(position, spanCount)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize,
                        child.getBottom(), mPaint);
            }
        }
    }
}
