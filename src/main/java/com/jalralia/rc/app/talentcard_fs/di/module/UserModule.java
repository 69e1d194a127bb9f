/*
 * Dagger module that provides the constructor-supplied view as UserContract.View and an injected
 * UserModel as UserContract.Model, both in ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserModel;

import dagger.Provides;

@dagger.Module
public class UserModule {
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideModel(UserModel model) {
        // Hands back the injected UserModel typed as the contract interface, unchanged.
        return model;
    }
}
