/*
 * Supplies the RentingThree screen's View, stored at construction, and binds the RentingThreeModel
 * Dagger provides under the contract's Model interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingThreeContract
import com.jalralia.rc.app.modulesupport.mvp.model.RentingThreeModel

import dagger.Module
import dagger.Provides

@Module
//构建[RentingThreeModule]时,将[View]的实现类[RentingThreeContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class RentingThreeModule(private val view: RentingThreeContract.View) {
    @ActivityScope
    @Provides
    fun getView(): RentingThreeContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: RentingThreeModel): RentingThreeContract.Model {
        return model
    }
}
