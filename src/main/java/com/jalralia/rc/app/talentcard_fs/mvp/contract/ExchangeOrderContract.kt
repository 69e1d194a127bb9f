/*
 * Contract whose view shows an order result string, an error, or a list of GoodsDetail.AddressBean
 * entries. The model adds nothing to IModel, so it defines no requests of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail

interface ExchangeOrderContract{
	interface View : IView{

		fun showOrderResult(result: String)
		fun showError(e: Throwable)

		fun showAddresses(addresses: List<GoodsDetail.AddressBean>)
	}

	interface Model : IModel{

	}
}
