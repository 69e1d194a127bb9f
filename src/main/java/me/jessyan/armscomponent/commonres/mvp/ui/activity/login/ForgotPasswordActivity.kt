/*
 * Resets a login password in two clicks: the code button requests an SMS code and keeps the
 * returned VerifyCode, and the submit button checks the phone, the stored code, the typed code and
 * the new password before it posts a signed reset request. Both requests go straight through the
 * application component's repository manager and error handler instead of a presenter, and both
 * are bound to this activity's lifecycle. A reset can only be sent after a code request has
 * succeeded, because it needs that response's codeId.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.AESEncryptUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.net.URLEncoder

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 忘记密码: the account's phone number, an SMS code sent to it and a new login password. On
 * success the login screen opens again with the number filled in.
 */
class ForgotPasswordActivity : StatusActivity<IPresenter>(), View.OnClickListener {
    /**
     * Null until a code request succeeds. Its codeId is sent with the reset so the server can
     * match the typed code.
     */
    private var verifyCode: VerifyCode? = null

    /**
     * Nothing is injected here. Requests use the two helpers at the end of the class.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "忘记密码"
        // Reuses the registration layout. initData then changes its submit label and password hint
        // for this screen.
        return R.layout.activity_register
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_login).text = "重置密码"
        findViewById<EditText>(R.id.edt_password).hint = "请设置8-20位新密码"
        findViewById<View>(R.id.tv_getVerify_code).setOnClickListener(this)
        findViewById<View>(R.id.tv_login).setOnClickListener(this)
    }

    /**
     * Spaces are dropped, so "139 1234 5678" becomes "13912345678", the 11 characters that
     * checkPhone expects.
     */
    private fun phone(): String = findViewById<EditText>(R.id.edt_phone_num).text.toString().replace(" ", "")

    private fun checkPhone(phone: String): Boolean {
        // Length is tested first, so a short entry fails before the format check runs. Either
        // failure shows the same message.
        if (phone.length != 11 || !CheckFormatUtils.isMobilePhone(phone)) {
            ArmsUtils.snackbarText("请输入11位有效手机号")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_getVerify_code -> if (checkPhone(phone())) requestVerifyCode(phone())
            R.id.tv_login -> {
                val phone = phone()
                val code = findViewById<EditText>(R.id.edt_code_one).text.toString().trim()
                val password = findViewById<EditText>(R.id.edt_password).text.toString()
                // The checks run top to bottom and only the first failing one is reported. A
                // 7-character password, for example, fails the 8–20 range and shows the hint text
                // again. The `!!` on verifyCode relies on the null branch above it.
                when {
                    !checkPhone(phone) -> return
                    verifyCode == null -> ArmsUtils.snackbarText("您还未获取验证码")
                    TextUtils.isEmpty(code) -> ArmsUtils.snackbarText("请输入验证码")
                    password.length < 8 || password.length > 20 -> ArmsUtils.snackbarText("请设置8-20位新密码")
                    else -> resetPassword(phone, password, verifyCode!!.codeId, code)
                }
            }
        }
    }

    private fun requestVerifyCode(phone: String) {
        val params = HashMap<String, String>()
        params["telephone"] = phone
        params["type"] = "1"
        params["imei"] = PhoneUtils.getIMEI(this)
        // Paired with sendAppMessageFive in doFinally, which runs whether the request succeeds,
        // fails or is disposed.
        NetUtils.sendAppMessageFour()
        NetUtils.requestSignedPost(repositoryManager(), ApiConfiguration.Method.NEW_GET_MSG_CODE_BY_TYPE, params, VerifyCode::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle<VerifyCode>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { NetUtils.sendAppMessageFive() }
            .subscribe(object : ErrorHandleSubscriber<VerifyCode>(errorHandler()) {
                override fun onNext(code: VerifyCode) {
                    // Stored before the button is started, so a later reset click finds a code
                    // even while the countdown is still running.
                    verifyCode = code
                    findViewById<CustomButton>(R.id.tv_getVerify_code).start(180)
                    ArmsUtils.snackbarText("发送成功")
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun resetPassword(phone: String, password: String, codeId: String, code: String) {
        val params = HashMap<String, String>()
        params["codeId"] = codeId
        params["code"] = code
        params["username"] = phone
        // The password is hashed with encodeToMD5, the hash is AES-encrypted with a constant key
        // string, and the result is URL-encoded as UTF-8 before it goes into the form.
        params["password"] = URLEncoder.encode(AESEncryptUtil.encrypt(ArmsUtils.encodeToMD5(password), "AES_KEY_PLACEHOLDER"), "UTF-8")
        NetUtils.sendAppMessageFour()
        NetUtils.requestSignedPost(repositoryManager(), ApiConfiguration.Method.NEW_RESET_MY_PSW, params, BaseJson::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { NetUtils.sendAppMessageFive() }
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler()) {
                override fun onNext(json: BaseJson<*>) {
                    ArmsUtils.snackbarText("密码修改成功")
                    // The login screen receives the phone number under "username", and finish
                    // removes this screen from the back stack.
                    val intent = Intent(this@ForgotPasswordActivity, LoginPswActivity::class.java)
                    intent.putExtra("username", phone)
                    startActivity(intent)
                    finish()
                }
            })
    }

    /**
     * Both helpers read the application-wide component on each call instead of keeping a
     * reference.
     */
    private fun repositoryManager() = BaseApplication.getInstance().appComponent.repositoryManager()

    private fun errorHandler() = BaseApplication.getInstance().appComponent.rxErrorHandler()
}
