/*
 * Runs the pay-password setup screen, which collects an SMS verification code and a six-digit new
 * pay password. It then either submits them straight to the presenter or first loads the user's
 * bank cards and forwards everything to BankCardListActivity. Presenter callbacks and widget
 * listeners share state through fields: showVerifyCode stores verifyCode, the password widget's
 * listener stores psw and inputLength, and the finish click stores inputCode. The user must
 * request a code before finishing, because a null verifyCode blocks both the finish click and
 * showBankCards.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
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
import kotlinx.android.synthetic.main.activity_verify_password.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import org.simple.eventbus.EventBus

/**
 * 已有支付密码的修改支付密码及未有支付密码设置支付密码界面
 */
class CodeSetPasswordActivity : StatusActivity<SetPayPasswordPresenter>(), SetPayPasswordContract.View {

    /**
     * Captured on the finish click and read later by showBankCards, which forwards it as the
     * "code" extra.
     */
    var inputCode: String = ""
    /**
     * Stays null until the presenter delivers a code, so null here means no code has been
     * requested yet.
     */
    var verifyCode: VerifyCode? = null

    private var keyboardDialog: KeyboardDialog? = null

    /**
     * psw is read only when this is 6, and the listener assigns psw just as the count reaches 6,
     * so the lateinit psw is set before any read.
     */
    private var inputLength: Int = 0
    lateinit var psw: String
    companion object {
        /**
         * Compared against the "type" intent extra, whose default is 2, so a launch without the
         * extra counts as a first-time setup.
         */
        val typeSet = 2//首次设置
        val typeReset = 1//重置支付密码
    }

    override fun showPasswordError() {

    }

    /**
     * Posts UpdateInfoEvent(false) to the default EventBus before the toast, then closes the
     * screen.
     */
    override fun onSetPasswordSuccess() {
        EventBus.getDefault().post(UpdateInfoEvent(false))
        UiUtils.makeText(this, "设置成功")
        this.finish()
    }

    /**
     * Reached after loadBankCards(psw); the card list is serialized to JSON so it fits in a string
     * extra, alongside the password, the typed code and the code's id.
     */
    override fun showBankCards(bankCardListVos: MutableList<BankCardListVo>, psw: String) {
        if (verifyCode != null) {
            val intent = Intent(this, BankCardListActivity::class.java)
            intent.putExtra("data", FastJsonUtils.toJsonString(bankCardListVos))
            intent.putExtra("psw", psw)
            intent.putExtra("code", inputCode)
            intent.putExtra("codeId", verifyCode!!.codeId)
            UiUtils.startActivity(intent)
        } else {
            showMessage("请获取验证码")
        }

    }

    override fun showVerifyCode(code: VerifyCode?) {
        // Calls start on the get-code button as soon as a code response arrives, whatever its
        // content.
        btn_change_getVerifyCode.start()
        this.verifyCode = code
        // Only in test mode is the returned code written into the input field, so testers need no
        // SMS.
        if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
            et_verify_code.setText(verifyCode?.code?.toString())
        }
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

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Removes any open SetPayPasswordActivity through the app manager before this screen sets
        // itself up.
        BaseApplication.getInstance().appComponent.appManager().killActivity(SetPayPasswordActivity::class.java)
        val type = intent.getIntExtra("type", 2)
        tv_phone.text = "验证码将发送到手机${RxDataToolUtils.formatPhone(PreferenceUtils.getUsername2())}"
        btn_change_getVerifyCode.setOnClickListener {
            mPresenter.requestVerifyCode(PreferenceUtils.getUsername2(), "2")
        }
        password_input_verify.setOnResultListener { count, str ->
            if (count == 6) {
                psw = str
                keyboardDialog?.dismiss()
            }
            inputLength = count
        }
        keyboardDialog = KeyboardDialog(this, password_input_verify).showAnim(SlideBottomEnter()).dismissAnim(SlideBottomExit())
        password_input_verify.bindCheckBox(cb_password_verify)
        btn_finish.setOnClickListener {
            if (verifyCode == null) {
                showMessage("请获取验证码")
                return@setOnClickListener
            }
            inputCode = et_verify_code.text.toString()
            // The code must be exactly six characters; for example "12345" is rejected here.
            if (inputCode.length != 6) {
                showMessage("请输入验证码")
                return@setOnClickListener
            }
            if (inputLength == 6) {
                // With type 1 the password is reset directly; with type 2 and cardCount 0 it is
                // also reset directly; with type 2 and cardCount 3 the cards are loaded first.
                if (type == typeReset || PreferenceUtils.getCurrentUser().cardCount == 0) {//重置密码不需要验证银行卡
                    mPresenter.resetPayPassword(PreferenceUtils.getUsername2(), inputCode, verifyCode?.codeId, psw)
                } else {
                    mPresenter.loadBankCards(psw)
                }
            } else {
                showMessage("请输入6位新密码")
            }
        }
        tv_contact.setOnClickListener {
            DeviceUtils.openDial(this, "0000-00000000")
        }
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("设置支付密码")
        return R.layout.activity_verify_password;
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSetPayPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .setPayPasswordModule(SetPayPasswordModule(this))
                .build()
                .injectCodeSetPasswordActivity(this)
    }

    override fun showLoading() {
    }


    override fun showErrorMessage(message: String?) {

    }

    override fun finishActivity() {
    }

}
