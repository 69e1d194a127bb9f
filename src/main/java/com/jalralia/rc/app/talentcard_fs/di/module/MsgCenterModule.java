/*
 * Keeps the view passed in at construction and offers it as MsgCenterContract.View, and exposes an
 * injected MsgCenterModel as MsgCenterContract.Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MsgCenterModel;

import dagger.Provides;

@dagger.Module
public class MsgCenterModule {
    /**
     * Stored unchecked; a null view only fails later, in the view factory's null check.
     */
    private MsgCenterContract.View view;

    /**
     * 构建MsgCenterModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MsgCenterModule(MsgCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MsgCenterContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    MsgCenterContract.Model provideModel(MsgCenterModel model) {
        return model;
    }
}
