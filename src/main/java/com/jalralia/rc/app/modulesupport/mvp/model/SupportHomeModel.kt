/*
 * Builds the requests behind the support home page: the policy project list, the unread progress
 * count, paged application records and the banners. Each method fills a TreeMap with a method name
 * plus its arguments and passes it to NetUtils against CARD_BASE_URL, getting back an Observable
 * of the parsed entity. The project list uses the encoded list variant, and the rest use the plain
 * POST. The user id is read from PreferenceUtils whenever a call needs it. The injected Gson and
 * Application are cleared in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeBannerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.TreeMap

@ActivityScope
class SupportHomeModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), SupportHomeContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    /**
     * 扶持政策项目(按区 type),附加的筛选条件 params 逐项并入请求
     */
    override fun loadSupportPolicyProjectData(type: String, params: JSONObject?): Observable<List<SupportHomeEntity>> {
        // TreeMap keeps keys sorted, so the map iterates alphabetically regardless of insertion
        // order.
        val map: MutableMap<String, String> = TreeMap()
        // Caller filters go in first, so method and areaCode written next overwrite any same-named
        // key, and null values become empty strings; for example {pageNo: 2, areaCode: X, tag:
        // null} with type A ends as {areaCode: A, method: getSupportPolicyProjectList, pageNo: 2,
        // tag: ""}, while a null params adds nothing.
        params?.forEach { (k, v) -> map[k] = v?.toString() ?: "" }
        map["method"] = "getSupportPolicyProjectList"
        map["areaCode"] = type
        return NetUtils.requestListEncodedPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, SupportHomeEntity::class.java)
    }

    override fun loadUnreadPolicyCount(policyId: String): Observable<UnReadPolicyCountEntity> {
        val map: MutableMap<String, String> = TreeMap()
        map["method"] = "getUnReadPolicyCount"
        // Fetched on each call, not cached in the model.
        map["userId"] = PreferenceUtils.getUserId()
        // The policyId parameter is sent as the area code.
        map["areaCode"] = policyId
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, UnReadPolicyCountEntity::class.java)
    }

    /**
     * 某类政策的申请记录,调用方依次传入 政策类型、页码、区
     */
    override fun loadApplyRecord(policyId: String, matId: String, sysId: String): Observable<ApplyRecordEntity> {
        val map: MutableMap<String, String> = TreeMap()
        map["method"] = "getPolicyApplyRecord"
        map["userId"] = PreferenceUtils.getUserId()
        // Arguments land in order: policyId as policyType, matId as pageNo, sysId as areaCode.
        map["policyType"] = policyId
        map["pageNo"] = matId
        // The page size is fixed, so callers choose only which page.
        map["pageSize"] = "10"
        map["areaCode"] = sysId
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, ApplyRecordEntity::class.java)
    }

    override fun loadBanners(): Observable<SupportHomeBannerEntity> {
        val map: MutableMap<String, String> = TreeMap()
        // Banners need no arguments beyond the method name.
        map["method"] = "getSupportBannerList"
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, SupportHomeBannerEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
