/*
 * Collects a new work unit and its supporting documents for a talent identification record, then
 * hands them to IdentificationChangeCompanyPresenter. initData reads the city and an optional
 * TalentInfo JSON from the intent, wires the pickers, then calls refreshApplyType, which works
 * with refreshSocialSecurity and refreshIncomeTax to show or hide form sections by the application
 * type name. Dialog choices in onClick and picker results in onActivityResult write into the
 * shared talentInfo, contractTypeCode and picker views. On submit, and only when city is "SD", the
 * objection reason is checked if the presenter is flagged, then submitContractInfo validates
 * fields in a fixed order and calls updateNormalCompany.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationChangeCompanyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.AutoRelativeLayout

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Serves as the contract's View, where the presenter calls refreshChangeState, showMessage and
 * killMyself, and as the View.OnClickListener whose onClick dispatches by view id.
 */
class SDIdentificationChangeCompanyActivity :
    StatusActivity<IdentificationChangeCompanyPresenter>(), IdentificationChangeCompanyContract.View,
    View.OnClickListener {
    /**
     * Rebuilds the form from a loaded record. It only acts for city FS or SD with a non-null
     * record, so for NA or a missing record the layout keeps its defaults. The first when chooses
     * the company group or the town-street group. The second sets contractTypeCode, the contact
     * prompt and the saved contact images. Example: a 全职人员 record with agreementType 聘用合同 gets
     * code "13" and a prompt that names 聘用合同.
     */
    private fun refreshApplyType(talentInfo: TalentInfo?) {
        if (city == "FS" || city == "SD") {
            if (talentInfo != null) {
                // The two when blocks are independent. 退休人员 matches in both: here it takes the
                // town-street layout, and below it gets the retirement-certificate prompt and code
                // "17".
                when (talentInfo.getApplyTypeName()) {
                    "自由职业者", "退休人员" -> {
                        // Freelancers and retirees show the town-street group prefilled with
                        // subdistrict and occupation, and the contract/licence upload section is
                        // hidden.
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_subdistrict).text = talentInfo.subdistrict
                        findViewById<EditText>(R.id.et_occupation).setText(talentInfo.occupation)
                        findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.GONE
                    }

                    else -> {
                        // Every other type shows the company group prefilled with the saved
                        // company name, corporation nature and post. submitContractInfo later
                        // reads these same views back.
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_workAddress).text = talentInfo.companyName
                        findViewById<TextView>(R.id.tv_corporationNature).text = talentInfo.corporationNature
                        findViewById<EditText>(R.id.et_post).setText(talentInfo.post)

                    }
                }
                // Picks the contract code and the contact upload prompt by type name. Each branch
                // that loads images uses the code it has just set, so the saved images shown
                // always match the code that will be submitted.
                when (talentInfo.getApplyTypeName()) {
                    "创业人员" -> {
                        // contractTypeCode is both the key for pulling saved images out of
                        // talentInfo through getContactImages and the value later passed to
                        // updateNormalCompany, so the two stay paired.
                        contractTypeCode = "15"
                        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages(contractTypeCode, talentInfo))
                        )
                        // Entrepreneurs are asked for a business licence scan instead of a
                        // contract. The equity section is shown and filled with images under "16",
                        // the same value submitContractInfo passes alongside the equity images.
                        findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的营业执照原色扫描件"
                        // Blanking the year status means submitContractInfo sends an empty
                        // socialSecurityYearStatus for this type instead of a value left from an
                        // earlier type.
                        talentInfo.socialSecurityYearStatus = ""
                        findViewById<AutoLinearLayout>(R.id.ll_equity).visibility = View.VISIBLE
                        findViewById<ImageShowPickerView>(R.id.picker_equity).addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages("16", talentInfo))
                        )
                        // Entrepreneurs see neither the social security group nor the income tax
                        // group. The refresh helpers called at the end also blank those statuses
                        // for this type.
                        findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.GONE

                    }

                    "全职人员" -> {

                        // Only the exact text 聘用合同 selects "13". Any other agreementType,
                        // including an empty one, selects "2". These are the same codes the
                        // contract-type dialog in onClick assigns.
                        contractTypeCode = if (talentInfo.agreementType == "聘用合同") {
                            "13"
                        } else {
                            "2"
                        }
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        // The prompt falls back to 劳动合同 when agreementType is empty. Example: with
                        // agreementType "" it reads 请添加您的劳动合同原色扫描件/照片（…）.
                        findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的" + (if (TextUtils.isEmpty(talentInfo.agreementType)) "劳动合同" else talentInfo.agreementType) +"原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"

                        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages(contractTypeCode, talentInfo))
                        )
                        findViewById<TextView>(R.id.tv_contractType).text = talentInfo.agreementType
                        findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE
                    }

                    "柔性引进" -> {
                        // Flexibly introduced staff always get code "14". The contract-type dialog
                        // offers them only 服务合同或协议, which leaves this code unchanged. Social
                        // security is hidden and income tax is shown.
                        contractTypeCode = "14"
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages(contractTypeCode, talentInfo))
                        )
                        findViewById<TextView>(R.id.tv_contractType).text = talentInfo.agreementType
                        findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的服务合同或协议原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                        findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE
                    }

                    "退休人员" -> {
                        // Retirees upload a retirement certificate under code "17" and have their
                        // year status blanked, like entrepreneurs.
                        findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的退休证原色扫描件"
                        contractTypeCode = "17"
                        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).addDataAndClear(
                            UploadUtils
                                .toImageBeans(mPresenter.getContactImages(contractTypeCode, talentInfo))
                        )
                        talentInfo.socialSecurityYearStatus = ""
                    }

                    else -> {
                        // Any other type name, such as 自由职业者, hides the contact upload section and
                        // keeps whatever contractTypeCode was already set.
                        talentInfo.socialSecurityYearStatus = ""
                        findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.GONE

                    }
                }
                // Both helpers run last for every type. They mirror talentInfo's saved social
                // security and income tax statuses into the views, and they blank those statuses
                // for types that do not use them.
                refreshSocialSecurity(talentInfo)
                refreshIncomeTax(talentInfo)
            }
        }
    }

    /**
     * Distinct request codes let onActivityResult tell apart which picker or chooser a result
     * belongs to. initView hands the contact, equity and income tax codes to their pickers.
     */
    val contactRequestCode = 0x04
    val equityRequestCode = 0x80
    val companyRequestCode = 0x08
    val socialInsuranceRequestCode = 0x20
    val incomeTaxRequestCode = 0x40
    /**
     * Starts at "2". It is overwritten by refreshApplyType, by the work-type dialog for 创业人员 and
     * by the contract-type dialog, then sent as is by submitContractInfo.
     */
    var contractTypeCode = "2"
    var applyTypeCode = "1"
    var incomeTaxUploadCode = "10"
    /**
     * The shared record that every dialog writes into. It is replaced by the parsed intent JSON
     * when one is given, and submitContractInfo reads applyType, companyId and the status fields
     * from it.
     */
    var talentInfo: TalentInfo = TalentInfo()
    var extraData = JSONObject()
    /**
     * These four lists hold snapshots of the pickers' dataList taken on submit. They are what
     * updateNormalCompany receives.
     */
    var contactImages: List<ImageBean> = mutableListOf()
    var equityImages: List<ImageBean> = mutableListOf()
    var socialInsuranceImages: List<ImageBean> = mutableListOf()
    var incomeTaxImages: List<ImageBean> = mutableListOf()
    /**
     * Read from the "city" extra through a string template, so a missing extra becomes the text
     * "null". That value matches none of FS, SD or NA, and every city-dependent branch then falls
     * through to its else case.
     */
    private var city: String = ""

    /**
     * Both fields are filled from the objection views only by validateDisqualifiedReason.
     */
    var disqualifiedReason: String = ""
    var disqualifiedDescription: String = ""

    /**
     * Fetches the user's current talent record and, when its status is "3", sets the presenter's
     * objection flag and reveals the objection section. After that the submit handler requires a
     * reason. FS/SD and NA use different fetch calls but handle the result the same way.
     */
    private fun checkDisqualifiedStatus() {
        // Runs for every city before the record fetch. Any other city skips the fetch entirely.
        NetUtils.sendAppMessageFour()
        if (city == "FS" || city == "SD") {
            // bindToLifecycle ties the request to this activity's lifecycle. observeOn moves
            // onNext to the main thread, which it needs because it changes view visibility.
            NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(value: TalentInfo) {
                        if (value.status == "3") {
                            mPresenter.objection = true
                            findViewById<LinearLayout>(R.id.ll_disqualified).visibility = View.VISIBLE
                        }
                    }

                    // Failures are ignored, so the objection section stays hidden and the
                    // presenter's flag is left as it was.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        } else if (city == "NA") {
            // NA fetches through fetchAllTalentByUserIdNh. The status check that follows is the
            // same as in the FS/SD branch.
            NetUtils.fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(value: TalentInfo) {
                        if (value.status == "3") {
                            mPresenter.objection = true
                            findViewById<LinearLayout>(R.id.ll_disqualified).visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * The order matters here. city is set first because the colours and every later branch read
     * it. The pickers are wired before refreshApplyType loads saved images into them. The
     * disqualification check runs last, and only when the isDisqualified extra is true.
     */
    override fun initData(savedInstanceState: Bundle?) {
        city = "${intent.getStringExtra("city")}"
        // The header and the submit button both take the colour resource that
        // ViewUtils.getCityColor returns for the city.
        findViewById<AutoRelativeLayout>(R.id.arl_change_company).setBackgroundColor(
            resources.getColor(
                ViewUtils.getCityColor(city)
            )
        )
        findViewById<CustomButton>(R.id.btn_submit).setBackgroundColor(
            resources.getColor(
                ViewUtils.getCityColor(city)
            )
        )
        initView()
        // The "data" extra is optional. Without it, talentInfo stays a blank TalentInfo(),
        // refreshApplyType is not called, and the form shows its layout defaults.
        val json = intent.getStringExtra("data")
        if (json != null) {
            talentInfo = FastJsonUtils.parseObject2(json, TalentInfo::class.java)

            refreshApplyType(talentInfo)

        }
        // Snapshots all four pickers before any check runs. equityImages is only refreshed here,
        // so this snapshot is what submitContractInfo passes as the equity images.
        RxDataToolUtils.setClickListener(findViewById<CustomButton>(R.id.btn_submit)) {
            contactImages = findViewById<ImagePdfShowPickerView>(R.id.picker_contact).dataList
            equityImages = findViewById<ImageShowPickerView>(R.id.picker_equity).dataList
            socialInsuranceImages = findViewById<NormalImagePicker>(R.id.picker_social_insurance).dataList
            incomeTaxImages = findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).dataList
            // Only city "SD" submits from here, so a tap under FS or NA does nothing. When the
            // objection flag is set and validateDisqualifiedReason fails, the lambda returns
            // before submitContractInfo runs.
            if (city == "SD") {
                if (mPresenter.objection) {
                    if (!validateDisqualifiedReason()) {
                        return@setClickListener
                    }
                }
                submitContractInfo()
            }
        }
        // Shows the social insurance rules in a confirm dialog whose callback does nothing.
        RxDataToolUtils.setClickListener(findViewById<ImageView>(R.id.iv_social_insurance_tips)) {
            DialogUtils.showConfirmDialog(this, "温馨提示", "1、参保单位需与申报单位一致，且处于参保状态；\n" +
                    "2、若申请人在顺德区无参保记录的，须提交工资薪金个人所得税缴纳证明。\n" +
                    "3、如因工作调动导致工作单位和社保缴纳单位不一致的，需提供总分公司/母子公司的企业关系证明或企业年报。社保代缴不适用于顺德区产业人才确认。") {}
        }
        // Tints the tips icon with toolbarBg so it matches the toolbar colour.
        ViewUtils
            .setTintedVectorIcon(this, R.drawable.ic_normal_tips, findViewById<ImageView>(R.id.iv_social_insurance_tips), toolbarBg)


        if (intent.getBooleanExtra("isDisqualified", false)) checkDisqualifiedStatus()

    }

    /**
     * This is the framework-called overload, which sets the title and returns the layout id. The
     * parameterless private initView is a separate method that initData calls.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("工作资料")
        return R.layout.activity_identification_change_company_sd
    }

    /**
     * Both loading hooks are empty, so no progress indicator is shown while the presenter works.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Routes by resultCode first and then by requestCode. RESULT_OK carries the company chooser's
     * extras or documents from the file picker. Result code 1004 carries image items from the
     * image grid, which is how both picker setups return photos. Any other result code, including
     * a cancel, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                // The chosen company's name and nature are shown even when null, which empties the
                // text views. Blanking subdistrict makes the company choice and the town-street
                // choice exclusive, mirroring the subdistrict dialog, which blanks subdistrictNo.
                if (requestCode == companyRequestCode) {

                    val company: String? = data?.getStringExtra("company")
                    val companyId: String? = data?.getStringExtra("companyId")
                    val subdistrictNo: String? = data?.getStringExtra("subdistrictNo")
                    val corporationNature: String? = data?.getStringExtra("corporationNature")
                    findViewById<TextView>(R.id.tv_workAddress).text = company
                    findViewById<TextView>(R.id.tv_corporationNature).text = corporationNature
                    // The null checks keep the earlier ids when the chooser leaves an extra out.
                    if (companyId != null) talentInfo.companyId = companyId
                    if (subdistrictNo != null) talentInfo.subdistrictNo = subdistrictNo
                    if (corporationNature != null) talentInfo.corporationNature = corporationNature
                    talentInfo.subdistrict = ""

                } else if (requestCode == contactRequestCode) {
                    if (data != null) {
                        val pdfPaths = mutableListOf<String>()
                        // URIs whose text starts with "http" are kept as text. The others are
                        // resolved to a file path through the current activity, and a path that
                        // cannot be resolved throws at !!.
                        val list = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                        if (list != null) {
                            pdfPaths.addAll(list.map {
                                if (it.toString().startsWith("http")) {
                                    it.toString()
                                } else {
                                    ContentUriUtils.getFilePath(
                                        BaseApplication.getInstance().appComponent.appManager().currentActivity,
                                        it
                                    )!!
                                }
                            })
                        }
                        // The file picker was seeded with picker.pdfList, so the returned list is
                        // the whole PDF selection. It is handed to setPdfData as one list.
                        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).setPdfData(pdfPaths.map {
                            ImageBean(
                                it
                            )
                        })
                    }

                } else if (requestCode == incomeTaxRequestCode) {
                    // Income tax documents follow the same URI-to-path handling as contract
                    // documents, and the result goes to picker_incomeTax.
                    if (data != null) {

                        val pdfPaths = mutableListOf<String>()
                        val list = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                        if (list != null) {
                            pdfPaths.addAll(list.map {
                                if (it.toString().startsWith("http")) {
                                    it.toString()
                                } else {
                                    ContentUriUtils.getFilePath(
                                        BaseApplication.getInstance().appComponent.appManager().currentActivity,
                                        it
                                    )!!
                                }
                            })
                        }
                        findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).setPdfData(pdfPaths.map {
                            ImageBean(
                                it
                            )
                        })
                    }


                }
            }
            // Photos are mapped to ImageBean by path and appended with addData, whereas
            // addDataAndClear is used when saved data is loaded. Only the contact, income tax and
            // equity request codes are matched here.
            1004 -> {
                //添加图片返回
                if (data != null) {
                    val images: ArrayList<ImageItem> =
                        data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val pdfPaths: MutableList<ImageBean> = mutableListOf()
                    pdfPaths.addAll(images.map {
                        ImageBean(it.path)
                    })
                    when (requestCode) {
                        contactRequestCode -> {
                            findViewById<ImagePdfShowPickerView>(R.id.picker_contact).addData(pdfPaths)

                        }

                        incomeTaxRequestCode -> {

                            findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).addData(pdfPaths)

                        }
                        equityRequestCode -> {
                            findViewById<ImageShowPickerView>(R.id.picker_equity).addData(pdfPaths)
                        }
                    }

                    Logger.d("front" + images.size)
                } else {
                    // A 1004 result without an intent only shows a toast, and no picker changes.
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Dispatches taps by view id. Most branches open a list dialog whose callback writes the
     * choice into talentInfo and toggles the sections that depend on it.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            // The work-type dialog opens only for FS or SD and offers three type names. Every pick
            // clears agreementType and the contract-type text, so a contract type chosen for the
            // previous type never carries over, and then both refresh helpers run.
            R.id.rl_work -> {
                if (city == "FS" || city == "SD") {
                    DialogUtils.showToolbarListDialog(
                        this,
                        "工作性质",
                        arrayOf("全职人员", "自由职业者", "创业人员")
                    ) { adapterView, _, _, _, s ->
                        talentInfo.setApplyTypeForName(s!!)
                        talentInfo.agreementType = ""
                        findViewById<TextView>(R.id.tv_contractType).text = ""
                        when (s) {
                            "公务员" -> {
                                findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                                findViewById<AutoLinearLayout>(R.id.ll_equity).visibility = View.GONE
                                findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.GONE
                                findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.GONE
                                talentInfo.socialSecurityYearStatus = ""
                                findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE
                            }

                            "自由职业者" -> {
                                // Picking freelancer clears corporationNature and post and refills
                                // the occupation field from talentInfo.
                                findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.GONE
                                talentInfo.corporationNature = ""
                                talentInfo.post = ""
                                findViewById<EditText>(R.id.et_occupation).setText(talentInfo.occupation)
                                findViewById<AutoLinearLayout>(R.id.ll_equity).visibility = View.GONE
                                findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.GONE
                                findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.GONE
                                talentInfo.socialSecurityYearStatus = ""
                            }

                            "全职人员" -> {
                                // agreementType was just blanked, so this prompt always reads 劳动合同
                                // here. contractTypeCode is not reset. It becomes "2" or "13" only
                                // through the contract-type dialog, and submitContractInfo
                                // requires a contract type before it will submit.
                                findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                                findViewById<AutoLinearLayout>(R.id.ll_equity).visibility = View.GONE
                                findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility =
                                    View.VISIBLE
                                findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_picker_contact).text =
                                    "请添加您的" + (if (TextUtils.isEmpty(talentInfo.agreementType)) "劳动合同" else talentInfo.agreementType) + "原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"

                                findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.VISIBLE
                            }

                            "创业人员" -> {
                                // Picking entrepreneur sets code "15", shows the equity section
                                // and hides the contract-type row, social security and income tax.
                                findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的营业执照原色扫描件"
                                findViewById<AutoLinearLayout>(R.id.ll_equity).visibility = View.VISIBLE
                                findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility =
                                    View.GONE
                                contractTypeCode = "15"
                                findViewById<AutoLinearLayout>(R.id.ll_contact).visibility = View.VISIBLE
                                talentInfo.socialSecurityYearStatus = ""
                                findViewById<LinearLayout>(R.id.ll_socialSecurity).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ll_incomeTax).visibility = View.GONE

                            }
                        }
                        // The refresh helpers re-derive the social security and income tax rows
                        // for the newly chosen type, and they blank statuses the type does not
                        // use.
                        refreshSocialSecurity(talentInfo)
                        refreshIncomeTax(talentInfo)

                    }

                }

            }

            // Opens the company chooser for a result. onActivityResult reads company, companyId,
            // subdistrictNo and corporationNature back under companyRequestCode.
            R.id.tv_workAddress -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                intent.putExtra("queryType", "1")
                startActivityForResult(intent, companyRequestCode)
            }

            // Picking a town or street stores its name and blanks subdistrictNo, since the list
            // provides names only.
            R.id.tv_subdistrict -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "所在镇街",
                    arrayOf(
                        "桂城街道",
                        "狮山镇",
                        "大沥镇",
                        "丹灶镇",
                        "九江镇",
                        "西樵镇",
                        "里水镇"
                    )
                ) { adapterView, _, _, _, s ->
                    findViewById<TextView>(R.id.tv_subdistrict).text = s
                    talentInfo.subdistrict = s
                    talentInfo.subdistrictNo = ""
                }
            }

            // The options depend on city and type name. NA reads getApplyTypeNameNH and uses its
            // own full-time label. An unknown city or an unmatched type gets an empty list.
            R.id.tv_contractType -> {
                val array = if (city == "FS" || city == "SD") {
                    when (talentInfo.getApplyTypeName()) {
                        "创业人员" -> arrayOf("营业执照原色扫描件，股权证明原色扫描件")
                        "全职人员" -> arrayOf("劳动合同", "聘用合同")
                        "柔性引进" -> arrayOf("服务合同或协议")
                        "退休人员" -> arrayOf("退休证")
                        else -> arrayOf<String>()
                    }
                } else if (city == "NA") {
                    when (talentInfo.getApplyTypeNameNH()) {
                        "创业人员" -> arrayOf("营业执照原色扫描件，股权证明原色扫描件")
                        "全职人员（公务员除外）" -> arrayOf("劳动合同", "聘用合同")
                        "柔性引进" -> arrayOf("服务合同或协议")
                        "退休人员" -> arrayOf("退休证")
                        else -> arrayOf<String>()
                    }
                } else {
                    arrayOf<String>()
                }
                // Only 劳动合同 and 聘用合同 change the code. Any other choice keeps the current one; for
                // example 服务合同或协议 keeps the "14" set by refreshApplyType. The prompt is rebuilt
                // from the chosen name, and s!! throws if the dialog passes null.
                DialogUtils.showToolbarListDialog(this, "合同类型", array) { _, _, _, _, s ->
                    when (s) {
                        "劳动合同" -> {
                            contractTypeCode = "2"
                        }

                        "聘用合同" -> {
                            contractTypeCode = "13"
                        }
                    }


                    findViewById<TextView>(R.id.tv_contractType).text = s
                    talentInfo.agreementType = s!!
                    findViewById<TextView>(R.id.tv_picker_contact).text = "请添加您的" + s + "原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"

                }

            }

            // FS/SD ask about one year of contracts and NA about three. Both store "1" for 是 and
            // "0" otherwise, and submitContractInfo sends the stored value as
            // socialSecurityYearStatus.
            R.id.rl_one_year -> {
                if (city == "FS" || city == "SD") {
                    DialogUtils.showToolbarListDialog(
                        this,
                        "累计已签订1年及以上合同/协议",
                        arrayOf("是", "否")
                    ) { _, _, _, _, s ->
                        talentInfo.socialSecurityYearStatus = if (s == "是") "1" else "0"
                    }

                } else if (city == "NA") {
                    DialogUtils.showToolbarListDialog(
                        this,
                        "累计已签订3年及以上合同/协议",
                        arrayOf("是", "否")
                    ) { _, _, _, _, s ->
                        talentInfo.socialSecurityYearStatus = if (s == "是") "1" else "0"
                    }
                }

            }

            R.id.iv_equity_tips -> {
                DialogUtils.showConfirmDialog(this, "提示", "股东需上传股权证明。") {

                }
            }

            // 是 stores "1" and shows the insurance upload. Any other answer stores "2", hides the
            // upload and blanks the start date. refreshSocialSecurity then re-syncs the views, for
            // example restoring the checkbox from socialSecurityAuthStatus.
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(this, "是否缴纳社会保险", arrayOf("是", "否")) { _, _, _, _, s ->
                    findViewById<TextView>(R.id.tv_socialSecurity).text = s
                    if (s == "是") {
                        talentInfo.socialSecurityStatus = "1"
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                    } else {
                        talentInfo.socialSecurityStatus = "2"
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                        talentInfo.socialSecurityStartDate = ""
                    }
                    refreshSocialSecurity(talentInfo)
                }
            }

            // The dialog title uses one colour for NA and another for every other city, including
            // unknown ones.
            R.id.tv_incomeTax -> {
                val color = if (city == "FS" || city == "SD") {
                    "#D52314"
                } else {
                    if (city == "NA") {
                        "#217BBD"
                    } else {
                        "#D52314"
                    }
                }
                DialogUtils.showTitledListDialog(this, color, "是否缴纳个人工资薪金所得税", arrayOf("是", "否")) { _, _, _, _, s ->
                    findViewById<TextView>(R.id.tv_incomeTax).text = s
                    // 是 stores "1" and shows the upload. Any other answer stores "2", hides the
                    // upload, blanks the start date and clears picker_incomeTax before
                    // refreshIncomeTax re-syncs the row.
                    if (s == "是") {
                        talentInfo.incomeTaxStatus = "1"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_picker).visibility = View.VISIBLE
                    } else {
                        talentInfo.incomeTaxStatus = "2"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_picker).visibility = View.GONE
                        talentInfo.incomeTaxStartDate = ""
                        findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).clear()
                    }
                    refreshIncomeTax(talentInfo)
                }
            }

            // 授权 stores "1", hides the upload and clears it. Any other answer stores "2" and shows
            // the upload so documents can be added.
            R.id.tv_incomeTax_auth -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "是否授权查询",
                    arrayOf("授权", "不授权（自行上传资料）")
                ) { _, _, _, _, s ->
                    findViewById<TextView>(R.id.tv_incomeTax_auth).text = s
                    if (s == "授权") {
                        talentInfo.incomeTaxAuthStatus = "1"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_picker).visibility = View.GONE
                        findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).clear()
                    } else {
                        talentInfo.incomeTaxAuthStatus = "2"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_picker).visibility = View.VISIBLE
                    }
                }
            }

            // This callback only sets the displayed text. validateDisqualifiedReason reads it back
            // on submit and turns it into the presenter's reason code.
            R.id.rl_disqualified_reason -> {
                DialogUtils.showToolbarListDialog(this, "异议原因", arrayOf("在佛山市工作、创业或被佛山市用人单位柔性引进", "其他")) { _, _, _, _, s ->
                    findViewById<TextView>(R.id.tv_disqualified_reason).text = s
                }
            }
        }

    }

    /**
     * Resolves the type name per city, as every validator here does. Entrepreneurs, freelancers
     * and retirees get the income tax row hidden and its status and start date blanked. Every
     * other type sees the row, with its text mirrored from incomeTaxStatus.
     */
    private fun refreshIncomeTax(talentInfo: TalentInfo) {
        val applyTypeName = when (city) {
            "FS", "SD" -> {
                talentInfo.getApplyTypeName()
            }
            "NA" -> {
                talentInfo.getApplyTypeNameNH()
            }
            else -> {
                ""
            }
        }
        when (applyTypeName) {

            "创业人员", "自由职业者", "退休人员" -> {
                findViewById<AutoLinearLayout>(R.id.rl_incomeTax).visibility = View.GONE
                talentInfo.incomeTaxStartDate = ""
                talentInfo.incomeTaxStatus = ""
                findViewById<TextView>(R.id.tv_incomeTax).text = ""
            }


            else -> {
                findViewById<AutoLinearLayout>(R.id.rl_incomeTax).visibility = View.VISIBLE
                // Example: for status "1" with auth name 不授权（自行上传资料）, saved images under "10" are
                // reloaded into picker_incomeTax; for 授权 no images are loaded. "10" is also the
                // value submitContractInfo passes with the income tax images.
                when (talentInfo.incomeTaxStatus) {
                    "1" -> {
                        findViewById<TextView>(R.id.tv_incomeTax).text = "是"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_picker).visibility = View.VISIBLE
                        if (talentInfo.getIncomeTaxAuthStatusName() == "授权") {
                        } else if (talentInfo.getIncomeTaxAuthStatusName() == "不授权（自行上传资料）") {
                            findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).addDataAndClear(
                                UploadUtils
                                    .toImageBeans(mPresenter.getContactImages("10", talentInfo))
                            )
                        }
                        findViewById<TextView>(R.id.tv_incomeTax_auth).text = talentInfo.getIncomeTaxAuthStatusName()
                    }

                    "2" -> {
                        // For status "2", or for no status at all, the auth row is hidden and the
                        // text shows 否 or stays empty.
                        findViewById<TextView>(R.id.tv_incomeTax).text = "否"
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.GONE
                    }

                    else -> {
                        findViewById<TextView>(R.id.tv_incomeTax).text = ""
                        findViewById<AutoLinearLayout>(R.id.ll_incomeTax_auth).visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Needs a reason. "其他" maps to "01" and the other option to "00". A description is required
     * only when the reason is "其他". The presenter receives the reason code before the
     * description check, so it keeps the code even when this returns false.
     */
    private fun validateDisqualifiedReason(): Boolean {
        disqualifiedReason = findViewById<TextView>(R.id.tv_disqualified_reason).text.toString()
        if (TextUtils.isEmpty(disqualifiedReason)) {
            showMessage("请选择异议原因")
            return false
        } else {
            mPresenter.objectionReason = if (disqualifiedReason == "其他") "01" else "00"
            disqualifiedDescription = findViewById<EditText>(R.id.et_disqualified_description).text.toString()
            if (disqualifiedReason == "其他" && TextUtils.isEmpty(disqualifiedDescription)) {
                showMessage("请填写原因描述")
                return false
            } else {
                mPresenter.objectionDescribe = disqualifiedDescription
            }
        }
        return true
    }

    /**
     * Entrepreneurs and retirees get the row and upload hidden and their status blanked.
     * Freelancers are forced to status "1", with the question hidden but the upload shown, so they
     * always go through the upload path. For every other type the status is mirrored into the
     * views.
     */
    private fun refreshSocialSecurity(talentInfo: TalentInfo) {
        val applyTypeName = when (city) {
            "FS", "SD" -> {
                talentInfo.getApplyTypeName()
            }
            "NA" -> {
                talentInfo.getApplyTypeNameNH()
            }
            else -> {
                ""
            }
        }
        when (applyTypeName) {
            "创业人员", "退休人员" -> {
                findViewById<AutoLinearLayout>(R.id.rl_socialSecurity).visibility = View.GONE
                talentInfo.socialSecurityStatus = ""
                findViewById<TextView>(R.id.tv_socialSecurity).text = ""
                findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
            }
            else -> {
                findViewById<AutoLinearLayout>(R.id.rl_socialSecurity).visibility = View.VISIBLE
                if (applyTypeName == "自由职业者") {
                    talentInfo.socialSecurityStatus = "1"
                    findViewById<AutoLinearLayout>(R.id.rl_socialSecurity).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                }
                // For status "1" the auth checkbox is restored only when socialSecurityAuthStatus
                // is exactly "1".
                when (talentInfo.socialSecurityStatus) {
                    "1" -> {
                        findViewById<TextView>(R.id.tv_socialSecurity).text = "是"
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.VISIBLE
                        findViewById<CheckBox>(R.id.checkbox).isChecked = talentInfo.socialSecurityAuthStatus == "1"
                    }

                    "2" -> {
                        findViewById<TextView>(R.id.tv_socialSecurity).text = "否"
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                    }

                    else -> {
                        findViewById<TextView>(R.id.tv_socialSecurity).text = ""
                        findViewById<LinearLayout>(R.id.ll_social_insurance).visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * The presenter's success callback shows a confirmation and closes the screen.
     */
    override fun refreshChangeState() {

        showMessage("您的变更工作单位申请提交成功，请耐心等候")
        finish()
    }

    /**
     * mPresenter is injected here, and every mPresenter access in this class depends on it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationChangeCompanyComponent
            .builder().appComponent(appComponent)
            .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this)).build().inject(this)
    }

    /**
     * Every validator reports the first problem it finds through this snackbar and then stops.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * Performs the entrepreneur submission. It runs the same work unit, nature and post checks as
     * submitContractInfo, requires at least one licence image, reads the equity picker, runs both
     * validators and then calls updateEntrepreneur with the city.
     */
    private fun submitWorkUnitInfo() {
        val extraData = mutableMapOf<String, String>()
        extraData["applyType"] = talentInfo.applyType
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_workAddress).text.toString()) || TextUtils.isEmpty(
                talentInfo.companyId
            )
        ) {
            showMessage("请选择工作单位")
            return
        } else {
            extraData["newCompanyId"] = talentInfo.companyId
            val corporationNature = findViewById<TextView>(R.id.tv_corporationNature).text.toString()
            if (TextUtils.isEmpty(corporationNature)) {
                showMessage("请选择单位性质")
                return
            } else {
                extraData["corporationNature"] = corporationNature
                talentInfo.corporationNature = corporationNature
            }
            val post = findViewById<EditText>(R.id.et_post).text.toString()
            if (TextUtils.isEmpty(post)) {
                showMessage("请填写您的工作岗位/现任职务")
                return
            } else {
                extraData["post"] = post
                talentInfo.post = post
            }
            contactImages = findViewById<ImagePdfShowPickerView>(R.id.picker_contact).dataList
            if (contactImages.isEmpty()) {
                showMessage("请上传营业执照原色扫描件")
                return
            }

            equityImages = findViewById<ImageShowPickerView>(R.id.picker_equity).dataList

            if (!validateSocialSecurity(extraData)) return
            if (!validateIncomeTax(extraData)) return
            mPresenter.updateEntrepreneur(extraData, contactImages, equityImages, city)


        }
    }

    /**
     * Skips entrepreneurs, freelancers and retirees. For other types it requires an answer,
     * records incomeTaxStatus, requires documents when the answer is 是, and rejects the case where
     * both income tax and social security are 否. Example: 全职人员 with both answers 否 gets
     * 社会保险或薪金所得税需至少填写一个.
     */
    private fun validateIncomeTax(extraData: MutableMap<String, String>): Boolean {
        when (if (city == "FS" || city == "SD") {
            talentInfo.getApplyTypeName()
        } else if (city == "NA") {
            talentInfo.getApplyTypeNameNH()
        } else {
            ""
        }) {

            "创业人员", "自由职业者", "退休人员" -> {

            }
            else -> {
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_incomeTax).text)) {
                    // The view's own hint is used as the message, so the prompt always matches the
                    // layout's wording.
                    showMessage(findViewById<TextView>(R.id.tv_incomeTax).hint.toString())
                    return false
                }

                extraData["incomeTaxStatus"] = talentInfo.incomeTaxStatus

                // This overwrites the snapshot taken on submit with the picker's current list,
                // which is what updateNormalCompany receives.
                incomeTaxImages = findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).dataList
                if (findViewById<TextView>(R.id.tv_incomeTax).text == "是") {


                    if (incomeTaxImages.isEmpty()) {
                        showMessage("请上传个人工资薪金所得税缴纳证明")
                        return false
                    }

                } else if (findViewById<TextView>(R.id.tv_incomeTax).text == "否" && findViewById<TextView>(R.id.tv_socialSecurity).text == "否") {
                    showMessage("社会保险或薪金所得税需至少填写一个")
                    return false

                }
            }
        }
        return true
    }

    /**
     * Checks the fields in a fixed order: work unit, nature, post, contract type, contact images,
     * then social security and income tax. The first failure shows its message and returns.
     * talentInfo is updated as each check passes, so earlier fields keep their new values even
     * when a later check fails.
     */
    fun submitContractInfo() {
        val extraData = mutableMapOf<String, String>()
        extraData["applyType"] = talentInfo.applyType
        // Both the displayed company name and talentInfo.companyId must be present. A name loaded
        // from JSON without a companyId fails until a company is picked through the chooser.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_workAddress).text.toString()) || TextUtils.isEmpty(
                talentInfo.companyId
            )
        ) {
            showMessage("请选择工作单位")
            return
        } else {
            extraData["newCompanyId"] = talentInfo.companyId
            val corporationNature = findViewById<TextView>(R.id.tv_corporationNature).text.toString()
            if (TextUtils.isEmpty(corporationNature)) {
                showMessage("请选择单位性质")
                return
            } else {
                extraData["corporationNature"] = corporationNature
                talentInfo.corporationNature = corporationNature
            }
            val post = findViewById<EditText>(R.id.et_post).text.toString()
            if (TextUtils.isEmpty(post)) {
                showMessage("请填写您的工作岗位/现任职务")
                return
            } else {
                extraData["post"] = post
                talentInfo.post = post
            }
            val agreementType = findViewById<TextView>(R.id.tv_contractType).text.toString()
            if (TextUtils.isEmpty(agreementType)) {

                showMessage("请选择合同类型")
                return
            } else {
                extraData["agreementType"] = agreementType
                talentInfo.agreementType = agreementType
            }

            // The year status is sent even when it is blank, as it is for types whose branches
            // cleared it.
            extraData["socialSecurityYearStatus"] = talentInfo.socialSecurityYearStatus
            contactImages = findViewById<ImagePdfShowPickerView>(R.id.picker_contact).dataList
            if (contactImages.isEmpty()) {
                showMessage("请上传合同原色扫描件")
                return
            }


            if (!validateSocialSecurity(extraData)) return
            if (!validateIncomeTax(extraData)) return
            // The literals "10" and "16" are the same values used above to load saved income tax
            // and equity images. contractTypeCode comes from whichever dialog or refresh ran last.
            mPresenter.updateNormalCompany(
                extraData,
                contactImages,
                socialInsuranceImages,
                incomeTaxImages,
                equityImages, contractTypeCode, "1", "10", "16", this.extraData,
                city
            )

        }
    }

    /**
     * Skips entrepreneurs, flexibly introduced staff and retirees. Note that refreshSocialSecurity
     * still shows the row for 柔性引进. For other types it requires an answer and records
     * socialSecurityStatus. For 是 it also requires insurance images and a ticked checkbox.
     */
    fun validateSocialSecurity(extraData: MutableMap<String, String>): Boolean {
        when (if (city == "FS" || city == "SD") {
            talentInfo.getApplyTypeName()
        } else if (city == "NA") {
            talentInfo.getApplyTypeNameNH()
        } else {
            ""
        }) {
            "创业人员", "柔性引进", "退休人员" -> {

            }
            else -> {
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_socialSecurity).text)) {
                    showMessage("是否在佛山市缴纳社保")
                    return false
                }

                extraData["socialSecurityStatus"] = talentInfo.socialSecurityStatus

                if (findViewById<TextView>(R.id.tv_socialSecurity).text.toString() == "是") {

                    socialInsuranceImages =
                        findViewById<NormalImagePicker>(R.id.picker_social_insurance).dataList
                    if (socialInsuranceImages.isEmpty()) {
                        showMessage("请上传一个月内打印的参保证明原色扫描件/照片（需加盖社保局公章）")
                        return false
                    }

                    if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                        showMessage("请勾选社保核验授权")
                        return false
                    } else {
                        // This branch runs only when the box is checked, so the recorded value is
                        // "1".
                        extraData["socialSecurityAuthStatus"] =
                            if (findViewById<CheckBox>(R.id.checkbox).isChecked) "1" else "0"
                    }
                }
            }
        }

        return true
    }

    /**
     * Wires the contact, equity and income tax pickers to their request codes with no hide view.
     * picker_social_insurance is not set up here.
     */
    private fun initView() {
        findViewById<ImagePdfShowPickerView>(R.id.picker_contact).let {
            this@SDIdentificationChangeCompanyActivity.setupPdfPicker(it, contactRequestCode, null)
        }
        findViewById<ImageShowPickerView>(R.id.picker_equity).let {
            setupImagePicker(it, equityRequestCode, null)
        }
        findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).let {
            setupPdfPicker(it, incomeTaxRequestCode, null)
        }

    }

    /**
     * 选择框支持图片类型和PDF类型
     */
    fun setupPdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, hideView: View?) {
        // Tapping add asks for pdf or photo. PDFs go through the file picker, which allows at most
        // 9 files and is seeded with the current pdfList, and come back under RESULT_OK. Photos go
        // through the image grid with a limit of maxNum and come back under result code 1004. Both
        // paths are matched in onActivityResult by this request code.
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(maxNum: Int) {
                DialogUtils.showToolbarListDialog(this@SDIdentificationChangeCompanyActivity, "图片类型", arrayOf("pdf", "照片")) { _, _, _, _, s ->
                    if (s == "pdf") {
                        FilePickerBuilder.instance
                            .setMaxCount(9)
                            .setSelectedFiles(picker.pdfList!!)
                            .addFileSupport("PDF", arrayOf("pdf", "PDF"), R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name)
                            .enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme)
                            .pickFile(this@SDIdentificationChangeCompanyActivity, requestCode)
                    } else {
                        with(ImagePicker.getInstance()) {
                            selectLimit = maxNum
                            isCrop = false// 是否裁剪
                            isSaveRectangle = true
                            startActivityForResult(
                                Intent(
                                    this@SDIdentificationChangeCompanyActivity,
                                    ImageGridActivity::class.java
                                ),
                                requestCode
                            )
                        }
                    }
                }
            }

            override fun onPictureClick(images: List<ImageShowPickerBean>, index: Int, totalCount: Int) {
                // A tapped entry that is not an image opens in DocReaderActivity. The isNotEmpty
                // guard keeps images[index] from being read on an empty list.
                if (images.isNotEmpty()) {
                    if (!images[index].isImage) {

                        DocReaderActivity.start(
                            this@SDIdentificationChangeCompanyActivity,
                            images[index].imageShowPickerUrl
                        )
                        return
                    }
                }

                // Image entries are previewed as the whole list, opened at the tapped index, from
                // the app's current activity.
                val imageTmp = ArrayList<ImageItem>()
                for (i in images.indices) {
                    val item = ImageItem()
                    item.path = images[i].imageShowPickerUrl
                    imageTmp.add(item)
                }
                val intent1 = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                intent1.putExtra("extra_image_items", imageTmp)
                intent1.putExtra("selected_image_position", index)
                intent1.putExtra("extra_from_items", true)
                intent1.putExtra("isEdit", true)
                UiUtils.startActivity(intent1)


            }

            // Deletion needs no handling here because the submit handler reads dataList fresh from
            // the picker.
            override fun onDeleteClick(index: Int, totalCount: Int) {

            }


        })
        // A hide view is attached only when one is given. initView passes null.
        hideView?.let { picker.setHideView(it) }
        picker.show()
    }

    /**
     * 选择框仅支持图片类型
     */
    fun setupImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        // Image-only variant used for the equity picker. Adding opens the image grid directly, and
        // results return through the 1004 branch of onActivityResult under this request code.
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(maxNum: Int) {

                val selectImage = ImagePicker.getInstance()
                selectImage.selectLimit = maxNum
                selectImage.isCrop = false // 是否裁剪
                selectImage.isSaveRectangle = true
                val intent = Intent(this@SDIdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)


            }

            // Every entry is previewed as an image. Unlike the PDF picker, no entry is routed to
            // the document reader.
            override fun onPictureClick(images: List<ImageShowPickerBean>, index: Int, totalCount: Int) {
                val imageTmp = ArrayList<ImageItem>()
                for (i in images.indices) {
                    val item = ImageItem()
                    item.path = images[i].imageShowPickerUrl
                    imageTmp.add(item)
                }
                val intent1 = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                intent1.putExtra("extra_image_items", imageTmp)
                intent1.putExtra("selected_image_position", index)
                intent1.putExtra("extra_from_items", true)
                intent1.putExtra("isEdit", true)
                UiUtils.startActivity(intent1)


            }

            override fun onDeleteClick(index: Int, totalCount: Int) {

            }


        })
        // hideView is passed as is, even when null, which is what initView supplies.
        picker.setHideView(hideView)
        picker.show()
    }

}
