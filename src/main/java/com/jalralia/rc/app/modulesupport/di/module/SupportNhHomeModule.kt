/*
 * Supplies the SupportNhHome screen's MVP dependencies to Dagger. These are the View given when
 * the module is constructed and an injected SupportNhHomeModel, both published as
 * SupportNhHomeContract types under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.SupportNhHomeModel

import dagger.Module
import dagger.Provides

@Module
//构建[SupportNhHomeModule]时,将[View]的实现类[SupportNhHomeContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SupportNhHomeModule(private val view: SupportNhHomeContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): SupportNhHomeContract.View {
        return view
    }

    /**
     * No wrapping or configuration is done; the injected model is returned as is.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SupportNhHomeModel): SupportNhHomeContract.Model {
        return model
    }
}
