/*
 * Activity-scoped model for the calculated-amount contract that issues no requests of its own. It
 * holds the injected Gson and Application and drops both in onDestroy, after BaseModel has run its
 * own cleanup.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract
import javax.inject.Inject

@ActivityScope
class CalculatedAmountModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), CalculatedAmountContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
