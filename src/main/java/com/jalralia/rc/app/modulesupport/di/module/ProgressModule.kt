/*
 * Exposes the View passed to the constructor and binds the ProgressModel Dagger supplies to the
 * contract's Model interface for this screen.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.ProgressModel

import dagger.Module
import dagger.Provides

@Module
//构建[ProgressModule]时,将[View]的实现类[ProgressContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class ProgressModule(private val view: ProgressContract.View) {
    @ActivityScope
    @Provides
    fun getView(): ProgressContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: ProgressModel): ProgressContract.Model {
        return model
    }
}
