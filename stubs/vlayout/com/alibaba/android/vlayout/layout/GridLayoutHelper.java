// Stand-in for vlayout's GridLayoutHelper: a section laid out in spanCount equal columns.
package com.alibaba.android.vlayout.layout;

public class GridLayoutHelper extends MarginLayoutHelper {
    public GridLayoutHelper(int spanCount) {
        columns = Math.max(1, spanCount);
    }

    /** When true, the items of an incomplete last row share the row's whole width. */
    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }
}
