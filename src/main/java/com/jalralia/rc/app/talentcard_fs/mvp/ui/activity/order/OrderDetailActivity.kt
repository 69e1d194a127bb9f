/*
 * Shows one order's details, fetched by order number through the presenter, and lets the user pay,
 * cancel, or use delivered card credentials. initData reads the order number from the intent and
 * asks the presenter for the detail. The presenter answers through showOrderDetail, which stores
 * the order and fills the header and amounts. It then branches on the order type to fill
 * type-specific sections or to host a fragment. While status is "00" and time remains before
 * endTime, a CountDownTimer shows the remaining time and reloads the detail when it ends, and
 * onDestroy cancels it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Priority
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerOrderDetailComponent
import com.jalralia.rc.app.talentcard_fs.di.module.OrderDetailModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.order.OrderDetailShiTiFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.order.OrderDetailXuNiFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ImageDialog

import kotlinx.android.synthetic.main.activity_new_order_detail.*

import me.jessyan.armscomponent.commonres.StatusFragment
import me.jessyan.armscomponent.commonres.model.entity.CouponOrder
import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail
import me.jessyan.armscomponent.commonres.model.entity.GasOrder
import me.jessyan.armscomponent.commonres.model.entity.MallOrder
import me.jessyan.armscomponent.commonres.model.entity.MallOrderInstance
import me.jessyan.armscomponent.commonres.model.entity.MallOrderItem
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.presenter.OrderDetailPresenter
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus

/**
 * ARouter registers this screen under this path, so callers open it by path and must pass the
 * order number as the string extra named by EXTRA_ORDER_NO.
 */
@Route(path = "/app/NewOrderDetailActivity")
class OrderDetailActivity : StatusActivity<OrderDetailPresenter>(), OrderDetailContract.View {

    companion object {
        /**
         * Intent extra key read in initData; without it no detail is ever requested.
         */
        const val EXTRA_ORDER_NO = "orderNo"
    }

    /**
     * Created only when a payable order is shown, and kept here so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Latest non-null detail from the presenter; the action methods below do nothing while it is
     * still null, because they run inside orderDetail?.run.
     */
    private var orderDetail: FsOrderDetail? = null

    /**
     * Order number from the intent, reused by showEmpty to reload and by hideLoading3 in the
     * refresh event it posts.
     */
    var orderNo: String? = null

    /**
     * Splits the seconds into hours, minutes and seconds and pads each value below 10 with a zero.
     * For example, 3725 gives 1 h, 2 m and 5 s, which prints as "01:02:05". Hours are not capped,
     * so 360000 prints as "100:00:00".
     */
    fun formatCountDown(second: Int): String? {
        val countDown = StringBuffer()
        val h = second / 3600
        countDown.append(if (h < 10) "0$h:" else "$h:")
        val m = second % 3600 / 60
        countDown.append(if (m < 10) "0$m:" else "$m:")
        val s = second % 60
        countDown.append(if (s < 10) "0$s" else "$s")
        return countDown.toString()
    }

    /**
     * Posts RefreshOrderListEvent with this order number on the default EventBus so subscribers
     * can refresh, shows a snackbar, then closes the screen; the event is posted before finish.
     */
    override fun hideLoading3() {
        EventBus.getDefault().post(RefreshOrderListEvent(orderNo))
        ArmsUtils.snackbarText("取消成功")
        finish()
    }

    /**
     * Rather than showing an empty view, this switches back to the progress view and requests the
     * detail again.
     */
    override fun showEmpty() {
        stateLayout.showProgressView()
        mPresenter.loadOrderDetail(orderNo)
    }

    /**
     * The throwable is ignored; the error view always shows the same fixed message.
     */
    override fun showError(e: Throwable?) {
        stateLayout.showErrorView("订单有误")
    }

