/*
 * Drives a single form for a professional-title promotion subsidy application, in new mode or in
 * modify mode. Data flows from the presenter callbacks (talent info, saved detail, bank cards)
 * into the views, and from the views back into the shared `entity` through collectForm. Submitting
 * runs three validators in a fixed order, then collectForm, then an amount request. The amount
 * dialog's confirm uploads the four image groups with false, and showJsonData then saves a draft
 * and opens the verification page. The toolbar button takes the same upload path with true, which
 * only saves the draft and refills the form.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerJobImproveComponent
import com.jalralia.rc.app.modulesupport.di.module.JobImproveModule
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JobImproveEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.JobImprovePresenter
import kotlinx.android.synthetic.main.activity_job_improve.*
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/JobImproveActivity")
class JobImproveActivity : BaseSupportActivity<JobImprovePresenter>(), JobImproveContract.View {
    /**
     * Snapshot of the applicant's profile from showTalentInfo; collectForm falls back to its
     * company fields when the entity has no company id.
     */
    private var talentInfo = TalentInfo()
    /**
     * Request codes handed to the four image pickers and to the company, title and bank-card
     * screens; onActivityResult dispatches on the company, title and bank-card codes.
     */
    private val requestScanningPic = 700
    private val requestTaxPic = 709
    private val requestScanningPic2 = 701
    private val requestPrevious = 801
    private val requestCompany = 35
    private val requestSearchTitle = 36
    /**
     * Shared application state: filled from the view callbacks and from collectForm, and read by
     * the validators, the uploads and showJsonData; showJobImprove replaces it as a whole.
     */
    private var entity = JobImproveEntity()
    private val requestBankCard = 500
    private var context: Context? = null
    /**
     * Time of the last updateTickIcons call, in epoch milliseconds; the starting value of 1 makes
     * the first call refresh the icons.
     */
    private var lastRefreshTime = 1L
    /**
     * Stays "0.00" until showRealAmount stores the calculated amount, so a draft saved before that
     * carries "0.00".
     */
    private var allowanceAmount = "0.00"
    /**
     * Cached picker lists; collectForm and the validators reassign them, so the uploads send what
     * the pickers held at the last check.
     */
    private var scanningPics: MutableList<ImageBean> = mutableListOf()
    private var scanningPics2: MutableList<ImageBean> = mutableListOf()
    private var previousPics : MutableList<ImageBean> = mutableListOf()
    private var taxPics: MutableList<ImageBean> = mutableListOf()
    private lateinit var mTvToolbarRight: TextView
    /**
     * Cards from showBankCards; when it is empty, tapping the bank field opens card entry instead
     * of the list dialog.
     */
    private val bankCards: MutableList<BankCardListVo> = mutableListOf()
    companion object {
        const val POLICY_TYPE = "1009"
    }

    /** 根据实体填写表单 */
    @SuppressLint("SetTextI18n")
    private fun fillForm(entity: JobImproveEntity?) {
        // A null entity skips all field filling, but the tick icons are still refreshed below.
        if (entity != null) {
            edt_tel.setText(entity.telephone)
            // Each picker reads the image list stored in the entity's images JSON under its own
            // key; collectForm writes back under the same four keys.
            val ims1 = UploadUtils.getJsonStringList("18", entity.images)
            picker_scanning_pic.addDataAndClear(UploadUtils.toImageBeans(ims1))
            val ims221 = UploadUtils.getJsonStringList("221", entity.images)
            picker_tax_pic.addDataAndClear(UploadUtils.toImageBeans(ims221))
            edt_degree_name.setText(entity.updateToDateTitle)
            tv_position.setText(entity.ventureLevel )
            edt_get_time.setText(entity.ventureGetTime)
            val ims17 = UploadUtils.getJsonStringList("17", entity.images)
            picker_scanning_pic2.addDataAndClear(UploadUtils.toImageBeans(ims17))
            val ims57 = UploadUtils.getJsonStringList("57", entity.images)
            picker_previous.addDataAndClear(UploadUtils.toImageBeans(ims57))
            tv_bank_name.setText(entity.bankCardTitle)
        }
        // Lets the section tick icons match the freshly filled fields, subject to the 500 ms
        // throttle.
        updateTickIcons()
    }

    /** 采集填写的信息 */
    private fun collectForm() {
        entity?.let {
            // Clears the images first so that each save holds exactly the four picker groups put
            // back below.
            it.images.clear()
            it.telephone = edt_tel.getText().toString().trim()
            it.post = edt_job.getText().toString().trim()
            scanningPics = picker_scanning_pic.dataList
            it.images.put("18", UploadUtils.toImageUrls(picker_scanning_pic.dataList))
            taxPics = picker_tax_pic.dataList
            it.images.put("221", UploadUtils.toImageUrls(picker_tax_pic.dataList))
            it.updateToDateTitle = edt_degree_name.getText().toString().trim()
            it.ventureLevel = tv_position.getText().toString().trim()
            // The level code is set only when the level text contains one of the two markers;
            // otherwise the code from an earlier collect or load stays.
            if (entity.ventureLevel.contains("正高")) {
                it.ventureLevelCode = "8"
            } else if (entity.ventureLevel.contains("副高")) {
                it.ventureLevelCode = "9"
            }
            it.ventureGetTime = edt_get_time.getText().toString().trim()

            scanningPics2 = picker_scanning_pic2.dataList
            it.images.put("17", UploadUtils.toImageUrls(scanningPics2))

            previousPics = picker_previous.dataList
            it.images.put("57", UploadUtils.toImageUrls(previousPics))

            it.allowanceAmount = allowanceAmount

            // Identity values are copied from the read-only views that showTalentInfo filled.
            entity.realName = tv_realname.text.toString()
            entity.level = tv_card_level.text.toString()
            entity.certificateNo = tv_idcard.text.toString()

            // Keeps a company picked in onActivityResult; it falls back to the profile company
            // only when no id is set.
            if (TextUtils.isEmpty(entity.workCompanyId)) {
                entity.companyName = talentInfo.companyName
                entity.workCompanyId = talentInfo.companyId
            }

        }
    }

    /** 更新Icon的可见性 */
    private fun updateTickIcons() {
        // Each call resets the timer, so icons refresh only after 500 ms with no call in between.
        // For example, calls at 0, 300 and 900 ms refresh at 0 and 900 but skip 300.
        if (System.currentTimeMillis() - lastRefreshTime > 500) {
            ViewUtils.setTickVisibility(iv_tick1, checkBasicInfo(false))
            ViewUtils.setTickVisibility(iv_tick2, checkJobInfo(false))
        }
        lastRefreshTime = System.currentTimeMillis()
    }

    /** 校验银行卡信息 */
    private fun checkBankCard(needAlert: Boolean): Boolean {
        // Both the id and the display title must be present; the bank list dialog and
        // showBankCards set them together.
        if (!TextUtils.isEmpty(entity.bankCardId) && !TextUtils.isEmpty(entity.bankCardTitle)) {
            return true
        }
        if (needAlert) {
            showMessage("请选择银行卡信息")
            ViewUtils.scrollToCard(scrollView, tv_bank_name)
        }
        return false
    }


    private fun initEvent() {
        // Taps are bound through RxDataToolUtils, and every handler depends on views from the
        // activity_job_improve layout inflated before initData.
        RxDataToolUtils.setOnClick(edt_get_time) {
            ViewUtils.showDatePickerWithColor(this, edt_get_time, R.color.colorHomeBlue)
        }
        RxDataToolUtils.setOnClick(tv_unit) {
            // The chosen company comes back through onActivityResult under requestCompany.
            ARouter.getInstance().build("/common/SettingCompanyActivity").withBoolean("isGetCompany", true).navigation(this, requestCompany)
        }
        RxDataToolUtils.setOnClick(tip_degree_name) {
            val dialog = CommomDialog(this)
            dialog.setTitle_2("温馨提示")
            dialog.setContent_2("需在劳动合同有效期内新取得正高、副高职称（职称证书发证时间须在2018年1月17日以后）")
            dialog.show()
        }
        RxDataToolUtils.setOnClick(title_tax_pic) {
            val dialog = CommomDialog(this)
            dialog.setTitle_2("温馨提示")
            dialog.setContent_2("在取得新职称证书后，需在现单位连续缴纳社会保险或个人工资薪金所得税6个月及以上，参保证明或缴纳个税证明需在申请日前1个月内打印。")
            dialog.show()
        }
        RxDataToolUtils.setOnClick(edt_degree_name) {
            // The chosen title comes back through onActivityResult under requestSearchTitle, and
            // that result also clears tv_position.
            ARouter.getInstance().build("/common/SearchTitleActivity").withInt("pageType", 0).withInt("position", 0).navigation(this, requestSearchTitle)
        }
        RxDataToolUtils.setOnClick(tv_position) {
            val degreeFullName: String? = edt_degree_name.getText()?.toString()
            // The level picker is built from the chosen title text, so a title without a secondary
            // category is rejected before the picker opens.
            if (degreeFullName.isNullOrEmpty() || !IdentificationUtils.hasSecondaryCategory(degreeFullName)) {
                ArmsUtils.snackbarText("请输入正确职称")
            } else {
                ViewUtils.showLinkagePicker(this, R.color.colorHomeBlue, context, degreeFullName, object : LinkagePicker.OnStringPickListener {
                    @SuppressLint("SetTextI18n")
                    override fun onPicked(title: String?, subTitle: String?, thirdTitle: String?) {
                        // Stores only the first two picked levels, joined with a hyphen; the third
                        // is ignored.
                        tv_position.setText("${title}-${subTitle}")
                    }
                })
            }
        }
        RxDataToolUtils.setOnClick(mTvToolbarRight) {
            // Saves a draft without validating. The trailing true marks a save, which showJsonData
            // treats as show-success-and-refill.
            collectForm()
            mPresenter.uploadFourGroups(scanningPics, scanningPics2, previousPics, taxPics, "18", "17", "57", "221", entity.images, true)
        }
        RxDataToolUtils.setOnClick(tv_next_step) {
            // The checks run in screen order and stop at the first failure, which is shown and
            // scrolled to. collectForm runs only after all three pass.
            if (checkBasicInfo(true)) {
                if (checkJobInfo(true)) {
                    if (checkBankCard(true)) {
                        collectForm()
                        // Worked out again from the collected level: text with the first marker
                        // gives "8", the second "9", anything else an empty code.
                        val ventureLevelCode = if (entity.ventureLevel.contains("正高")) {
                            "8"
                        } else if (entity.ventureLevel.contains("副高")) {
                            "9"
                        } else {
                            ""
                        }
                        mPresenter.calculateAmount(POLICY_TYPE, ventureLevelCode, "", "")
                    }
                }
            }
        }
        RxDataToolUtils.setOnClick(tv_bank_name) {
            // With no cards on record, the user is sent straight to card entry; there is no list
            // to choose from.
            if (bankCards.size == 0) {
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            } else {
                DialogUtils.showBankListDialog(
                        context,
                        bankCards,
                        {
                            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                        }, { view, type, vo, dialog ->
                    val bankNo2 = vo.cardNoView.substring(vo.cardNoView.length - 4, vo.cardNoView.length)
                    val bankView = vo.bank + " (尾号" + bankNo2 + ")"
                    val cardId = vo.id
                    entity.bankCardId = cardId
                    entity.bankCardTitle = bankView
                    tv_bank_name.setText(bankView)
                }
                )
            }
        }
    }

    /** 校验 基本信息 是否填写完整 */
    private fun checkBasicInfo(needAlert: Boolean): Boolean {
        // With needAlert false it only reports completeness, as updateTickIcons uses it; with true
        // it also shows the first missing item and scrolls to it.
        if (TextUtils.isEmpty(edt_tel.text)) {
            if (needAlert) {
                showMessage("请输入联系电话")
                ViewUtils.scrollToCard(scrollView, edt_tel)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_unit.text)) {
            if (needAlert) {
                showMessage("请选择所在单位")
                ViewUtils.scrollToCard(scrollView, tv_unit)
            }
            return false
        }
        if (TextUtils.isEmpty(edt_job.text)) {
            if (needAlert) {
                showMessage("请输入担任职务")
                ViewUtils.scrollToCard(scrollView, edt_job)
            }
            return false
        }

        // Re-reading the picker here also refreshes the cached list used by the later uploads.
        scanningPics = picker_scanning_pic.dataList
        if (scanningPics.size == 0) {
            if (needAlert) {
                // Reuses the prompt that showTalentInfo set according to the apply type, so the
                // message matches the label on screen.
                showMessage(title_scanning_pic.text.toString())
                ViewUtils.scrollToCard(scrollView, picker_scanning_pic)
            }
            return false
        }

        taxPics = picker_tax_pic.dataList

        if (taxPics.size == 0) {
            if (needAlert) {
                showMessage("请添加参保证明或个人所得税证明原色扫描件/图片")
                ViewUtils.scrollToCard(scrollView, picker_tax_pic)
            }
            return false
        }
        return true
    }

    /** 校验 工作信息 是否填写完整 */
    private fun checkJobInfo(needAlert: Boolean): Boolean {
        // Checks the job section in screen order: title, level, date obtained, then the two image
        // groups.
        if (TextUtils.isEmpty(edt_degree_name.text)) {
            if (needAlert) {
                showMessage("请选择职称类别")
                ViewUtils.scrollToCard(scrollView, edt_degree_name)
            }

            return false
        }
        if (TextUtils.isEmpty(tv_position.text)) {
            if (needAlert) {
                showMessage("请选择职称")
                ViewUtils.scrollToCard(scrollView, tv_position)
            }
            return false
        }
        if (TextUtils.isEmpty(edt_get_time.text)) {
            if (needAlert) {
                showMessage("请选择取得职称时间")
                ViewUtils.scrollToCard(scrollView, edt_get_time)
            }

            return false
        }

        scanningPics2 = picker_scanning_pic2.dataList
        if (scanningPics2.size == 0) {
            if (needAlert) {
                showMessage("请添加您的职称证书原色扫描件/图片，并上传职称评审/考核表（封面、个人资料页及最后三页）")
                ViewUtils.scrollToCard(scrollView, picker_scanning_pic2)
            }
            return false
        }

        previousPics = picker_previous.dataList
        if (previousPics.size == 0) {
            if (needAlert) {
                showMessage("请添加之前一档职称证书原色扫描件/图片")
                ViewUtils.scrollToCard(scrollView, picker_previous)
            }
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun refreshToExamine() {
        // isModify and progressListBean come from the base activity; the review card is shown only
        // in modify mode.
        if (isModify) {
            cv_to_examine_info.visibility = View.VISIBLE
            val lastProgress = progressListBean

            if (lastProgress != null) {
                tv_to_examine_title.text = lastProgress.title
                tv_to_examine_content.text = "${lastProgress.remark}"
                // Shows only the part of the creation time before the first space.
                val time1 = lastProgress.createTimeStr.split(" ")
                tv_to_examine_time.text = time1[0]
                // The record screen is filtered by the policy type of the last progress entry.
                RxDataToolUtils.setOnClick(tv_more_progress) {
                    //点击了查看全部记录(显示审核记录)
                    val intent = Intent(this, AllApplyRecordActivity::class.java)
                    intent.putExtra("type",lastProgress.policyType)
                    intent.putExtra("isFromHome", false)
                    Uitils.sendAppMessage(intent)
                }

            }
        } else {
            cv_to_examine_info.visibility = View.GONE
        }
    }

    override fun showSocialSecurity(entity: SocialSecurityEntity) {
         super.showSocialSecurity(entity)
    }

    override fun showJobImprove(entity: JobImproveEntity?) {
        // Runs before the null check, so a missing detail still reports an empty real name.
        submitRealName(entity?.realName ?: "")
        if(null == entity){
            return
        }
        // Replacing the whole entity means the bank card and company ids now come from the loaded
        // detail.
        this.entity = entity
        fillForm(entity)
    }

    override fun showSdAmount(entity: SDAmountEntity) {
          super.showSdAmount(entity)
    }


    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    @SuppressLint("SetTextI18n")
    override fun showTalentInfo(result: TalentInfo) {
         super.showTalentInfo(result)
        talentInfo = result
        tv_realname.text = result.realName
        tv_card_level.text = IdentificationUtils.getTalentLevelName(result.level)
        tv_idcard.text = RxDataToolUtils.formatCardNo(result.idCardNoView)
        // Apply type "3" gets the label text that also accepts a business licence; checkBasicInfo
        // reuses this label as its error message.
        if (talentInfo.applyType == "3") {
            title_scanning_pic.text = "请添加您与所在单位签订的劳动合同或营业执照（企业法人提交）原色扫描件/图片"
        } else {
            title_scanning_pic.text = "请添加您与所在单位签订的劳动合同原色扫描件/图片"
        }
        edt_tel.setText(result.telephone)

        entity.workCompanyId = result.companyId
        entity.companyName = result.companyName
        tv_unit.setText(result.companyName)
        edt_job.setText(result.post)
        // Copies the pre-filled values into the entity at once, so a draft saved before any edit
        // already holds them.
        collectForm()

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Re-evaluates the section ticks on every finger lift, which is how edits typed into
        // fields are reflected.
        if (ev?.action == MotionEvent.ACTION_UP) {
            updateTickIcons()
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun showBankCards(mutableList: List<BankCardListVo>) {
        bankCards.clear()
        bankCards.addAll(mutableList)
            // Auto-selects the first card only when the entity has no card yet, so a card from a
            // loaded draft is kept; the tail is built as in the list dialog.
            if (TextUtils.isEmpty(entity.bankCardId) && bankCards.isNotEmpty()) {
                val bankNo = bankCards[0].cardNoView.substring(bankCards[0].cardNoView.length - 4, bankCards[0].cardNoView.length)
                val bankView = bankCards[0].bank + " (尾号" + bankNo + ")"
                val cardId = bankCards[0].id
                entity.bankCardId = cardId
                entity.bankCardTitle = bankView
                tv_bank_name.setText(bankView)
            }
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
    }

    override fun showJsonData(t: JSONObject, isSave: Boolean) {
        entity.let {
            // The received JSON replaces the images before the draft is saved under POLICY_TYPE.
            it.images = t
            mPresenter.saveTempData(it, POLICY_TYPE, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    // True follows the toolbar save; false follows the confirm button of the
                    // amount dialog and leads to the verification page with the application id and
                    // modify flag.
                    if (isSave) {
                        ArmsUtils.snackbarText("保存成功")
                        fillForm(it)
                    } else {
                        ARouter.getInstance().build("/app/VerificationActivity").withString("policyTitle", "职称晋升资助")
                                .withString("policyId", applyId).withString("policyType", POLICY_TYPE).withBoolean("isModify", isModify).navigation()
                    }
                }
            })
        }


    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Modify mode loads the existing application by applyId; a new application starts from the
        // talent profile.
        if (isModify) {
            mPresenter.loadPolicyDetail(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        // initView must come before initEvent, because initEvent binds mTvToolbarRight, which is a
        // lateinit assigned in initView.
        initView()
        initEvent()
        ViewUtils.enableScrollFocus(scrollView)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the layout resource for this screen.
        setTitle("职称晋升资助")
        return R.layout.activity_job_improve
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun onGetPolicyApplyCount(t: Int?) {
        super.onGetPolicyApplyCount(t)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the form keeps its previous values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCompany) {
                val company = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                tv_unit.setText(company)
                // The company label is updated even without an id, but the entity changes only
                // when an id came back.
                if (companyId != null) {
                    entity.workCompanyId = companyId
                    if (company != null) {
                        entity.companyName = company
                    }
                }
            } else if (requestCode == requestSearchTitle) {
                val title = data?.getStringExtra("title")
                edt_degree_name.setText(title)
                // The level depends on the title, so a new title clears the old level and the user
                // has to pick it again.
                tv_position.setText("")
            } else if (requestCode == requestBankCard) {
                refreshToExamine()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the current entity name each time the screen resumes.
        submitRealName(entity.realName)
    }

    override fun showRealAmount(t: RealAmount) {
        // Stores the calculated amount both in the field and in the entity, so the next
        // collectForm keeps it.
        allowanceAmount = t.realAmount
        entity.allowanceAmount = allowanceAmount
        /** 金额弹框 */
        DialogUtils.showMoneyDialog(context, allowanceAmount, t.appContent) { v ->
            mPresenter.uploadFourGroups(scanningPics, scanningPics2, previousPics, taxPics, "18", "17", "57", "221", entity!!.images, false)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerJobImproveComponent
                .builder()
                .appComponent(appComponent)
                .module(JobImproveModule(this))
                .build()
                .inject(this)
    }

    /** 初始化View控件 */
    private fun initView() {
        // Sets the context used by the dialogs and pickers; it stays null until this runs.
        context = this
        mTvToolbarRight = findViewById(R.id.toolbar_right_text)
        mTvToolbarRight.setText("暂存")
        tv_term_of_validity.setVisibility(View.GONE)
        // Each picker gets its own request code, so picker results can be routed back to the
        // matching picker.
        ViewUtils.setImagePickerV2(picker_scanning_pic, requestScanningPic, null, 0, true)
        ViewUtils.setImagePickerV2(picker_tax_pic, requestTaxPic, null, 0, true)
        ViewUtils.setImagePickerV2(picker_scanning_pic2, requestScanningPic2, null, 0, true)
        ViewUtils.setImagePickerV2(picker_previous, requestPrevious, null, 0, true)
        // The basic-info and job sections fold open and closed from their title rows.
        ViewUtils.bindExpandable(cl_title_basic_info, ll_content_basic_info)
        ViewUtils.bindExpandable(cl_title_job_info, ll_content_job_info)
        ViewUtils.bindFoldable(layout_fold, layout_to_examine_content)

    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun showMessage(message: String) {
        // A null message fails here, before any snackbar is shown.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showMarkStatus(entity: MarkStatusEntity) {
         super.showMarkStatus(entity)
    }

    override fun showResult(result: Any?) {
        super.showResult(result)
    }

}
