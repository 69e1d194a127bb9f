/*
 * Supplies the VerificationCodeModifyPwd contract types to Dagger. The view comes from the
 * module's constructor. The model is the injected VerificationCodeModifyPwdModel, returned under
 * its interface type. ActivityScope keeps a single instance of each per component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.VerificationCodeModifyPwdModel

import dagger.Module
import dagger.Provides

@Module
class VerificationCodeModifyPwdModule(private val view:VerificationCodeModifyPwdContract.View) {

	@ActivityScope
	@Provides
	fun provideView():VerificationCodeModifyPwdContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model:VerificationCodeModifyPwdModel):VerificationCodeModifyPwdContract.Model{
		return model
	}
}
