/*
 * Collects a new employer, job post, contract type with its photos, and social security and income
 * tax answers, then hands them to the presenter as a change-of-company request. initData parses a
 * TalentInfo from the "data" extra, fills the views from it and, when "isDisqualified" is set,
 * asks the server whether objection mode applies. Dialogs in onClick and the company result in
 * onActivityResult write both the visible text and the status codes in talentInfo, which
 * submitChangeCompany later reads. submitChangeCompany runs its checks in a fixed order into one
 * params map, and the last check reads keys the two before it wrote. Objection mode is shared with
 * the presenter through its objection, objectionReason and objectionDescribe fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationChangeCompanyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_identification_change_company_cc.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CCIdentificationChangeCompanyActivity : StatusActivity<IdentificationChangeCompanyPresenter>(), IdentificationChangeCompanyContract.View, View.OnClickListener {

    /**
     * Request codes 8, 32, 4, 64 and 128 are distinct powers of two, so each can be told apart by
     * requestCode; only requestCodeCompany is matched in onActivityResult.
     */
    val requestCodeCompany = 1 shl 3
    val requestCodeDocument = 1 shl 5
    val requestCodeIncomeTax = 1 shl 2

    val requestCodeFile = 1 shl 6
    val requestCodeImage = 1 shl 7

    /**
     * Starts as a default object and is replaced when the "data" extra is present; later mutated
     * by the dialogs and the company picker result, and read at submit time.
     */
    var talentInfo = TalentInfo()
    /**
     * Set to "CC" in initData, so the income tax dialog always gets the "#217BBD" title colour;
     * also passed through to the presenter.
     */
    private var changeType = ""
    /**
     * Both filled by validateDisqualifiedReason from the reason and description views just before
     * submitting.
     */
    var disqualifiedReason = ""
    var disqualifiedDescription = ""
    /**
     * Holds the contract code ("2" or "13") sent to the presenter as a separate argument, while
     * params carry the displayed contract title.
     */
    var agreementType = "2"
    var businessType = "1"
    var pickerType = "10"

    /**
     * Passed unchanged to updateNormalCompany; nothing in this class adds entries to it.
     */
    var extraParams = JSONObject()

    /**
     * contractImages and incomeTaxImages are refreshed from their pickers during submit;
     * attachmentImages and otherImages are never reassigned here, so they go to the presenter as
     * empty lists.
     */
    var contractImages: List<ImageBean> = ArrayList()
    var otherImages: List<ImageBean> = ArrayList()
    var attachmentImages: List<ImageBean> = ArrayList()
    var incomeTaxImages: List<ImageBean> = ArrayList()

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("工作资料")
        return R.layout.activity_identification_change_company_cc
    }

    override fun initData(savedInstanceState: Bundle?) {
        changeType = "CC"
        arl_change_company.setBackgroundColor(resources.getColor(R.color.colorHomeYellow))
        btn_submit.setBackgroundColor(resources.getColor(R.color.colorHomeYellow))

        // Installs the social security tips listener before the data is filled in.
        initView()
        val dataStr = intent.getStringExtra("data")
        // Without the extra, talentInfo keeps its defaults and the form starts empty.
        if (dataStr != null) {
            talentInfo = FastJsonUtils.parseObject(dataStr, TalentInfo::class.java)
            fillTalentInfo(talentInfo)
        }

        //提交
        RxDataToolUtils.clicks(btn_submit) {
            // The objection flag is read on each click, so once the status fetch sets it, every
            // later submit also needs a valid objection reason.
            if (mPresenter.objection) {
                if (!validateDisqualifiedReason()) {
                    return@clicks
                }
            }
            submitChangeCompany()
        }

        //判断是否是被限制身份
        val isDisqualified = intent.getBooleanExtra("isDisqualified", false)
        // Defaults to false, so the status fetch only happens when the caller asks for it.
        if (isDisqualified) {
            checkDisqualifiedStatus()
        }
    }

    //异议
    private fun checkDisqualifiedStatus() {
        NetUtils.sendAppMessageFour()
        val id = PreferenceUtils.getUserId()
        // Bound to the activity lifecycle and observed on the main thread, so onNext can touch
        // views directly.
        NetUtils.fetchTalentByCity(id, "CC")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onNext(talentInfo: TalentInfo) {
                        // Only status "3" turns on objection mode and shows the reason panel.
                        // On error a message is shown and the page stays in normal change mode.
                        if (talentInfo.status == "3") {
                            mPresenter.objection = true
                            ll_disqualified.visibility = View.VISIBLE
                        }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        showMessage("获取认证状态失败，请稍后重试")
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Reads the chosen reason and maps it to a code: "其他" gives "01", and any other non-empty
     * reason gives "00". For example, choosing the first option yields "00" and passes even with
     * an empty description, which is still stored. If the description check fails, objectionReason
     * has already been updated but objectionDescribe has not.
     */
    private fun validateDisqualifiedReason(): Boolean {
        disqualifiedReason = tv_disqualified_reason.text.toString()
        if (TextUtils.isEmpty(disqualifiedReason)) {
            showMessage("请选择异议原因")
            return false
        }
        mPresenter.objectionReason = if (disqualifiedReason == "其他") "01" else "00"
        disqualifiedDescription = et_disqualified_description.text.toString()
        // A description is required only for "其他"; other reasons may leave it empty.
        if (disqualifiedReason == "其他" && TextUtils.isEmpty(disqualifiedDescription)) {
            showMessage("请填写原因描述")
            return false
        }
        mPresenter.objectionDescribe = disqualifiedDescription
        return true
    }

    //初始化数据
    private fun fillTalentInfo(talentInfo: TalentInfo?) {
        talentInfo?.run {
            // Inside run, the bare agreementType is TalentInfo's text, so "就业协议书" sets this
            // activity's code to "13" and any other text gives "2". The text view still shows the
            // original title.
            this@CCIdentificationChangeCompanyActivity.agreementType = if (agreementType == "就业协议书") "13" else "2"
            tv_type_of_contract.setText(agreementType)
            // Loads the contract picker with the images the presenter extracts from talentInfo for
            // that contract code.
            picker_2_13.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getContactImages(this@CCIdentificationChangeCompanyActivity.agreementType, this)))

            // Both sections are made visible whenever data is present, regardless of the stored
            // statuses.
            ll_social_security.visibility = View.VISIBLE
            ll_incomeTax.visibility = View.VISIBLE

            //工作单位
            tv_work_company.setText(workAddress)
            et_job_position.setText(post)

            //社保
            updateSocialSecurityView(this)

            //个税
            updateIncomeTaxView(this)
        }
    }

    /**
     * "1" shows 是 and refills the picker with talentInfo's images for code "10". "2" shows 否 and
     * hides the picker. Any other value leaves the text blank, so validateIncomeTax will later
     * reject the form until the user picks an answer.
     */
    private fun updateIncomeTaxView(talentInfo: TalentInfo) {
        when {
            talentInfo.incomeTaxStatus == "1" -> {
                tv_incomeTax_status.setText("是")
                picker_incomeTax.visibility = View.VISIBLE
                picker_incomeTax.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getContactImages("10", talentInfo)))
            }
            talentInfo.incomeTaxStatus == "2" -> {
                tv_incomeTax_status.setText("否")
                picker_incomeTax.visibility = View.GONE
            }
            else -> {
                tv_incomeTax_status.setText("")
                picker_incomeTax.visibility = View.GONE
            }
        }
    }

    /**
     * "1" shows 是 and the authorisation area, with the checkbox taken from
     * socialSecurityAuthStatus == "1". Choosing 是 again from the dialog therefore resets the box
     * to the stored value rather than keeping the user's tick.
     */
    private fun updateSocialSecurityView(talentInfo: TalentInfo) {
        when {
            talentInfo.socialSecurityStatus == "1" -> {
                tv_socialSecurity_status.setText("是")
                ll_idCard_content.visibility = View.VISIBLE
                cb_socialInsurance.isChecked = talentInfo.socialSecurityAuthStatus == "1"
            }
            talentInfo.socialSecurityStatus == "2" -> {
                tv_socialSecurity_status.setText("否")
                ll_idCard_content.visibility = View.GONE
            }
            else -> {
                tv_socialSecurity_status.setText("")
                ll_idCard_content.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        //社保说明
        tv_socialSecurity_status.setTipsClickListener {
            DialogUtils.showConfirmDialog(this, "提示", "1、申请人在禅城区有参保记录的，请提供加盖社保局公章的个人社保证明；\n" +
                    "2、申报时需提交一个月内打印的参保证明，且处于参保状态；\n" +
                    "3、参保单位需与申报单位一致；\n" +
                    "4、若申请人在禅城区无参保记录的，须提交工资薪金个人所得税缴纳证明。") { }
        }
    }


    /**
     * Runs after a successful submission; it closes any NHCompanyChangeStatusActivity instance as
     * well as this page, so going back does not land on the old status screen.
     */
    override fun refreshChangeState() {
        showMessage("您的变更工作单位申请提交成功，请耐心等候")
        BaseApplication.getInstance().appComponent.appManager().killActivity(NHCompanyChangeStatusActivity::class.java)
        finish()
    }

    override fun onClick(v: View?) {
        // Handles clicks routed here by view id; the company view's id comes from a different
        // module's R class.
        when (v?.id) {
            com.jalralia.rc.app.modulesupport.R.id.tv_work_company -> {
                val intent = Intent(this, SettingCompanyActivity::class.java)
                intent.putExtra("isGetCompany", true)
                // The chosen company comes back through onActivityResult under requestCodeCompany.
                startActivityForResult(intent, requestCodeCompany)
            }
            R.id.tv_type_of_contract -> {
                //合同类型
                DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "就业协议书")) { _, _, _, _, title ->
                    if (title == "劳动合同") {
                        // The code and the display title are kept apart: agreementType gets "2" or
                        // "13", while the text view and talentInfo.agreementType get the title
                        // itself.
                        agreementType = "2"
                    } else if (title == "就业协议书") {
                        agreementType = "13"
                    }
                    tv_type_of_contract.setText(title)
                    talentInfo.agreementType = title
                }
            }

            R.id.tv_socialSecurity_status -> {
                //是否缴纳社会保险
                DialogUtils.showToolbarListDialog(this, "是否缴纳社会保险", arrayOf("是", "否")) { _, _, _, _, title ->
                    tv_socialSecurity_status.setText(title)
                    if (title == "是") {
                        talentInfo.socialSecurityStatus = "1"
                        ll_idCard_content.visibility = View.VISIBLE
                    } else {
                        // Choosing 否 also clears the stored start date.
                        talentInfo.socialSecurityStatus = "2"
                        ll_idCard_content.visibility = View.GONE
                        talentInfo.socialSecurityStartDate = ""
                    }
                    // Re-applies the visibility set just above and refreshes the checkbox from
                    // talentInfo.
                    updateSocialSecurityView(talentInfo)
                }
            }

            R.id.tv_incomeTax_status -> {

                //是否缴纳个人工资薪金所得税
                val titleColor = if (changeType == "CC") "#217BBD" else "#D52314"
                DialogUtils.showTitledListDialog(this, titleColor, "是否缴纳个人工资薪金所得税", arrayOf("是", "否")) { _, _, _, _, title ->
                    tv_incomeTax_status.setText(title)
                    if (title == "是") {
                        talentInfo.incomeTaxStatus = "1"
                        picker_incomeTax.visibility = View.VISIBLE
                    } else {
                        talentInfo.incomeTaxStatus = "2"
                        picker_incomeTax.visibility = View.GONE
                        // Choosing 否 clears the start date and the picked images, so no tax images
                        // go out with the request.
                        talentInfo.incomeTaxStartDate = ""
                        picker_incomeTax.clear()
                    }
                    updateIncomeTaxView(talentInfo)
                }
            }
            // Only the shown text is set here; it is mapped to a code when the form is submitted.
            R.id.rl_disqualified_reason -> {
                DialogUtils.showToolbarListDialog(this, "异议原因", arrayOf("在佛山市工作、创业或被佛山市用人单位柔性引进", "其他")) { _, _, _, _, title ->
                    tv_disqualified_reason.text = title
                }
            }
        }
    }


    /**
     * The displayed text must be non-empty, but the value sent is the status code held in
     * talentInfo.
     */
    fun validateSocialSecurity(params: MutableMap<String, String>): Boolean {
        if (TextUtils.isEmpty(tv_socialSecurity_status.text)) {
            showMessage("是否在佛山市缴纳社保")
            return false
        }
        // The request carries the status code from talentInfo. The displayed text is checked for
        // emptiness and for 是.
        params["socialSecurityStatus"] = talentInfo.socialSecurityStatus
        val isYesSocialSecurity = tv_socialSecurity_status.text.toString() == "是"
        // 是 needs the authorisation box ticked, and sends it.
        if (isYesSocialSecurity) {
            if (!cb_socialInsurance.isChecked) {
                showMessage("请勾选社保核验授权")
                return false
            }
            params["socialSecurityAuthStatus"] = "1"
        }
        return true
    }

    private fun validateIncomeTax(params: MutableMap<String, String>): Boolean {
        if (TextUtils.isEmpty(tv_incomeTax_status.text)) {
            showMessage(tv_incomeTax_status.hint.toString())
            return false
        }
        params["incomeTaxStatus"] = talentInfo.incomeTaxStatus
        incomeTaxImages = picker_incomeTax.dataList
        if (talentInfo.incomeTaxStatus == "1" && incomeTaxImages.isEmpty()) {
            showMessage("请上传一个月内打印的工资薪金个人所得税证明原色扫描件/照片")
            return false
        }
        return true
    }

    /**
     * Must run after the social security and income tax checks, because it reads the keys they put
     * into params; a missing key counts as not "1". For example, social "2" with tax "2" fails,
     * while social "1" with tax "2" passes.
     */
    fun validateSocialOrIncomeTax(params: MutableMap<String, String>): Boolean {
        val socialSecurityStatus = params["socialSecurityStatus"]
        val incomeTaxStatus = params["incomeTaxStatus"]
        if ("1" != incomeTaxStatus && "1" != socialSecurityStatus) {
            showMessage("社保、个税至少提交一项")
            return false
        }
        return true
    }

    /**
     * Validates in screen order and stops at the first failure with a message, sending nothing.
     * The params can hold newCompanyId, post, agreementType (the display title),
     * socialSecurityStatus, an optional socialSecurityAuthStatus and incomeTaxStatus.
     */
    fun submitChangeCompany() {

        val params = mutableMapOf<String, String>()

        //工作单位
        val workAddress = tv_work_company.text.toString()
        val companyId = talentInfo.companyId
        if (TextUtils.isEmpty(workAddress) || TextUtils.isEmpty(companyId)) {
            showMessage("请选择工作单位")
            return
        }
        // Both the shown company name and talentInfo.companyId must be present; the id can only
        // come from the company picker result or the initial data.
        params["newCompanyId"] = companyId
        val post = et_job_position.text.toString()
        if (TextUtils.isEmpty(post)) {
            showMessage("请填写您的工作岗位/现任职务")
            return
        }
        params["post"] = post
        // talentInfo is updated before the later checks, so a failed submit still keeps the typed
        // post and contract title.
        talentInfo.post = post

        //合同类型
        val contractType = tv_type_of_contract.text.toString()
        if (TextUtils.isEmpty(contractType)) {
            showMessage("请选择合同类型")
            return
        }
        params["agreementType"] = contractType
        talentInfo.agreementType = contractType
        contractImages = picker_2_13.dataList
        //合同照片
        if (contractImages.isEmpty()) {
            showMessage("请上传您的合同/协议原件照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）")
            return
        }
        if (!validateSocialSecurity(params)) return

        if (!validateIncomeTax(params)) return

        if (!validateSocialOrIncomeTax(params)) return

        // Sends the code-form agreementType alongside the params, together with the fixed
        // arguments "1", "10" and "16".
        mPresenter.updateNormalCompany(params, contractImages,
                attachmentImages, incomeTaxImages, otherImages,
                agreementType, "1",
                "10", "16",
                extraParams, changeType)
    }

    /**
     * Adding an item first asks whether it is a pdf or a photo. The pdf path opens a file picker
     * allowing up to 9 files, with the view's current pdfList preselected. The photo path uses
     * ImagePicker, limited to the remaining slots, with no cropping and multi-select on. Both
     * return under the given requestCode.
     */
    fun showPdfOrImagePicker(itemImage: ImagePdfShowPickerView, requestCode: Int, viewHide: View?) {
        itemImage.setImageLoaderInterface(FeedbackActivity.Loader())
        itemImage.setShowAnim(true)
        itemImage.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                DialogUtils.showToolbarListDialog(this@CCIdentificationChangeCompanyActivity, "图片类型", arrayOf("pdf", "照片")) { _, _, _, _, title ->
                    if (title == "pdf") {
                        FilePickerBuilder.instance
                                .setMaxCount(9)
                                .setSelectedFiles(itemImage.pdfList!!)
                                .addFileSupport("PDF", arrayOf("pdf", "PDF"), R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickFile(this@CCIdentificationChangeCompanyActivity, requestCode)
                    } else {
                        ImagePicker.getInstance().run {
                            this.setSelectLimit(remainNum)
                            this.setCrop(false)
                            this.setMultiMode(true)
                            val intent = Intent(this@CCIdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                            startActivityForResult(intent, requestCode)
                        }
                    }
                }
            }

            override fun onPictureClick(list: List<ImageShowPickerBean>, i: Int, remainNum: Int) {
                if (list.isNotEmpty()) {
                    val painting = list[i]
                    // Tapping a non-image item opens it in the document reader rather than the
                    // image preview.
                    if (!painting.isImage) {
                        DocReaderActivity.start(this@CCIdentificationChangeCompanyActivity, painting.imageShowPickerUrl)
                        return
                    }
                }
                val images = arrayListOf<ImageItem>()
                list.forEach {
                    val item = ImageItem()
                    item.path = it.getImageShowPickerUrl()
                    images.add(item)
                }
                // The preview gets every item in the list, whether image or document, starting at
                // the tapped index, and is launched from the app manager's current activity.
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", images)
                intent.putExtra("selected_image_position", i)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(imagePaddingX: Int, imagePaddingY: Int) {
            }
        })

        // The hide view is set only when one is given, while showImagePicker passes it through
        // even when it is null.
        viewHide?.run {
            itemImage.setHideView(this)
        }
        itemImage.show()
    }

    /**
     * The photo-only version of the picker above: adding always goes straight to ImagePicker, and
     * tapping always opens the preview.
     */
    fun showImagePicker(itemImage: ImageShowPickerView, requestCode: Int, viewHide: View?) {
        itemImage.setImageLoaderInterface(FeedbackActivity.Loader())
        itemImage.setShowAnim(true)
        itemImage.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(remainNum: Int) {
                ImagePicker.getInstance().run {
                    this.setSelectLimit(remainNum)
                    this.setCrop(false)
                    this.setMultiMode(true)
                    val intent = Intent(this@CCIdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                    startActivityForResult(intent, requestCode)
                }
            }

            override fun onPictureClick(list: List<ImageShowPickerBean>, i: Int, remainNum: Int) {
                val images = arrayListOf<ImageItem>()
                list.forEach {
                    val item = ImageItem()
                    item.path = it.getImageShowPickerUrl()
                    images.add(item)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", images)
                intent.putExtra("selected_image_position", i)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(imagePaddingX: Int, imagePaddingY: Int) {
            }
        })
        itemImage.setHideView(viewHide)
        itemImage.show()
    }

    /**
     * Cancelled results and other request codes change nothing here. For a company result, a
     * missing name leaves the field empty, and each missing id field keeps its previous talentInfo
     * value. subdistrict is always cleared, so it is not left over from the previous company.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeCompany -> {
                    val company = data?.getStringExtra("company")
                    val companyId = data?.getStringExtra("companyId")
                    val subdistrictNo = data?.getStringExtra("subdistrictNo")
                    val corporationNature = data?.getStringExtra("corporationNature")
                    tv_work_company.setText(company ?: "")
                    if (companyId != null) talentInfo.companyId = companyId
                    if (subdistrictNo != null) talentInfo.subdistrictNo = subdistrictNo
                    if (corporationNature != null) talentInfo.corporationNature = corporationNature
                    talentInfo.subdistrict = ""
                }
            }
        }
    }

    /**
     * Loading indicators do nothing on this page.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Every validation and status message in this activity is shown through this snackbar.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Builds the Dagger component and injects this activity, which supplies the mPresenter used by
     * initData, the validators and submit.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationChangeCompanyComponent.builder()
                .appComponent(appComponent)
                .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this))
                .build()
                .inject(this)
    }
}
