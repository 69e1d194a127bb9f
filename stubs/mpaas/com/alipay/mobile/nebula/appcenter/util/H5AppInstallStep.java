// Stand-in for Nebula's H5AppInstallStep: the steps of installing an offline app package.
package com.alipay.mobile.nebula.appcenter.util;

public enum H5AppInstallStep {
    DOWNLOAD, UNZIP, INSTALL
}
