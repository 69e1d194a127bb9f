// Stand-in for mPaaS MPaaSNebula: there is no app centre here, so no app is installed and updates report failure; preset packages are not installed.
package com.mpaas.nebula.adapter.api;

import android.content.Context;

import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.provider.H5AppProvider;

public final class MPaaSNebula {
    private static final MPaaSNebula INSTANCE = new MPaaSNebula();

    public interface NebulaAppReady {
        void onReady(String appId, boolean installSuccess);

        void prepare(H5AppInstallStep step, String msg);

        void onResult(boolean installSuccess, boolean appCenterMode);
    }

    private MPaaSNebula() {
    }

    public static MPaaSNebula getInstance() {
        return INSTANCE;
    }

    /** No app centre: null. */
    public H5AppProvider getH5AppProvider() {
        return null;
    }

    public void startUpdateAllApp(NebulaAppReady callback) {
        if (callback != null) {
            callback.onResult(false, false);
        }
    }

    /** Offline packages can't be installed without the app centre: nothing happens. */
    public void loadOffLineNebula(Context context, String configName, MPNebulaOfflineInfo... infos) {
    }
}
