// Stand-in for vlayout's MarginLayoutHelper: a section with padding, margin and a background colour.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Setters only store values here; unlike vlayout, nothing lays out or draws them.
 */
public abstract class MarginLayoutHelper extends LayoutHelper {

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setPaddingBottom(int bottom) {
        padding[3] = bottom;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }
}
