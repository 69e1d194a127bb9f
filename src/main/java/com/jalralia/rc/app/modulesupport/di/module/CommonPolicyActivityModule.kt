/*
 * Gives an activity-scoped graph the CommonPolicyActivity contract's View, taken from the
 * constructor, and its Model, obtained by binding the concrete model class.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract
import com.jalralia.rc.app.modulesupport.mvp.model.CommonPolicyActivityModel

import dagger.Module
import dagger.Provides

@Module
//构建[CommonPolicyActivityModule]时,将[View]的实现类[CommonPolicyActivityContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class CommonPolicyActivityModule(private val view: CommonPolicyActivityContract.View) {
    @ActivityScope
    @Provides
    fun getView(): CommonPolicyActivityContract.View {
        return view
    }

    /**
     * The graph supplies CommonPolicyActivityModel, and this returns it as the contract Model, one
     * instance per component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: CommonPolicyActivityModel): CommonPolicyActivityContract.Model {
        return model
    }
}
