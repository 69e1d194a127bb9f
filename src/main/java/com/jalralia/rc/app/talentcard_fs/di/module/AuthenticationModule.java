/*
 * Gives Dagger the Authentication view and model contracts: the view is the object passed to the
 * constructor, and the model is an injected AuthenticationModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AuthenticationModel;

import dagger.Provides;

@dagger.Module
public class AuthenticationModule {
    private AuthenticationContract.View view;

    /**
     * 构建AuthenticationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthenticationModule(AuthenticationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthenticationContract.View provideAuthenticationView() {
        return view;
    }

    @ActivityScope
    @Provides
    AuthenticationContract.Model provideAuthenticationModel(AuthenticationModel model) {
        return model;
    }
}
