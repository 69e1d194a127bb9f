/*
 * Model for the pay-code screen that declares no request methods of its own; it passes the
 * repository manager to BaseModel and keeps the Application until onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;

import javax.inject.Inject;

@ActivityScope
public class PayCodeModel extends BaseModel implements PayCodeContract.Model {
    private Application application;


    @Inject
    public PayCodeModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the reference is released once the model is torn down.
        this.application = null;

    }
}
