/*
 * Declares an activity-scoped component that fills MainActivity's injected members from MainModule
 * and the objects AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.MainModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void injectMainActivity(MainActivity activity);
}
