/*
 * Runs a multi-section application form: it fills the fields from the talent profile or a saved
 * draft, checks each section, and sends the images and form data through the presenter. Data
 * arrives through the presenter callbacks (showTalentInfo, showPromotion, showBankCards) and goes
 * into the views and the shared promotion object. collectForm copies the views back into promotion
 * before any save or calculation. Both the toolbar temp save and the confirmed amount call
 * uploadFourGroups, whose result comes back in showJsonData, which stores the images and calls
 * saveTempData. The four image groups use fixed string keys that collectForm, applyPromotion and
 * every upload call must agree on.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerEducationImproveComponent
import com.jalralia.rc.app.modulesupport.di.module.EducationImproveModule
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotion
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationImprovePresenter
import com.zhy.autolayout.AutoLinearLayout

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * The route string lets other modules open this screen through ARouter. The view contract's
 * callbacks and this class's own click listener both feed the single promotion draft.
 */
@Route(path = "/support/EducationImproveActivity")
class EducationImproveActivity : BaseSupportActivity<EducationImprovePresenter>(), EducationImproveContract.View, View.OnClickListener {

    /**
     * The loaded draft replaces promotion before the views are filled, so later collectForm calls
     * write into the same object that applyPromotion just displayed.
     */
    override fun showPromotion(eduPromotion: EduPromotion) {
        promotion = eduPromotion
        applyPromotion(eduPromotion)
        submitRealName(eduPromotion.realName)
    }

    override fun showPromotionDetail(eduPromotion: EduPromotion) {
        // The presenter passes an empty EduPromotion when no draft could be loaded. The argument is
        // not used, and nothing is reloaded here, so a failing load is not repeated endlessly.
        showExamineProgress()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.tv_degree_time -> {
                val tvDegreeTime = findViewById<TextView>(R.id.tv_degree_time)
                // The picker is handed the degree-time view itself. validateDegreeInfo and
                // collectForm later read the date back from that view's text.
                ViewUtils.showDatePickerWithColor(self, tvDegreeTime, R.color.colorHomeBlue)
            }
            R.id.tv_unit -> {
                // The company picker is opened for a result. onActivityResult matches
                // companyRequestCode and reads the "company" and "companyId" extras from it.
                ARouter.getInstance()
                        .build("/common/SettingCompanyActivity")
                        .withBoolean("isGetCompany", true)
                        .navigation(this, companyRequestCode)
            }
            R.id.tip_tax -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("在取得新学位证书后，需在现单位连续缴纳社会保险或个人工资薪金所得税6个月及以上，参保证明或缴纳个税证明需在申请日前1个月内打印。")
                dialog.show()
            }

