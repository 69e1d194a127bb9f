/*
 * Exposes the RentingTow screen's View, taken at construction, and binds the injected
 * RentingTowModel to the contract's Model interface for Dagger.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.RentingTowModel

import dagger.Module
import dagger.Provides

@Module
//构建[RentingTowModule]时,将[View]的实现类[RentingTowContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class RentingTowModule(private val view: RentingTowContract.View) {
    @ActivityScope
    @Provides
    fun getView(): RentingTowContract.View {
        return view
    }

    /**
     * Scoped, so every injection within the component shares one Model.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: RentingTowModel): RentingTowContract.Model {
        return model
    }
}
