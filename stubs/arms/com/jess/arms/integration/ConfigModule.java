// Stand-in for MVPArms' ConfigModule: a module named in the manifest's meta-data that configures the framework.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Implementors override the methods they need; the AppDelegate calls all four.
 */
public interface ConfigModule {
    default void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    default void injectFragmentLifecycles(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    default void injectAppLifecycles(Context context, List<AppLifecycles> lifecycles) {
    }

    default void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
