/*
 * Dagger component for TalentOffersActivity, combining TalentOffersModule with the provision
 * methods AppComponent makes available.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentOffersModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.TalentOffersActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TalentOffersModule.class)
public interface TalentOffersComponent {
    /**
     * Must be called before injected fields are read.
     */
    void injectTalentOffersActivity(TalentOffersActivity activity);
}
