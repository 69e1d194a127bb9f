/*
 * Runs the form for applying for academic-conference funding and keeps one JoinConference object
 * in step with what the user enters. On start it asks the presenter for either the saved
 * application (when isModify is set) or the applicant's talent profile, and the matching view
 * callback fills the screen. Three validators check the basic, meeting and expense sections. They
 * run silently after every touch to show section ticks, and with messages when the next-step
 * button is pressed. Submitting goes through collectFormData, the validators,
 * presenter.calculateAmount, the amount dialog in showRealAmount and uploadFiveGroups. The toolbar
 * "暂存" button starts the same upload without validation; showJsonData then saves and branches on
 * the isSave flag.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerJoinLearningMeetingComponent
import com.jalralia.rc.app.modulesupport.di.module.JoinLearningMeetingModule
import com.jalralia.rc.app.modulesupport.mvp.contract.JoinLearningMeetingContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.JoinLearningMeetingPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.CashierInputFilter

import kotlinx.android.synthetic.main.activity_join_learning_meeting.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 参加学术会议资助
 */
@Route(path = "/support/JoinLearningMeetingActivity")
class JoinLearningMeetingActivity : BaseSupportActivity<JoinLearningMeetingPresenter>(), JoinLearningMeetingContract.View, View.OnClickListener {

    /**
     * Holds the time in milliseconds of the last tick refresh. refreshTicks compares it with the
     * clock so that it runs at most once per 500 ms; the starting value of 0 lets the first touch
     * through.
     */
    var lastTickTime: Long = 0;
    /**
     * The working copy of the application. showJoinConference replaces it as a whole. Otherwise
     * collectFormData, the validators, the dialogs in onClick and onActivityResult change it field
     * by field, and it is what gets saved and uploaded.
     */
    private var conference = JoinConference()
    /**
     * Starts as an empty instance until showTalentInfo stores the profile. collectFormData copies
     * its work fields into conference when no work type has been chosen on screen.
     */
    private var talentInfo = TalentInfo()
    private var isFirstLoad = true
    /**
     * Gives lambdas and the anonymous SaveCallBack a way to name the activity, because a plain
     * this inside the callback object would refer to the callback.
     */
    private val self = this@JoinLearningMeetingActivity
    /**
     * Passed as the second argument of ViewUtils.bindImagePicker for four of the pickers; the
     * expenditure-voucher picker gets voucherPickerMaxHeight instead.
     */
    private val pickerMaxHeight = 400
    private val voucherPickerMaxHeight = 405
    private val dateRequestCode = 401

    /**
     * These lateinit lists are filled from the pickers by collectFormData or by the validators.
     * Reading one before either has run throws UninitializedPropertyAccessException, so every
     * upload path calls collectFormData first.
     */
    lateinit var inviteList: List<ImageBean>
    lateinit var activityList: List<ImageBean>
    /**
     * The request code for VerificationActivity. A RESULT_OK coming back under it makes
     * onActivityResult refresh the review-status card.
     */
    private val verificationRequestCode = 404

