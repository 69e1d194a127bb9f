/*
 * Dagger module binding FoBankListContract.View to the instance passed to its constructor and
 * FoBankListContract.Model to an injected FoBankListModel, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoBankListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FoBankListModule {
    private FoBankListContract.View view;

    /**
     * 构建FoBankListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public FoBankListModule(FoBankListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FoBankListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FoBankListContract.Model provideModel(FoBankListModel model) {
        return model;
    }
}
