// Stand-in for Nebula's H5WebViewClient: the page's load callbacks; by default it finishes the page's load and refuses bad SSL.
package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebViewClient {
    private final H5PageImpl page;

    public H5WebViewClient(H5PageImpl page) {
        this.page = page;
    }

    public void onPageStarted(APWebView webView, String url, Bitmap favicon) {
    }

    public void onPageFinished(APWebView webView, String url, long startTime) {
        if (page != null) {
            page.onPageFinished(url);
        }
    }

    public void onReceivedSslError(APWebView webView, APSslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(APWebView webView, String url) {
        return false;
    }
}
