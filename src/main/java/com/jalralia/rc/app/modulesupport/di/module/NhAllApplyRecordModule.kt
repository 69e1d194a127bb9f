/*
 * Supplies the NhAllApplyRecord screen's View, stored at construction, and binds the
 * NhAllApplyRecordModel Dagger provides to the contract's Model interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.NhAllApplyRecordModel

import dagger.Module
import dagger.Provides

@Module
//构建[NhAllApplyRecordModule]时,将[View]的实现类[NhAllApplyRecordContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class NhAllApplyRecordModule(private val view: NhAllApplyRecordContract.View) {
    @ActivityScope
    @Provides
    fun getView(): NhAllApplyRecordContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: NhAllApplyRecordModel): NhAllApplyRecordContract.Model {
        return model
    }
}
