/*
 * Dagger component for UploadIdCardActivity, combining UploadIdCardModule with bindings exposed by
 * AppComponent.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.UploadIdCardModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.UploadIdCardActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UploadIdCardModule.class)
public interface UploadIdCardComponent {
    /**
     * Must run before the activity uses any injected field.
     */
    void injectUploadIdCardActivity(UploadIdCardActivity activity);
}
