/*
 * Dagger module for the pay-order screen. It supplies the view given to its constructor and binds
 * the injected PayOrderModel as PayOrderContract.Model, each under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PayOrderModule {
    /**
     * Stored once at construction. A null value makes the view factory's null check fail at
     * injection.
     */
    private PayOrderContract.View view;

    public PayOrderModule(PayOrderContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    PayOrderContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayOrderContract.Model provideModel(PayOrderModel model) {
        return model;
    }
}
