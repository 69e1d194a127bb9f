/*
 * Dagger module for the SearchArticle screen. It supplies the view given at construction and
 * exposes SearchArticleModel as the contract Model. Both bindings are ActivityScope, so each
 * component reuses one instance of each.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.SearchArticleModel

import dagger.Module
import dagger.Provides

@Module
class SearchArticleModule(private val view:SearchArticleContract.View) {
	@ActivityScope
	@Provides
	fun provideView(): SearchArticleContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model:SearchArticleModel): SearchArticleContract.Model {
		return model
	}
}
