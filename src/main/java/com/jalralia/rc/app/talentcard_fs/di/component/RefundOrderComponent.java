/*
 * Dagger component that injects RefundOrderFragment from RefundOrderModule and the bindings
 * AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.RefundOrderModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RefundOrderFragment;

import dagger.Component;

/**
 * The activity scope ties scoped objects to this component's built instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RefundOrderModule.class)
public interface RefundOrderComponent {
    void injectRefundOrderFragment(RefundOrderFragment fragment);
}
