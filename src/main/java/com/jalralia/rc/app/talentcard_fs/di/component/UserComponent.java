/*
 * Dagger component that injects UserActivity from UserModule and AppComponent's exposed bindings.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.UserModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    /**
     * Call before the activity reads its injected fields.
     */
    void injectUserActivity(UserActivity activity);
}
