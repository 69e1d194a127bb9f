/*
 * Activity-scoped Dagger component that combines CustomerServiceDetailModule with AppComponent
 * bindings to fill the injected fields of CustomerServiceDetailActivity through
 * injectCustomerServiceDetailActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.CustomerServiceDetailModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.CustomerServiceDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CustomerServiceDetailModule.class, dependencies = AppComponent.class)
public interface CustomerServiceDetailComponent {
    void injectCustomerServiceDetailActivity(CustomerServiceDetailActivity activity);
}
