/*
 * Dagger bindings for the Shenghuobutie screen. The View captured at construction is handed out
 * unchanged, and ShenghuobutieModel is bound as ShenghuobutieContract.Model.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import com.jalralia.rc.app.modulesupport.mvp.model.ShenghuobutieModel

import dagger.Module
import dagger.Provides

/**
 * 生活补贴；
 */
@Module
//构建[ShenghuobutieModule]时,将[View]的实现类[ShenghuobutieContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class ShenghuobutieModule(private val view: ShenghuobutieContract.View) {
    /**
     * Scoped to the activity component, so every injection point in that component receives the
     * same view.
     */
    @ActivityScope
    @Provides
    fun provideView(): ShenghuobutieContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: ShenghuobutieModel): ShenghuobutieContract.Model {
        return model
    }
}
