/*
 * Gives Dagger the JobImprove screen's View, taken from the constructor, and binds the injected
 * JobImproveModel to the contract's Model interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.JobImproveModel

import dagger.Module
import dagger.Provides

@Module
//构建[JobImproveModule]时,将[View]的实现类[JobImproveContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class JobImproveModule(private val view: JobImproveContract.View) {
    @ActivityScope
    @Provides
    fun getView(): JobImproveContract.View {
        return view
    }

    /**
     * The scope annotation caches a single Model per activity-scoped component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: JobImproveModel): JobImproveContract.Model {
        return model
    }
}
