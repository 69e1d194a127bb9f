// Stand-in for Nebula's H5TitleView: the title bar the container shows over a page.
package com.alipay.mobile.nebula.view;

import android.view.View;

public interface H5TitleView {
    View getContentView();

    void setTitle(String title);
}
