/*
 * Contract where the model loads a CouponList for one id as an Observable. The view shows that
 * list and a notice string, which may be null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponList

import io.reactivex.Observable

interface CouponListContract{
	interface View : IView{

		fun showCoupons(coupons: CouponList)
		fun showCouponNotice(notice: String?)
	}

	interface Model : IModel{
		fun loadCoupons(id: String): Observable<CouponList>
	}
}
