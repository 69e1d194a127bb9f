/*
 * Serves as the life subsidy contract's model without requests of its own; it keeps the injected
 * Gson and Application as nullable fields, so onDestroy can set both to null after the base
 * cleanup.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract

import javax.inject.Inject

@ActivityScope
class LifeSubsidyModel @Inject constructor(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) : BaseModel(repositoryManager), LifeSubsidyContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }
}
