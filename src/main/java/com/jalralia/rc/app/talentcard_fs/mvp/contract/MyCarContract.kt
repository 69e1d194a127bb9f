/*
 * Links a view to a model that loads coupon codes for a user and token, looks up or receives
 * coupons by QR code, and receives a coupon by id, each as an RxJava Observable. Only
 * showCouponCodes and showQrCoupon must be implemented. The error, start and result callbacks
 * default to doing nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReceiveQrCoupon
import io.reactivex.Observable

interface MyCarContract {

    interface View : IView {
        fun showCouponCodes(codes: MutableList<String>)

        fun showReceiveError(e: Throwable) {}

        fun showQrCoupon(qrCoupon: QrCoupon)

        fun showQrCouponError(e: Throwable) {}

        fun showReceiveStart() {}

        fun showReceiveResult(receiveQrCoupon: ReceiveQrCoupon) {}
    }

    interface Model : IModel {
        fun loadCouponCodes(userId: String, token: String): Observable<MutableList<String>>

        fun loadQrCoupon(qrCode: String): Observable<QrCoupon>

        fun loadReceiveQrCoupon(qrCode: String): Observable<ReceiveQrCoupon>

        /**
         * Returns a raw BaseJson rather than a typed entity, unlike the other three model calls.
         */
        fun receiveCoupon(couponId: String, userId: String): Observable<BaseJson<*>>
    }

}
