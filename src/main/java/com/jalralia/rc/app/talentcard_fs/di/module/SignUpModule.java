/*
 * Dagger module for the sign-up screen. The View passed to the constructor is kept in a field and
 * provided as SignUpContract.View, and the injected SignUpModel is provided as
 * SignUpContract.Model. Both methods are marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpModel;

import dagger.Provides;

@dagger.Module
public class SignUpModule {
    private SignUpContract.View view;


    /**
     * 构建SignUpModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public SignUpModule(SignUpContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SignUpContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SignUpContract.Model provideModel(SignUpModel model) {
        return model;
    }

}
