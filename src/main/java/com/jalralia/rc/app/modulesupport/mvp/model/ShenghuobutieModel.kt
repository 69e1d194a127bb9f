/*
 * Model for the Shenghuobutie screen with no requests of its own; gson and application are set by
 * field injection after construction and both are cleared in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import javax.inject.Inject

@ActivityScope
class ShenghuobutieModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ShenghuobutieContract.Model {

    @Inject
    @JvmField
    var gson: Gson? = null

    @Inject
    @JvmField
    var application: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
