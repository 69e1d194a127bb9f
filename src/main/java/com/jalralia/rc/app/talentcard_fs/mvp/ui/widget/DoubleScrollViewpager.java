/*
 * A ViewPager subclass that adds no behaviour of its own: both constructors and the page-scroll
 * callback pass straight through to ViewPager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class DoubleScrollViewpager extends ViewPager {
    public DoubleScrollViewpager(Context context) {
            super(context);
    }

    public DoubleScrollViewpager(Context context, AttributeSet attrs) {
            super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Calling super keeps ViewPager's own scroll bookkeeping and listener dispatch intact.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
