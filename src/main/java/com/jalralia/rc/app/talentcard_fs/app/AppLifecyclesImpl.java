package com.jalralia.rc.app.talentcard_fs.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper;
import com.jalralia.rc.app.talentcard_fs.app.utils.ReleaseTree;
import com.jess.arms.base.delegate.AppLifecycles;

import timber.log.Timber;

/**
 * Plants the log tree and sets up the H5 container (plugins, providers, offline packages).
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        Timber.plant(new ReleaseTree());
        H5NebulaHelper.INSTANCE.initialize();
    }
}
