/*
 * Registers an account through RegisterPresenter. Clicks are checked here and passed on, and the
 * presenter answers through the RegisterContract.View callbacks below. A successful code request
 * stores the VerifyCode and starts the code button. The register click needs that stored code, a
 * 6-character typed code and a password of 8–20 characters. The new number goes back to the caller
 * as the "tel" result extra, the same key initData reads on the way in.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerRegisterComponent
import me.jessyan.armscomponent.commonres.di.module.RegisterModule
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.presenter.RegisterPresenter
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * 注册: phone number (prefilled from the "tel" extra), SMS code and password. The code request
 * starts a 180 s countdown; registering checks the code, then creates the account and returns to
 * the login screen.
 */
class RegisterActivity : StatusActivity<RegisterPresenter>(), RegisterContract.View, View.OnClickListener {
    /**
     * Set only by showVerifyCode. While it is null, the register click stops at a prompt.
     */
    private var verifyCode: VerifyCode? = null

    /**
     * Builds the Dagger graph with this activity as the view, which fills mPresenter before any
     * click can use it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRegisterComponent
            .builder()
            .appComponent(appComponent)
            .registerModule(RegisterModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "注册"
        return R.layout.activity_register
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<EditText>(R.id.edt_phone_num).setText(intent.getStringExtra("tel") ?: "")
        findViewById<View>(R.id.tv_getVerify_code).setOnClickListener(this)
        findViewById<View>(R.id.tv_login).setOnClickListener(this)
    }

    private fun phone(): String = findViewById<EditText>(R.id.edt_phone_num).text.toString().replace(" ", "")

    private fun checkPhone(phone: String): Boolean {
        // An empty number gets its own message. Anything else that is not 11 characters or fails
        // isMobilePhone gets the format message.
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号不能为空")
            return false
        }
        if (phone.length != 11 || !CheckFormatUtils.isMobilePhone(phone)) {
            showMessage("手机号格式不正确")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_getVerify_code -> {
                val phone = phone()
                if (checkPhone(phone)) {
                    mPresenter.requestVerifyCode(phone)
                }
            }
            R.id.tv_login -> {
                val phone = phone()
                val code = findViewById<EditText>(R.id.edt_code_one).text.toString().trim()
                val password = findViewById<EditText>(R.id.edt_password).text.toString()
                // Only the first failing check is shown. A 5-digit code, for example, stops at the
                // 6-digit prompt even when the password is also too short.
                when {
                    !checkPhone(phone) -> return
                    verifyCode == null -> showMessage("请获取验证码")
                    code.length != 6 -> showMessage("请输入6位验证码")
                    password.length < 8 || password.length > 20 -> showMessage("请设置8-20位登录密码")
                    else -> mPresenter.register(password, phone, verifyCode!!.codeId, code)
                }
            }
        }
    }

    /**
     * Besides storing the code and starting the button with 180, this also calls
     * sendAppMessageFive itself.
     */
    override fun showVerifyCode(verifyCode: VerifyCode) {
        this.verifyCode = verifyCode
        findViewById<CustomButton>(R.id.tv_getVerify_code).start(180)
        NetUtils.sendAppMessageFive()
    }

    override fun onCountdownFinished() {
        findViewById<CustomButton>(R.id.tv_getVerify_code).stop()
    }

    /**
     * Told once the account exists: back to the login screen with the number filled in.
     */
    override fun onCodeSent(phone: String) {
        NetUtils.sendAppMessageFive()
        showMessage("注册成功")
        val intent = Intent()
        intent.putExtra("tel", phone)
        // A caller that started this screen for a result gets RESULT_OK and the number under
        // "tel".
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onRegisterSuccess() {
        showMessage("验证码已发送")
    }

    override fun onRegisterError(e: Throwable) {
        NetUtils.sendAppMessageFive()
        showMessage(e.message ?: "注册失败")
    }

    /**
     * Loading is shown and hidden through the same sendAppMessageFour and sendAppMessageFive pair
     * that the other callbacks use.
     */
    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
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
}
