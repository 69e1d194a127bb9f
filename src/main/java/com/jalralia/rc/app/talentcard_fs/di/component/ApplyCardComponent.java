/*
 * Activity-scoped Dagger component that combines ApplyCardModule with AppComponent bindings to
 * fill the injected fields of ApplyCardActivity when inject is called.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.ApplyCardModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.ApplyCardActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ApplyCardModule.class, dependencies = AppComponent.class)
public interface ApplyCardComponent {
    void inject(ApplyCardActivity activity);
}
