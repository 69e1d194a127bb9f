/*
 * Activity-scoped model for the add-bank-card contract. Dagger builds it with the repository
 * manager, Gson and Application. It makes no requests of its own and keeps the two injected
 * objects only until onDestroy sets them to null, after BaseModel's teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract
import javax.inject.Inject

@ActivityScope
class AddBankCardModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), AddBankCardContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
