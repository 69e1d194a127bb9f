/*
 * Supplies the password-login screen's bindings. The constructor's view is returned as the
 * contract View, and the injected LoginModel is exposed as the contract Model, both scoped to the
 * activity.
 */
package me.jessyan.armscomponent.commonres.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract;
import me.jessyan.armscomponent.commonres.mvp.model.LoginModel;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
