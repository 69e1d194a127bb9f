// Stand-in for Nebula's H5PullHeaderView: the header shown when a page is pulled down.
package com.alipay.mobile.nebula.view;

import android.view.View;

public interface H5PullHeaderView {
    View getContentView();
}
