/*
 * Activity-scoped data source for the payment screen. Each method builds its request parameters
 * and passes them, with mRepositoryManager, to an app NetUtils helper. It returns that helper's
 * Observable as is. The methods share no state beyond the injected references, so they can be
 * called in any order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo

import io.reactivex.Observable

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.OrderDetail
import me.jessyan.armscomponent.commonres.model.entity.PayOrder
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class PayOrderModel @Inject constructor( repositoryManager: IRepositoryManager?,  private var application: Application?) : BaseModel(repositoryManager), PayOrderContract.Model {


    /**
     * Passes orderNo and payStatus straight to NetUtils.payCallBack without checking them, so null
     * inputs reach the helper unchanged.
     */
    override fun payOrder(orderNo: String?, payStatus: String?): Observable<BaseJson<*>> = NetUtils.payCallBack(mRepositoryManager, orderNo, payStatus)

    /**
     * Sends one mainOrderNo parameter through the Spring POST helper under
     * ApiConfiguration.Method.PAY_ORDER and asks for the reply as PayOrder.
     */
    override fun loadPayOrder(mainOrderNo: String?): Observable<PayOrder> = NetUtils.getRequestForTSpringPost(mRepositoryManager, ApiConfiguration.Method.PAY_ORDER, TreeMap<String, String?>().apply {
        put("mainOrderNo", mainOrderNo)
    }, PayOrder::class.java)

    override fun loadUserPayInfo(orderNo: String?): Observable<UserPayInfo>{
       // A TreeMap keeps its keys sorted, so the parameters are ordered method, orderNo,
       // payTerminal, userId, username, whatever the put order. A null orderNo stays as a null
       // value, which TreeMap allows.
       var  maps= TreeMap<String, String?>().apply {
            put("method", "getPayWayList")
            put("payTerminal", "ANDROID")
            put("userId", PreferenceUtils.getUserId())
            put("username",  PreferenceUtils.getUsername2())
            put("orderNo", orderNo)
        }
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, UserPayInfo::class.java)
    }

    override fun loadOrderDetail(orderNo: String?): Observable<OrderDetail> {
        return NetUtils.getOrderByOrderNo(mRepositoryManager,orderNo,OrderDetail::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the Application reference so the model no longer holds it after destroy.
        application = null
    }
}
