/*
 * Serves the post name list contract's model with no requests. Gson and Application arrive by
 * field injection after construction, so reading either one earlier throws, and onDestroy leaves
 * them set because lateinit fields cannot be nulled.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract

import javax.inject.Inject

@ActivityScope
class PostNameListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PostNameListContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
