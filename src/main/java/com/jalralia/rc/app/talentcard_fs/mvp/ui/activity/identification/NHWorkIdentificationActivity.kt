/*
 * Drives one step of a multi-step identification form: it loads a saved Auth record, shows the
 * section that matches its subApplyTypeStr, and lets the user answer social-security and
 * income-tax questions and attach images or PDFs. Data flows in one loop: fillAuthInfo copies auth
 * into the views, collectFormData copies the views back into auth and into auth.imgJson, keyed by
 * image-type code strings. UploadUtils.uploadImgs then uploads, and onUploadImg submits through
 * the presenter and chooses where to navigate. The validators serve two callers: with showToast
 * true they gate the next button, and with false they feed the header status icons through the
 * throttled refreshStatusIcons. Any action that reads auth must run collectFormData first, because
 * the validators check auth fields and not the views.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 工作认定
 */
class NHWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * These four lists are lateinit; in this class only the validators assign them, so reading one
     * before its validator has run throws UninitializedPropertyAccessException.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    lateinit var equlityImgList: MutableList<ImageBean>
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    /**
     * The record every method reads and writes. It is assigned in initData before any validator or
     * click handler can touch it.
     */
    lateinit var auth: Auth

    val requestCodeFour = 4
    val requestCodeEight = 8
    val requestCodeSixteen = 16
    val requestCodeSixtyFour = 64
    val requestCodeOneTwentyEight = 128

    var pickedImgList: MutableList<ImageBean> = arrayListOf()
    /**
     * Time in milliseconds of the last refreshStatusIcons call. Starting at 1 makes the first call
     * pass the 500 ms gate, since the current time minus 1 is far above 500.
     */
    var lastClickTime = 1L
    /**
     * Image-type key for the contract images in auth.imgJson and in presenter lookups. It starts
     * at "2", the dialog sets "2" or "13", and fillAuthInfo sets "14", "15" or "27" by applicant
     * type.
     */
    var contractTypeCode = "2"
    /**
     * Read from preferences in initData and passed to the presenter both when loading auth and
     * when submitting it, so both calls target the same city.
     */
    private var cityCognizance = ""

    /**
     * Built on first use, when a tips link on picker_27 or picker_27_1 is tapped. Its confirm
     * action adds no behaviour of its own.
     */
    private val warningDialog: TwoBtnDialog by lazy {
        TwoBtnDialog(this).apply {
            title("温馨提示")
                    .content("""
                        1.经原工作单位同意，在不改变其人事关系的情况下与我区用人单位签订2年以上用工服务合同（协议）；
                        2. 协议需明确离岗意向、离岗期限、离岗期间双方的权利与义务及缴纳社会保险费和工资薪金个人所得税等事项；
                        3. 出具证明或签订协议的主体必须是原工作单位的组织人事部门。
                    """.trimIndent())
                    .confirmAction("确定") {

                    }
        }
    }

    /**
     * Builds the Dagger component with a module that wraps this view, and injects the activity so
     * that mPresenter can be used in initData.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
                .builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build().inject(this)
    }

    /**
     * The returned id selects the layout for this screen. The title text is set before that.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_work2_nh
    }

    /**
     * The order matters. initView wires the toggles and focus listeners first, then auth is loaded
     * and shown. refreshStatusIcons comes last, so the header icons reflect the loaded data.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cityCognizance = PreferenceUtils.getCognizanceOfCity()
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        // The hidden tv_next is not used; this screen moves forward through btn_next and back
        // through tv_last.
        findViewById<View>(R.id.tv_next).visibility = View.GONE

        // Colours the first two progress circles, the link between them and the three step labels
        // blue to mark the current step.
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeBlue))

        findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

        // Text of the consent line beside the cb_socialInsurance checkbox, which
        // validateSocialSecurity requires to be ticked.
        findViewById<TextView>(R.id.tv_socialInsurance_tips).text = "本人现授权优粤佛山卡南海子平台在人才认定审核期间时，核验本人的社会保险缴纳情况。"

        initView()

        // Asks the presenter for a stored Auth for version "3" and this city. An empty Auth is
        // used when none is found, so later code can write into it.
        auth = mPresenter.getAuthByVersion("3", cityCognizance)
        if (auth == null) {
            auth = Auth()
        }
        fillAuthInfo(auth)
        refreshStatusIcons()
    }

    /**
     * Icons are refreshed before dispatch, so any tap first updates completeness, subject to the
     * 500 ms throttle.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            R.id.tv_socialSecurity -> {
                // "是" stores status "1" and shows the start-date row and the proof picker. Any
                // other choice stores "2", hides both, blanks socialSecurityStartDate and empties
                // the picker, so no stale proof is sent.
                DialogUtils.showToolbarListDialog(this, "是否在我区缴纳社会保险", arrayOf("是", "否")) { parent, view, position, id, s ->
                    val tvSocialSecurity = findViewById<NormalSelector>(R.id.tv_socialSecurity)
                    tvSocialSecurity.text = s
                    if (s == "是") {
                        auth.socialSecurityStatus = "1"
                        findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.VISIBLE
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
                    } else {
                        auth.socialSecurityStatus = "2"
                        findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.GONE
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
                        if (auth != null) {
                            auth.socialSecurityStartDate = ""
                        }
                        findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
                    }
                }
            }
            R.id.rl_socialSecurityStartDate -> {
                // Year-month picker limited to 1950-01 through 2018-12 and preset to 2017-01. The
                // choice is written both to the label and to auth.socialSecurityStartDate as
                // "year-month".
                val datePicker = DatePicker(this, 1)
                datePicker.setRangeStart(1950, 1)
                datePicker.setRangeEnd(2018, 12)
                datePicker.setSelectedItem(2017, 1)
                datePicker.setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month -> findViewById<TextView>(R.id.tv_socialSecurityStartDate).setText("$year-$month"); auth.socialSecurityStartDate = "$year-$month" })
                datePicker.show()
            }
            R.id.tv_incomeTax -> {
                // Same pattern as social security. "否" also blanks incomeTaxAuthStatus and
                // incomeTaxStartDate and clears the tax proof picker.
                DialogUtils.showToolbarListDialog(this, "是否缴纳个人工资薪金所得税", arrayOf("是", "否")) { parent, view, position, id, s ->
                    val tvIncomeTax = findViewById<NormalSelector>(R.id.tv_incomeTax)
                    tvIncomeTax.text = s
                    if (s == "是") {
                        auth.incomeTaxStatus = "1"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
                    } else {
                        auth.incomeTaxAuthStatus = ""
                        auth.incomeTaxStatus = "2"
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
                        if (auth != null) {
                            auth.incomeTaxStartDate = ""
                        }
                        findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
                    }
                }
            }
            // Saves without validation and sets the flag that makes onUploadImg open the
            // person-identification screen after the submit. collectFormData must run first so
            // imgJson holds the current picker lists.
            R.id.tv_last -> {
                collectFormData()
                pendingPersonIdentification = true
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(`object`: JSONObject, isSave: Boolean) {
                        onUploadImg(`object`, isSave)
                    }
                }, true)
            }
            // The only path with full validation. The contact section is checked before the
            // social-security and tax sections, and the first failure stops here with a message
            // and a scroll. The upload is made with false as its last argument, and a callback
            // with isSave false opens the rating screen.
            R.id.btn_next -> {
                collectFormData()
                if (!validateContactSection(true)) return
                if (!validateForm(true)) return
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(`object`: JSONObject, isSave: Boolean) {
                        onUploadImg(`object`, isSave)
                    }
                }, false)
            }
            R.id.toolbar_right_text -> {
                collectFormData()
                // Saving from the toolbar runs no validation. pendingPersonIdentification is set to
                // false, so the saved data is refilled and a toast is shown.
                pendingPersonIdentification = false
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(`object`: JSONObject, isSave: Boolean) {
                        onUploadImg(`object`, isSave)
                    }
                }, true)
            }
            R.id.iv_socialSecurity_tips -> {
                // Opens an in-app web page through an ARouter path. Nothing about the form
                // changes.
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("url", "https://main.yykgd.com/noticeNews/staticHtml?id=03eb8502-f616-40e5-9f2b-69dbb2caeec2")
                        .navigation()

            }
            R.id.iv_equity_tips -> {
                // Explains when equity proof is needed. The empty lambda leaves the form
                // unchanged.
                DialogUtils.showConfirmDialog(this,"提示","股东需上传股权证明。\n法人只需提供营业执照。"){}
            }
            R.id.tv_incomeTax_guide, R.id.iv_incomeTax_tips -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("url", "https://main.yykgd.com/noticeNews/staticHtml?id=904608f7-7c05-4865-9179-a19f223d6944")
                        .navigation()
            }

            R.id.tv_contractType -> {
                // "劳动合同" maps to code "2" and "聘用合同" to "13". Both auth.agreementType and the code
                // are updated, so collectFormData, which derives the code from agreementType,
                // stores picker_contact's list under the same key.
                DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "聘用合同")) { parent, view, position, id, s ->
                    if (s == "劳动合同") {
                        contractTypeCode = "2"
                    } else if (s == "聘用合同") {
                        contractTypeCode = "13"
                    }
                    findViewById<NormalSelector>(R.id.tv_contractType).text = s
                    auth.agreementType = s
                }
            }
            R.id.tv_tuixiu -> {
                DialogUtils.showToolbarListDialog(this, "是否退休返聘", arrayOf("是", "否")) { parent, view, position, id, s ->
                    findViewById<NormalSelector>(R.id.tv_tuixiu).text = s
                    auth.retire = s
                }
            }
            // Position 0 is the option that needs a leave certificate, so only that choice shows
            // picker_27_1. collectFormData stores key "27" for it and validateContactSection
            // requires it.
            R.id.tv_pioneeringWork -> {
                DialogUtils.showToolbarListDialog(this, "视同为全职创业人员类型", arrayOf("境内财政全额拨款高校院所在编人员离岗到我区创业",
                        "其他创业人员")) { parent, view, position, id, s ->
                    findViewById<NormalSelector>(R.id.tv_pioneeringWork).text = s
                    auth.pioneeringWork = s
                    if (position == 0) {
                        findViewById<NormalImagePicker>(R.id.picker_27_1).visibility = View.VISIBLE
                    } else {
                        findViewById<NormalImagePicker>(R.id.picker_27_1).visibility = View.GONE
                    }
                }
            }
            // These three date selectors write into the selector's inner TextView only. The value
            // reaches auth.laborContractEnd when collectFormData reads it back through getText.
            R.id.tv_contract_end -> {
                val tvContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end).textView
                ViewUtils.showDatePickerWithOffset(this, tvContractEnd!!, 50)

            }
            R.id.tv_rouxing_contract_end -> {
                val tvContractEnd = findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).textView
                ViewUtils.showDatePickerWithOffset(this, tvContractEnd!!, 50)
            }
            R.id.tv_contract_end_time -> {
                val tvContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end_time).textView
                ViewUtils.showDatePickerWithOffset(this, tvContractEnd!!, 50)
            }
        }
    }

    /**
     * Set to true by tv_last and to false by the toolbar save. Read and reset in onUploadImg.
     */
    var pendingPersonIdentification = false      //暂存后跳转人员认定页

    /**
     * Stores the uploaded image JSON in auth and submits through the presenter. The lambda picks
     * the next step: a save with the flag set opens the person screen with isFromWork and
     * finishes; a plain save refills the form and shows a toast; a non-save opens the rating
     * screen and finishes. The flag is reset before leaving, so a later plain save does not
     * navigate.
     */
    override fun onUploadImg(`object`: JSONObject, isSave: Boolean) {
        if (auth != null) {
            auth.imgJson = `object`
        }
        mPresenter.applyAuthWithHighlight(auth, cityCognizance, {
            if (isSave) {
                //如果是暂存到人员认定
                if (pendingPersonIdentification) {
                    pendingPersonIdentification = false
                    val intent = Intent(this, NHPersonIdentificationActivity::class.java)
                    intent.putExtra("isFromWork", true)
                    startActivity(intent)
                    finish()
                } else {
                    fillAuthInfo(auth)
                    UiUtils.makeText(this, "保存成功")
                }
            } else {
                val intent = Intent(this, NHRatingIdentificationActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Tapping a header toggles its card and swaps the arrow on the child tagged "right_icon". If
     * no child has that tag, the safe call skips the icon and the card still toggles.
     */
    fun bindTitleToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            refreshStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView?>("right_icon")?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView?>("right_icon")?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    /**
     * Same toggle, but in both states the icon is also tinted with the fixed grey colour filter.
     */
    fun bindTitleToggleWithTint(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            refreshStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                val icon = titleView.findViewWithTag<ImageView?>("right_icon")
                icon?.setImageResource(R.drawable.ic_up_arrow_blue)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            } else {
                contentView.visibility = View.GONE
                val icon = titleView.findViewWithTag<ImageView?>("right_icon")
                icon?.setImageResource(R.drawable.ic_right_arrow_blue2)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * Only leaf views get the listener; ViewGroups are walked but not registered. Any field inside
     * ll_content that loses focus therefore refreshes the status icons.
     */
    private fun setFocusListenersRecursively(group: ViewGroup) {
        for (child in (0 until group.childCount).map { group.getChildAt(it) }) {
            if (child is ViewGroup) {
                setFocusListenersRecursively(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }

    /**
     * Only losing focus matters: leaving a field is when its value may have changed.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Runs the three quiet validators only when more than 500 ms have passed since the previous
     * call. The timestamp is updated even when the call is skipped, so with calls at 1000, 1300
     * and 1700 ms only the first runs. The quiet validators still have effects: validatePost
     * writes auth.post, and the social-security and tax validators clear their pickers when the
     * selector is not "是".
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            val ivContact = findViewById<ImageView>(R.id.iv_contact_status)
            val contactValid = validateContactSection(false)
            setStatusIcon(ivContact, contactValid)

            val ivSocial = findViewById<ImageView>(R.id.iv_socialSecurity_status)
            val socialValid = validateSocialSecurity(false)
            setStatusIcon(ivSocial, socialValid)

            val ivIncome = findViewById<ImageView>(R.id.iv_incomeTax_status)
            val incomeValid = validateIncomeTax(false)
            setStatusIcon(ivIncome, incomeValid)
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * A complete section shows ic_edit_complete; anything else shows ic_edit_ing.
     */
    private fun setStatusIcon(imageView: ImageView, isValid: Boolean) {
        if (isValid) {
            imageView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * 填充表单数据
     */
    private fun fillAuthInfo(auth: Auth?) {
        // A null record leaves every view at its layout defaults.
        auth ?: return

        findViewById<NormalEditText>(R.id.et_post).setText(auth.post)

        // Each applicant type shows its own block, sets contractTypeCode to that block's image key
        // and loads the saved images of that key through the presenter. A type not listed here
        // shows no contract block.
        when (auth.subApplyTypeStr) {
            "柔性工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_rouxing).visibility = View.VISIBLE
                contractTypeCode = "14"
                findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).text = auth.laborContractEnd
                val normalImagePicker = findViewById<NormalImagePicker>(R.id.picker_14)
                normalImagePicker.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth)))
            }
            "全职工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_quanzhi).visibility = View.VISIBLE
                // Maps the stored agreement type back to its image key, the reverse of the
                // tv_contractType dialog, so saved "聘用合同" images load from "13".
                if (auth.agreementType == "聘用合同") {
                    contractTypeCode = "13"
                } else {
                    contractTypeCode = "2"
                }
                findViewById<NormalSelector>(R.id.tv_contractType).text = auth.agreementType
                findViewById<NormalSelector>(R.id.tv_contract_end).text = auth.laborContractEnd
                findViewById<NormalSelector>(R.id.tv_tuixiu).text = auth.retire
               val picker = findViewById<NormalImagePicker>(R.id.picker_contact)
                picker.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth)))
            }
            "柔性创业人员", "全职创业人员" -> {
                findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE
                contractTypeCode = "15"
                findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth)))
                findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("16", auth)))
            }
            "视同为全职工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility = View.VISIBLE
                findViewById<NormalSelector>(R.id.tv_contract_end_time).text = auth.laborContractEnd
                contractTypeCode = "27"
                findViewById<NormalImagePicker>(R.id.picker_27).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth)))
            }
            "视同为全职创业人员" -> {
                findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE
                findViewById<NormalSelector>(R.id.tv_pioneeringWork).visibility = View.VISIBLE
                findViewById<NormalSelector>(R.id.tv_pioneeringWork).text = auth.pioneeringWork

                contractTypeCode = "15"
                findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth)))
                // 股权证明
                val picker_equity = findViewById<NormalImagePicker>(R.id.picker_equity)
                picker_equity.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("16", auth)))
                if (auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    findViewById<NormalImagePicker>(R.id.picker_27_1).visibility = View.VISIBLE
                    findViewById<NormalImagePicker>(R.id.picker_27_1).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("27", auth)))
                }
            }
        }

        // 社保模块
        if (auth.subApplyTypeStr == "柔性工作人员" || auth.subApplyTypeStr == "柔性创业人员") {
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).setVisibility(View.GONE)
            findViewById<CardView>(R.id.cardView_socialSecurity).setVisibility(View.GONE)
        }
        // Status "1" restores "是", shows the date row and proof picker, loads key "1" images and
        // ticks the checkbox when socialSecurityAuthStatus is "1". An empty status leaves the
        // selector blank.
        if (auth.socialSecurityStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity).text = "是"
            findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("1", auth)))
           val mCb= findViewById<CheckBox>(R.id.cb_socialInsurance)
            mCb.isChecked=auth.socialSecurityAuthStatus=="1"
        } else if (auth.socialSecurityStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity).text = "否"
            findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.GONE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
        }
        // Status "1" restores the tax picker with key "10" images; "2" shows "否" and hides it.
        if (auth.incomeTaxStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_incomeTax).text = "是"
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("10", auth)))
        } else if (auth.incomeTaxStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_incomeTax).text = "否"
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
        }

        // On re-identification of someone not originally flexible and with a post already set, the
        // post field is locked and tapping it explains where to change it. When talentStatus is
        // "1" or "2" the method returns early, which also skips opening the first card below.
        if (auth.isReIdentify && !auth.isOriginRouXin && !TextUtils.isEmpty(auth.post)) {
            if (auth.talentStatus == "1" || auth.talentStatus == "2") {
                return
            }
            findViewById<NormalEditText>(R.id.et_post).isEnabled = false
            // Duration 1 equals Toast.LENGTH_LONG.
            findViewById<NormalEditText>(R.id.et_post).setOnClickListener { v -> Toast.makeText(this, "如需变更工作岗位，请到「我的-我的资料-就职公司」操作。", 1).show() }
        }

        // 展开第一个可见标题下的内容
        val mLastIndex = findViewById<AutoLinearLayout>(R.id.ll_content).childCount - 1
        for (i in 0..mLastIndex) {
            val childAt = findViewById<AutoLinearLayout>(R.id.ll_content).getChildAt(i)
            if (childAt is AutoConstraintLayout && childAt.visibility == View.VISIBLE) {
                try {
                    val cardView = findViewById<AutoLinearLayout>(R.id.ll_content).getChildAt(i + 1)
                    if (cardView is CardView) {
                        cardView.visibility = View.VISIBLE
                        return
                    }
                } catch (e: Exception) {
                    Logger.e(e, "")
                }
            }
        }
    }

    /**
     * Copies view state into auth and the picker lists into auth.imgJson, using the same keys
     * fillAuthInfo reads. Validation reads auth rather than the views, so this must run before any
     * validator called with showToast true.
     */
    private fun collectFormData() {
        auth.post = findViewById<NormalEditText>(R.id.et_post).getText()

        when (auth.subApplyTypeStr) {
            "柔性创业人员", "全职创业人员" -> {
                auth.imgJson.put("15", findViewById<NormalImagePicker>(R.id.picker_15).getDataList())
                auth.imgJson.put("16", findViewById<NormalImagePicker>(R.id.picker_equity).getDataList())
            }
            "柔性工作人员" -> {
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).getText()
                auth.imgJson.put("14", findViewById<NormalImagePicker>(R.id.picker_14).getDataList())
            }
            "全职工作人员" -> {
                // The key comes from auth.agreementType before the selector text is read. The
                // dialog keeps both in step: after choosing "聘用合同" the contract list is stored
                // under "13".
                if (auth.agreementType == "聘用合同") {
                    contractTypeCode = "13"
                } else {
                    contractTypeCode = "2"
                }
                auth.agreementType = findViewById<NormalSelector>(R.id.tv_contractType).getText()
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end).getText()
                auth.retire = findViewById<NormalSelector>(R.id.tv_tuixiu).getText()
                auth.imgJson.put(contractTypeCode, findViewById<NormalImagePicker>(R.id.picker_contact).getDataList())
            }
            "视同为全职工作人员" -> {
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end_time).getText()
                auth.imgJson.put("27", findViewById<NormalImagePicker>(R.id.picker_27).getDataList())
            }
            "视同为全职创业人员" -> {
                auth.pioneeringWork = findViewById<NormalSelector>(R.id.tv_pioneeringWork).getText()
                auth.imgJson.put("15", findViewById<NormalImagePicker>(R.id.picker_15).getDataList())
                // 股权证明
                auth.imgJson.put("16", findViewById<NormalImagePicker>(R.id.picker_equity).getDataList())
                // Key "27" is written only for the leave-certificate option. Switching away does
                // not remove an earlier "27" entry from imgJson.
                if (auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    auth.imgJson.put("27", findViewById<NormalImagePicker>(R.id.picker_27_1).getDataList())
                }
            }
        }

        // "是" stores status "1", the key "1" images and the consent flag ("1" or "0"); "否" stores
        // "2". A blank selector leaves socialSecurityStatus as it was.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText() == "是") {

            auth.socialSecurityStatus = "1"
            auth.imgJson.put("1", findViewById<NormalImagePicker>(R.id.picker_socialInsurance).getDataList())
            auth.socialSecurityAuthStatus = if (findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) "1" else "0"
        } else if (findViewById<NormalSelector>(R.id.tv_socialSecurity).getText() == "否") {
            auth.socialSecurityStatus = "2"
        }

        // Same mapping for income tax, with images under key "10".
        if (findViewById<NormalSelector>(R.id.tv_incomeTax).getText() == "是") {
            auth.incomeTaxStatus = "1"
            auth.imgJson.put("10", findViewById<NormalImagePicker>(R.id.picker_incomeTax).getDataList())
        } else if (findViewById<NormalSelector>(R.id.tv_incomeTax).getText() == "否") {
            auth.incomeTaxStatus = "2"
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key goes to UiUtils.twoExit. Other keys return false without calling the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    override fun showMessage(message: String) {
        // Throws on a null message, then shows it in a snackbar.
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        // Throws on a null intent, then starts it through UiUtils.
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }


    private fun initView() {

        try {
            val hashMap: MutableMap<String, String> = LinkedHashMap()
            hashMap.put("workIdentification", "1")
        } catch (e: Exception) {
        }
        // Wires the three collapsible sections and the focus listeners, and turns the toolbar's
        // right text into the save button handled in onClick.
        bindTitleToggle(findViewById(R.id.constraintLayout_contact), findViewById(R.id.cardView_contact))
        bindTitleToggle(findViewById(R.id.constraintLayout_socialSecurity), findViewById(R.id.cardView_socialSecurity))
        bindTitleToggle(findViewById(R.id.constraintLayout_incomeTax), findViewById(R.id.cardView_incomeTax))
        setFocusListenersRecursively(findViewById(R.id.ll_content))
        findViewById<TextView>(R.id.toolbar_right_text).setText("暂存")

        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        val scrollView=    findViewById<AutoScrollView>(R.id.scrollView)

        // The scroll view can take focus before its children and asks for it on every touch.
        // Touching blank space then pulls focus from the text field being edited, and that field's
        // onFocusChange refreshes the icons. Returning false lets the touch go on to scroll.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        scrollView.setFocusable(true)
        scrollView.setFocusableInTouchMode(true)
        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
        // Both leave-certificate pickers open the same explanation dialog from their tips link.
        findViewById<NormalImagePicker>(R.id.picker_27).setTipsClickListener { warningDialog.show() }
        findViewById<NormalImagePicker>(R.id.picker_27_1).setTipsClickListener { warningDialog.show() }
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeBlue
    }

    /**
     * Loads address data in a background task, then shows a picker preset to a fixed province,
     * city and district. The city name "市", "市辖区" or "县" becomes empty before the callback. A null
     * city or county gives an empty string; the province name may be null. A failed load shows a
     * toast instead.
     */
    fun pickAddress(addressCallback: AddressCallback) {
        AddressInitTask(this, object : AddressInitTask.InitCallback{
            override fun onInitSuccess(aList: ArrayList<Province>?) {
                val addressPicker = AddressPicker(this@NHWorkIdentificationActivity, aList)
                addressPicker.setSelectedItem("广东省", "佛山市", "南海区")
                addressPicker.setOnAddressPickListener { province, city, county ->
                    val provinceName = province?.getName()
                    var cityName = if(city == null) "" else city.getName()
                    if (cityName == "市" || cityName=="市辖区" || cityName=="县")
                        cityName = ""
                    val countyName = if(county == null) "" else county.getName()
                    addressCallback.onAddressSelected(provinceName,cityName,countyName)
                }
                addressPicker.show()
            }

            override fun onInitFailed() {
                UiUtils.makeText(this@NHWorkIdentificationActivity, "数据初始化失败")
            }
        }).execute()

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Attaches a picker that accepts photos or PDFs. Adding asks for the file kind. PDFs go to the
     * file picker, with up to 9 files and the picker's current pdfList preselected. Photos go to
     * the multi-select image grid, limited to the count the picker passes as type. Both start with
     * requestCode, so the result comes back under that code.
     */
    fun showImagePdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddPic(type: Int) {
                DialogUtils.showToolbarListDialog(this@NHWorkIdentificationActivity, "图片类型", arrayOf("pdf", "照片")) { parent, view, position, id, s ->
                    if (s == "pdf") {
                        val types = arrayOf("pdf", "PDF")
                        FilePickerBuilder.getInstance().setMaxCount(9)
                                .setSelectedFiles(picker.pdfList!!)
                                .addFileSupport("PDF", types, R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickFile(this@NHWorkIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(type)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent = Intent(this@NHWorkIdentificationActivity, ImageGridActivity::class.java)
                        startActivityForResult(intent, requestCode)
                    }
                }
            }

            override fun onPicClick(files: List<ImageShowPickerBean>, position: Int, type: Int) {
                // Taps on an image open a preview of every entry in the list, starting at the
                // tapped position. Taps on a non-image entry open it in DocReaderActivity.
                if (files.isEmpty() || files[position].isImage) {
                    val arrayList = ArrayList<ImageItem>()
                    for (i in files.indices) {
                        val imageItem = ImageItem()
                        imageItem.path = files[i].imageShowPickerUrl
                        arrayList.add(imageItem)
                    }
                    // The intent is built from the app manager's current activity, not from this
                    // one; UiUtils.startActivity starts it.
                    val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", arrayList)
                    intent.putExtra("selected_image_position", position)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                } else {
                    DocReaderActivity.start(this@NHWorkIdentificationActivity, files[position].imageShowPickerUrl)
                }
            }

            override fun onPicDelete(position: Int, type: Int) {

            }

        })
        // The optional view is handed to the picker through setHideView before it is shown.
        view?.let { picker.setHideView(it) }

        picker.show()
    }
    /**
     * Image-only version of the picker above: adding always opens the image grid, and every tap
     * previews.
     */
    fun showImagePicker(picker: ImageShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddPic(type: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(type)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@NHWorkIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(files: List<ImageShowPickerBean>, position: Int, type: Int) {
                val arrayList = ArrayList<ImageItem>()
                for (i in files.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = files[i].imageShowPickerUrl
                    arrayList.add(imageItem)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", arrayList)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onPicDelete(position: Int, type: Int) {

            }

        })
        picker.show()
    }
    /**
     * 校验工作岗位及合同/协议模块
     *
     * @param showToast 是否显示提示信息
     * @return true表示校验通过，false表示校验失败
     */
    fun validateContactSection(showToast: Boolean): Boolean {

        if (!validatePost(showToast)) {
            return false
        }
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).getDataList()
        equlityImgList = findViewById<NormalImagePicker>(R.id.picker_equity).getDataList()

        when (auth.subApplyTypeStr) {
            "柔性工作人员" -> {
                // 协议结束日期校验
                if (TextUtils.isEmpty(auth.laborContractEnd)) {
                    if (showToast) {
                        showMessage("请选择协议结束日期")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 服务协议校验
                if (findViewById<NormalImagePicker>(R.id.picker_14).getDataList().isEmpty()) {
                    if (showToast) {
                        showMessage("请上传您的服务协议原色扫描件/照片")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
            }

            "全职工作人员" -> {
                // 合同类型校验
                if (TextUtils.isEmpty(auth.agreementType)) {
                    if (showToast) {
                        showMessage("请选择合同类型")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }

                // 合同结束时间校验
                if (TextUtils.isEmpty(auth.laborContractEnd)) {
                    if (showToast) {
                        showMessage("请选择合同结束日期")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }

                // 是否退休返聘校验
                if (TextUtils.isEmpty(auth.retire)) {
                    if (showToast) {
                        showMessage("请选择是否退休返聘")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 劳动合同校验
                if (findViewById<NormalImagePicker>(R.id.picker_contact).getDataList().isEmpty()) {
                    if (showToast) {
                        showMessage("请上传您的劳动(聘用)合同原色扫描件/照片")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
            }

            "视同为全职创业人员" -> {
                // 视同为全职创业人员类型校验
                if (TextUtils.isEmpty(auth.pioneeringWork)) {
                    if (showToast) {
                        showMessage("请选择视同为全职创业人员类型")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 营业执照或任职证明校验
                if (findViewById<NormalImagePicker>(R.id.picker_15).getDataList().isEmpty()) {
                    if (showToast) {
                        showMessage("请上传您的营业执照或任职证明原色扫描件/照片")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 股权证明校验
                if (findViewById<NormalImagePicker>(R.id.picker_equity).getDataList().isEmpty()) {
                    if (showToast) {
                        showMessage("请上传您的股权证明（所占股权超过10%）原色扫描件/照片")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 境内财政全额拨款高校院所在编人员离岗到我区创业-额外校验离岗证明
                if (auth.subApplyTypeStr == "视同为全职创业人员"
                        && auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    if (findViewById<NormalImagePicker>(R.id.picker_27_1).getDataList().isEmpty()) {
                        if (showToast) {
                            showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                            val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                            scrollToView(cardView)
                        }
                        return false
                    }
                }
            }

            "视同为全职工作人员" -> {
                // 协议结束日期校验
                if (TextUtils.isEmpty(auth.laborContractEnd)) {
                    if (showToast) {
                        showMessage("请选择合同/协议结束日期")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
                // 离岗证明校验
                if (findViewById<NormalImagePicker>(R.id.picker_27).getDataList().isEmpty()) {
                    if (showToast) {
                        showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                        val cardView = findViewById<AutoCardView>(R.id.cardView_contact)
                        scrollToView(cardView)
                    }
                    return false
                }
            }
        }

        return true
    }

    /**
     * 校验"社会保险"模块
     *
     * @param showToast 是否显示提示信息
     * @return true表示校验通过，false表示校验失败
     */
    fun validateSocialSecurity(showToast: Boolean): Boolean {
        // Flexible types return true before any check. Otherwise a blank selector fails with its
        // hint text. "是" needs at least one proof image and the ticked consent box. Any other
        // answer clears the date label, auth's start date, the picker and the cached list, even in
        // quiet mode.
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).getDataList()

        // 柔性人员不需要校验社会保险
        if (auth.subApplyTypeStr == "柔性创业人员" || auth.subApplyTypeStr == "柔性工作人员") {
            return true
        }

        if (TextUtils.isEmpty(this.findViewById<NormalSelector>(R.id.tv_socialSecurity).getText())) {
            if (showToast) {
                showMessage(this.findViewById<NormalSelector>(R.id.tv_socialSecurity).hint.toString())
            }
            return false
        }

        if (this.findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() == "是") {
            if (socialInsuranceImgList.size == 0) {
                if (showToast) {
                    showMessage("请上传一个月内打印的参保证明原色扫描件/照片（需加盖社保局公章）")
                    // 滚动到社保证明控件
                    val cardView = this.findViewById<CardView>(R.id.cardView_socialSecurity)
                    this.scrollToView(cardView)
                }
                return false
            }
            if (!findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) {
                if (showToast) {
                    showMessage("请勾选社保核验授权")
                    val cardView = this.findViewById<CardView>(R.id.cardView_socialSecurity)
                    this.scrollToView(cardView)
                }
                return false
            }
        } else {
            // 清空不需要的数据
            this.findViewById<TextView>(R.id.tv_socialSecurityStartDate).setText("")
            if (auth != null) {
                auth.socialSecurityStartDate = ""
            }
            this.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
            this.socialInsuranceImgList.clear()
        }
        return true
    }

    /**
     * 校验社会保险和个人所得税模块
     *
     * @param showToast 是否显示提示
     * @return true表示校验通过
     */
    fun validateForm(showToast: Boolean): Boolean {
        // 社会保险为必填项的类型
        val forceCheckSB: Boolean =
        when (auth.subApplyTypeStr) {
            "视同为全职创业人员" -> auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业"
            "视同为全职工作人员" -> true
            else -> false
        }
        if (forceCheckSB && (this.findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() != "是")) {
            if (showToast) {
                showMessage("社会保险为必填项")
            }
            return false
        }
        // Runs after the forced check, so a forced type with a blank answer gets "社会保险为必填项" rather
        // than the selector's hint.
        if (!validateSocialSecurity(showToast)) {
            return false
        }
        // 个人所得税为必填项的类型
        val forceCheckIT: Boolean =
        when (auth.subApplyTypeStr) {
            "柔性创业人员", "柔性工作人员" -> true
            "全职工作人员" -> auth.retire == "是"
            "视同为全职创业人员" -> auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业"
            "视同为全职工作人员" -> true
            else -> false
        }
        if (forceCheckIT && (this.findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() != "是")) {
            if (showToast) {
                showMessage("个人所得税为必填项")
            }
            return false
        }
        if (!validateIncomeTax(showToast)) {
            return false
        }

        // 社保和个税至少选择缴纳其中一项
        if (this.findViewById<NormalSelector>(R.id.tv_socialSecurity).getText().toString() != "是" && this.findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() != "是") {
            if (showToast) {
                showMessage("社会保险，个人所得税需至少填写一项")
            }
            return false
        }
        return true
    }

    /**
     * 校验工作岗位
     *
     * @param showToast 是否显示提示
     * @return true表示校验通过
     */
    fun validatePost(showToast: Boolean): Boolean {
        // Copies the field into auth.post first, so collectFormData is not needed for the post.
        // Since && binds before ||, a re-identification of someone not originally flexible passes
        // even with an empty post; anyone else needs a non-empty post.
        if (auth != null) {
            auth.post = findViewById<NormalEditText>(R.id.et_post).getText().toString()
        }
        if (auth.isReIdentify && !auth.isOriginRouXin || !TextUtils.isEmpty(auth.post)) {
            return true
        } else {
            if (showToast) {
                showMessage("请填写工作岗位")
                scrollToView(findViewById<NormalEditText>(R.id.et_post))
            }
            return false
        }
    }

    /**
     * 滚动到指定控件
     */
    fun scrollToView(view: View) {
        // Makes a collapsed card visible before scrolling to it. view.top is measured from the
        // view's parent, so the target reaches the top only when that parent is the scroll view's
        // direct content.
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)

    }

    fun validateIncomeTax(showToast: Boolean): Boolean {
        // Like validateSocialSecurity but with no exemption for flexible types: a blank selector
        // always fails. "是" needs at least one image. Any other answer clears the start date, the
        // picker and the cached list.
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).getDataList()
        if (TextUtils.isEmpty(this.findViewById<NormalSelector>(R.id.tv_incomeTax).getText())) {
            if (showToast) {
                showMessage(this.findViewById<NormalSelector>(R.id.tv_incomeTax).hint.toString())
                // 自动滚动到个税控件
                val cardView = this.findViewById<CardView>(R.id.cardView_incomeTax)
                this.scrollToView(cardView)
            }
            return false
        }

        if (this.findViewById<NormalSelector>(R.id.tv_incomeTax).getText().toString() == "是") {
            // 校验图片
            if (incomeTaxImgList.size == 0) {
                if (showToast) {
                    showMessage("请上传个人工资薪金所得税缴纳证明")
                    // 自动滚动到个税控件
                    val cardView = this.findViewById<CardView>(R.id.cardView_incomeTax)
                    this.scrollToView(cardView)
                }
                return false
            }
        } else {
            // 清空不需要的数据
            if (auth != null) {
                auth.incomeTaxStartDate = ""
            }
            this.findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            this.incomeTaxImgList.clear()
        }
        return true
    }

}