            R.id.tip_degree_name -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("在劳动合同有效期内新取得国家承认的、与行业相关的博士学位或硕士学位（学位证书发证时间须在2018年1月17日以后）")
                dialog.show()
            }

            // The chosen item text is written into tv_degree_name. collectForm turns "博士" into
            // code "6" and any other text into "7".
            R.id.tv_degree_name -> DialogUtils.showSelectDialog(
                    this,
                    "#217BBD",
                    "新取得学位/协议",
                    arrayOf("博士", "硕士")
            ) { _, _, _, _, degree ->
                findViewById<TextView>(R.id.tv_degree_name).text = degree
            }

            // Temp save runs collectForm but no validation, so an incomplete form can still be
            // stored. The final true makes showJsonData show a snackbar and re-apply the draft
            // instead of navigating.
            R.id.toolbar_right_text -> {
                collectForm()
                promotion?.let {
                    mPresenter.uploadFourGroups(contractList, diplomaList, diplomaListTax, diplomaListBefore,
                            "24", "23", "220", "223", it.images, true)
                }
            }
            // The && chain stops at the first section that fails, so only one message and one
            // scroll are shown. The order of checks is basic info, social insurance, degree, then
            // bank card.
            R.id.tv_next_step -> {
                collectForm()
                if (validateBasicInfo(true) &&
                        validateSocialInsurance(true) &&
                        validateDegreeInfo(true) &&
                        validateBankCard(true)) {
                    // Uses the same mapping as getAcademicCode in collectForm: "博士" gives "6",
                    // anything else gives "7". The result comes back in showRealAmount.
                    val subType = if (promotion.getAcademic == "博士") "6" else "7"
                    mPresenter.calculateAmount(mPresenter.moduleCode, subType, "", "")
                }
            }
            // With no loaded cards, a tap goes straight to adding a card. Otherwise the list
            // dialog offers the saved cards plus an add-card action.
            R.id.tv_bank_name -> if (bankCardList.size == 0) {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            } else {
                DialogUtils.showBankListDialog(
                        this,
                        bankCardList,
                        { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) }
                ) { _, _, bankCardListVo, _ ->
                    val bank =
                            bankCardListVo.bank + " (尾号" + bankCardListVo.cardNoView.subSequence(
                                    bankCardListVo.cardNoView.length - 4,
                                    bankCardListVo.cardNoView.length
                            ) + ")"
                    // Both id and title are stored on promotion, because validateBankCard checks
                    // these fields and never reads the view.
                    promotion.bankCardId = bankCardListVo.id
                    promotion.bankCardTitle = bank
                    findViewById<TextView>(R.id.tv_bank_name).text = bank
                }
            }
        }
    }

    /**
     * Checks the fields in display order and returns false at the first gap, showing the message
     * and scrolling only when showToast is set. As a side effect it refreshes the three diploma
     * and tax image lists from their pickers. refreshValidationTicks relies on this when it calls
     * the method with false.
     */
    private fun validateDegreeInfo(showToast: Boolean): Boolean {
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_degree_name).text)) {
            if (showToast) {
                showMessage("请选择新取得学位")
                scrollToView(findViewById(R.id.tv_degree_name))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_degree_time).text)) {
            if (showToast) {
                showMessage("请选择取得学位时间")
                scrollToView(findViewById(R.id.tv_degree_time))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_university).text)) {
            if (showToast) {
                // The field's own hint is reused as the message, so the toast matches the prompt
                // the user sees.
                showMessage(findViewById<EditText>(R.id.edt_university).hint.toString())
                scrollToView(findViewById(R.id.edt_university))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_major).text)) {
            if (showToast) {
                showMessage(findViewById<EditText>(R.id.edt_major).hint.toString())
                scrollToView(findViewById(R.id.edt_major))
            }
            return false
        }
        // The field is assigned before the size check, so a later upload sees the picker's current
        // contents even when validation fails.
        diplomaListTax = findViewById<ImageShowPickerView>(R.id.picker_tax).dataList
        if (diplomaListTax.size == 0) {
            if (showToast) {
                showMessage("请添加参保证明或个人所得税证明原色扫描件/图片")
                scrollToView(findViewById(R.id.picker_tax))
            }
            return false
        }
        diplomaList = findViewById<ImageShowPickerView>(R.id.picker_diploma).dataList
        if (diplomaList.size == 0) {
            if (showToast) {
                showMessage("请添加您的学位证书原色扫描件/图片")
                scrollToView(findViewById(R.id.picker_diploma))
            }
            return false
        }
        diplomaListBefore = findViewById<ImageShowPickerView>(R.id.picker_before_diploma).dataList
        if (diplomaListBefore.size == 0) {
            if (showToast) {
                showMessage("请添加您前一级学历或学位证书原色扫描件/图片")
                scrollToView(findViewById(R.id.picker_before_diploma))
            }
            return false
        }
        return true
    }

    /**
     * Checks telephone, unit, job and contract images in that order. It also refreshes
     * contractList from its picker.
     */
    private fun validateBasicInfo(showToast: Boolean): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_tel).text)) {
            if (showToast) {
                showMessage(findViewById<EditText>(R.id.edt_tel).hint.toString())
                scrollToView(findViewById(R.id.edt_tel))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_unit).text)) {
            if (showToast) {
                showMessage("请选择所在单位")
                scrollToView(findViewById(R.id.tv_unit))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_job).text)) {
            if (showToast) {
                showMessage(findViewById<EditText>(R.id.et_job).hint.toString())
                scrollToView(findViewById(R.id.et_job))
            }
            return false
        }
        contractList = findViewById<ImageShowPickerView>(R.id.picker_contract).dataList
        if (contractList.size == 0) {
            if (showToast) {
                showMessage("请添加您与所在单位签订的劳动合同/服务协议原色扫描件/图片")
                scrollToView(findViewById(R.id.picker_contract))
            }
            return false
        }
        return true
    }

    /**
     * Reads only promotion, which is filled by the bank dialog, by showBankCards or by a loaded
     * draft. Both the id and the title must be non-empty.
     */
    private fun validateBankCard(showToast: Boolean): Boolean {
        if (TextUtils.isEmpty(promotion.bankCardId) || TextUtils.isEmpty(promotion.bankCardTitle)) {
            if (showToast) {
                showMessage("请选择银行卡信息")
                scrollToView(findViewById(R.id.tv_bank_name))
            }
            return false
        }
        return true
    }

    /**
     * Fills the read-only identity fields and the editable contact fields from the profile. It
     * copies the company into promotion, picks the contract prompt, then runs collectForm so
     * promotion and the four image lists match the views.
     */
    override fun showTalentInfo(result: TalentInfo) {
        talentInfo = result
        findViewById<TextView>(R.id.tv_realname).text = result.realName
        findViewById<TextView>(R.id.tv_card_level).text =
                IdentificationUtils.getTalentLevelName(result.level)
        findViewById<TextView>(R.id.tv_idcard).text = RxDataToolUtils.formatIdCard(result.idCardNoView)
        findViewById<EditText>(R.id.edt_tel).setText(result.telephone)
        findViewById<EditText>(R.id.et_job).setText(result.post)
        findViewById<TextView>(R.id.tv_unit).text = result.companyName

        promotion.companyName = result.companyName
        promotion.workCompanyId = result.companyId

        // applyType "3" gets the longer contract prompt. collectForm also reads tv_legal_person
        // only for this type.
        if (talentInfo.applyType == "3") {
            findViewById<TextView>(R.id.title_contract)
                    .text = "请添加您与所在单位签订的劳动合同或营业执照（企业法人提交）原色扫描件/图片"
        } else {
            findViewById<TextView>(R.id.title_contract)
                    .text = "请添加您与所在单位签订的劳动合同原色扫描件/图片"
        }
        collectForm()
    }

    /**
     * Results other than RESULT_OK are dropped. For the company picker, nothing changes without a
     * companyId. The displayed name is replaced only when a name came back as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == companyRequestCode) {
            val company = data?.getStringExtra("company")
            val companyId = data?.getStringExtra("companyId")
            data?.getStringExtra("subdistrictNo")
            if (companyId != null) {
                promotion?.workCompanyId = companyId
                if (company != null) {
                    promotion?.companyName = company
                    findViewById<TextView>(R.id.tv_unit).text = company
                }
            }
        } else if (requestCode == refreshRequestCode) {
            //刷新数据
            refreshTalentData()
        }
    }

    /**
     * Every finger lift anywhere on the screen re-evaluates the section ticks. The event is still
     * passed to super, so normal touch handling is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            refreshValidationTicks()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Throttled to at most one run per 500 ms, and lastClickTime moves only when a run happens.
     * For example, with the last run at t, a lift at t+300 is skipped and a lift at t+600 runs.
     * The validators get false, so no messages or scrolling happen, and the bank card has no tick.
     */
    fun refreshValidationTicks() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            val iv1 = findViewById<ImageView>(R.id.iv_tick1)
            ViewUtils.setTickVisibility(iv1, validateBasicInfo(false))
            val iv2 = findViewById<ImageView>(R.id.iv_tick2)
            ViewUtils.setTickVisibility(iv2, validateDegreeInfo(false))
            val iv4 = findViewById<ImageView>(R.id.iv_tick4)
            ViewUtils.setTickVisibility(iv4, validateSocialInsurance(false))
            lastClickTime = System.currentTimeMillis()
        }
    }

    private fun validateSocialInsurance(showToast: Boolean): Boolean = true

    /**
     * Copies every editable view into promotion and rebuilds the four image entries from the
     * pickers. Every save and calculation path calls this first so promotion reflects the screen.
     */
    private fun collectForm() {
        //基础信息
        promotion?.telephone = findViewById<EditText>(R.id.edt_tel).text.toString()
        promotion?.post = findViewById<EditText>(R.id.et_job).text.toString()
        promotion.companyName = findViewById<TextView>(R.id.tv_unit).text.toString()
        promotion.getAcademic = findViewById<TextView>(R.id.tv_degree_name).text.toString()
        // Empty or unselected degree text also yields "7".
        promotion.getAcademicCode = if (promotion.getAcademic == "博士") "6" else "7"

        promotion.getAcademicTime = findViewById<TextView>(R.id.tv_degree_time).text.toString()
        promotion.cetificationSchool = findViewById<EditText>(R.id.edt_university).text.toString()
        promotion.major = findViewById<EditText>(R.id.edt_major).text.toString()
        contractList = findViewById<ImageShowPickerView>(R.id.picker_contract).dataList
        // The image keys are "24" for contract, "220" for tax proof, "223" for the earlier diploma
        // and "23" for the new diploma. uploadFourGroups receives the same keys, and applyPromotion
        // reads them back per picker, so all three places must match.
        promotion.images.put("24", UploadUtils.toImageUrls(contractList))


        diplomaListTax = findViewById<ImageShowPickerView>(R.id.picker_tax).dataList
        promotion.images.put("220", UploadUtils.toImageUrls(diplomaListTax))

        diplomaListBefore = findViewById<ImageShowPickerView>(R.id.picker_before_diploma).dataList
        promotion.images.put("223", UploadUtils.toImageUrls(diplomaListBefore))

        diplomaList = findViewById<ImageShowPickerView>(R.id.picker_diploma).dataList
        promotion.images.put("23", UploadUtils.toImageUrls(diplomaList))


        // "是" maps to "1", "否" maps to "0", and any other text to an empty string. The value is
        // set only for applyType "3"; otherwise juridicalPerson is left as it was.
        if (talentInfo.applyType == "3") {
            promotion.juridicalPerson =
                    if (findViewById<TextView>(R.id.tv_legal_person).text.toString() == "是") "1" else if (findViewById<TextView>(
                                    R.id.tv_legal_person
                            )
                                    .text.toString() == "否"
                    ) "0" else ""
        }

        // talentInfo's values are used only where companyName, workCompanyId or post is still
        // empty, so what was read from tv_unit and et_job, and any company picked through
        // onActivityResult, is kept.
        if (TextUtils.isEmpty(promotion.companyName)) promotion.companyName = talentInfo.companyName
        if (TextUtils.isEmpty(promotion.workCompanyId)) promotion.workCompanyId = talentInfo.companyId
        if (TextUtils.isEmpty(promotion.post)) promotion.post = talentInfo.post
    }

    /**
     * Each image picker gets its own request code, so the picker results stay apart. The
     * examine-progress section folds, and the basic and degree sections expand from their title
     * rows.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_term_of_validity).visibility = View.GONE
        //初始化图片选择器
        ViewUtils.initImagePicker(findViewById<ImageShowPickerView>(R.id.picker_contract), contractRequestCode, null, 0)
        ViewUtils.initImagePicker(findViewById<ImageShowPickerView>(R.id.picker_diploma), diplomaRequestCode, null, 0)
        ViewUtils.initImagePicker(findViewById<ImageShowPickerView>(R.id.picker_before_diploma), beforeDiplomaRequestCode, null, 0)
        ViewUtils.initImagePicker(findViewById<ImageShowPickerView>(R.id.picker_tax), taxRequestCode, null, 0)

        //审核进度
        ViewUtils.bindFoldLayout(findViewById<AutoLinearLayout>(R.id.layout_fold), findViewById<AutoLinearLayout>(R.id.layout_to_examine_content))
        //基本信息
        ViewUtils.bindExpandLayout(findViewById<AutoConstraintLayout>(R.id.cl_title_basic_info), findViewById<AutoLinearLayout>(R.id.ll_content_basic_info))
        //学位信息
        ViewUtils.bindExpandLayout(findViewById<AutoConstraintLayout>(R.id.cl_title_degree_info), findViewById<AutoLinearLayout>(R.id.ll_content_degree_info))
    }

    /**
     * Every bound view routes to onClick, whose branches match these ids. The toolbar's right text
     * is relabelled "暂存" and serves as the temp-save button.
     */
    private fun initEvent() {
        RxDataToolUtils.bindClick(
                findViewById<TextView>(R.id.tv_degree_time),
                this
        )
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_unit), this)
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tip_tax), this)
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tip_degree_name), this)
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_degree_name), this)
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_next_step), this)

        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_bank_name), this)
        val btnTempSave = findViewById<TextView>(R.id.toolbar_right_text)
        btnTempSave.text = "暂存"
        RxDataToolUtils.bindClick(btnTempSave, this)
    }

    /**
     * Gives the toolbar the policy theme colour.
     */
    override fun getToolbarBg() = R.color.color_policy_theme

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first. Before showPromotion has run,
        // promotion.realName comes from the default EduPromotion.
        submitRealName(promotion.realName)
    }

    /**
     * The single draft shared by every method. It starts as a default EduPromotion and is replaced
     * by showPromotion. collectForm fills it, and showJsonData swaps its images map for the
     * uploaded result.
     */
    private var promotion = EduPromotion()

    private val self = this


    /**
     * Stays a default TalentInfo until showTalentInfo runs. collectForm reads applyType and its
     * company and post fallbacks from this object.
     */
    private var talentInfo: TalentInfo = TalentInfo()


    /**
     * The four image lists are lateinit. collectForm or a validator must assign them before
     * uploadFourGroups reads them, which every upload path ensures by calling collectForm first.
     */
    private lateinit var contractList: List<ImageBean>

    private lateinit var diplomaList: List<ImageBean>
    private lateinit var diplomaListTax: List<ImageBean>
    private lateinit var diplomaListBefore: List<ImageBean>


    /**
     * Filled only by showBankCards. While it is empty, tv_bank_name opens the add-card screen
     * directly.
     */
    private var bankCardList: MutableList<BankCardListVo> = ArrayList()

    private var initialized = true

    /**
     * companyRequestCode and refreshRequestCode are matched in onActivityResult. The other four
     * are handed to initImagePicker for the pickers.
     */
    private val companyRequestCode = 64
    private val contractRequestCode = 600
    private val diplomaRequestCode = 601
    private val beforeDiplomaRequestCode = 608
    private val taxRequestCode = 604
    private val refreshRequestCode = 602

    /**
     * Time in milliseconds of the last tick refresh. It starts at 0, so the first refresh always
     * runs.
     */
    private var lastClickTime: Long = 0

    /**
     * The progress card appears only in modify mode. Its date shows the text of createTimeStr
     * before the first space, so "A B" shows "A". The more-progress link sends an intent for
     * AllApplyRecordActivity carrying the policy type through Uitils.sendAppMessage.
     */
    @SuppressLint("SetTextI18n")
    private fun showExamineProgress() {
        if (isModify) {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.VISIBLE
            progressListBean?.let { itemEntity ->
                findViewById<TextView>(R.id.tv_to_examine_title).text = itemEntity.title
                findViewById<TextView>(R.id.tv_to_examine_content).text = itemEntity.remark+""
                findViewById<TextView>(R.id.tv_to_examine_time).text = itemEntity.createTimeStr.split(" ").get(0)
                RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_more_progress)) {
                    val intent = Intent(self, AllApplyRecordActivity::class.java)
                    intent.putExtra("type", itemEntity.policyType)
                    intent.putExtra("isFromHome", false)
                    Uitils.sendAppMessage(intent)
                }
            }
        } else {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.GONE
        }
    }

    /**
     * Does the reverse of collectForm for the fields it covers. Each picker is reset from the
     * images stored under its key, so the keys here must match those written in collectForm.
     */
    private fun applyPromotion(eduPromotion: EduPromotion) {
        findViewById<EditText>(R.id.edt_tel).setText(eduPromotion.telephone)

        findViewById<TextView>(R.id.tv_degree_name).text = eduPromotion.getAcademic
        findViewById<TextView>(R.id.tv_degree_time).text = eduPromotion.getAcademicTime
        findViewById<EditText>(R.id.edt_university).setText(eduPromotion.cetificationSchool)
        findViewById<EditText>(R.id.edt_major).setText(eduPromotion.major)
        findViewById<TextView>(R.id.tv_bank_name).text = eduPromotion.bankCardTitle
        findViewById<ImageShowPickerView>(R.id.picker_contract).addDataAndClear(UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList(
                        "24",
                        eduPromotion.images
                )
        ))
        findViewById<ImageShowPickerView>(R.id.picker_tax).addDataAndClear(UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList(
                        "220",
                        eduPromotion.images
                )
        ))
        findViewById<ImageShowPickerView>(R.id.picker_before_diploma).addDataAndClear(UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList(
                        "223",
                        eduPromotion.images
                )
        ))
        findViewById<ImageShowPickerView>(R.id.picker_diploma).addDataAndClear(UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList(
                        "23",
                        eduPromotion.images
                )
        ))
    }

    /**
     * Modify mode loads the existing application, which arrives through showPromotion. Otherwise
     * the profile is loaded and arrives through showTalentInfo. The view setup and click binding
     * run right after the load request.
     */
    public override fun initData(savedInstanceState: Bundle?) {
        if (isModify) {
            mPresenter.loadPolicyDetail(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        initView()
        initEvent()
        ViewUtils.enableScrollFocus(findViewById<AutoScrollView>(R.id.scrollView))
    }

    // Reloads what initData loads; the results come back through showTalentInfo and showPromotion.
    private fun refreshTalentData() = if (isModify) mPresenter.loadPolicyDetail(applyId) else mPresenter.loadTalentInfo()

    /**
     * Sets the screen title and returns the layout id to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("学历提升学费资助")
        return R.layout.activity_education_improve
    }

    /**
     * Builds the Dagger component with this view in the module and injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEducationImproveComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .educationImproveModule(EducationImproveModule(this))
                .build()
                .inject(this)
    }


    /**
     * Replaces the cached card list. If no card is chosen yet, the first card is selected
     * automatically with the same "(尾号last four)" label format that the bank dialog uses.
     */
    override fun showBankCards(bankCards: List<BankCardListVo>) {
        bankCardList.clear()
        bankCardList.addAll(bankCards)
        if (TextUtils.isEmpty(promotion.bankCardId) && bankCards.isNotEmpty()) {
            val bank =
                    bankCards[0].bank + " (尾号" + bankCards[0].cardNoView.subSequence(
                            bankCards[0].cardNoView.length - 4,
                            bankCards[0].cardNoView.length
                    ) + ")"
            promotion.bankCardId = bankCards[0].id
            promotion.bankCardTitle = bank
            findViewById<TextView>(R.id.tv_bank_name).text = bank
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Shows every presenter and validation message as a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The dialog shows the calculated amount and its text. On confirmation the form is collected
     * again, the amount is stored on promotion, and the upload passes false, so a successful save
     * leads to the verification screen.
     */
    override fun showRealAmount(realAmount: RealAmount) {
        DialogUtils.showMoneyDialog(
                this,
                realAmount.realAmount,
                realAmount.appContent
        ) {
            collectForm()
            promotion.allowanceAmount = realAmount.realAmount
            mPresenter.uploadFourGroups(contractList, diplomaList, diplomaListTax, diplomaListBefore,
                    "24", "23", "220", "223", promotion.images, false)
        }
    }

    /**
     * Scrolls the form so the field that failed validation comes into view.
     */
    fun scrollToView(targetView: View) {
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        ViewUtils.scrollToCard(scrollView, targetView)
    }

    /**
     * The JSON from the upload replaces promotion.images before the draft is saved. With true
     * (temp save) the saved draft is shown again. With false it navigates to the verification
     * screen with the policy id, type and modify flag.
     */
    override fun showJsonData(params: JSONObject, isSubmit: Boolean) {

        promotion?.let {
            it.images = params
            mPresenter.saveTempData(it, mPresenter.moduleCode, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isSubmit) {
                        ArmsUtils.snackbarText("保存成功")
                        applyPromotion(it)
                    } else
                        ARouter.getInstance()
                                .build("/app/VerificationActivity")
                                .withString(
                                        "policyTitle",
                                        "学历提升学费资助"
                                )
                                .withString("policyId", applyId)
                                .withString("policyType", mPresenter.moduleCode)
                                .withBoolean("isModify", isModify)
                                .navigation()
                }
            })
        }
    }

}
