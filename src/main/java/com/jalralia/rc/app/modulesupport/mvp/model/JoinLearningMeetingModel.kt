/*
 * Loads one policy application record for the join learning meeting form. uploadSupportImage
 * differs from the renting and settle-down models: it sends an unsigned post to CARD_BASE_URL,
 * with the method name carried inside the request map. It takes the body back as a plain String
 * and parses it with fastjson in the map step, so a parse exception reaches the subscriber as
 * onError. onDestroy runs the base cleanup and then clears the Application reference.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class JoinLearningMeetingModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), JoinLearningMeetingContract.Model {

    override fun uploadSupportImage(policyId: String): Observable<ModifyBean<SupportImage>> {
        // LinkedHashMap keeps insertion order, so the method entry always comes before
        // policyApplyId whenever the map is iterated.
        val requestMap = LinkedHashMap<String, String>()
        requestMap["method"] = "getPolicyApplyById"
        requestMap["policyApplyId"] = policyId
        // params are read as JoinConference, the form's own type, as its presenter reads this record
        return NetUtils.instance.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestMap, String::class.java)
            .map { JSON.parseObject<ModifyBean<SupportImage>>(it, object : TypeReference<ModifyBean<JoinConference>>() {}.type) }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
