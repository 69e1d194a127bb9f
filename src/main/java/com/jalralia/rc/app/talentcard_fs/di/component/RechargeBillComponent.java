/*
 * Dagger component that injects RechargeBillFragment from RechargeBillModule and AppComponent,
 * despite using the activity scope annotation.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.RechargeBillModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.RechargeBillFragment;

import dagger.Component;

/**
 * Scoped bindings live as long as the component instance the fragment builds.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechargeBillModule.class)
public interface RechargeBillComponent {
    void injectRechargeBillFragment(RechargeBillFragment fragment);
}
