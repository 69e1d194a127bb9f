/*
 * Shows an order awaiting payment, lets the user pick a pay channel, submits the payment through
 * UnionPayUtils and moves to a result screen. initData reads the order number from the intent and
 * asks the presenter to load the order. The presenter answers through showPayOrder, which either
 * routes to order detail when the deadline has passed or fills in the amount, a per-second
 * countdown and the channel list. The pay button calls submitPay, which creates a UnionPayUtils,
 * submits the order and then attaches the result callback; success and cancel report to the
 * presenter, and every outcome except codes 605 and 606 opens another screen and finishes this
 * one. onDestroy detaches that callback and cancels the timer.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.MssLongLinkServiceUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.pay.UnionPayUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerPayOrderComponent
import com.jalralia.rc.app.talentcard_fs.di.module.PayOrderModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CloseInputEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderPaySuccessActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PayListAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentKeyboardDialogFragment
import kotlinx.android.synthetic.main.activity_pay_order.*
import me.jessyan.armscomponent.commonres.model.entity.PayOrder
import me.jessyan.armscomponent.commonres.model.entity.PayWay
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 支付订单页面
 */
@Route(path = "/app/PayActivity")
class PayOrderActivity : StatusActivity<PayOrderPresenter>(), PayOrderContract.View, View.OnClickListener {

    // 支付键盘
    private var paymentKeyboard: PaymentKeyboardDialogFragment? = null
    // 订单详情
    private var payOrder: PayOrder? = null
    /**
     * Set to the activity itself in setupActivityComponent.
     */
    private var context: Context? = null
    private var userPayInfo: UserPayInfo? = null
    //优惠券信息
    private var couponItems: CouponItems? = null
    /**
     * Sent to submitPayInfo as its decimal string, so 0 is sent as "0".
     */
    private var payMode: Int = 0
    // 是否需要刷新
    private var needRefresh: Boolean = false
    // 支付方式列表适配器
    private var payListAdapter: PayListAdapter? = null
    private var isReady: Boolean = false
    // 倒计时定时器
    var countDownTimer: CountDownTimer? = null
    // 银联工具
    var unionPayUtils: UnionPayUtils? = null
    var dialogItems = mutableListOf<DialogListItem<*>>()
    // 订单编号
    private var orderNo: String = ""
    private var payWay: String = ""
    // 选择的支付方式: 支付宝、微信、快捷、钱包
    private var selectedPayWay : String = ""
    private var remark : String = ""
    private var isFirstLoad : Boolean = true

    /**
     * 绑定支付回调
     */
    private fun bindPayResultCallback(utils: UnionPayUtils?) {
        // The callback is set only when utils is non-null; onDestroy clears it again on the same
        // object.
        utils?.apply {
            setPayResultCallBack(object : UnionPayUtils.PayResultCallBack {
                override fun cancel(payResult: String, payMsg: String) {
                    UiUtils.snackbarText(payMsg)
                    // The cancel is reported to the presenter before leaving; any exception from
                    // dismissing the keyboard is swallowed so the jump to order detail still runs.
                    mPresenter.payCallBack(orderNo, "cancel")
                    // 隐藏支付密码键盘
                    try {
                        if (paymentKeyboard != null) {
                            paymentKeyboard?.dismiss()
                        }
                    } catch (e: Exception) {
                    }
                    // 跳转到订单详情
                    startActivity(Intent(this@PayOrderActivity, OrderDetailActivity::class.java).apply {
                        // orderNoKey is the same extra name this activity reads in initData and
                        // onResume.
                        putExtra(orderNoKey, orderNo)
                    })
                    finish()

                }

                override fun fail(payResult: String, payMsg: String) {
                    // Codes are compared as strings: "605" keeps the screen and keyboard open for
                    // a new password, "606" closes the keyboard and shows a dialog but stays here,
                    // and any other code leaves this screen.
                    when {
                        // 密码错误重新输入
                        DataHelper.isEqual(payResult, "605") -> {
                            if (paymentKeyboard != null) {
                                paymentKeyboard?.setFalsePsw()
                            }
                        }
                        // 余额不足
                        DataHelper.isEqual(payResult, "606") -> {
                            try {
                                if (paymentKeyboard != null) {
                                    paymentKeyboard?.dismiss()
                                }
                                AlertDialog.Builder(this@PayOrderActivity)
                                        .setTitle("提示")
                                        .setMessage("钱包余额不足，请选择其他支付方式")
                                        .setPositiveButton("知道了") { dialog, which ->
                                            dialog.dismiss()
                                        }
                                        .create().show()
                            } catch (e: Exception) {
                            }
                        }
                        else -> {
                            // With the wallet selected, OrderPaySuccessActivity opens with a FAIL
                            // result and payMsg as title, or "支付失败" when payMsg is empty; other
                            // channels go to order detail instead.
                            if (DataHelper.isEqual(selectedPayWay, "WALLETPAY")) {
                                // 支付结果页面
                                Intent(this@PayOrderActivity, OrderPaySuccessActivity::class.java).also {
                                    it.putExtra("order_no", orderNo)
                                    it.putExtra("pay_result", OrderPaySuccessActivity.PayResult.FAIL)
                                    it.putExtra("title_name", if (payMsg.isNullOrEmpty()) "支付失败" else payMsg)
                                    UiUtils.startActivity(it)
                                }
                                finish()
                                // Returning here skips the order-detail jump below, so only one
                                // screen is started.
                                return
                            }
                            // 跳转到订单详情
                            startActivity(Intent(this@PayOrderActivity, OrderDetailActivity::class.java).apply {
                                putExtra(orderNoKey, orderNo)
                            })
                            finish()
                        }
                    }
                }

                // Posting RefreshOrderListEvent lets subscribed order list screens reload, then
                // the presenter is told of the success before moving to PayStatusActivity.
                override fun success(payResult: String, payMsg: String) {
                    // 刷新订单列表界面
                    EventBus.getDefault().post(RefreshOrderListEvent())
                    mPresenter.payCallBack(orderNo, "success")
                    // 跳转到支付结果界面
                    startActivity(Intent(this@PayOrderActivity, PayStatusActivity::class.java).apply {
                        putExtra(orderNoKey, orderNo)
                    })
                    finish()
                    // 关闭支付密码键盘
                    if (paymentKeyboard != null) {
                        paymentKeyboard?.dismiss()
                    }
                }
            })
        }
    }

