/*
 * Dagger module that binds the View it was built with, and the injected
 * CustomerServiceDetailModel, to the two CustomerServiceDetailContract interfaces, both marked
 * @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceDetailModel;

import dagger.Provides;

@dagger.Module
public class CustomerServiceDetailModule {
	private CustomerServiceDetailContract.View view;

	/**
	 * 构建CustomerServiceDetailModule时,将View的实现类传进来
	 */
	public CustomerServiceDetailModule(CustomerServiceDetailContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	CustomerServiceDetailContract.View provideView() {
		return this.view;
	}


	/**
	 * Returns the argument unchanged, so the Model binding is the very object Dagger supplied as
	 * CustomerServiceDetailModel.
	 */
	@ActivityScope
	@Provides
	CustomerServiceDetailContract.Model provideModel(CustomerServiceDetailModel model) {
		return model;
	}
}
