/*
 * Runs the personal-information step of a talent identification application. fillForm copies an
 * Auth record into the form, and the user edits it through pickers and dialogs. collectFormData
 * and the submit validation chain copy the views back into that same Auth, then hand three image
 * groups plus the Auth to IdentificationPresenter. The presenter answers through the
 * IdentificationContract.View callbacks such as showAuthInfo, onUploadImg and showCertificateList,
 * which either refill the form or move on to NHWorkIdentificationActivity. The auth field, the
 * three image lists and talentStandardList are the shared state, and the image lists must be
 * assigned before any upload call reads them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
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

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_identification_person2_nh.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchCountyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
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
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 人员认证--广东省佛山市
 */
@SuppressLint("CheckResult")
class NHPersonIdentificationActivity :
    StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener {

    /**
     * Built lazily by showAddressPicker on first use, then reused for both the birthplace and
     * residence rows. It stays null if the address data fails to load, so the next call retries.
     */
    private var addressPicker: AddressPicker? = null
    /**
     * Read from the isReIdentify extra in initData. fillForm copies a true value onto the Auth,
     * where it drives the clearing of flexible-talent work data and the locking of the work card.
     */
    private var reIdentify = false //是否已审核不通过或变更
    /**
     * Read from the isFromWork extra. When true, showAuthStatus, refreshPage and showEmptyState
     * show no dialog, and showSubmitSuccess does not reload.
     */
    private var fromWork = false
    /**
     * Starts as an empty Auth so that initData can write applyCard. showAuthInfo, showAuthStatus
     * and showSubmitFinish replace the object, and onDestroy sets it to null.
     */
    private var auth: Auth? = Auth() //用于接收网络返回信息,流程中传递

    /**
     * Assigned from picker_id by collectFormData, the submit branch or setIdImgList. Because it is
     * lateinit, reading it before any of those runs throws.
     */
    private lateinit var idImgList: List<ImageBean>
    /**
     * collectFormData and the submit branch both reassign this to a new empty list before
     * uploading, so the "11" image group goes out with no URLs from this screen.
     */
    private lateinit var materialsImgList: MutableList<ImageBean>
    /**
     * Holds the photos from picker_avatar, sent as image type "20". Submit rejects the form while
     * this list is empty.
     */
    private lateinit var avatarList: List<ImageBean>

    /**
     * Only read and written through isPending and setPending.
     */
    private var pending = false
    /**
     * Guard used by submitAuth. It is cleared when a submission starts and set back to true by
     * showRequestError.
     */
    private var canSubmit: Boolean = true
    /**
     * The telephone-edit subscription created in fillForm. It is kept so the previous subscription
     * can be disposed before fillForm subscribes again.
     */
    private var phoneWatcher: Disposable? = null
    /**
     * The request codes are distinct powers of two: 2 shl 1 is 4, then 8, 16, 32, 64, and 128 for
     * the avatar. onActivityResult tells results apart by these values.
     */
    private val idPhotoRequestCode = 2 shl 1
    private val companyRequestCode = 2 shl 2
    private val materialsRequestCode = 2 shl 3
    private val nationRequestCode = 2 shl 4
    private val standardRequestCode = 2 shl 5
    private val avatarRequestCode = 2 shl 6

    /**
     * Flat list of talent standards from the presenter. Top-level entries have a blank parentId
     * and children carry their parent's id; rl_application_type and showQualificationPicker
     * rebuild the hierarchy from that.
     */
    private var talentStandardList: MutableList<TalentStandard> = ArrayList()

    /**
     * Passed to every presenter load and apply call, used for preference lookups, and used to pick
     * the colour scheme. initData sets it.
     */
    private var identifyType = ""

    /**
     * Injects this activity's dependencies, including mPresenter, passing this activity to
     * IdentificationModule as the view.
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
     * Sets the title and returns the layout id that the base class inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("人才认定")
        return R.layout.activity_identification_person2_nh
    }

    /**
     * identifyType is fixed and saved to preferences first, because the colour branch, every
     * presenter load and the status-code lookup below all read it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //默认蓝色
        identifyType = "NA"
        PreferenceUtils.saveCognizanceOfCity(identifyType)
        // With identifyType set to "NA" just above, the NA branch runs. It applies blue colours,
        // labels tv_next with the commitment text and shows a tips icon that opens a notice page
        // through ARouter.
        if (identifyType == "FS") {
            tv_next.setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_1.setBackgroundResource(R.drawable.circle_bg_fs_red)
            tv_circle_t1.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_t2.setTextColor(resources.getColor(R.color.colorHomeTabRed))
            tv_circle_t3.setTextColor(resources.getColor(R.color.colorHomeTabRed))
        } else if (identifyType == "NA") {
            tv_next.setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            tv_next.text = "承诺书"
            tv_circle_1.setBackgroundResource(R.drawable.circle_bg_blue)
            tv_circle_t1.setTextColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_t2.setTextColor(resources.getColor(R.color.colorHomeBlue))
            tv_circle_t3.setTextColor(resources.getColor(R.color.colorHomeBlue))
            iv_work_type_tips.visibility = View.VISIBLE
            ViewUtils.instance.setTintedVectorIcon(
                this,
                R.drawable.ic_normal_tips,
                iv_work_type_tips,
                R.color.colorHomeBlue
            )
            RxDataToolUtils.throttleClick(iv_work_type_tips) {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString("url", "https://notice.example/noticeNews/staticHtml?id=b85b443b-7e84-4be4-8b72-3618e1719bc1")
                    .navigation()
            }
        }

        // initView wires listeners and the two image pickers. fillForm later fills those same
        // pickers through picker_id and picker_avatar.
        initView()
        fromWork = intent.getBooleanExtra("isFromWork", false)
        reIdentify = intent.getBooleanExtra("isReIdentify", false)
        // The answer arrives in showAuthInfo, which replaces auth. The applyCard value written
        // below goes onto whichever Auth the field holds when these lines run.
        mPresenter.loadAuthInfo(identifyType)
        // applyCard is "01" when the isNeedApplyCard preference is true or absent (the default is
        // true), and "00" otherwise.
        if (PreferenceUtils.getBoolean("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }
        mPresenter.loadTalentStandards()
        // The previous progress record is loaded only for stored status codes 650 and 655.
        // showLastProgress displays it.
        val type = PreferenceUtils.getTalentStatusCode(identifyType)
        if (type == 650 || type == 655) {
            mPresenter.loadLastTalentProgress()
        }
        // clearState is requested when auth is null or has no certificate number yet.
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.clearState()
        }
    }

    /**
     * Sets up one ImageShowPickerView: picture loading, an add button that opens the image grid
     * with requestCode, and taps that open a full-screen preview. onActivityResult uses the same
     * requestCode to route the chosen images back into this view.
     */
    fun initImagePicker(
        view: ImageShowPickerView,
        requestCode: Int,
        hideView: View?
    ) {
        view.setImageLoaderInterface(FeedbackActivity.Loader())
        view.setShowAnim(true)
        view.setPickerListener(object : ImageShowPickerListener {

            override fun onAddClick(remainNum: Int) {
                // ImagePicker is a shared instance, so its limit and modes are set again on every
                // add tap. remainNum caps the selection at the slots this view still has free.
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@NHPersonIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            // Converts the shown beans into ImageItem paths for the preview and opens it from the
            // activity the app manager reports as current. position selects the image shown first.
            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val imgList = ArrayList<ImageItem>()
                for (i in 0 until list.size) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    imgList.add(imageItem)
                }
                val intent = Intent(
                    BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(),
                    ImagePreviewActivity::class.java
                )
                intent.putExtra("extra_image_items", imgList)
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(position: Int, remainNum: Int) {

            }
        })
        view.setHideView(hideView)
        view.show()
    }

    /**
     * Wires the row click listeners, the two image pickers, the collapsible level card and
     * reactive watchers on the nationality and certificate-number fields. The certificate watcher
     * fills birthday and gender from a valid ID card number, and the scroll view is made focusable
     * so a touch on it pulls focus out of text fields.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        try {
            val map = LinkedHashMap<String, String>()
            map["personIdentification"] = "1"
        } catch (ex: Exception) {

        }

        // These four rows and the toolbar text get this activity as their click listener here.
        rl_id.setOnClickListener(this)
        rl_place_of_birth.setOnClickListener(this)
        rl_political_status.setOnClickListener(this)
        rl_address.setOnClickListener(this)

        findViewById<View>(R.id.toolbar_right_text).setOnClickListener(this)

        cb_commitment.setChecked(true, true)

        // Each picker gets its own request code, 4 for ID photos and 128 for the avatar, so
        // onActivityResult adds results to the right view.
        initImagePicker(picker_id, idPhotoRequestCode, null)
        initImagePicker(picker_avatar, avatarRequestCode, null)

        //认证等级
        setupExpandToggle(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        // The level header and its card both start visible, so the card begins expanded and the
        // first tap on the header collapses it.
        constraintLayout_applyAuthLevel.visibility = View.VISIBLE
        cardView_applyAuthLevel.visibility = View.VISIBLE
        // Birthplace is asked for only when the nationality text is exactly 中国. Any other value
        // hides the row and blanks it, which also lets the submit check skip it.
        RxTextView.textChanges(tv_nation).observeOn(AndroidSchedulers.mainThread())
            .subscribe { c ->
                if (c.toString() == "中国") {
                    rl_place_of_birth.visibility = View.VISIBLE
                } else {
                    rl_place_of_birth.visibility = View.GONE
                    tv_place_of_birth.text = ""
                }
            }

        // The filter has side effects as well as deciding what passes. For non-ID-card types it
        // blanks birthday and gender, and also birthplace unless the nationality is 中国. For an
        // invalid ID card number it blanks all three. Only a valid ID card number forces the
        // nationality to 中国 and passes on to the subscriber.
        RxTextView.textChanges(et_id).filter { t ->
            val isIdCard = tv_id.text == "身份证"
            var valid = false
            if (!isIdCard) {
                tv_birthday.text = ""
                tv_gender.text = ""
                if (tv_nation.text.toString() != "中国") {
                    tv_place_of_birth.text = ""
                }
            } else if (IdcardValidatorUtils.isValidIdCard(t.toString())) {
                tv_nation.text = "中国"
                valid = true
            } else {
                tv_birthday.text = ""
                tv_gender.text = ""
                tv_place_of_birth.text = ""
            }
            valid
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                tv_birthday.text = parseBirthday(t.toString())
                // Like parseBirthday on the line above, parseGender runs only for numbers that
                // passed isValidIdCard in the filter, so both see a well-formed 15- or
                // 18-character number.
                tv_gender.text = parseGender(t.toString())
                // Looks up the first six characters as a zone in the local database on the io
                // scheduler. Nothing is emitted when no row matches.
                Observable.create<CardId> { emitter ->
                    val cardId = GlobalConfiguration.getDaoSession().cardIdDao.queryBuilder()
                        .where(CardIdDao.Properties.Zone.eq(t.subSequence(0, 6).toString())).unique()
                    if (cardId != null) {
                        emitter.onNext(cardId)
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<CardId> {
                        override fun onNext(t: CardId) {
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
            }
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        //触摸时让 ScrollView 先获取焦点
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        // FOCUS_BEFORE_DESCENDANTS plus requestFocus on touch moves focus onto the scroll view and
        // off any field being edited. The listener returns false so the touch still scrolls
        // normally.
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { v, event ->
            v.requestFocus()
            false
        }
    }

    /**
     * Each tap flips the card between GONE and VISIBLE and swaps the arrow on the child tagged
     * right_icon. The ?. call skips the icon when no child has that tag.
     */
    fun setupExpandToggle(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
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
     * Copies an Auth into the form, then locks fields that must not change; a null auth does
     * nothing. It also changes the Auth itself: flexible-talent work data is cleared on
     * re-identification, and declarationStandard is rewritten as a JSON array, so callers see a
     * modified object.
     */
    private fun fillForm(auth: Auth?) {
        if (auth != null) {
            if (reIdentify) {
                auth.isReIdentify = reIdentify
            }
            //重新认定且原为柔性人才时清空工作信息
            if (auth.isReIdentify && (auth.subApplyTypeStr.contains("柔性") || auth.applyTypeStr.contains("柔性"))) {
                // The match checks both type strings for 柔性. isOriginRouXin then records the
                // match, which keeps the work-card lock further down from applying.
                auth.work = ""
                auth.agreementType = ""
                auth.subApplyTypeStr = ""
                auth.applyTypeStr = ""
                auth.isOriginRouXin = true
                auth.workAddress = ""
                auth.companyId = ""
                auth.post = ""
            }
            // An empty fieldId means no level was chosen, so the level text is blanked instead of
            // showing the level name without a field.
            if (auth.fieldId == "") {
                tv_applyAuthLevel.text = ""
            } else {
                tv_applyAuthLevel.text = IdentificationUtils.getLevelName(auth.applyAuthLevel) + auth.field
            }
            // declarationStandard is either a JSON array string such as ["A"] or a plain string.
            // For an array the first element is shown, and an empty declarationStandardId blanks
            // the text.
            if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
                val list = FastJsonUtils.instance.parseList(auth.declarationStandard, String::class.java)
                if (auth.declarationStandardId == "") {
                    tv_talentStandard.text = ""
                } else {
                    tv_talentStandard.text = if (list != null && list.size > 0) list[0] else ""
                }
            } else if (!TextUtils.isEmpty(auth.declarationStandardId)) {
                tv_talentStandard.text = auth.declarationStandard
            }
            et_name.setText(auth.realName)
            // Maps certificateType 0, 1 and 2 to the labels used everywhere else. Type 1 also
            // reveals the Chinese-name row. Any other value leaves tv_id empty, which submit later
            // rejects.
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
            // Image type "0" holds ID photos and "20" holds the avatar. addDataAndClear replaces
            // whatever the pickers showed before.
            picker_id.addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType("0", auth)))
            picker_avatar.addDataAndClear(UploadUtils.instance.toImageBeans(mPresenter.getImageListByType("20", auth)))
            try {
                // Wraps a plain string into a one-element JSON array, so A becomes ["A"]. This
                // gives declarationStandard the same shape that collectFormData and
                // onActivityResult write. Errors here are ignored.
                if (!auth.declarationStandard.startsWith("[")) {
                    auth.declarationStandard = FastJsonUtils.instance.toJsonString(arrayListOf(auth.declarationStandard))
                }
            } catch (e: Exception) {
            }
            tv_ethnic.text = auth.nation
            // Birthplace, nationality and birthday overwrite their views only when non-empty, so
            // an empty stored value never blanks text already present.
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
            if (!TextUtils.isEmpty(auth.applyTypeStr) && !TextUtils.isEmpty(auth.subApplyTypeStr)) {
                tv_work.text = "${auth.applyTypeStr}-${auth.subApplyTypeStr}"
            }
            rl_subdistrict.visibility = View.GONE
            rl_workAddress.visibility = View.VISIBLE
            tv_workAddress.text = auth.workAddress
            // Whatever isChooseAllSend holds, tv_next gets the commitment label and the commitment
            // row is hidden.
            if (auth.isChooseAllSend) {
                tv_next.text = "承诺书"
                ll_commitment.visibility = View.GONE
            } else {
                tv_next.text = "承诺书"
                ll_commitment.visibility = View.GONE
            }
            // Falls back to the phone number stored in preferences when the Auth has none.
            if (TextUtils.isEmpty(auth.telephone)) {
                et_telephone.setText(PreferenceUtils.getPhone())
            } else {
                et_telephone.setText(auth.telephone)
            }
            // The number just filled becomes the reference: tv_phone_tips appears once the text
            // differs from it and hides again when it matches. The old subscription is disposed
            // first so repeated fillForm calls do not stack watchers.
            val defaultPhone = et_telephone.text.toString()
            phoneWatcher?.dispose()
            phoneWatcher = RxTextView.textChanges(et_telephone).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sequence ->
                    if (sequence.toString() != defaultPhone) {
                        tv_phone_tips.visibility = View.VISIBLE
                    } else {
                        tv_phone_tips.visibility = View.GONE
                    }
                }, { })
            // A filled name and a filled certificate number are locked. The certificate-type row
            // is enabled only when no number is present, so the type cannot change under an
            // existing number.
            if (!TextUtils.isEmpty(et_name.text)) {
                et_name.isEnabled = false
            }
            rl_id.isEnabled = false
            if (!TextUtils.isEmpty(et_id.text)) {
                et_id.isEnabled = false
            } else {
                rl_id.isEnabled = true
            }
            // During re-identification of a non-flexible applicant who has a work type and a
            // talentStatus other than "1" or "2", the work card intercepts touches. A tap then
            // only shows a toast pointing to the profile page.
            if (auth.isReIdentify && !auth.isOriginRouXin && !TextUtils.isEmpty(auth.subApplyTypeStr)
                && auth.talentStatus != "1" && auth.talentStatus != "2"
            ) {
                cv_work.setIntercept(true)
                cv_work.setOnClickListener {
                    Toast.makeText(
                        this,
                        "如需变更工作单位，请到「我的-我的资料-就职公司」操作。",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Copies every form view into auth without validating, both for the toolbar save and as the
     * first step of submit. It also assigns idImgList, materialsImgList and avatarList and stores
     * their URLs under image types "0", "11" and "20", so the upload call that follows can read
     * them.
     */
    private fun collectFormData() {
        auth?.realName = et_name.text.toString()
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
        // The address is the picked region text followed directly by the detail line, with no
        // separator between them.
        auth?.address = "${tv_address.text}${et_address.text}"
        idImgList = picker_id.getDataList<ImageBean>()
        auth?.imgJson?.put("0", UploadUtils.instance.toImageUrls(idImgList))
        auth?.addressCity = tv_address.text.toString()
        auth?.addressCityDetail = et_address.text.toString()
        auth?.gender = tv_gender.text.toString()
        auth?.birthday = tv_birthday.text.toString()
        // work is cleared on every collection, while applyTypeStr and subApplyTypeStr keep the
        // chosen work type.
        auth?.work = ""
        // Same mapping as the rl_work picker, recomputed so subApplyType matches subApplyTypeStr
        // even when the string came from fillForm. Unknown or null text gives "".
        auth?.subApplyType = when (auth?.subApplyTypeStr) {
            "柔性创业人员" -> "10"
            "柔性工作人员" -> "11"
            "全职创业人员" -> "30"
            "全职工作人员" -> "00"
            "视同为全职创业人员" -> "31"
            "视同为全职工作人员" -> "01"
            else -> ""
        }
        auth?.workAddress = tv_workAddress.text.toString()
        auth?.subdistrict = tv_subdistrict.text.toString()
        auth?.nationality = tv_nation.text.toString()
        materialsImgList = ArrayList()
        auth?.imgJson?.put("11", UploadUtils.instance.toImageUrls(materialsImgList))
        avatarList = picker_avatar.getDataList<ImageBean>()
        auth?.imgJson?.put("20", UploadUtils.instance.toImageUrls(avatarList))
        auth?.telephone = et_telephone.text.toString()
        val list = arrayListOf(tv_talentStandard.text.toString())
        auth?.declarationStandard = FastJsonUtils.instance.toJsonString(list)
    }

    /**
     * Called by the presenter to close the screen.
     */
    override fun killMyself() {
        finish()
    }

    /**
     * Checked for null and shown as a snackbar. Every submit validation error goes through this
     * method.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * Fills the ID card type, number and name. Setting et_id triggers the certificate watcher,
     * which derives birthday and gender from the number.
     */
    override fun showPersonIdInfo(personIdInfo: PersonIdInfo) {
        tv_id.text = "身份证"
        et_id.setText(personIdInfo.idcard)
        et_name.setText(personIdInfo.realname)
    }

    /**
     * Called after image upload with the merged URL map, which is stored on auth before the
     * application is sent. With onlySave true (the toolbar save) the form is refilled and a
     * confirmation is shown. With false, isChooseAllSend is set and the flow moves on to
     * NHWorkIdentificationActivity, closing this screen.
     */
    override fun onUploadImg(json: JSONObject, onlySave: Boolean) {
        auth?.imgJson = json
        //提交
        mPresenter.applyAuthWithHighlight(auth!!, identifyType) {
            if (onlySave) {
                fillForm(auth)
                UiUtils.makeText(this, "保存成功")
            } else {
                auth?.isChooseAllSend = true
                startActivity(Intent(this, NHWorkIdentificationActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Shows the server message, or a default text when msg is null. It then opens the talent H5
     * page through the login-requiring starter and closes this screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        val msg = baseJson.msg
        UiUtils.makeText(this, msg ?: "提交成功")

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.BASE_H5_URL + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    /**
     * A record whose version is not "3" is replaced by the version 3 record the presenter returns
     * for identifyType, so fillForm receives a version 3 record.
     */
    override fun showAuthInfo(authFromNet: Auth) {
        //非版本 3 的认定信息改用版本 3 的本地信息
        if (authFromNet.version != "3") {
            setAuth(mPresenter.getAuthByVersion("3", identifyType))
        } else {
            setAuth(authFromNet)
        }
        fillForm(auth)
    }

    /**
     * Stores the Auth right away but fills the form only if the user accepts. The dialog cannot be
     * cancelled, so the user must either edit now or leave.
     */
    override fun showAuthStatus(auth: Auth) {
        if (!fromWork) {
            setAuth(auth)
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("信息有误，请修改资料再提交")
                .setPositiveButton("好的") { _, _ ->
                    fillForm(auth)
                }
                .setNegativeButton("稍后") { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Review in progress: the non-cancelable dialog either opens the talent progress page or
     * simply leaves. Both choices close this activity.
     */
    override fun refreshPage() {
        if (!fromWork) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
                .setMessage("认证审核中，是否查看进度？")
                .setPositiveButton("好的") { _, _ ->
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", ApiConfiguration.Domain.BASE_H5_URL + "talent")
                    UiUtils.startActivity(intent)
                    finish()
                }
                .setNegativeButton("稍后") { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .create().show()
        }
    }

    /**
     * Accepting the rejection notice calls showSubmitSuccess, which reloads the auth info for
     * identifyType.
     */
    override fun showEmptyState() {
        if (!fromWork) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
                .setMessage("人才认定不通过，请重新填写")
                .setPositiveButton("好的") { _, _ ->
                    showSubmitSuccess()
                }
                .setNegativeButton("稍后") { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .create().show()
        }
    }

    /**
     * Replaces the list contents in place rather than the reference, so any holder of
     * talentStandardList sees the new entries.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        talentStandardList.clear()
        talentStandardList.addAll(talentStandards)
    }

    /**
     * Reloads the local version 3 record, blanks its applyId and refills the form from it.
     */
    override fun showSubmitFinish() {
        val auth = mPresenter.getAuthByVersion("3", identifyType)
        this.auth = auth
        auth?.applyId = ""
        fillForm(this.auth)
    }

    /**
     * Skipped when the screen was opened from the work step.
     */
    override fun showSubmitSuccess() {
        if (!fromWork) {
            mPresenter.loadAuthInfo(identifyType)
        }
    }

    /**
     * Shows the previous-progress card that initData requests for status codes 650 and 655.
     */
    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        cv_progress.visibility = View.VISIBLE
        tv_record_title.text = lastTalentProgress.title
        tv_record_opinion.text = lastTalentProgress.remark
        tv_record_time.text = lastTalentProgress.insertTime
    }

    /**
     * Any message shown here ends the screen once acknowledged, and the dialog cannot be dismissed
     * otherwise.
     */
    override fun showNameText(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
            .setMessage(message)
            .setPositiveButton("好的") { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create().show()
    }

    /**
     * Re-enables submitAuth after a failed request, then passes the error to the app's error
     * handler.
     */
    override fun showRequestError(throwable: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(throwable)
    }

    /**
     * Only hides the standard-limit notice.
     */
    override fun dismissUploadDialog() {
        tv_standard_limit.visibility = View.GONE
    }

    /**
     * An empty or null message leaves the notice unchanged.
     */
    override fun showOptionalNotice(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            tv_standard_limit.visibility = View.VISIBLE
            tv_standard_limit.text = message
        }
    }

    /**
     * Holds a changeable key name whose default matches the extra read in initData. initData reads
     * the literal string, not this field.
     */
    companion object {
        private var reIdentifyKey = "isReIdentify"

        fun getReIdentifyKey(): String {
            return reIdentifyKey
        }

        fun setReIdentifyKey(key: String) {
            reIdentifyKey = key
        }
    }

    /**
     * Consumes the back key only when twoExit returns true. Every other key returns false without
     * reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }

    /**
     * Switches on resultCode first. A resultCode of 1004 carries picked images, which are routed
     * by requestCode to the ID or avatar picker. RESULT_OK carries answers from the company,
     * country and standard searches. Any other result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1004 -> {
                if (data != null) {
                    // The cast expects extra_result_items to hold an ArrayList of ImageItem. Each
                    // item's path becomes an ImageBean appended to the target picker.
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val imgList = ArrayList<ImageBean>()
                    for (item in images) {
                        imgList.add(ImageBean(item.path))
                    }
                    when (requestCode) {
                        idPhotoRequestCode -> {
                            picker_id.addData(imgList)
                        }
                        avatarRequestCode -> {
                            picker_avatar.addData(imgList)
                        }
                    }
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // The company search returns name, id, subdistrict number and nature, and only
                    // non-null values overwrite auth. subdistrict is blanked because choosing a
                    // company replaces a subdistrict choice.
                    companyRequestCode -> {
                        val company = data?.getStringExtra("company")
                        val companyId = data?.getStringExtra("companyId")
                        val subdistrictNo = data?.getStringExtra("subdistrictNo")
                        val corporationNature = data?.getStringExtra("corporationNature")
                        tv_workAddress.text = company
                        companyId?.let {
                            auth?.companyId = it
                        }
                        subdistrictNo?.let {
                            auth?.subdistrictNo = it
                        }
                        corporationNature?.let {
                            auth?.corporationNature = it
                        }
                        auth?.subdistrict = ""
                    }
                    nationRequestCode -> {
                        val nation = data?.getStringExtra("nation")
                        nation?.let {
                            tv_nation.text = nation
                            auth?.nationality = nation
                        }
                    }
                    // The chosen standard is stored as a one-element JSON array together with its
                    // contentId. The limit check runs only when a company is known and standardId
                    // is not 0, and its notice comes back through showOptionalNotice.
                    standardRequestCode -> {
                        val standard = data?.getStringExtra("standard")
                        val contentId = data?.getStringExtra("contentId")
                        standard?.let {
                            tv_talentStandard.text = standard
                            auth?.declarationStandard = FastJsonUtils.instance.toJsonString(arrayListOf(standard))
                            auth?.declarationStandardId = contentId!!
                            if (!TextUtils.isEmpty(auth?.companyId) && auth?.standardId != 0) {
                                mPresenter.applyLimit(
                                    auth!!.companyId,
                                    contentId!!
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Central click handler for the rows, links, toolbar save and submit button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Shows the commitment text in a confirm dialog.
            R.id.tv_next -> {
                DialogUtils.showConfirmDialog(
                    this, "承诺书",
                    "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) {
                }
            }
            R.id.tv_bp, R.id.iv_cognize_policy_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://notice.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6"
                )
                UiUtils.startActivity(intent)
            }
            R.id.tv_cpr, R.id.iv_cognize_material_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://notice.example/noticeNews/staticHtml?id=757b0c56-c93c-4c4b-bbae-d201edc2f874"
                )
                UiUtils.startActivity(intent)
            }
            R.id.btn_show_record -> {
                val intent = Intent(this, HandleIdentificationActivity::class.java)
                intent.putExtra("onlyWebView", true)
                UiUtils.startActivity(intent)
            }
            R.id.tv_expand -> {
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
                showCityPicker()
            }
            R.id.rl_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, companyRequestCode)
            }
            R.id.rl_nation -> {
                if (tv_id.text == "身份证") {
                    tv_nation.text = "中国"
                } else {
                    val intent = Intent(this, SearchCountyActivity::class.java)
                    startActivityForResult(intent, nationRequestCode)
                }
            }

            // Saves a draft without validation. collectFormData assigns the three lists first,
            // then they are uploaded with onlySave true, so onUploadImg refills the form instead
            // of moving on.
            R.id.toolbar_right_text -> {
                collectFormData()
                mPresenter.uploadThreeImageGroups(
                    idImgList,
                    materialsImgList,
                    avatarList,
                    "0",
                    "11",
                    "20",
                    auth!!.imgJson,
                    true
                )
            }
            // Validates fields in screen order and stops at the first failure with a message and a
            // scroll to that view. Each field that passes is copied to auth as it goes. The upload
            // starts only when every check passes, and its result returns through onUploadImg.
            R.id.btn_submit -> {
                collectFormData()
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
                // An ID card number must pass isValidIdCard and a passport needs a Chinese name.
                // The travel-permit type needs nothing extra, and an unknown label falls back to
                // 0.
                val certificateNo = et_id.text.toString()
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
                // Freelancers and retirees (自由职业者, 退休人员) must give a subdistrict and have all
                // company fields cleared. Every other work type must give a work address and has
                // subdistrict and occupation cleared.
                when (tv_work.text.toString()) {
                    "自由职业者", "退休人员" -> {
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
                    else -> {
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
                // Birthplace is required only for nationality 中国, matching the row visibility set
                // up in initView.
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
                // The remaining checks sit inside this address test. When either address part is
                // empty they are skipped and the user is asked for the detailed address at the
                // end.
                if (!TextUtils.isEmpty(tv_address.text) && !TextUtils.isEmpty(et_address.text)) {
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
                    auth?.address = "${tv_address.text}${et_address.text}"
                    auth?.addressCity = tv_address.text.toString()
                    auth?.addressCityDetail = et_address.text.toString()
                    avatarList = picker_avatar.getDataList<ImageBean>()
                    // The avatar is checked before the ID photos, so a missing avatar is reported
                    // first.
                    if (avatarList.isEmpty()) {
                        showMessage("请添加个人近期照片（免冠、正面、清晰）")
                        scrollToView(picker_avatar)
                        return
                    }
                    idImgList = picker_id.getDataList<ImageBean>()
                    // With ID photos present, the materials list is reset to empty and the level
                    // and standard are checked before uploading. The return right after the upload
                    // keeps the ID-photo message below from appearing.
                    if (idImgList.size > 0) {
                        materialsImgList = ArrayList()
                        if (!checkApplyAuthLevel(true)) {
                            return
                        }
                        mPresenter.uploadThreeImageGroups(
                            idImgList,
                            materialsImgList,
                            avatarList,
                            "0",
                            "11",
                            "20",
                            auth!!.imgJson
                        )
                        return
                    }
                    showMessage("请添加您的证件照片正反面")
                    scrollToView(picker_id)
                    return
                }
                showMessage("请输入详细地址")
                scrollToView(tv_address)
            }
            // Changing the type first hides the Chinese-name row. 护照 shows it again, and 身份证
            // forces the nationality to 中国.
            R.id.rl_id -> {
                DialogUtils.showListDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")) { _, _, _, _, name ->
                    tv_id.text = name
                    ll_chinese_name.visibility = View.GONE
                    when (name) {
                        "身份证" -> {
                            tv_nation.text = "中国"
                        }
                        "护照" -> {
                            ll_chinese_name.visibility = View.VISIBLE
                        }
                        "通行证（港澳台同胞适用）" -> {
                        }
                    }
                }
            }
            R.id.rl_political_status -> {
                DialogUtils.showListDialog(this, "政治面貌", arrayOf("中共党员", "中共预备党员", "群众", "其他")) { _, _, _, _, name ->
                    tv_political_status.text = name
                }
            }
            // The birthplace and residence rows share one AddressPicker, and showAddressPicker
            // attaches the matching callback on each call.
            R.id.rl_place_of_birth -> {
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(province: String?, city: String?, county: String?) {
                        tv_place_of_birth.text = "$province$city$county"
                    }
                })
            }
            R.id.rl_address -> {
                showAddressPicker(object : AddressCallback {
                    override fun onAddressSelected(province: String?, city: String?, county: String?) {
                        tv_address.text = "$province$city$county"
                    }
                })
            }
            // Needs a chosen level (standardId not 0) and loaded standards. Only the children of
            // that level are passed to the search screen as JSON, and the pick returns under
            // standardRequestCode.
            R.id.rl_application_type -> {
                if (auth?.standardId != 0) {
                    if (talentStandardList.size > 0) {
                        //判断层级关系
                        val list = talentStandardList.filter {
                            it.parentId == auth?.standardId.toString()
                        }
                        val intent = Intent(this, SearchTalentStandardActivity::class.java)
                        intent.putExtra("json", FastJsonUtils.instance.toJsonString(list))
                        startActivityForResult(intent, standardRequestCode)
                    }
                }

            }
            // Picking a level that equals the user's stored level for identifyType shows a warning
            // but still applies the pick. The standard text is cleared because standards belong to
            // a level. fieldId and standardId both take the qualification's remark.
            R.id.rl_applyAuthLevel -> {
                if (talentStandardList.size > 0) {
                    ActivityUtils.onQualification(
                        this,
                        talentStandardList,
                        LinkagePicker.OnPickListener<level, levelQualification, level> { level1, qualification, _ ->
                            val talentLevel = when (identifyType) {
                                "FS" -> PreferenceUtils.getUserInfo().fsTalentLevel ?: ""
                                "NA" -> PreferenceUtils.getUserInfo().nhTalentLevel ?: ""
                                else -> ""
                            }
                            if (level1.remark == talentLevel) {
                                showMessage("您已经是" + level1.levelName + "了,无需重复申请")
                            }
                            tv_applyAuthLevel.text = level1.levelName + qualification.qualification
                            tv_talentStandard.text = ""
                            auth?.applyAuthLevel = level1.remark
                            auth?.field = qualification.qualification
                            auth?.fieldId = qualification.remark.toString()
                            auth?.standardId = qualification.remark
                            tv_standard_limit.visibility = View.GONE
                        })
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            R.id.rl_ethnic -> {
                DialogUtils.showListDialog(
                    this,
                    "民族",
                    arrayOf("汉族", "少数民族", "其他")
                ) { _, _, _, _, name ->
                    tv_ethnic.text = name
                }
            }
            R.id.rl_gender -> {
                DialogUtils.showListDialog(
                    this,
                    "性别",
                    arrayOf("男", "女")
                ) { _, _, _, _, name ->
                    tv_gender.text = name
                }
            }
            R.id.ll_marital_status -> {
                DialogUtils.showListDialog(
                    this,
                    "婚姻状况",
                    arrayOf("未婚", "已婚", "离婚", "丧偶")
                ) { _, _, _, _, str ->
                    tv_marital_status.text = str
                    auth?.maritalStatusStr = str
                    // The codes are 未婚 0, 已婚 1, 离婚 2 and 丧偶 3. Submit requires both this code and
                    // the shown text.
                    auth?.maritalStatusCode = when (str) {
                        "丧偶" -> "3"
                        "已婚" -> "1"
                        "未婚" -> "0"
                        "离婚" -> "2"
                        else -> ""
                    }
                }
            }
            // This id comes from the R class of the modulesupport package.
            com.jalralia.rc.app.modulesupport.R.id.rl_work -> {
                // Both names must be present, and the pair is shown as first-second. work and
                // agreementType are reset because they belonged to the previous work type.
                showWorkPicker(object : LinkagePicker.OnStringPickListener {
                    override fun onPicked(firstName: String?, secondName: String?, nullName: String?) {
                        if (firstName != null && secondName != null) {
                            val work = "$firstName-$secondName"
                            tv_work.text = work
                            auth?.work = ""
                            auth?.agreementType = ""
                            auth?.subApplyTypeStr = secondName
                            auth?.applyTypeStr = firstName
                            auth?.subApplyType = when (secondName) {
                                "柔性创业人员" -> {
                                    "10"
                                }
                                "柔性工作人员" -> {
                                    "11"
                                }
                                "全职创业人员" -> {
                                    "30"
                                }
                                "全职工作人员" -> {
                                    "00"
                                }
                                "视同为全职创业人员" -> {
                                    "31"
                                }
                                "视同为全职工作人员" -> {
                                    "01"
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                    }
                })
            }
            // Day-level picker ranging from 1920-01-01 to 2018-01-01 and starting at 1990-01-01.
            // The text is year, month and day joined by dashes as the listener delivers them.
            R.id.rl_birthday -> {
                val picker = DatePicker(this, 0)
                picker.setRangeStart(1920, 1, 1)
                picker.setRangeEnd(2018, 1, 1)
                picker.setSelectedItem(1990, 1, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                    val birthday = "$year-$month-$day"
                    tv_birthday.text = birthday
                })
                // Picker colours follow identifyType, matching the theme chosen in initData.
                if (identifyType == "FS") {
                    picker.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                } else if (identifyType == "NA") {
                    picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                    picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                }
                picker.show()
            }
        }
    }

    /**
     * Returns false when no level or no standard is chosen, true otherwise. showTips controls the
     * message and scroll for the missing-level case.
     */
    fun checkApplyAuthLevel(showTips: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (showTips) {
                showMessage("请选择认定类别")
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }
        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            showMessage("请选择对应申报标准")
            scrollToView(cardView_applyAuthLevel)
            return false
        }
        return true
    }

    /**
     * Walks up the parent views until it reaches an AutoCardView, then scrolls to that card's top.
     * If no ancestor is an AutoCardView, the walk ends at the first parent that is not a ViewGroup
     * and nothing scrolls.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            // view.top is measured relative to the card's own parent.
            scrollView.scrollTo(0, view.top)
        } else {
            val parent = view.parent
            if (parent != null) {
                (parent as? ViewGroup)?.let { scrollToView(it) }
            }
        }
    }

    /**
     * The first call loads province data through AddressInitTask, then builds, colours and shows
     * the picker once loading succeeds. Later calls only rebind the listener to the new callback
     * and show the picker.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        if (addressPicker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onDataInitSuccess(provinces: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@NHPersonIdentificationActivity, provinces)
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        val provinceName = province?.name
                        // The placeholder city names 县, 市 and 市辖区 become empty, so the
                        // concatenated address skips them and shows only province and county.
                        val cityName = if (city != null) {
                            when (city.name) {
                                "县", "市", "市辖区" -> ""
                                else -> city.name
                            }
                        } else {
                            ""
                        }
                        val countyName = if (county != null) county.name else ""
                        // Selecting the picked values makes them the start position the next time
                        // the shared picker opens.
                        addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                        addressCallback.onAddressSelected(provinceName, cityName, countyName)
                    }
                    if (identifyType == "FS") {
                        addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                    } else if (identifyType == "NA") {
                        addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                    }
                    addressPicker?.show()
                }

                // addressPicker stays null, so the next tap retries loading.
                override fun onDataInitFailed() {
                    UiUtils.makeText(this@NHPersonIdentificationActivity, "数据初始化失败")
                }
            }).execute()
        } else {
            addressPicker?.setOnAddressPickListener { province, city, county ->
                val provinceName = province?.name
                val cityName = if (city != null) {
                    when (city.name) {
                        "县", "市", "市辖区" -> ""
                        else -> city.name
                    }
                } else {
                    ""
                }
                val countyName = if (county != null) county.name else ""
                addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                addressCallback.onAddressSelected(provinceName, cityName, countyName)
            }
            addressPicker?.show()
        }
    }

    /**
     * Work types come from SubApplyTypeDataProvider. The wheels loop, start at the first pair, and
     * take their colours from getToolbarBg.
     */
    fun showWorkPicker(onPickListener: LinkagePicker.OnStringPickListener) {
        val provider = SubApplyTypeDataProvider()
        val picker = LinkagePicker(this, provider)
        picker.setCanLoop(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnStringPickListener(onPickListener)
        picker.setTopLineColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.setCancelTextColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.setSubmitTextColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.show()
    }


    /**
     * Subdistrict picker fed from the bundled city_fs.json asset, with the province column hidden.
     * The picked county's name and id go to tv_subdistrict and auth. Any exception, such as a
     * missing asset, is swallowed and no picker appears.
     */
    fun showCityPicker() {
        try {
            val provinces = ArrayList<Province>()
            provinces.addAll(
                JSON.parseArray(
                    ConvertUtils.streamToString(this.assets.open("city_fs.json")),
                    Province::class.java
                )
            )
            val picker = AddressPicker(this, provinces)
            picker.setSelectedItem("佛山市", "南海区", "桂城街道（禅城区）")
            picker.setHideProvince(true)
            picker.setOnAddressPickListener { province, city, county ->
                tv_subdistrict.text = county?.areaName
                auth?.subdistrict = county?.areaName.toString()
                auth?.subdistrictNo = county?.areaId.toString()
            }
            if (identifyType == "FS") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
            } else if (identifyType == "NA") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
            }
            picker.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Month-level picker ranging from 2016-10-14 to 2020-11-11 and starting at 2017-09. The choice
     * is only shown as a toast.
     */
    fun showDatePicker() {
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14)
        picker.setRangeEnd(2020, 11, 11)
        picker.setSelectedYearMonth(2017, 9)
        picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this@NHPersonIdentificationActivity, "$year-$month")
        })
        picker.show()
    }

    /**
     * Two-column level picker over talentStandardList. Column one holds the standards with a blank
     * parentId; column two holds the children whose parentId equals the selected entry's id. The
     * caller's listener receives the pick.
     */
    fun showQualificationPicker(onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        val provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): List<level> {
                val levels = ArrayList<level>()
                // Top entries are numbered from 1 in their sorted order, so three entries get 1, 2
                // and 3. Each entry's children are gathered by passing its id to
                // linkageSecondData.
                val firstList = talentStandardList.filter { t ->
                    TextUtils.isEmpty(t.parentId.trim())
                }.sortedBy { it.id }
                var i = 0
                firstList.forEach { std ->
                    levels.add(level((++i).toString(), std.content, linkageSecondData(std.id.toInt())))
                }
                return levels
            }
            override fun linkageSecondData(firstIndex: Int): List<levelQualification> {
                val qualification = ArrayList<levelQualification>()
                // The parameter receives a standard id, not a position, so id 5 collects the
                // entries whose parentId is "5".
                val secondList = talentStandardList.filter { t -> t.parentId == firstIndex.toString() }
                secondList.forEach { std ->
                    qualification.add(levelQualification(std.id.toInt(), std.content))
                }
                // A placeholder with id 0 and empty text keeps the second column non-empty when a
                // level has no children.
                if (qualification.size == 0) {
                    qualification.add(levelQualification(0, ""))
                }
                return qualification
            }
            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<level> {
                return ArrayList()
            }
            // Returning true limits the picker to two columns.
            override fun isOnlyTwo(): Boolean {
                return true
            }
        }
        val picker = LinkagePicker(this, provider)
        picker.setCanLoop(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnPickListener(onPickListener)
        picker.show()
    }

    /**
     * Drops the picker and Auth references after the base cleanup. The catch covers
     * materialsImgList never having been assigned, since reading an unassigned lateinit property
     * throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            addressPicker = null
            auth = null
            materialsImgList.clear()
        } catch (e: Exception) {

        }

    }

    /**
     * Blue toolbar colour, which showWorkPicker also uses for its lines and buttons.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeBlue
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Checked for null, then started through UiUtils.
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Called with the uploaded ID photo URLs, which are stored both as idImgList and under image
     * type "0" before the application is sent. Success moves on to NHWorkIdentificationActivity
     * and closes this screen.
     */
    override fun showCertificateList(imageJson: MutableList<String>) {
        auth?.idImgList = imageJson
        auth?.imgJson?.put("0", imageJson)
        //提交
        mPresenter.applyAuthWithHighlight(auth, identifyType) {
            startActivity(Intent(this, NHWorkIdentificationActivity::class.java))
            finish()
        }
    }


    /**
     * These accessors read or replace the fields directly. The getters for lateinit lists throw if
     * called before the lists are assigned.
     */
    fun getIdImgList(): List<ImageBean> {
        return idImgList
    }

    fun setIdImgList(list: MutableList<ImageBean>) {
        idImgList = list
    }

    fun getMaterialsImgList(): List<ImageBean> {
        return materialsImgList
    }

    fun setMaterialsImgList(list: MutableList<ImageBean>) {
        materialsImgList = list
    }

    public fun getAvatarList(): List<ImageBean> {
        return avatarList
    }
    fun setAvatarList(list: MutableList<ImageBean>) {
        avatarList = list
    }

    /**
     * These return the fixed request codes: ID photo 4, materials 16, avatar 128, nation 32,
     * company 8 and standard 64.
     */
    fun getIdPhotoRequestCode(): Int {
        return idPhotoRequestCode
    }

    fun getMaterialsRequestCode(): Int {
        return materialsRequestCode
    }

    fun getAvatarRequestCode(): Int {
        return avatarRequestCode
    }

    fun getNationRequestCode(): Int {
        return nationRequestCode
    }

    fun getCompanyRequestCode(): Int {
        return companyRequestCode
    }

    fun getStandardRequestCode(): Int {
        return standardRequestCode
    }

    public fun isFromWork(): Boolean {
        return fromWork
    }

    public fun setFromWork(f: Boolean) {
        this.fromWork = f
    }

    fun isPending(): Boolean {
        return pending
    }

    fun setPending(p: Boolean) {
        this.pending = p
    }

    public fun getAuth(): Auth? {
        return auth
    }

    fun setAuth(j: Auth?) {
        auth = j
    }

    fun getAddressPicker(): AddressPicker? {
        return addressPicker
    }

    fun setAddressPicker(picker: AddressPicker?) {
        addressPicker = picker
    }

    fun getIdentificationPresenter(): IdentificationPresenter {
        return mPresenter
    }

    public fun isReIdentify(): Boolean {
        return reIdentify
    }

    public fun setReIdentify(re: Boolean) {
        this.reIdentify = re
    }

    fun getTalentStandardList(): MutableList<TalentStandard> {
        return talentStandardList
    }

    fun setTalentStandardList(list: MutableList<TalentStandard>) {
        talentStandardList = list
    }

    /**
     * Reads the date from fixed positions in the number. An 18-character number has a four-digit
     * year at indexes 6-9, month at 10-11 and day at 12-13. A 15-character number has a two-digit
     * year at 6-7 prefixed with 19, month at 8-9 and day at 10-11. For example, 19900315 starting
     * at index 6 gives 1990-03-15.
     */
    fun parseBirthday(certificateNo: String): String {
        var yearLength = if (certificateNo.length == 15) 2 else 4
        val prefix = if (yearLength == 2) "19" else ""
        val monthStart = yearLength + 6
        val year = prefix + certificateNo.substring(6, monthStart)
        val month = certificateNo.substring(monthStart, monthStart + 2)
        yearLength += 8
        val day = certificateNo.substring(yearLength, yearLength + 2)
        return "$year-$month-$day"
    }

    /**
     * Takes the digit at index 16 of an 18-character number or index 14 of a 15-character one. An
     * odd digit gives 男 and an even one gives 女, so 3 gives 男 and 4 gives 女.
     */
    fun parseGender(certificateNo: String): String {
        val serial = certificateNo.substring(
            if (certificateNo.length == 15) 14 else 16,
            if (certificateNo.length == 15) 15 else 17
        )
        return if (serial.toInt() % 2 == 1) {
            "男"
        } else {
            "女"
        }
    }

    fun isCanSubmit(): Boolean {
        return canSubmit
    }

    fun setCanSubmit(p: Boolean) {
        this.canSubmit = p
    }

    /**
     * Ignores the call while a submission is under way. canSubmit returns to true only through
     * showRequestError or setCanSubmit.
     */
    fun submitAuth(auth: Auth) {
        if (!canSubmit) {
            return
        }
        canSubmit = false
        mPresenter.submitAuthInfo(auth, true)
    }

}
