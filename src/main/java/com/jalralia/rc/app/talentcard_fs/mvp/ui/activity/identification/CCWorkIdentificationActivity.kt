/*
 * Shows and validates the work-proof step of a talent identification form of type "CC": work
 * address, post, contract photos, social-insurance proof and income-tax proof. initData loads the
 * stored Auth record into the views, and the four check*Task methods read them back into that
 * record. Focus loss, header taps and clicks all go through lazySave, which re-runs the four
 * checks silently to switch each section's status icon. Save, next and submit all upload three
 * image groups through the presenter, which then calls onUploadImg. That method stores the
 * returned image JSON in auth, applies the record, and then stays on the page, opens the person
 * step or opens the rating step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout

import java.util.LinkedHashMap

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker

/**
 * The activity is both the click listener and the focus listener for its own views, so onClick and
 * onFocusChange receive events from every view wired in initView.
 */
class CCWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * These three lateinit lists are assigned only inside checkContactTask, checkSocialTask and
     * checkTaxTask, and the upload calls in onClick read them, so a check has to have run before
     * any upload.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    lateinit var auth: Auth
    /**
     * onUploadImg reads this flag and then resets it to false, so it affects only the next save
     * that completes.
     */
    var navigateToPerson = false // 是否需要跳转到人才认定阶段

    /**
     * identifyType is set first because later calls to applyAuthWithHighlight pass it to the
     * presenter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        identifyType = "CC"
        initView()

        // Loads the stored record for "CC" and displays it, with a fresh Auth used as the
        // fallback.
        auth = mPresenter.getAuthByVersion("3", "CC")
        if (auth == null) {
            auth = Auth()
        }
        displayAuth(auth)
        // This first lazySave always runs, because lastClickTime starts at 1. It fills the three
        // lateinit image lists and draws the initial status icons.
        lazySave()


    }

    /**
     * Loads the province data in the background, then opens an address picker that starts on
     * 广东省/佛山市/南海区 and passes the chosen names to the callback. If loading fails, only a toast is
     * shown.
     */
    fun doAddress(addressCallback: AddressCallback) {
        val task = AddressInitTask(this,
                object : AddressInitTask.InitCallback {
                    override fun onInitFinished(list: ArrayList<Province>?) {
                        val picker = AddressPicker(this@CCWorkIdentificationActivity, list)
                        picker.setSelectedItem("广东省", "佛山市", "南海区")
                        picker.setOnAddressPickListener { bean1, bean2, bean3 ->
                                    addressCallback.onAddressSelected(
                                            bean1?.name,
                                            bean2?.name.let {
                                                // Placeholder city-level names "市", "市辖区" and "县"
                                                // become empty strings, so a pick of X省/市辖区/Y区 is
                                                // passed on as ("X省", "", "Y区"). A null city name
                                                // falls to the else branch and then to "" through
                                                // the elvis operator.
                                                when (it) {
                                                    "市" -> ""
                                                    "市辖区" -> ""
                                                    "县" -> ""
                                                    else -> it
                                                }
                                            } ?: "",
                                            bean3?.name ?: "",
                                    )
                            }
                        picker.show()
                    }

                    override fun onInitFailed() {
                        UiUtils.makeText(this@CCWorkIdentificationActivity, "数据初始化失败")
                    }
                })
        task.execute()
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        try {
            LinkedHashMap<String, String>().let {
                it["workIdentification"] = "1"
            }
        } catch (e: Exception) {
        }

        // 工作证明展开收缩
        val constraintLayout_work = findViewById<AutoConstraintLayout>(R.id.constraintLayout_work)
        // Each section pairs a clickable header with a card. setSchemeClick toggles the card and
        // its arrow, and it refreshes the status icons on every tap.
        val cardView_work = findViewById<AutoCardView>(R.id.cardView_work)
        setSchemeClick(constraintLayout_work, cardView_work)

        // 合同展开收缩
        val constraintLayout_contact = findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact)
        val cardView_contact = findViewById<AutoCardView>(R.id.cardView_contact)
        setSchemeClick(constraintLayout_contact, cardView_contact)

        // 社保展开收缩
        val constraintLayout_socialSecurity = findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)
        val cardView_socialSecurity = findViewById<CardView>(R.id.cardView_socialSecurity)
        setSchemeClick(constraintLayout_socialSecurity, cardView_socialSecurity)

        // 薪金所得税展开收缩
        val constraintLayout_incomeTax = findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax)
        val cardView_incomeTax = findViewById<CardView>(R.id.cardView_incomeTax)
        setSchemeClick(constraintLayout_incomeTax, cardView_incomeTax)

        // 行业认定展开收缩
        val constraintLayout_career = findViewById<AutoConstraintLayout>(R.id.constraintLayout_career)
        val cardView_career = findViewById<AutoCardView>(R.id.cardView_career)
        setSchemeClick(constraintLayout_career, cardView_career)

        // Walks the whole content tree so that leaving any input field triggers onFocusChange and
        // so lazySave.
        val linear = findViewById<AutoLinearLayout>(R.id.ll_content)
        setListener(linear)
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)

        // FOCUS_BEFORE_DESCENDANTS lets the scroll view take focus itself. A touch on it then
        // pulls focus away from the field being edited, which fires that field's focus-loss
        // callback and refreshes the status icons.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        // Returning false leaves the touch unconsumed, so scrolling still works after focus is
        // requested.
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { view, _ ->
            view.requestFocus()
            false
        }
    }

    /**
     * The arrow is looked up by the view tag "right_icon" inside the header. A header without that
     * tag still toggles its card, and only the icon change is skipped through the null-safe call.
     */
    fun setSchemeClick(
            titleView: ConstraintLayout,
            contentView: CardView
    ) {

        // lazySave runs before the toggle, so the icons show the state of the fields as it was
        // when the header was tapped.
        titleView.setOnClickListener {
            lazySave()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE

                // 箭头
                val rightIcon: ImageView? = titleView?.findViewWithTag("right_icon") as ImageView?
                rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                val rightIcon: ImageView? = titleView.findViewWithTag("right_icon") as ImageView?

                rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }
    /**
     * Time in milliseconds of the last lazySave call, whether that call refreshed or not.
     */
    var lastClickTime = 1L

    // 刷新各模块的填写状态图标，500 毫秒内只刷新一次
    private fun lazySave() {
        // lastClickTime is updated on every call, including skipped ones, so only the spacing to
        // the previous call counts. For example, calls at 0, 300 and 700 ms after a refresh skip
        // the second and the third, because 300 and 400 ms gaps are both under 500.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // The checks run with show=false, so they print no messages, but they still reassign
            // the image lists and write fields into auth. The career section has no icon here.
            updateView(findViewById(R.id.iv_work_status),checkRehabTask(false))
            updateView(findViewById(R.id.iv_contact_status), checkContactTask(false))
            updateView(findViewById(R.id.iv_socialSecurity_status), checkSocialTask(false))
            updateView(findViewById(R.id.iv_incomeTax_status),checkTaxTask(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun updateView(view: ImageView,check:Boolean){
        if(check){
        view.setImageResource(R.drawable.ic_edit_complete)
        }else{
            view.setImageResource(R.drawable.ic_edit_ing)
        }
    }
    /**
     * Only leaf views get the listener. Child groups are walked recursively, so focus changes on
     * containers are not watched.
     */
    private fun setListener(group: ViewGroup) {
        (0 until group.childCount).map { group.getChildAt(it) }.forEach {
            if (it is ViewGroup) {
                setListener(it)
            } else {
                it.onFocusChangeListener = this
            }
        }
    }

    /**
     * Copies the form into auth just before an upload. Contract image URLs are stored under the
     * current agreementType key ("2" or "13"), social-insurance URLs under "1" and income-tax URLs
     * under "10".
     */
    private fun collectInput() {
        auth?.post = findViewById<NormalEditText>(R.id.et_post).text.toString()
        auth?.workAddress = findViewById<NormalSelector>(R.id.tv_workAddress).text
        findViewById<NormalImagePicker>(R.id.picker_contact).getDataList().let {
            auth?.imgJson?.put(agreementType, UploadUtils.toImageUrls(it))
        }
        // Income-tax URLs come from the incomeTaxImgList field, which the last checkTaxTask
        // filled, rather than from the picker, unlike the two groups around it.
        auth?.imgJson?.put("10", UploadUtils.toImageUrls(incomeTaxImgList))
        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).getDataList().let {
            auth?.imgJson?.put("1", UploadUtils.toImageUrls(it))
        }
    }

    /**
     * Writes a stored record back into the views. The pickers are filled through addDataAndClear
     * with images the presenter looks up by type key.
     */
    private fun displayAuth(auth: Auth?) {
        if (auth == null) return
        findViewById<NormalSelector>(R.id.tv_workAddress).text = auth.workAddress
        findViewById<NormalEditText>(R.id.et_post).setText(auth.post)
        findViewById<NormalSelector>(R.id.tv_contractType).text = auth.agreementType
        // The contract type is stored as display text and turned back into its image key here.
        // Text that matches neither choice leaves agreementType at its previous value, "2" at
        // first.
        if(auth.agreementType=="劳动合同"){
            agreementType = "2"
        }else if(auth.agreementType=="就业协议书"){
            agreementType = "13"
        }
        findViewById<NormalImagePicker>(R.id.picker_contact).let {
            it.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(agreementType, auth)))
        }
        // Both pickers are hidden first and shown again only when the matching status is "1"
        // ("是"). Status "2" shows "否", and any other value leaves the selector empty.
        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
        findViewById<NormalSelector>(R.id.tv_socialSecurity).let {
            it.text = when (auth.socialSecurityStatus) {
                "1" -> {
                    findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
                    findViewById<NormalImagePicker>(R.id.picker_socialInsurance).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("1", auth)))
                    "是"
                }
                "2" -> "否"
                else -> ""
            }
        }
        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
        findViewById<NormalSelector>(R.id.tv_incomeTax).let {
            it.text = when (auth.incomeTaxStatus) {
                "1" -> {
                    findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                    findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("10", auth)))
                    "是"
                }
                "2" -> "否"
                else -> ""
            }
        }
    }

    /**
     * Builds the Dagger component with this activity as the view of IdentificationModule, which
     * supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
                .builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build()
                .inject(this)
    }

    /**
     * Returns the layout id for the base class to inflate. The views used in initData come from
     * this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_work_cc
    }


    override fun getToolbarBg(): Int = R.color.colorHomeYellow

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * Only the back key is routed to UiUtils.twoExit. Every other key returns false here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    val requestCodeContact = 4
    val requestCodeSocialSecurity = 8
    val requestCodeIncomeTax = 16
    val requestCodeAddress = 64
    val requestCodeStatus = 128

    fun setGrayArrowSchemeClick(titleView: ConstraintLayout, contentView: CardView) {

        titleView.setOnClickListener {
            lazySave()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
                rightIcon?.setColorFilter(Color.parseColor("#CCCCCC"))
            } else {
                contentView.visibility = View.GONE
                val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
                rightIcon?.setColorFilter(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * The image type key of the selected contract: "2" for 劳动合同 and "13" for 就业协议书. It is set by
     * displayAuth and the contract-type dialog, and read by collectInput, uploads and
     * removeImagesExcept.
     */
    var agreementType ="2"
    val requestCodeCompany = 8

    /**
     * Results other than RESULT_OK are ignored. Only the company picker result, started from
     * tv_workAddress with the isGetCompany extra, is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            requestCodeCompany -> {
                val companyName = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                val corporationNature = data?.getStringExtra("corporationNature")
                // The company name becomes the work-address text, and a missing name shows as
                // empty. checkRehabTask needs both this text and auth.companyId.
                findViewById<NormalSelector>(R.id.tv_workAddress).text = companyName.let {
                    it ?: ""
                }
                companyId?.apply {
                        auth?.companyId = this
                }
                subdistrictNo?.apply {
                    auth?.subdistrictNo = this
                }
                corporationNature?.apply {
                    auth?.corporationNature = this
                }
                // Picking a company always clears auth.subdistrict. Each of the other three values
                // is copied only when the result carries it, so a missing extra keeps the earlier
                // value.
                auth?.subdistrict = ""
            }
        }
    }

    /**
     * Only focus loss refreshes the status icons, so the icons show a field's state after the user
     * leaves it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            lazySave()
        }
    }

    /**
     * Set to "CC" in initData and passed to applyAuthWithHighlight in onUploadImg.
     */
    private var identifyType: String = ""

    /**
     * Every click refreshes the status icons first, which also reassigns the lateinit image lists
     * before the upload branches read them.
     */
    override fun onClick(v: View?) {
        lazySave()
        when (v?.id) {
            R.id.tv_workAddress -> {
                var intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany",true)
                startActivityForResult(intent, requestCodeCompany)
            }
            R.id.tv_last -> {
                collectInput()
                // Must be set before the upload starts, because onUploadImg reads it to
                // choose between opening CCPersonIdentificationActivity and staying on this page.
                navigateToPerson = true // 标记需要跳转
                mPresenter.uploadThreeImageGroups(this.contactImgList, this.incomeTaxImgList, this.socialInsuranceImgList, agreementType, "10", "1", auth.imgJson, true)
            }

            // 薪金所得税提示
            R.id.iv_incomeTax_tips -> {
                var title = "提示"
                var content = "1、无需提供证明，系统将自动校验。\n" +
                        "2、目前国家规定工资薪金个人所得税的起征点为3500元，请了解清楚本人的缴纳情况再行填写，如没达到工薪个税起征点的，系统将作回退处理。"
                DialogUtils.showTipDialog(this, title, content) { }
            }

            R.id.iv_socialSecurity_tips -> {
                var title = "温馨提示"
                var content = "1、申请人在禅城区有参保记录的，请提供加盖社保局公章的个人社保证明；\n" +
                        "2、申报时需提交一个月内打印的参保证明，且处于参保状态；\n" +
                        "3、参保单位需与申报单位一致；\n" +
                        "4、若申请人在禅城区无参保记录的，须提交工资薪金个人所得税缴纳证明。"
                DialogUtils.showTipDialog(this, title, content) { }
            }

            // Picking a type sets the image key and auth.agreementType together. Contract images
            // already chosen stay in the picker and are stored under the new key by the next
            // collectInput.
            R.id.tv_contractType -> {
                DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "就业协议书")) { view, view1, i, l, s ->
                    if (s == "劳动合同") {
                        agreementType = "2"
                    } else if (s == "就业协议书") {
                        agreementType = "13"
                    }
                    findViewById<NormalSelector>(R.id.tv_contractType).text = s
                    auth?.agreementType = s
                }
            }
            // Answering "否" clears the social-insurance picker and auth.socialSecurityStartDate,
            // so switching back to "是" starts with no images.
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(this, "是否缴纳社会保险", arrayOf("是", "否")) { view, view1, i, l, s ->
                    findViewById<NormalSelector>(R.id.tv_socialSecurity).text = s
                    if (s == "是") {
                        auth?.socialSecurityStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
                    } else {
                        auth?.socialSecurityStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
                        auth?.socialSecurityStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
                    }
                }
            }
            R.id.tv_incomeTax -> {
                DialogUtils.showToolbarListDialog(this, "是否缴纳薪金所得税", arrayOf("是", "否")) { view, view1, i, l, s ->
                    findViewById<NormalSelector>(R.id.tv_incomeTax).text = s
                    if (s == "是") {
                        auth?.incomeTaxStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                    } else {
                        // The "否" answer here also clears incomeTaxAuthStatus, which the
                        // social-insurance branch has no counterpart for.
                        auth?.incomeTaxAuthStatus = ""
                        auth?.incomeTaxStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
                        auth?.incomeTaxStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                    }
                }
            }
            // Saves a draft without validation. needBack is true, and navigateToPerson stays
            // false, so onUploadImg redisplays auth and shows 保存成功.
            R.id.toolbar_right_text -> {
                collectInput()
                mPresenter.uploadThreeImageGroups(this.contactImgList, this.incomeTaxImgList, this.socialInsuranceImgList, agreementType, "10", "1", auth.imgJson, true)
            }
            // The checks run in the order work, contract, social insurance, income tax. The first
            // one to fail shows its message and stops the submit, so only one message appears per
            // tap.
            R.id.btn_submit -> {
                if (!checkRehabTask(true)) {
                    return
                }
                if (!checkContactTask(true)) {
                    return
                }
                if (!checkSocialTask(true)) {
                    return
                }
                if (!checkTaxTask(true)) {
                    return
                }
                // Runs before collectInput, so the image groups that collectInput writes into
                // imgJson are written after this call.
                mPresenter.removeImagesExcept(agreementType, auth)
                collectInput()
                // Unlike the save paths, this call does not pass needBack=true. onUploadImg
                // moves on to CCRatingIdentificationActivity only when needBack is false.
                mPresenter.uploadThreeImageGroups(this.contactImgList, this.incomeTaxImgList, this.socialInsuranceImgList, agreementType, "10", "1", auth.imgJson)

            }
        }
    }

    /**
     * Checks the work section. The address needs both the selector text and a company id from the
     * company picker, and a failure shows the field's hint as the message. It writes workAddress
     * and post into auth even when show is false.
     */
    fun checkRehabTask(show:Boolean):Boolean{
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_workAddress).text) || TextUtils.isEmpty(auth?.companyId)) {
            if (show) {
                showMessage(findViewById<NormalSelector>(R.id.tv_workAddress).hint.toString())
            }
            return false
        }
        auth?.workAddress = findViewById<NormalSelector>(R.id.tv_workAddress).text.toString()
        if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_post).text)) {
            if (show) {
                showMessage(findViewById<NormalEditText>(R.id.et_post).hint.toString())
            }
            return false
        }
        auth?.post = findViewById<NormalEditText>(R.id.et_post).text.toString()

        return true
    }

    /**
     * Re-reads the contract picker into contactImgList on every call. Both a contract type and at
     * least one image are needed, and on failure with show=true the page scrolls to the contract
     * card.
     */
    fun checkContactTask(show:Boolean):Boolean{
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).getDataList()
        // 合同/协议
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_contractType).text)) {
            if (show) {
                showMessage("请选择合同类型")
                scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
            }
            return false
        }
        if (contactImgList.size == 0) {
                if (show) {
                showMessage("请上传您的合同/协议原件照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
                scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                }
            return false
        }
        return true
    }
    /**
     * Passes when the answer is "是" with at least one proof image, or when it is "否" while income
     * tax is not also "否". With "否", the picker, the list and the start date are cleared even on
     * silent calls from lazySave.
     */
    fun checkSocialTask(show:Boolean):Boolean{
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).getDataList()
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_socialSecurity).text)) {
            if (show) {
                showMessage("是否缴纳社会保险")
            }
            return false
        }

        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text.toString() == "是") {
            if (socialInsuranceImgList.size == 0) {
                if (show) {
                    showMessage("请上传近三个月及以上在禅城区缴纳的加盖公章参保证明原件扫描件或照片")
                }
                return false
            }
        } else {
            // The image list is cleared together with the picker, so an upload after this check
            // sends an empty social-insurance group.
            auth?.socialSecurityStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
            socialInsuranceImgList.clear()
        }
        // At least one of the two proofs must be "是". For example, 否/否 fails, while 否/是 passes
        // here and leaves the tax proof to checkTaxTask.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text.toString() == "否" &&
                findViewById<NormalSelector>(R.id.tv_incomeTax).text.toString() == "否") {
                if (show) {
                    showMessage("社会保险或薪金所得税需至少填写一个")
                }
                return false
        }
        return true

    }
    /**
     * Works like checkSocialTask for the income-tax picker. Answer "是" needs at least one image,
     * and any other non-empty answer clears the images and incomeTaxStartDate.
     */
    fun checkTaxTask(show:Boolean):Boolean{
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).getDataList()
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_incomeTax).text)) {
                if (show) {
                showMessage("是否缴纳薪金所得税")
                }
            return false
        }
        if (findViewById<NormalSelector>(R.id.tv_incomeTax).text.toString() == "是") {
            if (incomeTaxImgList.size == 0) {
                if (show) {
                showMessage("请上传近三个月及以上在禅城区缴纳工资薪金个人所得税证明原件扫描件或照片")
                    scrollToView(findViewById<CardView>(R.id.cardView_incomeTax))
                }
                return false
            }
        } else {
            auth?.incomeTaxStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            this.incomeTaxImgList.clear()
        }
        return true
    }
    /**
     * Makes the target visible first, so a collapsed card is expanded before the scroll.
     */
    fun scrollToView(view: View){
        view.visibility = View.VISIBLE
        // view.top is the offset within the view's own parent, so the scroll lands on the card
        // only as far as that parent sits at the top of the scroll content.
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(
                0,
                view.top
        )
    }

    /**
     * The presenter calls this after the uploads with the resulting image JSON, which replaces
     * auth.imgJson before the record is applied. The three outcomes follow in the callback.
     */
    override fun onUploadImg(img: JSONObject, needBack: Boolean) {
        auth?.imgJson = img
        mPresenter.applyAuthWithHighlight(auth, identifyType) {
            // needBack true comes from the draft and next paths. The navigateToPerson flag then
            // chooses between opening CCPersonIdentificationActivity with isFromWork and
            // redisplaying the saved record on this page.
            if (needBack) {
                if (this.navigateToPerson) {
                    this.navigateToPerson = false
                    val intent = Intent(this, CCPersonIdentificationActivity::class.java)
                    intent.putExtra("isFromWork", true) // 从工作认定页面跳转过来的
                    startActivity(intent)
                    finish()
                }else{
                    displayAuth(auth)

                    UiUtils.makeText(this,"保存成功")
                }
            } else {
                startActivity(Intent(this, CCRatingIdentificationActivity::class.java))
                finish()
            }
        }
    }


}
