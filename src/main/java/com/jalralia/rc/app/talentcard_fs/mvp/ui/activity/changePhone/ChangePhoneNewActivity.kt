/*
 * Runs the screen where a user enters a new phone number, requests an SMS code and submits it to
 * rebind the account. Click and text handlers set up in initData check the input, then call the
 * presenter's checkUsernameExists, requestVerifyCode and submitPhoneCode. The contract View
 * callbacks below write the shared fields isPhoneBound and verifyCode, and the handlers read those
 * fields before acting. While the 60-second countdown in countdown and countdownTotal runs, the
 * code button stays disabled. onFailure ends the flow by clearing preferences and posting a
 * LogOutEvent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerChangePhoneOldComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.LogOutEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ChangePhoneTipsDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_change_phone_new.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus

/**
 * Uses ChangePhoneOldPresenter and ChangePhoneOldContract.View; mPresenter comes from the
 * injection in setupActivityComponent.
 */
class ChangePhoneNewActivity : StatusActivity<ChangePhoneOldPresenter>(), ChangePhoneOldContract.View {

    /**
     * Created on first access, so the tips dialog is built only when it is first shown and is tied
     * to this activity.
     */
    val tipsDialog: ChangePhoneTipsDialog by lazy { ChangePhoneTipsDialog(this) }

