/*
 * Declares an activity-scoped component that wires LevelUpdateModule and AppComponent's objects
 * into a LevelUpdateActivity through its single members-injection method.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.LevelUpdateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LevelUpdateModule.class, dependencies = AppComponent.class)
public interface LevelUpdateComponent {
    void injectLevelUpdateActivity(LevelUpdateActivity activity);
}
