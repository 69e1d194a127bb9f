/*
 * Dagger module for the ChangePhone screen that binds ChangePhoneContract.View to the view given
 * to its constructor and ChangePhoneContract.Model to the injected ChangePhoneModel, returning
 * each unchanged under ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneModel;

import dagger.Provides;

@dagger.Module
public class ChangePhoneModule {
    private ChangePhoneContract.View view;

    public ChangePhoneModule(ChangePhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePhoneContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangePhoneContract.Model provideModel(ChangePhoneModel model) {
        return model;
    }
}
