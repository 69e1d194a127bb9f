// Stand-in for Nebula's APSslErrorHandler: goes on with or cancels a load that hit an SSL error.
package com.alipay.mobile.nebula.webview;

public interface APSslErrorHandler {
    void proceed();

    void cancel();
}
