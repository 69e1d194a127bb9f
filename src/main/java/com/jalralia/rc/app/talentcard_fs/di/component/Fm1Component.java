/*
 * Declares an activity-scoped component over AppComponent and Fm1Module that injects three
 * fragment types, each through a named abstract method and a forwarding inject overload.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.Fm1Module;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm1;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm12022;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.FmZiPingtai;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(modules = Fm1Module.class, dependencies = AppComponent.class)
public interface Fm1Component {
    void injectFm1(Fm1 fragment);
    /**
     * The default overloads only forward, so callers can write inject for any of the three types
     * while Dagger implements just the abstract methods.
     */
    default void inject(Fm1 fragment) { injectFm1(fragment); }

    void injectFm12022(@NotNull Fm12022 fragment);
    default void inject(Fm12022 fragment) { injectFm12022(fragment); }

    void injectFmZiPingtai(@NotNull FmZiPingtai fragment);
    default void inject(FmZiPingtai fragment) { injectFmZiPingtai(fragment); }
}
