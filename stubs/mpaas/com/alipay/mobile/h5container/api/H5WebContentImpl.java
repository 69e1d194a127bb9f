// Stand-in for Nebula's default web content view: holds the page's web view under a thin progress bar.
package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.mobile.nebula.view.H5WebContentView;

public class H5WebContentImpl extends FrameLayout implements H5WebContentView {
    private final ProgressBar progress;

    public H5WebContentImpl(Context context) {
        super(context);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public ProgressBar getProgress() {
        return progress;
    }

    @Override
    public ViewGroup getContentView() {
        return this;
    }
}
