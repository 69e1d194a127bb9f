/*
 * Contract whose model loads GoodsListForCoupon for an id and a page number as an Observable. The
 * view adds nothing beyond IView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsListForCoupon

import io.reactivex.Observable

interface GoodsListForCouponContract{
	interface View : IView{

	}

	interface Model : IModel{
		fun loadGoodsListForCoupon(pageNum: Int, id: String): Observable<GoodsListForCoupon>
	}

}
