/*
 * Dagger component that fills the injected fields of OrderDetailActivity from OrderDetailModule
 * and from what AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    /**
     * Call this before the activity touches its injected fields; the JetBrains NotNull marks
     * intent for tools only.
     */
    void injectOrderDetailActivity(@NotNull OrderDetailActivity activity);
}
