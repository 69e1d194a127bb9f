/*
 * Acts as the data layer for the pay-password screen within one activity scope, with only the
 * repository manager and an injected Application.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract
import javax.inject.Inject

@ActivityScope
class ModifyPayPasswordModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ModifyPayPasswordContract.Model {
    // Injected after construction; a read before then throws UninitializedPropertyAccessException.
    @Inject
    internal lateinit var application: Application


    override fun onDestroy() {
        super.onDestroy()
    }
}
