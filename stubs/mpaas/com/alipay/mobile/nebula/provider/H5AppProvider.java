// Stand-in for Nebula's H5AppProvider: the installed offline apps and their versions.
package com.alipay.mobile.nebula.provider;

public interface H5AppProvider {
    String getVersion(String appId);
}
