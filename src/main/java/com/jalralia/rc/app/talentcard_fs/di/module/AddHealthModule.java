/*
 * Gives Dagger the AddHealth view and model contracts: the view is whatever object the constructor
 * received, and the model is an injected AddHealthModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AddHealthModel;

import dagger.Provides;

@dagger.Module
public class AddHealthModule {
    /**
     * If this is null, AddHealthModule_ProvideAddHealthViewFactory throws when asked for the view.
     */
    private AddHealthContract.View view;

    /**
     * 构建AddHealthModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddHealthModule(AddHealthContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddHealthContract.View provideAddHealthView() {
        return view;
    }

    @ActivityScope
    @Provides
    AddHealthContract.Model provideAddHealthModel(AddHealthModel model) {
        return model;
    }
}
