// Stand-in for vlayout's LayoutHelper: how one section of a VirtualLayoutManager list is laid out (columns, gaps, padding, margin, background).
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** left, top, right, bottom */
    protected final int[] padding = new int[4];
    protected final int[] margin = new int[4];
    protected int bgColor;
    protected int columns = 1;
    protected boolean autoExpand;
    protected int hGap;
    protected int vGap;
}
