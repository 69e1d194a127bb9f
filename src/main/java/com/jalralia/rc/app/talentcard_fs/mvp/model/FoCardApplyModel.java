/*
 * Holds only the repository manager and the Application for its screen and declares no requests.
 * onDestroy runs the base cleanup and then drops the Application reference.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;

import javax.inject.Inject;

@ActivityScope
public class FoCardApplyModel extends BaseModel implements FoCardApplyContract.Model {
    private Application application;

    @Inject
    public FoCardApplyModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
