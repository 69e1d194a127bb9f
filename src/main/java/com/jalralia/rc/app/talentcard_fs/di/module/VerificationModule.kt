/*
 * Dagger module for the Verification screen. It returns the view handed to its constructor, and
 * binds VerificationModel to VerificationContract.Model within one activity-scoped component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationModel

import dagger.Module
import dagger.Provides

@Module
class VerificationModule(private val view:VerificationContract.View){
	@ActivityScope
	@Provides
	fun provideView(): VerificationContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model:VerificationModel): VerificationContract.Model{
		return model
	}
}
