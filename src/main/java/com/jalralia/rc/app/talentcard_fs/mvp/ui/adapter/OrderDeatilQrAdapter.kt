/*
 * Lists an order's electronic coupon codes. Each row shows optional seat info, a numbered code, a
 * QR icon that turns grey for status "02", and a detail hint. Tapping the icon opens one
 * QrCodeDialog shared by all rows, filled with that row's code; a "02" coupon shows a snackbar
 * instead. dismiss closes the shared dialog, and because the dialog is lazy, calling dismiss first
 * creates it if it was never shown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicSubOrder
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrCodeDialog

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class OrderDeatilQrAdapter(context: Context, var list: MutableList<ElectronicSubOrder>) : DefaultAdapter<ElectronicSubOrder>(list) {

    /**
     * Created on first access and reused for every row, and each tap overwrites its code before
     * showing it.
     */
    val dialog by lazy {QrCodeDialog(context)}

    override fun bindData(holder: BaseHolder<out Any>?, position: Int, order: ElectronicSubOrder?) {
        // A null holder or order leaves the row unbound.
        holder ?: return
        order ?: return
        // Hidden when empty so a recycled row does not keep another coupon's seat text.
        if (TextUtils.isEmpty(order.supplementInfo)) {
            holder.getView(R.id.tv_seat_info).visibility = View.GONE
        } else {
            holder.getView(R.id.tv_seat_info).visibility = View.VISIBLE
            holder.setText2(R.id.tv_seat_info, order.supplementInfo)
        }
        // Numbering starts at one: position 0 reads "券码1：" followed by the code.
        holder.setText2(R.id.tv_code, "券码${position + 1}：${order.couponCode}")
        RxDataToolUtils.click(holder.getView(R.id.iv_code)) {
            // Status "02" blocks the dialog and shows a snackbar instead.
            if (order.status == "02") {
                ArmsUtils.snackbarText("该券已核销")
                return@click
            }
            dialog.code = order.couponCode
            dialog.show()
        }
        // The detail hint appears only when both clickType and clickTarget are non-empty. The root
        // click then calls handleClick with fixed arguments, whatever the row's own values are.
        if (!TextUtils.isEmpty(order.clickType) && !TextUtils.isEmpty(order.clickTarget)) {
            holder.getView(R.id.tv_detail).visibility = View.VISIBLE
            RxDataToolUtils.click(holder.getRootView()) {
                ActivityUtils.handleClick("00","01","electronicCoupon")
            }
        } else {
            holder.getView(R.id.tv_detail).visibility = View.GONE
        }
        // Status "02" gets the grey QR icon, and every other status the normal one.
        holder.loadResourceImage(R.id.iv_qr_code, when (order.status) {
            "02" -> R.drawable.ic_qr_code_gray
            else -> R.drawable.ic_qr_code
        })
    }


    fun dismiss() {
        dialog.dismiss()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_electronic_coupon_code
    }

}
