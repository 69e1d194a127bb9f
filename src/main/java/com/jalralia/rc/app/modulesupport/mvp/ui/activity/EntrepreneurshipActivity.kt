/*
 * Runs the input form for a company-founding reward application: it loads existing or draft data,
 * checks each section and sends the filled form through the presenter. initData asks for the apply
 * count, and onGetPolicyApplyCount then loads either the saved detail or the talent profile; the
 * presenter callbacks (showEntrepreneurship, showResult, showTalentInfo, showBankCards, showScore)
 * fill the views and the shared state. collectFormData copies the views into the shared `entity`
 * and the four image-list fields. Next runs the validators and requests the reward amount;
 * confirming the amount dialog uploads the images for submission, while the toolbar save uploads
 * them with no validation. showJsonData then saves the data and either refills the form or opens
 * the verification screen.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.jalralia.rc.app.modulesupport.di.component.DaggerEntrepreneurshipComponent
import com.jalralia.rc.app.modulesupport.di.module.EntrepreneurshipModule
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EntrepreneurshipEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.LastEntrepreneurshipApply
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.EntrepreneurshipPresenter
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
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 描述：创办企业配套奖励申报界面
 */
@Route(path = "/support/EntrepreneurshipActivity")
class EntrepreneurshipActivity : BaseSupportActivity<EntrepreneurshipPresenter>() , EntrepreneurshipContract.View {

    /**
     * Request codes for the screens this activity starts or expects results from; each is a
     * distinct power of two so results can be told apart. The four picker codes go to
     * ViewUtils.initImagePicker; onActivityResult itself matches only companyRequestCode and
     * certificateRequestCode.
     */
    private val businessLicenseRequestCode = 4
    private val taxLicenseRequestCode = 8
    private val companyLicenseRequestCode = 16
    private val taxProofRequestCode = 32
    private val companyRequestCode = 64
    private val certificateRequestCode = 128
    /**
     * Working model of the form. collectFormData writes the views into it, bank-card selection
     * sets its card fields, and showEntrepreneurship and showResult replace it wholesale with
     * loaded data.
     */
    private  var entity: EntrepreneurshipEntity = EntrepreneurshipEntity()
    /**
     * Cards delivered by showBankCards; when it is empty, tapping the bank field opens the
     * card-input screen instead of a picker dialog.
     */
    private var bankCardList:MutableList<BankCardListVo> = ArrayList()


    /**
     * Snapshots of the four image pickers, refreshed during validation and in collectFormData, and
     * handed to uploadFourGroups in the same order as the group keys "64" to "67".
     */
    private var businessLicenseImages: List<ImageBean> = ArrayList()
    private var taxLicenseImages: List<ImageBean> = ArrayList()
    private var companyLicenseImages: List<ImageBean> = ArrayList()
    private var taxProofImages: List<ImageBean> = ArrayList()

    /**
     * Kept in cents and compared with the yuan input times 100: an entry of 800000 becomes
     * 80,000,000, which is below 100,000,000, so the amount is rejected with a minimum of
     * 1,000,000 shown.
     */
    private var registeredCapitalLimit: Float = 100000000f //注册资金最小限制(单位：分)
    private var maxAmounts = floatArrayOf(250000000f, 250000000f, 500000000f)
    private var minAmounts = floatArrayOf(100000000f, 100000000f, 200000000f)
    /**
     * Minimum annual tax in cents, set by showScore; while it stays 0, any non-negative tax amount
     * passes the minimum check.
     */
    private var taxAmountLimit: Float = 0F
    /**
     * Apply count from onGetPolicyApplyCount. At 0, lockFormFields does nothing and showTalentInfo
     * queries the minimum tax; above 0 with no loaded entity, showEntrepreneurship fetches the
     * last application.
     */
    private var applyStatus: Int = 0
    /**
     * True while the optional tax section is hidden; toggleDataSupplement keeps it in step, and
     * validation and collectFormData ignore the tax amount and tax proof while it is true.
     */
    private var taxSupplementHidden: Boolean = true
    /**
     * Time of the last updateTipVisibility call, used to throttle the re-validation done on touch.
     */
    private var lastPromptTime: Long = 0
    private var saveEnabled: Boolean = true
    /**
     * Toolbar save button; initView assigns it, so initView must run before initEvent reads it.
     */
    private lateinit var tvToolbarRight: TextView
    //工作日期选择
    private fun setWorkingTime(y: String, m: String, d: String) {
        // Joins the picker's three strings with hyphens, so "2017", "07", "01" would show as
        // 2017-07-01.
        findViewById<TextView>(R.id.tv_WorkingTime).text = "$y-$m-$d"
    }

    private fun showLegalPersonDialog(view: View) {
        // Offers the answers 是 and 否; the tapped text, not its position, is what drives the form.
        DialogUtils.showTitledListDialog(this, "#217BBD", "是否所创企业法定代表人", arrayOf("是", "否")) { parent, itemView, position, id, str ->
            onLegalPersonSelected(parent, itemView, position, id, str)
        }
    }

