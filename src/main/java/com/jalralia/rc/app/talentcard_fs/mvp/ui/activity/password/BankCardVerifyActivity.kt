/*
 * Lets the user confirm the chosen bank card by typing the full holder name and card number, then
 * asks the presenter to reset the payment password with them. The card, new password, code and
 * codeId all arrive as intent extras from BankCardListActivity. The three strings are captured
 * once in initData and handed to the submit handler. On success the presenter calls
 * onSetPasswordSuccess, which closes this screen and the earlier steps of the flow. Most other
 * View callbacks are left empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerSetPayPasswordComponent
import com.jalralia.rc.app.talentcard_fs.di.module.SetPayPasswordModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter
import kotlinx.android.synthetic.main.activity_verify_card_info.*
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils

/**
 *  作用: 重置支付密码-输入银行卡信息
 */
class BankCardVerifyActivity : StatusActivity<SetPayPasswordPresenter>(), SetPayPasswordContract.View {
    override fun showBankCards(bankCardListVos: MutableList<BankCardListVo>, psw: String) {
    }

    override fun showVerifyCode(code: VerifyCode?) {
    }

    override fun showPasswordError() {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSetPayPasswordComponent
                .builder()
                .appComponent(appComponent)
                .setPayPasswordModule(SetPayPasswordModule(this))
                .build().injectBankCardVerifyActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "重置支付密码"
        return R.layout.activity_verify_card_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        // as? yields null when the extra is missing or of another type, and the hints are then
        // left unchanged.
        val bank = intent.getSerializableExtra("data") as? BankCardListVo
        val psw = intent.getStringExtra("psw")
        val code = intent.getStringExtra("code")
        val codeId = intent.getStringExtra("codeId")
        // All three strings are needed to submit, so the screen closes immediately if any is null
        // or empty.
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(code) || TextUtils.isEmpty(codeId)) {
            finish()
            return
        }
        if (bank != null) {
            // The hint shows two asterisks and only the name's last character; a three-character
            // name shows ** followed by its third character.
            et_card_name.setHint("**" + bank.realname.substring((bank.realname.length) - 1) + "（请输入完整的名字）")
            // Same tail rule as the card list: the last four characters, the whole value when four
            // or fewer, or nothing when null.
            et_card_no.setHint("**" + (if (bank.cardNoView==null)"" else (if (bank.cardNoView.length>4) bank.cardNoView.substring((bank.cardNoView.length)-4) else bank.cardNoView)) + "(请输入完整的卡号)")
        }
        btn_finish.setOnClickListener { view -> submitVerify(code, codeId, psw, view) }

        // In test mode both fields are prefilled with the card's own values, so the form can be
        // submitted without typing.
        if (ApiConfiguration.RunnModel.IS_TEST_MODE) {
            et_card_name.setText(bank?.realname.toString())
            et_card_no.setText(bank?.cardNoView.toString())
        }
    }

    private fun submitVerify(code: String?, codeId: String?, psw: String?, view: View?) {
        // Both inputs are trimmed, so spaces alone count as empty.
        val realname = et_card_name.text.toString().trim()
        val cardNo = et_card_no.text.toString().trim()
        if (TextUtils.isEmpty(realname)) {
            showMessage("请输入姓名")
            return
        }
        // The card number must be non-empty and pass CheckFormatUtils.isBankCardNo before anything
        // is sent.
        if (TextUtils.isEmpty(cardNo) || !CheckFormatUtils.isBankCardNo(cardNo)) {
            showMessage("请输入有效银行卡号")
            return
        }
        // The argument order is card number, then name, then the three values captured from the
        // intent.
        mPresenter.submitPayPasswordSetting(cardNo, realname, code, codeId, psw)
    }

    override fun showMessage(message: String?) {
        UiUtils.snackbarText(message)
    }

    override fun onSetPasswordSuccess() {
        // The toast is shown first and this screen closes. The two kills below then remove the
        // earlier steps, so going back does not land on them.
        UiUtils.makeText(this,"设置成功")
        finish()
        //清除重置密码页面
        BaseApplication.getInstance().appComponent.appManager().killActivity(CodeSetPasswordActivity::class.java)
        //清除银行卡选择页面
        BaseApplication.getInstance().appComponent.appManager().killActivity(BankCardListActivity::class.java)
    }

    /**
     * Loading and the other callbacks below are no-ops, so nothing is shown while the presenter
     * works.
     */
    override fun hideLoading() {
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun finishActivity() {
    }

    override fun showLoading() {
    }

    override fun showErrorMessage(message: String?) {
    }
}
