/*
 * Runs the first, personal-identity step of a talent-assessment application for the "SD" city
 * code. It loads an Auth record through the injected IdentificationPresenter, fills the form views
 * from it, lets the user edit them through pickers and list dialogs, and copies the views back
 * into the same Auth. The mutable auth field is the one record every callback reads and replaces,
 * so presenter callbacks such as showAuthInfo, showTalentResult and showSubmitFinish can overwrite
 * what is on screen. Both the toolbar 暂存 action and tv_next call uploadThreeImageGroups, and
 * onUploadImg then pushes auth with setRCPDAuthToNet. Request codes link each
 * startActivityForResult call to its branch in onActivityResult.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.AddressCallback
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.HandleIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.level
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.levelQualification
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.LinkedHashMap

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
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 申报人才评定
 */
@Route(path = "/app/SDRcpdPersonIdentificationActivity")
class SDRcpdPersonIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, TalentIView, View.OnClickListener {
    var editMode: Boolean = false
    /**
     * Record being edited. It starts as an empty Auth so initData can set applyCard at once, and
     * it is replaced in showAuthInfo, showAuthStatus, showSubmitFinish and showTalentResult.
     * onDestroy sets it to null, after which every auth!! in this class throws
     * NullPointerException.
     */
    var auth: Auth? = Auth()
    /**
     * Read from the isFromWork extra. When true, showAuthStatus, showSubmitSuccess, refreshPage
     * and showEmptyState do nothing, so no dialogs appear and no auth is requested again.
     */
    var fromWork = false
    /**
     * Images from picker_foreigner, uploaded under key "24". It is reassigned only when the 护照
     * label is selected in collectFormData or tv_next; otherwise it keeps its previous contents,
     * which start empty.
     */
    var foreignerList: MutableList<ImageBean> = mutableListOf()
    /**
     * lateinit, like avatarList below: both are assigned only in collectFormData and the tv_next
     * branch. Reading either before one of those has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idImgList: MutableList<ImageBean>
    lateinit var avatarList: MutableList<ImageBean>
    /**
     * Created on the first showAddressPicker call and reused afterwards, so the province data
     * loads once per activity instance.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Set from the isSupplementary extra. showTalentResult copies it onto auth, and
     * showSubmitFinish uses it to blank the standard fields.
     */
    var supplementary = false
    /**
     * Guards submitAuth against double submission. submitAuth clears it before each submit, and
     * only showRequestError sets it back.
     */
    var canSubmit = true
    /**
     * City code passed to requestAuthByCity and setRCPDAuthToNet. initData sets it to "SD" before
     * any request is made.
     */
    private var identityType = ""

    /**
     * Request codes for startActivityForResult. Only companyRequestCode, nationRequestCode and
     * standardRequestCode have branches in onActivityResult.
     */
    val cardRequestCode = 4
    val companyRequestCode = 8
    val areaRequestCode = 16
    val nationRequestCode = 32
    val standardRequestCode = 64//人才标准代码
    val fourthRequestCode = 128
    /**
     * Filled by showTalentStandards. Rows with a blank parentId are top-level, and every other row
     * holds its parent's id in parentId; onQualification and the rl_talentStandard branch both
     * rely on this.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()

    companion object {
        var KEY_IS_RE_IDENTIFY = "isReIdentify"
    }

    /**
     * Builds the Dagger component from the app component and an IdentificationModule that holds
     * this view, then injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .injectSDRcpdPersonIdentification(this)
    }

    /**
     * Sets the toolbar title and returns the layout resource id for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("顺德产业人才评定")
        return R.layout.activity_identification_person_sd
    }

    /**
     * Toolbar background colour; the same green is used for the step header, the buttons and the
     * pickers.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * Restyles the shared step header for this city, registers click listeners, reads the intent
     * flags and starts the auth request. It then decides whether to load the last progress record
     * and whether to clear the presenter state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        identityType = "SD"
        PreferenceUtils.saveCognizanceOfCity("SD")
        findViewById<TextView>(R.id.tv_circle_t3).text = "评定相关资料"
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_cc_yellow)
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeGreen))
        // Listeners are registered before any data arrives; initView also hides ll_rcrd.
        initView()
        fromWork = intent.getBooleanExtra("isFromWork", false)
        val isSupplementary = intent.getBooleanExtra("isSupplementary", false)
        if (isSupplementary) {
            supplementary = isSupplementary
        }
        mPresenter.requestAuthByCity(identityType)
        // applyCard becomes "01" when the isNeedApplyCard preference is true or unset, and "00"
        // otherwise. It is written on the current auth object, which later callbacks may replace.
        if (PreferenceUtils.getBooleanWithDefault("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }
        //如果是重新申报，加载历史申报记录
        val talentStatusCode = PreferenceUtils.getTalentStatusCode("SD")
        // Stored status 650 or 655 also loads the last progress record, which showLastProgress
        // displays in the history panel.
        if (talentStatusCode == 650 || talentStatusCode == 655) {
            mPresenter.loadLastTalentProgress()
        }
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.clearState()
        }
    }

    /**
     * Only a version "3" record is used as received. Any other version is replaced by
     * getAuthByVersion("3", "SD"), and fillForm does nothing if that result is null.
     */
    override fun showAuthInfo(authFromNet: Auth) {
        auth = if (authFromNet.version != "3") {
            mPresenter.getAuthByVersion("3", "SD")
        } else {
            authFromNet
        }
        // A record whose terminalType is not "android" first goes through showSubmitFinish, which
        // may replace auth. The fillForm call below reads the field again, so it uses whatever
        // auth is after that.
        if (authFromNet.terminalType != "android") {
            showSubmitFinish()
        }
        fillForm(auth)
    }

