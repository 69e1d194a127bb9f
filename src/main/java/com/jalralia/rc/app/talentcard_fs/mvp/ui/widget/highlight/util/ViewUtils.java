/*
 * Finds where a child view's hit rectangle sits relative to an ancestor view. It walks up the
 * parent chain from the child and adds each view's hit-rect left and top. The walk stops at the
 * given parent or at the Activity's decor view. Views whose class simple name equals FRAGMENT_CON
 * add no offset. A page directly inside a ViewPager is stepped over. The result is null when
 * either view is null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewUtils {

    private static final String FRAGMENT_CON = "NoSaveStateFrameLayout";

    public ViewUtils() {
    }

    public static Rect getLocationInView(View parent, View child) {
        if (child != null && parent != null) {
            Context currContext = child.getContext();
            View decorView;
            if (currContext instanceof Activity) {  // 如果当前是Activity上下文
                decorView = ((Activity) currContext).getWindow().getDecorView();
            } else {
                // With a non-Activity context there is no decor view to stop at, so only reaching
                // parent ends the walk.
                decorView = null;
            }
            Rect result = new Rect();
            Rect frameRect = new Rect();
            View tmp;
            if (child == parent) {
                // When child and parent are the same view, the result is the child's hit rect in
                // its own parent, not a zero-offset rectangle.
                child.getHitRect(result);
                return result;
            } else {
                // Accumulate offsets while walking up to the parent or the decor view
                for (tmp = child; tmp != decorView && tmp != parent; ) {
                    tmp.getHitRect(frameRect);
                    // Such views add no offset, but the walk still passes through them.
                    if (!tmp.getClass().getSimpleName().equals(FRAGMENT_CON)) {
                        result.left += frameRect.left;
                        result.top += frameRect.top;
                    }

                    tmp = (View) tmp.getParent();
                    // When the next ancestor's parent is a ViewPager, the walk moves straight to
                    // the pager. The page's own left and top are therefore never added.
                    if (tmp != null
                            && tmp != parent
                            && tmp.getParent() != null
                            && tmp.getParent() instanceof ViewPager) {
                        tmp = (View) tmp.getParent();
                    }
                }
                // Size comes from the measured width and height, not the hit rect. For example, a
                // child at (10,20) inside a view at (5,0) just under parent gives left 15 and top
                // 20. A 100x40 child then yields (15,20,115,60).
                result.right = (result.left + child.getMeasuredWidth());
                result.bottom = (result.top + child.getMeasuredHeight());
                return result;
            }
        } else {
            return null;
        }
    }
}
