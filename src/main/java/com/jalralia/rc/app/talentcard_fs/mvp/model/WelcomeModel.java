/*
 * Model for the welcome screen that makes no requests; it only stores the injected repository
 * manager and application, and releases the application reference on destroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract;

import javax.inject.Inject;

@ActivityScope
public class WelcomeModel extends BaseModel implements WelcomeContract.Model
{
    private Application application;

    @Inject
    public WelcomeModel(IRepositoryManager repositoryManager, Application application)
    {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropped after the base teardown so a destroyed model keeps no application reference.
        this.application = null;
    }

}
