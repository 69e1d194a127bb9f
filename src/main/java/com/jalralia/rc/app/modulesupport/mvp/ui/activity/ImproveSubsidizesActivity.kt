/*
 * Drives an application form for the 1010 policy. It prefills the applicant's talent data or a
 * saved application, then gathers text fields, four image groups and a chosen bank card into one
 * ImproveSubsidizesEntity for the presenter. collectFormData is the one place that copies the
 * views into applyEntity and refreshes the picker snapshots; the draft button, the next-step path
 * and showTalentInfo all call it first. Next step validates basic info, job info and the bank
 * card, then asks the presenter to calculate an amount. showRealAmount receives a RealAmount and
 * shows it, and confirming uploads the image groups, after which showJsonData stores the returned
 * image JSON and saves. The groups travel under the keys "2", "222", "9" and "53", and fillForm
 * reads them back with the same keys.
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
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerImproveSubsidizesComponent
import com.jalralia.rc.app.modulesupport.di.module.ImproveSubsidizesModule
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ImproveSubsidizesEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.ImproveSubsidizesPresenter
import kotlinx.android.synthetic.main.activity_improve_subsidizes.*
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Registered under this ARouter path, so other modules can open the screen by string rather than
 * by class.
 */
@Route(path = "/support/ImproveSubsidizesActivity")
class ImproveSubsidizesActivity : BaseSupportActivity<ImproveSubsidizesPresenter>(), ImproveSubsidizesContract.View {
    /**
     * Set to this activity in initView and passed to the dialog helpers, so it is null until
     * initView runs.
     */
    private var context: Context? = null
    private lateinit var mTvToolbarRight: TextView
    /**
     * Replaced by showTalentInfo; collectFormData falls back to its companyName and companyId when
     * applyEntity has none.
     */
    private var talentInfo = TalentInfo()//人才基本信息

    /**
     * The picker request codes are distinct values; of these, onActivityResult only matches
     * scanningPic2RequestCode.
     */
    private val scanningPicRequestCode = 800
    private val taxPicRequestCode = 810//个税
    private val scanningPic2RequestCode = 801
    private val beforeCertificateRequestCode = 802//之前证书
    /**
     * Request code for the company chooser opened from tv_unit; its RESULT_OK reply is read in
     * onActivityResult.
     */
    private val companyRequestCode = 35
    /**
     * Starts at 1, so the first refreshTickIcons call passes the interval check, because the
     * current time minus 1 is far above 500.
     */
    private var lastTickTime: Long = 1
    /**
     * Milliseconds that must pass between two refreshTickIcons calls before the tick icons are
     * recomputed.
     */
    private val clickInterval: Int = 500
    /**
     * Stays "0.00" until showRealAmount stores the calculated amount; collectFormData copies it
     * into applyEntity on every call.
     */
    private var allowanceAmount: String = "0.00"//奖补额度

    /**
     * Filled only by showBankCards; when empty, tapping tv_bank_name goes straight to the add-card
     * screen.
     */
    private var bankList: MutableList<BankCardListVo> = mutableListOf()
    /**
     * Snapshots of the picker contents, refreshed by collectFormData and the check methods and
     * passed to uploadFourGroups in this order: "2", "9", "53", "222".
     */
    private var scanningPicList: List<ImageBean> = ArrayList()
    private var scanningPic2List: List<ImageBean> = ArrayList()
    private var beforeCertificateList: List<ImageBean> = ArrayList()
    private var taxPicList: List<ImageBean> = ArrayList()//个税
    /**
     * Replaced wholesale by showImproveSubsidizes when an existing application loads, so later
     * writes land in the loaded entity and keep its other fields.
     */
    private var applyEntity = ImproveSubsidizesEntity()

