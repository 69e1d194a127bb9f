/*
 * Gives Dagger the RentingOne screen's View, fixed at construction, and binds the injected
 * RentingOneModel as the contract's Model interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.RentingOneModel

import dagger.Module
import dagger.Provides

@Module
//构建[RentingOneModule]时,将[View]的实现类[RentingOneContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class RentingOneModule(private val view: RentingOneContract.View) {
    @ActivityScope
    @Provides
    fun getView(): RentingOneContract.View {
        return view
    }

    /**
     * The scope annotation means one Model instance per activity-scoped component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: RentingOneModel): RentingOneContract.Model {
        return model
    }
}
