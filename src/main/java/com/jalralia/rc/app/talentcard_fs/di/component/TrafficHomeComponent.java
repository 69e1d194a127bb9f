/*
 * Dagger component that wires TrafficHomeActivity from TrafficHomeModule plus the bindings
 * AppComponent exposes to dependents.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.TrafficHomeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.traffic.TrafficHomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TrafficHomeModule.class)
public interface TrafficHomeComponent {
    /**
     * Call before the activity reads injected fields; scoped objects live with this instance.
     */
    void injectTrafficHomeActivity(TrafficHomeActivity activity);
}
