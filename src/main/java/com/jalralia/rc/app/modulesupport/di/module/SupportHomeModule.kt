/*
 * Gives the SupportHome screen its View, taken from the constructor. It also gives it a
 * SupportHomeModel built by Dagger, exposed as SupportHomeContract.Model.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.SupportHomeModel

import dagger.Module
import dagger.Provides

@Module
//构建[SupportHomeModule]时,将[View]的实现类[SupportHomeContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SupportHomeModule(private val view: SupportHomeContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): SupportHomeContract.View {
        return view
    }

    /**
     * Dagger creates SupportHomeModel, so its own dependencies must also be in the graph.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SupportHomeModel): SupportHomeContract.Model {
        return model
    }
}