    /**
     * 提交订单支付
     */
    private fun submitPay(s: String) {
        // The code comes from the adapter's current selection; when it is null or empty the user
        // is prompted and nothing is submitted.
        val payWayCode = payListAdapter?.getPayWayCode()
        if (TextUtils.isEmpty(payWayCode)) {
            ArmsUtils.snackbarText("请选择支付方式")
            return
        }
        // Each press creates a new UnionPayUtils and replaces the previous reference.
        unionPayUtils = UnionPayUtils(this)
        unionPayUtils?.apply {
            // Without a coupon the coupon id is sent as "0"; with one, its id must be non-null or
            // !! throws. s is forwarded unchanged, and the pay button passes an empty string.
            submitPayInfo(orderNo, payWayCode!!, if (couponItems == null) "0" else couponItems?.id!!, payMode.toString(), s)
        }
        // 监听支付结果
        bindPayResultCallback(unionPayUtils)
    }

    /**
     * 格式化订单支付倒计时
     *
     * @param s 剩余秒数
     * @return 格式为"HH:mm:ss"
     */
    fun formatCountdown(s: Int): String? {
        // Each unit is zero-padded to two digits and hours are not wrapped: 3725 gives 1, 2 and 5
        // and yields "01:02:05", while 360000 yields "100:00:00".
        val sb = StringBuffer()
        s.run {
            //小时
            (this / 3600).apply {
                sb.append(if (this < 10) "0$this" else "$this").append(":")
            }
            //分钟
            ((this % 3600)/60).apply {
                sb.append(if (this < 10) "0$this" else "$this").append(":")
            }
            //秒钟
            (this % 60).apply {
                sb.append(if (this < 10) "0$this" else "$this")
            }
        }
        return sb.toString()
    }

    /**
     * 放弃支付确认对话框
     */
    val exitDialog : TwoBtnDialog by lazy {
        // Built on first use: "继续" only closes the dialog, and "确定放弃" closes it and finishes the
        // activity without submitting anything.
        TwoBtnDialog(this@PayOrderActivity).apply {
            color(R.color.colorHomeTabRed)
                .confirmAction("继续") {
                    dismiss()
                }
                .cancelAction("确定放弃") {
                    dismiss()
                    finish()
                }
                .content("确定放弃支付本订单？")
                .title("")
        }
    }
    /**
     * 初始化Dagger2
     *
     * @param appComponent
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module around this view and injects this activity.
        DaggerPayOrderComponent
                .builder()
                .appComponent(appComponent)
                .payOrderModule(PayOrderModule(this))
                .build()
                .injectPayOrderActivity(this)
        context = this
    }

    /**
     * The bank card list and user pay info from the presenter are ignored on this screen.
     */
    override fun showBankCards(bankList: List<BankCardListVo>) {
    }

