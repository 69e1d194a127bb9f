/*
 * Dagger component that injects TalentArticleFragment from TalentArticleModule and the bindings
 * AppComponent exposes.
 */
package com.jalralia.rc.app.talentcard_fs.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.di.module.TalentArticleModule;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.TalentArticleFragment;

import dagger.Component;

/**
 * Scoped bindings are held per built component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TalentArticleModule.class)
public interface TalentArticleComponent {
    void injectTalentArticleFragment(TalentArticleFragment fragment);
}
