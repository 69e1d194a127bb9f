// Stand-in for mPaaS MPConfigService: reads the same local config store as ConfigService.
package com.mpaas.configservice.adapter.api;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class MPConfigService {
    private MPConfigService() {
    }

    public static String getConfig(String key) {
        ConfigService service = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        return service.getConfig(key);
    }
}
