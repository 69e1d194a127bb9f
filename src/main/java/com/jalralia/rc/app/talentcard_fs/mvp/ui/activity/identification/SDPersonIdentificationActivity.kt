/*
 * Drives the first step of the "SD" talent identification form: it loads a saved or earlier
 * application, shows it in the personal-information fields, lets the user edit them through
 * dialogs and pickers, and then validates and submits them. On load, the presenter answers through
 * showAuthInfo, showTalentResult, showSubmitFinish or showAuthStatus, and each of these replaces
 * or refills the shared auth record and the views. On save, the toolbar's 暂存 copies every field
 * into auth without checks, while tv_next checks the fields in a fixed order and copies them as it
 * goes. Both paths then hand the ID, avatar and foreigner image lists to uploadThreeImageGroups
 * under the keys "0", "20" and "24". onUploadImg stores the resulting image JSON in auth, saves
 * it, and then either refills the form or moves on to SDWorkIdentificationActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_identification_person_sd.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchCountyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnDialogListener
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonres.view.wheelview.popup.BasicPopup
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * ARouter path under which this screen is registered, so it can be opened through
 * ARouter.getInstance().build(path) without a class reference.
 */
@Route(path = "/app/SDPersonIdentificationActivity")
class SDPersonIdentificationActivity : StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View, TalentIView, View.OnClickListener {

    var isCertified = false
    /**
     * Built lazily by the first successful showAddressPicker call and reused afterwards, so
     * province data is loaded only once; onDestroy sets it back to null.
     */
    var addressPicker: AddressPicker? = null

    /**
     * Read from the "isFromWork" intent extra in initData. When true, showEmptyState,
     * showAuthStatus and refreshPage return without a dialog, and showSubmitSuccess skips
     * reloading the auth.
     */
    var isFromWork = false
    /**
     * Set to "SD" at the start of initData. It is stored through saveCognizanceOfCity and passed
     * to every applyAuthWithHighlight call.
     */
    private var sourceType = ""
    //证件照
    lateinit var idImgList: List<ImageBean>
    /**
     * Refreshed from picker_foreigner only when the certificate type label is 护照. For other types
     * it keeps its empty or previous contents, yet it is still passed to uploadThreeImageGroups as
     * the "24" group.
     */
    var foreignerImgList: List<ImageBean> = ArrayList()

    /**
     * Like idImgList, this is lateinit and is assigned only in collectAuthFromForm or in the
     * tv_next branch, just before the upload call that reads it. Reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var avatarList: List<ImageBean>

    //是否为补充资料
    var isSupplementary = false
    //标准列表
    var topStandards: List<TalentStandard> = emptyList()
    /**
     * Children of the currently chosen category. It is recomputed on every tap of
     * tv_talentStandard from talentStandards and auth.standardId, then sent as JSON to
     * SearchTalentStandardActivity.
     */
    var filteredStandards: List<TalentStandard> = emptyList()
    //是否按钮可点击
    var isReady = true

    /**
     * Holds the intent-extra key string in the companion, so other code can reach it without an
     * instance of this activity.
     */
    companion object {
        var reIdentifyKey = "isReIdentify"
    }

    /**
     * The request codes are distinct single-bit values, so each startActivityForResult answer can
     * be routed by a plain when in onActivityResult. Of these codes, only requestCodeCompany,
     * requestCodeNation and requestCodeStandard have branches there.
     */
    val requestCodeFirst = 0x04

    val requestCodeCompany = 0x08

    val requestCodeSecond = 0x10

    val requestCodeNation = 0x20

    val requestCodeStandard = 0x40

    val requestCodeThird = 0X80

    /**
     * Flat list of all standards. A child points to its parent through parentId equal to the
     * parent's id string, and top-level entries have an empty parentId. showTalentStandards
     * refills this same list object instead of replacing it.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()

    /**
     * The application record being edited and the one submitted. It starts as an empty Auth and is
     * replaced by showAuthInfo, showSubmitFinish, showAuthStatus and showTalentResult. Nearly
     * every edit writes into it through ?., so those writes do nothing once onDestroy has set it
     * to null.
     */
    var auth: Auth? = Auth()

