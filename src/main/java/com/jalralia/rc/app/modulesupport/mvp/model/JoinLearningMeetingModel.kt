package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class JoinLearningMeetingModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), JoinLearningMeetingContract.Model {

    /**
     * Unlike the sibling models, this call names the endpoint inside the map under "method". It
     * posts to the CARD_BASE_URL domain through requestPost.
     */
    override fun uploadSupportImage(policyId: String): Observable<ModifyBean<SupportImage>> {
        // A LinkedHashMap keeps "method" ahead of "policyApplyId" in the request.
        val requestMap = LinkedHashMap<String, String>()
        requestMap["method"] = "getPolicyApplyById"
        requestMap["policyApplyId"] = policyId
        // a typed instance supplies the generic response class
        return NetUtils.instance.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestMap, ModifyBean<SupportImage>().javaClass)
    }

    /**
     * The Application is cleared here, so it is null after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
