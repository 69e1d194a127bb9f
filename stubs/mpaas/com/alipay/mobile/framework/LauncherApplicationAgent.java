// Stand-in for the mPaaS framework's LauncherApplicationAgent: gives the running Application and the service registry.
package com.alipay.mobile.framework;

import android.app.Application;

public final class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /**
     * The process's Application, as the platform reports it.
     */
    public Application getApplicationContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }
}
