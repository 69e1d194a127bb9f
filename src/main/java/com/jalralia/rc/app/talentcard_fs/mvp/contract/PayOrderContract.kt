/*
 * Pairs a payment view with a model that loads order detail and user pay info by user id, loads a
 * pay order by type, and pays an order by id and token, each as an RxJava Observable.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.CardIView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo
import io.reactivex.Observable
import me.jessyan.armscomponent.commonres.model.entity.OrderDetail
import me.jessyan.armscomponent.commonres.model.entity.PayOrder

/**
 * 支付订单 契约
 */
interface PayOrderContract {

    /**
     * The view also extends CardIView, so an implementation must satisfy that interface's members
     * too.
     */
    interface View : IView, CardIView {
        fun showUserPayInfo(userPayInfo: UserPayInfo)
        fun showPayOrder(payOrder: PayOrder)
    }

    interface Model : IModel {
        /**
         * Every model parameter is nullable, so a null id, type or token reaches the
         * implementation unchecked.
         */
        fun loadOrderDetail(userId: String?): Observable<OrderDetail>
        fun loadUserPayInfo(userId: String?): Observable<UserPayInfo>
        fun loadPayOrder(type: String?): Observable<PayOrder>
        fun payOrder(orderId: String?, token: String?): Observable<BaseJson<*>>
    }

}