    /**
     * Returns the layout id for the base class. It is a separate overload from the private
     * no-argument initView further down.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("参加学术会议资助")
        return R.layout.activity_join_learning_meeting
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Edit mode loads the stored application by applyId. A new application instead loads the
        // talent profile, so the form starts from the applicant's personal and work data.
        if (isModify){
            mPresenter.loadPolicyDetail(applyId)
        }else{
            mPresenter.loadTalentInfo()
        }

        // Binds the pickers, the toolbar button and the amount filter before any data arrives.
        // showJoinConference and showJoinConferenceDetail run it again when data comes in.
        initView()

        initEvent()

        ViewUtils.enableScrollFocus(scrollView)

    }

    private fun initEvent() {
        // Every clickable field is routed to the one onClick below, which branches on the view id.
        RxDataToolUtils.bindOnClick(tv_next_step, this)
        RxDataToolUtils.bindOnClick(tv_meeting_working_property, this)
        RxDataToolUtils.bindOnClick(tv_meeting_level, this)
        RxDataToolUtils.bindOnClick(tv_meeting_date, this)
        RxDataToolUtils.bindOnClick(tv_meeting_support_unit, this)
        RxDataToolUtils.bindOnClick(tv_subdistrict, this)
        RxDataToolUtils.bindOnClick(tv_bank_name, this)
        //点击标题，使指定布局可伸缩折叠
        ViewUtils.bindCollapsibleCard(cl_title_basic_info, ll_content_basic_info)
        ViewUtils.bindCollapsibleCard(cl_title_meeting_info, ll_content_meeting_info)
    }

    /**
     *  是否显示待审核信息
     */
    @SuppressLint("SetTextI18n")
    private fun showToExamineInfo(){
        // The card is shown only in edit mode. If progressListBean is null the card stays visible
        // but keeps its layout defaults.
        if (isModify){
            cv_to_examine_info.visibility = View.VISIBLE
            val progressListBean = progressListBean
            if (progressListBean != null) {
                tv_to_examine_title.text = progressListBean.title
                tv_to_examine_content.text = progressListBean.remark.toString()
                // Keeps only the text before the first space of createTimeStr, so a value that
                // also carries a time shows just its date part. A value with no space is shown
                // whole.
                tv_to_examine_time.text = progressListBean.createTimeStr.split(" ")[0]
                // Opens the full progress list through Uitils.sendAppMessage rather than
                // startActivity, passing the policy type and isFromHome set to false.
                RxDataToolUtils.bindOnClick(tv_more_progress){
                    val intent = Intent(self, AllApplyRecordActivity::class.java)
                    intent.putExtra("type", progressListBean.policyType)
                    intent.putExtra("isFromHome",false)
                    Uitils.sendAppMessage(intent)
                }
            }
        }else{
            cv_to_examine_info.visibility = View.GONE
        }
    }

