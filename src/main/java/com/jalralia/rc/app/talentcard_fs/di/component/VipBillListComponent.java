/*
 * Dagger component for VipBillListActivity, combining VipBillListModule with the provision methods
 * of AppComponent.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.VipBillListModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VipBillListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VipBillListModule.class)
public interface VipBillListComponent {
    /**
     * Must run before the activity uses any injected field.
     */
    void injectVipBillListActivity(VipBillListActivity activity);
}
