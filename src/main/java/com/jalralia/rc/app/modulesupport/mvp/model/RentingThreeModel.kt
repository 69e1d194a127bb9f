package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingThreeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class RentingThreeModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), RentingThreeContract.Model {

    /**
     * Sends only policyApplyId to NEW_GET_POLICY_APPLY_BY_ID. The reply's params are read as
     * RentingEntity, the same as in the other renting models.
     */
    override fun uploadRentingImage(policyId: String): Observable<ModifyBean<SupportImage>> {
        val requestMap = LinkedHashMap<String, String>()
        requestMap["policyApplyId"] = policyId
        // params are read as RentingEntity, the form's own type, as its presenter reads this record
        return NetUtils.instance.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, requestMap, String::class.java)
            .map { JSON.parseObject<ModifyBean<SupportImage>>(it, object : TypeReference<ModifyBean<RentingEntity>>() {}.type) }
    }

    /**
     * After this, mApplication is null. The base cleanup runs before the reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mApplication = null
    }
}