    /**
     * Only the chosen text is used: it sets the label and whether the equity-proof upload is
     * shown.
     */
    private fun onLegalPersonSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long, text: String) {
        updateEquityCertificateVisibility(text)
    }

    /**
     * Passing false still opens the section when the add-data prompt is visible, because
     * toggleDataSupplement decides from that prompt's visibility.
     */
    private fun onAddDataClick(checkIsModify: View) {
        toggleDataSupplement(false)
    }

    /**
     * The same call as the add button: with the section open the prompt is hidden, so false closes
     * the section and clears its tax fields.
     */
    private fun onCloseAddDataClick(view: View) {
        toggleDataSupplement(false)
    }

    private fun openCompanySettings(view: View) {
        // Opens company selection for a result; onActivityResult reads the company, companyId and
        // certificateNumber extras when companyRequestCode comes back.
        ARouter.getInstance().build("/common/SettingCompanyActivity")
            .withBoolean("isGetCompany", true)
            .navigation(this, companyRequestCode)
    }

    private fun onCompanyInfoClick(view: View) {
        // Hands the target text view, sort id "66" and section title to
        // ViewUtils.openInnovationDetail through openInfoEditor.
        val textView: TextView = findViewById(R.id.tv_company_info)
        openInfoEditor(textView, "66", "企业基本情况")
    }

    @SuppressLint("SetTextI18n")
    private fun updateToExamineInfo() {
        // The review card appears only when isModify is set. Its fields come from
        // progressListBean, and the time shows only the text before the first space of
        // createTimeStr.
        if (isModify) {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.VISIBLE
            val bean = progressListBean
            if (bean != null) {
                findViewById<TextView>(R.id.tv_to_examine_title).text = bean.title
                findViewById<TextView>(R.id.tv_to_examine_content).text = bean.remark.toString()
                findViewById<TextView>(R.id.tv_to_examine_time).text = bean.createTimeStr.split(" ")[0]
                // Tapping "more" opens the full list of application records for this bean's policy
                // type.
                RxDataToolUtils.setOnClick(findViewById<TextView>(R.id.tv_more_progress)) { view1 ->  onProgressMoreClick(bean, view1)
                }
            }
        } else {
            findViewById<AutoCardView>(R.id.cv_to_examine_info).visibility = View.GONE
        }
    }

    private fun onProgressMoreClick(bean: ApplyProgressV2.ProgressListBean, view: View) {
        // The intent carries the policy type and isFromHome = false and goes out through
        // Uitils.sendAppMessage instead of being started here.
        val intent = Intent(this, AllApplyRecordActivity::class.java).apply {
            putExtra("type", bean.policyType)
            putExtra("isFromHome", false)
        }
        Uitils.sendAppMessage(intent)
    }

    private fun previewPolicy(view: View) {
        // Uploads the four picker groups under keys "64" (business licence), "65" (tax
        // registration), "66" (equity proof) and "67" (tax proof) with b = false; the toolbar save
        // path passes b = true.
        mPresenter.uploadFourGroups(
            businessLicenseImages,
            taxLicenseImages,
            companyLicenseImages,
            taxProofImages,
            "64",
            "65",
            "66",
            "67",
            entity.images,
            b = false
        )
    }

    @SuppressLint("SetTextI18n")
    private fun fillFormFromEntity(entity: EntrepreneurshipEntity?) {
        // Fills the form only for a non-null entity, yet always queries the minimum tax and
        // refreshes the ticks afterwards.
        if (entity != null) {
            findViewById<EditText>(R.id.et_telephone).setText(entity.telephone)
            findViewById<TextView>(R.id.tv_WorkingTime).text = entity.inNanHaiWorkTime
            findViewById<TextView>(R.id.tv_EnterpriseName).text = entity.companyName
            findViewById<EditText>(R.id.et_post).setText(entity.post)
            showCertificateNumber(entity.certificateNumber)
            findViewById<EditText>(R.id.et_RegisteredCapital).setText(entity.registeredCapitalAmount)
            // The legal-person label must be set before the equity-proof check below, because that
            // check reads the label text, not the entity.
            updateEquityCertificateVisibility(entity.legalRepresentative)
            findViewById<TextView>(R.id.tv_LegalPerson).text = entity.legalRepresentative
            findViewById<EditText>(R.id.et_TaxNumber).setText(entity.taxNumber)

            // Each picker is reset to the saved URLs of its own group key taken from
            // entity.images.
            findViewById<ImageShowPickerView>(R.id.picker_BusinessLicense).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList(
                            "64",
                            entity.images
                        )
                    )
                )
            }

            findViewById<ImageShowPickerView>(R.id.picker_TaxLicense).apply {
                addDataAndClear(
                    UploadUtils.toImageBeans(
                        UploadUtils.getJsonStringList(
                            "65",
                            entity.images
                        )
                    )
                )
            }

            // Equity-proof images load only when the answer is 否; otherwise the picker is emptied,
            // matching what collectFormData stores for that case.
            if (findViewById<TextView>(R.id.tv_LegalPerson).text.trim().toString() == "否") {
                findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense).apply {
                    addDataAndClear(
                        UploadUtils.toImageBeans(
                            UploadUtils.getJsonStringList(
                                "66",
                                entity.images
                            )
                        )
                    )
                }
            } else {
                findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense).clear()
            }

            // Reads the tax-proof picker before it is filled here, so only an empty saved tax
            // amount with an empty picker leads to the false branch; any other case opens the
            // section and loads both fields.
            if (TextUtils.isEmpty(entity.payTaxesAmount) && findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense).getDataList<ImageBean>().size <= 0) {
                toggleDataSupplement(false)
            } else {
                toggleDataSupplement(true)
                findViewById<EditText>(R.id.et_TaxAmount).setText(entity.payTaxesAmount)
                findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense).apply {
                    addDataAndClear(
                        UploadUtils.toImageBeans(
                            UploadUtils.getJsonStringList(
                                "67",
                                entity.images
                            )
                        )
                    )
                }
            }

            findViewById<TextView>(R.id.tv_company_info)
                .text = entity.companyInfo
            findViewById<TextView>(R.id.tv_structure_info)
                .text = entity.structureInfo
            findViewById<TextView>(R.id.tv_team_info).text = entity.teamInfo
            findViewById<TextView>(R.id.tv_project_info).text = entity.projectInfo
            findViewById<TextView>(R.id.tv_market_info).text = entity.marketProspectInfo
            findViewById<TextView>(R.id.tv_bank_name).text = entity.bankCardTitle
        }
        // Uses the field this.entity rather than the parameter; every caller here has already made
        // the two the same object.
        mPresenter.queryCurrentMinAmount(
            EntrepreneurshipEntity.policyType, "0",
            RxDataToolUtils.getAmountBranch(this.entity.payTaxesAmount), "", this.entity.workCompanyId
        )
        updateTipVisibility()
    }

    @SuppressLint("SetTextI18n")
    private fun showCertificateNumber(certificateNumber: String) {
        findViewById<TextView>(R.id.tv_certificateNumber_status).visibility = View.GONE
        if (TextUtils.isEmpty(certificateNumber)) {
            findViewById<TextView>(R.id.tv_certificateNumber).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.layout_certificateNumber).visibility =
                View.VISIBLE
            entity.certificateNumber = ""
        } else {
            findViewById<TextView>(R.id.tv_certificateNumber).visibility = View.VISIBLE
            findViewById<AutoLinearLayout>(R.id.layout_certificateNumber).visibility = View.GONE
            if (certificateNumber.length == 15) {
                findViewById<TextView>(R.id.tv_certificateNumber).text =
                    "营业执照：" + RxDataToolUtils.formatCertificateNumber(certificateNumber)
            } else {
                findViewById<TextView>(R.id.tv_certificateNumber).text =
                    "营业执照：" + certificateNumber
            }
            entity.certificateNumber = certificateNumber
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent()  {
        //工作日期
        RxDataToolUtils.setOnClick(
            findViewById<AutoLinearLayout>(R.id.rl_graduateTime)
        ) { view ->
            onGraduateTimeClick(
                view
            )
        }
        //"是否所创企业法定代表人"
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_LegalPerson)
        ) { view ->
            showLegalPersonDialog(
                view
            )
        }
        //点击添加或隐藏更多数据
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_add_data)
        ) { view ->
            onAddDataClick(
                view
            )
        }
        //关闭补充数据
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_close_add_data)
        ) { view ->
            onCloseAddDataClick(
                view
            )
        }
        //选择所属单位
        RxDataToolUtils.setOnClick(
            findViewById<AutoConstraintLayout>(R.id.layout_company)
        ) { view ->
            openCompanySettings(
                view
            )
        }
        //企业基本情况
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_company_info)
        ) { view ->
            onCompanyInfoClick(
                view
            )
        }
        //资本构成和股权结构
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_structure_info)
        ) { view ->
            onStructureInfoClick(
                view
            )
        }
        //技术团队和管理团队
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_team_info)
        ) { view ->
            onTeamInfoClick(
                view
            )
        }
        //创业项目
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_project_info)
        ) { view ->
            onProjectInfoClick(
                view
            )
        }
        //市场前景
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_market_info)
        ) { view ->
            onMarketInfoClick(
                view
            )
        }
        //银行卡信息
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.tv_bank_name)
        ) { view ->
            onBankNameClick(
                view
            )
        }
        //下一步
        RxDataToolUtils.setOnClick(
            findViewById<TextView>(R.id.bt_next)
        ) { view ->
            onNextClick(
                view
            )
        }
        //暂存
        RxDataToolUtils.setOnClick(
            tvToolbarRight
        ) { view ->
            onSaveClick(
                view
            )
        }
    }

    /**
     * Sets the save label, makes three section headers fold their content, and binds each image
     * picker to its own request code.
     */
    private fun initView() {
        tvToolbarRight = findViewById(R.id.toolbar_right_text)
        tvToolbarRight.text = "暂存"
        ViewUtils.bindFoldView(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_information_title),
            findViewById<AutoLinearLayout>(R.id.layout_information_content)
        )
        ViewUtils.bindFoldView(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_enterprise_title),
            findViewById<AutoLinearLayout>(R.id.constraintLayout_enterprise_content)
        )
        ViewUtils.bindFoldView(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_enterprise_development_title),
            findViewById<AutoLinearLayout>(R.id.constraintLayout_enterprise_development_content)
        )
        ViewUtils.initImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_BusinessLicense),
            businessLicenseRequestCode, null, 0
        )
        ViewUtils.initImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_TaxLicense),
            taxLicenseRequestCode, null, 0
        )
        ViewUtils.initImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense),
            companyLicenseRequestCode, null, 0
        )
        ViewUtils.initImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense),
            taxProofRequestCode, null, 0
        )
    }

    /**
     * Opens the tax section when the add-data prompt is visible or when isShow is true, and closes
     * it otherwise. Closing also empties the tax amount and the proof picker, so hidden values are
     * never kept; for example, prompt visible with isShow false opens the section.
     */
    private fun toggleDataSupplement(isShow: Boolean) {
        if (findViewById<AutoLinearLayout>(R.id.layout_addData).visibility == View.VISIBLE || isShow) {
            findViewById<AutoLinearLayout>(R.id.layout_data_supplement).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_close_add_data).visibility = View.VISIBLE
            findViewById<AutoLinearLayout>(R.id.layout_addData).visibility = View.GONE
            taxSupplementHidden = false
        } else {
            findViewById<AutoLinearLayout>(R.id.layout_data_supplement).visibility = View.GONE
            findViewById<TextView>(R.id.tv_close_add_data).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.layout_addData).visibility = View.VISIBLE
            taxSupplementHidden = true
            findViewById<EditText>(R.id.et_TaxAmount).setText("")
            findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense).clear()
        }
    }

    /**
     * Every editor opens under the same fixed policy title; only the sort id and section title
     * change.
     */
    private fun openInfoEditor(textView: TextView, sortId: String, editorTitle: String) {
        ViewUtils.openInnovationDetail(textView, sortId, "创办企业配套奖励", editorTitle)
    }

    /**
     * Only the exact text 否 shows the equity-proof upload; 是, an empty string or any other value
     * hides it.
     */
    private fun updateEquityCertificateVisibility(isLegalRepresentative: String) {
        if (isLegalRepresentative == "否") {
            findViewById<AutoLinearLayout>(R.id.layout_equity_certificate).visibility = View.VISIBLE
        } else {
            findViewById<AutoLinearLayout>(R.id.layout_equity_certificate).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_LegalPerson).text = isLegalRepresentative
    }

    /**
     * Checks the five description fields in order and fails on the first empty one. With showMsg
     * the failing field's own hint becomes the message and the view scrolls to it; without it the
     * check stays silent and only returns false.
     */
    private fun validateCompanyInfo(showMsg: Boolean): Boolean {
        return when {
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_company_info).text.trim().toString()) ->{
                if (showMsg) {
                    showMessage(findViewById<TextView>(R.id.tv_company_info).hint.toString())
                    scrollToView(findViewById<TextView>(R.id.tv_company_info))
                }
                false
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_structure_info).text.trim().toString()) ->{
                if (showMsg) {
                    showMessage(findViewById<TextView>(R.id.tv_structure_info).hint.toString())
                    scrollToView(findViewById<TextView>(R.id.tv_structure_info))
                }
                false
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_team_info).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage(findViewById<TextView>(R.id.tv_team_info).hint.toString())
                    scrollToView(findViewById<TextView>(R.id.tv_team_info))
                }
                false
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_project_info).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage(findViewById<TextView>(R.id.tv_project_info).hint.toString())
                    scrollToView(findViewById<TextView>(R.id.tv_project_info))
                }
                false
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_market_info).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage(findViewById<TextView>(R.id.tv_market_info).hint.toString())
                    scrollToView(findViewById<TextView>(R.id.tv_market_info))
                }
                false
            }
            else -> true
        }
    }

    /**
     * Validates enterprise fields in order and fails on the first problem. Some failures reveal a
     * hint row (ll_*) even when showMsg is false, and the picker checks also save the picker
     * contents into the image fields as a side effect.
     */
    private fun validateEnterpriseInfo(showMsg: Boolean): Boolean {
        return when {
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_EnterpriseName).text.trim().toString()) ->{

                if (showMsg) {
                    showMessage("请选择所在单位")
                    scrollToView(findViewById<TextView>(R.id.tv_EnterpriseName))
                }
                false
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_post).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage("请输入担任职务")
                    scrollToView(findViewById<EditText>(R.id.et_post))
                }
                false
            }
            // A manual licence number is required only when none came from company selection or
            // saved data.
            TextUtils.isEmpty(entity.certificateNumber) && (TextUtils.isEmpty(findViewById<EditText>(R.id.et_LicenseNumber).text.trim().toString())) -> {
                if (showMsg) {
                    showMessage("请输入营业执照编号")
                    scrollToView(findViewById<EditText>(R.id.et_LicenseNumber))
                }

                false
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_RegisteredCapital).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage("请输入注册资金")
                    scrollToView(findViewById<EditText>(R.id.et_RegisteredCapital))
                }
                findViewById<AutoLinearLayout>(R.id.ll_zhucezijin).visibility = View.VISIBLE
                false
            }
            // Converts the yuan input to cents before the comparison, for example 1500000 becomes
            // 150,000,000, which is at least the limit, so the check passes.
            findViewById<EditText>(R.id.et_RegisteredCapital).text.toString()
                .toFloat() * 100 < registeredCapitalLimit -> {
                if (showMsg) {
                    showMessage("注册资金不得低于¥" + RxDataToolUtils.formatMoney((registeredCapitalLimit / 100F)))
                    scrollToView(findViewById<EditText>(R.id.et_RegisteredCapital))
                }
                findViewById<TextView>(R.id.tv_RegisteredCapital_tips).text =
                    "不得低于" + RxDataToolUtils.formatMoney((registeredCapitalLimit / 100F))
                findViewById<TextView>(R.id.tv_RegisteredCapital_tips).visibility = View.VISIBLE
                false
            }
            else -> {
                findViewById<TextView>(R.id.tv_RegisteredCapital_tips).visibility = View.GONE
                // The legal-person choice is checked only after the capital passes, and the
                // remaining checks are nested under it.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_LegalPerson).text.trim().toString())) {
                    if (showMsg) {
                        showMessage("请选择是否所创企业法定代表人")
                        scrollToView(findViewById<TextView>(R.id.tv_LegalPerson))
                    }
                    findViewById<AutoLinearLayout>(R.id.ll_fadingdaibiaoren).visibility = View.VISIBLE
                    false
                } else {
                    when {
                        TextUtils.isEmpty(findViewById<EditText>(R.id.et_TaxNumber).text.trim().toString()) -> {
                            if (showMsg) {
                                showMessage("请输入《税务登记证》编号")
                                scrollToView(findViewById<EditText>(R.id.et_TaxNumber))
                            }
                            findViewById<AutoLinearLayout>(R.id.ll_shuiwubianhao).visibility = View.VISIBLE
                            false
                        }
                        // The `also` stores the picker's list in businessLicenseImages before its
                        // size is tested, so the field is current even when validation stops here.
                        findViewById<ImageShowPickerView>(R.id.picker_BusinessLicense).getDataList<ImageBean>()
                            .also { businessLicenseImages = it }
                            .size == 0 -> {
                            if (showMsg) {
                                showMessage("请添加企业营业执照(或工商登记证明)原色扫描件/图片")
                                scrollToView(findViewById<ImageShowPickerView>(R.id.picker_BusinessLicense))
                            }
                            findViewById<AutoLinearLayout>(R.id.ll_yingyezhizhao).visibility = View.VISIBLE
                            false
                        }
                        findViewById<ImageShowPickerView>(R.id.picker_TaxLicense).getDataList<ImageBean>().also {
                            taxLicenseImages = it
                        }.size == 0 -> {
                            if (showMsg) {
                                showMessage("请添加税务登记证原色扫描件/图片")
                                scrollToView(findViewById<ImageShowPickerView>(R.id.picker_TaxLicense))
                            }
                            findViewById<AutoLinearLayout>(R.id.ll_shuiwudengjizheng).visibility = View.VISIBLE
                            false
                        }
                        // The equity-proof list is always captured, but an empty list fails only
                        // when the answer is 否 (compared here without trimming).
                        findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense).getDataList<ImageBean>().also {
                            companyLicenseImages = it
                        }.let { findViewById<TextView>(R.id.tv_LegalPerson).text == "否" && it.size == 0 } -> {
                            if (showMsg) {
                                showMessage("请添加股权证明或公司章程原色扫描件/图片")
                                scrollToView(findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense))
                            }
                            findViewById<AutoLinearLayout>(R.id.layout_equity_certificate).visibility =
                                View.VISIBLE
                            false
                        }
                        // The tax amount is required only while the supplementary section is open.
                        !taxSupplementHidden && TextUtils.isEmpty(findViewById<EditText>(R.id.et_TaxAmount).text.trim().toString()) -> {
                            if (showMsg) {
                                showMessage("企业年度纳税额不能为空")
                                scrollToView(findViewById<EditText>(R.id.et_TaxAmount))
                            }
                            false
                        }
                        // Example: taxAmountLimit 5,000,000 with an input of 30000 gives
                        // 3,000,000, which fails, and the tip then reads a minimum of 50,000.
                        !taxSupplementHidden && findViewById<AutoLinearLayout>(R.id.layout_data_supplement).visibility == View.VISIBLE && findViewById<EditText>(
                            R.id.et_TaxAmount
                        ).text
                            .toString().toFloat() * 100 < taxAmountLimit -> {
                            if (showMsg) {
                                showMessage("企业年度纳税额不得低于¥" + RxDataToolUtils.formatMoney((taxAmountLimit / 100F)))
                                scrollToView(findViewById<EditText>(R.id.et_TaxAmount))
                            }
                            findViewById<TextView>(R.id.tv_TaxAmount_tip).text =
                                "不得低于" + RxDataToolUtils.formatMoney((taxAmountLimit / 100F))
                            findViewById<TextView>(R.id.tv_TaxAmount_tip).visibility =
                                View.VISIBLE
                            false
                        }
                        // Reaching this branch means the tax amount passed. It hides the tip,
                        // captures the proof images, and fails only if the section is visible with
                        // no proof image.
                        !taxSupplementHidden -> {
                            findViewById<TextView>(R.id.tv_TaxAmount_tip).visibility = View.GONE
                            taxProofImages = findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense).getDataList<ImageBean>()
                            if (findViewById<AutoLinearLayout>(R.id.layout_data_supplement).visibility == View.VISIBLE && taxProofImages.size == 0) {
                                if (showMsg) {
                                    showMessage("请添加企业年度纳税证明原色扫描件/图片")
                                    scrollToView(findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense))
                                }
                                false
                            } else {
                                true
                            }
                        }
                        else -> true
                    }
                }
            }
        }
    }

    //将界面数据转为bean结构
    private fun collectFormData() {
        // Copies every view into entity without validating and refreshes the four image snapshots,
        // so the upload calls always send the pickers' latest contents.
        entity.apply {
            //*********************************基本信息*********************************
            realName = findViewById<TextView>(R.id.tv_realname).text.toString() //认定姓名
            level = findViewById<TextView>(R.id.tv_card_level).text.toString() //人才类型
            certificateNo = findViewById<TextView>(R.id.tv_idcard).text.toString() //身份证号
            applyTime = findViewById<TextView>(R.id.tv_quarter).text.toString() //申报季度
            //*********************************联系方式*********************************
            entity.telephone = findViewById<EditText>(R.id.et_telephone).text.trim().toString()
            entity.inNanHaiWorkTime = findViewById<TextView>(R.id.tv_WorkingTime).text.trim().toString() //工作时间
            //*********************************企业信息*********************************
            entity.companyName = findViewById<TextView>(R.id.tv_EnterpriseName).text.trim().toString() //企业名称
            entity.post = findViewById<EditText>(R.id.et_post).text.trim().toString() //职务
            // The manual licence number is read only while its input is shown; otherwise the
            // number from company selection is kept.
            if (findViewById<AutoLinearLayout>(R.id.layout_certificateNumber).visibility == View.VISIBLE) {
                entity.certificateNumber = findViewById<EditText>(R.id.et_LicenseNumber).text.trim().toString() //营业执照编号
            }
            entity.registeredCapitalAmount = findViewById<EditText>(R.id.et_RegisteredCapital).text.trim().toString() //注册资金
            entity.legalRepresentative = findViewById<TextView>(R.id.tv_LegalPerson).text.trim().toString() //是否本人
            entity.taxNumber = findViewById<EditText>(R.id.et_TaxNumber).text.trim().toString() //税务登记证编号

            businessLicenseImages = findViewById<ImageShowPickerView>(R.id.picker_BusinessLicense).getDataList<ImageBean>()
            entity.images["64"] = UploadUtils.toImageUrls(businessLicenseImages) //营业执照图片
            taxLicenseImages = findViewById<ImageShowPickerView>(R.id.picker_TaxLicense).getDataList<ImageBean>()
            entity.images["65"] = UploadUtils.toImageUrls(taxLicenseImages) //税务登记证图片
            companyLicenseImages = findViewById<ImageShowPickerView>(R.id.picker_CompanyLicense).getDataList<ImageBean>()
            // Equity proof is stored only for the answer 否; otherwise group "66" is replaced with
            // an empty list so earlier images are dropped.
            if (findViewById<TextView>(R.id.tv_LegalPerson).text.trim().toString() == "否"
            ) {
                entity.images["66"] = UploadUtils.toImageUrls(companyLicenseImages) //股东证明图片
            } else { //是,不用上传
                entity.images["66"] = ArrayList<Any>()
            }
            // With the tax section hidden, both the amount and the "67" group are cleared rather
            // than left at older values.
            if (!isTaxAmountHidden()) {
                entity.payTaxesAmount = findViewById<EditText>(R.id.et_TaxAmount).text.trim().toString() //企业年度纳税额
                taxProofImages = findViewById<ImageShowPickerView>(R.id.picker_TaxProofLicense).getDataList<ImageBean>()
                entity.images["67"] = UploadUtils.toImageUrls(taxProofImages) //企业年度纳税证明
            } else {//隐藏不上传
                entity.payTaxesAmount = ""
                entity.images["67"] = ArrayList<Any>()
            }
            entity.companyInfo = findViewById<TextView>(R.id.tv_company_info).text.trim().toString() //企业基本情况
            entity.structureInfo = findViewById<TextView>(R.id.tv_structure_info).text.trim().toString() //资本构成和股权结构
            entity.teamInfo = findViewById<TextView>(R.id.tv_team_info).text.trim().toString() //技术团队和管理团队
            entity.projectInfo = findViewById<TextView>(R.id.tv_project_info).text.trim().toString() //创业项目
            entity.marketProspectInfo = findViewById<TextView>(R.id.tv_market_info).text.trim().toString() //市场前景
        }
    }

    /**
     * Requires a phone number and a work date; the first missing one fails the section.
     */
    private fun validateContact(showMsg: Boolean): Boolean {
        return when {
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_telephone).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage("请输入联系电话")
                    scrollToView(findViewById<EditText>(R.id.et_telephone))
                }
                false
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tv_WorkingTime).text.trim().toString()) -> {
                if (showMsg) {
                    showMessage("请选择工作日期")
                    scrollToView(findViewById<TextView>(R.id.tv_WorkingTime))
                }
                false
            }
            else -> true
        }
    }

    /**
     * Has no effect while applyStatus is 0. Otherwise it disables the date and company pickers,
     * hides the hint rows and equity layout, and forces the tax section open with its toggles
     * hidden, without changing taxSupplementHidden.
     */
    private fun lockFormFields() {// 禁止用户再做表单修改
        if (applyStatus == 0) {
            return
        }
        findViewById<AutoLinearLayout>(R.id.rl_graduateTime).isEnabled = false //工作日期
        findViewById<AutoConstraintLayout>(R.id.layout_company).isEnabled  =false //选择所属单位
        findViewById<TextView>(R.id.tv_TaxAmount_tip).text = "不得低于¥" +
                RxDataToolUtils.formatMoney((taxAmountLimit / 100F))
        findViewById<AutoLinearLayout>(R.id.ll_zhucezijin).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.ll_fadingdaibiaoren).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.ll_shuiwubianhao).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.ll_yingyezhizhao).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.ll_shuiwudengjizheng).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.layout_equity_certificate).visibility = View.GONE
        findViewById<AutoLinearLayout>(R.id.layout_data_supplement).visibility = View.VISIBLE
        findViewById<AutoLinearLayout>(R.id.layout_addData).visibility = View.GONE
        findViewById<TextView>(R.id.tv_close_add_data).visibility = View.GONE
    }

    /**
     * Re-runs the three silent validators only if more than 500 ms passed since the previous call,
     * and the timestamp moves on every call. Calls at 0, 300 and 700 ms skip the last two: the
     * gaps are 300 and 400.
     */
    private fun updateTipVisibility() {
        if (System.currentTimeMillis() - lastPromptTime > 500) {
            ViewUtils.setTickVisibility(findViewById<ImageView>(R.id.iv_education_tips), validateContact(false))
            ViewUtils.setTickVisibility(findViewById<ImageView>(R.id.iv_education_tips2), validateEnterpriseInfo(false))
            ViewUtils.setTickVisibility(findViewById<ImageView>(R.id.iv_education_tips3), validateCompanyInfo(false))
        }
        lastPromptTime = System.currentTimeMillis()
    }

    private fun onStructureInfoClick(view: View) {
        val textView: TextView = findViewById(R.id.tv_structure_info)
        openInfoEditor(textView, sortId = "67", editorTitle = "资本构成和股权结构")
    }

    private fun onTeamInfoClick(view: View) {
        val textView: TextView = findViewById(R.id.tv_team_info)
        openInfoEditor(textView, sortId = "5", editorTitle = "技术团队和管理团队")
    }

    /**
     * Both the card id and its display title must be set; either one empty fails.
     */
    private fun validateBankCard(showMsg: Boolean): Boolean {
        if (TextUtils.isEmpty(entity.bankCardId) || TextUtils.isEmpty(entity.bankCardTitle)) {
            if (showMsg) {
                showMessage("请选择银行卡信息")
                ViewUtils.scrollToCard(findViewById<AutoScrollView>(R.id.scrollView), findViewById<TextView>(R.id.tv_bank_name))
            }
            return false
        }
        return true
    }

    private fun onProjectInfoClick(view: View) {
        val textView: TextView = findViewById(R.id.tv_project_info)
        openInfoEditor(textView, sortId = "6", editorTitle = "创业项目")
    }

    /**
     * Climbs the parent chain until it finds an AutoCardView, then scrolls the main scroll view to
     * that card's top; if no ancestor card exists, nothing scrolls.
     */
    private fun scrollToView(view: View?) {
        if (view is AutoCardView) {
            findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
            return
        }
        view?.parent?.let { parent ->
            if (parent is ViewGroup) {
                scrollToView(parent)
            }
        }
    }

    private fun onMarketInfoClick(view: View) {
        val textView: TextView = findViewById(R.id.tv_market_info)
        openInfoEditor(textView, sortId = "7", editorTitle = "市场前景")
    }

    /**
     * With no cards loaded it goes straight to card input; otherwise a dialog lists the cards,
     * offers adding another, and reports the tapped card.
     */
    private fun onBankNameClick(view: View) {
        if (bankCardList.size == 0) {
            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
        } else {
            DialogUtils.showBankListDialog(this, bankCardList, {onBankDialogAddClick(it)}) { itemView, position, vo, index ->
                onBankCardSelected(itemView, position, vo, index)
            }
        }
    }

    private fun onBankDialogAddClick(view: View) {
        ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
    }

    /**
     * Builds the label from the bank name and the last four characters of cardNoView, for example
     * "****1234" gives "(尾号1234)", and stores the card id on the entity.
     */
    private fun onBankCardSelected(parent: View, position: Int, vo: BankCardListVo, index: Int) {
        val string = vo.bank + " (尾号" + vo.cardNoView.subSequence(
            vo.cardNoView.length - 4,
            vo.cardNoView.length
        ) + ")"
        entity.bankCardId = vo.id
        entity.bankCardTitle = string
        findViewById<TextView>(R.id.tv_bank_name).text = string
    }

    /**
     * The checks are joined with &&, so only the first failing section shows its message. The
     * amount request is made only after every section passes and collectFormData has run.
     */
    private fun onNextClick(view: View) {
        if (validateContact(true) &&
            validateEnterpriseInfo(true) &&
            validateCompanyInfo(true) &&
            validateBankCard(true)
        ) {
            collectFormData()
            mPresenter.calculateAmountNew(
                EntrepreneurshipEntity.policyType, "0", RxDataToolUtils.getAmountBranch(entity.payTaxesAmount),
                "", mapOf(Pair("companyId", entity.workCompanyId))
            )
        }
    }

    /**
     * Saving skips validation, so incomplete forms can be uploaded with b = true.
     */
    private fun onSaveClick(view: View) {
        collectFormData()
        mPresenter.uploadFourGroups(
            businessLicenseImages,
            taxLicenseImages,
            companyLicenseImages,
            taxProofImages,
            "64",
            "65",
            "66",
            "67",
            entity.images,
            b = true
        )
    }

    /**
     * Opens a date picker with a fixed range and a preselected day; the picked parts go to
     * setWorkingTime.
     */
    private fun onGraduateTimeClick(view: View) {
        DatePicker(this, 0).apply {
            setRangeStart(1900, 1, 1)
            setRangeEnd(2050, 12, 31)
            setSelectedItem(2017, 7, 1)
        }.apply {
            setOnDatePickListener(
                DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    setWorkingTime(
                        year, month, day
                    )
                }
            )
        }.show()
    }

    fun isSaveEnabled(): Boolean {
        return saveEnabled
    }

    /**
     * The minimum comes in cents: 5,000,000 would be stored as is and shown as formatMoney(50000).
     */
    override fun showScore(money: Float) {
        taxAmountLimit = money //最低限额(单位0.01)
        findViewById<TextView>(R.id.tv_TaxAmount_tip).text = "不得低于¥" +
                RxDataToolUtils.formatMoney((taxAmountLimit / 100F))
    }

    fun getApplyStatus(): Int {
        return applyStatus
    }

    fun setApplyStatus(value: Int) {
        applyStatus = value
    }

    fun isTaxAmountHidden(): Boolean {
        return taxSupplementHidden
    }

    fun setTaxSupplementHidden(value: Boolean) {
        taxSupplementHidden = value;
    }

    fun setSaveEnabled(value: Boolean) {
        saveEnabled = value;
    }

    /**
     * Passes straight to the base class with nothing added here.
     */
    override fun showSocialSecurity(entity: SocialSecurityEntity) {
        super.showSocialSecurity(entity);
    }

    override fun showSdAmount(entity: SDAmountEntity) {
        super.showSdAmount(entity);
    }

    private var talentInfo: TalentInfo? = null
    fun getTalentInfo(): TalentInfo? {
        return talentInfo
    }

    fun setTalentInfo(talentInfo: TalentInfo?) {
        this.talentInfo = talentInfo
    }

    /**
     * Fills the identity fields and prefills phone, company and post from the talent profile, and
     * records the company id the amount queries use. The minimum tax is queried only for a first
     * application. showCertificateNumber("") always resets to manual licence entry.
     */
    override  fun showTalentInfo(talentInfo: TalentInfo) {
        super.showTalentInfo(talentInfo)
        this.talentInfo = talentInfo;
        findViewById<TextView>(R.id.tv_realname).text = talentInfo.realName //认定姓名
        findViewById<TextView>(R.id.tv_card_level).text = IdentificationUtils.getTalentLevelName(talentInfo.level) //人才类型
        findViewById<TextView>(R.id.tv_idcard).text = RxDataToolUtils.formatIdCard(
            talentInfo.idCardNoView
        ) //身份证号
        findViewById<TextView>(R.id.tv_quarter).text = talentInfo.applyTime //申报季度
        findViewById<EditText>(R.id.et_telephone).setText(talentInfo.telephone)
        entity.workCompanyId = talentInfo.companyId
        entity.companyName = talentInfo.companyName
        findViewById<TextView>(R.id.tv_EnterpriseName).text = talentInfo.companyName
        if (applyStatus == 0) {
            mPresenter.queryCurrentMinAmount(
                EntrepreneurshipEntity.policyType, "0", RxDataToolUtils.getAmountBranch(
                    entity.payTaxesAmount
                ), "", talentInfo.companyId
            )
        }
        findViewById<EditText>(R.id.et_post).setText(talentInfo.post)
        showCertificateNumber("")
    }

    /**
     * Replaces the whole card list. The first card is chosen automatically only when no card is
     * selected yet and the list is not empty.
     */
    @SuppressLint("SetTextI18n")
    override fun showBankCards(bankCardList: List<BankCardListVo>) {
        this.bankCardList.clear()
        this.bankCardList.addAll(bankCardList)
        if (TextUtils.isEmpty(entity.bankCardId) && this.bankCardList.isNotEmpty()) {
            val string = this.bankCardList[0].bank + " (尾号" + this.bankCardList[0].cardNoView.subSequence(
                this.bankCardList[0].cardNoView.length - 4,
                this.bankCardList[0].cardNoView.length
            ) + ")"
            entity.bankCardId = this.bankCardList[0].id
            entity.bankCardTitle = string
            findViewById<TextView>(R.id.tv_bank_name).text = string
        }
    }

    /**
     * A loaded entity replaces the form model, then the form is filled and locked if applyStatus
     * is above 0. A null entity with an earlier application requests the last saved application
     * instead.
     */
    override fun showEntrepreneurship( entity: EntrepreneurshipEntity?) {
        if (entity != null) {
            this.entity = entity
            fillFormFromEntity(entity)
            submitRealName(entity.realName)
            lockFormFields()
        }
        if (entity == null && applyStatus >0) {
            mPresenter.getLastTimePolicyApplyNh(
                EntrepreneurshipEntity.Companion.policyType,
                LastEntrepreneurshipApply::class.java
            )
        }
    }

    /**
     * Puts the uploaded image JSON on the entity and saves it. After saving, isSave true shows a
     * snackbar and refills the form; false opens the verification screen with this application's
     * id and mode. currentEntity holds the object saved, even if `entity` is replaced before the
     * callback.
     */
    override fun showJsonData(images: JSONObject, isSave: Boolean) {
        val currentEntity = entity
        currentEntity.images = images
        mPresenter.saveTempData(currentEntity, EntrepreneurshipEntity.policyType, object :
            UploadUtils.SaveCallBack {
            override fun onSaved() {
                if (isSave) {
                    ArmsUtils.snackbarText("保存成功")
                    fillFormFromEntity(currentEntity)
                } else {
                    //核对信息界面
                    ARouter.getInstance().build("/app/VerificationActivity")
                        .withString(
                            "policyTitle",
                            "创办企业配置奖励"
                        ).withString("policyId", applyId)
                        .withString(
                            "policyType",
                            EntrepreneurshipEntity.policyType
                        )
                        .withBoolean("isModify", isModify)
                        .navigation()

                }
            }
        })
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    /**
     * Requests the apply count first, since its answer decides what to load. initView must precede
     * initEvent because the save button is assigned there.
     */
    override fun initData(savedInstanceState: Bundle?) { //初始化数据
        mPresenter.getApplyCount(EntrepreneurshipEntity.Companion.policyType)
        initView()
        initEvent()
    }

    /**
     * Sets the screen title and returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("创办企业配置奖励")
        return R.layout.support_entrepreneurship
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        // Fails fast on a null intent before starting it.
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    /**
     * A null count is treated as 0. Modify mode loads the application named by applyId; otherwise
     * the talent profile is loaded.
     */
    override fun onGetPolicyApplyCount(num: Int?) {
        applyStatus = num ?: 0
        if (isModify) {
            mPresenter.loadPolicyDetail(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }

    }

    /**
     * Only RESULT_OK results are handled. A company result is applied only when it carries a
     * companyId: name, id and certificate number are updated, then the presenter checks the
     * company.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == companyRequestCode) { //获取
                val company = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val certificateNumber: String? = data?.getStringExtra("certificateNumber")
                if (companyId != null) {
                    findViewById<TextView>(R.id.tv_EnterpriseName).text = company
                    entity.workCompanyId = companyId
                    company?.let { entity.companyName = it }
                    showCertificateNumber(certificateNumber ?: "")
                    mPresenter.checkCompanyCreateEnterprise(companyId)
                }
            } else if (requestCode == certificateRequestCode) {
                updateToExamineInfo()
            }

        }
    }

    /**
     * Sends the entity's real name again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        submitRealName(entity.realName)
    }

    /**
     * Keeps the returned amount on the entity before showing it; confirming the dialog starts the
     * submission upload through previewPolicy.
     */
    override fun showRealAmount(realAmount: RealAmount) {
        entity.allowanceAmount = realAmount.realAmount
        DialogUtils.showMoneyDialog(
            this,
            realAmount.realAmount,
            realAmount.appContent
        ) { view -> previewPolicy(view) }
    }

    /**
     * Objects that are not a LastEntrepreneurshipApply are ignored. A draft replaces the form
     * model, then it is filled and locked the same way as loaded data.
     */
    override fun showResult(`object`: Any?) { //草稿数据回显
        val lastEntrepreneurshipApply = `object` as? LastEntrepreneurshipApply
        if (lastEntrepreneurshipApply != null) {
            this.entity = lastEntrepreneurshipApply.params.getParameter(EntrepreneurshipEntity::class.java)!!
            fillFormFromEntity(this.entity)
            lockFormFields()
        }
    }

    /**
     * Every finger-up refreshes the section ticks (throttled in updateTipVisibility) before the
     * event is passed on as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            updateTipVisibility()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Builds the Dagger component with this activity as the view and injects its members.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEntrepreneurshipComponent //如找不到该类,请编译下项目
            .builder()
            .appComponent(appComponent)
            .module(EntrepreneurshipModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {
        // Loading is shown through an app message rather than a dialog owned by this activity.
        NetUtils.sendAppMessageFour() //显示加载弹窗
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive() //隐藏加载对话框
    }

    override fun showMessage(message: String) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    fun initListener() {}
}
