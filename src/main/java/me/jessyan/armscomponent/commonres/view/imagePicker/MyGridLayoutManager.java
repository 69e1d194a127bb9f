package me.jessyan.armscomponent.commonres.view.imagePicker;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of the picker views: it never scrolls itself, so the grid takes the height of all its rows
 * inside the page's own scrolling.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
