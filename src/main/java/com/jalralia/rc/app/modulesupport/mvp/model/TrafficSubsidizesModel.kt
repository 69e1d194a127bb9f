/*
 * Keeps the Application given to the constructor and nulls it in onDestroy; it adds no requests of
 * its own on top of BaseModel.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract
import javax.inject.Inject

@ActivityScope
class TrafficSubsidizesModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), TrafficSubsidizesContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