    /**
     * Ignored when fromWork. Otherwise it adopts the returned auth and asks the user to correct
     * it: 好的 refills the form and 稍后 closes the screen. The dialog cannot be cancelled, so one
     * button must be chosen.
     */
    override fun showAuthStatus(auth: Auth) {
        if (!fromWork) {
            this.auth = auth
            AlertDialog.Builder(this)
                    .setTitle("提示").setMessage("信息有误，请修改资料再提交")
                    .setPositiveButton("好的") { _, _ -> fillForm(auth) }
                    .setNegativeButton("稍后") { _, _ -> finish() }
                    .setCancelable(false).create().show()
        }
    }

    /**
     * Requests the auth for the city again so the form reflects the server state after a submit.
     */
    override fun showSubmitSuccess() {
        if (!fromWork) {
            mPresenter.requestAuthByCity(identityType)
        }
    }

    /**
     * Chooses the data source by the stored SD status code. 650 fills the form from the version-3
     * auth and, if that has no realName, loads talent info for "FS". 655 always loads talent info
     * for "FS". Any other code parses the data extra as TalentInfo and shows it, or loads talent
     * info for "FS" when the extra is missing.
     */
    override fun showSubmitFinish() {
        val talentStatusCode = PreferenceUtils.getTalentStatusCode("SD")
        when (talentStatusCode) {
            650 -> {
                auth = mPresenter.getAuthByVersion("3", "SD")
                fillForm(auth)
                if (TextUtils.isEmpty(auth?.realName)) {
                    mPresenter.loadTalentInfo(this, "FS")
                }
            }
            655 -> {
                mPresenter.loadTalentInfo(this, "FS")
            }
            else -> {
                var talentInfoStr = intent.getStringExtra("data")
                if (talentInfoStr == null) {
                    mPresenter.loadTalentInfo(this, "FS")
                } else {
                    val result = FastJsonUtils.parseObject2(talentInfoStr, TalentInfo::class.java)
                    if (supplementary) {
                        //如果是补充资料，则清空人才标准、人才层次等字段
                        result.field = ""
                        result.fieldId = ""
                        result.level = ""
                        result.declarationStandard = ""
                        result.declarationStandardId = ""
                    }
                    showTalentResult(result, "FS")
                }
            }
        }

    }

    /**
     * Keeps the same list object and swaps its contents.
     */
    override fun showTalentStandards(talentStandard: MutableList<TalentStandard>) {
        talentStandards.clear()
        talentStandards.addAll(talentStandard)
    }

    /**
     * The first call loads provinces with AddressInitTask and builds the picker in its success
     * callback; later calls reuse that picker. Every call installs a new pick listener, so only
     * the latest callback receives the choice. The picker is reselected to the chosen values, so
     * it reopens at the last pick.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        if (addressPicker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onInitSuccess(result: ArrayList<Province>?) {
                    addressPicker = AddressPicker(
                        this@SDRcpdPersonIdentificationActivity,
                        result
                    )
                    // Initial position for the first opening only; later openings start at the
                    // value set by the listener.
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        var area = province?.name
                        var cityName = ""
                        if (city != null && city.name.isNotEmpty()) {
                            cityName = city.name
                            // These placeholder city names become an empty string so they drop out
                            // of the joined text. For example, picking 北京市 / 市辖区 / 东城区 reports
                            // ("北京市", "", "东城区"), which callers join as 北京市东城区.
                            if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                                cityName = ""
                            }

                        }
                        var countryName = ""
                        if (county != null) {
                            countryName = county.name
                        }
                        addressPicker?.setSelectedItem(area, cityName, countryName)
                        addressCallback.onAddressSelected(area, cityName, countryName)
                    }
                    addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))

                    addressPicker?.show()
                }

                // addressPicker stays null on failure, so the next call tries the load again.
                override fun onInitFailed() {
                    UiUtils.makeText(this@SDRcpdPersonIdentificationActivity, "数据初始化失败")
                }
            }).execute()

        } else {
            // Same name filtering as the first-use listener; a change to the filtering must be
            // made in both places.
            addressPicker?.setOnAddressPickListener { province, city, county ->
                var area = province?.name
                var cityName = ""
                if (city != null && city.name.isNotEmpty()) {
                    cityName = city.name
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                        cityName = ""
                    }
                }
                var countryName = ""
                if (county != null) {
                    countryName = county.name
                }
                addressPicker?.setSelectedItem(area, cityName, countryName)
                addressCallback.onAddressSelected(area, cityName, countryName)
            }
            addressPicker?.show()
        }
    }

    /**
     * Fills the history panel with the title, remark and insert time of the last progress record.
     */
    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        findViewById<TextView>(R.id.tv_record_title).text = lastTalentProgress.title
        findViewById<TextView>(R.id.tv_record_opinion).text = lastTalentProgress.remark
        findViewById<TextView>(R.id.tv_record_time).text = lastTalentProgress.insertTime
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    /**
     * Preconditions.checkNotNull throws before a null message reaches the snackbar.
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

    /**
     * Stores the certificate image urls both on idImgList and under key "0" of imgJson, then saves
     * auth for SD. The callback given to setRCPDAuthToNet opens SDRcpdWorkIdentificationActivity
     * and closes this screen. auth must not be null here.
     */
    override fun showCertificateList(list: MutableList<String>) {
        auth?.idImgList = list
        auth?.imgJson?.put("0", list)
        mPresenter.setRCPDAuthToNet(auth!!, "SD") {
            startActivity(Intent(this@SDRcpdPersonIdentificationActivity, SDRcpdWorkIdentificationActivity::class.java))
            finish()
        }
    }


