// Stand-in for mPaaS MPFramework: looks framework services up in the same registry as the MicroApplicationContext.
package com.mpaas.framework.adapter.api;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class MPFramework {
    private MPFramework() {
    }

    public static Object getExternalService(String name) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(name);
    }
}
