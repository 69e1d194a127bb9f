/*
 * Model for the TalentAndCompanyWelfare screen that only hands the repository manager to BaseModel
 * and keeps an Application reference. It declares no requests, and onDestroy runs the base
 * teardown before clearing that reference.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;

import javax.inject.Inject;

@ActivityScope
public class TalentAndCompanyWelfareModel extends BaseModel implements TalentAndCompanyWelfareContract.Model {

    private Application application;

    @Inject
    public TalentAndCompanyWelfareModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
