/*
 * Supplies the PostNameList screen's View, captured at construction, and binds the injected
 * PostNameListModel as the contract's Model within the dependency graph.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract
import com.jalralia.rc.app.modulesupport.mvp.model.PostNameListModel

import dagger.Module
import dagger.Provides

@Module
//构建[PostNameListModule]时,将[View]的实现类[PostNameListContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class PostNameListModule(private val view: PostNameListContract.View) {
    @ActivityScope
    @Provides
    fun getView(): PostNameListContract.View {
        return view
    }

    /**
     * Scoped, so the component hands out the same Model on every request.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: PostNameListModel): PostNameListContract.Model {
        return model
    }
}
