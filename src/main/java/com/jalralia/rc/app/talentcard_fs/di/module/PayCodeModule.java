/*
 * Dagger module for the pay-code screen. It returns the view passed to its constructor and binds
 * the injected PayCodeModel as PayCodeContract.Model, both under @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayCodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PayCodeModule {
    /**
     * Set only in the constructor. A null value is caught by the view factory's null check.
     */
    private PayCodeContract.View view;

    public PayCodeModule(PayCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayCodeContract.View providerView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayCodeContract.Model provideModel(PayCodeModel model) {
        return model;
    }
}
