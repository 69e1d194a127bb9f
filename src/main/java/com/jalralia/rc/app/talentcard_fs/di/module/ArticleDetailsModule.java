/*
 * Gives Dagger the ArticleDetails view and model contracts: the view is the object handed to the
 * constructor, and the model is an injected ArticleDetailsModel returned as its contract.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ArticleDetailsModel;

import dagger.Provides;

@dagger.Module
public class ArticleDetailsModule {
    /**
     * If this is null, ArticleDetailsModule_ProvideArticleDetailsViewFactory throws when asked for
     * the view.
     */
    private ArticleDetailsContract.View view;

    /**
     * 构建ArticleDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArticleDetailsModule(ArticleDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ArticleDetailsContract.View provideArticleDetailsView() {
        return view;
    }

    @ActivityScope
    @Provides
    ArticleDetailsContract.Model provideArticleDetailsModel(ArticleDetailsModel model) {
        return model;
    }
}
