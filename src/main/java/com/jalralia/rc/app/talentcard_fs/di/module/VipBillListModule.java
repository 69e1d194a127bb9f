/*
 * Binds VipBillListContract for Dagger: the view given to the constructor becomes the contract's
 * View, and the injected VipBillListModel is returned as its Model, both under ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipBillListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VipBillListModule {
    /**
     * Set only here; provideVipBillListView returns it unchanged, so a null passes on to the
     * factory's null check.
     */
    private VipBillListContract.View view;

    /**
     * 构建VipBillListModule时将View的实现类传进来
     */
    public VipBillListModule(VipBillListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipBillListContract.View provideVipBillListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VipBillListContract.Model provideVipBillListModel(VipBillListModel model) {
        return model;
    }
}
