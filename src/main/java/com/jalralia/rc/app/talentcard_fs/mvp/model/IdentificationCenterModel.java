/*
 * Model for the identification center screen that only keeps the injected Gson and Application and
 * releases both in onDestroy; it makes no requests of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationCenterContract;

import javax.inject.Inject;

/**
 * @description 认证中心Model层
 */
@ActivityScope
public class IdentificationCenterModel extends BaseModel implements IdentificationCenterContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public IdentificationCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are cleared after the base cleanup, so the destroyed model no longer
        // holds them.
        this.gson = null;
        this.application = null;
    }

}
