/*
 * Dagger component for RechargeActivity, combining RechargeModule with bindings AppComponent
 * exposes to dependent components.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.RechargeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {
    /**
     * Must be called before the activity reads any injected field.
     */
    void injectRechargeActivity(RechargeActivity activity);
}
