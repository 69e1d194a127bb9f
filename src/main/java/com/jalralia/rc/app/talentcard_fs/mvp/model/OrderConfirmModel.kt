/*
 * Acts as the order-confirm screen's data layer within one activity scope; the injector builds it
 * from a repository manager, and it adds no request methods beyond BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract
import javax.inject.Inject

@ActivityScope
class OrderConfirmModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrderConfirmContract.Model {
    // Injected into the field after construction; because it is lateinit, a read before injection
    // throws UninitializedPropertyAccessException.
    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application


    override fun onDestroy() {
        super.onDestroy()
    }
}
