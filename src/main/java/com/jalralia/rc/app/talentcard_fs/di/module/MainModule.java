/*
 * Stores the MainContract.View passed to its constructor and exposes it as an @ActivityScope
 * binding. A MainModel is exposed the same way, returned as MainContract.Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MainContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MainModel;

import dagger.Provides;

@dagger.Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给P层
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideView(){
        return this.view;
    }

    /**
     * Returns the given MainModel unchanged under the contract type.
     */
    @ActivityScope
    @Provides
    MainContract.Model provideModel(MainModel model){
        return model;
    }
}
