/*
 * Runs a subsidy application form. It loads either a saved application (when modifying) or the
 * applicant's talent profile through the presenter. The user fills in contact, town, company,
 * amount and bank card fields plus four groups of proof images, and two tick icons track whether
 * each section is complete. Before any upload, readFormIntoEntity copies the whole form into one
 * shared SubsidyEntity, localEntity, and refreshes the four image-list fields handed to
 * uploadFourGroups. A draft save and a confirmed submission both pass through that upload and then
 * showJsonData; the two differ only in the final boolean flag.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerSubsidyComponent
import com.jalralia.rc.app.modulesupport.di.module.SubsidyModule
import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SubsidyEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.SubsidyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.CashierInputFilter
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.AutoRelativeLayout
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.MoreImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Registered with ARouter under this path so other modules can open the screen by route string
 * rather than by class.
 */
@Route(path = "/support/SubsidyActivity")
class SubsidyActivity : BaseSupportActivity<SubsidyPresenter>(), SubsidyContract.View {
    // 图片选择请求码
    private val requestCodeBasic = 110
    /**
     * Each request code ties an image-picker result in onActivityResult back to the picker that
     * launched it.
     */
    private val requestCodeSocialSecurity = 111
    private val requestCodeLicense = 112
    private val requestCodeTaxesProve = 113
    private val requestCodeCancelVoucher = 114

    /**
     * Time of the last refreshTicks call; starting at 1 makes the first gap far larger than 500
     * ms, so the first refresh always runs.
     */
    private var lastClickTime = 1L
    private var context: Context? = null
    /**
     * Payable amount as text; it stays "0.00" until showRealAmount stores the presenter's result,
     * so a draft saved earlier carries "0.00".
     */
    private var allowanceAmount = "0.00"
    private var defaultAmount: String = "0"
    /**
     * Cards from showBankCards; when empty, tapping the bank field goes straight to adding a card
     * instead of showing a picker dialog.
     */
    private var bankList: MutableList<BankCardListVo> = ArrayList()
    private val clickDebounceInterval = 500

    /**
     * Only one loader runs: modify mode fetches the saved application by applyId (answered in
     * showSubsidy), otherwise the talent profile (answered in showTalentInfo). Views are wired
     * after the request starts, so the replies must come back after initView has run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (isModify) {
            mPresenter.loadPolicy(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        initView()
        initEvent()
        ViewUtils.enableScrollFocus(findViewById<AutoScrollView>(R.id.scrollView))
    }

    /**
     * The layout id returned here is what the base activity inflates, so the views looked up in
     * initView exist by the time initData runs.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才创业风险社保补贴")
        return R.layout.activity_subsidy
    }

    private lateinit var mTvToolbarRight: TextView

    /**
     * Binds each single-image picker and the multi-image tax picker to its own request code, then
     * sets up collapsible sections. Both money fields get the same CashierInputFilter array.
     */
    private fun initView() {
        context = this
        mTvToolbarRight = findViewById(R.id.toolbar_right_text)
        mTvToolbarRight.text = "暂存"

        // The validity-period text is hidden unconditionally on this form.
        findViewById<TextView>(R.id.tv_term_of_validity).visibility = View.GONE
        findViewById<ImageShowPickerView>(R.id.picker_cancel_voucher).apply {
            ViewUtils.setImagePicker(this, requestCodeCancelVoucher, null, this@SubsidyActivity, 0)
        }
        findViewById<ImageShowPickerView>(R.id.picker_social_security).apply {
            ViewUtils.setImagePicker(this, requestCodeSocialSecurity, null, this@SubsidyActivity, 0)
        }
        findViewById<ImageShowPickerView>(R.id.picker_license_img).apply {
            ViewUtils.setImagePicker(this, requestCodeLicense, null, this@SubsidyActivity, 0)
        }
        findViewById<MoreImageShowPickerView>(R.id.picker_taxes_prove).apply {
            ViewUtils.setMoreImagePicker(this, requestCodeTaxesProve, this@SubsidyActivity)
        }
        ViewUtils.bindToggleSection(
            findViewById<AutoConstraintLayout>(R.id.cl_title_subsidy_basicInfo),
            findViewById<AutoLinearLayout>(R.id.ll_content_subsidy_basicInfo)
        )
        ViewUtils.bindToggleSection(
            findViewById<AutoConstraintLayout>(R.id.cl_title_create_info),
            findViewById<AutoLinearLayout>(R.id.ll_content_create_info)
        )
        ViewUtils.bindFoldSection(
            findViewById<AutoLinearLayout>(R.id.layout_fold),
            findViewById<AutoLinearLayout>(R.id.layout_to_examine_content)
        )
        // 金额输入框
        val cashierInputFilter = arrayOf<InputFilter>(CashierInputFilter())
        findViewById<EditText>(R.id.edt_register_money).apply {
            filters = cashierInputFilter
        }
        findViewById<EditText>(R.id.edt_subsidy_taxes).apply {
            filters = cashierInputFilter
        }
    }

