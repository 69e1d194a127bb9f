/*
 * Binds the Subsidy screen's View, supplied when the module is built, and a graph-created
 * SubsidyModel to SubsidyContract. Both are cached per activity component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.SubsidyModel

import dagger.Module
import dagger.Provides

@Module
//构建[SubsidyModule]时,将[View]的实现类[SubsidyContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SubsidyModule(private val view: SubsidyContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): SubsidyContract.View {
        return view
    }

    /**
     * Returning the concrete model typed as the interface lets consumers depend only on
     * SubsidyContract.Model.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SubsidyModel): SubsidyContract.Model {
        return model
    }
}
