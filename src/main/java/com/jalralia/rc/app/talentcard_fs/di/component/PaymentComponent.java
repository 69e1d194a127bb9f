/*
 * Dagger component that wires PaymentActivity from PaymentModule plus the provision methods
 * AppComponent makes available.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.PaymentModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge.PaymentActivity;

import dagger.Component;

/**
 * Each built instance holds its own ActivityScope singletons.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaymentModule.class)
public interface PaymentComponent {
    void injectPaymentActivity(PaymentActivity activity);
}
