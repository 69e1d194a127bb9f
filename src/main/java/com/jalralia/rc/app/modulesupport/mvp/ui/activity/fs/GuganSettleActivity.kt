/*
 * Runs the first page of an application form for one support policy: it loads earlier data into
 * the views, lets the user edit personal, certificate, address and photo fields, and then saves a
 * draft or moves on to the second page. initData starts one of two loads. An edit fetches the
 * existing application by id, and a new application asks for a saved draft. The answers arrive
 * through showPolicy, showEmptyState, showResult and showTalentResult, and each of these ends in
 * fillForm, which makes the given Gugan the shared gugan object. On save or next, collectForm
 * copies the views back into gugan, the images are uploaded, and showJsonData stores the result
 * through the presenter. The dataPending flag lets talent data overwrite gugan only after
 * showEmptyState reported that no draft exists.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Gugan
import com.jalralia.rc.app.modulesupport.mvp.model.entity.LastApplyEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_fs_gugan.*

import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/GuganSettleActivity")
class GuganSettleActivity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, TalentIView, BasePolicyView<Gugan>, View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Kept by onAddressClick so the picker that ViewUtils.showAddressPicker returns is passed back
     * in on the next open; onBirthPlaceClick passes it but does not store its result.
     */
    var addressPicker: AddressPicker? = null
    /**
     * Set true by showEmptyState and false by showPolicy; while true, showTalentResult replaces
     * gugan with data built from the talent profile.
     */
    var dataPending: Boolean = false
    var gugan: Gugan = Gugan()
    /**
     * Read from the intent with a default of 1. It labels the form as "第N期", decides in
     * showEmptyState whether the profile or the last application is loaded, and is passed on to
     * the next page.
     */
    private var applyCount: Int = 1
    /**
     * Starts at 1, so the first refreshTick call is always more than 500 ms after it and updates
     * the tick icon.
     */
    var lastClickTime: Long = 1

    override fun initData(savedInstanceState: Bundle?) {
        container.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))

        // Set before any load, because the draft load, saveTempDataArea and the next-page
        // navigation all read policyTitle.
        mPresenter!!.policyTitle = "2006"

        this.isModify = intent.getBooleanExtra("isModify", false)
        // Falls back to an empty string so applyId is never null when it is forwarded with "id".
        applyId = intent.getStringExtra("id") ?: ""
        applyCount = intent.getIntExtra("policyApplyedCount", 1)
        if (isModify) {
            mPresenter!!.getPolicyApplyByCity("FS", applyId, object : Observer<ModifyBean<Gugan>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ModifyBean<Gugan>) {
                    // The attachments become params.images only when both are present, so fillForm
                    // below sees the uploaded images.
                    t.attachments?.let {
                        t.params?.apply {
                            this.images = it
                        }
                    }
                    // With no talent person the container is hidden. Otherwise showTalentResult
                    // runs while dataPending is still false, so it only locks the name, type and
                    // id fields and leaves gugan alone.
                    if (t.talentPersonVo == null)
                        onCityChanged("FS")
                    else
                        t.talentPersonVo?.let { showTalentResult(it, "FS") }
                    t.params?.let { fillForm(it) }
                }

                override fun onError(e: Throwable) {
                    // On a failed load the user sees a message and the screen closes rather than
                    // showing an empty edit form.
                    ArmsUtils.snackbarText("加载申请信息失败，请稍后重试")
                    finish()
                }

                override fun onComplete() {

                }

            }, Gugan::class.java)
        } else {
            // A new application first looks for a temporary draft under the same title and city.
            mPresenter!!.loadPolicyApplyTempByCity(mPresenter!!.policyTitle,"FS", Gugan::class.java)
        }

        initEvent()
        initView()
        setupExtras()
    }

    private fun initView() {
        // Caps the phone field at 11 characters.
        et_tel.textView?.filters = arrayOf(InputFilter.LengthFilter(11))
        ViewUtils.setupExpandable(cl_title_basic_info, ll_content_basic_info)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("高等教育骨干人才安家费")
        return R.layout.activity_fs_gugan
    }

    private fun setupExtras() {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBaseSupportComponent
                .builder()
                .appComponent(appComponent)
                .baseSupportModule(BaseSupportModule(this))
                .build()
                .injectGuganSettleActivity(this)
    }


    //region 事件 : 点击事件 程序入口 OnClick
    override fun onClick(v: View?) {
        // Every click, including save and next, may refresh the completion tick.
        refreshTick()
        when (v?.id) {
            R.id.toolbar_right_text -> { //暂存
                // collectForm must run first so that gugan.images holds the current picker lists
                // before they are uploaded.
                collectForm()
                // The trailing true marks a temporary save and returns as isTemp in showJsonData.
                UploadUtils.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(t: JSONObject, isTemp: Boolean) {
                        showJsonData(t, isTemp)
                    }
                }, true)
            }
            R.id.tv_next_step -> //下一步
            {
                collectForm()
                // Only the next step is validated; a temporary save keeps incomplete data.
                if (!validateForm(true)) return

                UploadUtils.uploadImgs(gugan.images,
                    object : UploadUtils.OnUploadImgListener {
                        override fun onSuccess(t: JSONObject, isTemp: Boolean) {
                            showJsonData(t, isTemp)
                        }

                    }
                    , false)
            }
        }
    }
    //endregion


    //region succcss
    override fun showJsonData(t: JSONObject, isTemp: Boolean) {

        // The upload result replaces the whole images map before the save.
        gugan!!.images = t
        mPresenter!!.saveTempDataArea(gugan, mPresenter!!.policyTitle, object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // After a temporary save the user stays on the form, which is refilled from gugan.
                // Otherwise the app opens the second page with the same extras this screen reads,
                // and this page closes.
                if (isTemp) {
                    ArmsUtils.snackbarText("暂存成功")
                    fillForm(gugan)
                } else {
                    ARouter.getInstance().build("/support/GuganSettle2Activity")
                        .withString("policyType", mPresenter!!.policyTitle)
                        .withBoolean("isModify", isModify)
                        .withString("id", applyId)
                        .withInt("policyApplyedCount", applyCount)
                        .navigation()
                    finish()
                }
            }
        }, PolicyArea.FS)
    }

    /**
     * A draft exists: it fills the form, the profile is still requested, and dataPending is
     * cleared so the profile only locks fields instead of overwriting the draft.
     */
    override fun showPolicy(t: Gugan) {
        fillForm(t)
        mPresenter!!.loadTalentInfo(this, "FS")
        dataPending = false
    }
    //endregion


    //region 制作表单
    fun fillForm(gugan: Gugan) {
        // The passed object becomes the shared gugan, so later edits are collected into it.
        this.gugan = gugan
        tv_realname.text = gugan.realName
        // For example, applyCount 2 shows "第2期".
        tv_card_level.text = "第${applyCount}期"

        et_name.text = gugan.realName
        et_tel.text = gugan.telephone

        // certificateType holds a code such as "1", which is turned into its display name. A
        // non-numeric value makes toInt throw, and the raw text is shown instead.
        try {
            tv_certificates_type.text = TalentInfo.getCertificateTypeName(gugan.certificateType.toInt())
        } catch (e: Exception) {
            tv_certificates_type.text = gugan.certificateType
        }

        // The Chinese-name field is shown and filled only when the type name is the passport
        // entry.
        if (tv_certificates_type.text == "护照") {
            et_chinese_name.visibility = View.VISIBLE
            et_chinese_name.text = gugan.chineseName
        }
        et_id.text = gugan.certificateNo

        // Key "0" holds the certificate photos and "20" the personal photo. collectForm writes the
        // same keys, and validateForm checks the same pickers.
        picker_0.addDataAndClear(UploadUtils.imageBeansFromJson("0", gugan.images))
        picker_20.addDataAndClear(UploadUtils.imageBeansFromJson("20", gugan.images))// 个人掩照 免冠 正面 清晰

        tv_gender.text = gugan.gender
        tv_birthday.text = gugan.birthday
        tv_nation.text = gugan.nationality
        tv_address.text = gugan.city
        et_detail_address.setText(gugan.addressDetail)
        tv_marital_status.text = gugan.maritalStatusStr

        tv_place_of_birth.text = gugan.birthAddress
        tv_ethnic.text = gugan.nation
        tv_political_status.text = gugan.politicalStatus
    }
    //endregion

    //region 收集表单
    fun collectForm() {
        gugan.realName = et_name.text
        gugan.telephone = et_tel.text
        // The displayed type name is mapped back to a code, and unknown text falls back to "0".
        // Only the passport branch also copies the Chinese name.
        gugan.certificateType = when (tv_certificates_type.text) {
            "身份证" -> {
                "0"
            }
            "护照" -> {
                gugan.chineseName = et_chinese_name.text
                "1"
            }
            "通行证（港澳台同胞适用）" -> "2"
            else -> "0"
        }
        gugan.certificateNo = et_id.text.toString()
        gugan.images["0"] = picker_0.dataList
        gugan.images["20"] = picker_20.dataList

        gugan.gender = tv_gender.text
        gugan.birthday = tv_birthday.text
        gugan.maritalStatusStr = tv_marital_status.text
        // The code follows the same mapping as onMaritalSelected; empty or unknown text gives "",
        // which validateForm rejects.
        gugan.maritalStatusCode = when (gugan.maritalStatusStr) {
            "未婚" -> "0"
            "已婚" -> "1"
            "离婚" -> "2"
            "丧偶" -> "3"
            else -> ""
        }
        gugan.nationality = tv_nation.text
        gugan.birthAddress = tv_place_of_birth.text
        gugan.nation = tv_ethnic.text.toString()
        gugan.politicalStatus = tv_political_status.text.toString()
        gugan.city = tv_address.text
        gugan.addressDetail = et_detail_address.text.toString()
        // The full address is the picker text followed by the detail, with no separator.
        gugan.address = gugan.city + gugan.addressDetail
    }
    //endregion

    private fun onCountryClick(view: View) {
        ViewUtils.openCountrySearch(this, object : ViewUtils.OnGetCountryListener {
            override fun onGetCountry(country: String) {
                tv_nation.setText(country)
            }
        })
    }

    /**
     * Checks gugan in a fixed order and returns false at the first gap, showing its message only
     * when showToast is true. refreshTick uses the silent form, and the two photo checks read the
     * pickers directly rather than gugan.
     */
    private fun validateForm(showToast: Boolean): Boolean {

        if (TextUtils.isEmpty(gugan.realName)) {
            if (showToast)
                ArmsUtils.snackbarText("请输入真实姓名")
            return false
        }

        if (TextUtils.isEmpty(gugan.telephone)) {
            if (showToast)
                ArmsUtils.snackbarText("请填写您的联系电话")
            return false
        }

        if (TextUtils.isEmpty(gugan.certificateType)) {
            if (showToast)
                ArmsUtils.snackbarText("请选择证件类别")
            return false
        }

        if (TextUtils.isEmpty(gugan.certificateNo)) {
            if (showToast)
                ArmsUtils.snackbarText("请输入证件号码")
            return false
        }

        // An ID card ("0") must pass IdcardValidatorUtils, and a passport ("1") needs a Chinese
        // name; type "2" has no extra check.
        when (gugan.certificateType) {
            "0" -> {
                if (!IdcardValidatorUtils.isValidIdCard(gugan.certificateNo)) {
                    if (showToast) ArmsUtils.snackbarText("身份证号码有误")
                    return false
                }
            }
            "1" -> {
                if (TextUtils.isEmpty(gugan.chineseName)) {
                    if (showToast) ArmsUtils.snackbarText("请输入中文姓名")
                    return false
                }
            }
        }

//        region 图片
        if (picker_0.dataList.isEmpty()) {
            if (showToast) ArmsUtils.snackbarText("请上传您的证件照片正反面原件照片或原色扫描件")
            return false
        }

        if (picker_20.dataList.isEmpty()) {
            if (showToast) ArmsUtils.snackbarText("请上传您的个人近期照片（免冠、正面、清晰）")
            return false
        }
//        endregion

        if (TextUtils.isEmpty(gugan.gender)) {
            if (showToast) ArmsUtils.snackbarText("请选择您的性别")
            return false
        }
        if (TextUtils.isEmpty(gugan.birthday)) {
            if (showToast) ArmsUtils.snackbarText("请选择您的出生日期")
            return false
        }
        if (TextUtils.isEmpty(gugan.maritalStatusCode)) {
            if (showToast) ArmsUtils.snackbarText("请选择您的婚姻状态")
            return false
        }
        if (TextUtils.isEmpty(gugan.nationality)) {
            if (showToast) ArmsUtils.snackbarText("请选择国家或地区")
            return false
        }

        // The household registration (birthAddress) is required only when the country is "中国".
        if (gugan.nationality == "中国") {
            if (TextUtils.isEmpty(gugan.birthAddress)) {
                if (showToast) ArmsUtils.snackbarText("请选择户籍")
                return false
            }
        }

        if (TextUtils.isEmpty(gugan.nation)) {
            if (showToast) ArmsUtils.snackbarText("请输入民族")
            return false
        }

        if (TextUtils.isEmpty(gugan.politicalStatus)) {
            if (showToast) ArmsUtils.snackbarText("请选择政治面貌")
            return false
        }

        if (TextUtils.isEmpty(gugan.city)) {
            if (showToast) ArmsUtils.snackbarText("请选择您的城市")
            return false
        }

        if (TextUtils.isEmpty(gugan.addressDetail)) {
            if (showToast) ArmsUtils.snackbarText("请填写您的详细地址")
            return false
        }

        return true
    }

    override fun killMyself() {
    }

    override fun hideLoading() {
    }

    /**
     * Hides the whole form container.
     */
    override fun onCityChanged(city: String) {
        container.visibility = View.GONE
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
    }

    override fun showRealAmount(t: RealAmount) {
    }

    /**
     * No draft was found: on the first application the talent profile is loaded, and on later ones
     * the last application under this policy title. dataPending lets that data fill the form.
     */
    override fun showEmptyState() {
        if (applyCount == 1) // 第一次 查询用户基本信息
            mPresenter!!.loadTalentInfo(this, "FS")
        else
            mPresenter!!.getLastApplyFs(mPresenter!!.policyTitle)
        dataPending = true
    }

    /**
     * Anything that is not a LastApplyEntity is ignored, as is a params object that yields no
     * Gugan.
     */
    override fun showResult(o: Any?) {
        val lastApply = o as? LastApplyEntity
        if (lastApply != null) {
            lastApply.params.getParameter(Gugan::class.java)?.let {
                gugan = it
                fillForm(gugan)
            }
        }
    }

    /**
     * While pending, gugan is rebuilt by serialising the profile to JSON and parsing it as Gugan,
     * which copies the matching properties. Fields whose names differ are then set by hand. The
     * identity fields are locked in every case.
     */
    override fun showTalentResult(t: TalentInfo, city: String) {
        if (dataPending) {
            gugan = FastJsonUtils.parseObject(FastJsonUtils.toJson(t), Gugan::class.java)
            gugan.realName = t.realName
            gugan.certificateNo = t.idCardNoView
            gugan.images = t.imgList
            gugan.contractType = t.agreementType
            gugan.nationality = t.nationality
            fillForm(gugan)
        }
        et_name.isEnabled = false
        tv_certificates_type.isEnabled = false
        et_id.isEnabled = false
    }


    //region 输入框状态监听 - 变对勾
    fun initEvent() {
        // The toolbar's right text becomes the temporary-save button that is handled in onClick.
        var mView = findViewById<TextView>(R.id.toolbar_right_text)
        if (mView != null) {
            mView.text = "暂存"
            mView.setOnClickListener(this)
        }

        RxDataToolUtils.singleClick(tv_nation) {
            onCountryClick(it)
        }

        RxDataToolUtils.singleClick(tv_gender) {
            onGenderClick(it)
        }

        RxDataToolUtils.singleClick(tv_birthday) { onBirthdayClick(it) }

        RxDataToolUtils.singleClick(tv_address) { onAddressClick(it) }

        RxDataToolUtils.singleClick(tv_ethnic) { onEthnicClick(it) }

        RxDataToolUtils.singleClick(tv_place_of_birth) { onBirthPlaceClick(it) }

        RxDataToolUtils.singleClick(tv_political_status) { onPoliticalClick(it) }

        RxDataToolUtils.singleClick(tv_marital_status) { onMaritalClick(it) }

        RxDataToolUtils.singleClick(tv_certificates_type) {
            onCertificateClick(it)
        }
        // Every leaf view in the layout gets this activity as its focus listener, so leaving any
        // field refreshes the tick.
        bindFocusListeners(layout_container)
    }

    private fun onCertificateClick(view: View) {
        DialogUtils.showToolbarListDialog(
            this, "证件类别",
            arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")
        ) { parent, view, position, id, str ->
            onCertificateSelected(parent, view, position, id, str)
        }
    }

    private fun onCertificateSelected(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long, str: String
    ) {
        tv_certificates_type.text = str
        // Choosing the passport shows the Chinese-name field, and any other type hides it.
        et_chinese_name.visibility = when (str) {
            "护照" -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
    }

    private fun onMaritalClick(view: View) {
        DialogUtils.showToolbarListDialog(
            this, "婚姻状况",
            arrayOf("未婚", "已婚", "离婚", "丧偶")
        ) { parent, view, position, id, str ->
            onMaritalSelected(parent, view, position, id, str)
        }
    }

    private fun onMaritalSelected(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long, str: String
    ) {
        tv_marital_status.text = str
        // gugan is updated at once as well as the text; collectForm later recomputes the same code
        // from the text.
        gugan.maritalStatusStr = str
        gugan.maritalStatusCode = when (str) {
            "丧偶" -> "3"
            "已婚" -> "1"
            "未婚" -> "0"
            "离婚" -> "2"
            else -> ""
        }
    }

    private fun onPoliticalClick(view: View) {
        DialogUtils.showToolbarListDialog(
            this, "政治面貌",
            arrayOf(
                "中共党员",
                "中共预备党员",
                "群众",
                "其他"
            )
        ) { parent, view, position, id, str ->
            onPoliticalSelected(parent, view, position, id, str)
        }
    }

    private fun onPoliticalSelected(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long, str: String
    ) {
        tv_political_status.setText(str)
    }

    private fun onBirthPlaceClick(view: View) {
        // Writes province, city and district into the birthplace text as one string; the picker
        // used here is not saved back to addressPicker.
        ViewUtils.showAddressPicker(this, addressPicker, object : ViewUtils.AddressCallback {
            override fun onAddressSelected(province: String?, city: String?, district: String?) {
                tv_place_of_birth.text = "$province$city$district"
            }
        })
    }

    private fun onEthnicClick(view: View) {
        DialogUtils.showToolbarListDialog(
            this, "民族",
            arrayOf("汉族", "少数民族", "其他")
        ) { parent, view, position, id, str ->
            onEthnicSelected(parent, view, position, id, str)
        }
    }

    private fun onEthnicSelected(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long, str: String
    ) {
        tv_ethnic.setText(str)
    }

    private fun onAddressClick(view: View) {
        // The returned picker is kept so the next call can reuse it.
        addressPicker = ViewUtils.showAddressPicker(this, addressPicker, object : ViewUtils.AddressCallback {
            override fun onAddressSelected(province: String?, city: String?, district: String?) {
                tv_address.text = "$province$city$district"
            }
        })
    }

    private fun onBirthdayClick(view: View) {
        // The date picker writes straight into the inner text view of tv_birthday; the !! throws
        // if that view is null.
        ViewUtils.showDatePicker(this, tv_birthday.textView!!)
    }

    private fun onGenderClick(view: View) {
        DialogUtils.showToolbarListDialog(this, "性别", arrayOf("男", "女"), object : OnOperItemClickL {
            override fun onOperItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long, str: String) {
                tv_gender.setText(str)
            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {// lost focus
            refreshTick()
        }
    }

    /**
     * Descends through nested ViewGroups and attaches the listener only to views that are not
     * groups.
     */
    private fun bindFocusListeners(parent: ViewGroup) {
        parent.apply {
            var mView: View?
            for (i in 0 until childCount) {
                mView = getChildAt(i)
                when (mView) {
                    is ViewGroup -> {
                        bindFocusListeners(mView)
                    }
                    else -> {
                        mView.setOnFocusChangeListener(this@GuganSettleActivity)
                    }
                }
            }
        }
    }

    /**
     * Throttles the silent validation. Calls at 1000 ms and 1300 ms: the second is skipped because
     * 300 is not over 500, and a third at 1900 ms runs (600 > 500). lastClickTime is updated on
     * every call, so a steady stream of calls under 500 ms apart never updates the tick.
     */
    private fun refreshTick() {
        var now = System.currentTimeMillis()
        if ((now - lastClickTime) > 500) {
            val view = findViewById<ImageView>(R.id.iv_tick1)
            updateTickIcon(view, validateForm(false))
        }
        lastClickTime = now
    }

    /**
     * The icon is always made visible, showing the finished drawable when the form is complete and
     * the edit drawable otherwise, tinted with toolbarBg.
     */
    private fun updateTickIcon(view: ImageView, isComplete: Boolean) {
        view.visibility = View.VISIBLE
        if (isComplete)
            ViewUtils.setTintedDrawable(this, R.drawable.ic_edit_finish_svg, view, toolbarBg)
        else
            ViewUtils.setTintedDrawable(this, R.drawable.ic_edit_svg, view, toolbarBg)
    }

    //endregion

}
