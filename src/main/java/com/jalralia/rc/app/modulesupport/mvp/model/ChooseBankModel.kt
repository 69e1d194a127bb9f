/*
 * Activity-scoped model for the choose-bank contract. It makes no network calls itself and only
 * keeps the injected Gson and Application, both set to null in onDestroy once BaseModel's teardown
 * has run.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract
import javax.inject.Inject

@ActivityScope
class ChooseBankModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), ChooseBankContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
