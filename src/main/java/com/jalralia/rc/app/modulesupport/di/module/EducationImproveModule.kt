/*
 * Provides EducationImproveContract's View, held from construction, and its Model, bound from
 * EducationImproveModel, to an activity-scoped component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.EducationImproveModel

import dagger.Module
import dagger.Provides

@Module
//构建[EducationImproveModule]时,将[View]的实现类[EducationImproveContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class EducationImproveModule(private val view: EducationImproveContract.View) {
    /**
     * The returned view is whatever object built this module; ActivityScope caches it once per
     * component.
     */
    @ActivityScope
    @Provides
    fun getView(): EducationImproveContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: EducationImproveModel): EducationImproveContract.Model {
        return model
    }
}
