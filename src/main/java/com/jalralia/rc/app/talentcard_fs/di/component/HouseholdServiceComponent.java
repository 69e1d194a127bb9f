/*
 * Declares an activity-scoped component with one method that fills a HouseholdServiceActivity's
 * injected members from HouseholdServiceModule and the bindings exposed by AppComponent.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.HouseholdServiceModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.HouseholdServiceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HouseholdServiceModule.class, dependencies = AppComponent.class)
public interface HouseholdServiceComponent {
    void injectHouseholdServiceActivity(HouseholdServiceActivity activity);
}
