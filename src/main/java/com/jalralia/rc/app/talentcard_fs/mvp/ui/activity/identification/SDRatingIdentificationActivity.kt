/*
 * Drives a multi-section talent-identification form covering education, highest degree, applied
 * category with its talent standard, and occupation/title qualifications held in
 * title_recyclerview. initData loads a stored Auth for category "SD", renders it with showAuth and
 * requests the talent standards. Edits flow back into the shared auth through collectFormData and
 * the check methods, and the check methods also drive the section status icons. The draft,
 * previous-step and submit buttons read the title list asynchronously and pass image lists to the
 * presenter for upload; onUploadImg then saves, and afterSave navigates, re-applies or submits.
 * The lateinit image lists must be filled by collectFormData or a check method before any upload
 * reads them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils as CommonNetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Serves as the IdentificationContract view for the presenter. It is also its own click listener
 * (initView wires the toolbar draft button to it) and the focus listener for every leaf view under
 * content_layout.
 */
class SDRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * A RESULT_OK for this request code only shows the loading indicator in onActivityResult.
     */
    private val requestLoadingCode = 300
    private val requestDocCode = 400
    private val requestCameraCode = 500
    private val maxImageCount = 4
    private val maxFileCount = 8
    private val maxLength = 32
    private val maxPreviewCount = 64
    /**
     * onActivityResult matches this code to route ImagePicker results into
     * picker_supporting_materials. Image results that arrive under any other code are logged and
     * dropped.
     */
    private val requestMaterialCode = 128
    /**
     * Request code for SearchTalentStandardActivity. Its RESULT_OK carries the chosen standard
     * text and its contentId.
     */
    private val requestStandardCode = 256
    private val requestTitleCode = 1024
    /**
     * Time of the last status-icon refresh in milliseconds. Because it starts at 1, the first
     * refreshPageStatusIcons call always clears the 500 ms gate.
     */
    private var lastRefreshTime: Long = 1


    /**
     * Rebuilt from the title qualifications in onUpdateOccupationAndTitle and uploaded under type
     * "8". occupationImgList is rebuilt the same way and uploaded under "9".
     */
    private var titleImgList: MutableList<ImageBean> = ArrayList()
    private var occupationImgList: MutableList<ImageBean> = ArrayList()
    /**
     * lateinit: assigned only by collectFormData, checkEducation, checkDegree or a passing
     * checkApplyLevel. Reading it before one of these has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var diplomaImgList: List<ImageBean>
    private lateinit var diplomaDegreeImgList: List<ImageBean>
    private lateinit var materialsImgList: List<ImageBean>

    /**
     * The single model shared by every section and presenter call. initData assigns it after
     * initView has run, so nothing wired in initView may read it at setup time.
     */
    private lateinit var auth: Auth

    /**
     * Set back to true when a request fails in showRequestError. Apart from that it is only read
     * or written through its accessors.
     */
    private var canSubmit = true

    /**
     * Full standards list from the presenter. Entries with an empty parentId are categories; every
     * other entry is a standard whose parentId equals its category's id.
     */
    private var talentStandardList: MutableList<TalentStandard> = ArrayList()

    /**
     * Set to "SD" in initData and passed to every presenter load, save, apply and check call.
     */
    private var category: String = ""

    /**
     * Set by the previous-step button. afterSave clears it and opens SDWorkIdentificationActivity
     * in place of this screen.
     */
    private var jumpToWork = false//点击工作历程
    private var submitting = false

    private var extraText = ""

    /**
     * Message 2 shows a network-authorization failure toast, while message 1 and any other code do
     * nothing. Returning false marks the message as unhandled, so Handler.handleMessage also runs
     * for it.
     */
    private var handler = Handler { msg ->
        when (msg.what) {
            1 -> {
            }
            2 -> Toast.makeText(this@SDRatingIdentificationActivity, "联网授权失败", Toast.LENGTH_SHORT).show()
            else -> {
            }
        }
        false
    }


    /**
     * Swaps the shared model without re-rendering it, so the form keeps showing the old values
     * until showAuth runs again.
     */
    fun setAuth(auth: Auth) {
        this.auth = auth
    }

    /**
     * Read from inside listener and observer objects, where an unqualified this would refer to the
     * listener.
     */
    fun getAuth(): Auth {
        return auth
    }

    fun setCanSubmit(canSubmit: Boolean) {
        this.canSubmit = canSubmit
    }

    fun getCanSubmit(): Boolean {
        return canSubmit
    }

    fun getLastRefreshTime(): Long {
        return lastRefreshTime
    }

    fun getDiplomaImgList(): List<ImageBean> {
        return diplomaImgList
    }


    fun getDiplomaDegreeImgList(): List<ImageBean> {
        return diplomaDegreeImgList
    }

    fun setDiplomaDegreeImgList(diplomaDegreeImgList: List<ImageBean>) {
        this.diplomaDegreeImgList = diplomaDegreeImgList
    }

    fun getMaterialsImgList(): List<ImageBean> {
        return materialsImgList
    }

    fun setMaterialsImgList(materialsImgList: List<ImageBean>) {
        this.materialsImgList = materialsImgList
    }


    /**
     * A value set within the last 500 ms suppresses the next check pass in refreshPageStatusIcons.
     */
    fun setLastRefreshTime(lastRefreshTime: Long) {
        this.lastRefreshTime = lastRefreshTime
    }

    fun setDiplomaImgList(diplomaImgList: List<ImageBean>) {
        this.diplomaImgList = diplomaImgList
    }

    fun getTitleImgList(): MutableList<ImageBean> {
        return titleImgList
    }


    fun setTitleImgList(titleImgList: MutableList<ImageBean>) {
        this.titleImgList = titleImgList
    }

    fun getOccupationImgList(): MutableList<ImageBean> {
        return occupationImgList
    }

    fun setOccupationImgList(occupationImgList: MutableList<ImageBean>) {
        this.occupationImgList = occupationImgList
    }

    fun getMaxLength(): Int {
        return maxLength
    }

    fun getMaxImageCount(): Int {
        return maxImageCount
    }

    fun getMaxFileCount(): Int {
        return maxFileCount
    }

    fun getMaxPreviewCount(): Int {
        return maxPreviewCount
    }


    fun getExtraText(): String {
        return extraText
    }


    fun getJumpToWork(): Boolean {
        return jumpToWork
    }

    fun setJumpToWork(jumpToWork: Boolean) {
        this.jumpToWork = jumpToWork
    }

    fun getSubmitting(): Boolean {
        return submitting
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    fun getHandler(): Handler {
        return handler
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }


    fun getTalentStandardList(): MutableList<TalentStandard> {
        return talentStandardList
    }

    fun setTalentStandardList(talentStandardList: MutableList<TalentStandard>) {
        this.talentStandardList = talentStandardList
    }

    fun getRequestLoadingCode(): Int {
        return requestLoadingCode
    }

    fun getRequestDocCode(): Int {
        return requestDocCode
    }

    fun getRequestCameraCode(): Int {
        return requestCameraCode
    }

    fun getRequestMaterialCode(): Int {
        return requestMaterialCode
    }

    fun getRequestStandardCode(): Int {
        return requestStandardCode
    }

    fun getRequestTitleCode(): Int {
        return requestTitleCode
    }

    fun setExtraText(extraText: String) {
        this.extraText = extraText
    }

    /**
     * Flattens the images of every qualification into titleImgList and occupationImgList, skipping
     * entries whose qualification or imageList is null. It then rewrites
     * auth.occupationAndTitleList as the titles followed by the occupations and uploads all five
     * image groups. Arguments pair by position: diploma "3", degree "7", title "8", occupation
     * "9", materials "11". Example: two titles holding 1 and 2 images plus one occupation with a
     * null imageList give a titleImgList of 3 and an empty occupationImgList.
     */
    override fun onUpdateOccupationAndTitle(occupationList: MutableList<OccupationAndTitle>, titleList: MutableList<OccupationAndTitle>, canNavigate: Boolean) {
        titleImgList.clear()
        titleList.filter {
            it.titleQualification?.imageList != null
        }.forEach {
            titleImgList.addAll(it.titleQualification.imageList)
        }

        occupationImgList.clear()
        occupationList.filter {
            it.occupationQualification?.imageList != null
        }.forEach {
            occupationImgList.addAll(it.occupationQualification.imageList)
        }
        // Clearing first keeps repeated calls from appending duplicate entries.
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)

        // canNavigate passes through to the presenter unchanged, together with the current
        // image-URL JSON.
        mPresenter.uploadAllImages(diplomaImgList, diplomaDegreeImgList, titleImgList, occupationImgList, materialsImgList, "3", "7", "8", "9"
                , "11", auth.imgJson, canNavigate)
    }

    /**
     * Re-enables submission and hands the error to the application-wide RxErrorHandler for
     * display.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * Shows the server message, or a default success text when msg is null. It then opens the
     * progress screen by route and closes this form.
     */
    override fun showBaseJsonResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        finish()
    }

    /**
     * Runs as the follow-up that onUploadImg gives to saveAuth. When canNavigate is true, a
     * pending previous-step request wins: the flag is cleared and the work-history screen replaces
     * this one. Otherwise the saved auth is re-sent through applyAuth, re-rendered and a "saved"
     * toast is shown. When canNavigate is false, the auth is submitted instead.
     */
    private fun afterSave(canNavigate: Boolean) {
        if (canNavigate) {
            if (jumpToWork) {
                // Cleared so the previous-step request does not carry over into a later save.
                jumpToWork = false
                startActivity(Intent(this, SDWorkIdentificationActivity::class.java))
                finish()
            } else {
                mPresenter.applyAuth(auth, category, false)
                showAuth(auth)
                UiUtils.makeText(this, "保存成功")
            }
        } else {
            mPresenter.submitAuth(auth)
        }
    }

    /**
     * Renders auth into every section. It first drops images with an empty url from each
     * occupation and title qualification, so only images that have a URL reach the list views.
     */
    private fun showAuth(auth: Auth) {
        auth.occupationAndTitleList.forEach { oat ->
            oat.occupationQualification?.apply {
                imageList = imageList?.filter {
                    !TextUtils.isEmpty(it.url)
                }
            }
            oat.titleQualification?.apply {
                imageList = imageList?.filter {
                    !TextUtils.isEmpty(it.url)
                }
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

        // The field is shown only when it contains the category suffix "类人才". For any other stored
        // value the view keeps whatever text it already had.
        if (auth.field.contains("类人才")) {
            tv_applyAuthLevel.setText(auth.field)
        }
        // A declarationStandard that looks like a JSON array is parsed, and its first element is
        // shown unless declarationStandardId is empty, in which case the view is blanked. Example:
        // ["A","B"] with id "5" shows A, and with id "" it shows nothing. Plain text is shown as
        // it is.
        if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
            val regimes = FastJsonUtils.parseList(auth.declarationStandard, String::class.java)
            if (auth.declarationStandardId == "") {
                tv_talentStandard.setText("")
            } else
                tv_talentStandard.setText(if (regimes != null && regimes.size > 0) regimes[0] as String else "")
        } else {
            tv_talentStandard.setText(auth.declarationStandard)
        }


        //图片赋值
        bindPickerImages(auth)

        // Hands the stored title/qualification entries to the custom list view. The edits come
        // back later through its getData observable.
        title_recyclerview.create(auth.qualificationNew)

        // For these four school levels the major row is hidden. The same four values skip the
        // major and diploma checks in checkEducation and in the education dialog.
        if (auth.education == "高中" || auth.education == "中专" || auth.education == "初中" || auth.education == "小学") {
            ll_major.visibility = View.GONE
        } else {
            ll_major.visibility = View.VISIBLE
        }


    }


    /**
     * Fills the three picker views from auth. Each one uses the presenter's image list for the
     * same type code that collectFormData writes back: "3" diploma, "7" degree, "11" supporting
     * materials.
     */
    fun bindPickerImages(auth: Auth) {
        picker_diploma.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("3", auth)))
        picker_diploma_degree.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("7", auth)))
        picker_supporting_materials.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("11", auth)))
    }


    /**
     * Stores imgJson on auth, shows loading and saves auth for the current category. Once the save
     * is done it continues in afterSave with the same canNavigate.
     */
    override fun onUploadImg(imgJson: JSONObject, canNavigate: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = imgJson
        mPresenter.saveAuth(auth, category) { afterSave(canNavigate) }
    }

    /**
     * Copies every form field into auth and refreshes the three lateinit image lists from their
     * pickers. Each list's URLs are written into auth.imgJson under "3", "7" and "11". When
     * imgJson is null the lists are still refreshed, but nothing is written. Every save and submit
     * path calls this first.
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


        diplomaImgList = picker_diploma.getDataList()
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))
        diplomaDegreeImgList = picker_diploma_degree.getDataList()
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomaDegreeImgList))

        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        materialsImgList = picker_supporting_materials.getDataList()
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))


        // The displayed standard text overwrites any JSON-array form that showAuth parsed when it
        // loaded auth.
        auth.declarationStandard = tv_talentStandard.text.toString()

    }

    /**
     * Wires the one-time UI behaviour. This is a separate overload from the framework
     * initView(Bundle) below, which only supplies the title and layout.
     */
    private fun initView() {
        try {
            val map = LinkedHashMap<String, String>()
            map["ratingIdentification"] = "1"
        } catch (ignored: Exception) { }

        // The tips icon opens a static policy page through the web view route.
        tv_applyAuthLevel.setTipsClickListener { //点击申请等级的图标
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=027e631e-aa35-4814-b040-8613fa7459a0")
                    .navigation()
        }

        picker_supporting_materials.setTipsClickListener { //点击支撑材料的图标的回调
            ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://portal.example/noticeNews/staticHtml?id=619a33fa-5cc0-4fff-ab33-51e7594c925e")
                    .navigation()
        }
        // Each header collapses or expands its own card; see bindCardToggle.
        bindCardToggle(constraintLayout_education, cardView_education)
        bindCardToggle(constraintLayout_highestDegree, cardView_highestDegree)
        bindCardToggle(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        bindCardToggle(constraintLayout_occupation_title, cardView_occupation_title)

        // Every leaf view in the form reports focus loss to onFocusChange, which refreshes the
        // status icons.
        bindFocusListeners(content_layout)
        // Turns the toolbar's right text into the draft-save button that onClick handles.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        cb_commitment.setChecked(false, true)

        // The scroll view takes focus ahead of its children and grabs focus on every touch. This
        // pulls focus out of the current edit field, and the focus loss that follows triggers an
        // icon refresh. Returning false lets the touch go on to normal scrolling.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { _, _ ->
            scrollView.requestFocus()
            false
        }

        tv_applyAuthLevel.isEnabled = false
        tv_talentStandard.isEnabled = false
    }

    /**
     * On a header click, toggles contentView between GONE and VISIBLE. It then sets the header's
     * arrow: a right arrow when collapsed, an up arrow when expanded. The status icons are
     * refreshed before the toggle. A header without an ImageView tagged "right_icon" only toggles
     * its card.
     */
    fun bindCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            //折叠或展开的点击回调
            refreshPageStatusIcons()
            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE
            } else {
                contentView.visibility = View.GONE
            }
            val rightView = titleView.findViewWithTag<ImageView>("right_icon")
            if (rightView != null) {
                if (contentView.visibility == View.GONE) {
                    rightView.setImageResource(R.drawable.ic_right_arrow_blue2)
                } else {
                    rightView.setImageResource(R.drawable.ic_up_arrow_blue)
                }
            }
        }
    }

    /**
     * Walks the tree depth first and sets this activity as the focus listener on every
     * non-ViewGroup descendant. ViewGroups themselves get no listener.
     */
    fun bindFocusListeners(layout: ViewGroup) {
        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i)
            if (childView is ViewGroup) {
                bindFocusListeners(childView)
            } else {
                childView.onFocusChangeListener = this
            }
        }
    }


    /**
     * Silently re-runs four section checks and updates their icons, but only when more than 500 ms
     * have passed since the previous call. The timestamp is updated on every call, whether or not
     * the checks ran. Example: three calls 300 ms and then 400 ms apart refresh only on the first.
     * These silent checks also copy the degree fields into auth and refresh the image lists.
     */
    private fun refreshPageStatusIcons() {
        //顶栏的图标刷新
        if (System.currentTimeMillis() - lastRefreshTime > 500) {
            updateStatusIcon(iv_education_status, checkEducation(false))
            updateStatusIcon(iv_highestDegree_status, checkDegree(false))
            updateStatusIcon(iv_applyAuthLevel_status, checkApplyLevel(false))
            updateStatusIcon(iv_occupation_title_status, checkTitleSection(false))
        }
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Refreshes only the title-section icon, with no throttle.
     */
    fun refreshTitleStatusIcon() {
        updateStatusIcon(iv_occupation_title_status, checkTitleSection(false))
    }

    //校验数据是否合法
    fun checkEducation(showTips: Boolean): Boolean {
        // Checks run in order: education; then, for levels other than the four school levels, the
        // major and at least one diploma image; then college and graduation time. The first
        // failure returns false. With showTips it also shows the field's hint or a fixed text and
        // scrolls to the card. The level is read from auth.education, so it must already be synced
        // by collectFormData or the education dialog. The diploma list is refreshed first so the
        // image count reflects the picker.
        setDiplomaImgList(picker_diploma.getDataList())
        if (TextUtils.isEmpty(tv_education.text)) {
            if (showTips) {
                showMessage("请选择最高学历")
                scrollToView(cardView_education)
            }
            return false
        } else if (auth.education != "高中" && auth.education != "中专" && auth.education != "初中" && auth.education != "小学") {
            if (TextUtils.isEmpty(et_major.text)) {
                if (showTips) {
                    showMessage(et_major.hint.toString())
                    scrollToView(cardView_education)
                }
                return false
            } else if (diplomaImgList.size == 0) {
                if (showTips) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(cardView_education)
                }
                return false
            }
        }
        if (TextUtils.isEmpty(et_graduateCollege.text)) {
            if (showTips) {
                showMessage(et_graduateCollege.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        } else if (TextUtils.isEmpty(tv_graduateTime.text)) {
            if (showTips) {
                showMessage(tv_graduateTime.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }
        return true
    }


    /**
     * Always returns true, so it never stops a validation chain. checkOccupationPictures behaves
     * the same way.
     */
    fun checkStandardPictures(showTips: Boolean): Boolean {
        //返回fasle代表不通过
        return true
    }

    fun checkOccupationPictures(showTips: Boolean): Boolean {
        return true
    }

    /**
     * Delegates to title_recyclerview.verifyData. When the view is null, the section counts as
     * valid.
     */
    fun checkTitleSection(showTips: Boolean): Boolean {
        val data = title_recyclerview?.verifyData(showTips) ?: true
        return data
    }

    /**
     * Age is the current year minus the first four characters of birthday read as a year, e.g.
     * "1958-03-01" gives 62 in 2020. "二类人才" fails above 65, "一类人才" never fails, and every other field fails above 60.
     * An age equal to the limit passes. A birthday that is too short or not numeric is treated as
     * passing.
     */
    fun checkAge(showTips: Boolean): Boolean {
        try {
            val year = auth.birthday.substring(0, 4)
            // Only the birth year is used, so months and days are ignored. A person can therefore
            // count one year older than their completed years.
            val age = Calendar.getInstance().get(Calendar.YEAR) - year.toInt()
            if (auth.field == "二类人才") {
                if (age > 65) {
                    if (showTips) {
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            } else {
                if (auth.field == "一类人才") {
                    return true
                }
                if (age > 60) {
                    if (showTips) {
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            }
        } catch (ignored: Exception) { }
        return true
    }

    /**
     * Both category and standard text are required. Supporting materials are not required, and
     * materialsImgList is refreshed only when both checks pass.
     */
    fun checkApplyLevel(showTips: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (showTips) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            if (showTips) {
                showMessage(tv_talentStandard.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        materialsImgList = picker_supporting_materials.getDataList()
        return true
    }

    /**
     * Copies the degree card into auth before validating, so even the silent icon refresh updates
     * auth. The value "无" passes without needing any other field or image. Otherwise the unit,
     * time, major, certificate number and at least one degree image are required, checked in that
     * order.
     */
    fun checkDegree(showTips: Boolean): Boolean {
        diplomaDegreeImgList = picker_diploma_degree.getDataList()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()
        if (auth.highestDegree == "无") {
            return true
        } else if (TextUtils.isEmpty(tv_highestDegree.text)) {
            if (showTips) {
                showMessage(tv_highestDegree.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(et_grantingUnit.text)) {
            if (showTips) {
                showMessage(et_grantingUnit.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(tv_grantingTime.text)) {
            if (showTips) {
                showMessage(tv_grantingTime.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(auth.degreeMajor)) {
            if (showTips) {
                showMessage(et_degreeMajor.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else if (TextUtils.isEmpty(auth.highestDegreeNo)) {
            if (showTips) {
                showMessage(et_degree_certificate_number.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        } else {
            if (diplomaDegreeImgList.size == 0) {
                if (showTips) {
                    showMessage("请添加学位证书原色扫描件/照片")
                    scrollToView(cardView_highestDegree)
                }
                return false
            }
        }
        return true
    }

    /**
     * 认定类别不在顶级人才标准中时返回true
     */
    fun isInvalidLevel(authLevel: String): Boolean {
        // When talentStandardList is empty no level can match, so every level, including an empty
        // one, counts as invalid.
        val levels = talentStandardList.filter {
            TextUtils.isEmpty(it.parentId)
        }
        return levels.none { it.content == authLevel }
    }

    /**
     * Shows the complete icon when the section passes and the in-progress icon otherwise.
     */
    private fun updateStatusIcon(statusIcon: ImageView, isShow: Boolean) {
        if (isShow) {
            statusIcon.setImageResource(R.drawable.ic_edit_complete)
        } else {
            statusIcon.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Framework hook: sets the toolbar title and returns the layout to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_rating_sd_new
    }

    /**
     * The order matters here. Views are wired first, auth is loaded for type "3" and category
     * "SD", showAuth fills the form, and only then does the icon refresh read that form.
     */
    override fun initData(savedInstanceState: Bundle?) {
        category = "SD"
        initView()
        auth = mPresenter.getLocalAuth("3", category)

        if (!::auth.isInitialized) {
            auth = Auth()
        }
        showAuth(auth)
        refreshPageStatusIcons()

        mPresenter.getTalentStandards()

    }

    /**
     * Replaces the cached standards and recomputes the top-level categories. It then binds a
     * throttled click on the standard field that offers only the children of the chosen category.
     * If the stored category is not among the top-level entries, both it and its standard are
     * blanked.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        talentStandardList.clear()
        talentStandardList.addAll(talentStandards)
        parentStandards = talentStandardList.filter {
            TextUtils.isEmpty(it.parentId)
        }
        RxDataToolUtils.setThrottleClickListener(tv_talentStandard) {
            // Filtered at click time, so a category chosen after this binding is honoured.
            // Example: standardId 12 offers entries whose parentId is "12", and standardId 0
            // offers those whose parentId is "0".
            childStandards = talentStandardList.filter {
                it.parentId == getAuth().standardId.toString()
            }
            // The children go to the search screen as JSON. The result returns under
            // requestStandardCode.
            val intent = Intent(this@SDRatingIdentificationActivity, SearchTalentStandardActivity::class.java)
            intent.putExtra("json", FastJsonUtils.toJson(childStandards))
            startActivityForResult(intent, requestStandardCode)
        }
        if (isInvalidLevel(auth.field)) {
            tv_applyAuthLevel.setText("")
            tv_talentStandard.setText("")
        }
    }


    /**
     * Both branches validate the whole form and show tips on failure. When title is "1", age is
     * not checked, and a passing form with the commitment ticked calls submit. Any other title
     * also checks age, and a passing form then goes to the presenter's occupation/title check.
     */
    override fun showTitleText(title: String) {
        if (title == "1") {
            collectFormData()
            if (checkEducation(true)) {
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime = tv_graduateTime.text.toString()

                if (checkDegree(true)) {
                    if (!checkStandardPictures(true)) {
                        return
                    }
                    if (!checkOccupationPictures(true)) {
                        return
                    }
                    if (!checkTitleSection(true)) {
                        return
                    }
                    if (!checkApplyLevel(true)) {
                        return
                    }

                    if (cb_commitment.isChecked()) {
                        submit()
                    } else {
                        showMessage("请勾选同意承诺书")
                    }
                }
            }
        } else {
            collectFormData()
            if (checkEducation(true)) {
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime = tv_graduateTime.text.toString()

                if (checkDegree(true)) {
                    if (!checkStandardPictures(true)) {
                        return
                    }
                    if (!checkOccupationPictures(true)) {
                        return
                    }
                    if (!checkTitleSection(true)) {
                        return
                    }
                    if (!checkApplyLevel(true)) {
                        return
                    }

                    if (!checkAge(true)) {
                        return
                    }
                    if (cb_commitment.isChecked()) {
                        mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, category)
                    } else {
                        showMessage("请勾选同意承诺书")
                    }
                }
            }
        }


    }

    /**
     * Runs the same validation chain as the submit button, but without the age check. A passing
     * form with the commitment ticked goes to the presenter's occupation/title check rather than
     * the image upload.
     */
    override fun showPersonIdText(s: String) {
        collectFormData()
        if (checkEducation(true)) {
            auth.education = tv_education.text.toString()
            auth.major = et_major.text.toString()
            auth.graduateCollege = et_graduateCollege.text.toString()
            auth.graduateTime = tv_graduateTime.text.toString()

            if (checkDegree(true)) {
                if (!checkStandardPictures(true)) {
                    return
                }
                if (!checkOccupationPictures(true)) {
                    return
                }
                if (!checkTitleSection(true)) {
                    return
                }
                if (!checkApplyLevel(true)) {
                    return
                }
                if (cb_commitment.isChecked()) {
                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, category)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }

    fun submit() {

    }


    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Reruns the showPersonIdText validation chain and verification request.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {

        // baseJson is not read; only the current form state decides what happens next.
        collectFormData()
        if (checkEducation(true)) {
            auth.education = tv_education.text.toString()
            auth.major = et_major.text.toString()
            auth.graduateCollege = et_graduateCollege.text.toString()
            auth.graduateTime = tv_graduateTime.text.toString()

            if (checkDegree(true)) {
                if (!checkStandardPictures(true)) {
                    return
                }
                if (!checkOccupationPictures(true)) {
                    return
                }
                if (!checkTitleSection(true)) {
                    return
                }
                if (!checkApplyLevel(true)) {
                    return
                }
                if (cb_commitment.isChecked()) {
                    mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, category)
                } else {
                    showMessage("请勾选同意承诺书")
                }
            }
        }


    }


    /**
     * Handles three result shapes. A RESULT_OK for the loading request only shows loading.
     * ImagePicker's RESULT_CODE_ITEMS turns the picked paths into ImageBeans, which are applied
     * only for requestMaterialCode. Any other RESULT_OK is handled as a standard-search result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestLoadingCode && resultCode == Activity.RESULT_OK) {
            NetUtils.showLoading()
        } else {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    // Unchecked cast: the extra must be the ArrayList of ImageItem that
                    // ImagePicker returns.
                    val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                    val imageList = ArrayList<ImageBean>()
                    images.forEach {
                        imageList.add(ImageBean(it.path))
                    }
                    when (requestCode) {
                        requestMaterialCode -> picker_supporting_materials.addDataAndClear(imageList)
                    }
                    Logger.d("front" + images.size)
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            } else if (resultCode == Activity.RESULT_OK) {
                if (requestCode == requestStandardCode) {
                    // The chosen standard's text and id. contentId is dereferenced with !!, so a
                    // result that carries a standard must also carry contentId.
                    val standard = data?.getStringExtra("standard")
                    val contentId = data?.getStringExtra("contentId")
                    if (standard != null) {
                        tv_talentStandard.setText(standard)
                        auth.declarationStandard = standard
                        auth.declarationStandardId = contentId!!
                        if (!TextUtils.isEmpty(auth.companyId)) {
                            auth.standardId
                        }
                    }
                } else if (requestCode == requestTitleCode) {

                    val position = data?.getIntExtra("position", -1)
                    val title = data?.getStringExtra("title")
                }
            }
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the Dagger component with this activity as the module's view and injects this
     * activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
                .builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build()
                .inject(this)
    }

    override fun refreshPage() {

    }

    override fun showOptionalNotice(notice: String?) {

    }

    /**
     * Validation tips go to a snackbar, whereas showErrorMessage uses a toast.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * Sets up a picker that accepts PDFs or photos. Add opens a type dialog. PDF uses the file
     * picker with at most 9 files and preselects picker.pdfList. Photo opens ImagePicker in
     * multi-select mode without crop, limited to remainNum. Both return under requestCode. Tapping
     * a non-image item opens it in DocReaderActivity.
     */
    fun initPdfImagePicker(picker: ImagePdfShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                DialogUtils.showListDialog(this@SDRatingIdentificationActivity, "图片类型", arrayOf("pdf", "照片")) { _, _, _, _, text ->
                    if (text == "pdf") {
                        val extensions = arrayOf("pdf", "PDF")
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        val pdfList = picker.pdfList!!
                        builder.setSelectedFiles(pdfList)
                                .addFileSupport("PDF", extensions, R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickFile(this@SDRatingIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(remainNum)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(Intent(this@SDRatingIdentificationActivity, ImageGridActivity::class.java), requestCode)
                    }
                }
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                // isNotEmpty guards the index, but position must still lie within list.
                if (list.isNotEmpty() && !list[position].isImage) {
                    DocReaderActivity.start(this@SDRatingIdentificationActivity, list[position].imageShowPickerUrl)
                    return
                }
                val imageItems = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    imageItems.add(item)
                }
                // The preview starts from the app's current foreground activity, as tracked by
                // AppManager, and shows every item beginning at position.
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainNum: Int) {}
        })
        picker.show()
    }

    /**
     * Image-only variant: add always opens ImagePicker limited to remainNum, and any tap previews
     * all items. Results return to onActivityResult under requestCode.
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
                val intent = Intent(this@SDRatingIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val imageItems = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    imageItems.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainNum: Int) {}
        })
        picker.show()
    }


    override fun onClick(v: View?) {
        // Every click refreshes the status icons (throttled) before dispatching on the view id,
        // including clicks on ids that are not handled below.
        refreshPageStatusIcons()
        when (v?.id) {
            R.id.rl_education -> DialogUtils.showListDialog(this@SDRatingIdentificationActivity, "请选择最高学历", arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")
            ) { _, _, _, _, text ->
                tv_education.text = text
                // Choosing an education clears the major and writes auth.education at once,
                // because checkEducation reads its level rule from auth.
                et_major.setText("")
                auth.education = text
                when (text) {
                    "小学", "初中", "中专", "高中" -> ll_major.visibility = View.GONE
                    else -> ll_major.visibility = View.VISIBLE
                }
            }
            R.id.iv_education_tips -> DialogUtils.showTipDialog(this@SDRatingIdentificationActivity, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }

            R.id.rl_graduateTime -> ViewUtils.showDatePicker(this@SDRatingIdentificationActivity, tv_graduateTime, toolbarBg, 1900, 1)
            // Choosing "无" here lets checkDegree pass without any other degree field or image.
            R.id.rl_highestDegree -> DialogUtils.showListDialog(this@SDRatingIdentificationActivity, "请选择最高学位", arrayOf("学士", "硕士", "博士", "无")) { _, _, _, _, text ->

                tv_highestDegree.text = text
                auth.highestDegree = text
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showTipDialog(this@SDRatingIdentificationActivity, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { }
            }
            R.id.rl_grantingTime -> {
                ViewUtils.showDatePicker(this, tv_grantingTime, toolbarBg, 1900, 1)
            }
            R.id.btn_delete_education -> {
                // Clears only the views and the picker. auth keeps the old values until
                // collectFormData or a check copies the blanks in.
                tv_education.text = ""
                et_major.setText("")
                et_graduateCollege.setText("")
                tv_graduateTime.text = ""
                picker_diploma.clear()
            }

            R.id.btn_delete_highestDegree -> {
                tv_highestDegree.text = ""
                et_grantingUnit.setText("")
                et_degreeMajor.setText("")
                et_degree_certificate_number.setText("")
                tv_grantingTime.text = ""
                picker_diploma_degree.clear()
            }

            R.id.btn_delete_applyAuthLevel -> {
                // auth.field and the standard ids stay as they were; only the displayed text and
                // the materials picker are cleared.
                tv_applyAuthLevel.setText("")
                tv_talentStandard.setText("")
                picker_supporting_materials.clear()
            }

            R.id.tv_last -> {
                // Previous step: uploads the same way as the draft button, but first sets
                // jumpToWork so that afterSave opens the work-history screen. Errors from the
                // title list are ignored, which leaves jumpToWork set.
                collectFormData()
                jumpToWork = true
                // onNext runs on the main thread. It stores the edited titles in
                // auth.qualificationNew, then uploads the diploma, degree and materials images
                // with the final flag set to true.
                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(res: List<TitleAndQualification>) {
                        this@SDRatingIdentificationActivity.getAuth().qualificationNew = res.toMutableList()
                        this@SDRatingIdentificationActivity.mPresenter.uploadImages(diplomaImgList, diplomaDegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, true)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

            }

            R.id.iv_occupationPic_tips -> {
                DialogUtils.showTipDialog(this, "提示", "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。") {}

            }

            // 政策说明页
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

            R.id.toolbar_right_text -> {
                // Draft save ("暂存"): no validation and no jumpToWork. The title list is read and
                // the images are uploaded with the flag set to true.
                collectFormData()
                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(res: List<TitleAndQualification>) {
                        this@SDRatingIdentificationActivity.getAuth().qualificationNew = res.toMutableList()
                        this@SDRatingIdentificationActivity.mPresenter.uploadImages(diplomaImgList, diplomaDegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, true)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

            }

            R.id.tv_talentStandard -> {
                // Both category fields open the list of top-level categories. A choice sets field,
                // fieldId, applyAuthLevel and the numeric standardId from the entry. It then
                // clears the declared standard so it must be picked again under the new category.
                // Example: an entry with id "12" gives standardId 12. Only the label object
                // differs between the two branches.
                if (talentStandardList.size > 0) {
                    val regimes = talentStandardList.filter {
                        TextUtils.isEmpty(it.parentId)
                    }
                    DialogUtils.showDataListDialog(this, "请选择您的认定类别", regimes, object : OnOperItemDataClickL<TalentStandard> {
                        override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, data: TalentStandard?) {
                            auth.field = data?.content ?: ""
                            auth.fieldId = data?.id ?: ""

                            auth.applyAuthLevel = data?.id ?: ""
                            // The id must be numeric text, since toInt throws otherwise. A null
                            // entry leaves standardId at 0.
                            auth.standardId = if (data?.id != null) data!!.id.toInt() else 0
                            tv_applyAuthLevel.setText(data?.content ?: "")
                            tv_talentStandard.setText("")
                            auth.declarationStandard = ""
                            auth.declarationStandardId = ""

                        }
                    }, SDRatingStandardCategoryLabel())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }

            }
            R.id.tv_applyAuthLevel -> {
                if (talentStandardList.size > 0) {
                    val regimes = talentStandardList.filter {
                        TextUtils.isEmpty(it.parentId)
                    }
                    DialogUtils.showDataListDialog(this, "请选择您的认定类别", regimes, object : OnOperItemDataClickL<TalentStandard> {
                        override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, data: TalentStandard?) {
                            auth.field = data?.content ?: ""
                            auth.fieldId = data?.id ?: ""

                            auth.applyAuthLevel = data?.id ?: ""
                            auth.standardId = if (data?.id != null) data!!.id.toInt() else 0
                            tv_applyAuthLevel.setText(data?.content ?: "")
                            tv_talentStandard.setText("")
                            auth.declarationStandard = ""
                            auth.declarationStandardId = ""

                        }
                    }, SDRatingLevelCategoryLabel())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }

            }
            R.id.cb_commitment, R.id.tv_commitment -> {
                // Fetches the commitment text by key and shows it in a dialog. Escaped "\n"
                // sequences in the stored text become real line breaks. Fetch errors are ignored.
                NetUtils.showLoading()
                CommonNetUtils.fetchValueByKey("SD_IDENTIFICATION_COMMITMENT").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(s: String) {
                        DialogUtils.showTipDialog(this@SDRatingIdentificationActivity, "承诺书", s.replace("\\n", "\n")) { }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
            }
            // 提交
            R.id.tv_next -> {
                // Final submit: runs the full validation, including age and the commitment
                // checkbox. It then reads the title list and uploads the images with the flag set
                // to false, whereas draft and previous-step uploads pass true.
                collectFormData()
                if (checkEducation(true)) {
                    auth.education = tv_education.text.toString()
                    auth.major = et_major.text.toString()
                    auth.graduateCollege = et_graduateCollege.text.toString()
                    auth.graduateTime = tv_graduateTime.text.toString()

                    if (checkDegree(true)) {
                        if (!checkStandardPictures(true)) {
                            return
                        }
                        if (!checkOccupationPictures(true)) {
                            return
                        }
                        if (!checkTitleSection(true)) {
                            return
                        }
                        if (!checkApplyLevel(true)) {
                            return
                        }
                        if (!checkAge(true)) {
                            return
                        }
                        if (cb_commitment.isChecked()) {
                            title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(res: List<TitleAndQualification>) {
                                    this@SDRatingIdentificationActivity.getAuth().qualificationNew = res.toMutableList()
                                    this@SDRatingIdentificationActivity.mPresenter.uploadImages(diplomaImgList, diplomaDegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson, false)
                                }

                                override fun onError(e: Throwable) {}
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


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        //刷新图标
        if (!hasFocus) {
            refreshPageStatusIcons()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through UiUtils.twoExit. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return UiUtils.twoExit(this, keyCode)
        }
        return false

    }

    /**
     * 滚动到指定view
     */
    fun scrollToView(scrollTo: View) {
        // Forces the target visible, which expands a collapsed card, then scrolls to its top
        // offset within its own parent.
        scrollTo.visibility = View.VISIBLE
        scrollView.scrollTo(0, scrollTo.top)
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    /**
     * Top-level categories cached by showTalentStandards.
     */
    var parentStandards: List<TalentStandard> = emptyList()

    /**
     * Children of the current category. They are recomputed on each click of the standard field
     * and sent as JSON to the search screen.
     */
    var childStandards: List<TalentStandard> = emptyList()


}