    /**
     * Toolbar colour supplied to the StatusActivity base class.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * Sets the screen title and returns the layout that the base class inflates; initData runs
     * afterwards against these views.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_person_sd
    }

    /**
     * Shows a dialog that cannot be cancelled and whose only button closes the screen, so the user
     * cannot stay on the form after this message.
     */
    override fun showNameText(message: String) {
        AlertDialog.Builder(this@SDPersonIdentificationActivity)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("好的") { dialog, which ->
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Runs once the views exist. The city key is stored first, then the listeners are wired, then
     * the intent flags are read, and only after that are the presenter loads started, so the
     * answering callbacks see isFromWork and isSupplementary already set.
     */
    override fun initData(savedInstanceState: Bundle?) {
        sourceType = "SD"
        PreferenceUtils.saveCognizanceOfCity(sourceType)
        tv_next.setBackgroundColor(resources.getColor(R.color.colorHomeGreen))
        tv_circle_1.setBackgroundResource(R.drawable.circle_bg_cc_yellow)
        tv_circle_t1.setTextColor(resources.getColor(R.color.colorHomeGreen))
        tv_circle_t2.setTextColor(resources.getColor(R.color.colorHomeGreen))
        tv_circle_t3.setTextColor(resources.getColor(R.color.colorHomeGreen))
        initView()
        isFromWork = intent.getBooleanExtra("isFromWork", false)
        val isSupple = intent.getBooleanExtra("isSupplementary", false)
        // isSupplementary can only be switched on here. An absent or false extra leaves it at its
        // default of false.
        if(isSupple){
            isSupplementary = isSupple
        }
        // The answer to this load comes back through showAuthInfo, showEmptyState, showAuthStatus
        // or refreshPage, depending on the state the presenter finds.
        mPresenter.loadAuthByProgramType()

        // The preference defaults to true, so a user with no stored value gets applyCard "01". The
        // value goes into whichever Auth object auth holds right now; a later showAuthInfo or
        // showTalentResult replaces that object.
        if (PreferenceUtils.getBooleanWithDefault("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }

        // The same two status codes also pick the branch in showSubmitFinish. Only for them is the
        // last review record fetched into the record card through showLastProgress.
        val code = PreferenceUtils.getTalentStatusCode("SD")
        if (code == 650 || code == 655) {
            mPresenter.getLastTalentProgress()
        }
        // Checks the current auth at call time. For the default empty Auth this asks for the ID
        // info, whose view callback showPersonIdInfo does nothing.
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.getPersonIdInfo()
        }
        // The answer lands in showTalentStandards, which fills talentStandards for the category
        // dialog, the standard search and onQualification.
        mPresenter.getTalentStandards()
    }

    /**
     * Wires click handling and the nation/birthplace coupling. Clicks on these views are
     * dispatched by onClick through their ids.
     */
    private fun initView() {

        try {
            LinkedHashMap<String, String>()["personIdentification"] = "1"
        } catch (e: Exception) {
        }

        et_id.setOnClickListener(this)
        tv_place_of_birth.setOnClickListener(this)
        tv_political_status.setOnClickListener(this)
        tv_address.setOnClickListener(this)
        tv_ethnic.setOnClickListener(this)
        tv_place_of_birth.setOnClickListener(this)
        tv_gender.setOnClickListener(this)
        tv_birthday.setOnClickListener(this)
        tv_nation.setOnClickListener(this)
        findViewById<View>(R.id.toolbar_right_text).setOnClickListener(this)

        // The tip icon on the category field opens a fixed notice page through ARouter's
        // WebViewActivity route.
        tv_applyAuthLevel.setTipsClickListener { view ->
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=027e631e-aa35-4814-b040-8613fa7459a0")
                .navigation()
        }

        // The inner TextView may be absent, in which case no coupling is set up. When it exists,
        // every text change shows the birthplace field only for "中国" and otherwise hides it and
        // clears it, so collectAuthFromForm and tv_next read an empty birthAddress for foreign
        // nationals.
        val textView = tv_nation.textView
        if(textView!=null){
            RxTextView.textChanges(textView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (t.toString() == "中国") {
                        tv_place_of_birth.visibility = View.VISIBLE
                    } else {
                        tv_place_of_birth.visibility = View.GONE
                        tv_place_of_birth.setText("")
                    }
                }
        }

        // Relabels the toolbar's right-hand text as the draft-save action, handled by the
        // toolbar_right_text branch of onClick.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        // FOCUS_BEFORE_DESCENDANTS plus a focusable scroll view let the touch listener move focus
        // off any edit field when the user touches the form. The listener returns false, so
        // scrolling still proceeds normally.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true

        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }

    /**
     * Only 18-character numbers give a result; any other length, including 15, returns "". For 18
     * characters it reads the 17th character (index 16): an odd digit gives "男" and an even one
     * gives "女". For example, '3' gives 3 % 2 == 1, so the result is "男". A non-digit in that
     * position makes toInt throw NumberFormatException.
     */
    fun getGenderFromIdCard(certificateNo: String): String {
        val genderIndex = if (certificateNo.length == 15) 14 else 16
        if (certificateNo.length != 18) {
            return ""
        }
        //性别位：奇数为男，偶数为女
        val sex = certificateNo.substring(genderIndex, genderIndex + 1)
        return if (sex.toInt() % 2 == 1) "男" else "女"
    }

    /**
     * Only 18-character numbers give a result, and every other length returns "". With 18
     * characters, yearLength is 4 and the prefix is empty, so the year is characters 7–10, the
     * month 11–12 and the day 13–14. For example, characters 7–14 reading "19900102" give
     * "1990-01-02".
     */
    fun getBirthdayFromIdCard(certificateNo: String): String {
        val yearLength = if (certificateNo.length == 15) 2 else 4
        if (certificateNo.length != 18) {
            return ""
        }
        val yearPrefix = if (yearLength == 2) "19" else ""
        val year = yearPrefix + certificateNo.substring(6, yearLength + 6)
        val month = certificateNo.substring(yearLength + 6, yearLength + 8)
        val day = certificateNo.substring(yearLength + 8, yearLength + 10)
        return "$year-$month-$day"
    }

    /**
     * Reloads the auth so the screen shows the newly submitted state, unless the screen was opened
     * from the work screen.
     */
    override fun showSubmitSuccess() {
        if (!isFromWork) {
            mPresenter.loadAuthByProgramType()
        }
    }

    /**
     * Re-enables submission, so a failed request does not leave requestSave blocked, then passes
     * the error to the app-wide RxErrorHandler.
     */
    override fun showRequestError(e: Throwable) {
        isReady = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * A record whose version is not "3" is swapped for the presenter's version-"3" record for
     * "SD". The terminalType test reads the server copy, not the swapped one. When it fails,
     * showSubmitFinish runs first and may replace auth again, so the fill that follows always uses
     * the final auth.
     */
    override fun showAuthInfo(authFromNet: Auth) {
        auth = if (authFromNet.version != "3") mPresenter.getAuthByVersion("3", "SD") else authFromNet
        if (authFromNet.terminalType != "android") {
            showSubmitFinish()
        }
        fillFormFromAuth(auth)
    }

    /**
     * Copies a saved Auth into every field; a null argument does nothing. isSupplementary is only
     * ever set to true on the record, never cleared. The standards card and its tip link appear
     * only for supplementary records.
     */
    private fun fillFormFromAuth(formAuth: Auth?) {
        formAuth?.let {
            if (isSupplementary) it.isSupplementary = isSupplementary
            if(it.isSupplementary){
                cv_fs_talent_standard.visibility = View.VISIBLE
                tv_fs_standard.text = formAuth.pushDeclarationStandard
                tv_fs_standard_tips.setOnClickListener { view ->
                    ARouter.getInstance()
                        .build("/app/WebViewActivity")
                        .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=a9da8af0-bdbd-42e9-a902-44170ece5cb9")
                        .navigation()
                }
            }else{
                cv_fs_talent_standard.visibility = View.GONE
            }
            et_name.setText(formAuth.realName)
            var idCardTypeStr = ""
            // Each certificate type sets its own visibility rules. A type outside 0–2 changes no
            // visibility and leaves the type label empty.
            when(formAuth.certificateType){
                0->{
                    idCardTypeStr = "身份证"
                    picker_foreigner.visibility = View.GONE
                    tv_place_of_birth.visibility = View.VISIBLE
                    tv_nation.setText("中国")
                    // toString turns a null number into "null". That is not 18 characters, so both
                    // helpers return "" for it.
                    tv_birthday.setText(getBirthdayFromIdCard(formAuth.certificateNo.toString()))
                    tv_gender.setText(getGenderFromIdCard(formAuth.certificateNo.toString()))
                }
                1->{
                    idCardTypeStr = "护照"
                    picker_foreigner.visibility = View.VISIBLE
                    tv_place_of_birth.visibility = View.GONE

                    if(!TextUtils.isEmpty(formAuth.nationality)){
                        tv_nation.setText(formAuth.nationality)
                    }
                    // Only passports carry the foreigner image group "24"; addDataAndClear
                    // replaces whatever the picker showed before.
                    picker_foreigner.addDataAndClear(
                        UploadUtils.toImageBeans(mPresenter.getImageListByType("24", formAuth))
                    )
                }
                2->{
                    idCardTypeStr = "通行证（港澳台同胞适用）"
                    picker_foreigner.visibility = View.GONE
                    tv_place_of_birth.visibility = View.GONE
                    if(!TextUtils.isEmpty(formAuth.nationality)){
                        tv_nation.setText(formAuth.nationality)
                    }
                }
            }
            tv_id.setText(idCardTypeStr)
            et_id.setText(formAuth.certificateNo) //证件号码
            //证件正反面
            picker_id.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", formAuth)))
            //个人近期照片
            picker_avatar.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", formAuth)))
            // The lines below overwrite the ID-card-derived values. Gender is set from the record
            // even when it is empty, while birthday and birthplace are kept if the record has no
            // value.
            tv_ethnic.setText(formAuth.nation)  //民族
            if(!TextUtils.isEmpty(formAuth.birthAddress)){
                tv_place_of_birth.setText(formAuth.birthAddress)  //户籍
            }

            tv_political_status.setText(formAuth.politicalStatus) //政治面貌
            tv_address.setText(formAuth.addressCity) //现居住地
            et_address.setText(formAuth.addressCityDetail)
            tv_gender.setText(formAuth.gender)      //性别
            if(!TextUtils.isEmpty(formAuth.birthday)){
                tv_birthday.setText(formAuth.birthday) //出生日期
            }
            // Falls back to the stored login user name when the record has no phone number.
            if(TextUtils.isEmpty(formAuth.telephone)){
                et_telephone.setText(PreferenceUtils.getUserName())
            }else{
                et_telephone.setText(formAuth.telephone)     //电话
            }
            tv_marital_status.setText(formAuth.maritalStatusStr)     //婚姻状况

            // A name that is already filled becomes read-only. An empty name stays editable.
            if(!TextUtils.isEmpty(et_name.text)){
                et_name.isEnabled = false//姓名
            }

            // Taken together, these steps leave the certificate number editable only when it is
            // empty after the fill.
            et_id.isEnabled = false
            if(!TextUtils.isEmpty(et_id.text)){
                et_id.isEnabled = false//证件号码
            }else{
                et_id.isEnabled = true
            }

            // A record without a real name asks the presenter for talent info for "SD", which is a
            // second source for filling the form.
            if (TextUtils.isEmpty(formAuth.realName)) {
                mPresenter.loadTalentInfo(this, "SD")
            }

            // The category is shown only when the field text contains "类人才". Otherwise the field
            // keeps whatever it showed before.
            if (formAuth.field.contains("类人才")) {
                tv_applyAuthLevel.setText(formAuth.field)
            }

            // The standard may be stored as a JSON array string. For example, "[\"A\",\"B\"]" with
            // a non-empty declarationStandardId shows "A". An empty id shows nothing, and a null
            // or empty parse result also shows "". A plain string is shown as is.
            if(formAuth.declarationStandard.contains("[") && formAuth.declarationStandard.contains("]")){
                val json = FastJsonUtils.parseList(formAuth.declarationStandard, String::class.java)
                if(formAuth.declarationStandardId==""){
                    tv_talentStandard.setText("")
                }else{
                    tv_talentStandard.setText(if(json!=null && json.size > 0) json[0] else "")
                }
            }else{
                tv_talentStandard.setText(formAuth.declarationStandard)
            }

        }
    }

    /**
     * Copies every field into auth with no checks, so a half-filled draft can be saved. It also
     * assigns idImgList and avatarList, which the toolbar branch of onClick needs before it calls
     * uploadThreeImageGroups. Nationality and marital status are not copied here.
     */
    private fun collectAuthFromForm() {

        auth?.let { l -> l.realName =
            et_name.text.toString()
        }//姓名

        auth?.let { l ->
            val idCardType = tv_id.text
            // The type is derived from the visible label, and any unknown or empty label maps to
            // 0.
            when(idCardType){
                "身份证"->{
                    l.certificateType = 0
                }
                "护照"->{
                    foreignerImgList = picker_foreigner.dataList
                    auth?.imgJson?.put("24", UploadUtils.toImageUrls(foreignerImgList))
                    l.certificateType = 1
                }
                "通行证（港澳台同胞适用）"->{
                    l.certificateType = 2
                }
                else->{
                    l.certificateType = 0
                }
            }
        } //证件类型

        auth?.let { l -> l.certificateNo =
            et_id.text.toString()
        } //证件号码
        auth?.let { l -> l.nation =
            tv_ethnic.text.toString()
        }  //民族
        auth?.let { l -> l.birthAddress =
            tv_place_of_birth.text.toString()
        }  //户籍
        auth?.let { l -> l.politicalStatus =
            tv_political_status.text.toString()
        } //政治面貌
        // The address is the area text followed directly by the detail text with no separator; "A"
        // and "B" give "AB". The two parts are also kept separately below for refilling.
        auth?.let { l ->
            l.address = tv_address.text + et_address.text
        }
        idImgList = picker_id.dataList
        // Group "0" holds the ID front and back images and group "20" the recent photo. These keys
        // match those used by fillFormFromAuth, showTalentResult and the upload call.
        auth?.imgJson?.put("0",
            UploadUtils.toImageUrls(idImgList)
        )
        auth?.let { l ->
            l.addressCity = tv_address.text.toString()
        }
        auth?.let { l ->
            l.addressCityDetail = et_address.text.toString()
        }
        auth?.let { l ->
            l.gender = tv_gender.text.toString()
        }
        auth?.let { l -> l.birthday =
            tv_birthday.text.toString()
        }  //出生日期
        avatarList = picker_avatar.dataList
        auth?.imgJson?.put("20",
            UploadUtils.toImageUrls(avatarList)
        )
        auth?.let { l -> l.telephone =
            et_telephone.text.toString()
        }  //电话
        auth?.let { l -> l.declarationStandard =
            tv_talentStandard.text.toString()
        }  //申请认定标准
    }

    fun requestSave(auth: Auth) {
        // isReady blocks repeat submissions while one is in flight. In this class only
        // showRequestError sets it back to true.
        if(!isReady) return
        isReady = false
        mPresenter.submitAuthInfo(auth, true)
    }

    /**
     * Chooses how to reload according to the stored "SD" status code. With 650 the version-"3"
     * record is refilled and talent info is requested if the name is missing; with 655 talent info
     * is requested directly.
     */
    override fun showSubmitFinish() {
        when (PreferenceUtils.getTalentStatusCode("SD")) {
            650 -> {
                auth = mPresenter.getAuthByVersion("3", "SD")
                fillFormFromAuth(auth)
                if (TextUtils.isEmpty(auth?.realName)) {
                    mPresenter.loadTalentInfo(this, "SD")
                }
            }
            655 -> mPresenter.loadTalentInfo(this, "SD")
            else -> {
                // Otherwise the intent's "data" extra is expected to hold a TalentInfo JSON.
                // Without it, the presenter is asked for the talent info.
                val data = intent.getStringExtra("data")
                if (data == null) {
                    mPresenter.loadTalentInfo(this, "SD")
                    return
                }
                val talentInfoVo = FastJsonUtils.parseObject2(data, TalentInfo::class.java)
                // For a supplementary application the category, level and standard are blanked, so
                // the user must choose them again.
                if (isSupplementary) {
                    talentInfoVo.field = ""
                    talentInfoVo.fieldId = ""
                    talentInfoVo.level = ""
                    talentInfoVo.declarationStandard = ""
                    talentInfoVo.declarationStandardId = ""
                }
                showTalentResult(talentInfoVo, "SD")
            }
        }
    }

    /**
     * Fills the last-review record card; tv_expand shows and hides the detail part of it.
     */
    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        tv_record_title.text = lastTalentProgress.title
        tv_record_opinion.text = lastTalentProgress.remark
        tv_record_time.text = lastTalentProgress.insertTime
    }

    override fun showEmptyState() {
        // When opened from the work screen no dialog is shown; the same early return is in
        // showAuthStatus and refreshPage.
        if (isFromWork) return

        // Because of the early return above, "好的" here always reaches showSubmitSuccess's reload;
        // "稍后" closes the screen.
        val dialogInterface = AlertDialog.Builder(this)
            .setTitle("提示").setMessage("人才认定不通过，请重新填写")
            .setPositiveButton("好的", { dialog, which ->
                showSubmitSuccess()
            })
            .setNegativeButton("稍后",{ dialog, which ->
                finish()
            })
            .setCancelable(false)
            .create()
        dialogInterface.show()
    }

    /**
     * The new record is stored at once, but the form is refilled only if the user taps "好的". "稍后"
     * closes the screen with the form unchanged.
     */
    override fun showAuthStatus(auth: Auth) {
        if (isFromWork) return

        this.auth = auth
        AlertDialog.Builder(this)
            .setTitle("提示").setMessage("信息有误，请修改资料再提交")
            .setPositiveButton("好的", { dialog, which ->
                fillFormFromAuth(auth)
            })
            .setNegativeButton("稍后",{ dialog, which ->
                finish()
            })
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Builds a two-level picker from talentStandards. The first wheel lists the entries with a
     * blank trimmed parentId, sorted by sort. The second wheel lists the entries whose parentId
     * equals the chosen parent's id. Each id is turned into an Int, so a non-numeric id throws.
     */
    fun onQualification(onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        val provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): List<level> {
                // parentId为空的是一级标准
                val firsts: MutableList<level> = ArrayList()
                val firstStandards = talentStandards
                    .filter { TextUtils.isEmpty(it.parentId.trim()) }
                    .sortedBy { it.sort }
                for (i in 0 until firstStandards.size) {
                    val firstStandard = firstStandards[i]
                    // The first-level code is the 1-based position after sorting: three top
                    // entries get "1", "2" and "3", regardless of their ids.
                    firsts.add(
                        level(
                            "${i + 1}",
                            firstStandard.content,
                            linkageSecondData(firstStandard.id.toInt())
                        )
                    )
                }
                return firsts
            }

            //二级联动
            override fun linkageSecondData(firstIndex: Int): List<levelQualification> {
                val seconds: MutableList<levelQualification> = ArrayList()
                val secondStandards = talentStandards.filter { it.parentId == firstIndex.toString() }
                for (i in 0 until secondStandards.size) {
                    val secondStandard = secondStandards[i]
                    seconds.add(levelQualification(secondStandard.id.toInt(), secondStandard.content))
                }
                // A parent with no children gets one blank entry, so the second wheel is never
                // empty.
                if (seconds.size == 0) {
                    seconds.add(levelQualification(0, ""))
                }
                return seconds
            }

            //三级联动
            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<level> {
                return ArrayList()
            }

            //只有两级
            override fun isOnlyTwo(): Boolean {
                return true
            }
        }

        // Wheels do not wrap around, columns share the width by weight, and both start on their
        // first entry.
        val picker = LinkagePicker(this, provider)
        picker.setCycleDisable(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnPickListener(onPickListener)
        picker.showPopup()
    }

    /**
     * Shows a year-month picker with fixed bounds and a preset selection; the chosen value is only
     * shown back as a "year-month" toast.
     */
    fun showYearMonthPicker() {
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14)
        picker.setRangeEnd(2020, 11, 11)
        picker.setSelectedYearMonth(2017, 9)
        picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this@SDPersonIdentificationActivity, "$year-$month")
        })
        picker.showPopup()
    }

    /**
     * 初始化标准
     * 并监听选择标准点击事件
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        // The list is cleared and refilled rather than reassigned, so every reader of
        // talentStandards sees the new entries through the same list object.
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
        // Unlike onQualification, this filter does not trim parentId, so a parentId made only of
        // spaces does not count as top-level here.
        topStandards = this.talentStandards.filter { TextUtils.isEmpty(it.parentId) }
        // The children are chosen when the tap happens, using auth's current standardId. For
        // example, a standardId of 5 sends the entries with parentId "5" to the search screen, and
        // a null auth gives the key "null", which matches nothing.
        RxDataToolUtils.setOnSingleClickListener(tv_talentStandard) { view ->
            filteredStandards = this.talentStandards.filter { it.parentId == auth?.standardId.toString() }
            val intent = Intent(this@SDPersonIdentificationActivity, SearchTalentStandardActivity::class.java)
            intent.putExtra("json", FastJsonUtils.toJsonString(filteredStandards))
            startActivityForResult(intent, requestCodeStandard)
        }

        // A saved category that is not among the loaded top-level entries, or one that is blank,
        // clears both the category and the standard text. Only the views are cleared; auth's field
        // values stay as they were.
        if (isFieldAvailable(auth?.field)) {
            tv_applyAuthLevel.setText("")
            tv_talentStandard.setText("")
        }
    }

    /**
     * Returns false as soon as a top-level entry's content equals field, and true otherwise. True
     * is also returned when there are no top-level entries or when field is null.
     */
    fun isFieldAvailable(field: String?): Boolean{
        val talentStandards = ArrayList<TalentStandard>()
        for( talentStandard in this.talentStandards){
            if(TextUtils.isEmpty(talentStandard.parentId)){
                talentStandards.add(talentStandard)
            }
        }
        if(!talentStandards.isEmpty()){
            for( talentStandard in talentStandards){
                if(talentStandard.content == field){
                    return false
                }
            }
        }
        return true
    }

    /**
     * Both the category and the standard must be non-empty. The hint text doubles as the error
     * message, and both errors scroll to the category card. With showError false it only reports
     * the result.
     */
    fun validateApplyLevel(showError: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (showError) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        } else {
            if (TextUtils.isEmpty(tv_talentStandard.text)) {
                if (showError) {
                    showMessage(tv_talentStandard.hint.toString())
                    scrollToView(cardView_applyAuthLevel)
                }
                return false
            }
        }
        return true
    }

    override fun refreshPage() {
        if (isFromWork) return

        // "好的" opens the H5 progress page and closes this screen; "稍后" only closes it.
        val dialogInterface = AlertDialog.Builder(this)
            .setTitle("提示").setMessage("认证审核中，是否查看进度？")
            .setPositiveButton("好的", { dialog, which ->
                val intent = Intent(this@SDPersonIdentificationActivity, WebViewActivity::class.java)
                intent.putExtra("url", ApiConfiguration.Domain.H5_HOST + "talent")
                UiUtils.startActivity(intent)
                finish()
            })
            .setNegativeButton("稍后",{ dialog, which ->
                finish()
            })
            .setCancelable(false)
            .create()
        dialogInterface.show()

    }

    /**
     * Gives other code access to the injected presenter of this screen.
     */
    fun getIdentificationPresenterValue(): IdentificationPresenter = mPresenter

    /**
     * Uses the server message when it is present, then opens the H5 talent page through the
     * login-aware launcher and closes this screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.H5_HOST + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    /**
     * Replaces auth's image JSON with the uploaded result, then saves. Once the save completes, a
     * temporary save refills the form and shows "保存成功". Otherwise isChooseAllSend is set and the
     * next step, SDWorkIdentificationActivity, replaces this screen.
     */
    override fun onUploadImg(jsonObject: JSONObject, isTemp: Boolean) {
        auth?.imgJson = jsonObject
        mPresenter.applyAuthWithHighlight(auth!!, sourceType) {
            if (isTemp) {
                fillFormFromAuth(auth)
                UiUtils.makeText(this@SDPersonIdentificationActivity, "保存成功")
            } else {
                auth?.isChooseAllSend = true
                startActivity(Intent(this@SDPersonIdentificationActivity, SDWorkIdentificationActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Stores the returned certificate list both as idImgList and as group "0" of the image JSON,
     * then saves and moves on to the next step without setting isChooseAllSend.
     */
    override fun showCertificateList(list: MutableList<String>) {
        auth?.idImgList = list
        auth?.imgJson?.put("0", list)
        mPresenter.applyAuthWithHighlight(auth, sourceType) {
            startActivity(Intent(this@SDPersonIdentificationActivity, SDWorkIdentificationActivity::class.java))
            finish()
        }
    }

    override fun showPersonIdInfo(t: PersonIdInfo) {
    }

    /**
     * On the first call the province data is loaded through AddressInitTask, and the picker is
     * built preset to 广东省/佛山市/南海区. Later calls reuse that picker and only swap the listener, so
     * each caller's callback receives the result. Every pick is written back as the selected
     * address, so the picker reopens on the last choice.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        if (addressPicker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onDataInitSuccess(provinces: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@SDPersonIdentificationActivity, provinces)
                    addressPicker?.setSelectedAddress("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        val provinceName = province?.name
                        var cityName = ""
                        if (city != null) {
                            // The city names "县", "市" and "市辖区" are dropped, so such a pick yields
                            // the province followed directly by the county.
                            cityName = city.name
                            // 直辖的市/县不单独显示
                            if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                                cityName = ""
                            }
                        }
                        var countyName = ""
                        if (county != null) {
                            countyName = county.name
                        }
                        addressPicker?.setSelectedAddress(provinceName, cityName, countyName)
                        addressCallback.onAddressSelected(provinceName, cityName, countyName)
                    }
                    addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.showPopup()
                }

                // The picker stays null on failure, so the next tap tries loading the data again.
                override fun onDataInitFailed() {
                    UiUtils.makeText(this@SDPersonIdentificationActivity, "数据初始化失败")
                }
            }).execute()
        } else {
            addressPicker?.setOnAddressPickListener { province, city, county ->
                val provinceName = province?.name
                var cityName = ""
                if (city != null) {
                    cityName = city.name
                    // 直辖的市/县不单独显示
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                        cityName = ""
                    }
                }
                var countyName = ""
                if (county != null) {
                    countyName = county.name
                }
                addressPicker?.setSelectedAddress(provinceName, cityName, countyName)
                addressCallback.onAddressSelected(provinceName, cityName, countyName)
            }
            addressPicker?.showPopup()
        }
    }

    /**
     * A tap on add opens the multi-select image grid without cropping, limited to the remaining
     * slot count, and expects the result under the given requestCode. A tap on an image previews
     * every picked URL starting at that image, launched from the current foreground activity.
     */
    fun initImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@SDPersonIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val images = ArrayList<ImageItem>()
                for (i in 0 until list.size) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    images.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", images)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainNum: Int) {
            }
        })
        picker.setHideView(hideView)
        picker.show()
    }

    /**
     * Walks up the parent chain to the nearest AutoCardView and scrolls to its top. top is that
     * card's offset inside its own parent. A view with no AutoCardView ancestor causes no scroll.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            scrollView.scrollTo(0, view.top)
        } else {
            val parent = view.parent
            if (parent != null) {
                val group = parent as? ViewGroup
                if (group != null) {
                    scrollToView(group)
                }
            }
        }
    }

    /**
     * The parameter named auth is a TalentInfo and shadows the field; the field is rebuilt from it
     * by createAuth. The views are filled from the TalentInfo, and images come from its imgList by
     * group key. Address and marital status are not filled here.
     */
    override fun showTalentResult(auth: TalentInfo, city: String) {
        this.auth = mPresenter.createAuth(auth, "SD")

        et_name.setText(auth.realName) //姓名
        var idCardTypeStr = ""
        when(auth.certificateType){
            0->{
                idCardTypeStr = "身份证"
                picker_foreigner.visibility = View.GONE
                tv_place_of_birth.visibility = View.VISIBLE
                tv_nation.setText("中国")
                // Birthday is derived from certificateNo, while gender and the shown number come
                // from idCardNoView, so the two derived values can have different sources.
                tv_birthday.setText(getBirthdayFromIdCard(auth.certificateNo.toString()))
                tv_gender.setText(getGenderFromIdCard(auth.idCardNoView.toString()))
            }
            1->{
                idCardTypeStr = "护照"
                picker_foreigner.visibility = View.VISIBLE
                tv_place_of_birth.visibility = View.GONE

                if(!TextUtils.isEmpty(auth.nationality)){
                    tv_nation.setText(auth.nationality)
                }
                picker_foreigner.addDataAndClear(UploadUtils.imageBeansFromJson("24", auth.imgList))
            }
            2->{
                idCardTypeStr = "通行证（港澳台同胞适用）"
                picker_foreigner.visibility = View.GONE
                tv_place_of_birth.visibility = View.GONE
                if(!TextUtils.isEmpty(auth.nationality)){
                    tv_nation.setText(auth.nationality)
                }
            }
        }
        tv_id.setText(idCardTypeStr)
        et_id.setText(auth.idCardNoView) //证件号码
        //证件正反面
        picker_id.addDataAndClear(UploadUtils.imageBeansFromJson("0", auth.imgList))
        //个人近期照片
        picker_avatar.addDataAndClear(UploadUtils.imageBeansFromJson("20", auth.imgList))
        tv_ethnic.setText(auth.nation)  //民族
        if(!TextUtils.isEmpty(auth.birthAddress)){
            tv_place_of_birth.setText(auth.birthAddress)  //户籍
        }

        tv_political_status.setText(auth.politicalStatus) //政治面貌
        tv_gender.setText(auth.gender)      //性别
        if(!TextUtils.isEmpty(auth.birthday)){
            tv_birthday.setText(auth.formatBirthday()) //出生日期
        }
        if(TextUtils.isEmpty(auth.telephone)){
            et_telephone.setText(PreferenceUtils.getUserName())
        }else{
            et_telephone.setText(auth.telephone)     //电话
        }

        if(!TextUtils.isEmpty(et_name.text)){
            et_name.isEnabled = false//姓名
        }

        et_id.isEnabled = false
        if(!TextUtils.isEmpty(et_id.text)){
            et_id.isEnabled = false//证件号码
        }else{
            et_id.isEnabled = true//证件号码
        }

        // Unlike fillFormFromAuth, this copies the flag either way, so a false isSupplementary
        // also clears it on the new record.
        this.auth?.isSupplementary = isSupplementary
        if(this.auth?.isSupplementary == true){
            cv_fs_talent_standard.visibility = View.VISIBLE
            tv_fs_standard.text = auth.pushDeclarationStandard
            tv_fs_standard_tips.setOnClickListener { view ->
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=a9da8af0-bdbd-42e9-a902-44170ece5cb9")
                    .navigation()
            }
        }else {
            cv_fs_talent_standard.visibility = View.GONE
        }
    }

    /**
     * Builds the Dagger component with this activity as the view passed to IdentificationModule
     * and injects mPresenter, which the rest of this class relies on.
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
     * Rejects a null message before showing it as a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * No loading indicator is shown for this screen.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Rejects a null intent, then starts it through UiUtils.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The back key is consumed only when UiUtils.twoExit returns true. super is never called, so
     * every other key is reported as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_applyAuthLevel -> {
                // Offers only top-level standards. A pick stores the category's content and id in
                // field, fieldId, applyAuthLevel and, as an Int, standardId. It also blanks the
                // declaration standard, so a child of the previous category cannot remain
                // selected. Without loaded standards, only an error message is shown.
                if (talentStandards.size > 0) {
                    val firstStandards = ArrayList<TalentStandard>()
                    talentStandards.forEach {
                        if (TextUtils.isEmpty(it.parentId)) {
                            firstStandards.add(it)
                        }
                    }
                    DialogUtils.showDataListDialog(
                        this@SDPersonIdentificationActivity,
                        "请选择您的认定类别",
                        firstStandards,
                        object : OnOperItemDataClickL<TalentStandard> {
                            override fun onOperItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                pos: Int,
                                id: Long, standard: TalentStandard?
                            ) {
                                auth?.field = standard?.content ?: ""
                                auth?.fieldId = standard?.id ?: ""
                                auth?.applyAuthLevel = standard?.id ?: ""
                                auth?.standardId = standard?.id?.toInt() ?: 0
                                tv_applyAuthLevel.setText(standard?.content ?: "")
                                tv_talentStandard.setText("")
                                auth?.declarationStandard = ""
                                auth?.declarationStandardId = ""
                            }
                        },
                        SDPersonCategoryLabel())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            // 承诺书
            R.id.tv_commitment -> {
                // The commitment text is shown for confirmation only; confirming does nothing.
                DialogUtils.showConfirmDialog(this@SDPersonIdentificationActivity,
                    "承诺书", "本人郑重承诺：\n" +
                        "1、本人所填写信息内容及其他申报材料属实。\n" +
                        "2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) {
                }
            }
            // 清空认定类别与认定标准
            R.id.btn_delete_applyAuthLevel -> {
                // Only the views are cleared. auth's field and declaration standard keep their
                // values until collected again.
                tv_applyAuthLevel.setText("")
                tv_talentStandard.setText("")
            }
            R.id.tv_talent_notice, R.id.iv_cognize_policy_link, R.id.cv_handle_identifiy -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                UiUtils.startActivity(intent)
            }
            R.id.tv_help_position, R.id.iv_cognize_material_link, R.id.cv_apply_result -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba")
                UiUtils.startActivity(intent)
            }
            //显示最后认定结果
            R.id.btn_show_record -> {
                val intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
            //记录展开/收起事件
            R.id.tv_expand -> {
                // The state is read from the button's own label, so the label, the panel
                // visibility and the arrow icon switch together.
                if (tv_expand.text == "展开") {
                    tv_expand.text = "收起"
                    ll_record_expand.visibility = View.VISIBLE
                    tv_record_arrow.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    tv_expand.text = "展开"
                    ll_record_expand.visibility = View.GONE
                    tv_record_arrow.setImageResource(R.drawable.ic_arrow_down)
                }
            }
            // This id comes from the modulesupport module's R. The company id, sub-district and
            // nature come back through the requestCodeCompany branch of onActivityResult.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                intent.putExtra("queryType", "1")
                startActivityForResult(intent, requestCodeCompany)
            }
            // An ID card always means "中国". Any other type opens the country search, whose answer
            // lands in the requestCodeNation branch.
            R.id.tv_nation -> {
                if (tv_id.text == "身份证") {
                    tv_nation.setText("中国")
                } else {
                    startActivityForResult(Intent(this, SearchCountyActivity::class.java), requestCodeNation)
                }
            }
            R.id.tv_chooseTalentStandard -> {
                // Works only after a category has been chosen (standardId not 0) and the standards
                // are loaded; otherwise the tap does nothing.
                if (auth?.standardId != 0 && talentStandards.size > 0) {
                    val data = talentStandards.filter { it.parentId == auth?.standardId.toString() }
                    val intent = Intent(this@SDPersonIdentificationActivity, SearchTalentStandardActivity::class.java)
                    intent.putExtra("json", FastJsonUtils.toJsonString(data))
                    startActivityForResult(intent, requestCodeStandard)
                }
            }
            R.id.tv_marital_status -> DialogUtils.showToolbarListDialog(
                this,
                "婚姻状况",
                arrayOf("未婚", "已婚", "离婚", "丧偶")
            ) { adapterView, view, i, l, s ->
                tv_marital_status.setText(s)
                // Codes: 未婚 "0", 已婚 "1", 离婚 "2", 丧偶 "3". tv_next requires both the label and this
                // code, so a label restored without a code fails until the user picks again.
                auth?.maritalStatusStr = s
                auth?.maritalStatusCode = when (s) {
                    "丧偶" -> "3"
                    "已婚" -> "1"
                    "未婚" -> "0"
                    "离婚" -> "2"
                    else -> ""
                }
            }
            // Switching type only changes the views. auth.certificateType is set later, from the
            // label, by collectAuthFromForm or tv_next.
            R.id.tv_id -> DialogUtils.showToolbarListDialog(
                this,
                "证件类别",
                arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")
            ) { adapterView, view, i, l, s ->
                tv_id.setText(s)
                when (s) {
                    "身份证" -> {
                        tv_nation.setText("中国")
                        picker_foreigner.visibility = View.GONE
                    }
                    "护照" -> picker_foreigner.visibility = View.VISIBLE
                    "通行证（港澳台同胞适用）" -> picker_foreigner.visibility = View.GONE
                }
            }
            R.id.tv_gender -> DialogUtils.showToolbarListDialog(
                this,
                "性别",
                arrayOf("男", "女")
            ) { adapterView, view, i, l, s ->
                tv_gender.setText(s)
            }
            R.id.tv_ethnic -> DialogUtils.showToolbarListDialog(
                this,
                "民族",
                arrayOf("汉族", "少数民族", "其他")
            ) { adapterView, view, i, l, s ->
                tv_ethnic.setText(s)
            }
            // Birthdays are limited to the fixed bounds and start at the preset date; the pick is
            // written as "year-month-day".
            R.id.tv_birthday -> {
                val picker = DatePicker(this, 0)
                picker.setRangeStart(1920, 1, 1)
                picker.setRangeEnd(2018, 1, 1)
                picker.setSelectedItem(1990, 1, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    tv_birthday.setText("$year-$month-$day")
                })
                picker.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))
                picker.showPopup()
            }
            // The birthplace text is the province, city and county joined with no separator.
            R.id.tv_place_of_birth -> showAddressPicker(object : AddressCallback {
                override fun onAddressSelected(province: String?, city: String?, county: String?) {
                    tv_place_of_birth.setText("$province$city$county")
                }
            })
            R.id.tv_political_status -> DialogUtils.showToolbarListDialog(
                this,
                "政治面貌",
                arrayOf("中共党员", "中共预备党员", "群众", "其他")
            ) { adapterView, view, i, l, s ->
                tv_political_status.setText(s)
            }
            R.id.tv_address -> showAddressPicker(object : AddressCallback {
                override fun onAddressSelected(province: String?, city: String?, county: String?) {
                    tv_address.setText("$province$city$county")
                }
            })
            // collectAuthFromForm must run first, because it assigns the lateinit image lists read
            // by the upload call. This branch passes an extra true to that call, unlike tv_next.
            R.id.toolbar_right_text -> {
                //暂存
                collectAuthFromForm()
                mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerImgList, "0", "20", "24", auth!!.imgJson, true)
            }
            // The checks run in a fixed order, and the first failure shows a message, scrolls to
            // the field and stops. Each passed value is already written to auth, so an early stop
            // leaves the earlier fields updated.
            R.id.tv_next -> {
                if (TextUtils.isEmpty(et_name.text)) {
                    showMessage("请输入真实姓名")
                    scrollToView(et_name)
                    return
                }
                auth?.realName = et_name.text.toString()
                if (TextUtils.isEmpty(et_telephone.text)) {
                    showMessage("请输入联系电话")
                    scrollToView(et_telephone)
                    return
                }
                auth?.telephone = et_telephone.text.toString()
                if (TextUtils.isEmpty(tv_id.text)) {
                    showMessage("请选择证件类别")
                    scrollToView(tv_id)
                    return
                }
                if (TextUtils.isEmpty(et_id.text)) {
                    showMessage("请输入证件号码")
                    scrollToView(et_id)
                    return
                }
                val id = et_id.text.toString()
                // let is inline, so a return inside it leaves onClick itself. The default type 0
                // also covers an unknown label. Only ID cards are validated by number, and
                // passports need at least two foreigner images.
                auth?.let { l ->
                    var certificateType = 0
                    when (tv_id.text.toString()) {
                        "身份证" -> {
                            //身份证需要校验号码
                            if (!IdcardValidatorUtils.isValidIdCard(id)) {
                                showMessage("身份证号码有误")
                                scrollToView(et_id)
                                return
                            }
                        }
                        "护照" -> {
                            foreignerImgList = picker_foreigner.dataList
                            if (foreignerImgList.size < 2) {
                                showMessage("请上传外国人工作许可证正反两面")
                                scrollToView(et_id)
                                return
                            }
                            certificateType = 1
                        }
                        "通行证（港澳台同胞适用）" -> certificateType = 2
                    }
                    l.certificateType = certificateType
                }
                if (TextUtils.isEmpty(tv_nation.text)) {
                    showMessage("请选择国家或地区")
                    scrollToView(tv_nation)
                    return
                }
                auth?.nationality = tv_nation.text.toString()
                if (TextUtils.isEmpty(tv_gender.text)) {
                    showMessage("请输入性别")
                    scrollToView(tv_gender)
                    return
                }
                auth?.gender = tv_gender.text.toString()
                if (TextUtils.isEmpty(tv_birthday.text)) {
                    showMessage("请选择出生日期")
                    scrollToView(tv_birthday)
                    return
                }
                auth?.birthday = tv_birthday.text.toString()
                auth?.certificateNo = et_id.text.toString()
                // The ethnicity is written before its emptiness check further down, so it can
                // already be stored as "" when that check stops the flow.
                auth?.nation = tv_ethnic.text.toString() //民族

                // Birthplace is required only when the nationality is "中国", matching the field
                // being visible only then.
                if (auth?.nationality == "中国") {
                    if (TextUtils.isEmpty(tv_place_of_birth.text)) {
                        showMessage("请选择户籍")
                        scrollToView(tv_place_of_birth)
                        return
                    }
                }
                if (TextUtils.isEmpty(tv_ethnic.text)) {
                    showMessage("请输入民族")
                    scrollToView(tv_ethnic)
                    return
                }
                auth?.birthAddress = tv_place_of_birth.text.toString() //户籍
                if (TextUtils.isEmpty(tv_political_status.text)) {
                    showMessage("请选择政治面貌")
                    scrollToView(tv_political_status)
                    return
                }
                auth?.politicalStatus = tv_political_status.text.toString() //政治面貌

                // Both the area and the detail text are required before the combined address and
                // its two parts are stored.
                if (TextUtils.isEmpty(tv_address.text) || TextUtils.isEmpty(et_address.text)) {
                    showMessage("请输入详细地址")
                    scrollToView(tv_address)
                    return
                }
                auth?.address = tv_address.text + et_address.text //现居地
                auth?.addressCity = tv_address.text.toString()
                auth?.addressCityDetail = et_address.text.toString()

                if (TextUtils.isEmpty(tv_marital_status.text) || TextUtils.isEmpty(auth?.maritalStatusCode)) {
                    showMessage("请选择婚姻状况")
                    scrollToView(tv_marital_status)
                    return
                }

                // At least one recent photo is required.
                avatarList = picker_avatar.dataList
                if (avatarList.isEmpty()) {
                    showMessage("请添加个人近期照片（免冠、正面、清晰）")
                    scrollToView(picker_avatar)
                    return
                }
                idImgList = picker_id.dataList
                // Exactly two ID images pass this check; one or three, for example, fall through
                // to the message below. Only after that does the category/standard check run, and
                // then the three image groups are uploaded.
                if (idImgList.size == 2) {
                    if (!validateApplyLevel(true)) return
                    mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerImgList, "0", "20", "24", auth!!.imgJson)
                    return
                }
                showMessage("请添加您的证件照片正反面")
                scrollToView(picker_id)
            }
        }
    }

    /**
     * Clears the cached picker and the record after the framework teardown; later ?. writes on
     * auth then do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            addressPicker = null
            auth = null
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeCompany -> {
                    data?.getStringExtra("company")
                    val companyId = data?.getStringExtra("companyId")
                    val subdistrict = data?.getStringExtra("subdistrictNo")
                    val corporationNature = data?.getStringExtra("corporationNature")
                    // Each extra is copied only when it is present, while the sub-district name is
                    // always reset to "".
                    companyId?.let {
                        auth?.companyId = companyId
                    }
                    subdistrict?.let {
                        auth?.subdistrictNo = subdistrict
                    }
                    corporationNature?.let {
                        auth?.corporationNature = corporationNature
                    }
                    auth?.subdistrict = ""
                }
                // A returned country updates both the view and auth; a missing extra changes
                // nothing.
                requestCodeNation -> {
                    val nationName = data?.getStringExtra("nation")
                    nationName?.let {
                        tv_nation.setText(nationName)
                        auth?.nationality = nationName
                    }
                }
                requestCodeStandard -> {
                    val standard = data?.getStringExtra("standard")
                    val standardId = data?.getStringExtra("contentId")
                    // A returned standard sets the visible text and both the name and the id on
                    // auth, replacing any earlier choice.
                    if (standard != null) {
                        tv_talentStandard.setText(standard)
                        auth?.declarationStandard = standard
                        auth?.declarationStandardId = standardId!!
                    }
                }
            }
        }
    }

}
