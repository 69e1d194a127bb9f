// Stand-in for Nebula's APWebChromeClient: the page's callbacks for title and progress.
package com.alipay.mobile.nebula.webview;

public interface APWebChromeClient {
    void onReceivedTitle(APWebView webView, String title);

    void onProgressChanged(APWebView webView, int newProgress);
}
