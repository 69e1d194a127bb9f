/*
 * Supplies the bindings for the code-based login screen. The view handed to the constructor is
 * returned as the contract View, and the injected LoginFromCodeModel is exposed as the contract
 * Model, each scoped per activity.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginFromCodeModel;

@dagger.Module
public class LoginFromCodeModule {
    private LoginFromCodeContract.View view;

    /**
     * 构建LoginFromCodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LoginFromCodeModule(LoginFromCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginFromCodeContract.View provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    LoginFromCodeContract.Model provideModel(LoginFromCodeModel model) {
        return model;
    }
}
