/*
 * Dagger bindings for the TrafficSubsidizes screen. The View held from construction and an
 * injected TrafficSubsidizesModel are returned as TrafficSubsidizesContract types, each cached
 * once per activity-scoped component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesModel

import dagger.Module
import dagger.Provides

/**
 * 交通补贴；
 */

@Module
//构建[TrafficSubsidizesModule]时,将[View]的实现类[TrafficSubsidizesContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class TrafficSubsidizesModule(private val view: TrafficSubsidizesContract.View) {
    /**
     * Returns the same view reference the module was built with, held for as long as the module
     * lives.
     */
    @ActivityScope
    @Provides
    fun provideView(): TrafficSubsidizesContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: TrafficSubsidizesModel): TrafficSubsidizesContract.Model {
        return model
    }
}
