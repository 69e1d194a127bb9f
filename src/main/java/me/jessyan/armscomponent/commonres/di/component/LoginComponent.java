/*
 * Declares an activity-scoped injector for LoginPswActivity that takes its bindings from
 * LoginModule and from the services exported by AppComponent.
 */
package me.jessyan.armscomponent.commonres.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import me.jessyan.armscomponent.commonres.di.module.LoginModule;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginPswActivity;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginPswActivity activity);
}
