/*
 * Runs the form for a housing subsidy application: it loads a saved record through the presenter,
 * fills the purchase date, address, invoice amount and four image pickers from it, and lets the
 * user pick a contract type that switches which sections are shown. On save or next step,
 * collectForm copies the views into settleDownEntity, the presenter uploads the four image groups
 * under the keys "253", "254", "271" and "346", and showJsonData takes back the image map, stores
 * the entity with saveTempData and then either redisplays it or opens the verification screen.
 * showTalentInfo fills the applicant header and requests the history ledger rows that
 * showHistoryLedger lists. Contract status code "0" or "1" drives both section visibility and
 * which checks validateForm applies.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerSettleDownContractComponent
import com.jalralia.rc.app.modulesupport.di.module.SettleDownContractModule
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.SettleDownContractPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.HistoryLedgerAdapter
import kotlinx.android.synthetic.main.activity_settle_down_contract.*
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * ARouter route path, so other modules can open this screen by this string without a compile-time
 * reference to the class.
 */
@Route(path = "/support/SettleDownContractActivity")
class SettleDownContractActivity : BaseSupportActivity<SettleDownContractPresenter>(),
    SettleDownContractContract.View,
    BasePolicyView<SettleDownEntity>, View.OnClickListener {
    /**
     * Kept so the same picker instance is passed back to ViewUtils.showAddressPicker on the next
     * tap; the returned picker replaces it each time.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Time in milliseconds of the last recorded touch-up, written only by updateLastTouchTime.
     */
    var lastTouchTime: Long = 0

    /**
     * The four image lists mirror the pickers' data; collectForm and validateForm refresh them,
     * and onClick passes them to uploadFourGroups in the same order as the keys "253", "254",
     * "271", "346".
     */
    var mortgageImages: MutableList<ImageBean> = ArrayList()

    var invoiceImages: MutableList<ImageBean> = ArrayList()

    var purchaseContractImages: MutableList<ImageBean> = ArrayList()

    var recordImages: MutableList<ImageBean> = ArrayList()


    /**
     * Starts as an empty entity so collectForm has a target before the load finishes;
     * showSettleDown replaces it with the loaded record.
     */
    private var settleDownEntity: SettleDownEntity = SettleDownEntity()

    /**
     * Filled by showTalentInfo; collectForm copies the applicant fields from it, so a save made
     * before it arrives sends the default TalentInfo values.
     */
    private var talentInfo: TalentInfo = TalentInfo()


    /**
     * Does nothing on null. Each picker is refilled from entity.images under the same key that
     * collectForm writes, so a saved record reloads into the same pickers. Contract code "0" shows
     * the mortgage picker and the date range, "1" hides them and shows ll_certificates3, and any
     * other code leaves visibility as it was.
     */
    private fun showEntity(entity: SettleDownEntity?) {
        if (entity != null) {
            tv_buy_time.text = entity.housePurchaseTime //购房时间
            tv_address.text = entity.housePurchaseAddressCity  //所在城市
            et_detail_address.text = entity.housePurchaseAddressDetail  //详细地址

            // getJsonStringList pulls the list stored under the key out of the images map,
            // toImageBeans turns it into picker items, and addDataAndClear replaces what the
            // picker held.
            picker_diyahetong.addDataAndClear(
                UploadUtils.toImageBeans(
                    UploadUtils.getJsonStringList(
                        "253",
                        entity.images
                    )
                )
            )

            picker_goufanfapiao.addDataAndClear(
                UploadUtils.toImageBeans(
                    UploadUtils.getJsonStringList(
                        "254",
                        entity.images
                    )
                )
            )

            picker_goufanhetong.addDataAndClear(
                UploadUtils.toImageBeans(
                    UploadUtils.getJsonStringList(
                        "271",
                        entity.images
                    )
                )
            )

            picker_beian.addDataAndClear(
                UploadUtils.toImageBeans(
                    UploadUtils.getJsonStringList(
                        "346",
                        entity.images
                    )
                )
            )

            tv_type_of_contract.text = entity.contractStatus  //合同类型

            // Unlike the contract-type dialog, this branch leaves the visibility of ll_diya and
            // et_total_amount unchanged.
            if (entity.contractStatusCode == "0") {
                picker_diyahetong.visibility = View.VISIBLE
                ll_certificates3.visibility = View.GONE

                tv_amount_standard.visibility = View.VISIBLE
                ll_time.visibility = View.VISIBLE
                tv_diya_start_time.text = entity.mortgageStartTime
                tv_diya_end_time.text = entity.mortgageEndTime
                tv_fuwu_start_time.text = entity.serviceStartTime
                tv_fuwu_end_time.text = entity.serviceEndTime

            } else if (entity.contractStatusCode == "1") {
                ll_time.visibility = View.GONE
                picker_diyahetong.visibility = View.GONE
                ll_certificates3.visibility = View.VISIBLE
                tv_amount_standard.visibility = View.VISIBLE
            }

            et_total_amount.text = entity.purchaseInvoiceSumAmount
        }
    }

    /**
     * Copies the view values into settleDownEntity without validating. Image groups whose section
     * is hidden are written as empty lists, and the amount becomes an empty string when its field
     * is hidden, so the stored record matches what the user can see.
     */
    private fun collectForm() {
        if (settleDownEntity != null) {
            settleDownEntity.housePurchaseTime = tv_buy_time.text//购房时间
            settleDownEntity.housePurchaseAddressCity = tv_address.text//所在地址
            settleDownEntity.housePurchaseAddressDetail =
                et_detail_address.text//所在地址门牌号


            // Joined without a separator: a city "X" and a detail "Y" give "XY".
            settleDownEntity.housePurchaseAddress =
                settleDownEntity.housePurchaseAddressCity + settleDownEntity.housePurchaseAddressDetail
            mortgageImages = picker_diyahetong.dataList

            // ll_diya is hidden once contract type "1" is picked in the dialog, so in that case
            // key "253" gets an empty URL list.
            if (ll_diya.visibility != View.VISIBLE) {
                mortgageImages.clear()
            }
            settleDownEntity.images["253"] = UploadUtils.toImageUrls(mortgageImages)
            //合同类型 0：已办理抵押担保，上传抵押合同，1：未办理抵押担保，上传购房合同


            settleDownEntity.mortgageStartTime = tv_diya_start_time.text
            settleDownEntity.mortgageEndTime = tv_diya_end_time.text
            settleDownEntity.serviceStartTime = tv_fuwu_start_time.text
            settleDownEntity.serviceEndTime = tv_fuwu_end_time.text


            invoiceImages = picker_goufanfapiao.dataList
            if (picker_goufanfapiao.visibility != View.VISIBLE) {
                invoiceImages.clear()
            }
            settleDownEntity.images["254"] = UploadUtils.toImageUrls(invoiceImages)

            purchaseContractImages = picker_goufanhetong.dataList
            if (ll_certificates3.visibility != View.VISIBLE) {
                purchaseContractImages.clear()
            }
            settleDownEntity.images["271"] = UploadUtils.toImageUrls(purchaseContractImages)


            recordImages = picker_beian.dataList
            if (picker_beian.visibility != View.VISIBLE) {
                picker_beian.clear()
            }
            settleDownEntity.images["346"] = UploadUtils.toImageUrls(recordImages)

            // A hidden amount field stores "" rather than the text it still holds.
            if (et_total_amount.visibility == View.VISIBLE) {
                settleDownEntity.purchaseInvoiceSumAmount = et_total_amount.text.toString()
            } else {
                settleDownEntity.purchaseInvoiceSumAmount = ""
            }


            // Applicant fields come from talentInfo; applyType goes through
            // ViewUtils.getJobTypeName before storing.
            settleDownEntity.applyType = ViewUtils.getJobTypeName(talentInfo.applyType)
            settleDownEntity.companyName = talentInfo.companyName
            settleDownEntity.workCompanyId = talentInfo.companyId
            settleDownEntity.localPlace = talentInfo.subdistrict
            settleDownEntity.workJob = talentInfo.post
        }
    }

    /**
     * Checks fields in screen order and returns false at the first failure; with showError true it
     * shows that field's title in a snackbar and scrolls to it, and with false it checks silently.
     * Code "0" requires invoice and mortgage images and all four dates; code "1" requires
     * purchase-contract and record images.
     */
    private fun validateForm(showError: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_buy_time.text)) {
            if (showError) {
                showMessage(tv_buy_time.title)
                scrollToView(tv_buy_time)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_address.text)) {
            if (showError) {
                showMessage(tv_address.title)
                scrollToView(tv_address)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_address.text)) {
            if (showError) {
                showMessage(tv_address.title)
                scrollToView(tv_address)
            }
            return false
        }

        if (TextUtils.isEmpty(et_total_amount.text)) {
            if (showError) {
                showMessage(et_total_amount.title.toString())
                scrollToView(et_total_amount)

            }
            return false
        }
        // Invoice images are required only for contract code "0"; with code "1" an empty invoice
        // picker passes.
        invoiceImages = picker_goufanfapiao.dataList
        if (invoiceImages.size < 1 && settleDownEntity.contractStatusCode == "0") {
            if (showError) {
                showMessage(picker_goufanfapiao.getTitle().toString())
                scrollToView(picker_goufanfapiao)

            }
            return false
        }

        if (TextUtils.isEmpty(tv_type_of_contract.text)) {
            if (showError) {
                showMessage(tv_type_of_contract.title)
                scrollToView(tv_type_of_contract)
            }
            return false
        }

        mortgageImages = picker_diyahetong.dataList
        if (mortgageImages.size < 1 && settleDownEntity.contractStatusCode == "0") {
            if (showError) {
                showMessage(picker_diyahetong.getTitle().toString())
                scrollToView(picker_diyahetong)

            }
            return false
        }

        recordImages = picker_beian.dataList
        // For code "1" the purchase-contract picker is checked before the record picker, so with
        // both empty the user is sent to the purchase-contract picker first.
        if (settleDownEntity.contractStatusCode == "1") {
            purchaseContractImages = picker_goufanhetong.dataList
            if (purchaseContractImages.size < 1) {
                if (showError) {
                    showMessage(picker_goufanhetong.getTitle().toString())
                    scrollToView(picker_goufanhetong)
                }
                return false
            }

            recordImages = picker_beian.dataList
            if (recordImages.size < 1) {
                if (showError) {
                    showMessage(picker_beian.getTitle().toString())
                    scrollToView(picker_beian)
                }
                return false
            }
        }


        // The dates are read from the entity, not the views, so a correct result needs collectForm
        // to have run first, as onClick does; the field hint is used as the message text.
        if (settleDownEntity.contractStatusCode == "0") {
            if (TextUtils.isEmpty(this.settleDownEntity.mortgageStartTime)) {
                if (showError) {
                    showMessage(tv_diya_start_time.hint.toString())
                    scrollToView(tv_diya_start_time as View)
                }
                return false
            }
            if (TextUtils.isEmpty(this.settleDownEntity.mortgageEndTime)) {
                if (showError) {
                    showMessage(tv_diya_end_time.hint.toString())
                    scrollToView(tv_diya_end_time as View)
                }
                return false
            }
            if (TextUtils.isEmpty(this.settleDownEntity.serviceStartTime)) {
                if (showError) {
                    showMessage(tv_fuwu_start_time.hint.toString())
                    scrollToView(tv_fuwu_start_time as View)
                }
                return false
            }

            if (TextUtils.isEmpty(this.settleDownEntity.serviceEndTime)) {
                if (showError) {
                    showMessage(tv_fuwu_end_time.hint.toString())
                    scrollToView(tv_fuwu_end_time as View)
                }
                return false
            }
        }





        return true
    }

    /**
     * All these clicks go through the debounced listener to onClick, and the meeting-info header
     * toggles its content section.
     */
    private fun initEvent() {
        RxDataToolUtils.setDebounceClick(tv_next_step, this)
        RxDataToolUtils.setDebounceClick(tv_type_of_contract, this)
        for (date in arrayOf(tv_diya_start_time, tv_diya_end_time, tv_fuwu_start_time, tv_fuwu_end_time)) {
            RxDataToolUtils.setDebounceClick(date, this)
        }

        ViewUtils.setupCollapsible(cl_title_meeting_info, ll_content_meeting_info)

    }


    /**
     * Maps a talent level to its fixed display text: "1" to "5" each have a line, while null,
     * empty or any other value gives "". For example "3" returns the third-class standard line.
     */
    private fun getAmountStandardText(s: String?): String {
        if (TextUtils.isEmpty(s)) {
            return ""
        }
        if (s == "1") {
            return "一类人才最高补贴金额标准：8,000,000元"
        }
        if (s == "2") {
            return "二类人才最高补贴金额标准：3,000,000元"
        }

        if (s == "3") {
            return "三类人才最高补贴金额标准：1,000,000元"
        }


        if (s == "4") {
            return "四类人才最高补贴金额标准：600,000元"
        }
        if (s == "5") {
            return "五类人才最高补贴金额标准：400,000元"
        }


        return ""
    }

    /**
     * Scrolls the page's scrollView so the given field is brought into view.
     */
    private fun scrollToView(view: View) {
        ViewUtils.scrollToCard(scrollView, view)
    }

    private val TOUCH_TIMEOUT = 400

    /**
     * Sets the toolbar title and returns the layout resource the base activity shows.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("安家补贴")
        return R.layout.activity_settle_down_contract
    }

    /**
     * quarter must be read before the talent info arrives, because showTalentInfo builds the "第N笔"
     * label from it; the no-argument initView overload below then wires the static listeners.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // Defaults to 1 when the launching intent carries no count.
        quarter = intent.getIntExtra("policyApplyedCount", 1)

        mPresenter.fetchPolicy(applyId)

        initView();
        initEvent()

        // 启用焦点滚动
        ViewUtils.enableScrollFocus(scrollView)
    }


    /**
     * Builds the Dagger component, with the module bound to this activity as the view, and injects
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettleDownContractComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .settleDownContractModule(SettleDownContractModule(this))
            .build()
            .inject(this)
    }


    /**
     * Save and next-step both run collectForm before uploading, because the upload reads the image
     * lists and settleDownEntity.images that it fills.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar "暂存" action saves without validation; passing true makes showJsonData
            // show a success message and redisplay instead of navigating.
            R.id.toolbar_right_text -> {
                collectForm()
                if (settleDownEntity != null) {
                    mPresenter.uploadFourGroups(
                        mortgageImages,
                        invoiceImages,
                        purchaseContractImages,
                        recordImages,
                        "253",
                        "254",
                        "271",
                        "346",
                        settleDownEntity.images,
                        true
                    );
                }
            }

            // Uploads only when validation passes; passing false makes showJsonData open the
            // verification screen after saving.
            R.id.tv_next_step -> {
                collectForm()
                if (validateForm(true)) {
                    if (settleDownEntity != null) {
                        mPresenter.uploadFourGroups(
                            mortgageImages,
                            invoiceImages,
                            purchaseContractImages,
                            recordImages,
                            "253",
                            "254",
                            "271",
                            "346",
                            settleDownEntity.images,
                            false
                        );
                    }
                }
            }

            // The four date fields open the same picker with the same arguments and write into the
            // field's inner TextView; textView!! throws if that view is null.
            R.id.tv_diya_start_time -> {
                ViewUtils.showDatePickerWithOffset18(this, tv_diya_start_time.textView!!, 50)
            }

            R.id.tv_diya_end_time -> {
                ViewUtils.showDatePickerWithOffset18(this, tv_diya_end_time.textView!!, 50)
            }

            R.id.tv_fuwu_start_time -> {
                ViewUtils.showDatePickerWithOffset18(this, tv_fuwu_start_time.textView!!, 50)
            }
            R.id.tv_fuwu_end_time -> {
                ViewUtils.showDatePickerWithOffset18(this, tv_fuwu_end_time.textView!!, 50)
            }

            R.id.tv_type_of_contract -> {

                // The tapped index becomes the code: the first option gives "0" and the second
                // gives "1". The option text is stored as contractStatus and shown in the field.
                DialogUtils.showTitledListDialog(
                    this@SettleDownContractActivity,
                    "#217BBD",
                    "合同类型",
                    arrayOf(
                        "已办理抵押担保，上传抵押合同",
                        "未办理抵押担保，上传购房合同"
                    )
                ) { view, view1, i, l1, s ->
                    tv_type_of_contract.text = s
                    settleDownEntity.contractStatus = s
                    settleDownEntity.contractStatusCode = i.toString()

                    // These visibilities are read back by collectForm to decide which image groups
                    // are sent as empty.
                    if (settleDownEntity.contractStatusCode == "0") {
                        ll_diya.visibility = View.VISIBLE
                        picker_diyahetong.visibility = View.VISIBLE
                        ll_time.visibility = View.VISIBLE
                        ll_certificates3.visibility = View.GONE
                        tv_amount_standard.visibility = View.VISIBLE
                        et_total_amount.visibility = View.VISIBLE
                    } else if (settleDownEntity.contractStatusCode == "1") {
                        ll_diya.visibility = View.GONE
                        picker_diyahetong.visibility = View.GONE
                        ll_time.visibility = View.GONE
                        ll_certificates3.visibility = View.VISIBLE
                        tv_amount_standard.visibility = View.VISIBLE
                        et_total_amount.visibility = View.VISIBLE

                    }
                }
            }


        }

    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    /**
     * Ordinal of this application shown in tv_quarter; a value of 2 shows "第2笔".
     */
    private var quarter = 1;

    /**
     * checkNotNull throws on a null message before the snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {

    }

    /**
     * Moves the stamp only when more than 500 ms have passed: with the last stamp at 1000, a
     * touch-up at 1400 (400 ms) keeps it, and one at 1600 sets it to 1600.
     */
    fun updateLastTouchTime() {
        val m = System.currentTimeMillis() - lastTouchTime;
        if (m > 500) lastTouchTime = System.currentTimeMillis()
    }

    /**
     * Only ACTION_UP is recorded; every event is still passed on to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> updateLastTouchTime()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    /**
     * Runs from initData, showSettleDown and showSettleDownDetail, so each run sets the toolbar
     * text again and registers these listeners again.
     */
    private fun initView() {
        val toolbarRightText = findViewById<TextView>(R.id.toolbar_right_text)
        toolbarRightText.text = "暂存";
        tv_term_of_validity.visibility = View.GONE //有效期

        RxDataToolUtils.setDebounceClick(toolbarRightText, this);
        RxDataToolUtils.setDebounceClick(tv_buy_time) {

            ViewUtils.showDatePicker(
                this@SettleDownContractActivity,
                tv_buy_time.textView!!
            )
        }


        // The callback joins province, city and area without separators into the address field,
        // which collectForm later stores as the city part.
        RxDataToolUtils.setDebounceClick(tv_address) {
            addressPicker = ViewUtils.showAddressPicker(
                this@SettleDownContractActivity,
                addressPicker,
                object : ViewUtils.AddressCallback {
                    override fun onAddressSelected(
                        province: String?,
                        city: String?,
                        area: String?
                    ) {
                        tv_address.text = province + city + area
                    }
                })
        }

        // Number keyboard with a decimal point allowed, for the invoice total.
        et_total_amount.textView?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The tip icon on the mortgage start date opens a dialog explaining where the four
        // mortgage and service dates come from.
        tv_diya_start_time.setTipsClickListener {

            val commomDialog = CommomDialog(this@SettleDownContractActivity)
            commomDialog.setTitle_2("温馨提示")
            commomDialog.setContent_2("        根据与区住建水利局签订的《人才安居和不动产抵押合同》，填写对应的抵押开始时间、抵押结束时间、服务开始时间、服务结束时间。")
            commomDialog.show()
        }
    }

    override fun showBankCards(bankList: List<BankCardListVo>) {

    }

    /**
     * After filling the header, it asks the presenter for this applicant's history ledger by
     * module code and unmasked ID number, which returns through showHistoryLedger.
     */
    override fun showTalentInfo(result: TalentInfo) {
        talentInfo = result
        pendingText = result.realName

        tv_realname.text = result.realName
        tv_card_level.text = IdentificationUtils.getTalentLevelName(result.level)
        tv_idcard.text = RxDataToolUtils.maskIdCard(result.idCardNoView)
        tv_quarter.text = "第${quarter}笔"
        // The amount-standard line comes from the talent level, so it is empty for a level outside
        // "1" to "5".
        tv_amount_standard.text = getAmountStandardText(result.level)

        mPresenter.loadHistoryLedger(
            mPresenter.getModuleCode(),
            result.idCardNoView,
            "NA"
        )

    }

    /**
     * Replaces the working entity with the loaded one before filling the form, so later saves
     * start from the stored values.
     */
    override fun showSettleDown(settleDownEntity: SettleDownEntity) {
        this.settleDownEntity = settleDownEntity
        initView();
        showEntity(this.settleDownEntity)
    }

    /**
     * An empty list leaves the history section as it was. Nested scrolling is turned off so the
     * list moves with the outer scrollView instead of scrolling on its own.
     */
    override fun showHistoryLedger(t: List<HistoryLedgerEntity>) {
        if (t.size > 0) {
            tv_history.visibility = View.VISIBLE
            val adapter = HistoryLedgerAdapter(t)
            rv_history.layoutManager = LinearLayoutManager(this)
            rv_history.adapter = adapter
            rv_history?.isNestedScrollingEnabled = false
        }
    }


    override fun showSettleDownDetail(conference: SettleDownEntity) {


        initView();
    }

    override fun showPolicy(t: SettleDownEntity) {

    }

    /**
     * Receives the image map built by uploadFourGroups and stores it on the entity, replacing the
     * map that collectForm filled. Then the whole entity is saved with saveTempData, and
     * isTempSave decides what happens once it is saved.
     */
    override fun showJsonData(t: JSONObject, isTempSave: Boolean) {
        if (settleDownEntity != null) {
            settleDownEntity.images = t

            settleDownEntity?.let {
                mPresenter.saveTempData(
                    it,
                    mPresenter.getModuleCode(),
                    object : UploadUtils.SaveCallBack {
                        // A temporary save shows "保存成功" and redisplays the entity; otherwise it
                        // opens the verification screen with the policy title, applyId, module
                        // code and isModify.
                        override fun onSaved() {
                            if (isTempSave) {
                                ArmsUtils.snackbarText("保存成功");
                                showEntity(it)
                            } else {
                                ARouter.getInstance()
                                    .build("/app/VerificationActivity")
                                    .withString("policyTitle", "安家补贴")
                                    .withString(
                                        "policyId",
                                        applyId
                                    )
                                    .withString(
                                        "policyType",
                                        mPresenter.getModuleCode()
                                    )
                                    .withBoolean("isModify", isModify)
                                    .navigation()
                            }
                        }
                    })
            }
        }
    }

    override fun showRealAmount(t: RealAmount) {

    }

}
