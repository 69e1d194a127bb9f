/*
 * Shows an online application form for a single policy, built from a CommonPolicyStatus passed as
 * JSON in the launching intent's "data" extra, and submits it through the presenter. initData
 * parses that status, fills in the description, the applicant fields and a RecyclerView of
 * parameter rows, and shows the bank card section only when selectTalentCard is "1". In that case
 * it asks the presenter for cards, which come back through showBankCards. Tapping the bank name
 * opens either a card picker dialog or the card entry screen. Tapping next checks the base fields
 * and the card in order, collects the row values into paramValues and paramNameList, then calls
 * submitPolicy; bankCardId and bankCardLabel carry the chosen card from selection to submission.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseHolder
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerCommonPolicyActivityComponent
import com.jalralia.rc.app.modulesupport.di.module.CommonPolicyActivityModule
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ParameSetting
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.CommonPolicyActivityPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.CommonPolicyAdapter
import com.zhy.autolayout.AutoLinearLayout

import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 通用网办申报页
 */
@Route(path = "/support/CommonPolicyActivity")
class CommonPolicyActivity : BaseSupportActivity<CommonPolicyActivityPresenter>(),
    CommonPolicyActivityContract.View {

    /**
     * Read once, when the activity is constructed, from the saved city. It is always passed to
     * resources.getColor, so it holds a color resource id, not an ARGB value.
     */
    private val themeColor: Int = ViewUtils.getCityColor(PreferenceUtils.getCity())
    /**
     * Stays null unless the "data" extra is present and parses; every view setup in initData hangs
     * off it.
     */
    private var policyStatus: CommonPolicyStatus? = null
    private var adapter: CommonPolicyAdapter? = null
    /**
     * Replaced by a new object on each validateAndCollectParams run, so it only holds the values
     * from the latest tap on next.
     */
    private var paramValues: JSONObject? = null

    /**
     * Public accessors for the collected values and the parameter-name list, with setters further
     * down.
     */
    public fun getParamValues(): JSONObject? = paramValues
    public fun getParamNameList(): MutableList<String> = paramNameList
    public fun setParamNameList(value: MutableList<String>) {
        paramNameList = value
    }
    /**
     * Holds only the parameNameEn of "img" parameters that have at least one attachment. Text and
     * select values go into paramValues alone.
     */
    private var paramNameList: MutableList<String> = mutableListOf()

    /**
     * Holds only cards with isTalent == 1, as filtered in showBankCards. When it is empty, tapping
     * the bank name skips the dialog.
     */
    private val bankCards: MutableList<BankCardListVo> = mutableListOf()

    public fun getThemeColor(): Int = themeColor

    /**
     * comeFrom is read here and captured by the next-button handler, which later passes it to
     * submitPolicy.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val comeFrom = intent.getStringExtra("comeFrom")

        val data = intent.getStringExtra("data")
        if (data != null) {
            policyStatus = FastJsonUtils.parseObject(data, CommonPolicyStatus::class.java)
            // Everything in this block, including the click handlers, runs only when the status
            // parsed. Otherwise the screen gets just the theming from initView.
            policyStatus?.apply {

                this@CommonPolicyActivity.title = policyStatus!!.policyName
                findViewById<TextView>(R.id.tv_param_title).text = policyStatus!!.policyName
                findViewById<TextView>(R.id.tv_policy_info).text = policyStatus!!.policyDesc
                // Overwrites the plain description set just above with a clickable version when
                // the configured key occurs in it.
                setIntroduction(
                    policyStatus?.policyDesc,
                    policyStatus?.commonSetting?.policyDescKey,
                    policyStatus?.commonSetting?.policyDescTarget
                )

                // Shows the applicant's details and prefills the form. Name and ID number are
                // locked, so those submitted values always come from the talent info; the phone
                // stays editable.
                talentInfo?.let {
                    // 申报人信息

                    findViewById<TextView>(R.id.tv_realname).text = policyStatus?.talentInfo?.realName
                    findViewById<TextView>(R.id.tv_card_level).text = IdentificationUtils.getTalentLevelName(policyStatus?.talentInfo?.level)
                    findViewById<TextView>(R.id.tv_idcard).text = RxDataToolUtils.formatIdCardNo(policyStatus?.talentInfo?.idCardNoView)

                    findViewById<EditText>(R.id.et_name).setText(it.realName)
                    findViewById<EditText>(R.id.et_phone).setText(it.telephone)
                    findViewById<EditText>(R.id.tv_idCard_no).setText(it.idCardNoView)

                    // 不可编辑
                    findViewById<EditText>(R.id.et_name).isEnabled = false
                    findViewById<EditText>(R.id.tv_idCard_no).isEnabled = false
                }

                // 银行信息
                findViewById<TextView>(R.id.tv_title_bank_info).text = "银行信息"

                // 参数信息
                adapter = CommonPolicyAdapter(parameSetting)
                // Inside this apply, a bare adapter would be the RecyclerView's own property, so
                // the activity's field has to be named explicitly.
                findViewById<RecyclerView>(R.id.rv_params).apply {
                    layoutManager = LinearLayoutManager(this@CommonPolicyActivity)
                    // 解决嵌套问题
                    isNestedScrollingEnabled = false
                    adapter = this@CommonPolicyActivity.adapter
                }
                // Hides the parameter card only for an empty list. A null parameSetting gives null
                // here, so the card stays visible.
                if (policyStatus?.parameSetting?.size == 0) {
                    findViewById<CardView>(R.id.cv_param).visibility = View.GONE
                }

                // 配置银行卡信息
                if ("1" == policyStatus?.selectTalentCard) {
                    // The card list arrives later through showBankCards, which also preselects the
                    // first card. An empty string is sent when there is no real name.
                    findViewById<AutoCardView>(R.id.cv_bank_info).visibility = View.VISIBLE
                    mPresenter.getMyBankCardList(policyStatus?.talentInfo?.realName ?: "")

                }else{
                    findViewById<AutoCardView>(R.id.cv_bank_info).visibility = View.GONE
                }

                // The same flag also makes onNextClick skip the name, ID and phone checks,
                // although those field values are still submitted.
                if ("1" == commonSetting?.hideBaseInfo) {
                    findViewById<CardView>(R.id.cv_base_info).visibility = View.GONE
                }

                // Handlers are attached only inside this block, so without a parsed status neither
                // button gets a handler from this code.
                RxDataToolUtils.setOnClick(findViewById<TextView>(R.id.tv_bank_name)) {
                    onBankNameClick(it)
                }

                RxDataToolUtils.setOnClick(findViewById<TextView>(R.id.tv_next)) {
                    onNextClick(comeFrom, it)
                }
            }
        }

        // Runs whether or not a status was parsed, so the theme colors and collapsible sections
        // are always set up.
        initView()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.support_activity_common
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module given this view, then injects
        // this activity, including mPresenter used throughout.
        DaggerCommonPolicyActivityComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .commonPolicyActivityModule(CommonPolicyActivityModule(this))
            .build()
            .inject(this)
    }

    // region MVP

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Shows the success text and finishes the activity straight away.
     */
    override fun showLoading2() {
        showMessage("提交成功")
        this.finish()
    }

    // endregion

    /**
     * 初始化界面
     */
    private fun initView() {
        // The safe calls let these color steps skip views missing from the layout. The four
        // layouts below are typed non-null, so those views must exist.
        findViewById<View>(R.id.container)?.setBackgroundColor(resources.getColor(themeColor))
        findViewById<View>(R.id.tv_next)?.setBackgroundColor(resources.getColor(themeColor))
        findViewById<View>(R.id.view_background)?.setBackgroundColor(resources.getColor(themeColor))

        findViewById<TextView>(R.id.tv_introduction)?.setTextColor(resources.getColor(themeColor))
        findViewById<TextView>(R.id.tv12)?.setTextColor(resources.getColor(themeColor))
        findViewById<TextView>(R.id.tv_param_title)?.setTextColor(resources.getColor(themeColor))

        val layout1: AutoConstraintLayout =
            findViewById(R.id.constraintLayout_information_title)
        val layout2: AutoLinearLayout =
            findViewById(R.id.constraintLayout_information_content)
        ViewUtils.bindTitleContent(layout1, layout2)

        val layout3: AutoConstraintLayout =
            findViewById(R.id.cl_param)
        val layout4: AutoLinearLayout =
            findViewById(R.id.constraintLayout_information_detail)
        ViewUtils.bindTitleContent(layout3, layout4)
    }

    /**
     * 添加银行卡点击事件
     */
    private fun onAddBankCardClick(view: View) {
        // The view argument is ignored; it only opens the card entry screen.
        ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
    }

    // 当前选择的银行卡id
    private var bankCardId: String? = null
    private var bankCardLabel: String? = null

    /**
     * 选择银行卡事件
     */
    private fun onBankCardSelected(view: View, position: Int, item: BankCardListVo, action: Int) {
        // Label is the bank name plus the last four characters of cardNoView; for example
        // "6222********1234" gives "(尾号1234)". cardNoView needs at least four characters.
        bankCardLabel =
            "${item.bank} (尾号${
                item.cardNoView.subSequence(
                    item.cardNoView.length - 4,
                    item.cardNoView.length
                )
            })"

        // Both the id and the label must be non-empty for submission to pass the card check in
        // onNextClick.
        bankCardId = item.id
        findViewById<TextView>(R.id.tv_bank_name).text = bankCardLabel
    }

    /**
     * 点击银行卡事件
     */
    private fun onBankNameClick(view: View) {
        // With no cards there is nothing to pick, so the user goes straight to card entry.
        // Otherwise the dialog offers both adding and selecting a card.
        if (bankCards.size == 0) {
            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
        } else {
            DialogUtils.showBankListDialog(
                this,
                bankCards,
                { view -> onAddBankCardClick(view) },
                { view, position, item, action -> onBankCardSelected(view, position, item, action) })
        }
    }

    /**
     * 点击办理事件
     */
    private fun onNextClick(comeFrom: String?, view: View) {
        // 参数校验
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val idCard = findViewById<EditText>(R.id.tv_idCard_no).text.toString()

        // Checks run in order: name, ID number, phone. The first empty field shows its message and
        // stops the submission.
        if ("1" != policyStatus?.commonSetting?.hideBaseInfo) {
            if (TextUtils.isEmpty(name)) {
                showMessage("请输入姓名")
                return
            }

            if (TextUtils.isEmpty(idCard)) {
                showMessage("请输入证件号码")
                return
            }

            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入手机号码")
                return
            }
        }

        // The card is required only when selectTalentCard is "1"; otherwise the id and label may
        // be null and are passed as they are.
        if ("1" == policyStatus?.selectTalentCard && (TextUtils.isEmpty(bankCardId)||TextUtils.isEmpty(bankCardLabel))) {
            showMessage("请选择银行卡信息")
            return
        }

        /**
         * 遍历数据
         */
        if (!validateAndCollectParams()) {
            return
        }

        // By this point validateAndCollectParams has assigned a fresh paramValues, which is what
        // the non-null assertion in the call below relies on.
        val policyCode = policyStatus!!.policyCode
        val policyName = policyStatus!!.policyName

        mPresenter.submitPolicy(
            comeFrom!!,
            policyCode,
            policyName,
            phone,
            bankCardId,
            bankCardLabel,
            paramValues!!,
            paramNameList,
            name,
            idCard
        )
    }

    /**
     * 校验并收集各参数项的填写内容
     */
    private fun validateAndCollectParams(): Boolean {
        // Starting from a fresh object and an empty list keeps values from an earlier failed
        // attempt out of this submission.
        paramValues = JSONObject()
        paramNameList.clear()
        // The loop index is used as the adapter position, so the rows are assumed to be in the
        // same order as parameSetting.
        for (i in 0 until (policyStatus?.parameSetting?.size ?: 0)) {
            var item: ParameSetting = policyStatus!!.parameSetting[i]

            // This returns null for positions that have no laid-out view. Such rows fail the
            // holder check and are neither validated nor collected.
            val holder =
                findViewById<RecyclerView>(R.id.rv_params).findViewHolderForAdapterPosition(i)
            if(holder is BaseHolder<*>){
                // A required text row (need == 1) must be non-empty. Empty optional rows are left
                // out of paramValues rather than sent as blanks.
                if ("text" == item.type) {
                    val et_remark = holder.getTextView(R.id.et_remark)?.text
                    if (TextUtils.isEmpty(et_remark) && item.need == 1) {
                        ArmsUtils.snackbarText("请填写" + item.parameNameZn)
                        return false
                    } else if (!TextUtils.isEmpty(et_remark)) {
                        paramValues!!.put(item.parameNameEn, et_remark)
                    }
                }else if ("img" == item.type) {
                    // If the view is missing or is not a picker, the list is null and both
                    // branches are skipped, even for a required row.
                    val picker_attachment = (holder.getView(R.id.picker_attachment) as? ImagePdfShowPickerView)?.dataList
                    if (picker_attachment != null && picker_attachment.size == 0 && item.need == 1) {
                        ArmsUtils.snackbarText("请上传" + item.parameNameZn)
                        return false
                    } else if (picker_attachment != null && picker_attachment.size > 0) {
                        paramValues!!.put(item.parameNameEn, picker_attachment)
                        paramNameList.add(item.parameNameEn)
                    }
                }else if ("select" == item.type) {
                    // Reads the text currently shown in the select row, not an underlying key.
                    val tv_select = holder.getTextView(R.id.tv_select)?.text
                    if (TextUtils.isEmpty(tv_select) && item.need == 1) {
                        ArmsUtils.snackbarText("请选择" + item.parameNameZn)
                        return false
                    } else if (!TextUtils.isEmpty(tv_select)) {
                        paramValues!!.put(item.parameNameEn, tv_select)
                    }
                }
            }
        }
        // Rows with any other type are ignored, so reaching here means every checked row passed.
        return true
    }

    public fun setParamValues(value: JSONObject?) {
        paramValues = value
    }

    /**
     * Only the first occurrence of the key becomes a link that opens the web view with
     * policyDescTarget. For example, desc "详见办事指南" with key "办事指南" spans indexes 2 to 6. The
     * contains check keeps indexOf from returning -1.
     */
    private fun setIntroduction(policyDesc: String?, policyDescKey: String?, policyDescTarget: String?) {
        if (!TextUtils.isEmpty(policyDescKey)) {
            if (policyDesc!!.contains(policyDescKey!!)) {
                val ss = SpannableStringBuilder()
                ss.append(policyDesc)
                ss.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/app/WebViewActivity")
                                .withString(
                                    WebViewActivity.URL_KEY,
                                    policyDescTarget
                                )
                                .navigation()
                        }

                        // Colors the link with the theme color and removes the default underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = resources.getColor(themeColor)
                            ds.isUnderlineText = false
                        }
                    },
                    ss.indexOf(policyDescKey,0,false),
                    ss.indexOf(policyDescKey,0,false)+policyDescKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                findViewById<TextView>(R.id.tv_policy_info).text = ss
                // Without LinkMovementMethod the TextView would not pass taps on to the
                // ClickableSpan.
                findViewById<TextView>(R.id.tv_policy_info).movementMethod = LinkMovementMethod.getInstance()
            } else{
                findViewById<TextView>(R.id.tv_policy_info).text = policyDesc
            }
        } else {
            findViewById<TextView>(R.id.tv_policy_info).text = policyDesc
        }
    }

    // region MVP 重写方法
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Forwards to the base implementation unchanged, as do the other super-calling overrides
     * below.
     */
    override fun showResult(data: Any?) {
        super.showResult(data)
    }

    override fun showMarkStatus(data: MarkStatusEntity) {
        super.showMarkStatus(data)
    }

    /**
     * Replaces the stored list with only the talent cards. The first one is preselected only when
     * no card is chosen yet, so a later reload keeps the user's choice.
     */
    override fun showBankCards(bankCards: List<BankCardListVo>) {
        this.bankCards.clear()
        this.bankCards.addAll(bankCards.filter { items -> items.isTalent==1 })
        if(TextUtils.isEmpty(bankCardId) && this.bankCards.isNotEmpty()){
            val item = this.bankCards[0]
            // 默认选中第一张
            bankCardLabel =
                "${item.bank} (尾号${
                    item.cardNoView.subSequence(
                        item.cardNoView.length - 4,
                        item.cardNoView.length
                    )
                })"
            bankCardId = this.bankCards[0].id
            findViewById<TextView>(R.id.tv_bank_name).text = bankCardLabel
        }
    }

    override fun showTalentInfo(data: TalentInfo) {
        super.showTalentInfo(data)
    }

    override fun showSdAmount(data: SDAmountEntity) {
        super.showSdAmount(data)
    }

    override fun showSocialSecurity(data: SocialSecurityEntity) {
        super.showSocialSecurity(data)
    }

    /**
     * Received data is ignored on this screen.
     */
    override fun showRealAmount(data: RealAmount) {
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
    }

    override fun showJsonData(data: JSONObject, sign: Boolean) {
        super.showJsonData(data, sign)
    }

    /**
     * Passes the count, which may be null, on to the base implementation unchanged.
     */
    override fun onGetPolicyApplyCount(count: Int?) {
        super.onGetPolicyApplyCount(count)
    }
    // endregion
}
