/*
 * Declares an activity-scoped component whose single method fills a FoCardApplyActivity's injected
 * members from FoCardApplyModule and the objects AppComponent provides.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.FoCardApplyModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FoCardApplyModule.class, dependencies = AppComponent.class)
public interface FoCardApplyComponent {
    void injectFoCardApplyActivity(FoCardApplyActivity activity);
}
