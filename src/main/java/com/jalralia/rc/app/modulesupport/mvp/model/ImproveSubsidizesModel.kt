/*
 * Serves as the improve subsidizes contract's model and makes no requests of its own; it only
 * holds the injected Application, and onDestroy runs the base cleanup before setting that
 * reference to null.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract

import javax.inject.Inject

@ActivityScope
class ImproveSubsidizesModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), ImproveSubsidizesContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
