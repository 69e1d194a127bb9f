/*
 * Drives a multi-section application form that is filled from presenter callbacks, checked section
 * by section, and sent back through the presenter together with six groups of images. initData
 * asks the presenter for either a stored application (when isModify) or the talent profile, then
 * wires the views; showPromotion, showTalentInfo and showBankCards fill the widgets and the shared
 * promotion object. collectFormData reads the form back into promotion, assigns the six lateinit
 * image lists and writes their URLs into promotion.images under the keys "300", "301", "302",
 * "303", "304" and "649". The next-step button validates the form and asks for an amount, and
 * confirming the amount dialog uploads the images; the toolbar button uploads the same groups as a
 * temporary save. showJsonData stores the JSON it receives as promotion.images, saves the draft,
 * and then either redisplays it or submits it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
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
import com.jalralia.rc.app.modulesupport.di.component.DaggerEducationPromotionIncentiveComponent
import com.jalralia.rc.app.modulesupport.di.module.EducationPromotionIncentiveModule
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EduPromotion
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationPromotionIncentivePresenter
import com.zhy.autolayout.AutoLinearLayout

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 学历提升激励
 */
@Route(path = "/support/EducationPromotionIncentiveActivity")
class EducationPromotionIncentiveActivity :
    BaseSupportActivity<EducationPromotionIncentivePresenter>(),
    EducationPromotionIncentiveContract.View, View.OnClickListener {

    /**
     * Time in milliseconds of the last tick refresh; because it starts at 0, the first
     * refreshTicks call always passes the 500 ms gate.
     */
    private var lastClickTime: Long = 0

    private val self = this

    /**
     * Stays an empty TalentInfo until showTalentInfo replaces it, so until then collectFormData
     * copies empty company fields from it.
     */
    private var talentInfo: TalentInfo = TalentInfo()
    /**
     * The shared form state: collectFormData writes into it, showPromotion replaces it, and the
     * bank-card handlers set its card id and title. Both submission and temporary save send this
     * object.
     */
    private var promotion: EduPromotion = EduPromotion()
    private val requestCodeFirst: Int = 600
    /**
     * Passed to ViewUtils.setupPicker for picker_diploma_303, whose images are stored under key
     * "303"; the previous-diploma picker gets 608.
     */
    private val requestCodeDiploma: Int = 601
    /**
     * Like the other lateinit image lists, this is assigned only in collectFormData or a check
     * method. Reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var diplomaList: List<ImageBean>
    private val requestCodeBeforeDiploma: Int = 608
    private lateinit var diplomaListBefore: List<ImageBean>
    private val requestCodeRegistration: Int = 604
    private lateinit var registrationList: List<ImageBean>
    private val requestCodeTax: Int = 603
    private lateinit var diplomaListTax: List<ImageBean>
    /**
     * onActivityResult handles only this request code; a RESULT_OK return with it rebuilds the
     * review-progress card.
     */
    private val requestCodeBankCard: Int = 602
    /**
     * Refilled only by showBankCards. While it is empty, the bank row opens the card-binding
     * screen instead of a chooser.
     */
    private var bankCardList: MutableList<BankCardListVo> = mutableListOf()
    private lateinit var contractList: List<ImageBean>
    private lateinit var proofOfEmploymentList: List<ImageBean>

    /**
     * Returns the layout id for the base class to set as content; the findViewById lookups in the
     * private initView run later, from initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("学历提升激励")
        return R.layout.activity_education_promotion_incentive //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }
    /**
     * Sets up the pickers, the foldable and collapsible sections and the tip dialogs. initData
     * calls it right after it has asked the presenter to load data.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_term_of_validity).visibility = View.GONE
        // The two ImageShowPickerView pickers each get their own request code (601 and 608)
        // through ViewUtils.setupPicker.
        findViewById<ImageShowPickerView>(R.id.picker_diploma_303).apply {
            ViewUtils.setupPicker(this, requestCodeDiploma, null, 0)
        }
        findViewById<ImageShowPickerView>(R.id.picker_before_diploma_304).apply {
            ViewUtils.setupPicker(this, requestCodeBeforeDiploma, null, 0)
        }
        // bindFoldable pairs the fold toggle with the review-content area; each of the two
        // bindCollapsible calls pairs a section's title row with its content.
        ViewUtils.bindFoldable(
            findViewById<AutoLinearLayout>(R.id.layout_fold),
            findViewById<AutoLinearLayout>(R.id.layout_to_examine_content)
        )
        ViewUtils.bindCollapsible(
            findViewById<AutoConstraintLayout>(R.id.cl_title_basic_info),
            findViewById<AutoLinearLayout>(R.id.ll_content_basic_info)
        )
        ViewUtils.bindCollapsible(
            findViewById<AutoConstraintLayout>(R.id.cl_title_degree_info),
            findViewById<AutoLinearLayout>(R.id.ll_content_degree_info)
        )
        // The contract and tax pickers open an explanatory dialog from their tips action, while
        // the employment-proof picker opens a web page instead.
        findViewById<NormalImagePicker>(R.id.picker_contract_300).apply {
            setTipsClickListener{
                val dialog = CommomDialog(this@EducationPromotionIncentiveActivity)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("提供在取得新学位后与区内民办社会工作服务机构、社会工作类社会团体、社会工作人才实训基地、社会工作人才培育基地等社会工作相关单位签订两年以上服务协议。")
                dialog.show()
            }
        }
        findViewById<NormalImagePicker>(R.id.picker_tax_301).apply {
            setTipsClickListener{
                val dialog = CommomDialog(this@EducationPromotionIncentiveActivity)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("提供本人在取得新学位后至申请当月缴纳的社保证明或个人工资薪金所得税证明（申请当月的前六个月需在所在单位连续缴纳社保或个税，并加盖社保局公章）")
                dialog.show()
            }
        }
        findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649).apply {
            setTipsClickListener {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(WebViewActivity.getUrlKey(), "https://portal.example/noticeNews/staticHtml?id=e90ecab6-e927-415a-b61f-de56feb811e6")
                    .navigation()
            }
        }
    }

    /**
     * Every tappable field goes through RxDataToolUtils.onThrottledClick with this activity as the
     * listener, so all taps arrive in onClick and are told apart by view id.
     */
    private fun initEvent() {
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tv_degree_time), this)
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tip_degree_name), this)
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tv_degree_name), this)
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tv_next_step), this)
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tv_bank_name), this)
        // These four selectors share one loop because each needs only the same throttled
        // registration.
        for (id in intArrayOf(R.id.tv_companyNature, R.id.tv_areaOrTownCode, R.id.tv_workField, R.id.tv_acknowledgement)) {
            RxDataToolUtils.onThrottledClick(findViewById<View>(id), this)
        }
        // Sets the toolbar's right text to the temporary-save label and registers that same view,
        // so its taps reach the toolbar_right_text branch of onClick.
        RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.toolbar_right_text).apply {
            text = "暂存"
        }, this)
    }


    /**
     * Dispatches on the tapped view's id. A when runs only the first branch whose id matches, and
     * a null view falls through to the empty else.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tip_degree_name -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("需在2020年5月9号，办法发布后，新取得国家承认的、与行业相关的博士学位或硕士学位。")
                dialog.show()
            }
            R.id.tv_degree_name -> {
                // The picked string is written straight into tv_degree_name; collectFormData later
                // turns "博士" into code "6" and any other text into "7".
                val socialCategories = arrayOf("博士", "硕士")
                DialogUtils.showTitledListDialog(this, "#217BBD", "新取得学位/协议", socialCategories) { _, _, _, _, item ->
                    findViewById<TextView>(R.id.tv_degree_name).text = item
                }
            }
            R.id.tv_degree_time -> {
                val timeText = findViewById<TextView>(R.id.tv_degree_time)
                // The Triple's three parts go to showDatePickerWithDate as year, month and day,
                // together with the TextView that receives the chosen date.
                val industryCutoffDate = Triple(2020, 5, 9)
                ViewUtils.showDatePickerWithDate(
                    this,
                    timeText,
                    R.color.colorHomeBlue,
                    industryCutoffDate.first,
                    industryCutoffDate.second,
                    industryCutoffDate.third
                )
            }
            R.id.tv_degree_time -> {
                val timeText = findViewById<TextView>(R.id.tv_degree_time)
                ViewUtils.showDatePickerWithColor(this, timeText, R.color.colorHomeBlue)
            }
            // collectFormData has to run before the checks, because the degree code below reads
            // promotion.getAcademic, which only collectFormData fills from the degree view.
            R.id.tv_next_step -> {
                // 收集表单数据
                collectFormData()

                // 检查所有必要信息是否已填写，只有当基本信息、学位信息和银行卡信息都已填写时，才继续执行
                if (checkBasicInfo(true) && checkDegreeInfo(true) && checkBankCard(true)) {
                    // Example: "硕士" and an empty degree both give "7"; only an exact "博士" gives
                    // "6".
                    val degree = if (promotion.getAcademic == "博士") "6" else "7"
                    // The commitment checkbox is checked only after all three validators pass, so
                    // missing fields are reported before an unchecked box.
                    val isChecked = findViewById<CheckBox>(R.id.checkbox).isChecked
                    if (isChecked) {
                        // The two trailing arguments are empty strings. The upload itself starts
                        // only when the amount dialog in showRealAmount is confirmed.
                        mPresenter.calculateAmount(mPresenter.moduleCode, degree, "", "")
                    } else {
                        ArmsUtils.snackbarText("请勾选承诺书")
                    }
                }
            }
            R.id.tv_companyNature -> {
                val units = arrayOf(
                    "民办社会工作服务机构",
                    "社会工作类社会团体",
                    "社会工作人才培育基地",
                    "社会工作人才实训基地"
                )
                // The choice replaces the selector text, and collectFormData copies that text into
                // companyNature.
                DialogUtils.showToolbarListDialog(this, "单位性质", units) { _, _, _, _, item ->
                    findViewById<NormalSelector>(R.id.tv_companyNature).text = item
                }
            }

            R.id.tv_areaOrTownCode -> {
                val districts = arrayOf(
                    "南海区",
                    "桂城街道",
                    "九江镇",
                    "西樵镇",
                    "丹灶镇",
                    "狮山镇",
                    "大沥镇",
                    "里水镇"
                )
                // Only the display name is stored here; collectFormData derives areaOrTownCode
                // from it through ViewUtils.getDistrictCode.
                DialogUtils.showToolbarListDialog(this, "所属区域", districts) { _, _, _, _, item ->
                    findViewById<NormalSelector>(R.id.tv_areaOrTownCode).text = item
                }
            }

            R.id.tv_workField -> {

                val items = arrayOf(
                    "社会福利",
                    "社会救助",
                    "慈善事业",
                    "社区建设",
                    "婚姻家庭",
                    "精神卫生",
                    "残障康复",
                    "优抚安置",
                    "教育辅导",
                    "就业援助",
                    "职工帮扶",
                    "犯罪预防",
                    "禁毒戒毒",
                    "矫治帮教",
                    "纠纷调解",
                    "应急处置",
                    "老年人服务",
                    "青少年服务",
                    "妇女儿童服务",
                    "其他"
                )
                // Up to five work fields may be chosen, and the result is stored as one
                // comma-separated string in the selector.
                DialogUtils.showMultiChoiceDialog(
                    this,
                    "南海区社会工作领域",
                    items,
                    object : DialogUtils.OnMultiChoiceListener {
                        override fun onChoiceSelected(selectedIndices: IntArray?) {
                            // More than five selections only shows a warning and keeps the
                            // previous value; zero selections or a null array change nothing.
                            if ((selectedIndices?.size ?: 0) > 5) {
                                ArmsUtils.snackbarText("最多选择5个")
                            } else if ((selectedIndices?.size ?: 0) > 0) {
                                // Example: indices [0, 2] build "社会福利,慈善事业,", and removeSuffix
                                // then drops the trailing comma.
                                val sb = StringBuilder()
                                selectedIndices?.forEach { index ->
                                    sb.append(items[index] + ",")
                                }
                                findViewById<NormalSelector>(R.id.tv_workField).text = sb.toString()
                                    .removeSuffix(",")
                            }
                        }
                    }
                )
            }

            R.id.tip_degree_name -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("温馨提示")
                dialog.setContent_2("在劳动合同有效期内新取得国家承认的、与行业相关的博士学位或硕士学位（学位证书发证时间须在2018年1月17日以后）")
                dialog.show()
            }

            R.id.tv_degree_name -> {
                DialogUtils.showTitledListDialog(this, "#217BBD", "新取得学位", arrayOf("博士", "硕士")) { _, _, _, _, item ->
                    findViewById<TextView>(R.id.tv_degree_name).text = item
                }
            }

            R.id.tv_acknowledgement -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("信息承诺授权书")
                dialog.setContent_2("本人承诺所提供的申请材料真实有效，不存在弄虚作假、骗取补助或奖励资金的情况。如若不实，愿承担相应责任并退回已获得的补助或奖励资金。")
                dialog.show()
            }

            R.id.tv_bank_name -> {
                // With no cards loaded, the binding screen opens directly. Afterwards bankCardList
                // changes only when showBankCards delivers a new list.
                if (bankCardList.size == 0) {
                    // 无银行卡时直接跳转到绑定银行卡页面
                    ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                } else {
                    // The first callback starts binding a new card. The second receives the chosen
                    // card and builds its title the same way showBankCards does.
                    DialogUtils.showBankListDialog(
                        this,
                        bankCardList,
                        { dialog -> // 绑定新卡
                            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                        }
                    ) { dialog, position, bankCard, realName ->
                        val bankTitle = bankCard.bank +
                            " (尾号" +
                            bankCard.cardNoView.subSequence(
                                bankCard.cardNoView.length - 4,
                                bankCard.cardNoView.length
                            ) + ")"
                        // Example: bank "X" with cardNoView "****1234" gives the title "X
                        // (尾号1234)". The id and title are stored on promotion because
                        // checkBankCard reads them there, not from the view.
                        promotion.bankCardId = bankCard.id
                        promotion.bankCardTitle = bankTitle
                        findViewById<TextView>(R.id.tv_bank_name).text = bankTitle
                    }
                }
            }

            R.id.toolbar_right_text -> { // 暂存
                // This must run first: it assigns all six lateinit lists read below, as well as
                // the images map passed near the end.
                collectFormData()
                // Lists and keys pair by position: contract with "300", diploma with "303", tax
                // with "301", previous diploma with "304", registration with "302" and employment
                // proof with "649", matching the keys collectFormData writes. The trailing flag is
                // true here, while the amount-dialog path passes false.
                promotion?.let { p ->
                    mPresenter.uploadSixGroups(
                        contractList,
                        diplomaList,
                        diplomaListTax,
                        diplomaListBefore,
                        registrationList,
                        proofOfEmploymentList,
                        "300",
                        "303",
                        "301",
                        "304",
                        "302",
                        "649",
                        p.images,
                        true
                    )
                }
            }

            R.id.tv_acknowledgement -> {
                val dialog = CommomDialog(this)
                dialog.setTitle_2("承诺书")
                dialog.setContent_2("本人承诺所提供的申请材料真实有效，不存在弄虚作假、骗取补助或奖励资金的情况。如若不实，愿承担相应责任并退回已获得的补助或奖励资金。")
                dialog.show()
            }

            else -> {
            }
        }
    }

    /**
     * 收集表单数据到promotion
     */
    private fun collectFormData() {
        // Copies every view value into promotion and refreshes the six lateinit image lists,
        // writing each list's URLs into promotion.images under its group key; put replaces any
        // earlier entry for the same key.
        promotion?.telephone = findViewById<NormalEditText>(R.id.edt_tel).text.toString()
        promotion?.companyName = findViewById<NormalSelector>(R.id.tv_unit).text.toString()
        promotion?.companyNature = findViewById<NormalSelector>(R.id.tv_companyNature).text
        promotion?.areaOrTownCodeStr = findViewById<NormalSelector>(R.id.tv_areaOrTownCode).text
        // Derived from the display name read just above, so the code always follows whatever
        // tv_areaOrTownCode currently shows.
        promotion.areaOrTownCode = ViewUtils.getDistrictCode(promotion.areaOrTownCodeStr)
        contractList = findViewById<NormalImagePicker>(R.id.picker_contract_300).dataList
        promotion.images.put("300", UploadUtils.toImageUrls(contractList))

        diplomaListTax = findViewById<NormalImagePicker>(R.id.picker_tax_301).dataList
        promotion.images.put("301", UploadUtils.toImageUrls(diplomaListTax))

        promotion.registeNum = findViewById<NormalEditText>(R.id.et_registeNum).text
        registrationList = findViewById<NormalImagePicker>(R.id.picker_registration_302).dataList
        promotion.images.put("302", UploadUtils.toImageUrls(registrationList))

        promotion.workField = findViewById<NormalSelector>(R.id.tv_workField).text

        proofOfEmploymentList = findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649).dataList
        promotion.images.put("649", UploadUtils.toImageUrls(proofOfEmploymentList))

        // 学位代码：博士为6，其余为7
        promotion?.getAcademic =
            findViewById<TextView>(R.id.tv_degree_name).text.toString()
        promotion?.getAcademicCode = if (promotion?.getAcademic == "博士") "6" else "7"
        promotion?.getAcademicTime =
            findViewById<TextView>(R.id.tv_degree_time).text.toString()
        promotion?.cetificationSchool = findViewById<EditText>(R.id.edt_university).text.toString()
        promotion?.major = findViewById<EditText>(R.id.edt_major).text.toString()
        diplomaListBefore =
            findViewById<ImageShowPickerView>(R.id.picker_before_diploma_304).dataList
        promotion.images.put("304", UploadUtils.toImageUrls(diplomaListBefore))
        diplomaList = findViewById<ImageShowPickerView>(R.id.picker_diploma_303).dataList
        promotion.images.put("303", UploadUtils.toImageUrls(diplomaList))

        // These lines run last, so company name, company id and post always come from talentInfo
        // and override the tv_unit text read above. Before showTalentInfo they come from an empty
        // TalentInfo.
        promotion.companyName = talentInfo.companyName
        promotion.workCompanyId = talentInfo.companyId
        promotion.post = talentInfo.post
    }

    /**
     * 检查基本信息模块是否完整
     */
    private fun checkBasicInfo(showToast: Boolean = true): Boolean {

        // Checks fields in on-screen order and returns at the first gap, so each call shows at
        // most one message and one scroll. With showToast false it stays silent, which is how
        // refreshTicks calls it.
        if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.edt_tel).text)) {
            if (showToast) {
                showMessage(findViewById<NormalEditText>(R.id.edt_tel).hint.toString())
                scrollToView(findViewById<NormalEditText>(R.id.edt_tel))
            }
            return false
        }

        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_unit).text)) {
            if (showToast) {
                showMessage("请选择所在单位")
                scrollToView(findViewById<NormalSelector>(R.id.tv_unit))
            }
            return false
        }
        // Reassigning contractList here also keeps it current for the uploads that read it later.
        contractList = findViewById<NormalImagePicker>(R.id.picker_contract_300).dataList
        if (contractList.size == 0) {
            if (showToast) {
                showMessage("请添加您与所在单位签订的劳动合同/服务协议原色扫描件/图片")
                scrollToView(findViewById<NormalImagePicker>(R.id.picker_contract_300))
            }
            return false
        }
        return true
    }

    /**
     * 检查银行卡信息是否完整
     */
    private fun checkBankCard(showToast: Boolean = true): Boolean {
        // Reads promotion rather than the view; the id and title are set only by the bank chooser,
        // by showBankCards or by a loaded promotion.
        if (TextUtils.isEmpty(promotion?.bankCardId) ||
            TextUtils.isEmpty(promotion?.bankCardTitle)
        ) {
            if (showToast) {
                showMessage("请选择银行卡信息")
                scrollToView(findViewById<TextView>(R.id.tv_bank_name))
            }
            return false
        }
        return true
    }

    /**
     * 检查学位信息是否完整
     */
    private fun checkDegreeInfo(showToast: Boolean = true): Boolean {

        // Besides the degree fields, this section also requires the tax, registration and
        // employment-proof pickers and both diploma pickers, so tick 2 stays hidden until all of
        // them have images.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_degree_name).text)) {
            if (showToast) {
                showMessage("请选择新取得学位")
                scrollToView(findViewById<TextView>(R.id.tv_degree_name))
            }
            return false
        }

        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_degree_time).text)) {
            if (showToast) {
                showMessage("请选择取得学位时间")
                scrollToView(findViewById<TextView>(R.id.tv_degree_time))
            }
            return false
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_university).text)) {
            if (showToast) {
                // An empty text field reports its own hint as the message.
                showMessage(findViewById<EditText>(R.id.edt_university).hint.toString())
                scrollToView(findViewById<EditText>(R.id.edt_university))
            }
            return false
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_major).text)) {
            if (showToast) {
                showMessage(findViewById<EditText>(R.id.edt_major).hint.toString())
                scrollToView(findViewById<EditText>(R.id.edt_major))
            }
            return false
        }
        diplomaListTax = findViewById<NormalImagePicker>(R.id.picker_tax_301).dataList
        if (diplomaListTax.size == 0) {
            if (showToast) {
                showMessage("请添加参保证明或个人所得税证明原色扫描件/图片")
                scrollToView(findViewById<NormalImagePicker>(R.id.picker_tax_301))
            }
            return false
        }
        registrationList = findViewById<NormalImagePicker>(R.id.picker_registration_302).dataList
        if (registrationList.size == 0) {
            if (showToast) {
                // An empty picker reports the picker's own title as the message.
                showMessage(findViewById<NormalImagePicker>(R.id.picker_registration_302).getTitle())
                scrollToView(findViewById<NormalImagePicker>(R.id.picker_registration_302))
            }
            return false
        }
        registrationList = findViewById<NormalImagePicker>(R.id.picker_registration_302).dataList
        if (registrationList.size == 0) {
            if (showToast) {
                showMessage(findViewById<NormalImagePicker>(R.id.picker_registration_302).getTitle())
                scrollToView(findViewById<NormalImagePicker>(R.id.picker_registration_302))
            }
            return false
        }
        proofOfEmploymentList = findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649).dataList
        if (proofOfEmploymentList.size == 0) {
            if (showToast) {
                showMessage(findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649).getTitle())
                scrollToView(findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649))
            }
            return false
        }
        diplomaList = findViewById<ImageShowPickerView>(R.id.picker_diploma_303).dataList
        if (diplomaList.size == 0) {
            if (showToast) {
                showMessage("请上传新取得的学位证书（原色扫描件、图片或PDF文件）")
                scrollToView(findViewById<ImageShowPickerView>(R.id.picker_diploma_303))
            }
            return false
        }
        diplomaListBefore =
            findViewById<ImageShowPickerView>(R.id.picker_before_diploma_304).dataList
        if (diplomaListBefore.size == 0) {
            if (showToast) {
                showMessage("请添加您前一级学历或学位证书原色扫描件/图片")
                scrollToView(findViewById<ImageShowPickerView>(R.id.picker_before_diploma_304))
            }
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the return from the card-binding
        // screen, and passes the current promotion's realName.
        submitRealName(promotion.realName)
    }

    override fun showMessage(message: String) {
        // Every validation message ends up here and is shown as a snackbar.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    @SuppressLint("SetTextI18n")
    private fun showApplyProgress() {
        // The review card is shown only when an existing application is being edited and is hidden
        // otherwise; its rows come from progressListBean.
        if (isModify) {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.VISIBLE
            val progressListBean = progressListBean
            progressListBean?.let { bean ->
                findViewById<TextView>(R.id.tv_to_examine_title).text = bean.title
                findViewById<TextView>(R.id.tv_to_examine_content).text =
                    bean.remark.toString()
                // Keeps only the text before the first space of the creation-time string; for
                // example "A B" becomes "A".
                findViewById<TextView>(R.id.tv_to_examine_time).text =
                    bean.getCreateTimeStr().split(" ").toTypedArray()[0]
                // The "more" link builds an intent for the record list, filtered by the bean's
                // policyType, and hands it to Uitils.sendAppMessage instead of starting it here.
                RxDataToolUtils.onThrottledClick(findViewById<TextView>(R.id.tv_more_progress)) {
                    val intent =
                        Intent(self, AllApplyRecordActivity::class.java)
                    intent.putExtra("type", bean.policyType)
                    intent.putExtra("isFromHome", false)
                    Uitils.sendAppMessage(intent)
                }
            }
        } else {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeBankCard) {
                // A successful return for request code 602 rebuilds the review card.
                showApplyProgress()
            }
        }
    }

    override fun showJsonData(jsonData: JSONObject, isTempSave: Boolean) {
        // Replaces promotion.images with the received JSON and saves the draft. Only once
        // saveTempData calls onSaved does it either confirm and redisplay the draft (temporary
        // save) or submit it through sendApplyForCity.
        promotion?.let { p ->
            p.images = jsonData
            mPresenter.saveTempData(p, mPresenter.moduleCode, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isTempSave) {
                        ArmsUtils.snackbarText("保存成功")
                        showPromotion2(p)
                    } else {
                        // Submission passes isModify and applyId along with the presenter's module
                        // code.
                        mPresenter.sendApplyForCity("NA", isModify, applyId, mPresenter.moduleCode)
                    }
                }
            })
        }
    }

    override fun showPromotion(promotion: EduPromotion) {
        // Adopts the loaded object as the shared promotion, so later collectFormData calls write
        // into it and the bank card it holds is kept.
        this.promotion = promotion
        showPromotion2(promotion)
        submitRealName(promotion.realName)
    }

    /**
     * Fills the views from a promotion, the reverse of collectFormData. Each picker receives the
     * image beans built from the URL list stored under its key in promotion.images.
     */
    private fun showPromotion2(promotion: EduPromotion) {
        findViewById<NormalEditText>(R.id.edt_tel).text = promotion.telephone
        findViewById<NormalSelector>(R.id.tv_companyNature).text = promotion.companyNature
        findViewById<NormalSelector>(R.id.tv_areaOrTownCode).text = promotion.areaOrTownCodeStr
        findViewById<NormalImagePicker>(R.id.picker_contract_300).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("300", promotion.images)
            )
        )
        findViewById<NormalImagePicker>(R.id.picker_tax_301).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("301", promotion.images)
            )
        )
        findViewById<NormalEditText>(R.id.et_registeNum).text = promotion.registeNum
        findViewById<NormalImagePicker>(R.id.picker_registration_302).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("302", promotion.images)
            )
        )
        findViewById<NormalSelector>(R.id.tv_workField).text = promotion.workField
        findViewById<NormalImagePicker>(R.id.picker_proofOfEmployment_649).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("649", promotion.images)
            )
        )
        findViewById<TextView>(R.id.tv_degree_name).text = promotion.getAcademic
        findViewById<TextView>(R.id.tv_degree_time).text = promotion.getAcademicTime
        findViewById<EditText>(R.id.edt_university).setText(promotion.cetificationSchool)
        findViewById<EditText>(R.id.edt_major).setText(promotion.major)
        // Only the bank title is shown here; checkBankCard passes only while promotion still holds
        // both the card id and the title.
        findViewById<TextView>(R.id.tv_bank_name).text = promotion.bankCardTitle
        findViewById<ImageShowPickerView>(R.id.picker_before_diploma_304).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("304", promotion.images)
            )
        )
        findViewById<ImageShowPickerView>(R.id.picker_diploma_303).addDataAndClear(
            UploadUtils.toImageBeans(
                UploadUtils.getJsonStringList("303", promotion.images)
            )
        )
    }

    override fun showPromotionDetail(promotion: EduPromotion) {
        // Only refreshes the review-progress card; the form fields are filled through
        // showPromotion.
        showApplyProgress()
    }

    override fun showRealAmount(realAmount: RealAmount) {
        // Shows the calculated amount. Confirming collects the form again, records the amount in
        // allowanceAmount and uploads the six image groups with the flag false.
        DialogUtils.showMoneyDialog(this, realAmount.realAmount, realAmount.appContent) { dialog ->
            collectFormData()
            promotion.allowanceAmount = realAmount.realAmount
            mPresenter.uploadSixGroups(
                contractList,
                diplomaList,
                diplomaListTax,
                diplomaListBefore,
                registrationList,
                proofOfEmploymentList,
                "300",
                "303",
                "301",
                "304",
                "302",
                "649",
                promotion.images,
                false
            )
        }
    }

    /**
     * Fills the profile rows and disables the unit selector so the company cannot be changed; the
     * collectFormData call at the end also initializes all the lateinit image lists.
     */
    override fun showTalentInfo(talentInfo: TalentInfo) {
        this.talentInfo = talentInfo
        // 填充人才基本信息到布局中
        findViewById<TextView>(R.id.tv_realname).text = talentInfo.realName
        findViewById<TextView>(R.id.tv_card_level).text =
            IdentificationUtils.getTalentLevelName(talentInfo.level)
        findViewById<TextView>(R.id.tv_idcard).text =
            RxDataToolUtils.formatIdCardNo(talentInfo.idCardNoView)
        findViewById<NormalEditText>(R.id.edt_tel).text = talentInfo.telephone
        findViewById<NormalSelector>(R.id.tv_unit).text =
            talentInfo.companyName
        findViewById<NormalSelector>(R.id.tv_unit).isEnabled = false

        // 自动填充到promotion对象中
        promotion.companyName = talentInfo.companyName
        promotion.workCompanyId = talentInfo.companyId

        collectFormData()
    }

    /**
     * 刷新检查模块的勾选状态
     */
    fun refreshTicks() {
        // Runs at most once per 500 ms: an ACTION_UP 400 ms after the last refresh is ignored,
        // while one 600 ms after it runs both silent checks.
        if (System.currentTimeMillis() - lastClickTime > 500) {

            // 检查模块1（基本信息）的勾选状态
            val ivTick1 = findViewById<ImageView>(R.id.iv_tick1)
            val module1Valid = checkBasicInfo(false)
            // Tick 1 shows the result of checkBasicInfo and tick 2 that of checkDegreeInfo; the
            // bank card has no tick.
            ViewUtils.setTickVisibility(ivTick1, module1Valid)

            // 检查模块2（学位信息）的勾选状态
            val ivTick2 = findViewById<ImageView>(R.id.iv_tick2)
            val module2Valid = checkDegreeInfo(false)
            ViewUtils.setTickVisibility(ivTick2, module2Valid)
            lastClickTime = System.currentTimeMillis()

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every finger lift anywhere on the screen refreshes the ticks before normal dispatch, so
        // the ticks track input as it changes.
        if (ev?.action == MotionEvent.ACTION_UP) {
            refreshTicks()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every validator uses this to bring the first missing field into view inside the scroll view.
     */
    fun scrollToView(view: View) {
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        ViewUtils.scrollToCard(scrollView, view)
    }

    override fun showBankCards(list: List<BankCardListVo>) {
        // Keeps its own copy of the list. The first card is picked automatically only when
        // promotion has no card id yet, so a card restored from a draft or chosen earlier is kept.
        bankCardList.clear()
        bankCardList.addAll(list)
        // 自动选择第一张银行卡
        if (TextUtils.isEmpty(promotion.bankCardId) && list.isNotEmpty()) {
            val bankTitle =
                list[0].bank + " (尾号" + list[0].cardNoView.subSequence(
                    list[0].cardNoView.length - 4,
                    list[0].cardNoView.length
                ) + ")"
            promotion.bankCardId = list[0].id
            promotion.bankCardTitle = bankTitle
            findViewById<TextView>(R.id.tv_bank_name).text = bankTitle
        }
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Editing loads the stored application, while a new application loads the talent profile;
        // the views are set up right after the request is made.
        if (isModify) {
            mPresenter.loadPolicyDetail(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        initView()
        initEvent()
        ViewUtils.enableScrollFocus(findViewById<AutoScrollView>(R.id.scrollView))
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this view in the module and injects the activity.
        DaggerEducationPromotionIncentiveComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(
                EducationPromotionIncentiveModule(
                    this
                )
            )
            .build()
            .inject(this)
    }
}
