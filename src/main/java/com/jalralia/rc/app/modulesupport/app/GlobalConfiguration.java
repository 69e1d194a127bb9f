/*
 * Plugs this module into the framework's configuration hooks; only the app-lifecycle hook does
 * anything, adding AppLifecyclesImpl, while the activity, fragment and options hooks leave their
 * lists and builder unchanged.
 */
package com.jalralia.rc.app.modulesupport.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {


    }

    @Override
    public void injectFragmentLifecycles(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectAppLifecycles(Context context, List<AppLifecycles> lifecycles) {
        // Each call appends a fresh AppLifecyclesImpl, so a second call would register it twice.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

}
