// Stand-in for Nebula's H5UaProvider: gives the user agent of the container's web views.
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {
    String getUa(String defaultUaStr);
}
