/*
 * Supplies BaseSupportContract's View and Model bindings; the module instance carries the view,
 * while the model comes from the graph.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportModel

import dagger.Module
import dagger.Provides

@Module
//构建[BaseSupportModule]时,将[View]的实现类[BaseSupportContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class BaseSupportModule(private val view: BaseSupportContract.View) {
    /**
     * ActivityScope makes the component cache this one view for its lifetime.
     */
    @ActivityScope
    @Provides
    fun getView(): BaseSupportContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: BaseSupportModel): BaseSupportContract.Model {
        return model
    }
}
