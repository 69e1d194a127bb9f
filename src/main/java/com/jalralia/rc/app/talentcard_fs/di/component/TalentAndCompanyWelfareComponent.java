/*
 * Dagger component that wires TalentAndCompanyWelfareActivity from TalentAndCompanyWelfareModule
 * together with the bindings AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentAndCompanyWelfareModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare.TalentAndCompanyWelfareActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TalentAndCompanyWelfareModule.class)
public interface TalentAndCompanyWelfareComponent {
    /**
     * Must run before the activity uses any injected field; scoped objects live with this
     * instance.
     */
    void injectTalentAndCompanyWelfareActivity(TalentAndCompanyWelfareActivity activity);
}
