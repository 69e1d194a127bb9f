/*
 * Model for the VIP bill list screen that makes no requests of its own; it only keeps the injected
 * repository manager and application, and drops the application reference when destroyed.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;

import javax.inject.Inject;

@ActivityScope
public class VipBillListModel extends BaseModel implements VipBillListContract.Model
{
    private Application application;

    @Inject
    public VipBillListModel(IRepositoryManager repositoryManager, Application application)
    {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cleared after the base teardown so a destroyed model holds no application reference.
        this.application = null;
    }

}
