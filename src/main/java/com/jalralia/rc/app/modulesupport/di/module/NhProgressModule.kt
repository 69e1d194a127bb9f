/*
 * Exposes the NhProgress screen's View, given to the constructor, and binds the injected
 * NhProgressModel as the contract's Model for the dependency graph.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.NhProgressModel

import dagger.Module
import dagger.Provides

@Module
//构建[NhProgressModule]时,将[View]的实现类[NhProgressContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class NhProgressModule(private val view: NhProgressContract.View) {
    @ActivityScope
    @Provides
    fun getView(): NhProgressContract.View {
        return view
    }

    /**
     * The activity scope keeps one Model instance per component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: NhProgressModel): NhProgressContract.Model {
        return model
    }
}
