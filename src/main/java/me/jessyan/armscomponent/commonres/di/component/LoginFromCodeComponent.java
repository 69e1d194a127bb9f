/*
 * Declares an activity-scoped injector that fills LoginActivity from LoginFromCodeModule bindings
 * plus AppComponent services. Because the module takes a view argument, an instance must be
 * supplied when building.
 */
package me.jessyan.armscomponent.commonres.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import me.jessyan.armscomponent.commonres.di.module.LoginFromCodeModule;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity;

@ActivityScope
@Component(modules = LoginFromCodeModule.class, dependencies = AppComponent.class)
public interface LoginFromCodeComponent {
    void inject(LoginActivity activity);
}