    // ========== 各类证明图片 ==========
    private var pendingImages = mutableListOf<ImageBean>()
    private var socialSecurityImages = listOf<ImageBean>()
    private var licenseImages = listOf<ImageBean>()
    private var taxesProveImages = listOf<ImageBean>()
    private var cancelVoucherImages = listOf<ImageBean>()

    // 本地暂存的表单数据
    private var localEntity: SubsidyEntity = SubsidyEntity()


    /**
     * Refills every field and picker from a saved entity; for each picker it reads the URL list
     * stored in form.images under that picker's group key. A null entity skips all filling, but
     * the ticks are still recomputed.
     */
    private fun fillForm(entity: SubsidyEntity?) {
        entity?.let { form ->
            findViewById<EditText>(R.id.edt_tel).setText(form.telephone)
            // The town is shown as plain text; its code is not restored here and is derived again
            // from this text in readFormIntoEntity.
            findViewById<TextView>(R.id.tv_subdistrict).setText(form.localPlace)
            findViewById<EditText>(R.id.et_company_name).setText(form.foundedBusinessName)
            findViewById<TextView>(R.id.tv_create_time).setText(form.foundedBusinessTime)
            findViewById<EditText>(R.id.et_company_addr).setText(form.foundedBusinessAddress)
            findViewById<EditText>(R.id.edt_register_money).setText(form.registeredCapital)
            findViewById<EditText>(R.id.edt_subsidy_number).setText(form.businessLicenseNumber)
            findViewById<EditText>(R.id.edt_subsidy_taxes).setText(form.taxAmount)
            findViewById<ImageShowPickerView>(R.id.picker_social_security).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList("26", form.images)
                    )
                )
            }
            findViewById<ImageShowPickerView>(R.id.picker_license_img).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList("25", form.images)
                    )
                )
            }
            findViewById<MoreImageShowPickerView>(R.id.picker_taxes_prove).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList("28", form.images)
                    )
                )
            }
            findViewById<ImageShowPickerView>(R.id.picker_cancel_voucher).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList("214", form.images)
                    )
                )
            }
            // Only the card title is displayed; the card id stays in the entity itself, which
            // checkBankCard reads.
            findViewById<TextView>(R.id.tv_bank_name).setText(form.bankCardTitle)
        }
        // 初始化勾选状态
        refreshTicks()
    }

    // 将表单内容读入本地实体
    private fun readFormIntoEntity() {
        // Overwrites localEntity in place. The bank card id and title set by showBankCards or the
        // card dialog are not touched here, so they survive every read.
        localEntity?.let { entity ->
            // 清空旧image url
            entity.images.clear()

            entity.telephone = findViewById<EditText>(R.id.edt_tel).text.toString().trim()
            // Each image list is kept in a field as well as turned into URLs, because
            // uploadFourGroups is later passed those fields directly.
            socialSecurityImages =
                findViewById<ImageShowPickerView>(R.id.picker_social_security).getDataList()
            entity.images["26"] = UploadUtils.toImageUrls(socialSecurityImages)
            entity.localPlace = findViewById<TextView>(R.id.tv_subdistrict).text.toString().trim()

            // 所在镇街编码
            if (entity.localPlace == "桂城街道") {
                entity.localPlaceCode = "440605011000";
            } else if (entity.localPlace == "大沥镇") {
                entity.localPlaceCode = "440605125000";
            } else if (entity.localPlace == "九江镇") {
                entity.localPlaceCode = "440605121000";
            } else if (entity.localPlace == "西樵镇") {
                entity.localPlaceCode = "440605122000";
            } else if (entity.localPlace == "丹灶镇") {
                entity.localPlaceCode = "440605123000";
            } else if (entity.localPlace == "狮山镇") {
                entity.localPlaceCode = "440605124000";
            } else if (entity.localPlace == "里水镇") {
                entity.localPlaceCode = "440605126000";
            }

            entity.foundedBusinessName = findViewById<EditText>(R.id.et_company_name).text.toString().trim()
            entity.foundedBusinessTime = findViewById<TextView>(R.id.tv_create_time).text.toString().trim()
            entity.foundedBusinessAddress = findViewById<EditText>(R.id.et_company_addr).text.toString().trim()
            entity.registeredCapital = findViewById<EditText>(R.id.edt_register_money).text.toString().trim()
            entity.businessLicenseNumber = findViewById<EditText>(R.id.edt_subsidy_number).text.toString().trim()
            entity.taxAmount = findViewById<EditText>(R.id.edt_subsidy_taxes).text.toString().trim()

            licenseImages = findViewById<ImageShowPickerView>(R.id.picker_license_img).getDataList()
            entity.images["25"] = UploadUtils.toImageUrls(licenseImages)

            taxesProveImages = findViewById<MoreImageShowPickerView>(R.id.picker_taxes_prove).dataList
            entity.images["28"] = UploadUtils.toImageUrls(taxesProveImages)

            cancelVoucherImages = findViewById<ImageShowPickerView>(R.id.picker_cancel_voucher).getDataList()
            entity.images["214"] = UploadUtils.toImageUrls(cancelVoucherImages)

            // Copies the current amount field, which is "0.00" on a draft saved before any
            // calculation.
            entity.allowanceAmount = allowanceAmount
            // Name, level and ID number come from the read-only labels filled by showTalentInfo;
            // the ID label holds the masked number.
            entity.realName = findViewById<TextView>(R.id.tv_realname).text.toString()
            entity.level = findViewById<TextView>(R.id.tv_card_level).text.toString()
            entity.certificateNo = findViewById<TextView>(R.id.tv_idcard).text.toString()
        }

    }

    /**
     * Recomputes both section ticks silently (scroll = false, so no messages), at most once per
     * 500 ms window. For example, calls at 1000 ms and then 1300 ms give a gap of 300, so the
     * second call is skipped. Every call resets lastClickTime, so taps that keep coming less than
     * 500 ms apart keep skipping the refresh.
     */
    private fun refreshTicks() {
        (System.currentTimeMillis() - lastClickTime).let { interval ->
            if (interval > 500) {
                ViewUtils.setTickVisibility(findViewById<ImageView>(R.id.iv_tick1), validateBasicInfo(false))
                ViewUtils.setTickVisibility(findViewById<ImageView>(R.id.iv_tick2), validateCompanyInfo(false))
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * A card counts as chosen only when both id and title are non-empty. With scroll set, it also
     * prompts the user and scrolls to the bank field.
     */
    private fun checkBankCard(scroll: Boolean): Boolean {
        if (TextUtils.isEmpty(localEntity.bankCardId) || TextUtils.isEmpty(localEntity.bankCardTitle)) {
            if (scroll) {
                showMessage("请选择银行卡信息")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<TextView>(R.id.tv_bank_name)
                )
            }
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        // Every click handler is registered through setDebouncedClick, so repeated taps on the
        // same view do not open several dialogs or start duplicate uploads.
        RxDataToolUtils.setDebouncedClick(findViewById<LinearLayout>(R.id.tip_social_security)) {
            //1.创建自定义的对话框，使用自定义的样式
            val dialog = CommomDialog(this)
            //2.设置标题
            dialog.setTitle_2("温馨提示")
            //3.自定义对话框中的提示文字
            dialog.setContent_2("在企业注销前，企业的法人需在该企业连续缴纳社会保险或个人工资薪金所得税12个月及以上，参保证明或个税证明需在申请日前1个月内打印。")
            //5.展示对话框
            dialog.show()
        }

        RxDataToolUtils.setDebouncedClick(findViewById<TextView>(R.id.tv_create_time)) {
            // The date range runs from 2018-1-18 to today. The preselected date comes from the
            // existing text or, if that is empty, from today.
            DatePicker(
                this, 0
            ).let { picker ->
                picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setRangeStart(2018, 1, 18)
                picker.setRangeEnd(ViewUtils.currentYear(), ViewUtils.currentMonth(), ViewUtils.currentDay())
                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tv_create_time).text)) {
                    val date: CharSequence = findViewById<TextView>(R.id.tv_create_time).text
                    // Expects text in the "year-month-day" form this picker writes, e.g.
                    // "2020-5-7" gives 2020, 5, 7. A part that is not numeric falls back to
                    // today's value for that part.
                    val dates: List<String> = date.split("-")
                    val year = dates[0].toIntOrNull() ?: ViewUtils.currentYear()
                    val month = dates[1].toIntOrNull() ?: ViewUtils.currentMonth()
                    val day = dates[2].toIntOrNull() ?: ViewUtils.currentDay()
                    picker.setSelectedItem(year, month, day)
                } else {
                    picker.setSelectedItem(
                        ViewUtils.currentYear(), ViewUtils.currentMonth(), ViewUtils.currentDay()
                    )
                }
                // Writes the picked date back as "year-month-day", the same shape the parsing
                // above splits on. The text colour is changed to show that a value was chosen.
                picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    findViewById<TextView>(R.id.tv_create_time).text = "$year-$month-$day"
                    findViewById<TextView>(R.id.tv_create_time)
                        .setTextColor(Color.parseColor("#666666"))
                })
                picker.show()
            }
        }
        // 所在镇街
        RxDataToolUtils.setDebouncedClick(findViewById<AutoRelativeLayout>(R.id.rl_subdistrict)) {
            // Only these seven names can be selected, which is what the town-code mapping in
            // readFormIntoEntity relies on.
            DialogUtils.showTitledListDialog(
                this@SubsidyActivity,
                "#217BBD",
                "所在镇街",
                arrayOf("桂城街道", "狮山镇", "大沥镇", "丹灶镇", "九江镇", "西樵镇", "里水镇")
            ) { adapterView: AdapterView<*>?, view: View?, position: Int, id: Long, item: String? ->
                findViewById<TextView>(R.id.tv_subdistrict).text = item
            }
        }

        // 暂存
        RxDataToolUtils.setDebouncedClick(mTvToolbarRight) {
            // A draft skips validation: the form is read as it stands, and any fields may still be
            // empty.
            readFormIntoEntity()
            // Uploads the four image groups paired with their keys in the same order as the lists.
            // The trailing true marks this call as the draft path, whereas the confirm button in
            // showRealAmount passes false.
            mPresenter.uploadFourGroups(
                cancelVoucherImages,
                socialSecurityImages,
                licenseImages,
                taxesProveImages,
                "214",
                "26",
                "25",
                "28",
                localEntity.images,
                true
            )
        }

        // 下一步
        RxDataToolUtils.setDebouncedClick(findViewById<TextView>(R.id.tv_next_step)) {
            // The && chain stops at the first failing section, so only that section's message and
            // scroll happen. The form is read only after all three checks pass.
            if (validateBasicInfo(true) && validateCompanyInfo(true) && checkBankCard(true)) {
                readFormIntoEntity()
                // The amount request is based only on the tax total, converted by getAmountBranch;
                // its reply arrives in showRealAmount.
                mPresenter.calculateAmount(
                    POLICY_TYPE, "",
                    RxDataToolUtils.getAmountBranch(localEntity.taxAmount), ""
                )

            }
        }

        // 银行卡
        RxDataToolUtils.setDebouncedClick(findViewById<TextView>(R.id.tv_bank_name)) {
            // With no saved cards, the tap opens the add-card screen; otherwise a list dialog
            // offers both adding a card and choosing one.
            if (bankList.size == 0) {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            } else {
                DialogUtils.showBankListDialog(context, bankList,
                    {
                        ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                    },
                    { view, position, data, index ->
                        val bankCardTitle =
                            data.bank + " (尾号" + data.cardNoView.subSequence(
                                data.cardNoView.length - 4, data.cardNoView.length
                            ) + ")"
                        localEntity.bankCardId = data.id
                        localEntity.bankCardTitle = bankCardTitle
                        findViewById<TextView>(R.id.tv_bank_name).text = bankCardTitle
                    })
            }
        }

    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme;
    }

    /**
     * Checks the basic section in order: phone, town, social-security proof, cancellation proof.
     * It returns false at the first gap. It also refreshes socialSecurityImages and
     * cancelVoucherImages from their pickers as a side effect.
     */
    private fun validateBasicInfo(scroll: Boolean): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_tel).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入联系电话")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_tel)
                )
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_subdistrict).text.toString().trim())) {
            if (scroll) {
                showMessage("请选择所在镇街")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<TextView>(R.id.tv_subdistrict)
                )
            }
            return false
        }
        // 社保证明
        findViewById<ImageShowPickerView>(R.id.picker_social_security).apply {
            socialSecurityImages = getDataList<ImageBean>()
            if (socialSecurityImages.size == 0) {
                if (scroll) {
                    showMessage("请添加企业注销前连续缴纳12个月及以上的参保证明或个人所得税证明")
                    ViewUtils.scrollToCard(
                        this@SubsidyActivity.findViewById<AutoScrollView>(R.id.scrollView),
                        this
                    )
                }
                return false
            }
        }
        // 企业注销凭证
        findViewById<ImageShowPickerView>(R.id.picker_cancel_voucher).apply {
            cancelVoucherImages = getDataList<ImageBean>()
            if (cancelVoucherImages.size == 0) {
                if (scroll) {
                    showMessage("请添加您的企业注销凭证")
                    ViewUtils.scrollToCard(
                        this@SubsidyActivity.findViewById<AutoScrollView>(R.id.scrollView),
                        this
                    )
                }
                return false
            }
        }
        return true
    }

    /**
     * Checks the company section in field order and stops at the first gap. Both money fields must
     * parse to a value above zero, e.g. "0.00" gives 0.0 and fails with the greater-than-zero
     * message. It also refreshes licenseImages and taxesProveImages.
     */
    private fun validateCompanyInfo(scroll: Boolean): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_company_name).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入所创办企业名称")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.et_company_name)
                )
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_create_time).text.toString().trim())) {
            if (scroll) {
                showMessage("请选择创办企业时间")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<TextView>(R.id.tv_create_time)
                )
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_company_addr).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入创办企业地址")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.et_company_addr)
                )
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_register_money).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入注册资金")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_register_money)
                )
            }
            return false
        } else if (findViewById<EditText>(R.id.edt_register_money)
                .text.toString().trim().toDouble() <= 0
        ) {
            if (scroll) {
                showMessage("金额必须大于0")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_register_money)
                )
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_subsidy_number).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入编号")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_subsidy_number)
                )
            }
            return false
        }
        // 营业执照图片照片
        findViewById<ImageShowPickerView>(R.id.picker_license_img).apply {
            licenseImages = getDataList<ImageBean>()
            if (licenseImages.size == 0) {
                if (scroll) {
                    showMessage("请上传营业执照相关证明扫描件/图片")
                    ViewUtils.scrollToCard(
                        this@SubsidyActivity.findViewById<AutoScrollView>(R.id.scrollView),
                        this
                    )
                }
                return false
            }
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_subsidy_taxes).text.toString().trim())) {
            if (scroll) {
                showMessage("请输入企业已纳税总额")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_subsidy_taxes)
                )
            }
            return false
        } else if (findViewById<EditText>(R.id.edt_subsidy_taxes)
                .text.toString().trim().toDouble() <= 0
        ) {
            if (scroll) {
                showMessage("金额必须大于0")
                ViewUtils.scrollToCard(
                    findViewById<AutoScrollView>(R.id.scrollView),
                    findViewById<EditText>(R.id.edt_subsidy_taxes)
                )
            }
            return false
        }
        // 企业纳税证明图片照片
        findViewById<MoreImageShowPickerView>(R.id.picker_taxes_prove).apply {
            // The multi-image picker exposes its images as a dataList property rather than the
            // getDataList call used by the single pickers.
            taxesProveImages = dataList
            if (taxesProveImages.size == 0) {
                if (scroll) {
                    showMessage("请上传企业纳税证相关证明扫描件/图片")
                    ViewUtils.scrollToCard(
                        this@SubsidyActivity.findViewById<AutoScrollView>(R.id.scrollView),
                        this
                    )
                }
                return false
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun showToExamineInfo() {
        if (isModify) {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.VISIBLE
            val progressListBean = progressListBean
            if (progressListBean != null) {
                findViewById<TextView>(R.id.tv_to_examine_title).text = progressListBean.title
                findViewById<TextView>(R.id.tv_to_examine_content).text = progressListBean.remark.toString()
                // Keeps the text before the first space, i.e. the date part of a "date time"
                // string.
                findViewById<TextView>(R.id.tv_to_examine_time).text =
                    progressListBean.createTimeStr.split(" ")[0]
                // The progress link is wired only here, when a review entry exists; it opens the
                // full record list for that entry's policy type.
                RxDataToolUtils.setDebouncedClick(findViewById<TextView>(R.id.tv_more_progress)) {
                    var intent = Intent(this@SubsidyActivity, AllApplyRecordActivity::class.java)
                    intent.putExtra("type", progressListBean.policyType);
                    intent.putExtra("isFromHome", false);
                    Uitils.sendAppMessage(intent)
                }
            }
        } else {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.GONE
        }
    }

    /**
     * Fills the identity labels from the talent profile, masking the ID number. It also pre-fills
     * phone and company name, which the user can still edit.
     */
    override fun showTalentInfo(info: TalentInfo) {
        super.showTalentInfo(info)
        findViewById<TextView>(R.id.tv_realname).text = info.realName
        findViewById<TextView>(R.id.tv_card_level).text =
            IdentificationUtils.getTalentLevelName(info.level)
        findViewById<TextView>(R.id.tv_idcard).text = RxDataToolUtils.maskIdCardNo(info.idCardNoView)
        findViewById<EditText>(R.id.edt_tel).setText(info.telephone)
        findViewById<EditText>(R.id.et_company_name).setText(info.companyName)
    }

    /**
     * Any finger lift anywhere on the screen triggers a tick refresh, so the ticks follow edits
     * without listeners on each field. The 500 ms gate in refreshTicks limits how often the checks
     * run.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            refreshTicks()
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun showBankCards(bankCardListVos: List<BankCardListVo>) {
        bankList.clear()
        bankList.addAll(bankCardListVos)
        if (TextUtils.isEmpty(localEntity.bankCardId) && bankList.isNotEmpty()) {
            val bankCardTitle =
                bankList[0].bank + " (尾号" + bankList[0].cardNoView.subSequence(
                    bankList[0].cardNoView.length - 4, bankList[0].cardNoView.length
                ) + ")"
            localEntity.bankCardId = bankList[0].id
            localEntity.bankCardTitle = bankCardTitle
            findViewById<TextView>(R.id.tv_bank_name).text = bankCardTitle
        }

    }

    /**
     * Stores the uploaded image JSON as the entity's images and saves the entity as temporary
     * data. Only after that save succeeds does it either confirm and refill the form (saveOnly) or
     * open the verification screen with this policy's id, type and modify flag.
     */
    override fun showJsonData(
        json: JSONObject,
        saveOnly: Boolean,
    ) {
        localEntity?.let { entity ->
            entity.images = json
            mPresenter.saveTempData(entity, POLICY_TYPE, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (saveOnly) {
                        ArmsUtils.snackbarText("保存成功")
                        // Refilling from the saved entity re-renders the pickers from stored URLs
                        // and recomputes the ticks.
                        fillForm(entity)
                    } else {
                        // 跳转核验页面
                        ARouter.getInstance()
                            .build("/app/VerificationActivity")
                            .withString("policyTitle", "人才创业风险社保补贴")
                            .withString("policyId", applyId)
                            .withString("policyType", POLICY_TYPE)
                            .withBoolean("isModify", isModify)
                            .navigation()
                    }
                }
            });
        }
    }

    /**
     * The loading indicator is hidden by sending an app message, not by touching a view here.
     */
    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    /**
     * A null entity only hides loading and leaves the form unchanged. Otherwise the loaded entity
     * replaces localEntity before filling, so later reads and saves keep its bank card and other
     * stored fields.
     */
    override fun showSubsidy(
        entity: SubsidyEntity?,
    ) {
        hideLoading()
        if (entity != null) {
            localEntity = entity
            fillForm(localEntity)
        } else {
            return
        }
        submitRealName(localEntity.realName)
    }

    companion object {
        /**
         * Policy type sent with the amount request, the temporary save and the verification
         * navigation.
         */
        const val POLICY_TYPE = "1004"
    }

    /**
     * Stores the returned amount in both the field and the entity before showing it. Confirming
     * the dialog starts the non-draft upload (flag false), which ends in showJsonData navigating
     * to verification.
     */
    override fun showRealAmount(amount: RealAmount) {
        allowanceAmount = amount.realAmount
        localEntity.allowanceAmount = allowanceAmount
        DialogUtils.showMoneyDialog(context, allowanceAmount, amount.appContent) { v ->
            // 提交图片字段组
            mPresenter.uploadFourGroups(
                cancelVoucherImages,
                socialSecurityImages,
                licenseImages,
                taxesProveImages,
                "214",
                "26",
                "25",
                "28",
                localEntity.images,
                false
            )
        }
    }

    /**
     * Runs on every return to the screen, e.g. after adding a card, with whatever realName the
     * entity holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        submitRealName(localEntity.realName)
    }

    /**
     * Only a result code of 1004 with data is handled. The picked items under "extra_result_items"
     * are wrapped by path as ImageBean and appended to the picker that matches the request code;
     * any other request code is ignored. A result without data shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null) {
                val images: ArrayList<ImageItem> =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                var imageBeans = ArrayList<ImageBean>()
                images.forEach { imageBeans.add(ImageBean(it.path)) }
                when {
                    (requestCode == requestCodeSocialSecurity) -> findViewById<ImageShowPickerView>(R.id.picker_social_security).addData(
                        imageBeans
                    )

                    (requestCode == requestCodeLicense) -> findViewById<ImageShowPickerView>(R.id.picker_license_img).addData(
                        imageBeans
                    )

                    (requestCode == requestCodeTaxesProve) -> findViewById<MoreImageShowPickerView>(R.id.picker_taxes_prove).addData(
                        imageBeans
                    )

                    (requestCode == requestCodeCancelVoucher) -> findViewById<ImageShowPickerView>(R.id.picker_cancel_voucher).addData(
                        imageBeans
                    )
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the Dagger component from the app-wide component and a module bound to this view,
     * then injects the presenter. This must run before initData uses mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSubsidyComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .subsidyModule(SubsidyModule(this)) //请将SubsidyModule()第一个首字母改为小写
            .build()
            .inject(this)
    }

    /**
     * This override only checks that the intent is non-null; it starts nothing.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Every validation and presenter message is shown as a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }
}
