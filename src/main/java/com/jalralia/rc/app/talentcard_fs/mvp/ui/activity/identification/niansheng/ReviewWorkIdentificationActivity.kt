/*
 * Drives an Android form for the annual review titled in initView. It restores an Auth record into
 * collapsible contract, social insurance, income tax and career sections, lets the user answer
 * yes/no dialogs, pick dates and attach files, and sends five image groups through
 * IdentificationPresenter. initData styles the views, wires listeners, loads auth and renders it,
 * then refreshes the status icons and fetches declaration standard ids. The three validate methods
 * share auth, contractType and the image lists with collectFormData; they refresh those lists and
 * clear fields, so on submit they run first. The presenter hands the uploaded image JSON back
 * through onUploadImg, which saves auth.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.content.Intent
import android.graphics.Color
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

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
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
import android.view.View.OnFocusChangeListener

/**
 * Serves as the MVP view for IdentificationPresenter. It is also the click listener registered in
 * initView on the toolbar's right text, and the focus listener attached to every leaf view under
 * ll_content, so leaving any field can re-run the silent validators.
 */
class ReviewWorkIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, OnFocusChangeListener {

    /**
     * Each flag holds one distinct bit (4, 8, 16, 64, 128), so the values can be combined with or
     * and tested with and without overlapping.
     */
    val contactFlag = 0x0004
    val socialSecurityFlag = 0x008
    val incomeTaxFlag = 0x0010
    val careerFlag = 0x0040
    val equityFlag = 0x0080

    /**
     * Chooses between the FS and NA styling and rules throughout the class. initData sets it to FS
     * before anything reads it, so with that assignment every FS branch below is the one taken.
     */
    private var businessMode = "";

    /**
     * Expands a collapsed card or collapses an open one, and swaps the arrow image on the title's
     * child tagged right_icon. The status icons are refreshed first, so collapsing a section also
     * updates its complete or in-progress mark. If no child carries that tag, the ?. skips the
     * icon change and only the card visibility flips.
     */
    private fun toggleSection(
        activity: ReviewWorkIdentificationActivity,
        contentView: CardView,
        titleView: ConstraintLayout,
        view: View
    ) {
        activity.refreshStatusIcons()
        if (contentView.visibility == View.GONE) {
            contentView.visibility = View.VISIBLE
            val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
            rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
        } else {
            contentView.visibility = View.GONE
            val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
            rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
        }
    }

    /**
     * Hands an auth record to the given activity's renderAuth, which returns immediately when the
     * record is null, so passing null here is harmless.
     */
    fun onAuthLoaded(activity: ReviewWorkIdentificationActivity, auth: Auth?) {
        activity.renderAuth(auth)
    }

