/*
 * Runs step two of a multi-step application form for the "FS" area, where the applicant enters
 * their work unit, post, contract type with photos, social-security status and income-tax status.
 * initData either fetches an existing application by id or asks the presenter for a saved draft,
 * and every result is copied into the shared gugan model through bindGugan. collectForm copies the
 * views back into gugan before each validation or save. A save click uploads gugan.images,
 * showJsonData stores the returned JSON and saves the draft, and then the screen stays, goes back
 * to the first step or goes on to the third. refreshTicks re-runs the validators silently on
 * clicks and focus loss to mark each section done or unfinished.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Gugan
import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.LastApplyEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_fs_gugan2.*
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.model.entity.TitleTree
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Callers open this screen through this ARouter path and pass the extras isModify, id and
 * policyApplyedCount that initData reads.
 */
@Route(path = "/support/GuganSettle2Activity")
class GuganSettle2Activity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, TalentIView, BasePolicyView<Gugan>, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * The class takes default methods from several view interfaces, so each pass-through override
     * names its interface with super<...>.
     */
    override fun showSdAmount(t: SDAmountEntity) {
        super<BaseSupportContract.View>.showSdAmount(t)
    }

    override fun showSocialSecurity(item: SocialSecurityEntity) {
        super<BaseSupportContract.View>.showSocialSecurity(item)
    }

    /**
     * Real-amount results are ignored on this screen.
     */
    override fun showRealAmount(t: RealAmount) {}

    /**
     * Set to true only by the tv_last button, so a successful temporary save goes back to
     * GuganSettleActivity. It is reset to false if that upload fails.
     */
    var isModify3 = false
    var addressPicker: AddressPicker? = null
    /**
     * The working model used by bindGugan, collectForm, the validators and the save call.
     * bindGugan and showResult replace it as a whole.
     */
    var gugan: Gugan = Gugan()
    /**
     * Read from the intent, with 1 as the default. It is shown as "第N期" and forwarded unchanged to
     * both neighbouring steps.
     */
    private var policyAppliedCount = 1
    /**
     * Hides the container view whatever city is passed. The modify load calls it when the
     * application has no talentPersonVo.
     */
    override fun onCityChanged(city: String) {
        findViewById<View>(R.id.container).visibility = View.GONE
    }

    override fun showHistoryLedger(list: List<HistoryLedgerEntity>) {
        super<BasePolicyView>.showHistoryLedger(list)
    }

    /**
     * Binds the loaded policy data first, then asks for the applicant's "FS" talent info.
     */
    override fun showPolicy(t: Gugan) {
        bindGugan(t)
        mPresenter.loadTalentInfo(this@GuganSettle2Activity, "FS")
    }

    override fun showTalentInfo(t: TalentInfo, city: String, extra: Boolean) {
        super<TalentIView>.showTalentInfo(t, city, extra)
    }

    override fun onPolicyLoaded() {
        super<BasePolicyView>.onPolicyLoaded()
    }

    private fun onConfirmTipClicked() {
    }

    /**
     * Contract photos are kept under image key "13" when the contract type is "聘用合同" and under "2"
     * otherwise. For example, type "劳动合同" loads images["2"] into picker_2_13. Status "1" shows "是"
     * and "2" shows "否"; any other value leaves the text empty. Social-security "1" also shows the
     * authorisation row and ticks the checkbox when insureAuth is "1". Income-tax "1" shows the
     * tax picker filled from key "10".
     */
    fun bindGugan(gugan: Gugan) {
        this.gugan = gugan
        tv_realname.text = gugan.realName
        tv_card_level.text = "第" + policyAppliedCount + "期"
        et_work_unit.text = gugan.companyName
        et_post.text = gugan.post
        tv_contract_type.text = gugan.contractType
        if (gugan.contractType == "聘用合同") {
            picker_2_13.addDataAndClear(UploadUtils.imageBeansFromJson("13", gugan.images))
        } else {
            picker_2_13.addDataAndClear(UploadUtils.imageBeansFromJson("2", gugan.images))
        }
        var insureStr = ""
        if (gugan.socialSecurityStatus == "1") {
            insureStr = "是"
            ll_social_insurance_auth.visibility = View.VISIBLE
            checkbox.isChecked = gugan.insureAuth == "1"
        } else if (gugan.socialSecurityStatus == "2") {
            insureStr = "否"
        }
        tv_socialSecurity.text = insureStr
        var strIncomeTax = ""
        if (gugan.incomeTaxStatus == "1") {
            strIncomeTax = "是"
            picker_incomeTax.visibility = View.VISIBLE
            picker_incomeTax.addDataAndClear(UploadUtils.imageBeansFromJson("10", gugan.images))
        } else if (gugan.incomeTaxStatus == "2") {
            strIncomeTax = "否"
        }
        tv_incomeTax.setText(strIncomeTax)
    }

    /**
     * Does the reverse of bindGugan. The current contract type picks the image key and the other
     * key is removed, so only one set of contract photos is kept. For example, switching to "聘用合同"
     * moves the list to "13" and drops "2". Any status text other than "是" is stored as "2".
     */
    fun collectForm() {
        gugan.companyName = et_work_unit.getText()
        gugan.post = et_post.getText()
        gugan.contractType = tv_contract_type.getText()
        if (gugan.contractType == "聘用合同") {
            gugan.images.put("13", picker_2_13.dataList)
            gugan.images.remove("2")
        } else {
            gugan.images.put("2", picker_2_13.dataList)
            gugan.images.remove("13")
        }

        gugan.socialSecurityStatus = if (tv_socialSecurity.getText() == "是") "1" else "2"
        gugan.insureAuth = if (checkbox.isChecked()) "1" else "0"
        // 收入所得税缴纳状态
        gugan.incomeTaxStatus = if (tv_incomeTax.getText() == "是") "1" else "2"
        // Income-tax photos always go under key "10". After "否" is chosen, onIncomeTaxSelected has
        // already cleared the picker, so that list is empty.
        gugan.images.put("10", picker_incomeTax.dataList)
    }

    override fun showEmptyState() {
    }


    /**
     * Receives the uploaded image JSON, puts it into gugan.images and saves the draft under
     * policyTitle for area FS. onClick passes true for the two save buttons and false for next
     * step. When isSaveTemp is true, a snackbar is shown, the screen goes back to step one only if
     * isModify3 is set, and it then re-binds. Otherwise it opens step three and finishes.
     */
    override fun showJsonData(jo: JSONObject, isSaveTemp: Boolean) {
        gugan.images = jo
        mPresenter.saveTempDataArea(
            gugan,
            mPresenter.policyTitle,
            object : UploadUtils.SaveCallBack {
                override fun onSaved() {
                    if (isSaveTemp) {
                        ArmsUtils.snackbarText("暂存成功")
                        if (isModify3) {
                            ARouter.getInstance().build("/support/GuganSettleActivity")
                                .withString("policyType", mPresenter.policyTitle)
                                .withBoolean("isModify", isModify)
                                .withString("id", applyId)
                                .withInt("policyApplyedCount", policyAppliedCount)
                                .navigation()
                            finish()
                        }
                        // Re-renders from the saved model; this also runs after finish() when
                        // going back.
                        bindGugan(gugan)
                    } else {
                        ARouter.getInstance().build("/support/GuganSettle3Activity")
                            .withString("policyType", mPresenter.policyTitle)
                            .withBoolean("isModify", isModify)
                            .withString("id", applyId)
                            .withInt("policyApplyedCount", policyAppliedCount)
                            .navigation()
                        finish()
                    }
                }
            },
            PolicyArea.FS)
    }

    /**
     * policyTitle is set to "2006" before any load, because both loads and every later save use
     * it. In modify mode the application is fetched by id. Otherwise the stored draft for this
     * title and "FS" is requested.
     */
    override fun initData(savedInstanceState: Bundle?) {
        container.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
        mPresenter.policyTitle = "2006"
        isModify = intent.getBooleanExtra("isModify", false)
        applyId = intent.getStringExtra("id") ?: ""
        policyAppliedCount = intent.getIntExtra("policyApplyedCount", 1)
        if (isModify) {
            mPresenter.getPolicyApplyByCity("FS", applyId, object : Observer<ModifyBean<Gugan>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ModifyBean<Gugan>) {
                    val attachments = t.attachments
                    // Attachments are copied into params.images before bindGugan, so the pickers
                    // show the saved photos.
                    if (attachments != null) t.params?.images = attachments
                    if (t.talentPersonVo == null) {
                        onCityChanged("FS")
                    } else {
                        // A talent profile locks the work unit through showTalentResult; without
                        // one, onCityChanged hides the container.
                        t.talentPersonVo?.let { showTalentResult(it, "FS") }
                    }
                    t.params?.let { bindGugan(it) }
                }

                override fun onError(e: Throwable) {
                    // A failed load cannot be edited, so the screen closes after the message.
                    ArmsUtils.snackbarText("加载申请信息失败")
                    finish()
                }

                override fun onComplete() {}

            }, Gugan::class.java)
        } else {
            mPresenter.loadPolicyApplyTempByCity(mPresenter.policyTitle, "FS", Gugan::class.java)
        }
        initEvent()
        initPolicyExtras()
    }

    private fun noopHmTipConfirm() {
    }

    private fun noopContractTipConfirm() {
    }

    fun initEvent() {
        // Turns the toolbar's right text into the "暂存" (temporary save) button, which onClick
        // handles.
        findViewById<TextView>(R.id.toolbar_right_text)?.run {
            text = "暂存"
            setOnClickListener(this@GuganSettle2Activity)
        }
        RxDataToolUtils.bindClick(tv_contract_type, { showContractTypeSelector(it) })
        picker_2_13.setTipsClickListener(View.OnClickListener { showContractRequirementTip(it) })
        RxDataToolUtils.bindClick(tv_contract_type, { showContractTypeDialog(it) })
        RxDataToolUtils.bindClick(tv_incomeTax, { showIncomeTaxDialog(it) })
        RxDataToolUtils.bindClick(tv_socialSecurity, { showSocialSecurityDialog(it) })
        RxDataToolUtils.bindClick(et_work_unit, { openCompanySetting(it) })
        RxDataToolUtils.bindClick(iv_social_insurance_tips, { showSocialInsuranceTip(it) })
        picker_incomeTax.setTipsClickListener(View.OnClickListener { showHmTip(it) })
        // Leaving any field then triggers refreshTicks through onFocusChange.
        bindFocusListeners(layout_container)
        // Each call pairs a header with the content block that it folds and unfolds.
        ViewUtils.bindFoldClickConstraint(cl_work_address, ll_content_job_info_idCard)
        ViewUtils.bindFoldClickConstraint(cl_title_job_info, ll_title_job_info)
        ViewUtils.bindFoldClickConstraint(cl_title_socialSecurity, ll_title_socialSecurity)
        ViewUtils.bindFoldClickConstraint(cl_title_income_tax, ll_title_income_tax)
    }

    override fun onGetPolicyApplyCount(data: Int?) {
        super<BaseSupportContract.View>.onGetPolicyApplyCount(data)
    }

    /**
     * Only the selector text changes. gugan.contractType, and with it the image key, are updated
     * on the next collectForm.
     */
    private fun showContractTypeSelector(view: View) {
        DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "聘用合同"), object : OnOperItemClickL {
            override fun onOperItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
                text: String
            ) {
                findViewById<NormalSelector>(R.id.tv_contract_type).text = text
            }
        })
    }

    private fun initPolicyExtras() {
    }

    override fun showAuthResult(auth: Auth, id: String) {
        super<TalentIView>.showAuthResult(auth, id)
    }

    /**
     * Only a LastApplyEntity is handled. Its params are parsed as Gugan, and a non-null result
     * replaces the model and is bound. The params!! throws a NullPointerException when params is
     * null.
     */
    override fun showResult(result: Any?) {
        var lastApplyEntity: LastApplyEntity?
        lastApplyEntity = if (result is LastApplyEntity) result else null
        if (lastApplyEntity != null) {
            var gugan: Gugan? = null
            lastApplyEntity.params!!.getParameter(Gugan::class.java).also { if (it != null) gugan = it }
            if (gugan != null) {
                this@GuganSettle2Activity.gugan = gugan!!
                bindGugan(this@GuganSettle2Activity.gugan)
            }
        }
    }

    override fun onCityLoaded(json: String) {
        super<TalentIView>.onCityLoaded(json)
    }

    override fun showTitleTree(t: List<TitleTree>) {
        super<BasePolicyView>.showTitleTree(t)
    }

    override fun showMarkStatus(item: MarkStatusEntity) {
        super<BaseSupportContract.View>.showMarkStatus(item)
    }

    override fun showAuthStatus(item: Auth, id: String) {
        super<TalentIView>.showAuthStatus(item, id)
    }

    override fun onUpdateOccupationAndTitle(
        occupationList: List<OccupationAndTitle>,
        titleList: List<OccupationAndTitle>,
        isInit: Boolean
    ) {
        super<BasePolicyView>.onUpdateOccupationAndTitle(occupationList, titleList, isInit)
    }

    /**
     * Sets the title and returns the layout for the base activity to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("高等教育骨干人才安家费")
        return R.layout.activity_fs_gugan2
    }

    override fun showTalentInfo(t: TalentInfo) {
        super<BaseSupportContract.View>.showTalentInfo(t)
    }

    /**
     * When a talent profile exists the work unit cannot be edited. Tapping its row explains where
     * to change it.
     */
    override fun showTalentResult(t: TalentInfo, city: String) {
        ll_work_no_edit.setOnClickListener(View.OnClickListener { view: View -> showWorkUnitTip(view) })
        et_work_unit.setEnabled(false)
    }

    /**
     * refreshTicks runs first on every click. The toolbar save uploads without validation. tv_last
     * also sets isModify3 so the save goes back to step one. tv_next_step validates with tips,
     * stops before uploading if any check fails, and passes false so showJsonData moves forward.
     */
    override fun onClick(v: View?) {
        refreshTicks()
        when (v?.id) {
            R.id.toolbar_right_text -> {
                collectForm()
                UploadUtils.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jo: JSONObject, isSaveTemp: Boolean) {
                        showJsonData(jo, isSaveTemp)
                    }

                    override fun onError(t: Throwable, isSaveTemp: Boolean) {
                        super.onError(t, isSaveTemp)
                    }
                }, true)
            }
            R.id.tv_last -> {
                collectForm()
                isModify3 = true
                UploadUtils.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jo: JSONObject, isSaveTemp: Boolean) {
                        showJsonData(jo, isSaveTemp)
                    }

                    override fun onError(t: Throwable, isSaveTemp: Boolean) {
                        isModify3 = false
                        super.onError(t, isSaveTemp)
                    }
                }, true)
            }
            R.id.tv_next_step -> {
                collectForm()
                if (!validateAll(true)) return
                UploadUtils.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(jo: JSONObject, isSaveTemp: Boolean) {
                        showJsonData(jo, isSaveTemp)
                    }

                    override fun onError(t: Throwable, isSaveTemp: Boolean) {
                        super.onError(t, isSaveTemp)
                    }
                }, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the result of openCompanySetting. The name is only shown, while companyId is
        // stored in gugan, and validateCompany checks that field.
        if (resultCode == RESULT_OK && requestCode == settingRequestCode) {
            val company = data?.getStringExtra("company") ?: ""
            var companyId = data?.getStringExtra("companyId")
            val subdistrictNo = data?.getStringExtra("subdistrictNo")
            val corporationNature = data?.getStringExtra("corporationNature")
            et_work_unit.setText(company)
            if (this.gugan != null) {
                if (companyId != null) this.gugan!!.companyId = companyId
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its tip and returns false. Then the
     * certificate rule applies. certificateType "0" needs social security or income tax to be "1";
     * any other type needs income tax "1". For example, type "0" with social security "2" and tax
     * "1" passes, but type "1" with social security "1" and tax "2" fails with the tax message.
     */
    private fun validateAll(showTip: Boolean): Boolean {
        if (!validateCompany(showTip)) return false
        if (!validateContract(showTip)) return false
        if (!validateSocialSecurity(showTip)) return false
        if (!validateIncomeTax(showTip)) return false
        if (gugan.certificateType == "0") {
            if (gugan.socialSecurityStatus != "1" && gugan.incomeTaxStatus != "1") {
                if (showTip) {
                    ArmsUtils.snackbarText("本政策要求在佛山市缴纳社会保险或薪金所得税")
                }
                return false
            }
        } else if (gugan.certificateType != "0" && gugan.incomeTaxStatus != "1") {
            if (showTip) {
                ArmsUtils.snackbarText("本政策要求在佛山市缴纳薪金所得税")
            }
            return false
        }
        return true
    }

    /**
     * The check uses companyId, which is set only through the company picker, not the displayed
     * name. Each field's hint is used as its error tip.
     */
    fun validateCompany(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(gugan.companyId)) {
            if (showTip) {
                ArmsUtils.snackbarText(et_work_unit.hint)
            }
            return false
        }
        if (TextUtils.isEmpty(gugan.post)) {
            if (showTip) {
                ArmsUtils.snackbarText(et_post.hint)
            }
            return false
        }
        return true
    }

    /**
     * A contract type alone is not enough: at least one contract photo is required, and the
     * picker's title is used as the message.
     */
    fun validateContract(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(gugan.contractType)) {
            if (showTip) {
                ArmsUtils.snackbarText(tv_contract_type.hint)
            }
            return false
        }
        if (picker_2_13.getDataList().size == 0) {
            if (showTip) {
                ArmsUtils.snackbarText(picker_2_13.getTitle())
            }
            return false
        }
        return true
    }

    /**
     * Answering "1" (yes) also requires the verification authorisation checkbox, recorded as
     * insureAuth "1".
     */
    fun validateSocialSecurity(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(gugan.socialSecurityStatus)) {
            if (showTip) {
                ArmsUtils.snackbarText("请选择是否缴纳社保")
            }
            return false
        }
        if (gugan.socialSecurityStatus == "1") {
            if (gugan.insureAuth != "1") {
                if (showTip) {
                    ArmsUtils.snackbarText("请勾选社保核验授权")
                }
                return false
            }
        }
        return true
    }

    /**
     * Answering "1" (yes) requires at least one income-tax photo.
     */
    fun validateIncomeTax(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(gugan.incomeTaxStatus)) {
            if (showTip) {
                ArmsUtils.snackbarText("请选择是否缴纳薪金所得税")
            }
            return false
        }
        if (gugan.incomeTaxStatus == "1") {
            if (picker_incomeTax.getDataList().size == 0) {
                if (showTip) {
                    ArmsUtils.snackbarText(picker_incomeTax.getTitle())
                }
                return false
            }
        }
        return true
    }

    /**
     * Time of the last refreshTicks call in milliseconds, used for its 500 ms debounce.
     */
    var lastClickTime = 1L
    /**
     * Shared by openCompanySetting and onActivityResult to match the company-picker result.
     */
    val settingRequestCode = 8

    /**
     * Builds the Dagger component that injects the presenter into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBaseSupportComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .baseSupportModule(BaseSupportModule(this))
            .build()
            .injectGuganSettle2Activity(this)
    }

    /**
     * Saves "FS" as the current city before opening the company picker in isGetCompany mode. The
     * choice comes back through onActivityResult.
     */
    private fun openCompanySetting(view: View) {
        PreferenceUtils.saveCognizanceOfCity("FS")
        ARouter.getInstance().build("/common/SettingCompanyActivity")
            .withBoolean("isGetCompany", true)
            .navigation(this, settingRequestCode)
    }

    private fun showSocialInsuranceTip(view: View) {
        DialogUtils.showConfirmDialog(this, "温馨提示", "参保单位需与申报单位一致，且处于参保状态；") {
            onConfirmTipClicked()
        }
    }

    private fun showHmTip(view: View) {
        DialogUtils.showConfirmDialog(this, "温馨提示", "港澳台或外籍人才，需每年累计在佛山市工作时间不少于9个月，并在我市缴纳个人所得税。") {
            noopHmTipConfirm()
        }
    }

    /**
     * Updates gugan straight away and shows or hides the tax picker. "否" also clears the picked
     * photos, so they are not uploaded.
     */
    private fun onIncomeTaxSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long, text: String
    ) {
        val tv_incomeTax = findViewById<NormalSelector>(R.id.tv_incomeTax)
        tv_incomeTax.text = text
        findViewById<NormalImagePicker>(R.id.picker_incomeTax).run {
            if (text == "是") {
                gugan.incomeTaxStatus = "1"
                visibility = View.VISIBLE
            } else {
                gugan.incomeTaxStatus = "2"
                visibility = View.GONE
                clear()
            }
        }
    }

    /**
     * Hiding the authorisation row does not untick the checkbox, and collectForm still reads
     * insureAuth from it.
     */
    private fun onSocialSecuritySelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long, text: String
    ) {
        val tv_socialSecurity = findViewById<NormalSelector>(R.id.tv_socialSecurity)
        tv_socialSecurity.text = text
        if (text == "是") {
            gugan.socialSecurityStatus = "1"
            findViewById<LinearLayout>(R.id.ll_social_insurance_auth).visibility = View.VISIBLE
        } else {
            gugan.socialSecurityStatus = "2"
            findViewById<LinearLayout>(R.id.ll_social_insurance_auth).visibility = View.GONE
        }
    }

    private fun showContractTypeDialog(view: View) {
        DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "聘用合同"), object : OnOperItemClickL {
            override fun onOperItemClick(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long, text: String
            ) {
                findViewById<NormalSelector>(R.id.tv_contract_type).text = text
            }
        })
    }

    private fun showContractRequirementTip(view: View) {
        DialogUtils.showConfirmDialog(this, "温馨提示", "申请人需与佛山市用人单位签订服务期3年以上（含3年）、具有法律效力的聘用（劳动）合同，并全职在我市工作。上次的合同包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面。") {
            noopContractTipConfirm()
        }
    }

    private fun showIncomeTaxDialog(view: View) {
        DialogUtils.showToolbarListDialog(
            this,
            "是否缴纳个人工资薪金所得税",
            arrayOf("是", "否")
        ) { parent, viewItem, position, id, text ->
            onIncomeTaxSelected(parent, viewItem, position, id, text)
        }
    }

    private fun showSocialSecurityDialog(view: View) {
        DialogUtils.showToolbarListDialog(
            this,
            "是否缴纳社会保险",
            arrayOf("是", "否")
        ) { parent, viewItem, position, id, text ->
            onSocialSecuritySelected(parent, viewItem, position, id, text)
        }
    }

    private fun showWorkUnitTip(view: View) {
        ArmsUtils.snackbarText("如需变更工作单位，请到「我的-我的资料-人才类别（佛山）-编辑工作资料」操作。")
    }

    /**
     * Ticks are refreshed only when a field loses focus, not when it gains it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) refreshTicks()
    }

    // Registers this activity as focus listener on every leaf view of the container
    private fun bindFocusListeners(container: ViewGroup) {
        // ViewGroups are only walked, never given the listener, so the recursion depth follows the
        // layout nesting.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is ViewGroup) bindFocusListeners(child) else child.onFocusChangeListener =
                this
        }
    }

    /**
     * Each call resets lastClickTime, but validation runs only if more than 500 ms have passed
     * since the previous call. For example, calls at 1000, 1200, 1600 and 2200 ms refresh only at
     * 1000 and 2200. A refresh also overwrites gugan from the views. iv_tick4, 2, 6 and 5 mark
     * company, contract, social security and income tax.
     */
    private fun refreshTicks() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            collectForm()
            setTickIcon(findViewById(R.id.iv_tick4), validateCompany(false))
            setTickIcon(findViewById(R.id.iv_tick2), validateContract(false))
            setTickIcon(findViewById(R.id.iv_tick6), validateSocialSecurity(false))
            setTickIcon(findViewById(R.id.iv_tick5), validateIncomeTax(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Always makes the tick visible. It shows the finished icon when the section is valid and the
     * edit icon otherwise, both tinted with toolbarBg.
     */
    private fun setTickIcon(iv: ImageView, ok: Boolean) {
        iv.visibility = View.VISIBLE
        if (ok) ViewUtils.setTintedVectorIcon(
            this, R.drawable.ic_edit_finish_svg, iv, toolbarBg
        )
        else ViewUtils.setTintedVectorIcon(this, R.drawable.ic_edit_svg, iv, toolbarBg)
    }

    /**
     * Loading, message and self-finish callbacks from the view contract do nothing on this screen.
     */
    override fun hideLoading() {}

    override fun killMyself() {}

    override fun launchActivity(intent: Intent?) {}

    override fun showLoading() {}

    override fun showMessage(message: String?) {}

}
