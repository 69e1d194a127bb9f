/*
 * Drives the annual-review form for a talent identification record, covering education, highest
 * degree, supporting policy, declared level and standard, titles and qualifications, and
 * supporting-material images. initData themes the screen by city type, wires the collapsible
 * cards, loads a locally stored Auth through the presenter, fills the form from it and requests
 * the talent info that sets the shown level. Edits flow into the single shared auth object through
 * saveFormToAuth, and the validate functions check it section by section in a fixed order. The
 * save buttons and "next" all send images through the presenter, with a willRequest flag set or
 * cleared. The presenter then calls back into the View methods, which save auth, check occupations
 * and titles, upload every image group and finally open the progress screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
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
import com.jess.arms.utils.ArmsUtils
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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.OccupationAndTitleRecyclerview
import com.zhy.autolayout.AutoLinearLayout
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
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

/**
 * Activity acting as the identification View for IdentificationPresenter and as the click and
 * focus listener for its own widgets. Nearly every handler reads or writes the shared auth field,
 * so any new handler should call saveFormToAuth first to work from the current screen values.
 */
class ReviewRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener, TalentIView {
    /**
     * Rebuilt from scratch on each onUpdateOccupationAndTitle, from the title entries that carry
     * an image list; nothing else here fills it.
     */
    var titleImgList: MutableList<ImageBean> = ArrayList()
    /**
     * Same as titleImgList, but filled from the occupation entries in onUpdateOccupationAndTitle.
     */
    var occupationImgList: MutableList<ImageBean> = ArrayList()
    /**
     * The three lateinit lists are assigned from the image pickers by saveFormToAuth and by the
     * matching validate function. Any read before one of those has run throws
     * UninitializedPropertyAccessException, so upload calls must come after saveFormToAuth.
     */
    lateinit var materialsImgList: MutableList<ImageBean>
    lateinit var diplomaImgList: MutableList<ImageBean>
    lateinit var diplomadegreeImgList: MutableList<ImageBean>
    /**
     * Emptied and refilled in place by showTalentStandards, so any holder of this reference sees
     * the new contents.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()//申报标准
    /**
     * Read from PreferenceUtils in initData. Only "FS" and "NA" change colors here; any other
     * value keeps the layout defaults and the base toolbar color.
     */
    private var talentType = "" //人才类型
    /**
     * Set from the "policyType" intent extra. A missing extra gives the four-letter string "null"
     * through Kotlin's toString on null, not an empty string.
     */
    var policyType = "" //政策类型

    /**
     * Assigned in initData before fillForm and refreshStatusIcons run, since both read it; every
     * later handler relies on that order.
     */
    lateinit var auth: Auth
    /**
     * Set back to true whenever showRequestError handles a failed request.
     */
    var submitEnabled = true
    var tipsShown = false
    /**
     * Main-thread Handler callback. A message with what 2 shows a "network authorization failed"
     * toast and any other code is ignored. Returning false leaves the message unhandled, so
     * Handler.handleMessage still runs after this callback.
     */
    var handlerAuth = Handler {
        when (it.what) {
            2 -> Toast.makeText(this, "联网授权失败", Toast.LENGTH_SHORT).show()
        }
        false
    }
    /**
     * Set to true only by the tv_last branch of onClick; nothing here resets it.
     */
    var submitRequested = false//判断提交还是暂存
    /*-----------imgPicker---------*/
    val imagePickCode = 300
    val  filePickCode = 400
    val cropCode = 500
    val flagFour = 4
    val flagEight = 8
    val flagThirtyTwo = 32
    val flagSixtyFour = 64
    val flagOneTwentyEight = 128
    val standardRequestCode = 256
    val occupationRequestCode = 1024
    /**
     * Starts at 1 so the first refreshStatusIcons call always passes the 500 ms gate, because the
     * current epoch time minus 1 is far above 500.
     */
    var lastClickTime = 1L

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // City type stored in preferences; it picks the colors below, the key passed to
        // getLocalAuth and the toolbar color in getToolbarBg.
        talentType = PreferenceUtils.getCognizanceOfCity()
        policyType = intent.getStringExtra("policyType").toString()
        // Policy type "30020" replaces the screen title with "重新核验" (re-verification).
        if (policyType == "30020") {
            title = "重新核验"
        }

