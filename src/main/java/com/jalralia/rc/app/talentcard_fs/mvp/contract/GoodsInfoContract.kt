/*
 * Contract for goods and coupon purchase details. The model loads an order detail by order and
 * address id, a buy-coupon detail, the address list, and goods detail by two ids. The view
 * receives each of these, plus a BaseJson result and errors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BuyCouponDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.OrderDetail

interface GoodsInfoContract {
	interface View : IView {
		fun showBuyCouponDetail(buyCouponDetail: BuyCouponDetail){

		}
		fun showGoodsDetail(goodsDetail: GoodsDetail){

		}
		fun showError(e: Throwable){

		}
		fun showAddresses(addressBeans: List<GoodsDetail.AddressBean>){

		}
		fun showResult(t: BaseJson<*>){

		}
		/**
		 * This is the one view method with no default body, so every implementer must write it.
		 */
		fun showFailure(e: Throwable)

	}

	interface Model : IModel {
		/**
		 * Both ids are required strings, and the result comes back as a single OrderDetail.
		 */
		fun loadOrderDetail(orderId: String, addressId: String): Observable<OrderDetail>
		fun loadBuyCouponDetail(id: String): Observable<BuyCouponDetail>
		fun loadAddresses(): Observable<List<GoodsDetail.AddressBean>>
		fun loadGoodsDetail(id: String, goodsId: String): Observable<GoodsDetail>

	}
}
