/*
 * Lets the user pay an order with one of their saved bank cards. initData asks the presenter for
 * the order detail and the card list at the same time, and the presenter answers through the View
 * callbacks. showPayOrder either leaves for the order detail screen when the order has expired, or
 * shows the amount and starts a countdown. showBankCards fills the list, and the pay button sends
 * the chosen card to checkBankCard, which leads to showBankSelected and the verify-code screen.
 * Event-bus subscribers reload the cards after a BankCardEvent and close the keyboard dialog on
 * CloseInputEvent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.UserPayInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CloseInputEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayOrderPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.OrderDetailActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.PayBankCardAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker.PaymentKeyboardDialogFragment
import kotlinx.android.synthetic.main.activity_pay_card.*
import me.jessyan.armscomponent.commonres.model.entity.PayOrder
import me.jessyan.armscomponent.commonres.model.event.BankCardEvent
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.Subscriber

@Route(path = "/app/PayCardActivity")
class PayCardActivity : StatusActivity<PayOrderPresenter>(), PayOrderContract.View, View.OnClickListener {
    private var keyboardDialog: PaymentKeyboardDialogFragment? = null
    private var payOrder: PayOrder? = null
    private var context: Context? = null
    private var userPayInfo: UserPayInfo? = null
    private var couponItems: CouponItems? = null
    private var payState = 0
    private var needRefresh = false
    private var bankCardAdapter: PayBankCardAdapter? = null

    private var autoRefresh = true

    private var waitingResult = false

    var countDownTimer: CountDownTimer? = null
    var selectedBankCard: BankCardListVo? = null
    var unionPayUtils: UnionPayUtils? = null

    var dialogItems: MutableList<DialogListItem<*>> = ArrayList()

    private var orderNo: String = ""


    private var pendingBankId: String = ""
    private var paymentMethod: String = "WECHATPAY"
    private var inputCode: String = ""

    var bankCardList: MutableList<BankCardListVo> = ArrayList()

    override fun initData(savedInstanceState: Bundle?) {
        stateLayout.showProgressView()
        // If the extra is missing, toString on the null result gives the text "null", and that
        // text is then used as the order number.
        orderNo = intent.getStringExtra(ORDER_NO_KEY).toString()
        mPresenter.loadPayOrderDetail(orderNo)
        //获得银行卡
        mPresenter.getPayCardList(orderNo, this)
        // Closes any OrderDetailActivity tracked by the app manager, so only this payment screen
        // stays open for the order.
        BaseApplication.getInstance().appComponent.appManager().killActivity(OrderDetailActivity::class.java)

        // initView also binds btn_pay through RxDataToolUtils, and both paths call
        // payWithSelectedCard.
        btn_pay.setOnClickListener(this)
        initView()
    }

    override fun getToolbarBg(): Int {
        return -1
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("支付订单")
        return R.layout.activity_pay_card
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPayOrderComponent
            .newBuilder()
            .appComponent(appComponent)
            .payOrderModule(PayOrderModule(this))
            .build()
            .injectPayCardActivity(this)
        // The context field is filled only after injection, so it is null before
        // setupActivityComponent runs.
        context = this

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                payWithSelectedCard()
            }
        }
    }

    private fun payWithSelectedCard() {
        // Reads the selection from the adapter itself, not from the selectedBankCard field set by
        // the choose listener.
        var card = bankCardAdapter?.getSelectedItem()
        if (card != null) {
            // When the presenter accepts the card, it calls back showBankSelected with the bank
            // id.
            mPresenter.checkBankCard(card.id, this)
        } else {
            ArmsUtils.snackbarText("请选择您的银行卡")
        }
    }

    private fun initView() {
        RxDataToolUtils.setOnViewClick(btn_pay) { payWithSelectedCard() }

        RxDataToolUtils.setOnViewClick(tv_add_card) {
            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
        }
    }

    override fun showPayOrder(orderDetail: PayOrder) {
        // Both times come from the server response, so the device clock plays no part in deciding
        // that the order has expired.
        if (orderDetail.endTime < orderDetail.nowTime) {
            ARouter.getInstance().build("/app/NewOrderDetailActivity").withString("orderNo", orderNo).navigation()
            finish()
        } else {
            stateLayout.showContentView()
            this.payOrder = orderDetail
            tv_pay_amount.text = RxDataToolUtils.formatAmount(payOrder!!.mainOrder.paidAmount)

            // Example: endTime minus nowTime of 90500 ms gives a first tick of 90 s, which shows
            // as "00:01:30" and then counts down once a second.
            val time: Long = orderDetail.endTime - orderDetail.nowTime
            countDownTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_count.text = "支付剩余时间 " + formatCountdown((millisUntilFinished / 1000).toInt())
                }

                // Nothing happens at zero, so the text stays at the last tick.
                override fun onFinish() {}
            }
            countDownTimer?.start()
        }

    }



    override fun clearBankCards() {
        super.clearBankCards()
    }

    @Subscriber
    fun refreshBank(bankCardEvent: BankCardEvent) {
        // Reloads the cards for the current order, and the result comes back through
        // showBankCards.
        mPresenter.getPayCardList(orderNo, this@PayCardActivity)
    }

    // Formats a number of seconds as HH:mm:ss
    fun formatCountdown(remainTime: Int): String? {
        val sb = StringBuffer()
        val hh = if (remainTime / 3600 < 10) "0" + remainTime / 3600 + ":" else (remainTime / 3600).toString() + ":"
        sb.append(hh)
        val mm = if (remainTime % 3600 / 60 < 10) "0" + remainTime % 3600 / 60 + ":" else (remainTime % 3600 / 60).toString() + ":"
        sb.append(mm)
        val ss = if (remainTime % 3600 % 60 < 10) "0" + remainTime % 3600 % 60 else (remainTime % 3600 % 60).toString() + ""
        sb.append(ss)
        return sb.toString()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {
        // Throws at once if the message is null instead of passing it on to the snackbar.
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

    override fun onDestroy() {
        super.onDestroy()
        if (unionPayUtils != null) {
            // Clears the pay result callback so the utility no longer calls back into a destroyed
            // activity.
            unionPayUtils?.setPayResultCallBack(null)
        }
        unionPayUtils = null
        if (countDownTimer != null) {
            // Cancelling the timer stops onTick from writing to tv_count after the views are gone.
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        MssLongLinkServiceUtils.appToBackground(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the order detail only when needRefresh is set, then clears the flag so the next
        // resume does not reload again.
        if (needRefresh) {
            orderNo = intent.getStringExtra(ORDER_NO_KEY).toString()
            mPresenter.loadPayOrderDetail(orderNo)
            needRefresh = false
        }
        MssLongLinkServiceUtils.appToForeground(this)
    }

    override fun onBackPressed() {
        // Back never finishes the activity directly: it opens the exit dialog, or closes it if it
        // is already open.
        if (!exitDialog.isShowing) {
            exitDialog.show()
        } else {
            exitDialog.dismiss()
        }

    }

    companion object {
        val ORDER_NO_KEY: String = "orderNo"
        val ORDER_DETAIL_TAG = "order_detail"
        /**
         * Hex 0x0100 is decimal 256.
         */
        val REQUEST_CODE = 0x0100
    }

    /**
     * Built the first time back is pressed. "继续" only closes the dialog, while "确定放弃" closes it
     * and finishes the activity.
     */
    val exitDialog: TwoBtnDialog by lazy {
        TwoBtnDialog(this).apply {
            color(R.color.colorHomeTabRed).confirmAction("继续"){

                dismiss() }
                .cancelAction("确定放弃"){

                    dismiss()
                    finish()
                }
                .content("确定放弃支付本订单？").title("")

        }
    }

    @Subscriber
    fun closeDialog(closeInputEvent: CloseInputEvent): Unit {
        // Any exception from dismiss is printed and swallowed. The reference is then cleared, so a
        // later event does nothing.
        try {
            keyboardDialog?.dismiss()
            keyboardDialog = null

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showUserPayInfo(userPayInfo: UserPayInfo) {
        // The user pay info is ignored on this screen.
        return
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {
        stateLayout.showContentView()
        // The list is copied into bankCardList, but the adapter is built from the bankList
        // parameter.
        bankCardList.clear()
        bankCardList.addAll(bankList)
        UiUtils.configRecycleView(recyclerview, LinearLayoutManager(this))
        // Each call makes a new adapter, so a reload after BankCardEvent drops the previous
        // selection.
        bankCardAdapter = PayBankCardAdapter(bankList, recyclerview)

        bankCardAdapter?.setChooseItemListener(object : PayBankCardAdapter.onChooseItemListener {
            override fun onChoose(vo: BankCardListVo) {
                // Tracks the user's choice in selectedBankCard. Payment, however, uses the
                // adapter's own selected item.
                selectedBankCard = vo
            }

        })

        recyclerview?.adapter = bankCardAdapter
    }

    override fun showBankSelected(bankId: String) {
        // Opens the verify-code screen with the order number and the checked bank id, and this
        // activity stays on the back stack.
        ARouter.getInstance().build("/app/PayVerifyCodeActivity").withString("orderNo", orderNo).withString("bankId", bankId).navigation()
    }
}