        // Applies one accent color to the step circles, the connecting lines, the card headers,
        // the commitment text and checkbox, and the tip icons. Only the drawables differ between
        // the two branches, besides the color resource.
        when (talentType) {
            "FS" -> {
                findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_fs_red)
                findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_fs_red)
                findViewById<TextView>(R.id.tv_circle_3).setBackgroundResource(R.drawable.circle_bg_fs_red)
                findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<View>(R.id.v_lean_2).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_education).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<TextView>(R.id.tv_commitment).setTextColor(resources.getColor(R.color.colorHomeTabRed))
                findViewById<ImageView>(R.id.iv_authLevel_tips).setImageResource(R.drawable.ic_tips_fs_red)
                findViewById<ImageView>(R.id.iv_authMaterial_tips).setImageResource(R.drawable.ic_tips_fs_red)
                findViewById<SmoothCheckBox>(R.id.cb_commitment).setColorChecked(resources.getColor(R.color.colorHomeTabRed))
            }

            "NA" -> {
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
            }
        }
        initView()
        // Asynchronous; the list arrives later through showTalentStandards.
        mPresenter.loadTalentStandards()

        // Reads the Auth stored locally for this screen and city type; the arguments are passed
        // through to the presenter unchanged.
        auth = mPresenter.getLocalAuth("3", talentType)
        if (auth == null) {
            auth = Auth()
        }
        fillForm(auth)
        // This request passes "FS" whatever talentType is. Its answer arrives in showTalentResult,
        // which overwrites the level shown, and the standard only when the record holds one (else
        // the standard picked on the first step stays).
        mPresenter.loadTalentInfo(this, "FS")
        // Computes the four section icons from what fillForm just put on screen. Because
        // lastClickTime is still 1, the 500 ms gate cannot suppress this first run.
        refreshStatusIcons()
    }

    /**
     * Framework hook that sets the default title "人才年审" (annual talent review) and returns the
     * layout to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "人才年审"
        return R.layout.activity_identification_rating2_new
    }

    /**
     * Makes a card header expand and collapse its content card. The header's arrow is found by the
     * view tag "right_icon", and the safe call means a header without such an image still toggles.
     */
    fun bindCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            // Refreshes the icons before toggling, so collapsing a card shows whether its section
            // is complete. This call is subject to the 500 ms throttle.
            refreshStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
                titleView.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE
                titleView.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }
    }

    /**
     * Wires the five collapsible cards and the focus-loss listeners. It labels the toolbar text
     * "暂存" (temporary save) and routes its clicks to onClick, hides the commit button and both
     * tips, and clears the commitment checkbox so each visit starts unconfirmed.
     */
    private fun initView() {
        try {
            LinkedHashMap<String, String>().put("ratingIdentification", "1")
        } catch (e: Exception) {
        }

        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_education), findViewById<CardView>(R.id.cardView_education))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree), findViewById<CardView>(R.id.cardView_highestDegree))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy), findViewById<CardView>(R.id.cardView_supportPolicy))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel), findViewById<CardView>(R.id.cardView_applyAuthLevel))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title), findViewById<CardView>(R.id.cardView_occupation_title))
        // Attaches onFocusChange to every leaf view under content_layout. Views added to that tree
        // later do not get the listener.
        setFocusListener(findViewById<AutoLinearLayout>(R.id.content_layout))

        // The toolbar text is the only view whose click listener is set in this method; onClick
        // handles it under toolbar_right_text.
        findViewById<TextView>(R.id.toolbar_right_text).setText("暂存")
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_commit).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_authLevel_tips).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_authMaterial_tips).visibility = View.GONE
        findViewById<SmoothCheckBox>(R.id.cb_commitment).setChecked(false, true)
        // The scroll view takes focus itself and requests it on every touch. A tap outside an
        // input therefore takes focus from the field being edited, which fires onFocusChange and
        // refreshes the icons.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        // Returning false leaves the touch unconsumed, so scrolling still works after focus moves.
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { v, _ ->
            v.requestFocus()
            false
        }
        // Both rows are disabled. Their values come from fillForm and showTalentResult.
        findViewById<AutoLinearLayout>(R.id.rl_applyAuthLevel).isEnabled = false//申报认定等级
        findViewById<AutoLinearLayout>(R.id.rl_talentStandard).isEnabled = false//申报标准
    }

    // 为所有非容器子控件设置失去焦点时的监听
    private fun setFocusListener(group: ViewGroup) {
        // Walks the tree depth-first. Containers only pass the walk down and never get the
        // listener; each non-container child gets this activity as its focus listener.
        for (i in 0 until group.childCount) {
            if (group.getChildAt(i) is ViewGroup) {
                setFocusListener(group.getChildAt(i) as ViewGroup)
            } else
                group.getChildAt(i).onFocusChangeListener = this
        }
    }

    /**
     * Acts only when a field loses focus, so the icons update once per finished edit rather than
     * on each keystroke.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Recomputes the four section icons with the validators in silent mode, so no messages or
     * scrolling appear. Note that the apply-level icon shows the result of validateMaterials.
     */
    private fun refreshStatusIcons() {
        // Throttle: the check runs only if more than 500 ms have passed since the previous call.
        // Because lastClickTime is updated even when the check is skipped, rapid calls keep
        // deferring it; calls at 1000, 1300 and 1700 ms run only the first, since 1300 − 1000 and
        // 1700 − 1300 are both 500 or less.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            var iv = findViewById<ImageView>(R.id.iv_education_status)
            setStatusIcon(iv, validateEducation(false))
            iv = findViewById<ImageView>(R.id.iv_highestDegree_status)
            setStatusIcon(iv, validateDegree(false))
            iv = findViewById<ImageView>(R.id.iv_applyAuthLevel_status)
            setStatusIcon(iv, validateMaterials(false))
            //职业和职称
            iv = findViewById<ImageView>(R.id.iv_occupation_title_status)
            setStatusIcon(iv, validateTitles(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * A complete section shows ic_edit_complete and an incomplete one shows ic_edit_ing.
     */
    private fun setStatusIcon(iv: ImageView, complete: Boolean) {
        if (complete) {
            iv.setImageResource(R.drawable.ic_edit_complete)
        } else {
            iv.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Public, unthrottled update of the title and occupation icon alone; it leaves lastClickTime
     * untouched.
     */
    fun refreshOccupationTitleStatus() {
        setStatusIcon(findViewById<ImageView>(R.id.iv_occupation_title_status), validateTitles(false))
    }

    /**
     * Builds the Dagger component with a module bound to this View and injects mPresenter. It must
     * run before initData, which calls the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build()
                .inject(this)
    }

    /**
     * Every click first refreshes the section icons, which the 500 ms throttle may skip, and then
     * dispatches on the view id.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            R.id.toolbar_right_text -> {
                // Copies the screen into auth and assigns the three lateinit image lists that
                // uploadImages reads a few lines down.
                saveFormToAuth()
                // The title list arrives asynchronously and is handled on the main thread. It is
                // stored in auth.qualificationNew before the upload, so the saved record includes
                // it. willRequest is true on this path.
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }
                        override fun onNext(value: List<TitleAndQualification>) {
                            auth.qualificationNew = value.toMutableList()
                            mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, true)

                        }
                        override fun onError(e: Throwable) {
                        }
                        override fun onComplete() {

                        }
                    })
            }
            //暂存
            R.id.tv_last -> {
                // Flags the request and then follows the same save-and-upload path as the toolbar
                // button, with willRequest true.
                submitRequested = true
                saveFormToAuth()
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onNext(list: List<TitleAndQualification>) {
                            auth.qualificationNew = list.toMutableList()
                           mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, true)

                        }
                        override fun onError(e: Throwable) {
                        }
                        override fun onSubscribe(d: Disposable) {}
                        override fun onComplete() {}
                    })
            }
            //下一步
            R.id.tv_next -> {
                // Validates the sections in screen order and stops at the first failure, which
                // shows a message and scrolls to the card. The upload runs only if every check
                // passes and the commitment box is ticked; otherwise the user is asked to tick it.
                saveFormToAuth()
                if (validateEducation(true)) {
                    auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
                    auth.major = findViewById<EditText>(R.id.et_major).text.toString()
                    auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                    auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
                    if (validateDegree(true)) {
                        if (validateOccupation(true)) {
                            if (validateCertificate(true)) {
                                if (validateTitles(true)) {
                                    if (validateMaterials(true)) {
                                        if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                                            findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : Observer<List<TitleAndQualification>> {
                                                    override fun onNext(list: List<TitleAndQualification>) {
                                                        auth.qualificationNew = list.toMutableList()
                                                        // Unlike the save buttons, this path uploads with
                                                        // willRequest false.
                                                        mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, false)
                                                    }

                                                    override fun onError(e: Throwable) {
                                                    }

                                                    override fun onSubscribe(d: Disposable) {}
                                                    override fun onComplete() {}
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
            //================学历=========================
            //最高学历
            R.id.rl_education -> {
                // The list of highest education levels, from primary school to doctorate. Picking
                // one clears the major field and updates auth.education at once, so
                // validateEducation, which tests auth.education, sees the new value immediately.
                DialogUtils.showListDialog(this, "请选择最高学历", arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")) { _, _, _, _, item ->
                        findViewById<TextView>(R.id.tv_education).text = item
                        findViewById<EditText>(R.id.et_major).setText("")
                        auth.education = item.toString()
                        // The four lowest levels (中专, 初中, 小学, 高中) hide the major row. fillForm and
                        // validateEducation test the same four strings, so all three places must
                        // change together.
                        when (item) {
                            "中专", "初中", "小学", "高中" -> {
                                findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.GONE
                            }
                            else -> findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.VISIBLE
                        }
                    }
            }
            //获得学历日期
            R.id.rl_graduateTime -> {
                // Writes the picked date straight into tv_graduateTime, colored with the toolbar
                // color; saveFormToAuth later copies the text into auth.
                ViewUtils.showDatePicker(this, findViewById<TextView>(R.id.tv_graduateTime), getToolbarBg(), 1900, 1)
            }
            //外院校、港澳台学历
            R.id.iv_education_tips -> {
                DialogUtils.showTipDialog(this, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") {
                }
            }
            //最高学位
            R.id.rl_highestDegree -> {
                // Three degree choices (bachelor, master, doctor). The choice is written to the
                // label and to auth.highestDegree together.
                DialogUtils.showListDialog(this, "请选择最高学位", arrayOf("学士", "硕士", "博士")) { _, _, _, _, item ->
                        findViewById<TextView>(R.id.tv_highestDegree).text = item
                        auth.highestDegree = item.toString()
                    }
            }
            //外院校、港澳台学位
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showTipDialog(this, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") {
                }
            }
            //获得学位日期
            R.id.rl_grantingTime -> {
                ViewUtils.showDatePicker(this, findViewById<TextView>(R.id.tv_grantingTime), getToolbarBg(), 1900, 1)
            }

            //================政策======================
            R.id.iv_supportPolicy_tips -> {
                // Both tip icons show the same snackbar: changing the standard requires a new
                // identification.
                ArmsUtils.snackbarText("如需变更认定标准，请进行重新认定。")
            }
            //申报认定等级
            R.id.iv_declareLevel_tips -> {
                ArmsUtils.snackbarText("如需变更认定标准，请进行重新认定。")
            }
            // Both policy links open an in-app web page with isCognizance set to true.
            R.id.tv_caizhengbutie -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.tv_budiezhengce -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // 专业技能证书
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showTipDialog(this, "提示", "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。") {
                }
            }

            //================承诺=====================
            R.id.tv_commitment -> {
                DialogUtils.showTipDialog(this, "承诺书", "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。") {
                }
            }
            //================button=====================
            R.id.btn_delete_education -> {
                //最高学历
                findViewById<TextView>(R.id.tv_education).text = ""
                // The delete buttons clear only the widgets. auth keeps the old values until the
                // next saveFormToAuth or validate run copies the now-empty fields over them.
                findViewById<EditText>(R.id.et_major).setText("")
                findViewById<EditText>(R.id.et_graduateCollege).setText("")
                findViewById<TextView>(R.id.tv_graduateTime).text = ""
                //上传图片
                findViewById<NormalImagePicker>(R.id.picker_diploma).clear()

            }
            R.id.btn_delete_highestDegree -> {
                //最高学位
                findViewById<TextView>(R.id.tv_highestDegree).text = ""
                findViewById<EditText>(R.id.et_grantingUnit).setText("")
                findViewById<EditText>(R.id.et_degreeMajor).setText("")
                findViewById<EditText>(R.id.et_degree_certificate_number).setText("")
                findViewById<TextView>(R.id.tv_grantingTime).text = ""
                //上传图片
                findViewById<NormalImagePicker>(R.id.picker_diploma_degree).clear()
            }
            // Clearing tv_talentStandard means the next saveFormToAuth stores a one-element list
            // holding an empty string as declarationStandard, not an empty list.
            R.id.btn_delete_applyAuthLevel -> {
                //申报认定等级
                findViewById<TextView>(R.id.tv_applyAuthLevel).text = ""
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
                //文字提示
                findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kaoshi_tip).visibility = View.GONE
                //上传图片
                findViewById<NormalImagePicker>(R.id.picker_supporting_materials).clear()
            }
            R.id.btn_delete_supportPolicy -> {
                findViewById<EditText>(R.id.et_supportPolicy).setText("")
            }
        }
    }

    /**
     * Closes the screen when the presenter asks for it.
     */
    override fun killMyself() {
        (this as Activity).finish()
    }

    /**
     * Rejects a null intent through Preconditions before starting the activity.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Replaces the contents in place, so talentStandards keeps the same list object.
     */
    override fun showTalentStandards(list: MutableList<TalentStandard>) {
        talentStandards.clear()
        talentStandards.addAll(list)
    }

    /**
     * The text argument is ignored. The callback re-saves the form and repeats the full validation
     * chain, and only on success with the commitment ticked does it ask the presenter to check the
     * occupation and title list.
     */
    override fun showPersonIdText(text: String) {
        saveFormToAuth()
        if (validateEducation(true)) {
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (validateDegree(true)) {
                if (validateOccupation(true)) {
                    if (validateCertificate(true)) {
                        if (validateTitles(true)) {
                            if (validateMaterials(true)) {
                                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, talentType)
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

    /**
     * The error body is ignored and the same validate-then-check chain as showPersonIdText runs,
     * so a failed response still leads to checkOccupationAndTitle when the form is valid.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        saveFormToAuth()
        if (validateEducation(true)) {
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (validateDegree(true)) {
                if (validateOccupation(true)) {
                    if (validateCertificate(true)) {
                        if (validateTitles(true)) {
                            if (validateMaterials(true)) {
                                if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, talentType)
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

    override fun showTitleText(text: String) {
        // "1" leads to submitForm after validation; any other text leads to
        // checkOccupationAndTitle, again only after full validation with the commitment ticked.
        if (text == "1") {
            saveFormToAuth()
            if (validateEducation(true)) {
                auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
                auth.major = findViewById<EditText>(R.id.et_major).text.toString()
                auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
                if (validateDegree(true)) {
                    if (validateOccupation(true)) {
                        if (validateCertificate(true)) {
                            if (validateTitles(true)) {
                                if (validateMaterials(true)) {
                                    if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                                        submitForm()
                                    } else {
                                        showMessage("请勾选同意承诺书")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            saveFormToAuth()

            if (validateEducation(true)) {
                auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
                auth.major = findViewById<EditText>(R.id.et_major).text.toString()
                auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
                if (validateDegree(true)) {
                    if (validateOccupation(true)) {
                        if (validateCertificate(true)) {
                            if (validateTitles(true)) {
                                if (validateMaterials(true)) {
                                    if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                                        mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, talentType)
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
    }

    /**
     * Short toast with the presenter's message, unlike showMessage, which uses a snackbar.
     */
    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only hides the standard-limit note; no dialog is touched here.
     */
    override fun dismissUploadDialog() {
        findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
    }

    /**
     * A null or empty limit leaves the note exactly as it was, so an earlier notice stays visible.
     */
    override fun showOptionalNotice(limit: String?) {
        if (!TextUtils.isEmpty(limit)) {
            findViewById<TextView>(R.id.tv_standard_limit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_standard_limit).text = limit
        }
    }

    /**
     * Re-enables submitEnabled and hands the error to the app-wide RxErrorHandler from the Arms
     * application component.
     */
    override fun showRequestError(e: Throwable) {
        submitEnabled = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * Called with the uploaded image JSON. It keeps the JSON on auth so the saved record refers to
     * the uploaded files, then saves auth under policyType with the fixed type "FS". The
     * willRequest flag from the button is passed on through ReviewRatingUploadImgRunnable.
     */
    override fun onUploadImg(obj: JSONObject, willRequest: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = obj
        mPresenter.saveAuthAndRun(this, policyType, "FS", auth, ReviewRatingUploadImgRunnable(willRequest, this))
    }

    /**
     * Rebuilds the title and occupation image lists and the combined qualification list, then
     * uploads all five image groups. For example, two titles with three images each and one
     * occupation with no image list give six title images, no occupation images and three entries
     * in auth.occupationAndTitleList.
     */
    override fun onUpdateOccupationAndTitle(occupationListTmp: MutableList<OccupationAndTitle>, titleListTmp: MutableList<OccupationAndTitle>, willRequest: Boolean) {
        titleImgList.clear()
        // Entries whose qualification or image list is null add no images but are still added to
        // the combined list below.
        for (occupationAndTitle in titleListTmp.filter { it.titleQualification != null && it.titleQualification?.imageList != null }) {
            titleImgList.addAll(occupationAndTitle.titleQualification.imageList)
        }
        occupationImgList.clear()
        for (occupationAndTitle in occupationListTmp.filter { it.occupationQualification != null && it.occupationQualification?.imageList != null }) {
            occupationImgList.addAll(occupationAndTitle.occupationQualification.imageList)
        }
        // The combined list holds titles first and occupations after them, replacing whatever auth
        // held before.
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleListTmp)
        auth.occupationAndTitleList.addAll(occupationListTmp)
        // The five type keys line up with the five lists in order: diploma 3, degree 7, title 8,
        // occupation 9, materials 11.
        mPresenter.uploadAllImages(diplomaImgList, diplomadegreeImgList, titleImgList, occupationImgList, materialsImgList, "3", "7", "8", "9", "11", auth.imgJson, willRequest)
    }

     fun submitForm() {}

    override fun showPayResult(result: BaseJson<*>) {
        // Shows the server message, or "提交成功" (submitted) when it is null.
        UiUtils.makeText(this, result.msg ?: "提交成功")
        // Closes any open WebViewActivity before moving on, so returning from the progress screen
        // does not land on a policy page.
        BaseApplication.getInstance().appComponent.appManager().killActivity(WebViewActivity::class.java)
        // Opens the review-progress route through ARouter with the same policyType, then finishes
        // this screen.
        ARouter.getInstance().build("/app/ReviewProgressActivity")
            .withString("policyType",policyType)
            .navigation()
        finish()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Rejects a null message through Preconditions before showing it as a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * The order of branches matters. An imagePickCode result with RESULT_OK only shows loading,
     * and resultCode 1004 is tested next whatever the request code. The general RESULT_OK branch
     * only sees results that neither earlier test matched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == imagePickCode && resultCode == Activity.RESULT_OK) {
            NetUtils.showLoading()
        } else if (resultCode == 1004) {
            if (data != null) {
                //返回已选择的图片数据
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                var listBean = ArrayList<ImageBean>()
                images.forEach { info -> listBean.add(ImageBean(info.path)) }

                Logger.d("front" + images.size)
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // A standard chosen elsewhere comes back as a label and a content id. A null label
            // leaves the form unchanged.
            if (requestCode == standardRequestCode) {
                val standard = data?.getStringExtra("standard")
                val id = data?.getStringExtra("contentId")
                //自主申报
                if (standard != null) {
                    // The label is shown and stored as a one-element JSON list, the same shape
                    // saveFormToAuth writes.
                    findViewById<TextView>(R.id.tv_talentStandard).text = standard
                    val list = arrayListOf(standard)
                    auth.declarationStandard = FastJsonUtils.toJsonString(list)
                    // The !! throws NullPointerException if the result carries a label but no
                    // contentId.
                    auth.declarationStandardId = id!!
                    //申报等级代码
                    if(!TextUtils.isEmpty(auth.companyId)&&auth.standardId!=0){
                        mPresenter.applyLimit(auth.companyId, id)
                    }
                }
            } else if (requestCode == OccupationAndTitleRecyclerview.OccupationAndTitleAdapter.GET_TITLE) {
                data?.getIntExtra("position", -1)
                data?.getStringExtra("title")
            } else if (requestCode == occupationRequestCode) {
                data?.getIntExtra("position", -1)
                data?.getStringExtra("title")
            }
        }
    }

    //=======================================UI操作显示==========================================
    //保存每个输入框的值到auth
    private fun saveFormToAuth() {
        //最高学历
        auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
        // saveFormToAuth copies every input of the education, degree and policy sections into auth
        // and reassigns the three image lists from their pickers. It also writes each list's URLs
        // into auth.imgJson under the type keys 3, 7 and 11, and finally stores the shown standard
        // label. It must run before any upload, because the upload calls read those lists.
        auth.major = findViewById<EditText>(R.id.et_major).text.toString()
        auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
        auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
        //最高学位
        auth.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth.highestDegreeNo = findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()
        auth.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        //自主申报
        auth.supportPolicy = findViewById<EditText>(R.id.et_supportPolicy).text.toString()
        //上传图片
        diplomaImgList = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList
        // The safe call skips the JSON update when imgJson is null, but the image list itself is
        // still assigned.
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))

        diplomadegreeImgList = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))

        materialsImgList = findViewById<NormalImagePicker>(R.id.picker_supporting_materials).dataList
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))
        //申报标准set
        val list = arrayListOf(findViewById<TextView>(R.id.tv_talentStandard).text.toString())
        auth.declarationStandard = FastJsonUtils.toJsonString(list)
    }

    /**
     * 填充数据
     */
    private fun fillForm(auth: Auth) {
        /*---------处理数据-----begin-------*/
        findViewById<ImageButton>(R.id.btn_delete_applyAuthLevel).visibility = View.GONE
        // fillForm shows an Auth on screen; its parameter hides the field of the same name, so it
        // reads only the Auth passed in. First it hides the apply-level delete button and drops
        // every qualification image with an empty URL, so the pickers below never show blank
        // entries.
        for (occupationAndTitle in auth.occupationAndTitleList) {
            if (occupationAndTitle.occupationQualification != null) {
                occupationAndTitle.occupationQualification.imageList = occupationAndTitle.occupationQualification.imageList?.filterNot { TextUtils.isEmpty(it.url) }
            }
            if (occupationAndTitle.titleQualification != null) {
                occupationAndTitle.titleQualification.imageList = occupationAndTitle.titleQualification.imageList?.filterNot { TextUtils.isEmpty(it.url) }
            }
        }
        /*---------处理数据-----end-------*/

        findViewById<TextView>(R.id.tv_education).text = auth?.education
        findViewById<EditText>(R.id.et_major).setText(auth?.major)
        findViewById<EditText>(R.id.et_graduateCollege).setText(auth?.graduateCollege)
        findViewById<TextView>(R.id.tv_graduateTime).text = auth?.graduateTime
        //最高学位
        findViewById<TextView>(R.id.tv_highestDegree).text = auth?.highestDegree
        findViewById<EditText>(R.id.et_degreeMajor).setText(auth.degreeMajor)
        findViewById<EditText>(R.id.et_degree_certificate_number).setText(auth.highestDegreeNo)
        findViewById<EditText>(R.id.et_grantingUnit).setText(auth?.grantingUnit)
        findViewById<TextView>(R.id.tv_grantingTime).text = auth?.grantingTime
        //自主申报
        findViewById<EditText>(R.id.et_supportPolicy).setText(auth.supportPolicy)
        //申报认定等级
        findViewById<TextView>(R.id.tv_applyAuthLevel).text = IdentificationUtils.getLevelName(auth.applyAuthLevel) + auth.field
        //申报标准: the one picked on the first step
        findViewById<TextView>(R.id.tv_talentStandard).text = FastJsonUtils.parseList(auth.declarationStandard, String::class.java).firstOrNull()

        // Pickers are filled after the text fields; each replaces its previous contents with the
        // images the presenter finds for its type key.
        loadPickerImages(auth)

        // Hands the stored title qualifications to the title list, which later returns the edited
        // list through getData.
        findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).create(auth.qualificationNew)
        // Same four-level test as the education dialog: those levels hide the major row, and all
        // others show it.
        if (auth?.education == "高中" || auth?.education == "中专" || auth?.education == "初中" || auth?.education == "小学") {
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.GONE
        } else
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.VISIBLE
    }

    /**
     * Loads each picker with the images the presenter extracts from the Auth for that type key: 3
     * for diploma, 7 for degree and 11 for supporting materials. addDataAndClear replaces what the
     * picker held.
     */
    fun loadPickerImages(auth: Auth) {
        // 学历学位
        findViewById<NormalImagePicker>(R.id.picker_diploma).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("3", auth)))
        findViewById<NormalImagePicker>(R.id.picker_diploma_degree).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("7", auth)))
        findViewById<NormalImagePicker>(R.id.picker_supporting_materials).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("11", auth)))
    }

    override fun showTalentResult(res: TalentInfo, id: String) {
        // Only the label is shown here. It reaches auth.declarationStandard on the next
        // saveFormToAuth. A record without a standard keeps the one picked on the first step.
        if (!TextUtils.isEmpty(res.declarationStandardId)) {
            // The label is shown here, and only the id goes into auth right away.
            findViewById<TextView>(R.id.tv_talentStandard).text = res.declarationStandard
            auth.declarationStandardId = res.declarationStandardId
        }
        // Level, field and field id always overwrite auth, even when the record has no standard.
        auth.applyAuthLevel = res.level
        auth.field = res.field
        auth.fieldId = res.fieldId
        // The shown level is the level name followed directly by the field text, with no
        // separator, matching what fillForm shows.
        findViewById<TextView>(R.id.tv_applyAuthLevel).text = IdentificationUtils.getLevelName(auth.applyAuthLevel) + auth.field
    }

    /**
     * Forces the view visible first, so a collapsed card opens before scrolling; the card's arrow
     * icon is left as it was.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }

    //*************************************************验证每一个item的正确性*************************************************

    //最高学历
    fun validateEducation(willShowDialog: Boolean): Boolean {
        // Education is required. With willShowDialog false the check is silent, which is how the
        // icons use it. Each failure shows the field's hint or a message and scrolls to the card,
        // and the first failure returns false.
        diplomaImgList = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_education).text)) {
            if (willShowDialog) {
                showMessage("请选择最高学历")
                scrollToView(findViewById(R.id.cardView_education))
            }
            return false
        }
        // Tests auth.education, not the label, so auth must already hold the current choice. For
        // "本科" with an empty major it fails on the major hint; for "高中" the major and diploma
        // image checks are skipped.
        if (auth.education != "高中" && auth.education != "中专" && auth.education != "初中" && auth.education != "小学") {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_major).text)) {
                if (willShowDialog) {
                    showMessage(findViewById<EditText>(R.id.et_major).hint.toString())
                    scrollToView(findViewById(R.id.cardView_education))
                }
                return false
            }
            // For levels above the four exempt ones, at least one diploma image is required.
            if (diplomaImgList.size == 0) {
                if (willShowDialog) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(findViewById(R.id.cardView_education))
                }
                return false
            }
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_graduateCollege).text)) {
            if (willShowDialog) {
                showMessage(findViewById<EditText>(R.id.et_graduateCollege).hint.toString())
                scrollToView(findViewById(R.id.cardView_education))
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_graduateTime).text)) {
            if (willShowDialog) {
                showMessage(findViewById<TextView>(R.id.tv_graduateTime).hint.toString())
                scrollToView(findViewById(R.id.cardView_education))
            }
            return false
        }
        return true
    }

    //最高学位
    fun validateDegree(willShowDialog: Boolean): Boolean {
        // Also writes the degree fields into auth, so even a silent icon check updates the record.
        diplomadegreeImgList = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList
        auth.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        auth.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth.highestDegreeNo = findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()

        // The degree section is optional as a whole. With all five fields empty and no image it
        // passes; once any one is filled, all five and at least one image are required. For
        // example, filling only the certificate number fails first on the degree choice.
        return if (!TextUtils.isEmpty(auth.degreeMajor) || !TextUtils.isEmpty(auth.grantingTime)
                || !TextUtils.isEmpty(auth.grantingUnit) || !TextUtils.isEmpty(auth.highestDegree) || !TextUtils.isEmpty(auth.highestDegreeNo) || diplomadegreeImgList.size != 0) {
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_highestDegree).text)) {
                if (willShowDialog) {
                    showMessage(findViewById<TextView>(R.id.tv_highestDegree).hint.toString())
                    scrollToView(findViewById(R.id.cardView_highestDegree))
                }
                false
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_grantingUnit).text)) {
                if (willShowDialog) {
                    showMessage(findViewById<EditText>(R.id.et_grantingUnit).hint.toString())
                    scrollToView(findViewById(R.id.cardView_highestDegree))
                }
                false
            } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_grantingTime).text)) {
                if (willShowDialog) {
                    showMessage(findViewById<TextView>(R.id.tv_grantingTime).hint.toString())
                    scrollToView(findViewById(R.id.cardView_highestDegree))
                }
                false

            } else if (TextUtils.isEmpty(auth.degreeMajor)) {
                if (willShowDialog) {
                    showMessage(findViewById<EditText>(R.id.et_degreeMajor).hint.toString())
                    scrollToView(findViewById(R.id.cardView_highestDegree))
                }
                false
            } else if (TextUtils.isEmpty(auth.highestDegreeNo)) {
                if (willShowDialog) {
                    showMessage(findViewById<EditText>(R.id.et_degree_certificate_number).hint.toString())
                    scrollToView(findViewById(R.id.cardView_highestDegree))
                }
                false
            } else {
                if (diplomadegreeImgList.size == 0) {
                    if (willShowDialog) {
                        showMessage("请添加学位证书原色扫描件/照片")
                        scrollToView(findViewById(R.id.cardView_highestDegree))
                    }
                    false
                } else {
                    true
                }
            }
        } else {
            true
        }
    }

    fun validateOccupation(willShowDialog: Boolean): Boolean {
        return true
    }

    fun validateCertificate(willShowDialog: Boolean): Boolean {
        return true
    }

    //职业和职称
    fun validateTitles(willShowDialog: Boolean): Boolean {
        // Delegates to the title list's own check. The elvis operator counts a missing view as
        // valid.
        val recyclerview = findViewById<NewTitleRecyclerview>(R.id.title_recyclerview)
        return recyclerview?.verifyData(willShowDialog) ?: true
    }

    //证明材料
    fun validateMaterials(willShowDialog: Boolean): Boolean {
        // Refreshes materialsImgList from its picker and accepts any count, including zero, so it
        // never stops the next-step chain.
        materialsImgList = findViewById<NormalImagePicker>(R.id.picker_supporting_materials).dataList
        return true
    }

    //*************************************************结束*************************************************

    override fun getToolbarBg(): Int {
        // Same color mapping as initData; other types fall back to the base activity's toolbar
        // color.
        return when (talentType) {
            "FS" -> R.color.colorHomeTabRed
            "NA" -> R.color.colorHomeBlue
            else -> super.getToolbarBg()
        }
    }

    /**
     * Back goes through UiUtils.twoExit, which decides the return value. Other keys return false,
     * so they are not consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            UiUtils.twoExit(this, keyCode)
        } else {
            false
        }
    }

    /**
     * Sets up an image-only picker view. Tapping an image opens an editable preview of all current
     * images at the tapped position, and adding opens a multi-select grid limited to the remaining
     * slots. The grid result comes back to onActivityResult under pickCode.
     */
    fun showImagePicker(imagePicker: ImageShowPickerView, pickCode: Int, hideView: View) {
        imagePicker.setImageLoaderInterface(FeedbackActivity.Loader())
        imagePicker.setShowAnim(true)
        imagePicker.setPickerListener(object : ImageShowPickerListener {
            // The preview is started from the app manager's current activity rather than this one,
            // with every shown path wrapped as an ImageItem.
            override fun onPicClick(imagePaths: List<ImageShowPickerBean>, position: Int, remainCount: Int) {
                val images = ArrayList<ImageItem>()
                for (i in imagePaths.indices) {
                    val info = ImageItem()
                    info.path = imagePaths.get(i).imageShowPickerUrl
                    images.add(info)
                }
                UiUtils.startActivity(
                        Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                                .putExtra("extra_image_items", images)
                                .putExtra("selected_image_position", position)
                                .putExtra("extra_from_items", true)
                                .putExtra("isEdit", true)
                )
            }

            // The shared ImagePicker singleton is reconfigured on each add, so the select limit
            // always matches the picker view's remaining count.
            override fun onAddClick(remainCount: Int) {
                val picker = ImagePicker.getInstance()
                picker.setSelectLimit(remainCount)
                picker.setCrop(false)
                picker.setMultiMode(true)
                val intent = Intent(this@ReviewRatingIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, pickCode)
            }

            override fun onDelClick(position: Int, remainCount: Int) {
            }
        })
        imagePicker.show()
    }

    /**
     * Like showImagePicker, but the picker can hold both PDFs and images, and the add button first
     * asks which kind to pick.
     */
    fun showPdfPicker(pdfPicker: ImagePdfShowPickerView, requestCode: Int, view: View?) {
        pdfPicker.setImageLoaderInterface(FeedbackActivity.Loader())
        pdfPicker.setShowAnim(true)
        pdfPicker.setPickerListener(object : ImageShowPickerListener {
            override fun onPicClick(imagePaths: List<ImageShowPickerBean>, position: Int, remainCount: Int) {
                // A tapped entry that is not an image is opened in DocReaderActivity instead of
                // the preview. The emptiness check comes before the index.
                if (imagePaths.isNotEmpty() && !imagePaths[position].isImage) {
                    DocReaderActivity.start(this@ReviewRatingIdentificationActivity, imagePaths[position].imageShowPickerUrl)
                    return
                }
                val images = ArrayList<ImageItem>()
                for (i in imagePaths.indices) {
                    val info = ImageItem()
                    info.path = imagePaths[i].imageShowPickerUrl
                    images.add(info)
                }
                UiUtils.startActivity(
                        Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                                .putExtra("extra_image_items", images)
                                .putExtra("selected_image_position", position)
                                .putExtra("extra_from_items", true)
                                .putExtra("isEdit", true)
                )
            }

            override fun onAddClick(remainCount: Int) {
                DialogUtils.showListDialog(this@ReviewRatingIdentificationActivity, "图片类型", arrayOf("pdf", "照片")) { _, _, _, _, item ->
                    if (item == "pdf") {
                        val ss = arrayOf("pdf", "PDF")
                        // Allows up to nine PDF files, case-insensitive by extension, with the
                        // picker's current PDFs preselected. pdfList!! throws if the picker has
                        // none.
                        FilePickerBuilder.instance.setMaxCount(9).setSelectedFiles(pdfPicker.pdfList!!)
                                .addFileSupport("PDF", ss, R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme).pickFile(this@ReviewRatingIdentificationActivity, requestCode)
                    } else {
                        val imagePicker: ImagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remainCount)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent = Intent(this@ReviewRatingIdentificationActivity, ImageGridActivity::class.java)
                        startActivityForResult(intent, requestCode)
                    }
                }
            }

            override fun onDelClick(position: Int, remainCount: Int) {
            }
        })
        pdfPicker.show()
    }



    /**
     * Static helpers that give code outside the class access to the presenter, the private
     * talentType and the private fillForm.
     */
    companion object {
        fun getPresenter(activity: ReviewRatingIdentificationActivity): IdentificationPresenter = activity.mPresenter

        fun getTalentType(activity: ReviewRatingIdentificationActivity): String = activity.talentType

        /**
         * Refills the form from the given Auth through fillForm; the activity's own auth field is
         * not replaced.
         */
        fun bindAuth(activity: ReviewRatingIdentificationActivity, auth: Auth) = activity.fillForm(auth)
    }
}