    /**
     * Same expand/collapse logic as toggleSection, but the arrow also gets a grey colour filter in
     * both states, so the icon stays grey whichever arrow image is showing.
     * bindCollapsibleSectionWithTint is the binder that installs it.
     */
    private fun toggleSectionWithTint(
        activity: ReviewWorkIdentificationActivity,
        contentView: CardView,
        titleView: ConstraintLayout,
        view: View
    ) {
        activity.refreshStatusIcons()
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

    /**
     * Supplies the toolbar background colour resource, the same red that initData applies to the
     * FS buttons, circles and section headers.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeTabRed
    }

    /**
     * Created empty here, unlike the lists below, so it can be passed as the fourth upload group
     * without any validator having run first.
     */
    var otherImgList: MutableList<ImageBean> = ArrayList()
    /**
     * These lateinit lists are assigned only by the validate methods, from the matching pickers'
     * dataList. Reading one before any validator has run throws. The refreshStatusIcons call at
     * the end of initData runs all three validators, which assigns them before the first click.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    lateinit var equlityImgList: MutableList<ImageBean>
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    lateinit var incomeTaxImgList: MutableList<ImageBean>
    /**
     * Time of the previous refreshStatusIcons call. Starting at 1 guarantees the first call sees a
     * gap far above 500 ms, so the validators run once during initData.
     */
    var lastClickTime = 1L
    /**
     * Image-group key for the contract picker. renderAuth sets it per work type, the contract-type
     * dialog switches it between its two contract options, and collectFormData stores the contract
     * image URLs in imgJson under it. It is also the first key passed to each upload.
     */
    var contractType = "2" //默认劳动合同
    /**
     * Filled from the comma-separated server value in loadDeclarationStandards. Until that
     * response arrives the list is empty, so isDeclarationStandardListed returns false and the
     * both-no exemption in validateSocialSecuritySection does not apply.
     */
    var declarationStandardIds: MutableList<String> = ArrayList()


    /**
     * The record being edited. Dialog callbacks and validators write to it directly.
     * collectFormData copies the post text and image URLs into it before each upload, and
     * onUploadImg replaces its imgJson with the uploaded result.
     */
    lateinit var auth: Auth
    /**
     * Set only when the tv_last button starts an upload; nothing in this class reads it back.
     */
    var submitted = false
    /**
     * Read from the launching intent in initData and passed to saveAuthAndRun in onUploadImg, so
     * the saved record goes out under the same policy type the screen was opened with.
     */
    var policyType = ""

    /**
     * Order matters here. Styling comes first, then the title override, then initView to wire
     * listeners. Only after that are auth loaded and rendered, because renderAuth shows or hides
     * the views that initView has already bound. The icon refresh and standards fetch come last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Hard-set to FS, so the block below always runs and later checks for NA fall through to
        // their FS branches.
        businessMode = "FS"
        if (businessMode == "FS") {
            // Recolours the step indicator, the next button and the four section headers with the
            // FS red, overriding whatever colours the layout declares.
            findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_career)
                .setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))

            findViewById<TextView>(R.id.tv_socialInsurance_tips).setText("本人现授权优粤佛山卡服务平台在优粤佛山卡申领期间时，核验本人的社会保险缴纳情况。")
        }

        // toString on a missing extra yields the text "null" rather than a null reference, so
        // policyType is never null and the let block always runs. Only the exact value 30020
        // replaces the screen title; any other value keeps the title set in initView.
        policyType = intent.getStringExtra("policyType").toString()

        policyType?.let{
            if(policyType == "30020"){
                setTitle("重新核验")
            }
        }

        // Calls the private no-argument initView, not the layout override, so the section toggles
        // and focus listeners exist before renderAuth changes visibilities.
        initView()
        // Fetches the stored record for version 3 in the current mode. If the presenter yields
        // null, an empty Auth is created instead, because the dialogs and validators write to auth
        // without further checks.
        auth = mPresenter.getAuthByVersion("3",businessMode)
        if (auth == null) {
            auth = Auth()
        }
        renderAuth(auth)
        // Runs after renderAuth so the three status icons reflect the restored answers and images
        // rather than an empty form.
        refreshStatusIcons()
        loadDeclarationStandards()
    }

    /**
     * Layout hook for the base activity: sets the default title and returns the layout that
     * initData later looks views up in.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才年审")
        return R.layout.activity_identification_work_review
    }

    /**
     * Builds the Dagger component with the app component and an IdentificationModule bound to this
     * view, then injects this activity so mPresenter is available in initData.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .injectReviewWorkIdentification(this)
    }

    /**
     * Loading feedback is a no-op on this screen, so presenter calls show no progress indicator
     * here.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Presenter messages and validation errors both end up here. A null message fails the
     * precondition check before any snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * Starts the given intent through UiUtils after rejecting null.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Called back after the image groups are uploaded. The returned imgJson replaces the one on
     * auth, then auth is saved under the current policyType in FS mode. After the save, a
     * ReviewWorkUploadImgRunnable carrying the isSave flag and this activity runs.
     */
    override fun onUploadImg(imgJson: JSONObject, isSave: Boolean) {
        auth?.imgJson = imgJson
        mPresenter.saveAuthAndRun(this, policyType, "FS",
            auth, ReviewWorkUploadImgRunnable(isSave, this)
        )
    }

    /**
     * Reacts only when the image picker reports its items result code. requestCode is not checked,
     * so every picker launched from this screen shares this path. Each selected path is wrapped in
     * an ImageBean and the count is logged; a null intent shows a short toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == ImagePicker.RESULT_CODE_ITEMS)
        {
            if (data != null) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val frontImgs = ArrayList<ImageBean>()
                for (imageItem in images) {
                    frontImgs.add(ImageBean(imageItem.path))
                }
                Logger.d("front" +images.size)
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Every click first refreshes the status icons (subject to the 500 ms throttle) and then
     * dispatches on the view id. A null view matches no branch, so only the refresh happens.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            R.id.iv_equity_tips -> DialogUtils.showConfirmDialog(
                this,
                "提示",
                "股东需上传股权证明。\n法人只需提供营业执照。"
            ) {}

            // Both help entries open the routed web view with a fixed page url passed as the url
            // extra.
            R.id.tv_socialInsurance_tipsBtn -> {
                //社会保险证明领取攻略
                ARouter.getInstance()!!.build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=43f38d05-9888-4e2c-a2b5-453063340121")
                    .navigation();
            }

            R.id.iv_socialSecurity_tips -> {
                ARouter.getInstance()!!.build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=91cf536c-1e20-41c0-9cc8-cc933742d556")
                    .navigation();
            }

            // Yes/no dialog for the cumulative contract length question. 是 stores
            // socialSecurityYearStatus "1" and any other choice stores "0". The label shows the
            // picked text, which validateContactSection checks in FS mode.
            R.id.tv_3years -> {
                var list : Array<String> = arrayOf("是", "否")
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否在佛山市用人单位累计签订1年及以上合同",
                    list,
                    object : OnOperItemClickL{
                        override fun onOperItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                            item: String?
                        ) {
                            (findViewById<TextView>(R.id.tv_3years)).text=item
                            if(item == "是"){
                                auth.socialSecurityYearStatus = "1"
                            }else{
                                auth.socialSecurityYearStatus = "0"
                            }
                        }
                    }
                )

            }

            // Full-date picker limited to the years 2018 through 2050, opening on 2020-1-1. The
            // callback joins the picker's year, month and day strings with hyphens and writes the
            // same text to the label and to auth.laborContractEnd. Dialog colours follow
            // businessMode.
            R.id.tv_contract_end -> {
                val pickerDate = DatePicker(this, 0)
                pickerDate!!.setRangeStart(2018, 1, 1)
                pickerDate!!.setRangeEnd(2050, 1, 1)
                pickerDate!!.setSelectedItem(2020, 1, 1)
                pickerDate.setOnYearMonthDayPickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    (findViewById<TextView>(R.id.tv_contract_end)).text = year + "-" + month + "-" + day
                    auth.laborContractEnd = year + "-" + month + "-" + day
                })
                if (businessMode == "FS") {
                    pickerDate.setTextColor(resources.getColor(R.color.colorHomeTabRed))
                    pickerDate.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                    pickerDate.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                }else if (businessMode == "NA") {
                    pickerDate.setTextColor(resources.getColor(R.color.colorHomeBlue))
                    pickerDate.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                    pickerDate.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                }
                pickerDate.show()
            }

            // The options offered depend on auth.work. Full-time staff get the labour and
            // employment contract options; the other three known work types get a single option
            // each; any other work value gives an empty list.
            R.id.tv_contractType -> {
                val list = mutableListOf<String>()
                when(auth.work){
                    "全职人员（公务员除外）" ->{
                        list.add("劳动合同")
                        list.add("聘用合同")
                    }
                    "全职人员" ->{
                        list.add("劳动合同")
                        list.add("聘用合同")
                    }
                    "柔性引进" ->{
                        list.add("服务合同或协议")
                    }
                    "退休人员" ->{
                        list.add("退休证")
                    }
                    "创业人员" ->{
                        list.add("营业执照原色扫描件，股权证明原色扫描件")
                    }
                }
                // Picking the labour contract sets contractType "2" and the employment contract
                // sets "13". Any other item leaves contractType as renderAuth set it; for example
                // a flexible hire keeps "14". The item becomes auth.agreementType and is built
                // into the picker title. A null item throws at the !! operator.
                DialogUtils.showToolbarListDialog(this,"合同类型",list.toTypedArray<String?>(),object : OnOperItemClickL{
                    override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, item: String?) {
                        if(item == "劳动合同"){
                            contractType = "2"
                        }else if(item == "聘用合同"){
                            contractType = "13"
                        }
                        (findViewById<TextView>(R.id.tv_contractType)).text=item
                        auth.agreementType = item!!
                        (findViewById<NormalImagePicker>(R.id.picker_contact)).setTitle("请添加您的"+item+
                            "原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
                    }
                })
            }

            // Collects the form and uploads without running any validator, then marks the screen
            // as submitted. Each key lines up with the list in the same position: contractType
            // with the contract images, 10 with income tax, 1 with social insurance, 12 with the
            // other list and 16 with equity. These match the keys renderAuth reads back with
            // getImageListByType.
            R.id.tv_last -> {
                collectFormData()
                submitted = true
                mPresenter!!.uploadFiveImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    otherImgList,
                    equlityImgList,
                    contractType,
                    "10",
                    "1",
                    "12",
                    "16",
                    auth.imgJson,
                    true
                )
            }

            R.id.cb_socialInsurance -> {}

            R.id.rl_socialSecurityStartDate -> {
                // Year-month picker from 1950-01 to 2018-12. The label and
                // auth.socialSecurityStartDate are both updated.
                val pickerStartDate = DatePicker(this, 1)
                pickerStartDate!!.setRangeStart(1950, 1)
                pickerStartDate!!.setRangeEnd(2018, 12)
                pickerStartDate!!.setSelectedItem(2017, 1)
                pickerStartDate.setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    (findViewById<TextView>(R.id.tv_socialSecurityStartDate)).text = year + "-" + month
                    auth.socialSecurityStartDate = year + "-" + month
                })
                pickerStartDate.show()
            }

            // Same year-month picker range as the social security start date, but this callback
            // updates only the tv_incomeTaxStartDate label.
            R.id.rl_incomeTaxStartDate -> {
                val pickerStartDate2 = DatePicker(this, 1)
                pickerStartDate2!!.setRangeStart(1950, 1)
                pickerStartDate2!!.setRangeEnd(2018, 12)
                pickerStartDate2!!.setSelectedItem(2017, 1)
                pickerStartDate2.setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    (findViewById<TextView>(R.id.tv_incomeTaxStartDate)).text = year + "-" + month
                })
                pickerStartDate2.show()
            }

            // 是 sets socialSecurityStatus "1" and reveals the start-date row and the insurance
            // picker. Any other answer sets "2", hides both, blanks the stored start date and
            // empties the picker. This keeps auth consistent with what renderAuth will show on the
            // next load.
            R.id.tv_socialSecurity -> {
                var list: Array<String> = arrayOf("是", "否")
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否缴纳社会保险", list,
                    object : OnOperItemClickL{
                        override fun onOperItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                            item: String?
                        ) {
                            (findViewById<TextView>(R.id.tv_socialSecurity)).text=item
                            if (item == "是") {
                                auth.socialSecurityStatus = "1"
                                (findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate)).visibility = View.VISIBLE
                                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).visibility = View.VISIBLE
                            } else {
                                auth.socialSecurityStatus = "2"
                                (findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate)).visibility = View.GONE
                                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).visibility = View.GONE

                                if(auth != null){
                                    auth.socialSecurityStartDate = ""
                                }
                                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).clear()
                            }
                        }
                    }
                )
            }

            // 是 sets incomeTaxStatus "1" and reveals the tax authorisation row. Any other answer
            // sets "2", blanks incomeTaxAuthStatus and incomeTaxStartDate, hides the row and
            // empties the tax picker.
            R.id.tv_incomeTax -> DialogUtils.showToolbarListDialog(
                this,
                "是否缴纳个人工资薪金所得税", arrayOf("是", "否")
            ) { parent, view, position, id, item ->
                (findViewById<TextView>(R.id.tv_incomeTax)).text=item
                if (item == "是") {
                    auth.incomeTaxStatus = "1"
                    (findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth)).visibility = View.VISIBLE
                } else {
                    auth.incomeTaxAuthStatus = ""
                    auth.incomeTaxStatus = "2"
                    (findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth)).visibility = View.GONE
                    if(auth != null){
                        auth.incomeTaxStartDate = ""
                    }
                    (findViewById<NormalImagePicker>(R.id.picker_incomeTax)).clear()
                }
            }

            //暂存
            R.id.toolbar_right_text -> {
                // Temporary save. Unlike tv_next, no validator runs and removeImagesExcept is not
                // called, so a half-filled form can be stored; the upload passes true as its last
                // argument.
                collectFormData()
                mPresenter!!.uploadFiveImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    otherImgList,
                    equlityImgList,
                    contractType,
                    "10",
                    "1",
                    "12",
                    "16",
                    auth.imgJson,
                    true
                )
            }

            //校验全部信息后提交
            R.id.tv_next -> {
                // The validators run in section order with isNext true. The first one that fails
                // shows its message, usually scrolls to its card, and ends the click. They must
                // run before collectFormData because they refresh the image lists and clear the
                // fields of sections that do not apply.
                if (!validateContactSection(true)) {
                    return
                }
                if (!validateSocialSecuritySection(true)) {
                    return
                }
                if (!validateIncomeTaxSection(true)) {
                    return
                }
                // Runs with the final contractType before collectFormData, which then writes the
                // contract, insurance and equity image URLs into imgJson again. This upload omits
                // the trailing true flag that the other two paths pass.
                mPresenter!!.removeImagesExcept(contractType, auth)
                collectFormData()
                mPresenter!!.uploadFiveImageGroups(
                    contactImgList,
                    incomeTaxImgList,
                    socialInsuranceImgList,
                    otherImgList,
                    equlityImgList,
                    contractType,
                    "10",
                    "1",
                    "12",
                    "16",
                    auth.imgJson
                )
            }
        }
    }

    /**
     * Returns true only for the back key, and only when UiUtils.twoExit accepts it. For any other
     * key, false is returned without consulting super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this,keyCode)
    }

    /**
     * Binds each section title to toggle its card and attaches focus listeners to all leaf inputs.
     * It also makes the toolbar right text a save button and lets touches on the scroll view take
     * focus. Finally it shows the contract row that fits businessMode and hooks the equity tips
     * icon.
     */
    private fun initView() {
        try {
            val map = LinkedHashMap<String, String>()
            map["workIdentification"] = "1"
        } catch (e: java.lang.Exception) { }
        bindCollapsibleSection(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact),
            findViewById<AutoCardView>(R.id.cardView_contact)
        )
        bindCollapsibleSection(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity),
            findViewById<CardView>(R.id.cardView_socialSecurity)
        )
        bindCollapsibleSection(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax),
            findViewById<CardView>(R.id.cardView_incomeTax)
        )
        bindCollapsibleSection(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_career),
            findViewById<AutoCardView>(R.id.cardView_career)
        )
        // Must run after the layout is inflated. Every leaf view under ll_content gets this
        // activity as its focus listener, so moving away from any field re-runs the silent
        // validators.
        setFocusListenersRecursively(findViewById<AutoLinearLayout>(R.id.ll_content))
        (findViewById<TextView>(R.id.toolbar_right_text)).text="暂存"
        (findViewById<TextView>(R.id.toolbar_right_text)).setOnClickListener(this)
        (findViewById<AutoScrollView>(R.id.scrollView)).setDescendantFocusability(131072)
        (findViewById<AutoScrollView>(R.id.scrollView)).setFocusable(true)
        (findViewById<AutoScrollView>(R.id.scrollView)).setFocusableInTouchMode(true)
        (findViewById<AutoScrollView>(R.id.scrollView)).setOnTouchListener { view, motionEvent ->
            requestFocusOnTouch(view, motionEvent)
        }
        // NA shows the contract end-date row and FS shows the yes/no contract-length row.
        // validateContactSection decides which rule to apply by checking which of these rows is
        // visible.
        if(businessMode == "NA"){
            (findViewById<AutoLinearLayout>(R.id.rl_contract_end)).visibility = View.VISIBLE
            (findViewById<AutoLinearLayout>(R.id.rl_contract_3years)).visibility = View.GONE
        }else{
            (findViewById<AutoLinearLayout>(R.id.rl_contract_end)).visibility = View.GONE
            (findViewById<AutoLinearLayout>(R.id.rl_contract_3years)).visibility = View.VISIBLE
        }

        (findViewById<NormalImagePicker>(R.id.picker_equity)).setTipsClickListener({ view->showEquityTips(this,view) })
    }

    /**
     * Installs a click listener on the title that flips the given card through toggleSection.
     */
    fun bindCollapsibleSection(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener { view ->
            toggleSection(
                this,
                contentView,
                titleView,
                view
            )
        }
    }

    /**
     * Same as bindCollapsibleSection but routes clicks through toggleSectionWithTint, so the arrow
     * is also tinted grey.
     */
    fun bindCollapsibleSectionWithTint(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener { view ->
            toggleSectionWithTint(
                this,
                contentView,
                titleView,
                view
            )
        }
    }

    /**设置focus监听器*/
    private fun setFocusListenersRecursively(group: ViewGroup) {
        // Snapshots the children first and then recurses into nested groups. Only non-group leaves
        // receive the listener, so a container losing focus does not trigger a refresh.
        val children = (0 until group.childCount).map { group.getChildAt(it) }
        for (child in children) {
            if (child is ViewGroup) {
                setFocusListenersRecursively(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }

    /**
     * Acts only when a view loses focus, which is the moment its edited value becomes final.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Throttles the silent validation. lastClickTime is updated on every call, even skipped ones,
     * so calls at 0, 300 and 700 ms run only the first: 300 and 700 are each within 500 ms of the
     * call before them. The validators still clear lists and auth fields even though isNext is
     * false.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {

            setStatusIcon(findViewById(R.id.iv_contact_status), validateContactSection(false))

            setStatusIcon(
                findViewById(R.id.iv_socialSecurity_status),
                validateSocialSecuritySection(false)
            )

            setStatusIcon(findViewById(R.id.iv_incomeTax_status), validateIncomeTaxSection(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Shows the complete drawable when the section validated, otherwise the in-progress drawable.
     */
    private fun setStatusIcon(imageView: ImageView, isComplete: Boolean) {
        if (isComplete) {
            imageView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Reads the configured value for the declaration-standard key and handles the result on the
     * main thread. The text is split on commas and replaces the list; for example "a,b" becomes
     * the two entries a and b. Errors and exceptions are swallowed, leaving the list as it was.
     */
    private fun loadDeclarationStandards() {
        NetUtils.fetchValueByKey("getDeclarationStandardId")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: String) {
                        try {
                            val array = t.split(",")
                            declarationStandardIds.clear()
                            declarationStandardIds.addAll(array)
                        } catch (e: Throwable) {

                        }

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * Exact membership test of auth.declarationStandardId in the fetched ids.
     * validateSocialSecuritySection uses it to accept a form where both social insurance and
     * income tax are answered no.
     */
    private fun isDeclarationStandardListed(): Boolean {
        return declarationStandardIds.contains(auth.declarationStandardId)
    }

    /**
     * Takes focus for the touched view but returns false, so the event still reaches the scroll
     * view and scrolling keeps working.
     */
    private fun requestFocusOnTouch(view: View, event: MotionEvent?): Boolean {
        (view as View).requestFocus()
        return false
    }

    /**
     * Shows the same shareholder/legal-person hint dialog as the iv_equity_tips click branch, here
     * for the equity picker's tips icon.
     */
    private fun showEquityTips(activity: ReviewWorkIdentificationActivity, view: View) {
        DialogUtils.showConfirmDialog(
            activity,
            "提示",
            "股东需上传股权证明。\n法人只需提供营业执照。"
        ) {}
    }

    /**
     * Sets up a picker that accepts both PDFs and photos. Tapping add asks for the file type. PDF
     * opens the file picker with up to 9 files, preselects the picker's current pdfList and uses
     * requestCode. Photo opens the multi-select image grid limited to remainNum, with cropping
     * off.
     */
    fun initImagePdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                DialogUtils.showToolbarListDialog(
                    this@ReviewWorkIdentificationActivity,
                    "图片类型", arrayOf("pdf", "照片")
                ) { parent, itemView, position, id, item ->
                    if (item == "pdf") {
                        val fileTypes = arrayOf("pdf", "PDF")
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        val pdfList = picker.pdfList
                        // pdfList!! throws if the picker has no PDF list, so the picker must
                        // provide one before PDF selection is offered.
                        builder.setSelectedFiles(pdfList!!).addFileSupport("PDF", fileTypes, R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name).enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme).pickFile(this@ReviewWorkIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remainNum)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(
                            Intent(this@ReviewWorkIdentificationActivity, ImageGridActivity::class.java),
                            requestCode
                        )
                    }
                }
            }

            // A tapped non-image item opens the document reader on its url and stops there. The
            // isNotEmpty check comes before the index access. Image items open the preview on
            // every listed url starting at the tapped position.
            override fun onPictureClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                //非图片文件用文档阅读器打开
                if (list.isNotEmpty() && !list[position].isImage) {
                    DocReaderActivity.start(
                        this@ReviewWorkIdentificationActivity,
                        list[position].imageShowPickerUrl
                    )
                    return
                }
                val imageItems = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    imageItems.add(imageItem)
                }
                // The preview intent is built from the app manager's current activity rather than
                // this one and started through UiUtils. The extras are the keys the preview screen
                // reads.
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(position: Int, remainNum: Int) {}
        })
        picker.show()
    }

    /**
     * Photo-only version of initImagePdfPicker: tapping add goes straight to the image grid capped
     * at remainNum, and a tapped item always opens the preview. Deletion needs no callback work.
     */
    fun initImagePicker(picker: ImageShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@ReviewWorkIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPictureClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val imageItems = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    imageItems.add(imageItem)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(position: Int, remainNum: Int) {}
        })
        picker.show()
    }

    /**
     * Rebuilds the form from a saved record. The first when fills the post or occupation field,
     * the second sets contractType and the contract picker per work type, and later blocks handle
     * insurance and tax. Some fields on auth are overwritten along the way, so rendering also
     * normalises the record.
     */
    private fun renderAuth(auth: Auth?) {
        if (auth == null) return

        var needInitHouseCancelDate = false

        // Employed work types restore the post field. Retirees and freelancers get
        // corporationNature and post blanked, their occupation restored, and the career section
        // shown.
        when(auth.work){

            "全职人员（公务员除外）", "公务员", "创业人员", "全职人员", "柔性引进" -> {
                (findViewById<EditText>(R.id.et_post)).setText(auth!!.post)
            }

            "退休人员", "自由职业者" -> {
                auth.corporationNature=""
                auth.post=""
                (findViewById<EditText>(R.id.et_occupation)).setText(auth!!.occupation)
                (findViewById<AutoConstraintLayout>(R.id.constraintLayout_career)).visibility = View.VISIBLE
                (findViewById<AutoCardView>(R.id.cardView_career)).visibility = View.VISIBLE
            }
        }

        // Full-time staff only set a flag here, because their contract type depends on
        // agreementType and is handled after this when. Any work value not listed, including civil
        // servants, freelancers and empty, hides the contract section entirely.
        when(auth.work){

            "全职人员（公务员除外）" ->{
                needInitHouseCancelDate = true
            }

            "全职人员" ->{
                needInitHouseCancelDate = true
            }

            "柔性引进"  -> {
                if(businessMode == "NA"){
                    (findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)).visibility = View.GONE
                    (findViewById<CardView>(R.id.cardView_socialSecurity)).visibility = View.GONE
                }
                (findViewById<AutoLinearLayout>(R.id.layout_contact_date)).visibility =View.VISIBLE
                // Flexible hires use a fixed contract key. That key is used to load the existing
                // images here and later by collectFormData to store them.
                contractType = "14"
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractType,auth)))
                (findViewById<TextView>(R.id.tv_contractType)).text=auth.agreementType
                if(businessMode == "FS"){
                    (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                    setTitle("请添加您的服务合同或协议原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
                }else{
                    (findViewById<TextView>(R.id.tv_title_contract_end)).setText("协议结束日期")
                    (findViewById<TextView>(R.id.tv_contract_end)).setHint("请选择您的协议结束日期")
                    (findViewById<TextView>(R.id.tv_contract_end)).setText(auth!!.laborContractEnd)
                    (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                    setTitle("请上传您的服务协议原色扫描件/照片\n1.需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；\n2.需与我区用人单位签订3年以上（含3年）的服务协议，并要求每年在我区工作时间不少于6个月。")
                }
                (findViewById<TextView>(R.id.tv_3years)).text=when(auth!!.socialSecurityYearStatus){ "1" -> "是"; "0" -> "否"; else -> auth.socialSecurityYearStatus }
            }

            "退休人员" -> {
                (findViewById<AutoLinearLayout>(R.id.layout_contact_date)).visibility =View.GONE
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                        setTitle("请添加您的退休证原色扫描件")
                // Retirees upload their retirement certificate under their own key and have no
                // contract dates. Their socialSecurityYearStatus is blanked because the
                // contract-length question does not apply to them.
                contractType = "17"
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractType,auth)))
                auth.socialSecurityYearStatus = ""
            }

            "创业人员" -> {
                (findViewById<AutoLinearLayout>(R.id.layout_contact_date)).visibility =View.GONE
                // Entrepreneurs use their own contract key for the business licence and also get
                // the equity picker, filled from the images stored under "16".
                contractType = "15"
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractType,auth)))
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                setTitle("请添加您的营业执照原色扫描件")
                auth.socialSecurityYearStatus = ""
                (findViewById<AutoLinearLayout>(R.id.ll_equity)).visibility = View.VISIBLE
                (findViewById<NormalImagePicker>(R.id.picker_equity)).
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("16",auth)))
            }

            else -> {
                (findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact))
                    .visibility = View.GONE
                (findViewById<AutoCardView>(R.id.cardView_contact)).visibility = View.GONE
                (findViewById<AutoLinearLayout>(R.id.content_contact)).visibility = View.GONE
                auth.socialSecurityYearStatus = ""
            }
        }

        // Example: agreementType "聘用合同" gives contractType "13", while an empty or any other value
        // gives "2". With an empty agreementType, the FS title falls back to naming the labour
        // contract. The contract images are then loaded under the chosen key.
        if(needInitHouseCancelDate){

            (findViewById<AutoLinearLayout>(R.id.layout_contact_date)).visibility =View.VISIBLE
            if(auth.agreementType=="聘用合同"){
                contractType = "13"
            }else{
                contractType = "2"
            }
            if(businessMode == "FS"){
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                setTitle("请添加您的"+
                    (
                        if(TextUtils.isEmpty(auth.agreementType)){
                            "劳动合同"
                        }else {
                            auth.agreementType
                        }
                    )
                        +"原件照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
            }else{
                (findViewById<TextView>(R.id.tv_title_contract_end)).setText("合同结束日期")
                (findViewById<TextView>(R.id.tv_contract_end)).setHint("请选择您的劳动（聘用）合同结束日期")
                (findViewById<TextView>(R.id.tv_contract_end)).setText(auth!!.laborContractEnd)
                (findViewById<NormalImagePicker>(R.id.picker_contact))?.
                setTitle("请上传您的劳动(聘用)合同原色扫描件/照片\n1.需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页面；\n2.需是与我区用人单位签订2年以上（含2年）的劳动（聘用）合同。")
            }
            (findViewById<NormalImagePicker>(R.id.picker_contact))?.
            addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType(contractType,auth)))
            (findViewById<TextView>(R.id.tv_contractType)).text=auth!!.agreementType
            // Only "1" shows 是. A blank or "0" status shows 否, which validateContactSection then
            // rejects in FS mode.
            if(auth!!.socialSecurityYearStatus=="1"){
                (findViewById<TextView>(R.id.tv_3years)).text="是"
            }else{
                (findViewById<TextView>(R.id.tv_3years)).text="否"
            }
        }

        /**退休人员 */
        if(auth.work == "退休人员"){
            (findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity)).visibility = View.GONE
            (findViewById<CardView>(R.id.cardView_socialSecurity)).visibility = View.GONE
            auth!!.socialSecurityStatus = "2"
            auth.socialSecurityStartDate = ""
        }else{
            if(auth.socialSecurityStatus == "1"){
                (findViewById<TextView>(R.id.tv_socialSecurity)).text="是"
                (findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate)).visibility = View.VISIBLE
                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).visibility = View.VISIBLE
                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance))?.
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("1",auth)))
                (findViewById<CheckBox>(R.id.cb_socialInsurance)).isChecked= auth.socialSecurityAuthStatus =="1"
            }else if(auth.socialSecurityStatus == "2"){
                (findViewById<TextView>(R.id.tv_socialSecurity)).text="否"
                (findViewById<AutoLinearLayout>(R.id.ll_socialSecurityStartDate)).visibility = View.GONE
                (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).visibility = View.GONE
            }
        }

        /**退休人员和自由职业者除外 */
        if(auth.work == "退休人员" || auth.work == "自由职业者"){
            (findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax)).visibility = View.GONE
            (findViewById<CardView>(R.id.cardView_incomeTax)).visibility = View.GONE
            auth!!.incomeTaxStartDate = ""
            auth.incomeTaxStatus = "2"
        }else{
            if(auth.incomeTaxStatus == "1"){
                (findViewById<TextView>(R.id.tv_incomeTax)).text = "是"
                (findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth)).visibility = View.VISIBLE
                (findViewById<AutoLinearLayout>(R.id.rl_incomeTax)).visibility = View.VISIBLE
                (findViewById<NormalImagePicker>(R.id.picker_incomeTax))?.
                addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("10",auth)))
            }else if(auth.incomeTaxStatus == "2"){
                (findViewById<TextView>(R.id.tv_incomeTax)).text = "否"
                (findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth)).visibility = View.GONE
            }
        }

        // Expands exactly one card: the one directly after the first visible section title in
        // ll_content. The loop then stops. This relies on each title being followed by its card in
        // the layout. For example, when the contract title is hidden, the social insurance card
        // opens.
        val secondLayout = (findViewById<AutoLinearLayout>(R.id.ll_content))
        for (j in 0 until secondLayout.childCount) {
            val secondChild = secondLayout.getChildAt(j)
            if(secondChild is AutoConstraintLayout){
                if (secondChild.visibility == View.VISIBLE){
                    try {
                        val itemCard = (findViewById<AutoLinearLayout>(R.id.ll_content)).getChildAt(j + 1)
                        if (itemCard is CardView) {
                            itemCard.visibility = View.VISIBLE
                            break
                        }
                    } catch (e: Exception) {
                        Logger.e(e, "")
                    }
                }
            }
        }
    }

    /**
     * Copies view state into auth before an upload. The post text and the contract, insurance and
     * equity image URLs are written under contractType, "1" and "16". Fields that do not apply to
     * the work type are blanked, and the checkbox sets the insurance authorisation flag. If
     * imgJson is null, the image puts are skipped.
     */
    private fun collectFormData() {
        auth?.post=((findViewById<EditText>(R.id.et_post))?.text.toString())

        val contactImgList= (findViewById<NormalImagePicker>(R.id.picker_contact)).dataList
        auth?.imgJson?.put(contractType,UploadUtils.toImageUrls(contactImgList))

        val socialSecurityImgList= (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).dataList
        auth?.imgJson?.put("1",UploadUtils.toImageUrls(socialSecurityImgList))

        val equityImgList= (findViewById<NormalImagePicker>(R.id.picker_equity)).dataList
        auth?.imgJson?.put("16",UploadUtils.toImageUrls(equityImgList))

        /**退休人员和自由职业者 */
        if(auth.work == "退休人员" || auth.work == "自由职业者"){
            auth.corporationNature=""//企业性质
            auth.workAddress=""//办公地址
            auth.post=""
            auth.laborContractType=""//劳动合同类别
            auth.laborContractStart=""
            auth.laborContractEnd=""
            auth.agreementType=""
        }

        // Entrepreneurs and civil servants keep their post but lose all contract fields. For
        // entrepreneurs the licence images are still stored under contractType above.
        if (auth!!.work == "创业人员" || auth!!.work == "公务员") {
            auth.laborContractType=""//劳动合同类别
            auth.laborContractStart=""
            auth.laborContractEnd=""
            auth.agreementType=""
        }

        // The checkbox state is stored as "1" or "0" on every collect. renderAuth reads it back
        // only when social insurance is answered yes.
        if(findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked){
            auth.socialSecurityAuthStatus = "1"
        }else{
            auth.socialSecurityAuthStatus = "0"
        }
    }

    /***
     * 验证企业和合同主体
     */
    fun validateContactSection(isNext: Boolean): Boolean {
        // Reloads both lists from the pickers on every call, silent or not, so the upload that
        // follows a validation sends the current picker contents.
        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).dataList
        equlityImgList = findViewById<NormalImagePicker>(R.id.picker_equity).dataList
        // Freelancers and retirees must give an occupation. An empty field fails; when isNext is
        // true, the field's hint is shown as the message and the view scrolls to it. A filled
        // field is copied to auth.occupation.
        when (auth!!.work) {

            "自由职业者" -> {
                auth.corporationNature=""
                auth?.post=""
                if (TextUtils.isEmpty(
                        (
                                findViewById<EditText>(R.id.et_occupation)
                                )!!.text.toString()
                    )
                ) {
                    if (isNext) {
                        showMessage((findViewById<EditText>(R.id.et_occupation)).hint.toString())
                        val scrollView = (findViewById<EditText>(R.id.et_occupation))
                        scrollToView(scrollView)
                    }
                    return false
                } else {
                   auth!!.occupation=((findViewById<EditText>(
                        R.id.et_occupation
                    ))?.text.toString())
                }
            }
            "退休人员" -> {
                auth!!.corporationNature=""
                auth?.post=""
                if (TextUtils.isEmpty(
                        findViewById<EditText>(
                                R.id.et_occupation
                            )!!.text.toString()
                    )
                ) {
                    if (isNext) {
                        showMessage((findViewById<EditText>(R.id.et_occupation)).hint.toString())
                        val scrollView = (findViewById<EditText>(R.id.et_occupation))
                        scrollToView(scrollView)
                    }
                    return false
                } else {
           auth!!.occupation=((findViewById<EditText>(R.id.et_occupation))?.text.toString())
                }
            }
            else ->{

            }
        }

        // Freelancers and civil servants have their contract fields and images cleared, even on
        // silent refreshes. Full-time staff and flexible hires need, in order, a contract type,
        // then the length answer or end date depending on which row is visible, then at least one
        // image. Entrepreneurs need one image; other work types pass.
        when (auth!!.work) {

            "自由职业者","公务员" -> {
                auth!!.laborContractStart = ""
                auth!!.laborContractEnd = ""
                auth!!.laborContractType = ""
                auth!!.agreementType = ""
                contactImgList!!.clear()
                (findViewById<NormalImagePicker>(R.id.picker_contact)).clear()
                equlityImgList!!.clear()
            }

            "全职人员（公务员除外）","全职人员","柔性引进" -> {
                if (TextUtils.isEmpty((findViewById<TextView>(R.id.tv_contractType))!!.text)) {
                    if (isNext) {
                        showMessage("请选择合同类型")
                        val scrollView = (findViewById<AutoCardView>(R.id.cardView_contact))
                        scrollToView(scrollView)
                    }
                    return false
                }

                // FS path: the contract-length row is visible. The answer must be neither blank
                // nor 否, and the stored status must not be blank, so a form restored with a blank
                // status fails until the question is answered again.
                if((findViewById<AutoLinearLayout>(R.id.rl_contract_end))!!.visibility==View.GONE){
                    if(TextUtils.isEmpty((findViewById<TextView>(R.id.tv_3years))!!.text)
                            || (findViewById<TextView>(R.id.tv_3years))!!.text=="否"
                            || auth.socialSecurityYearStatus == ""
                    ){
                        if (isNext) {
                            showMessage("必须在佛山市用人单位累计签订1年及以上合同")
                            val scrollView = (findViewById<AutoCardView>(R.id.cardView_contact))
                            scrollToView(scrollView)
                        }
                        return false
                    }
                }

                // NA path: the end-date row is visible and the date must be filled.
                if(TextUtils.isEmpty((findViewById<TextView>(R.id.tv_contract_end))!!.text) && (findViewById<AutoLinearLayout>(R.id.rl_contract_end))!!.visibility==View.VISIBLE){
                    if (isNext) {
                        showMessage("请填写您的劳动（聘用）合同结束日期")
                        val scrollView = (findViewById<AutoCardView>(R.id.cardView_contact))
                        scrollToView(scrollView)
                    }
                    return false
                }
                if(contactImgList.size==0){
                    if (isNext) {
                        showMessage("请上传您的劳动合同原件照片")
                        val scrollView = (findViewById<AutoCardView>(R.id.cardView_contact))
                        scrollToView(scrollView)
                    }
                    return false
                }
            }

            "创业人员" -> {
                if(contactImgList.size==0){
                    if (isNext) {
                        showMessage("请上传您的营业执照原色扫描件")
                        val scrollView = (findViewById<AutoCardView>(R.id.cardView_contact))
                        scrollToView(scrollView)
                    }
                    return false
                }
            }
        }

        return true
    }

    /***
     * 验证是否签订社保
     */
    fun validateSocialSecuritySection(isNext: Boolean): Boolean {
        // Retirees skip this section: their start date, status and insurance images are cleared
        // and the check passes.
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).dataList
        if(auth.work == "退休人员"){
            auth!!.socialSecurityStartDate = ""
            auth!!.socialSecurityStatus = ""
            socialInsuranceImgList!!.clear()
            (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).clear()
            return true;
        }
        // An answer is required in both modes, except that in NA mode flexible hires may leave it
        // blank.
        if(businessMode == "NA"){
            if(auth.work != "柔性引进"){
                if (TextUtils.isEmpty((findViewById<TextView>(R.id.tv_socialSecurity))?.text)) {
                    if (isNext) {
                        showMessage((findViewById<TextView>(R.id.tv_socialSecurity)).hint.toString())
                    }
                    return false
                }
            }
        }else{
            if (TextUtils.isEmpty((findViewById<TextView>(R.id.tv_socialSecurity))?.text)) {
                if (isNext) {
                    showMessage((findViewById<TextView>(R.id.tv_socialSecurity)).hint.toString())
                }
                return false
            }
        }

        // 是 requires at least one insurance image and the authorisation checkbox, checked in that
        // order. Any other answer clears the start date label, the stored date and the insurance
        // images.
        if ((findViewById<TextView>(R.id.tv_socialSecurity))?.text.toString() == "是") {
            if(socialInsuranceImgList.size == 0){
                if (isNext) {
                    showMessage("请提供截止申请时的2022年社会保险参保缴费证明原色扫描件或照片")
                    val scrollView = (findViewById<CardView>(R.id.cardView_socialSecurity))
                    scrollToView(scrollView)
                }
                return false
            }

            //优粤卡社保核验
            if(!(findViewById<CheckBox>(R.id.cb_socialInsurance)).isChecked){
                if (isNext) {
                    showMessage("请勾选社保核验授权")
                    val scrollView = (findViewById<CardView>(R.id.cardView_socialSecurity))
                    scrollToView(scrollView)
                }
                return false
            }


        } else {

            (findViewById<TextView>(R.id.tv_socialSecurityStartDate)).text=""
            auth?.socialSecurityStartDate=""
            (findViewById<NormalImagePicker>(R.id.picker_socialInsurance)).clear()
            socialInsuranceImgList.clear()
        }

        // 如果社保和工资薪金都为否，则提示
        if((findViewById<TextView>(R.id.tv_socialSecurity))?.text.toString() == "否"
                && (findViewById<TextView>(R.id.tv_incomeTax))?.text.toString() == "否"){
            if(auth.work == "创业人员"){
                return true
            }

            // Checked before the freelancer rule, so a freelancer with a listed declaration
            // standard also passes.
            if(this.isDeclarationStandardListed()){
                return true
            }

            //自由职业者：社会保险----否
            if(auth.work == "自由职业者"
                    && (findViewById<TextView>(R.id.tv_socialSecurity))?.text.toString() == "否"
                    ){
                if (isNext) {
                    showMessage("自由职业者需提供参保证明")
                }
                return false
            }

            if (isNext) {
                showMessage("社会保险或薪金所得税需至少填写一个")
            }

            return false
        }

        return true
    }

    /***
     * 验证是否缴纳工资薪金所得税
     */
    fun validateIncomeTaxSection(isNext: Boolean): Boolean {
        // Reloads the tax images from the picker first, so the list is current even when the
        // section is skipped below.
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList

        // Employed work types must answer. 是 requires at least one tax image; any other answer
        // clears the start date and images. The inner return false statements leave the function
        // directly, and true is the value of this branch when nothing failed.
        return if (auth.work != "退休人员" && auth.work != "自由职业者") {
            if (TextUtils.isEmpty((findViewById<TextView>(R.id.tv_incomeTax))?.text!!)) {
                if (isNext) {
                    showMessage((findViewById<TextView>(R.id.tv_incomeTax)).hint.toString())
                    val scrollView = (findViewById<CardView>(R.id.cardView_incomeTax))
                    scrollToView(scrollView)
                }
                return false
            }

            if((findViewById<TextView>(R.id.tv_incomeTax))?.text.toString() == "是"){
                if (incomeTaxImgList.size == 0) {
                    if (isNext) {
                        showMessage("请上传个人工资薪金所得税缴纳证明")
                        val scrollView = (findViewById<CardView>(R.id.cardView_incomeTax))
                        scrollToView(scrollView)
                    }
                    return false
                }
            }else{
                (findViewById<TextView>(R.id.tv_incomeTaxStartDate)).text=""
                auth.incomeTaxStartDate=""
                (findViewById<NormalImagePicker>(R.id.picker_incomeTax)).clear()
                incomeTaxImgList.clear()
            }

            //全职人员或者柔性引进人才，需要在我区缴纳社会保险或缴纳工资薪金个人所得税，才可以进行人才认定
            if(businessMode == "NA"){
                if(auth!=null && auth.work == "全职人员（公务员除外）"
                        && auth.socialSecurityStatus == "2"
                        && auth.incomeTaxStatus == "2"){
                    if (isNext) {
                        showMessage("全职人员需要在我区缴纳社会保险或缴纳工资薪金个人所得税才可以进行人才认定")
                    }

                    return false

                }else if(auth!=null && auth.work == "柔性引进"
                        && auth.incomeTaxStatus == "2"){
                    if (isNext) {
                        showMessage("柔性引进需要在我区缴纳工资薪金个人所得税才可以进行人才认定")
                    }

                    return false
                }
            }

            true
        } else {
            // Retirees and freelancers have no tax section. Their tax fields are blanked and their
            // tax images removed, and the check passes.
            auth?.apply {
                incomeTaxStartDate = ""
                incomeTaxStatus = ""
            }
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList?.clear()
            true
        }
    }

    /**
     * Loads the region data asynchronously and opens an address picker preset to a fixed province,
     * city and district, or shows a toast if loading fails. City names 市, 县 and 市辖区 are passed on
     * as empty strings, null city or county names become empty, and the province name is passed as
     * it is.
     */
    fun pickAddress(addressCallback: AddressCallback) {
        AddressInitTask(this, object : AddressInitTask.InitCallback {
            override fun onInitFailure() {
                UiUtils.makeText(this@ReviewWorkIdentificationActivity,"数据初始化失败")
            }


            override fun onInitSuccess(result: ArrayList<Province>?) {
                val picker = AddressPicker(this@ReviewWorkIdentificationActivity, result)
                picker.setSelectedItem(
                    "广东省",
                    "佛山市",
                    "南海区"
                )

                picker.setOnAddressPickListener { province, city, county ->
                    addressCallback.onAddressSelected(
                        province?.getName(),
                        city?.getName()?.let {
                            when(it){
                                "市", "县","市辖区" -> ""
                                else -> it
                            }
                        }?:"",
                        county?.getName()?:""
                    )
                }

                picker.show()
            }
        }).execute()
    }

    /**
     * Forces the target visible and scrolls the screen's scroll view so the target's top offset
     * lands at the top. view.top is measured from the view's own parent.
     */
    fun scrollToView(view:View){
       view.visibility = View.VISIBLE
        val scrollView=  findViewById<AutoScrollView>(R.id.scrollView)
        scrollView.scrollTo(0, view.top)
    }

}
