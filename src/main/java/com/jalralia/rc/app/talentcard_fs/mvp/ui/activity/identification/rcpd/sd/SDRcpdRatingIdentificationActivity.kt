/*
 * Drives a talent-rating application form: it fills the views from a stored Auth record, copies
 * the views back into that record, checks each section, and sends everything through the injected
 * IdentificationPresenter. initData fetches the Auth, fillAuthForm and loadImagePickers push it
 * into the views, and collectFormData pulls the views back into the shared auth and the lateinit
 * image-list fields, so collectFormData or a validator must run before any upload call reads those
 * lists. The save, previous and next buttons load the title list and call uploadFiveImageGroups.
 * The presenter's callback onUploadImg then stores the image JSON and calls setRCPDAuthToNet. Its
 * checkFinal flag picks between saving (refill the form, or move to the work step) and
 * checkImageAndSendRCPDApply, whose success ends in showBaseJsonResult. Status icons rerun the
 * same validators with isTest false, which shows no message but still assigns the image lists and
 * some auth fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter
import com.jalralia.rc.app.talentcard_fs.R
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

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_identification_rating_sd_new.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView

/**
 * Implements IdentificationContract.View, so the presenter reports results through the override
 * methods below. It is also the click listener whose onClick dispatches on view id, and the focus
 * listener that bindFocusListeners attaches to every leaf view under content_layout.
 */
class SDRcpdRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Request codes compared in onActivityResult; the image and PDF pickers return with whichever
     * request code initImagePicker or initPdfPicker was given.
     */
    val TYPE_IMAGE = 8
    val TYPE_DOC = 32
    val TYPE_CAMERA = 64
    val REQUEST_SUPPORTING_MATERIALS = 128
    val REQUEST_TALENT_STANDARD = 256
    val REQUEST_TITLE_POSITION = 1024
    val REQUEST_LOADING_CODE = 300
    val REQUEST_CAMERA_CODE = 500
    val REQUEST_DOC_CODE = 400
    val REQUEST_OTHER_CODE = 4

    /**
     * The one Auth record the whole form reads from and writes to. It is lateinit and is assigned
     * in initData, so any handler that touches it must run after initData has finished.
     */
    lateinit var auth: Auth

    /**
     * Rebuilt from the occupation qualifications on every onUpdateOccupationAndTitle call. It is
     * cleared first, so repeated calls do not pile up duplicates.
     */
    var occupationImages: MutableList<ImageBean> = ArrayList()
    /**
     * Rebuilt from the title qualifications in onUpdateOccupationAndTitle, in the same
     * clear-then-fill way as occupationImages.
     */
    var titleImages: MutableList<ImageBean> = ArrayList()
    /**
     * These lateinit lists are snapshots of picker contents, taken by collectFormData and the
     * validators. Reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var diplomaImgList: List<ImageBean>
    lateinit var diplomadegreeImgList: List<ImageBean>
    var standardItems: MutableList<TalentStandard> = ArrayList()
    /**
     * Assigned from picker_yjcg by validateYjcg and collectFormData, and passed to both upload
     * calls as the group that collectFormData stores under key "28".
     */
    lateinit var yjcgList: List<ImageBean>
    // 顺德区高层次产业人才评定申请表
    lateinit var pdsqbList: List<ImageBean>
    /**
     * Snapshot of picker_31. validateYjcg assigns it only after every earlier check in that method
     * has passed.
     */
    lateinit var otherList: List<ImageBean>
    /**
     * Set back to true by showRequestError whenever a request fails.
     */
    var canSubmit: Boolean = true
    /**
     * Set to "SD" in initData and passed unchanged to setRCPDAuthToNet and
     * uploadOccupationAndTitles.
     */
    private var talentType: String = ""
    /**
     * Raised by the tv_last handler and read once in onUploadImg. When checkFinal is true it is
     * cleared, and the activity opens SDRcpdWorkIdentificationActivity instead of refilling the
     * form.
     */
    var jumpToWork: Boolean = false
    var selectedStandardName: String = ""
    var topLevelStandards: List<TalentStandard> = emptyList()
    /**
     * Timestamp for the 500 ms debounce in refreshStatusIcons. Starting at 1 means the first call
     * always runs, because the current time is far more than 501 ms past the epoch.
     */
    var lastClickTime: Long = 1L
    /**
     * A Handler.Callback that shows a toast for message 2 and does nothing for message 1.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    var messageHandler: Handler = Handler {
        when (it.what) {
            1 -> {
            }
            2 -> Toast.makeText(this, "联网授权失败", Toast.LENGTH_SHORT).show()
        }
        false
    }
    /**
     * Fields in this group are read by the views and callbacks through their public accessors.
     */
    var standardCache: List<TalentStandard> = emptyList()
    var reviewMode = false

    /**
     * Also passed as the colour argument to both date pickers in onClick.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    override fun dismissUploadDialog() {

    }

    override fun showOptionalNotice(numOptional: String?) {

    }

    /**
     * Reacts to an error result by rerunning the full submission chain: collect the views, then
     * validate education, highest degree, declaration, auth flag, titles and performance results,
     * in that order. The first failure shows its message and scrolls to its section. When every
     * step passes and the commitment box is ticked, the occupation and title list is re-sent with
     * the false flag.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        // collectFormData must come first, because validateEducation reads auth.education rather
        // than the text view.
        collectFormData()
        if (!validateEducation(true)) {
            return
        }
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        if (!validateHighestDegree(true)) {
            return
        }
        if (!validateDeclaration(true)) {
            return
        }
        if (!validateAuthFlag(true)) {
            return
        }
        if (!validateTitleData(true)) {
            return
        }
        if (!validateYjcg(true)) {
            return
        }
        if (cb_commitment.isChecked) {
            mPresenter.uploadOccupationAndTitles(auth.occupationAndTitleList, false, talentType)
        } else {
            showMessage("请勾选同意承诺书")
        }
    }

    /**
     * Preconditions.checkNotNull throws on a null intent before UiUtils starts anything.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Uses the server's msg when it is present and a fixed success text otherwise. It then routes
     * to the progress screen and finishes, so the back key does not return to the submitted form.
     */
    override fun showBaseJsonResult(baseJson: BaseJson<*>) {
        val msg = if (baseJson.msg != null) baseJson.msg else "提交成功"
        UiUtils.makeText(this, msg)
        ARouter.getInstance().build("/app/RcpdCognizanceProgressActivity").navigation()
        finish()
    }

    override fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Callback after the image groups are uploaded. The returned JSON replaces auth.imgJson, and
     * the auth is saved with setRCPDAuthToNet. In its completion block, checkFinal true means a
     * save: either jump to the work step (when jumpToWork is set) or refill the views and confirm.
     * checkFinal false carries on to the final apply request.
     */
    override fun onUploadImg(`object`: JSONObject, checkFinal: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = `object`
        mPresenter.setRCPDAuthToNet(auth, talentType
        ) {
            if (checkFinal) {
                if (jumpToWork) {
                    jumpToWork = false
                    val intent = Intent(this@SDRcpdRatingIdentificationActivity, SDRcpdWorkIdentificationActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    fillAuthForm(auth)
                    UiUtils.makeText(this@SDRcpdRatingIdentificationActivity, "保存成功")
                }
                // Returns from the lambda only, so the apply request below is skipped for saves.
                return@setRCPDAuthToNet
            }
            // The apply request is tagged "SD". Failures reach showRequestError and success
            // reaches showBaseJsonResult, the same paths the presenter's own callbacks use.
            mPresenter.checkImageAndSendRCPDApply(auth, "SD", object : TalentPresenter.OnSendApplyListener {
                override fun onError2(e: Throwable) {
                    showRequestError(e)
                }

                override fun onSuccess(baseJson: BaseJson<*>) {
                    showBaseJsonResult(baseJson)
                }
            })
        }
    }

    fun submit() {
    }

    /**
     * Resets canSubmit before handing the throwable to the application's global RxErrorHandler, so
     * the error is shown by that shared handler and not by this screen.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().getHandlerFactory().handleError(e)
    }

    /**
     * Replaces the whole standard list. Entries with an empty parentId are the top-level
     * categories; the category dialogs in onClick filter standardItems the same way each time they
     * open.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        standardItems.clear()
        standardItems.addAll(talentStandards)
        topLevelStandards = standardItems.filter { t -> TextUtils.isEmpty(t.parentId) }
    }

    /**
     * Flattens the image lists of every title and occupation qualification that has one, then
     * rebuilds auth.occupationAndTitleList with titles first and occupations after. Finally it
     * uploads seven image groups. The lists and the keys are given in matching order: diploma with
     * "3", degree with "7", title with "8", occupation with "9", performance results with "28",
     * application form with "19" and others with "31". The keys "3", "7", "28", "19" and "31" are
     * the same ones collectFormData writes into imgJson.
     */
    override fun onUpdateOccupationAndTitle(occupationList: MutableList<OccupationAndTitle>, titleList: MutableList<OccupationAndTitle>, checkFinal: Boolean) {
        titleImages.clear()
        titleList.filter { it.titleQualification != null && it.titleQualification?.imageList != null }
                .forEach { titleImages.addAll(it.titleQualification.imageList) }
        occupationImages.clear()
        occupationList.filter { it.occupationQualification != null && it.occupationQualification?.imageList != null }
                .forEach { occupationImages.addAll(it.occupationQualification.imageList) }
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        // diplomaImgList, diplomadegreeImgList, yjcgList, pdsqbList and otherList must already
        // have been assigned by collectFormData or the validators.
        mPresenter.uploadSevenImageGroups(diplomaImgList,
                diplomadegreeImgList,
                titleImages,
                occupationImages,
                yjcgList,
                pdsqbList,
                otherList,
                "3", "7", "8", "9", "28", "19", "31",
                auth.imgJson,
                checkFinal
        )
    }

    /**
     * Runs the same validation chain as showBaseJsonError, chosen by titleId. For "1" the age
     * check is skipped and submit() is called when the commitment box is ticked. For any other id,
     * validateAge runs last and the occupation and title list is sent through
     * uploadOccupationAndTitles.
     */
    override fun showTitleText(titleId: String) {
        when (titleId) {
            "1" -> {
                collectFormData()
                if (!validateEducation(true)) {
                    return
                }
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime = tv_graduateTime.text.toString()
                if (!validateHighestDegree(true)) {
                    return
                }
                if (!validateDeclaration(true)) {
                    return
                }
                if (!validateAuthFlag(true)) {
                    return
                }
                if (!validateTitleData(true)) {
                    return
                }
                if (!validateYjcg(true)) {
                    return
                }
                if (cb_commitment.isChecked) {
                    submit()
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }

            else -> {
                collectFormData()
                if (!validateEducation(true)) {
                    return
                }
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime = tv_graduateTime.text.toString()
                if (!validateHighestDegree(true)) {
                    return
                }
                if (!validateDeclaration(true)) {
                    return
                }
                if (!validateAuthFlag(true)) {
                    return
                }
                if (!validateTitleData(true)) {
                    return
                }
                if (!validateYjcg(true)) {
                    return
                }
                // Only this branch checks age. With a birthday of "1958-03-01" in 2020 and the
                // category 二类人才, age 62 passes the 65 limit and the upload goes ahead.
                if (!validateAge(true)) {
                    return
                }
                if (cb_commitment.isChecked) {
                    mPresenter.uploadOccupationAndTitles(auth.occupationAndTitleList, false, talentType)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }

    /**
     * Same chain and the same final upload as showBaseJsonError. The age check is not included.
     */
    override fun showPersonIdText(titleId: String) {
        collectFormData()
        if (!validateEducation(true)) {
            return
        }
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        if (!validateHighestDegree(true)) {
            return
        }
        if (!validateDeclaration(true)) {
            return
        }
        if (!validateAuthFlag(true)) {
            return
        }
        if (!validateTitleData(true)) {
            return
        }
        if (!validateYjcg(true)) {
            return
        }
        if (cb_commitment.isChecked) {
            mPresenter.uploadOccupationAndTitles(auth.occupationAndTitleList, false, talentType)
        } else {
            showMessage("请勾选同意承诺书")
        }
    }

    /**
     * Checks the performance section in a fixed order: the result text, then its evidence
     * pictures, then the application form pictures. The first gap returns false, and only with
     * isTest true does it show a message and scroll to ll_rcpd. Assigning the lists is a side
     * effect that happens even on the silent status-icon path. For example, empty text returns at
     * once and leaves yjcgList and pdsqbList as they were.
     */
    fun validateYjcg(isTest: Boolean): Boolean {
        if (TextUtils.isEmpty(et_yjcg.text)) {
            if (isTest) {
                showMessage(et_yjcg.hint.toString())
                scrollToView(ll_rcpd)
            }
            return false
        }
        // The size checks below assume the picker's dataList is a non-null list.
        yjcgList = picker_yjcg.dataList
        if (yjcgList.size == 0) {
            if (isTest) {
                showMessage("请上传业绩成果相关佐证材料原件扫描件或照片")
                scrollToView(ll_rcpd)
            }
            return false
        }
        pdsqbList = picker_pdsqb.dataList
        if (pdsqbList.size == 0) {
            if (isTest) {
                showMessage("请上传顺德区高层次产业人才评定申请表")
                scrollToView(ll_rcpd)
            }
            return false
        }
        // otherList has no requirement. It is only captured here so that later upload calls have a
        // current value.
        otherList = picker_31.dataList
        return true
    }

    // 年龄按当前年份计算，一类人才不限年龄
    fun validateAge(isTest: Boolean): Boolean {
        // A birthday shorter than four characters, or one that does not start with digits, makes
        // substring or toInt throw. The empty catch then falls through to the final return true,
        // so an unreadable birthday never blocks submission.
        try {
            // Age is counted against the current year from the first four characters of the
            // birthday. For example, in 2020 a birthday of "1958-03-01" gives 2020 - 1958 = 62. That
            // passes for 二类人才 (limit 65) and fails for any other category except 一类人才 (limit 60).
            val age = Calendar.getInstance().get(Calendar.YEAR) - auth.birthday.substring(0, 4).toInt()
            if (auth.field == "二类人才") {
                if (age > 65) {
                    if (isTest) {
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            } else {
                if (auth.field == "一类人才") {
                    return true
                }
                if (age > 60) {
                    if (isTest) {
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Rejects a null message, then shows the text as a snackbar through UiUtils and not as a
     * toast.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Builds the Dagger component around this view and injects the presenter that initData and
     * every handler use through mPresenter.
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
     * The order matters. Listeners are wired in initView before auth is loaded, fillAuthForm needs
     * auth, and refreshStatusIcons needs both the filled views and auth. loadTalentStandards
     * finishes later through showTalentStandards; until then both category dialogs only show a
     * failure message.
     */
    override fun initData(savedInstanceState: Bundle?) {
        talentType = "SD"
        tv_circle_t3.text = "评定相关资料"
        initView()
        // Fetches the stored record for version "3" and type "SD". A fresh Auth is used when
        // nothing comes back.
        auth = mPresenter.getAuthByVersion("3", "SD")
        if (auth == null) {
            auth = Auth()
        }
        fillAuthForm(auth)
        refreshStatusIcons()
        mPresenter.loadTalentStandards()
    }

    /**
     * Returns the layout the base activity inflates. The synthetic view references used elsewhere
     * exist only once this layout is set.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺德产业人才评定")
        return R.layout.activity_identification_rating_sd_new
    }

    /**
     * Wires the view behaviour that does not depend on auth: the tips links, the four collapsible
     * cards, focus listeners on every leaf view, the save label, a 500-character limit on the
     * performance text, the template download button, the commitment box reset and scroll-view
     * focus handling.
     */
    private fun initView() {
        try {
            val authMapTemp = LinkedHashMap<String, String>()
            authMapTemp["ratingIdentification"] = "1"
        } catch (ignore: Exception) {
        }
        tv_applyAuthLevel.setTipsClickListener {
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=027e631e-aa35-4814-b040-8613fa7459a0")
                    .navigation()
        }
        picker_supporting_materials.setTipsClickListener {
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=619a33fa-5cc0-4fff-ab33-51e7594c925e")
                    .navigation()
        }

        bindCardToggle(constraintLayout_education, cardView_education)
        bindCardToggle(constraintLayout_highestDegree, cardView_highestDegree)
        bindCardToggle(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        bindCardToggle(constraintLayout_occupation_title, cardView_occupation_title)
        bindFocusListeners(content_layout)
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        // The filter goes on the inner text view, which can be null. In that case no limit is
        // applied.
        et_yjcg.textView?.filters = arrayOf(InputFilter.LengthFilter(500))
        tv13.text = "最高学位"
        picker_pdsqb.setBottomBtnText("下载申请表模版") {
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=400897f9-9093-48bd-b490-da1edd711f56")
                    .navigation()
        }

        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        cb_commitment.setChecked(false, true)

        // The scroll view can take focus, and it requests focus on every touch. Tapping empty
        // space therefore takes focus away from the field being edited, which fires onFocusChange
        // with false and refreshes the status icons. The listener returns false, so scrolling
        // still works.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS;
        scrollView.isFocusable = true;
        scrollView.isFocusableInTouchMode = true;
        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }

    /**
     * Each click refreshes the icons and then flips the card between GONE and VISIBLE. The arrow
     * image is found by the tag "right_icon"; if no child has that tag the safe call skips the
     * icon change.
     */
    fun bindCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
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
     * Walks the tree depth-first. Only non-group views get this activity as focus listener; the
     * ViewGroups themselves get none.
     */
    private fun bindFocusListeners(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                bindFocusListeners(child)
            } else {
                child.setOnFocusChangeListener(this)
            }
        }
    }

    /**
     * Disables editing only when the picker already holds data and the record is in modify mode.
     * An empty picker stays editable even in modify mode.
     */
    private fun lockModifiedPicker(imagePicker: NormalImagePicker) {
        if (imagePicker.dataList.size > 0) {
            if (auth.isModify) {
                imagePicker.setEditStatus(false)
            }
        }
    }

    /**
     * Only losing focus triggers a refresh, so moving into a field does not recheck anything.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Returns true only for the back key when UiUtils.twoExit accepts it. Every other key returns
     * false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * Debounced: the checks run only when more than 500 ms have passed since the last call. The
     * timestamp is updated even when the checks are skipped. Calls at 0, 300 and 700 ms run only
     * the first time, because each later gap is under 500 ms. The validators run with isTest
     * false, so no messages appear, but they still assign the image lists and
     * validateHighestDegree writes degree fields into auth.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            updateStatusIcon(
                    iv_education_status,
                    validateEducation(false)
            )
            updateStatusIcon(
                    iv_highestDegree_status,
                    validateHighestDegree(false)
            )
            updateStatusIcon(
                    iv_rcpd_status,
                    validateYjcg(false)
            )
            updateStatusIcon(
                    iv_occupation_title_status,
                    validateTitleData(false)
            )
        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Rechecks only the title section and skips the debounce, so it always updates that icon.
     */
    fun refreshOccupationTitleStatus() {
        updateStatusIcon(iv_occupation_title_status, validateTitleData(false))
    }

    /**
     * Maps a validator's result to the finished or in-progress icon.
     */
    private fun updateStatusIcon(icon: ImageView, valid: Boolean) {
        if (valid) {
            icon.setImageResource(R.drawable.ic_edit_complete)
        } else {
            icon.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Checks the education section in this order: education chosen, then major and diploma
     * pictures (only above the four lower levels), then college, then graduation time. The level
     * test reads auth.education, which collectFormData and the education dialog keep in step with
     * the view. For example, 本科 requires a major and at least one diploma picture, while 高中 skips
     * both and only needs college and time.
     */
    fun validateEducation(isTest: Boolean): Boolean {
        diplomaImgList = picker_diploma.dataList

        if (TextUtils.isEmpty(tv_education.text)) {
            if (isTest) {
                showMessage("请选择最高学历")
                scrollToView(cardView_education)
            }
            return false
        }

        // These four levels match the ones for which the education dialog and fillAuthForm hide
        // ll_major.
        if (auth.education != "高中"
                && auth.education != "中专"
                && auth.education != "初中"
                && auth.education != "小学") {
            if (TextUtils.isEmpty(et_major.text)) {
                if (isTest) {
                    showMessage(et_major.hint.toString())
                    scrollToView(cardView_education)
                }
                return false
            }
            if (diplomaImgList.size == 0) {
                if (isTest) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(cardView_education)
                }
                return false
            }
        }

        // College is checked before graduation time; only the first missing field is reported.
        if (TextUtils.isEmpty(et_graduateCollege.text)) {
            if (isTest) {
                showMessage(et_graduateCollege.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        } else if (TextUtils.isEmpty(tv_graduateTime.text)) {
            if (isTest) {
                showMessage(tv_graduateTime.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }


        return true
    }

    /**
     * Copies the degree fields into auth before checking them, so auth is updated even when a
     * check fails. Choosing 无 accepts the section at once, with no other field or picture
     * required. Otherwise degree, granting unit, granting time, degree major and certificate
     * number are checked in that order, then at least one degree picture.
     */
    fun validateHighestDegree(isTest: Boolean): Boolean {
        diplomadegreeImgList = picker_diploma_degree.dataList
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        if (auth.highestDegree == "无") {
            return true
        }
        if (TextUtils.isEmpty(tv_highestDegree.text)) {
            if (isTest) {
                showMessage(tv_highestDegree.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(et_grantingUnit.text)) {
            if (isTest) {
                showMessage(et_grantingUnit.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(tv_grantingTime.text)) {
            if (isTest) {
                showMessage(tv_grantingTime.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(auth.degreeMajor)) {
            if (isTest) {
                showMessage(et_degreeMajor.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(auth.highestDegreeNo)) {
            if (isTest) {
                showMessage(et_degree_certificate_number.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        if (diplomadegreeImgList.size == 0) {
            if (isTest) {
                showMessage("请添加学位证书原色扫描件/照片")
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        return true
    }

    /**
     * Delegates to the title list. If the view reference is null, the safe call makes the section
     * count as valid.
     */
    fun validateTitleData(isTest: Boolean): Boolean {
        return title_recyclerview?.verifyData(isTest) ?: true
    }

    /**
     * Returns true for any input, so the submission chains never stop at this step.
     */
    fun validateDeclaration(isTest: Boolean): Boolean {
        return true
    }

    /**
     * Returns true for any input, like validateDeclaration.
     */
    fun validateAuthFlag(isTest: Boolean): Boolean {
        return true
    }

    /**
     * Adds pictures through ImagePicker's grid in multi-select mode, limited to the remaining
     * slots, with the given request code. The results come back to onActivityResult under the 1004
     * result code, which adds them to a picker only for REQUEST_SUPPORTING_MATERIALS. A tap
     * previews every picture in the list, starting at the tapped position.
     */
    fun initImagePicker(
            picker: ImageShowPickerView,
            requestCode: Int,
            hideView: View
    ) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remain: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remain)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@SDRcpdRatingIdentificationActivity,
                        ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            // The preview is started from the app manager's current activity, and all entries are
            // converted so that swiping in the preview covers the whole list.
            override fun onPicClick(
                    list: List<ImageShowPickerBean>,
                    position: Int,
                    remain: Int
            ) {
                val imageItems = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    imageItems.add(item)
                }
                val application = BaseApplication.getInstance()
                val baseModuleContext = application.appComponent
                val appModuleContext = baseModuleContext.appManager()

                val intent = Intent(appModuleContext.getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems as Serializable)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(position: Int, remain: Int) {

            }
        })
        picker.show()
    }

    /**
     * Like initImagePicker, but the add button first asks for PDF or photo. The PDF path opens
     * FilePickerBuilder with at most 9 files, preselects picker.pdfList and limits the choice to
     * pdf/PDF extensions. The `!!` throws if that list is null.
     */
    fun initPdfPicker(
            picker: ImagePdfShowPickerView,
            requestCode: Int,
            hideView: View?
    ) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remain: Int) {
                DialogUtils.showListDialog(this@SDRcpdRatingIdentificationActivity,
                        "图片类型", arrayOf("pdf", "照片")) { _, _, _, _, name ->
                    if (name == "pdf") {
                        val texts = arrayOf("pdf", "PDF")
                        FilePickerBuilder.instance
                                .setMaxCount(9)
                                .setSelectedFiles(picker.pdfList!!)
                                .addFileSupport("PDF", texts, R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickFile(this@SDRcpdRatingIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remain)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent = Intent(this@SDRcpdRatingIdentificationActivity,
                                ImageGridActivity::class.java)
                        startActivityForResult(intent, requestCode)
                    }
                }
            }

            override fun onPicClick(
                    list: List<ImageShowPickerBean>,
                    position: Int,
                    remain: Int
            ) {
                // A non-image entry opens in DocReaderActivity by its url. Otherwise every entry
                // is previewed as an image, starting at the tapped position.
                if (list.isNotEmpty() && !list[position].isImage) {
                    // 跳转Doc界面
                    DocReaderActivity.start(this@SDRcpdRatingIdentificationActivity,
                            list[position].imageShowPickerUrl)
                } else {
                    val imageItems = ArrayList<ImageItem>()
                    for (i in list.indices) {
                        val item = ImageItem()
                        item.path = list[i].imageShowPickerUrl
                        imageItems.add(item)
                    }
                    val baseModeComp = BaseApplication.getInstance().appComponent
                    val appComp = baseModeComp.appManager()

                    val intent = Intent(appComp.getCurrentActivity(), ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", imageItems as Serializable)
                    intent.putExtra("selected_image_position", position)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                }
            }

            override fun onDeleteClick(position: Int, remain: Int) {

            }
        })
        picker.show()
    }

    /**
     * The branches are tested in order: the loading code with RESULT_OK, then the 1004 result code
     * that carries "extra_result_items", then any other RESULT_OK. A result that matches none of
     * them is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOADING_CODE && resultCode == RESULT_OK) {
            NetUtils.showLoading()
        } else if (resultCode == 1004) {
            if (data != null) {
                val imageItemList = data
                        .getSerializableExtra("extra_result_items") as ArrayList<ImageItem>

                val images = ArrayList<ImageBean>()
                for (item in imageItemList) {
                    images.add(ImageBean(item.path))
                }
                if (requestCode == REQUEST_SUPPORTING_MATERIALS) {
                    picker_supporting_materials.addDataAndClear(images)
                }
                Logger.d("front" + imageItemList.size)
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TALENT_STANDARD) {
                // Both extras are read only when data is present. A returned standard without a
                // contentId makes the `!!` below throw.
                val standard = if (data == null) null else data.getStringExtra("standard")
                val contentId = if (data == null) null else data.getStringExtra("contentId")
                if (standard != null) {
                    tv_talentStandard.text = standard
                    auth.declarationStandard = standard
                    auth.declarationStandardId = contentId!!
                    if (!TextUtils.isEmpty(auth.companyId)) {
                        auth.standardId
                    }
                }
            } else if (requestCode == REQUEST_TITLE_POSITION) {
                data?.getIntExtra("position", -1)
                data?.getStringExtra("title")
            }
        }
    }

    /**
     * refreshStatusIcons runs before the click is handled, so the icons show the state from before
     * this click's change.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            // Clears only the views and the degree picker. auth keeps the old degree values until
            // collectFormData or validateHighestDegree copies the empty views over them.
            R.id.btn_delete_highestDegree -> {
                // 清空最高学历学位内容
                tv_highestDegree.text = ""
                et_grantingUnit.setText("")
                et_degreeMajor.setText("")
                et_degree_certificate_number.setText("")
                tv_grantingTime.text = ""
                picker_diploma_degree.clear()
            }
            R.id.btn_delete_education -> {
                // 清空最高学历内容
                tv_education.text = ""
                et_major.setText("")
                et_graduateCollege.setText("")
                tv_graduateTime.text = ""
                picker_diploma.clear()
            }
            // Picking a level sets the view and auth.education together and clears the major.
            // ll_major is then shown or hidden by the same four-level rule validateEducation uses.
            R.id.rl_education -> {
                // 设置最高学历类别
                DialogUtils.showListDialog(this, "请选择最高学历", arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")) { adapter, view, position, id, name ->
                    tv_education.text = name
                    et_major.setText("")
                    auth.education = name
                    when (name) {
                        "小学", "初中", "中专", "高中" -> ll_major.visibility = View.GONE
                        else -> ll_major.visibility = View.VISIBLE
                    }
                }
            }
            R.id.iv_education_tips -> {
                DialogUtils.showTipDialog(this, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }
            }
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showTipDialog(this, "提示", "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。") { }
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showTipDialog(this, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }
            }
            R.id.rl_graduateTime -> {
                val currentView = tv_graduateTime

                ViewUtils.showDatePicker(this, currentView, getToolbarBg(), 1900, 1)
            }
            // 无 here makes validateHighestDegree accept the section without any other degree
            // field.
            R.id.rl_highestDegree -> {
                DialogUtils.showListDialog(this, "请选择最高学位",
                        arrayOf("学士", "硕士", "博士", "无")
                ) { adapter, view, position, id, name ->
                    tv_highestDegree.text = name
                    auth.highestDegree = name
                }
            }
            R.id.rl_grantingTime -> {
                val currentView = tv_grantingTime
                ViewUtils.showDatePicker(this, currentView, getToolbarBg(), 1900, 1)
            }
            // Lists only the top-level standards. A pick sets field, fieldId, applyAuthLevel and
            // standardId from the chosen bean, and clears any chosen declaration standard together
            // with its text. A null bean leaves the strings empty and standardId 0. An id that is
            // not numeric makes toInt throw NumberFormatException.
            R.id.tv_applyAuthLevel -> {
                // 申请等级
                if (standardItems.size > 0) {
                    val list = standardItems.filter { TextUtils.isEmpty(it.parentId) }
                    DialogUtils.showDataListDialog(this@SDRcpdRatingIdentificationActivity, "请选择您的认定类别",
                            list, object : OnOperItemDataClickL<TalentStandard> {
                        override fun onOperItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                index: Int,
                                id: Long,
                                bean: TalentStandard?
                        ) {
                            auth.field = bean?.content ?: ""
                            auth.fieldId = bean?.id ?: ""
                            auth.applyAuthLevel = bean?.id ?: ""
                            auth.standardId = bean?.id?.toInt() ?: 0
                            tv_applyAuthLevel.text = bean?.content
                                    ?: ""
                            tv_talentStandard.text = ""
                            auth.declarationStandard = ""
                            auth.declarationStandardId = ""
                        }
                    }, SDRcpdRatingLevelCategoryLabel())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            // Opens the same top-level list and applies the same assignments as tv_applyAuthLevel.
            // Only the label object passed to the dialog differs.
            R.id.tv_talentStandard -> {
                // 申报标准
                if (standardItems.size > 0) {
                    val list = standardItems.filter { TextUtils.isEmpty(it.parentId) }
                    DialogUtils.showDataListDialog(this@SDRcpdRatingIdentificationActivity, "请选择您的认定类别",
                            list, object : OnOperItemDataClickL<TalentStandard> {
                        override fun onOperItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                index: Int,
                                id: Long,
                                bean: TalentStandard?
                        ) {
                            auth.field = bean?.content ?: ""
                            auth.fieldId = bean?.id ?: ""
                            auth.applyAuthLevel = bean?.id ?: ""
                            auth.standardId = bean?.id?.toInt() ?: 0
                            tv_applyAuthLevel.text = bean?.content
                                    ?: ""
                            tv_talentStandard.text = ""
                            auth.declarationStandard = ""
                            auth.declarationStandardId = ""
                        }
                    }, SDRcpdRatingStandardCategoryLabel())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            // Clears the category and standard texts and the supporting-material picker. The auth
            // fields set by the category dialog are left unchanged.
            R.id.btn_delete_applyAuthLevel -> {
                // 申请等级
                tv_applyAuthLevel.text = ""
                tv_talentStandard.text = ""
                picker_supporting_materials.clear()
            }
            // Save: collect the views, then wait for the title list from title_recyclerview. After
            // that, upload five image groups with checkFinal true, so onUploadImg saves and
            // refills the form. Any error from getData reaches the empty onError, and nothing is
            // uploaded.
            R.id.toolbar_right_text -> { // 暂存
                collectFormData()
                title_recyclerview.getData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<List<TitleAndQualification>> {
                            override fun onComplete() {

                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(t: List<TitleAndQualification>) {
                                // The title list is copied into auth before the upload, so the
                                // saved record carries it.
                                auth.qualificationNew = t.toMutableList()
                                mPresenter.uploadFiveImageGroups(diplomaImgList,
                                        diplomadegreeImgList,
                                        yjcgList,
                                        pdsqbList,
                                        otherList,
                                        "3",
                                        "7",
                                        "28",
                                        "19",
                                        "31",
                                        auth.imgJson,
                                        true
                                )
                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
            // Same path as save, but jumpToWork is raised first, so a successful save opens the
            // work step and finishes this screen.
            R.id.tv_last -> {
                collectFormData()
                jumpToWork = true
                title_recyclerview.getData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<List<TitleAndQualification>> {
                            override fun onComplete() {

                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(t: List<TitleAndQualification>) {
                                auth.qualificationNew = t.toMutableList()
                                mPresenter.uploadFiveImageGroups(diplomaImgList,
                                        diplomadegreeImgList,
                                        yjcgList,
                                        pdsqbList,
                                        otherList,
                                        "3",
                                        "7",
                                        "28",
                                        "19",
                                        "31",
                                        auth.imgJson,
                                        true
                                )
                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
            // Next: before loading the titles, only the title and performance sections are
            // validated, and the commitment box must be ticked. The upload then uses checkFinal
            // false, so onUploadImg goes on to the apply request.
            R.id.tv_next -> {
                collectFormData()
                if (!validateTitleData(true)) {
                    return
                }
                if (!validateYjcg(true)) {
                    return
                }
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
                                    mPresenter.uploadFiveImageGroups(diplomaImgList,
                                            diplomadegreeImgList,
                                            yjcgList,
                                            pdsqbList,
                                            otherList,
                                            "3",
                                            "7",
                                            "28",
                                            "19",
                                            "31",
                                            auth.imgJson,
                                            false
                                    )
                                }

                                override fun onError(e: Throwable) {

                                }
                            })
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
            R.id.iv_cognize_policy_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=4ca4847e-4a64-4b89-9406-695882b89c6a")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.iv_cognize_material_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=9fe5f093-9d96-410c-8840-5d46b89c3524")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // Fetches the commitment text by key and shows it in a dialog. Literal backslash-n
            // pairs in the fetched string are turned into real line breaks before display.
            R.id.rl_cb_commitment, R.id.tv_commitment -> {
                NetUtils.showLoading()
                me.jessyan.armscomponent.commonsdk.utils.NetUtils
                        .fetchValueByKey("SD_IDENTIFICATION_COMMITMENT")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<String> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(t: String) {
                                DialogUtils.showTipDialog(this@SDRcpdRatingIdentificationActivity,
                                        "承诺书",
                                        t.replace("\\n", "\n")
                                ) {

                                }
                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
        }
    }

    /**
     * Pushes a record into the views. It first removes every image with an empty url from each
     * occupation and title qualification, in place on authTemp. It then fills the education and
     * degree fields, shows the rating block (ll_rcpd) and hides ll_rcrd, loads the pickers and the
     * title list, and shows ll_major by the same four-level rule as validateEducation.
     */
    private fun fillAuthForm(authTemp: Auth) {
        authTemp.occupationAndTitleList.forEach {
            if (it.occupationQualification != null) {
                val filterList = mutableListOf<ImageBean>()
                it.occupationQualification.imageList?.forEach { eachImage ->
                    if (!TextUtils.isEmpty(eachImage.url)) {
                        filterList.add(eachImage)
                    }
                }
                it.occupationQualification.imageList = filterList
            }
            if (it.titleQualification != null) {
                val filterList = mutableListOf<ImageBean>()
                it.titleQualification.imageList?.forEach { eachImage ->
                    if (!TextUtils.isEmpty(eachImage.url)) {
                        filterList.add(eachImage)
                    }
                }
                it.titleQualification.imageList = filterList
            }
        }

        tv_education.text = authTemp.education
        et_major.setText(authTemp.major)
        et_graduateCollege.setText(authTemp.graduateCollege)
        tv_graduateTime.text = authTemp.graduateTime

        tv_highestDegree.text = authTemp.highestDegree
        et_degreeMajor.setText(authTemp.degreeMajor)
        et_degree_certificate_number.setText(authTemp.highestDegreeNo)
        et_grantingUnit.setText(authTemp.grantingUnit)
        tv_grantingTime.text = authTemp.grantingTime

        ll_rcrd.visibility = View.GONE
        ll_rcpd.visibility = View.VISIBLE

        // The stored category is shown only when it contains "类人才"; any other value leaves the
        // view's current text.
        if (authTemp.field.contains("类人才")) {
            tv_applyAuthLevel.text = authTemp.field
        }
        et_yjcg.text = authTemp.performanceResult
        loadImagePickers(authTemp)

        title_recyclerview.create(authTemp.qualificationNew)
        if (authTemp.education != "高中"
                && authTemp.education != "中专"
                && authTemp.education != "初中"
                && authTemp.education != "小学") {
            ll_major.visibility = View.VISIBLE
        } else {
            ll_major.visibility = View.GONE
        }

    }

    /**
     * Copies every education, degree and performance view into auth and refreshes the five
     * lateinit lists. The picture urls are written into imgJson under the same keys
     * loadImagePickers reads. When imgJson is null, the safe calls skip those writes, but the
     * lists are still refreshed.
     */
    private fun collectFormData() {
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        diplomaImgList = picker_diploma.dataList
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))
        diplomadegreeImgList = picker_diploma_degree.dataList
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        yjcgList = picker_yjcg.dataList
        auth.imgJson?.put("28", UploadUtils.toImageUrls(yjcgList))
        auth.performanceResult = et_yjcg.text.toString()

        pdsqbList = picker_pdsqb.dataList
        auth.imgJson?.put("19", UploadUtils.toImageUrls(pdsqbList))

        otherList = picker_31.dataList
        auth.imgJson?.put("31", UploadUtils.toImageUrls(otherList))
    }

    /**
     * Replaces each picker's contents with the images the presenter finds under that key in
     * authTemp, then locks the pickers that already hold data in modify mode. picker_31 is shown
     * and filled only in modify mode.
     */
    fun loadImagePickers(authTemp: Auth) {
        picker_diploma.addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getImageListByType("3", authTemp))
        )
        picker_diploma_degree.addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getImageListByType("7", authTemp))
        )
        picker_yjcg.addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getImageListByType("28", authTemp))
        )
        picker_pdsqb.addDataAndClear(
                UploadUtils.toImageBeans(mPresenter.getImageListByType("19", authTemp))
        )

        lockModifiedPicker(picker_diploma)
        lockModifiedPicker(picker_diploma_degree)
        lockModifiedPicker(picker_yjcg)
        lockModifiedPicker(picker_pdsqb)
        if (authTemp.isModify) {
            picker_31.visibility = View.VISIBLE
            picker_31.addDataAndClear(
                    UploadUtils.toImageBeans(mPresenter.getImageListByType("31", authTemp))
            )
        }
    }

    /**
     * Returns false as soon as a top-level standard's content equals authLevel, and true
     * otherwise. That includes the case where no standards have loaded yet.
     */
    fun isAuthLevelAvailable(authLevel: String): Boolean {
        standardItems.filter {
            TextUtils.isEmpty(it.parentId)
        }.forEach {
            if (it.content == authLevel) {
                return false
            }
        }

        return true
    }

    /**
     * Forces the view visible, then scrolls to view.top. That value is the offset inside the
     * view's direct parent, not inside the scroll content.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        scrollView.scrollTo(0, view.top)
    }
}
