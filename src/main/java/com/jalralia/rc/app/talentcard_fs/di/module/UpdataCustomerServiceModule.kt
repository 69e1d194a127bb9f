/*
 * Binds the UpdataCustomerService view and model for an activity-scoped component. Anything asking
 * for the contract View gets the instance passed to the constructor. Anything asking for the
 * contract Model gets the injected UpdataCustomerServiceModel, one per component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.UpdataCustomerServiceModel

import dagger.Module
import dagger.Provides

@Module
class UpdataCustomerServiceModule(private val view:UpdataCustomerServiceContract.View) {

	@ActivityScope
	@Provides
	fun provideView():UpdataCustomerServiceContract.View{
		return view
	}

	@ActivityScope
	@Provides
	fun provideModel(model: UpdataCustomerServiceModel):UpdataCustomerServiceContract.Model{
		return model
	}
}