    /**
     * Shows the message in a dialog that cannot be cancelled and whose only button closes this
     * screen.
     */
    override fun showNameText(message: String) {
        AlertDialog.Builder(this)
            .setTitle("提示").setMessage(message)
            .setPositiveButton("好的") { _, _ -> finish() }
            .setCancelable(false).create().show()
    }

    /**
     * Shows the server message as a toast, or 提交成功 when the message is null. It then opens the
     * talent page through startActivityNeedLogin and closes this screen.
     */
    override fun showPayResult(redirectJson: BaseJson<*>) {
        val msg = redirectJson.msg
        UiUtils.makeText(this, msg ?: "提交成功")
        val intent0 = Intent(this, WebViewActivity::class.java)
        intent0.putExtra("url", ApiConfiguration.Domain.TALENT_BASE_URL + "talent")
        UiUtils.startActivityNeedLogin(intent0)
        finish()
    }

    /**
     * Skipped when fromWork. Otherwise it offers to open the talent progress page; either button
     * finishes this activity.
     */
    override fun refreshPage() {
        if (!fromWork) {
            AlertDialog.Builder(this)
                .setTitle("提示").setMessage("认证审核中，是否查看进度？")
                .setPositiveButton("好的") { _, _ ->
                    val intent0 = Intent(this, WebViewActivity::class.java)
                    intent0.putExtra("url", ApiConfiguration.Domain.TALENT_BASE_URL + "talent")
                    UiUtils.startActivity(intent0)
                    finish()
                }
                .setNegativeButton("稍后") { _, _ -> finish() }
                .setCancelable(false).create().show()
        }
    }

    /**
     * Lets submitAuth run again and passes the error to the application's shared RxErrorHandler.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true//提交请求出错，可重新提交
        BaseApplication.getInstance().appComponent.rxErrorHandler().getHandlerFactory().handleError(e)
    }

    /**
     * 好的 calls showSubmitSuccess, which requests the auth for the city again unless fromWork.
     */
    override fun showEmptyState() {
        if (!fromWork) {
            AlertDialog.Builder(this)
                .setTitle("提示").setMessage("人才认定不通过，请重新填写")
                .setPositiveButton("好的") { _, _ -> showSubmitSuccess() }
                .setNegativeButton("稍后") { _, _ -> finish() }
                .setCancelable(false).create().show()
        }
    }

