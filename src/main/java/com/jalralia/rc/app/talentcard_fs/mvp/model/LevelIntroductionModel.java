/*
 * Activity-scoped model for the level introduction screen that sends no requests; it keeps the
 * injected Application and clears it on destroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;

import javax.inject.Inject;

@ActivityScope
public class LevelIntroductionModel extends BaseModel implements LevelIntroductionContract.Model {
    private Application application;

    @Inject
    public LevelIntroductionModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base class cleanup, so the model no longer holds the Application once
        // its owner is gone.
        application = null;
    }
}
