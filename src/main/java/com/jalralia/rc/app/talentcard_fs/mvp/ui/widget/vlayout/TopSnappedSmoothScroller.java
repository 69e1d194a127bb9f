/*
 * Smooth-scrolls a linear list so the target item lines up with the list's top edge, at a slower
 * pace than the default. The scroll direction comes from the supplied LinearLayoutManager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSnappedSmoothScroller extends LinearSmoothScroller {

    private final LinearLayoutManager linearLayoutManager;

    public TopSnappedSmoothScroller(@NonNull Context context, @NonNull LinearLayoutManager linearLayoutManager) {
        super(context);
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * Returns milliseconds per pixel. At 480 dpi this is 0.3125, so a 1000px scroll takes roughly
     * 312ms of travel.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 减慢滚动速度
        return 150f / displayMetrics.densityDpi;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
