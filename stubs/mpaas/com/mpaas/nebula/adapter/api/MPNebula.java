// Stand-in for mPaaS MPNebula: starts an app or url in the container's page activity and sets the web views' user agent.
package com.mpaas.nebula.adapter.api;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;

public final class MPNebula {
    private MPNebula() {
    }

    public static void startApp(String appId) {
        startApp(appId, null);
    }

    /** Opens the page that params describe ("url" and the rest), under appId. */
    public static void startApp(String appId, Bundle params) {
        Bundle all = params == null ? new Bundle() : new Bundle(params);
        all.putString("appId", appId);
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(all);
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        H5Service service = (H5Service) agent.getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        service.startPage(agent.getMicroApplicationContext().findTopRunningApp(), bundle);
    }

    public static void setUa(H5UaProvider provider) {
        H5Utils.setProvider(H5UaProvider.class.getName(), provider);
    }
}
