/*
 * Declares an activity-scoped component that depends on AppComponent and uses MyInformationModule
 * to fill the injected members of a MyInformationActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.MyInformationModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MyInformationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyInformationModule.class, dependencies = AppComponent.class)
public interface MyInformationComponent {
    void injectMyInformationActivity(MyInformationActivity activity);
}
