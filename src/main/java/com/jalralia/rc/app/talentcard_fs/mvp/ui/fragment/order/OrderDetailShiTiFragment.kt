/*
 * Shows the details of one physical-goods order inside an OrderDetailActivity host, reading
 * everything from the FsOrderDetail handed over by newInstance. initData fills the views from the
 * main order. For an unpaid order ("00") whose end time is still ahead, it also starts a
 * one-second CountDownTimer and reveals the pay and cancel buttons. Refreshing, cancelling and
 * confirming receipt are handed back to the host activity. The business order is converted to a
 * MallOrder whose subs feed the sub-order list. onDestroy stops both the CountDownTimer and any Rx
 * countdown subscription.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.order

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.XuniApapter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_order_detail_shiti.*

import me.jessyan.armscomponent.commonres.StatusFragment
import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail
import me.jessyan.armscomponent.commonres.model.entity.MallOrder
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class OrderDetailShiTiFragment : StatusFragment<IPresenter>() {
    /**
     * Kept so onDestroy can cancel it; it stays null unless the order is unpaid and its end time
     * lies ahead.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Set only by newInstance as a plain property, so a fragment recreated by the system starts
     * with null here.
     */
    var orderDetail: FsOrderDetail? = null
    /**
     * Uses a safe cast, so it is null under any other host, and then the refresh, cancel, confirm
     * and countdown-text calls are skipped.
     */
    var orderActivity: OrderDetailActivity? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_order_detail_shiti, null)
    }

    override fun setData(o: Any?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without an order there is nothing to show, so the host activity is closed instead of
        // displaying empty views.
        if (orderDetail == null) {
            activity?.finish()
            return
        }

        orderActivity = activity as? OrderDetailActivity
        // The business order is round-tripped through a JSON string with fastjson so it can be
        // read as a MallOrder, which supplies businessStatus and the sub-order list.
        orderDetail?.let { orderDetail ->
            val order = JSON.parseObject(orderDetail.mainOrder.businessOrder.toJSONString(), MallOrder::class.java)

            //订单未支付需要展示倒计时
            if ("00" == this.orderDetail?.mainOrder?.orderStatus && orderDetail.nowTime < orderDetail.endTime) {
                //开启倒计时
                tv_countDown.visibility = View.VISIBLE
                // Remaining milliseconds, always positive because of the check above; e.g. endTime
                // 1,000,600,000 and nowTime 1,000,000,000 give 600,000 ms, a ten-minute timer
                // ticking each second.
                val endTime = orderDetail.endTime - orderDetail.nowTime
                countDownTimer = object : CountDownTimer(endTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tv_countDown?.run {
                            // Milliseconds are truncated to whole seconds before the host formats
                            // them, so 59,999 ms shows as 59.
                            text = "支付剩余时间：${orderActivity?.formatCountDown((millisUntilFinished / 1000).toInt())}，超时未支付视为取消订单"
                        }
                    }

                    override fun onFinish() {
                        // When the time runs out, the host reloads the order so the status
                        // reflects the expired payment window.
                        orderActivity?.refreshOrderStatus()
                    }
                }
                countDownTimer?.start()

                btn_pay.visibility = View.VISIBLE
                btn_cancel.visibility = View.VISIBLE

                // Paying opens the payment screen with this order number and closes the detail
                // screen, so it is rebuilt on return.
                RxDataToolUtils.setOnClick(btn_pay) {
                    ARouter.getInstance().build("/app/PayActivity")
                        .withString("orderNo", this.orderDetail!!.mainOrder.orderNo)
                        .navigation()
                    activity?.finish()
                }

                RxDataToolUtils.setOnClick(btn_cancel) {
                    val dialog = TwoBtnDialog(activity)
                    dialog.content("是否取消该订单？")
                        .confirmAction("取消订单") {
                            // Only the confirm action reaches the host; the other button just
                            // closes the dialog.
                            orderActivity?.requestCancelOrder()
                        }.cancelAction("取消") {}
                    dialog.show()
                }
            } else {
                btn_pay.visibility = View.GONE
                btn_cancel.visibility = View.GONE
            }

            //订单号
            tv_order_no.text = "订单号：${orderDetail.mainOrder.orderNo}"
            //订单状态
            tv_status.text = orderDetail.mainOrder.orderStatusStr

            // A non-zero discount shows a yuan-prefixed formatted amount; a zero discount hides
            // the row.
            if (0 != orderDetail.mainOrder?.discountAmount) {
                tv_discount_amount.visibility = View.VISIBLE
                tv_discount_amount.text = "优惠:\u00a5${RxDataToolUtils.formatAmount(orderDetail.mainOrder?.discountAmount ?: 0)}"
            } else {
                tv_discount_amount.visibility = View.GONE
            }

            //支付金额
            tv_amount.text = RxDataToolUtils.parseAmount(orderDetail.mainOrder?.paidAmount).toString()

            //订单状态文字颜色
            when (orderDetail.mainOrder.orderStatus) {
                "00" -> tv_status.setTextColor(Color.parseColor("#F2383D"))
                "02" -> tv_status.setTextColor(Color.parseColor("#4CD964"))
                "05" -> {}
                else -> tv_status.setTextColor(Color.parseColor("#949494"))
            }

            //订单创建时间
            tv_order_time.text = orderDetail.mainOrder.createTimeStr
            //订单支付时间
            if ("01" == orderDetail.mainOrder.orderStatus) {
                // The payment time is shown only for status "01"; every other status hides the
                // row.
                ll_pay_time.visibility = View.VISIBLE
                tv_pay_time.text = orderDetail.mainOrder.payTimeStr
            } else {
                ll_pay_time.visibility = View.GONE
            }

            //收货信息
            if (orderDetail.mainOrder.addressOrder.isNotEmpty()) {
                // Only the first address entry is displayed; with no entries the receiver views
                // keep their layout defaults.
                val address = orderDetail.mainOrder.addressOrder[0]
                tv_receive_name.text = (orderDetail.mainOrder.addressOrder[0]).receiverName
                tv_receive_phone.text = (orderDetail.mainOrder.addressOrder[0]).receiverPhone
                tv_receive_address.text = "${address.province}${address.city}${address.district}${address.receiverAddress}"
            }

            //物流信息
            if (orderDetail.mainOrder.trackingOrder.isNotEmpty()) {
                ll_logistics_information.visibility = View.VISIBLE
                tv_logistics_company.text = (orderDetail.mainOrder.trackingOrder[0]).postCompany
                tv_shipment_number.text = (orderDetail.mainOrder.trackingOrder[0]).trackingNo
                // Builds a courier-tracking query URL from the first tracking entry's
                // postCompanyNo and postOrderNo and opens it in the in-app web view.
                RxDataToolUtils.setOnClick(btn_view_logistics) {
                    ARouter.getInstance().build("/app/WebViewActivity")
                            .withString("url", "https://m.kuaidi100.com/app/query/?com=${this.orderDetail?.mainOrder!!.trackingOrder[0].postCompanyNo}&nu=${this.orderDetail?.mainOrder!!.trackingOrder[0].postOrderNo}&coname=ccb")
                            .navigation()
                }
            } else {
                ll_logistics_information.visibility = View.GONE
            }
            //是否可以确认收货
            if ("01" == order.businessStatus) {
                // Confirming receipt is offered only when the converted MallOrder's businessStatus
                // is "01".
                btn_confirm.visibility = View.VISIBLE
            } else {
                btn_confirm.visibility = View.GONE
            }
            // The click handler is attached even while the button is hidden, so visibility alone
            // controls whether it can be used.
            RxDataToolUtils.setOnClick(btn_confirm) {
                val dialog = TwoBtnDialog(activity)
                dialog.content("是否确定收货？")
                        .confirmAction("确定收货") {
                            orderActivity?.requestDeleteOrder()
                        }.cancelAction("取消") {}
                dialog.show()
            }
            //初始化子订单
            initSubOrderList(order)
        }

        // Reached only with a non-null order, because the null case returns early; the content
        // view is shown after every field is filled.
        stateLayout.showContentView()
    }

    /**
     * 初始化子订单列表
     */
    private fun initSubOrderList(order: MallOrder) {
        //初始化子订单列表
        val apapter = XuniApapter(order.subs)
        //设置适配器
        recyclerview.layoutManager = LinearLayoutManager(activity)
        // Sub-orders from the converted MallOrder are shown in a vertical list through
        // XuniApapter.
        recyclerview.adapter = apapter
    }

    companion object {
        /**
         * The detail is not put in the arguments bundle, so after recreation initData sees null
         * and finishes the activity.
         */
        fun newInstance(mOrderDetail: FsOrderDetail): OrderDetailShiTiFragment {
            val fragment = OrderDetailShiTiFragment()
            fragment.orderDetail = mOrderDetail
            return fragment
        }

    }

    private var disposable: Disposable? = null
    /**
     * Counts down whole seconds on the main thread, bound to this fragment's lifecycle, and writes
     * the text into tv_status.
     */
    private fun startCountDown(vo: MallMainOrderVo.MallBatchOrderVo) {
        // Negative remaining time is clamped to 0, so the countdown then emits a single 0.
        var postRemainingTimeSecond = vo.postRemainingTime / 1000
        if (postRemainingTimeSecond < 0) postRemainingTimeSecond = 0
        // interval emits 0,1,2… one second apart; subtracting from N and taking N+1 items yields N
        // down to 0. For example, 3,500 ms gives 3 s and the emissions 3, 2, 1, 0.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .map { postRemainingTimeSecond - it }
                .take(postRemainingTimeSecond + 1)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored so onDestroy can dispose it along with the lifecycle binding.
                        this@OrderDetailShiTiFragment.disposable = d
                    }

                    // Splits milliseconds into days, hours, minutes and seconds and drops zero
                    // parts; e.g. 90,061,000 ms becomes 1天1小时1分1秒, while 0 leaves the time empty
                    // in the message.
                    private fun formatRemainingTime(milliseconds: Long): String {
                        val days = milliseconds / (24 * 60 * 60 * 1000)
                        val hours = milliseconds % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
                        val minutes = milliseconds % (60 * 60 * 1000) / (60 * 1000)
                        val seconds = milliseconds % (60 * 1000) / 1000

                        val sb = StringBuilder()
                        if (days > 0) sb.append("${days}天")
                        if (hours > 0) sb.append("${hours}小时")
                        if (minutes > 0) sb.append("${minutes}分")
                        if (seconds > 0) sb.append("${seconds}秒")

                        return "卖家已发货\n还剩${sb}自动确认收货\n点击查看最新物流"
                    }

                    override fun onNext(second: Long) {
                        // Converted back to milliseconds because the formatter divides by
                        // millisecond units.
                        val milliSecond = second * 1000

                        tv_status.text = formatRemainingTime(milliSecond)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both countdowns are stopped here so neither keeps ticking or touches views after the
        // fragment is gone.
        disposable?.dispose()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarTitle(): String {
        return "订单详情"
    }

}
