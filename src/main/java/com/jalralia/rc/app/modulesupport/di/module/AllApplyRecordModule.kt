/*
 * Feeds an activity-scoped graph the AllApplyRecord contract: the view stored from the constructor
 * and the model supplied through its concrete class.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.AllApplyRecordModel

import dagger.Module
import dagger.Provides

@Module
//构建[AllApplyRecordModule]时,将[View]的实现类[AllApplyRecordContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class AllApplyRecordModule(private val view: AllApplyRecordContract.View) {
    @ActivityScope
    @Provides
    fun getView(): AllApplyRecordContract.View {
        return view
    }

    /**
     * Exposes the injected AllApplyRecordModel as the contract Model, so dependents see only the
     * interface.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: AllApplyRecordModel): AllApplyRecordContract.Model {
        return model
    }
}
