/*
 * Dagger component that wires VipOrderListActivity from VipOrderListModule and the bindings
 * AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.VipOrderListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VipOrderListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VipOrderListModule.class)
public interface VipOrderListComponent {
    /**
     * Call before the activity reads its injected fields.
     */
    void injectVipOrderListActivity(VipOrderListActivity activity);
}
