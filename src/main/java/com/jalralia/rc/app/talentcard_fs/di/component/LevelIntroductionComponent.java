/*
 * Declares a component, marked ActivityScope and depending on AppComponent, that uses
 * LevelIntroductionModule to fill the injected members of a LevelIntroductionFragment.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelIntroductionModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelIntroductionFragment;

import dagger.Component;

@ActivityScope
@Component(modules = LevelIntroductionModule.class, dependencies = AppComponent.class)
public interface LevelIntroductionComponent {
    void injectLevelIntroductionFragment(LevelIntroductionFragment fragment);
}
