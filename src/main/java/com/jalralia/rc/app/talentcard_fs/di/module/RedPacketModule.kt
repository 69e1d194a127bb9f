/*
 * Dagger module for the RedPacket screen. It returns the view passed to its constructor, and binds
 * the injected RedPacketModel as the contract Model, both scoped to the activity component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.RedPacketModel

import dagger.Module
import dagger.Provides

@Module
class RedPacketModule(private val view: RedPacketContract.View) {

	@ActivityScope
	@Provides
	fun provideView(): RedPacketContract.View = view

	@ActivityScope
	@Provides
	fun provideModel(model: RedPacketModel) : RedPacketContract.Model = model
}
