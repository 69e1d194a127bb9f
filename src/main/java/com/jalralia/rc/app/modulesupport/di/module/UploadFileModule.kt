/*
 * Gives the UploadFile screen its View and an injected UploadFileModel under UploadFileContract
 * types. Each is cached per activity component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract
import com.jalralia.rc.app.modulesupport.mvp.model.UploadFileModel

import dagger.Module
import dagger.Provides

/**
 * The view passed here is the one that provideView returns.
 */
@Module
class UploadFileModule(private val view: UploadFileContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): UploadFileContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: UploadFileModel): UploadFileContract.Model {
        return model
    }
}
