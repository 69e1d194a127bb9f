/*
 * Runs one step of an FS policy application form. It loads either an existing application for
 * editing or the stored draft, fills the form from a Gugan record, and copies the form back into
 * that same record before each save. The shared gugan field is the one record that showGugan
 * writes into the views and collectGugan reads back out of them, so collectGugan has to run before
 * any validation or upload. Each of the three buttons collects the form, uploads the images and
 * ends in showJsonData, which stores the uploaded image JSON and saves the draft. From there a
 * save either redraws the form, returns to the third step, or requests an amount calculation.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Gugan
import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.dialog.CalculateDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import kotlinx.android.synthetic.main.activity_fs_gugan4.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.Education
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree
import me.jessyan.armscomponent.commonres.model.entity.TitleTree
import me.jessyan.armscomponent.commonres.model.entity.WorkExperience
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardTreeActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.AutoCardView
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult

@Route(path = "/support/GuganSettle4Activity")
class GuganSettle4Activity : BaseSupportActivity<PolicyPresenter>() ,BaseSupportContract.View,TalentIView, BasePolicyView<Gugan>,View.OnClickListener, View.OnFocusChangeListener{
    /**
     * Set only by the back button (tv_last). When it is true, a successful shown-result save
     * navigates to GuganSettle3Activity and closes this screen instead of redrawing the form.
     * Nothing in this class resets it.
     */
    var tempSaveFlag = false
    /**
     * The single record shared by the form: showGugan replaces it and fills the views,
     * collectGugan writes the views back into it, and validation, upload and save all read it.
     */
    var gugan = Gugan()
    /**
     * Application count from the intent, defaulting to 1. It is shown as the period label and
     * forwarded to step three, and showEmptyState loads talent info only when it is 1.
     */
    private var period = 1
    /**
     * Filled by showBankCards; while it is empty, tapping the bank field opens card entry instead
     * of the chooser.
     */
    var bankList = mutableListOf<BankCardListVo>()
    /**
     * The selected card is held here, apart from gugan, until collectGugan copies it into
     * gugan.bankCardId and gugan.bank.
     */
    var bankCardId = ""
    var bankName = ""

    /**
     * Filled by loadTalentStandards and passed as JSON to the search screen; it stays empty if
     * that request fails or has not returned.
     */
    var standardTrees = mutableListOf<TalentStandardTree>()
    override fun initData(savedInstanceState: Bundle?) {
        // Every later presenter call here (draft load, save, calculation, submission) passes
        // policyTitle, so it is set before anything else.
        mPresenter.policyTitle = "2006"
        isModify = intent.getBooleanExtra("isModify", false)
        applyId = intent.getStringExtra("id") ?: ""
        period = intent.getIntExtra("policyApplyedCount", 1)
        container.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
        // Editing mode loads the existing application by id; otherwise the presenter is asked for
        // the draft stored under this policy title and city.
        if (isModify) {
            mPresenter.getPolicyApplyByCity("FS", applyId, object : Observer<ModifyBean<Gugan>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }


                override fun onNext(gugan: ModifyBean<Gugan>) {
                    // Attachments, when present, replace the image map inside params, so showGugan
                    // fills the pickers from them.
                    gugan.attachments?.let {
                        gugan.params?.images = it
                    }
                    // Without talent person data the city-changed path hides the main container
                    // and the bank card; with it, the talent result is shown.
                    if(gugan.talentPersonVo==null){
                        this@GuganSettle4Activity.onCityChanged("FS")
                    }else{
                        gugan.talentPersonVo?.let { this@GuganSettle4Activity.showTalentResult(it, "FS") }
                    }
                    // showPolicy fills the form and then requests the bank card list and talent
                    // info.
                    gugan.params?.let { this@GuganSettle4Activity.showPolicy(it) }
                }

                // A failed load shows a message and closes the screen, so a blank form is never saved.
                override fun onError(e: Throwable) {
                    ArmsUtils.snackbarText("加载失败，请重试")
                    finish()
                }
            }, Gugan::class.java)
        } else {
            mPresenter.loadPolicyApplyTempByCity(
                mPresenter.policyTitle,
                "FS",
                Gugan::class.java
            )
        }
        initEvent()
        // Starts the talent standard request that feeds standardTrees.
        setupLists()
    }

    fun initEvent(){
        findViewById<TextView>(R.id.tv_title_bank_info).apply {
            setText("银行信息")
            setTextColor(resources.getColor(R.color.colorHomeTabRed))
        }
        // The ?. skips wiring when no toolbar_right_text view is found; when it exists, it becomes
        // the draft-save button handled in onClick.
        findViewById<TextView>(R.id.toolbar_right_text)?.apply {
            setText("暂存")
            setOnClickListener(this@GuganSettle4Activity)
        }
        val activity=this@GuganSettle4Activity
        RxDataToolUtils.bindSafeClick(findViewById<TextView>(R.id.tv_bank_name)){
            // With no cards on file the tap goes straight to card entry and the chooser is never
            // shown.
            if(bankList.size==0){
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                return@bindSafeClick
            }
            // A picked card is labelled with its bank plus the last four characters of cardNoView.
            // For a 19-character cardNoView, lastIndex is 18, so subSequence(15, 19) takes indices
            // 15 to 18.
            DialogUtils.showBankListDialog(this@GuganSettle4Activity,bankList,{
                ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
            }){ _, _, data, _ ->
                bankName=data.bank+" (尾号"+data.cardNoView.subSequence(data.cardNoView.lastIndex-3,data.cardNoView.lastIndex+1)+")"
                bankCardId=data.id


                findViewById<TextView>(R.id.tv_bank_name).text=bankName
            }
        }
        RxDataToolUtils.bindSafeClick(findViewById<TextView>(R.id.tv_commitment)){
            // Certificate type "0" gets the three-clause pledge; any other type gets a fourth
            // clause promising at least nine months of work a year in Foshan. Both dialogs only
            // show text; the cb_commitment checkbox is checked separately in onClick.
            if(gugan.certificateType=="0"){
                DialogUtils.showConfirmDialog(activity,"承诺书","1、本人承诺提供的个人信息及材料均是真实的。\n" +
                        "2、本人承诺在本国及境外无犯罪记录，将严格遵守中国的法律法规。\n" +
                        "3、若有弄虚作假行为，本人愿意取消认定资格，并为此承担相应的法律责任。"){

                }
            }else{
                DialogUtils.showConfirmDialog(activity,"承诺书","1、本人承诺提供的个人信息及材料均是真实的。\n" +
                        "2、本人承诺在本国及境外无犯罪记录，将严格遵守中国的法律法规。\n" +
                        "3、本人承诺在每年累计在佛山市工作时间不少于9个月。\n" +
                        "4、若有弄虚作假行为，本人愿意取消认定资格，并为此承担相应的法律责任。"){

                }
            }

        }

        RxDataToolUtils.bindSafeClick(findViewById<NormalSelector>(R.id.tv_menu)){
            val list = standardTrees
            val intent=Intent(activity,SearchTalentStandardTreeActivity::class.java)
                intent.putExtra("json",FastJsonUtils.toJsonString(list))
            // Request code 13. The callback ignores resultCode, and a missing "standard" extra
            // leaves the selection unchanged. A missing contentId stores an empty ggrcmlNo, which
            // validateImagesAndMenu rejects.
            AvoidOnResult(activity).startForResult(intent, 13, object : AvoidOnResult.Callback {
                override fun onResult(resultCode: Int, requestCode: Int, data: Intent?) {
                    val standard = data?.getStringExtra("standard")
                    val standardId = data?.getStringExtra("contentId")

                    standard?.let {
                        findViewById<NormalSelector>(R.id.tv_menu).text=it
                    gugan.ggrcml=it
                    gugan.ggrcmlNo=standardId ?:""
                }
            }
            })

        }

        // Each header view toggles the section passed alongside it.
        ViewUtils.bindFoldClick(findViewById(R.id.cl_zz), findViewById(R.id.ll_content_job_info_idCard))

        ViewUtils.bindFoldClick(findViewById(R.id.cl_title_newly), findViewById(R.id.ll_title_newly))
        ViewUtils.bindFoldClick(findViewById(R.id.cl_title_education), findViewById(R.id.rv_education))
        ViewUtils.bindFoldClick(findViewById(R.id.cl_work_experience), findViewById(R.id.ll_work_experience))
        ViewUtils.bindFoldClick(findViewById(R.id.cl_teaching_results), findViewById(R.id.ll_teaching_results))
        ViewUtils.bindFoldClick(findViewById(R.id.cl_results), findViewById(R.id.ll_results))
    }

    /**
     * Time of the last focus loss. Starting at 1 makes the first refresh always run, since the
     * current time is far more than 500 ms past it.
     */
    var lastFocusTime: Long = 1

    // EditText 失去焦点的时候，更新 UI 图标
    private fun refreshTickIcons() {
        // Icons are recomputed only when more than 500 ms have passed since the previous focus
        // loss. The timestamp updates on every call, so losses 200 ms apart refresh only on the
        // first. The quiet validators read gugan, which only collectGugan updates, so the icons
        // reflect the last collected state rather than live text.
        if (System.currentTimeMillis() - lastFocusTime > 500) {
            setTickIcon(findViewById(R.id.iv_tick1), validateEmail(true))
            setTickIcon(findViewById(R.id.iv_tick2), validateImagesAndMenu(true))
            setTickIcon(findViewById(R.id.iv_tick33), validateEducationList(gugan.xlList,true))
            setTickIcon(findViewById(R.id.iv_tick4), validateWorkList(gugan.workList,true))
            setTickIcon(findViewById(R.id.iv_tick5), validateTeachingResult(true))
            setTickIcon(findViewById(R.id.iv_tick6), validateResearchResult(true))
        }
        lastFocusTime = System.currentTimeMillis()
    }

    /**
     * Always makes the icon visible, then tints either the finished or the editing drawable with
     * toolbarBg.
     */
    private fun setTickIcon(imageView: ImageView, isValidated: Boolean) {
        imageView.visibility = View.VISIBLE
        if (isValidated)
            ViewUtils.setTintedImage(this@GuganSettle4Activity, R.drawable.ic_edit_finish_svg, imageView, toolbarBg)
        else
            ViewUtils.setTintedImage(this@GuganSettle4Activity, R.drawable.ic_edit_svg, imageView, toolbarBg)
    }
    /**
     * Checks run in form order and stop at the first failure, so in loud mode only that one
     * snackbar appears. The bank check applies only while cv_bank_info is visible, and
     * onCityChanged hides it.
     */
    private fun validateAll(quiet: Boolean): Boolean {
        if (!validateEmail(quiet))
            return false
        if (!validateImagesAndMenu(quiet))
            return false

        if (!validateEducationList(gugan.xlList,quiet))
            return false
        if (!validateWorkList(gugan.workList,quiet))
            return false
        if (!validateTeachingResult(quiet))
            return false
        if (!validateResearchResult(quiet))
            return false
        if (findViewById<AutoCardView>(R.id.cv_bank_info).visibility == View.VISIBLE && (TextUtils.isEmpty(gugan.bank) || TextUtils.isEmpty(gugan.bankCardId))){
            if (!quiet)
                ArmsUtils.snackbarText("请选择银行卡信息")
            return false
        }
        return true
    }

    /**
     * Reads gugan rather than the text field, so new input counts only after collectGugan; the
     * field's hint doubles as the message.
     */
    fun validateEmail(quiet: Boolean): Boolean {
        if (TextUtils.isEmpty(gugan.email)) {
            if (!quiet)
                ArmsUtils.snackbarText(et_email.hint)
            return false
        }
        return true
    }

    /**
     * An empty list fails. Otherwise each entry needs post, nation, start time, end time and
     * company, checked in that order and stopping at the first gap.
     */
    private fun validateWorkList(workExperiences: MutableList<WorkExperience>,quiet: Boolean): Boolean {
        if (workExperiences.size == 0) {
            if (!quiet)
                ArmsUtils.snackbarText("请填写您的教育经历（从本科填起)")
            return false
        }
        workExperiences.forEach {
            if (TextUtils.isEmpty(it.workPost)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的职务")
                return false
            }
            if (TextUtils.isEmpty(it.workNation)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的国家")
                return false
            }
            if (TextUtils.isEmpty(it.inWorkTime)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的入职时间")
                return false
            }
            if (TextUtils.isEmpty(it.outWorkTime)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的离职时间")
                return false
            }
            if (TextUtils.isEmpty(it.workCompany)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的单位")
                return false
            }
        }
        return true
    }

    /**
     * An empty list fails. Otherwise each entry needs degree, admission time, graduation time,
     * nation, school and major, checked in that order.
     */
    private fun validateEducationList(educationList: MutableList<Education>,quiet: Boolean): Boolean {
        if (educationList.size == 0) {
            if (!quiet)
                ArmsUtils.snackbarText("请填写您的教育经历（从本科填起)")
            return false
        }
        educationList.forEach {
            if (TextUtils.isEmpty(it.degree)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的学位")
                return false
            }
            if (TextUtils.isEmpty(it.admissionTime)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的入学时间")
                return false
            }
            if (TextUtils.isEmpty(it.graduationTime)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的毕业时间")
                return false
            }
            if (TextUtils.isEmpty(it.graduateNation)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的国家")
                return false
            }
            if (TextUtils.isEmpty(it.graduateSchool)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的院校")
                return false
            }
            if (TextUtils.isEmpty(it.major)) {
                if (!quiet)
                    ArmsUtils.snackbarText("请填写您的专业")
                return false
            }
        }
        return true
    }

    fun validateImagesAndMenu(quiet: Boolean): Boolean {

        // Only certificate type "1" requires a picker_207 image; "0", "2" and any other value skip
        // this check.
        if (gugan.certificateType!="0"){
            when(gugan.certificateType){
                "1"->{
                    if (picker_207.dataList.size == 0){
                        if (!quiet)
                            ArmsUtils.snackbarText(picker_207.getTitle())
                        return false
                    }
                }
                "2"->{

                }
            }
        }
        // Both the text and its id are required, and the id is set only by the search-screen
        // callback or the loaded record, so menu text alone fails.
        if (TextUtils.isEmpty(gugan.ggrcml)||TextUtils.isEmpty(gugan.ggrcmlNo)) {
            if (!quiet)
                ArmsUtils.snackbarText(tv_menu.title)
            return false
        }
        // A picker_210 image is required for every certificate type.
        if (picker_210.dataList.size == 0) {
            if (!quiet)
                ArmsUtils.snackbarText(picker_210.getTitle())
            return false
        }
        return true
    }


    /**
     * Passes when gugan.kycg has any text; the length limit named in the message is not enforced
     * here.
     */
    fun validateTeachingResult(quiet: Boolean): Boolean {
        if(TextUtils.isEmpty(gugan.kycg)){
            if (!quiet)
                ArmsUtils.snackbarText("请填写您的近5年从事教学工作拥有的相关科研成果（500字以内）")
            return false
        }
        return true
    }

    /**
     * Passes when gugan.jxcg has any text; no length check.
     */
    fun validateResearchResult(quiet: Boolean): Boolean {
        if(TextUtils.isEmpty(gugan.jxcg)){
            if (!quiet)
                ArmsUtils.snackbarText("请填写您的近5年从事科研工作拥有的相关科研成果（500字以内）")
            return false
        }
        return true
    }



    /**
     * Walks the view tree depth first and makes this activity the focus listener of every
     * non-group view; the groups themselves get no listener.
     */
    private fun setFocusListenerRecursively(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                setFocusListenerRecursively(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }

    /**
     * Only losing focus triggers the tick refresh; gaining focus does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshTickIcons()
        }
    }

    private fun loadTalentStandards() {
        // TreeMap keeps the parameters sorted by key, so they iterate as comeFrom, then type.
        val maps = TreeMap<String, String>().apply {
            put("comeFrom", "fsgg")
            put("type", "2")
        }
        // The request is bound to the activity lifecycle. Errors are swallowed, which leaves
        // standardTrees unchanged.
        NetUtils.requestTokenListPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_FS,
            maps,
            TalentStandardTree::class.java
        ).compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe(object : Observer<List<TalentStandardTree>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {

                }

                override fun onNext(t: List<TalentStandardTree>) {
                    val list = t
                    // Replaces the list rather than appending, so repeated loads do not duplicate
                    // entries.
                    standardTrees.clear()
                    standardTrees.addAll(list)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Replaces the shared record and pushes every field into the views. The bank fields overwrite
     * any earlier selection, and showBankCards then keeps them as long as both are non-empty.
     */
    fun showGugan(gugan: Gugan) {
        tv_realname.text=gugan.realName
        // For example, period 3 shows 第3期.
        tv_card_level.text = "第${period}期"

        this.gugan = gugan
        et_email.setText(gugan.email)

        // Only type "1" reveals picker_207 and fills it from the images stored under "207"; other
        // types leave that picker as laid out.
        when(gugan.certificateType){
            "0"->{
            }
            "1"->{
                picker_207.setVisibility(View.VISIBLE)

                picker_207.addDataAndClear(UploadUtils.imageBeansFromJson("207", gugan.images))
            }
            "2"->{
            }
        }
        tv_menu.text = gugan.ggrcml
        // picker_210 is filled from the images stored under "210" for every certificate type.
        picker_210.addDataAndClear(UploadUtils.imageBeansFromJson("210", gugan.images))
        rv_education.create(gugan.xlList)
        rv_work_experience.create(gugan.workList)
        et_research_result.setText(gugan.kycg)
        et_teaching_result.setText(gugan.jxcg)

        bankCardId=gugan.bankCardId
        bankName=gugan.bank
        tv_bank_name.text=bankName
    }

    /**
     * The inverse of showGugan: copies the views and the selected card into gugan for validation
     * and upload. Picker lists go into gugan.images under their keys, with "207" written only for
     * type "1".
     */
    fun collectGugan() {
        gugan.email = et_email.text
        gugan.xlList = rv_education.getData()
        gugan.workList = rv_work_experience.getData()
        gugan.kycg = et_research_result.text
        gugan.jxcg = et_teaching_result.text
        gugan.bank=bankName
        gugan.bankCardId=bankCardId
        when(gugan.certificateType){
            "0"->{
            }
            "1"->{
                val value = picker_207.dataList

                gugan.images.put("207", value)
            }
            "2"->{
            }
        }
        // ggrcml comes from the view text, but ggrcmlNo is left untouched and keeps whatever the
        // search callback or the loaded record set.
        gugan.ggrcml = tv_menu.text
        gugan.images.put("210", picker_210.dataList)
    }

    /**
     * Hides the form container and the bank card; a hidden bank card also turns off the bank check
     * in validateAll.
     */
    override fun onCityChanged(city: String) {
        container.visibility = View.GONE
        cv_bank_info.visibility=View.GONE
    }

    /**
     * These view-contract callbacks do nothing in this screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun launchActivity(intent: Intent?) {
    }

    /**
     * The qualified super picks which interface's default runs, which is needed where more than
     * one implemented supertype declares the member.
     */
    override fun showMarkStatus(entity: MarkStatusEntity) {
        super<BaseSupportContract.View>.showMarkStatus(entity)
    }

    override fun showHistoryLedger(list: List<HistoryLedgerEntity>) {
        super.showHistoryLedger(list)
    }

    override fun showSocialSecurity(entity: SocialSecurityEntity) {
        super<BaseSupportContract.View>.showSocialSecurity(entity)
    }

    /**
     * The dialog shows the calculated amount, and its click submits the FS application with the
     * current modify flag and id.
     */
    override fun showSdAmount(sdAmountEntity: SDAmountEntity) {
        val calculateDialog = CalculateDialog(this@GuganSettle4Activity,sdAmountEntity)
        calculateDialog.setClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mPresenter.sendApplyForCity(
                    "FS",
                    isModify,
                    applyId,
                    mPresenter.policyTitle
                )
            }

        })
        calculateDialog.show()
    }

    /**
     * The last shared step of all three buttons: the uploaded image JSON replaces gugan.images,
     * and the record is saved as an FS draft.
     */
    override fun showJsonData(json: JSONObject, isShowResult: Boolean) {
        gugan.images = json
        mPresenter.saveTempDataArea(
            gugan,
            mPresenter.policyTitle,
            object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    // A shown-result save either jumps back or redraws. Otherwise, as the
                    // next-step path requests, the save is followed by an amount calculation with
                    // the selected card.
                    if (isShowResult) {
                        ArmsUtils.snackbarText("暂存成功")
                        if (tempSaveFlag) {
                            //暂存跳转到第三步
                            ARouter.getInstance().build("/support/GuganSettle3Activity")
                                .withString("policyType", mPresenter.policyTitle)
                                .withBoolean("isModify", isModify)
                                .withString("id", applyId)
                                .withInt("policyApplyedCount", period)
                                .navigation()
                            // Finishing after navigation takes this step off the back stack.
                            finish()
                            return
                        }
                        // Redraws from the saved record, so the pickers reflect the uploaded image
                        // JSON.
                        showGugan(gugan)
                        return
                    }
                    // Only bankCardId is sent as an extra parameter, alongside the certificate
                    // number.
                    val maps = mutableMapOf<String, String>().apply {
                        put("bankCardId", gugan.bankCardId)
                    }
                    mPresenter.calculateAmountFs(mPresenter.policyTitle, gugan.certificateNo, maps)
                }
            },
            PolicyArea.FS
        )
    }

    override fun showTitleTree(titleTreeList: List<TitleTree>) {
        super.showTitleTree(titleTreeList)
    }

    /**
     * The form is filled first, so a saved card already sits in bankCardId and bankName before the
     * card list is requested.
     */
    override fun showPolicy(gugan: Gugan) {
        showGugan(gugan)
        mPresenter.getMyBankCardList(gugan.realName)
        mPresenter.loadTalentInfo(this, "FS")
    }
    /**
     * Replaces the list each time. When nothing is selected (either field empty), the first card
     * becomes the default, labelled with its last four characters as in the chooser.
     */
    override fun showBankCards(mutableList: List<BankCardListVo>) {
        bankList.clear()
        bankList.addAll(mutableList)

        if(bankList.isNotEmpty() && (bankCardId.isEmpty()||bankName.isEmpty())){
            val s=bankList[0].bank+" (尾号"+bankList[0].cardNoView.subSequence(bankList[0].cardNoView.lastIndex-3,bankList[0].cardNoView.lastIndex+1)+")"
            val id=bankList[0].id
            bankCardId=id
            bankName=s
            findViewById<TextView>(R.id.tv_bank_name).text=bankName
        }

    }
    override fun showRealAmount(realAmount: RealAmount) {
    }

    override fun onGetPolicyApplyCount(count: Int?) {
        super<BaseSupportContract.View>.onGetPolicyApplyCount(count)
    }

    override fun onLoadFinished() {
        super<BaseSupportContract.View>.onLoadFinished()
    }

    private fun setupLists() {
        loadTalentStandards()
        // LOLLIPOP is API 21; below it, nested scrolling is left at its default.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rv_education.isNestedScrollingEnabled = false
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with this activity given to BaseSupportModule, then injects into
        // this screen.
        DaggerBaseSupportComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .baseSupportModule(BaseSupportModule(this))
            .build()
            .injectGuganSettle4Activity(this)
    }

    override fun killMyself() {
        this.finish()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("高等教育骨干人才安家费")

        return R.layout.activity_fs_gugan4 //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Every button starts with collectGugan, so the record matches the screen before upload.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next_step->{
                collectGugan()
                // Next step validates loudly and requires the pledge checkbox before uploading. It
                // passes false to uploadImgs, unlike the two draft paths.
                if (validateAll(false)) {
                    if (!cb_commitment.isChecked){
                        ArmsUtils.snackbarText("请勾选承诺书")
                        return
                    }
                    UploadUtils.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                        override fun onSuccess(json: JSONObject, isShowResult: Boolean) {
                            showJsonData(json, isShowResult)
                        }
                    }, false)
                }
            }
            // Back skips validation and sets tempSaveFlag, so the draft save returns to step
            // three.
            R.id.tv_last->{
                collectGugan()
                tempSaveFlag = true
                UploadUtils.uploadImgs(
                    gugan.images,
                    object : UploadUtils.OnUploadImgListener {
                        override fun onSuccess(json: JSONObject, isShowResult: Boolean) {
                            showJsonData(json, isShowResult)
                        }
                    },
                    true
                )
            }
            // Draft save skips validation and leaves tempSaveFlag as is, so the form is redrawn
            // and stays open unless tv_last set the flag earlier.
            R.id.toolbar_right_text->{

                collectGugan()
                UploadUtils.uploadImgs(
                    gugan.images,
                    object : UploadUtils.OnUploadImgListener {
                        override fun onSuccess(json: JSONObject, isShowResult: Boolean) {
                            showJsonData(json, isShowResult)
                        }
                    },
                    true
                )

            }
        }
    }

    override fun showTalentResult(talentInfo: TalentInfo, policyCityName: String) {
        super.showTalentResult(talentInfo, policyCityName)
    }

    override fun showResult(result: Any?) {
        super<BaseSupportContract.View>.showResult(result)
    }

    override fun showTalentInfo(talentInfo: TalentInfo) {
        super<BaseSupportContract.View>.showTalentInfo(talentInfo)
    }

    /**
     * An empty draft triggers a talent info load only on the first application (period 1).
     */
    override fun showEmptyState() {
        if (period == 1)
            mPresenter.loadTalentInfo(this, "FS")
    }

    override fun showAuthStatus(auth: Auth, code: String) {
        super.showAuthStatus(auth, code)
    }

    /**
     * super<TalentIView> selects TalentIView's implementation of this three-argument overload.
     */
    override fun showTalentInfo(talentInfo: TalentInfo, policyCityName: String, isAddNext: Boolean) {
        super<TalentIView>.showTalentInfo(talentInfo, policyCityName, isAddNext)
    }

    override fun showAuthResult(auth: Auth, code: String) {
        super.showAuthResult(auth, code)
    }

    override fun onPolicyLoaded() {
        super.onPolicyLoaded()
    }

    override fun onUpdateOccupationAndTitle(
        occupationList: List<OccupationAndTitle>,
        titleList: List<OccupationAndTitle>,
        isTyc: Boolean
    ) {
        super<BasePolicyView>.onUpdateOccupationAndTitle(occupationList, titleList, isTyc)
    }
}
