/*
 * Dagger module for the recharge-bill screen. It supplies the view given at construction and binds
 * the injected RechargeBillModel as RechargeBillContract.Model, each under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeBillModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeBillModule {
    /**
     * Set only in the constructor. A null value makes the view factory's null check fail when the
     * view is injected.
     */
    private RechargeBillContract.View view;

    public RechargeBillModule(RechargeBillContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RechargeBillContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RechargeBillContract.Model provideModel(RechargeBillModel model) {
        return model;
    }
}
