/*
 * Dagger module for the ChangeHealthDetail screen: provideView hands back the view captured by the
 * constructor, and provideModel exposes the injected ChangeHealthDetailModel as
 * ChangeHealthDetailContract.Model, both ActivityScope-bound so a component shares each instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangeHealthDetailModel;

import dagger.Provides;

@dagger.Module
public class ChangeHealthDetailModule {
    private ChangeHealthDetailContract.View view;

    public ChangeHealthDetailModule(ChangeHealthDetailContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ChangeHealthDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangeHealthDetailContract.Model provideModel(ChangeHealthDetailModel model) {
        return model;
    }
}
