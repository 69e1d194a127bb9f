/*
 * Dagger module for the UserLevelActivity screen. It provides the constructor's view as the
 * contract View and the injected UserLevelActivityModel as the contract Model, both held once per
 * activity-scoped component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.UserLevelActivityModel

import dagger.Module
import dagger.Provides

@Module
class UserLevelActivityModule(private val view: UserLevelActivityContract.View){

	@ActivityScope
	@Provides
	fun provideView(): UserLevelActivityContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model: UserLevelActivityModel):UserLevelActivityContract.Model{
		return model
	}
}
