// Stand-in for Nebula's H5Utils: typed reads of bridge params, and the service and provider look-ups.
package com.alipay.mobile.nebula.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;

public final class H5Utils {
    private H5Utils() {
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String defaultValue) {
        if (param == null || !param.containsKey(key) || param.get(key) == null) {
            return defaultValue;
        }
        return param.getString(key);
    }

    public static int getInt(JSONObject param, String key) {
        if (param == null || param.get(key) == null) {
            return 0;
        }
        try {
            return param.getIntValue(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static Object findServiceByInterface(String name) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(name);
    }

    private static H5Service h5Service() {
        return (H5Service) findServiceByInterface(H5Service.class.getName());
    }

    public static void setProvider(String name, Object provider) {
        h5Service().getProviderManager().setProvider(name, provider);
    }

    public static Object getProvider(String name) {
        return h5Service().getProviderManager().getProvider(name);
    }
}
