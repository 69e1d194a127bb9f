// Stand-in for vlayout's VirtualLayoutManager: a GridLayoutManager whose spans, gaps, padding, margins and backgrounds follow the DelegateAdapter's LayoutHelpers.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike vlayout, which lays out each section with its own helper, this is one grid. The span
 * count is the least common multiple of the grid sections' column counts, and each item takes its
 * share of spans. Gaps, padding, margins and backgrounds come from an item decoration.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private DelegateAdapter delegateAdapter;
    private final SectionDecoration decoration = new SectionDecoration();

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize(position);
            }
        });
    }

    void setDelegateAdapter(DelegateAdapter adapter) {
        delegateAdapter = adapter;
    }

    private DelegateAdapter.Section section(int position) {
        if (delegateAdapter == null || position < 0 || position >= delegateAdapter.getItemCount()) {
            return null;
        }
        return delegateAdapter.findSection(position);
    }

    private int spanSize(int position) {
        int spans = getSpanCount();
        DelegateAdapter.Section s = section(position);
        if (s == null || s.helper == null || s.helper.columns <= 1) {
            return spans;
        }
        int cols = s.helper.columns;
        int local = position - s.start;
        int lastRowStart = s.count / cols * cols;
        if (s.helper.autoExpand && s.count % cols != 0 && local >= lastRowStart) {
            return spans / (s.count - lastRowStart);
        }
        return spans / cols;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (delegateAdapter != null) {
            int need = delegateAdapter.requiredSpanCount();
            if (need != getSpanCount()) {
                setSpanCount(need);
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        // Unlike vlayout, this manager adds its own item decoration to the RecyclerView. Removing
        // it first keeps it from being added twice when the manager is attached again.
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
    }

    /** Gives each item its section's padding, margin and gaps, and paints section backgrounds. */
    private final class SectionDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            DelegateAdapter.Section s = parent.getAdapter() == delegateAdapter ? section(parent.getChildAdapterPosition(view)) : null;
            if (s == null || s.helper == null) {
                return;
            }
            LayoutHelper h = s.helper;
            int local = parent.getChildAdapterPosition(view) - s.start;
            int cols = h.columns;
            int left = h.margin[0] + h.padding[0];
            int right = h.margin[2] + h.padding[2];
            int rowCols = cols;
            int col = local % cols;
            int lastRowStart = s.count / cols * cols;
            if (h.autoExpand && s.count % cols != 0 && local >= lastRowStart) {
                rowCols = s.count - lastRowStart;
                col = local - lastRowStart;
            }
            // equal item widths: each item gives up e pixels, split so that the edges get left/right and inner gaps hGap
            float e = (left + right + (rowCols - 1) * h.hGap) / (float) rowCols;
            float itemLeft = left + col * (h.hGap - e);
            outRect.left = Math.round(itemLeft);
            outRect.right = Math.round(e - itemLeft);
            int row = local / cols;
            int lastRow = (s.count - 1) / cols;
            outRect.top = row == 0 ? h.margin[1] + h.padding[1] : h.vGap;
            outRect.bottom = row == lastRow ? h.margin[3] + h.padding[3] : 0;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (parent.getAdapter() != delegateAdapter) {
                return;
            }
            SparseArray<Rect> bounds = new SparseArray<>();
            SparseArray<LayoutHelper> owners = new SparseArray<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                DelegateAdapter.Section s = section(position);
                if (s == null || s.helper == null || s.helper.bgColor == 0) {
                    continue;
                }
                LayoutHelper h = s.helper;
                int row = (position - s.start) / h.columns;
                int top = getDecoratedTop(child) + (row == 0 ? h.margin[1] : 0);
                int bottom = getDecoratedBottom(child) - (row == (s.count - 1) / h.columns ? h.margin[3] : 0);
                Rect r = bounds.get(s.start);
                if (r == null) {
                    bounds.put(s.start, new Rect(parent.getPaddingLeft() + h.margin[0], top,
                            parent.getWidth() - parent.getPaddingRight() - h.margin[2], bottom));
                    owners.put(s.start, h);
                } else {
                    r.top = Math.min(r.top, top);
                    r.bottom = Math.max(r.bottom, bottom);
                }
            }
            for (int i = 0; i < bounds.size(); i++) {
                paint.setColor(owners.valueAt(i).bgColor);
                c.drawRect(bounds.valueAt(i), paint);
            }
        }
    }
}
