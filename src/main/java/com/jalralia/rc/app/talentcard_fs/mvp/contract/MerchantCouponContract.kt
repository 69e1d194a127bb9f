/*
 * Pairs a view that gets either a possibly null coupon list or a Throwable for the error path with
 * a model adding nothing to IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MerchatCouponListVo

interface MerchantCouponContract {

    interface View : IView {

        fun showCouponList(merchatCouponList: MerchatCouponListVo?)

        fun showCouponError(it: Throwable)

    }

    interface Model : IModel

}