    /**
     * A null detail is ignored, leaving the state layout as it was, for example still on the
     * progress view.
     */
    override fun showOrderDetail(orderDetail: FsOrderDetail?) {
        if (orderDetail != null) {
            this.orderDetail = orderDetail
            var fragment: StatusFragment<*>? = null
            // Countdown, pay and cancel appear only for status "00" while the server's nowTime is
            // before endTime. The remaining time comes from two server values, so the device clock
            // does not affect it.
            if ("00" == orderDetail.mainOrder?.orderStatus && (orderDetail.nowTime < orderDetail.endTime)) {
                tv_countDown.visibility = View.VISIBLE
                // Treated as milliseconds by CountDownTimer; a difference of 900000 starts the
                // display at "00:15:00".
                val timeLong: Long = orderDetail.endTime - orderDetail.nowTime
                countDownTimer = object : CountDownTimer(timeLong, 1000) {
                    override fun onFinish() {
                        // The reload goes back through showOrderDetail; if the order is no longer
                        // "00" or nowTime has reached endTime, the else branch hides the countdown
                        // and buttons.
                        mPresenter.loadOrderDetail(orderDetail.mainOrder.orderNo)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops the leftover milliseconds, so 59999 ms shows as
                        // "00:00:59".
                        tv_countDown.text = "支付剩余时间：" + formatCountDown((millisUntilFinished / 1000).toInt()) + "，超时未支付视为取消订单"
                    }
                }
                (countDownTimer as CountDownTimer).start()

                btn_pay.visibility = View.VISIBLE
                btn_cancel.visibility = View.VISIBLE
                // Click handlers are attached only in this branch; in the else branch both buttons
                // are hidden instead.
                RxDataToolUtils.setOnClick(btn_pay) { onPayClick() }
                RxDataToolUtils.setOnClick(btn_cancel) { cancelOrderOnClick(orderDetail) }
            } else {
                tv_countDown.visibility = View.GONE
                btn_pay.visibility = View.GONE
                btn_cancel.visibility = View.GONE
            }
            GlideArms.with(this)
                .load(orderDetail.mainOrder.logoSignStr)
                .priority(Priority.NORMAL)
                .into(iv_img)
            tv_title.text = orderDetail.mainOrder.title
            tv_order_no.text = "订单号：" + orderDetail.mainOrder.orderNo
            tv_status.text = orderDetail.mainOrder.orderStatusStr
            // The status color is set on every load, but "05" sets nothing. It therefore keeps
            // whatever color the view last had, either the layout's or one set by an earlier load.
            when (orderDetail.mainOrder.orderStatus) {
                "00" -> tv_status.setTextColor(Color.parseColor("#F2383D"))
                "02" -> tv_status.setTextColor(Color.parseColor("#4CD964"))
                // "05" keeps the layout's status color
                "05" -> {
                }
                else -> tv_status.setTextColor(
                    Color.parseColor("#949494")
                )
            }
            tv_single_price.text = "¥" + RxDataToolUtils.formatAmount(orderDetail.mainOrder.orderAmount)
            // A missing order or discount amount is formatted as 0 rather than failing.
            tv_total.text = "总额¥" + RxDataToolUtils.formatAmount(
                orderDetail.mainOrder?.orderAmount ?: 0
            ) + "  优惠¥" + RxDataToolUtils.formatAmount(
                orderDetail.mainOrder?.discountAmount ?: 0
            )
            tv_final_price.text = RxDataToolUtils.formatAmountText(orderDetail.mainOrder?.paidAmount ?: "")
            tv_order_time.text = orderDetail.mainOrder.createTimeStr
            // The pay time row appears only for status "02" and is hidden otherwise.
            if ("02" == orderDetail.mainOrder.orderStatus) {
                ll_pay_time.visibility = View.VISIBLE
                tv_pay_time.text = orderDetail.mainOrder.payTimeStr
            } else {
                ll_pay_time.visibility = View.GONE
            }
            // businessOrder is serialized back to JSON and parsed with fastjson into the class for
            // this order type. Order types other than "01", "02" and "03" leave these sections as
            // the layout set them.
            when (orderDetail.mainOrder.orderType) {
                "01" -> {
                    // For this type, the remark row shows the order's mobile number.
                    JSON.parseObject(orderDetail.mainOrder.businessOrder.toJSONString(), GasOrder::class.java)
                        ?.run {
                            ll_remark.visibility = View.VISIBLE
                            tv_remark_title.text = "手机号码"
                            tv_remark.text = mobile
                        }
                }
                "02" -> {
                    JSON.parseObject(orderDetail.mainOrder.businessOrder.toJSONString(), CouponOrder::class.java)
                        ?.run {
                            // Coupon details, the coupon click and the remark show only once the
                            // order has status "02". Before that the coupon area stays hidden, as the
                            // layout leaves it.
                            if (this@OrderDetailActivity.orderDetail?.mainOrder?.orderStatus == "02") {
                                GlideArms.with(this@OrderDetailActivity)
                                    .load(coverStr)
                                    .into(iv_coupon)
                                tv_coupon_title.text = itemTitle
                                RxDataToolUtils.setOnClick(layout_coupon_detail) { onCouponClick(this) }
                                layout_coupon_detail.visibility = View.VISIBLE

                                ll_remark.visibility = View.VISIBLE
                                tv_remark_title.text = "备注"
                                tv_remark.text = remark
                            }
                        }
                }
                "03" -> {
                    // Mall orders hide the plain details container and show the fragment container
                    // instead.
                    container.visibility = View.VISIBLE
                    ll_container.visibility = View.GONE

                    JSON.parseObject(orderDetail.mainOrder.businessOrder.toJSONString(), MallOrder::class.java)
                        ?.run {
                            // Goods order type "00" uses OrderDetailShiTiFragment, while "01" and
                            // "02" both use OrderDetailXuNiFragment. Any other value leaves
                            // fragment null, so no transaction runs.
                            when (goodsOrderType) {
                                "00" -> {
                                    fragment = OrderDetailShiTiFragment.newInstance(orderDetail)
                                }

                                "01" -> {
                                    fragment = OrderDetailXuNiFragment.newInstance(orderDetail)
                                }

                                "02" -> {
                                    fragment = OrderDetailXuNiFragment.newInstance(orderDetail)
                                }
                            }

                            if (fragment != null) {
                                // replace swaps out any earlier fragment in the container, and the
                                // fragment is tagged "03". commitAllowingStateLoss still commits
                                // after the instance state is saved instead of throwing, but the
                                // change can be lost if the activity is restored.
                                supportFragmentManager.beginTransaction().replace(R.id.container, fragment!!, "03").commitAllowingStateLoss()
                            }


                            // Only the first sub item drives the goods detail entry and the card
                            // sections below.
                            if (subs?.size!! > 0) {
                                val item: MallOrderItem = subs[0] as MallOrderItem
                                RxDataToolUtils.setOnClick(cl_goods_detail) { openGoodsDetail(item) }
                                cl_goods_detail.visibility = View.VISIBLE

                                // Business types not listed here show only the goods detail entry.
                                when (item.businessType) {
                                    "chengquanrecharge" -> {
                                        // For a recharge item, businessParam is shown as the phone
                                        // number when it is non-empty.
                                        if (!TextUtils.isEmpty(businessParam)) {
                                            ll_phone.visibility = View.VISIBLE
                                            tv_phone.text = businessParam
                                        }
                                    }

                                    "chengquancoupon" -> {
                                        // Only the first instance is shown, even if the item has
                                        // several.
                                        if (item.instances.size > 0) {
                                            val instanceItem = item.instances[0]
                                            // PASSWORD shows the password alone and hides the card
                                            // number row, while NUMBER_PASSWORD shows both, each
                                            // with a copy button. PICTURE and LINK share ll_pic_qr
                                            // and btn_link; PICTURE's button opens an image dialog
                                            // and LINK's opens a web view. Unknown types show
                                            // nothing.
                                            when (instanceItem.cardNoType) {
                                                "PASSWORD" -> {
                                                    ll_number_pwd.visibility = View.VISIBLE
                                                    if (!TextUtils.isEmpty(instanceItem.effectiveTimeStr)) {
                                                        ll_pwd_deadTime.visibility = View.VISIBLE
                                                        tv_pwd_deadTime.text = instanceItem.effectiveTimeStr
                                                    }
                                                    //隐藏卡号
                                                    ll_card_no.visibility = View.GONE
                                                    tv_card_pwd.text = instanceItem.cardPassword
                                                    RxDataToolUtils.setOnClick(btn_copy_pwd) { copyCardPasswordForPwdType(instanceItem) }
                                                }
                                                "NUMBER_PASSWORD" -> {
                                                    ll_number_pwd.visibility = View.VISIBLE
                                                    if (!TextUtils.isEmpty(instanceItem.effectiveTimeStr)) {
                                                        ll_pwd_deadTime.visibility = View.VISIBLE
                                                        tv_pwd_deadTime.text = instanceItem.effectiveTimeStr
                                                    }
                                                    tv_card_no.text = instanceItem.cardNo
                                                    tv_card_pwd.text = instanceItem.cardPassword
                                                    RxDataToolUtils.setOnClick(btn_copy_no) { copyCardNo(instanceItem) }
                                                    RxDataToolUtils.setOnClick(btn_copy_pwd) { copyCardPassword(instanceItem) }
                                                }
                                                "PICTURE" -> {
                                                    ll_pic_qr.visibility = View.VISIBLE
                                                    if (!TextUtils.isEmpty(instanceItem.effectiveTimeStr)) {
                                                        ll_deadTime.visibility = View.VISIBLE
                                                        tv_deadTime.text = instanceItem.effectiveTimeStr
                                                    }
                                                    RxDataToolUtils.setOnClick(btn_link) { showCardImage(instanceItem) }
                                                }
                                                "LINK" -> {
                                                    ll_pic_qr.visibility = View.VISIBLE
                                                    if (!TextUtils.isEmpty(instanceItem.effectiveTimeStr)) {
                                                        ll_deadTime.visibility = View.VISIBLE
                                                        tv_deadTime.text = instanceItem.effectiveTimeStr
                                                    }
                                                    RxDataToolUtils.setOnClick(btn_link) { openCardLink(instanceItem) }
                                                }
                                            }
                                        }
                                    }
                                }

                            }


                        }
                }
            }
            // The content view is shown after every section is filled, whatever the order type.
            stateLayout.showContentView()
        }
    }

