/*
 * Binds EntrepreneurshipContract for an activity-scoped component, with the View from the
 * constructor argument and the Model from the EntrepreneurshipModel the graph supplies.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract
import com.jalralia.rc.app.modulesupport.mvp.model.EntrepreneurshipModel

import dagger.Module
import dagger.Provides

@Module
//构建[EntrepreneurshipModule]时,将[View]的实现类[EntrepreneurshipContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class EntrepreneurshipModule(private val view: EntrepreneurshipContract.View) {
    @ActivityScope
    @Provides
    fun getView(): EntrepreneurshipContract.View {
        return view
    }

    /**
     * Only re-types its argument as the contract Model; there is one instance per component
     * because of ActivityScope.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: EntrepreneurshipModel): EntrepreneurshipContract.Model {
        return model
    }
}
