/*
 * Runs a policy application form in which the applicant uploads seven groups of supporting images,
 * picks a bank card, and then saves a draft or submits. Data arrive from the presenter through the
 * contract callbacks. showTalentInfo fills the identity fields and sets applyType and
 * corporationNature, which decide which image groups are shown and required. showTalentReturn
 * loads a saved entity into the pickers, and showBankCards offers the cards. On save or submit,
 * collectEntity copies each picker into talentReturnEntity.images under keys "270" to "276" and
 * the presenter uploads the groups; showJsonData then stores the entity and, after a submit, opens
 * the verification screen. Each touch release refreshes the two completion ticks by running the
 * validators in silent mode.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerTalentReturnComponent
import com.jalralia.rc.app.modulesupport.di.module.TalentReturnModule
import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TalentReturnEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentReturnPresenter

import kotlinx.android.synthetic.main.activity_talent_return.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * rather than by class.
 */
@Route(path = "/support/TalentReturnActivity")
class TalentReturnActivity : BaseSupportActivity<TalentReturnPresenter>(), TalentReturnContract.View {
    private lateinit var context: Context
    private lateinit var mTvToolbarRight: TextView

    /**
     * Working entity for the form. showTalentReturn replaces it as a whole, collectEntity rebuilds
     * its images map, and showJsonData replaces that map.
     */
    private var talentReturnEntity = TalentReturnEntity()
    /**
     * Set from talent info. A value of "3" or "创业人员" makes the business licence and shareholder
     * proof required instead of the labour contract.
     */
    private var applyType: String = ""//申请类型：3-创业人员
    /**
     * Only the value "企业" exempts the unit proof group. The value is empty until talent info
     * arrives, so the group is required by default.
     */
    private var corporationNature: String = ""//企业性质
    /**
     * The request codes are passed to setImagePicker and matched again in onActivityResult. They
     * must stay distinct from one another, or picked images land in the wrong picker.
     */
    private val requestSocialSecurity = 111//户口簿
    private val requestDegreeSecurity = 130//毕业证书
    private val requestBusinessLicense = 131//营业执照
    private val requestShareholder = 132//企业股东凭证
    private val requestSocialInsurance = 133//社会保险证明
    private val requestLicenseImg = 112//单位证明材料
    private val requestCancelVoucher = 114//劳动合同
    /**
     * Time of the last refreshTicks call, in milliseconds. Because it starts at 1, the first call
     * always passes the 500 ms gap.
     */
    private var lastClickTime: Long = 1L
    /**
     * Holds only cards with isTalent == 1. showBankCards clears and refills this same list in
     * place, and it is handed to the bank list dialog.
     */
    private var bankCards: MutableList<BankCardListVo> = mutableListOf()

