/*
 * Fetches one page of the user's electronic coupons filtered by status for a fragment-scoped
 * screen, posting to CARD_BASE_URL with the operation named in the map.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponData
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import javax.inject.Inject

@FragmentScope
class ElectronicCouponModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ElectronicCouponContract.Model {
    /**
     * Gson and Application arrive by field injection after construction; being lateinit, reading
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * 获取电子劵列表
     */
    override fun loadElectronicCoupons(
        status: String,
        pageIndex: Int,
        pageSize: Int
    ): Observable<ElectronicCouponData> {
        val map = LinkedHashMap<String, String>()
        map["status"] = status
        map["userId"] = PreferenceUtils.getUserId()
        // Paging numbers become strings by concatenation, so pageIndex 1 and pageSize 20 are sent
        // as "1" and "20"; the LinkedHashMap keeps keys in the order written.
        map["pageIndex"] = "" + pageIndex
        map["pageSize"] = "" + pageSize
        map["method"] = "queryCouponByUserId"
        return NetUtils.instance.requestPost(
            mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL,
            map, ElectronicCouponData::class.java
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
