/*
 * Wires the SettleDownThree screen into Dagger. It exposes the View supplied by the caller and a
 * SettleDownThreeModel built by the graph through their contract interfaces, each scoped to the
 * activity's component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownThreeContract
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownThreeModel

import dagger.Module
import dagger.Provides

@Module
//构建[SettleDownThreeModule]时,将[View]的实现类[SettleDownThreeContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SettleDownThreeModule(private val view: SettleDownThreeContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): SettleDownThreeContract.View {
        return view
    }

    /**
     * Dagger resolves this parameter itself, so the graph must be able to construct the model.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SettleDownThreeModel): SettleDownThreeContract.Model {
        return model
    }
}
