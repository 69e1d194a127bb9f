/*
 * Drives the work-qualification step of a multi-step application form. It loads a saved Auth
 * record through the presenter, renders it per work category, collects answers from dialogs, date
 * pickers and image pickers, and validates four sections: work, contract, social insurance and
 * income tax. Dialog callbacks and validators write straight into the shared auth object, while
 * contractTypeCode decides which imgJson key holds the contract images. Saving, going back and
 * going next all collect the form and hand four image groups to the presenter, whose onUploadImg
 * callback stores the returned JSON and routes through onSaveFinished. initData must run before
 * any click, because it sets siteType, auth and the four image lists.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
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
import droidninja.filepicker.utils.ContentUriUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

/**
 * Serves as the IdentificationContract.View for IdentificationPresenter. It is its own click
 * listener (set explicitly on the toolbar save text in initView) and its own focus listener for
 * every leaf view inside ll_content, and both routes end in updateStatusIcons.
 */
class WorkIdentificationActivity : StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener {

    // ========================== 常量 ==========================

    val docRequestCode = 4
    val imageRequestCode = 8
    val pdfRequestCode = 16
    val cropRequestCode = 64
    val previewRequestCode = 128

    // ========================== 业务字段 ==========================

    lateinit var contactImgList: MutableList<ImageBean>          // 劳动合同
    /**
     * These four lists (contract on the line above, then equity, social insurance and income tax)
     * are assigned from the pickers' dataList by validateContract, validateSocialInsurance and
     * validateIncomeTax. The updateStatusIcons call in initData runs all three validators, which
     * sets the lists before onClick passes them to uploadFourImageGroups.
     */
    lateinit var equlityImgList: MutableList<ImageBean>          // 股权
    lateinit var socialInsuranceImgList: MutableList<ImageBean>  // 社保
    lateinit var incomeTaxImgList: MutableList<ImageBean>        // 个税

    /**
     * Starts at 1 rather than the current time, so currentTimeMillis minus 1 is far above 500 and
     * the first updateStatusIcons call always refreshes.
     */
    var lastClickTime: Long = 1
    /**
     * The imgJson key under which contract images are stored and read back. applyAuthToViews sets
     * it from the work category ("2" or "13" for full-time, "14", "15", "17") and
     * onContractTypeSelected changes it between "2" and "13".
     */
    var contractTypeCode = "2"

    /**
     * Filled in initData and then edited in place by the dialog callbacks, validators and
     * collectFormData; every validate method reads it, so it must be set before any of them runs.
     */
    lateinit var auth: Auth

    /**
     * Filled by fetchDeclarationStandards; while the request is pending it is empty, so
     * isStandardIdSelected returns false.
     */
    var standardIds: MutableList<String> = mutableListOf()
    /**
     * Stays empty until initData assigns it, so initView and every other siteType check must run
     * after that assignment.
     */
    private var siteType: String = ""
    /**
     * Set by the back button (tv_last) just before uploading, then read and reset by
     * onSaveFinished to choose the previous screen over a plain save.
     */
    var isFromWork: Boolean = false

    // ========================== 滚动 ==========================

    fun scrollToView(view: View) {
        // Visibility is forced first so a collapsed card that a validator points at is expanded
        // before its position is measured.
        view.visibility = View.VISIBLE
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        val rect = Rect()
        // offsetDescendantRectToMyCoords moves the empty rect from the view's own origin into
        // scroll-view coordinates, so rect.top becomes the view's vertical offset; a card whose
        // top lies 840 px below the content top gives scrollTo(0, 840).
        scrollView.offsetDescendantRectToMyCoords(view, rect)
        scrollView.scrollTo(0, rect.top)
    }

    // ========================== 状态图标 ==========================

    private fun updateStatusIcons() {
        // Refreshes the four section icons by running each validator silently with showError
        // false. These calls also write state: they assign the image lists, copy text into auth,
        // and clear fields or pickers for some work categories, so a skipped refresh skips those
        // writes as well.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            findViewById<ImageView>(R.id.iv_work_status).setStatusIcon(validateWork(false))
            findViewById<ImageView>(R.id.iv_contact_status).setStatusIcon(validateContract(false))
            findViewById<ImageView>(R.id.iv_socialSecurity_status).setStatusIcon(validateSocialInsurance(false))
            findViewById<ImageView>(R.id.iv_incomeTax_status).setStatusIcon(validateIncomeTax(false))
        }
        // The mark moves on every call, skipped or not. After a refresh at 1000 ms, a call at 1300
        // is skipped and moves the mark to 1300, and a call at 1700 is skipped too (400 ms), even
        // though 700 ms have passed since the last refresh.
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Maps a validator result onto the complete or in-progress drawable.
     */
    private fun ImageView.setStatusIcon(isValid: Boolean) {
        setImageResource(if (isValid) R.drawable.ic_edit_complete else R.drawable.ic_edit_ing)
    }

    // ========================== 区块折叠 ==========================

    fun bindSectionToggle(titleView: ConstraintLayout, contentView: CardView) {
        // Each header click first refreshes the status icons and then flips its card between GONE
        // and VISIBLE, so the icons reflect data entered before the section closes.
        titleView.setOnClickListener {
            updateStatusIcons()
            // Anything other than GONE, INVISIBLE included, counts as open, so a click on an
            // INVISIBLE card sets it to GONE.
            val isVisible = contentView.visibility != View.GONE
            contentView.visibility = if (isVisible) View.GONE else View.VISIBLE
            // The arrow is found by the tag "right_icon" inside the header; if no child carries
            // that tag the lookup gives null and only the card visibility changes.
            val icon = titleView.findViewWithTag<ImageView>("right_icon")
            icon?.setImageResource(
                if (isVisible) R.drawable.ic_right_arrow_blue2 else R.drawable.ic_up_arrow_blue
            )
        }
    }

