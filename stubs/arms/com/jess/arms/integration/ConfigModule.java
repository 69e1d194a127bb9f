// Stand-in for MVPArms' ConfigModule: a module named in the manifest's meta-data that configures the framework.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Implementors override either the named methods or the short forms a/b/c/d; the AppDelegate calls the named ones.
 */
public interface ConfigModule {
    default void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        a(context, builder);
    }

    default void injectFragmentLifecycles(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        b(context, lifecycles);
    }

    default void injectAppLifecycles(Context context, List<AppLifecycles> lifecycles) {
        c(context, lifecycles);
    }

    default void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        d(context, lifecycles);
    }

    default void a(Context context, GlobalConfigModule.Builder builder) {
    }

    default void b(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    default void c(Context context, List<AppLifecycles> lifecycles) {
    }

    default void d(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