    /**
     * Sends the same presenter call as the cancel button, with an empty status string; it does
     * nothing before a detail has loaded.
     */
    fun requestCancelOrder() {
        orderDetail?.run {
            mPresenter.updateOrderStatus(mainOrder.orderNo, "")
        }
    }

    /**
     * Calls the presenter's cancelOrder with the stored order number, and only after a detail has
     * loaded.
     */
    fun requestDeleteOrder() {
        orderDetail?.run {
            mPresenter.cancelOrder(mainOrder.orderNo)
        }
    }

    /**
     * Reloads through the presenter, so the screen is rebuilt by showOrderDetail.
     */
    fun refreshOrderStatus() {
        orderDetail?.run {
            mPresenter.loadOrderDetail(mainOrder.orderNo)
        }
    }

    private fun showCardImage(instanceItem: MallOrderInstance) {
        // The dialog receives the instance's cardPassword, not its cardNo.
        ImageDialog(this, instanceItem.cardPassword).show()
    }

    private fun copyCardNo(instanceItem: MallOrderInstance) {
        // Copies the card number to the clipboard and confirms with a snackbar.
        DeviceUtils.copyTextToBoard(this, instanceItem.cardNo)
        ArmsUtils.snackbarText("卡号已复制")
    }

    private fun copyCardPassword(instanceItem: MallOrderInstance) {
        DeviceUtils.copyTextToBoard(this, instanceItem.cardPassword)
        ArmsUtils.snackbarText("卡密已复制")
    }

