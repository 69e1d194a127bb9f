/*
 * Issues the home page requests for a single hard-coded area. The project list merges caller
 * filters into a sorted TreeMap before setting method and areaCode, while the banner and
 * unread-count requests start from fixed maps. All three go through NetUtils to CARD_BASE_URL and
 * return Observables of parsed entities. The Gson and Application handed to the constructor are
 * nulled in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeBannerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.TreeMap

/**
 * 南海扶持首页:数据同 SupportHomeModel,区固定为南海(na)
 */
@ActivityScope
class SupportNhHomeModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), SupportNhHomeContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication

    override fun loadSupportPolicyProjectData(params: JSONObject?): Observable<List<SupportHomeEntity>> {
        val map: MutableMap<String, String> = TreeMap()
        // Filters are copied first with null values turned into empty strings, so the fixed keys
        // written next replace any clash; for example {method: x, page: 1} ends as {areaCode: na,
        // method: getSupportPolicyProjectList, page: 1}.
        params?.forEach { (k, v) -> map[k] = v?.toString() ?: "" }
        map["method"] = "getSupportPolicyProjectList"
        // Written after the merge, so an areaCode passed in params never reaches the request.
        map["areaCode"] = "na"
        return NetUtils.requestListEncodedPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, SupportHomeEntity::class.java)
    }

    override fun loadBanners(): Observable<SupportHomeBannerEntity> {
        val map: MutableMap<String, String> = TreeMap()
        // No user or area is sent for banners, only the method name.
        map["method"] = "getSupportBannerList"
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, SupportHomeBannerEntity::class.java)
    }

    override fun loadUnreadPolicyCount(): Observable<UnReadPolicyCountEntity> {
        val map: MutableMap<String, String> = TreeMap()
        map["method"] = "getUnReadPolicyCount"
        // Read from preferences on every call, so it reflects whatever id is stored at that
        // moment.
        map["userId"] = PreferenceUtils.getUserId()
        map["areaCode"] = "na"
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, UnReadPolicyCountEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
