/*
 * Shows the confirmation screen for a recharge-card order and places the order. initData reads the
 * product map and phone from the Intent, shows the progress view and asks the presenter for gas
 * order info. The views are then filled in by showConfirmOrderInfo, or showOrderError closes the
 * screen. Choosing a coupon opens a chooser under request code 100, and onActivityResult reprices
 * with the chosen coupon or restores the original price. The create-order button reads the shared
 * couponItems, so it always sends whichever coupon is selected at the moment of the click.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LoadingUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerOrderConfirmComponent
import com.jalralia.rc.app.talentcard_fs.di.module.OrderConfirmModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ConfirmOrderInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.OrderConfirmPresenter

import kotlinx.android.synthetic.main.activity_order_confirm.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.NumAnimUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 充值卡下单确认
 */
@Route(path = "/app/OrderConfirmActivity")
class OrderConfirmActivity : StatusActivity<OrderConfirmPresenter>(), OrderConfirmContract.View {

    var rechargeAmount = ""
    var productId = ""
    var payType = ""
    var phone = ""
    var sellingPrice = ""
    /**
     * The currently selected coupon, or null for none; the chooser launch and the create-order
     * click both read it at click time.
     */
    var couponItems: CouponItems? = null
    /**
     * Kept so that clearing a coupon can restore the original coupon count and price without
     * reloading.
     */
    private var confirmOrderInfo: ConfirmOrderInfo? = null

    /**
     * 加载确认订单信息成功
     */
    override fun showConfirmOrderInfo(t: ConfirmOrderInfo) {
        confirmOrderInfo = t
        stateLayout.showContentView()
        // toMutableList hands showCouponItems a new list, so the list serialised for the chooser
        // is separate from couponList.
        showCouponItems(t.couponList.toMutableList())
        GlideArms.with(this).load(t.orderInfo.logoSign).into(iv_img)
        tv_title.text = t.orderInfo.title
        tv_phone.text = phone
        tv_denomination.text = "${RxDataToolUtils.removeZeroAndDot(t.orderInfo.orderAmount)}元"
        // Whole amounts lose their trailing zeros through removeZeroAndDot, so an amount of 50.00
        // shows as ¥50.
        tv_paid_amount.text = "¥${RxDataToolUtils.removeZeroAndDot(t.orderInfo.payAmount)}"
        tv_final_price.text = RxDataToolUtils.removeZeroAndDot(t.orderInfo.paidAmount).toString()
    }

    /**
     * 加载确认订单信息失败
     */
    override fun showOrderError(e: Throwable) {
        ArmsUtils.snackbarText(e.message)
        // The error is shown first, then the screen closes, because it has no order data to
        // display.
        killMyself()
    }

    /**
     * 展示可用优惠券
     */
    override fun showCouponItems(t: MutableList<CouponItems>) {
        // With no coupons the row is disabled and no click handler is bound, so the chooser cannot
        // open.
        if (t.isEmpty()) {
            rl_choose_coupon.isEnabled = false
            tv_available_count.text = "无可用"
            iv_arrow.visibility = View.GONE
            tv_available_count.setTextColor(Color.parseColor("#BFBFBF"))
        } else {
            rl_choose_coupon.isEnabled = true
            iv_arrow.visibility = View.VISIBLE
            tv_available_count.text = "${t.size}张可用"
            tv_available_count.setTextColor(Color.parseColor("#E0152D"))
            RxDataToolUtils.clicks(rl_choose_coupon, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The whole coupon list travels as a JSON string and the current coupon id
                    // goes with it; request code 100 is what onActivityResult checks for.
                    ARouter.getInstance().build("/app/ChooseCouponActivity")
                        .withString("coupon", FastJsonUtils.toJsonString(t))
                        .withString("couponId", couponItems?.id ?: "")
                        .navigation(this@OrderConfirmActivity, 100)
                }
            })
        }
    }

    override fun showOrderMessage(t: String) {
        tv_final_price.text = t
        // The text is set at once, then animated to the amount divided by 100; for example "2550"
        // becomes 25.5.
        NumAnimUtils.animateNumberFromString(tv_final_price, (t.toLong() / 100f).toString())
    }

    override fun initData(savedInstanceState: Bundle?) {
        val serializableExtra = intent.getSerializableExtra("data")

        // A missing extra, or one that is not a Map, gives null; then no request is made, the
        // progress view stays and the button gets no handler.
        val oilCard = serializableExtra as? Map<*, *>
        phone = intent.getStringExtra("phone").toString()
        stateLayout.showProgressView()
        if (oilCard != null) {
            rechargeAmount = oilCard["rechargeAmount"].toString()
            productId = oilCard["id"].toString()
            val oilType = oilCard["oilType"].toString()
            sellingPrice = oilCard["sellingPrice"].toString()
            // Fixed pay type, used again later by calculatePrice when a coupon is picked.
            payType = "01"
            mPresenter.loadGasOrderInfo(rechargeAmount, productId, oilType)
            // The coupon id is read when the button is clicked, so a coupon picked after setup is
            // included; no coupon sends an empty string.
            RxDataToolUtils.clicks(bt_create_order) {
                mPresenter.createGasOrder(
                    phone,
                    rechargeAmount,
                    couponItems?.id ?: "",
                    productId,
                    oilType
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("确定订单")
        return R.layout.activity_order_confirm
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderConfirmComponent
            .builder()
            .appComponent(appComponent)
            .orderConfirmModule(OrderConfirmModule(this))
            .build()
            .injectOrderConfirmActivity(this)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun getToolbarBg(): Int {
        return Color.WHITE
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled chooser, leaves the current selection and price
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val couponItem = data?.getStringExtra("coupon")
            // A missing "coupon" extra means the user cleared the selection, so couponItems goes
            // back to null.
            couponItems =
                if (couponItem == null) null else FastJsonUtils.parseObject2(
                    couponItem,
                    CouponItems::class.java
                )

            if (couponItems != null) {
                tv_available_count.text = couponItems!!.couponTitle
                // The loading dialog covers the wait while the presenter works out the price with
                // the coupon.
                LoadingUtils.show(this)
                mPresenter.calculatePrice(
                    couponItems!!.id,
                    rechargeAmount,
                    payType
                )
            } else {
                // Without loaded order info the count falls back to 0 and the price falls back to
                // 0.
                tv_available_count.text = "${confirmOrderInfo?.couponList?.size ?: 0}张可用"
                tv_available_count.setTextColor(Color.parseColor("#E0152D"))
                tv_final_price.text = RxDataToolUtils.removeZeroAndDot(confirmOrderInfo?.orderInfo?.paidAmount ?: 0).toString()
            }
        }

    }
}
