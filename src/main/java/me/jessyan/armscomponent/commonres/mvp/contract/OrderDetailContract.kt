/*
 * Connects an order-detail screen to its data layer: the model loads one order by id and submits,
 * deletes or updates it, returning a generic BaseJson stream for those three actions, while the
 * view shows loading, the detail, an error or an empty state.
 */
package me.jessyan.armscomponent.commonres.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail

interface OrderDetailContract {
    interface Model : IModel {
        fun getOrderDetail(orderId: String?): Observable<FsOrderDetail>
        fun submitOrder(orderId: String?, payType: String?): Observable<BaseJson<*>>
        fun deleteOrder(orderId: String?): Observable<BaseJson<*>>
        fun updateOrder(orderId: String?, payType: String?): Observable<BaseJson<*>>
    }

    interface View : IView {
        fun showLoading4()
        fun hideLoading3()
        fun showOrderDetail(orderDetail: FsOrderDetail?)
        fun showError(throwable: Throwable?)
        fun showEmpty()
    }
}