    /**
     * 回填已保存的会议信息
     */
    private fun showConference(conference: JoinConference?) {
        // A null argument leaves every view unchanged.
        if (conference != null) {
            et_phone.setText(conference.telephone)
            edt_meeting_info.setText(conference.conferenceName)
            tv_meeting_date.text = conference.joinTime
            tv_meeting_level.text = conference.conferenceLevel
            edt_meeting_money.setText(conference.expenditure)
            // Each picker is cleared and refilled from the entry in conference.images under its
            // group key. collectFormData writes these same keys and the upload calls pass them
            // too, so a key must be changed in all three places at once.
            picker_invitation_card.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("11", conference.images)))
            picker_activity.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("12", conference.images)))
            picker_meeting_cost.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("13", conference.images)))
            picker_schedule.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("29", conference.images)))
            picker_expenditure_voucher.addDataAndClear(UploadUtils.toImageBeans(UploadUtils.getJsonStringList("52", conference.images)))
            tv_bank_name.text = conference.bankCardTitle
            // The wording of the seal requirement depends on whether applyType is "自由职业者".
            // validateExpenseInfo shows this same text as its error when no cost pictures are
            // present.
            if (conference.applyType == "自由职业者") {
                tv_seal_tips.text = "请添加用于参加学术会议交通、食宿等方面费用的明细清单（需相关协会盖章）"
            } else {
                tv_seal_tips.text = "请添加用于参加学术会议交通、食宿等方面费用的明细清单（需单位盖章）"
            }
        }
    }

    /**
     * 收集表单数据到会议信息
     */
    private fun collectFormData() {
        // Copies every view into conference before saving or submitting, so the validators' side
        // effects and the upload both see the current input.
        conference.telephone = et_phone.text.toString()
        conference.applyType = tv_meeting_working_property.text.toString()
        conference.post = edt_meeting_support_job.text.toString()
        conference.conferenceName = edt_meeting_info.text.toString()
        conference.joinTime = tv_meeting_date.text.toString()
        conference.conferenceLevel = tv_meeting_level.text.toString()
        // Derives the level code from the level text; for example "全国性（含港澳台）" gives "3". Any other
        // text, including empty, keeps the previous code.
        if (conference.conferenceLevel == "国际性") {
            conference.conferenceLevelCode = "1"
        } else if (conference.conferenceLevel == "亚洲区域性") {
            conference.conferenceLevelCode = "2"
        } else if (conference.conferenceLevel == "全国性（含港澳台）") {
            conference.conferenceLevelCode = "3"
        }
        conference.expenditure = edt_meeting_money.text.toString()
        // Each picker read also refreshes the matching lateinit list that is later passed to
        // uploadFiveGroups.
        inviteList = picker_invitation_card.getDataList()
        conference.images["11"] = UploadUtils.toImageUrls(inviteList)
        activityList = picker_activity.getDataList()
        conference.images["12"] = UploadUtils.toImageUrls(activityList)
        costList = picker_meeting_cost.getDataList()
        conference.images["13"] = UploadUtils.toImageUrls(costList)
        scheduleList = picker_schedule.getDataList()
        conference.images["29"] = UploadUtils.toImageUrls(scheduleList)
        expenditureVoucherList = picker_expenditure_voucher.getDataList()
        conference.images["52"] = UploadUtils.toImageUrls(expenditureVoucherList)
        // A freelancer keeps only the subdistrict and has the company and post cleared. Any other
        // type takes the unit text and clears localPlace, while workCompanyId keeps whatever the
        // profile or the company picker set.
        if (conference.applyType == "自由职业者") {
            conference.localPlace = tv_subdistrict.text.toString()
            conference.workCompanyId = ""
            conference.companyName = ""
            conference.post = ""
        } else {
            conference.companyName = tv_meeting_support_unit.text.toString()
            conference.localPlace = ""
        }
        //未选择工作性质时，工作信息以人才信息为准
        if (TextUtils.isEmpty(conference.applyType) && !TextUtils.isEmpty(talentInfo.applyType)) {
            conference.applyType = ViewUtils.getJobTypeName(talentInfo.applyType)
            conference.companyName = talentInfo.companyName
            conference.workCompanyId = talentInfo.companyId
            conference.localPlace = talentInfo.subdistrict
            conference.post = talentInfo.post
        }
    }

    private fun setTickVisible(view: ImageView, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Checks run in a fixed order: amount present, amount above zero, cost pictures, voucher
     * pictures, bank card. The first failure returns false. With showNotice it also shows a
     * message and scrolls to the field; without it the check is silent, which is how refreshTicks
     * uses it.
     */
    private fun validateExpenseInfo(showNotice: Boolean): Boolean {
        if (TextUtils.isEmpty(edt_meeting_money.text)) {
            if (showNotice) {
                showMessage("请按实际填写支出费用")
                scrollToView(edt_meeting_money)
            }
            return false
        }
        // The trimmed text is parsed as a Double. For example "0" or "0.00" parses to 0 and is
        // rejected, while "12.5" passes.
        if (edt_meeting_money.text.trim().toString().toDouble() <= 0) {
            if (showNotice) {
                showMessage("金额必须大于0")
                scrollToView(edt_meeting_money)
            }
            return false
        }

        costList = picker_meeting_cost.getDataList()
        if (costList.size == 0) {
            if (showNotice) {
                showMessage(tv_seal_tips.text.toString())
                scrollToView(picker_meeting_cost)
            }
            return false
        }
        expenditureVoucherList = picker_expenditure_voucher.getDataList()
        if (expenditureVoucherList.size == 0) {
            if (showNotice) {
                showMessage("请添加支出费用的发票原件扫描件及相关凭证")
                scrollToView(picker_expenditure_voucher)
            }
            return false
        }

        //银行卡不能为空
        if (TextUtils.isEmpty(conference.bankCardId) || TextUtils.isEmpty(conference.bankCardTitle)) {
            if (showNotice) {
                showMessage("请选择银行卡信息")
                scrollToView(tv_bank_name)
            }
            return false
        }

        return true
    }

    /**
     * 学术会议信息校验
     */
    private fun validateMeetingInfo(showNotice: Boolean): Boolean {
        // Checks run in this order: meeting name, date, level, at least one invitation picture, at
        // least two activity pictures, and at least one report picture. For example, a single
        // activity picture fails at the fourth picture check.
        if (TextUtils.isEmpty(edt_meeting_info.text)) {
            if (showNotice) {
                // Uses the field's own hint as the error message, so changing the hint in the
                // layout changes this message as well.
                showMessage(edt_meeting_info.hint.toString())
                scrollToView(edt_meeting_info)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_meeting_date.text)) {
            if (showNotice) {
                showMessage("请选择学术会议开始日期")
                scrollToView(tv_meeting_date)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_meeting_level.text)) {
            if (showNotice) {
                showMessage("请选择会议级别")
                scrollToView(tv_meeting_level)
            }
            return false
        }
        inviteList = picker_invitation_card.getDataList()
        if (inviteList.size == 0) {
            if (showNotice) {
                showMessage("请添加学术会议邀请函图片和学术会议的相关议程")
                scrollToView(picker_invitation_card)
            }
            return false
        }
        activityList = picker_activity.getDataList()
        if (activityList.size < 2) {
            if (showNotice) {
                showMessage("请添加学术会议中有申请人会议上作主题报告或论文被主办方接收的佐证材料和照片（至少2张）")
                scrollToView(picker_activity)
            }
            return false
        }
        scheduleList = picker_schedule.getDataList()
        if (scheduleList.size == 0) {
            if (showNotice) {
                showMessage("请添加主题报告或论文原件")
                scrollToView(picker_schedule)
            }
            return false
        }

        return true
    }

    /**
     * 校验基本信息
     */
    private fun validateBasicInfo(showNotice: Boolean): Boolean {
        //提交电话
        if (TextUtils.isEmpty(et_phone.text)) {
            // The phone check comes first, so an empty phone hides every later error in this
            // section.
            if (showNotice) {
                showMessage(et_phone.hint.toString())
                scrollToView(et_phone)
            }
            return false
        }
        //工作性质
        if (TextUtils.isEmpty(tv_meeting_working_property.text)) {
            if (showNotice) {
                showMessage("请选择工作性质")
                scrollToView(tv_meeting_working_property)
            }
            return false//单选，且有下拉列表
        }

        //根据工作性质是否是自由职业者显示，如果显示，所在镇街不能为空
        if (tv_meeting_working_property.text == "自由职业者") {
            if (TextUtils.isEmpty(tv_subdistrict.text)) {
                if (showNotice) {
                    showMessage("请选择所在镇街")
                    scrollToView(tv_subdistrict)
                }
                return false
            }
            // These assignments clear fields on conference even when called silently from
            // refreshTicks. As a result, any touch while the freelancer type is selected wipes the
            // company fields, and any touch with another type wipes localPlace.
            conference.companyName = ""
            conference.workCompanyId = ""
            conference.post = ""
        } else {
            if (TextUtils.isEmpty(tv_meeting_support_unit.text)) {
                //申请单位
                if (showNotice) {
                    showMessage("请选择所在单位")
                    scrollToView(tv_meeting_support_unit)
                }
                return false
            }
            conference.localPlace = ""

        }
        //个人-所在部门不能为空
        if (rl_job.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(edt_meeting_support_job.text)) {
                if (showNotice) {
                    showMessage(edt_meeting_support_job.hint.toString())
                    scrollToView(edt_meeting_support_job)
                }
                return false
            }
        }
        return true
    }

    /**
     * The request code for the company picker. onActivityResult reads company and companyId back
     * under it.
     */
    val companyRequestCode = 399

    /**
     * Replaces the working copy with the loaded application, rebinds the pickers, fills the views
     * and passes on realName.
     */
    override fun showJoinConference(joinConference: JoinConference) {
        this.conference = joinConference
        initView()
        showConference(conference)
        submitRealName(joinConference.realName)

    }

    /**
     * 刷新选框
     */
    fun refreshTicks() {
        //两次调用时间间隔500ms
        if (System.currentTimeMillis() - lastTickTime > 500) {
            // Throttled by lastTickTime. For example, with the last refresh at 1000 ms, a touch at
            // 1400 is skipped because 400 is not over 500, and a touch at 1600 runs all three
            // silent validators.
            ViewUtils.setTickVisibility(iv_tick1, validateBasicInfo(false))
            ViewUtils.setTickVisibility(iv_tick2, validateMeetingInfo(false))
            ViewUtils.setTickVisibility(iv_meeting_tips3, validateExpenseInfo(false))
            lastTickTime = System.currentTimeMillis()
        }
    }

    /**
     * Fills the read-only identity views and the editable contact and post fields. It then ends
     * with collectFormData so that conference matches the screen.
     */
    override fun showTalentInfo(result: TalentInfo) {
        talentInfo = result
        pendingText = result.realName
        tv_realname.text = result.realName
        tv_card_level.text = IdentificationUtils.getTalentLevelName(result.level)
        tv_idcard.text = RxDataToolUtils.formatIdCardNo(result.idCardNoView)
        et_phone.setText(result.telephone)
        edt_meeting_support_job.setText(result.post)
        // Both workCompanyId and localPlace are set first. The branch below then clears the one
        // that does not fit the work type.
        conference.workCompanyId = result.companyId
        conference.localPlace = result.subdistrict//所在镇街回填
        if (!TextUtils.isEmpty(result.applyType)) {//工作选项回填
            val workType = ViewUtils.getJobTypeName(result.applyType)
            tv_meeting_working_property.text = workType
            // A work type name outside the listed ones matches neither branch, so visibilities and
            // company fields stay as they were.
            when (workType) {
                "自由职业者" -> {
                    rl_subdistrict.visibility = View.VISIBLE
                    conference.workCompanyId = ""
                    rl_workAddress.visibility = View.GONE//不显示工作单位
                    tv_subdistrict.text = result.subdistrict
                    rl_job.visibility = View.GONE//个人所在部门
                    edt_meeting_support_job.setText("")
                }
                "公务员", "创业人员", "全职人员", "柔性引进" -> {
                    rl_subdistrict.visibility = View.GONE
                    conference.localPlace = ""
                    rl_workAddress.visibility = View.VISIBLE
                    tv_meeting_support_unit.text = result.companyName
                    conference.companyName = result.companyName
                }
            }
            if (workType == "自由职业者") {
                tv_seal_tips.text = "请添加用于参加学术会议交通、食宿等方面费用的明细清单（需相关协会盖章）"
            } else {
                tv_seal_tips.text = "请添加用于参加学术会议交通、食宿等方面费用的明细清单（需单位盖章）"
            }
        }
        collectFormData()
    }

    /**
     * Every ACTION_UP anywhere on screen refreshes the ticks first. The event is still passed to
     * super, so normal touch handling is not changed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                refreshTicks()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Holds the cards for the bank dialog. If it is empty, tapping the bank field opens the
     * bind-card screen instead.
     */
    private val bankCardList = mutableListOf<BankCardListVo>()
    override fun showBankCards(bankList: List<BankCardListVo>) {
        bankCardList.clear()
        bankCardList.addAll(bankList)

        // A default is filled in only when no card has been chosen yet, and it uses the first
        // card. For example, bank "X" with a cardNoView ending in 6789 becomes "X (尾号6789)".
        if (TextUtils.isEmpty(conference.bankCardId) && bankList.isNotEmpty()) {//回填默认值
            val bankCardNoView = bankList[0].cardNoView
            val bankCardTitle = bankList[0].bank + " (尾号" + bankCardNoView.subSequence(bankCardNoView.length - 4, bankCardNoView.length) + ")"
            conference.bankCardId = bankList[0].id
            conference.bankCardTitle = bankCardTitle
            tv_bank_name.text = bankCardTitle
        }
    }

    /**
     * Puts the returned images JSON into conference.images and saves the whole object. After the
     * save, isSave true shows a snackbar and refills the form. isSave false opens
     * VerificationActivity with verificationRequestCode so that its result comes back to
     * onActivityResult.
     */
    override fun showJsonData(t: JSONObject, isSave: Boolean) {
        NetUtils.sendAppMessageFive()
        conference.let { joinConference ->
            joinConference.images = t
            mPresenter.saveTempData(joinConference, mPresenter.getModuleCode(), object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isSave) {
                        ArmsUtils.snackbarText("保存成功")
                        showConference(joinConference)
                    } else {
                        ARouter.getInstance().build("/app/VerificationActivity")
                                .withString("policyTitle", "参加学术会议资助")
                                .withString("policyId", applyId)
                                .withString("policyType", mPresenter.getModuleCode())
                                .withBoolean("isModify", isModify)
                                .navigation(self, verificationRequestCode)
                    }
                }
            })
        }
    }

    override fun showJoinConferenceDetail(conference: JoinConference) {
        initView()
    }

    /**
     * Binds the five image pickers with their height limits and wires the toolbar's right text as
     * the "暂存" button through onClick. It can run more than once, and each run binds again.
     */
    private fun initView() {
        //添加凭证
        ViewUtils.bindImagePicker(picker_invitation_card, this.pickerMaxHeight, null, 0)//学术会议邀请函
        ViewUtils.bindImagePicker(picker_activity, this.pickerMaxHeight, null, 0)//佐证材料
        ViewUtils.bindImagePicker(picker_meeting_cost, this.pickerMaxHeight, null, 0)//支出费用材料
        ViewUtils.bindImagePicker(picker_schedule, this.pickerMaxHeight, null, 0)//主题报告或论文原件
        ViewUtils.bindImagePicker(picker_expenditure_voucher, this.voucherPickerMaxHeight, null, 0)//发票扫描件

        //绑定折叠控件
        ViewUtils.bindCollapsibleLayout(layout_fold, layout_to_examine_content)
        val rightText = findViewById<TextView>(R.id.toolbar_right_text)
        rightText.text = "暂存"
        tv_term_of_validity.visibility = View.GONE
        RxDataToolUtils.bindOnClick(rightText, this)

        // Installs CashierInputFilter as the amount field's only filter, replacing any filters it
        // had before.
        var filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter()
        edt_meeting_money.setFilters(filters)

    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun launchActivity(intent: Intent) {
        // Only checks that the intent is not null; nothing is started here.
        Preconditions.checkNotNull(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Every validator message ends up here and is shown as a snackbar after a non-null check.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    private fun scrollToView(v: View) {
        // Used by every validator failure that has showNotice set, so the offending card scrolls
        // into view.
        ViewUtils.scrollToCard(scrollView, v)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with a module that holds this view and injects into this activity.
        DaggerJoinLearningMeetingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(JoinLearningMeetingModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view has a null id and matches no branch.
        when (v?.id) {
            R.id.tv_meeting_date -> {
                val picker = DatePicker(this, 0)
                picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))

                // The selectable range runs from the same day one year back up to today.
                picker.setRangeStart(ViewUtils.currentYear() - 1, ViewUtils.currentMonth(), ViewUtils.currentDay());
                picker.setRangeEnd(ViewUtils.currentYear(), ViewUtils.currentMonth(), ViewUtils.currentDay());

                //设置开始年月日
                if (!TextUtils.isEmpty(tv_meeting_date.text)) {
                    // Existing text is split on '-' into year, month and day. Any part that is not
                    // a number falls back to today's value; for example "abc-5-7" selects the
                    // current year with month 5 and day 7.
                    val array = tv_meeting_date.text.split("-")
                    val currentYear = array[0].toIntOrNull() ?: ViewUtils.currentYear()
                    val currentMonth = array[1].toIntOrNull() ?: ViewUtils.currentMonth()
                    val currentDay = array[2].toIntOrNull() ?: ViewUtils.currentDay()
                    picker.setSelectedItem(currentYear, currentMonth, currentDay);
                } else {
                    picker.setSelectedItem(ViewUtils.currentYear(), ViewUtils.currentMonth(), ViewUtils.currentDay());
                }

                // Writes the date without zero padding, which matches the split above when the
                // picker is reopened.
                picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    tv_meeting_date.text = "${year}-${month}-${day}"
                    tv_meeting_date.setTextColor(Color.parseColor("#666666"))
                })
                picker.show();
            }
            // The choice is stored as conference.applyType and toggles the subdistrict and unit
            // rows. Non-freelancer types do not show rl_job again after a freelancer choice has
            // hidden it.
            R.id.tv_meeting_working_property -> DialogUtils.showToolbarListDialog(self, "工作性质", arrayOf("全职人员", "柔性引进", "自由职业者", "创业人员", "公务员")) { _, _, _, _, str ->
                tv_meeting_working_property.text = str
                conference.applyType = str
                when (str) {
                    "公务员", "创业人员", "全职人员", "柔性引进" -> {
                        rl_subdistrict.visibility = View.GONE
                        conference.localPlace = ""
                        rl_workAddress.visibility = View.VISIBLE

                    }
                    "自由职业者" -> {
                        rl_subdistrict.visibility = View.VISIBLE
                        conference.workCompanyId = ""
                        rl_workAddress.visibility = View.GONE
                        rl_job.visibility = View.GONE//个人所在部门
                        edt_meeting_support_job.setText("")
                    }
                }

            }
            R.id.tv_meeting_support_unit -> {
                // The chosen company comes back through onActivityResult under companyRequestCode.
                ARouter.getInstance().build("/common/SettingCompanyActivity").withBoolean("isGetCompany", true).navigation(self, companyRequestCode)
            }
            R.id.tv_meeting_level -> {
                // Only the label is stored here. collectFormData and the next-step branch turn it
                // into a level code.
                DialogUtils.showTitledListDialog(self, "#217BBD", "会议级别", arrayOf("国际性", "全国性（含港澳台）")) { _, _, _, _, s -> tv_meeting_level.text = s }
            }
            R.id.toolbar_right_text -> {
                //暂存按钮
                collectFormData()
                // Saves a draft with isSave true and no validation, so a partly filled form can be
                // stored.
                mPresenter.uploadFiveGroups(inviteList, activityList, costList, scheduleList, expenditureVoucherList, "11", "12", "13", "29", "52", conference.images, true)
            }
            R.id.tv_next_step -> {
                // Collects first, then validates basic, meeting and expense info in that order.
                // The first failure stops the submit after its message and scroll.
                collectFormData()
                if (!this.validateBasicInfo(true)) {
                    return
                }
                if (!this.validateMeetingInfo(true)) {
                    return
                }
                if (!this.validateExpenseInfo(true)) {
                    return
                }
                //学术会议级别 1.国际性，2.亚洲区域性，3.全国性（含港澳台）
                var conferencelevel = ""
                if (conference.conferenceLevel == "国际性") {
                    conferencelevel = "1"
                } else if (conference.conferenceLevel == "亚洲区域性") {
                    conferencelevel = "2"
                } else if (conference.conferenceLevel == "全国性（含港澳台）") {
                    conferencelevel = "3"
                }
                // 调用计算补贴金额接口
                mPresenter.calculateAmount(mPresenter.getModuleCode(), conferencelevel, RxDataToolUtils.getAmountBranch(conference.expenditure), "")

            }
            R.id.tv_subdistrict -> {
                // Stores the chosen subdistrict in both the view and conference.localPlace.
                DialogUtils.showTitledListDialog(self, "#217BBD", "所在镇街", arrayOf("桂城街道", "狮山镇", "大沥镇", "丹灶镇", "九江镇", "西樵镇", "里水镇")) { _, _, _, _, s ->
                    tv_subdistrict.text = s
                    conference.localPlace = s
                }
            }
            R.id.tv_bank_name -> {
                // With no bound cards the user goes straight to binding one, and the list dialog
                // is skipped.
                if (bankCardList.size == 0) {
                    //未绑过卡，前往绑卡
                    ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                    return;
                }
                DialogUtils.showBankListDialog(self, bankCardList,
                        { _ ->
                            //绑卡
                            ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                        },

                        { _, _, bankCard, _ ->
                            val bankCardNoView = bankCard.cardNoView
                            val bankName = bankCard.bank
                            // Takes the last four characters of cardNoView and builds the same
                            // title format that showBankCards uses for its default.
                            val bankLastNo = bankCardNoView.subSequence(bankCardNoView.length - 4, bankCardNoView.length)
                            val bankCardTitle = "$bankName (尾号$bankLastNo)"
                            conference.bankCardId = bankCard.id
                            conference.bankCardTitle = bankCardTitle
                            tv_bank_name.text = bankCardTitle
                        })
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Passes the conference's realName again each time the screen returns to the foreground.
        submitRealName(conference.realName)
    }

    /**
     * Shows realAmount with appContent. On confirmation it collects the form again, stores the
     * amount and uploads with isSave false, which leads to the verification screen.
     */
    override fun showRealAmount(t: RealAmount) {
        //这里打开补贴金额对话框
        DialogUtils.showMoneyDialog(
                self,
                t.realAmount,
                t.appContent,
        ) { _ ->
            collectFormData()
            conference.allowanceAmount = t.realAmount
            mPresenter.uploadFiveGroups(inviteList, activityList, costList, scheduleList, expenditureVoucherList, "11", "12", "13", "29", "52", conference.images, false)
        }
    }

    /**
     * *******************************以下是文件上传的代码********************************
     */

    lateinit var costList: List<ImageBean>

    /**
     * Like the lists above, these are set by collectFormData or the expense validator and are
     * passed to uploadFiveGroups.
     */
    lateinit var scheduleList: List<ImageBean>

    lateinit var expenditureVoucherList: List<ImageBean>

    private val galleryRequestCode = 402;
    private val cameraRequestCode = 403;

    /**
     * Only RESULT_OK is handled; cancelled results leave the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { // 选择完成
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == companyRequestCode) {
                //选择完毕
                val company = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                // The company is applied only when companyId is present, and the name is shown
                // only if it is present too.
                if (companyId != null) {
                    conference.workCompanyId = companyId
                    if (company != null) {
                        conference.companyName = company
                        tv_meeting_support_unit.text = company
                    }
                }

            } else if (requestCode == verificationRequestCode) {
                // After verification returns successfully, the review-status card is filled again.
                showToExamineInfo()//重新加载会议数据信息

            }
        }
    }
}
