/*
 * Activity-scoped Dagger component built from AllRightsModule and the app-wide AppComponent. It
 * fills the injected fields of the all-rights activity through inject and of the all-rights
 * fragment through injectAllRightsFragment.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.AllRightsModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.AllRightsActivity;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.AllRightsFragment;

import dagger.Component;

@ActivityScope
@Component(modules = AllRightsModule.class, dependencies = AppComponent.class)
public interface AllRightsComponent {
    void inject(AllRightsActivity activity);

    void injectAllRightsFragment(AllRightsFragment fragment);
}
