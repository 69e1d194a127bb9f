/*
 * Dagger module that binds the View given at construction and the injected EnterLibertyModel to
 * the EnterLibertyContract interfaces, both marked @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.EnterLibertyModel;

import dagger.Provides;

@dagger.Module
public class EnterLibertyModule {
	private EnterLibertyContract.View view;

	/**
	 * 构建EnterLibertyModule时,将View的实现类传进来
	 */
	public EnterLibertyModule(EnterLibertyContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	EnterLibertyContract.View provideView() {
		return this.view;
	}


	/**
	 * Passes the model through unchanged; the Model binding is the EnterLibertyModel instance
	 * itself.
	 */
	@ActivityScope
	@Provides
	EnterLibertyContract.Model provideModel(EnterLibertyModel model) {
		return model;
	}
}
