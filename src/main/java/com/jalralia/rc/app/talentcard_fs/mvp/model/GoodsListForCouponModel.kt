/*
 * Requests one page of goods a given coupon applies to, posting to CARD_BASE_URL with the
 * operation named in the map and the user's stored VIP level attached.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsListForCoupon
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import javax.inject.Inject

@FragmentScope
class GoodsListForCouponModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), GoodsListForCouponContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun loadGoodsListForCoupon(pageNo: Int, couponId: String): Observable<GoodsListForCoupon> {
        val map = LinkedHashMap<String, String>()
        map["method"] = "getGoodsListByCouponId"
        map["couponId"] = couponId
        map["pageSize"] = "10" //每页固定10条
        // pageNo comes from the caller as a string, so page 2 is sent as pageNo "2" with pageSize
        // "10", keys kept in insertion order.
        map["pageNo"] = "" + pageNo
        // Read from PreferenceUtils on every call, so it reflects whatever level is stored at that
        // moment.
        map["vipLevel"] = PreferenceUtils.getVipLevel()
        return NetUtils.instance.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, GoodsListForCoupon::class.java);
    }
}
