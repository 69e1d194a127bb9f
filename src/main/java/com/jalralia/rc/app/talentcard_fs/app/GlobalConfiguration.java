package com.jalralia.rc.app.talentcard_fs.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * The app module's configuration: only its app lifecycles are contributed.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycles(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }
}
