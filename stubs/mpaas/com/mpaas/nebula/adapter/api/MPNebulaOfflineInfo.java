// Stand-in for mPaaS MPNebulaOfflineInfo: a preset offline package (file name, app id, version).
package com.mpaas.nebula.adapter.api;

public class MPNebulaOfflineInfo {
    public final String offLineFileName;
    public final String appId;
    public final String version;

    public MPNebulaOfflineInfo(String offLineFileName, String appId, String version) {
        this.offLineFileName = offLineFileName;
        this.appId = appId;
        this.version = version;
    }
}
