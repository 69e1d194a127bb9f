/*
 * Builds the goods-detail screen's requests for goods detail, gift-coupon order creation,
 * gift-coupon definition and the user's address list. Each method fills a TreeMap, names the
 * operation under "method" and calls the app-level NetUtils against CARD_BASE_URL. Only the
 * address list uses getRequestForTList, since it comes back as a list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import android.text.TextUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BuyCouponDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import io.reactivex.Observable
import me.jessyan.armscomponent.commonres.model.entity.OrderDetail
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.TreeMap
import javax.inject.Inject

@ActivityScope
class GoodsInfoModel @Inject constructor(repositoryManager: IRepositoryManager,
                                         application: Application?) : BaseModel(repositoryManager), GoodsInfoContract.Model {
    private var application: Application? = null

    init {
        this.application = application
    }

    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }

    override fun loadGoodsDetail(id: String, userId: String): Observable<GoodsDetail> {
        // userId is added only when it is not empty, so an empty string sends just method and id;
        // as a TreeMap, the keys go out sorted as id, method, userId.
        val map = TreeMap<String, String>()
        map["method"] = "getGoodsDetailById"
        map["id"] = id
        if (!TextUtils.isEmpty(userId)) {
            map["userId"] = userId
        }
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, GoodsDetail::class.java);

    }

    override fun loadOrderDetail(giftCouponDefinitionId: String, count: String): Observable<OrderDetail> {
        // userId and username are read from PreferenceUtils rather than passed in, and count stays
        // a string; the TreeMap orders the keys count, giftCouponDefinitionId, method, userId,
        // username.
        val map = TreeMap<String, String>()
        map["method"] = "createGiftCouponOrder"
        map["userId"] = PreferenceUtils.getUserId()
        map["username"] = PreferenceUtils.getUserName()
        map["giftCouponDefinitionId"] = giftCouponDefinitionId
        map["count"] = count
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, OrderDetail::class.java);
    }

    override fun loadBuyCouponDetail(id: String): Observable<BuyCouponDetail> {
        // Only the id goes with the method name; no user data is added.
        val map = TreeMap<String, String>()
        map["method"] = "getGiftCouponDefinitionById"
        map["id"] = id
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, BuyCouponDetail::class.java);

    }

    override fun loadAddresses(): Observable<List<GoodsDetail.AddressBean>> {
        // Needs only the stored userId beside the method name.
        val map = TreeMap<String, String>()
        map["method"] = "getUserAddressList"
        map["userId"] = PreferenceUtils.getUserId()
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, GoodsDetail.AddressBean::class.java);
    }
}
