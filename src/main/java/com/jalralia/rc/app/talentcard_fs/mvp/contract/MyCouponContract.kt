/*
 * Pairs a view with no methods of its own with a model that loads a CouponEntity for a customer id
 * as an RxJava Observable.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponEntity
import io.reactivex.Observable

/**
 * 我的优惠契约
 */
interface MyCouponContract {

    interface View : IView

    interface Model : IModel {
        fun loadCouponEntity(customerId: String): Observable<CouponEntity>
    }

}
