/*
 * Fetches one policy application record for the education promotion incentive screen, and drops
 * its injected references when destroyed. fetchPromotionModify puts the id under policyApplyId and
 * sends it as a signed post for NEW_GET_POLICY_APPLY_BY_ID through the shared repository manager.
 * The reply comes back typed directly as EduPromotionModify, with no separate fastjson parsing
 * step.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotionModify

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class EducationPromotionIncentiveModel @Inject constructor(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) : BaseModel(repositoryManager), EducationPromotionIncentiveContract.Model {

    override fun fetchPromotionModify(policyId: String): Observable<EduPromotionModify> {
        // Only one key is sent, and the caller's policyId goes in unchanged, even when it is
        // empty.
        val requestMap = LinkedHashMap<String, String>()
        requestMap["policyApplyId"] = policyId
        return NetUtils.instance.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, requestMap, EduPromotionModify::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }
}
