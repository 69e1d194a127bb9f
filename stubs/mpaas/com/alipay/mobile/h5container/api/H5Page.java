// Stand-in for Nebula's H5Page: one web page of the container, with its web view, title bar, bridge and start params.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5Page extends H5CoreNode {
    View getContentView();

    APWebView getWebView();

    /** The title bar that the container shows over this page, or null. */
    H5TitleView getH5TitleBar();

    H5Bridge getBridge();

    Bundle getParams();

    boolean isTinyApp();

    /**
     * Hands an event to the page's plugins: first to those that intercept it, then to those that handle it,
     * each only for the actions it declared in onPrepare. Returns whether one of them took it.
     */
    boolean sendEvent(String action, JSONObject param, H5BridgeContext context);
}
