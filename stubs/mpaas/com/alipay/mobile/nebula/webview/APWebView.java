// Stand-in for Nebula's APWebView: the container's web view as its clients see it.
package com.alipay.mobile.nebula.webview;

import android.view.View;

public interface APWebView {
    View getView();

    String getTitle();

    void loadUrl(String url);

    void addJavascriptInterface(Object object, String name);
}
