/*
 * Shows the card-payment verification screen for one order. On start it reads the order number and
 * an optional bank id from the intent, asks the presenter for the order detail, and closes any
 * open OrderDetailActivity. When the detail arrives through showPayOrder, an expired order is sent
 * to the order detail page; otherwise the amount and a remaining-time countdown are shown. Sending
 * an SMS code needs an 11-character phone and starts a 60-second resend countdown, paying also
 * needs a 6-character code, and clearBankCards, when the presenter calls it, opens the waiting
 * screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.MssLongLinkServiceUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.UnionPayUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerPayOrderComponent
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CloseInputEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentKeyboardDialogFragment
import kotlinx.android.synthetic.main.activity_pay_verify_code.*
import me.jessyan.armscomponent.commonres.model.entity.PayOrder
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils.clickDelay
import org.simple.eventbus.Subscriber

@Route(path = "/app/PayVerifyCodeActivity")
class PayVerifyCodeActivity : StatusActivity<PayOrderPresenter>(), View.OnClickListener,
    PayOrderContract.View {

    companion object {
        /**
         * Intent extra key for the order number, read in initData and again in onResume.
         */
        val orderNoKey = "orderNo"
        val orderDetailTag: String = "order_detail"
        val requestCode = 256
    }

    //单选框的数据请求
    var dialogItems: MutableList<DialogListItem<*>> = mutableListOf()

    //支付中... 显示倒计时
    var orderTimer: CountDownTimer? = null

    //验证码发送时间
    var verifyCodeTimer: CountDownTimer? = null

    //银行卡列表
    var bankCards: List<BankCardListVo> = ArrayList()

    //选中的银行卡号
    var selectBank: BankCardListVo? = null
    /**
     * Filled in initData; toString on a missing extra gives the text "null" rather than an empty
     * string.
     */
    private var orderNo: String = ""
    private var context: Context? = null
    /**
     * Only onResume reads it: when true it reloads the order detail and resets the flag.
     */
    private var needRefresh = false


    /**
     * Built on first use by onBackPressed; "继续" only closes the dialog, while "确定放弃" closes it and
     * finishes the activity.
     */
    val exitDialog by lazy {
        TwoBtnDialog(this@PayVerifyCodeActivity).apply {
            color(R.color.colorHomeTabRed)
                .confirmAction("继续") {
                    this.dismiss()
                }.cancelAction("确定放弃") {
                    this.dismiss()
                    this@PayVerifyCodeActivity.finish()
                }.content("确定放弃支付本订单？")
                .title("")
        }
    }
    /**
     * Set only by showPayOrder, and only for an order that has not expired.
     */
    private var payOrder: PayOrder? = null

    override fun initData(savedInstanceState: Bundle?) {
        orderNo = intent.getStringExtra(orderNoKey).toString()
        // When the extra is absent, bankId keeps its default; sendSmsCode and payBankCard both
        // send whatever value it holds.
        intent.getStringExtra("bankId")?.let {
            bankId = it
        }
        mPresenter.loadPayOrderDetail(orderNo)
        BaseApplication.getInstance().appComponent.appManager().killActivity(OrderDetailActivity::class.java)
        // initView then attaches confirmPayment to the same button through clickDelay.
        btn_pay.setOnClickListener(this)
        initView()

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("支付订单")
        return R.layout.activity_pay_verify_code;
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPayOrderComponent.newBuilder()
            .appComponent(appComponent)
            .payOrderModule(PayOrderModule(this))
            .build()
            .injectPayVerifyCodeActivity(this)
        context = this
    }


    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }


    private fun initView() {
        // Both buttons go through clickDelay from RxDataToolUtils rather than a plain click
        // listener.
        tv_getVerify_code.clickDelay(action = this::sendVerifyCode)
        btn_pay.clickDelay(action = this::confirmPayment)
    }

    /**
     * Only an input of exactly 11 characters passes; anything else just shows a hint. The timer is
     * built once and reused, so each later request restarts the same countdown.
     */
    private fun sendVerifyCode(v: View) {
        if (!TextUtils.isEmpty(et_phone.text) && et_phone.text.length == 11) {
            if (verifyCodeTimer == null) {
                // Runs 60,000 ms in 1,000 ms ticks. Each tick greys and disables the button; e.g.
                // 45,300 ms left gives 45, shown as "重新发送 45". onFinish restores the red colour,
                // the text and clicks.
                verifyCodeTimer = object : CountDownTimer(1000 * 60, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tv_getVerify_code.text =
                            "重新发送 " + formatSeconds((millisUntilFinished / 1000).toInt())
                        tv_getVerify_code.setTextColor(resources.getColor(R.color.public_C))
                        tv_getVerify_code.isEnabled = false
                    }

                    override fun onFinish() {
                        tv_getVerify_code.setTextColor(resources.getColor(R.color.colorHomeTabRed))
                        tv_getVerify_code.setText("获取验证码")
                        tv_getVerify_code.isEnabled = true
                    }
                }
            }
            // The countdown starts before the presenter is asked to send the code.
            verifyCodeTimer?.start()
            mPresenter.sendSmsCode(
                this,
                bankId, orderNo, et_phone.text.toString()
            )
        } else {
            ArmsUtils.snackbarText("请输入11位有效手机号")
        }
    }

    /**
     * Checks the phone length first, then the code length, so a bad phone hides any code error;
     * payBankCard runs only when both pass.
     */
    private fun confirmPayment(v: View) {
        if (!TextUtils.isEmpty(et_phone.text) && et_phone.text.length == 11) {
            if (!TextUtils.isEmpty(et_verify_code.text) && et_verify_code.text.length == 6) {
                mPresenter.payBankCard(
                    this,
                    bankId,
                    orderNo,
                    et_phone.text.toString(),
                    et_verify_code.text.toString()
                )
            } else {
                ArmsUtils.snackbarText("请输入6位有效验证码")
            }
        } else {
            ArmsUtils.snackbarText("请输入11位有效手机号")
        }
    }

    override fun getToolbarBg(): Int {
        return Color.WHITE
    }

    override fun onResume() {
        super.onResume()
        // Reloads the detail using the order number from the intent again.
        if (needRefresh) {
            orderNo = intent.getStringExtra(orderNoKey).toString()
            mPresenter.loadPayOrderDetail(orderNo)
            needRefresh = false
        }
        // Paired with appToBackground in onDestroy.
        MssLongLinkServiceUtils.appToForeground(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pay-result callback and cancelling both timers stops them from touching
        // this activity's views after it is destroyed.
        unionPayUtils?.setPayResultCallBack(null)
        unionPayUtils = null
        orderTimer?.cancel()
        orderTimer = null
        verifyCodeTimer?.cancel()
        verifyCodeTimer = null
        MssLongLinkServiceUtils.appToBackground(this)
    }


    /**
     * Back toggles the confirm dialog instead of leaving; only its "确定放弃" button finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (!exitDialog.isShowing)
            exitDialog.show()
        else exitDialog.dismiss()
    }

    /**
     * Opens PayWaitingActivity with the current order number; it does not finish this activity,
     * which PayWaitingActivity closes later.
     */
    override fun clearBankCards() {
        ARouter.getInstance().build("/app/PayWaitingActivity")
            .withString("orderNo",orderNo)
            .navigation()
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {

    }

    /**
     * Does nothing while selectBank is null; otherwise asks the presenter for the card list with
     * that bank's id.
     */
    private fun payWithSelectedBank() {
        selectBank?.let { bank ->
            mPresenter.getPayCardList(bank.id, this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                payWithSelectedBank()
            }
            else -> {
            }
        }
    }

    override fun showPayOrder(orderDetail: PayOrder) {
        // The order counts as expired when its endTime is earlier than its nowTime, both taken
        // from the detail.
        if (orderDetail.endTime < orderDetail.nowTime) {
            ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo", orderNo).navigation()
            finish()
        } else {
            stateLayout.showContentView()
            payOrder = orderDetail
            tv_pay_amount.text = RxDataToolUtils.formatAmount(payOrder!!.mainOrder.paidAmount)
            // Remaining milliseconds; e.g. a difference of 900,000 starts the label at "00:15:00"
            // and counts down every second.
            val orderTimeTask = orderDetail.endTime - orderDetail.nowTime
            orderTimer = object : CountDownTimer(orderTimeTask, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_count.text =
                        "支付剩余时间 " + formatHms((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showUserPayInfo(userPayInfo: UserPayInfo) {
    }

    /**
     * Keeps only the seconds within a minute, zero-padded: 45 gives "45", 7 gives "07", and the
     * first tick of a 60-second timer (60) gives "00".
     */
    fun formatSeconds(seconds: Int): String? {
        val sb = StringBuffer()
        val second = seconds % 3600 % 60
        sb.append(if (second < 10) "0$second" else second)
        return sb.toString()
    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits: 3725 gives
     * h=1, m=125/60=2, s=125%60=5, so "01:02:05". Hours are not capped, so 36,000 gives
     * "10:00:00".
     */
    fun formatHms(seconds: Int): String? {
        val sb = StringBuffer()
        val h = seconds / 3600
        sb.append(if (h < 10) "0$h:" else "$h:")
        val m = seconds % 3600 / 60
        sb.append(if (m < 10) "0$m:" else "$m:")
        val s = seconds % 3600 % 60
        sb.append(if (s < 10) "0$s" else s)
        return sb.toString()
    }

    private var paymentKeyboardDialog: PaymentKeyboardDialogFragment? = null

    private var bankId = ""
    var unionPayUtils: UnionPayUtils? = null


    /**
     * Handles a CloseInputEvent from the EventBus: dismisses the keyboard dialog if one is held
     * and clears the reference; an exception from dismiss is printed and swallowed.
     */
    @Subscriber
    fun closeDialog(closeInputEvent: CloseInputEvent) {
        try {
            if (paymentKeyboardDialog != null) {
                paymentKeyboardDialog!!.dismiss()
                paymentKeyboardDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