    private fun copyCardPasswordForPwdType(instanceItem: MallOrderInstance) {
        DeviceUtils.copyTextToBoard(this, instanceItem.cardPassword)
        ArmsUtils.snackbarText("卡密已复制")
    }

    private fun openCardLink(instanceItem: MallOrderInstance) {
        // For LINK instances the cardPassword field is passed to WebViewActivity as its "url"
        // extra.
        ARouter.getInstance()
            .build("/app/WebViewActivity")
            .withString("url", instanceItem.cardPassword)
            .navigation()
    }

    private fun openGoodsDetail(item: MallOrderItem) {
        val bundle = Bundle()
        // The goods id is appended to the page path; goodsId 42 gives
        // "/pages/goodsDetail/goodsDetail?id=42". That path is passed in a Bundle to
        // H5NebulaHelper.startApp with the id string shown and an empty second argument.
        bundle.putString("page", "/pages/goodsDetail/goodsDetail?id=" + item.goodsId)
        H5NebulaHelper.startApp("YOUR_MALL_MINI_APP_ID", "", bundle)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra, nothing is requested and the state layout keeps its initial view.
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO)
        if (orderNo != null) {
            stateLayout.showProgressView()
            mPresenter.loadOrderDetail(orderNo)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The title is set here, and the returned layout id is the one the kotlinx synthetic view
        // references come from.
        title = "订单详情"
        return R.layout.activity_new_order_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and onFinish, which would otherwise update views and call the
        // presenter after destruction.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Contract callbacks that this screen leaves empty.
     */
    override fun hideLoading() {
    }

    override fun killMyself() {
    }

    override fun launchActivity(p0: Intent?) {
    }

    override fun showLoading() {
    }

    override fun showLoading4() {
    }

    override fun showMessage(p0: String?) {
    }


    /**
     * Sets the toolbar background to white.
     */
    override fun getToolbarBg(): Int {
        return  Color.WHITE;
    }

    private fun onPayClick() {
        // orderDetail!! relies on the listener being attached inside showOrderDetail after the
        // detail is stored. After starting PayActivity this screen finishes, so it is not left
        // behind with the old countdown.
        ARouter.getInstance()
            .build("/app/PayActivity")
            .withString(
                "orderNo",
                orderDetail!!.mainOrder.orderNo
            )
            .navigation()
        finish()
    }

    private fun cancelOrderOnClick(orderDetail: FsOrderDetail) {
        // Requests cancellation through updateOrderStatus with the order number and an empty
        // status string.
        mPresenter.updateOrderStatus(orderDetail.mainOrder.orderNo, "")
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity, including mPresenter.
        DaggerOrderDetailComponent
            .builder()
            .appComponent(appComponent)
            .orderDetailModule(OrderDetailModule(this))
            .build()
            .injectOrderDetailActivity(this)
    }

    private fun onCouponClick(couponOrder: CouponOrder) {
        ArmsUtils.snackbarText(couponOrder.itemId.toString())
    }
}
