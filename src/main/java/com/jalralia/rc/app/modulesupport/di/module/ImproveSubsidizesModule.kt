/*
 * Gives Dagger what the ImproveSubsidizes screen depends on: the View handed to the constructor
 * and the ImproveSubsidizesModel Dagger supplies, each exposed under its contract interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.ImproveSubsidizesModel

import dagger.Module
import dagger.Provides

@Module
//构建[ImproveSubsidizesModule]时,将[View]的实现类[ImproveSubsidizesContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class ImproveSubsidizesModule(private val view: ImproveSubsidizesContract.View) {
    @ActivityScope
    @Provides
    fun getView(): ImproveSubsidizesContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: ImproveSubsidizesModel): ImproveSubsidizesContract.Model {
        return model
    }
}
