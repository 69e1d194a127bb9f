/*
 * Dagger module for the payment screen. It returns the view passed to its constructor and binds
 * the injected PaymentModel as PaymentContract.Model, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PaymentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentModule {
    /**
     * Assigned only in the constructor. A null value is rejected later by the view factory.
     */
    private PaymentContract.View view;

    public PaymentModule(PaymentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaymentContract.View providerView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PaymentContract.Model provideModel(PaymentModel model) {
        return model;
    }
}
