/*
 * Declares an ActivityScope component over AppComponent and LevelUpdateInstructionModule whose one
 * method fills the injected members of a LevelUpdateInstructionFragment; scoped objects live as
 * long as the component.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.LevelUpdateInstructionModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelUpdateInstructionFragment;

import dagger.Component;

@ActivityScope
@Component(modules = LevelUpdateInstructionModule.class, dependencies = AppComponent.class)
public interface LevelUpdateInstructionComponent {
    void injectLevelUpdateInstructionFragment(LevelUpdateInstructionFragment fragment);
}
