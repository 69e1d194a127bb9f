/*
 * Backs the job improve contract's model without making any requests; it keeps the injected
 * Application only until onDestroy, which runs the base cleanup and then nulls it.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract

import javax.inject.Inject

@ActivityScope
class JobImproveModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), JobImproveContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
