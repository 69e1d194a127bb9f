/*
 * Shows one order's details from an FsOrderDetail that newInstance assigns before the fragment is
 * set up. initData fills the header views and starts a payment countdown for unpaid orders that
 * have not expired. It also parses the business order into a MallOrder whose sub-orders feed the
 * list. The countdown text, status refresh and cancel request go through the host
 * OrderDetailActivity, and onDestroy stops both timers kept in fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.order

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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

import kotlinx.android.synthetic.main.fragment_order_detail_xuni.*

import me.jessyan.armscomponent.commonres.StatusFragment
import me.jessyan.armscomponent.commonres.model.entity.FsOrderDetail
import me.jessyan.armscomponent.commonres.model.entity.MallOrder
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class OrderDetailXuNiFragment : StatusFragment<IPresenter>() {
    /**
     * Set only through newInstance; if still null when initData runs, the host activity is
     * finished and nothing is bound.
     */
    var orderDetail: FsOrderDetail? = null

    /**
     * Kept so onDestroy can cancel it; otherwise ticks and onFinish would keep reaching the views
     * and activity.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Null when the host is not an OrderDetailActivity, in which case countdown text, refresh and
     * cancel calls do nothing.
     */
    var orderActivity: OrderDetailActivity? = null

    override fun getToolbarTitle(): String {
        return "订单详情"
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_detail_xuni, null)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun setData(data: Any?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        if (orderDetail == null) {
            activity?.finish()
            return
        }
        // The nullable type check also passes for a null activity, and the cast then simply yields
        // null.
        orderActivity = if (activity is OrderDetailActivity?) {
            activity as OrderDetailActivity?
        } else {
            null
        }
        orderDetail?.let {
            // Round-trips businessOrder through JSON text to obtain the MallOrder whose subs fill
            // the list.
            val mallOrderDetail = it.mainOrder.businessOrder.toJSONString()
            val mallOrder = JSON.parseObject(mallOrderDetail, MallOrder::class.java)
            // Pay and cancel appear only for status "00" and only while time remains; every other
            // path hides them.
            if ("00" == orderDetail?.mainOrder?.orderStatus) {
                if(it.nowTime < it.endTime){
                    tv_countDown.visibility = VISIBLE
                    // Difference in milliseconds; e.g. endTime − nowTime = 90,500 gives a first
                    // tick of 90,500 and the activity is handed 90 whole seconds.
                    val duration = it.endTime-it.nowTime
                    val timer = object : CountDownTimer(duration, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Safe call because the synthetic view can be null if a tick arrives
                            // after the view is gone.
                            this@OrderDetailXuNiFragment.tv_countDown?.let {
                                it.text = "支付剩余时间：${
                                    orderActivity?.formatCountDown((millisUntilFinished / 1000).toInt())
                                }，超时未支付视为取消订单"
                            }
                        }

                        override fun onFinish() {
                            // On expiry the activity reloads the status instead of this fragment
                            // changing buttons itself.
                            orderActivity?.refreshOrderStatus()
                        }
                    }
                    countDownTimer = timer
                    timer.start()

                    btn_pay.visibility = VISIBLE
                    btn_cancel.visibility = VISIBLE
                    // Opens the pay screen with this order's number and then closes the host
                    // activity.
                    RxDataToolUtils.setOnClickListener(btn_pay) {
                        ARouter.getInstance()
                            .build("/app/PayActivity")
                            .withString("orderNo", orderDetail!!.mainOrder.orderNo)
                            .navigation()
                        activity?.finish()
                    }
                    RxDataToolUtils.setOnClickListener(btn_cancel) {
                        orderActivity?.requestCancelOrder()
                    }
                }else{
                    // Unpaid but already past endTime: no pay or cancel actions.
                    btn_pay.visibility = GONE
                    btn_cancel.visibility = GONE
                }
            } else {
                btn_pay.visibility = GONE
                btn_cancel.visibility = GONE
            }

            tv_order_no.text = "订单号：" + it.mainOrder.orderNo
            tv_status.text = it.mainOrder.orderStatusStr

            // The discount line is hidden only when discountAmount is exactly 0; otherwise it
            // shows the formatted amount.
            if(null == it.mainOrder || 0 != it.mainOrder.discountAmount){
                tv_discount_amount.visibility = VISIBLE
                tv_discount_amount.text = "优惠:¥${RxDataToolUtils.formatAmount(it.mainOrder?.discountAmount ?: 0)}"
            }else{
                tv_discount_amount.visibility = GONE
            }
            tv_amount.text = "${RxDataToolUtils.formatAmountText(it.mainOrder?.paidAmount)}"
            when (it.mainOrder.orderStatus) {
                "00" -> tv_status.setTextColor(Color.parseColor("#F2383D")) //待付款
                "02" -> tv_status.setTextColor(Color.parseColor("#4CD964"))
                "05" -> {} //保持原有颜色
                else -> tv_status.setTextColor(Color.parseColor("#949494"))
            }

            //设置时间
            tv_order_time.text = it.mainOrder.createTimeStr
            // The pay time row is shown only for status "01".
            if ("01" == it.mainOrder.orderStatus) {
                ll_pay_time.visibility = VISIBLE
                tv_pay_time.text = it.mainOrder.payTimeStr
            } else {
                ll_pay_time.visibility = GONE
            }
            setupSubOrders(mallOrder);
        }
        // Runs after every view above is bound, switching the state layout to its content.
        stateLayout.showContentView()
    }

    /**
     * Replaces the layout manager and adapter on each call, so a second call rebuilds the list.
     */
    private fun setupSubOrders(order: MallOrder) {
        val adapter = XuniApapter(order.subs)
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = adapter
    }

    /**
     * Holds startCountdown's subscription so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    //每秒刷新自动确认收货的剩余时间
    private fun startCountdown(vo: MallMainOrderVo.MallBatchOrderVo) {
        // postRemainingTime is in milliseconds; it is cut to whole seconds and clamped at 0.
        var startTime = vo.postRemainingTime / 1000
        if (startTime < 0) {
            startTime = 0
        }

        val finalStartTime = startTime
        // E.g. 3 seconds: interval emits 0,1,2,3, map turns them into 3,2,1,0, and take(4)
        // completes after 0; the lifecycle binding also ends it with the fragment.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .map { aLong -> finalStartTime - aLong }
                .take(finalStartTime + 1)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // Seconds go back to milliseconds because formatCountDown expects
                        // milliseconds.
                        tv_status.text = formatCountDown(aLong * 1000)
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })

    }

    /**
     * Stops both the Rx countdown and the payment timer, either of which may never have been
     * started.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.disposable?.dispose()
        this.countDownTimer?.cancel();
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and omits zero units, e.g.
     * 90,061,000 → 1 day, 1 hour, 1 minute, 1 second → "1天1小时1分1秒"; at 0 the duration part is
     * empty.
     */
    private fun formatCountDown(millisUntilFinished: Long): String {
        var days: Long = millisUntilFinished / (1000 * 60 * 60 * 24)
        var hours: Long = (millisUntilFinished - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60)
        var minutes: Long = (millisUntilFinished - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60)
        var seconds: Long = ((millisUntilFinished
                - (days * (1000 * 60 * 60 * 24))
                - (hours * (1000 * 60 * 60))
                - (minutes * (1000 * 60))) / (1000))
        val buffer = StringBuilder()
        if (days > 0) {
            buffer.append(days.toString() + "天")
        }
        if (hours > 0) {
            buffer.append(hours.toString() + "小时")
        }
        if (minutes > 0) {
            buffer.append(minutes.toString() + "分")
        }
        if (seconds > 0) {
            buffer.append(seconds.toString() + "秒")
        }
        return "卖家已发货\n还剩$buffer" + "自动确认收货\n点击查看最新物流"
    }


    companion object {

        /**
         * Assigns the detail that initData reads; a fragment built without it finishes its
         * activity on setup.
         */
        fun newInstance(mOrderDetail: FsOrderDetail): OrderDetailXuNiFragment {
            val fragment = OrderDetailXuNiFragment()
            fragment.orderDetail = mOrderDetail
            return fragment
        }
    }
}
