/*
 * Makes no requests of its own; it holds the repository manager through BaseModel and an
 * Application reference that onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;

import javax.inject.Inject;

@ActivityScope
public class EnterLibertyModel extends BaseModel implements EnterLibertyContract.Model {

    /**
     * Set in the constructor and nulled in onDestroy after the base cleanup has run.
     */
    private Application application;

    @Inject
    public EnterLibertyModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
