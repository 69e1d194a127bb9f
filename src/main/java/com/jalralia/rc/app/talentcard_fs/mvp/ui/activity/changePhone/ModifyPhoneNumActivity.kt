/*
 * Verifies the account's current phone number with an SMS code before moving on to
 * ChangePhoneNewActivity. initData wires the screen in a set order. The send label asks
 * ChangePhoneOldPresenter for a code and starts an on-screen countdown. The presenter hands the
 * issued VerifyCode back through showVerifyCode, and the next button submits only once that object
 * exists and six characters are typed. Results come back through the contract callbacks:
 * hideLoading2 opens the new-number screen and closes this one, while showCountdown reveals the
 * wrong-code label. The password link switches to ModifyPhonePswActivity, and the hotline link
 * offers to dial customer service.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerChangePhoneOldComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_modify_phone_num.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class ModifyPhoneNumActivity : StatusActivity<ChangePhoneOldPresenter>(), ChangePhoneOldContract.View {

    /**
     * Holds the VerifyCode delivered by showVerifyCode. It stays null until a code has been
     * requested and returned, and btn_next refuses to submit while it is null.
     */
    var verifyCode: VerifyCode? = null

    /**
     * Read from PreferenceUtils in initView and used only to pick the next button's background.
     */
    var city = ""
    private var context: Context? = null
    private var countdownSubscription: Disposable? = null
    /**
     * Seconds still shown on the send label. startCountdown seeds it, each tick decrements it, and
     * on reaching zero it is reset to defaultCountdown.
     */
    var remainingSeconds = 60
    var defaultCountdown = 60
    /**
     * Last total passed to startCountdown; resetCountdown copies it back into remainingSeconds.
     */
    private var countdownTotal = 0

    override fun initView(savedInstanceState: Bundle?): Int {
        this.setTitle("更换手机号码")
        return R.layout.activity_modify_phone_num

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChangePhoneOldComponent.builder()
            .appComponent(appComponent)
            .changePhoneOldModule(ChangePhoneOldModule(this))
            .build()
            .injectModifyPhoneNumActivity(this)
    }

    /**
     * The private initView must run before initEvent because it assigns context, which the hotline
     * click handler dereferences with !!.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initEvent()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Success path of code validation: starts ChangePhoneNewActivity and finishes this screen.
     */
    override fun hideLoading2() {
        ArmsUtils.startActivity(ChangePhoneNewActivity::class.java)
        finish()
    }

    /**
     * Reports a rejected code by making tv_verify_error visible and showing a snackbar that says
     * the code is wrong.
     */
    override fun showCountdown() {
        findViewById<TextView>(R.id.tv_verify_error).visibility = View.VISIBLE
        showMessage("验证码错误")
    }

    override fun showVerifyCode(t: VerifyCode) {
        verifyCode = t
    }

    /**
     * Shows the stored user name as the current number; the same value is later sent as the phone
     * number for the code request and validation.
     */
    private fun initView() {
        city = PreferenceUtils.getCity()
        btn_next.setBackgroundResource(ViewUtils.getButtonBackground(city))
        context = this
        tv_serve.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        tv_content_phone_num.text = PreferenceUtils.getUserName()

    }
    private fun initEvent() {
        // The three listeners are handed to the dialog positionally as cancel, call, dismiss; only
        // the call listener does anything, opening the dialer.
        tv_serve.setOnClickListener { v: View ->
            showTwoButtonDialog(
                context!!,
                "提示",
                "客服热线：0000-00000000",
                "取消",
                "呼叫",
                OnBtnClickL {  this.onDialogCancel()  },
                OnBtnClickL {   dialCustomerService() },
                OnBtnClickL {   onDialogDismiss() }
            )
        }
        // Every tap restarts with 60 seconds and requests a code for the stored user name.
        tv_verify_code.setOnClickListener { v: View ->
            var phoneNum = PreferenceUtils.getUserName()
            startCountdown(60, phoneNum)

        }
        RxDataToolUtils.throttledClick(btn_next) { aVoid ->
            val phoneNum = PreferenceUtils.getUserName()
            // A missing VerifyCode is reported before the typed code's length is checked, so a
            // user who never requested a code is asked to request one first.
            if (verifyCode == null) {
                showMessage("请获取验证码")
                return@throttledClick
            }

            val code = findViewById<EditText>(R.id.et_verify_code).text.toString()
            // Only the length is checked here, e.g. "12345" is rejected locally while "123456"
            // goes to the presenter together with the stored VerifyCode and phone number.
            if (code.length != 6) {
                showMessage("请输入6位验证码")
                return@throttledClick
            }
            mPresenter.validateVerifyCode(verifyCode!!, code, phoneNum)

        }
        // Switches to payment-password verification; this screen is finished once the other one is
        // started.
        RxDataToolUtils.throttledClick(tv_psw)
        { o ->

            ArmsUtils.startActivity(ModifyPhonePswActivity::class.java)
            finish()

        }
    }
    private fun dialCustomerService() {
        DeviceUtils.openDial(this, "0000-00000000")
    }
    private fun onDialogCancel() {
    }
    private fun onDialogDismiss() {
    }

    /**
     * Builds a two-button NormalDialog with fixed colours, grey left and blue right; the vararg
     * listeners are spread into setOnBtnClickL in the order received.
     */
    private fun showTwoButtonDialog(
        context: Context, title: String, message: String, left: String, right: String,
        vararg listeners: OnBtnClickL
    ) {
        val dialog = NormalDialog(context)
        dialog.style(1)
            .setCanceledOnTouchOutsides(true)
            .titleTextColor(Color.parseColor("#333333"))
            .title(title).contentTextColor(Color.parseColor("#333333"))
            .content(message)
            .contentGravity(1)
            .btnNum(2)
            .btnText(left, right).btnTextColor(
                Color.parseColor("#666666"),
                Color.parseColor("#33B0F5")
            )
            .setOnBtnClickL(*listeners)
        dialog.show()
    }

    /**
     * Records the total for resetCountdown and seeds remainingSeconds, then requests the code and
     * starts the ticker.
     */
    fun startCountdown(countdown: Int, phone: String) {
        countdownTotal = countdown
        remainingSeconds=countdown
        startCountdownAndRequestCode(phone)
    }
    fun startCountdownAndRequestCode(
                                             telephone: String) {
        // The send label is disabled first so it cannot be tapped again while the countdown runs,
        // and any earlier wrong-code label is hidden.
        setSendButtonEnabled(false)
        findViewById<TextView>(R.id.tv_verify_error).visibility = View.GONE
        mPresenter.requestVerifyCode(telephone, "21")
        val countdownInterval=1
        val countdownDuration=60
        // Emits once per second, stops after 60 emissions and is tied to the activity lifecycle.
        // Ticks are observed on the main thread because onNext updates views. The tick count comes
        // from countdownDuration, not from the value passed to startCountdown.
        Observable.interval(countdownInterval.toLong(), TimeUnit.SECONDS)
            .take(countdownDuration.toLong())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<Any>{
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(aLong: Any) {
                    remainingSeconds = remainingSeconds - 1
                    // Worked example: starting at 60, the first tick shows "59秒" above "发送验证码".
                    // The 60th tick brings the value to 0, restores the plain label, re-enables it
                    // and resets the counter to 60 for the next request.
                    if(remainingSeconds==0){
                        findViewById<TextView>(R.id.tv_verify_code).setText("发送验证码")
                        setSendButtonEnabled(true)
                        remainingSeconds=defaultCountdown
                    }else {
                        findViewById<TextView>(R.id.tv_verify_code).setText(remainingSeconds.toString() + "秒\n发送验证码")
                    }
                    Logger.e(remainingSeconds.toString(),"")


                }
                override fun onError(e: Throwable) {
                }
            })




    }
    /**
     * Restores the total from the last startCountdown and puts the send label back to its idle
     * text, enabled and clickable.
     */
    fun resetCountdown() {
        remainingSeconds = countdownTotal
        countdownSubscription!!.dispose()
        findViewById<TextView>(R.id.tv_verify_code).setText("\n获取验证码")
        findViewById<TextView>(R.id.tv_verify_code).isEnabled=true
        findViewById<TextView>(R.id.tv_verify_code).isClickable=true
    }
    /**
     * Besides toggling isEnabled, swaps the text colour: color_identification_title while disabled
     * and color_identification_text while enabled, so the disabled state is visible.
     */
    fun setSendButtonEnabled(enabled: Boolean) {

        findViewById<TextView>(R.id.tv_verify_code).isEnabled=enabled
        if(!enabled){
            findViewById<TextView>(R.id.tv_verify_code).setTextColor(ContextCompat.getColor(this, R.color.color_identification_title))
        }else{
            findViewById<TextView>(R.id.tv_verify_code).setTextColor(ContextCompat.getColor(this, R.color.color_identification_text))
        }
    }
}
