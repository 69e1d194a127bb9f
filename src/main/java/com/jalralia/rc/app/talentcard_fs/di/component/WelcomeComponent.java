/*
 * Dagger component that injects WelcomeActivity from WelcomeModule and AppComponent's exposed
 * bindings.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.WelcomeModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WelcomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WelcomeModule.class)
public interface WelcomeComponent {
    /**
     * Call before the activity reads any injected field.
     */
    void injectWelcomeActivity(WelcomeActivity activity);
}
