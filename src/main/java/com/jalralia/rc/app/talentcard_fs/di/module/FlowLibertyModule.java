/*
 * Dagger module that binds the View passed to its constructor and the injected FlowLibertyModel to
 * the FlowLibertyContract interfaces, both marked @ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowLibertyModel;

import dagger.Provides;

@dagger.Module
public class FlowLibertyModule {
	private FlowLibertyContract.View view;

	/**
	 * 构建FlowLibertyModule时,将View的实现类传进来
	 */
	public FlowLibertyModule(FlowLibertyContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	FlowLibertyContract.View provideView() {
		return this.view;
	}


	/**
	 * Returns the argument unchanged, so the Model binding is that FlowLibertyModel object.
	 */
	@ActivityScope
	@Provides
	FlowLibertyContract.Model provideModel(FlowLibertyModel model) {
		return model;
	}
}
