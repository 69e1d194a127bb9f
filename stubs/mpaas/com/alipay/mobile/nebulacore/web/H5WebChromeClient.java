// Stand-in for Nebula's H5WebChromeClient: passes the page title and load progress to the page.
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebChromeClient implements APWebChromeClient {
    private final H5PageImpl page;

    public H5WebChromeClient(H5PageImpl page) {
        this.page = page;
    }

    @Override
    public void onReceivedTitle(APWebView webView, String title) {
        if (page != null) {
            page.setTitle(title);
        }
    }

    @Override
    public void onProgressChanged(APWebView webView, int newProgress) {
        if (page != null) {
            page.setProgress(newProgress);
        }
    }
}
