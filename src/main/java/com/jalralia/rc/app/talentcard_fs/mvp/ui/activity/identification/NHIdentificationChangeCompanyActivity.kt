/*
 * Lets a user edit and resubmit the work-unit part of an identification record: the work type, the
 * employer and the job position, plus per-type evidence images for contract, equity, social
 * insurance and income tax. initData parses the TalentInfo passed in the intent, fills the form
 * through applyInfoToViews and unlocks only the fields listed in the chooseArray extra. The picker
 * callbacks in onClick and onActivityResult write the user's choices back into the shared
 * talentInfo. The fields contractTypeCode and uploadParams, together with the presenter's
 * objection fields, carry state between steps. On submit, updateNormalCompany runs
 * collectFormData, then the validators in a fixed order, and then passes the image map and the
 * form map to UploadUtils.uploadImgs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationChangeCompanyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.zhy.autolayout.AutoRelativeLayout
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtil
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import kotlin.jvm.internal.Ref

/**
 * A StatusActivity driven by an injected IdentificationChangeCompanyPresenter. It implements the
 * contract's View so the presenter can call back into it, and it acts as the click listener whose
 * onClick dispatches on the clicked view's id.
 */
class NHIdentificationChangeCompanyActivity :
    StatusActivity<IdentificationChangeCompanyPresenter>(), IdentificationChangeCompanyContract.View,
    View.OnClickListener {


    /**
     * Request codes for startActivityForResult. The values are distinct powers of two (4, 128, 8,
     * 32, 64), so one result code never matches two cases. Of these, onActivityResult here
     * branches only on requestCodeCompany.
     */
    val requestCodeGallery = 0x04
    val requestCodeFile = 0x80
    val requestCodeCompany = 0x08
    val requestCodeDate = 0x20
    val requestCodeImage = 0x40

    /**
     * Document key for the full-time contract images: "13" when the agreement type is "聘用合同" and
     * "2" otherwise. It is used both to load existing images through mPresenter.getContactImages
     * and as the uploadParams key in collectFormData, so loading and uploading use the same key.
     */
    var contractTypeCode = ""

    /**
     * Mutable defaults that nothing in this class reads or writes after construction.
     */
    var applyMode = "1"

    var submitType = "10"
    /**
     * The single working copy of the applicant record. initData replaces it with the parsed intent
     * data, the dialogs in onClick mutate its fields, and collectFormData and the validators read
     * those fields back on submit.
     */
    var talentInfo = TalentInfo()

    /**
     * Map from document key to the image list of one picker; it is passed to
     * UploadUtils.uploadImgs. collectFormData replaces it with a fresh object on every submit, so
     * keys from an earlier, rejected attempt are not carried over.
     */
    var uploadParams = JSONObject()

    /**
     * Holders for picker contents. Only socialInsuranceImages and incomeTaxImages are assigned, in
     * validateSocialSecurity and validateIncomeTax, just before being put into uploadParams under
     * "1" and "10".
     */
    var licenseImages: List<ImageBean> = mutableListOf()
    var contractImages: List<ImageBean> = mutableListOf()
    var socialInsuranceImages: List<ImageBean> = mutableListOf()
    var incomeTaxImages: List<ImageBean> = mutableListOf()

    /**
     * Comma-joined labels of the fields the caller allowed to change, built in initData from
     * chooseArray and sent as posts["changeType"].
     */
    var changeType = ""
    /**
     * Set to "NA" in initData. The income-tax dialog in onClick reads it to pick its title colour,
     * so with "NA" the colour is "#217BBD".
     */
    private var companyCategory = ""

    /**
     * Filled by validateDisqualifiedForm from the objection views before the values are copied
     * into the presenter.
     */
    var disqualifiedReason = ""
    var disqualifiedDescription = ""

    /**
     * Built lazily, so the dialog is only created the first time a tips icon on picker_27 or
     * picker_27_1 is tapped. Both pickers share this one instance. Its three-point notice concerns
     * the agreement issued by the original employer, and the confirm button only closes the
     * dialog.
     */
    private val twoBtnDialog: TwoBtnDialog by lazy {
        TwoBtnDialog(this).apply {
            title("温馨提示")
                .content("""
                        1.经原工作单位同意，在不改变其人事关系的情况下与我区用人单位签订2年以上用工服务合同（协议）；
                        2. 协议需明确离岗意向、离岗期限、离岗期间双方的权利与义务及缴纳社会保险费和工资薪金个人所得税等事项；
                        3. 出具证明或签订协议的主体必须是原工作单位的组织人事部门。
                    """.trimIndent())
                .confirmAction("确定") {}
        }
    }

    /**
     * Copies a loaded record into the form. When subApplyType is blank it is first derived from
     * getApplyTypeNameNH; for example "柔性引进" becomes "11". With a code present, tv_work shows
     * "<apply type name>-<sub type name>", and only the section matching the sub type name is made
     * visible and filled with images from mPresenter.getContactImages(code, record). Social
     * security, income tax, company and post are refreshed in every case, even when no sub type
     * could be set. The method only shows sections; it never hides them, so it relies on the
     * layout's initial visibility.
     */
    private fun applyInfoToViews(applyInfo: TalentInfo?) {
        if (applyInfo != null) {
            // This derivation writes into the record itself, so the filled-in code is what
            // collectFormData and validateApplyRequirements later branch on.
            if (TextUtils.isEmpty(applyInfo.subApplyType)) {
                when(applyInfo.getApplyTypeNameNH()){
                   "柔性引进" ->  applyInfo.subApplyType = "11"
                    "创业人员"-> applyInfo.subApplyType = "30"
                    "全职人员（公务员除外）" -> applyInfo.subApplyType = "00"
                }
            }
            if (!TextUtils.isEmpty(applyInfo.subApplyType)) {
                findViewById<NormalSelector>(R.id.tv_work).text =
                    "${Auth.getApplyTypeName(applyInfo.subApplyType, "NA")}-${
                        Auth.getSubApplyTypeName(
                            applyInfo.subApplyType
                        )
                    }"
                // The branch is chosen by the display name Auth returns for the code, not by the
                // code string. A code that Auth cannot name matches no case and leaves every
                // section as the layout defines it.
                when (Auth.getSubApplyTypeName(applyInfo.subApplyType)) {
                    "柔性创业人员" -> {
                        //柔性创业人员
                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE

                        // The business-licence style images are loaded under key "15" and the
                        // equity images under "16". collectFormData uploads the same pickers under
                        // the same keys.
                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("15", applyInfo))
                        )
                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("16", applyInfo))
                        )
                        findViewById<LinearLayout>(R.id.ll_social_security).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE

                        refreshSocialSecurityView(applyInfo)
                        refreshIncomeTaxView(applyInfo)
                    }
                    "柔性工作人员" -> {
                        //柔性工作人员
                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility = View.VISIBLE
                        findViewById<NormalImagePicker>(R.id.picker_14).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("14", applyInfo))
                        )
                        // The flexible-worker agreement end date is shown in its own selector.
                        // collectFormData reads it back as laborContractEnd.
                        findViewById<NormalSelector>(R.id.tv_agreement_end_date).text =
                            applyInfo.laborContractEnd
                        findViewById<LinearLayout>(R.id.ll_social_security).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE

                        refreshIncomeTaxView(applyInfo)
                    }
                    "全职创业人员" -> {
                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE
                        contractTypeCode = "15"
                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("15", applyInfo))
                        )
                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("16", applyInfo))
                        )
                    }
                    "全职工作人员" -> {
                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility = View.VISIBLE

                        // This picks the same "13"/"2" key that collectFormData recomputes. The
                        // existing contract images must be loaded under the key they will be
                        // re-uploaded with.
                        if (applyInfo?.agreementType == "聘用合同") {
                            contractTypeCode = "13"
                        } else {
                            contractTypeCode = "2"
                        }
                        findViewById<NormalSelector>(R.id.tv_contractType).text =
                            applyInfo?.agreementType ?: ""
                        findViewById<NormalSelector>(R.id.tv_contract_end).text =
                            applyInfo?.laborContractEnd ?: ""
                        findViewById<NormalSelector>(R.id.tv_tuixiu).text = applyInfo?.retire ?: ""
                        findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages(contractTypeCode, applyInfo))
                        )

                    }
                    "视同为全职创业人员" -> {
                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE
                        findViewById<NormalSelector>(R.id.tv_pioneeringWork).visibility =
                            View.VISIBLE
                        findViewById<NormalSelector>(R.id.tv_pioneeringWork).text =
                            applyInfo.pioneeringWork
                        contractTypeCode = "15"
                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("15", applyInfo))
                        )
                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("16", applyInfo))
                        )
                        // The extra departure-proof picker (key "27") is only shown and filled for
                        // the first pioneering-work option. Otherwise it keeps its layout
                        // visibility.
                        if (applyInfo.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                            findViewById<NormalImagePicker>(R.id.picker_27_1).visibility =
                                View.VISIBLE
                            findViewById<NormalImagePicker>(R.id.picker_27_1).addDataAndClear(
                                UploadUtils
                                    .toImageBeans(mPresenter.getContactImages("27", applyInfo))
                            )
                        }

                    }
                    "视同为全职工作人员" -> {
                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility = View.VISIBLE
                        findViewById<NormalSelector>(R.id.tv_contract_end_time).text =
                            applyInfo.laborContractEnd
                        contractTypeCode = "27"
                        findViewById<NormalImagePicker>(R.id.picker_27).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages("27", applyInfo))
                        )

                    }
                }

                // This repeats, for the flexible-entrepreneur type, the visibility already set
                // inside the when branch above.
                if (Auth.getSubApplyTypeName(applyInfo.subApplyType) == "柔性创业人员") {
                    findViewById<LinearLayout>(R.id.ll_social_security).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE
                }
            }

            // The refresh helpers run again here whether or not a sub type was set. As a result
            // the social-security and income-tax selectors always reflect the record's status
            // codes ("1" gives "是", "2" gives "否", anything else gives blank).
            refreshSocialSecurityView(applyInfo!!)
            refreshIncomeTaxView(applyInfo)

            findViewById<NormalSelector>(R.id.tv_work_company).text = applyInfo.workAddress
            findViewById<NormalEditText>(R.id.et_job_position).setText(applyInfo.post)

        }

    }

    /**
     * Fills posts with the type-specific text fields and uploadParams with the type-specific
     * picker lists. It branches on talentInfo.subApplyType and accepts either a code or a display
     * name for each case, so a record holding names instead of codes still matches. A value
     * matching no case adds nothing, and uploadParams stays empty apart from what the later
     * validators add.
     */
    private fun collectFormData(posts: MutableMap<String, String>) {
        uploadParams = JSONObject()
        when (talentInfo.subApplyType) {
            "00", "全职工作人员" -> {
                // The key is recomputed from talentInfo.agreementType, which the contract-type
                // dialog keeps updated. If that field is blank, for example just after a new work
                // type was picked, the key falls back to "2".
                if (talentInfo.agreementType == "聘用合同") {
                    contractTypeCode = "13"
                } else {
                    contractTypeCode = "2"
                }
                posts["agreementType"] =
                    findViewById<NormalSelector>(R.id.tv_contractType).text.toString()
                posts["laborContractEnd"] =
                    findViewById<NormalSelector>(R.id.tv_contract_end).text.toString()
                posts["retire"] = findViewById<NormalSelector>(R.id.tv_tuixiu).text.toString()

                uploadParams!!.put(
                    contractTypeCode,
                    findViewById<NormalImagePicker>(R.id.picker_contact).dataList
                ) //劳动/聘用合同
            }
            "11", "柔性工作人员" -> {
                posts["laborContractEnd"] =
                    findViewById<NormalSelector>(R.id.tv_agreement_end_date).text.toString()
                // The flexible-worker agreement images go under "14", the key applyInfoToViews
                // loaded them from.
                uploadParams!!.put("14", findViewById<NormalImagePicker>(R.id.picker_14).dataList)
            }
            "30", "柔性创业人员" -> {
                uploadParams!!.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                uploadParams!!.put(
                    "16",
                    findViewById<NormalImagePicker>(R.id.picker_equity).dataList
                )
            }
            "10", "全职创业人员" -> {
                uploadParams!!.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                uploadParams!!.put(
                    "16",
                    findViewById<NormalImagePicker>(R.id.picker_equity).dataList
                )
            }
            "01", "视同为全职工作人员" -> {
                posts["laborContractEnd"] =
                    findViewById<NormalSelector>(R.id.tv_contract_end_time).text.toString()
                uploadParams!!.put("27", findViewById<NormalImagePicker>(R.id.picker_27).dataList)
            }
            "31", "视同为全职创业人员" -> {
                posts["pioneeringWork"] =
                    findViewById<NormalSelector>(R.id.tv_pioneeringWork).text.toString()
                uploadParams!!.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                uploadParams!!.put(
                    "16",
                    findViewById<NormalImagePicker>(R.id.picker_equity).dataList
                )
                // This compares the selector text just copied into posts, not talentInfo. The "27"
                // images are uploaded only when the visible choice is the first pioneering-work
                // option.
                if (posts["pioneeringWork"] == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    uploadParams!!.put("27", findViewById<NormalImagePicker>(R.id.picker_27_1).dataList)
                }
            }
        }
    }

    /**
     * Runs only when the intent flag isDisqualified is set. It fetches the user's current talent
     * record; if that record's status is "3", it switches the presenter into objection mode and
     * shows the objection section, and from then on the submit button also requires
     * validateDisqualifiedForm to pass. Errors and completion are ignored, so a failed request
     * leaves the screen in normal mode. The subscription is bound to the activity lifecycle, so it
     * does not deliver after the screen is gone.
     */
    private fun checkDisqualifiedStatus() {
        NetUtils.sendAppMessageFour()
        val userId = PreferenceUtils.getUserId()
        NetUtils.fetchAllTalentByUserIdNh(userId)
            .compose<TalentInfo>(RxLifecycleUtils.bindToLifecycle<TalentInfo>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(t: TalentInfo) {
                    if (t.status == "3") {
                        mPresenter.objection = true
                        findViewById<LinearLayout>(R.id.ll_disqualified).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * The reason must be picked. "其他" maps to "01" and any other reason maps to "00". A
     * description is required only when the reason is "其他". The description, possibly empty,
     * is passed on in both cases.
     */
    private fun validateDisqualifiedForm(): Boolean {
        // The reason comes from the text view that the rl_disqualified_reason dialog in onClick
        // fills. There is no separate field holding the selection.
        disqualifiedReason =
            findViewById<TextView>(R.id.tv_disqualified_reason).text.toString()
        if (TextUtils.isEmpty(disqualifiedReason)) {
            showMessage("请选择异议原因")
            return false
        }
        // The presenter's reason code is set before the description check. A submit that then
        // fails on an empty description still leaves objectionReason updated.
        mPresenter.objectionReason = if (disqualifiedReason == "其他") "01" else "00"
        disqualifiedDescription =
            findViewById<EditText>(R.id.et_disqualified_description).text.toString()
        if (disqualifiedReason == "其他" && TextUtils.isEmpty(disqualifiedDescription)) {
            showMessage("请填写原因描述")
            return false
        }
        mPresenter.objectionDescribe = disqualifiedDescription
        return true
    }

    /**
     * Maps incomeTaxStatus onto the form. "1" shows "是" and reveals the picker loaded with key
     * "10" images. "2" shows "否" and hides the picker. Any other value, including empty, blanks
     * the selector and hides the picker, which makes validateIncomeTax fail until the user picks
     * an answer.
     */
    private fun refreshIncomeTaxView(applyInfo: TalentInfo) {
        if (applyInfo.incomeTaxStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_incomeTax_status).text = "是"
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getContactImages("10", applyInfo))
            )
        } else if (applyInfo.incomeTaxStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_incomeTax_status).text = "否"
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility =
                View.GONE
        } else {
            findViewById<NormalSelector>(R.id.tv_incomeTax_status).text = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility =
                View.GONE
        }
    }

    /**
     * Maps socialSecurityStatus onto the form in the same way as the income-tax helper. For "1" it
     * also reveals the detail block, ticks the authorisation box when socialSecurityAuthStatus is
     * "1", and loads key "1" images. For "2" or any other value it hides the block without
     * clearing the picker.
     */
    private fun refreshSocialSecurityView(applyInfo: TalentInfo) {
        if (applyInfo.socialSecurityStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity_status).text = "是"
            findViewById<LinearLayout>(R.id.ll_idCard_content).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked =
                applyInfo.socialSecurityAuthStatus == "1"
            findViewById<NormalImagePicker>(R.id.picker_social_insurance).addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getContactImages("1", applyInfo))
            )
        } else if (applyInfo.socialSecurityStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity_status).text = "否"
            findViewById<LinearLayout>(R.id.ll_idCard_content).visibility = View.GONE
        } else {
            findViewById<NormalSelector>(R.id.tv_socialSecurity_status).text = ""
            findViewById<LinearLayout>(R.id.ll_idCard_content).visibility = View.GONE
        }
    }

    /**
     * Runs on every submit, so the income-tax question must always be answered; when it is blank,
     * the selector's own hint is shown as the message. Images are required only when the status is
     * "1". Key "10" is written to uploadParams even when the status is "2", in which case the
     * picker was cleared by the dialog and the list is empty.
     */
    private fun validateIncomeTax(posts: MutableMap<String, String>): Boolean {
        if (TextUtils.isEmpty(
                findViewById<NormalSelector>(R.id.tv_incomeTax_status).text
            )
        ) {
            showMessage(findViewById<NormalSelector>(R.id.tv_incomeTax_status).hint.toString())
            return false
        }
        // The status is taken from talentInfo, which the dialog sets to "1" or "2", not from the
        // selector text.
        posts["incomeTaxStatus"] = talentInfo.incomeTaxStatus
        incomeTaxImages = findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList
        if (talentInfo.incomeTaxStatus == "1") {
            if (incomeTaxImages.size == 0) {
                showMessage("请上传一个月内打印的工资薪金个人所得税证明原色扫描件/照片")
                return false
            }
        }
        uploadParams!!.put("10", incomeTaxImages)
        return true
    }

    /**
     * The check is skipped only when subApplyType is exactly the code "10" or "11". For every
     * other value the social-security question must be answered. When the answer is "是", the
     * authorisation box must also be ticked and at least one image picked; after that posts gets
     * socialSecurityAuthStatus "1" and uploadParams gets key "1". An answer of "否" passes with
     * only the status recorded.
     */
    fun validateSocialSecurity(posts: MutableMap<String, String>): Boolean {
        if (talentInfo.subApplyType != "10" && talentInfo.subApplyType != "11") {
            if (TextUtils.isEmpty(
                    findViewById<NormalSelector>(R.id.tv_socialSecurity_status).text
                )
            ) {
                showMessage("是否在佛山市缴纳社保")
                return false
            }
            posts["socialSecurityStatus"] = talentInfo.socialSecurityStatus
            // This branch follows the visible selector text, while posts carries
            // talentInfo.socialSecurityStatus. The two are kept in step by the selection dialog.
            if (findViewById<NormalSelector>(
                    R.id.tv_socialSecurity_status
                ).text.toString() == "是"
            ) {
                if (!findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked()) {
                    showMessage("请勾选社保核验授权")
                    return false
                }
                posts["socialSecurityAuthStatus"] = "1"
                socialInsuranceImages =
                    findViewById<NormalImagePicker>(R.id.picker_social_insurance).dataList
                if (socialInsuranceImages.size == 0) {
                    showMessage("请上传一个月内打印的参保证明原色扫描件/照片（需加盖社保局公章）")
                    return false
                }
                uploadParams!!.put("1", socialInsuranceImages)
            }
        }
        return true
    }

    /**
     * Decides from the work type whether social insurance and income tax are mandatory, and then
     * requires at least one of them to be "是". For example, type "00" with retire "是" makes income
     * tax mandatory, so a "否" answer fails with the income-tax message. For "31", both are
     * mandatory only for the first pioneering-work option. When isShowMessage is false, only this
     * method's own messages are suppressed; the nested validateSocialSecurity and
     * validateIncomeTax still show theirs.
     */
    fun validateApplyRequirements(
        posts: MutableMap<String, String>,
        isShowMessage: Boolean
    ): Boolean {
        var needSocialSecurity = false
        var needIncomeTax = false
        when (talentInfo!!.subApplyType) {
            "10", "柔性创业人员", "柔性工作人员", "11" -> needIncomeTax = true
            "00", "全职工作人员" -> needIncomeTax = talentInfo.retire == "是"
            "01", "视同为全职工作人员" -> {
                needSocialSecurity = true
                needIncomeTax = true
            }
            "31", "视同为全职创业人员" -> if (talentInfo.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                needSocialSecurity = true
                needIncomeTax = true
            }
        }
        if (needSocialSecurity) {
            if (findViewById<NormalSelector>(
                    R.id.tv_socialSecurity_status
                ).text.toString() != "是"
            ) {
                if (isShowMessage) {
                    showMessage("社会保险为必填项")
                }
                return false
            }
            // This repeats a validator that updateNormalCompany has already run. The second run
            // writes the same posts and uploadParams keys again.
            if (!validateSocialSecurity(posts)) {
                return false
            }
        }
        if (needIncomeTax) {
            if (findViewById<NormalSelector>(
                    R.id.tv_incomeTax_status
                ).text.toString() != "是"
            ) {
                if (isShowMessage) {
                    showMessage("个人所得税为必填项")
                }
                return false
            }
            if (!validateIncomeTax(posts)) {
                return false
            }
        }
        // This applies to every work type: with both selectors reading anything other than "是",
        // including blank, the submit is rejected. For example, social insurance "否" and income
        // tax "否" fails here even when neither was mandatory.
        if (findViewById<NormalSelector>(
                R.id.tv_socialSecurity_status
            ).text.toString() != "是"
            && findViewById<NormalSelector>(
                R.id.tv_incomeTax_status
            ).text.toString() != "是"
        ) {
            if (isShowMessage) {
                showMessage("社会保险，个人所得税需至少填写一项")
            }
            return false
        }
        return true
    }

    /**
     * Sets up a picker that lets the user choose between PDF files and photos.
     */
    fun initPdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, hideView: View?) {
        // Thumbnails are loaded through FeedbackActivity's Loader, so this picker renders images
        // the same way as that screen.
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            // Tapping add first asks for a file kind. The PDF path opens a document picker capped
            // at 9 files, preselecting the files the picker already holds. The photo path opens
            // the multi-select image grid, limited to the number of slots the picker still has
            // free. Both paths report back to onActivityResult with the same requestCode.
            override fun onAddClick(remainNum: Int) {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "图片类型",
                    arrayOf("pdf", "照片")
                ) { adapterView, view, i, l, selected ->
                    if (selected == "pdf") {
                        val extensions = arrayOf("pdf", "PDF")
                        FilePickerBuilder.instance.setMaxCount(9)
                            .setSelectedFiles(picker.pdfList!!)
                            .addFileSupport("PDF", extensions, R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name)
                            .enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme)
                            .pickFile(this@NHIdentificationChangeCompanyActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remainNum)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(
                            Intent(this@NHIdentificationChangeCompanyActivity, ImageGridActivity::class.java),
                            requestCode
                        )
                    }
                }
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                // A non-image entry, such as a PDF, opens in the document reader and skips the
                // gallery. The isNotEmpty check guards the index lookup.
                if (list.isNotEmpty() && !list[position].isImage) {
                    DocReaderActivity.start(
                        this@NHIdentificationChangeCompanyActivity,
                        list[position].imageShowPickerUrl
                    )
                    return
                }
                // Every entry in the list is wrapped as an ImageItem so the preview can page
                // through all of them, starting at the tapped position.
                val imageItems = ArrayList<ImageItem>()
                for (index in list.indices) {
                    val item = ImageItem()
                    item.path = list[index].imageShowPickerUrl
                    imageItems.add(item)
                }
                // The preview is started from whichever activity the app manager reports as
                // current, with string extra keys that ImagePreviewActivity reads; the isEdit
                // extra is passed as true.
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            // Deletion needs no extra work here; the picker view handles removal itself.
            override fun onDelClick(position: Int, remainNum: Int) {}
        })
        if (hideView != null) {
            picker.setHideView(hideView)
        }
        picker.show()
    }

    /**
     * Image-only variant of initPdfPicker. Add always goes straight to the image grid, and tapping
     * a thumbnail always opens the preview. Unlike the PDF variant, setHideView is called even
     * when hideView is null.
     */
    fun initImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@NHIdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val imageItems = ArrayList<ImageItem>()
                for (index in list.indices) {
                    val item = ImageItem()
                    item.path = list[index].imageShowPickerUrl
                    imageItems.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainNum: Int) {}
        })
        picker.setHideView(hideView)
        picker.show()
    }

    /**
     * Ordering matters here. initView attaches the tips listeners first; then the intent record is
     * parsed and applied; then the three editable fields are locked and selectively unlocked.
     * Because the lock runs after applyInfoToViews, the values shown still come from the record
     * while input is blocked.
     */
    override fun initData(savedInstanceState: Bundle?) {
        companyCategory = "NA"
        findViewById<AutoRelativeLayout>(R.id.arl_change_company).setBackgroundColor(
            resources.getColor(R.color.colorHomeBlue)
        )
        findViewById<CustomButton>(R.id.btn_submit).setBackgroundColor(
            resources.getColor(R.color.colorHomeBlue)
        )
        initView()
        val data: String? = intent.getStringExtra("data")
        if (data != null) {
            // FastJson maps the intent's "data" JSON string onto TalentInfo. Without that extra,
            // talentInfo keeps its empty default, and the submit button reports that no work type
            // is chosen.
            talentInfo = FastJsonUtils.parseObject2(data, TalentInfo::class.java)

            applyInfoToViews(talentInfo)
        }

        findViewById<NormalSelector>(R.id.tv_work).isEnabled = false
        findViewById<NormalSelector>(R.id.tv_work_company).isEnabled = false
        findViewById<NormalEditText>(R.id.et_job_position).isEnabled = false
        // Each entry of chooseArray unlocks one field: 0 is the work type, 1 is the company and 2
        // is the job position. Other values are ignored. Duplicate entries append the label twice.
        val intArray = intent.getIntArrayExtra("chooseArray")
        var builder = StringBuilder()
        if (intArray != null) {
            for (intk in intArray) {
                when (intk) {
                    0 -> {
                        findViewById<NormalSelector>(R.id.tv_work).isEnabled = true
                        builder.append("工作性质")
                        builder.append(",")
                    }
                    1 -> {
                        findViewById<NormalSelector>(R.id.tv_work_company).isEnabled = true
                        builder.append("工作单位")
                        builder.append(",")
                    }
                    2 -> {
                        findViewById<NormalEditText>(R.id.et_job_position).isEnabled = true
                        builder.append("工作岗位")
                        builder.append(",")
                    }

                }
            }
        }
        // Drops the trailing comma. For example, chooseArray [0, 2] builds "工作性质,工作岗位," and
        // becomes "工作性质,工作岗位". With no array, or no matching entries, the empty builder yields "".
        changeType = builder.toString().substringBeforeLast(",")

        // The submit click is wrapped by RxDataToolUtils.singleClick. A work type whose code Auth
        // cannot name stops the submit before any other check. In objection mode, the objection
        // form must pass before updateNormalCompany runs.
        RxDataToolUtils.singleClick(findViewById<CustomButton>(R.id.btn_submit)) {
            if (TextUtils.isEmpty(Auth.getSubApplyTypeName(talentInfo!!.subApplyType))) {
                showMessage("请选择工作性质")
            } else {
                if (mPresenter.objection) {
                    if (!validateDisqualifiedForm()) return@singleClick
                }
                updateNormalCompany()
            }
        }
        val disqualified = intent.getBooleanExtra("isDisqualified", false)
        if (disqualified) {
            checkDisqualifiedStatus()
        }
    }


    /**
     * Sets the title and returns the layout resource id used for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("工作资料")

        return R.layout.activity_identification_change_company_nh
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Only successful results are handled, and only the company picker's request code. The picked
     * name is always written to the selector (blank if missing). companyId, subdistrictNo and
     * corporationNature overwrite talentInfo only when the result carries them. subdistrict is
     * always cleared, so a stale value is not sent with the new company.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                requestCodeCompany -> {

                    val company = data?.getStringExtra("company")
                    val companyId = data?.getStringExtra("companyId")
                    val subdistrictNo = data?.getStringExtra("subdistrictNo")
                    val corporationNature = data?.getStringExtra("corporationNature")
                    findViewById<NormalSelector>(R.id.tv_work_company).setText(company.orEmpty())
                    // updateNormalCompany rejects the submit when companyId is empty, so a result
                    // without companyId leaves the form unsubmittable until another pick supplies
                    // one.
                    if (companyId != null) {
                        talentInfo?.companyId = companyId
                    }
                    if (subdistrictNo != null) {
                        talentInfo?.subdistrictNo = subdistrictNo
                    }
                    if (corporationNature != null) {
                        talentInfo?.corporationNature = corporationNature
                    }

                    talentInfo?.subdistrict = ""
                }
            }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Picks the work type through a linkage picker scoped to "NA". The chosen second-level
            // name selects the visible section, with the other three hidden, reloads that
            // section's images, and becomes the code stored in talentInfo.subApplyType ("10",
            // "11", "30", "00", "31" or "01"). A name with no case stores "". agreementType is
            // cleared first, so the full-time branch always starts with contract key "2" and a
            // blank contract-type selector.
            R.id.tv_work -> {
                IdentificationUtil
                    .showSubApplyType(
                        this@NHIdentificationChangeCompanyActivity,
                        "NA",
                        object : LinkagePicker.OnStringPickListener {
                            override fun onPicked(
                                first: String?,
                                second: String?,
                                third: String?
                            ) {
                                findViewById<NormalSelector>(R.id.tv_work).text = "$first-$second"
                                talentInfo?.agreementType = ""
                                // The value of the when expression becomes the new code, so each
                                // branch must end with its code string after the view updates.
                                talentInfo?.subApplyType = when (second) {
                                    "柔性创业人员" -> {
                                        //柔性创业人员
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility =
                                            View.GONE
                                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "15",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "16",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<LinearLayout>(R.id.ll_social_security).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility =
                                            View.VISIBLE

                                        refreshSocialSecurityView(talentInfo)
                                        refreshIncomeTaxView(talentInfo)
                                        "10"
                                    }
                                    "柔性工作人员" -> {
                                        //柔性工作人员
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility =
                                            View.GONE
                                        findViewById<NormalImagePicker>(R.id.picker_14).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "14",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<NormalSelector>(R.id.tv_agreement_end_date).text =
                                            talentInfo.laborContractEnd
                                        findViewById<LinearLayout>(R.id.ll_social_security).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility =
                                            View.VISIBLE

                                        refreshIncomeTaxView(talentInfo)
                                        "11"
                                    }
                                    "全职创业人员" -> {
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility =
                                            View.GONE
                                        findViewById<NormalSelector>(R.id.tv_pioneeringWork).visibility =
                                            View.GONE
                                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "15",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "16",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<LinearLayout>(R.id.ll_social_security).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility =
                                            View.VISIBLE

                                        refreshSocialSecurityView(talentInfo)
                                        refreshIncomeTaxView(talentInfo)
                                        "30"
                                    }
                                    "全职工作人员" -> {
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility = View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility = View.GONE
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility = View.GONE
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.GONE


                                        // agreementType was just cleared, so this always takes the
                                        // else branch and loads images under key "2".
                                        if (talentInfo?.agreementType == "聘用合同") {
                                            contractTypeCode = "13"
                                        } else {
                                            contractTypeCode = "2"
                                        }
                                        findViewById<NormalSelector>(R.id.tv_contractType).text =
                                            talentInfo?.agreementType ?: ""
                                        findViewById<NormalSelector>(R.id.tv_contract_end).text =
                                            talentInfo?.laborContractEnd ?: ""
                                        findViewById<NormalSelector>(R.id.tv_tuixiu).text =
                                            talentInfo?.retire ?: ""
                                        findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        contractTypeCode,
                                                        talentInfo
                                                    )
                                                )
                                        )

                                        refreshSocialSecurityView(talentInfo)
                                        refreshIncomeTaxView(talentInfo)
                                        "00"
                                    }
                                    "视同为全职创业人员" -> {
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility =
                                            View.GONE
                                        findViewById<NormalSelector>(R.id.tv_pioneeringWork).visibility =
                                            View.VISIBLE
                                        findViewById<NormalSelector>(R.id.tv_pioneeringWork).text =
                                            talentInfo.pioneeringWork
                                        findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "15",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "16",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        // The departure-proof picker follows the pioneering-work
                                        // value already in the record. It is shown and filled for
                                        // the first option and hidden otherwise.
                                        if (talentInfo.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                                            findViewById<NormalImagePicker>(R.id.picker_27_1).visibility =
                                                View.VISIBLE

                                            findViewById<NormalImagePicker>(R.id.picker_27_1).addDataAndClear(
                                                UploadUtils
                                                    .toImageBeans(
                                                        mPresenter.getContactImages(
                                                            "27",
                                                            talentInfo
                                                        )
                                                    )
                                            )
                                        } else {
                                            findViewById<NormalImagePicker>(R.id.picker_27_1).visibility =
                                                View.GONE
                                        }
                                        findViewById<LinearLayout>(R.id.ll_social_security).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility =
                                            View.VISIBLE

                                        refreshSocialSecurityView(talentInfo)
                                        refreshIncomeTaxView(talentInfo)
                                        "31"
                                    }
                                    "视同为全职工作人员" -> {
                                        findViewById<LinearLayout>(R.id.ll_quanzhi).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_cuanye).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_rouxing).visibility =
                                            View.GONE
                                        findViewById<NormalSelector>(R.id.tv_contract_end_time).text =
                                            talentInfo?.laborContractEnd ?: ""
                                        findViewById<NormalImagePicker>(R.id.picker_27).addDataAndClear(
                                            UploadUtils
                                                .toImageBeans(
                                                    mPresenter.getContactImages(
                                                        "27",
                                                        talentInfo
                                                    )
                                                )
                                        )
                                        findViewById<LinearLayout>(R.id.ll_social_security).visibility =
                                            View.VISIBLE
                                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility =
                                            View.VISIBLE

                                        refreshSocialSecurityView(talentInfo)
                                        refreshIncomeTaxView(talentInfo)

                                        "01"
                                    }
                                    else -> ""
                                }

                            }

                        },
                    )
            }
            // Opens the company chooser in a mode flagged by isGetCompany; the result is handled
            // in onActivityResult under requestCodeCompany.
            R.id.tv_work_company -> {
                val intent = Intent(
                    this@NHIdentificationChangeCompanyActivity,
                    SettingCompanyActivity::class.java
                )
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, requestCodeCompany)
            }
            R.id.tv_contract_end -> {
                // The chosen date is written directly into the selector's inner TextView.
                // collectFormData later reads it back from the selector's text.
                ViewUtils.showDatePickerWithOffset18(
                    this@NHIdentificationChangeCompanyActivity,
                    findViewById<NormalSelector>(R.id.tv_contract_end).textView!!,
                    50
                )
            }
            R.id.tv_contract_end_time -> {
                ViewUtils.showDatePickerWithOffset18(
                    this@NHIdentificationChangeCompanyActivity,
                    findViewById<NormalSelector>(R.id.tv_contract_end_time).textView!!,
                    50
                )
            }
            // Sets the contract key immediately and stores the choice in talentInfo.agreementType.
            // collectFormData derives the key again from that field, so the two agree.
            R.id.tv_contractType -> {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "合同类型", arrayOf("劳动合同", "聘用合同")
                ) { adapterView, view, i, l, selected ->
                    when (selected) {
                        "劳动合同" -> contractTypeCode = "2"
                        "聘用合同" -> contractTypeCode = "13"
                    }
                    findViewById<NormalSelector>(R.id.tv_contractType).setText(selected)
                    talentInfo.agreementType = selected
                }
            }
            R.id.tv_tuixiu -> {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "是否退休返聘", arrayOf("是", "否")
                ) { adapterView, view, i, l, selected ->
                    findViewById<NormalSelector>(R.id.tv_tuixiu).setText(selected)
                    // retire decides in validateApplyRequirements whether income tax is mandatory
                    // for the full-time worker type.
                    talentInfo.retire = selected
                }
            }
            R.id.tv_incomeTax_status -> {
                DialogUtils.showTitledListDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    if (companyCategory == "FS") "#D52314" else if (companyCategory == "NA") "#217BBD" else "#D52314",
                    "是否缴纳个人工资薪金所得税", arrayOf("是", "否")
                ) { adapterView, view, i, l, selected ->
                    findViewById<NormalSelector>(R.id.tv_incomeTax_status).setText(selected)
                    // "是" stores status "1" and shows the picker. Any other choice stores "2",
                    // clears the start date and empties the picker, so no stale tax images are
                    // uploaded under key "10".
                    if (selected == "是") {
                        talentInfo.incomeTaxStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility =
                            View.VISIBLE
                    } else {
                        talentInfo.incomeTaxStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility =
                            View.GONE
                        talentInfo?.incomeTaxStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                    }

                    // The refresh then re-derives the selector text and picker from the stored
                    // status. For "1" this loads the presenter's key "10" images into the picker.
                    refreshIncomeTaxView(talentInfo)
                }
            }
            R.id.tv_socialSecurity_status -> {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "是否缴纳社会保险",
                    arrayOf("是", "否")
                ) { adapterView, view, i, l, selected ->
                    findViewById<NormalSelector>(R.id.tv_socialSecurity_status).setText(
                        selected
                    )
                    // Mirrors the income-tax dialog: "是" stores "1" and reveals the detail block,
                    // while anything else stores "2" and clears the start date. Unlike the
                    // income-tax dialog, the social-insurance picker is not cleared here.
                    if (selected == "是") {
                        talentInfo.socialSecurityStatus = "1"
                        findViewById<LinearLayout>(R.id.ll_idCard_content).visibility =
                            View.VISIBLE
                    } else {
                        talentInfo.socialSecurityStatus = "2"
                        findViewById<LinearLayout>(R.id.ll_idCard_content).visibility =
                            View.GONE
                        talentInfo?.socialSecurityStartDate = ""
                    }

                    refreshSocialSecurityView(talentInfo)
                }
            }
            R.id.tv_agreement_end_date -> {
                // The date picker's allowed range and initial selection are fixed in code. The
                // selector receives the raw "year-month-day" strings that the picker passes to its
                // listener.
                val startDatePicker = DatePicker(
                    this@NHIdentificationChangeCompanyActivity,
                    0
                )
                startDatePicker.setRangeStart(2000, 1, 1)
                startDatePicker.setRangeEnd(2050, 12, 20)
                startDatePicker.setSelectedItem(2025, 1, 1)
                startDatePicker.setOnYearMonthDayPickListener(object :
                    DatePicker.OnYearMonthDayPickListener {
                    override fun onDatePicked(year: String, month: String, day: String) {
                        findViewById<NormalSelector>(R.id.tv_agreement_end_date).setText("$year-$month-$day")
                    }
                })
                startDatePicker.show()


            }
            R.id.tv_pioneeringWork -> {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "视同为全职创业人员类型",
                    arrayOf("境内财政全额拨款高校院所在编人员离岗到我区创业", "其他创业人员")
                ) { adapterView, view, i, l, selected ->
                    findViewById<NormalSelector>(R.id.tv_pioneeringWork).setText(selected)
                    talentInfo?.pioneeringWork = selected

                    // Visibility follows the option's index: index 0, the first option, shows the
                    // departure-proof picker and any other index hides it. The stored
                    // pioneeringWork text is what the validators compare against.
                    when (i) {
                        0 -> {
                            findViewById<NormalImagePicker>(R.id.picker_27_1).visibility =
                                View.VISIBLE
                        }
                        else -> {
                            findViewById<NormalImagePicker>(R.id.picker_27_1).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Only the visible text is set here. validateDisqualifiedForm reads it back and maps
            // "其他" to reason code "01".
            R.id.rl_disqualified_reason -> {
                DialogUtils.showSelectDialog(
                    this@NHIdentificationChangeCompanyActivity,
                    "异议原因",
                    arrayOf("在佛山市工作、创业或被佛山市用人单位柔性引进", "其他")
                ) { adapterView, view, i, l, selected ->
                    findViewById<TextView>(R.id.tv_disqualified_reason).setText(
                        selected
                    )
                }
            }

        }
    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * Called through the view contract. It shows a confirmation, closes any open
     * NHCompanyChangeStatusActivity through the app manager, and then finishes this screen.
     */
    override fun refreshChangeState() {
        showMessage("您的变更工作单位申请提交成功，请耐心等候")
        BaseApplication.getInstance().appComponent.appManager().killActivity(NHCompanyChangeStatusActivity::class.java)
        finish()
    }

    /**
     * Builds the Dagger component from the app component and this activity's module, then injects
     * the fields, including mPresenter. This must run before any code touches mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationChangeCompanyComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this))
            .build()
            .inject(this)
    }

    private fun initView() {
        // Each tips icon opens a notice page through the ARouter route "/app/WebViewActivity",
        // passing the page address as the url extra.
        findViewById<NormalSelector>(R.id.tv_work).setTipsClickListener(View.OnClickListener {
            ARouter.getInstance().build("/app/WebViewActivity")
                .withString(
                    "url",
                    "https://portal.example/noticeNews/staticHtml?id=b85b443b-7e84-4be4-8b72-3618e1719bc1"
                )
                .navigation()
        })

        findViewById<NormalSelector>(R.id.tv_socialSecurity_status).setTipsClickListener(View.OnClickListener {
            ARouter.getInstance().build("/app/WebViewActivity")
                .withString(
                    "url",
                    "https://portal.example/noticeNews/staticHtml?id=03eb8502-f616-40e5-9f2b-69dbb2caeec2"
                )
                .navigation()
        })

        findViewById<NormalSelector>(R.id.tv_incomeTax_status).setTipsClickListener(View.OnClickListener {
            ARouter.getInstance().build("/app/WebViewActivity")
                .withString(
                    "url",
                    "https://portal.example/noticeNews/staticHtml?id=904608f7-7c05-4865-9179-a19f223d6944"
                )
                .navigation()
        })

        // Both departure-proof pickers show the same lazily created notice dialog.
        findViewById<NormalImagePicker>(R.id.picker_27).setTipsClickListener(View.OnClickListener {
            twoBtnDialog.show()
        })

        findViewById<NormalImagePicker>(R.id.picker_27_1).setTipsClickListener(View.OnClickListener {
            twoBtnDialog.show()
        })

    }

    /**
     * Builds the form map step by step and stops at the first failure, showing its message. The
     * order is: sub type and apply type, company, post, collectFormData, then
     * validateRequiredFields, validateSocialSecurity, validateIncomeTax and
     * validateApplyRequirements. collectFormData must come before the validators, because it
     * resets uploadParams and fills the posts entries that validateRequiredFields reads.
     */
    fun updateNormalCompany() {
        var posts: MutableMap<String, String> = mutableMapOf()

        posts!!["subApplyType"] = talentInfo?.subApplyType.orEmpty()

        if (!TextUtils.isEmpty(talentInfo?.subApplyType)) {
            try {
                // applyType is the first character of the sub type code; for example "31" gives
                // "3". A display name stored instead of a code yields its first character. The
                // catch only logs, so a failure simply leaves applyType out.
                val applyType = talentInfo.subApplyType.substring(0, 1)
                posts!!["applyType"] = applyType
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger().error("", e)
            }
        }
        // Both the visible company text and talentInfo.companyId must be non-empty. companyId is
        // only set by the company picker result or the intent record.
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_work_company).text.toString()) || TextUtils.isEmpty(
                talentInfo?.companyId
            )
        ) {
            showMessage("请选择工作单位")
            return
        } else {
            posts!!["newCompanyId"] =
                talentInfo?.companyId.orEmpty()
        }

        val post = findViewById<NormalEditText>(R.id.et_job_position).text.toString()
        if (TextUtils.isEmpty(post)) {
            showMessage("请填写您的工作岗位/现任职务")
            return
        } else {
            posts!!["post"] = post
            // The post is also copied into talentInfo, keeping the working record in step with
            // what is sent.
            talentInfo?.post = post
        }

        collectFormData(posts)

        // Messages are shown here because isSubmit is true.
        if (!validateRequiredFields(true, posts)) return

        if (!validateSocialSecurity(posts)) return

        if (!validateIncomeTax(posts)) return

        if (!validateApplyRequirements(posts, true)) return


        posts!!["changeType"] = changeType
        // Upload the collected images first, then submit the change with the form data
        val params = Ref.ObjectRef<MutableMap<String, String>>()
        params.element = posts
        UploadUtils.uploadImgs(uploadParams, UpdateNormalCompanyUploadListener(params, this))
    }

    /**
     * Checks the type-specific fields by the display name of posts["subApplyType"]. It checks text
     * values in posts and picker contents on screen. isSubmit only controls whether messages are
     * shown; the boolean result is the same either way. "全职创业人员" and unknown names have no branch
     * and pass.
     */
    fun validateRequiredFields(
        isSubmit: Boolean,
        posts: MutableMap<String, String>
    ): Boolean {
        when (Auth.getSubApplyTypeName(posts["subApplyType"])) {
            "全职工作人员" -> {
                // These keys are present only because collectFormData ran first. Without it every
                // full-time check would fail on a missing entry.
                if (TextUtils.isEmpty(posts!!["agreementType"])) {
                    if (isSubmit) showMessage("请选择合同类型")
                    return false
                }
                if (TextUtils.isEmpty(posts!!["laborContractEnd"])) {
                    if (isSubmit) showMessage("请选择合同结束日期")
                    return false
                }
                if (TextUtils.isEmpty(posts!!["retire"])) {
                    if (isSubmit) showMessage("请选择是否退休返聘")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_contact).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传您的劳动(聘用)合同原色扫描件/照片")
                    return false
                }
            }
            "柔性工作人员" -> {
                if (TextUtils.isEmpty(posts["laborContractEnd"])) {
                    if (isSubmit) showMessage("协议结束日期")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_14).dataList.size == 0) {
                    // The message here is the picker's own title text.
                    if (isSubmit) showMessage(findViewById<NormalImagePicker>(R.id.picker_14).getTitle())
                    return false
                }
            }
            "柔性创业人员" -> {
                if (findViewById<NormalImagePicker>(R.id.picker_15).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传您的营业执照或任职证明原色扫描件/照片")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_equity).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传您的股权证明（所占股权超过10%）原色扫描件/照片")
                    return false
                }
            }
            "视同为全职工作人员" -> {
                if (TextUtils.isEmpty(posts!!["laborContractEnd"])) {
                    if (isSubmit) showMessage("请选择合同/协议结束日期")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_27).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                    return false
                }
            }
            "视同为全职创业人员" -> {
                if (TextUtils.isEmpty(posts!!["pioneeringWork"])) {
                    if (isSubmit) showMessage("请选择视同为全职创业人员类型")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_15).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传您的营业执照或任职证明原色扫描件/照片")
                    return false
                }
                if (findViewById<NormalImagePicker>(R.id.picker_equity).dataList.size == 0) {
                    if (isSubmit) showMessage("请上传您的股权证明（所占股权超过10%）原色扫描件/照片")
                    return false
                }
                // The departure-proof images are required only for the first pioneering-work
                // option. This reads talentInfo, while collectFormData decides the upload from the
                // selector text, and the dialog keeps the two in step.
                if (Auth.getSubApplyTypeName(talentInfo?.subApplyType) == "视同为全职创业人员" && talentInfo.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    if (findViewById<NormalImagePicker>(R.id.picker_27_1).dataList.size == 0) {
                        if (isSubmit) showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                        return false
                    }
                }
            }
        }
        return true
    }


    companion object {
        /**
         * Returns the activity's injected presenter to callers that hold only the activity
         * reference.
         */
        fun presenterOf(activity: NHIdentificationChangeCompanyActivity): IdentificationChangeCompanyPresenter = activity.mPresenter
    }
}
