/*
 * Loads one previously submitted policy application for a settle-down form screen. uploadImage
 * puts its argument into a single-entry map under policyApplyId and sends a signed POST for
 * NEW_GET_POLICY_APPLY_BY_ID through NetUtils, asking for the raw String body. It then maps that
 * text with fastjson into a ModifyBean. The Application reference arrives by constructor injection
 * and is dropped in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class SettleDownOneModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), SettleDownOneContract.Model {

    /**
     * 同 SettleDownContractModel:以 policyApplyId 查询已提交的申请(含图片)
     */
    override fun uploadImage(filePath: String): Observable<ModifyBean<SupportImage?>> {
        val requestMap = LinkedHashMap<String, String>()
        // The argument is sent unchanged as the id value, so a caller must pass an application id
        // here, not a file location.
        requestMap["policyApplyId"] = filePath
        // params are read as SettleDownEntity, the form's own type, as its presenter reads this record
        return NetUtils.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, requestMap, String::class.java)
            .map { JSON.parseObject<ModifyBean<SupportImage?>>(it, object : TypeReference<ModifyBean<SettleDownEntity>>() {}.type) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling this after the base teardown stops the model from holding the Application once
        // onDestroy has run.
        this.mApplication = null
    }
}
