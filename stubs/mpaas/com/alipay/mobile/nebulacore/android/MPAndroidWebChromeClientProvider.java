// Stand-in for Nebula's MPAndroidWebChromeClientProvider: lets the app make the chrome client of each container web view.
package com.alipay.mobile.nebulacore.android;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

public interface MPAndroidWebChromeClientProvider {
    AndroidWebChromeClient createWebChromeClient(APWebView webView, APWebChromeClient client);
}
