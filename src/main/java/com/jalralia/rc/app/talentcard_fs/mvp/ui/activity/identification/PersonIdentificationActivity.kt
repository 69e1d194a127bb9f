/*
 * Drives a form that collects a person's identity, contact, address and work details into a shared
 * Auth object, then uploads the chosen images and saves it through the presenter. initData sets
 * mode and wires the views, then asks the presenter for saved auth data, talent standards, last
 * progress and id info; the presenter answers through the View callbacks, and most of them end in
 * fillForm copying auth onto the widgets. Pickers, dialogs and onActivityResult write user choices
 * back into the widgets and often straight into auth. Both the draft button and the next step call
 * collectForm, then presenter.uploadImages, and onUploadImg saves auth and either refreshes the
 * form or opens WorkIdentificationActivity. auth, talentStandards, idImgList, avatarList and
 * canSubmit are shared by these paths, so a callback that replaces auth changes what every later
 * handler reads and writes.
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
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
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
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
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
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_identification_person2.*
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.wheelview.City
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchCountyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.ConvertUtils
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
 * Acts as the presenter's view and as the click listener for the form rows; click handling is
 * centralised in onClick, keyed by view id.
 */
class PersonIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener {

    var reIdentify = false
    /**
     * Filled from picker_id by collectForm and the next-step handler; both paths assign it before
     * uploadImages reads it, since reading a lateinit before assignment throws.
     */
    lateinit var idImgList: List<ImageBean>
    /**
     * Filled from picker_avatar in the same two places, and the next step refuses to go on while
     * it is empty.
     */
    lateinit var avatarList: List<ImageBean>
    var canSubmit = true
    /**
     * Request codes for startActivityForResult; each is a distinct power of two so
     * onActivityResult can route a result by plain equality.
     */
    val idPickRequest = 4
    val companyRequest = 8
    val addressRequest = 16
    val nationRequest = 32
    val standardRequest = 64
    val avatarPickRequest = 128
    /**
     * Built once by showAddressPicker after its data loads, then reused for every later address
     * choice; cleared in onDestroy.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Flat list of standards: entries with a blank parentId are top-level categories, and the rest
     * point at a category through parentId holding that category's id as a string.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()
    /**
     * Model behind the whole form; starts as an empty Auth so initData can set applyCard before
     * any server data arrives, and is replaced by showAuthInfo, showSubmitFinish or
     * showAuthStatus, which is why most writes go through safe calls.
     */
    var auth: Auth? = Auth()
    /**
     * Either "FS" or "NA" decides toolbar and picker colours, the work options offered and the key
     * used for stored talent data; initData sets it to "FS".
     */
    private var mode: String = ""
    /**
     * Read from the "isFromWork" extra; when true the status dialogs are skipped and a successful
     * submit does not reload auth info.
     */
    var fromWork = false
    /**
     * Holds the telephone watcher so fillForm can dispose the previous one before subscribing
     * again, keeping one watcher no matter how often the form is refilled.
     */
    private var phoneTipDisposable: Disposable? = null

    companion object {
        var reIdentifyKey = "isReIdentify"
    }

    /**
     * Maps mode to a toolbar colour, "FS" to red and "NA" to blue; any other value uses the base
     * class colour.
     */
    override fun getToolbarBg(): Int {
        if (mode == "FS") {
            return R.color.colorHomeTabRed
        }
        if (mode == "NA") {
            return R.color.colorHomeBlue
        }
        return super.getToolbarBg()
    }

    /**
     * Sets the title and hands the layout resource to the base class, which inflates it before
     * initData runs.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("优粤佛山卡申领")
        return R.layout.activity_identification_person2
    }

    /**
     * mode is set first because loadAuthInfo and getTalentStatusCode below both take it, and the
     * private initView wires listeners before any data can arrive and fill the form.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mode = "FS"
        initView()
        fromWork = intent.getBooleanExtra("isFromWork", false)
        mPresenter.loadAuthInfo(mode)
        // 读取卡片申请状态
        if (PreferenceUtils.getBoolean("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }
        // 加载人才标准
        mPresenter.getTalentStandards()

        // Only statuses 650 and 655 fetch the last review record, which showLastProgress then
        // reveals in cv_progress.
        val talentStatus = PreferenceUtils.getTalentStatusCode(mode)
        if (talentStatus == 650 || talentStatus == 655) {
            mPresenter.getLastTalentProgress()
        }
        // With no certificate number yet, fetches the person's id info; showPersonIdInfo then
        // fills the id and name fields.
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.getPersonIdInfo()
        }
        constraintLayout_applyAuthLevel.visibility = View.VISIBLE
        cardView_applyAuthLevel.visibility = View.VISIBLE
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module carrying this view and injects mPresenter,
        // which every other method relies on.
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Shows presenter and validation messages as a snackbar; a null message fails in checkNotNull
     * first.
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
     * Reopens submission so the user can try again, then passes the error to the app-wide
     * RxErrorHandler for display.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    /**
     * Reloads auth info, whose reply arrives in showAuthInfo, unless the screen was opened from
     * the work flow; the retry button in showEmptyState reuses this.
     */
    override fun showSubmitSuccess() {
        if (!fromWork) {
            mPresenter.loadAuthInfo(mode)
        }
    }

    private fun onRetryClick() {
        showSubmitSuccess()
    }

    private fun onExitClick() {
        finish()
    }

