/*
 * Activity-scoped model that makes no requests of its own. It only holds field-injected Gson and
 * Application references, and nothing in this class reads them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract

import javax.inject.Inject

@ActivityScope
class VerificationCodeModifyPwdModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VerificationCodeModifyPwdContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Only runs the base teardown and leaves the injected fields as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
