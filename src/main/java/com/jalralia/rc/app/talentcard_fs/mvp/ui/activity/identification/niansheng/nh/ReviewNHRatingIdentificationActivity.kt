/*
 * Shows a review-stage qualification form covering education, highest degree, supporting materials
 * and a list of titles and qualifications, filled from a locally stored Auth draft and written
 * back into it. Title taps, clicks and focus loss all pass through setLastClickTime, which re-runs
 * the silent verifiers to set each section's status icon and skips the refresh when calls come
 * less than 500 ms apart. Temporary save and the previous button copy the form into auth, wait for
 * the title list to emit, and ask the presenter to upload images; onUploadImg then stores the
 * returned image JSON in auth and saves it. Full submission runs the verifiers in a fixed order
 * with messages and scrolling, and also requires the commitment checkbox. Several view callbacks
 * repeat that chain and hand the occupation and title entries to the presenter, whose reply in
 * onUpdateOccupationAndTitle triggers the five-group image upload.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.NewTitleRecyclerview
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.zhy.autolayout.AutoLinearLayout
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.LinkedHashMap
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class ReviewNHRatingIdentificationActivity: StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener, TalentIView {
    /**
     * Starts at 1 so the setLastClickTime call at the end of initData sees a gap far above 500 ms
     * and refreshes every status icon. That first refresh also assigns the lateinit image lists
     * through the verifiers it calls.
     */
    var lastClickTime: Long = 1
    lateinit var auth: Auth

    /**
     * These three lists are first assigned by verifyEducation, verifyDegree and
     * verifySupportingMaterials during the status refresh in initData, and are reassigned by
     * saveFormData before every upload. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diplomaImgList: List<ImageBean>
    lateinit var diplomadegreeImgList: List<ImageBean>
    lateinit var materialsImgList: List<ImageBean>
    /**
     * Rebuilt from scratch in onUpdateOccupationAndTitle from the image lists of the occupation
     * entries, and passed to uploadAllImages; titleImgList below is handled the same way for title
     * entries.
     */
    var occupationImgList: MutableList<ImageBean> = ArrayList()
    var titleImgList: MutableList<ImageBean> = ArrayList()
    /**
     * Set back to true when a request error is reported in showRequestError.
     */
    var ready: Boolean  =true
    var text: String = ""
    var submitted: Boolean = false
    var submitting: Boolean = false
    val presenter: IdentificationPresenter
        get() = mPresenter
    /**
     * A message with what 2 shows a short toast; what 1 and any other value do nothing. Returning
     * false leaves the message unconsumed, so Handler.handleMessage still runs after this
     * callback.
     */
    var handler: Handler = Handler(Handler.Callback { msg->
        when(msg.what) {
            1->{}
            2-> Toast.makeText(this@ReviewNHRatingIdentificationActivity, "联网授权失败", Toast.LENGTH_SHORT).show()
        }
        false
    })
    private var cityName: String = ""
    /**
     * Of these request codes, only requestCodeUpload, requestCodeStandard and requestCodePosition
     * are matched in onActivityResult. The picker helpers pass whatever code they are given on to
     * startActivityForResult or the file picker.
     */
    val requestCodeUpload = 300
    val requestCodeFile = 400
    val requestCodeImage = 500
    val requestCodeDiploma = 4
    val requestCodeDegree = 8
    val requestCodeSupport = 32
    val requestCodeMaterialsPick = 64
    val requestCodeMaterials = 128
    val requestCodeStandard = 256
    val requestCodePosition = 1024
    /**
     * Builds the Dagger component from the app component and an IdentificationModule that is given
     * this activity, then injects it, which fills mPresenter, the value the presenter getter
     * returns.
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
     * Cache of talent standards, replaced as a whole by showTalentStandards after the
     * loadTalentStandards request started in initData answers.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()
    /**
     * Applies the blue theme to the progress header, section headers, tip icons and commitment
     * checkbox first, then wires the views, loads the draft into them and ends with a status
     * refresh. The colors are set unconditionally, before any data arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cityName = PreferenceUtils.getCognizanceOfCity()

        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<TextView>(R.id.tv_circle_3).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<View>(R.id.v_lean_2).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_education).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

        findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

        findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

        findViewById<TextView>(R.id.tv_commitment).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<ImageView>(R.id.iv_authLevel_tips).setImageResource(R.drawable.ic_tips_nh_blue)
        findViewById<ImageView>(R.id.iv_authMaterial_tips).setImageResource(R.drawable.ic_tips_nh_blue)
        findViewById<SmoothCheckBox>(R.id.cb_commitment).setColorChecked(resources.getColor(R.color.colorHomeBlue))

        // initView wires the section toggles and focus listeners before fillForm writes the saved
        // values in, so the form reacts to input as soon as it is filled.
        initView()
        mPresenter.loadTalentStandards()
        // Reads the locally stored draft for the city read above, passing the fixed argument "3"
        // to the presenter.
        auth = mPresenter.getLocalAuth("3",cityName)
        if (auth == null) {
            auth = Auth()
        }
        fillForm(auth)
        // Asks the presenter for the talent status under "NA", the same tag that appears in the
        // draft preference key removed in showPayResult.
        mPresenter.getTalentInfoAllStatus(this, "NA")
        // For this one policyType the title set in initView(Bundle) is replaced by a different
        // one.
        if(auth.policyType=="30020"){
            setTitle("资格核验")
        }
     // Called last so the icons match the filled form; with lastClickTime still 1 the gap exceeds
     // 500 ms and the refresh runs here.
     setLastClickTime()
    }

    private fun initView() {
        try {
            val map = LinkedHashMap<String, String>()
            map["ratingIdentification"] = "1"

        } catch (e: Exception) {
        }
        // Each of the five section headers gets a toggle for its card; the card starts with
        // whatever visibility the layout gives it.
        var title = findViewById <AutoConstraintLayout>(R.id.constraintLayout_education)

        var content = findViewById<CardView>(R.id.cardView_education)
        bindTitleToggle(title, content)
        title = findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree)
        content = findViewById<CardView>(R.id.cardView_highestDegree)
        bindTitleToggle(title, content)
        title = findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy)
        content = findViewById<CardView>(R.id.cardView_supportPolicy)
        bindTitleToggle(title, content)
        title = findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel)
        content = findViewById<CardView>(R.id.cardView_applyAuthLevel)
        bindTitleToggle(title, content)
        title = findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title)
        content = findViewById<CardView>(R.id.cardView_occupation_title)
        bindTitleToggle(title, content)


        // Every leaf view under content_layout gets this activity as focus listener, so leaving
        // any field refreshes the status icons through onFocusChange.
        bindFocusListeners(findViewById<AutoLinearLayout>(R.id.content_layout))
        // The toolbar's right text becomes the temporary-save action, handled under
        // toolbar_right_text in onClick.
        findViewById<TextView>(R.id.toolbar_right_text).text="暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        // The submit button and the apply-level delete button are hidden on this screen; full
        // submission goes through tv_next instead.
        findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
        findViewById<View>(R.id.btn_delete_applyAuthLevel).visibility = View.GONE

        findViewById<SmoothCheckBox>(R.id.cb_commitment).setChecked(false, true)

        // Letting the scroll view take focus before its children, and requesting focus on every
        // touch, pulls focus off the field being edited whenever the user touches the form. That
        // field's focus loss then refreshes the status icons. The touch listener returns false, so
        // scrolling still works.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { view, event ->
            view.requestFocus()
            false }

    }

    /**
     * Each header tap first runs setLastClickTime, then flips the card between GONE and VISIBLE
     * and swaps the header's arrow icon, found by the tag right_icon. A header without such a
     * tagged child still toggles its card, since the icon lookup is used with a safe call.
     */
    fun bindTitleToggle(
        title: ConstraintLayout,
        content: CardView
    ) {
        title.setOnClickListener { view: View? ->
            setLastClickTime()
            if (content.visibility == View.GONE) {
                content.visibility = View.VISIBLE
                val rightIcon = title.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                content.visibility = View.GONE
                val rightIcon = title.findViewWithTag<ImageView>("right_icon")
                rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    /**
     * Recursion descends into every ViewGroup but attaches the listener only to non-group views,
     * so containers themselves do not report focus changes to this activity.
     */
    private fun bindFocusListeners(root: ViewGroup) {
        var i = 0
        val count = root.childCount

        while (i < count) {
            val view: View = root.getChildAt(i)
            if (view is ViewGroup) {
                bindFocusListeners(view)
            } else {
                view.onFocusChangeListener = this
            }
            ++i
        }

    }

    /** 距上次调用超过 500 毫秒时刷新各分区的填写状态图标 */
    private fun setLastClickTime() {
        // Example: calls at 10000, 10300 and 10700 ms, with the previous call well before 10000.
        // The first refreshes; the second sees 300 ms and skips; the third sees 400 ms since the
        // second and also skips, although 700 ms have passed since the last refresh.
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            // The verifiers run with jump=false, so no message or scroll appears, but they still
            // reassign the image lists, and verifyDegree also copies the degree fields into auth.
            // The supporting-materials verifier drives the apply-level icon.
            setStatusIcon(findViewById<ImageView>(R.id.iv_education_status), verifyEducation(false))
            setStatusIcon(findViewById<ImageView>(R.id.iv_highestDegree_status), verifyDegree(false))
            setStatusIcon(findViewById<ImageView>(R.id.iv_applyAuthLevel_status), verifySupportingMaterials(false))
            setStatusIcon(findViewById<ImageView>(R.id.iv_occupation_title_status), verifyTitleRecycler(false))
        }
        // The time is stamped on every call, refreshed or not, so a burst of calls each under 500
        // ms apart keeps skipping until the user pauses.
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Supplies the layout to the base class and sets the default title, which initData may replace
     * for one policyType.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("资格审查")
        return R.layout.activity_identification_rating2_new_nh
    }

    /**
     * Every click first goes through the status refresh, then dispatches on the view id; a null
     * view matches no branch.
     */
    override fun onClick(v: View?) {
        setLastClickTime()
        when (v?.id) {
            // Previous-step button: copies the form into auth without validation, marks
            // submitting, and follows the same upload path as temporary save below.
            R.id.tv_last -> {
                saveFormData()
                submitting = true
                val data = findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData()
                // Nothing else runs until the title list emits; each emitted list replaces
                // qualificationNew, then the diploma, degree and supporting-material images go to
                // the presenter under keys "3", "7" and "11" with the trailing flag true.
                data.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(value: List<TitleAndQualification>){
                        auth!!.qualificationNew = value.toMutableList()
                        mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList,  materialsImgList, "3", "7", "11", auth!!.imgJson, true)
                    }

                    override fun onError(e: Throwable) {                            }

                    override fun onComplete() {}
                })
            }
            // Clears every degree input and the degree picker in the view only. auth keeps the old
            // values until the next saveFormData or verifyDegree copies the emptied fields in.
            R.id.btn_delete_highestDegree -> {
                findViewById<TextView>(R.id.tv_highestDegree).text = ""
                findViewById<EditText>(R.id.et_grantingUnit).setText("")
                findViewById<EditText>(R.id.et_degreeMajor).setText("")
                findViewById<EditText>(R.id.et_degree_certificate_number).setText("")
                findViewById<TextView>(R.id.tv_grantingTime).text = ""
                findViewById<NormalImagePicker>(R.id.picker_diploma_degree).clear()
            }
            R.id.btn_delete_education -> {
                findViewById<TextView>(R.id.tv_education).text = ""
                findViewById<EditText>(R.id.et_major).setText("")
                findViewById<EditText>(R.id.et_graduateCollege).setText("")
                findViewById<TextView>(R.id.tv_graduateTime).text = ""
                findViewById<NormalImagePicker>(R.id.picker_diploma).clear()
            }
            R.id.btn_delete_supportPolicy -> {
                findViewById<EditText>(R.id.et_supportPolicy).setText("")
            }
            // Clears the level and standard texts, hides the two hint lines and empties the
            // supporting-materials picker. showTalentResult disables the two text views, and this
            // branch does not re-enable them.
            R.id.btn_delete_14->{
                findViewById<TextView>(R.id.tv_applyAuthLevel).text = ""
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
                findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kaoshi_tip).visibility = View.GONE
                findViewById<NormalImagePicker>(R.id.picker_supporting_materials).clear()
            }
            // The chosen label is passed to onEducationSelected, which also decides whether the
            // major row stays visible.
            R.id.rl_education -> {
                DialogUtils.showListDialog(
                    this,
                    "请选择最高学历",
                    arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")
                ) { parent, view, position, id, data -> onEducationSelected(this, parent, view, position, id, data) }
            }
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showTipDialog(
                            this,
                            "提示",
                            "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。") { }
            }
            R.id.iv_education_tips -> {
                DialogUtils.showTipDialog(
                            this,
                            "提示",
                            "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showTipDialog(
                            this,
                            "提示",
                            "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }
            }
            // The picker writes the chosen year and month straight into the graduation-time text
            // view, using the toolbar color for styling; the granting-time row below works the
            // same way.
            R.id.rl_graduateTime -> {
                ViewUtils.showYearMonthPicker(
                    this,
                    findViewById<TextView>(R.id.tv_graduateTime),
                    getToolbarBg(), 1900, 1
                )
            }
            R.id.rl_highestDegree -> {
                DialogUtils.showListDialog(
                    this,
                    "请选择最高学位",
                    arrayOf("学士", "硕士", "博士", "无")
                ) { parent, view, position, id, data -> onHighestDegreeSelected(this, parent, view, position, id, data) }
            }
            R.id.rl_grantingTime -> {
                ViewUtils.showYearMonthPicker(
                    this,
                    findViewById<TextView>(R.id.tv_grantingTime),
                    getToolbarBg(), 1900, 1
                )
            }
            R.id.tv_commitment -> {
                DialogUtils.showTipDialog(
                    this,
                    "承诺书",
                    "本人郑重承诺：\n" +
                            "1、本人所填写信息内容及其他申报材料属实。\n" +
                            "2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) { }
            }
            // The icon and the text open the same fixed policy page in WebViewActivity with
            // isCognizance set; the next branch does the same for the material page.
            R.id.iv_cognize_policy_link, R.id.tv_phone -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=75cba2e8-2ed7-4407-8474-163ddf74ba54")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.iv_cognize_material_link, R.id.tv_bank -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=757b0c56-c93c-4c4b-bbae-d201edc2f874")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // Temporary save copies the form into auth without running any verifier, so incomplete
            // drafts can be stored, then follows the same emit-then-upload path as the
            // previous-step button.
            R.id.toolbar_right_text -> {
                saveFormData()
                val data = findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData()
                data.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(value: List<TitleAndQualification>){
                        auth!!.qualificationNew = value.toMutableList()
                        mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList,  materialsImgList, "3", "7", "11", auth!!.imgJson, true)
                    }

                    override fun onError(e: Throwable) {                            }

                    override fun onComplete() {}
                })
            }
            // The next button is the full submission path; see submitForm.
            R.id.tv_next -> {
                submitForm()
            }
        }
    }

    /**
     * Copies every text field into auth and re-reads the three image pickers, so it must run
     * before any upload that reads diplomaImgList, diplomadegreeImgList or materialsImgList. No
     * validation happens here; empty fields are stored as empty strings.
     */
    fun saveFormData() {
        auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
        auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
        auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
        auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
        auth!!.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth!!.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth!!.highestDegreeNo =
            findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()
        auth!!.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth!!.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        auth!!.supportPolicy =
            findViewById<EditText>(R.id.et_supportPolicy).text.toString()
        diplomaImgList = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList

        // The URL lists go into imgJson under "3", "7" and "11", the same keys setAuthPickers
        // reads back and uploadImages receives. When imgJson is null the safe call skips each put,
        // but the three lists are still updated.
        auth!!.imgJson?.put("3", UploadUtils.toImageUrls(
            diplomaImgList
        ))
        diplomadegreeImgList = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList
        auth!!.imgJson?.put("7", UploadUtils.toImageUrls(
            diplomadegreeImgList
        ))
        materialsImgList =
            findViewById<NormalImagePicker>(R.id.picker_supporting_materials).dataList
        auth!!.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))
        // The standard is stored as a one-element JSON array string: a label X is stored as ["X"],
        // and an empty label as [""].
        auth!!.declarationStandard = FastJsonUtils.toJsonString(arrayListOf(findViewById<TextView>(R.id.tv_talentStandard).text.toString()))

    }


    /**
     * Besides showing the label, this empties the major field and writes auth.education at once,
     * because verifyEducation decides whether a major is required from auth.education rather than
     * from the text view.
     */
    private fun onEducationSelected(activity: Activity, parent: AdapterView<*>, view: View, position: Int, id: Long, data: String){
        findViewById<TextView>(R.id.tv_education).text = data
        findViewById<EditText>(R.id.et_major).setText("")
        auth!!.education = data
        var major = findViewById<AutoLinearLayout>(R.id.ll_major)
        // Only the four lowest levels hide the major row; every other label shows it. The same
        // four labels appear in verifyEducation and fillForm, and the three lists must agree for
        // the row and the checks to match.
        when(data){
            "小学"->major.visibility= View.GONE
            "初中"->major.visibility= View.GONE
            "高中"->major.visibility= View.GONE
            "中专"->major.visibility= View.GONE
            else -> major.visibility= View.VISIBLE
        }
    }

    /**
     * Only the label and auth.highestDegree change here; picking "无" makes verifyDegree pass
     * without checking the rest of the degree section.
     */
    private fun onHighestDegreeSelected(
        activity: Activity,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
        data: String
    ) {
        findViewById<TextView>(R.id.tv_highestDegree).text = data
        auth!!.highestDegree = data
    }

    /**
     * Only focus loss counts, so finishing with a field refreshes the icons; gaining focus does
     * nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setLastClickTime()
        }
    }


    /** 提交表单  */
    private fun submitForm() {
        // saveFormData runs first so auth and the image lists hold the current view state before
        // any verifier reads them.
        saveFormData()
        // Checks run in a fixed order with jump=true, stopping at the first failure, which shows
        // its own message and scrolls to its card: education, degree, apply level, occupation,
        // title list, supporting materials, then the commitment checkbox.
        if (verifyEducation(true)) {
            auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (verifyDegree(true)) {
                if (!verifyApplyAuthLevel(true)) {
                    return
                }
                if (!verifyOccupation(true)) {
                    return
                }
                if (!verifyTitleRecycler(true)) {
                    return
                }
                if (!verifySupportingMaterials(true)) {
                    return
                }
                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                    val data = findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData()
                    data.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(value: List<TitleAndQualification>){
                            auth!!.qualificationNew = value.toMutableList()
                            // The same three image groups and keys as both save paths in onClick;
                            // the only difference is the trailing flag, false here and true there.
                            mPresenter.uploadImages(
                                diplomaImgList,
                                diplomadegreeImgList,
                                materialsImgList,
                                "3",
                                "7",
                                "11",
                                auth!!.imgJson,
                                false
                            )
                        }

                        override fun onError(e: Throwable) {                            }

                        override fun onComplete() {}
                    })
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }

/**
 * Updates only the title-list icon, outside the 500 ms throttle that setLastClickTime applies.
 */
fun refreshOccupationStatus(){
    val status = findViewById<ImageView>(R.id.iv_occupation_title_status)
    setStatusIcon(status, verifyTitleRecycler(false))
}

    /**
     * Refreshes materialsImgList from its picker; the status refresh shows this result on the
     * apply-level icon.
     */
    fun verifySupportingMaterials(jump: Boolean): Boolean {
        materialsImgList =
            findViewById<NormalImagePicker>(R.id.picker_supporting_materials).dataList
        return true
    }

    /** 校验最高学历  */
    fun verifyEducation(jump: Boolean): Boolean {
        // The diploma list is re-read before any check, so later uploads see the current picker
        // contents even when validation fails early.
        diplomaImgList = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList
        // Example: auth.education holds the high-school label, major is empty, no images are
        // added, college and graduation time are filled. The empty-label check passes, the
        // lower-level branch skips the major and image checks, and the method returns true; with
        // the bachelor label the same input fails at the major check.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_education).text)) {
            if (jump) {
                showMessage("请选择最高学历")
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        }
        else if (auth!!.education == "高中" || auth!!.education == "中专" ||auth!!.education == "初中" ||auth!!.education == "小学" ){

        }else {
            // The major field's hint doubles as the error message, so the hint in the layout
            // decides what the user reads; the college and graduation-time checks below use their
            // hints the same way.
            if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.et_major).text
                )
            ) {
                if (jump) {
                    showMessage(findViewById<EditText>(R.id.et_major).hint.toString())
                    scrollToView(findViewById<CardView>(R.id.cardView_education))
                }
                return false
            }
            if (diplomaImgList.size == 0) {
                if (jump) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(findViewById<CardView>(R.id.cardView_education))
                }
                return false
            }
        }
        // College and graduation time are required at every education level, including the four
        // lowest.
        if (TextUtils.isEmpty(
                findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            )
        ) {
            if (jump) {
                showMessage(findViewById<EditText>(R.id.et_graduateCollege).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        }
        if (TextUtils.isEmpty(
                findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            )
        ) {
            if (jump) {
                showMessage(findViewById<TextView>(R.id.tv_graduateTime).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        }
        return true
    }

    fun verifyOccupation(jump: Boolean): Boolean {
        return true
    }

    fun verifyApplyAuthLevel(jump: Boolean): Boolean {
        return true
    }

    /** 校验最高学位  */
    fun verifyDegree(jump: Boolean): Boolean {
        // Besides validating, this copies the five degree fields into auth, so even the silent
        // status refresh changes auth.
        diplomadegreeImgList = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList
        auth!!.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth!!.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth!!.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        auth!!.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth!!.highestDegreeNo = findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()
        // The "无" choice returns true before any other check, so whatever is left in the other
        // degree fields and pickers is accepted as is.
        if (auth!!.highestDegree == "无") {
            return true
        }
        if (TextUtils.isEmpty(
                findViewById<TextView>(R.id.tv_highestDegree).text.toString()
            )
        ) {
            if (jump) {
                showMessage(findViewById<TextView>(R.id.tv_highestDegree).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        if (TextUtils.isEmpty(
                findViewById<EditText>(R.id.et_grantingUnit).text.toString()
            )
        ) {
            if (jump) {
                showMessage(findViewById<EditText>(R.id.et_grantingUnit).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        if (TextUtils.isEmpty(
                findViewById<TextView>(R.id.tv_grantingTime).text.toString()
            )
        ) {
            if (jump) {
                showMessage(findViewById<TextView>(R.id.tv_grantingTime).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        // These two checks read auth, which was filled from the views just above, so they match
        // the current view state.
        if (TextUtils.isEmpty(auth!!.degreeMajor)) {
            if (jump) {
                showMessage(findViewById<EditText>(R.id.et_degreeMajor).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        if (TextUtils.isEmpty(auth!!.highestDegreeNo)) {
            if (jump) {
                showMessage(findViewById<EditText>(R.id.et_degree_certificate_number).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        // At least one degree image is required whenever the "无" choice did not return early.
        if (diplomadegreeImgList.size == 0) {
            if (jump) {
                showMessage("请添加学位证书原色扫描件/照片")
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        return true
    }


    /**
     * Precondition: auth.occupationAndTitleList must be non-null, because the loop dereferences it
     * with !!. Each entry's occupation and title image lists are replaced by copies without images
     * whose url is null or empty; a null image list stays null.
     */
    private fun fillForm(auth: Auth) {
        for (i in auth.occupationAndTitleList!!) {
            if (i.occupationQualification != null) {
                val imageList = i.occupationQualification.imageList
                val filteredImageList = imageList?.filter { !it.url.isNullOrEmpty() }
                i.occupationQualification.imageList = filteredImageList
            }
            if (i.titleQualification != null) {
                val imageList = i.titleQualification.imageList
                val filteredImageList = imageList?.filter { !it.url.isNullOrEmpty() }
                i.titleQualification.imageList = filteredImageList
            }
        }
        findViewById<TextView>(R.id.tv_education).text = auth.education
        findViewById<EditText>(R.id.et_major).setText(auth.major)
        findViewById<EditText>(R.id.et_graduateCollege).setText(auth.graduateCollege)
        findViewById<TextView>(R.id.tv_graduateTime).text = auth.graduateTime
        findViewById<TextView>(R.id.tv_highestDegree).text = auth.highestDegree
        findViewById<EditText>(R.id.et_degreeMajor).setText(auth.degreeMajor)
        findViewById<EditText>(R.id.et_degree_certificate_number).setText(auth.highestDegreeNo)
        findViewById<EditText>(R.id.et_grantingUnit).setText(auth.grantingUnit)
        findViewById<TextView>(R.id.tv_grantingTime).text = auth.grantingTime
        findViewById<EditText>(R.id.et_supportPolicy).setText(auth.supportPolicy)

        // The pickers are filled from auth through the presenter before the title list is built
        // from qualificationNew.
        setAuthPickers(auth)
        findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).create(auth.qualificationNew)
        // Mirrors onEducationSelected: only the four lowest levels hide the major row, so an empty
        // education on a fresh draft shows it.
        if(auth.education!="高中" && auth.education!="中专" && auth.education!="初中" && auth.education!="小学"){
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.VISIBLE
        }else{
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.GONE
        }
    }

    /**
     * Each picker is loaded with the images the presenter returns for one key: "3" for the
     * diploma, "7" for the degree and "11" for supporting materials, the keys saveFormData writes.
     */
    fun setAuthPickers(auth: Auth){
        val diploma = findViewById<NormalImagePicker>(R.id.picker_diploma)
        diploma.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("3", auth)))
        findViewById<NormalImagePicker>(R.id.picker_diploma_degree).addDataAndClear(
            UploadUtils.toImageBeans(
                mPresenter.getImageListByType("7", auth)
            )
        )
        findViewById<NormalImagePicker>(R.id.picker_supporting_materials).addDataAndClear(
            UploadUtils.toImageBeans(
                mPresenter.getImageListByType("11", auth)
            )
        )

    }


    fun showImagePicker(imagePicker: ImageShowPickerView, requestCode: Int, hideView: View){
        imagePicker.setImageLoaderInterface(FeedbackActivity.Loader())
        imagePicker.setShowAnim(true)
        imagePicker.setPickerListener(object : ImageShowPickerListener {
            // The limit comes from the picker's callback argument and is set on the shared
            // ImagePicker singleton, together with no crop and multi-select; the grid's result
            // returns through onActivityResult under requestCode.
            override fun onAddClick(c: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(c)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@ReviewNHRatingIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)

            }
            // The preview is launched from the app's current activity as reported by the app
            // manager, with every picker entry converted to an ImageItem path and the tapped index
            // preselected.
            override fun onPictureClick(pickerBeenList: List<ImageShowPickerBean>, imageIndex: Int, data: Int){
                val imageItems = ArrayList<ImageItem>()
                for (imageShowPickerBean in pickerBeenList) {
                    val imageItem = ImageItem()
                    imageItem.path = imageShowPickerBean.getImageShowPickerUrl()
                    imageItems.add(imageItem)
                }
                val c = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
                val intent1 = Intent(c, ImagePreviewActivity::class.java)
                intent1.putExtra("extra_image_items", imageItems)
                intent1.putExtra("selected_image_position", imageIndex)
                intent1.putExtra("extra_from_items", true)
                intent1.putExtra("isEdit", true)
                UiUtils.startActivity(intent1)
            }
            override fun onDeleteClick(type: Int, data: Int) {

            }
        })
        imagePicker.show()
    }


    /**
     * Works like showImagePicker, except that adding first asks between PDF and photo, and tapping
     * a PDF entry opens a document reader instead of the image preview.
     */
    fun showPdfImagePicker(imagePicker: ImagePdfShowPickerView, requestCode: Int, view: View?){
        imagePicker.setImageLoaderInterface(FeedbackActivity.Loader())
        imagePicker.setShowAnim(true)
        imagePicker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(c: Int) {
                DialogUtils.showListDialog(this@ReviewNHRatingIdentificationActivity, "图片类型", arrayOf("pdf", "照片")) {    parent, view, position, id, data ->
                    if(data=="pdf"){
                        val extensions = arrayOf("pdf", "PDF")
                        // PDFs go to the file picker with at most nine files, preselected with the
                        // picker's current PDFs, and return under the same requestCode; getPdfList
                        // must not return null here because of the !!.
                        FilePickerBuilder.instance.setMaxCount(9).setSelectedFiles(imagePicker.getPdfList()!!).addFileSupport("PDF", extensions, R.mipmap.ic_launcher).sortDocumentsBy(SortingTypes.name).enableDocSupport(false).setActivityTheme(R.style.FilePickerTheme).pickFile(this@ReviewNHRatingIdentificationActivity, requestCode)
                    }else{
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(c)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent = Intent(this@ReviewNHRatingIdentificationActivity, ImageGridActivity::class.java)
                        startActivityForResult(intent, requestCode)
                    }
                }


            }
            override fun onPictureClick(pickerBeenList: List<ImageShowPickerBean>, imageIndex: Int, data: Int){
                // An empty list short-circuits before indexing, so pickerBeenList[imageIndex] is
                // read only when the list has entries.
                if(pickerBeenList.isEmpty() || pickerBeenList[imageIndex].isImage) {
                    val imageItems = ArrayList<ImageItem>()
                    for (imageShowPickerBean in pickerBeenList) {
                        val imageItem = ImageItem()
                        imageItem.path = imageShowPickerBean.getImageShowPickerUrl()
                        imageItems.add(imageItem)
                    }
                    val c = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
                    val intent1 = Intent(c, ImagePreviewActivity::class.java)
                    intent1.putExtra("extra_image_items", imageItems)
                    intent1.putExtra("selected_image_position", imageIndex)
                    intent1.putExtra("extra_from_items", true)
                    intent1.putExtra("isEdit", true)
                    UiUtils.startActivity(intent1)
                }else{
                    DocReaderActivity.start(this@ReviewNHRatingIdentificationActivity, pickerBeenList[imageIndex].getImageShowPickerUrl())
                }
            }
            override fun onDeleteClick(type: Int, data: Int) {

            }
        })
        imagePicker.show()
    }


    /**
     * Only the back key can be consumed, and only when twoExit returns true; every other key
     * returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * The same color is passed to the year-month pickers in onClick.
     */
    public override fun getToolbarBg(): Int {
        return R.color.colorHomeBlue
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {}
    /**
     * Messages go to a snackbar, while showToast uses a Toast.
     */
    public override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)

    }

    override fun hideLoading() {}

  /**
   * Sets ready back to true, then lets the app-wide RxJava error handler report the error.
   */
  override  fun showRequestError(e: Throwable){
      ready = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    override fun showToast(value: String) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
    }

    /**
     * On success this shows the server message or a fallback text, deletes the local draft stored
     * under auth_NA_ plus the user id, opens the review progress page with this policyType and
     * closes the form.
     */
    override fun showPayResult(baseJson: BaseJson<*>){
        UiUtils.makeText(this, baseJson.msg?:"提交成功")
        PreferenceUtils.removeValue("auth_NA_" + PreferenceUtils.getUserId())
        ARouter.getInstance()
            .build("/app/ReviewProgressActivity")
            .withString("policyType", auth.policyType)
            .navigation()
        finish()
    }

    override fun dismissUploadDialog() {
        findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
    }

    /**
     * Copies the standard id, level, field and field id into auth so later saves carry them, and
     * disables the standard and level views so the user cannot pick other values.
     */
    override fun showTalentResult(talentInfo: TalentInfo, city: String) {
        findViewById<TextView>(R.id.tv_talentStandard).text = talentInfo.declarationStandard
        findViewById<TextView>(R.id.tv_talentStandard).isEnabled = false
         auth.declarationStandardId = talentInfo.declarationStandardId
        auth.applyAuthLevel = talentInfo.level
        auth.field = talentInfo.field
        auth.fieldId = talentInfo.fieldId
        // The label joins the level name and the field with no separator; a level name A with
        // field B shows AB.
        findViewById<TextView>(R.id.tv_applyAuthLevel).text = IdentificationUtils.getTalentLevelName(auth.applyAuthLevel)+auth.field

        findViewById<TextView>(R.id.tv_applyAuthLevel).isEnabled = false
    }

    /**
     * The returned JSON replaces auth.imgJson before auth is saved, so the saved draft holds the
     * uploaded image data; the runnable receives the flag and this activity.
     */
    override fun onUploadImg(data: JSONObject, useConverted: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = data
        mPresenter.saveAuthAndRun(this, auth?.policyType!!, "NA", auth!!, NhRatingUploadResultRunnable(useConverted, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branch order matters: the upload code with RESULT_OK is matched first, then result code
        // 1004 for any request code, and only after that other RESULT_OK results by request code.
        if (requestCode == requestCodeUpload && resultCode == Activity.RESULT_OK) {
            NetUtils.showLoading()
        } else if (resultCode == 1004) {
            if (data != null) {
                @Suppress("UNCHECKED_CAST")
                val pathList = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val imageList: MutableList<ImageBean> = ArrayList()
                for (imageItem in pathList) {
                    imageList.add(ImageBean(imageItem.path))
                }
                Logger.d("front" + pathList.size)
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }else if(resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeStandard){
                val standard = data?.getStringExtra("standard")
                val contentId = data?.getStringExtra("contentId")

                // A missing standard extra leaves the form unchanged; a present one also requires
                // contentId, which is unwrapped with !!. The label, the one-element JSON array and
                // the id are all written before the limit check.
                if (standard != null) {
                    findViewById<TextView>(R.id.tv_talentStandard).text = standard
                    auth.declarationStandard = FastJsonUtils.toJsonString(arrayListOf(standard))
                    auth.declarationStandardId = contentId!!
                    // The limit check runs only with a non-empty companyId and a non-zero
                    // standardId.
                    if (!TextUtils.isEmpty(auth.companyId) && auth.standardId != 0) {
                        mPresenter.applyLimit(auth.companyId, contentId!!)
                    }
                }
            }else if(requestCode == requestCodePosition){
                val position = data?.getIntExtra("position", -1)
                val title = data?.getStringExtra("title")
            }

        }
    }

    /**
     * Null or empty text leaves the notice as it was; dismissUploadDialog and the apply-level
     * delete button hide it.
     */
    override fun showOptionalNotice(standard: String?) {
        if (!TextUtils.isEmpty(standard)) {
            findViewById<TextView>(R.id.tv_standard_limit).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_standard_limit).setText(standard)
        }
    }

    /**
     * Replaces the cache in place, so any holder of the talentStandards reference sees the new
     * entries.
     */
    override fun showTalentStandards(talentStandardList: MutableList<TalentStandard>) {
        talentStandards.clear()
        talentStandards.addAll(talentStandardList)
    }

    /**
     * Receives the occupation and title entries in two lists. Both image caches are rebuilt,
     * skipping entries whose qualification or image list is null; auth.occupationAndTitleList is
     * rebuilt with all titles before all occupations; then all five image groups are uploaded.
     */
    override fun onUpdateOccupationAndTitle(
        occupationList: MutableList<OccupationAndTitle>,
        titleList: MutableList<OccupationAndTitle>,
        useConverted: Boolean
    ) {
        titleImgList.clear()
        titleList.filter { it.titleQualification != null && it.titleQualification?.imageList != null }
            .forEach { titleImgList.addAll(it.titleQualification.imageList) }
        occupationImgList.clear()
        occupationList.filter { it.occupationQualification != null && it.occupationQualification?.imageList != null }
            .forEach { occupationImgList.addAll(it.occupationQualification.imageList) }
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        // Keys pair with groups by position: diploma "3", degree "7", titles "8", occupations "9",
        // materials "11". The three lateinit lists must already be set, which the saveFormData
        // call in each path leading here does.
        mPresenter.uploadAllImages(
            diplomaImgList,
            diplomadegreeImgList,
            titleImgList,
            occupationImgList,
            materialsImgList,
            "3",
            "7",
            "8",
            "9",
            "11",
            auth.imgJson,
            useConverted
        )
    }

    fun verifyTitleRecycler(jump: Boolean): Boolean {
        // Returns true when the view lookup yields null or verifyData yields null; otherwise the
        // recycler decides, and jump is forwarded so it can show its own message.
        return findViewById<NewTitleRecyclerview>(R.id.title_recyclerview)?.verifyData(jump)?: true
    }

    private fun setStatusIcon(status: ImageView, isComplete: Boolean) {
        if (isComplete) {
            status.setImageResource(R.drawable.ic_edit_complete)
        } else {
            status.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Forces the card visible so a collapsed section opens, then scrolls to the card's top offset
     * within its parent.
     */
    fun scrollToView(view: View){
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }

    /**
     * Runs the same check chain as submitForm, each failure showing its message and scrolling to
     * its card.
     */
    override fun showPersonIdText(value: String) {
        saveFormData()
        if (verifyEducation(true)) {
            auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (verifyDegree(true)) {
                if (!verifyApplyAuthLevel(true)) {
                    return
                }
                if (!verifyOccupation(true)) {
                    return
                }
                if (!verifyTitleRecycler(true)) {
                    return
                }
                if (!verifySupportingMaterials(true)) {
                    return
                }
                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                    // After every check passes, the stored occupation and title entries go to the
                    // presenter for classifying instead of being uploaded here. The image upload
                    // itself starts in onUpdateOccupationAndTitle.
                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, cityName)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }

    /**
     * Same body as showPersonIdText: this callback starts the check chain and, when all checks
     * pass with the box ticked, the occupation-and-title check.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        saveFormData()
        if (verifyEducation(true)) {
            auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (verifyDegree(true)) {
                if (!verifyApplyAuthLevel(true)) {
                    return
                }
                if (!verifyOccupation(true)) {
                    return
                }
                if (!verifyTitleRecycler(true)) {
                    return
                }
                if (!verifySupportingMaterials(true)) {
                    return
                }
                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, cityName)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }

    override fun showTitleText(data: String) {
        // Only "1" leads to submit(). Any other value runs the same checks and then classifies the
        // occupation and title list, as showPersonIdText does.
        if (data == "1") {
            saveFormData()
            if (verifyEducation(true)) {
                auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
                auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
                auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
                if (verifyDegree(true)) {
                    if (!verifyApplyAuthLevel(true)) {
                        return
                    }
                    if (!verifyOccupation(true)) {
                        return
                    }
                    if (!verifyTitleRecycler(true)) {
                        return
                    }
                    if (!verifySupportingMaterials(true)) {
                        return
                    }
                    if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                        submit()
                        return
                    }
                    // Reached only when every check passed but the commitment box is unticked.
                    showMessage("请勾选同意承诺书")
                    return
                }
            }
            return
        }
        saveFormData()
        if (verifyEducation(true)) {
            auth!!.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth!!.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth!!.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth!!.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (verifyDegree(true)) {
                if (!verifyApplyAuthLevel(true)) {
                    return
                }
                if (!verifyOccupation(true)) {
                    return
                }
                if (!verifyTitleRecycler(true)) {
                    return
                }
                if (!verifySupportingMaterials(true)) {
                    return
                }
                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, cityName)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }


    fun submit(){}

    companion object {
        /**
         * Lets callers holding the activity refill the form, since fillForm is private. Only the
         * views change; the activity's auth field keeps its current object, which saveFormData
         * writes into.
         */
        fun refreshAuth(activity: ReviewNHRatingIdentificationActivity, auth: Auth) = activity.fillForm(auth)
    }

}
