/*
 * Publishes two things for the TalentReturn screen: the View provided to the constructor and a
 * TalentReturnModel built by the graph. They appear as TalentReturnContract.View and
 * TalentReturnContract.Model, one of each per activity component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract
import com.jalralia.rc.app.modulesupport.mvp.model.TalentReturnModel

import dagger.Module
import dagger.Provides

@Module
//构建[TalentReturnModule]时,将[View]的实现类[TalentReturnContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class TalentReturnModule(private val view: TalentReturnContract.View) {
    @ActivityScope
    @Provides
    fun provideView(): TalentReturnContract.View {
        return view
    }

    /**
     * The graph must know how to build TalentReturnModel.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: TalentReturnModel): TalentReturnContract.Model {
        return model
    }
}
