// Stand-in for the mPaaS config service: config values come from a local store (SharedPreferences "mpaas_config"), null when unset.
package com.alipay.mobile.base.config;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigService {
    public static final String STORE = "mpaas_config";

    public String getConfig(String key) {
        if (key == null) {
            return null;
        }
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, null);
    }
}