    /**
     * Behaves like bindSectionToggle but also tints the arrow grey on every click; the filter is
     * never cleared, so the arrow stays grey after it first opens or closes.
     */
    fun bindSectionTintToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            updateStatusIcons()
            val isVisible = contentView.visibility != View.GONE
            contentView.visibility = if (isVisible) View.GONE else View.VISIBLE
            val icon = titleView.findViewWithTag<ImageView>("right_icon")
            icon?.setImageResource(
                if (isVisible) R.drawable.ic_right_arrow_blue2 else R.drawable.ic_up_arrow_blue
            )
            icon?.setColorFilter(Color.parseColor("#CCCCCC"))
        }
    }

    // ========================== 焦点监听 ==========================

    private fun attachFocusListeners(parent: ViewGroup) {
        (0 until parent.childCount).map { parent.getChildAt(it) }.forEach { child ->
            if (child is ViewGroup) {
                // Recursion means only leaf views get the listener and containers do not, so a
                // blur on any field at any depth of ll_content triggers onFocusChange.
                attachFocusListeners(child)
            } else {
                // Setting the listener replaces any focus listener the child already had.
                child.onFocusChangeListener = this
            }
        }
    }

    // ========================== Activity 配置 ==========================

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Passes this activity into IdentificationModule so the built component can supply it as
        // the contract's View when injecting the presenter.
        DaggerIdentificationComponent.builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeTabRed
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("优粤佛山卡申领")
        return R.layout.activity_identification_work2
    }

    // ========================== 触屏处理 ==========================

    private fun requestFocusOnTouch(view: View, event: MotionEvent): Boolean {
        // Taking focus onto the scroll view blurs the EditText being edited, which fires
        // onFocusChange and refreshes the icons; returning false leaves the touch unconsumed, so
        // scrolling still works.
        view.requestFocus()
        return false
    }

    // ========================== 初始化视图 ==========================

    private fun initView() {
        try {
            val map = HashMap<String, String>()
            map["workIdentification"] = "1"
        } catch (e: Exception) {
        }

        findViewById<TextView>(R.id.tv_circle_t3).text = "申领相关资料"

        // Wires five header and card pairs. The header sits before its card, and applyAuthToViews
        // depends on that order when it opens the first visible section.
        bindSectionToggle(
            findViewById(R.id.constraintLayout_work),
            findViewById(R.id.cardView_work)
        )
        bindSectionToggle(
            findViewById(R.id.constraintLayout_contact),
            findViewById(R.id.cardView_contact)
        )
        bindSectionToggle(
            findViewById(R.id.constraintLayout_socialSecurity),
            findViewById(R.id.cardView_socialSecurity)
        )
        bindSectionToggle(
            findViewById(R.id.constraintLayout_incomeTax),
            findViewById(R.id.cardView_incomeTax)
        )
        bindSectionToggle(
            findViewById(R.id.constraintLayout_career),
            findViewById(R.id.cardView_career)
        )

        // Has to run after the layout is inflated and before the user can edit, because it only
        // reaches views that exist at this moment.
        attachFocusListeners(findViewById(R.id.ll_content))

        // The toolbar text becomes the save-draft button; its clicks go to onClick under
        // toolbar_right_text.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)

        findViewById<AutoScrollView>(R.id.scrollView).apply {
            // FOCUS_BEFORE_DESCENDANTS together with focusable-in-touch-mode lets the scroll view
            // itself take focus before its children.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            isFocusable = true
            isFocusableInTouchMode = true
            setOnTouchListener { view, event -> requestFocusOnTouch(view, event) }
        }

        // Picks which contract question appears. With "NA" the end-date row shows; otherwise the
        // yes/no question on accumulated contract years shows. validateContract reads
        // rl_contract_end's visibility, so this choice also decides which contract rule applies.
        if (siteType == "NA") {
            findViewById<AutoLinearLayout>(R.id.rl_contract_end).visibility = View.VISIBLE
            findViewById<AutoLinearLayout>(R.id.rl_contract_3years).visibility = View.GONE
        } else {
            findViewById<AutoLinearLayout>(R.id.rl_contract_end).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.rl_contract_3years).visibility = View.VISIBLE
        }

        // Tapping the equity picker's tips runs the same confirm dialog as the iv_equity_tips
        // button in onClick.
        findViewById<NormalImagePicker>(R.id.picker_equity).setTipsClickListener {
            showStockholderTips()
        }
    }

    // ========================== 数据初始化 ==========================

    override fun initData(savedInstanceState: Bundle?) {
        // Every siteType comparison in this class reads this value, and initView further down
        // depends on it already being set.
        siteType = "FS"
        // Applies the red theme for "FS" or the blue theme for "NA" to the step indicator, the
        // next button and all five section headers. It also sets the social insurance
        // authorisation text that goes with the checkbox.
        if (siteType == "FS") {
            findViewById<TextView>(R.id.tv_next)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_1)
                .setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<TextView>(R.id.tv_circle_2)
                .setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<View>(R.id.v_lean_1)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t1)
                .setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t2)
                .setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t3)
                .setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_work)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_career)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_socialInsurance_tips).text =
                "本人现授权优粤佛山卡服务平台在优粤佛山卡申领期间时，核验本人的社会保险缴纳情况。"
        } else if (siteType == "NA") {
            findViewById<TextView>(R.id.tv_next)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_1)
                .setBackgroundResource(R.drawable.circle_bg_blue)
            findViewById<TextView>(R.id.tv_circle_2)
                .setBackgroundResource(R.drawable.circle_bg_blue)
            findViewById<View>(R.id.v_lean_1)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t1)
                .setTextColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t2)
                .setTextColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t3)
                .setTextColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_work)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_career)
                .setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_socialInsurance_tips).text =
                "本人现授权优粤佛山卡南海子平台在人才认定审核期间时，核验本人的社会保险缴纳情况。"
        }

        // Runs after siteType is assigned because initView picks the contract rows from it.
        initView()

        // Loads the stored record for version key "3" and the current siteType from the presenter.
        auth = mPresenter.getAuthByVersion("3", siteType)
        if (auth == null) {
            auth = Auth() // 若无则初始化为新对象
        }

        // Order matters: applyAuthToViews fills views and sets contractTypeCode, updateStatusIcons
        // then runs the validators over those views (which also assigns the four image lists), and
        // only then does the async standards request start.
        applyAuthToViews(auth)
        updateStatusIcons()
        fetchDeclarationStandards()
    }

    // ========================== 申报标准 ==========================

    private fun fetchDeclarationStandards() {
        // Requests the comma-separated list of declaration standard IDs; callbacks arrive on the
        // main thread because the UI is touched in onError.
        NetUtils.fetchValueByKey("getDeclarationStandardId")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                // On error standardIds keeps its previous contents, empty on first load, and a
                // message is shown.
                override fun onError(e: Throwable) {
                    showMessage("获取申报标准失败，请检查网络后重试")
                }
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    try {
                        // A value of "a1,b2,c3" becomes the three IDs a1, b2 and c3; no trimming
                        // is done, so "a1, b2" keeps the leading space on " b2".
                        val list = t.split(",")
                        // Clearing before adding means each emission replaces the list instead of
                        // appending to it.
                        standardIds.clear()
                        standardIds.addAll(list)
                    } catch (e: Throwable) {
                    }
                }
            })
    }

    // ========================== 资质标准 ==========================

    private fun isStandardIdSelected(): Boolean {
        // Exact string match against the loaded IDs; validateSocialInsurance uses it to accept a
        // form with neither social insurance nor income tax.
        return standardIds.contains(auth.declarationStandardId)
    }

    // ========================== 提示对话框 ==========================

    private fun showStockholderTips() {
        // Shows an informational dialog whose confirm action does nothing.
        DialogUtils.showConfirmDialog(
            this,
            "提示",
            "股东需上传股权证明。\n法人只需提供营业执照。"
        ) {}
    }

    // ========================== 下拉选项回调 ==========================

    private fun onSocialSecurityYearSelected(
        activity: WorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long,
        item: String
    ) {
        // Shows the chosen label and stores "1" for the yes option, and "0" for anything else.
        activity.findViewById<TextView>(R.id.tv_3years).setText(item)
        if (item == "是") {
            activity.auth.socialSecurityYearStatus = "1"
        } else {
            activity.auth.socialSecurityYearStatus = "0"
        }
    }

    private fun onContractEndDateSelected(
        activity: WorkIdentificationActivity,
        year: String,
        month: String,
        day: String
    ) {
        // Year, month and day are joined with hyphens exactly as the picker passes them, so
        // "2021", "06", "30" is shown and stored as "2021-06-30".
        activity.findViewById<TextView>(R.id.tv_contract_end).setText("$year-$month-$day")
        activity.auth.laborContractEnd = "$year-$month-$day"
    }

    private fun onContractTypeSelected(
        activity: WorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long,
        item: String
    ) {
        // Only the two full-time contract labels change the code (labour contract "2", employment
        // contract "13"). Any other item, such as the flexible-introduction service contract,
        // leaves the code that applyAuthToViews set, so images stay under the same imgJson key.
        if (item == "劳动合同") {
            activity.contractTypeCode = "2"
        } else if (item == "聘用合同") {
            activity.contractTypeCode = "13"
        }
        activity.findViewById<TextView>(R.id.tv_contractType).setText(item)
        // The label itself is stored as agreementType; applyAuthToViews later reads it back to
        // choose "13" or "2".
        activity.auth.agreementType = item
        // The picker title is rebuilt around the chosen contract name so the upload prompt matches
        // the selection.
        activity.findViewById<NormalImagePicker>(R.id.picker_contact).setTitle(
            "请添加您的$item" + "原色扫描件/照片\n（①：需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码\n②：盖章页要求：乙方需签名，有签约日期、合同公章完整、清晰。）"
        )
    }

    /**
     * Both the text view and auth are updated.
     */
    private fun onSocialSecurityStartDateSelected(
        activity: WorkIdentificationActivity,
        year: String,
        month: String
    ) {
        // Year and month are joined without a day, so "2017" and "01" become "2017-01".
        activity.findViewById<TextView>(R.id.tv_socialSecurityStartDate).setText("$year-$month")
        activity.auth.socialSecurityStartDate = "$year-$month"
    }

    private fun onIncomeTaxStartDateSelected(
        activity: WorkIdentificationActivity,
        year: String,
        month: String
    ) {
        // Uses the same year-month format as the social security start date.
        activity.findViewById<TextView>(R.id.tv_incomeTaxStartDate).setText("$year-$month")
        activity.auth.incomeTaxStartDate = "$year-$month"
    }

    private fun onSocialSecuritySelected(
        activity: WorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long,
        item: String
    ) {
        // Yes stores status "1" and shows the start date row and image picker. Anything else
        // stores "2", hides both, empties the start date and clears the picker's images, so a
        // later yes starts with no images.
        activity.findViewById<TextView>(R.id.tv_socialSecurity).setText(item)
        if (item == "是") {
            activity.auth.socialSecurityStatus = "1"
            activity.findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility =
                View.VISIBLE
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility =
                View.VISIBLE
        } else {
            activity.auth.socialSecurityStatus = "2"
            activity.findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility =
                View.GONE
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility =
                View.GONE
            activity.auth.socialSecurityStartDate = ""
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
        }
    }

    private fun onIncomeTaxSelected(
        activity: WorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long,
        item: String
    ) {
        // Yes stores "1" and shows the authorisation row. Otherwise status becomes "2", and the
        // authorisation flag, start date and picked images are cleared.
        activity.findViewById<TextView>(R.id.tv_incomeTax).setText(item)
        if (item == "是") {
            activity.auth.incomeTaxStatus = "1"
            activity.findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.VISIBLE
        } else {
            activity.auth.incomeTaxAuthStatus = ""
            activity.auth.incomeTaxStatus = "2"
            activity.findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.GONE
            activity.auth.incomeTaxStartDate = ""
            activity.findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
        }
    }

    // ========================== 保存结果处理 ==========================

    private fun onSaveFinished(shouldFinish: Boolean, activity: WorkIdentificationActivity) {
        // shouldFinish is the showLoading flag delivered to onUploadImg; in onClick, save-draft
        // and back pass true, while next passes no value for that position.
        if (shouldFinish) {
            // The back button path: the flag is reset, the previous person step opens with
            // isFromWork=true, and this screen closes.
            if (activity.isFromWork) {
                activity.isFromWork = false
                activity.startActivity(Intent(
                    activity,
                    PersonIdentificationActivity::class.java
                ).apply {
                    putExtra("isFromWork", true)
                })
                activity.finish()
                return
            }
            // A plain save re-renders auth, which may now hold the JSON returned by the upload,
            // and confirms with a toast.
            activity.applyAuthToViews(activity.auth)
            UiUtils.makeText(activity, "保存成功")
        } else {
            // The next path opens the rating step and closes this one.
            activity.startActivity(
                Intent(
                    activity,
                    RatingIdentificationActivity::class.java
                )
            )
            activity.finish()
        }
    }

    // ========================== 数据回显 ==========================

    private fun applyAuthToViews(auth: Auth?) {
        // A null record leaves every view at its layout default.
        auth ?: return

        // The first pass sets up the work section. Employed categories show company nature and
        // post; retirees and freelancers lose those fields, the work card is hidden and the career
        // card with occupation is shown instead. Unlisted values change nothing here.
        when (auth.work) {
            "全职人员（公务员除外）", "公务员", "创业人员", "全职人员", "柔性引进" -> {
                findViewById<TextView>(R.id.tv_corporationNature).setText(auth.corporationNature)
                findViewById<EditText>(R.id.et_post).setText(auth.post)
                findViewById<AutoLinearLayout>(R.id.rl_corporationNature).visibility = View.VISIBLE
            }

            "退休人员", "自由职业者" -> {
                auth.corporationNature = ""
                auth.post = ""
                findViewById<AutoCardView>(R.id.cardView_work).visibility = View.GONE
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_work).visibility =
                    View.GONE
                findViewById<EditText>(R.id.et_occupation).setText(auth.occupation)
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_career).visibility =
                    View.VISIBLE
                findViewById<AutoCardView>(R.id.cardView_career).visibility = View.VISIBLE
            }
        }

        // The second pass picks the contract document type. Each branch sets contractTypeCode
        // before loading images, because that code is the imgJson key the images are read from.
        when (auth.work) {
            "全职人员（公务员除外）", "全职人员" -> {
                findViewById<AutoLinearLayout>(R.id.layout_contact_date).visibility = View.VISIBLE
                // A stored agreementType equal to the employment contract label gives "13";
                // anything else, empty included, gives the labour contract code "2".
                contractTypeCode = if (auth.agreementType == "聘用合同") "13" else "2"
                if (siteType == "FS") {
                    findViewById<NormalImagePicker>(R.id.picker_contact).setTitle(
                        "请添加您的" + (if (TextUtils.isEmpty(auth.agreementType)) "劳动合同" else auth.agreementType) + "原件照片\n（①：需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码\n②：盖章页要求：乙方需签名，有签约日期、合同公章完整、清晰。）"
                    )
                }
                findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth))
                )
                findViewById<TextView>(R.id.tv_contractType).setText(auth.agreementType)
                if (auth.socialSecurityYearStatus == "1") {
                    findViewById<TextView>(R.id.tv_3years).setText("是")
                } else {
                    findViewById<TextView>(R.id.tv_3years).setText("否")
                }
            }

            "创业人员" -> {
                findViewById<AutoLinearLayout>(R.id.layout_contact_date).visibility = View.GONE
                // Entrepreneurs upload a business licence under "15" and equity proof under "16",
                // and the equity picker is shown only in this branch.
                contractTypeCode = "15"
                findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth))
                )
                findViewById<NormalImagePicker>(R.id.picker_contact).setTitle("请添加您的营业执照原色扫描件")
                auth.socialSecurityYearStatus = ""
                findViewById<NormalImagePicker>(R.id.picker_equity).visibility = View.VISIBLE
                findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType("16", auth))
                )
            }

            "柔性引进" -> {
                // With "NA", flexible introduction hides the social insurance section entirely.
                if (siteType == "NA") {
                    findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).visibility =
                        View.GONE
                    findViewById<CardView>(R.id.cardView_socialSecurity).visibility = View.GONE
                }
                findViewById<AutoLinearLayout>(R.id.layout_contact_date).visibility = View.VISIBLE
                contractTypeCode = "14"
                findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth))
                )
                findViewById<TextView>(R.id.tv_contractType).setText(auth.agreementType)
                if (siteType == "FS") {
                    findViewById<NormalImagePicker>(R.id.picker_contact).setTitle("请添加您的服务合同或协议原色扫描件/照片\n（①：需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码\n②：盖章页要求：乙方需签名，有签约日期、合同公章完整、清晰。）")
                }
                findViewById<TextView>(R.id.tv_3years).setText(
                    when (auth.socialSecurityYearStatus) {
                        "1" -> "是"
                        "0" -> "否"
                        else -> ""
                    }
                )
            }

            "退休人员" -> {
                findViewById<AutoLinearLayout>(R.id.layout_contact_date).visibility = View.GONE
                findViewById<NormalImagePicker>(R.id.picker_contact).setTitle("请添加您的退休证原色扫描件")
                // Retirees upload their retirement certificate under "17".
                contractTypeCode = "17"
                findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType(contractTypeCode, auth))
                )
                auth.socialSecurityYearStatus = ""
            }

            else -> {
                // Civil servants, freelancers and any unlisted category fall through here, so the
                // contract section is hidden and the contract-years status is cleared.
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact).visibility =
                    View.GONE
                findViewById<AutoCardView>(R.id.cardView_contact).visibility = View.GONE
                findViewById<AutoLinearLayout>(R.id.content_contact).visibility = View.GONE
                auth.socialSecurityYearStatus = ""
            }
        }

        // Retirees are forced to status "2" with no start date whatever was stored; for others,
        // "1" restores the yes state with images under key "1", and "2" restores the no state.
        if (auth.work == "退休人员") {
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).visibility =
                View.GONE
            findViewById<CardView>(R.id.cardView_socialSecurity).visibility = View.GONE
            auth.socialSecurityStatus = "2"
            auth.socialSecurityStartDate = ""
        } else if (auth.socialSecurityStatus == "1") {
            findViewById<TextView>(R.id.tv_socialSecurity).setText("是")
            findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility =
                View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getImageListByType("1", auth))
            )
            findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked = auth.socialSecurityAuthStatus == "1"
            findViewById<TextView>(R.id.tv_socialSecurityStartDate).setText(auth.socialSecurityStartDate)
        } else if (auth.socialSecurityStatus == "2") {
            findViewById<TextView>(R.id.tv_socialSecurity).setText("否")
            findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate).visibility =
                View.GONE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
        }

        // Retirees and freelancers lose the income tax section and are forced to "2". For others
        // "1" restores images under key "10", and any other value leaves the views as they are.
        if (auth.work == "退休人员" || auth.work == "自由职业者") {
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax).visibility =
                View.GONE
            findViewById<CardView>(R.id.cardView_incomeTax).visibility = View.GONE
            auth.incomeTaxStartDate = ""
            auth.incomeTaxStatus = "2"
        } else {
            when (auth.incomeTaxStatus) {
                "1" -> {
                    findViewById<TextView>(R.id.tv_incomeTax).setText("是")
                    findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.VISIBLE
                    findViewById<AutoLinearLayout>(R.id.rl_incomeTax).visibility = View.VISIBLE
                    findViewById<NormalImagePicker>(R.id.picker_incomeTax).addDataAndClear(
                        UploadUtils.toImageBeans(mPresenter.getImageListByType("10", auth))
                    )
                    findViewById<TextView>(R.id.tv_incomeTaxStartDate).setText(auth.incomeTaxStartDate)
                }

                "2" -> {
                    findViewById<TextView>(R.id.tv_incomeTax).setText("否")
                    findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.GONE
                }
            }
        }

        auth.isReIdentify
        // 展开第一个可见标题后面的内容卡片
        val childCount = findViewById<AutoLinearLayout>(R.id.ll_content).childCount
        // Walks ll_content and opens the CardView that directly follows the first visible header,
        // then stops. For a retiree, whose work header is hidden, the next visible header's card
        // opens instead.
        for (index in 0 until childCount) {
            val child = findViewById<AutoLinearLayout>(R.id.ll_content).getChildAt(index)
            if (child is AutoConstraintLayout && child.visibility == View.VISIBLE) {
                try {
                    val next = findViewById<AutoLinearLayout>(R.id.ll_content).getChildAt(index + 1)
                    // If the sibling after a visible header is not a CardView, the loop goes on to
                    // the next visible header.
                    if (next is CardView) {
                        next.visibility = View.VISIBLE
                        return
                    }
                } catch (e: Exception) {
                    Logger.e(e, "")
                }
            }
        }
    }

    // ========================== 采集表单数据 ==========================

    private fun collectFormData() {
        // Copies the remaining form values into auth before an upload. It runs after the
        // validators on the next path and without them on the save and back paths.
        auth.apply {
            post = findViewById<EditText>(R.id.et_post).text.toString()
            corporationNature = findViewById<TextView>(R.id.tv_corporationNature).text.toString()
            val contactList = findViewById<NormalImagePicker>(R.id.picker_contact).dataList
            // Writes the URLs of the current pickers under the contract code, "1" for social
            // insurance and "16" for equity; if imgJson is null, none of them is recorded.
            imgJson?.put(contractTypeCode, UploadUtils.toImageUrls(contactList))
            val socialList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).dataList
            imgJson?.put("1", UploadUtils.toImageUrls(socialList))
            val equityList = findViewById<NormalImagePicker>(R.id.picker_equity).dataList
            imgJson?.put("16", UploadUtils.toImageUrls(equityList))

            // Wipes fields that do not apply to the category, so switching a record to freelancer
            // or retiree does not send stale company or contract data. Entrepreneurs and civil
            // servants keep company nature and post.
            when (work) {
                "自由职业者", "退休人员" -> {
                    corporationNature = ""
                    workAddress = ""
                    post = ""
                    laborContractType = ""
                    laborContractStart = ""
                    laborContractEnd = ""
                    agreementType = ""
                }
                "创业人员", "公务员" -> {
                    laborContractType = ""
                    laborContractStart = ""
                    laborContractEnd = ""
                    agreementType = ""
                }
            }

            // The checkbox state is stored as "1" or "0" in every case, even when the social
            // insurance section is hidden.
            socialSecurityAuthStatus = if (findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) "1" else "0"
        }
    }

    // ========================== 验证方法 ==========================

    fun validateWork(showError: Boolean): Boolean {
        // Freelancers and retirees are judged only on occupation; company nature and post are
        // cleared here even in silent mode.
        if (auth.work == "自由职业者" || auth.work == "退休人员") {
            auth.corporationNature = ""
            auth.post = ""
            // The field's hint doubles as the error message, so its text must read as a prompt.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_occupation).text.toString())) {
                if (showError) {
                    showMessage(findViewById<EditText>(R.id.et_occupation).hint.toString())
                    scrollToView(findViewById(R.id.et_occupation))
                }
                return false
            }
            // The occupation is written to auth only once it is non-empty, so a failed check
            // leaves the previous value.
            auth.occupation = findViewById<EditText>(R.id.et_occupation).text.toString()
        } else {
            // Employed categories need company nature and post, and both are copied into auth as
            // they pass.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_corporationNature).text)) {
                if (showError) {
                    showMessage("请选择单位性质")
                    scrollToView(findViewById(R.id.cardView_work))
                }
                return false
            }
            auth.corporationNature = findViewById<TextView>(R.id.tv_corporationNature).text.toString()
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_post).text)) {
                if (showError) {
                    showMessage(findViewById<EditText>(R.id.et_post).hint.toString())
                    scrollToView(findViewById(R.id.cardView_work))
                }
                return false
            }
            auth.post = findViewById<EditText>(R.id.et_post).text.toString()
            // In error mode the contract section is checked as well, so the next button runs
            // validateContract twice; in silent mode the work icon ignores the contract.
            if (showError) return validateContract(showError)
        }
        return true
    }

    fun validateContract(showError: Boolean): Boolean {
        // Reads the picker lists on each call, which keeps the lists passed to
        // uploadFourImageGroups in step with the pickers.
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).dataList
        equlityImgList = findViewById<NormalImagePicker>(R.id.picker_equity).dataList

        when {
            // Freelancers and civil servants need no contract, so all contract fields and contract
            // images are cleared and the check passes.
            auth.work == "自由职业者" || auth.work == "公务员" -> {
                auth.laborContractStart = ""
                auth.laborContractEnd = ""
                auth.laborContractType = ""
                auth.agreementType = ""
                contactImgList.clear()
                findViewById<NormalImagePicker>(R.id.picker_contact).clear()
                equlityImgList.clear()
                return true
            }

            (auth.work == "全职人员（公务员除外）" || auth.work == "全职人员" || auth.work == "柔性引进") -> {
                // Full-time and flexible-introduction workers must pick a contract type first.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_contractType).text)) {
                    if (showError) {
                        showMessage("请选择合同类型")
                        scrollToView(findViewById(R.id.cardView_contact))
                    }
                    return false
                }
                // When the end-date row is hidden (any siteType other than "NA"), the
                // contract-years answer must be present, must be the yes option, and auth must
                // hold a status. A "no" answer blocks the step.
                if (findViewById<AutoLinearLayout>(R.id.rl_contract_end).visibility == View.GONE) {
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_3years).text)
                        || findViewById<TextView>(R.id.tv_3years).text == "否"
                        || auth.socialSecurityYearStatus == ""
                    ) {
                        if (showError) {
                            showMessage("必须在佛山市用人单位累计签订1年及以上合同")
                            scrollToView(findViewById(R.id.cardView_contact))
                        }
                        return false
                    }
                }
                // When the end-date row is visible, an end date is required instead.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_contract_end).text)
                    && findViewById<AutoLinearLayout>(R.id.rl_contract_end).visibility == View.VISIBLE
                ) {
                    if (showError) {
                        showMessage("请填写您的劳动（聘用）合同结束日期")
                        scrollToView(findViewById(R.id.cardView_contact))
                    }
                    return false
                }
                // At least one contract image is required, whichever siteType applies.
                if (contactImgList.size == 0) {
                    if (showError) {
                        showMessage("请上传您的劳动合同原件照片")
                        scrollToView(findViewById(R.id.cardView_contact))
                    }
                    return false
                }
            }

            // Entrepreneurs need only the licence images here; equity images are not checked.
            auth.work == "创业人员" -> {
                if (contactImgList.size == 0) {
                    if (showError) {
                        showMessage("请上传您的营业执照原色扫描件")
                        scrollToView(findViewById(R.id.cardView_contact))
                    }
                    return false
                }
            }
        }
        // Retirees and unlisted categories match no branch and pass.
        return true
    }

    fun validateSocialInsurance(showError: Boolean): Boolean {
        // Lists are refreshed from the picker before any early return, so retirees also get a
        // current list.
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).dataList

        // Retirees skip social insurance; status, start date and images are cleared, which also
        // holds in silent mode.
        if (auth.work == "退休人员") {
            auth.socialSecurityStartDate = ""
            auth.socialSecurityStatus = ""
            socialInsuranceImgList.clear()
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
            return true
        }

        // With "NA", flexible introduction may leave the answer empty; every other case requires
        // it, and the field's hint serves as the message.
        if (siteType == "NA") {
            if (auth.work != "柔性引进"
                && TextUtils.isEmpty(findViewById<TextView>(R.id.tv_socialSecurity).text)
            ) {
                if (showError) {
                    showMessage(findViewById<TextView>(R.id.tv_socialSecurity).hint.toString())
                }
                return false
            }
        } else {
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_socialSecurity).text)) {
                if (showError) {
                    showMessage(findViewById<TextView>(R.id.tv_socialSecurity).hint.toString())
                }
                return false
            }
        }

        // Yes needs at least one image and the authorisation checkbox ticked. Any other text,
        // including an empty answer under the "NA" exemption, clears the start date and images.
        if (findViewById<TextView>(R.id.tv_socialSecurity).text.toString() == "是") {
            if (socialInsuranceImgList.size == 0) {
                if (showError) {
                    showMessage("请提供截止申请时的2022年社会保险参保缴费证明原色扫描件或照片")
                    scrollToView(findViewById(R.id.cardView_socialSecurity))
                }
                return false
            }
            if (!findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) {
                if (showError) {
                    showMessage("请勾选社保核验授权")
                    scrollToView(findViewById(R.id.cardView_socialSecurity))
                }
                return false
            }
        } else {
            findViewById<TextView>(R.id.tv_socialSecurityStartDate).setText("")
            auth.socialSecurityStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
            socialInsuranceImgList.clear()
        }

        // Reached only when both answers are no. Entrepreneurs pass, then anyone whose declaration
        // standard is in standardIds passes; a freelancer gets a specific message, and everyone
        // else gets the general at-least-one message.
        if (findViewById<TextView>(R.id.tv_socialSecurity).text.toString() == "否"
            && findViewById<TextView>(R.id.tv_incomeTax).text.toString() == "否"
        ) {
            // A full-time worker with no and no whose standard ID is "x" passes when standardIds
            // holds "x", and fails with the general message when it does not.
            if (auth.work == "创业人员") return true
            if (isStandardIdSelected()) return true
            if (auth.work == "自由职业者"
                && findViewById<TextView>(R.id.tv_socialSecurity).text.toString() == "否"
            ) {
                if (showError) showMessage("自由职业者需提供参保证明")
                return false
            }
            if (showError) showMessage("社会保险或薪金所得税需至少填写一个")
            return false
        }
        return true
    }

    fun validateIncomeTax(showError: Boolean): Boolean {
        // Read before the early return, matching validateSocialInsurance.
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList

        // Retirees and freelancers have no income tax section, so status, date and images are
        // cleared and the check passes.
        if (auth.work == "退休人员" || auth.work == "自由职业者") {
            auth.incomeTaxStartDate = ""
            auth.incomeTaxStatus = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList.clear()
            return true
        }

        // An empty answer fails with the field's hint as the message.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_incomeTax).text)) {
            if (showError) {
                showMessage(findViewById<TextView>(R.id.tv_incomeTax).hint.toString())
                scrollToView(findViewById(R.id.cardView_incomeTax))
            }
            return false
        }

        // Yes requires at least one image; no clears the start date and images.
        if (findViewById<TextView>(R.id.tv_incomeTax).text.toString() == "是") {
            if (incomeTaxImgList.size == 0) {
                if (showError) {
                    showMessage("请上传个人工资薪金所得税缴纳证明")
                    scrollToView(findViewById(R.id.cardView_incomeTax))
                }
                return false
            }
        } else {
            findViewById<TextView>(R.id.tv_incomeTaxStartDate).setText("")
            auth.incomeTaxStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList.clear()
        }

        // Extra "NA" rules read the statuses stored in auth, not the view text. A full-time worker
        // (civil servants excluded) with both statuses "2" fails, and a flexible-introduction
        // worker fails whenever income tax is "2".
        if (siteType == "NA") {
            if (auth.work == "全职人员（公务员除外）" && auth.socialSecurityStatus == "2" && auth.incomeTaxStatus == "2") {
                if (showError) {
                    showMessage("全职人员需要在我区缴纳社会保险或缴纳工资薪金个人所得税才可以进行人才认定")
                }
                return false
            }
            if (auth.work == "柔性引进" && auth.incomeTaxStatus == "2") {
                if (showError) {
                    showMessage("柔性引进需要在我区缴纳工资薪金个人所得税才可以进行人才认定")
                }
                return false
            }
        }
        return true
    }

    // ========================== 上传图片回调 ==========================

    override fun onUploadImg(json: JSONObject, showLoading: Boolean) {
        // The upload result replaces imgJson completely before the record is sent on.
        auth.imgJson = json
        // The presenter receives the updated auth, and the lambda runs onSaveFinished with the
        // same flag, so navigation waits for that call to invoke it.
        mPresenter.applyAuthWithHighlight(auth, siteType) {
            onSaveFinished(showLoading, this@WorkIdentificationActivity)
        }
    }

    // ========================== 地址选择器 ==========================

    fun showAddressPicker(callback: AddressCallback) {
        // Province data loads through AddressInitTask and the picker is built in its success
        // callback.
        AddressInitTask(this, object : AddressInitTask.InitCallback {
            override fun onDataInitSuccess(provinceList: ArrayList<Province>?) {
                val addressPicker = AddressPicker(this@WorkIdentificationActivity, provinceList)
                // Opens the picker preset to a fixed province, city and district.
                addressPicker.setSelectedItem("广东省", "佛山市", "南海区")
                // The city names "县", "市" and "市辖区" are passed as an empty string, and a null city
                // or county also becomes empty; the province name is passed through and may be
                // null.
                addressPicker.setOnAddressPickListener { province, city, county ->
                    callback.onAddressSelected(
                        province?.name,
                        city?.name?.let { if (it == "县" || it == "市" || it == "市辖区") "" else it } ?: "",
                        county?.name ?: ""
                    )
                }
                addressPicker.show()
            }

            // On load failure only a toast appears and the callback is never invoked.
            override fun onDataInitFailure() {
                UiUtils.makeText(this@WorkIdentificationActivity, "数据初始化失败")
            }
        }).execute()
    }

    // ========================== 选择器 ==========================

    fun showPdfPicker(picker: ImagePdfShowPickerView, type: Int, hideView: View?) {
        // Sets up a picker that takes PDFs and photos; the request code for both pickers is the
        // caller's type.
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onPictureClick(showPickerBeans: List<ImageShowPickerBean>, position: Int, size: Int) {
                // A non-image entry opens the document reader with its URL; otherwise every entry
                // becomes an ImageItem and the preview opens on the tapped position.
                if (showPickerBeans.isNotEmpty() && !showPickerBeans[position].isImage) {
                    DocReaderActivity.start(
                        this@WorkIdentificationActivity,
                        showPickerBeans[position].imageShowPickerUrl
                    )
                } else {
                    val items = ArrayList<ImageItem>()
                    for (bean in showPickerBeans) {
                        val item = ImageItem()
                        item.path = bean.imageShowPickerUrl
                        items.add(item)
                    }
                    // The intent is built from the app manager's current activity and launched
                    // through UiUtils.
                    val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", items)
                    intent.putExtra("selected_image_position", position)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                }
            }

            override fun onAddClick(maxCount: Int) {
                DialogUtils.showToolbarListDialog(
                    this@WorkIdentificationActivity,
                    "图片类型",
                    arrayOf("pdf", "照片")
                ) { parent, itemView, position, id, item ->
                    if (item == "pdf") {
                        // Lets the user choose between PDF and photo sources before picking.
                        val extensions = arrayOf("pdf", "PDF")
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        // The PDFs already in the picker are preselected so the file picker
                        // returns the full selection; up to 9 files are allowed, using only the
                        // "PDF" file type with its two extension spellings.
                        val pdfList = picker.pdfList!!
                        builder.setSelectedFiles(pdfList)
                            .addFileSupport("PDF", extensions, R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name)
                            .enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme)
                            .pickFile(this@WorkIdentificationActivity, type)
                    } else {
                        // ImagePicker is a shared instance, so these settings (limit maxCount, no
                        // crop, multi-select) also hold for the next caller until changed.
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(maxCount)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(Intent(this@WorkIdentificationActivity, ImageGridActivity::class.java), type)
                    }
                }
            }

            override fun onDeleteClick(showPickerBeans: Int, maxCount: Int) {}
        })
        // An optional view handed to the picker; null skips the call.
        hideView?.let { picker.setHideView(it) }
        picker.show()
    }

    /**
     * Image-only variant of showPdfPicker: taps always open the image preview, and add always goes
     * straight to the multi-select gallery.
     */
    fun showImagePicker(picker: ImageShowPickerView, type: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onPictureClick(showPickerBeans: List<ImageShowPickerBean>, position: Int, size: Int) {
                val items = ArrayList<ImageItem>()
                for (bean in showPickerBeans) {
                    val item = ImageItem()
                    item.path = bean.imageShowPickerUrl
                    items.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", items)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onAddClick(maxCount: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(maxCount)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                startActivityForResult(Intent(this@WorkIdentificationActivity, ImageGridActivity::class.java), type)
            }

            override fun onDeleteClick(showPickerBeans: Int, maxCount: Int) {}
        })
        picker.show()
    }

    // ========================== 生命周期 ==========================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK is handled only for code 1004, and only docRequestCode is
        // handled on success.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == 1004) {
                if (data != null) {
                    // Each picked ImageItem's path is wrapped in an ImageBean and the count is
                    // logged; missing data shows a toast.
                    val pickedImages = data.getSerializableExtra("extra_result_items") as ArrayList<*>
                    val imageBeans = ArrayList<ImageBean>()
                    for (image in pickedImages) {
                        imageBeans.add(ImageBean((image as ImageItem).path))
                    }
                    Logger.d("front" + pickedImages.size)
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == docRequestCode && data != null) {
            val selectedDocs = ArrayList<String>()
            val uris = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
            if (uris != null) {
                val paths = ArrayList<String>()
                for (uri in uris) {
                    // http URLs are kept as text and content URIs are resolved to file paths; the
                    // non-null assertion throws if a URI cannot be resolved.
                    val path = if (uri.toString().startsWith("http")) {
                        uri.toString()
                    } else {
                        ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, uri)!!
                    }
                    paths.add(path)
                }
                selectedDocs.addAll(paths)
            }
        }
    }

    override fun onClick(v: View?) {
        // Runs before dispatch, so every button press also updates the icons and the validator
        // side effects (subject to the 500 ms throttle).
        updateStatusIcons()
        when (v?.id) {
            R.id.toolbar_right_text -> {
                // Save draft skips validation. It collects and uploads, and the true flag sends
                // the result through the re-render branch of onSaveFinished.
                collectFormData()
                // The four lists go with their imgJson keys in the same order: contract under
                // contractTypeCode, income tax "10", social insurance "1", equity "16".
                mPresenter.uploadFourImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    equlityImgList,
                    contractTypeCode,
                    "10",
                    "1",
                    "16",
                    auth.imgJson,
                    true
                )
            }

            R.id.tv_next -> {
                // Validators run in screen order and stop at the first failure, so only one
                // message shows and the view scrolls to that section.
                if (!validateWork(true)) return
                if (!validateContract(true)) return
                if (!validateSocialInsurance(true)) return
                if (!validateIncomeTax(true)) return
                // Runs before collectFormData, so the presenter sees imgJson before the current
                // pickers' URLs are written back into it.
                mPresenter.removeImagesExcept(contractTypeCode, auth)
                collectFormData()
                mPresenter.uploadFourImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    equlityImgList,
                    contractTypeCode,
                    "10",
                    "1",
                    "16",
                    auth.imgJson
                )
            }

            R.id.tv_last -> {
                collectFormData()
                // Marks the back path before uploading, because onSaveFinished reads the flag only
                // when the presenter's callback arrives.
                isFromWork = true
                mPresenter.uploadFourImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    equlityImgList,
                    contractTypeCode,
                    "10",
                    "1",
                    "16",
                    auth.imgJson,
                    true
                )
            }

            R.id.iv_incomeTax_tips -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://notice.example/noticeNews/staticHtml?id=43f38d05-9888-4e2c-a2b5-453063340121")
                    .navigation()
            }

            R.id.iv_socialSecurity_tips -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://notice.example/noticeNews/staticHtml?id=91cf536c-1e20-41c0-9cc8-cc933742d556")
                    .navigation()
            }

            R.id.iv_equity_tips -> {
                DialogUtils.showConfirmDialog(this, "提示", "股东需上传股权证明。\n法人只需提供营业执照。") {}
            }

            // Offers contract names by category. Civil servants, freelancers and unlisted values
            // get an empty list; the entrepreneur, flexible and retiree options are labels that
            // onContractTypeSelected does not map to a code.
            R.id.tv_contractType -> {
                var items = arrayOf<String>()
                when (auth.work) {
                    "全职人员（公务员除外）" -> {
                        items = arrayOf("劳动合同", "聘用合同")
                    }

                    "全职人员" -> {
                        items = arrayOf("劳动合同", "聘用合同")
                    }

                    "创业人员" -> {
                        items = arrayOf("营业执照原色扫描件，股权证明原色扫描件")
                    }

                    "柔性引进" -> {
                        items = arrayOf("服务合同或协议")
                    }

                    "退休人员" -> {
                        items = arrayOf("退休证")
                    }
                }
                DialogUtils.showToolbarListDialog(
                    this,
                    "合同类型",
                    items
                ) { parent, itemView, position, id, item ->
                    onContractTypeSelected(this@WorkIdentificationActivity, parent, itemView, position, id, item)
                }
            }

            R.id.tv_contract_end -> {
                // End-date picker limited to 2018-01-01 through 2050-01-01, opening on 2020-01-01,
                // and coloured to match siteType.
                val picker = DatePicker(this, 0)
                picker.setRangeStart(2018, 1, 1)
                picker.setRangeEnd(2050, 1, 1)
                picker.setSelectedItem(2020, 1, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    onContractEndDateSelected(this@WorkIdentificationActivity, year, month, day)
                })
                if (siteType == "FS") {
                    picker.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                } else if (siteType == "NA") {
                    picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                }
                picker.show()
            }

            R.id.tv_3years -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否在佛山市用人单位累计签订1年及以上合同",
                    arrayOf("是", "否")
                ) { parent, itemView, position, id, item ->
                    onSocialSecurityYearSelected(this@WorkIdentificationActivity, parent, itemView, position, id, item)
                }
            }

            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否缴纳社会保险",
                    arrayOf("是", "否")
                ) { parent, itemView, position, id, item ->
                    onSocialSecuritySelected(this@WorkIdentificationActivity, parent, itemView, position, id, item)
                }
            }

            R.id.tv_incomeTax -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否缴纳个人工资薪金所得税",
                    arrayOf("是", "否")
                ) { parent, itemView, position, id, item ->
                    onIncomeTaxSelected(this@WorkIdentificationActivity, parent, itemView, position, id, item)
                }
            }

            R.id.rl_socialSecurityStartDate -> {
                // Year-month picker limited to 1950-01 through 2018-12, opening on 2017-01; the
                // income tax picker below uses the same range.
                val picker = DatePicker(this, 1)
                picker.setYearMonthRangeStart(1950, 1)
                picker.setYearMonthRangeEnd(2018, 12)
                picker.setSelectedYearMonth(2017, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    onSocialSecurityStartDateSelected(this@WorkIdentificationActivity, year, month)
                })
                picker.show()
            }

            R.id.rl_incomeTaxStartDate -> {
                val picker = DatePicker(this, 1)
                picker.setYearMonthRangeStart(1950, 1)
                picker.setYearMonthRangeEnd(2018, 12)
                picker.setSelectedYearMonth(2017, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    onIncomeTaxStartDateSelected(this@WorkIdentificationActivity, year, month)
                })
                picker.show()
            }
        }
    }

    /**
     * Only losing focus refreshes, so moving between fields refreshes once per blur, subject to
     * the throttle.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) updateStatusIcons()
    }

    /**
     * Back presses go through UiUtils.twoExit and return its result; every other key returns false
     * and is not passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * Messages from the validators and the presenter appear as a snackbar after a null check.
     */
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

    override fun hideLoading() {
    }

    override fun showLoading() {
    }
}
