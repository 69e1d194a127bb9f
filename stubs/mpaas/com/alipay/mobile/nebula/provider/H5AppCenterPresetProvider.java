// Stand-in for Nebula's H5AppCenterPresetProvider: the app centre's preset apps (none here).
package com.alipay.mobile.nebula.provider;

public interface H5AppCenterPresetProvider {
}
