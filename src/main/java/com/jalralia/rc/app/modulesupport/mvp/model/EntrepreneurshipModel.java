/*
 * Activity-scoped model for the entrepreneurship screen. It takes the repository manager in its
 * constructor and receives Gson and Application later through field injection.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract;

import javax.inject.Inject;

@ActivityScope
public class EntrepreneurshipModel extends BaseModel implements EntrepreneurshipContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public EntrepreneurshipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields after the base cleanup drops this model's references to Gson
        // and the Application.
        this.gson = null;
        this.application = null;
    }
}
