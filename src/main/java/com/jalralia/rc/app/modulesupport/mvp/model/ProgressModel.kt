/*
 * Provides the progress contract's model without any requests; it holds the injected Gson and
 * Application as nullable fields so that onDestroy can set both to null once the base cleanup has
 * run.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract

import javax.inject.Inject

@ActivityScope
class ProgressModel @Inject constructor(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) : BaseModel(repositoryManager), ProgressContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }
}
