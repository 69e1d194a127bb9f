/*
 * Declares a view that shows confirm order info, coupon items, a message or a Throwable. It must
 * implement all four, since none has a default body. The model adds nothing to IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ConfirmOrderInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems

/**
 * 订单确认契约
 */
interface OrderConfirmContract {

    interface View : IView {
        fun showConfirmOrderInfo(confirmOrderInfo: ConfirmOrderInfo)

        fun showOrderError(e: Throwable)

        fun showCouponItems(couponItems: MutableList<CouponItems>)

        fun showOrderMessage(message: String)
    }

    interface Model : IModel

}
