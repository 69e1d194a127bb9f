/*
 * Dagger component for WalletRechargeActivity, combining WalletRechargeModule with the bindings
 * AppComponent exposes to dependents.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.WalletRechargeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WalletRechargeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WalletRechargeModule.class)
public interface WalletRechargeComponent {
    /**
     * Must run before the activity uses injected fields; scoped objects live with this instance.
     */
    void injectWalletRechargeActivity(WalletRechargeActivity activity);
}
