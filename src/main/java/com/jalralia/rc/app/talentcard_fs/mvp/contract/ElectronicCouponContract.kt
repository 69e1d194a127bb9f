/*
 * The model loads electronic coupons for one coupon id, one page at a time, by page number and
 * page size. The view declares nothing beyond IView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponData

import io.reactivex.Observable

interface ElectronicCouponContract{
	interface View : IView{

	}

	interface Model : IModel{
		fun loadElectronicCoupons(couponId: String, pageNum: Int, pageSize: Int):
				Observable<ElectronicCouponData>
	}

}
