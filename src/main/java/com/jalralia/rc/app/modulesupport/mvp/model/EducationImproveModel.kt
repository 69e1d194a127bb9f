/*
 * Activity-scoped model that loads one education-promotion application for editing.
 * fetchPromotionModify wraps the id in a one-entry map and sends it as a signed post, and NetUtils
 * maps the reply into EduPromotionModify. Gson and Application are held until onDestroy sets them
 * to null.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotionModify
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class EducationImproveModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), EducationImproveContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    override fun fetchPromotionModify(policyId: String): Observable<EduPromotionModify> {
        // Only the id goes in the body. The endpoint comes from the method constant passed to
        // requestSignedPost, not from a map key, and an empty id is passed through as it is.
        val maps=LinkedHashMap<String,String>().apply {
            put("policyApplyId",policyId)
        }
        return NetUtils.requestSignedPost(mRepositoryManager,ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID,maps,EduPromotionModify::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
