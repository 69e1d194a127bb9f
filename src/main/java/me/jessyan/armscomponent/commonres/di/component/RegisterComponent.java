/*
 * Declares an activity-scoped injector that fills RegisterActivity from RegisterModule bindings
 * plus AppComponent services. The module needs a view argument, so an instance must be supplied
 * when building.
 */
package me.jessyan.armscomponent.commonres.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import me.jessyan.armscomponent.commonres.di.module.RegisterModule;
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.RegisterActivity;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
