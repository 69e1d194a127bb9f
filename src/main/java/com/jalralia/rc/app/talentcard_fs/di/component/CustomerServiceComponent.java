/*
 * Activity-scoped Dagger component that combines CustomerServiceModule with AppComponent bindings
 * to fill the injected fields of CustomerServiceActivity through injectCustomerServiceActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerServiceModule.class, dependencies = AppComponent.class)
public interface CustomerServiceComponent {
    void injectCustomerServiceActivity(CustomerServiceActivity activity);
}
