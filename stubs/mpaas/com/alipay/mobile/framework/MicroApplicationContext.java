// Stand-in for the mPaaS framework's MicroApplicationContext: the registry of the framework services, by interface name.
package com.alipay.mobile.framework;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.service.H5Service;

import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {
    private final Map<String, Object> services = new HashMap<>();
    private final MicroApplication topApp = new MicroApplication();

    MicroApplicationContext() {
        services.put(H5Service.class.getName(), new H5Service());
        services.put(TaskScheduleService.class.getName(), new TaskScheduleService());
        services.put(ConfigService.class.getName(), new ConfigService());
    }

    /**
     * The service registered under this name, or null.
     */
    public Object findServiceByInterface(String name) {
        return services.get(name);
    }

    public MicroApplication findTopRunningApp() {
        return topApp;
    }
}
