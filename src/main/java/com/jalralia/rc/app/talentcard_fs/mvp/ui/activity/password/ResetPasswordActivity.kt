/*
 * Runs a two-phase pay-password change that reuses one six-digit input widget. In phase one,
 * btn_next sends the old password to checkPayPassword. The presenter's showErrorMessage(oldPsw)
 * callback then switches to phase two: it clears the widget, retitles the screen, hides the forget
 * link and rebinds btn_next to setPayPassword(oldpsw, psw). finishActivity keeps the current phase
 * but clears the input and shows tv_error so the user can retype. onSetPasswordSuccess shows a
 * toast and closes the screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerSetPayPasswordComponent
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.KeyboardDialog
import kotlinx.android.synthetic.main.activity_reset_password.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo

/**
 * 重置支付密码
 */
class ResetPasswordActivity : StatusActivity<SetPayPasswordPresenter>(), SetPayPasswordContract.View {
    private var keyboardDialog: KeyboardDialog? = null
    lateinit var psw: String
    /**
     * Assigned only in showErrorMessage and read only by the listener bound there, so it is set
     * before phase two can submit.
     */
    lateinit var oldpsw: String
    /**
     * Same rule as psw: a value of 6 means psw holds the digits currently shown.
     */
    private var inputLength: Int = 0

    override fun showPasswordError() {
    }

    override fun onSetPasswordSuccess() {
        UiUtils.makeText(this, "修改成功")
        this.finish()
    }

    override fun showBankCards(bankCardListVos: MutableList<BankCardListVo>, psw: String) {

    }

    override fun showVerifyCode(code: VerifyCode?) {

    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun killMyself() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Removes any open SetPayPasswordActivity before the listeners are set up.
        BaseApplication.getInstance().appComponent.appManager().killActivity(SetPayPasswordActivity::class.java)
        password_input.setOnResultListener { count, str ->
            if (count == 6) {
                psw = str
                keyboardDialog?.dismiss()
            }
            inputLength = count
        }
        keyboardDialog = KeyboardDialog(this, password_input).showAnim(SlideBottomEnter()).dismissAnim(SlideBottomExit())
        password_input.bindCheckBox(cb_password)
        btn_next.setOnClickListener {
            if (inputLength == 6) {
                mPresenter.checkPayPassword(psw)
            } else {
                showMessage("请输入6位原密码")
            }
        }
        tv_forget.setOnClickListener {
            // Starts CodeSetPasswordActivity without a "type" extra, so that screen takes its
            // default of 2, then closes this one.
            UiUtils.startActivity(CodeSetPasswordActivity::class.java)
            this.finish()
        }
        tv_contact.setOnClickListener {
            DeviceUtils.openDial(this, "0000-00000000")
        }
    }

    override fun showLoading() {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("重置支付密码")
        return R.layout.activity_reset_password;
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSetPayPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .setPayPasswordModule(SetPayPasswordModule(this))
                .build()
                .injectResetPasswordActivity(this)
    }

    /**
     * The phase switch; its argument is kept as oldpsw for the later setPayPassword call.
     */
    override fun showErrorMessage(oldPsw: String) {
        password_input.clearResult()
        tv_error.setVisibility(View.INVISIBLE)
        // Without this reset, the count of 6 left from the old password would let btn_next submit
        // the old digits, which are still in psw, as the new password.
        inputLength = 0
        tv_title.text = "请输入新支付密码"
        tv_forget.setVisibility(View.GONE)
        oldpsw = oldPsw
        // Replaces the phase-one listener, so checkPayPassword can no longer be triggered from
        // this screen.
        btn_next.setOnClickListener {
            if (inputLength == 6) {
                mPresenter.setPayPassword(oldpsw, psw)
            } else {
                showMessage("请输入6位新密码")
            }
        }
    }

    /**
     * Clears the widget and zeroes inputLength so the next entry starts from scratch, and shows
     * tv_error, which showErrorMessage hides again.
     */
    override fun finishActivity() {
        password_input.clearResult()
        inputLength = 0
        tv_error.setVisibility(View.VISIBLE)
    }

}
