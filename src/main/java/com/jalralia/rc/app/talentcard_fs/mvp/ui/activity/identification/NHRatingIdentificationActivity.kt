/*
 * Runs the talent-certification form, with collapsible sections for education, highest degree,
 * support policy, applied level with standard, and titles, all coloured by a city code read from
 * preferences. On start the locally stored Auth is loaded through the presenter and written into
 * the views by fillForm. collectForm and the verify methods copy the views back into the shared
 * auth object and the three lateinit image lists. Saving, moving on or submitting first reads the
 * title list asynchronously, then asks the presenter to upload images. onUploadImg takes the
 * returned image JSON, saves auth, and then goes to the next screen, reloads the draft or submits,
 * depending on its flag and navigateToWorkOnSave. Section status icons refresh on clicks and on
 * focus loss, at most once per 500 ms.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_identification_rating2_new_nh.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 人才认定
 */
class NHRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Form model shared by every method here. It is assigned in initData, filled from views by
     * collectForm and the verifiers, and sent whole to the presenter on save or submit.
     */
    lateinit var auth: Auth
    /**
     * The diploma, degree and supporting-material lists are lateinit. Reading one before
     * collectForm or a verifier assigns it throws UninitializedPropertyAccessException, and
     * onUpdateOccupationAndTitle reads all three.
     */
    lateinit var diplomaImgList: List<ImageBean>
    lateinit var diplomadegreeImgList: List<ImageBean>
    lateinit var materialsImgList: List<ImageBean>

    var submitting = false
    var pendingMessage: String = ""

    /**
     * Callback for messages posted to this handler. Message 2 shows the "network authorization
     * failed" toast. Returning false lets Handler.handleMessage run afterwards.
     */
    var handler = Handler { it ->
        when (it.what) {
            1 -> {

            }
            2 -> {
                Toast.makeText(
                    this@NHRatingIdentificationActivity,
                    "联网授权失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {

            }
        }

        false
    }

    /**
     * A RESULT_OK coming back with this request code only shows the loading indicator in
     * onActivityResult.
     */
    val requestCodeLoading = 300
    val requestCodeSecond = 400
    val requestCodeThird = 500

    val flagEducation = 4
    val flagHighestDegree = 8
    val flagSupportPolicy = 32
    val flagOccupationTitle = 64
    val flagApplyAuthLevel = 128

    /**
     * Request code for SearchTalentStandardActivity. Its result sets the talent standard text and
     * declarationStandardId in onActivityResult.
     */
    val requestCodeStandard = 256
    val requestCodeTitle = 1024

    var canSubmit = true

    /**
     * Timestamp of the last refreshStatusIcons call. It starts at 1 so the first call, made from
     * initData, is well past the 500 ms gap and always runs.
     */
    var lastClickTime = 1L

    /**
     * Set only by the tv_last click. onUploadImg reads it and clears it, so only that one save
     * opens the work-identification screen.
     */
    var navigateToWorkOnSave = false

    /**
     * Rebuilt on every onUpdateOccupationAndTitle call from the title entries that have image
     * lists, and uploaded under key "8".
     */
    var titleImages: MutableList<ImageBean> = ArrayList()
    /**
     * Rebuilt on every onUpdateOccupationAndTitle call from the occupation entries that have image
     * lists, and uploaded under key "9".
     */
    var occupationImages: MutableList<ImageBean> = ArrayList()

    /**
     * Filled only by showTalentStandards. While it is empty, the level picker shows a failure
     * message and the standard row does nothing.
     */
    var talentStandards: MutableList<TalentStandard> =
        ArrayList<TalentStandard>()

    /**
     * City code: "FS" or "NA" picks the red or blue theme, and it is passed to every presenter
     * call that loads, saves or checks auth. It stays empty until initData reads it.
     */
    private var cognizanceCity = ""

    /**
     * Builds the Dagger component with this activity as the contract view and injects it, which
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
     * Colour resource for the toolbar, also passed as the tint to the year-month pickers. Before
     * initData sets cognizanceCity it is empty, so the base colour is used.
     */
    override fun getToolbarBg(): Int {
        return when (cognizanceCity) {
            "FS" -> {
                R.color.colorHomeTabRed
            }
            "NA" -> {
                R.color.colorHomeBlue
            }
            else -> {
                super.getToolbarBg()
            }
        }
    }

    /**
     * Shows the server message, or "submitted successfully" when msg is null, then opens the
     * progress screen by router path and closes this form.
     */
    override fun showBaseJsonResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        finish()
    }

    /**
     * Sets the "talent certification" title and returns the layout the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_rating2_new_nh
    }

    /**
     * Order matters here: the theme is applied first, then the private initView wires listeners.
     * After that the stored Auth is loaded and shown, and the icons are refreshed last so they
     * reflect the filled-in values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cognizanceCity = PreferenceUtils.getCognizanceOfCity()
        if (cognizanceCity == "FS") {
            tv_next.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_1.setBackgroundResource(R.drawable.circle_bg_fs_red)
            tv_circle_2.setBackgroundResource(R.drawable.circle_bg_fs_red)
            tv_circle_3.setBackgroundResource(R.drawable.circle_bg_fs_red)
            v_lean_1.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            v_lean_2.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_t1.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_t2.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_t3.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            constraintLayout_education.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            constraintLayout_highestDegree.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            constraintLayout_occupation_title.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            constraintLayout_supportPolicy.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            constraintLayout_applyAuthLevel.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            tv_commitment.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            iv_authLevel_tips.setImageResource(R.drawable.ic_tips_fs_red)
            iv_authMaterial_tips.setImageResource(R.drawable.ic_tips_fs_red)
            cb_commitment.setColorChecked(resources.getColor(R.color.colorHomeTabRed))
        } else if (cognizanceCity == "NA") {
            tv_next.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_1.setBackgroundResource(R.drawable.circle_bg_blue)
            tv_circle_2.setBackgroundResource(R.drawable.circle_bg_blue)
            tv_circle_3.setBackgroundResource(R.drawable.circle_bg_blue)
            v_lean_1.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            v_lean_2.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_t1.setTextColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_t2.setTextColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_t3.setTextColor(resources.getColor(R.color.colorHomeBlue))
            constraintLayout_education.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            constraintLayout_highestDegree.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            constraintLayout_occupation_title.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            constraintLayout_supportPolicy.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            constraintLayout_applyAuthLevel.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            tv_commitment.setTextColor(resources.getColor(R.color.colorHomeBlue))
            iv_authLevel_tips.setImageResource(R.drawable.ic_tips_nh_blue)
            iv_authMaterial_tips.setImageResource(R.drawable.ic_tips_nh_blue)
            cb_commitment.setColorChecked(resources.getColor(R.color.colorHomeBlue))
        }
        initView()
        mPresenter.loadTalentStandards()
        // Local record for type "3" and the current city, read through the presenter.
        auth = mPresenter.getLocalAuth("3", cognizanceCity)
        if (auth == null) {
            auth = Auth()
        }
        fillForm(auth)
        refreshStatusIcons()
    }

    /**
     * Walks the view tree depth first and gives every leaf view this activity as its focus
     * listener. ViewGroups themselves get none, only their descendants.
     */
    private fun setFocusListeners(viewGroup: ViewGroup) {
        var child: View
        for (i in 0 until viewGroup.childCount) {
            child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                setFocusListeners(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }

    /**
     * Private set-up called from initData. It is a different method from the initView(Bundle)
     * override, which only returns the layout.
     */
    private fun initView() {
        try {
            val myHxMap: MutableMap<String, String> = LinkedHashMap()
            myHxMap["ratingIdentification"] = "1"
        } catch (e: Exception) {
        }
        // Each title bar toggles its own card. The support-policy section has no status icon in
        // refreshStatusIcons, but it still collapses.
        setupExpandableCard(constraintLayout_education, cardView_education)
        setupExpandableCard(constraintLayout_highestDegree, cardView_highestDegree)
        setupExpandableCard(constraintLayout_supportPolicy, cardView_supportPolicy)
        setupExpandableCard(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        setupExpandableCard(constraintLayout_occupation_title, cardView_occupation_title)
        // Every field inside content_layout refreshes the status icons when it loses focus,
        // through onFocusChange.
        setFocusListeners(content_layout)
        // The toolbar's right text becomes the "save draft" button, handled in onClick under
        // toolbar_right_text.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        tv_next.visibility = View.GONE
        btn_delete_14.visibility = View.GONE
        // The commitment box always starts unchecked, even when a stored draft is shown, so the
        // user must tick it again before submitting.
        cb_commitment.setChecked(false, true)
        // The scroll view takes focus ahead of its children and grabs focus on touch. Tapping
        // blank space therefore pulls focus out of an EditText, and its focus-loss listener
        // refreshes the icons.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { view, motionEvent ->
            requestFocusOnTouch(view, motionEvent)
        }
        // Disabled views do not fire click listeners, so the rl_applyAuthLevel and
        // rl_talentStandard branches in onClick only run if these rows are enabled again.
        rl_applyAuthLevel.isEnabled = false
        rl_talentStandard.isEnabled = false
    }

    /**
     * Toggles the content card when its title bar is clicked and swaps the arrow icon.
     */
    fun setupExpandableCard(titleView: ConstraintLayout, contentView: CardView) {
        // Icons refresh before the toggle. The arrow is found by the "right_icon" tag, and a title
        // bar without that tag just skips the icon change.
        titleView.setOnClickListener { view ->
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
     * Throttled: the checks run only when more than 500 ms have passed since the previous call,
     * and lastClickTime is updated on every call, skipped or not. Example: calls at t=10000, 10300
     * and 10700 run the checks only at 10000, because each later gap (300, 400) is under 500. The
     * verifiers run with makeHint false, so they show nothing, but they still copy view values
     * into auth and the image lists.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            iv_education_status.let {
                setStatusIcon(it, verifyEducation(false))
            }
            iv_highestDegree_status.let {
                setStatusIcon(it, verifyHighestDegree(false))
            }
            iv_applyAuthLevel_status.let {
                setStatusIcon(it, verifyAppliedLevel(false))
            }
            iv_occupation_title_status.let {
                setStatusIcon(it, verifyTitles(false))
            }
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun setStatusIcon(view: ImageView, isComplete: Boolean) {
        if (isComplete) {
            view.setImageResource(R.drawable.ic_edit_complete)
        } else {
            view.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Refreshes only the title icon and skips the 500 ms throttle, so it can be called from
     * outside at any time.
     */
    fun refreshOccupationTitleStatus() {
        setStatusIcon(iv_occupation_title_status, verifyTitles(false))
    }

    private fun onPhotoTipConfirmed() {
    }

    /**
     * Returning false leaves the touch unconsumed, so the ScrollView still scrolls after taking
     * focus.
     */
    private fun requestFocusOnTouch(v: View, event: MotionEvent): Boolean {
        v.requestFocus()
        return false
    }

    /**
     * Every click refreshes the icons first (subject to the throttle), then dispatches on the view
     * id.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            // "Next step": collects the form and sets the navigation flag. The title entries are
            // read asynchronously before images are uploaded with needAlertShow true. onUploadImg
            // then sees the flag and opens the work-identification screen instead of staying here.
            R.id.tv_last -> {
                collectForm()
                this.navigateToWorkOnSave = true
                title_recyclerview.getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            // Titles are copied into auth only when the observable emits, so the
                            // upload always carries the latest title list.
                            auth.qualificationNew = t.toMutableList()
                            // Keys "3", "7" and "11" match the imgJson keys collectForm writes for
                            // the diploma, degree and supporting-material lists, in that
                            // positional order.
                            mPresenter.uploadImages(
                                diplomaImgList, diplomadegreeImgList, materialsImgList,
                                "3", "7", "11",
                                auth.imgJson, true
                            )
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
            }
            // Clears only the views and the picker. The auth fields are overwritten from these
            // empty views the next time collectForm or verifyHighestDegree runs.
            R.id.btn_delete_highestDegree -> {
                tv_highestDegree.text = ""
                et_grantingUnit.setText("")
                et_degreeMajor.setText("")
                et_degree_certificate_number.setText("")
                tv_grantingTime.text = ""
                picker_diploma_degree.clear()
            }
            R.id.btn_delete_education -> {
                tv_education.text = ""
                et_major.setText("")
                et_graduateCollege.setText("")
                tv_graduateTime.text = ""
                picker_diploma.clear()
            }
            R.id.btn_delete_supportPolicy -> {
                et_supportPolicy.setText("")
            }
            // The level and standard ids are cleared on auth directly, because collectForm never
            // reads them back from views. declarationStandard is rebuilt from the now-empty text
            // on the next collectForm.
            R.id.btn_delete_applyAuthLevel -> {
                tv_applyAuthLevel.text = ""
                tv_talentStandard.text = ""
                auth.fieldId = ""
                auth.standardId = 0
                auth.declarationStandardId = ""
                tv_standard_limit.visibility = View.GONE
                tv_kaoshi_tip.visibility = View.GONE
                picker_supporting_materials.clear()
            }
            // Education choice also clears the major. The four lowest levels hide the major row.
            // verifyEducation and fillForm use the same four values to exempt major and diploma,
            // so all three lists must stay in step.
            R.id.rl_education -> {
                DialogUtils.showToolbarListDialog(
                    this, "请选择最高学历", arrayOf(
                        ("小学"),
                        ("初中"),
                        ("中专"),
                        ("高中"), ("专科"), ("本科"), ("硕士研究生"), ("博士研究生")
                    )
                ) { _, _, _, _, text ->
                    tv_education.text = text
                    et_major.setText("")
                    auth.education = text
                    when (text) {
                        "小学", "初中", "中专", "高中" -> ll_major.visibility = View.GONE
                        else -> ll_major.visibility = View.VISIBLE
                    }
                }
            }
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showConfirmDialog(
                    this,
                    "提示",
                    "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。"
                ) { onPhotoTipConfirmed() }
            }
            R.id.iv_education_tips -> {
                DialogUtils.showConfirmDialog(
                    this,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { onOverseasTipConfirmed() }
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showConfirmDialog(
                    this,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { onForeignTipConfirmed() }
            }
            // Needs a chosen level (standardId not 0) and loaded standards. Only children whose
            // parentId string equals standardId are offered: with standardId 12, only entries with
            // parentId "12" go to the search screen as JSON.
            R.id.rl_talentStandard -> {
                if (auth.standardId != 0 && talentStandards.size > 0) {
                    val standards = ArrayList<TalentStandard>()
                    talentStandards.forEach {
                        if (it.parentId == auth.standardId.toString()) {
                            standards.add(it)
                        }
                    }
                    val intent = Intent(this, SearchTalentStandardActivity::class.java)
                    intent.putExtra("json", FastJsonUtils.toJsonString(standards))
                    startActivityForResult(intent, requestCodeStandard)
                }
            }
            // Opens a year-month picker that fills tv_graduateTime, tinted with the toolbar
            // colour.
            R.id.rl_graduateTime -> {
                ViewUtils.showYearMonthPicker(this, tv_graduateTime, getToolbarBg(), 1900, 1)
            }
            // Choosing "无" (none) makes verifyHighestDegree skip all of its checks, including the
            // certificate image.
            R.id.rl_highestDegree -> {
                DialogUtils.showToolbarListDialog(
                    this, "请选择最高学位", arrayOf(
                        ("学士"),
                        ("硕士"),
                        ("博士"),
                        ("无")
                    )
                ) { _, _, _, _, text ->
                    tv_highestDegree.text = text
                    auth.highestDegree = text
                }
            }
            // The picker returns three levels and only the first two are used. If the first level
            // matches the level already stored for the user in this city, a message says so, but
            // the selection is still applied. The standard text is cleared because the standard
            // depends on the new standardId. Example: level2.remark 12 gives fieldId "12" and
            // standardId 12.
            R.id.rl_applyAuthLevel -> {
                if (talentStandards.size > 0) {
                    ActivityUtils.onQualification(this, talentStandards, { level1, level2, level3 ->
                        val talentLevel =
                            if (cognizanceCity == "FS") {
                                PreferenceUtils.getCurrentUser().fsTalentLevel ?: ""
                            } else if (cognizanceCity == "NA") {
                                PreferenceUtils.getCurrentUser().nhTalentLevel ?: ""
                            } else {
                                ""
                            }
                        if (level1.remark == talentLevel) {
                            showMessage("您已经是" + level1.levelName + "了,无需重复申请")
                        }
                        tv_applyAuthLevel.text =
                            level1.levelName + level2.qualification
                        tv_talentStandard.text = ""
                        auth.applyAuthLevel = level1.remark
                        auth.field = level2.qualification
                        auth.fieldId = level2.remark.toString()
                        auth.standardId = level2.remark
                        tv_standard_limit.visibility = View.GONE
                    })
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            R.id.rl_grantingTime -> {
                ViewUtils.showYearMonthPicker(this, tv_grantingTime, getToolbarBg(), 1900, 1)
            }
            R.id.tv_commitment -> {
                DialogUtils.showConfirmDialog(
                    this,
                    "承诺书",
                    "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) { onCommitmentConfirmed() }
            }
            // Both entries open the same notice page in WebViewActivity, with the isCognizance
            // flag set.
            R.id.tv_bank, R.id.iv_cognize_material_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.notice.example/noticeNews/staticHtml?id=757b0c56-c93c-4c4b-bbae-d201edc2f874"
                )
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // Both entries open a second notice page the same way, also with isCognizance set.
            R.id.tv_phone, R.id.iv_cognize_policy_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.notice.example/noticeNews/staticHtml?id=75cba2e8-2ed7-4407-8474-163ddf74ba54"
                )
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // "Save draft": the same upload as "next step" but without the navigation flag.
            // onUploadImg therefore reloads the draft through applyAuth, refills the form and
            // shows "saved".
            R.id.toolbar_right_text -> {
                collectForm()
                title_recyclerview.getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            auth.qualificationNew = t.toMutableList()
                            mPresenter.uploadImages(
                                diplomaImgList, diplomadegreeImgList, materialsImgList,
                                "3", "7", "11",
                                auth.imgJson, true
                            )
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
            }
            // Submit runs the checks in order: education, highest degree, work experience, talent
            // standard, titles, applied level, then the commitment box. It stops at the first
            // failure, which shows that field's hint and scrolls to its card. Only when all pass
            // are titles read and images uploaded with needAlertShow false, which makes
            // onUploadImg submit.
            R.id.tv_submit -> {
                collectForm()
                if (verifyEducation(true)) {
                    auth.education = tv_education.text.toString()
                    auth.major = et_major.text.toString()
                    auth.graduateCollege = et_graduateCollege.text.toString()
                    auth.graduateTime = tv_graduateTime.text.toString()
                    if (verifyHighestDegree(true)) {
                        if (verifyWorkExperience(true)) {
                            if (verifyTalentStandard(true)) {
                                if (verifyTitles(true)) {
                                    if (verifyAppliedLevel(true)) {
                                        if (cb_commitment.isChecked) {
                                            title_recyclerview.getData()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : Observer<List<TitleAndQualification>> {
                                                    override fun onComplete() {

                                                    }

                                                    override fun onSubscribe(d: Disposable) {
                                                    }

                                                    override fun onNext(t: List<TitleAndQualification>) {
                                                        auth.qualificationNew = t.toMutableList()
                                                        mPresenter.uploadImages(
                                                            diplomaImgList, diplomadegreeImgList, materialsImgList,
                                                            "3", "7", "11",
                                                            auth.imgJson, false
                                                        )
                                                    }

                                                    override fun onError(e: Throwable) {

                                                    }
                                                })
                                        } else {
                                            showMessage("请勾选同意承诺书")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only focus loss counts, so moving into a field does not re-run the checks.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Writes auth into the views. Before that, occupation and title images whose url is empty are
     * dropped, so those pickers and later uploads never see blank entries.
     */
    private fun fillForm(auth: Auth) {
        for (period in auth.occupationAndTitleList) {
            if (period.occupationQualification != null) {
                period.occupationQualification.imageList =
                    period.occupationQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
            if (period.titleQualification != null) {
                period.titleQualification.imageList =
                    period.titleQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
        }

        tv_education.text = auth.education
        et_major.setText(auth.major)
        et_graduateCollege.setText(auth.graduateCollege)
        tv_graduateTime.text = auth.graduateTime
        tv_highestDegree.text = auth.highestDegree
        et_degreeMajor.setText(auth.degreeMajor)
        et_degree_certificate_number.setText(auth.highestDegreeNo)
        et_grantingUnit.setText(auth.grantingUnit)
        tv_grantingTime.text = auth.grantingTime
        et_supportPolicy.setText(auth.supportPolicy)
        // An empty fieldId means no level was chosen. Otherwise the level name from
        // IdentificationUtils is joined with the field text.
        if (auth.fieldId == "") {
            tv_applyAuthLevel.text = ""

        } else {
            tv_applyAuthLevel.text =
                IdentificationUtils.getTalentLevelName(auth.applyAuthLevel) + auth.field
        }
        // declarationStandard is either a JSON array, as collectForm writes it, or plain text. For
        // the array only the first entry is shown, and only when declarationStandardId is set:
        // ["X"] with id "5" shows X. Plain text is shown only with a non-empty id, and otherwise
        // the current text is left as it is.
        if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
            val standards = FastJsonUtils.parseList(auth.declarationStandard, String::class.java)
            if (auth.declarationStandardId == "") {
                tv_talentStandard.text = ""
            } else {
                tv_talentStandard.text = if (standards != null && standards.size > 0) standards[0] else ""
            }
        } else {
            if (!TextUtils.isEmpty(auth.declarationStandardId)) {
                tv_talentStandard.text = auth.declarationStandard
            }
        }
        loadPickerImages(auth)
        // The title list view is rebuilt from qualificationNew, so it must be set before fillForm
        // runs, including the refill after a draft save.
        title_recyclerview.create(auth.qualificationNew)
        if (auth.education == "高中" || auth.education == "中专" || auth.education == "初中" || auth.education == "小学") {
            ll_major.visibility = View.GONE
        } else {
            ll_major.visibility = View.VISIBLE
        }
    }

    /**
     * Errors appear as a toast, while showMessage uses a snackbar.
     */
    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Status "1" runs the whole check chain and calls submitForm once it passes with the
     * commitment ticked. Any other status checks education and continues through
     * submitWithCommitment, the same path as showPersonIdText and showBaseJsonError.
     */
    override fun showTitleText(status: String) {
        if (status == "1") {
            collectForm()
            if (verifyEducation(true)) {
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime = tv_graduateTime.text.toString()
                if (verifyHighestDegree(true)) {
                    if (verifyWorkExperience(true)) {
                        if (verifyTalentStandard(true)) {
                            if (verifyTitles(true)) {
                                if (verifyAppliedLevel(true)) {
                                    if (cb_commitment.isChecked) {
                                        submitForm()
                                        return
                                    }
                                    showMessage("请勾选同意承诺书")
                                    return
                                }
                            }
                        }
                    }
                }
            }
            return
        }
        collectForm()
        if (verifyEducation(true)) {
            submitWithCommitment()
        }
    }

    /**
     * Refills the existing list instead of replacing it, so the same list object stays in use. A
     * repeated load replaces the entries rather than adding to them.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
    }

    /**
     * Same path as showBaseJsonError: collect the form, check education, then the rest through
     * submitWithCommitment.
     */
    override fun showPersonIdText(status: String) {
        collectForm()
        if (verifyEducation(true)) {
            submitWithCommitment()
        }

    }

    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        collectForm()
        if (verifyEducation(true)) {
            submitWithCommitment()
        }
    }

    /**
     * Shows the limit notice only for non-empty text. An empty or null limit leaves the notice as
     * it was, and dismissUploadDialog hides it.
     */
    override fun showOptionalNotice(limit: String?) {
        if (!TextUtils.isEmpty(limit)) {
            tv_standard_limit.visibility = View.VISIBLE
            tv_standard_limit.text = limit
        }
    }

    /**
     * Copies every text field into auth and refreshes the three image lists from their pickers.
     * The URLs go into imgJson under "3", "7" and "11", and those puts are skipped when imgJson is
     * null. The standard text is stored as a one-element JSON list, the form fillForm parses back.
     */
    private fun collectForm() {
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.supportPolicy = et_supportPolicy.text.toString()

        diplomaImgList = picker_diploma.dataList
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))

        diplomadegreeImgList = picker_diploma_degree.dataList
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))

        materialsImgList = picker_supporting_materials.dataList
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))

        val list = mutableListOf(tv_talentStandard.text.toString())
        auth.declarationStandard = FastJsonUtils.toJsonString(list)
    }

    /**
     * Reads each image group from auth by the same keys through the presenter, and replaces each
     * picker's current content with it.
     */
    fun loadPickerImages(auth: Auth) {
        picker_diploma.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("3", auth)))
        picker_diploma_degree.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("7", auth)))
        picker_supporting_materials.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("11", auth)))
    }

    /**
     * Collects the images of all title entries, then all occupation entries. auth's list is
     * replaced with titles first, then occupations. Five groups are uploaded, with title images
     * under "8" and occupation images under "9" by position. The three lateinit lists must already
     * be set, which the collectForm in submitWithCommitment's callers does.
     */
    override fun onUpdateOccupationAndTitle(
        occupationList: MutableList<OccupationAndTitle>,
        titleList: MutableList<OccupationAndTitle>,
        hasSubmit: Boolean
    ) {
        titleImages.clear()
        titleList.filter { it.titleQualification != null && it.titleQualification.imageList != null }.forEach {
            titleImages.addAll(it.titleQualification.imageList)
        }
        occupationImages.clear()
        occupationList.filter { it.occupationQualification != null && it.occupationQualification.imageList != null }.forEach {
            occupationImages.addAll(it.occupationQualification.imageList)
        }
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        mPresenter.uploadImages(
            diplomaImgList, diplomadegreeImgList, titleImages, occupationImages,
            materialsImgList, "3", "7", "8", "9", "11", auth.imgJson, hasSubmit
        )
    }

    /**
     * The upload response becomes auth.imgJson before saving, so the saved record points at the
     * uploaded files. After the save, needAlertShow true is the draft or next-step path and false
     * is the final submit.
     */
    override fun onUploadImg(response: JSONObject, needAlertShow: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = response
        mPresenter.saveAuth(auth, cognizanceCity) {
            // true: save as draft (or go on to the work page), false: submit
            if (needAlertShow) {
                // The flag is cleared before leaving, so a later save from a new instance starts
                // without it.
                if (this.navigateToWorkOnSave) {
                    this.navigateToWorkOnSave = false
                    startActivity(Intent(this, NHWorkIdentificationActivity::class.java))
                    finish()
                } else {
                    mPresenter.applyAuth(auth, cognizanceCity, false)
                    // The form is redrawn from auth right after applyAuth is called. The views
                    // show auth as it is at that moment.
                    fillForm(auth)
                    UiUtils.makeText(this, "保存成功")
                }
            } else {
                mPresenter.submitAuth(auth)
            }
        }
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Checks the level first, then the standard, using each view's hint as the message. It also
     * refreshes materialsImgList, but supporting materials are never required.
     */
    fun verifyAppliedLevel(makeHint: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (makeHint) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            if (makeHint) {
                showMessage(tv_talentStandard.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        materialsImgList = picker_supporting_materials.dataList
        return true
    }

    /**
     * Delegates to the title list view and counts as passed when that view is null.
     */
    fun verifyTitles(makeHint: Boolean): Boolean {
        return title_recyclerview?.verifyData(makeHint) ?: true
    }

    /**
     * Always returns true, so this step never stops the submit chain. verifyTalentStandard below
     * behaves the same way.
     */
    fun verifyWorkExperience(makeHint: Boolean): Boolean {
        return true
    }

    /**
     * Copies the degree fields into auth first, even with makeHint false, so icon refreshes keep
     * auth current. Unless the degree is "无", six items are required in order: degree, granting
     * unit, granting time, major, certificate number, at least one image. Example: "学士" with unit
     * set and time empty shows the time hint, scrolls to the card and returns false. An empty
     * degree is not "无", so it fails the first check.
     */
    fun verifyHighestDegree(makeHint: Boolean): Boolean {
        diplomadegreeImgList = picker_diploma_degree.dataList
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()
        if (auth.highestDegree != "无") {
            if (tv_highestDegree.text.isEmpty()) {
                if (makeHint) {
                    showMessage(tv_highestDegree.hint.toString())
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
            if (et_grantingUnit.text.isEmpty()) {
                if (makeHint) {
                    showMessage(et_grantingUnit.hint.toString())
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
            if (tv_grantingTime.text.isEmpty()) {
                if (makeHint) {
                    showMessage(tv_grantingTime.hint.toString())
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
            if (TextUtils.isEmpty(auth.degreeMajor)) {
                if (makeHint) {
                    showMessage(et_degreeMajor.hint.toString())
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
            if (TextUtils.isEmpty(auth.highestDegreeNo)) {
                if (makeHint) {
                    showMessage(et_degree_certificate_number.hint.toString())
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
            if (diplomadegreeImgList.size == 0) {
                if (makeHint) {
                    showMessage("请添加学位证书原色扫描件/照片")
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
        }
        return true
    }

    /**
     * Refreshes the diploma list, then requires a degree level. The lower-level exemption reads
     * auth.education, which collectForm and the education dialog keep in step with tv_education.
     * Other levels also need a major and at least one diploma image. College and graduation time
     * are required for every level.
     */
    fun verifyEducation(makeHint: Boolean): Boolean {
        loadDiplomaImagesFromPicker()
        if (tv_education.text.isEmpty()) {
            if (makeHint) {
                showMessage("请选择最高学历")
                scrollToView(cardView_education)
            }
            return false
        }
        when (auth.education) {
            "高中", "中专", "初中", "小学" -> {

            }
            else -> {
                if (et_major.text.isEmpty()) {
                    if (makeHint) {
                        showMessage(et_major.hint.toString())
                        scrollToView(cardView_education)
                    }
                    return false
                }
                if (diplomaImgList.size == 0) {
                    if (makeHint) {
                        showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                        scrollToView(cardView_education)
                    }
                    return false
                }
            }
        }
        if (et_graduateCollege.text.isEmpty()) {
            if (makeHint) {
                showMessage(et_graduateCollege.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }
        if (tv_graduateTime.text.isEmpty()) {
            if (makeHint) {
                showMessage(tv_graduateTime.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }
        return true
    }

    private fun loadDiplomaImagesFromPicker() {
        diplomaImgList = picker_diploma.dataList
    }

    fun verifyTalentStandard(makeHint: Boolean): Boolean {
        return true
    }

    /**
     * Runs the rest of the chain after education, which callers have already checked. On success
     * it hands auth's occupation and title list to the presenter for checking, rather than
     * uploading images directly.
     */
    private fun submitWithCommitment() {
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        if (verifyHighestDegree(true)) {
            if (verifyWorkExperience(true)) {
                if (verifyTalentStandard(true)) {
                    if (verifyTitles(true)) {
                        if (verifyAppliedLevel(true)) {
                            if (cb_commitment.isChecked) {
                                mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, cognizanceCity)
                            } else {
                                showMessage("请勾选同意承诺书")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onCommitmentConfirmed() {
    }

    private fun onOverseasTipConfirmed() {
    }

    private fun onForeignTipConfirmed() {
    }

    fun submitForm() {

    }

    /**
     * Adding offers PDF or photo. PDF opens the file picker with up to 9 files, preselecting the
     * picker's current PDFs; pdfList is asserted non-null, so a null list throws there. Photo
     * opens the image grid limited to the remaining slots, multi-select without crop. Both return
     * to onActivityResult with requestCode.
     */
    fun initPdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                DialogUtils.showToolbarListDialog(
                    this@NHRatingIdentificationActivity, "图片类型", arrayOf("pdf", "照片")
                ) { _, _, _, _, text ->
                    if (text == "pdf") {
                        val fileTypes = arrayOf("pdf", "PDF")
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        val pdfList = picker.pdfList!!
                        builder.setSelectedFiles(pdfList).addFileSupport("PDF", fileTypes, R.mipmap.ic_launcher).sortDocumentsBy(SortingTypes.name).enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme).pickFile(this@NHRatingIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remainNum)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(
                            Intent(this@NHRatingIdentificationActivity, ImageGridActivity::class.java),
                            requestCode
                        )
                    }
                }
            }

            override fun onPictureClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                // A non-image entry, such as a PDF, opens the document reader instead of the image
                // preview.
                if (list.isNotEmpty() && !list[position].isImage) {
                    DocReaderActivity.start(this@NHRatingIdentificationActivity, list[position].imageShowPickerUrl)
                    return
                }
                // Every entry goes to the preview as an ImageItem path, opening at the tapped
                // position. The intent is built from the app manager's current activity.
                val items = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    items.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", items)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(position: Int, remainNum: Int) {
            }
        })
        picker.show()
    }

    /**
     * Photo-only version of initPdfPicker: adding always opens the image grid, and every tap opens
     * the preview.
     */
    fun initImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@NHRatingIdentificationActivity, ImageGridActivity::class.java)
                this@NHRatingIdentificationActivity.startActivityForResult(intent, requestCode)
            }

            override fun onPictureClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val items = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    items.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", items)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(position: Int, remainNum: Int) {
            }
        })
        picker.show()
    }

    /**
     * The branches are checked in order, so the requestCodeLoading case wins over the generic
     * RESULT_OK branch. A result code of 1004 is handled for any request code before RESULT_OK is
     * considered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == requestCodeLoading && resultCode == Activity.RESULT_OK -> {
                NetUtils.showLoading()
            }
            resultCode == 1004 -> {
                if (data != null) {
                    val imageList = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val beans = ArrayList<ImageBean>()
                    imageList.forEach { item ->
                        item.path.let { beans.add(ImageBean(it)) }
                    }
                    Logger.d("front" + imageList.size)
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    // contentId is asserted non-null, so a result carrying a standard without
                    // contentId throws here.
                    requestCodeStandard -> {
                        val standard = data?.getStringExtra("standard")
                        val contentId = data?.getStringExtra("contentId")
                        standard?.let {
                            tv_talentStandard.text = standard
                            val list = mutableListOf(standard)
                            auth.declarationStandard = FastJsonUtils.toJsonString(list)
                            auth.declarationStandardId = contentId!!
                            // The limit is requested only when a company is set and a level is
                            // chosen. showOptionalNotice ignores an empty answer.
                            if (!TextUtils.isEmpty(auth.companyId) && auth.standardId != 0) {
                                mPresenter.applyLimit(auth.companyId, contentId!!)
                            }
                        }
                    }
                    requestCodeTitle -> {
                        data?.getIntExtra("position", -1)
                        data?.getStringExtra("title")
                    }
                }
            }
        }
    }

    /**
     * Hides the standard-limit notice that showOptionalNotice may have shown.
     */
    override fun dismissUploadDialog() {
        tv_standard_limit.visibility = View.GONE
    }

    /**
     * Makes the view visible, which expands a collapsed card, then scrolls to its top, a value
     * measured in its parent's coordinates. The card's arrow icon is left as it was.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        scrollView.scrollTo(0, view.top)
    }

    /**
     * Messages go to a snackbar through UiUtils. A null message fails the precondition check.
     */
    public override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    public override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Only the back key goes to UiUtils.twoExit. Every other key returns false without calling
     * super.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * Re-enables submitting and passes the error to the application-wide RxErrorHandler.
     */
    override fun showRequestError(throwable: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(throwable)
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }
}
