/*
 * Drives the work-information step of a multi-page identification form. It loads an Auth record
 * from the presenter and fills the work address, post, contract, social insurance and income tax
 * sections from it, then writes user edits back into that same shared auth object. Clicks, focus
 * loss and section toggles re-run the four validators in quiet mode to update the completion
 * icons. The next button runs the same validators with messages and stops at the first failure.
 * Save, previous and next all copy the form into auth, upload its image map through UploadUtils
 * and hand the result to onUploadImg, which saves through the presenter and then stays, opens the
 * person page or opens the rating page.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.activity_identification_work_sd.*
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class ReviewSDWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View, TalentIView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Contract images as last read from picker_contact; validateContract reassigns it on every
     * run.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    /**
     * Assigned only inside validateIncomeTax, so collectFormData depends on a validation pass (the
     * first refreshStatusIcons in initData) having run before it.
     */
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    /**
     * The single record that every handler reads from and writes to; it is replaced only in
     * initData, and onUploadImg swaps only its imgJson.
     */
    lateinit var auth: Auth
    var startTime: Long = 0
    var endTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the previous button and read in onUploadImg to route to the person page; it is reset
     * there before leaving.
     */
    var needToPersonPage = false
    /**
     * Forwarded unchanged to whichever page is opened next.
     */
    var policyType: String = ""
    val statusPending = 4
    val statusPassed = 8
    val statusRejected = 16
    val statusExpired = 64
    val statusCancelled = 128
    /**
     * Time of the last refreshStatusIcons call. The starting value of 1 guarantees that the first
     * call passes the 500 ms gate.
     */
    var lastClickTime = 1L
    /**
     * Key under which contract images are stored in auth.imgJson: "2" for a labor contract and
     * "13" for an employment contract, as chosen in fillAuthForm and the contract-type dialog.
     */
    var agreementType: String = "2"
    private var areaCode: String = ""
    /**
     * Request code for the company picker; onActivityResult handles only this code.
     */
    val companyRequestCode = 8

    override fun getToolbarBg(): Int = R.color.colorHomeGreen

    /**
     * areaCode must be set before getAuthByVersion, which receives it. initView runs first so
     * listeners and toggles exist before the form is filled. If the intent has no policyType
     * extra, toString on null yields the text "null".
     */
    override fun initData(savedInstanceState: Bundle?) {
        areaCode = "SD"
        initView()
        auth = mPresenter.getAuthByVersion("3", areaCode)
        policyType = intent.getStringExtra("policyType").toString()
        if (auth == null) auth = Auth()
        fillAuthForm(auth)
        refreshStatusIcons()
    }


    override fun showAuthStatus(auth: Auth, city: String) {
        fillAuthForm(auth)
    }

    /**
     * Maps the stored contract label back to its image key; a label that matches neither choice
     * leaves agreementType at its previous value. Contract images are then loaded under that key.
     */
    private fun fillAuthForm(auth: Auth?) {
        if (auth != null) {
            tv_workAddress.setText(auth.workAddress)
            et_post.setText(auth.post)
            tv_contractType.setText(auth.agreementType)
            if (auth.agreementType == "劳动合同") {
                agreementType = "2"
            } else if (auth.agreementType == "聘用合同") {
                agreementType = "13"
            }
            picker_contact.addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType(agreementType, auth)))
            // The social insurance block is hidden first and shown again only when
            // socialSecurityStatus is "1". Any other status shows "否" or a blank selector.
            ll_social_insurance.visibility = View.GONE
            tv_socialSecurity.setText(when {
                auth.socialSecurityStatus == "1" -> {
                    picker_social_insurance.visibility = View.VISIBLE
                    picker_social_insurance.addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType("1", auth)))
                    ll_social_insurance.visibility = View.VISIBLE
                    "是"
                }
                auth.socialSecurityStatus == "2" -> "否"
                else -> ""
            })
            // Same pattern for income tax: the picker is reset to hidden and shown with the type
            // "10" images only when incomeTaxStatus is "1".
            picker_incomeTax.visibility = View.GONE
            tv_incomeTax.setText(when (auth.incomeTaxStatus) {
                "1" -> {
                    picker_incomeTax.visibility = View.VISIBLE
                    picker_incomeTax.addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType("10", auth)))
                    "是"
                }
                "2" -> "否"
                else -> ""
            })

            // The authorization checkbox is ticked only when socialSecurityAuthStatus is exactly
            // "1".
            checkbox.setChecked(auth.socialSecurityAuthStatus == "1")
        }
    }

    /**
     * Acts as a throttle. Calls at 1000 ms and 1300 ms: the second is skipped, but it still moves
     * lastClickTime to 1300, so the next check needs a call after 1800 ms. Steady rapid calls keep
     * postponing the refresh.
     */
    private fun refreshStatusIcons() {
        //距上次刷新超过500毫秒才重新校验
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // Each validator runs with showError false, so no message appears, but the validators
            // still write into auth and the image lists as a side effect.
            setStatusIcon(iv_work_status, validateWorkInfo(false))
            setStatusIcon(iv_contact_status, validateContract(false))
            setStatusIcon(iv_socialSecurity_status, validateSocialSecurity(false))
            setStatusIcon(iv_incomeTax_status, validateIncomeTax(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun setStatusIcon(icon: ImageView, complete: Boolean) {
        if (complete) {
            icon.setImageResource(R.drawable.ic_edit_complete)
        } else {
            icon.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Copies the visible form into auth just before an upload. Contract images go under the
     * current agreementType, income tax images under "10" and social insurance images under "1",
     * whatever the yes/no answers are. The checkbox becomes "1" or "0".
     */
    private fun collectFormData() {
        auth?.post = et_post.getText().toString()
        auth?.workAddress = tv_workAddress.getText()
        val dataList = picker_contact.getDataList()
        auth?.imgJson?.put(agreementType, dataList)

        auth?.imgJson?.put("10", incomeTaxImgList)

        socialInsuranceImgList = picker_social_insurance.getDataList()
        auth.imgJson.put("1", socialInsuranceImgList)

        auth.socialSecurityAuthStatus = if (!checkbox.isChecked) "0" else "1"
    }

    /**
     * Status icons are refreshed before any button is handled, so a quick second tap within 500 ms
     * does not revalidate.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            // Saves the city code before opening the company picker; the result comes back in
            // onActivityResult under companyRequestCode.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                PreferenceUtils.saveCognizanceOfCity("SD")
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, companyRequestCode)
            }
            R.id.tv_contractType -> { //合同类型
                // Changing the type changes only the key that picker_contact's images are filed
                // under at the next collectFormData. The picker contents are not reloaded.
                DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "聘用合同")) { _, _, _, _, item ->
                    val selector = findViewById<NormalSelector>(R.id.tv_contractType)
                    if (item == "劳动合同") {
                        agreementType = "2"
                    } else if (item == "聘用合同") {
                        agreementType = "13"
                    }
                    selector.setText(item)
                    auth.agreementType = item
                }
            }

            // Opens a notice page in the routed web view activity.
            R.id.iv_socialSecurity_tips -> {
                ARouter.getInstance().build("/app/WebViewActivity").withString(
                    "url",
                    "https://main.talent-portal.example/noticeNews/staticHtml?id=5ddd376c-d219-4b28-a7a0-ac293c6b808d"
                ).navigation()
            }
            R.id.iv_incomeTax_tips -> {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(
                        "url",
                        "https://main.talent-portal.example/noticeNews/staticHtml?id=c792b577-e7e0-4934-b4de-8bee60ee46d9"
                    )
                    .navigation()
            }

            R.id.tv_socialSecurity -> {
                // Choosing "是" sets status "1" and shows the picker and its block. Any other
                // choice sets "2", hides them and clears the start date, leaving the picker's
                // images in place.
                DialogUtils.showToolbarListDialog(this, "是否缴纳社会保险", arrayOf("是", "否")) { _, _, _, _, item ->
                    val auth = this.auth
                    val selector = findViewById<NormalSelector>(R.id.tv_socialSecurity)
                    selector.setText(item)

                    if (item == "是") {
                        auth.socialSecurityStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility =
                            View.VISIBLE
                    } else {
                        auth.socialSecurityStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                        auth?.socialSecurityStartDate = ""
                    }
                }
            }


            R.id.tv_incomeTax -> {
                // Choosing "否" also clears incomeTaxAuthStatus and empties the picker, unlike the
                // social insurance dialog.
                DialogUtils.showToolbarListDialog(this, "是否缴纳薪金所得税", arrayOf("是", "否")) { _, _, _, _, item ->
                    val auth = this.auth
                    val selector = findViewById<NormalSelector>(R.id.tv_incomeTax)
                    selector.setText(item)
                    if (item == "是") {
                        auth.incomeTaxStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility =
                            View.VISIBLE
                    } else {
                        auth.incomeTaxAuthStatus = ""
                        auth.incomeTaxStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
                        auth?.incomeTaxStartDate = ""
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                    }
                }
            }

            // Saves a draft without validating. It uploads with the last argument true, and
            // onUploadImg then refills the form and shows a saved toast.
            R.id.toolbar_right_text -> { //暂存
                collectFormData()
                //先上传图片
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, goNext: Boolean) {
                        onUploadImg(imgJson, goNext)
                    }
                }, true)
            }
            // Same draft upload as the save button, but needToPersonPage makes onUploadImg open
            // the person page and finish.
            R.id.tv_last -> {
                collectFormData()
                needToPersonPage = true
                //先上传图片
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, goNext: Boolean) {
                        onUploadImg(imgJson, goNext)
                    }
                }, true)

            }
            R.id.tv_next -> { // 下一步
                // Each check shows its own message, and the handler returns at the first failure,
                // so later sections are not reported until earlier ones pass.
                if (!validateWorkInfo(true)) return
                if (!validateContract(true)) return
                if (!validateSocialSecurity(true)) return
                if (!validateIncomeTax(true)) return
                // Called while auth still holds the previously loaded image map, before
                // collectFormData overwrites the picker keys.
                mPresenter.removeImagesExcept(agreementType, auth)
                collectFormData()

                //先上传图片
                UploadUtils.instance.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(imgJson: JSONObject, goNext: Boolean) {
                        onUploadImg(imgJson, goNext)
                    }

                }, false)
            }
        }
    }

    /**
     * Fails when the address text or auth.companyId is empty. companyId is filled only by the
     * company picker result or the loaded record, so typed text alone never passes. The error text
     * is the field's own hint.
     */
    fun validateWorkInfo(showError: Boolean): Boolean {
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_workAddress).getText()) || TextUtils.isEmpty(
                auth.companyId
            )
        ) {
            if (showError) showMessage(findViewById<NormalSelector>(R.id.tv_workAddress).hint.toString())
            return false
        }
        // Even in quiet mode, a passing field is written back into auth.
        auth?.workAddress = findViewById<NormalSelector>(R.id.tv_workAddress).getText().toString()
        if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_post).getText())) {
            if (showError) showMessage(findViewById<NormalEditText>(R.id.et_post).hint.toString())
            return false
        }
        auth?.post = findViewById<NormalEditText>(R.id.et_post).getText().toString()
        return true
    }

    /**
     * Passes only when a contract type is chosen and at least one contract image exists. On
     * failure it opens the contract card and scrolls to it.
     */
    fun validateContract(showError: Boolean): Boolean { //合同原件
        contactImgList = picker_contact.getDataList()
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_contractType).getText())) {
            if (showError) {
                showMessage("请选择合同类型")
                scrollToView(cardView_contact)
            }
            return false
        } else {
            if (contactImgList.size == 0) {
                if (showError) {
                    showMessage("请上传您的合同/协议原件照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
                    scrollToView(cardView_contact)
                }
                return false
            }
        }
        return true
    }

    fun validateSocialSecurity(showError: Boolean): Boolean { //参保权益授权
        //社会保险
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_socialSecurity).getText())) {
            if (showError) {
                showMessage("是否缴纳社会保险")
            }
            return false
        } else {
            // With "是", the authorization checkbox must be ticked; any other answer clears the
            // social insurance start date.
            if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() == "是") {
                if (!checkbox.isChecked) {
                    if (showError) showMessage("请勾选社保核验授权")
                    return false
                }
            } else {
                auth?.socialSecurityStartDate = ""
            }
        }
        // This check needs both answers to be "否". Social "否" with income tax "是" passes, while
        // "否"/"否" fails with the at-least-one message.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText()
                .toString() == "否" && findViewById<NormalSelector>(R.id.tv_incomeTax).getText()
                .toString() == "否"
        ) {
            if (showError) showMessage("社会保险或薪金所得税需至少填写一个")
            return false
        }
        return true
    }


    /**
     * With "是", at least one image is required. With "否", the picker and incomeTaxImgList are
     * emptied, so even a quiet refresh drops those images.
     */
    fun validateIncomeTax(showError: Boolean): Boolean { //薪金所得税
        incomeTaxImgList = picker_incomeTax.getDataList()
        if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_incomeTax).getText())) {
            if (showError) {
                showMessage("是否缴纳薪金所得税")
            }
            return false
        } else {
            if (findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() == "是") {
                if (incomeTaxImgList.size == 0) {
                    if (showError) {
                        showMessage("请上传一个月内打印的在顺德区缴纳工资薪金个人所得税证明原件扫描件或照片")
                        scrollToView(cardView_incomeTax)
                    }
                    return false
                }
            } else {
                auth?.incomeTaxStartDate = ""
                findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                incomeTaxImgList.clear()
            }
        }
        return true
    }

    /**
     * Toggles the card between shown and hidden and swaps the arrow on the header child tagged
     * "right_icon". The tag lookup is null-safe, so headers without that tag still toggle.
     */
    fun bindCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            refreshStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    /**
     * Same toggle as bindCardToggle, but it also applies a grey tint to the arrow on every switch.
     */
    fun bindCardToggleTinted(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            refreshStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setImageResource(R.drawable.ic_up_arrow_blue)
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setColorFilter(Color.parseColor("#CCCCCC"))
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setImageResource(R.drawable.ic_right_arrow_blue2)
                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setColorFilter(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * Builds the Dagger graph with this activity as the contract view and injects mPresenter,
     * which initData and the click handlers depend on.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Replaces auth's image map with the one returned by the upload, then passes a Runnable to
     * saveAuthAndRun that chooses the next screen. When goNext is true, it opens the person page
     * (with isFromWork) or refills and toasts. Otherwise it opens the rating page, and both page
     * changes finish this activity.
     */
    override fun onUploadImg(imgJson: JSONObject, goNext: Boolean) {
        auth?.imgJson = imgJson
        mPresenter.saveAuthAndRun(this, "", areaCode, auth, Runnable {
            if (goNext) {
                if (needToPersonPage) {
                    needToPersonPage = false
                    val intent =
                        Intent(this@ReviewSDWorkIdentificationActivity, ReviewSDPersonIdentificationActivity::class.java)
                    intent.putExtra("policyType", policyType)
                    intent.putExtra("isFromWork", true)
                    startActivity(intent)
                    finish()
                } else {
                    fillAuthForm(auth)
                    UiUtils.makeText(this@ReviewSDWorkIdentificationActivity, "保存成功")
                }
            } else {
                val intent =
                    Intent(this@ReviewSDWorkIdentificationActivity, ReviewSDRatingIdentificationActivity::class.java)
                intent.putExtra("policyType", policyType)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("动态审查")
        return R.layout.activity_identification_work_sd
    }

    /**
     * Only RESULT_OK is handled. A missing company sets the address to empty text, null ids leave
     * their old auth values, and subdistrict is always cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val company = data?.getStringExtra("company")
            val companyId = data?.getStringExtra("companyId")
            val subdistrictNo = data?.getStringExtra("subdistrictNo")
            val corporationNature = data?.getStringExtra("corporationNature")
            when (requestCode) {
                companyRequestCode -> {
                    tv_workAddress.setText(company ?: "")
                    if (companyId != null) auth?.companyId = companyId
                    if (subdistrictNo != null) auth?.subdistrictNo = subdistrictNo
                    if (corporationNature != null) auth?.corporationNature = corporationNature
                    auth?.subdistrict = ""
                }
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    private fun initView() {
        try {
            val eventProperties = mutableMapOf<String, String>()
            eventProperties["workIdentification"] = "1"

        } catch (e: Exception) {
        }

        // All five section cards share the same toggle. The social security and income tax cards
        // are looked up as plain CardView, the others as AutoCardView.
        iv_incomeTax_tips.visibility = View.VISIBLE
        bindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_work),
            findViewById<AutoCardView>(R.id.cardView_work)
        )

        bindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact),
            findViewById<AutoCardView>(R.id.cardView_contact)
        )

        bindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity),
            findViewById<CardView>(R.id.cardView_socialSecurity)
        )

        bindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax),
            findViewById<CardView>(R.id.cardView_incomeTax)
        )

        bindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_career),
            findViewById<AutoCardView>(R.id.cardView_career)
        )
        // Registers this activity as the focus listener on every leaf view under ll_content, so
        // leaving any field refreshes the status icons.
        setFocusListenersRecursive(findViewById<AutoLinearLayout>(R.id.ll_content))

        findViewById<TextView>(R.id.toolbar_right_text).setText("暂存")
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)

        // Letting the scroll view take focus before its children means a touch pulls focus off the
        // edit fields, firing onFocusChange with hasFocus false. Returning false keeps the touch
        // available for scrolling.
        findViewById<AutoScrollView>(R.id.scrollView).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        findViewById<AutoScrollView>(R.id.scrollView).setFocusable(true)
        findViewById<AutoScrollView>(R.id.scrollView).setFocusableInTouchMode(true)
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { view, motionEvent ->
            view.requestFocus()
            false
        }

        // A long press on the work header re-enables the address and post fields and opens the
        // same company picker as tapping the address.
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_work).setOnLongClickListener(
            object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    this@ReviewSDWorkIdentificationActivity.findViewById<NormalSelector>(R.id.tv_workAddress)
                        .setEnabled(true)
                    this@ReviewSDWorkIdentificationActivity.findViewById<NormalEditText>(R.id.et_post)
                        .setEnabled(true)
                    PreferenceUtils.saveCognizanceOfCity("SD")
                    val intent =
                        Intent(this@ReviewSDWorkIdentificationActivity, SettingCompanyActivity::class.java)
                    intent.putExtra("isGetCompany", true)
                    startActivityForResult(intent, companyRequestCode)
                    return true
                }
            }
        )

        // The tips icon on the contract picker shows the contract requirements in a single-button
        // dialog.
        picker_contact.setTipsClickListener {
            val twoBtnDialog = TwoBtnDialog(this@ReviewSDWorkIdentificationActivity)
            twoBtnDialog.content("1)劳动/聘用合同签订单位必须为顺德区企业；\n" +
                "2)若因调动导致合同签订单位与参保单位不一致的，需出具总分公司/母子公司关系证明/公司年报/集团内部调动证明，加盖总公司/母公司/集团公章；\n" +
                "3)合同需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；\n" +
                "4)盖章页要求：乙方须签名，有签约日期，合同公章清晰、完整。")
            twoBtnDialog.confirmAction("确定") {
                twoBtnDialog.dismiss()
            }
            twoBtnDialog.show()
        }
    }


    /**
     * Returns true only for the back key when twoExit returns true; every other key returns false
     * and is not consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }


    /**
     * Copies the children into a list first, then recurses into nested groups. Only non-group
     * views receive the listener.
     */
    private fun setFocusListenersRecursive(group: ViewGroup) {

        val children = ArrayList<View>()
        for (i in 0 until group.childCount) {
            children.add(group.getChildAt(i))
        }

        for (child in children) {
            if (child is ViewGroup) {
                setFocusListenersRecursive(child)
            } else {
                child.setOnFocusChangeListener(this@ReviewSDWorkIdentificationActivity)
            }
        }
    }

    /**
     * Forces the target visible before scrolling. The offset is view.top, which is measured from
     * the view's direct parent.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }
}
