/*
 * Activity-scoped model for the TrafficSubsidizesTow contract that makes no requests of its own.
 * It holds the injected Application until onDestroy clears it.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract

import javax.inject.Inject

@ActivityScope
class TrafficSubsidizesTowModel @Inject
constructor(repositoryManager: IRepositoryManager, application: Application?) :
    BaseModel(repositoryManager), TrafficSubsidizesTowContract.Model {
    private var application: Application? = null
    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }
    // Copies the constructor argument into the field, because the parameter is not a property.
    init {
        this.application = application
    }

}
