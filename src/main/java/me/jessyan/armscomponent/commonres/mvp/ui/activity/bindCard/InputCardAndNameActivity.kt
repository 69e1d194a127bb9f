/*
 * Collects a cardholder's name, ID number and bank card number, checks them on the client, then
 * sends an encrypted card check and opens AddDebitActivity with the entered values plus the bank
 * details that come back. initData styles the button for the stored city and routes clicks from
 * the next button and the certificate-type label to onClick. onClick runs the checks and, if they
 * pass, calls checkBankCard, whose onNext calls launchAddDebit. realName, idCard and idCardType
 * are written in onClick or the type dialog and read later in launchAddDebit, so that method
 * depends on them having been set first. repositoryManager comes from setupActivityComponent and
 * must be set before any submit.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.utils.signutils.RSATool

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.CardTypeInfoVo
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.CheckFormatUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class InputCardAndNameActivity : StatusActivity<IPresenter>(), View.OnClickListener {
    /**
     * Holds "0", "1" or "2" as picked in the certificate-type dialog, and stays "0" if the dialog
     * is never used; it is forwarded unchanged as the idCardType extra.
     */
    private var idCardType = "0" //0 身份证   1护照  2 其他
    /**
     * Set with spaces removed while the next button's checks run, then read again after the async
     * response in launchAddDebit.
     */
    private var idCard = ""
    private var realName: String? = null
    /**
     * checkBankCard dereferences this with !!, so a submit before setupActivityComponent has run
     * would throw.
     */
    private var repositoryManager: IRepositoryManager? = null
    private var city: String = ""
    private var talentInfo: TalentInfo? = null
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()
        // The button background depends on the city read from preferences on the line above.
        findViewById<CustomButton>(R.id.btn_next).setBackgroundResource(ViewUtils.getButtonBackground(city))
        initEvent()
        findViewById<TextView>(R.id.tv_certificates_title).text = "证件号码"
        // Shows the type selector and its arrow and enables the ID field, so a type can be chosen
        // and a number typed.
        findViewById<TextView>(R.id.tv_certificates_type).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_bottom_arrow).visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_idcard).isEnabled = true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "添加银行卡"
        return R.layout.activity_bind_card_name
    }

    private fun initEvent() {
        // Both views report to this activity's onClick, which tells them apart by view id.
        RxDataToolUtils.clicks(findViewById<CustomButton>(R.id.btn_next), this)
        RxDataToolUtils.clicks(findViewById<TextView>(R.id.tv_certificates_type), this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        repositoryManager = appComponent.repositoryManager()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.btn_next -> {
                    val etUsername = findViewById<EditText>(R.id.et_username)
                    // Every field has all spaces stripped before it is checked, e.g. "6222 0212
                    // 3456 7890" becomes "6222021234567890". The checks run in order (name, ID,
                    // card empty, card format), and the first failure shows a snackbar and stops,
                    // so only fully valid input reaches checkBankCard.
                    realName = etUsername.text.toString().replace(" ", "")
                    if (TextUtils.isEmpty(realName))
                        ArmsUtils.snackbarText("持卡人姓名不能为空")
                    else {
                        val etIdCard = findViewById<EditText>(R.id.et_idcard)
                        idCard = etIdCard.text.toString().replace(" ", "")
                        if (TextUtils.isEmpty(idCard))
                            ArmsUtils.snackbarText("证件号不能为空")
                        else {
                            val etBankNo = findViewById<EditText>(R.id.et_card_no)
                            val cardNo = etBankNo.text.toString().replace(" ", "")
                            if (TextUtils.isEmpty(cardNo))
                                ArmsUtils.snackbarText("卡号不能为空")
                            else if (!CheckFormatUtils.isLuhnValid(cardNo))
                                ArmsUtils.snackbarText("银行卡号格式不正确")
                            else checkBankCard(cardNo)
                        }
                    }
                }
                R.id.tv_certificates_type -> {
                    // Dialog positions 0, 1 and 2 map to the codes "0", "1" and "2", and the
                    // chosen label replaces the selector text.
                    DialogUtils.showTitledListDialog(this@InputCardAndNameActivity, ViewUtils.getCityHexColor(city), "证件类型", arrayOf("身份证", "护照", "其他")) { _, _, position, _, text ->
                        findViewById<TextView>(R.id.tv_certificates_type).text = text
                        when (position) {
                            0 -> idCardType = "0"
                            1 -> idCardType = "1"
                            2 -> idCardType = "2"
                        }
                    }
                }

            }
        }
    }

    private fun checkBankCard(cardNo: String) {
        // Paired with sendAppMessageFive, which is called in onComplete or onError once the
        // request ends.
        NetUtils.sendAppMessageFour()
        // A TreeMap keeps the parameters in key order: cardNo, idCard, userId.
        val map = TreeMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        map["userId"] = userId
        // The card number and the ID number are each encrypted with the same key string before
        // going into the map, so neither raw value is put in the request parameters; the variable
        // is reused for the ID.
        var encryptCardNo = RSATool.encrypt(cardNo, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map["cardNo"] = encryptCardNo
        encryptCardNo = RSATool.encrypt(idCard, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwhuWRWGVlbDAt4uvei9dXdoO29Fr9ZvVz0fMIbrIf5TgmHwyIhBnTymG3UbCvRRpIMdk21S/IT/D8yF1IqpGrj7WLJiEfiWdq+PBqPGeWINaWwDHtBzxi3XAZupilHoqcWo34ytDTPFNXU8zn/VEyttS2dYK5skcIQ5wR5NPg0QIDAQAB")
        map["idCard"] = encryptCardNo
        val checkBankCardUrl = ApiConfiguration.Method.CHECK_BANK_CARD
        // The request is tied to this activity's lifecycle and its result is delivered on the main
        // thread; a successful item opens the next screen, and an error shows the exception
        // message.
        NetUtils.requestSignedPost(repositoryManager!!, checkBankCardUrl, map, CardTypeInfoVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CardTypeInfoVo> {
                    override fun onComplete() {
                        NetUtils.sendAppMessageFive()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(cardTypeInfoVo: CardTypeInfoVo) {
                        launchAddDebit(cardTypeInfoVo, cardNo)
                    }

                    override fun onError(e: Throwable) {
                        NetUtils.sendAppMessageFive()
                        ArmsUtils.snackbarText(e.message)
                    }
                })
    }

    /**
     * Passes the plain card and ID numbers, not the encrypted ones, together with realName and
     * idCardType from this activity and the bank fields from the response.
     */
    private fun launchAddDebit(vo: CardTypeInfoVo, cardNo: String) {
        val addDebitIntent = Intent(this, AddDebitActivity::class.java)
        addDebitIntent.putExtra("cardNo", cardNo)
        addDebitIntent.putExtra("realName", realName)
        addDebitIntent.putExtra("bankName", vo.bankName)
        addDebitIntent.putExtra("bankCode", vo.bankCode)
        addDebitIntent.putExtra("isTalentCard", vo.isTalentCard)
        addDebitIntent.putExtra("idCardType", idCardType)
        addDebitIntent.putExtra("idCard", idCard)

        addDebitIntent.putExtra("cardTypeStr", vo.cardTypeStr)
        // If smallImg is null, an empty string is passed instead.
        addDebitIntent.putExtra("smallImg", vo.smallImg ?: "")
        // Concatenating with an empty string yields a String, so a null iconImg arrives as the
        // text "null", unlike smallImg above.
        addDebitIntent.putExtra("iconImg", vo.iconImg + "")
        addDebitIntent.putExtra("talentInfo", FastJsonUtils.toJsonString(talentInfo))
        ArmsUtils.startActivity(addDebitIntent)
    }

}
