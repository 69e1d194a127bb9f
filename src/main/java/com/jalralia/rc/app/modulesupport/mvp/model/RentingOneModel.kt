/*
 * Loads one policy application record for the first renting form. uploadSupportImage sends
 * policyApplyId as a signed post for NEW_GET_POLICY_APPLY_BY_ID and asks for the body as a raw
 * String. It then parses that String with fastjson in the map step, so a malformed body reaches
 * the subscriber as onError instead of as a value. onDestroy runs the base cleanup, then clears
 * the Application reference.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class RentingOneModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), RentingOneContract.Model {

    override fun uploadSupportImage(policyId: String): Observable<ModifyBean<SupportImage>> {
        // Only policyApplyId is placed in the map, with no method key, because the method name is
        // passed to requestSignedPost as its own argument.
        val requestMap = LinkedHashMap<String, String>()
        requestMap["policyApplyId"] = policyId
        // params are read as RentingEntity, the form's own type, as its presenter reads this record
        return NetUtils.instance.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, requestMap, String::class.java)
            .map { JSON.parseObject<ModifyBean<SupportImage>>(it, object : TypeReference<ModifyBean<RentingEntity>>() {}.type) }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
