/*
 * Activity-scoped model for the base support contract. It defines no requests and keeps the
 * injected Application only until onDestroy, which sets it to null after BaseModel's own teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import javax.inject.Inject

@ActivityScope
class BaseSupportModel @Inject constructor(repositoryManager: IRepositoryManager, mApplication: Application?) : BaseModel(repositoryManager), BaseSupportContract.Model {

    private var application: Application? = mApplication

    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }
}
