/*
 * Runs the personal-information step of a talent-identification form of type "CC". It loads a
 * saved or server-side Auth record, fills the form views from it, checks the fields when the user
 * taps next, and hands the record to the presenter. The single auth object is the shared state:
 * click handlers, picker callbacks and onActivityResult write into it, fillFormFromAuth reads it
 * back into views, and presenter calls receive it. Submission has two stages. The ID, avatar and
 * passport image lists go to uploadThreeImageGroups under the keys "0", "20" and "24". Then the
 * onUploadImg callback stores the JSON it receives in auth.imgJson and calls
 * applyAuthWithHighlight, whose callback either refills the form or opens
 * CCWorkIdentificationActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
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
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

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
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.dao.CardId
import me.jessyan.armscomponent.commonsdk.model.entity.dao.CardIdDao
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Registered under a router path, so other modules can open this screen by that path string
 * without referring to the class.
 */
@Route(path = "/app/CCPersonIdentificationActivity")
class CCPersonIdentificationActivity : StatusActivity<IdentificationPresenter>() , IdentificationContract.View, View.OnClickListener {
    /**
     * Working copy of the application record. Validation in onClick and collectFormData writes
     * into it field by field. showAuthInfo, showSubmitFinish and showAuthStatus replace it as a
     * whole, and onDestroy sets it to null.
     */
    var auth: Auth? = Auth()
    /**
     * Assigned from the pickers only in the tv_next branch and in collectFormData; reading either
     * list before one of those runs throws UninitializedPropertyAccessException.
     */
    lateinit var avatarList: MutableList<ImageBean>
    lateinit var idImgList: MutableList<ImageBean>
    /**
     * Starts empty so that the tv_next upload call can pass it even when the certificate type is
     * not passport and no passport images were collected.
     */
    var foreignerImgList: MutableList<ImageBean> = mutableListOf<ImageBean>()

    /**
     * Read from the "isFromWork" intent extra. When true, showAuthStatus, showSubmitSuccess,
     * showEmptyState and refreshPage do nothing.
     */
    var fromWork: Boolean = false
    /**
     * Built on the first successful openAddressPicker call and then reused for both the address
     * and the birthplace selectors.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Disposed and replaced on every fillFormFromAuth call, so only one watcher compares the phone
     * field against the most recently filled number.
     */
    private var telephoneWatcher: Disposable? = null

    /**
     * Set to "CC" in initData before any presenter call uses it.
     */
    private var identificationType: String = ""
    /**
     * Guard for submitAuth; only showRequestError sets it back to true.
     */
    var submitAllowed: Boolean = true
    var pendingSubmit: Boolean = false
    /**
     * Request codes for startActivityForResult, each a distinct power of two; onActivityResult
     * reacts only to the company, nation and standard codes.
     */
    val requestCodeIdCard = 4
    val requestCodeCompany = 8
    val requestCodeAddress = 16
    val requestCodeNation = 32
    val requestCodeStandard = 64
    val requestCodeField = 128
    /**
     * Flat list of every category and standard from the presenter. Top-level categories have an
     * empty parentId, and each child's parentId is its category's id as a string.
     */
    var talentStandards: MutableList<TalentStandard> = mutableListOf<TalentStandard>()

