/*
 * Dagger module for the sign-up data screen. It stores the View passed to its constructor and
 * provides it as SignUpDataContract.View. It also provides whatever SignUpDataModel the injector
 * builds as SignUpDataContract.Model, and both methods are marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpDataModel;

import dagger.Provides;

@dagger.Module
public class SignUpDataModule {
    private SignUpDataContract.View view;

    /**
     * 构建SignUpDataModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public SignUpDataModule(SignUpDataContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SignUpDataContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SignUpDataContract.Model provideModel(SignUpDataModel model) {
        return model;
    }
}