    /**
     * Copies the record into every form view. The certificateType branch returns the tv_id label
     * (0 身份证, 1 护照, 2 通行证, anything else empty) and also sets which views are visible. Name and ID
     * fields lock once filled. A record without realName triggers loadTalentInfo for "SD".
     */
    private fun fillForm(auth: Auth?) {
        auth?.let {
            // Every caller passes the field auth, so this policyType value goes out with the next
            // save.
            auth.policyType = "30030"
            findViewById<NormalEditText>(R.id.et_name).setText(auth.realName)
            findViewById<NormalSelector>(R.id.tv_id).text = when (auth.certificateType) {
                1 -> {
                    findViewById<NormalEditText>(R.id.et_chinese_name).visibility = View.VISIBLE
                    findViewById<NormalEditText>(R.id.et_chinese_name).setText(auth.chineseName)
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!TextUtils.isEmpty(auth.nationality)) {
                        findViewById<NormalSelector>(R.id.tv_nation).text = auth.nationality
                    }
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("24", auth)))
                    "护照"
                }
                0 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                    findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                    // If certificateNo is null, toString() yields "null". Both ID helpers reject
                    // that by its length and return an empty string.
                    findViewById<NormalSelector>(R.id.tv_birthday).text = getBirthdayFromId(auth.certificateNo.toString())
                    findViewById<NormalSelector>(R.id.tv_gender).text = getGenderFromId(auth.certificateNo.toString())
                    "身份证"
                }
                2 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!TextUtils.isEmpty(auth.nationality)) {
                        findViewById<NormalSelector>(R.id.tv_nation).text = auth.nationality
                    }
                    "通行证（港澳台同胞适用）"
                }
                else -> {
                    ""
                }
            }
            findViewById<NormalEditText>(R.id.et_id).setText(auth.certificateNo)
            // setPickerEditStatus checks the field auth, not this parameter; every caller passes
            // the field, so the two agree.
            setPickerEditStatus(findViewById<NormalImagePicker>(R.id.picker_foreigner))
            findViewById<NormalImagePicker>(R.id.picker_id).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", auth)))
            setPickerEditStatus(findViewById<NormalImagePicker>(R.id.picker_id))
            findViewById<NormalImagePicker>(R.id.picker_avatar).addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", auth)))
            setPickerEditStatus(findViewById<NormalImagePicker>(R.id.picker_avatar))
            findViewById<NormalSelector>(R.id.tv_ethnic).text = auth.nation
            if (!TextUtils.isEmpty(auth.birthAddress))
                findViewById<NormalSelector>(R.id.tv_place_of_birth).text = auth.birthAddress
            findViewById<NormalSelector>(R.id.tv_political_status).text = auth.politicalStatus

            findViewById<NormalSelector>(R.id.tv_address).text = auth.addressCity
            findViewById<EditText>(R.id.et_address).setText(auth.addressCityDetail)
            // Runs after the type-0 branch, so the stored gender replaces the one derived from the
            // ID number, even when the stored gender is empty; a non-empty birthday below does the
            // same.
            findViewById<NormalSelector>(R.id.tv_gender).text = auth.gender
            if (!TextUtils.isEmpty(auth.birthday))
                findViewById<NormalSelector>(R.id.tv_birthday).text = auth.birthday
            // Falls back to the stored user name when the record has no phone number.
            if (TextUtils.isEmpty(auth.telephone)) {
                findViewById<NormalEditText>(R.id.et_telephone).setText(PreferenceUtils.getUserName())
            } else {
                findViewById<NormalEditText>(R.id.et_telephone).setText(auth.telephone)
            }
            findViewById<NormalSelector>(R.id.tv_marital_status).text = auth.maritalStatusStr
            if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text))
                findViewById<NormalEditText>(R.id.et_name).isEnabled = false
            // The ID field is disabled first and re-enabled only when empty, so a number can be
            // typed only when none was loaded.
            findViewById<NormalEditText>(R.id.et_id).isEnabled = false
            if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
                findViewById<NormalEditText>(R.id.et_id).isEnabled = false
            } else {
                findViewById<NormalEditText>(R.id.et_id).isEnabled = true
            }
            if (TextUtils.isEmpty(auth.realName)) mPresenter.loadTalentInfo(this, "SD")
        }
    }

    /**
     * Copies the form into auth for the 暂存 action without validating anything. It sets the three
     * image fields used by the toolbar upload and stores their urls in imgJson under "0", "20"
     * and, for 护照 only, "24". Unlike tv_next, it does not write nationality.
     */
    private fun collectFormData() {
        auth?.realName = findViewById<NormalEditText>(R.id.et_name).text.toString()
        if (auth != null) {
            // The label maps back to certificateType 0, 1 or 2; any other text, including an empty
            // label, gives 0.
            when (findViewById<NormalSelector>(R.id.tv_id).text) {
                "身份证" -> {
                    auth?.certificateType = 0
                }
                "护照" -> {
                    foreignerList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                    auth?.imgJson?.put("24", UploadUtils.toImageUrls(foreignerList))
                    auth?.certificateType = 1
                }
                "通行证（港澳台同胞适用）" -> {
                    auth?.certificateType = 2
                }
                else -> {
                    auth?.certificateType = 0
                }
            }
        }
        auth?.chineseName = findViewById<NormalEditText>(R.id.et_chinese_name).text
        auth?.certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
        auth?.nation = findViewById<NormalSelector>(R.id.tv_ethnic).text.toString()
        auth?.birthAddress = findViewById<NormalSelector>(R.id.tv_place_of_birth).text.toString()
        auth?.politicalStatus = findViewById<NormalSelector>(R.id.tv_political_status).text.toString()
        // address is the picked region text followed directly by the detail text, with no
        // separator. The two parts are also kept separately in addressCity and addressCityDetail.
        auth?.address = findViewById<NormalSelector>(R.id.tv_address).text.toString() + findViewById<EditText>(R.id.et_address).text.toString()
        idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
        auth?.imgJson?.put("0", UploadUtils.toImageUrls(idImgList))

        auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
        auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()

        auth?.gender = findViewById<NormalSelector>(R.id.tv_gender).text.toString()
        auth?.birthday = findViewById<NormalSelector>(R.id.tv_birthday).text.toString()
        avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
        auth?.imgJson?.put("20", UploadUtils.toImageUrls(avatarList))
        //保存电话
        auth?.telephone = findViewById<NormalEditText>(R.id.et_telephone).text.toString()
    }

    /**
     * Only ever disables editing. When auth is null or isModify is false, the picker keeps
     * whatever state it already had.
     */
    private fun setPickerEditStatus(picker: NormalImagePicker) {
        if (auth != null && auth!!.isModify)
            picker.setEditStatus(false)//是否可编辑
    }

    /**
     * Returns early while a submission is pending. canSubmit becomes true again only through
     * showRequestError, so after a submit that raises no error, later calls do nothing for the
     * rest of this activity.
     */
    fun submitAuth(auth: Auth) {
        if (!canSubmit) {
            return
        }
        canSubmit = false
        mPresenter.submitAuthInfo(auth, true)
    }


    /**
     * Builds a new auth for SD with createAuth and fills the form from the talent info itself,
     * following the same pattern as fillForm. Differences: the ID field shows idCardNoView; gender
     * is first derived from idCardNoView but birthday from certificateNo; birthday text comes from
     * formatBirthday. The supplementary flag decides whether the pushed standard card is shown.
     */
    override fun showTalentResult(authFromNet: TalentInfo, city: String) {
        this.auth = mPresenter.createAuth(authFromNet, "SD")
        findViewById<NormalEditText>(R.id.et_name).setText(authFromNet.realName)
        val contentId = when (authFromNet.certificateType) {
            1 -> {
                findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                findViewById<NormalEditText>(R.id.et_chinese_name).visibility = View.VISIBLE
                findViewById<NormalEditText>(R.id.et_chinese_name).setText(authFromNet.chineseName)
                findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                if (!TextUtils.isEmpty(authFromNet.nationality)) {
                    findViewById<NormalSelector>(R.id.tv_nation).text = authFromNet.nationality
                }
                findViewById<NormalImagePicker>(R.id.picker_foreigner).addDataAndClear(
                    UploadUtils.imageBeansFromJson(
                        "24", authFromNet.imgList
                    )
                )
                "护照"
            }
            0 -> {
                findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                findViewById<NormalSelector>(R.id.tv_birthday).text = getBirthdayFromId(authFromNet.certificateNo.toString())
                findViewById<NormalSelector>(R.id.tv_gender).text = getGenderFromId(authFromNet.idCardNoView.toString())
                "身份证"
            }
            2 -> {
                findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                if (!TextUtils.isEmpty(authFromNet.nationality)) {
                    findViewById<NormalSelector>(R.id.tv_nation).text = authFromNet.nationality
                }
                "通行证（港澳台同胞适用）"
            }
            else -> {
                ""
            }
        }
        findViewById<NormalSelector>(R.id.tv_id).text = contentId

        findViewById<NormalEditText>(R.id.et_id).setText(authFromNet.idCardNoView)

        // Images are read from imgList using the same keys as fillForm: "0" for ID, "20" for
        // avatar and "24" for foreign documents.
        findViewById<NormalImagePicker>(R.id.picker_id).addDataAndClear(UploadUtils.imageBeansFromJson("0", authFromNet.imgList))
        setPickerEditStatus(findViewById(R.id.picker_id))
        setPickerEditStatus(findViewById(R.id.picker_foreigner))
        findViewById<NormalImagePicker>(R.id.picker_avatar).addDataAndClear(UploadUtils.imageBeansFromJson("20", authFromNet.imgList))
        setPickerEditStatus(findViewById(R.id.picker_avatar))

        findViewById<NormalSelector>(R.id.tv_ethnic).text = authFromNet.nation
        if (!TextUtils.isEmpty(authFromNet.birthAddress))
            findViewById<NormalSelector>(R.id.tv_place_of_birth).text = authFromNet.birthAddress
        findViewById<NormalSelector>(R.id.tv_political_status).text = authFromNet.politicalStatus
        findViewById<NormalSelector>(R.id.tv_gender).text = authFromNet.gender
        if (!TextUtils.isEmpty(authFromNet.birthday))
            findViewById<NormalSelector>(R.id.tv_birthday).text = authFromNet.formatBirthday()
        if (TextUtils.isEmpty(authFromNet.telephone)) {
            findViewById<NormalEditText>(R.id.et_telephone).setText(PreferenceUtils.getUserName())
        } else {
            findViewById<NormalEditText>(R.id.et_telephone).setText(authFromNet.telephone)
        }
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text))
            findViewById<NormalEditText>(R.id.et_name).isEnabled = false
        findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        } else {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = true
        }

        // Must come after createAuth, because that call replaced the field with a new record.
        this.auth?.isSupplementary = supplementary
        if (this.auth?.isSupplementary == true) {
            findViewById<CardView>(R.id.cv_fs_talent_standard).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_fs_standard).text = authFromNet.pushDeclarationStandard
            // The tips link opens a fixed notice page through the ARouter WebViewActivity route.
            findViewById<TextView>(R.id.tv_fs_standard_tips).setOnClickListener {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString("url", "https://notice.portal.example/noticeNews/staticHtml?id=a9da8af0-bdbd-42e9-a902-44170ece5cb9")
                    .navigation()
            }
        } else
            findViewById<CardView>(R.id.cv_fs_talent_standard).visibility = View.GONE
    }

    /**
     * Hides ll_rcrd, routes clicks from the ID field, the selectors and the toolbar text to
     * onClick, labels the toolbar button 暂存 and sets up the scroll view's focus handling.
     */
    private fun initView() {
        val map = LinkedHashMap<String, String>()
        try {
            //人才评定
            map.put("personIdentification", "1")
        } catch (e: Exception) {
        }
        findViewById<LinearLayout>(R.id.ll_rcrd).visibility = View.GONE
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
        findViewById<NormalSelector>(R.id.tv_nation).textView?.let {
            RxTextView.textChanges(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
        }
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"

        // The scroll view takes focus before its children and requests focus on every touch, so an
        // edit field loses focus when the user scrolls. Returning false lets the scroll view still
        // handle the touch itself.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }


    /**
     * Dispatches on the view id. Selector branches open a picker or list dialog and write the
     * choice straight into the selector's text; collectFormData and tv_next later read it back
     * from the view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_place_of_birth -> {
                //籍贯
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(s1: String?, s2: String?, s3: String?) {
                        findViewById<NormalSelector>(R.id.tv_place_of_birth).text = "$s1$s2$s3"
                    }
                })
            }
            // With 身份证, nationality is fixed to 中国. Other document types open
            // SearchCountyActivity, and its answer arrives in the nationRequestCode branch of
            // onActivityResult.
            R.id.tv_nation -> {
                if (findViewById<NormalSelector>(R.id.tv_id).text == "身份证") {
                    findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                } else {
                    val intent = Intent(this, SearchCountyActivity::class.java)
                    startActivityForResult(intent, nationRequestCode)
                }
            }

            R.id.tv_address -> {
                //现居地址
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(s1: String?, s2: String?, s3: String?) {
                        findViewById<NormalSelector>(R.id.tv_address).text = "$s1$s2$s3"
                    }
                })
            }
            R.id.tv_political_status -> {
                //政治面貌
                DialogUtils.showListDialog(
                    this,
                    "政治面貌",
                    arrayOf("中共党员", "中共预备党员", "群众", "其他")
                ) { _, _, _, _, str ->
                    findViewById<NormalSelector>(R.id.tv_political_status).text = str
                }
            }
            R.id.tv_ethnic -> {
                //民族
                DialogUtils.showListDialog(
                    this,
                    "民族",
                    arrayOf("汉族", "少数民族", "其他")
                ) { _, _, _, _, str ->
                    findViewById<NormalSelector>(R.id.tv_ethnic).text = str
                }
            }
            R.id.tv_birthday -> {
                // Day picker limited to 1920-01-01 through 2018-01-01, opening at 1990-01-01. The
                // result is written as year-month-day, using the values the listener passes.
                val datePicker = DatePicker(this, 0)
                datePicker.setRangeStart(1920, 1, 1)
                datePicker.setRangeEnd(2018, 1, 1)
                datePicker.setSelectedItem(1990, 1, 1)
                datePicker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    findViewById<NormalSelector>(R.id.tv_birthday).text = "$year-$month-$day"
                })
                datePicker.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                datePicker.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                datePicker.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))
                datePicker.show()
            }
            R.id.tv_gender -> {
                //性别
                DialogUtils.showListDialog(this, "性别", arrayOf("男", "女")) { _, _, _, _, str ->
                    findViewById<NormalSelector>(R.id.tv_gender).text = str
                }
            }
            // Besides the label, stores maritalStatusStr and its code: 未婚 0, 已婚 1, 离婚 2, 丧偶 3, and
            // an empty code for anything else.
            R.id.tv_marital_status -> {
                //婚姻状况
                DialogUtils.showListDialog(this, "婚姻状况", arrayOf("未婚", "已婚", "离婚", "丧偶")) { _, _, _, _, str ->
                    findViewById<NormalSelector>(R.id.tv_marital_status).text = str
                    auth?.maritalStatusStr = str
                    auth?.maritalStatusCode = when (str) {
                        "丧偶" -> "3"
                        "已婚" -> "1"
                        "未婚" -> "0"
                        "离婚" -> "2"
                        else -> ""
                    }
                }
            }
            R.id.rl_talentStandard -> {
                //人才标准
                if (auth?.standardId != 0 && talentStandards.size > 0) {
                    val standards = talentStandards.filter {
                        it.parentId == auth?.standardId.toString()
                    }
                    val intent = Intent(this, SearchTalentStandardActivity::class.java)
                    intent.putExtra("json", FastJsonUtils.toJSONString(standards))
                    startActivityForResult(intent, standardRequestCode)
                }
            }
            R.id.btn_show_record -> {
                //申报进度
                var intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
            // These three views open the same policy notice page in WebViewActivity; the next
            // branch does the same for the materials page.
            R.id.iv_cognize_policy_link, R.id.tv_talent_notice, R.id.cv_handle_identifiy -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://notice.portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                UiUtils.startActivity(intent)
            }
            R.id.iv_cognize_material_link, R.id.tv_help_position, R.id.cv_apply_result -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://notice.portal.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba")
                UiUtils.startActivity(intent)
            }
            // Toggles the history panel based on the button's current text. Any text other than 展开
            // counts as expanded.
            R.id.tv_expand -> {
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
            // This id comes from the support module's R class. The chosen company is handled by
            // onActivityResult under companyRequestCode.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                var intent = Intent(this@SDRcpdPersonIdentificationActivity, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                intent.putExtra("queryType", "1")
                startActivityForResult(intent, companyRequestCode)
            }

            // Only the label and the picker visibility change here; collectFormData or tv_next
            // later derive certificateType from the label. Choosing 身份证 also resets nationality to
            // 中国.
            R.id.tv_id -> {
                //证件类别
                DialogUtils.showListDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")
                ) { _, _, _, _, str ->
                    findViewById<NormalSelector>(R.id.tv_id).text = str
                    when (str) {
                        "身份证" -> {
                            findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                        }
                        "护照" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                        }
                        "通行证（港澳台同胞适用）" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                        }
                    }
                }
            }
            R.id.toolbar_right_text -> {
                //暂存资料
                collectFormData()
                // Saves without validation. This call passes a trailing true that tv_next omits,
                // and onUploadImg's send flag then chooses between refilling the form and moving
                // to the next step.
                mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerList, "0", "20", "24", auth!!.imgJson, true)

            }
            R.id.tv_commitment -> {
                //查看承诺书
                DialogUtils.showConfirmDialog(
                    this, "承诺书",
                    "本人郑重承诺：\n" +
                            "1、本人所填写信息内容及其他申报材料属实。\n" +
                            "2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) {

                }
            }
            // Validates name, phone, document type and number in that order, stopping at the first
            // failure with a message and a scroll to that field. Only 身份证 numbers are checked with
            // IdcardValidatorUtils. The fields are then copied into auth and the images uploaded.
            R.id.tv_next -> {
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text)) {
                    showMessage("请输入真实姓名")
                    scrollToView(findViewById<NormalEditText>(R.id.et_name))
                    return
                }
                auth?.realName = findViewById<NormalEditText>(R.id.et_name).text.toString()
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_telephone).text)) {
                    showMessage("请输入联系电话")
                    scrollToView(findViewById<NormalEditText>(R.id.et_telephone))
                    return
                }
                auth?.telephone = findViewById<NormalEditText>(R.id.et_telephone).text.toString()

                if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_id).text)) {
                    showMessage("请选择证件类别")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_id))
                    return
                }
                if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
                    showMessage("请输入证件号码")
                    scrollToView(findViewById<NormalEditText>(R.id.et_id))
                    return
                } else {
                    val idNumber = findViewById<NormalEditText>(R.id.et_id).text.toString()
                    if (auth != null) {
                        val certificateType = when (findViewById<NormalSelector>(R.id.tv_id).text.toString()) {
                            "身份证" -> {
                                if (!IdcardValidatorUtils.isValidIdCard(idNumber)) {
                                    showMessage("身份证号码有误")
                                    scrollToView(findViewById<NormalEditText>(R.id.et_id))
                                    return
                                }
                                0
                            }
                            "护照" -> {
                                foreignerList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                                1
                            }
                            "通行证（港澳台同胞适用）" -> {
                                2
                            }
                            else -> 0
                        }
                        // certificateType is written only when auth is not null. An unknown label
                        // maps to 0, as in collectFormData.
                        auth?.certificateType = certificateType
                    }
                }
                auth?.nationality = findViewById<NormalSelector>(R.id.tv_nation).text.toString()
                auth?.gender = findViewById<NormalSelector>(R.id.tv_gender).text.toString()
                auth?.birthday = findViewById<NormalSelector>(R.id.tv_birthday).text.toString()
                auth?.certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
                auth?.nation = findViewById<NormalSelector>(R.id.tv_ethnic).text.toString()

                auth?.birthAddress = findViewById<NormalSelector>(R.id.tv_place_of_birth).text.toString()

                auth?.politicalStatus = findViewById<NormalSelector>(R.id.tv_political_status).text.toString()

                auth?.address = findViewById<NormalSelector>(R.id.tv_address).text.toString() + findViewById<EditText>(R.id.et_address).text.toString()
                auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
                auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()

                avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
                idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
                // At least one ID image is required; the avatar and foreigner lists may be empty.
                if (idImgList.size != 0) {
                    mPresenter.uploadThreeImageGroups(idImgList, avatarList, foreignerList,
                        "0", "20", "24",
                        auth!!.imgJson
                    )
                } else {
                    showMessage("请添加您的证件照片正反面")
                    scrollToView(findViewById<NormalImagePicker>(R.id.picker_id))
                }

            }
        }
    }

    /**
     * Gives other classes access to the injected presenter.
     */
    fun getPresenter(): IdentificationPresenter {
        return mPresenter
    }

    /**
     * Stores the uploaded url map on auth and pushes auth for identityType. In the callback, send
     * true refills the form and shows 保存成功. Otherwise it sets isChooseAllSend and replaces this
     * screen with SDRcpdWorkIdentificationActivity.
     */
    override fun onUploadImg(imgJson: JSONObject, send: Boolean) {
        auth?.imgJson = imgJson

        mPresenter.setRCPDAuthToNet(auth!!, identityType) {
            if (send) {
                fillForm(auth)
                UiUtils.makeText(this, "保存成功")
            } else {
                auth?.isChooseAllSend = true
                startActivity(Intent(this, SDRcpdWorkIdentificationActivity::class.java))
                finish()
            }
        }
    }

    override fun showPersonIdInfo(personIdInfo: PersonIdInfo) {

    }


    /**
     * Any result other than RESULT_OK is ignored. Company results set companyId, subdistrictNo and
     * corporationNature when present and always clear subdistrict. Nation results update the
     * selector and nationality. Standard results set the label, declarationStandard and
     * declarationStandardId, which falls back to an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                companyRequestCode -> {
                    val company = data?.getStringExtra("company")
                    val companyId = data?.getStringExtra("companyId")
                    val subdistrict = data?.getStringExtra("subdistrictNo")
                    val corporationNature = data?.getStringExtra("corporationNature")
                    if (companyId != null) auth?.companyId = companyId
                    subdistrict?.let {
                        auth?.subdistrictNo = it
                    }
                    corporationNature?.let { nature ->
                        auth?.corporationNature = nature
                    }
                    auth?.subdistrict = ""
                }
                nationRequestCode -> {
                    val data = data?.getStringExtra("nation")
                    data?.let {
                        findViewById<NormalSelector>(R.id.tv_nation).text = data
                        auth?.nationality = data
                    }
                }
                standardRequestCode -> {
                    val standard = data?.getStringExtra("standard")
                    standard?.let {
                        findViewById<TextView>(R.id.tv_talentStandard).text = standard
                        auth?.declarationStandard = standard
                        auth?.declarationStandardId = data?.getStringExtra("contentId") ?: ""
                    }
                }
            }

        }
    }

    /**
     * Drops the picker and the record. Callbacks that arrive after this find auth null, and those
     * that use auth!! throw.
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
     * Returns true for the back key only when UiUtils.twoExit returns true. Every other key
     * returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(
            this,
            keyCode
        )
    }

    /**
     * Climbs from the view through its parents to the first AutoCardView, then scrolls to that
     * card's top. top is relative to the card's parent, so it matches the scroll offset only when
     * the card sits directly in the scroll content. With no AutoCardView ancestor, the walk stops
     * at the first parent that is not a ViewGroup, and nothing scrolls.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
        } else {
            view.parent?.let {
                var viewGroup = it as? ViewGroup
                viewGroup?.let { scrollToView(it) }
            }
        }
    }

    /**
     * Reads the birth date from an 18-character ID string: year from characters 6 to 9, month from
     * 10 to 11, day from 12 to 13. For example, a number whose characters 6 to 13 are 19900307
     * gives 1990-03-07. Any other length returns an empty string, so after the check year4Index is
     * always 4 and yearHead is always empty.
     */
    fun getBirthdayFromId(str: String): String {
        val year4Index = when (str.length) {
            15 -> 2
            else -> 4
        }
        if (str.length != 18) {
            return ""
        }
        var birthdayStr = ""
        val yearHead = if (year4Index == 2) "19" else ""
        val year = yearHead + str.substring(6, 6 + year4Index)
        val month = str.substring(6 + year4Index, 6 + year4Index + 2)
        val day = str.substring(6 + year4Index + 2, 6 + year4Index + 4)
        birthdayStr = "$year-$month-$day"
        return birthdayStr
    }

    /**
     * Shows a two-level linkage picker over talentStandards: top-level standards on the first
     * wheel and their children on the second. The caller's listener receives the pick.
     */
    fun onQualification(listener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        val provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): MutableList<level> {
                val data = mutableListOf<level>()
                // Top-level rows are those whose parentId is blank after trimming, ordered by
                // numeric id. Each gets a 1-based label, so three roots are labelled 1, 2 and 3. A
                // non-numeric id makes toInt throw.
                val firstStandards = talentStandards.filter { TextUtils.isEmpty(it.parentId.trim()) }.sortedBy {
                    it.id.toInt()
                }
                firstStandards.forEachIndexed { index, talentStandard ->
                    val number = index + 1
                    data.add(
                        level(
                            number.toString(),
                            talentStandard.content,
                            linkageSecondData(talentStandard.id.toInt())
                        )
                    )
                }
                return data
            }

            // initFirstData calls this with a standard's id, not a list position. It returns that
            // id's children, or a single placeholder with id 0 and empty text so the second wheel
            // always has an entry.
            override fun linkageSecondData(firstIndex: Int): MutableList<levelQualification> {
                val data = mutableListOf<levelQualification>()
                val firstStandards = talentStandards.filter {
                    it.parentId == firstIndex.toString()
                }
                firstStandards.forEach {
                    data.add(levelQualification(it.id.toInt(), it.content))
                }
                if (data.size == 0) {
                    data.add(levelQualification(0, ""))
                }
                return data
            }

            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<level> {
                return mutableListOf()
            }

            // Marks the picker as two-level; the third-level provider returns an empty list.
            override fun isOnlyTwo(): Boolean {
                return true
            }
        }

        val picker = LinkagePicker(this, provider)
        // The wheels loop, share their width by weight, and open at the first entry of each wheel.
        picker.setCanLoop(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnPickListener(listener)
        picker.show()
    }

    fun showYearMonthPicker() {
        // Year-month picker from 2016-10 to 2020-11, opening at 2017-09. The choice is only shown
        // in a toast.
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14)
        picker.setRangeEnd(2020, 11, 11)
        picker.setSelectedItem(2017, 9)
        picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this, "$year-$month")
        })
        picker.show()
    }

    /**
     * Configures an image picker view: the add button opens the multi-select gallery with the
     * caller's requestCode, and a tap on an image opens a preview. The optional view is handed to
     * setHideView before the picker is shown.
     */
    fun setupImagePicker(picker: ImageShowPickerView, requestCode: Int, view: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainCount: Int) {
                val imagePicker = ImagePicker.getInstance()
                // The selection limit is the picker's remaining slot count, so the user cannot
                // select more images than the view can take. Cropping is off and multi-select is
                // on.
                imagePicker.setSelectLimit(remainCount)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@SDRcpdPersonIdentificationActivity, ImageGridActivity::class.java)
                this@SDRcpdPersonIdentificationActivity.startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainCount: Int) {
                // Converts the shown beans to ImageItem paths and opens the preview at the tapped
                // position. The preview starts from the app's current activity.
                val imageItems = ArrayList<ImageItem>()
                for (bean in list) {
                    val item = ImageItem()
                    item.path = bean.imageShowPickerUrl
                    imageItems.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", imageItems)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainCount: Int) {
            }
        })
        picker.setHideView(view)
        picker.show()
    }


    /**
     * The sex digit is the character at index 16 of an 18-character ID: odd gives 男 and even gives
     * 女, so a 17th character of 3 gives 男. Every other length gives an empty string, and a
     * non-digit at that position makes toInt throw NumberFormatException.
     */
    fun getGenderFromId(str: String): String {
        val genderCodeIndex = when (str.length) {
            15 -> 14
            18 -> 16
            else -> return ""
        }
        if (str.length == 18) {
            var genderCode = str.substring(genderCodeIndex, genderCodeIndex + 1)
            return if (genderCode.toInt() % 2 == 1) "男" else "女"
        }
        return ""
    }

}
