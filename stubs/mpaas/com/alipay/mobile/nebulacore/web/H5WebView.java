// Stand-in for Nebula's H5WebView: an android.webkit.WebView that takes the container's client types and tells its page before each load.
package com.alipay.mobile.nebulacore.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.android.AndroidWebChromeClient;
import com.alipay.mobile.nebulacore.android.MPAndroidWebChromeClientProvider;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

public class H5WebView extends WebView implements APWebView {
    private final H5PageImpl page;

    public H5WebView(Context context, H5PageImpl page) {
        super(context);
        this.page = page;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void loadUrl(String url) {
        if (page != null && url != null && !url.startsWith("javascript:")) {
            page.onShouldLoadUrl(url);
        }
        super.loadUrl(url);
    }

    public void setWebViewClient(final H5WebViewClient client) {
        super.setWebViewClient(new WebViewClient() {
            private long startTime;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startTime = System.currentTimeMillis();
                client.onPageStarted(H5WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(H5WebView.this, url, startTime);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                client.onReceivedSslError(H5WebView.this, new APSslErrorHandler() {
                    @Override
                    public void proceed() {
                        handler.proceed();
                    }

                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(H5WebView.this, url);
            }
        });
    }

    /** Uses the chrome client that the app's MPAndroidWebChromeClientProvider makes, if it registered one. */
    public void setWebChromeClient(H5WebChromeClient client) {
        Object provider = H5Utils.getProvider(MPAndroidWebChromeClientProvider.class.getName());
        super.setWebChromeClient(provider instanceof MPAndroidWebChromeClientProvider
                ? ((MPAndroidWebChromeClientProvider) provider).createWebChromeClient(this, client)
                : new AndroidWebChromeClient(this, client));
    }
}
