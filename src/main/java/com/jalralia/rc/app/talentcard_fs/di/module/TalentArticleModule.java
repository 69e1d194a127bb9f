/*
 * Dagger module for the talent article screen. Its constructor records the View, and provideView
 * hands that same object back as TalentArticleContract.View. provideModel returns the injected
 * TalentArticleModel as TalentArticleContract.Model, and both methods are marked ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentArticleModel;

import dagger.Provides;

@dagger.Module
public class TalentArticleModule {
    private TalentArticleContract.View view;

    /**
     * 构建TalentArticleModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public TalentArticleModule(TalentArticleContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TalentArticleContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TalentArticleContract.Model provideModel(TalentArticleModel model) {
        return model;
    }
}