    /**
     * Sets the title text and returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("修改绑定手机")
        return R.layout.activity_change_phone_new
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // Checks run in order: the length must be exactly 11, then the number must not be flagged
        // by isPhoneBound. Only then is a code requested, so a 10-character entry shows a message
        // and sends nothing.
        tv_verify_code.setOnClickListener {
            if (et_new_phone.text.length != 11) {
                showMessage("请输入11位手机号码")
            } else if(isPhoneBound){
                showMessage("该手机号已被绑定，请更换")
            } else {
                requestVerifyCode(et_new_phone.text.toString())
            }
        }

        // Only texts of exactly 11 characters reach the presenter. If the user edits the number to
        // 12 characters, nothing is emitted and isPhoneBound keeps its last value.
        RxTextView.textChanges(et_new_phone)
            .filter { t -> t.length == 11 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mPresenter.checkUsernameExists(it.toString())
            }
        // Checks are made in order: phone length, whether a code record has arrived, then the
        // 6-character SMS code. The first check that fails shows its message and stops the submit.
        RxDataToolUtils.throttledClick(btn_bind) {
            val phone = et_new_phone.text.toString()
            val smsCode = et_verify_code.text.toString()
            if (phone.length != 11) {
                showMessage("请输入11位手机号码")
                return@throttledClick
            } else if (verifyCode == null) {
                showMessage("请获取验证码")
                return@throttledClick
            } else if (smsCode.length != 6) {
                showMessage("请输入6位验证码")
                return@throttledClick
            }
            // The null check above guarantees verifyCode here, but codeId is asserted with !!, so
            // a record without a codeId throws here.
            mPresenter.submitPhoneCode(verifyCode!!.codeId!!, smsCode, phone)
        }

        tv_bind_disable.setOnClickListener {
            showSingleButtonDialog(this, "无法绑定索引", "无法绑定无法绑定无法绑定", "确定", OnBtnClickL { })
        }
        tv_serve.setOnClickListener {
            // Three listeners are passed in order, and the second one opens the dialer with the
            // number shown in the content.
            showTwoButtonDialog(this, "提示", "客服热线：0000-00000000", "取消", "呼叫",
                OnBtnClickL { }, OnBtnClickL {
                    DeviceUtils.openDial(this@ChangePhoneNewActivity, "0000-00000000")
                }, OnBtnClickL { })
        }
        RxDataToolUtils.throttledClick(tv_bind_disable) {
        tipsDialog.show()
        }

    }

    /**
     * Stays null until showVerifyCode stores a record; while it is null, the bind button refuses
     * to submit.
     */
    var verifyCode: VerifyCode? = null
    /**
     * Disables the button and hides the old error before the request, then starts the countdown
     * that re-enables the button.
     */
    fun requestVerifyCode(telephone: String) {
        setVerifyButtonEnabled(false)
        tv_verify_error.visibility = View.GONE
        mPresenter.requestVerifyCode(telephone, "22")
        // Ticks once a second for at most 60 ticks and is bound to the activity lifecycle.
        // take(60) matches the starting countdown of 60, so the last tick is the one that hits
        // zero.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(60)
            .compose<Long>(RxLifecycleUtils.bindToLifecycle(this@ChangePhoneNewActivity))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Long) {
                    // Trace: countdown starts at 60, so the first tick shows "59秒" and the
                    // sixtieth reaches 0. At zero the label is restored, the button is re-enabled
                    // and countdown is reset to countdownTotal for the next request.
                    countdown--
                    if (countdown == 0) {
                        tv_verify_code.text = "发送验证码"
                        setVerifyButtonEnabled(true)
                        countdown = countdownTotal
                    } else {
                        tv_verify_code.text = countdown.toString() + "秒\n" + "发送验证码"
                    }
                    Logger.e(countdown.toString(), "")
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * The disabled and enabled states differ only by text color besides isEnabled.
     */
    fun setVerifyButtonEnabled(enabled: Boolean) {
        tv_verify_code.isEnabled = enabled
        if (!enabled) {
            tv_verify_code.setTextColor(ContextCompat.getColor(this, R.color.color_identification_title))
        } else {
            tv_verify_code.setTextColor(ContextCompat.getColor(this, R.color.color_identification_text))
        }
    }

    /**
     * Builds the Dagger component with a module holding this view and injects this activity, which
     * supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChangePhoneOldComponent
            .builder()
            .appComponent(appComponent)
            .changePhoneOldModule(ChangePhoneOldModule(this))
            .build()
            .injectChangePhoneNewActivity(this)
    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * Shows the inline error view and a snackbar for a wrong code; requestVerifyCode hides the
     * inline view again.
     */
    override fun showCountdown() {
        tv_verify_error.visibility = View.VISIBLE
        showMessage("验证码错误")
    }

    /**
     * Marks the entered number as already bound and reveals tv_isExist with a shake animation, so
     * the code button then refuses this number.
     */
    override fun onPhoneChanged() {
        isPhoneBound = true
        tv_isExist.visibility = View.VISIBLE

        var shake = AnimationUtils.loadAnimation(this, R.anim.shake)//加载动画资源文件
        tv_isExist.startAnimation(shake)
    }

    /**
     * Clears the bound flag and hides the warning, which lets the code button proceed again.
     */
    override fun showPhoneError() {
        isPhoneBound = false
        tv_isExist.visibility = View.GONE
    }

    override fun showVerifyCode(t: VerifyCode) {
        verifyCode = t
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Its only button clears all stored
     * preferences, starts MainActivity and posts LogOutEvent, matching the message asking the user
     * to log in again.
     */
    override fun onFailure() {
        NormalDialog(this)
            .style(1)
            .setCanceledOnTouchOutsides(false)
            .titleTextColor(Color.parseColor("#333333"))
            .title("温馨提示")
            .contentTextColor(Color.parseColor("#333333"))
            .content("修改手机号码成功，请使用新手机号码重新登录")
            .contentGravity(1)
            .btnNum(1)
            .btnText("确定")
            .btnTextColor(Color.parseColor("#33B0F5"))
            .setOnBtnClickL(OnBtnClickL {
                PreferenceUtils.clearAll()
                UiUtils.startActivity(MainActivity::class.java)
                EventBus.getDefault().post(LogOutEvent())
            })
            .show()
    }

    /**
     * Written by onPhoneChanged and showPhoneError, and read by the code-button handler.
     */
    var isPhoneBound: Boolean = false
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {

    }

    override fun killMyself() {
        finish()
    }
    /**
     * Remaining seconds of the current countdown; countdownTotal is the value it is reset to when
     * it reaches zero.
     */
    var countdown = 60
    var countdownTotal = 60


    /**
     * Builds a one-button dialog that touching outside can dismiss, and spreads the listeners
     * straight into setOnBtnClickL.
     */
    private fun showSingleButtonDialog(context: Context, title: String, content: String, sure: String, vararg OnBtnClickL: OnBtnClickL) {
        NormalDialog(context)
            .style(1)
            .setCanceledOnTouchOutsides(true)
            .titleTextColor(Color.parseColor("#333333"))
            .title(title)
            .contentTextColor(Color.parseColor("#333333"))
            .content(content)
            .contentGravity(1)
            .btnNum(1)
            .btnText(sure)
            .btnTextColor(Color.parseColor("#33B0F5"))
            .setOnBtnClickL(*OnBtnClickL)
            .show()
    }



    /**
     * Builds a two-button dialog whose first button, labelled sure, is grey (#666666) and whose
     * second, labelled cancel, is blue (#33B0F5).
     */
    private fun showTwoButtonDialog(context: Context, title: String, content: String, sure: String, cancel: String, vararg OnBtnClickL: OnBtnClickL) {
        NormalDialog(context)
            .style(1)
            .setCanceledOnTouchOutsides(true)
            .titleTextColor(Color.parseColor("#333333"))
            .title(title)
            .contentTextColor(Color.parseColor("#333333"))
            .content(content)
            .contentGravity(1)
            .btnNum(2)
            .btnText(sure, cancel)
            .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#33B0F5"))
            .setOnBtnClickL(*OnBtnClickL)
            .show()
    }
}