    override fun showUserPayInfo(userPayInfo: UserPayInfo) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "支付订单"
        return R.layout.activity_pay_order
    }


    override fun initData(savedInstanceState: Bundle?) {
        // 等待布局
        stateLayout.showProgressView()
        // The progress view stays until showPayOrder switches to content; if the order has expired
        // it never switches, because the screen finishes instead.
        orderNo = intent.getStringExtra(orderNoKey).toString()
        mPresenter.loadPayOrderDetail(orderNo)
        // Kills any OrderDetailActivity tracked by the app manager before payment starts.
        BaseApplication.getInstance().appComponent.appManager().killActivity(OrderDetailActivity::class.java)
        btn_pay.setOnClickListener(this)
    }

    override fun getToolbarBg(): Int = -1

    /**
     * 显示订单支付信息
     *
     */
    override fun showPayOrder(orderDetail: PayOrder) {
        // The check uses the order's own nowTime, not the device clock; because the comparison is
        // strict, an endTime equal to nowTime goes on with a zero-length countdown.
        if (orderDetail.endTime < orderDetail.nowTime) {
            ARouter.getInstance().apply {
                build("/app/NewOrderDetailActivity").apply {
                    withString(orderNoKey, orderNo).navigation()
                }
            }
            finish()
        } else {
            stateLayout.showContentView()
            payOrder = orderDetail
            tv_pay_amount.run {
                text = RxDataToolUtils.formatAmount(payOrder!!.mainOrder.paidAmount)
            }
            // CountDownTimer treats the difference as milliseconds, and the tick divides by 1000
            // with truncation, so 89999 ms left shows "00:01:29". onFinish is empty, so reaching
            // zero leaves the screen unchanged.
            val countdown = orderDetail.endTime - orderDetail.nowTime
            // 倒计时
            countDownTimer = object : CountDownTimer(countdown,1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_count.run {
                        text = "支付剩余时间 ${formatCountdown((millisUntilFinished / 1000).toInt())}"
                    }
                }
                override fun onFinish() {
                }
            }
            countDownTimer?.start()

            // 获取支付列表
            val list = orderDetail.payChannelList
            // The adapter receives selectedPayWay at construction time, which is still empty on
            // the first load.
            payListAdapter = PayListAdapter(list, recyclerview,selectedPayWay)
            payListAdapter?.setChooseItemListener(object : PayListAdapter.onChooseItemListener {
                override fun onChoose(payWayListBean: PayWay) {
                    // Display names map to channel codes; any other name leaves selectedPayWay as
                    // it was.
                    when(payWayListBean.name){
                        "支付宝" -> selectedPayWay = "ALIPAY"
                        "微信支付" -> selectedPayWay = "WECHATPAY"
                        "快捷支付" -> selectedPayWay = "UPMPPAY"
                        "我的钱包" -> selectedPayWay = "WALLETPAY"
                        else -> {
                        }
                    }
                }
            })
            // recyclerview!! throws if the synthetic view lookup yields null.
            UiUtils.configRecycleView(recyclerview!!,LinearLayoutManager(this@PayOrderActivity))
            recyclerview?.adapter = payListAdapter
        }
    }

    override fun onClick(view: View?) {
        // Only btn_pay gets this listener in initData, so only that id reaches submitPay.
        when(view?.id) {
            R.id.btn_pay -> {
                submitPay("")
            }
            else -> {

            }
        }
    }

    override fun launchActivity(intent: Intent) {
        // checkNotNull throws NullPointerException on a null intent.
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        // checkNotNull throws NullPointerException on a null message.
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * 显示加载
     */
    override fun showLoading() {
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
    }

    override fun onBackPressed() {
        // Back never finishes directly: it toggles the exit dialog, and only that dialog's give-up
        // button finishes the activity.
        if (!exitDialog.isShowing) {
            exitDialog.show()
        } else {
            exitDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops a late pay result from navigating from a destroyed activity,
        // and cancelling the timer stops onTick from touching views.
        unionPayUtils?.setPayResultCallBack(null)
        unionPayUtils = null
        countDownTimer?.cancel()
        countDownTimer = null
        // Pairs with appToForeground in onResume.
        MssLongLinkServiceUtils.appToBackground(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the order from the intent only when needRefresh is set, then clears the flag so
        // the reload runs once per setting.
        if (needRefresh) {
            // 获取订单编号
            orderNo = intent.getStringExtra(orderNoKey).toString()
            mPresenter.loadPayOrderDetail(orderNo)
            needRefresh = false
        }
        MssLongLinkServiceUtils.appToForeground(this)
    }

    @Subscriber
    fun closeDialog(closeInputEvent: CloseInputEvent) {
        // Dismisses and drops the keyboard when a CloseInputEvent arrives; errors from dismiss are
        // printed and ignored.
        try {
            if (paymentKeyboard !=null) {
                paymentKeyboard!!.dismiss()
                paymentKeyboard = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Intent extra name for the order number; it is read in initData and onResume and passed
         * to the detail and status screens.
         */
        val orderNoKey = "orderNo"
        val orderDetailKey = "order_detail"

        val requestCode = 0x00100
    }

}
