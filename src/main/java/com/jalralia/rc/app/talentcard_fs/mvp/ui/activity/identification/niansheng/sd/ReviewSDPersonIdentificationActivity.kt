/*
 * Drives an MVP form screen in which the user reviews and completes a personal identity record for
 * the "SD" identity type, held in the auth field. initData reads the intent extras and asks the
 * presenter to load data. The presenter answers through view callbacks such as showAuthInfo,
 * showTalentResult, showSubmitFinish and onCityLoaded, which replace auth and copy it into the
 * views through fillAuthForm or showTalentResult. Going the other way, the temp-save toolbar
 * button copies the views into auth through collectAuthForm, while the next button validates each
 * field in order and writes it into auth; both then hand the picked image lists to the presenter
 * for upload. onUploadImg receives the uploaded image JSON and saves auth through the presenter,
 * and showCertificateList opens SDWorkIdentificationActivity from its completion callback, while
 * flags such as isFromWork, isSupplementary, isModify and canSubmit gate dialogs and repeated
 * submits.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.HandleIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDWorkIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.android.schedulers.AndroidSchedulers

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
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * @Description Review人才认定
 */
@Route(path = "/app/ReviewSDPersonIdentificationActivity")
class ReviewSDPersonIdentificationActivity : StatusActivity<IdentificationPresenter>()
        , IdentificationContract.View, TalentIView, View.OnClickListener {
    /**
     * Public read-only view of the injected presenter; the getter returns mPresenter on every
     * read, so it always reflects what injection set.
     */
    val presenter: IdentificationPresenter
        get() = mPresenter

    /**
     * A record whose version is not "3" is dropped and replaced by the presenter's version-3
     * record for "SD", so the form shows that version's data. A record whose terminalType is not
     * "android" also triggers showSubmitFinish, which reloads by the stored status code.
     * fillAuthForm runs last on this.auth, so if showSubmitFinish replaced auth in between, the
     * form is filled with that replacement.
     */
    override fun showAuthInfo(authFromNet: Auth) {

        this.auth = if (authFromNet.version != "3") {
            mPresenter.getAuthByVersion("3", "SD")
        } else {
            authFromNet
        }
        if (authFromNet.terminalType != "android") {
            showSubmitFinish()
        }

        fillAuthForm(this.auth)
    }

    /**
     * Built on the first showAddressPicker call and reused by both the birth-place and address
     * fields; cleared in onDestroy.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Set from the "isFromWork" extra; when true, showAuthStatus, showEmptyState,
     * showSubmitSuccess and refreshPage do nothing.
     */
    var isFromWork = false
    /**
     * lateinit: filled from the ID picker in collectAuthForm or in the next-button path, each time
     * just before it is passed to uploadThreeImageGroups; reading it before either runs throws
     * UninitializedPropertyAccessException. avatarList below follows the same rule with the avatar
     * picker.
     */
    lateinit var idImgList: List<ImageBean>
    lateinit var avatarList: List<ImageBean>
    /**
     * Copied into auth in showTalentResult, where true reveals the talent standard card. initData
     * only ever sets it to true.
     */
    var isSupplementary = false
    /**
     * Sent with the saved record in onUploadImg; initData fills it from the "policyType" extra,
     * falling back to "30010" when the extra is absent.
     */
    var policyType = ""

    /**
     * Guard against repeated submits: submitAuth clears it and only showRequestError sets it back,
     * so after a submit that does not fail, further submitAuth calls are ignored.
     */
    var canSubmit = true

    /**
     * The working record that the form reads from and writes to. It starts as an empty Auth and is
     * replaced wholesale by showAuthInfo, showAuthStatus, showAuthResult, showTalentResult,
     * showSubmitFinish and onCityLoaded; onDestroy sets it to null, after which the !! uses in
     * this class throw.
     */
    var auth: Auth? = Auth()


    /**
     * Builds the Dagger component with an IdentificationModule bound to this view and injects this
     * activity, which is how mPresenter gets its value.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
                .builder()
                .appComponent(appComponent)
                .identificationModule(IdentificationModule(this))
                .build()
                .injectReviewSDPersonIdentification(this)
    }

    /**
     * Copies a stored Auth into the views and locks the identity fields. The certificate type
     * picks the tv_id label and which extra views show: 0 derives birthday and gender from the
     * certificate number, 1 shows the foreign-document picker filled with image type "24", 2 hides
     * both the birth place and that picker, and any other value leaves the label empty. A null
     * auth is ignored.
     */
    private fun fillAuthForm(auth: Auth?) {
        auth ?: return

        val nameView = findViewById<NormalEditText>(R.id.et_name)
        nameView.setText(auth.realName)

        val idTypeView = findViewById<NormalSelector>(R.id.tv_id)
        idTypeView.setText(
            when (auth.certificateType) {
                0 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                    findViewById<NormalSelector>(R.id.tv_nation).setText("中国")
                    // For type 0 these derived values are provisional: tv_gender is overwritten
                    // below by auth.gender, and tv_birthday by auth.birthday whenever that is
                    // non-empty.
                    findViewById<NormalSelector>(R.id.tv_birthday)
                        .setText(parseBirthday(auth.certificateNo.toString()))
                    findViewById<NormalSelector>(R.id.tv_gender)
                        .setText(parseGender(auth.certificateNo.toString()))

                    "身份证"
                }
                1 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.VISIBLE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!auth.nationality.isNullOrEmpty()) {
                        findViewById<NormalSelector>(R.id.tv_nation).setText(auth.nationality)
                    }

                    // Images of type "24" are pulled out of auth by the presenter and turned into
                    // ImageBeans for the picker.
                    findViewById<NormalImagePicker>(R.id.picker_foreigner)
                        .addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("24", auth)))
                    "护照"
                }
                2 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!auth.nationality.isNullOrEmpty()) {
                        findViewById<NormalSelector>(R.id.tv_nation).setText(auth.nationality)
                    }
                    "通行证（港澳台同胞适用）"
                }
                else -> ""
            }
        )

        val cardNumView = findViewById<NormalEditText>(R.id.et_id)
        cardNumView.setText(auth.certificateNo)

        // The ID picker takes image type "0" and the avatar picker type "20", the same keys
        // collectAuthForm writes back into imgJson.
        val picker = findViewById<NormalImagePicker>(R.id.picker_id)
        picker.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", auth)))

        val avatarPicker = findViewById<NormalImagePicker>(R.id.picker_avatar)
        avatarPicker.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", auth)))

        findViewById<NormalSelector>(R.id.tv_ethnic).setText(auth.nation)
        if (!auth.birthAddress.isNullOrEmpty()) {
            findViewById<NormalSelector>(R.id.tv_place_of_birth).setText(auth.birthAddress)
        }
        findViewById<NormalSelector>(R.id.tv_political_status).setText(auth.politicalStatus)
        findViewById<NormalSelector>(R.id.tv_address).setText(auth.addressCity)
        findViewById<EditText>(R.id.et_address).setText(auth.addressCityDetail)
        findViewById<NormalSelector>(R.id.tv_gender).setText(auth.gender)
        if (!auth.birthday.isNullOrEmpty()) {
            findViewById<NormalSelector>(R.id.tv_birthday).setText(auth.birthday)
        }
        // With no stored telephone, the stored user name from PreferenceUtils goes into the phone
        // field.
        if (auth.telephone.isNullOrEmpty()) {
            findViewById<NormalEditText>(R.id.et_telephone).setText(PreferenceUtils.getUserName())
        } else {
            findViewById<NormalEditText>(R.id.et_telephone).setText(auth.telephone)
        }

        findViewById<NormalSelector>(R.id.tv_marital_status)
            .setText(auth.maritalStatusStr)

        // A name that came from the record can't be edited; an empty name stays editable.
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text)) {
            findViewById<NormalEditText>(R.id.et_name).isEnabled = false
        }
        // Net effect of these lines: the certificate number is editable only when it is empty.
        findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        } else {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = true
        }
        // No name in the record means the form is still blank, so the presenter is asked to load
        // the talent info for "SD".
        if (TextUtils.isEmpty(auth.realName)) {
            mPresenter.loadTalentInfo(this@ReviewSDPersonIdentificationActivity, "SD")
        }
    }

    /**
     * Existing record that needs changes. Ignored when the screen came from the work step;
     * otherwise auth is replaced at once and a non-cancelable dialog lets the user either fill the
     * form with that record or leave the screen.
     */
    override fun showAuthStatus(existedAuth: Auth) {
        if (isFromWork) {
            return
        } else {
            auth = existedAuth
            val builder = AlertDialog.Builder(this)
            val confirmDialog = builder.setTitle("提示")
                .setMessage("信息有误，请修改资料再提交")
                .setPositiveButton("好的") { _, _ ->
                    fillAuthForm(existedAuth)
                }
                .setNegativeButton("稍后") { _, _ -> finish() }
                .setCancelable(false)
                .create()
            confirmDialog.show()
        }
    }

    /**
     * Rejected identification: OK reloads through showSubmitSuccess, the other button closes the
     * screen; nothing is shown when isFromWork is set.
     */
    override fun showEmptyState() {
        if (!isFromWork) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("人才认定不通过，请重新填写")
                .setPositiveButton("好的") { _, _ -> showSubmitSuccess() }
                .setNegativeButton("稍后") { _, _ -> finish() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Reloads the record by program type; skipped when isFromWork is set.
     */
    override fun showSubmitSuccess() {
        if (!isFromWork) {
            mPresenter.loadAuthByProgramType()
        }
    }

    /**
     * Record under review: OK opens the progress page in a WebViewActivity at WEB_DOMAIN plus
     * "talent" and closes this screen, while the other button only closes it.
     */
    override fun refreshPage() {
        if (!isFromWork) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("认证审核中，是否查看进度？")
                .setPositiveButton("好的") { _, _ ->
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", ApiConfiguration.Domain.WEB_DOMAIN + "talent")
                    UiUtils.startActivity(intent)
                    finish()
                }
                .setNegativeButton("稍后") { _, _ -> finish() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Shows the server message, or a fixed success text when msg is null, then opens the progress
     * page through the login-requiring starter and closes this screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.WEB_DOMAIN + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    override fun showAuthResult(auth: Auth, city: String) {
        this.auth = auth
        fillAuthForm(this.auth)
    }

    /**
     * Reopens submission after a failed request so submitAuth works again, then hands the error to
     * the application's global RxErrorHandler.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * Replaces the cached standards in place; the tv_standard click filters this list.
     */
    override fun showTalentStandards(standards: MutableList<TalentStandard>) {
        talentStandards.clear()
        talentStandards.addAll(standards)
    }

    /**
     * Counterpart of fillAuthForm for a TalentInfo: the presenter builds auth from it, while the
     * views are filled from the TalentInfo itself, with images taken from its imgList JSON through
     * the same type keys "24", "0" and "20". Unlike fillAuthForm it leaves the address and marital
     * status views alone, formats the birthday with formatBirthday and also shows or hides the
     * talent standard card.
     */
    override fun showTalentResult(auth: TalentInfo, currentCity: String) {
        this.auth = mPresenter.createAuth(auth, "SD")
        val nameView = findViewById<NormalEditText>(R.id.et_name)
        nameView.setText(auth.realName)

        val idTypeView = findViewById<NormalSelector>(R.id.tv_id)
        idTypeView.setText(
            when (auth.certificateType) {
                0 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                    findViewById<NormalSelector>(R.id.tv_nation).setText("中国")
                    findViewById<NormalSelector>(R.id.tv_birthday)
                        .setText(parseBirthday(auth.certificateNo.toString()))
                    findViewById<NormalSelector>(R.id.tv_gender)
                        .setText(parseGender(auth.idCardNoView.toString()))

                    "身份证"
                }
                1 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.VISIBLE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!auth.nationality.isNullOrEmpty()) {
                        findViewById<NormalSelector>(R.id.tv_nation).setText(auth.nationality)
                    }

                    findViewById<NormalImagePicker>(R.id.picker_foreigner)
                        .addDataAndClear(UploadUtils.imageBeansFromJson("24", auth.imgList))
                    "护照"
                }
                2 -> {
                    findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    if (!auth.nationality.isNullOrEmpty()) {
                        findViewById<NormalSelector>(R.id.tv_nation).setText(auth.nationality)
                    }
                    "通行证（港澳台同胞适用）"
                }
                else -> ""
            }
        )

        val cardNumView = findViewById<NormalEditText>(R.id.et_id)
        cardNumView.setText(auth.idCardNoView)

        val picker = findViewById<NormalImagePicker>(R.id.picker_id)
        picker.addDataAndClear(UploadUtils.imageBeansFromJson("0", auth.imgList))

        val avatarPicker = findViewById<NormalImagePicker>(R.id.picker_avatar)
        avatarPicker.addDataAndClear(UploadUtils.imageBeansFromJson("20", auth.imgList))

        findViewById<NormalSelector>(R.id.tv_ethnic).setText(auth.nation)
        if (!auth.birthAddress.isNullOrEmpty()) {
            findViewById<NormalSelector>(R.id.tv_place_of_birth).setText(auth.birthAddress)
        }
        findViewById<NormalSelector>(R.id.tv_political_status).setText(auth.politicalStatus)
        findViewById<NormalSelector>(R.id.tv_gender).setText(auth.gender)
        if (!auth.birthday.isNullOrEmpty()) {
            findViewById<NormalSelector>(R.id.tv_birthday).setText(auth.formatBirthday())
        }
        if (auth.telephone.isNullOrEmpty()) {
            findViewById<NormalEditText>(R.id.et_telephone).setText(PreferenceUtils.getUserName())
        } else {
            findViewById<NormalEditText>(R.id.et_telephone).setText(auth.telephone)
        }
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_name).text)) {
            findViewById<NormalEditText>(R.id.et_name).isEnabled = false
        }
        findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        if (!TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_id).text)) {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = false
        } else {
            findViewById<NormalEditText>(R.id.et_id).isEnabled = true
        }

        // The intent flag overrides whatever createAuth set; true shows the card with
        // pushDeclarationStandard and a tips link that opens a notice page through ARouter.
        this.auth?.isSupplementary = isSupplementary
        if (this.auth?.isSupplementary == true) {
            findViewById<CardView>(R.id.cv_fs_talent_standard).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_fs_standard).text = auth.pushDeclarationStandard
            findViewById<TextView>(R.id.tv_fs_standard_tips).setOnClickListener {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString("url", "https://main.notice.example/noticeNews/staticHtml?id=a9da8af0-bdbd-42e9-a902-44170ece5cb9")
                    .navigation()
            }

        } else {
            findViewById<CardView>(R.id.cv_fs_talent_standard).visibility = View.GONE
        }
    }

    /**
     * show last progress record of talent identification
     */
    override fun showLastProgress(progress: LastTalentProgress) {
        findViewById<TextView>(R.id.tv_record_title).text = progress.title
        findViewById<TextView>(R.id.tv_record_opinion).text = progress.remark
        findViewById<TextView>(R.id.tv_record_time).text = progress.insertTime
    }

    override fun showPersonIdInfo(identityIdInfo: PersonIdInfo) {
    }

    /**
     * Non-cancelable dialog whose only button closes the screen, so the user can't stay on the
     * form after this message.
     */
    override fun showNameText(errorContent: String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage(errorContent)
            .setPositiveButton("好的") { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Copies every field into auth without validation, for the temporary save. It also fills
     * idImgList, avatarList and, for a passport, foreignerList, which the toolbar handler passes
     * to uploadThreeImageGroups right after this returns, and it writes their URLs into imgJson
     * under "0", "20" and "24".
     */
    private fun collectAuthForm() {


        auth?.realName = findViewById<NormalEditText>(R.id.et_name).text.toString()

        auth?.let { auth ->
            val idTypeView = findViewById<NormalSelector>(R.id.tv_id)
            // Maps the label back to the numeric type used by fillAuthForm; an unknown or empty
            // label becomes 0.
            auth.certificateType = when (idTypeView.text) {
                "身份证" -> 0
                "通行证（港澳台同胞适用）" -> 2
                "护照" -> {
                    foreignerList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                    this.auth?.imgJson?.put("24", UploadUtils.toImageUrls(foreignerList))
                    1
                }
                else -> 0
            }
        }

        auth?.certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
        auth?.nation = findViewById<NormalSelector>(R.id.tv_ethnic).text.toString()
        auth?.birthAddress = findViewById<NormalSelector>(R.id.tv_place_of_birth).text.toString()
        auth?.politicalStatus = findViewById<NormalSelector>(R.id.tv_political_status).text.toString()
        // address is the picked region and the typed detail joined together; both parts are also
        // stored separately below so fillAuthForm can restore each view.
        auth?.address = findViewById<NormalSelector>(R.id.tv_address).text.toString() + findViewById<EditText>(R.id.et_address).text.toString()

        idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
        auth?.imgJson?.put("0", UploadUtils.toImageUrls(idImgList))

        auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
        auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()

        auth?.gender = findViewById<NormalSelector>(R.id.tv_gender).text.toString()
        auth?.birthday = findViewById<NormalSelector>(R.id.tv_birthday).text.toString()

        avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
        auth?.imgJson?.put("20", UploadUtils.toImageUrls(avatarList))

        auth?.telephone = findViewById<NormalEditText>(R.id.et_telephone).text.toString()
    }

    /**
     * Year-month picker limited to 2016-10-14 through 2020-11-11 that only shows the picked value
     * as a toast; nothing is written to the form.
     */
    fun showBirthdayPicker() {
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14) //起始日期
        picker.setRangeEnd(2020, 11, 11)   //结束日期
        picker.setSelectedItem(2017, 9)   //选中2017年9月
        picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this, "$year-$month")
        })
        picker.show()
    }


    /**
     * Reads the birth date from an 18-character ID number; any other length returns "". With
     * length 18, shortCutType is 4, so year is chars 6 to 9, month is 10 to 11 and, after adding
     * 8, day is 12 to 13: digits 19900307 at positions 6 to 13 give "1990-03-07". Characters are
     * copied as they are, with no digit check.
     */
    fun parseBirthday(certificateNo: String): String {
        val year: String
        val month: String
        val day: String

        var shortCutType = if (certificateNo.length == 15) 2 else 4
        if (certificateNo.length != 18) {
            return ""
        }
        val prefix = if (shortCutType == 2) "19" else ""
        val monthStart = shortCutType + 6
        year = prefix + certificateNo.substring(6, monthStart)
        month = certificateNo.substring(monthStart, monthStart + 2)
        shortCutType += 8
        day = certificateNo.substring(shortCutType, shortCutType + 2)

        return "$year-$month-$day"
    }

    /**
     * Reads gender from character 16 of an 18-character ID number, odd giving "男" and even "女": a
     * '3' there gives 3 % 2 = 1, so "男". Any other length returns "", and a non-digit at that
     * position makes Integer.parseInt throw NumberFormatException.
     */
    fun parseGender(certificateNo: String): String {
        val shortCutType = if (certificateNo.length == 15) 14 else 16
        if (certificateNo.length != 18) {
            return ""
        }
        val genderNumber = Integer.parseInt(certificateNo.substring(shortCutType, shortCutType + 1)) % 2 == 1
        return if (genderNumber) "男" else "女"
    }

    /**
     * Submits at most once until showRequestError re-enables it; the true argument is passed on to
     * submitAuthInfo unchanged.
     */
    fun submitAuth(authForm: Auth) {

        if (!canSubmit) {
            return
        }

        canSubmit = false
        mPresenter.submitAuthInfo(authForm, true)
    }

    /**
     * Wires an ImageShowPickerView to ImagePicker: adding opens ImageGridActivity for up to maxNum
     * images with multi-select and no crop, returning under reqCode. A preview click rebuilds
     * ImageItems from the shown URLs and opens ImagePreviewActivity at the tapped index.
     */
    fun showImagePicker(imageShowPicker: ImageShowPickerView, reqCode: Int, hideView: View?) {
        with(imageShowPicker) {
            setImageLoaderInterface(FeedbackActivity.Loader())
            setShowAnim(true)
            setPickerListener(object : ImageShowPickerListener {
                override fun onAddClick(maxNum: Int) {
                    // getInstance returns one shared ImagePicker, so these settings stay in effect
                    // for later launches.
                    val imagePicker = ImagePicker.getInstance()
                    imagePicker.setSelectLimit(maxNum)
                    imagePicker.setCrop(false)
                    imagePicker.setMultiMode(true)
                    val intent = Intent(this@ReviewSDPersonIdentificationActivity, ImageGridActivity::class.java)
                    startActivityForResult(intent, reqCode)
                }

                override fun onPreviewClick(
                    datas: List<ImageShowPickerBean>,
                    index: Int,
                    currentCount: Int
                ) {
                    val images = arrayListOf<ImageItem>()
                    for (i in datas.indices) {
                        val imageItem = ImageItem().apply {
                            path = datas[i].imageShowPickerUrl
                        }
                        images.add(imageItem)
                    }
                    // The preview is started from the app manager's current activity rather than
                    // from this instance.
                    val intent =
                        Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", images)
                    intent.putExtra("selected_image_position", index)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                }

                override fun onItemRemoved(index: Int, currentCount: Int) {}
            })
        }
        imageShowPicker.setHideView(hideView)
        imageShowPicker.show()
    }

    /**
     * Standards cached by showTalentStandards and filtered by the tv_standard click.
     */
    var talentStandards: MutableList<TalentStandard> = mutableListOf()

    /**
     * One region picker serves both the birth place and the address field. The first call loads
     * region data through AddressInitTask and builds the picker, preset to 广东省/佛山市/南海区. Later
     * calls reuse it and only rebind the pick listener, which must happen per call because the
     * target field differs. City names "市辖区", "市" and "县" become "", so province P, city "市辖区" and
     * county C reach the callback as (P, "", C).
     */
    fun showAddressPicker(addressCallback: ViewUtils.AddressCallback) {
        if (addressPicker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onInitSuccess(data: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@ReviewSDPersonIdentificationActivity, data)
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        val first: String? = province?.getName()
                        val secondary: String = if (city != null) {
                            when (val cityName = city.getName()) {
                                "市辖区",
                                "市",
                                "县" -> ""
                                else -> cityName
                            }
                        } else {
                            ""
                        }
                        val third: String = county?.getName() ?: ""
                        // Remembers the pick so the next opening starts from it.
                        addressPicker?.setSelectedItem(first, secondary, third)
                        addressCallback.onAddressSelected(first, secondary, third)
                    }
                    addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))
                    addressPicker?.show()
                }

                // On failure a toast is shown and addressPicker stays null, so the next call loads
                // again.
                override fun onInitFailed() {
                    UiUtils.makeText(this@ReviewSDPersonIdentificationActivity, "数据初始化失败")
                }
            }).execute()
        } else {
            addressPicker?.setOnAddressPickListener { province, city, county ->

                val first: String? = province?.getName()
                val secondary: String = if (city != null) {
                    when (val cityName = city.getName()) {
                        "市辖区",
                        "市",
                        "县" -> ""
                        else -> cityName
                    }
                } else {
                    ""
                }
                val third: String = county?.getName() ?: ""
                addressPicker?.setSelectedItem(first, secondary, third)
                addressCallback.onAddressSelected(first, secondary, third)
            }

            addressPicker?.show()
        }
    }

    /**
     * Identity type passed to the presenter; initData sets it to "SD".
     */
    private var identityType = ""
    /**
     * initView wires the views first, then the isFromWork, isSupplementary and policyType extras
     * are read before loadAuth, so callbacks from that load can see them. applyCard is "01" unless
     * the stored "isNeedApplyCard" preference is false, in which case it is "00"; stored status
     * codes 650 and 655 also load the last progress record.
     */
    override fun initData(savedInstanceState: Bundle?) {
        identityType = "SD"
        PreferenceUtils.saveCognizanceOfCity("SD")
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_cc_yellow)
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeGreen))
        initView()

        isFromWork = intent.getBooleanExtra("isFromWork", false)
        // Only a true extra is copied, so this never sets isSupplementary back to false.
        with(intent.getBooleanExtra("isSupplementary", false)) {
            if (this) {
                isSupplementary = this
            }
        }
        policyType = intent.getStringExtra("policyType") ?: "30010"

        mPresenter.loadAuth(this, "", identityType)

        isModify = intent.getBooleanExtra("isModify", false)

        if (PreferenceUtils.getBoolean("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }

        when (PreferenceUtils.getTalentStatusCode("SD")) {
            650, 655 -> {
                mPresenter.loadLastTalentProgress()
            }
        }


        // Presenter state is cleared when auth still has no certificate number at this point.
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.clearState()
        }
    }

    /**
     * Sets the title and returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        this.setTitle("动态审查")
        return R.layout.activity_identification_person_sd
    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * Called once the images are uploaded; imgJson now holds the uploaded references. After
     * saving, a temporary save refreshes the form from auth, and a full submit goes on to
     * the work step.
     */
    override fun onUploadImg(imgJson: JSONObject, isTempSave: Boolean) {
        // auth!! throws if this arrives after onDestroy has cleared auth. The runnable gets the
        // temp-save flag together with this activity.
        auth?.imgJson = imgJson
        auth?.policyType = policyType
        mPresenter.saveAuthAndRun(
            this,
            policyType,
            identityType,
            auth!!,
            SdPersonUploadResultRunnable(isTempSave, this))
    }

    /**
     * Registers this activity as click handler for the selectors and the toolbar text, ties
     * birth-place visibility to the nation field and makes the scroll view take focus on touch.
     */
    private fun initView() {
        val params = mutableMapOf<String, String>()

        try {
            params["personIdentification"] = "1"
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
        val rxTextView = findViewById<NormalSelector>(R.id.tv_nation).textView?.let {
            RxTextView.textChanges(it)
        }
        // On every nation text change, a value other than "中国" hides and clears the birth place,
        // so collectAuthForm and the next button then store an empty birthAddress; "中国" shows it
        // again.
        rxTextView?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { t: CharSequence ->
                if (t.toString() == "中国") {
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.VISIBLE
                } else {
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).visibility = View.GONE
                    findViewById<NormalSelector>(R.id.tv_place_of_birth).text = ""
                }
            }

        // The toolbar text becomes "暂存", the temporary-save action handled in onClick.
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        // The scroll view takes focus before its children and requests it on each touch, which
        // pulls focus off an edit field when the user touches elsewhere; returning false leaves
        // the touch to normal scrolling.
        findViewById<AutoScrollView>(R.id.scrollView).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<AutoScrollView>(R.id.scrollView).isFocusable = true
        findViewById<AutoScrollView>(R.id.scrollView).isFocusableInTouchMode = true
        findViewById<AutoScrollView>(R.id.scrollView).setOnTouchListener { view, _ ->
            view.requestFocus()
            false
        }
    }

    /**
     * Read from the "isModify" extra; onCityLoaded uses it to choose between the stored version-3
     * record and a full status load.
     */
    var isModify = false
    /**
     * Refilled from the foreign-document picker only when the passport type is handled, in
     * collectAuthForm or the next button.
     */
    var foreignerList: List<ImageBean> = mutableListOf()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_commitment -> {
                DialogUtils.showConfirmDialog(
                    this,
                    "承诺书",
                    "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) {}
            }
            // These three views open the same notice page; the next group opens another.
            R.id.cv_handle_identifiy, R.id.tv_talent_notice, R.id.iv_cognize_policy_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://main.notice.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6"
                )
                UiUtils.startActivity(intent)
            }
            R.id.cv_apply_result, R.id.tv_help_position, R.id.iv_cognize_material_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://main.notice.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba"
                )
                UiUtils.startActivity(intent)
            }
            R.id.btn_show_record -> {
                val intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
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
            // The company picker answers under flagCompany; onActivityResult copies the returned
            // ids into auth.
            com.jalralia.rc.app.modulesupport.R.id.tv_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, flagCompany)
            }
            // Only non-ID-card types can choose a country; for the ID card the field is forced to
            // "中国".
            R.id.tv_nation -> {
                if (findViewById<NormalSelector>(R.id.tv_id).text != "身份证") {
                    val intent = Intent(this, SearchCountyActivity::class.java)
                    startActivityForResult(intent, flagNation)
                } else {
                    findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                }
            }
            R.id.tv_standard -> {
                /**
                 * find if chosen standard has sub standards
                 */
                val hasSubStandards = if (auth != null) {
                    // A standardId of 0 counts as having no sub-standards, so the click then does
                    // nothing.
                    auth!!.standardId != 0
                } else {
                    true
                }
                // With auth null the check passes, and toString on the null id yields "null" for
                // the parentId comparison. For standardId 12, only standards whose parentId is
                // "12" are sent as JSON to the search screen, which answers under flagStandard;
                // nothing opens while the cache is empty.
                if (hasSubStandards) {
                    if (talentStandards.size > 0) {
                        val standards = mutableListOf<TalentStandard>()
                        for (standard in talentStandards) {
                            if (standard.parentId == auth?.standardId.toString()) {
                                standards.add(standard)
                            }
                        }
                        val intent = Intent(this, SearchTalentStandardActivity::class.java)

                        intent.putExtra("json", FastJsonUtils.toJsonString(standards))
                        startActivityForResult(intent, flagStandard)
                    }
                }
            }
            R.id.tv_marital_status -> {
                DialogUtils.showSelectDialog(this, "婚姻状况", arrayOf("未婚", "已婚", "离婚", "丧偶"))
                { _, _, _, _, value ->
                    findViewById<NormalSelector>(R.id.tv_marital_status).text = value
                    auth?.maritalStatusStr = value
                    // Maps the chosen text to the code saved with the record: 未婚 0, 已婚 1, 离婚 2, 丧偶
                    // 3. The next button requires both the text and this code.
                    val maritalStatusCode = when (value) {
                        "丧偶" -> { "3" }
                        "已婚" -> { "1" }
                        "未婚" -> { "0" }
                        "离婚" -> { "2" }
                        else -> { "" }
                    }
                    auth?.maritalStatusCode = maritalStatusCode
                }
            }
            // Changing the type only adjusts views; auth.certificateType is set later by
            // collectAuthForm or the next button. Choosing the ID card also forces the nation to
            // "中国", which through the watcher from initView shows the birth place.
            R.id.tv_id -> {
                DialogUtils.showSelectDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）"))
                { _, _, _, _, value ->
                    findViewById<NormalSelector>(R.id.tv_id).text = value
                    when (value) {
                        "身份证" -> {
                            findViewById<NormalSelector>(R.id.tv_nation).text = "中国"
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                        }
                        "护照" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.VISIBLE
                        }
                        "通行证（港澳台同胞适用）" -> {
                            findViewById<NormalImagePicker>(R.id.picker_foreigner).visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
            R.id.tv_gender -> {
                DialogUtils.showSelectDialog(this, "性别", arrayOf("男", "女"))
                { _, _, _, _, value ->
                    findViewById<NormalSelector>(R.id.tv_gender).text = value
                }
            }
            R.id.tv_ethnic -> {
                DialogUtils.showSelectDialog(this, "民族", arrayOf("汉族", "少数民族", "其他"))
                { _, _, _, _, value ->
                    findViewById<NormalSelector>(R.id.tv_ethnic).text = value
                }
            }
            // Full-date picker from 1920-01-01 to 2018-01-01, opening at 1990-01-01; the pick is
            // written as year-month-day text.
            R.id.tv_birthday -> {
                DatePicker(this, 0).apply {
                    setRangeStart(1920, 1, 1)
                    setRangeEnd(2018, 1, 1)
                    setSelectedItem(1990, 1, 1)
                    this.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                        findViewById<NormalSelector>(R.id.tv_birthday).text = "$year-$month-$day"
                    })
                    this.setTopLineColor(resources.getColor(R.color.colorHomeGreen))
                    this.setCancelTextColor(resources.getColor(R.color.colorHomeGreen))
                    this.setSubmitTextColor(resources.getColor(R.color.colorHomeGreen))
                    show()
                }
            }
            // Both address fields share showAddressPicker; the view shows province, city and
            // county joined with no separator.
            R.id.tv_place_of_birth -> {
                showAddressPicker(object : ViewUtils.AddressCallback {
                    override fun onAddressSelected(
                        first: String?,
                        secondary: String?,
                        third: String?
                    ) {
                        findViewById<NormalSelector>(R.id.tv_place_of_birth).text =
                            "$first$secondary$third"
                    }
                })
            }
            R.id.tv_political_status -> {
                DialogUtils.showSelectDialog(this, "政治面貌", arrayOf("中共党员", "中共预备党员", "群众", "其他"))
                { _, _, _, _, value ->
                    findViewById<NormalSelector>(R.id.tv_political_status).text = value
                }
            }
            R.id.tv_address -> {
                showAddressPicker(object : ViewUtils.AddressCallback {
                    override fun onAddressSelected(
                        first: String?,
                        secondary: String?,
                        third: String?
                    ) {
                        findViewById<NormalSelector>(R.id.tv_address).text = "$first$secondary$third"
                    }
                })
            }
            // Temporary save: collects without validation and uploads all three image groups with
            // a final true argument, which the next button leaves out.
            R.id.toolbar_right_text -> {
                collectAuthForm()
                mPresenter.uploadThreeImageGroups(
                    idImgList,
                    avatarList,
                    foreignerList,
                    "0",
                    "20",
                    "24",
                    auth!!.imgJson,
                    true
                )
            }
            // Validates in a fixed order and stops at the first gap, showing a message and
            // scrolling to the field. Each value is written into auth as soon as it passes, so a
            // failed attempt leaves earlier fields already copied. Only when every check passes,
            // including exactly two ID images, are the three image groups uploaded.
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
                }
                val certificateNo = findViewById<NormalEditText>(R.id.et_id).text.toString()
                // return inside this let leaves onClick itself, since let is inline, so a bad ID
                // number or missing passport images stops the whole handler with certificateType
                // unchanged.
                auth?.let { currentAuth ->
                    currentAuth.certificateType = when (findViewById<NormalSelector>(R.id.tv_id).text.toString()) {
                        "身份证" -> {
                            if (!IdcardValidatorUtils.isValidIdCard(certificateNo)) {
                                showMessage("身份证号码有误")
                                scrollToView(findViewById<NormalEditText>(R.id.et_id))
                                return
                            }
                            0
                        }
                        "护照" -> {
                            foreignerList = findViewById<NormalImagePicker>(R.id.picker_foreigner).dataList
                            // A passport needs at least two images in the foreign-document picker.
                            if (foreignerList.size < 2) {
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

                // The birth place is required only when the nationality is "中国".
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

                // The nested checks report from the inside out: missing address text ends at the
                // detail-address message, missing marital text or code at the marital message, an
                // empty avatar list at the photo message, and an ID image count other than 2 at
                // the ID photo message. A filled address with no marital status, for example, ends
                // at the marital message.
                if (!TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_address).text)
                    && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_address).text)
                ) {
                    auth?.address = findViewById<NormalSelector>(R.id.tv_address).text.toString() + findViewById<EditText>(R.id.et_address).text.toString()
                    auth?.addressCity = findViewById<NormalSelector>(R.id.tv_address).text.toString()
                    auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()

                    if (!TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_marital_status).text)
                        && !TextUtils.isEmpty(auth?.maritalStatusCode)
                    ) {
                        avatarList = findViewById<NormalImagePicker>(R.id.picker_avatar).dataList
                        if (avatarList.isEmpty()) {
                            showMessage("请添加个人近期照片（免冠、正面、清晰）")
                            scrollToView(findViewById<NormalImagePicker>(R.id.picker_avatar))
                            return
                        }
                        idImgList = findViewById<NormalImagePicker>(R.id.picker_id).dataList
                        // Exactly two ID images are needed; one or three both fall through to the
                        // ID photo message.
                        if (idImgList.size == 2) {
                            mPresenter.uploadThreeImageGroups(
                                idImgList,
                                avatarList,
                                foreignerList,
                                "0",
                                "20",
                                "24",
                                auth!!.imgJson
                            )
                            return
                        }
                        showMessage("请添加您的证件照片正反面")
                        scrollToView(findViewById<NormalImagePicker>(R.id.picker_id))
                        return
                    }
                    showMessage("请选择婚姻状况")
                    scrollToView(findViewById<NormalSelector>(R.id.tv_marital_status))
                    return
                }
                showMessage("请输入详细地址")
                scrollToView(findViewById<NormalSelector>(R.id.tv_address))
            }
            else -> {

            }
        }
    }

    /**
     * Reloads by the stored "SD" status code: for 650 the presenter's version-3 record fills the
     * form and talent info loads only if it has no name; for 655 talent info loads; for any other
     * code talent info loads and, when the intent carries a "data" JSON string, it is parsed as
     * TalentInfo and shown at once.
     */
    override fun showSubmitFinish() {
        when (PreferenceUtils.getTalentStatusCode("SD")) {
            650 -> {
                auth = mPresenter.getAuthByVersion("3", "SD")
                fillAuthForm(auth)

                if (TextUtils.isEmpty(auth?.realName)) {
                    mPresenter.loadTalentInfo(this, "SD")
                }
            }
            655 -> {
                mPresenter.loadTalentInfo(this, "SD")
            }
            else -> {
                mPresenter.loadTalentInfo(this, "SD")
                val jsonStr = intent.getStringExtra("data")
                if (jsonStr != null) {
                    val talentInfo = FastJsonUtils.parseObject2(jsonStr, TalentInfo::class.java)
                    showTalentResult(talentInfo, "SD")

                }
            }
        }
    }

    /**
     * Request codes for startActivityForResult, each a distinct power of two; onActivityResult
     * matches flagCompany, flagNation and flagStandard.
     */
    val flagAvatar = 4
    val flagCompany = 8
    val flagPhoto = 16
    val flagNation = 32
    val flagStandard = 64
    val flagSubmit = 128

    override fun killMyself() {
        finish()
    }

    /**
     * A null intent fails checkNotNull before anything starts.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * A null message fails checkNotNull; others go to a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun hideLoading() {
        /* nothing to do*/
    }

    override fun showLoading() {
        /* nothing to do*/
    }

    /**
     * Walks up the parent chain until it reaches an AutoCardView, then scrolls the scroll view to
     * that card's top. If no ancestor is an AutoCardView, the walk stops at the first parent that
     * is not a ViewGroup and nothing scrolls. view.top is measured against the card's own parent.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
        } else {
            val parent = view.parent
            if (parent != null) {
                val viewGroup = if (parent is ViewGroup) {
                    parent
                } else {
                    null
                }
                if (viewGroup != null) {
                    scrollToView(viewGroup)
                }
            }
        }
    }

    /**
     * With isModify, the presenter's version-3 record for the loaded city fills the form with
     * applyId cleared; otherwise all talent statuses are loaded for "SD".
     */
    override fun onCityLoaded(currentCity: String) {
        if (isModify) {
            auth = mPresenter.getAuthByVersion("3", currentCity)
            auth?.applyId = ""
            fillAuthForm(auth)
        } else {
            mPresenter.getTalentInfoAllStatus(this, "SD")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled, and only the company, nation and standard request codes.
        if (resultCode == Activity.RESULT_OK) {
            // Company result: each non-null id replaces the one in auth, and subdistrict is
            // cleared every time.
            if (requestCode == flagCompany) {
                data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                val corporationNature = data?.getStringExtra("corporationNature")
                if (companyId != null) {
                    auth?.companyId = companyId
                }
                if (subdistrictNo != null) {
                    auth?.subdistrictNo = subdistrictNo
                }
                if (corporationNature != null) {
                    auth?.corporationNature = corporationNature
                }
                auth?.subdistrict = ""
            } else if (requestCode == flagNation) {
                val nation = data?.getStringExtra("nation")
                if (nation != null) {
                    findViewById<NormalSelector>(R.id.tv_nation).text = nation
                    auth?.nationality = nation
                }
            } else if (requestCode == flagStandard) {
                // A standard result without "contentId" still stores the standard, with an empty
                // id.
                val standard = data?.getStringExtra("standard")
                if (standard != null) {
                    auth?.declarationStandard = standard
                    auth?.declarationStandardId = data?.getStringExtra("contentId") ?: ""
                }
            }
        }
    }

    /**
     * Drops the picker and the record after the base teardown; any later auth!! then throws, while
     * auth?. calls do nothing.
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
     * Back goes through UiUtils.twoExit and its result is returned; every other key returns false
     * without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            UiUtils.twoExit(this, keyCode)
        } else {
            false
        }
    }

    /**
     * Stores the certificate list both as idImgList and under imgJson key "0", then asks the
     * presenter to apply auth; the completion callback opens SDWorkIdentificationActivity and
     * closes this screen.
     */
    override fun showCertificateList(certList: MutableList<String>) {
        auth?.idImgList = certList
        auth?.imgJson?.put("0", certList)

        mPresenter.applyAuthWithHighlight(
            auth,
            identityType
        ) {
            startActivity(Intent(this, SDWorkIdentificationActivity::class.java))
            finish()
        }
    }

    companion object {
        /**
         * Extra key name shared with callers; it is a var, so it can be reassigned.
         */
        var reIdentifyKey = "isReIdentify"

        /**
         * Lets code outside the class refill a given instance's form, since fillAuthForm is
         * private.
         */
        fun applyAuthFromCallback(activity: ReviewSDPersonIdentificationActivity, auth: Auth?) = activity.fillAuthForm(auth)
    }
}
