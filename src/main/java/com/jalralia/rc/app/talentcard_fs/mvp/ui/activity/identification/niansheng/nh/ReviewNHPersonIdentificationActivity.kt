/*
 * Runs the personal-information step of a review form: it fills views from an Auth object, lets
 * the user edit them through dialogs and pickers, validates them, and passes the chosen images to
 * the presenter. The auth field is the state the methods share. Presenter callbacks such as
 * showAuthResult, showTalentResult, onCityLoaded and showSubmitFinish replace it and call
 * fillFormFromAuth to push it into the views. collectAuthInfo and the tv_next handler copy view
 * values back into it. initData looks up views and calls initView, which wires listeners, image
 * pickers and text watchers, so it needs the layout that initView(Bundle) returns. onUploadImg and
 * showCertificateList store image data in auth and hand it to the presenter to save; the callback
 * in showCertificateList opens ReviewNHWorkIdentificationActivity and closes this screen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter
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
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.AddressCallback
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.level
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.levelQualification
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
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
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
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
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.model.entity.dao.CardId
import me.jessyan.armscomponent.commonsdk.model.entity.dao.CardIdDao
import me.jessyan.armscomponent.commonsdk.utils.IdcardValidatorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/app/ReviewNHPersonIdentificationActivity")
class ReviewNHPersonIdentificationActivity :
    StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View,
    View.OnClickListener,
    TalentIView {

    /**
     * Kept as a public flag; nothing in this class reads or writes it.
     */
    var validated = false
    /**
     * Read once from the isModify extra; onCityLoaded uses it to choose between the locally cached
     * Auth and a fresh talent-info load.
     */
    var modify = false
    /**
     * Built lazily by showAddressPicker on first use and reused afterwards; onDestroy drops it.
     */
    var addressPicker: AddressPicker? = null
    /**
     * From the isFromWork extra. When true, showAuthStatus, refreshPage, showEmptyState and
     * showSubmitSuccess do nothing.
     */
    var fromWork = false
    /**
     * lateinit: collectAuthInfo and the tv_next path assign it. onDestroy clears it inside a try
     * because it may never have been assigned.
     */
    lateinit var materialsImgList: MutableList<ImageBean>
    /**
     * Snapshot of the picker_id images taken just before an upload; its key in imgJson is "0".
     */
    lateinit var idImgList: List<ImageBean>
    /**
     * Snapshot of the picker_avatar images; its key in imgJson is "20". The tv_next path requires
     * it to be non-empty.
     */
    lateinit var avatarList: List<ImageBean>
    /**
     * Copied into auth.policyType in onUploadImg. A missing extra turns into the text "null"
     * because of the toString() in initData.
     */
    var policyType: String = ""
    /**
     * Guard against double submission: submitAuth clears it and showRequestError sets it back.
     */
    var submitEnabled = true
    /**
     * Request codes for startActivityForResult. Each is a distinct power of two, so
     * onActivityResult can tell which picker or search screen answered.
     */
    val idRequestCode = 4
    val companyRequestCode = 8
    val extraRequestCode = 16
    val nationRequestCode = 32
    val standardRequestCode = 64
    val avatarRequestCode = 128
    /**
     * Filled by showTalentStandards. The same list instance is kept so the filters in onClick and
     * showQualificationPicker always see the latest data.
     */
    var talentStandards: MutableList<TalentStandard> = ArrayList()
    /**
     * Starts as an empty Auth so the applyCard flag set in initData has somewhere to go. Callbacks
     * may replace it, and onDestroy sets it to null, which is why most writes use ?.
     */
    var auth: Auth? = Auth()
    /**
     * Fixed to "NA" in initData. It is passed to the presenter as a key and picks the picker
     * colours ("FS" red, "NA" blue).
     */
    private var policyMode = ""
    /**
     * Subscription to the telephone field's text changes; fillFormFromAuth disposes the old one
     * before creating a new one.
     */
    private var phoneWatcher: Disposable? = null

    /**
     * Exposes the injected presenter under a public name.
     */
    val presenter: IdentificationPresenter
        get() = mPresenter

    override fun getToolbarBg(): Int = R.color.colorHomeBlue

    /**
     * Order matters here. The policy mode is set and saved first. The step indicator is styled and
     * initView() wires the views. Only then are the intent extras read and the presenter requests
     * issued.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.policyMode = "NA"
        // Saves the same mode in preferences so other screens read "NA" as the current city.
        PreferenceUtils.saveCognizanceOfCity("NA")
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<View>(R.id.btn_submit).visibility = View.GONE
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeBlue))
        val workTypeTips = findViewById<ImageView>(R.id.iv_work_type_tips)
        workTypeTips.visibility = View.VISIBLE
        ViewUtils.setTintedVectorIcon(this, R.drawable.ic_normal_tips, workTypeTips, R.color.colorHomeBlue)
        // The tips icon next to the work type opens a notice page in a web view.
        RxDataToolUtils.setOnClick(workTypeTips) {
            openNoticeWebView(it)
        }
        initView()
        fromWork = intent.getBooleanExtra("isFromWork", false)
        // getStringExtra returns null when the extra is missing; toString() then gives "null",
        // which never matches "30020", so the default title stays.
        policyType = intent.getStringExtra("policyType").toString()
        // "30020" replaces the title set in initView(Bundle) with a different one.
        if (policyType == "30020") {
            setTitle("资格核验")
        }
        modify = intent.getBooleanExtra("isModify", false)
        mPresenter.loadAuth(this, "", policyMode)
        // The isNeedApplyCard preference defaults to true, so auth.applyCard is "01" unless that
        // flag was saved as false.
        if (PreferenceUtils.getBoolean("isNeedApplyCard", true)) {
            auth?.applyCard = "01"
        } else {
            auth?.applyCard = "00"
        }

        // Only the status codes 650 and 655 trigger the request for the last progress record,
        // which showLastProgress displays in cv_progress.
        val talentStatus = PreferenceUtils.getTalentStatusCode(policyMode)
        if (talentStatus == 650 || talentStatus == 655) {
            mPresenter.getLastTalentProgress()
        }
        // On first entry auth is the empty Auth from the field initialiser, so the person-ID
        // lookup runs whenever no certificate number is known yet.
        if (TextUtils.isEmpty(auth?.certificateNo)) {
            mPresenter.getPersonIdInfo()
        }
    }

    /**
     * Supplies the layout and a default title; the no-argument initView() overload does the actual
     * view wiring.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("资格审查")
        return R.layout.activity_identification_person2_nh
    }

    /**
     * Dagger builds the component with this activity as the view for IdentificationModule and
     * injects mPresenter, which initData then uses.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent.builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    /**
     * Ignored when the screen was opened from the work step. Otherwise it keeps the received Auth
     * and shows a dialog that cannot be cancelled: confirming fills the form from it, and "later"
     * closes the screen.
     */
    override fun showAuthStatus(auth: Auth) {
        if (!fromWork) {
            this.auth = auth
            AlertDialog.Builder(this).setTitle("提示").setMessage("信息有误，请修改资料再提交")
                .setPositiveButton("好的") { _, _ ->
                    fillFormFromAuth(auth)
                }.setNegativeButton("稍后") { _, _ ->
                    finish()
                }.setCancelable(false).create().show()
        }
    }

    /**
     * Drops repeat calls until showRequestError sets submitEnabled back to true. Two quick taps
     * therefore send only one submitAuthInfo.
     */
    fun submitAuth(auth: Auth) {
        if (!submitEnabled) {
            return
        }
        submitEnabled = false
        mPresenter.submitAuthInfo(auth, true)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Messages appear in a snackbar through UiUtils; empty text is allowed, only null is rejected.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * -1 is Activity.RESULT_OK. Picker images come back with a different result code and are
     * routed by request code to picker_id or picker_avatar. The company, nation and standard
     * screens answer with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != -1) {
            // 1004: images returned by the image picker
            if (resultCode == 1004) {
                if (data != null) {
                    // "extra_result_items" is the ImagePicker key for the selected ImageItem list.
                    // Each item's path becomes an ImageBean added to the matching picker.
                    val items = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val images = ArrayList<ImageBean>()
                    for (item in items) {
                        images.add(ImageBean(item.path))
                    }
                    if (requestCode == idRequestCode) {
                        findViewById<ImageShowPickerView>(R.id.picker_id).addData(images)
                    } else if (requestCode == avatarRequestCode) {
                        findViewById<ImageShowPickerView>(R.id.picker_avatar).addData(images)
                    }
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Only non-null extras overwrite auth fields. Picking a company always clears
            // auth.subdistrict, because the company and subdistrict branches in tv_next exclude
            // each other.
            if (requestCode == companyRequestCode) {
                val company = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                val corporationNature = data?.getStringExtra("corporationNature")
                findViewById<TextView>(R.id.tv_workAddress).text = company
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
            } else if (requestCode == nationRequestCode) {
                val nation = data?.getStringExtra("nation")
                if (nation != null) {
                    findViewById<TextView>(R.id.tv_nation).text = nation
                    auth?.nationality = nation
                }
            } else if (requestCode == standardRequestCode) {
                val standard = data?.getStringExtra("standard")
                if (standard != null) {
                    val standards = arrayListOf(standard)
                    auth?.declarationStandard = FastJsonUtils.toJson(standards)
                }
            }
        }
    }

    /**
     * The try covers materialsImgList: it is lateinit, and clear() on it before any assignment
     * would throw UninitializedPropertyAccessException.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            this.addressPicker = null
            this.auth = null
            materialsImgList.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * Each branch handles one view id and returns. The tv_next branch at the end runs the full
     * validation and, if every check passes, starts the upload.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_commitment) {
            DialogUtils.showConfirmDialog(
                this,
                "承诺书",
                "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。"
            ) { }
            return
        }

        // Two views lead to the same notice page; the two blocks below follow the same pattern
        // with different pages.
        if (id == R.id.iv_cognize_policy_link || id == R.id.tv_bp) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
            UiUtils.startActivity(intent)
            return
        }

        if (id == R.id.iv_cognize_material_link || id == R.id.tv_cpr) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://main.portal.example/noticeNews/staticHtml?id=757b0c56-c93c-4c4b-bbae-d201edc2f874")
            UiUtils.startActivity(intent)
            return
        }

        if (id == R.id.btn_show_record) {
            val intent = Intent(this, HandleIdentificationActivity::class.java)
            intent.putExtra("onlyWebView", true)
            UiUtils.startActivity(intent)
            return
        }

        // The row's state is kept only in the button text: "展开" means collapsed. Each tap flips
        // the text, the visibility of ll_record_expand and the arrow icon together.
        if (id == R.id.tv_expand) {
            val tvExpand = findViewById<TextView>(R.id.tv_expand)
            if (tvExpand.text == "展开") {
                tvExpand.text = "收起"
                findViewById<AutoLinearLayout>(R.id.ll_record_expand).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tv_record_arrow).setImageResource(R.drawable.ic_arrow_up)
            } else {
                tvExpand.text = "展开"
                findViewById<AutoLinearLayout>(R.id.ll_record_expand).visibility = View.GONE
                findViewById<ImageView>(R.id.tv_record_arrow).setImageResource(R.drawable.ic_arrow_down)
            }
            return
        }

        if (id == R.id.rl_subdistrict) {
            showSubdistrictPicker()
            return
        }

        if (id == R.id.rl_workAddress) {
            val intent = Intent(this, SettingCompanyActivity::class.java)
            intent.putExtra("isGetCompany", true)
            startActivityForResult(intent, companyRequestCode)
            return
        }

        // With "身份证" chosen the nation is fixed to "中国" and the search screen is skipped; other
        // types pick a country through SearchCountyActivity.
        if (id == R.id.rl_nation) {
            if (findViewById<TextView>(R.id.tv_id).text == "身份证") {
                findViewById<TextView>(R.id.tv_nation).text = "中国"
            } else {
                startActivityForResult(Intent(this, SearchCountyActivity::class.java), nationRequestCode)
            }
            return
        }

        // Opens the search only when auth has a non-zero standardId and showTalentStandards has
        // run. It passes just the standards whose parentId equals that id, so with no children the
        // search opens with an empty list.
        if (id == R.id.rl_talentStandard) {
            if (auth?.standardId != 0 && talentStandards.size > 0) {
                val standards = talentStandards.filter {
                    it.parentId == auth?.standardId.toString()
                }
                val intent = Intent(this, SearchTalentStandardActivity::class.java)
                intent.putExtra("json", FastJsonUtils.toJson(standards))
                startActivityForResult(intent, standardRequestCode)
            }
            return
        }

        // This id comes from the modulesupport module's R class, not this module's.
        if (id == com.jalralia.rc.app.modulesupport.R.id.rl_work) {
            showSubApplyTypePicker(object : LinkagePicker.OnStringPickListener {
                override fun onPicked(first: String?, second: String?, third: String?) {
                    if (first != null && second != null) {
                        findViewById<TextView>(R.id.tv_work).text = "$first-$second"
                        auth?.work = ""
                        auth?.agreementType = ""
                        auth?.subApplyTypeStr = second.toString()
                        auth?.applyTypeStr = first
                        // The same text-to-code table appears in collectAuthInfo, which recomputes
                        // subApplyType from subApplyTypeStr; change both together or a save will
                        // overwrite this value.
                        auth?.subApplyType = when (second) {
                            "柔性创业人员" -> "10"
                            "柔性工作人员" -> "11"
                            "全职创业人员" -> "30"
                            "全职工作人员" -> "00"
                            "视同为全职创业人员" -> "31"
                            "视同为全职工作人员" -> "01"
                            else -> ""
                        }
                    }
                }
            })
            return
        }

        if (id == R.id.ll_marital_status) {
            // The label goes to maritalStatusStr and its code to maritalStatusCode; tv_next checks
            // both, so a label restored without a code still fails the marital-status check.
            DialogUtils.showListDialog(this, "婚姻状况", arrayOf("未婚", "已婚", "离婚", "丧偶")) { _, _, _, _, str ->
                findViewById<TextView>(R.id.tv_marital_status).text = str
                auth?.maritalStatusStr = str
                auth?.maritalStatusCode = when (str) {
                    "丧偶" -> "3"
                    "已婚" -> "1"
                    "未婚" -> "0"
                    "离婚" -> "2"
                    else -> ""
                }
            }
            return
        }

        if (id == R.id.rl_id) {
            // Changing the type always hides the Chinese-name row first; only "护照" shows it again,
            // and "身份证" also fixes the nation to "中国".
            DialogUtils.showListDialog(this, "证件类别", arrayOf("身份证", "护照", "通行证（港澳台同胞适用）")) { _, _, _, _, str ->
                findViewById<TextView>(R.id.tv_id).text = str
                findViewById<AutoLinearLayout>(R.id.ll_chinese_name).visibility = View.GONE
                when (str) {
                    "身份证" -> findViewById<TextView>(R.id.tv_nation).text = "中国"
                    "护照" -> findViewById<AutoLinearLayout>(R.id.ll_chinese_name).visibility = View.VISIBLE
                }
            }
            return
        }

        if (id == R.id.rl_gender) {
            DialogUtils.showListDialog(this, "性别", arrayOf("男", "女")) { _, _, _, _, str ->
                findViewById<TextView>(R.id.tv_gender).text = str
            }
            return
        }

        if (id == R.id.rl_ethnic) {
            DialogUtils.showListDialog(this, "民族", arrayOf("汉族", "少数民族", "其他")) { _, _, _, _, str ->
                findViewById<TextView>(R.id.tv_ethnic).text = str
            }
            return
        }

        if (id == R.id.rl_birthday) {
            // Birthday range runs from 1920-01-01 to 2018-01-01 and starts at 1990-01-01. The "FS"
            // and "NA" branches only change the accent colour.
            val picker = DatePicker(this, 0)
            picker.setRangeStart(1920, 1, 1)
            picker.setRangeEnd(2018, 1, 1)
            picker.setSelectedItem(1990, 1, 1)
            picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day ->
                findViewById<TextView>(R.id.tv_birthday).text = "$year-$month-$day"
            })
            if (policyMode == "FS") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
            } else if (policyMode == "NA") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
            }
            picker.show()
            return
        }

        // Province, city and county are joined with no separator. A city the picker reports as
        // "市辖区" is blanked by showAddressPicker and drops out of the text.
        if (id == R.id.rl_place_of_birth) {
            showAddressPicker(object : AddressCallback {
                override fun onAddressSelected(province: String?, city: String?, county: String?) {
                    findViewById<TextView>(R.id.tv_place_of_birth).text = "$province$city$county"
                }
            })
            return
        }

        if (id == R.id.rl_political_status) {
            DialogUtils.showListDialog(this, "政治面貌", arrayOf("中共党员", "中共预备党员", "群众", "其他")) { _, _, _, _, str ->
                findViewById<TextView>(R.id.tv_political_status).text = str
            }
            return
        }

        if (id == R.id.rl_address) {
            showAddressPicker(object : AddressCallback {
                override fun onAddressSelected(province: String?, city: String?, county: String?) {
                    findViewById<TextView>(R.id.tv_address).text = "$province$city$county"
                }
            })
            return
        }

        // Saves a draft (the toolbar text is set to "暂存" in initView). Fields are copied into auth
        // without validation, and uploadImages gets true as its final argument, which the tv_next
        // path leaves out. auth!! throws if onDestroy or a callback has set auth to null.
        if (id == R.id.toolbar_right_text) {
            collectAuthInfo()
            mPresenter.uploadImages(idImgList, materialsImgList, avatarList, "0", "11", "20", auth!!.imgJson, true)
            return
        }

        // Fields are checked in page order, and the first failure shows a message and scrolls to
        // the field's card. collectAuthInfo runs first, so even a failed check leaves the latest
        // view values in auth.
        if (id == R.id.tv_next) {
            collectAuthInfo()
            val etName = findViewById<EditText>(R.id.et_name)
            if (TextUtils.isEmpty(etName.text)) {
                showMessage("请输入真实姓名")
                scrollToView(etName)
                return
            }
            auth?.realName = etName.text.toString()

            val etTelephone = findViewById<EditText>(R.id.et_telephone)
            if (TextUtils.isEmpty(etTelephone.text)) {
                showMessage("请输入联系电话")
                scrollToView(etTelephone)
                return
            }
            auth?.telephone = etTelephone.text.toString()

            val tvId = findViewById<TextView>(R.id.tv_id)
            if (TextUtils.isEmpty(tvId.text)) {
                showMessage("请选择证件类别")
                scrollToView(tvId)
                return
            }

            val etId = findViewById<EditText>(R.id.et_id)
            if (TextUtils.isEmpty(etId.text)) {
                showMessage("请输入证件号码")
                scrollToView(etId)
                return
            }

            // certificateType stays 0 for "身份证". "护照" requires a Chinese name and gives 1, and the
            // pass type gives 2. An ID-card number must also pass IdcardValidatorUtils.
            val certificateNo = etId.text.toString()
            val currentAuth = auth
            if (currentAuth != null) {
                var certificateType = 0
                when (tvId.text.toString()) {
                    "身份证" -> if (!IdcardValidatorUtils.isValidIdCard(certificateNo)) {
                        showMessage("身份证号码有误")
                        scrollToView(etId)
                        return
                    }
                    "护照" -> {
                        val etChineseName = findViewById<EditText>(R.id.et_chinese_name)
                        if (TextUtils.isEmpty(etChineseName.text)) {
                            findViewById<AutoLinearLayout>(R.id.ll_chinese_name).visibility = View.VISIBLE
                            showMessage("请填写您的中文姓名")
                            scrollToView(etChineseName)
                            return
                        }
                        certificateType = 1
                    }
                    "通行证（港澳台同胞适用）" -> certificateType = 2
                }
                currentAuth.certificateType = certificateType
            }

            val tvNation = findViewById<TextView>(R.id.tv_nation)
            if (TextUtils.isEmpty(tvNation.text)) {
                showMessage("请选择国家或地区")
                scrollToView(tvNation)
                return
            }
            auth?.nationality = tvNation.text.toString()

            val tvGender = findViewById<TextView>(R.id.tv_gender)
            if (TextUtils.isEmpty(tvGender.text)) {
                showMessage("请输入性别")
                scrollToView(tvGender)
                return
            }
            auth?.gender = tvGender.text.toString()

            val tvBirthday = findViewById<TextView>(R.id.tv_birthday)
            if (TextUtils.isEmpty(tvBirthday.text)) {
                showMessage("请选择出生日期")
                scrollToView(tvBirthday)
                return
            }
            auth?.birthday = tvBirthday.text.toString()
            auth?.certificateNo = etId.text.toString()

            val tvWork = findViewById<TextView>(R.id.tv_work)
            val work = tvWork.text.toString()
            // "自由职业者" and "退休人员" need a subdistrict and clear all company fields. Every other
            // value needs a work address and clears subdistrict and occupation. The hint of the
            // missing view is used as the message.
            if (work == "自由职业者" || work == "退休人员") {
                val tvSubdistrict = findViewById<TextView>(R.id.tv_subdistrict)
                if (TextUtils.isEmpty(tvSubdistrict.text)) {
                    showMessage(tvSubdistrict.hint.toString())
                    scrollToView(tvSubdistrict)
                    return
                }
                auth?.subdistrict = tvSubdistrict.text.toString()
                auth?.workAddress = ""
                auth?.corporationNature = ""
                auth?.companyId = ""
                auth?.post = ""
                auth?.socialSecurityYearStatus = ""
                auth?.agreementType = ""
            } else {
                val tvWorkAddress = findViewById<TextView>(R.id.tv_workAddress)
                if (TextUtils.isEmpty(tvWorkAddress.text)) {
                    showMessage(tvWorkAddress.hint.toString())
                    scrollToView(tvWorkAddress)
                    return
                }
                auth?.workAddress = tvWorkAddress.text.toString()
                auth?.subdistrict = ""
                auth?.occupation = ""
            }

            auth?.nation = findViewById<TextView>(R.id.tv_ethnic).text.toString()

            // Place of birth is required only when the nationality is "中国"; otherwise initView's
            // nation watcher hides and clears it.
            val tvPlaceOfBirth = findViewById<TextView>(R.id.tv_place_of_birth)
            if (auth?.nationality == "中国") {
                if (TextUtils.isEmpty(tvPlaceOfBirth.text)) {
                    showMessage("请选择户籍")
                    scrollToView(tvPlaceOfBirth)
                    return
                }
            }

            val tvEthnic = findViewById<TextView>(R.id.tv_ethnic)
            if (TextUtils.isEmpty(tvEthnic.text)) {
                showMessage("请输入民族")
                scrollToView(tvEthnic)
                return
            }
            auth?.birthAddress = tvPlaceOfBirth.text.toString()

            val tvPoliticalStatus = findViewById<TextView>(R.id.tv_political_status)
            if (TextUtils.isEmpty(tvPoliticalStatus.text)) {
                showMessage("请选择政治面貌")
                scrollToView(tvPoliticalStatus)
                return
            }
            auth?.politicalStatus = tvPoliticalStatus.text.toString()

            // The nesting means checks run in this order: region, address detail, marital status,
            // work type, photo, ID images. A missing region or a missing detail both reach the
            // "请输入详细地址" message at the end. For example, with a region picked but no detail, the
            // message appears and the page scrolls to tvAddress.
            val tvAddress = findViewById<TextView>(R.id.tv_address)
            if (!TextUtils.isEmpty(tvAddress.text)) {
                val etAddress = findViewById<EditText>(R.id.et_address)
                if (!TextUtils.isEmpty(etAddress.text)) {
                    val tvMaritalStatus = findViewById<TextView>(R.id.tv_marital_status)
                    if (!TextUtils.isEmpty(auth?.maritalStatusCode) && !TextUtils.isEmpty(tvMaritalStatus.text)) {
                        if (TextUtils.isEmpty(tvWork.text.toString())) {
                            showMessage("请选择工作性质")
                            scrollToView(tvWork)
                            return
                        }
                        // The full address is the region text followed by the detail text with no
                        // separator, stored alongside the two parts.
                        auth?.address = "" + tvAddress.text + etAddress.text
                        auth?.addressCity = tvAddress.text.toString()
                        auth?.addressCityDetail = etAddress.text.toString()

                        val pickerAvatar = findViewById<ImageShowPickerView>(R.id.picker_avatar)
                        avatarList = pickerAvatar.getDataList<ImageBean>()
                        if (avatarList.isEmpty()) {
                            showMessage("请添加个人近期照片（免冠、正面、清晰）")
                            scrollToView(pickerAvatar)
                            return
                        }

                        val pickerId = findViewById<ImageShowPickerView>(R.id.picker_id)
                        idImgList = pickerId.getDataList<ImageBean>()
                        // Any ID image at all allows the upload; materials are reset to an empty
                        // list. The handler stops here and the result comes back through the view
                        // callbacks.
                        if (idImgList.size > 0) {
                            materialsImgList = ArrayList()
                            mPresenter.uploadImages(
                                idImgList, materialsImgList, avatarList,
                                "0", "11", "20", auth!!.imgJson
                            )
                            return
                        }

                        showMessage("请添加您的证件照片正反面")
                        scrollToView(pickerId)
                        return
                    }

                    showMessage("请选择婚姻状况")
                    scrollToView(tvMaritalStatus)
                    return
                }
            }

            showMessage("请输入详细地址")
            scrollToView(tvAddress)
        }
    }

    /**
     * 4 is KeyEvent.KEYCODE_BACK. The result is what UiUtils.twoExit returns for that key, and
     * false for any other key, without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == 4 && UiUtils.twoExit(this, keyCode)

    /**
     * Year-month picker from 2016-10 to 2020-11 starting at 2017-09; the choice is only shown as a
     * toast.
     */
    fun showDatePicker() {
        val picker = DatePicker(this, 1)
        picker.setRangeStart(2016, 10, 14)
        picker.setRangeEnd(2020, 11, 11)
        picker.setSelectedYearMonth(2017, 9)
        picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
            UiUtils.makeText(this, "$year-$month")
        })
        picker.show()
    }

    /**
     * Shared setup for both image pickers. requestCode tags the ImageGridActivity launch, so
     * onActivityResult can add the returned images to the picker that asked.
     */
    fun setupImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            // remainNum is how many more images this picker accepts; it caps the multi-select
            // limit. Cropping is off.
            override fun onAddClick(remainNum: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this@ReviewNHPersonIdentificationActivity, ImageGridActivity::class.java)
                this@ReviewNHPersonIdentificationActivity.startActivityForResult(intent, requestCode)
            }

            // Builds ImageItems from the picker's current URLs and opens a preview at the tapped
            // position. The preview is launched from the current activity as seen by the app
            // manager.
            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, remainNum: Int) {
                val items = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val item = ImageItem()
                    item.path = list[i].imageShowPickerUrl
                    items.add(item)
                }

                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", items)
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
     * Setting et_id here fires the ID watcher from initView. Because tv_id is set to "身份证" first,
     * a valid number also fills birthday, gender and nation.
     */
    override fun showPersonIdInfo(t: PersonIdInfo) {
        findViewById<TextView>(R.id.tv_id).text = "身份证"
        findViewById<EditText>(R.id.et_id).setText(t.idcard)
        findViewById<EditText>(R.id.et_name).setText(t.realname)
    }

    override fun showNameText(message: String) {
        AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("好的") { _, _ ->
            finish()
        }.setCancelable(false).create().show()
    }

    /**
     * The list replaces the ID images in auth and under imgJson key "0". The callback given to
     * saveAuth opens the work step and closes this screen.
     */
    override fun showCertificateList(list: MutableList<String>) {
        auth?.idImgList = list
        auth?.imgJson?.put("0", list)
        mPresenter.saveAuth(auth, policyMode) {
            startActivity(Intent(this, ReviewNHWorkIdentificationActivity::class.java))
            finish()
        }
    }

    /**
     * Keeps the uploaded image JSON and this screen's policyType on auth before saving. isTempSave
     * is handed on to NhPersonUploadResultRunnable. Both !! throw if auth is null at that point.
     */
    override fun onUploadImg(json: JSONObject, isTempSave: Boolean) {
        auth?.imgJson = json
        auth?.policyType = policyType
        mPresenter.saveAuthAndRun(this, auth?.policyType!!, "NA", auth!!, NhPersonUploadResultRunnable(isTempSave, this))
    }

    override fun showPayResult(baseJson: BaseJson<*>) {
        val msg = baseJson.msg
        UiUtils.makeText(this, msg ?: "提交成功")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
        UiUtils.startActivityNeedLogin(intent)
        finish()
    }

    /**
     * Builds a fresh Auth from the talent record and refills the form; city is not used.
     */
    override fun showTalentResult(t: TalentInfo, city: String) {
        auth = mPresenter.createAuthWithSubType(t)
        fillFormFromAuth(auth)
    }

    override fun showAuthResult(authFromNet: Auth, city: String) {
        auth = authFromNet
        fillFormFromAuth(auth)
    }

    override fun refreshPage() {
        if (!fromWork) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("认证审核中，是否查看进度？").setPositiveButton("好的") { _, _ ->
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", ApiConfiguration.Domain.WEB_URL + "talent")
                UiUtils.startActivity(intent)
                finish()
            }.setNegativeButton("稍后") { _, _ ->
                finish()
            }.setCancelable(false).create().show()
        }
    }

    /**
     * In modify mode the cached Auth stored under "3" and this city is loaded, with its applyId
     * cleared before filling. Otherwise the presenter is cast to TalentPresenter, which throws
     * ClassCastException if the injected presenter is not one.
     */
    override fun onCityLoaded(city: String) {
        if (modify) {
            val cachedAuth = mPresenter.getLocalAuth("3", city)
            auth = cachedAuth
            cachedAuth?.applyId = ""
            fillFormFromAuth(auth)
        } else {
            (mPresenter as TalentPresenter).loadTalentInfo(this, "NA")
        }
    }

    /**
     * Re-enables submitAuth so the user can retry, then passes the error to the app-wide Rx error
     * handler.
     */
    override fun showRequestError(e: Throwable) {
        submitEnabled = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
    }

    override fun showSubmitSuccess() {
        if (!fromWork) {
            mPresenter.requestAuthByCity(policyMode)
        }
    }

    override fun showLastProgress(lastTalentProgress: LastTalentProgress) {
        findViewById<AutoCardView>(R.id.cv_progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_record_title).text = lastTalentProgress.title
        findViewById<TextView>(R.id.tv_record_opinion).text = lastTalentProgress.remark
        findViewById<TextView>(R.id.tv_record_time).text = lastTalentProgress.insertTime
    }

    /**
     * Like the modify branch of onCityLoaded, but the cached Auth is read under policyMode instead
     * of a city.
     */
    override fun showSubmitFinish() {
        val cachedAuth = mPresenter.getLocalAuth("3", policyMode)
        auth = cachedAuth
        cachedAuth?.applyId = ""
        fillFormFromAuth(auth)
    }

    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
    }

    /**
     * Confirming reuses showSubmitSuccess to request the auth again; it does nothing when opened
     * from the work step.
     */
    override fun showEmptyState() {
        if (!fromWork) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("人才认定不通过，请重新填写").setPositiveButton("好的") { _, _ ->
                showSubmitSuccess()
            }.setNegativeButton("稍后") { _, _ ->
                finish()
            }.setCancelable(false).create().show()
        }
    }

    /**
     * Walks up the parent chain until it reaches an AutoCardView, then scrolls the main scroll
     * view to that card's top. If no card is found, the walk stops at the first parent that is not
     * a ViewGroup and nothing scrolls.
     */
    fun scrollToView(view: View) {
        if (view is AutoCardView) {
            findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
        } else {
            val parent = view.parent
            if (parent != null) {
                (parent as? ViewGroup)?.let { scrollToView(it) }
            }
        }
    }

    /**
     * Pushes every auth field into the views; null does nothing. tv_id is set before et_id because
     * setting et_id fires the ID watcher, which reads tv_id. Birthday, nation and birthplace are
     * written after et_id and only when non-empty, so values derived from the ID are kept unless
     * auth has its own.
     */
    private fun fillFormFromAuth(auth: Auth?) {
        if (auth != null) {
            findViewById<EditText>(R.id.et_name).setText(auth.realName)
            val tvId = findViewById<TextView>(R.id.tv_id)
            // Reverse of the mapping in collectAuthInfo: 0, 1 and 2 give the three type labels,
            // and any other value leaves the type blank. Type 1 also shows and fills the
            // Chinese-name row.
            tvId.text = when (auth.certificateType) {
                0 -> "身份证"
                1 -> {
                    findViewById<AutoLinearLayout>(R.id.ll_chinese_name).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.et_chinese_name).setText(auth.chineseName)
                    "护照"
                }
                2 -> "通行证（港澳台同胞适用）"
                else -> ""
            }
            findViewById<EditText>(R.id.et_id).setText(auth.certificateNo)
            findViewById<TextView>(R.id.tv_marital_status).text = auth.maritalStatusStr
            findViewById<ImageShowPickerView>(R.id.picker_id)
                .addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("0", auth)))
            findViewById<ImageShowPickerView>(R.id.picker_avatar)
                .addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("20", auth)))
            try {
                // a single standard is stored as a JSON array
                if (!auth.declarationStandard.startsWith("[")) {
                    auth.declarationStandard = FastJsonUtils.toJson(arrayListOf(auth.declarationStandard))
                }
            } catch (e: Exception) {
            }
            findViewById<TextView>(R.id.tv_ethnic).text = auth.nation
            if (!TextUtils.isEmpty(auth.birthAddress)) {
                findViewById<TextView>(R.id.tv_place_of_birth).text = auth.birthAddress
            }
            findViewById<TextView>(R.id.tv_political_status).text = auth.politicalStatus
            findViewById<TextView>(R.id.tv_address).text = auth.addressCity
            findViewById<EditText>(R.id.et_address).setText(auth.addressCityDetail)
            if (!TextUtils.isEmpty(auth.nationality)) {
                findViewById<TextView>(R.id.tv_nation).text = auth.nationality
            }
            findViewById<TextView>(R.id.tv_gender).text = auth.gender
            if (!TextUtils.isEmpty(auth.birthday)) {
                findViewById<TextView>(R.id.tv_birthday).text = auth.birthday
            }
            if (!TextUtils.isEmpty(auth.applyTypeStr) && !TextUtils.isEmpty(auth.subApplyTypeStr)) {
                findViewById<TextView>(R.id.tv_work).text = auth.applyTypeStr + "-" + auth.subApplyTypeStr
            }
            // The subdistrict row is always hidden and the work-address row shown, whatever the
            // work type in auth.
            findViewById<AutoLinearLayout>(R.id.rl_subdistrict).visibility = View.GONE
            findViewById<AutoLinearLayout>(R.id.rl_workAddress).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_workAddress).text = auth.workAddress
            if (auth.isChooseAllSend) {
                findViewById<TextView>(R.id.tv_next).text = "下一步"
                findViewById<AutoLinearLayout>(R.id.ll_commitment).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_next).text = "下一步"
                findViewById<AutoLinearLayout>(R.id.ll_commitment).visibility = View.GONE
            }
            // An empty telephone falls back to the phone number saved in preferences.
            if (TextUtils.isEmpty(auth.telephone)) {
                findViewById<EditText>(R.id.et_telephone).setText(PreferenceUtils.getPhone())
            } else {
                findViewById<EditText>(R.id.et_telephone).setText(auth.telephone)
            }
            // phone is the number just filled in. The watcher shows tv_phone_tips whenever the
            // text differs from it, and disposing the old watcher first keeps refills from
            // stacking subscriptions.
            val phone: String = findViewById<EditText>(R.id.et_telephone).text.toString()
            phoneWatcher?.dispose()
            phoneWatcher = RxTextView.textChanges(findViewById<EditText>(R.id.et_telephone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sequence ->
                    if (sequence.toString() != phone) {
                        findViewById<TextView>(R.id.tv_phone_tips).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_phone_tips).visibility = View.GONE
                    }
                }, { })
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text)) {
                findViewById<EditText>(R.id.et_name).isEnabled = false // 禁用姓名框
            }
            // The type row stays locked only while an ID number is present. With an empty number
            // it is enabled again so the user can choose a type.
            findViewById<AutoLinearLayout>(R.id.rl_id).isEnabled = false // 禁用证件类型框
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_id).text)) {
                findViewById<EditText>(R.id.et_id).isEnabled = false // 禁用证件号码框
            } else {
                findViewById<AutoLinearLayout>(R.id.rl_id).isEnabled = true
            }
        }
    }

    /**
     * Copies every form field into auth with no validation, for both the draft save and the
     * tv_next checks. It also rebuilds imgJson: key "0" gets the ID images, key "11" an empty list
     * because materialsImgList is reset, and key "20" the avatar images.
     */
    private fun collectAuthInfo() {
        auth?.realName = findViewById<EditText>(R.id.et_name).text.toString()
        auth?.let {
            // Any label other than the passport and pass labels counts as 0, including an empty
            // type.
            it.certificateType = when (findViewById<TextView>(R.id.tv_id).text.toString()) {
                "护照" -> {
                    auth?.chineseName = findViewById<EditText>(R.id.et_chinese_name).text.toString()
                    1
                }
                "通行证（港澳台同胞适用）" -> 2
                else -> 0
            }
        }
        auth?.certificateNo = findViewById<EditText>(R.id.et_id).text.toString()
        auth?.nation = findViewById<TextView>(R.id.tv_ethnic).text.toString()
        auth?.birthAddress = findViewById<TextView>(R.id.tv_place_of_birth).text.toString()
        auth?.politicalStatus = findViewById<TextView>(R.id.tv_political_status).text.toString()
        auth?.address = "" + findViewById<TextView>(R.id.tv_address).text + findViewById<EditText>(R.id.et_address).text
        idImgList = findViewById<ImageShowPickerView>(R.id.picker_id).getDataList<ImageBean>()
        auth?.imgJson?.put("0", UploadUtils.toImageUrls(idImgList))
        auth?.addressCity = findViewById<TextView>(R.id.tv_address).text.toString()
        auth?.addressCityDetail = findViewById<EditText>(R.id.et_address).text.toString()
        auth?.gender = findViewById<TextView>(R.id.tv_gender).text.toString()
        auth?.birthday = findViewById<TextView>(R.id.tv_birthday).text.toString()
        // work is always cleared, and subApplyType is recomputed from subApplyTypeStr with the
        // same table as the rl_work picker; an unknown or null label gives "".
        auth?.work = ""
        auth?.subApplyType = when (auth?.subApplyTypeStr) {
            "柔性创业人员" -> "10"
            "柔性工作人员" -> "11"
            "全职创业人员" -> "30"
            "全职工作人员" -> "00"
            "视同为全职创业人员" -> "31"
            "视同为全职工作人员" -> "01"
            else -> ""
        }
        auth?.workAddress = findViewById<TextView>(R.id.tv_workAddress).text.toString()
        auth?.subdistrict = findViewById<TextView>(R.id.tv_subdistrict).text.toString()
        auth?.nationality = findViewById<TextView>(R.id.tv_nation).text.toString()
        materialsImgList = ArrayList()
        auth?.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))
        avatarList = findViewById<ImageShowPickerView>(R.id.picker_avatar).getDataList<ImageBean>()
        auth?.imgJson?.put("20", UploadUtils.toImageUrls(avatarList))
        auth?.telephone = findViewById<EditText>(R.id.et_telephone).text.toString()
    }

    /**
     * Wires the click listeners not set elsewhere and ticks the commitment box. It also sets up
     * both image pickers and two text watchers that keep dependent fields consistent.
     */
    private fun initView() {
        try {
            val params: MutableMap<String, String> = LinkedHashMap()
            params["personIdentification"] = "1"
        } catch (e: Exception) {
        }
        findViewById<AutoLinearLayout>(R.id.rl_id).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.rl_place_of_birth).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.rl_political_status).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.rl_address).setOnClickListener(this)
        findViewById<View>(R.id.toolbar_right_text).setOnClickListener(this)
        findViewById<SmoothCheckBox>(R.id.cb_commitment).setChecked(true, true)
        setupImagePicker(findViewById(R.id.picker_id), idRequestCode, null)
        setupImagePicker(findViewById(R.id.picker_avatar), avatarRequestCode, null)
        // When the nation reads "中国" the place-of-birth row is shown; for any other nation it is
        // hidden and its text cleared, so no stale birthplace is submitted.
        RxTextView.textChanges(findViewById<TextView>(R.id.tv_nation))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.toString() == "中国") {
                    findViewById<AutoLinearLayout>(R.id.rl_place_of_birth).visibility = View.VISIBLE
                } else {
                    findViewById<AutoLinearLayout>(R.id.rl_place_of_birth).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_place_of_birth).text = ""
                }
            }
        // The filter is used for its side effects. For non-ID-card types it clears birthday and
        // gender, and also birthplace when the nation is not "中国". An invalid ID-card number
        // clears all three. A valid one sets the nation to "中国" and is the only case passed on.
        RxTextView.textChanges(findViewById<EditText>(R.id.et_id))
            .filter {
                var valid = false
                if (findViewById<TextView>(R.id.tv_id).text != "身份证") {
                    findViewById<TextView>(R.id.tv_birthday).text = ""
                    findViewById<TextView>(R.id.tv_gender).text = ""
                    if (findViewById<TextView>(R.id.tv_nation).text.toString() != "中国") {
                        findViewById<TextView>(R.id.tv_place_of_birth).text = ""
                    }
                } else if (IdcardValidatorUtils.isValidIdCard(it.toString())) {
                    findViewById<TextView>(R.id.tv_nation).text = "中国"
                    valid = true
                } else {
                    findViewById<TextView>(R.id.tv_birthday).text = ""
                    findViewById<TextView>(R.id.tv_gender).text = ""
                    findViewById<TextView>(R.id.tv_place_of_birth).text = ""
                }
                valid
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                findViewById<TextView>(R.id.tv_birthday).text = formatBirthday(t.toString())
                findViewById<TextView>(R.id.tv_gender).text = parseGenderFromIdCard(t.toString())
                // Looks up the CardId row whose Zone equals the first six characters of the
                // number, on the io scheduler. It emits only when a row exists.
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
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        // FOCUS_BEFORE_DESCENDANTS plus requestFocus on touch lets the scroll view take focus away
        // from an EditText. Returning false still lets the touch scroll.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { view, _ ->
            view.requestFocus()
            false
        }
    }

    /**
     * The first call loads the region data asynchronously through AddressInitTask, then builds,
     * caches and shows the picker. Later calls reuse the cached picker and only replace its
     * listener, so the newest callback gets the result.
     */
    fun showAddressPicker(addressCallback: AddressCallback) {
        val picker = addressPicker
        if (picker == null) {
            AddressInitTask(this, object : AddressInitTask.InitCallback {
                override fun onDataInitSuccess(list: ArrayList<Province>?) {
                    addressPicker = AddressPicker(this@ReviewNHPersonIdentificationActivity, list)
                    addressPicker?.setSelectedItem("广东省", "佛山市", "南海区")
                    addressPicker?.setOnAddressPickListener { province, city, county ->
                        val provinceName = province?.name
                        var cityName: String
                        if (city != null) {
                            cityName = city.name
                            // Placeholder city levels become empty. For example, province P, city
                            // "市辖区" and county C reach the callback as P, "" and C, so the joined
                            // text is PC.
                            if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                                cityName = ""
                            }
                        } else {
                            cityName = ""
                        }
                        val countyName: String = if (county != null) county.name else ""
                        // Storing the choice as the selected item makes the next opening start
                        // where the user left off.
                        addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                        addressCallback.onAddressSelected(provinceName, cityName, countyName)
                    }
                    if (policyMode == "FS") {
                        addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
                    } else if (policyMode == "NA") {
                        addressPicker?.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                        addressPicker?.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
                    }
                    addressPicker?.show()
                }

                // On failure nothing is cached, so the next call tries to load the data again.
                override fun onDataInitFailed() {
                    UiUtils.makeText(this@ReviewNHPersonIdentificationActivity, "数据初始化失败")
                }
            }).execute()
        } else {
            picker.setOnAddressPickListener { province, city, county ->
                val provinceName = province?.name
                var cityName: String
                if (city != null) {
                    cityName = city.name
                    if (cityName == "县" || cityName == "市" || cityName == "市辖区") {
                        cityName = ""
                    }
                } else {
                    cityName = ""
                }
                val countyName: String = if (county != null) county.name else ""
                addressPicker?.setSelectedItem(provinceName, cityName, countyName)
                addressCallback.onAddressSelected(provinceName, cityName, countyName)
            }
            picker.show()
        }
    }

    /**
     * Row data comes from NhPersonSubApplyTypeProvider. The colours follow getToolbarBg instead of
     * policyMode.
     */
    fun showSubApplyTypePicker(onPickListener: LinkagePicker.OnStringPickListener) {
        val provider1 = NhPersonSubApplyTypeProvider()
        val picker = LinkagePicker(this, provider1)
        picker.setCycleDisable(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnStringPickListener(onPickListener)
        picker.setTopLineColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.setCancelTextColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.setSubmitTextColor(ArmsUtils.getColor(this, getToolbarBg()))
        picker.show()
    }

    /**
     * Builds a two-level picker from talentStandards. Top entries are standards with a blank
     * parentId, sorted by numeric id and labelled with their 1-based position. Each entry's
     * children are the standards whose parentId equals the parent's id.
     */
    fun showQualificationPicker(onPickListener: LinkagePicker.OnPickListener<level, levelQualification, level>) {
        val provider = object : LinkagePicker.Provider<level, levelQualification, level> {
            override fun initFirstData(): MutableList<level> {
                val list = ArrayList<level>()
                val firstLevel = talentStandards
                    .filter { TextUtils.isEmpty(it.parentId.trim()) }
                    .sortedBy { it.id.toInt() }
                for (i in firstLevel.indices) {
                    val standard = firstLevel[i]
                    // linkageSecondData gets the standard's id here, not a list index, so its
                    // parameter works as a parent id. For example, a top standard with id 7 lists
                    // the standards whose parentId is "7".
                    list.add(level((i + 1).toString(), standard.content, linkageSecondData(standard.id.toInt())))
                }
                return list
            }

            override fun linkageSecondData(firstIndex: Int): MutableList<levelQualification> {
                val list = ArrayList<levelQualification>()
                val children = talentStandards.filter { it.parentId == firstIndex.toString() }
                for (standard in children) {
                    list.add(levelQualification(standard.id.toInt(), standard.content))
                }
                // A parent without children gets one placeholder entry with id 0 and empty text,
                // so the second column is never empty.
                if (list.size == 0) {
                    list.add(levelQualification(0, ""))
                }
                return list
            }

            override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<level> {
                return ArrayList()
            }

            override fun isOnlyTwo(): Boolean {
                return true
            }
        }
        val picker = LinkagePicker(this, provider)
        picker.setCycleDisable(true)
        picker.setUseWeight(true)
        picker.setSelectedIndex(0, 0)
        picker.setOnPickListener(onPickListener)
        picker.show()
    }

    /**
     * Reads the city_fs.json asset into an AddressPicker with the province column hidden. The
     * chosen county's areaName and areaId go into auth. Any exception, such as a missing or
     * malformed asset, is swallowed and no picker appears.
     */
    fun showSubdistrictPicker() {
        try {
            val provinces = ArrayList<Province>()
            provinces.addAll(
                JSON.parseArray(ConvertUtils.streamToString(assets.open("city_fs.json")), Province::class.java)
            )
            val picker = AddressPicker(this, provinces)
            picker.setSelectedItem("佛山市", "南海区", "桂城街道（禅城区）")
            picker.setHideProvince(true)
            picker.setOnAddressPickListener { _, _, county ->
                findViewById<TextView>(R.id.tv_subdistrict).text = county?.areaName
                auth?.subdistrict = county?.areaName.toString()
                auth?.subdistrictNo = county?.areaId.toString()
            }
            if (policyMode == "FS") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeTabRed))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeTabRed))
            } else if (policyMode == "NA") {
                picker.setTopLineColor(resources.getColor(R.color.colorHomeBlue))
                picker.setCancelTextColor(resources.getColor(R.color.colorHomeBlue))
                picker.setSubmitTextColor(resources.getColor(R.color.colorHomeBlue))
            }
            picker.show()
        } catch (e: Exception) {
        }
    }

    /** Reads the birth date from an ID number; 15-digit numbers carry a two-digit year. */
    fun formatBirthday(certificateNo: String): String {
        // For example, an 18-digit number gives index 4, so the year is characters 6–9, the month
        // 10–11 and the day 12–13. A 15-digit number gives index 2, so "19" plus characters 6–7,
        // then month 8–9 and day 10–11.
        var index = if (certificateNo.length == 15) 2 else 4
        val century = if (index == 2) "19" else ""
        val yearEnd = index + 6
        val year = century + certificateNo.substring(6, yearEnd)
        val month = certificateNo.substring(yearEnd, yearEnd + 2)
        index += 8
        val day = certificateNo.substring(index, index + 2)
        return "$year-$month-$day"
    }

    /** An odd sequence digit of the ID number means male. */
    fun parseGenderFromIdCard(certificateNo: String): String {
        // Position 16 is the 17th character of an 18-digit number, and 14 is the last character of
        // a 15-digit one. toInt throws NumberFormatException if that character is not a digit.
        val index = if (certificateNo.length == 15) 14 else 16
        val digit = certificateNo.substring(index, index + 1)
        return if (digit.toInt() % 2 == 1) "男" else "女"
    }

    /**
     * Navigates by ARouter path to the web view with a fixed notice page; the clicked view is not
     * used.
     */
    private fun openNoticeWebView(view: View) {
        ARouter.getInstance().build("/app/WebViewActivity")
            .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=b85b443b-7e84-4be4-8b72-3618e1719bc1")
            .navigation()
    }

    companion object {
        var reIdentifyKey = "isReIdentify"

        /**
         * Lets code outside the class call the private fillFormFromAuth on a given instance.
         */
        fun fillFormFromAuth(activity: ReviewNHPersonIdentificationActivity, auth: Auth?) = activity.fillFormFromAuth(auth)
    }
}
