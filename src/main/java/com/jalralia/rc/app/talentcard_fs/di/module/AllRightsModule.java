/*
 * Gives Dagger the AllRights view and model contracts: the view is whatever object the constructor
 * received, and the model is an injected AllRightsModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AllRightsModel;

import dagger.Provides;

@dagger.Module
public class AllRightsModule {
    /**
     * If this is null, AllRightsModule_ProvideAllRightsViewFactory throws when asked for the view.
     */
    private AllRightsContract.View view;

    /**
     * 构建AllRightsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AllRightsModule(AllRightsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AllRightsContract.View provideAllRightsView() {
        return view;
    }

    @ActivityScope
    @Provides
    AllRightsContract.Model provideAllRightsModel(AllRightsModel model) {
        return model;
    }
}
