/*
 * Dagger component shared by three payment-flow activities, all drawing on PayOrderModule and on
 * the bindings AppComponent exposes to dependents.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayCardActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayVerifyCodeActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Objects scoped with ActivityScope are shared only among targets injected through one built
 * instance, not across separately built instances.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayOrderModule.class)
public interface PayOrderComponent {

    /**
     * Fills the card activity's injected fields from this graph.
     */
    void injectPayCardActivity(@NotNull PayCardActivity payCardActivity);

    void injectPayVerifyCodeActivity(@NotNull PayVerifyCodeActivity payVerifyCodeActivity);

    /**
     * Fills the order activity's injected fields from the same graph.
     */
    void injectPayOrderActivity(PayOrderActivity activity);

}