    /**
     * Builds the Dagger component with this activity as the module's view and injects mPresenter;
     * no presenter call works before this injection.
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
     * Returns the layout resource for the screen and sets the title, which reads "talent
     * identification".
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "人才认定"
        return R.layout.activity_identification_person_cc
    }

    /**
     * The order matters. The type is stored in preferences and the step indicator is coloured
     * first. initView then wires the listeners before any presenter result can fill the views, and
     * fromWork is read before the presenter loads, because the callbacks check it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        identificationType = "CC"
        PreferenceUtils.saveCognizanceOfCity(identificationType)
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeYellow));
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_cc_yellow)
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeYellow));
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeYellow));
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeYellow));
        initView()
        fromWork = intent.getBooleanExtra("isFromWork", false)
        mPresenter.loadAuthInfo(identificationType)
        // The preference defaults to true, so unless it was stored as false, applyCard is "01".
        if (PreferenceUtils.getBooleanWithDefault("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }
        mPresenter.loadTalentStandards()
        // Only these two stored status codes trigger loading the previous progress record, which
        // showLastProgress writes into the record panel.
        when (PreferenceUtils.getTalentStatusCode(identificationType)) {
            650,
            655
            -> mPresenter.loadLastTalentProgress()
        }
        if (TextUtils.isEmpty(auth?.certificateNo)) mPresenter.clearState()
        mPresenter.loadTalentStandards()
    }

    /**
     * Single click handler for the screen, dispatching on the view id. Several branches open
     * pickers or dialogs whose callbacks write the chosen text back into the clicked selector.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_show_record -> {
                val intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
            R.id.tv_address -> {
                openAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(province: String?, city: String?, county: String?) {
                        findViewById<NormalSelector>(R.id.tv_address).text = "$province$city$county"
                    }
                })
            }
            R.id.tv_expand -> {
                // The toggle is decided by the label text. "展开" (expand) shows the record panel,
                // switches the label to "收起" (collapse) and points the arrow up; any other text
                // reverses all three.
                if (findViewById<TextView>(R.id.tv_expand).text == "展开") {
                    findViewById<TextView>(R.id.tv_expand).text = "收起"
                    findViewById<AutoLinearLayout>(R.id.ll_record_expand).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.tv_record_arrow).setImageResource(R.drawable.ic_arrow_up)
                } else {
                    findViewById<TextView>(R.id.tv_expand).text = "展开"
                    findViewById<AutoLinearLayout>(R.id.ll_record_expand).visibility = View.GONE
                    findViewById<ImageView>(R.id.tv_record_arrow).setImageResource(R.drawable.ic_arrow_down)
                }
            }
            // resets the chosen category and standard
            R.id.btn_delete_applyAuthLevel -> {
                // Only the views are cleared; the category and standard fields on auth keep their
                // old values until a new category is picked, while validateRequiredFields will now
                // fail on the empty label.
                findViewById<TextView>(R.id.tv_applyAuthLevel).text = ""
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
                findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kaoshi_tip).visibility = View.GONE
            }
            R.id.tv_talentStandard -> {
                // A category must be picked first, because standardId is set in the category
                // dialog. Only children whose parentId equals it as a string are offered. For
                // example, category id 3 offers the standards with parentId "3".
                if (auth?.standardId != 0 && talentStandards.size > 0) {
                    val allStandards = talentStandards.filter { it.parentId == auth?.standardId.toString() }
                    val intent = Intent(this, SearchTalentStandardActivity::class.java)
                    intent.putExtra("json", FastJsonUtils.toJsonString(allStandards))
                    startActivityForResult(intent, requestCodeStandard)
                }
            }
            // This view id comes from another module's R class, not this module's.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, requestCodeCompany)
            }
            R.id.tv_nation -> {
                // With certificate type ID card ("身份证"), the nation is forced to China ("中国")
                // instead of opening the country search.
                if (findViewById<NormalSelector>(R.id.tv_id).text == "身份证") {
                    findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                } else {
                    startActivityForResult(Intent(this, SearchCountyActivity::class.java), requestCodeNation)
                }
            }
            R.id.tv_applyAuthLevel -> {
                if (talentStandards.size > 0) {
                    // Top-level categories are those with an empty parentId. Picking one writes
                    // the same id into fieldId, applyAuthLevel and standardId, and clears the
                    // standard chosen earlier, because it belonged to the previous category.
                    val allStandards = talentStandards.filter { TextUtils.isEmpty(it.parentId) }
                    DialogUtils.showDataListDialog(this, "请选择您的认定类别", allStandards as MutableList<TalentStandard>, object : OnOperItemDataClickL<TalentStandard> {
                        override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, t: TalentStandard?) {
                            auth?.field = t?.content?:""
                            auth?.fieldId = t?.id?:""
                            auth?.applyAuthLevel = t?.id?:""
                            auth?.standardId = t?.id?.toInt()?:0
                            findViewById<TextView>(R.id.tv_applyAuthLevel).text = t?.content
                            findViewById<TextView>(R.id.tv_talentStandard).text = ""
                            auth?.declarationStandard = ""
                            auth?.declarationStandardId = ""
                        }
                    }, CCPersonCategoryLabel())
                } else showMessage("获取认定类别失败，请稍后再试")
            }
            R.id.tv_gender -> {
                val mData = arrayOf<String>("男", "女")
                DialogUtils.showToolbarListDialog(this, "性别", mData) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_gender).text = item
                }
            }
            R.id.tv_ethnic -> {
                val mData = arrayOf<String>("汉族", "少数民族", "其他")
                DialogUtils.showToolbarListDialog(this, "民族", mData) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_ethnic).text = item
                }
            }
            R.id.tv_birthday -> {
                // mode 0: year, month and day wheels
                val picker = DatePicker(this, 0)
                // The selectable range is 1920-01-01 to 2018-01-01, the wheel opens at 1990-01-01,
                // and the pick is written as year-month-day joined with hyphens.
                picker.setRangeStart(1920, 1, 1)
                picker.setRangeEnd(2018, 1, 1)
                picker.setSelectedItem(1990, 1, 1)
                picker.setOnYearMonthDayPickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    findViewById<NormalSelector>(R.id.tv_birthday).text = "$year-$month-$day"
                })
                picker.setTopLineColor(resources.getColor(R.color.colorHomeYellow))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeYellow))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeYellow))
                picker.show()
            }
            R.id.tv_place_of_birth -> {
                openAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(province: String?, city: String?, county: String?) {
                        findViewById<NormalSelector>(R.id.tv_place_of_birth).text = "$province$city$county"
                    }
                })
            }
            R.id.tv_political_status -> {
                val mData = arrayOf<String>("中共党员", "中共预备党员", "群众", "其他")
                DialogUtils.showToolbarListDialog(this, "政治面貌", mData) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_political_status).text = item
                }
            }
            R.id.tv_id -> {
                // The three choices are ID card, passport and travel permit. Passport shows the
                // extra image picker, the permit hides it, and ID card hides it and sets the
                // nation to China.
                val arr = arrayOf<String>("身份证", "护照", "通行证（港澳台同胞适用）")
                DialogUtils.showToolbarListDialog(this, "证件类别", arr) { parent, view, position, id, item ->
                    findViewById<NormalSelector>(R.id.tv_id).text = item
                    when (item) {
                        "护照" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility =
                                View.VISIBLE
                        }
                        "通行证（港澳台同胞适用）" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility =
                                View.GONE
                        }
                        "身份证" -> {
                            findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Fields are checked in screen order. Each failure shows a message, scrolls to the
            // offending field and returns. Values that pass are copied into auth on the way, so an
            // early failure leaves auth partly updated.
            R.id.tv_next -> {
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text)) {
                    showMessage("请输入真实姓名")
                    scrollToView(findViewById<NormalEditText>(R.id.et_name))
                    return
                }
                auth?.realName = findViewById<NormalEditText>(R.id.et_name).text.toString()
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_telephone).text)) {
                    showMessage("请输入联系电话")
                    scrollToView(findViewById<EditText>(R.id.et_telephone))
                    return
                }
                auth?.telephone = findViewById<EditText>(R.id.et_telephone).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_email).text)) {
                    showMessage("请输入电子邮件地址")
                    scrollToView(findViewById<NormalEditText>(R.id.et_email))
                    return
                }
                auth?.email = findViewById<NormalEditText>(R.id.et_email).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_id).text)) {
                    showMessage("请选择证件类别")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_id))
                    return
                }
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
                    showMessage("请输入证件号码")
                    scrollToView(findViewById<NormalEditText>(R.id.et_id))
                    return
                }
                val idNumber = findViewById<NormalEditText>(R.id.et_id).text.toString()
                // Maps the type label to certificateType: ID card 0, passport 1, travel permit 2,
                // any other text 0. A return inside this when leaves onClick entirely, not just
                // the let block.
                auth?.let {
                    it.certificateType = when (findViewById<NormalSelector>(R.id.tv_id).text.toString()) {
                        "身份证" -> {
                            if (!IdcardValidatorUtils.isValidIdCard(idNumber)) {
                                showMessage("身份证号码有误")
                                scrollToView(findViewById<NormalEditText>(R.id.et_id))
                                return
                            }
                            0
                        }
                        "护照" -> {
                            // A passport needs at least two images in the extra picker, the front
                            // and back that the message asks for; one image stops submission here.
                            foreignerImgList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                            if (foreignerImgList.size < 2) {
                                showMessage("请上传外国人工作许可证正反两面")
                                scrollToView(findViewById<NormalEditText>(R.id.et_id))
                                return
                            }
                            1
                        }
                        "通行证（港澳台同胞适用）" -> 2
                        else -> 0
                    }
                }
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_nation).text)) {
                    showMessage("请选择国家或地区")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_nation))
                    return
                }
                auth?.nationality = findViewById<NormalSelector>(R.id.tv_nation).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_gender).text)) {
                    showMessage("请输入性别")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_gender))
                    return
                }
                auth?.gender = findViewById<NormalSelector>(R.id.tv_gender).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_birthday).text)) {
                    showMessage("请选择出生日期")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_birthday))
                    return
                }
                auth?.birthday = findViewById<NormalSelector>(R.id.tv_birthday).text.toString()
                auth?.certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
                auth?.nation = findViewById<NormalSelector>(R.id.tv_ethnic).text.toString()
                // The birthplace is required only when the nationality is China, matching the
                // nation watcher in initView that hides and clears the birthplace for any other
                // country.
                if (auth?.nationality == "中国") {
                    if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_place_of_birth).text)) {
                        showMessage("请选择户籍")
                        scrollToView(findViewById<NormalSelector>(R.id.tv_place_of_birth))
                        return
                    }
                }
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_ethnic).text)) {
                    showMessage("请输入民族")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_ethnic))
                    return
                }
                auth?.birthAddress = findViewById<NormalSelector>(R.id.tv_place_of_birth).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_political_status).text)) {
                    showMessage("请选择政治面貌")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_political_status))
                    return
                }
                auth?.politicalStatus = findViewById<NormalSelector>(R.id.tv_political_status).text.toString()
                // Both parts of the address must be filled. The stored address is the region text
                // followed by the detail text, and the two parts are also stored separately.
                if (!TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_address).text)
                    && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_address).text)) {
                    auth?.address = findViewById<NormalSelector>(R.id.tv_address).text + findViewById<EditText>(R.id.et_address).text
                    auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
                    auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()
                    avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
                    // At least one avatar image is required.
                    if (avatarList.isEmpty()) {
                        showMessage("请添加个人近期照片（免冠、正面、清晰）")
                        scrollToView(findViewById<NormalImagePicker>(R.id.picker_avatar))
                        return
                    }
                    idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
                    // Exactly two ID images, front and back, are accepted; one or three images
                    // fall through to the message below.
                    if (idImgList.size == 2) {
                        // Category and standard are checked last, after the images.
                        if (!validateRequiredFields(true)) return
                        // The keys "0", "20" and "24" are the ones collectFormData uses for the
                        // ID, avatar and passport image URLs in imgJson. The call throws if auth
                        // is null.
                        mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerImgList, "0", "20", "24", auth!!.imgJson)
                        return
                    }
                    showMessage("请添加您的证件照片正反面")
                    scrollToView(findViewById<NormalImagePicker>(R.id.picker_id))
                    return
                }
                // Reached only when either part of the address is empty.
                showMessage("请输入详细地址")
                scrollToView(findViewById<NormalSelector>(R.id.tv_address))
            }
            R.id.tv_phone_tips -> {
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                }
                UiUtils.startActivity(intent)
            }
            R.id.tv_cognize_shenzhen -> {
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=9fe5f093-9d96-410c-8840-5d46b89c3524")
                    putExtra("isCognizance", true)
                }
                UiUtils.startActivity(intent)
            }
            R.id.toolbar_right_text -> {
                // Draft save ("暂存"). collectFormData copies the fields into auth without any of
                // the tv_next checks, and the extra true argument is what sets this call apart
                // from the tv_next submission.
                collectFormData()
                mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerImgList, "0", "20", "24", auth!!.imgJson, true)
            }
            R.id.tv_gongshi -> {
                // Shows a commitment text (the declared information is true, and the user accepts
                // legal responsibility otherwise); confirming runs an empty callback.
                DialogUtils.showConfirmDialog(this, "承诺书", "本人郑重承诺：\n" +
                        "1、本人所填写信息内容及其他申报材料属实。\n" +
                        "2、如有弄虚作假行为的，愿意承担一切法律责任。") {

                }
            }
        }
    }

    /**
     * Checks the category first, then the standard, and reports only the first gap. The message
     * shown is that view's own hint, and both cases scroll to the same card. Returns true only
     * when both labels hold text.
     */
    fun validateRequiredFields(showToastError: Boolean): Boolean {
        var result = true
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_applyAuthLevel).text)) {
            result = false
            if (showToastError) {
                showMessage(findViewById<TextView>(R.id.tv_applyAuthLevel).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_applyAuthLevel))
            }
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_talentStandard).text)) {
            result = false
            if (showToastError) {
                showMessage(findViewById<TextView>(R.id.tv_talentStandard).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_applyAuthLevel))
            }
        }
        return result
    }

    /**
     * Copies picker results back into auth. Each branch ignores anything but RESULT_OK, and null
     * extras leave the existing values in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeCompany -> {
                if (resultCode == RESULT_OK) {
                    data?.getStringExtra("company")
                    val companyId = data?.getStringExtra("companyId")
                    val subdistrictNo = data?.getStringExtra("subdistrictNo")
                    val corporationNature = data?.getStringExtra("corporationNature")
                    if (companyId != null) auth?.companyId = companyId
                    if (subdistrictNo != null) auth?.subdistrictNo = subdistrictNo
                    if (corporationNature != null) auth?.corporationNature = corporationNature
                    // subdistrict is cleared on every successful company pick, even when the
                    // result carries no subdistrictNo.
                    auth?.subdistrict = ""
                }
            }
            requestCodeNation -> {
                if (resultCode == RESULT_OK) {
                    val nation = data?.getStringExtra("nation")
                    if (nation != null) {
                        findViewById<NormalSelector>(R.id.tv_nation).text = nation
                        auth?.nationality = nation
                    }
                }
            }
            requestCodeStandard -> {
                if (resultCode == RESULT_OK) {
                    val standard = data?.getStringExtra("standard")
                    val contentId = data?.getStringExtra("contentId")
                    if (standard != null) {
                        findViewById<TextView>(R.id.tv_talentStandard).text = standard
                        // The standard is stored as a one-element JSON array; for example "X"
                        // becomes ["X"], which fillFormFromAuth later parses back to its first
                        // element. contentId must be present, or the !! throws.
                        auth?.declarationStandard = FastJsonUtils.toJsonString(mutableListOf<String>(standard))
                        auth?.declarationStandardId = contentId!!
                    }
                }
            }
        }
    }

    /**
     * All validation and presenter messages go through here and appear as a snackbar.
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


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeYellow
    }

    /**
     * Re-enables submitAuth after a failed request and passes the error to the application-wide
     * RxJava error handler.
     */
    override fun showRequestError(e: Throwable) {
        submitAllowed = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * Blocks repeat submissions until showRequestError sets submitAllowed back to true.
     */
    fun submitAuth(auth: Auth) {
        // The flag is set false before the presenter call, so a second tap while the request runs
        // returns at once.
        if (!submitAllowed) return
        submitAllowed = false
        mPresenter.submitAuth(auth, true)
    }

    /**
     * After submission, reloads the locally stored version "3" record of type "CC", blanks its
     * applyId and refills the form from it.
     */
    override fun showSubmitFinish() {
        val authFromLocal = mPresenter.getAuthByVersion("3", "CC")
        auth = authFromLocal
        auth?.applyId = ""
        fillFormFromAuth(auth)
    }

    fun getPresenter(): IdentificationPresenter {
        return mPresenter
    }

    /**
     * The server record is used only when its version is "3"; otherwise the locally stored version
     * "3" "CC" record replaces it before the form is filled.
     */
    override fun showAuthInfo(authFromNet: Auth) {
        if (authFromNet.version != "3") {
            auth = mPresenter.getAuthByVersion("3", "CC")
        } else {
            auth = authFromNet
        }
        fillFormFromAuth(auth)
    }

    /**
     * Keeps the returned record and asks the user to fix their data ("信息有误，请修改资料再提交"). The dialog
     * cannot be cancelled, so the user must either fill the form with it ("好的") or close the
     * screen ("稍后").
     */
    override fun showAuthStatus(auth: Auth) {
        if (!fromWork) {
            this.auth = auth
            AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("信息有误，请修改资料再提交")
                    .setPositiveButton("好的") { dialog, which ->
                        fillFormFromAuth(auth)
                    }
                    .setNegativeButton("稍后") { dialog, which ->
                        finish()
                    }
                    .setCancelable(false).create().show()
        }
    }

    /**
     * Calls loadAuthInfo for "CC" again, the same request initData makes at start-up.
     */
    override fun showSubmitSuccess() {
        if (!fromWork) {
            mPresenter.loadAuthInfo("CC")
        }
    }

    /**
     * Shows the server message, or "提交成功" (submitted successfully) when it is null. It then opens
     * the WEB_URL + "talent" page through the login-checked launcher and closes this screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        val message = baseJson.msg ?: "提交成功"
        UiUtils.makeText(this, message)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    /**
     * Receives the image JSON that goes into auth.imgJson, then applies the record. On a save the
     * form is refilled and "保存成功" (saved) is shown; otherwise isChooseAllSend is set and the work
     * step replaces this screen.
     */
    override fun onUploadImg(jsonObject: JSONObject, isSave: Boolean) {
        auth?.imgJson = jsonObject
        mPresenter.applyAuthWithHighlight(auth!!, identificationType) {
            if (isSave) {
                fillFormFromAuth(auth)
                UiUtils.makeText(this, "保存成功")
            } else {
                auth?.isChooseAllSend = true
                startActivity(Intent(this, CCWorkIdentificationActivity::class.java))
                finish()
            }
        }
    }

    /**
     * A non-cancellable notice whose only button closes the screen.
     */
    override fun showNameText(nameText: String) {
        var builder = AlertDialog.Builder(this).setTitle("提示").setMessage(nameText)
                .setPositiveButton("好的") { dialog, which ->
                    finish()
                }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Setting the ID number here also triggers the et_id watcher in initView. When the number is a
     * valid ID card, that watcher fills the birthday and gender and sets the nation to China.
     */
    override fun showPersonIdInfo(t: PersonIdInfo) {
        findViewById<NormalSelector>(R.id.tv_id).text = "身份证"
        findViewById<NormalEditText>(R.id.et_id).text = t.idcard
        findViewById<NormalEditText>(R.id.et_name).text = t.realname
    }

    /**
     * Tells the user the identification did not pass and asks them to fill the form again. "好的"
     * calls showSubmitSuccess, which reloads the record; fromWork has already returned early, so
     * that reload always runs.
     */
    override fun showEmptyState() {
        if (fromWork) return
        val builder = AlertDialog.Builder(this).setTitle("提示").setMessage("人才认定不通过，请重新填写")
                .setPositiveButton("好的") { dialog, which ->
                    showSubmitSuccess()
                }
                .setNegativeButton("稍后") { dialog, which ->
                    finish()
                }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Fills the collapsible record panel with the previous progress entry's title, remark and
     * time.
     */
    override fun showLastProgress(data: LastTalentProgress) {
        findViewById<TextView>(R.id.tv_record_title).text = data.title
        findViewById<TextView>(R.id.tv_record_opinion).text = data.remark
        findViewById<TextView>(R.id.tv_record_time).text = data.insertTime
    }

    /**
     * Asks whether to view review progress. Either button closes this screen, and "好的" first opens
     * the talent web page.
     */
    override fun refreshPage() {
        if (!fromWork) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("认证审核中，是否查看进度？")
                    .setPositiveButton("好的") { dialog, which ->
                        var intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
                        UiUtils.startActivity(intent)
                        finish()
                    }
                    .setNegativeButton("稍后") { dialog, which ->
                        finish()
                    }
                    .setCancelable(false).create().show()
        }
    }

    /**
     * Refills the existing list in place, so the category dialog, the standard search and
     * onQualification all read the newest data.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
    }

    /**
     * Stores the certificate list both as idImgList and under key "0" of imgJson, then applies the
     * record and moves to the work step.
     */
    override fun showCertificateList(certificateList: MutableList<String>) {
        auth?.idImgList = certificateList
        auth?.imgJson?.put("0", certificateList)
        mPresenter.applyAuthWithHighlight(auth, "CC") {
            startActivity(Intent(this, CCWorkIdentificationActivity::class.java))
            finish()
        }
    }

    /**
     * Copies every field into auth without validation, so empty views become empty strings. Image
     * lists are converted to URL lists under the imgJson keys "0" and "20". Key "24" is written
     * only for passports. The standard is always wrapped as an array, so an empty label becomes
     * [""].
     */
    private fun collectFormData() {
        auth?.realName = findViewById<NormalEditText>(R.id.et_name).text.toString()
        auth?.certificateType = when (findViewById<NormalSelector>(R.id.tv_id).text) {
            "身份证" -> 0
            "护照" -> {
                foreignerImgList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                auth?.imgJson?.put("24", UploadUtils.toImageUrls(foreignerImgList))
                1
            }
            "通行证（港澳台同胞适用）" -> 2
            else -> 0
        }
        auth?.certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
        auth?.nation = findViewById<NormalSelector>(R.id.tv_ethnic).text.toString()
        auth?.birthAddress = findViewById<NormalSelector>(R.id.tv_place_of_birth).text.toString()
        auth?.politicalStatus = findViewById<NormalSelector>(R.id.tv_political_status).text.toString()
        auth?.address = findViewById<NormalSelector>(R.id.tv_address).text + findViewById<EditText>(R.id.et_address).text

        idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
        auth?.imgJson?.put("0", UploadUtils.toImageUrls(idImgList))
        avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
        auth?.imgJson?.put("20", UploadUtils.toImageUrls(avatarList))
        auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
        auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()
        auth?.gender = findViewById<NormalSelector>(R.id.tv_gender).text.toString()
        auth?.birthday = findViewById<NormalSelector>(R.id.tv_birthday).text.toString()
        auth?.telephone = findViewById<EditText>(R.id.et_telephone).text.toString()
        auth?.email = findViewById<NormalEditText>(R.id.et_email).text.toString()

        // Wraps the standard label the same way onActivityResult does, so fillFormFromAuth can
        // parse either result.
        val standards = mutableListOf<String>(findViewById<TextView>(R.id.tv_talentStandard).text.toString())
        auth?.declarationStandard = FastJsonUtils.toJsonString(standards)
    }

    /**
     * Sets up an image picker view. "Add" opens the image grid limited to the remaining slots.
     * Tapping a picture previews the current list in edit mode. Deletions need no handling here,
     * and tvNext is passed to setHideView.
     */
    fun showImagePicker(picker: ImageShowPickerView, requestCode: Int, tvNext: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remain: Int) {
                // ImagePicker is a shared singleton, so these settings stay in effect for any
                // later caller that opens the grid.
                ImagePicker.getInstance().run {
                    setSelectLimit(remain)
                    setCrop(false)
                    setMultiMode(true)
                }
                var intent = Intent(this@CCPersonIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(imgList: List<ImageShowPickerBean>, position: Int, code: Int) {
                val images = ArrayList<ImageItem>()
                for (i in imgList.indices) {
                    var image = ImageItem()
                    image.path = imgList[i].imageShowPickerUrl
                    images.add(image)
                }
                // The preview is started from whatever activity the app manager reports as
                // current, not necessarily this one.
                var ismangePreviewActivity_ISEDIT = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                ismangePreviewActivity_ISEDIT.putExtra("extra_image_items", images)
                ismangePreviewActivity_ISEDIT.putExtra("selected_image_position", position)
                ismangePreviewActivity_ISEDIT.putExtra("extra_from_items", true)
                ismangePreviewActivity_ISEDIT.putExtra("isEdit", true)
                UiUtils.startActivity(ismangePreviewActivity_ISEDIT)
            }

            override fun onDelClick(requestCode: Int, resultCode: Int) {}
        })
        picker.setHideView(tvNext)
        picker.show()
    }

    /**
     * Only the back key is handled, through UiUtils.twoExit. Every other key returns false without
     * reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this@CCPersonIdentificationActivity, keyCode)
    }

    /**
     * Walks up the parent chain until it finds an AutoCardView, then scrolls the main scroll view
     * to that card's top. With no such ancestor, the recursion ends at the root without scrolling.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)

        } else {
            val parent = view.parent
            if (parent != null && parent is ViewGroup) scrollToView(parent)
        }

    }

    /**
     * Writes a record into every form view; a null record changes nothing.
     */
    private fun fillFormFromAuth(auth: Auth?) {
        if (auth != null) {
            findViewById<TextView>(R.id.tv_applyAuthLevel).text = auth.field
            var standard = auth.declarationStandard
            // A standard that looks like a JSON array is parsed and shows its first element. An
            // empty declarationStandardId blanks the label even when the array has content, and
            // plain text is shown as is.
            if (standard.contains("[") && standard.contains("]")) {
                val standards = FastJsonUtils.parseList(standard, String::class.java)
                if (auth.declarationStandardId == "") findViewById<TextView>(R.id.tv_talentStandard).text = ""
                else findViewById<TextView>(R.id.tv_talentStandard).text = if (standards != null && standards.size > 0) standards[0] else ""
            } else findViewById<TextView>(R.id.tv_talentStandard).text = standard


            findViewById<NormalEditText>(R.id.et_name).text = auth.realName
            // The inverse of the onClick mapping: 0, 1 and 2 select the type label and the
            // passport picker's visibility, and any other value leaves the type label empty. Only
            // type 1 loads the key "24" images.
            findViewById<NormalSelector>(R.id.tv_id).text = when (auth.certificateType) {
                0 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    "身份证"
                }
                1 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.VISIBLE
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("24", auth)))
                    "护照"
                }
                2 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    "通行证（港澳台同胞适用）"
                }
                else -> ""
            }
            findViewById<NormalEditText>(R.id.et_id).text = auth.certificateNo
            // addDataAndClear replaces each picker's contents with the images stored under key "0"
            // (ID) or "20" (avatar).
            findViewById<NormalImagePicker>(R.id.picker_id).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", auth)))
            findViewById<NormalImagePicker>(R.id.picker_avatar).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", auth)))
            findViewById<NormalSelector>(R.id.tv_ethnic).text = auth.nation
            if (!TextUtils.isEmpty(auth.birthAddress)) findViewById<NormalSelector>(R.id.tv_place_of_birth).text = auth.birthAddress
            findViewById<NormalSelector>(R.id.tv_political_status).text = auth.politicalStatus

            findViewById<NormalSelector>(R.id.tv_address).text = auth.addressCity
            findViewById<EditText>(R.id.et_address).setText(auth.addressCityDetail)

            findViewById<NormalEditText>(R.id.et_email).text = auth.email
            if (!TextUtils.isEmpty(auth.nationality)) {
                findViewById<NormalSelector>(R.id.tv_nation).text = auth.nationality
            }
            findViewById<NormalSelector>(R.id.tv_gender).text = auth.gender
            if (!TextUtils.isEmpty(auth.birthday)) findViewById<NormalSelector>(R.id.tv_birthday).text = auth.birthday
            // An empty stored phone falls back to the stored username.
            if (TextUtils.isEmpty(auth.telephone)) {
                findViewById<EditText>(R.id.et_telephone).setText(PreferenceUtils.getUsername2())
            } else {
                findViewById<EditText>(R.id.et_telephone).setText(auth.telephone)
            }

            // Snapshot of the filled phone number. The watcher shows tv_phone_tips whenever the
            // field differs from it, and hides it again if the original number is typed back.
            var telephone = findViewById<EditText>(R.id.et_telephone).text.toString()
            telephoneWatcher?.dispose()
            telephoneWatcher = RxTextView.textChanges(findViewById<EditText>(R.id.et_telephone)).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.toString() != telephone) {
                    findViewById<TextView>(R.id.tv_phone_tips).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_phone_tips).visibility = View.GONE
                }
            }, {

            })

            // The name is locked once it has a value. The two ID-number statements below together
            // leave that field editable only when it is empty.
            if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text)) {
                findViewById<NormalEditText>(R.id.et_name).isEnabled = false
            }
            findViewById<NormalEditText>(R.id.et_id).isEnabled = false
            if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
                findViewById<NormalEditText>(R.id.et_id).isEnabled = false
            } else {
                findViewById<NormalEditText>(R.id.et_id).isEnabled = true
            }

            findViewById<NormalEditText>(R.id.et_email).text = auth.email
        }
    }

    /**
     * Drops the address picker and the record when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            addressPicker = null
            auth = null
        } catch (e: Exception) {
        }
    }


    /**
     * Registers click handling and text watchers. It must run before the first fillFormFromAuth,
     * because the watchers react to the text that call sets.
     */
    private fun initView() {
        try {
            val map = mutableMapOf<String, String>()
            map["personIdentification"] = "1"
        } catch (e: Exception) {

        }
        findViewById<NormalEditText>(R.id.et_id).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_place_of_birth).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_political_status).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_address).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_ethnic).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_place_of_birth).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_gender).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_birthday).setOnClickListener(this)
        findViewById<NormalSelector>(R.id.tv_nation).setOnClickListener(this)
        findViewById<View>(R.id.toolbar_right_text).setOnClickListener(this)
        // Keeps the birthplace visible only for China ("中国"); any other nation hides it and clears
        // its text.
        findViewById<NormalSelector>(R.id.tv_nation).textView?.let {
            RxTextView.textChanges(it).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.toString() == "中国") {
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                } else {
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).text = ""
                }
            }
        }
        // The filter passes only valid ID-card numbers while the type is ID card, and sets the
        // nation to China for them. In every other case it clears the derived birthday and gender,
        // and the birthplace too unless the nation is China.
        RxTextView.textChanges(findViewById<NormalEditText>(R.id.et_id).textView!!).filter {
            if (findViewById<NormalSelector>(R.id.tv_id).text == "身份证") {
                if (IdcardValidatorUtils.isValidIdCard(it.toString())) {
                    findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                    true
                } else {
                    findViewById<NormalSelector>(R.id.tv_birthday).text = ""
                    findViewById<NormalSelector>(R.id.tv_gender).text = ""
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).text = ""
                    false
                }
            } else {
                findViewById<NormalSelector>(R.id.tv_birthday).text = ""
                findViewById<NormalSelector>(R.id.tv_gender).text = ""
                if (findViewById<NormalSelector>(R.id.tv_nation).text.toString() != "中国") {
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).text = ""
                }
                false
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
            findViewById<NormalSelector>(R.id.tv_birthday).text = birthdayFromIdNumber(text.toString())
            findViewById<NormalSelector>(R.id.tv_gender).text = genderFromIdNumber(text.toString())

            // Looks up, on the io scheduler, the unique CardId row whose Zone equals the first six
            // characters of the number. Nothing is emitted when no row matches.
            Observable.create<CardId> { emitter ->
                val cardId = GlobalConfiguration.getDaoSession().cardIdDao.queryBuilder().where(CardIdDao.Properties.Zone.eq(text.subSequence(0, 6).toString())).unique()
                if (cardId != null) emitter.onNext(cardId)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CardId> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(cardId: CardId) {}

                override fun onError(e: Throwable) {}
            })
        }
        // The toolbar's right button reads "暂存" (save draft), which the toolbar_right_text branch
        // handles.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        // The scroll view takes focus before its children, and any touch on it requests focus,
        // drawing focus away from the text fields. The listener returns false, so scrolling still
        // works.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }

    /**
     * Reads the sex digit, the last digit of a 15-character number or the 17th digit of an
     * 18-character one. Odd means male ("男") and even means female ("女"). For example, a 7 at
     * index 16 gives male.
     */
    fun genderFromIdNumber(idNumber: String): String {
        val start: Int = if (idNumber.length == 15) 14 else 16
        val end: Int = start + 1
        val sex = Integer.parseInt(idNumber.substring(start, end))
        return if (sex % 2 == 1) {
            "男"
        } else {
            "女"
        }
    }

    // 15-digit numbers carry a two-digit year in the 20th century
    fun birthdayFromIdNumber(idNumber: String): String {
        // For 18 characters, digits 6 to 13 "19900307" give "1990-03-07"; for 15 characters,
        // digits 6 to 11 "900307" give the same date.
        val yearLength = if (idNumber.length == 15) 2 else 4
        val prefix = if (yearLength == 2) "19" else ""
        val year = prefix + idNumber.substring(6, 6 + yearLength)
        val month = idNumber.substring(6 + yearLength, 8 + yearLength)
        val day = idNumber.substring(8 + yearLength, 10 + yearLength)
        return "$year-$month-$day"
    }


    /**
     * Shows a two-wheel picker of categories and their standards. The first wheel lists the
     * top-level entries sorted by numeric id and numbered from 1 by position. Each entry carries
     * its children, built from the category id.
     */
    fun onQualification(onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        var provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): MutableList<level> {
                val data = mutableListOf<level>()
                val sortedLevels = talentStandards.filter { TextUtils.isEmpty(it.parentId.trim().toString()) }.sortedBy { it.id.toInt() }
                for (i in sortedLevels.indices) {
                    data.add(level("${i + 1}", sortedLevels[i].content, linkageSecondData(sortedLevels[i].id.toInt())))
                }
                return data
            }

            // Despite its name, the parameter is a category id, matched against parentId as a
            // string. A category with no children gets one placeholder item with id 0 and empty
            // text, so the second wheel is never empty.
            override fun linkageSecondData(firstIndex: Int): MutableList<levelQualification> {
                val data = mutableListOf<levelQualification>()
                val qualifications = talentStandards.filter { it.parentId == firstIndex.toString() }
                for (item in qualifications) {
                    data.add(levelQualification(item.id.toInt(), item.content))
                }
                if (data.size == 0) {
                    data.add(levelQualification(0, ""))
                }
                return data
            }

            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<level> {
                val data = mutableListOf<level>()
                return data
            }

            // Returning true limits the picker to two wheels, which is why the third-level data is
            // always empty.
            override fun isOnlyTwo(): Boolean {
                return true
            }

        }
        var picker = LinkagePicker(this, provider)
        picker.setCanLoop(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnPickListener(onPickListener)
        picker.show()
    }

    /**
     * Year-month picker limited to 2016-10 through 2020-11 and opening at 2017-09; the pick is
     * only shown as a toast.
     */
    fun openBirthdayPicker() {
        // mode 1: year and month wheels only
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14)
        picker.setRangeEnd(2020, 11, 11)
        picker.setSelectedYearMonth(2017, 9)
        picker.setOnYearMonthPickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this, "$year-$month")
        })
        picker.show()
    }

    /**
     * The first call loads the region data asynchronously, and the picker is built and shown only
     * after that load succeeds; a failure shows a toast and leaves addressPicker null, so the next
     * call tries again. Later calls reuse the picker and only swap the listener.
     */
    fun openAddressPicker(addressCallback: AddressCallback) {
        if (addressPicker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onDataInitFailure() {
                    UiUtils.makeText(this@CCPersonIdentificationActivity, "数据初始化失败")
                }

                override fun onDataInitSuccess(result: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@CCPersonIdentificationActivity, result)
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        var provinceName: String? = province?.getName()
                        var cityName: String = ""
                        var countyName: String = ""
                        if (city != null) {
                            cityName = city.getName()
                            // Placeholder city names ("县", "市", "市辖区") are blanked, so the joined
                            // text skips them. For example, a province, the city "市辖区" and a
                            // district join as province + district.
                            if (cityName == "县" || cityName == "市" || cityName == "市辖区") cityName = ""
                        }
                        if (county != null) {
                            countyName = county.getName()
                        }

                        // Re-selects the pick so the next opening starts where the user left off.
                        addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                        addressCallback.onAddressSelected(provinceName, cityName, countyName)
                    }
                    addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeYellow))
                    addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeYellow))
                    addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeYellow))
                    addressPicker?.show()
                }
            }).execute()
        } else {
            // The listener is replaced on every call because the address and birthplace selectors
            // share one picker, and each needs its own callback to receive the result.
            addressPicker?.setOnAddressPickListener { province, city, county ->
                var provinceName: String? = province?.getName()
                var cityName: String = ""
                var countyName: String = ""
                if (city != null) {
                    cityName = city.getName()
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") cityName = ""
                }
                if (county != null) {
                    countyName = county.getName()
                }

                addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                addressCallback.onAddressSelected(provinceName, cityName, countyName)
            }
            addressPicker?.show()
        }
    }

    companion object {
        /**
         * Extra key string exposed on the companion, so callers can refer to it without an
         * instance.
         */
        var reIdentifyFlag = "isReIdentify"
    }

}
