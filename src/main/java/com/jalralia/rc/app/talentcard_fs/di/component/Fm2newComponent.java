/*
 * Declares an activity-scoped component, fed by AppComponent and Fm2newModule, that fills the
 * injected members of Fm2new, ZiXunItemFragment and ZiXunFragment.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm2new;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunFragment;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ZiXunItemFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(modules = Fm2newModule.class, dependencies = AppComponent.class)
public interface Fm2newComponent {

    void injectFm2new(Fm2new fragment);
    default void inject(Fm2new fragment) { injectFm2new(fragment); }

    /**
     * Each type needs its own abstract method because injection follows the declared parameter
     * type. The default inject beside it is only a shorter spelling of the same call.
     */
    void injectZiXunItemFragment(@NotNull ZiXunItemFragment fragment);
    default void inject(ZiXunItemFragment fragment) { injectZiXunItemFragment(fragment); }

    void injectZiXunFragment(@NotNull ZiXunFragment fragment);
    default void inject(ZiXunFragment fragment) { injectZiXunFragment(fragment); }
}
