/*
 * Registers the TrafficSubsidizesTow screen with Dagger. It exposes the View passed to the
 * constructor and a graph-built TrafficSubsidizesTowModel as the contract's View and Model, both
 * activity-scoped.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesTowModel

import dagger.Module
import dagger.Provides

@Module
//构建[TrafficSubsidizesTowModule]时,将[View]的实现类[TrafficSubsidizesTowContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class TrafficSubsidizesTowModule(private val view: TrafficSubsidizesTowContract.View) {
    @ActivityScope
    @Provides
    fun provideView(): TrafficSubsidizesTowContract.View {
        return view
    }

    /**
     * Any dependency that TrafficSubsidizesTowModel needs must already be bindable in the same
     * graph.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: TrafficSubsidizesTowModel): TrafficSubsidizesTowContract.Model {
        return model
    }
}
