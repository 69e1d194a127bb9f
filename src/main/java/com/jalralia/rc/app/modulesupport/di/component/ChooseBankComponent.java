/*
 * Declares an activity-scoped component that fills ChooseBankActivity's fields from
 * ChooseBankModule bindings plus the services exposed by the app-wide AppComponent it depends on.
 */
package com.jalralia.rc.app.modulesupport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.modulesupport.di.module.ChooseBankModule;
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.card.ChooseBankActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChooseBankModule.class, dependencies = AppComponent.class)
public interface ChooseBankComponent {

  void inject(ChooseBankActivity activity);

}