    /**
     * A null entity leaves the form untouched but still refreshes the ticks. Each picker is
     * replaced rather than appended with the URLs stored under its key: "270" feeds the household
     * picker and "276" the social insurance picker, the same pairing collectEntity writes.
     */
    private fun showEntity(talentReturnEntity: TalentReturnEntity?) {
        talentReturnEntity?.let {
            et_company_name.text = talentReturnEntity.companyName
            picker_social_security.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("270", talentReturnEntity.images)))
            picker_degree_security.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("271", talentReturnEntity.images)))
            picker_license_img.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("272", talentReturnEntity.images)))
            picker_cancel_voucher.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("273", talentReturnEntity.images)))
            picker_business_license.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("274", talentReturnEntity.images)))
            picker_shareholder_certificate.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("275", talentReturnEntity.images)))
            picker_social_insurance.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("276", talentReturnEntity.images)))
            tv_bank_name_talent.text = talentReturnEntity.bankCardTitle
        }
        refreshTicks()
    }

    /**
     * The map is cleared first so that a group emptied since the last save does not keep old URLs.
     * This also refreshes the cached image lists that onSaveDraft and onSubmit pass to the
     * presenter, so it must run before uploadSevenGroups. Name, level and ID number are read back
     * from the displayed text, so the ID number is stored in its formatted form.
     */
    private fun collectEntity() {
        talentReturnEntity.images.clear()
        socialSecurityImages = picker_social_security.getDataList()
        talentReturnEntity.images["270"] = UploadUtils.toImageUrls(socialSecurityImages)
        degreeSecurityImages = picker_degree_security.getDataList()
        talentReturnEntity.images["271"] = UploadUtils.toImageUrls(degreeSecurityImages)
        licenseImages = picker_license_img.getDataList()
        talentReturnEntity.images["272"] = UploadUtils.toImageUrls(licenseImages)
        cancelVoucherImages = picker_cancel_voucher.getDataList()
        talentReturnEntity.images["273"] = UploadUtils.toImageUrls(cancelVoucherImages)
        businessLicenseImages = picker_business_license.getDataList()
        talentReturnEntity.images["274"] = UploadUtils.toImageUrls(businessLicenseImages)
        shareholderImages = picker_shareholder_certificate.getDataList()
        talentReturnEntity.images["275"] = UploadUtils.toImageUrls(shareholderImages)
        socialInsuranceImages = picker_social_insurance.getDataList()
        talentReturnEntity.images["276"] = UploadUtils.toImageUrls(socialInsuranceImages)
        talentReturnEntity.realName = tv_realname.text.toString()
        talentReturnEntity.level = tv_card_level.text.toString()
        talentReturnEntity.certificateNo = tv_idcard.text.toString()
    }

    /**
     * Cached picker contents. validateForm, validateLicenseImg and collectEntity refresh them, and
     * uploadSevenGroups receives these lists.
     */
    private var degreeSecurityImages: List<ImageBean> = listOf()//学位等级文件
    private var socialSecurityImages: List<ImageBean> = listOf()//户口簿
    private var licenseImages: List<ImageBean> = listOf()//单位证明材料
    private var businessLicenseImages: List<ImageBean> = listOf()//营业执照
    private var cancelVoucherImages: List<ImageBean> = listOf()//劳动合同
    private var shareholderImages: List<ImageBean> = listOf()//企业股东凭证
    private var socialInsuranceImages: List<ImageBean> = listOf()//社会保险证明


    /**
     * 根据校验结果刷新勾选标记
     */
    private fun refreshTicks() {
        // Debounce: the ticks are recomputed only if more than 500 ms have passed since the
        // previous call, and the time is updated on every call, including skipped ones. For taps
        // at 1000 and 1300 ms, the second is skipped (300 ≤ 500); a third tap at 1900 ms runs (600
        // > 500).
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // Silent validation: passing false suppresses messages and scrolling, so only the tick
            // shows the result.
            ViewUtils.setTickVisibility(iv_tick1, validateForm(false))
            ViewUtils.setTickVisibility(iv_tick2, validateLicenseImg(false))
        }
        lastClickTime = System.currentTimeMillis()
    }


    /**
     * Passes only when both the card id and its display title are set, whether by onBankCardClick,
     * by showBankCards or by a loaded entity.
     */
    private fun checkBankCardInfo(isShowTips: Boolean): Boolean {
        if (TextUtils.isEmpty(talentReturnEntity.bankCardId) || TextUtils.isEmpty(talentReturnEntity.bankCardTitle)) {
            if (isShowTips) {
                showMessage("请选择银行卡信息")
                ViewUtils.scrollToCard(scrollView, tv_bank_name_talent)
            }
            return false
        }
        return true
    }


    /**
     * Base-class hook that sets the title and returns the layout id. Widget setup happens in the
     * no-argument overload, which initData calls.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("原户籍人才回归资助")
        return R.layout.activity_talent_return
    }

    /**
     * Reaches synthetic views, so the layout must already be inflated. initData calls this before
     * initEvent, which uses mTvToolbarRight; the context stored here is later used by the bank
     * list dialog.
     */
    private fun initView() {
        this.context = this
        mTvToolbarRight = findViewById(R.id.toolbar_right_text)
        mTvToolbarRight.text = "暂存"
        tv_term_of_validity.visibility = View.GONE
        // Each picker gets its own request code so that onActivityResult can route the picked
        // images back to it.
        ViewUtils.setImagePicker(picker_cancel_voucher, requestCancelVoucher, null, this, 0)
        ViewUtils.setImagePicker(picker_social_security, requestSocialSecurity, null, this, 0)
        ViewUtils.setImagePicker(picker_degree_security, requestDegreeSecurity, null, this, 0)
        ViewUtils.setImagePicker(picker_license_img, requestLicenseImg, null, this, 0)
        ViewUtils.setImagePicker(picker_business_license, requestBusinessLicense, null, this, 0)
        ViewUtils.setImagePicker(picker_shareholder_certificate, requestShareholder, null, this, 0)
        ViewUtils.setImagePicker(picker_social_insurance, requestSocialInsurance, null, this, 0)

        ViewUtils.setCollapseExpand(cl_title_subsidy_basicInfo, ll_content_subsidy_basicInfo)
        ViewUtils.setCollapseExpand(cl_title_degree_basicInfo, ll_content_degree_basicInfo)
        ViewUtils.setCollapseExpand(cl_title_create_info, ll_content_create_info)
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        RxDataToolUtils.setOnClick(tv_acknowledgement) {
            showCommitmentDialog(this, tv_acknowledgement)
        }
        RxDataToolUtils.setOnClick(tv_util_certification) {
            showCompanyHelpDialog(this, tv_util_certification)
        }
        RxDataToolUtils.setOnClick(mTvToolbarRight) {
            onSaveDraft(this, mTvToolbarRight)
        }
        RxDataToolUtils.setOnClick(tv_next_step) {
            onSubmit(this, tv_next_step)
        }
        RxDataToolUtils.setOnClick(tv_util_name) {
           showChangeCompanyTip(tv_util_name)
        }
        RxDataToolUtils.setOnClick(tv_bank_name_talent) {
            onBankCardClick(this, tv_bank_name_talent)
        }
    }

    /**
     * 人才资质验证
     *
     * @param isShowTips 是否需要滚动展示提示
     * @return true验证通过，false没通过
     */
    private fun validateForm(isShowTips: Boolean): Boolean {
        // The checks run in a fixed order and stop at the first empty group. With tips on, only
        // one message shows, and the view scrolls to that picker. Reading each picker also
        // refreshes its cached list.
        socialSecurityImages = picker_social_security.getDataList()
        if (socialSecurityImages.size == 0) {
            if (isShowTips) {
                showMessage("请上传您的户口簿首页和本人页（能佐证申请人2017年1月1日之前已有南海户籍且申请时为南海户籍的户口簿页面）")
                ViewUtils.scrollToCard(scrollView, picker_social_security)
            }
            return false
        }
        degreeSecurityImages = picker_degree_security.getDataList()
        if (degreeSecurityImages.size == 0) {
            if (isShowTips) {
                showMessage("请上传您的毕业证书照片(取得国外院校和港、澳、台地区院校颁发学位的人员，须再提供教育部留学服务中心认证的《学位认证书》)")
                ViewUtils.scrollToCard(scrollView, picker_degree_security)
            }
            return false
        }

        // Only applyType "3" or "创业人员" takes this branch. Any other value, including the empty
        // default before talent info arrives, requires the labour contract instead.
        if (applyType == "3" || applyType == "创业人员") {
            businessLicenseImages = picker_business_license.getDataList()
            if (businessLicenseImages.size == 0) {
                if (isShowTips) {
                    showMessage("请上传营业执照")
                    ViewUtils.scrollToCard(scrollView, picker_business_license)
                }
                return false
            }
            shareholderImages = picker_shareholder_certificate.getDataList()
            if (shareholderImages.size == 0) {
                if (isShowTips) {
                    showMessage("请上传企业股东凭证（在南海创办企业且为企业最大股东）")
                    ViewUtils.scrollToCard(scrollView, picker_shareholder_certificate)
                }
                return false
            }

        } else {
            cancelVoucherImages = picker_cancel_voucher.getDataList()
            if (cancelVoucherImages.size == 0) {
                if (isShowTips) {
                    showMessage("请上传与用人单位签订两年及以上的劳动合同（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面）")
                    ViewUtils.scrollToCard(scrollView, picker_cancel_voucher)
                }
                return false
            }
        }

        // Proof of social insurance is required in both applyType branches.
        socialInsuranceImages = picker_social_insurance.getDataList()
        if (socialInsuranceImages.size == 0) {
            if (isShowTips) {
                showMessage("请上传缴纳社会保险凭证（连续缴纳社会保险12个月以上）")
                ViewUtils.scrollToCard(scrollView, picker_social_insurance)
            }
            return false
        }

        // The consent checkbox has no picker to scroll to, so only a message is shown.
        if (!checkbox_acknowledgement.isChecked) {
            if (isShowTips) {
                showMessage("请同意《信息承诺授权书》")
            }
            return false
        }
        return true
    }

    private fun validateLicenseImg(isShowTips: Boolean): Boolean {
        // Follows the same rule that showTalentInfo uses for visibility. For "企业",
        // ll_innovation_subject is hidden and this group is skipped; any other value, including
        // empty, needs at least one image.
        if (corporationNature != "企业") {
            licenseImages = picker_license_img.getDataList()
            if (licenseImages.size == 0) {
                if (isShowTips) {
                    showMessage("请上传单位证明材料")
                    ViewUtils.scrollToCard(scrollView, picker_license_img)
                }
                return false
            }
        }
        return true
    }

    /**
     * If there are no talent cards, shows a prompt whose confirm button opens the card binding
     * screen, then returns. Otherwise the list dialog offers both binding a new card and choosing
     * an existing one.
     */
    private fun onBankCardClick(activity: TalentReturnActivity, view: View) {
        if (activity.bankCards.size == 0) {
            val dialog = CommomDialog(activity)
            dialog.title_2 = "温馨提示"
            dialog.content_2 = "请先绑定优粤佛山卡。"
            dialog.setConfirmText("去绑定")
            dialog.setConfirmCallback {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            }
            dialog.show()
            return
        }
        DialogUtils.showBankListDialog(
            activity.context,
            activity.bankCards,
            { v -> ArmsUtils.startActivity(InputCardAndNameActivity::class.java) },
            { v, position, bankCardListVo, which ->
                val target =
                    bankCardListVo.bank + " (尾号" + bankCardListVo.cardNoView.subSequence(
                        bankCardListVo.cardNoView.length - 4,
                        bankCardListVo.cardNoView.length
                    ) + ")"
                // Storing both id and title in the entity lets checkBankCardInfo pass and keeps
                // the choice through a save.
                activity.talentReturnEntity.bankCardId = bankCardListVo.id
                activity.talentReturnEntity.bankCardTitle = target
                activity.tv_bank_name_talent.text = target
            })
    }


    /**
     * Text-only dialog. Agreement is given through checkbox_acknowledgement, which validateForm
     * checks.
     */
    private fun showCommitmentDialog(activity: TalentReturnActivity, v: View) {
        val dialog = CommomDialog(activity)
        dialog.title_2 = "信息承诺授权书"
        dialog.content_2 =
            "本人承诺在优粤佛山卡服务平台南海子平台所填写的信息内容和提供的证明材料真实、准确，同意授权相关部门通过合法渠道查询、公示相关信息。如有不实，将按规定退回补贴，并承担相关法律责任。"
        dialog.show()

    }

    /**
     * 弹框显示 企业难以自行认定的标准指引
     */
    private fun showCompanyHelpDialog(activity: TalentReturnActivity, v: View) {
        val dialog = CommomDialog(activity)
        dialog.title_2 = "温馨提示"
        // The content uses <br/> and font tags, so the dialog is switched to HTML mode.
        dialog.isHtml = true
        dialog.content_2 =
            "在以下单位任职的人才，才可以申请生活津贴，需要上传单位证明材料：<br/>" +
                    "<font color='#32AEF5'>省级以上创新平台</font>，包括但不限于国家级工程技术研究中心、企业技术中心、国家实验室、重点实验室、企业重点实验室、国家地方联合工程研究中心（工程实验室）、省部共建实验室等国家级平台，以及省级工程中心、企业技术中心、重点实验室等。\n<br/>" +
                    "<font color='#32AEF5'>新型研发机构</font>，是指在我区注册和运营，具备独立法人资格，在我区开展科技研发与成果转化、创新创业与孵化培育、人才培养与团队引进等方面活动并经科技部门认定的组织或机构，可以是企业、事业和社团单位等法人组织或机构。\n<br/>" +
                    "<font color='#32AEF5'>技术转移中心</font>，是指科研机构、高等院校到我区设立开展研究开发、成果应用与推广、标准研究与制定等活动并经科技部门认定的技术转移机构。\n<br/>" +
                    "<font color='#32AEF5'>人才合作机构</font>，是指在我区注册和运营，为我区人才引进、人才培养、创新创业等提供专业服务并经人社部门认定的法人组织或机构。"
        dialog.show()

    }

    /**
     * Saving a draft skips all validation, so incomplete groups are uploaded as they are. Lists
     * and keys pair by position: cancelVoucherImages with "273", socialSecurityImages with "270",
     * licenseImages with "272", degreeSecurityImages with "271", then "274", "275" and "276" for
     * business licence, shareholder proof and social insurance. The last argument is true here and
     * false in onSubmit.
     */
    private fun onSaveDraft(activity: TalentReturnActivity, v: View) {
        collectEntity()
        mPresenter.uploadSevenGroups(
            cancelVoucherImages,
            socialSecurityImages,
            licenseImages,
            degreeSecurityImages,
            businessLicenseImages,
            shareholderImages,
            socialInsuranceImages,
            "273",
            "270",
            "272",
            "271",
            "274",
            "275",
            "276",
            talentReturnEntity.images,
            true
        )
    }

    private fun onSubmit(activity: TalentReturnActivity, v: View) {
        // Short-circuit order is form, then unit proof, then bank card. Only the first failing
        // check shows its message and scrolls.
        if (!validateForm(true) || !validateLicenseImg(true) || !checkBankCardInfo(true)) {
            return
        }
        // Same call as onSaveDraft with the same positional pairing; only the final argument
        // differs (false).
        collectEntity()
        mPresenter.uploadSevenGroups(
            cancelVoucherImages,
            socialSecurityImages,
            licenseImages,
            degreeSecurityImages,
            businessLicenseImages,
            shareholderImages,
            socialInsuranceImages,
            "273",
            "270",
            "272",
            "271",
            "274",
            "275",
            "276",
            talentReturnEntity.images,
            false
        )
    }

    /**
     * 显示如何变更就职公司提醒
     */
    private fun showChangeCompanyTip(v: View) {
        // Only shows a hint. The company name on this form comes from talent info or from a loaded
        // entity.
        ArmsUtils.snackbarText("如需变更工作单位，请到「我的-我的资料-就职公司」操作。")
    }

    override fun showTalentInfo(talentInfo: TalentInfo) {
        // The qualified super call runs the contract interface's default implementation.
        super<TalentReturnContract.View>.showTalentInfo(talentInfo)
        tv_realname.text = talentInfo.realName
        tv_card_level.text = IdentificationUtils.getTalentLevelName(talentInfo.level)
        tv_idcard.text = RxDataToolUtils.formatIdCardNo(talentInfo.idCardNoView)
        et_company_name.text = talentInfo.companyName
        // Company, subdistrict, applyType and corporationNature are written into the entity as
        // well as the fields, so they are saved with the application.
        talentReturnEntity.companyName = talentInfo.companyName
        talentReturnEntity.workCompanyId = talentInfo.companyId
        talentReturnEntity.localPlace = talentInfo.subdistrict
        talentReturnEntity.applyType = talentInfo.applyType
        talentReturnEntity.corporationNature = talentInfo.corporationNature
        // This local copy drives validateLicenseImg.
        corporationNature = talentInfo.corporationNature
        if ((talentInfo.corporationNature == "企业")) {
            ll_innovation_subject.visibility = View.GONE
        } else {
            ll_innovation_subject.visibility = View.VISIBLE
        }
        // Must match the check in validateForm so that hidden sections are never required.
        applyType = talentInfo.applyType
        if (talentInfo.applyType == "3" || talentInfo.applyType == "创业人员") {
            ll_babor_contract.visibility = View.GONE
            ll_business_license.visibility = View.VISIBLE
            ll_shareholder.visibility = View.VISIBLE
        } else {
            ll_babor_contract.visibility = View.VISIBLE
            ll_business_license.visibility = View.GONE
            ll_shareholder.visibility = View.GONE
        }
    }

    override fun showRealAmount(realAmount: RealAmount) {
    }

    override fun showSocialSecurity(data: SocialSecurityEntity) {
        super<TalentReturnContract.View>.showSocialSecurity(data)
    }

    override fun showSdAmount(data: SDAmountEntity) {
        super<TalentReturnContract.View>.showSdAmount(data)
    }

    override fun showTalentReturn(talentReturnEntity: TalentReturnEntity?) {
        hideLoading()
        // hideLoading runs even when the entity is null. In that case the current entity is kept and
        // nothing is redisplayed.
        this.talentReturnEntity = talentReturnEntity ?: return
        // Redisplays from the parameter, which is the same object that was just stored.
        showEntity(talentReturnEntity)
        submitRealName(this.talentReturnEntity.realName)

    }

    override fun showMarkStatus(data: MarkStatusEntity) {
        super<TalentReturnContract.View>.showMarkStatus(data)
    }

    /**
     * Every finger release re-runs the debounced tick refresh before the event is dispatched as
     * usual, so the ticks follow changes to pickers and the checkbox.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (MotionEvent.ACTION_UP == ev.action) {
                refreshTicks()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun showBankCards(cards: List<BankCardListVo>) {
        bankCards.clear()
        cards.filter { card -> card.isTalent == 1 }.forEach { bankCards.add(it) }
        // Selects the first card automatically only when none is chosen yet. showTalentReturn
        // replaces the whole entity, so if it arrives after this call, the loaded entity's card
        // takes over.
        if (TextUtils.isEmpty(talentReturnEntity.bankCardId) && bankCards.isNotEmpty()) {
            val bankCardTitle =
                bankCards[0].bank + " (尾号" + bankCards[0].cardNoView.subSequence(
                    bankCards[0].cardNoView.length - 4,
                    bankCards[0].cardNoView.length
                ) + ")"
            talentReturnEntity.bankCardId = bankCards[0].id
            talentReturnEntity.bankCardTitle = bankCardTitle
            tv_bank_name_talent.text = bankCardTitle
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 is handled; any other result does nothing beyond the base call.
        if (resultCode == 1004) {
            if (data != null) {
                // Picked items arrive as a serializable list of ImageItem under
                // "extra_result_items", and each path becomes an ImageBean.
                val images = data.getSerializableExtra("extra_result_items") as java.util.ArrayList<ImageItem?>?

                val listImgUrl = ArrayList<ImageBean>()
                for (i in images!!.indices) {
                    val path = images[i]!!.path
                    listImgUrl.add(ImageBean(path))
                }
                // addData appends, so repeated picks for one group accumulate, unlike
                // addDataAndClear in showEntity.
                if (requestCode == requestSocialSecurity) {
                    picker_social_security.addData(listImgUrl)
                } else if (requestCode == requestDegreeSecurity) {
                    picker_degree_security.addData(listImgUrl)
                } else if (requestCode == requestLicenseImg) {
                    picker_license_img.addData(listImgUrl)
                } else if (requestCode == requestCancelVoucher) {
                    picker_cancel_voucher.addData(listImgUrl)
                } else if (requestCode == requestBusinessLicense) {
                    picker_business_license.addData(listImgUrl)
                } else if (requestCode == requestShareholder) {
                    picker_shareholder_certificate.addData(listImgUrl)
                } else if (requestCode == requestSocialInsurance) {
                    picker_social_insurance.addData(listImgUrl)
                }

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When editing, the saved policy for applyId is loaded; for a new application, talent info
        // is loaded instead.
        if (isModify) {
            mPresenter.loadPolicy(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        // View setup follows the load requests, and initView must come before initEvent.
        initView()
        initEvent()
        ViewUtils.enableScrollFocus(scrollView)
    }

    override fun killMyself() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Sent again on every resume, using the current entity's realName.
        submitRealName(talentReturnEntity.realName)
    }

    override fun launchActivity(intentTalentReturn: Intent) {
        // Only checks the intent for null; nothing is started.
        Preconditions.checkNotNull(intentTalentReturn)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated component with a module that holds this view, then injects this
        // activity.
        DaggerTalentReturnComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .talentReturnModule(TalentReturnModule(this))
            .build()
            .inject(this);
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showJsonData(jsonObject: JSONObject, isTemp: Boolean) {
        // entity is the same object as talentReturnEntity, so the JSON also replaces the form's
        // images map.
        val entity = talentReturnEntity
        entity.images = jsonObject
        mPresenter.saveTempData(
            entity,
            POLICY_TYPE,
            object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    // For a draft, confirms the save and redisplays the saved entity. For a
                    // submit, opens the verification screen with the policy title, applyId,
                    // POLICY_TYPE and isModify.
                    if (isTemp) {
                        ArmsUtils.snackbarText("保存成功")
                        showEntity(entity)
                    } else {

                        ARouter.getInstance()
                            .build("/app/VerificationActivity")
                            .withString("policyTitle", "原户籍人才回归资助")
                            .withString(
                                "policyId",
                                this@TalentReturnActivity.applyId
                            )
                            .withString("policyType", POLICY_TYPE)
                            .withBoolean("isModify", this@TalentReturnActivity.isModify)
                            .navigation()
                    }
                }
            })
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    companion object {
        /**
         * Policy type sent with saveTempData and passed to the verification route.
         */
        const val POLICY_TYPE = "1019"
    }

    override fun showResult(result: Any?) {
        super<TalentReturnContract.View>.showResult(result)
    }

    override fun onGetPolicyApplyCount(count: Int?) {
        super<TalentReturnContract.View>.onGetPolicyApplyCount(count)
    }

    override fun onLoadFinished() {
        super<TalentReturnContract.View>.onLoadFinished()
    }



}
