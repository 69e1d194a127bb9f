/*
 * Binds CalculatedAmountContract for an activity-scoped component: the View is the object given to
 * the constructor, and the Model is the concrete CalculatedAmountModel the graph supplies.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract
import com.jalralia.rc.app.modulesupport.mvp.model.CalculatedAmountModel

import dagger.Module
import dagger.Provides

@Module
//构建[CalculatedAmountModule]时,将[View]的实现类[CalculatedAmountContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class CalculatedAmountModule(private val view: CalculatedAmountContract.View) {
    @ActivityScope
    @Provides
    fun getView(): CalculatedAmountContract.View {
        return view
    }

    /**
     * Returns its argument unchanged, typed as the contract interface.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: CalculatedAmountModel): CalculatedAmountContract.Model {
        return model
    }
}
