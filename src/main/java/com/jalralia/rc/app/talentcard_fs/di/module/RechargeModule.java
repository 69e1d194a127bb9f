/*
 * Dagger module for the recharge screen. It returns the view passed to its constructor and binds
 * the injected RechargeModel as RechargeContract.Model, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {
    /**
     * Assigned once in the constructor. A null value is only caught when a factory checks the
     * provided view.
     */
    private RechargeContract.View view;

    public RechargeModule(RechargeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RechargeContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RechargeContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
