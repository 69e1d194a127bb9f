/*
 * Declares an activity-scoped component that fills a HomeVehicleViolationActivity's injected
 * members from HomeVehicleViolationModule together with the objects AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.HomeVehicleViolationModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation.HomeVehicleViolationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HomeVehicleViolationModule.class, dependencies = AppComponent.class)
public interface HomeVehicleViolationComponent {
    void injectHomeVehicleViolationActivity(HomeVehicleViolationActivity activity);
}
