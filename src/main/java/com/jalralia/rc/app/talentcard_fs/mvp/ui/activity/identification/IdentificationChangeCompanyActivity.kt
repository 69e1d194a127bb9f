/*
 * Lets an applicant edit their work details and submit a company-change request through the
 * injected presenter. initData reads the city code and a JSON-encoded TalentInfo from the intent,
 * sets up the three pickers, and has refreshWorkViews lay out the sections for that city and work
 * type. refreshSocialSecurity and refreshIncomeTax then adjust the two proof sections. Dialog
 * callbacks in onClick and results in onActivityResult change both the views and the shared
 * talentInfo record, so the two must stay in step. On submit, the handler validates by city and
 * work type, runs checkSocialSecurityProof and checkIncomeTaxProof, and hands the request map and
 * image lists to updateNormalCompany.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_identification_change_company.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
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
 * Acts as the MVP view for its presenter and as the click listener for the rows that open choice
 * dialogs. The presenter also holds the objection flag, reason and description, which this class
 * writes before submitting.
 */
class IdentificationChangeCompanyActivity : StatusActivity<IdentificationChangeCompanyPresenter>(),
    IdentificationChangeCompanyContract.View,
    View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult. onActivityResult compares against them to
     * pick which picker or field gets the result, so the five values must stay distinct.
     */
    val contactRequestCode = 4
    val equityRequestCode = 128
    /**
     * Used when launching SettingCompanyActivity. For this code, the RESULT_OK branch of
     * onActivityResult reads the company name, id, subdistrict number and corporation nature.
     */
    val companyRequestCode = 8
    val pendingRequestCode = 32
    val incomeTaxRequestCode = 64
    /**
     * Code sent with the contract images and used to fetch stored contract images.
     * refreshWorkViews and the contract-type dialog set it: "聘用合同" gives "13", other full-time
     * contracts give "2", entrepreneurs get "15", flexible applicants "14" and retirees "17".
     */
    var contractTypeCode = "2" //合同类型
    var businessCode = "10" //业务代码
    /**
     * Working copy of the applicant record. initData replaces it when the intent carries "data".
     * Dialogs and onActivityResult write the user's choices into it, and the submit methods copy
     * fields from it into the request map.
     */
    var talentInfo = TalentInfo()
    /**
     * Passed as is to every updateNormalCompany call.
     */
    var extraData = JSONObject()
    /**
     * Snapshots of the pickers' data lists. The submit handler and the check methods take them
     * again, so the presenter receives what is on screen at submit time.
     */
    var contactImages: List<ImageBean> = ArrayList()
    var equityImages: List<ImageBean> = ArrayList()
    var socialInsuranceImages: List<ImageBean> = ArrayList()
    var incomeTaxImages: List<ImageBean> = ArrayList()
    /**
     * City code from the intent. "FS", "SD" and "CC" share one set of labels and getters, while
     * "NA" uses the NH variants. Any other value makes the work-type lookups return an empty
     * string.
     */
    private var city = ""
    /**
     * Objection inputs read by validateDisqualifiedInput before being copied into the presenter.
     */
    var disqualifiedReason: String = ""
    var disqualifiedDescription: String = ""

    /**
     * Shows or hides the income-tax section based on the work-type label and incomeTaxStatus.
     * Retirees and freelancers lose the row, and their tax start date and status are cleared.
     * Status "1" shows "是" with the authorization row and picker, "2" shows "否" and hides the
     * authorization row, and any other value blanks the field so checkIncomeTaxProof will prompt
     * for it. Example: a full-time record with status "1" and authorization "不授权（自行上传资料）" ends
     * with "是" shown and the picker reloaded from stored images.
     */
    private fun refreshIncomeTax(info: TalentInfo) {
        // Picks the label getter by city. An unknown city yields an empty label, which falls into
        // the visible branch below.
        val workStr = when (city) {
            "FS", "SD", "CC" -> info.getApplyTypeName()
            "NA" -> info.getApplyTypeNameNH()
            else -> ""
        }
        if(workStr == "退休人员" || workStr == "自由职业者"){
            rl_incomeTax.visibility= View.GONE
            //这里需要清除缓存
            info.incomeTaxStartDate =""
            info.incomeTaxStatus =""
            // The visible label is blanked too, because checkIncomeTaxProof and
            // submitFullTimeChange read the label, not the status code.
            tv_incomeTax.text = ""
        }else{
            rl_incomeTax.visibility= View.VISIBLE
            if (info.incomeTaxStatus == "1") {
                tv_incomeTax.text = "是"
                ll_incomeTax_auth.visibility = View.VISIBLE
                ll_incomeTax_picker.visibility = View.VISIBLE
                // Stored income-tax images are loaded only when authorization is explicitly
                // declined. With "授权" or an empty authorization name, the picker keeps its current
                // contents.
                if (info.getIncomeTaxAuthStatusName() != "授权") {
                    if (info.getIncomeTaxAuthStatusName() == "不授权（自行上传资料）") {
                        // addDataAndClear replaces the picker's content with the images the
                        // presenter returns for this code.
                        picker_incomeTax.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getContactImages("10", info)))
                    }
                }
                // The authorization label is copied from the record even when it is empty, so the
                // field shows blank until the user chooses.
                tv_incomeTax_auth.text = info.getIncomeTaxAuthStatusName()
            } else if (info.incomeTaxStatus == "2") {
                tv_incomeTax.text = "否"
                ll_incomeTax_auth.visibility = View.GONE
            } else {
                tv_incomeTax.text = ""
                ll_incomeTax_auth.visibility = View.GONE
            }
        }
    }

    /**
     * Fetches the current user's talent record for this city. If the record's status is "3", it
     * sets the presenter's objection flag and reveals the objection section; the flag later makes
     * the submit handler run validateDisqualifiedInput. Cities outside the two branches fetch
     * nothing. Errors are ignored, so on failure the section stays hidden and no objection is
     * required.
     */
    private fun loadDisqualifiedStatus() {
        NetUtils.sendAppMessageFour()
        when (city) {
            "FS", "SD", "CC" -> {
                // The stream is bound to this activity's lifecycle and observed on the main
                // thread, because onNext changes view visibility.
                NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId())
                    .compose(
                        RxLifecycleUtils.bindToLifecycle(this)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<TalentInfo> {
                        override fun onNext(talentInfo: TalentInfo) {
                            // The presenter is cast to its concrete type to reach the objection
                            // flag; the flag is only ever set to true here, never back to false.
                            if (talentInfo.status == "3") {
                                (mPresenter as IdentificationChangeCompanyPresenter).objection = true
                                ll_disqualified.visibility = View.VISIBLE
                            }
                        }

                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
            }
            "NA" -> {
                // Same handling as the first branch, using the NH fetch for the "NA" city.
                NetUtils.fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
                    .compose(
                        RxLifecycleUtils.bindToLifecycle(this)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<TalentInfo> {
                        override fun onNext(talentInfo: TalentInfo) {
                            if (talentInfo.status == "3") {
                                (mPresenter as IdentificationChangeCompanyPresenter).objection = true
                                ll_disqualified.visibility = View.VISIBLE
                            }
                        }

                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
            }
        }
    }

    /**
     * Returns false after showing a prompt if no objection reason is chosen, or if the reason is
     * "其他" and the description is empty. Otherwise it stores a reason code in the presenter ("01"
     * for "其他", "00" for any other reason) along with the description. For non-"其他" reasons the
     * description may be empty.
     */
    private fun validateDisqualifiedInput(): Boolean {
        disqualifiedReason = tv_disqualified_reason.text.toString()
        if (TextUtils.isEmpty(disqualifiedReason)) {
            showMessage("请选择异议原因")
            return false
        } else {
            // The reason code is written to the presenter before the description is checked, so a
            // failed second check still leaves the presenter holding the new reason code.
            mPresenter.objectionReason = if (disqualifiedReason == "其他") "01" else "00"
        }
        disqualifiedDescription = et_disqualified_description.text.toString()
        if (disqualifiedReason == "其他" && TextUtils.isEmpty(disqualifiedDescription)) {
            showMessage("请填写原因描述")
            return false
        } else {
            mPresenter.objectionDescribe = disqualifiedDescription
        }
        return true
    }

    /**
     * Lays out the social-security section. Retirees hide it and have their status cleared.
     * Freelancers are forced to status "1", with the row hidden but the picker shown. Otherwise,
     * status "1" shows "是" and reloads stored images, "2" shows "否" and hides the picker, and an
     * empty status blanks the field. Example: a freelancer with status "2" ends with status "1",
     * tv_socialSecurity reading "是", and the picker loaded from stored images.
     */
    private fun refreshSocialSecurity(info: TalentInfo) {
        val workStr = when (city) {
            "FS", "SD", "CC" -> info.getApplyTypeName()
            "NA" -> info.getApplyTypeNameNH()
            else -> ""
        }
        if (workStr == "退休人员") {
            rl_socialSecurity.visibility = View.GONE
            info.socialSecurityStatus = ""
            tv_socialSecurity.text = ""
            picker_socialInsurance.visibility = View.GONE
        } else {
            rl_socialSecurity.visibility = View.VISIBLE
            if (workStr == "自由职业者") {
                // Freelancers are not asked the question. Forcing "1" makes the branch below show
                // the picker and makes checkSocialSecurityProof require at least one image.
                info.socialSecurityStatus = "1"
                rl_socialSecurity.visibility = View.GONE
                picker_socialInsurance.visibility = View.VISIBLE
            }
            if (info.socialSecurityStatus == "1") {
                tv_socialSecurity.text = "是"
                picker_socialInsurance.visibility = View.VISIBLE
                // This reload replaces whatever the user had picked with the stored images. So
                // calling this method after the yes/no dialog resets the picker contents.
                picker_socialInsurance.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getContactImages("1", info)))
            } else if (info.socialSecurityStatus == "2") {
                tv_socialSecurity.text = "否"
                picker_socialInsurance.visibility = View.GONE
            } else {
                tv_socialSecurity.text = ""
                picker_socialInsurance.visibility = View.GONE
            }
        }
    }

    /**
     * Validates and submits the entrepreneur form. It requires a company, corporation nature, post
     * and at least one licence image, then runs the shared social-security and income-tax checks.
     * Each failure shows a message and returns without calling the presenter. The contact images
     * go up with code "15", and the equity images are sent without any minimum count.
     */
    private fun submitStartupChange() {
        // A fresh request map is built for each submit, and each check adds its own keys to it.
        var result = mutableMapOf<String, String>()
        result["applyType"] = talentInfo.applyType
        // Both the visible company name and the record's companyId must be present. The id is set
        // only by the company picker result or by the initial record.
        if(TextUtils.isEmpty(tv_workAddress.text.toString()) || TextUtils.isEmpty(talentInfo.companyId)) {
            showMessage("请选择工作单位")
            return
        }
        result["newCompanyId"] = talentInfo.companyId
        val corporationNature = tv_corporationNature.text.toString()
        if (TextUtils.isEmpty(corporationNature)) {
            showMessage("请选择单位性质")
            return
        }
        result["corporationNature"] = corporationNature
        //拷贝对象
        talentInfo.corporationNature = corporationNature
        val post = et_post.text.toString()
        if(TextUtils.isEmpty(post)) {
            showMessage("请填写您的工作岗位/现任职务")
            return
        }
        result["post"] = post
        //拷贝对象
        talentInfo.post = post
        // Re-reads the picker here because this method can run without the snapshot the submit
        // handler takes.
        contactImages = picker_contact.dataList
        if(contactImages.size == 0) {
            showMessage("请上传营业执照原色扫描件")
            return
        }
        equityImages = picker_equity.dataList
        // Each check shows its own prompt before returning false, so the order of the checks
        // decides which message the user sees first.
        if (!checkSocialSecurityProof(result)) return
        if (!checkIncomeTaxProof(result)) return
        // The argument order follows the presenter: request map; contract, social-insurance,
        // income-tax and equity images; the contract code; three fixed codes; extraData; and the
        // city.
        mPresenter.updateNormalCompany(
            result,
            contactImages,
            socialInsuranceImages,
            incomeTaxImages,
            equityImages,
            "15",
            "1",
            "10",
            "16",
            extraData,
            city)
    }

    /**
     * First refreshes incomeTaxImages from the picker, so the presenter gets the current images
     * even for work types that skip validation. For the other work types, it requires a yes/no
     * answer and adds incomeTaxStatus to the map. When the answer is "是" and authorization is not
     * "授权", it also needs at least one proof image. Example: "是" with "不授权（自行上传资料）" and an empty
     * picker shows the upload prompt and returns false.
     */
    private fun checkIncomeTaxProof(result: MutableMap<String, String>): Boolean{
        //缴纳工资税证明
        incomeTaxImages = picker_incomeTax.dataList
        // Uses the same city-based label lookup as the refresh methods. An unknown city gives an
        // empty label, which goes through full validation.
        val applyType: String = when(city){
            "FS", "SD", "CC" -> talentInfo.getApplyTypeName()
            "NA" -> talentInfo.getApplyTypeNameNH()
            else -> ""
        }
        //创业人员/退休人员/自由职业者不校验个税
        when (applyType) {
            "创业人员", "退休人员", "自由职业者" -> {
            }
            else -> {
                // The field's hint doubles as the error prompt.
                if (TextUtils.isEmpty(tv_incomeTax.text)){
                    showMessage(tv_incomeTax.hint.toString())
                    return false
                }
                // The stored status code is what goes into the map, not the visible "是"/"否" label.
                result["incomeTaxStatus"] = talentInfo.incomeTaxStatus
                // This compares the visible labels, not the stored codes. The labels set by the
                // dialogs and by refreshIncomeTax therefore have to match the record.
                if (tv_incomeTax.text.toString() == "是" && tv_incomeTax_auth.text.toString() != "授权") {
                    if (incomeTaxImages.size==0){
                        showMessage("请上传个人工资薪金所得税缴纳证明")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Sets up a picker that accepts PDFs or photos. Tapping add asks which type. PDFs go through
     * the file picker (up to 9 files, with the picker's current PDF list preselected), and photos
     * go through ImageGridActivity; both use requestCode so onActivityResult can route the result.
     * Tapping an item opens a PDF in DocReaderActivity, or previews all entries as images starting
     * at the tapped position.
     */
    fun setupPdfPicker(
        pdfShowPickerView: ImagePdfShowPickerView,
        requestCode: Int,
        hideView: View?
    ) {
        pdfShowPickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        pdfShowPickerView.setShowAnim(true)
        pdfShowPickerView.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(selectLimit: Int) {
                // The dialog item text decides the route: "pdf" opens the file picker, and any
                // other item opens the photo grid.
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity, "图片类型", arrayOf("pdf", "照片")
                ) { parent, view, position, id, item ->
                    if(item == "pdf") {
                        val extensions = arrayOf("pdf", "PDF")
                        // Only PDF extensions are registered as file types, and doc support is
                        // turned off, so the file picker lists PDFs alone.
                        FilePickerBuilder.instance
                            .setMaxCount(9)
                            .setSelectedFiles(pdfShowPickerView.pdfList!!)
                            .addFileSupport("PDF", extensions, R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name)
                            .enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme)
                            .pickFile(this@IdentificationChangeCompanyActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        // The remaining capacity reported by the view becomes the image picker's
                        // limit. The picker is a shared singleton instance, so these settings are
                        // applied again before every launch.
                        imagePicker.setSelectLimit(selectLimit)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent3 = Intent(this@IdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                        startActivityForResult(intent3, requestCode)
                    }
                }
            }
            override fun onPictureClick( list: List<ImageShowPickerBean>, p: Int, de: Int) {
                // list[p] is read only when the list is non-empty. The isImage flag separates PDF
                // entries from photos.
                if (list.isNotEmpty() && !list[p].isImage) { //PDF
                    DocReaderActivity.start(this@IdentificationChangeCompanyActivity, list[p].imageShowPickerUrl)
                    return
                }
                // Builds preview items from every entry's URL, so the preview index p lines up
                // with the tapped entry.
                val images = ArrayList<ImageItem>() //传入选中的集合
                for (i in list.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    images.add(imageItem)
                }
                // The intent is built from the current foreground activity and started through
                // UiUtils instead of startActivityForResult, so no request code is attached to the
                // preview.
                val intent2 = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                intent2.putExtra("extra_image_items", images)
                intent2.putExtra("selected_image_position", p)
                intent2.putExtra("extra_from_items", true)
                intent2.putExtra("isEdit", true)
                UiUtils.startActivity(intent2)
            }

            override fun onDeleteClick( i: Int, max: Int) {}
        })
        // hideView is optional here. Every call in initView passes null, so it is never set from
        // this class.
        if (hideView != null) pdfShowPickerView.setHideView(hideView)
        pdfShowPickerView.show()
    }

    /**
     * Photo-only counterpart of setupPdfPicker. Add opens ImageGridActivity with the view's
     * remaining limit under requestCode, and tapping an entry previews all entries from that
     * position. initView uses it for the equity picker.
     */
    fun setupImagePicker(
        imageShowPickerView: ImageShowPickerView,
        requestCode: Int,
        hideView: View?
    ) {
        imageShowPickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        imageShowPickerView.setShowAnim(true)
        imageShowPickerView.setPickerListener(object : ImageShowPickerListener{
            override fun onAddClick(selectLimit: Int) {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(selectLimit)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent3 = Intent(this@IdentificationChangeCompanyActivity, ImageGridActivity::class.java)
                // The result comes back to onActivityResult with result code 1004, where
                // requestCode selects the picker to append to.
                startActivityForResult(intent3, requestCode)
            }

            override fun onPictureClick(
                list: List<ImageShowPickerBean>,
                p: Int,
                de: Int
            ) {
                val images = ArrayList<ImageItem>() //传入选中的集合
                for (i in list.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    images.add(imageItem)
                }
                val intent2 = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImagePreviewActivity::class.java)
                intent2.putExtra("extra_image_items", images)
                intent2.putExtra("selected_image_position", p)
                intent2.putExtra("extra_from_items", true)
                intent2.putExtra("isEdit", true)
                UiUtils.startActivity(intent2)
            }

            override fun onDeleteClick(i: Int, max: Int) {
            }

        })
        // Unlike the PDF variant, hideView is passed through even when it is null.
        imageShowPickerView.setHideView(hideView)
        imageShowPickerView.show()
    }

    /**
     * Validates the freelancer form: a subdistrict and an occupation are required, and the
     * subdistrict number is looked up from the name with Auth.getDistrictNo. It then runs the
     * social-security and income-tax checks. The image lists and contractTypeCode are sent as they
     * stand, so they carry whatever the submit handler's snapshot and the last layout set.
     */
    fun submitFreelanceChange() {
        var result = mutableMapOf<String, String>()
        result["applyType"] = talentInfo.applyType
        //所在镇街
        val subdistrict = tv_subdistrict.text.toString()
        if(TextUtils.isEmpty(subdistrict)) {
            showMessage("请选择所在镇街")
            return
        }
        result["subdistrict"] = subdistrict
        // The number is derived from the chosen name rather than read from the record, whose
        // subdistrictNo the subdistrict dialog resets.
        result["subdistrict_no"] = Auth.getDistrictNo(subdistrict)
        val occupation = et_occupation.text.toString()
        if(TextUtils.isEmpty(occupation)) {
            showMessage("请输入从事职业")
            return
        }
        result["occupation"] = occupation
        // For a freelancer the social-security check requires at least one image, because
        // refreshSocialSecurity forces the status to "1".
        if (!checkSocialSecurityProof(result)) return
        //缴纳工资税证明
        if (!checkIncomeTaxProof(result)) return
        mPresenter.updateNormalCompany(
            result,
            contactImages,
            socialInsuranceImages,
            incomeTaxImages,
            equityImages,
            contractTypeCode,
            "1",
            "10",
            "16",
            extraData,
            city)
    }

    /**
     * Validates the full-time and flexible form in this order: company, corporation nature, post,
     * contract type, a "是" on the cumulative-contract question, at least one contract image, then
     * the social-security and income-tax checks. Finally, it rejects the case where both proof
     * answers are "否". The first failure shows its prompt and stops. Example: if a contract is
     * chosen but tv_3years reads "否", the tv_3years hint is shown and nothing is sent.
     */
    fun submitFullTimeChange() {
        var result = mutableMapOf<String, String>()
        result["applyType"] = talentInfo.applyType
        if(TextUtils.isEmpty(tv_workAddress.text.toString()) || TextUtils.isEmpty(talentInfo.companyId)) {
            showMessage("请选择工作单位")
            return
        }
        result["newCompanyId"] = talentInfo.companyId
        val corporationNature = tv_corporationNature.text.toString()
        if (TextUtils.isEmpty(corporationNature)) {
            showMessage("请选择单位性质")
            return
        }
        result["corporationNature"] = corporationNature
        //拷贝对象
        talentInfo.corporationNature = corporationNature
        val post = et_post.text.toString()
        if(TextUtils.isEmpty(post)) {
            showMessage("请填写您的工作岗位/现任职务")
            return
        }
        result["post"] = post
        //拷贝对象
        talentInfo.post = post
        // The contract label comes from the contract-type dialog or from the record's
        // agreementType, and work-type switches clear it.
        val contract = tv_contractType.text.toString()
        if (TextUtils.isEmpty(contract)){
            showMessage("请选择合同类型")
            return
        }
        result["agreementType"] = contract
        //拷贝对象
        talentInfo.agreementType = contract
        val year = tv_3years.text.toString()
        // An empty answer and a "否" answer both fail. The hint text, which refreshWorkViews sets
        // per city, is the message shown.
        if (TextUtils.isEmpty(year) || year == "否") {
            showMessage(tv_3years.hint.toString())
            return
        }
        // The map takes the stored code from talentInfo. The tv_3years dialog sets it to "1" for
        // "是".
        result["socialSecurityYearStatus"] = talentInfo.socialSecurityYearStatus
        //合同
        contactImages = picker_contact.dataList
        if(contactImages.size == 0) {
            showMessage("请上传合同原色扫描件")
            return
        }
        if (!checkSocialSecurityProof(result)) return
        //缴纳税证明
        if (!checkIncomeTaxProof(result)) return
        //两个没有
        if (tv_socialSecurity.text.toString() == "否" && tv_incomeTax.text.toString() == "否"){
            // Reached only after both proof checks pass. It compares the visible labels, so both
            // fields must read "否" to block the submit.
            showMessage("全职人员需至少上传社保或个税信息")
            return
        }
        // contractTypeCode reflects the last layout or contract-type choice, for example "13"
        // after choosing "聘用合同".
        mPresenter.updateNormalCompany(
            result,
            contactImages,
            socialInsuranceImages,
            incomeTaxImages,
            equityImages,
            contractTypeCode,
            "1",
            "10",
            "16",
            extraData,
            city)
    }

    /**
     * First refreshes socialInsuranceImages from the picker, then skips validation for the listed
     * work types. For the other types, it requires an answer and adds socialSecurityStatus to the
     * map. At least one image is needed when the answer is "是" or the applicant is a freelancer.
     * Example: a freelancer with an empty picker gets the upload prompt, because the forced "1"
     * status shows "是".
     */
    fun checkSocialSecurityProof(result: MutableMap<String, String>): Boolean{
        socialInsuranceImages = picker_socialInsurance.dataList
        val applyType = when (city) {
            "FS", "SD", "CC" -> talentInfo.getApplyTypeName()
            "NA" -> talentInfo.getApplyTypeNameNH()
            else -> ""
        }
        //创业人员/柔性引进/退休人员不校验社保
        when (applyType) {
            "创业人员", "柔性引进", "退休人员" -> {
            }
            else -> {
                if (TextUtils.isEmpty(tv_socialSecurity.text)){
                    // Unlike the income-tax check, this prompt is fixed text rather than the
                    // field's hint.
                    showMessage("是否在佛山市缴纳社保")
                    return false
                }
                result["socialSecurityStatus"] = talentInfo.socialSecurityStatus
                // The freelancer condition covers the case where the row is hidden and the label
                // could still be empty.
                if (tv_socialSecurity.text.toString() == "是" || applyType == "自由职业者") {
                    if (socialInsuranceImages.size==0){
                        showMessage("请上传个人参保证明原色扫描件")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 根据城市和工作性质刷新工作资料界面
     */
    private fun refreshWorkViews(info: TalentInfo?) {
        // For each city, sets the contract title and hint first. Then, when a record is given, it
        // shows either the subdistrict group or the company group, chooses contractTypeCode and
        // the contract prompt for the work type, loads stored contract and equity images, and sets
        // which proof sections are visible. It ends with refreshSocialSecurity and
        // refreshIncomeTax so those sections follow the work type. Any other city changes nothing.
        when (city) {
            "FS", "SD", "CC" -> {
                tv_contact_title.text = "1年及以上合同"
                tv_3years.hint = "必须在佛山市用人单位累计签订1年及以上合同"
                // A null record still gets the city's titles; everything below needs the record.
                if(info == null) return
                tv_work.text = info.getApplyTypeName()
                // Freelancers and retirees fill the subdistrict and occupation fields; all other
                // types fill the company, corporation nature and post.
                if (info.getApplyTypeName() == "自由职业者" || info.getApplyTypeName() == "退休人员") {
                    ll_group_town_street.visibility = View.VISIBLE
                    ll_group_company.visibility = View.GONE
                    tv_subdistrict.text = info.subdistrict
                    et_occupation.setText(info.occupation)
                    ll_contact.visibility = View.GONE
                } else {
                    ll_group_town_street.visibility = View.GONE
                    ll_group_company.visibility = View.VISIBLE
                    tv_workAddress.text = info.companyName
                    tv_corporationNature.text = info.corporationNature
                    et_post.setText(info.post)
                }
                // contractTypeCode is set before getContactImages in each branch, so the stored
                // images fetched match the contract kind.
                when (info.getApplyTypeName()) {
                    "全职人员" -> {
                        // Example: agreementType "聘用合同" gives "13"; "劳动合同" or an empty value gives
                        // "2".
                        contractTypeCode = if (info.agreementType == "聘用合同") {
                            "13"
                        } else {
                            "2"
                        }
                        rl_contract_type.visibility = View.VISIBLE
                        // An empty agreement type falls back to "劳动合同" in the upload prompt.
                        tv_picker_contact.text =
                            "请添加您的${if (TextUtils.isEmpty(info.agreementType)) "劳动合同" else info.agreementType}原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                        picker_contact.addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                        )
                        tv_contractType.text = info.agreementType
                        rl_contract_3years.visibility = View.VISIBLE
                        tv_3years.text = info.getSocialSecurityYearStatusName()
                        ll_socialSecurity.visibility = View.VISIBLE
                        ll_incomeTax.visibility = View.VISIBLE
                    }
                    "创业人员" -> {
                        contractTypeCode = "15"
                        picker_contact.addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                        )
                        tv_picker_contact.text = "请添加您的营业执照原色扫描件"
                        // Entrepreneurs do not use the cumulative-contract answer, so it is
                        // cleared on the record and on screen. That keeps submitFullTimeChange's
                        // tv_3years check out of their path.
                        info.socialSecurityYearStatus = ""
                        ll_equity.visibility = View.VISIBLE
                        // Equity images are fetched with their own code and shown in a separate
                        // picker.
                        picker_equity.addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages("16", info))
                        )
                        rl_contract_3years.visibility = View.GONE
                        tv_3years.text = ""
                        ll_socialSecurity.visibility = View.VISIBLE
                        ll_incomeTax.visibility = View.VISIBLE
                    }
                    "柔性引进" -> {
                        contractTypeCode = "14"
                        rl_contract_type.visibility = View.VISIBLE
                        picker_contact.addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                        )
                        tv_contractType.text = info.agreementType
                        tv_picker_contact.text = "请添加您的服务合同或协议原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                        rl_contract_3years.visibility = View.VISIBLE
                        tv_3years.text = info.getSocialSecurityYearStatusName()
                        // Flexible applicants get no social-security section, matching the skip in
                        // checkSocialSecurityProof.
                        ll_socialSecurity.visibility = View.GONE
                        ll_incomeTax.visibility = View.VISIBLE
                    }
                    "退休人员" -> {
                        tv_picker_contact.text = "请添加您的退休证原色扫描件"
                        contractTypeCode = "17"
                        picker_contact.addDataAndClear(
                            UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                        )
                        info.socialSecurityYearStatus = ""
                        rl_contract_3years.visibility = View.GONE
                        tv_3years.text = ""
                    }
                    else -> {
                        info.socialSecurityYearStatus = ""
                        // Work types with no branch hide the contract section and clear the
                        // cumulative-contract answer.
                        ll_contact.visibility = View.GONE
                        rl_contract_3years.visibility = View.GONE
                        tv_3years.text = ""
                    }
                }
                // These run after the branch so the proof sections follow the final work type and
                // the cleared or forced status values.
                refreshSocialSecurity(info)
                refreshIncomeTax(info)
            }
            "NA" -> {
                // Mirrors the first branch with the NH labels. The full-time label here carries a
                // parenthetical, and for "创业人员" both proof sections are hidden.
                tv_contact_title.text = "2年及以上合同"
                tv_3years.hint = "必须在南海区用人单位累计签订2年及以上合同"
                // Unlike the first branch, a null record skips the rest rather than returning.
                if (info != null) {
                    tv_work.text = info.getApplyTypeNameNH()
                    if (info.getApplyTypeNameNH() == "自由职业者" || info.getApplyTypeNameNH() == "退休人员") {
                        ll_group_town_street.visibility = View.VISIBLE
                        ll_group_company.visibility = View.GONE
                        tv_subdistrict.text = info.subdistrict
                        et_occupation.setText(info.occupation)
                        ll_contact.visibility = View.GONE
                    } else {
                        ll_group_town_street.visibility = View.GONE
                        ll_group_company.visibility = View.VISIBLE
                        tv_workAddress.text = info.companyName
                        tv_corporationNature.text = info.corporationNature
                        et_post.setText(info.post)
                    }
                    when (info.getApplyTypeNameNH()) {
                        "全职人员（公务员除外）" -> {
                            contractTypeCode = if (info.agreementType == "聘用合同") {
                                "13"
                            } else {
                                "2"
                            }
                            rl_contract_type.visibility = View.VISIBLE
                            tv_picker_contact.text =
                                "请添加您的${if (TextUtils.isEmpty(info.agreementType)) "劳动合同" else info.agreementType}原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                            picker_contact.addDataAndClear(
                                UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                            )
                            tv_contractType.text = info.agreementType
                            rl_contract_3years.visibility = View.VISIBLE
                            tv_3years.text = info.getSocialSecurityYearStatusName()
                            ll_socialSecurity.visibility = View.VISIBLE
                            ll_incomeTax.visibility = View.VISIBLE
                        }
                        "创业人员" -> {
                            contractTypeCode = "15"
                            picker_contact.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info)))
                            tv_picker_contact.text = "请添加您的营业执照原色扫描件"
                            info.socialSecurityYearStatus = ""
                            ll_equity.visibility = View.VISIBLE
                            picker_equity.addDataAndClear(
                                UploadUtils.toImageBeans(mPresenter.getContactImages("16", info))
                            )
                            rl_contract_3years.visibility = View.GONE
                            tv_3years.text = ""
                            ll_socialSecurity.visibility = View.GONE
                            ll_incomeTax.visibility = View.GONE
                        }
                        "柔性引进" -> {
                            contractTypeCode = "14"
                            rl_contract_type.visibility = View.VISIBLE
                            picker_contact.addDataAndClear(
                                UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                            )
                            tv_contractType.text = info.agreementType
                            tv_picker_contact.text = "请添加您的服务合同或协议原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                            rl_contract_3years.visibility = View.VISIBLE
                            tv_3years.text = info.getSocialSecurityYearStatusName()
                            ll_socialSecurity.visibility = View.GONE
                            ll_incomeTax.visibility = View.VISIBLE
                            // For flexible applicants these lines overwrite the titles set at the
                            // top of this branch, so they must stay after them.
                            tv_contact_title.text = "3年服务协议"
                            tv_3years.hint = "必须在南海区用人单位累计签订3年服务协议"
                        }
                        "退休人员" -> {
                            tv_picker_contact.text = "请添加您的退休证原色扫描件"
                            contractTypeCode = "17"
                            picker_contact.addDataAndClear(
                                UploadUtils.toImageBeans(mPresenter.getContactImages(contractTypeCode, info))
                            )
                            info.socialSecurityYearStatus = ""
                            rl_contract_3years.visibility = View.GONE
                            tv_3years.text = ""
                        }
                        else -> {
                            info.socialSecurityYearStatus = ""
                            ll_contact.visibility = View.GONE
                            rl_contract_3years.visibility = View.GONE
                            tv_3years.text = ""
                        }
                    }
                    // Called inside the null check, so a missing record leaves the proof sections
                    // in their layout state.
                    refreshSocialSecurity(info)
                    refreshIncomeTax(info)
                }
            }
        }
    }

    /**
     * Returns the layout id that holds every view referenced through the synthetic import, and
     * sets the screen title.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("工作资料")
        return R.layout.activity_identification_change_company
    }

    /**
     * Reads the city, colours the header and submit button by city, sets up the pickers, parses
     * the record from "data" and lays out the views. It then installs the submit handler and, if
     * requested, starts the objection lookup. The city must be read first, because every layout
     * choice depends on it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // String interpolation turns a missing extra into the text "null", which matches no city
        // branch.
        city = "${intent.getStringExtra("city")}"
        arl_change_company.setBackgroundColor(resources.getColor(ViewUtils.getCityColor(city)))
        btn_submit.setBackgroundColor(resources.getColor(ViewUtils.getCityColor(city)))
        // The pickers are configured before refreshWorkViews loads stored images into them.
        initView()
        //获取用户信息
        val data: String? = intent.getStringExtra("data")
        if (data != null) {
            // Without "data", the default empty TalentInfo stays in place and the views are left
            // as the layout defines them.
            talentInfo = FastJsonUtils.parseObject2(data, TalentInfo::class.java)
            refreshWorkViews(talentInfo)
        }
        // The handler snapshots the pickers, then dispatches on city and the visible work-type
        // label. Each submit method does its own field validation.
        RxDataToolUtils.setSafeClickListener(btn_submit) {
            contactImages = picker_contact.dataList
            equityImages = picker_equity.dataList
            socialInsuranceImages = picker_socialInsurance.dataList
            incomeTaxImages = picker_incomeTax.dataList
            //进行数据校验 不为空
            //体制1
            //工作性质
            when (city) {
                "FS", "CC" -> {
                    // Dispatch uses the visible label, while the emptiness check uses the record.
                    // The work-type dialog sets both.
                    val workStr = tv_work.text.toString()
                    if (TextUtils.isEmpty(talentInfo.getApplyTypeName())) { //申请类型
                        showMessage("请选择工作性质")
                        return@setSafeClickListener
                    }
                    //异议处理
                    if(mPresenter.objection && !validateDisqualifiedInput()) return@setSafeClickListener

                    // Full-time, freelancer and entrepreneur labels each map to their own submit
                    // method.
                    when (workStr) {
                        "全职人员" -> {
                            submitFullTimeChange()
                        }
                        "自由职业者" -> {
                            submitFreelanceChange()
                        }
                        "创业人员" -> {
                            submitStartupChange()
                        }
                    }
                }
                "SD" -> {
                    //体制3 不显示工作性质
                    val workStr = tv_work.text.toString()
                    //异议处理
                    if(mPresenter.objection && !validateDisqualifiedInput()) return@setSafeClickListener
                    // SD skips the work-type check and goes straight to the full-time validation.
                    submitFullTimeChange()
                }
                "NA" -> {
                    //体制2
                    val workStr = tv_work.text.toString()
                    // NA checks the record through the NH getter.
                    if (TextUtils.isEmpty(talentInfo.getApplyTypeNameNH())) {
                        showMessage("请选择工作性质")
                        return@setSafeClickListener
                    }
                    //异议处理
                    if(mPresenter.objection && !validateDisqualifiedInput()) return@setSafeClickListener
                    when (workStr) {
                        "全职人员（公务员除外）" -> {
                            submitFullTimeChange()
                        }
                        "柔性引进" -> {
                            // Flexible applicants share the full-time validation, and both proof
                            // checks adapt to their work type.
                            submitFullTimeChange()
                        }
                        "创业人员" -> {
                            submitStartupChange()
                        }
                    }
                }
            }
        }
        //异议处理
        if(intent.getBooleanExtra("isDisqualified", false)) {
            // The objection lookup runs only when the caller sets isDisqualified. Until it
            // succeeds, the objection flag stays unset and validateDisqualifiedInput is not run.
            loadDisqualifiedStatus()
        }
        //隐藏工作性质
        if(city == "SD") {
            // SD has no work-type choice, so its row is hidden.
            rl_work.visibility = View.GONE
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Validation prompts and presenter messages appear as snackbars.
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

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // this activity. That fills mPresenter, which the other methods use.
        DaggerIdentificationChangeCompanyComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this))
            .build()
            .injectIdentificationChangeCompanyActivity(this)
    }

    /**
     * The contract and income-tax pickers accept PDFs or photos, and the equity picker accepts
     * photos only. Each gets its own request code for onActivityResult.
     */
    private fun initView() {
        setupPdfPicker(picker_contact, contactRequestCode, null)
        setupImagePicker(picker_equity, equityRequestCode, null)
        setupPdfPicker(picker_incomeTax, incomeTaxRequestCode, null)
    }

    override fun showCompanyChangeInfo(info: TalentInfo, vo: TalentCompanyChangeVo) {
        super.showCompanyChangeInfo(info, vo)
    }

    override fun refreshChangeState() {
        // Called once the presenter reports a successful submission. It shows a message and closes
        // the screen.
        showMessage("您的变更工作单位申请提交成功，请耐心等候")
        finish()
    }

    /**
     * Handles two kinds of result. Result code 1004 carries image items from the photo grid and
     * appends them to the picker that matches requestCode. RESULT_OK carries either the chosen
     * company or the PDFs from the file picker. Example: a photo pick started with code 64 appends
     * to picker_incomeTax, while a PDF pick with the same code hands the whole PDF selection to
     * that picker through setPdfData.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The base class sees the result first.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1004) {
            if (data != null) {
                // Each selected item's path is wrapped in an ImageBean for the picker.
                val imageItems = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val beans: ArrayList<ImageBean> = ArrayList()
                for (item: ImageItem in imageItems) {
                    beans.add(ImageBean(item.path))
                }
                if (requestCode == contactRequestCode) {
                    // Photos are appended with addData, so earlier picks stay.
                    picker_contact.addData(beans)
                } else if (requestCode == incomeTaxRequestCode) {
                    picker_incomeTax.addData(beans)
                } else if (requestCode == equityRequestCode) {
                    picker_equity.addData(beans)
                }
                Logger.d("front" + imageItems.size)
            } else {
                // A 1004 result with no intent shows a short toast instead.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == companyRequestCode) { //更换工作单位
                val companyName = data?.getStringExtra("company")
                val companyId = data?.getStringExtra("companyId")
                val subdistrictNo = data?.getStringExtra("subdistrictNo")
                val corporationNature = data?.getStringExtra("corporationNature")
                // The views take the returned values as they are, while the record changes only
                // for non-null extras.
                tv_workAddress.text = companyName
                tv_corporationNature.text = corporationNature
                companyId?.let { talentInfo?.companyId = it }
                subdistrictNo?.let { talentInfo?.subdistrictNo = it }
                corporationNature?.let { talentInfo?.corporationNature = it }
                // The subdistrict name is cleared, since the new company comes with its own
                // subdistrict number.
                talentInfo?.subdistrict = "" //需要置空，需要重新选择
            } else if (requestCode == contactRequestCode) {
                if (data != null) {
                    val pdfPathList: MutableList<String> = ArrayList()
                    // URIs starting with "http" are kept as strings, and local URIs are resolved
                    // to file paths through ContentUriUtils.
                    val docPathList = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    if (docPathList != null) {
                        pdfPathList.addAll(docPathList.map { 
                            if (it.toString().startsWith("http", false)) {
                                it.toString()
                            } else{
                                ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, it)!!
                            }
                        })
                    }
                    // The whole selection is handed over; the file picker was opened with this
                    // picker's current PDF list preselected.
                    picker_contact.setPdfData(pdfPathList.map { ImageBean(it) })
                }
            } else if (requestCode == incomeTaxRequestCode) {
                if (data != null) {
                    val pdfPathList: MutableList<String> = ArrayList()
                    val docPathList = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    if (docPathList != null) {
                        pdfPathList.addAll(docPathList.map {
                            if (it.toString().startsWith("http", false)) {
                                it.toString()
                            } else{
                                ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, it)!!
                            }
                        })
                    }
                    // Same handling for the income-tax picker.
                    picker_incomeTax.setPdfData(pdfPathList.map { ImageBean(it) })
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each row opens a choice dialog. Its callback updates both the label and talentInfo, then
        // reruns the relevant refresh so dependent sections follow the choice.
        when(v?.id){
            com.jalralia.rc.app.modulesupport.R.id.rl_work -> { //选择工作性质
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "工作性质", arrayOf("全职人员", "自由职业者", "创业人员")
                ) { parent, view, position, id, item ->
                    tv_work.text = item
                    // setApplyTypeForName maps the label back onto the record, which the submit
                    // handler and checks read through the name getters.
                    talentInfo.setApplyTypeForName(item)
                    //切换情况：1.合同类型需要清空
                    talentInfo?.agreementType = ""
                    tv_contractType.text = ""
                    when (item) {
                        "公务员" -> {
                            ll_group_town_street.visibility = View.GONE
                            ll_group_company.visibility = View.VISIBLE
                            ll_equity.visibility = View.GONE
                            ll_contact.visibility = View.GONE
                            rl_contract_type.visibility = View.GONE
                            rl_contract_3years.visibility = View.GONE
                            talentInfo.socialSecurityYearStatus = ""
                            tv_3years.text = ""
                            ll_socialSecurity.visibility = View.VISIBLE
                            ll_incomeTax.visibility = View.VISIBLE
                        }
                        "全职人员" -> {
                            ll_group_town_street.visibility = View.GONE
                            ll_group_company.visibility = View.VISIBLE
                            ll_equity.visibility = View.GONE
                            rl_contract_type.visibility = View.VISIBLE
                            ll_contact.visibility = View.VISIBLE
                            tv_picker_contact.text = "请添加您的${if (TextUtils.isEmpty(talentInfo.agreementType)) "劳动合同" else talentInfo.agreementType}原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                            rl_contract_3years.visibility = View.VISIBLE
                            // The full-time branch restores the one-year contract title and hint.
                            tv_contact_title.text = "1年及以上合同"
                            tv_3years.hint = "必须在佛山市用人单位累计签订1年及以上合同"
                            ll_socialSecurity.visibility = View.VISIBLE
                            ll_incomeTax.visibility = View.VISIBLE
                        }
                        "自由职业者" -> {
                            ll_group_town_street.visibility = View.VISIBLE
                            ll_group_company.visibility = View.GONE
                            // Freelancers drop the company-related fields from the record.
                            talentInfo.corporationNature = ""
                            talentInfo.post = ""
                            et_occupation.setText(talentInfo.occupation)
                            ll_equity.visibility = View.GONE
                            rl_contract_type.visibility = View.GONE
                            ll_contact.visibility = View.GONE
                            rl_contract_3years.visibility = View.GONE
                            talentInfo.socialSecurityYearStatus = ""
                            tv_3years.text = ""
                        }
                        "创业人员" -> {
                            ll_group_town_street.visibility = View.GONE
                            ll_group_company.visibility = View.VISIBLE
                            tv_picker_contact.text = "请添加您的营业执照原色扫描件"
                            ll_equity.visibility = View.VISIBLE
                            rl_contract_type.visibility = View.GONE
                            // Entrepreneurs get their contract code here, since they have no
                            // contract-type choice.
                            contractTypeCode = "15"
                            ll_contact.visibility = View.VISIBLE
                            rl_contract_3years.visibility = View.GONE
                            talentInfo.socialSecurityYearStatus = ""
                            tv_3years.text = ""
                            ll_socialSecurity.visibility = View.VISIBLE
                            ll_incomeTax.visibility = View.VISIBLE
                        }
                    }
                    // These calls hide or force the proof sections for the new type. Example:
                    // picking "自由职业者" forces social-security status "1" and hides the income-tax
                    // row.
                    refreshSocialSecurity(talentInfo)
                    refreshIncomeTax(talentInfo)
                }
            }
            R.id.tv_contractType -> { //合同类型
                // The options depend on the current work type; a type with no branch leaves the
                // list empty.
                var items = arrayOf<String>()
                if (city == "NA") {
                    when (talentInfo.getApplyTypeNameNH()) {
                        "全职人员（公务员除外）" -> {
                            items = arrayOf("劳动合同", "聘用合同")
                        }
                        "创业人员" -> {
                            items = arrayOf("营业执照原色扫描件，股权证明原色扫描件")
                        }
                        "柔性引进" -> {
                            items = arrayOf("服务合同或协议")
                        }
                        "退休人员" -> {
                            items = arrayOf("退休证")
                        }
                    }
                } else {
                    when (talentInfo.getApplyTypeName()) {
                        "创业人员" -> {
                            items = arrayOf("营业执照原色扫描件，股权证明原色扫描件")
                        }
                        "全职人员" -> {
                            items = arrayOf("劳动合同", "聘用合同")
                        }
                        "柔性引进" -> {
                            items = arrayOf("服务合同或协议")
                        }
                        "退休人员" -> {
                            items = arrayOf("退休证")
                        }
                    }
                }
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "合同类型", items
                ) { parent, view, position, id, item ->
                    if(item == "劳动合同") {
                        // Only the two labour-contract labels change contractTypeCode; other items
                        // keep the code the layout set.
                        contractTypeCode = "2"
                    } else if (item == "聘用合同") {
                        contractTypeCode = "13"
                    }
                    tv_contractType.text = item
                    talentInfo.agreementType = item
                    // The upload prompt follows the chosen contract name.
                    tv_picker_contact.text = "请添加您的${item}原色扫描件/照片（需包含甲乙双方名称、工作岗位、合同期限及用人单位公章的页码）"
                }
            }
            R.id.tv_workAddress -> { //选择工作单位
                // The chosen company comes back through onActivityResult under companyRequestCode.
                val intent = Intent(this, SettingCompanyActivity::class.java);
                intent.putExtra("isGetCompany", true)
                startActivityForResult(intent, companyRequestCode)
            }
            R.id.iv_equity_tips -> {
                DialogUtils.showConfirmDialog(this, "提示", "股东需上传股权证明。", {})
            }
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "是否缴纳社会保险", arrayOf("是", "否")
                ) { parent, view, position, id, item ->
                    tv_socialSecurity.text = item
                    // "是" sets status "1" and shows the picker. "否" sets "2", hides the picker,
                    // clears the start date and empties the picker's images.
                    if(item == "是") {
                        talentInfo.socialSecurityStatus = "1"
                        picker_socialInsurance.visibility = View.VISIBLE
                    } else {
                        talentInfo.socialSecurityStatus = "2"
                        picker_socialInsurance.visibility = View.GONE
                        talentInfo?.socialSecurityStartDate = ""
                        picker_socialInsurance.clear()
                    }
                    // The refresh also reloads stored images when "是" is chosen, replacing the
                    // picker's contents.
                    refreshSocialSecurity(talentInfo)
                }
            }
            R.id.tv_incomeTax -> {
                // The dialog's title colour follows the city; unknown cities get the first colour.
                val srcStr = when (city) {
                    "FS", "SD", "CC" -> "#D52314"
                    "NA" -> "#217BBD"
                    else -> "#D52314"
                }
                DialogUtils.showTitledListDialog(this@IdentificationChangeCompanyActivity,
                    srcStr,"是否缴纳个人工资薪金所得税", arrayOf("是", "否")
                ) { parent, view, position, id, item ->
                    tv_incomeTax.text = item
                    // "是" sets status "1" and shows the picker. "否" sets "2", clears the start
                    // date and empties the picker.
                    if(item == "是") {
                        talentInfo.incomeTaxStatus = "1"
                        ll_incomeTax_picker.visibility = View.VISIBLE
                    } else {
                        talentInfo.incomeTaxStatus = "2"
                        ll_incomeTax_picker.visibility = View.GONE
                        talentInfo?.incomeTaxStartDate = ""
                        picker_incomeTax.clear()
                    }
                    // The refresh hides the authorization row for "否" and reloads images only when
                    // authorization is declined.
                    refreshIncomeTax(talentInfo)
                }
            }
            R.id.tv_incomeTax_auth -> {
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "是否授权查询", arrayOf("授权", "不授权（自行上传资料）")
                ) { parent, view, position, id, item ->
                    tv_incomeTax_auth.text = item
                    // Choosing "授权" hides and empties the upload picker, which matches
                    // checkIncomeTaxProof not requiring images in that case.
                    if(item == "授权") {
                        talentInfo.incomeTaxAuthStatus = "1"
                        ll_incomeTax_picker.visibility = View.GONE
                        picker_incomeTax.clear()
                    } else {
                        talentInfo.incomeTaxAuthStatus = "2"
                        ll_incomeTax_picker.visibility = View.VISIBLE
                    }
                }
            }
            // Only sets the label; validateDisqualifiedInput reads it on submit and maps "其他" to
            // its own code.
            R.id.rl_disqualified_reason -> {
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "异议原因", arrayOf("在佛山市工作、创业或被佛山市用人单位柔性引进", "其他")
                ) { parent, view, position, id, item ->
                    tv_disqualified_reason.text = item
                }
            }
            R.id.tv_subdistrict -> { //选择镇街
                DialogUtils.showToolbarListDialog(this@IdentificationChangeCompanyActivity,
                    "所在镇街", arrayOf("桂城街道","狮山镇","大沥镇","丹灶镇","九江镇","西樵镇","里水镇")
                ) { parent, view, position, id, item ->
                    tv_subdistrict.text = item
                    // The number on the record is reset; submitFreelanceChange derives it again
                    // from the name with Auth.getDistrictNo.
                    talentInfo?.subdistrict = item
                    talentInfo?.subdistrictNo = "" //重置
                }
            }
            R.id.tv_3years -> {
                // Both city groups store the same codes; only the dialog title differs. Other
                // cities open no dialog.
                when (city) {
                    "FS", "SD", "CC" -> DialogUtils.showToolbarListDialog(
                        this@IdentificationChangeCompanyActivity,
                        "累计已签订1年及以上合同/协议",
                        arrayOf("是", "否")
                    ) { parent, view, position, id, item ->
                        tv_3years.text = item
                        // Stores "1" for "是" and "0" for "否". submitFullTimeChange rejects "否" by
                        // reading the label.
                        talentInfo.socialSecurityYearStatus = if (item == "是") "1" else "0"
                    }
                    "NA" -> DialogUtils.showToolbarListDialog(
                        this@IdentificationChangeCompanyActivity,
                        "累计已签订3年及以上合同/协议",
                        arrayOf("是", "否")
                    ) { parent, view, position, id, item ->
                        tv_3years.text = item
                        talentInfo.socialSecurityYearStatus = if (item == "是") "1" else "0"
                    }
                }

            }
        }
    }

}
