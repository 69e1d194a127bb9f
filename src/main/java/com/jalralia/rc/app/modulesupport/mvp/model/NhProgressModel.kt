/*
 * Acts as the Nh progress contract's model with no requests of its own; Gson and Application are
 * held as nullable fields only so that onDestroy can null both after the base cleanup.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract

import javax.inject.Inject

@ActivityScope
class NhProgressModel @Inject constructor(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) : BaseModel(repositoryManager), NhProgressContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }
}
