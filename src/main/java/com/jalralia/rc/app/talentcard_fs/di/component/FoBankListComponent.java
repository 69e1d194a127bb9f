/*
 * Declares an activity-scoped component that injects a FoBankListActivity from FoBankListModule
 * and the bindings AppComponent exposes; one component instance keeps one set of scoped objects.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.FoBankListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoBankListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FoBankListModule.class, dependencies = AppComponent.class)
public interface FoBankListComponent {
    void injectFoBankListActivity(FoBankListActivity activity);
}
