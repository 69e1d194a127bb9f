/*
 * Lets the user change the login password with a verification code sent to the phone number stored
 * in preferences. Dagger injection supplies the presenter, and initView returns the layout.
 * initData then styles the finish button by the stored city, wires the click and checkbox
 * listeners, and shows the masked phone number. Tapping the code button asks the presenter for a
 * code, which comes back through showVerifyCode and is kept in verifyCode. Tapping finish runs
 * checkInputs, which fills newPassword and verifyCodeInput, and only when it passes are these sent
 * to the presenter with the stored code id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerVerificationCodeModifyPwdComponent
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationCodeModifyPwdModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationCodeModifyPwdPresenter

import kotlinx.android.synthetic.main.activity_verification_code_modify_pwd.*

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class VerificationCodeModifyPwdActivity : StatusActivity<VerificationCodeModifyPwdPresenter>(), VerificationCodeModifyPwdContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener  {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module is built with this activity so the presenter can call back into it through
        // the contract View.
        DaggerVerificationCodeModifyPwdComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .verificationCodeModifyPwdModule(VerificationCodeModifyPwdModule(this))
                .build()
                .injectVerificationCodeModifyPwdActivity(this)
    }

    /**
     * Only returns the layout id and sets the title; the synthetic view properties are first used
     * from initData onward.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("修改登录密码")

        return R.layout.activity_verification_code_modify_pwd
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initEvent()
        showPhoneTip()
    }

    override fun showLoading() {
        NetUtils.instance.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.instance.sendAppMessageFive()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    private fun initView() {
        // city is stored before the button background is chosen from it, and it stays public on
        // the activity.
        city = PreferenceUtils.getCity()
        btn_finish.setBackgroundResource(ViewUtils.instance.getButtonBackground(city))
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    var city = ""
    private var verifyCode: VerifyCode? = null
    private var newPassword: String = ""
    private var verifyCodeInput: String = ""

    /**
     * Checks run in order and stop at the first failure, showing a single snackbar. A code must
     * have been requested, the typed code must be non-empty, both passwords must pass
     * UiUtils.checkNewPaw, and then they must be equal. Spaces are stripped from all three fields
     * first, so "ab c" is checked and sent as "abc". As a side effect, newPassword and
     * verifyCodeInput are stored for onClick to use.
     */
    private fun checkInputs(): Boolean {
        if (verifyCode == null) {
            ArmsUtils.snackbarText("您还未获取验证码")
            return false
        }

        verifyCodeInput = et_verify_code.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(verifyCodeInput)) {
            ArmsUtils.snackbarText("请输入验证码")
            return false
        }
        newPassword = et_change_new_password.text.toString().replace(" ", "")
        val confirmPassword = et_change_verify_password.text.toString().replace(" ", "")
        if (!UiUtils.checkNewPaw(this, newPassword)) {
            UiUtils.snackbarText("新密码长度为8-20位字符,包含至少一个大小写字母、特殊符号")
            return false
        }
        if (!UiUtils.checkNewPaw(this, confirmPassword)) {
            UiUtils.snackbarText("确认密码长度为8-20位字符,包含至少一个大小写字母、特殊符号")
            return false
        }

        if (!DataHelper.isEqual(newPassword, confirmPassword)) {
            UiUtils.snackbarText("两次输入密码不一致")
            return false
        }
        return  true;
    }

    override fun showVerifyCode(data: VerifyCode) {
        // The countdown on the button starts with 180 before the code is stored. A later request
        // replaces the stored code, so only the latest codeId is submitted.
        btn_change_getVerifyCode.start(180)
        verifyCode = data

        // In test mode the received code is filled into the field and shown together with its id.
        if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
            et_verify_code.setText(data.code)  //若是测试模式,自动填充对应验证码
            Toast.makeText(this, data.codeId + " >>>" + data.code, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPhoneTip() {
        tv_phone.text= "验证码将发送到手机" + RxDataToolUtils.formatPhone(PreferenceUtils.getUsername2())
    }

    private fun initEvent() {
        RxDataToolUtils.setClickListener(this, tv_verification_code_modify)
        RxDataToolUtils.setClickListener(this, btn_finish)
        RxDataToolUtils.setClickListener(this, btn_change_getVerifyCode)
        cb_change_new_password.setOnCheckedChangeListener(this)
        cb_change_comfirm_password.setOnCheckedChangeListener(this)
    }

    /**
     * Each checkbox switches only its own field between plain and masked text. Moving the
     * selection to the text length afterwards keeps the cursor after the last character.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.cb_change_new_password -> {
                if (isChecked) {
                    et_change_new_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    et_change_new_password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                et_change_new_password.setSelection(et_change_new_password.length())
            }
            R.id.cb_change_comfirm_password -> {
                if (isChecked) {
                    et_change_verify_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    et_change_verify_password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                et_change_verify_password.setSelection(et_change_verify_password.length())
            }
            else -> {
            }
        }
    }
    override fun onClick(v: View?) {
        // v is nullable; a null view matches no branch and does nothing.
        when (v?.id) {
            R.id.tv_verification_code_modify -> {
                killMyself()
            }
            R.id.btn_change_getVerifyCode -> {
                mPresenter.requestVerifyCode()
            }
            R.id.btn_finish -> {
                if (checkInputs()) {
                    // checkInputs has already ensured verifyCode is non-null, so the empty
                    // fallback only covers a null codeId.
                    val codeId = verifyCode?.codeId?:""
                    mPresenter.forgetPassword(newPassword,  codeId,  verifyCodeInput)
                }
            }
        }
    }

}