    /**
     * Pushes a loaded or freshly saved entity back into the views; each picker is cleared and
     * refilled from the image group stored under its key.
     */
    private fun fillForm(entity: ImproveSubsidizesEntity?) {
        if (entity != null) {
            edt_tel.setText(entity.telephone)
            picker_scanning_pic.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("2", entity.images)))
            picker_tax_pic.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("222", entity.images)))
            edt_degree_name.setText(entity.ventureLevel)
            edt_get_time.setText(entity.ventureGetTime)
            edt_vqjobtype.setText(entity.VQJobType)
            picker_scanning_pic2.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("9", entity.images)))
            picker_before_certificate.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("53", entity.images)))
            tv_bank_name.setText(entity.bankCardTitle)
        }
        // Runs even for a null entity, so the tick icons still reflect whatever the fields hold.
        refreshTickIcons()
    }

    /**
     * Reads every view into applyEntity and refreshes the four snapshot lists. Call it right
     * before any upload or save, or stale images and text are sent.
     */
    private fun collectFormData() {
        applyEntity.let { entity ->
            entity.images.clear()
            entity.telephone = edt_tel.text.trim().toString()
            entity.post = edt_job.text.trim().toString()
            scanningPicList = picker_scanning_pic.getDataList()
            entity.images["2"] = UploadUtils.toImageUrls(picker_scanning_pic.getDataList())
            taxPicList = picker_tax_pic.getDataList()
            entity.images["222"] = UploadUtils.toImageUrls(picker_tax_pic.getDataList())
            entity.ventureLevel = edt_degree_name.text.trim().toString()
            // Maps the picked level text to a code: text containing 一级（高级技师） gives "10", 二级（技师）
            // gives "11"; any other text leaves the previous code untouched.
            if (applyEntity.ventureLevel.contains("一级（高级技师）"))
                entity.ventureLevelCode = "10"
            else if (applyEntity.ventureLevel.contains("二级（技师）"))
                entity.ventureLevelCode = "11"
            entity.ventureGetTime = edt_get_time.text.trim().toString()
            // Unlike the other fields, which only trim their ends, this one drops every space; "a
            // b " becomes "ab".
            entity.VQJobType = edt_vqjobtype.text.toString().replace(" ", "")
            scanningPic2List = picker_scanning_pic2.getDataList()
            entity.images["9"] = UploadUtils.toImageUrls(scanningPic2List)
            beforeCertificateList = picker_before_certificate.getDataList()
            entity.images["53"] = UploadUtils.toImageUrls(beforeCertificateList)
            entity.allowanceAmount = allowanceAmount

            // These come from read-only views filled by showTalentInfo, so they reflect the talent
            // data rather than user input.
            applyEntity.realName = tv_realname.text.toString()
            applyEntity.level = tv_card_level.text.toString()
            applyEntity.certificateNo = tv_idcard.text.toString()
            applyEntity.applyTime = tv_quarter.text.toString()
            // Keeps a company chosen in onActivityResult or loaded with the entity, and only falls
            // back to the talent data when blank.
            if (TextUtils.isEmpty(applyEntity.companyName)) applyEntity.companyName = talentInfo.companyName
            if (TextUtils.isEmpty(applyEntity.workCompanyId)) applyEntity.workCompanyId = talentInfo.companyId
        }
    }

    /**
     * Debounces the tick refresh. With lastTickTime at 1000 and a call at 1200, the gap of 200 is
     * under 500, so nothing refreshes, but lastTickTime still moves to 1200; rapid taps keep
     * postponing the refresh.
     */
    private fun refreshTickIcons() {
        if (System.currentTimeMillis() - lastTickTime > clickInterval) {
            ViewUtils.setTickVisibility(iv_tick1, checkBasicInfo(false))
            ViewUtils.setTickVisibility(iv_tick2, checkJobInfo(false))
        }
        lastTickTime = System.currentTimeMillis()
    }

    /**
     * Needs both the card id and the display title; both are set together by the bank dialog and
     * by showBankCards.
     */
    private fun checkBankCard(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(applyEntity.bankCardId) || TextUtils.isEmpty(applyEntity.bankCardTitle)) {
            if (showTip) {
                showMessage("请选择银行卡信息")
                ViewUtils.scrollToCard(scrollView, tv_bank_name)
            }
            return false
        }
        return true
    }

    private fun initEvent() {
        // Plain info dialogs; they change no state.
        RxDataToolUtils.setOnClick(tip_vqjobtype) {
            val cd = CommomDialog(this)
            cd.setTitle_2("温馨提示")
            cd.setContent_2("需在劳动合同有效期内新取得广东省人社厅颁发（实施鉴定机构非人社系统的职业资格除外）、纳入《国家职业资格目录》的高级技师或技师证书（技能证书发证时间须在2018年1月17日以后）")
            cd.show()
        }

        RxDataToolUtils.setOnClick(title_tax_pic) {
            val cd = CommomDialog(this)
            cd.setTitle_2("温馨提示")
            cd.setContent_2("在取得新职称证书后，需在现单位连续缴纳社会保险或个人工资薪金所得税6个月及以上，参保证明或缴纳个税证明需在申请日前1个月内打印。")
            cd.show()
        }

        // The picked date is written straight into edt_get_time, which collectFormData reads as
        // ventureGetTime.
        RxDataToolUtils.setOnClick(edt_get_time) {
            ViewUtils.showDatePickerWithColor(this, edt_get_time, R.color.colorHomeBlue)
        }

        // Opens the company chooser for a result; the reply carries company, companyId and
        // subdistrictNo back to onActivityResult.
        RxDataToolUtils.setOnClick(tv_unit) {
            ARouter.getInstance()
                .build("/common/SettingCompanyActivity")
                .withBoolean("isGetCompany", true)
                .navigation(this, companyRequestCode)
        }
        // Offers exactly the two level strings that collectFormData and the next-step handler
        // match with contains.
        RxDataToolUtils.setOnClick(layout_degree_name) {
            DialogUtils.showSelectDialog(this@ImproveSubsidizesActivity,
                "#217BBD",
                "新取得职称类别",
                arrayOf("一级（高级技师）", "二级（技师）")) { _, _, _, _, s ->
                run {
                    edt_degree_name.setText(s)
                }
            }
        }

        // The "暂存" button saves a draft with no validation. The final true marks the upload as a
        // draft, so showJsonData saves and refills the form instead of navigating.
        RxDataToolUtils.setOnClick(mTvToolbarRight) {
            // Collects first so the snapshots and the images map match the screen; nothing is
            // validated for a draft.
            collectFormData()
            mPresenter.uploadFourGroups(
                scanningPicList,
                scanningPic2List,
                beforeCertificateList,
                taxPicList,
                "2",
                "9",
                "53",
                "222",
                applyEntity.images,
                true
            )
        }

        RxDataToolUtils.setOnClick(tv_next_step) {
            // The && chain stops at the first failing check, so only that section's message and
            // scroll are shown.
            if (checkBasicInfo(true) && checkJobInfo(true) && checkBankCard(true)) {
                collectFormData()
                // Recomputed locally rather than read from applyEntity, giving an empty string
                // when neither level matches.
                val ventureLevelCode = applyEntity.run {
                    if (ventureLevel.contains("一级（高级技师）"))
                        "10"
                    else if (ventureLevel.contains("二级（技师）"))
                        "11"
                    else ""
                }
                mPresenter.calculateAmount(policyType, ventureLevelCode, "", "")
            }
        }
        RxDataToolUtils.setOnClick(tv_bank_name) {
            // An empty list means no card yet, so the add-card screen opens directly instead of an
            // empty dialog.
            if (bankList.size == 0)
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            else
                DialogUtils.showBankListDialog(context,
                    bankList,
                    { ArmsUtils.startActivity(InputCardAndNameActivity::class.java) })
                { _, _, data, _ ->
                    val title = "${data.bank} (尾号${
                    data.cardNoView.subSequence(data.cardNoView.length - 4,
                        data.cardNoView.length)
                    })"
                    // Storing both id and title is what lets checkBankCard pass.
                    applyEntity.bankCardId = data.id
                    applyEntity.bankCardTitle = title
                    tv_bank_name.setText(title)
                }
        }
    }

    /**
     * Checks phone, company, job, then the two picker groups in that order and returns false at
     * the first gap; with showTip false it only reports the result for the tick icons.
     */
    private fun checkBasicInfo(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(edt_tel.text)) {
            if (showTip) {
                showMessage("请输入联系电话")
                ViewUtils.scrollToCard(scrollView, edt_tel)
            }
            return false
        } else if (TextUtils.isEmpty(tv_unit.text)) {
            if (showTip) {
                showMessage("请选择所在单位")
                ViewUtils.scrollToCard(scrollView, tv_unit)
            }
            return false
        } else if (TextUtils.isEmpty(edt_job.text)) {
            if (showTip) {
                showMessage("请输入担任职务")
                ViewUtils.scrollToCard(scrollView, edt_job)
            }
            return false
        } else {
            // Also refreshes the snapshot lists as a side effect, even when called silently from
            // refreshTickIcons.
            scanningPicList = picker_scanning_pic.getDataList<ImageBean>()
            if (scanningPicList.size == 0) {
                if (showTip) {
                    showMessage("请上传相关证明扫描件/图片")
                    ViewUtils.scrollToCard(scrollView, picker_scanning_pic)
                }
                return false
            }
            taxPicList = picker_tax_pic.getDataList<ImageBean>()
            if (taxPicList.size == 0) {
                if (showTip) {
                    showMessage("请添加参保证明或个人所得税证明原色扫描件/图片")
                    ViewUtils.scrollToCard(scrollView, picker_tax_pic)
                }
                return false
            }
            return true
        }
    }

    /**
     * Same pattern as checkBasicInfo for the qualification section: level, date, job type, then at
     * least one image in picker_scanning_pic2.
     */
    private fun checkJobInfo(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(edt_degree_name.text)) {
            if (showTip) {
                showMessage("请选择职业资格级别")
                ViewUtils.scrollToCard(scrollView, edt_degree_name)
            }
            return false
        } else if (TextUtils.isEmpty(edt_get_time.text)) {
            if (showTip) {
                showMessage("请选择取得职业资格时间")
                ViewUtils.scrollToCard(scrollView, edt_get_time)
            }
            return false
        } else if (TextUtils.isEmpty(edt_vqjobtype.text)) {
            if (showTip) {
                showMessage("请填写取得新职业资格工种")
                ViewUtils.scrollToCard(scrollView, edt_vqjobtype)
            }
            return false
        } else {
            scanningPic2List = picker_scanning_pic2.getDataList<ImageBean>()
            if (scanningPic2List.size == 0) {
                if (showTip) {
                    showMessage("请上传相关证明扫描件/图片")
                    ViewUtils.scrollToCard(scrollView, picker_scanning_pic2)
                }
                return false
            }
            return true
        }
    }

    // Shows the latest review progress card when editing an existing application
    @SuppressLint("SetTextI18n")
    private fun initExamineInfo() {
        if (isModify) {
            cv_to_examine_info.visibility = View.VISIBLE
            progressListBean?.run {
                tv_to_examine_title.text = title
                tv_to_examine_content.text = remark.toString()
                tv_to_examine_time.text = createTimeStr.split(" ")[0]
                RxDataToolUtils.setOnClick(tv_more_progress) {
                    val intent = Intent(this@ImproveSubsidizesActivity, AllApplyRecordActivity::class.java)
                    intent.putExtra("type", this.policyType)
                    intent.putExtra("isFromHome", false)
                    Uitils.sendAppMessage(intent)
                }
            }
        } else {
            cv_to_examine_info.visibility = View.GONE
        }
    }

    /**
     * Category value passed to calculateAmount and saveTempData.
     */
    companion object {
        /**
         * 政策分类 固定值（1010）
         */
        const val policyType = "1010"
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    /**
     * An edit loads the saved application by applyId; a new form loads the talent profile instead.
     * The views are set up right after, without waiting for either load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (isModify) {
            mPresenter.loadPolicyDetail(applyId)
        } else {
            mPresenter.loadTalentInfo()
        }
        initView()
        initEvent()
        // Applied after initView and initEvent, once the form views are configured.
        ViewUtils.enableScrollFocus(scrollView)
    }

    override fun onGetPolicyApplyCount(integer: Int?) {
        super.onGetPolicyApplyCount(integer)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("高技能晋升资助")
        return R.layout.activity_improve_subsidizes
    }

    /**
     * Configures the toolbar, pickers and fold sections; it runs after the load request has
     * already been sent.
     */
    private fun initView() {
        context = this

        mTvToolbarRight = findViewById(R.id.toolbar_right_text) as TextView
        // The right toolbar text is the draft button wired in initEvent.
        mTvToolbarRight.setText("暂存")

        // This field is hidden here.
        tv_term_of_validity.visibility = View.GONE

        ViewUtils.setImagePickerDefaults(picker_scanning_pic, scanningPicRequestCode, null, 0)
        ViewUtils.setImagePickerDefaults(picker_tax_pic, taxPicRequestCode, null, 0)
        // Unlike the other three pickers, this one is given the activity; its picked images come
        // back through the 1004 branch of onActivityResult.
        ViewUtils.setImagePicker(picker_scanning_pic2, scanningPic2RequestCode, null, this, 0)
        ViewUtils.setImagePickerDefaults(picker_before_certificate, beforeCertificateRequestCode, null, 0)
        // Each title view toggles its content section.
        ViewUtils.bindFoldSection(cl_title_basic_info, ll_content_basic_info)
        ViewUtils.bindFoldSection(cl_title_job_info, ll_content_job_info)
        ViewUtils.bindFoldLayout(layout_fold, layout_to_examine_content)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Branches on resultCode first, then on requestCode: RESULT_OK handles the company chooser,
     * and 1004 handles images picked for picker_scanning_pic2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                companyRequestCode -> {
                    val company = data?.getStringExtra("company")
                    val companyId: String? = data?.getStringExtra("companyId")
                    val subdistrictNo = data?.getStringExtra("subdistrictNo")
                    tv_unit.setText(company)
                    // The entity keeps its old company unless an id came back, and the name is
                    // replaced only when both id and name are present; the label is updated either
                    // way.
                    if (companyId != null) {
                        applyEntity.workCompanyId = companyId
                        if (company!=null)
                            applyEntity.companyName = company
                    }
                }
            }
            // Any other request code arriving with 1004 is ignored in this method.
            1004 -> {
                if (data != null) {
                    // Picked items are converted to ImageBean by path and appended to what the
                    // picker already holds, not replacing it.
                    val list = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val items = mutableListOf<ImageBean>()
                    for (item in list) {
                        items.add(ImageBean(item.path))
                    }
                    when (requestCode) {
                        scanningPic2RequestCode -> picker_scanning_pic2.addData(items)
                    }
                } else {
                    // A 1004 result without data only shows a toast.
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Each resume passes the entity's current real name to submitRealName.
     */
    override fun onResume() {
        super.onResume()
        submitRealName(applyEntity.realName)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun showResult(o: Any?) {
        super.showResult(o)
    }

    override fun showSocialSecurity(entity: SocialSecurityEntity) {
        super.showSocialSecurity(entity)
    }

    /**
     * Receives the image JSON after an upload and replaces applyEntity.images with it, so the
     * saved entity refers to the uploaded images.
     */
    override fun showJsonData(t: JSONObject, isDraft: Boolean) {
        applyEntity.let { entity ->
            entity.images = t
            mPresenter.saveTempData(entity, policyType, object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isDraft) {
                        ArmsUtils.snackbarText("保存成功")
                        fillForm(entity)
                    } else {
                        ARouter.getInstance()
                            .build("/app/VerificationActivity")
                            .withString("policyTitle", "高技能晋升资助")
                            .withString("policyId", applyId)
                            .withString("policyType", "1010")
                            .withBoolean("isModify", isModify)
                            .navigation()
                    }
                }
            })
        }
    }

    /**
     * The amount is stored in the field and the entity before the dialog, so it stays there even
     * if the user never confirms.
     */
    override fun showRealAmount(t: RealAmount) {
        allowanceAmount = t.realAmount
        applyEntity.allowanceAmount = allowanceAmount
        DialogUtils.showMoneyDialog(context, allowanceAmount, t.appContent) {
            // Runs only after the user confirms the amount dialog. false marks a real submit, so
            // showJsonData navigates on to verification after saving.
            mPresenter.uploadFourGroups(
                scanningPicList,
                scanningPic2List,
                beforeCertificateList,
                taxPicList,
                "2",
                "9",
                "53",
                "222",
                applyEntity.images,
                false
            )
        }
    }

    /**
     * Calls submitRealName before the null check, using an empty name when nothing loaded; a null
     * entity leaves the form untouched.
     */
    override fun showImproveSubsidizes(entity: ImproveSubsidizesEntity?) {
        submitRealName(entity?.realName ?: "")
        entity ?: return
        applyEntity = entity
        fillForm(entity)
    }

    override fun showSdAmount(entity: SDAmountEntity) {
        super.showSdAmount(entity)
    }

    /**
     * Prefills identity, phone, company and post from the profile, then calls collectFormData so
     * applyEntity holds these values at once.
     */
    override fun showTalentInfo(t: TalentInfo) {
        super.showTalentInfo(t)
        talentInfo = t
        tv_realname.setText(t.realName)
        tv_card_level.setText(IdentificationUtils.getTalentLevelName(t.level))
        tv_idcard.setText(RxDataToolUtils.formatIdCard(t.idCardNoView))
        edt_tel.setText(t.telephone)
        // Only applyType "3" gets the prompt that also accepts a business licence.
        if (talentInfo.applyType == "3") {
            title_scanning_pic.setText("请添加您与所在单位签订的劳动合同或营业执照（企业法人提交）原色扫描件/图片")
        } else {
            title_scanning_pic.setText("请添加您与所在单位签订的劳动合同原色扫描件/图片")
        }
        applyEntity.workCompanyId = t.companyId
        applyEntity.companyName = t.companyName
        tv_unit.setText(t.companyName)
        edt_job.setText(t.post)
        collectFormData()
    }

    /**
     * Each finger lift anywhere on the screen requests a tick refresh, still limited by the
     * interval in refreshTickIcons.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                refreshTickIcons()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Replaces the cached card list; the first card is picked automatically only when no card is
     * chosen yet, so a loaded or user-picked card is kept.
     */
    @SuppressLint("SetTextI18n")
    override fun showBankCards(mutableList: List<BankCardListVo>) {
        bankList.clear()
        bankList.addAll(mutableList)
        if (bankList.isNotEmpty() && TextUtils.isEmpty(applyEntity.bankCardId)) {
            val title = "${bankList[0].bank} (尾号${
            bankList[0].cardNoView.subSequence(bankList[0].cardNoView.length - 4, bankList[0].cardNoView.length)
            })"
            applyEntity.bankCardId = bankList[0].id
            applyEntity.bankCardTitle = title
            tv_bank_name.setText(title)
        }
    }

    override fun showMarkStatus(entity: MarkStatusEntity) {
        super.showMarkStatus(entity)
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity, which supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerImproveSubsidizesComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(ImproveSubsidizesModule(this))
            .build()
            .inject(this)
    }
}
