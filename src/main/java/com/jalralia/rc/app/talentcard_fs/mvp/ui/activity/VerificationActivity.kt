/*
 * Confirms the user's phone number with a six-digit code before a policy is uploaded, then moves
 * on to the main screen. initData reads the policy extras from the launching intent and wires two
 * click handlers. Tapping the code label asks the presenter to send a code and starts a one-second
 * ticker that counts the label down. The next button checks that a code object has arrived and
 * that six digits were typed before passing both to the presenter. The presenter answers through
 * showVerifyCode, onVerifySuccess or onVerifyFailure, and on success isModify picks which upload
 * request is made.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerVerificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationPresenter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_verification.*

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/VerificationActivity")
class VerificationActivity : StatusActivity<VerificationPresenter>(),
    VerificationContract.View {
    /**
     * Used as the screen title; filled from the "policyTitle" extra in initData.
     */
    var policyTitle = ""
    var policyType = ""
    /**
     * Chooses the request made after a successful check: true re-submits the existing policyId,
     * false uploads a new policy of policyType.
     */
    var isModify = false
    private var context: Context? = null
    var policyId = ""
    /**
     * Seconds left on the label; each tick lowers it by one, and it is set back to
     * defaultCountdown when it reaches zero.
     */
    var countdown = 60
    /**
     * Set only by showVerifyCode, so it stays null until the presenter reports a sent code, and
     * onNextClick will not verify while it is null.
     */
    var verifyCode: VerifyCode? = null
    /**
     * Start value kept by startCountdown so resetCountdown can restore it.
     */
    private var initialCountdown = 0
    var defaultCountdown = 60
    /**
     * Captured in onSubscribe so resetCountdown can stop a running ticker early.
     */
    private var timerDisposable: Disposable? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVerificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .verificationModule(VerificationModule(this))
            .build()
            .injectVerificationActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_verification //设置用哪个布局文件
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Appending "" turns a missing extra into the text "null" instead of a Kotlin null, so
        // these String fields never hold null.
        policyTitle = intent.getStringExtra("policyTitle") + ""
        title = policyTitle
        policyType = intent.getStringExtra("policyType") + ""
        policyId = intent.getStringExtra("policyId") + ""
        isModify = intent.getBooleanExtra("isModify", false)
        initView()
        initEvent()
    }

    private fun initView() {
        context = this
        // The stored user name is shown as the phone number; the same value is the number the code
        // is sent to and checked against.
        tv_content_phone_num
            .setText(PreferenceUtils.getUserName())
    }

    private fun initEvent() {
        tv_verify_code
            .setOnClickListener { onVerifyCodeClick() }
        RxDataToolUtils.setViewClickListener(btn_next, {
            onNextClick()
        })
    }

    private fun onVerifyCodeClick() {
        val phone = PreferenceUtils.getUserName()
        // Every tap starts from 60 seconds, whatever defaultCountdown holds.
        startCountdown(60, phone)
    }

    private fun onNextClick() {
        val telephone = PreferenceUtils.getUserName()
        if (verifyCode == null) {
            showMessage("请获取验证码")
            return
        }
        val code = et_verify_code
            .text.toString()
        // Only the length is checked here; whether the digits match is decided by the presenter,
        // which answers with onVerifySuccess or onVerifyFailure.
        if (code.length != 6) {
            showMessage("请输入6位验证码")
            return
        }
        // Sends the code object received earlier, the typed digits and the phone number together.
        mPresenter.verifyCode(verifyCode!!, code, telephone)
    }

    override fun showVerifyCode(verifyCode: VerifyCode) {
        this.verifyCode = verifyCode
    }

    override fun onVerifySuccess() {
        if (isModify) {
            mPresenter.requestApplyPolicyUpload(policyId)
        } else {
            mPresenter.requestUploadPolicy(policyType)
        }
    }

    override fun onVerifyFailure() {
        showMessage("验证码错误")
    }

    /**
     * Stores the start value both as the live counter and as the value resetCountdown returns to,
     * then sends the code and starts ticking.
     */
    fun startCountdown(countdown: Int, phone: String) {
        initialCountdown = countdown
        this.countdown = countdown
        requestCodeAndCountdown(phone)
    }

    fun requestCodeAndCountdown(telephone: String) {
        // The label is disabled first so further taps do not request another code while the timer
        // runs.
        setVerifyButtonEnabled(false)
        mPresenter.sendVerifyCode(telephone, "23")
        // Emits once a second, at most 60 times, and the lifecycle binding ends the stream with
        // the activity. Values are handled on the main thread because they change views. Starting
        // from 60, the first tick shows "59秒", and the 60th tick brings the counter to 0, restores
        // the label text, re-enables it and sets the counter to defaultCountdown (60).
        Observable.interval(1, TimeUnit.SECONDS)
            .take(60)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    timerDisposable = disposable
                }
                fun tick(l: Long) {
                    countdown--
                    if (countdown == 0) {
                        tv_verify_code.setText("发送验证码")
                        setVerifyButtonEnabled(true)
                        countdown = defaultCountdown
                    } else {
                        tv_verify_code.setText(countdown.toString() + "秒")
                    }
                    Logger.e(countdown.toString() + "", "")
                }

                override fun onNext(o: Long) {
                    tick(o)
                }

                // Errors and completion are ignored, so the label becomes tappable again only
                // through the zero branch in tick or through resetCountdown.
                override fun onError(throwable: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun setVerifyButtonEnabled(enabled: Boolean) {
        tv_verify_code.isEnabled = enabled
    }

    /**
     * Stops a running ticker, restores the start value and makes the label tappable again.
     */
    fun resetCountdown() {
        countdown = initialCountdown
        timerDisposable?.dispose()
        tv_verify_code.setText("""

    获取验证码
    """.trimIndent())
        tv_verify_code.isEnabled = true
        tv_verify_code.isClickable = true
    }

    /**
     * Shows the server's message from the response, then opens the main screen through the router.
     */
    override fun showResult(baseJson: BaseJson<*>) {
        NetUtils.sendAppMessageFive()
        Toast.makeText(this, baseJson.msg, Toast.LENGTH_SHORT).show()
        ARouter.getInstance()
            .build("/app/MainActivity")
            .navigation()
    }

    /**
     * Loading callbacks do nothing on this screen.
     */
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
