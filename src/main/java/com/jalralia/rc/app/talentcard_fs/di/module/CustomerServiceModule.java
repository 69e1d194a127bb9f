/*
 * Dagger module binding the View passed to its constructor and the injected CustomerServiceModel
 * to the CustomerServiceContract interfaces, each marked @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CustomerServiceModel;

import dagger.Provides;

@dagger.Module
public class CustomerServiceModule {
	private CustomerServiceContract.View view;

	/**
	 * 构建CustomerServiceModule时,将View的实现类传进来
	 */
	public CustomerServiceModule(CustomerServiceContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	CustomerServiceContract.View provideView() {
		return this.view;
	}


	/**
	 * Returns its argument as is, so the Model binding and the CustomerServiceModel are one
	 * object.
	 */
	@ActivityScope
	@Provides
	CustomerServiceContract.Model provideModel(CustomerServiceModel model) {
		return model;
	}
}
