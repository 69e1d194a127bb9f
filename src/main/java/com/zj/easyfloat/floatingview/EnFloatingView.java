/*
 * Inflates the given layout as this draggable view's content; a layoutId of 0 leaves it empty.
 */
package com.zj.easyfloat.floatingview;

import android.content.Context;
import android.view.View;

/**
 * 用布局 layoutId 的内容作悬浮按钮
 */
public class EnFloatingView extends FloatingMagnetView {

    public EnFloatingView(Context context, int layoutId) {
        super(context);
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
    }
}
