/*
 * Activity-scoped Dagger component that combines BuyHouseModule with AppComponent bindings to fill
 * the injected fields of BuyHouseActivity through injectBuyHouseActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.BuyHouseModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.BuyHouseActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BuyHouseModule.class, dependencies = AppComponent.class)
public interface BuyHouseComponent {
    void injectBuyHouseActivity(BuyHouseActivity activity);
}
