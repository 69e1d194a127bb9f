/*
 * Collects what is needed to bind a bank card: card number, name, ID data and images come from the
 * launching Intent, while the branch name, phone number and SMS code come from the user. initData
 * fills the card preview and wires both buttons. The code button validates the fields and asks the
 * presenter to send a code, which comes back through showVerifyCode and is stored. The next button
 * validates again, now requiring that stored code, and sends phone, codeId and the typed code to
 * the presenter. showResult opens a branch chooser whose result, handled in onActivityResult,
 * supplies the openBankId and openBankName that buildParams sends.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Priority
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.activity_adddebit.*

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.di.component.DaggerAddDebitComponent
import me.jessyan.armscomponent.commonres.di.module.AddDebitModule
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.presenter.AddDebitPresenter
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class AddDebitActivity : StatusActivity<AddDebitPresenter>(), AddDebitContract.View, View.OnClickListener {
    /**
     * Declared nullable, but initData always assigns the extra or "", so buildParams' toString
     * yields the text and not "null".
     */
    private var realName: String? = ""
    private var creditNo: String? = ""
    private var idCardType = "0"
    private var idCard = ""
    /**
     * Stays empty until a branch is returned to onActivityResult.
     */
    private var OpenBankId = ""
    private var cardTypeStr = ""
    private var smallImg = ""
    private var iconImg = ""
    private var city = ""
    private var bankName = ""
    private var openBankName = ""
    /**
     * Null until the presenter delivers a code; checkInput(1) refuses to continue while it is
     * null.
     */
    private var verifyCode: VerifyCode? = null
    private var isTalentCard = false
    private var talentInfo:TalentInfo? = null

    /**
     * Returns false at the first failed rule and shows that rule's message. Type 0 checks name,
     * Luhn-valid card number, branch and mobile number; type 1 also requires a received code and a
     * typed code. Any exception also gives false with a generic message.
     */
    private fun checkInput(type: Int): Boolean {
        try {
            if (TextUtils.isEmpty(realName)) {
                ArmsUtils.snackbarText("姓名不能为空")
                return false
            }
            if (TextUtils.isEmpty(creditNo)) {
                ArmsUtils.snackbarText("银行卡号不能为空")
                return false
            }
            if (!CheckFormatUtils.isLuhnValid(creditNo)) {
                ArmsUtils.snackbarText("银行卡号格式不正确")
                return false
            }
            // Spaces are removed before the emptiness test, so a field holding only spaces counts
            // as empty.
            if (TextUtils.isEmpty(et_cardOpenBank.text.toString().replace(" ", ""))) {
                ArmsUtils.snackbarText("请输入开户行银行支行名")
                return false
            }
            if (TextUtils.isEmpty(et_tel.text.toString().replace(" ", ""))) {
                ArmsUtils.snackbarText("手机号不能为空")
                return false
            }
            if (!CheckFormatUtils.isChinaMobile(et_tel.text.toString().replace(" ", ""))) {
                ArmsUtils.snackbarText("手机号格式不正确")
                return false
            }
            if (type == 1) {
                if (verifyCode == null) {
                    ArmsUtils.snackbarText("未接收到验证码")
                    return false
                }
                if (TextUtils.isEmpty(et_verify_code.text.toString().replace(" ", ""))) {
                    ArmsUtils.snackbarText("验证码不能为空")
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ArmsUtils.snackbarText("校验参数异常")
            return false
        }
    }

    private fun initEvent() {
        RxDataToolUtils.setOnClickListener(btn_next, this)
        RxDataToolUtils.setOnClickListener(btn_getVerifyCode, this)
    }

    /**
     * Reads the bank name, bank code and idCardType straight from the Intent on every call. If
     * anything throws, the map built so far is still returned.
     */
    override fun buildParams(type: Int): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        try {
            params["realName"] = realName.toString()
            params["creditNo"] = creditNo.toString()
            params["identityCards"] = idCard
            params["cardTypeStr"] = cardTypeStr
            params["cardOpenBank"] = et_cardOpenBank.text.toString().replace(" ", "")
            params["phoneNum"] = et_tel.text.toString().replace(" ", "")
            params["ownedBank"] = intent.getStringExtra("bankName") ?: ""
            params["ownedBankCode"] = intent.getStringExtra("bankCode") ?: ""
            params["openBankId"] = OpenBankId
            params["openBankName"] = openBankName
            params["idCardType"] = intent.getStringExtra("idCardType") ?: ""
            params["idCode"] = et_verify_code.text.toString().replace(" ", "")
            if (type == 1) {
                // The non-null assertion relies on onClick calling buildParams(1) only after
                // checkInput(1) has confirmed verifyCode is set.
                params["codeId"] = verifyCode!!.codeId
            }
        } catch (e: Exception) {
            ArmsUtils.snackbarText("获取参数异常")
            e.printStackTrace()
        }
        return params
    }

    /**
     * Request code 99 must match the check in onActivityResult, or the picked branch is never
     * stored.
     */
    override fun showResult(bankName: String, bankId: String) {
        tv_bank_name.text = bankName
        ARouter.getInstance().build("/support/ChooseBankActivity")
                .withString("bankId", bankId)
                .navigation(this, 99)
    }

    /** The branch picked in the chooser opened by showResult. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or another request code leaves the previous branch values unchanged.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            OpenBankId = data.getStringExtra("openBankId") ?: ""
            openBankName = data.getStringExtra("openBankName") ?: ""
            et_cardOpenBank.setText(openBankName)
        }
    }

    /**
     * A later code replaces the earlier one, so codeId always refers to the most recent request.
     */
    override fun showVerifyCode(verifyCode: VerifyCode) {
        this.verifyCode = verifyCode
        btn_getVerifyCode.start(180)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_adddebit
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar_title.text = "添加银行卡"
        city = PreferenceUtils.getCity()
        // The button background is chosen from the city saved in preferences.
        btn_next.setBackgroundResource(ViewUtils.getButtonBackground(city))
        try {
            creditNo = intent.getStringExtra("cardNo") ?: ""
            realName = intent.getStringExtra("realName") ?: ""
            bankName = intent.getStringExtra("bankName") ?: ""
            idCardType = intent.getStringExtra("idCardType") ?: "";
             isTalentCard = intent.getBooleanExtra("isTalentCard", false);
            idCard = intent.getStringExtra("idCard") ?: ""
            cardTypeStr = intent.getStringExtra("cardTypeStr") ?: ""
            smallImg = intent.getStringExtra("smallImg") ?: ""
            iconImg = intent.getStringExtra("iconImg") ?: ""
            val talentInfoJson = intent.getStringExtra("talentInfo")
            // talentInfo is parsed only when the extra is present and otherwise stays null.
            if (talentInfoJson != null) {
                talentInfo = FastJsonUtils.parseObject2(talentInfoJson, TalentInfo::class.java )
            }

            // The default bank icon covers a load error, a pending load and an empty or null URL.
            GlideArms.with(this)
                    .load(iconImg)
                    .error(R.drawable.ic_default_bank_icon)
                    .placeholder(R.drawable.ic_default_bank_icon)
                    .fallback(R.drawable.ic_default_bank_icon)
                    .into(bank_icon)

            // The card background is only loaded when a URL was passed, so the layout's own
            // background stays otherwise.
            if (smallImg.isNotEmpty()) {
                GlideArms.with(this).load(smallImg).priority(Priority.NORMAL).into(bank_card_bg)
            }
            tv_bank_name.text = bankName
            tv_card_no.text = CheckFormatUtils.maskCardNumber(creditNo)
            // An empty type shows nothing; the credit-card value shows the credit label, and any
            // other non-empty value shows the debit label.
            if (TextUtils.isEmpty(cardTypeStr)) {
                tv_card_type.text = ""
            } else if (cardTypeStr == "贷记卡") {
                tv_card_type.text = "信用卡"
            } else {
                tv_card_type.text = "储蓄卡"
            }
        } catch (e: Exception) {
            // The exception is only logged, and initEvent still runs, so both buttons are wired
            // even if reading the extras failed.
            e.printStackTrace()
        }
        initEvent()
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.btn_getVerifyCode -> {
                    // Only the phone number is sent; the other fields are validated but not used
                    // in this request.
                    if (checkInput(0)) {
                        mPresenter.sendVerifyCode(buildParams(0)["phoneNum"] ?: "")
                    }
                }
                R.id.btn_next -> {
                    //验证短信验证码
                    if (checkInput(1)) {
                        // Each of the three arguments builds its own full map from the current
                        // field values and picks one entry.
                        mPresenter.checkVerifyCode(buildParams(1)["phoneNum"] ?: "", buildParams(1)["codeId"]
                                ?: "", buildParams(1)["idCode"] ?: "")
                    }
                }
            }
        }
    }

    /**
     * Binds AddDebitModule to this view and injects this activity, which supplies the mPresenter
     * used in onClick.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAddDebitComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addDebitModule(AddDebitModule(this))
                .build()
                .inject(this)
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour();
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {
        // Closes the screen when the presenter calls killMyself.
        finish()
    }
}
