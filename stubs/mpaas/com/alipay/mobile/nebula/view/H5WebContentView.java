// Stand-in for Nebula's H5WebContentView: the view a page's web view is placed in, with its load progress bar.
package com.alipay.mobile.nebula.view;

import android.view.ViewGroup;
import android.widget.ProgressBar;

public interface H5WebContentView {
    ViewGroup getContentView();

    ProgressBar getProgress();
}
