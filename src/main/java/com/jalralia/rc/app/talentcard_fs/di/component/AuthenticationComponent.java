/*
 * Activity-scoped Dagger component that combines AuthenticationModule with AppComponent bindings
 * to fill the injected fields of AuthenticationActivity when inject is called.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.AuthenticationModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AuthenticationModule.class, dependencies = AppComponent.class)
public interface AuthenticationComponent {
    void inject(AuthenticationActivity activity);
}