    /**
     * Launches with fromWork suppress these status dialogs, and showSubmitSuccess skips the auth check for
     * the same flag.
     */
    override fun showEmptyState() {
        if (fromWork) {
            return
        }
        // The dialog cannot be cancelled, so the user must either retry, which reloads auth info,
        // or leave the screen.
        val builder = AlertDialog.Builder(this).setTitle("提示").setMessage("人才认定不通过，请重新填写").setPositiveButton("好的") { dialog,which->
            onRetryClick()
        }.setNegativeButton("稍后") { dialog,which->
            onExitClick()
        }.setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    override fun refreshPage() {
        if (fromWork) {
            return
        }
        // Offers the "talent" web page for checking review progress; both buttons close this
        // screen, so the form is never shown while a review is pending.
        val builder = AlertDialog.Builder(this).setTitle("提示").setMessage("认证审核中，是否查看进度？").setPositiveButton("好的") { dialog,which->
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
            UiUtils.startActivity(intent)
            finish()
        }.setNegativeButton("稍后") { dialog,which->
            finish()
        }.setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows the presenter's message in a one-button dialog that closes the screen when dismissed.
     */
    override fun showNameText(message: String) {
        val builder = AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("好的") { dialog,which->
            finish()
        }.setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    /**
     * The type label is set before the number because setting et_id fires the id watcher in
     * initView, which derives birthday and gender only when the label reads as an ID card.
     */
    override fun showPersonIdInfo(t: PersonIdInfo) {
        tv_id.text = "身份证"
        et_id.setText(t.idcard)
        et_name.setText(t.realname)
    }

    /**
     * Toasts the server message, or a default success text when msg is null, then opens the
     * progress page behind the login check and closes this screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    /**
     * Reveals the progress card and fills it with the title, remark and time of the last review
     * record.
     */
    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        cv_progress.visibility = View.VISIBLE
        tv_record_title.text = lastTalentProgress.title
        tv_record_opinion.text = lastTalentProgress.remark
        tv_record_time.text = lastTalentProgress.insertTime
    }

    /**
     * Stores the returned auth before showing the dialog; choosing to edit fills the form from it,
     * choosing later closes the screen.
     */
    override fun showAuthStatus(auth: Auth) {
        if (fromWork) {
            return
        }
        this.auth = auth
        val builder = AlertDialog.Builder(this).setTitle("提示").setMessage("信息有误，请修改资料再提交").setPositiveButton("好的") { dialog,which->
            fillForm(auth)
        }.setNegativeButton("稍后") { dialog,which->
            finish()
        }.setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Records the uploaded certificate list in auth under image key "0" and saves; only after the
     * save succeeds does it move on to work identification.
     */
    override fun showCertificateList(list: MutableList<String>) {
        auth?.idImgList = list
        auth?.imgJson?.put("0", list)
        mPresenter.saveAuth(auth, mode) { startWorkIdentification() }
    }

    /**
     * Finishing here means back from the next screen does not return to this form.
     */
    private fun startWorkIdentification() {
        val intent = Intent(this@PersonIdentificationActivity, WorkIdentificationActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Replaces the contents in place, so the field keeps the same list object that the pickers and
     * filters read.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
    }

    /**
     * A "docData" extra, when present, is parsed as the Auth to show; otherwise the presenter's
     * version "3" auth is used. applyId is blanked before the form is filled.
     */
    override fun showSubmitFinish() {
        val docData = intent.getStringExtra("docData")
        if (TextUtils.isEmpty(docData)) {
            auth = mPresenter.getAuthByVersion("3", mode)
        } else {
            auth = FastJsonUtils.parseObject2(docData, Auth::class.java)
        }
        auth?.applyId = ""
        fillForm(auth)
    }

    /**
     * Server data is used as is only when its version is "3"; any other version is swapped for the
     * presenter's version "3" auth.
     */
    override fun showAuthInfo(authFromNet: Auth) {
        if (authFromNet.version != "3") {
            auth = mPresenter.getAuthByVersion("3", mode)
        } else {
            auth = authFromNet
        }
        fillForm(auth)
    }

    /**
     * Called with the uploaded image URLs keyed by image type; auth is saved with them, then a
     * draft refreshes the form in place while a full submit marks isChooseAllSend and hands over
     * to WorkIdentificationActivity.
     */
    override fun onUploadImg(imgJson: JSONObject, isDraft: Boolean) {
        auth?.imgJson = imgJson
        mPresenter.saveAuth(auth!!, mode) {
            if (isDraft) {
                // 暂存成功，刷新页面
                fillForm(auth)
                UiUtils.makeText(this, "保存成功")
            } else {
                auth?.isChooseAllSend = true
                val intent = Intent(this@PersonIdentificationActivity, WorkIdentificationActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Gives other classes access to the injected presenter.
     */
    fun getIdentificationPresenter(): IdentificationPresenter {
        return mPresenter
    }

    /**
     * Copies every auth field onto the widgets. The id type is set before the number so the et_id
     * watcher sees the right type, and birthday, birth place and nationality overwrite the values
     * it derives only when auth holds its own.
     */
    private fun fillForm(auth: Auth?) {
        if (auth == null) return
        et_name.setText(auth.realName)
        // Codes 0, 1 and 2 map to ID card, passport and travel permit labels; a passport also
        // shows and fills the Chinese-name row, and an unknown code leaves the label empty.
        tv_id.text = when (auth.certificateType) {
            0 -> "身份证"
            1 -> {
                ll_chinese_name.visibility = View.VISIBLE
                et_chinese_name.setText(auth.chineseName)
                "护照"
            }
            2 -> "通行证（港澳台同胞适用）"
            else -> ""
        }
        et_id.setText(auth.certificateNo)
        tv_marital_status.text = auth.maritalStatusStr
        // 图片回显
        picker_id.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", auth)))
        picker_avatar.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", auth)))
        // The level line reads level name followed by field, and stays blank until a category
        // (fieldId) has been picked.
        if (TextUtils.isEmpty(auth.fieldId)) {
            tv_applyAuthLevel.text = ""
        } else {
            tv_applyAuthLevel.text = IdentificationUtils.getLevelName(auth.applyAuthLevel) + auth.field
        }
        // declarationStandard is normally a one-element JSON array as written by collectForm, for
        // example ["A"], which shows A when declarationStandardId is set and blank when it is
        // empty; a plain string is shown only with an id. A parse failure blanks the stored value.
        try {
            if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
                val list = FastJsonUtils.parseList(auth.declarationStandard, String::class.java)
                if (auth.declarationStandardId == "") {
                    tv_talentStandard.text = ""
                } else {
                    tv_talentStandard.text = if (list != null && list.size > 0) list[0] else ""
                }
            } else if (!TextUtils.isEmpty(auth.declarationStandardId)) {
                tv_talentStandard.text = auth.declarationStandard
            }
        } catch (e: Exception) {
            auth.declarationStandard = ""
        }
        tv_ethnic.text = auth.nation
        if (!TextUtils.isEmpty(auth.birthAddress)) {
            tv_place_of_birth.text = auth.birthAddress
        }
        tv_political_status.text = auth.politicalStatus
        tv_address.text = auth.addressCity
        et_address.setText(auth.addressCityDetail)
        if (!TextUtils.isEmpty(auth.nationality)) {
            tv_nation.text = auth.nationality
        }
        tv_gender.text = auth.gender
        if (!TextUtils.isEmpty(auth.birthday)) {
            tv_birthday.text = auth.birthday
        }
        tv_work.text = auth.work
        // Freelancers and retirees fill a subdistrict while every other work type fills a
        // workplace, so only one of the two rows is visible.
        when (auth.work) {
            "自由职业者", "退休人员" -> {
                // 显示街道，隐藏工作单位
                rl_subdistrict.visibility = View.VISIBLE
                rl_workAddress.visibility = View.GONE
                tv_subdistrict.text = auth.subdistrict
            }
            else -> {
                rl_subdistrict.visibility = View.GONE
                rl_workAddress.visibility = View.VISIBLE
                tv_workAddress.text = auth.workAddress
            }
        }
        if (auth.isChooseAllSend) {
            tv_next.text = "下一步"
            ll_commitment.visibility = View.GONE
        } else {
            tv_next.text = "下一步"
            ll_commitment.visibility = View.GONE
        }
        // An auth without a telephone falls back to the phone number saved in preferences.
        if (TextUtils.isEmpty(auth.telephone)) {
            et_telephone.setText(PreferenceUtils.getPhone())
        } else {
            et_telephone.setText(auth.telephone)
        }

        // 手机号与原号码不同时显示提示
        val defaultPhone = et_telephone.text.toString()
        phoneTipDisposable?.dispose()
        phoneTipDisposable = RxTextView.textChanges(et_telephone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sequence ->
                    if (sequence.toString() != defaultPhone) {
                        tv_phone_tips.visibility = View.VISIBLE
                    } else {
                        tv_phone_tips.visibility = View.GONE
                    }
                }, { })
        // Prefilled name and id are locked; the id type row is unlocked only while the id number
        // is empty, so a known number keeps its type.
        if (!TextUtils.isEmpty(et_name.text)) {
            et_name.isEnabled = false
        }
        rl_id.isEnabled = false
        if (!TextUtils.isEmpty(et_id.text)) {
            et_id.isEnabled = false
        } else {
            rl_id.isEnabled = true
        }
        // On re-identification the work type, subdistrict or workplace and their ids come from
        // talent info stored for "FS", overriding what auth held both on screen and in auth.
        if (auth.isReIdentify) {
            // 重新认证时沿用已有的工作信息
            val info = PreferenceUtils.getTalentInfo("FS")
            if (info != null) {
                auth.work = info.getApplyTypeName()
                tv_work.text = auth.work
                when (auth.work) {
                    "自由职业者", "退休人员" -> {
                        rl_subdistrict.visibility = View.VISIBLE
                        rl_workAddress.visibility = View.GONE
                        auth.subdistrict = info.subdistrict
                        auth.subdistrictNo = info.subdistrictNo
                        tv_subdistrict.text = auth.subdistrict
                    }
                    else -> {
                        rl_subdistrict.visibility = View.GONE
                        rl_workAddress.visibility = View.VISIBLE
                        auth.workAddress = info.workAddress
                        auth.companyId = info.companyId
                        tv_workAddress.text = auth.workAddress
                    }
                }
            }
        }
    }

    /**
     * Copies the widgets into auth without any validation, for both the draft save and the next
     * step. Marital status is not read here because its dialog writes auth directly.
     */
    private fun collectForm() {
        auth?.realName = et_name.text.toString()
        // Unknown labels fall back to type 0, and the Chinese name is copied only when the label
        // is passport.
        auth?.certificateType = when (tv_id.text.toString()) {
            "身份证" -> 0
            "护照" -> {
                auth?.chineseName = et_chinese_name.text.toString()
                1
            }
            "通行证（港澳台同胞适用）" -> 2
            else -> 0
        }
        auth?.certificateNo = et_id.text.toString()
        auth?.nation = tv_ethnic.text.toString()
        auth?.birthAddress = tv_place_of_birth.text.toString()
        auth?.politicalStatus = tv_political_status.text.toString()
        // The full address is the picked region text followed by the typed detail, while the two
        // parts are also kept separately for refilling.
        auth?.address = "" + tv_address.text + et_address.text
        idImgList = picker_id.getDataList<ImageBean>()
        auth?.imgJson?.put("0", UploadUtils.toImageUrls(idImgList))
        auth?.addressCity = tv_address.text.toString()
        auth?.addressCityDetail = et_address.text.toString()
        auth?.gender = tv_gender.text.toString()
        auth?.birthday = tv_birthday.text.toString()
        auth?.work = tv_work.text.toString()
        auth?.workAddress = tv_workAddress.text.toString()
        auth?.subdistrict = tv_subdistrict.text.toString()
        auth?.nationality = tv_nation.text.toString()
        // The standard is wrapped in a one-element JSON array, the shape fillForm expects to parse
        // back.
        val standards = arrayListOf(tv_talentStandard.text.toString())
        auth?.declarationStandard = FastJsonUtils.toJson(standards)
        avatarList = picker_avatar.getDataList<ImageBean>()
        auth?.imgJson?.put("20", UploadUtils.toImageUrls(avatarList))
        auth?.telephone = et_telephone.text.toString()
    }

    /**
     * Builds a two-level picker from talentStandards: top-level entries sorted by numeric id
     * become the first wheel, labelled 1 to n in that order, and each carries its children. For
     * example ids "3" and "1" sort to 1 then 3, giving labels "1" and "2". A non-numeric id makes
     * toInt throw.
     */
    fun onQualification(onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        val provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): List<level> {
                val oneList = mutableListOf<level>()
                val talents = talentStandards.filter {
                    it.parentId.trim().isEmpty()
                }
                        .sortedBy { it.id.toInt() }
                for (i in talents.indices) {
                    val talentStandard = talents[i]
                    val level = level((i + 1).toString(), talentStandard.content, linkageSecondData(talentStandard.id.toInt()))
                    oneList.add(level)
                }
                return oneList
            }

            // The argument is a category id, not a position: initFirstData passes the parent's id,
            // and children are matched by parentId equal to it. A category without children gets
            // one empty entry so the second wheel is never empty.
            override fun linkageSecondData(firstIndex: Int): List<levelQualification> {
                val qualificationList = mutableListOf<levelQualification>()
                val talents = talentStandards.filter {
                    it.parentId == firstIndex.toString()
                }
                for (talent in talents) {
                    val qualification = levelQualification(talent.id.toInt(), talent.content)
                    qualificationList.add(qualification)
                }
                if (qualificationList.size == 0) {
                    qualificationList.add(levelQualification(0, ""))
                }
                return qualificationList
            }

            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<level> {
                return ArrayList()
            }

            // Reporting two levels means the third-level provider is never needed, hence the empty
            // list above.
            override fun isOnlyTwo(): Boolean {
                return true
            }
        }
        val linkagePicker = LinkagePicker(this, provider)

        linkagePicker.setHalfScreen(true)
        linkagePicker.setCycleDisable(true)
        linkagePicker.setSelectedIndex(0, 0)

        linkagePicker.setOnPickListener(onPickListener)
        linkagePicker.show()
    }

    /**
     * Shows a year-month picker over a fixed range and toasts the picked value as year-month.
     */
    fun showYearMonthPicker() {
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
     * canSubmit blocks a second submission while one is pending. Only showRequestError resets it,
     * because success leaves the screen.
     */
    fun submit(auth: Auth) {
        // 防止重复提交
        if (!canSubmit) {
            return
        }
        canSubmit = false
        mPresenter.submitAuth(auth, true)
    }

    /**
     * Fails when no category or no standard is chosen, scrolling to the category card; showTip
     * only governs the first check, the second always shows its message.
     */
    fun checkTalentStandard(showTip: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (showTip) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            showMessage(tv_talentStandard.hint.toString())
            scrollToView(cardView_applyAuthLevel)
            return false
        }
        return true
    }

    /**
     * Climbs the parent chain to the nearest AutoCardView and scrolls scrollView to that card's
     * top; if no ancestor is a card, the walk ends at the root without scrolling.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            scrollView.scrollTo(0, view.top)
        } else {
            // 向上查找所在的卡片
            view.parent?.let { (it as? ViewGroup)?.let { scrollToView(it) } }
        }
    }

    /**
     * Reads the gender digit of a Chinese ID number: index 14 for 15 digits, index 16 for 18. An
     * odd digit gives male, so a digit 3 gives 3 % 2 = 1. It is only reached after isValidIdCard
     * has passed, so the digit exists.
     */
    fun parseGender(certificateNo: String): String {
        val startIndex = if (certificateNo.length == 15) 14 else 16
        val sex = certificateNo.substring(startIndex, startIndex + 1)
        val b = Integer.parseInt(sex) % 2
        return if (b == 1) "男" else "女"
    }

    /**
     * Loads the local area list from the city_fs.json asset and shows a picker with the province
     * wheel hidden; any failure, such as a missing asset, is swallowed and no picker appears.
     */
    fun showSubdistrictPicker() {
        try {
            val data = ArrayList<Province>()
            val json = ConvertUtils.streamToString(assets.open("city_fs.json"))
            data.addAll(JSON.parseArray(json, Province::class.java))

            val picker = AddressPicker(this, data)
            // Preselects a default city, district and street so the wheels open on a valid
            // position.
            picker.setSelectedItem("佛山市", "南海区", "桂城街道（禅城区）")
            picker.setHideProvince(true)
            picker.setOnAddressPickListener { province, city, county ->
                onSubdistrictSelected(province, city, county)
            }
            if (mode == "FS") {
                picker.setTitleTextColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
            } else if (mode == "NA") {
                picker.setTitleTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
            }
            picker.show()
        } catch (e: Exception) {

        }
    }

    /**
     * The first call loads area data asynchronously through AddressInitTask and caches the picker;
     * later calls reuse it but rebind the listener, so only the latest caller's callback receives
     * the choice.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        if (addressPicker == null) {
            val task = AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onDataInitialized(list: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@PersonIdentificationActivity, list)
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        val provinceName = province?.name
                        var cityName = ""
                        if (city != null) {
                            cityName = city.name
                            // City names 县, 市 or 市辖区 are blanked, so the joined address skips that
                            // level rather than repeating a generic word.
                            if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                                cityName = ""
                            }
                        }
                        val countyName = if (county != null) county.name else ""
                        // Feeding the choice back as the selected item makes the next opening
                        // start where the user left off.
                        addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                        addressCallback.onAddressSelected(provinceName, cityName, countyName)
                    }
                    if (mode == "FS") {
                        addressPicker?.setTitleTextColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                    } else if (mode == "NA") {
                        addressPicker?.setTitleTextColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                    }
                    addressPicker?.show()
                }

                override fun onDataInitFailed() {
                    UiUtils.makeText(this@PersonIdentificationActivity, "数据初始化失败")
                }
            })
            task.execute()
        } else {
            addressPicker?.setOnAddressPickListener { province, city, county ->
                val provinceName = province?.name
                var cityName = ""
                if (city != null) {
                    cityName = city.name
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                        cityName = ""
                    }
                }
                val countyName = if (county != null) county.name else ""
                addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                addressCallback.onAddressSelected(provinceName, cityName, countyName)
            }
            addressPicker?.show()
        }
    }

    /**
     * RESULT_OK results are routed by request code; result code 1004 is how the image grid returns
     * picked images, and those are routed to the id or avatar picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == companyRequest) {
                val company = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                val corporationNature = data?.getStringExtra("corporationNature")
                tv_workAddress.text = company
                if (companyId != null) {
                    auth?.companyId = companyId
                }
                if (subdistrictNo != null) {
                    auth?.subdistrictNo = subdistrictNo
                }
                if (corporationNature != null) {
                    auth?.corporationNature = corporationNature
                }
                // Choosing a company takes the workplace path, so the subdistrict name is blanked;
                // ids are kept only when the result carries them.
                auth?.subdistrict = ""
            } else if (requestCode == nationRequest) {
                val nation = data?.getStringExtra("nation")
                if (nation != null) {
                    tv_nation.text = nation
                    auth?.nationality = nation
                }
            } else if (requestCode == standardRequest) {
                val standard = data?.getStringExtra("standard")
                val standardId = data?.getStringExtra("contentId")
                val remark = data?.getStringExtra("remark")
                if (standard != null) {
                    tv_talentStandard.text = standard
                    val standards = arrayListOf(standard)
                    // Stored as a one-element JSON array to match collectForm, and when a company
                    // is known and a category is set, the presenter checks application limits for
                    // this standard.
                    auth?.declarationStandard = FastJsonUtils.toJson(standards)
                    auth?.declarationStandardId = standardId!!
                    if (!TextUtils.isEmpty(auth?.companyId)) {
                        if (auth?.standardId != 0) {
                            mPresenter.applyLimit(auth?.companyId ?: "", standardId!!)
                        }
                    }
                    // The remark from the search screen shows as a tip under the standard and is
                    // hidden when absent.
                    if (!TextUtils.isEmpty(remark)) {
                        tv_standard_tip.visibility = View.VISIBLE
                        tv_standard_tip.text = remark
                    } else {
                        tv_standard_tip.visibility = View.GONE
                    }
                }
            }
        } else if (resultCode == 1004) {
            // 图片选择返回
            if (data != null) {
                // The image grid returns its items as a serialized list; each path becomes an
                // ImageBean appended to the picker that made the request.
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val result = ArrayList<ImageBean>()
                for (imageItem in images) {
                    result.add(ImageBean(imageItem.path))
                }
                if (requestCode == idPickRequest) {
                    picker_id.addData(result)
                } else if (requestCode == avatarPickRequest) {
                    picker_avatar.addData(result)
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Wires a picker view to the shared image library: adding opens the image grid limited to the
     * remaining slots, and the result comes back through onActivityResult under requestCode.
     * ImagePicker is a singleton, so its limit, crop and multi-select settings are reset on every
     * add.
     */
    fun initImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remaining: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remaining)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@PersonIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            // Previews the clicked image among all shown ones by converting their URLs to
            // ImageItems; the preview opens from whatever activity is current.
            override fun onPictureClick(list: List<ImageShowPickerBean>, position: Int, remaining: Int) {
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

            override fun onDeleteClick(position: Int, remaining: Int) {
            }
        })
        picker.setHideView(hideView)
        picker.show()
    }

    /**
     * Back goes through twoExit, which needs a second press to leave; other keys return false
     * without calling super, so they are not handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 连续两次退出
            return UiUtils.twoExit(this, keyCode)
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_commitment -> {
                // Shows the commitment text in a confirm dialog whose confirm action does nothing
                // more.
                DialogUtils.showConfirmDialog(this, "承诺书", "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。") {
                }
            }
            R.id.tv_agreement -> {
                // Opens a static notice page in the in-app web view.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                UiUtils.startActivity(intent)
            }
            R.id.tv_declaration -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.portal.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba")
                UiUtils.startActivity(intent)
            }
            R.id.btn_show_record -> {
                // Opens the record view in web-only mode.
                val intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
            R.id.tv_clean -> {
                // Clears only the shown level and standard; the ids already written to auth stay
                // until a new choice replaces them.
                tv_applyAuthLevel.text = ""
                tv_talentStandard.text = ""
                tv_standard_limit.visibility = View.GONE
            }
            R.id.tv_expand -> {
                // 收起或展开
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
            R.id.rl_subdistrict -> {
                showSubdistrictPicker()
            }
            R.id.rl_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                val param = JSONObject()
                param["showJgdw"] = "1"
                intent.putExtra("dataParam", JSON.toJSONString(param))
                startActivityForResult(intent, companyRequest)
            }
            R.id.rl_nation -> { // 国籍
                // An ID card implies Chinese nationality, so the search screen is offered only for
                // other document types.
                if (tv_id.text == "身份证") {
                    tv_nation.text = "中国"
                } else {
                    val intent = Intent(this, SearchCountyActivity::class.java)
                    startActivityForResult(intent, nationRequest)
                }
            }
            R.id.rl_applyAuthLevel -> {
                // Needs the standards list loaded; if it is empty the user is told to retry later.
                if (talentStandards.size > 0) {
                    ActivityUtils.onQualification(this, talentStandards, LinkagePicker.OnPickListener<level, levelQualification, level> { first, second, third ->
                        val talentLevel = when (mode) {
                            "FS" -> PreferenceUtils.getUserInfo().fsTalentLevel ?: ""
                            "NA" -> PreferenceUtils.getUserInfo().nhTalentLevel ?: ""
                            else -> ""
                        }
                        // A user already holding the picked level is warned unless the level is
                        // "4", but the choice is still applied.
                        if (first.remark == talentLevel && talentLevel != "4") {
                            showMessage("您已经是" + first.levelName + "了,无需重复申请")
                        }
                        tv_applyAuthLevel.text = first.levelName + second.qualification
                        // The standard is cleared because it belonged to the previous category;
                        // second.remark becomes both fieldId and standardId, which the standard
                        // row filters on.
                        tv_talentStandard.text = ""
                        auth?.applyAuthLevel = first.remark
                        auth?.field = second.qualification
                        auth?.fieldId = second.remark.toString()
                        auth?.standardId = second.remark
                        tv_standard_limit.visibility = View.GONE
                    })
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            R.id.rl_talentStandard -> {  // 标准
                // standardId 0 means no category has been chosen yet, so the row does nothing;
                // otherwise only standards whose parentId equals that id are passed to the search
                // screen.
                if (auth?.standardId != 0 && talentStandards.size > 0) {
                    val condition = auth?.standardId.toString()
                    val standards = talentStandards.filter { it.parentId == condition }
                    val intent = Intent(this, SearchTalentStandardActivity::class.java)
                    intent.putExtra("json", FastJsonUtils.toJson(standards))
                    startActivityForResult(intent, standardRequest)
                }
            }
            com.jalralia.rc.app.modulesupport.R.id.rl_work -> {
                if (mode == "FS") {
                    // The "FS" list offers three work types; changing type clears agreementType
                    // and swaps the subdistrict and workplace rows.
                    DialogUtils.showSelectDialog(this, "工作性质", arrayOf("全职人员", "创业人员", "自由职业者")) { parent, itemView, position, id, str ->
                        tv_work.text = str
                        auth?.work = str
                        auth?.agreementType = ""
                        when (str) {
                            "自由职业者" -> {
                                // 显示街道，隐藏工作单位
                                rl_subdistrict.visibility = View.VISIBLE
                                rl_workAddress.visibility = View.GONE
                            }
                            "创业人员", "全职人员" -> {
                                // 显示工作单位，隐藏街道
                                rl_subdistrict.visibility = View.GONE
                                rl_workAddress.visibility = View.VISIBLE
                            }
                        }
                    }
                } else if (mode == "NA") {
                    // The "NA" list offers a different set of work types with the same clearing
                    // and row swapping.
                    DialogUtils.showSelectDialog(this, "工作性质", arrayOf("全职人员（公务员除外）", "柔性引进", "创业人员")) { parent, itemView, position, id, str ->
                        tv_work.text = str
                        auth?.work = str
                        auth?.agreementType = ""
                        when (str) {
                            "退休人员", "自由职业者" -> {
                                rl_subdistrict.visibility = View.VISIBLE
                                rl_workAddress.visibility = View.GONE
                            }
                            "公务员", "创业人员", "柔性引进", "全职人员（公务员除外）" -> {
                                rl_subdistrict.visibility = View.GONE
                                rl_workAddress.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            R.id.ll_marital_status -> {  // 婚姻状况
                // Writes the label and its code into auth at once: 0 unmarried, 1 married, 2
                // divorced, 3 widowed.
                DialogUtils.showSelectDialog(this, "婚姻状况", arrayOf("未婚", "已婚", "离婚", "丧偶")) { parent, itemView, position, id, str ->
                    tv_marital_status.text = str
                    auth?.maritalStatusStr = str
                    auth?.maritalStatusCode = when (str) {
                        "未婚" -> "0"
                        "已婚" -> "1"
                        "离婚" -> "2"
                        "丧偶" -> "3"
                        else -> ""
                    }
                }
            }
            R.id.rl_id -> { // 证件类型
                // Switching type hides the Chinese-name row unless passport is chosen, and an ID
                // card sets the nationality to China.
                DialogUtils.showSelectDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")) { parent, itemView, position, id, str ->
                    tv_id.text = str
                    ll_chinese_name.visibility = View.GONE
                    when (str) {
                        "身份证" -> tv_nation.text = "中国"
                        "护照" -> ll_chinese_name.visibility = View.VISIBLE
                        "通行证（港澳台同胞适用）" -> {
                        }
                    }
                }
            }
            R.id.rl_gender -> {  // 性别
                DialogUtils.showSelectDialog(this, "性别", arrayOf("男", "女")) { parent, itemView, position, id, str ->
                    tv_gender.text = str
                }
            }
            R.id.rl_ethnic -> {  // 民族
                DialogUtils.showSelectDialog(this, "民族", arrayOf("汉族", "少数民族", "其他")) { parent, itemView, position, id, str ->
                    tv_ethnic.text = str
                }
            }
            R.id.rl_birthday -> {   // 出生年月
                // Day-level date picker whose choice is written as year-month-day text into the
                // birthday field.
                val picker = DatePicker(this, 0)
                picker.setRangeStart(1920, 1, 1)
                picker.setRangeEnd(2018, 1, 1)
                picker.setSelectedDate(1990, 1, 1)
                picker.setOnYearMonthDayPickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    tv_birthday.text = "$year-$month-$day"
                })
                if (this.mode == "FS") {
                    picker.setTitleTextColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                } else if (this.mode == "NA") {
                    picker.setTitleTextColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                }
                picker.show()
            }
            R.id.rl_place_of_birth -> { // 户籍
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(provinceName: String?, cityName: String?, countyName: String?) {
                        // Starting with an empty string makes + build a String from the nullable
                        // province, city and county names.
                        tv_place_of_birth.text = "" + provinceName + cityName + countyName
                    }
                })
            }
            R.id.rl_political_status -> {   // 政治面貌
                DialogUtils.showSelectDialog(this, "政治面貌", arrayOf("中共党员", "中共预备党员", "群众", "其他")) { parent, itemView, position, id, str ->
                    tv_political_status.text = str
                }
            }
            R.id.rl_address -> {    // 地址
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(provinceName: String?, cityName: String?, countyName: String?) {
                        // Joins the picked region the same way for the residential address; the
                        // detail part comes from et_address.
                        tv_address.text = "" + provinceName + cityName + countyName
                    }
                })
            }
            R.id.toolbar_right_text -> {
                // 暂存表单
                collectForm()
                mPresenter.uploadImages(idImgList, avatarList, "0", "20", auth!!.imgJson, true)
            }
            // Fields are checked in screen order. The first gap shows a message, scrolls to its
            // card and stops. Images are uploaded only when every check passes, and saving
            // continues in onUploadImg.
            R.id.tv_next -> {
                collectForm()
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
                val certificateNo = et_id.text.toString()
                // Each branch can return out of onClick, leaving certificateType unchanged; an ID
                // number must pass isValidIdCard and a passport needs a Chinese name.
                auth?.certificateType = when (tv_id.text.toString()) {
                    "身份证" -> {
                        if (!IdcardValidatorUtils.isValidIdCard(certificateNo)) {
                            showMessage("身份证号码有误")
                            scrollToView(et_id)
                            return
                        }
                        0
                    }
                    "护照" -> {
                        if (TextUtils.isEmpty(et_chinese_name.text)) {
                            ll_chinese_name.visibility = View.VISIBLE
                            showMessage("请填写您的中文姓名")
                            scrollToView(et_chinese_name)
                            return
                        }
                        1
                    }
                    "通行证（港澳台同胞适用）" -> 2
                    else -> 0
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
                // Freelancers and retirees need a subdistrict and have all workplace fields
                // cleared, while the workplace types need a company and have the subdistrict
                // cleared; an empty or unknown work type matches neither and is caught further
                // down.
                when (tv_work.text.toString()) {
                    "退休人员", "自由职业者" -> {
                        // 需要街道，清空工作单位信息
                        if (TextUtils.isEmpty(tv_subdistrict.text)) {
                            showMessage(tv_subdistrict.hint.toString())
                            scrollToView(tv_subdistrict)
                            return
                        }
                        auth?.subdistrict = tv_subdistrict.text.toString()
                        auth?.workAddress = ""
                        auth?.corporationNature = ""
                        auth?.companyId = ""
                        auth?.post = ""
                        auth?.socialSecurityYearStatus = ""
                        auth?.agreementType = ""
                    }
                    "全职人员（公务员除外）", "公务员", "创业人员", "全职人员", "柔性引进" -> {
                        // 需要工作单位，清空街道信息
                        if (TextUtils.isEmpty(tv_workAddress.text)) {
                            showMessage(tv_workAddress.hint.toString())
                            scrollToView(tv_workAddress)
                            return
                        }
                        auth?.workAddress = tv_workAddress.text.toString()
                        auth?.subdistrict = ""
                        auth?.occupation = ""
                    }
                }
                auth?.nation = tv_ethnic.text.toString()
                // A household registration place is required only when the nationality is China,
                // matching the row that is visible only in that case.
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
                auth?.birthAddress = tv_place_of_birth.text.toString()
                if (TextUtils.isEmpty(tv_political_status.text)) {
                    showMessage("请选择政治面貌")
                    scrollToView(tv_political_status)
                    return
                }
                auth?.politicalStatus = tv_political_status.text.toString()
                if (TextUtils.isEmpty(tv_address.text) || TextUtils.isEmpty(et_address.text)) {
                    showMessage("请输入详细地址")
                    scrollToView(tv_address)
                    return
                }
                // Both the code and the label must be set, since the dialog writes them together.
                if (TextUtils.isEmpty(auth?.maritalStatusCode) || TextUtils.isEmpty(tv_marital_status.text)) {
                    showMessage("请选择婚姻状况")
                    scrollToView(tv_marital_status)
                    return
                }
                if (TextUtils.isEmpty(tv_work.text.toString())) {
                    showMessage("请选择工作性质")
                    scrollToView(tv_work)
                    return
                }
                auth?.address = "" + tv_address.text + et_address.text
                auth?.addressCity = tv_address.text.toString()
                auth?.addressCityDetail = et_address.text.toString()
                avatarList = picker_avatar.getDataList<ImageBean>()
                // The avatar is checked before the id images, and the talent standard is checked
                // only once id images exist.
                if (avatarList.isEmpty()) {
                    showMessage("请添加个人近期照片（免冠、正面、清晰）")
                    scrollToView(picker_avatar)
                    return
                }
                idImgList = picker_id.getDataList<ImageBean>()
                if (idImgList.size > 0) {
                    if (!checkTalentStandard(true)) {
                        return
                    }
                    // Images are uploaded with the draft flag left at its default; the save
                    // continues in onUploadImg.
                    mPresenter.uploadImages(idImgList, avatarList, "0", "20", auth!!.imgJson)
                    return
                }
                showMessage("请添加您的证件照片正反面")
                scrollToView(picker_id)
            }
        }
    }

    /**
     * Only the county level of the picked area is used; its name goes to the row and auth, and its
     * id to subdistrictNo.
     */
    private fun onSubdistrictSelected(province: Province?, city: City?, county: County?) {
        tv_subdistrict.text = county?.areaName
        auth?.subdistrict = county?.areaName.toString()
        auth?.subdistrictNo = county?.areaId.toString()
    }

    /**
     * Drops the picker and form model after the base class cleanup.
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
     * Registers click handlers, sets up both image pickers, and starts two text watchers that keep
     * the derived fields consistent with the nationality and id number.
     */
    private fun initView() {
        try {
            val map = linkedMapOf("personIdentification" to "1")
        } catch (e: Exception) {

        }
        tv_circle_t3.text = "申领相关资料"
        rl_id.setOnClickListener(this)
        rl_place_of_birth.setOnClickListener(this)
        rl_political_status.setOnClickListener(this)
        rl_address.setOnClickListener(this)
        findViewById<View>(R.id.toolbar_right_text).setOnClickListener(this)

        cb_commitment.setChecked(true, true)

        initImagePicker(picker_id, idPickRequest, null)
        initImagePicker(picker_avatar, avatarPickRequest, null)
        // Because textChanges emits the current text on subscribe, the birth place row starts in
        // the right state; any nationality other than China hides it and clears its text.
        RxTextView.textChanges(tv_nation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (t.toString() == "中国") {
                    // 国籍是中国，显示户籍
                    rl_place_of_birth.visibility = View.VISIBLE
                } else {
                    rl_place_of_birth.visibility = View.GONE
                    tv_place_of_birth.text = ""
                }
            }
        // The filter also does side work: for an ID card label, a valid number sets the
        // nationality to China, while an invalid one or any other type clears the derived fields.
        // Only valid ID numbers pass through to have birthday and gender parsed.
        RxTextView.textChanges(et_id)
                .filter {
                    var isId = false
                    if (tv_id.text == "身份证") {
                        // 正确身份证才填写信息
                        if (IdcardValidatorUtils.isValidIdCard(it.toString())) {
                            tv_nation.text = "中国"
                            isId = true
                        } else {
                            tv_birthday.text = ""
                            tv_gender.text = ""
                            tv_place_of_birth.text = ""
                        }
                    } else {
                        tv_birthday.text = ""
                        tv_gender.text = ""
                        if (tv_nation.text.toString() != "中国") {
                            tv_place_of_birth.text = ""
                        }
                    }
                    isId
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    tv_birthday.text = parseBirthday(t.toString())
                    tv_gender.text = parseGender(t.toString())
                    // 按身份证前六位查询行政区划
                    Observable.create<CardId> { emitter ->
                        val cardId = GlobalConfiguration.getDaoSession().cardIdDao.queryBuilder()
                                .where(CardIdDao.Properties.Zone.eq(t.subSequence(0, 6).toString()))
                                .unique()
                        if (cardId != null) {
                            emitter.onNext(cardId)
                        }
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<CardId> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(cardId: CardId) {

                                }

                                override fun onError(e: Throwable) {

                                }

                                override fun onComplete() {

                                }
                            })
                }

        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        // Letting the scroll view take focus before its children, and requesting focus on touch,
        // pulls focus out of edit texts when the user touches the page; returning false still lets
        // the touch scroll.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }

    /**
     * Splits an ID number into year, month and day. For 18 digits markIndex is 4, so year is
     * substring(6, 10), month substring(10, 12) and day substring(12, 14). For 15 digits markIndex
     * is 2, the year is "19" plus substring(6, 8), month substring(8, 10) and day substring(10,
     * 12).
     */
    fun parseBirthday(certificateNo: String): String {
        val markIndex = if (certificateNo.length == 15) 2 else 4
        // 15 位证件号的年份只有两位
        var birthYear = ""
        if (markIndex == 2) {
            birthYear = "19"
        }
        var unitIndex: Int = markIndex + 6
        birthYear += certificateNo.substring(6, unitIndex)
        val birthMonth = certificateNo.substring(unitIndex, unitIndex + 2)
        unitIndex = markIndex + 8
        val birthDay = certificateNo.substring(unitIndex, unitIndex + 2)
        return "$birthYear-$birthMonth-$birthDay"
    }

}
