/*
 * Wires the UnbundCardActivity contract into an activity-scoped Dagger graph. The view has to be
 * passed in when the module is created. The model parameter is resolved from the same graph and
 * returned as UnbundCardActivityContract.Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.UnbundCardActivityModel

import dagger.Module
import dagger.Provides

@Module
class UnbundCardActivityModule(private val view:UnbundCardActivityContract.View) {
	@ActivityScope
	@Provides
	fun provideView(): UnbundCardActivityContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model: UnbundCardActivityModel):UnbundCardActivityContract.Model{
		return model
	}
}
