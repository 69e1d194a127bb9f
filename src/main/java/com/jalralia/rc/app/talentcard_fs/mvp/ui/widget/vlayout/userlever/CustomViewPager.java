/*
 * Keeps the ViewPager's own height matched to the page being shown, based on each page's natural
 * height. During measurement each child is measured with no height limit, and its height is stored
 * in a map under the adapter position it belongs to. A child is linked to a position when the
 * adapter reports that it belongs to the fragment at that position. A caller later passes a page
 * position to resetHeight, which applies the stored height to the layout params. A page therefore
 * has to be measured before resetHeight can resize to it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 改造 CustomViewPager
 * </pre>
 */

public class CustomViewPager extends ViewPager {
    //记录不同位置的高度
    @SuppressLint("UseSparseArrays")
    private Map<Integer,Integer> map=new HashMap<>(2);
    /**
     * The last position passed to resetHeight; nothing else reads it.
     */
    private int currentPage;
    public CustomViewPager(Context context) {
        this(context,null);
    }
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //添加高度至map
    public void addHeight(int position,int height){
        map.put(position,height);
    }

    /**
     * 遍历子控件，measure后按页面位置添加高度至map
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height spec lets the child report its full content height instead of
            // being clipped to the pager's current height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            // Children stand in the order their pages were first shown, so the key is the page the child shows.
            for (int p = 0; getAdapter() instanceof FragmentPagerAdapter && p < getAdapter().getCount(); p++) {
                if (getAdapter().isViewFromObject(child, ((FragmentPagerAdapter) getAdapter()).getItem(p))) addHeight(p, h);
            }
        }
        // The pager itself is still measured with the incoming specs, so stored heights take
        // effect only when resetHeight changes the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    //按当前页面位置重置高度
    public void resetHeight(int currentPage){
        this.currentPage=currentPage;
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // If no height has been recorded for this position yet, the layout params are left as they
        // are.
        if (map.containsKey(this.currentPage)){
            if (layoutParams == null) {
                // When the view has no params yet, width fills the parent and height is the
                // recorded value.
                layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, map.get(currentPage));
            } else {
                layoutParams.height = map.get(currentPage);
            }
            setLayoutParams(layoutParams);
        }

    }
}
