/*
 * Binds VipOrderListContract for Dagger: the constructor's view is exposed as the View, and the
 * injected VipOrderListModel as the Model, both marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipOrderListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VipOrderListModule {
    /**
     * Assigned once by the constructor; provideVipOrderListView hands it back unchanged, null
     * included.
     */
    private VipOrderListContract.View view;

    /**
     * 构建VipOrderListModule时将View的实现类传进来
     */
    public VipOrderListModule(VipOrderListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipOrderListContract.View provideVipOrderListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VipOrderListContract.Model provideVipOrderListModel(VipOrderListModel model) {
        return model;
    }
}
