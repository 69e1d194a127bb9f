/*
 * Dagger component for PayCodeActivity, built from PayCodeModule on top of AppComponent's exposed
 * bindings.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.PayCodeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.PayCodeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayCodeModule.class)

public interface PayCodeComponent {
    /**
     * Populates the activity's injected fields and must run before those fields are read.
     */
    void injectPayCodeActivity(PayCodeActivity activity);
}
