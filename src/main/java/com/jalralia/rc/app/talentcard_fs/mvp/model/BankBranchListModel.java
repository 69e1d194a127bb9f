/*
 * Model for BankBranchListContract with no request methods of its own. It only stores the
 * Application next to the repository manager kept by BaseModel and clears that reference in
 * onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;

import javax.inject.Inject;

@ActivityScope
public class BankBranchListModel extends BaseModel implements BankBranchListContract.Model {
    private Application application;

    @Inject
    public BankBranchListModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference after the base cleanup.
        application = null;
    }

}
