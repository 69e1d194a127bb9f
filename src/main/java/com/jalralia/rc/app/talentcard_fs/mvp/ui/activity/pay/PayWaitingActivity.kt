/*
 * Shows a progress screen after a card payment while the result is awaited, for at most eight
 * seconds. A PaymentStatusEvent whose JSON mainOrderNo equals this order closes the three payment
 * screens, then opens PayStatusActivity with "01" on success or "08" for any other status, and
 * stops the timer. If no matching event arrives first, the timer closes the same screens, posts an
 * order-list refresh and opens PayStatusActivity with "00". Either path finishes this activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay

import android.os.Bundle
import android.os.CountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.PaymentStatusEvent
import kotlinx.android.synthetic.main.activity_pay_waiting.*
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@Route(path = "/app/PayWaitingActivity")
class PayWaitingActivity : BaseActivity<IPresenter>() {

    /**
     * Fallback timer, cancelled in onDestroy and after a matching status event is handled.
     */
    var waitTimer: CountDownTimer? = null
    var orderNo: String = ""

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_waiting
    }

    override fun initData(savedInstanceState: Bundle?) {
        stateLayout.showProgressView()
        // When the extra is absent, orderNo keeps its default.
        intent.getStringExtra("orderNo")?.apply {
            orderNo = this
        }
        initView()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun onDestroy() {
        waitTimer?.cancel()
        super.onDestroy()
    }


    private fun initView() {
        // Runs 8,000 ms; ticks do nothing and only onFinish acts.
        waitTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The three payment screens are closed before the status page is opened.
                BaseApplication.getInstance().appComponent.appManager().killActivity(PayOrderActivity::class.java)
                BaseApplication.getInstance().appComponent.appManager().killActivity(PayCardActivity::class.java)
                BaseApplication.getInstance().appComponent.appManager().killActivity(PayVerifyCodeActivity::class.java)
                // Lets order-list screens reload this order before the status page shows result
                // "00".
                EventBus.getDefault().post(RefreshOrderListEvent(orderNo))
                ARouter.getInstance()
                    .build("/app/PayStatusActivity")
                    .withString("orderNo", orderNo)
                    .withString("status", "00")
                    .navigation()
                UiUtils.makeText(this@PayWaitingActivity, "支付结果查询中")
                finish()
            }
        }
        waitTimer?.start()
    }

    @Subscriber
    fun onGetMSSPayStatus(event: PaymentStatusEvent) {
        // Logs the raw event before parsing.
        LoggerFactory.getTraceLogger().debug("ttttt", event.toString())
        // event.status is parsed as a JSON object; getString gives null for a missing mainOrderNo
        // or payStatus.
        val jsonObject = JSON.parseObject(event.status)
        val mainOrderNo = jsonObject.getString("mainOrderNo")
        val payStatus = jsonObject.getString("payStatus")
        // Events for another order, or without mainOrderNo, are ignored, and the timer keeps
        // running.
        mainOrderNo?.takeIf {
            mainOrderNo == orderNo
        }?.let {
            BaseApplication.getInstance().appComponent.appManager().killActivity(PayOrderActivity::class.java)
            BaseApplication.getInstance().appComponent.appManager().killActivity(PayCardActivity::class.java)
            BaseApplication.getInstance().appComponent.appManager().killActivity(PayVerifyCodeActivity::class.java)
            // Only "01" counts as success; any other value, null included, leads to status "08"
            // and no order-list refresh.
            when (payStatus) {
                "01" -> {
                    EventBus.getDefault().post(RefreshOrderListEvent(orderNo))
                    ARouter.getInstance()
                        .build("/app/PayStatusActivity")
                        .withString("orderNo", orderNo)
                        .withString("status", "01")
                        .navigation()
                    UiUtils.makeText(this, "订单支付成功")
                    finish()
                }
                else -> {
                    ARouter.getInstance()
                        .build("/app/PayStatusActivity")
                        .withString("orderNo", orderNo)
                        .withString("status", "08")
                        .navigation()
                    UiUtils.makeText(this, "订单支付异常")
                    finish()
                }
            }
            // Cancelling the timer keeps its onFinish from opening a second status page for the
            // same order.
            waitTimer?.cancel()
        }
    }
}
