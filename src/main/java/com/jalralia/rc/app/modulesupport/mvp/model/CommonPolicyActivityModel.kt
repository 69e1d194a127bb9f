/*
 * Activity-scoped model whose Gson and Application arrive by field injection after construction
 * rather than through the constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract
import javax.inject.Inject

@ActivityScope
class CommonPolicyActivityModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), CommonPolicyActivityContract.Model {

    /**
     * Both fields are lateinit, so reading either one before injection completes throws
     * UninitializedPropertyAccessException. onDestroy does not clear them.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
