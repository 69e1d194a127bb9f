/*
 * Runs an editable review form for one `Auth` record, split into a contact/work section, a
 * social-insurance section and an income-tax section. `initData` loads the record from the
 * presenter and passes it to `fillAuthViews`. That method shows only the blocks matching
 * `subApplyTypeStr` and fills them with stored values and with image lists looked up by material
 * type code. Dialog callbacks write each choice into both the view and `auth`, and
 * `saveFormToAuth` copies the remaining view state into `auth` and its `imgJson`. The draft and
 * next buttons then send `imgJson` through `UploadUtils`, whose result reaches `onUploadImg` and
 * is saved through the presenter. The `validate*` methods run silently to drive the section status
 * icons, and with tips as a gate before the next step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.nh

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.AddressCallback
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.wheelview.City
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * The activity is its own click and focus listener. Every handler reads the lateinit `auth`, so
 * none of them may run before `initData` has assigned it.
 */
class ReviewNHWorkIdentificationActivity :
    StatusActivity<IdentificationPresenter>(),
    IdentificationContract.View,
    View.OnClickListener,
    View.OnFocusChangeListener {

    var defaultImgList: MutableList<ImageBean> = ArrayList()
    /**
     * Reassigned from the contact picker on each `validateContactSection` call. Reading it before
     * the first call throws `UninitializedPropertyAccessException`.
     */
    lateinit var contactImgList: MutableList<ImageBean>
    lateinit var equlityImgList: MutableList<ImageBean>
    /**
     * Assigned at the start of every `validateSocialSecurity` call, before the flexible-type early
     * return. That method may then clear it together with the picker.
     */
    lateinit var socialInsuranceImgList: MutableList<ImageBean>
    /**
     * Assigned on each `validateIncomeTax` call and cleared there when income tax is not the first
     * option.
     */
    lateinit var incomeTaxImgList: MutableList<ImageBean>

    var changed = false
    /**
     * The record being edited. `initData` assigns it, and the dialog callbacks, `saveFormToAuth`,
     * the validators and `onUploadImg` all read or write it.
     */
    lateinit var auth: Auth

    var pending = false

    val requestCodeA = 4
    val requestCodeB = 8
    val requestCodeC = 16
    val requestCodeD = 64
    val requestCodeE = 128

    /**
     * Walks the view tree depth-first and attaches this activity as focus listener to leaf views
     * only; containers are recursed into but get no listener. Leaving any field therefore reaches
     * `onFocusChange`.
     */
    private fun setFocusListeners(viewGroup: ViewGroup) {
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach {
            if (it is ViewGroup) {
                setFocusListeners(it)
            } else {
                it.onFocusChangeListener = this
            }
        }
    }

    /**
     * Starts at 1 so the first `updateStatusIcons` call is far more than 500 ms later and always
     * refreshes.
     */
    var lastUpdateTime = 1L

    /**
     * Refreshes the three section icons by running the validators with tips off. The refresh is
     * skipped when the previous call was within 500 ms, and the timestamp is reset on every call,
     * skipped or not. Example: calls at 1000, 1300 and 1900 ms refresh at 1000 and 1900 but not at
     * 1300, because 1300 is only 300 ms after 1000.
     */
    private fun updateStatusIcons() {
        if (System.currentTimeMillis() - lastUpdateTime > 500) {
            // The silent validators still have side effects, such as clearing pickers whose
            // section is not set to the first option. A status refresh can therefore discard
            // images.
            setStatusIcon(findViewById(R.id.iv_contact_status), validateContactSection(false))
            setStatusIcon(findViewById(R.id.iv_socialSecurity_status), validateSocialSecurity(false))
            setStatusIcon(findViewById(R.id.iv_incomeTax_status), validateIncomeTax(false))
        }
        lastUpdateTime = System.currentTimeMillis()
    }

    private fun setStatusIcon(imageView: ImageView, isComplete: Boolean) {
        if (isComplete) {
            imageView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Every click first refreshes the status icons, then dispatches on the view id. Clicks on
     * unlisted ids do nothing more.
     */
    override fun onClick(v: View?) {
        updateStatusIcons()

        when (v?.id) {
            R.id.iv_equity_tips -> {
                // Information-only dialog; the empty lambda means closing it triggers nothing.
                DialogUtils.showTipDialog(this, "提示", "股东需上传股权证明。\n法人只需提供营业执照。") { }
            }
            // Both the tips icon and the guide text open the same in-app web page through the
            // ARouter route, passing the page address as the `url` extra.
            R.id.iv_incomeTax_tips, R.id.tv_incomeTax_guide -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=904608f7-7c05-4865-9179-a19f223d6944")
                    .navigation()
            }
            R.id.iv_socialSecurity_tips -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("url", "https://main.portal.example/noticeNews/staticHtml?id=03eb8502-f616-40e5-9f2b-69dbb2caeec2")
                    .navigation()
            }
            R.id.tv_tuixiu -> {
                // Two-option choice dialog whose selection is handled by `onRetireSelected`. The
                // same pattern is used for the other selector rows below.
                DialogUtils.showToolbarListDialog(this, "是否退休返聘", arrayOf("是", "否")) { parent, view, position, id, text ->
                    onRetireSelected(this, parent, view, position, id, text)
                }
            }
            R.id.tv_pioneeringWork -> {
                DialogUtils.showToolbarListDialog(
                    this,
                    "视同为全职创业人员类型",
                    arrayOf("境内财政全额拨款高校院所在编人员离岗到我区创业", "其他创业人员"),
                ) { parent, view, position, id, text ->
                    onPioneeringWorkSelected(this, parent, view, position, id, text)
                }
            }
            R.id.tv_contractType -> {
                DialogUtils.showToolbarListDialog(this, "合同类型", arrayOf("劳动合同", "聘用合同")) { parent, view, position, id, text ->
                    onAgreementTypeSelected(this, parent, view, position, id, text)
                }
            }
            // Saves the form and uploads without any validation, passing `true` as the upload
            // flag, which comes back in `onUploadImg`. It also sets `pending`.
            R.id.tv_last -> {
                saveFormToAuth()
                pending = true
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(t: JSONObject, z: Boolean) {
                        this@ReviewNHWorkIdentificationActivity.onUploadImg(t, z)
                    }
                }, true)
            }
            R.id.tv_contract_end_time -> {
                // The three contract-end selectors each open a date picker that writes only into
                // the selector's text view. `auth` picks up the date later, in `saveFormToAuth`.
                ViewUtils.showDatePickerWithOffset(this, findViewById<NormalSelector>(R.id.tv_contract_end_time).textView!!, 50)
            }
            R.id.tv_contract_end -> {
                ViewUtils.showDatePickerWithOffset(this, findViewById<NormalSelector>(R.id.tv_contract_end).textView!!, 50)
            }
            R.id.tv_rouxing_contract_end -> {
                ViewUtils.showDatePickerWithOffset(this, findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).textView!!, 50)
            }
            // Year-month picker limited to January 1950 through December 2018 and preselected at
            // January 2017. The pick is stored as the string "year-month" by
            // `onSocialSecurityDateSelected`.
            R.id.rl_socialSecurityStartDate -> {
                val picker = DatePicker(this, 1)
                picker.setRangeStart(1950, 1)
                picker.setRangeEnd(2018, 12)
                picker.setSelectedItem(2017, 1)
                picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener { year, month ->
                    onSocialSecurityDateSelected(this, year, month)
                })
                picker.show()
            }
            R.id.tv_socialSecurity -> {
                DialogUtils.showToolbarListDialog(this, "是否在我区缴纳社会保险", arrayOf("是", "否")) { parent, view, position, id, text ->
                    onSocialSecurityChosen(this, parent, view, position, id, text)
                }
            }
            R.id.tv_incomeTax -> {
                DialogUtils.showToolbarListDialog(this, "是否缴纳个人工资薪金所得税", arrayOf("是", "否")) { parent, view, position, id, text ->
                    onIncomeTaxChosen(this, parent, view, position, id, text)
                }
            }
            // Toolbar draft action: same save-and-upload path as `tv_last` with flag `true`, but
            // without touching `pending`.
            R.id.toolbar_right_text -> {
                saveFormToAuth()
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(t: JSONObject, z: Boolean) {
                        this@ReviewNHWorkIdentificationActivity.onUploadImg(t, z)
                    }
                }, true)
            }
            // `saveFormToAuth` must run first, because `validateContactSection` checks `auth`
            // fields such as `laborContractEnd` rather than the views. Without the save, a date
            // just picked would still count as missing.
            R.id.tv_next -> {
                saveFormToAuth()
                // The contact section is checked before social insurance and tax. The first
                // failing check shows its tip and stops the click before any upload.
                if (!validateContactSection(true)) {
                    return
                }
                if (!validateSocialSecurityAndIncomeTax(true)) {
                    return
                }
                // Only this path passes `false` as the upload flag; the two draft-style paths pass
                // `true`.
                UploadUtils.uploadImgs(auth.imgJson, object : UploadUtils.OnUploadImgListener {
                    override fun onSuccess(t: JSONObject, z: Boolean) {
                        this@ReviewNHWorkIdentificationActivity.onUploadImg(t, z)
                    }
                }, false)
            }
            else -> {}
        }
    }

    /**
     * Reacts only to focus loss, so the icons reflect the field just left.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            updateStatusIcons()
        }
    }

    /**
     * Moves focus to the touched scroll view, which takes it away from any focused field and so
     * fires `onFocusChange` there. Returning `false` leaves the touch unconsumed, so scrolling
     * still works.
     */
    private fun requestFocusOnTouch(editText: View, event: MotionEvent): Boolean {
        editText.requestFocus()
        return false
    }

    /**
     * Configures a picker that accepts PDFs or photos. Both sources are launched with the caller's
     * `requestCode`, so their results come back to this activity under that code.
     */
    fun showPdfPicker(picker: ImagePdfShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(
            object : ImageShowPickerListener {
                override fun onAddClick(remain: Int) {
                    // Tapping add first asks for the source type; only the literal label "pdf"
                    // opens the document picker, and any other choice opens the photo grid.
                    DialogUtils.showToolbarListDialog(this@ReviewNHWorkIdentificationActivity, "图片类型", arrayOf("pdf", "照片")) { parent, view, position, id, text ->
                        if (text == "pdf") {
                            val extensions = arrayOf("pdf", "PDF")
                            // The document picker is capped at 9 files and preselected with the
                            // picker's current `pdfList`, which is asserted non-null.
                            FilePickerBuilder.instance.setMaxCount(9).setSelectedFiles(picker.pdfList!!).addFileSupport("PDF", extensions, R.mipmap.ic_launcher).sortDocumentsBy(SortingTypes.name).enableDocSupport(false).setActivityTheme(R.style.FilePickerTheme).pickFile(this@ReviewNHWorkIdentificationActivity, requestCode)
                        } else {
                            val imagePicker = ImagePicker.getInstance()
                            // The photo selection limit is the picker's remaining slot count
                            // `remain`, so the total cannot exceed the picker's own maximum.
                            imagePicker.setSelectLimit(remain)
                            imagePicker.setCrop(false)
                            imagePicker.setMultiMode(true)
                            val intent = Intent(this@ReviewNHWorkIdentificationActivity, ImageGridActivity::class.java)
                            startActivityForResult(intent, requestCode)
                        }
                    }
                }

                override fun onPictureClick(
                    list: List<ImageShowPickerBean>,
                    currentPosition: Int,
                    remain: Int,
                ) {
                    // The `isNotEmpty` check guards the index. A non-image entry (a PDF) opens in
                    // the document reader; otherwise the whole list opens in the image preview.
                    if (list.isNotEmpty() && !list[currentPosition].isImage) {
                        DocReaderActivity.start(this@ReviewNHWorkIdentificationActivity, list[currentPosition].imageShowPickerUrl)
                    } else {
                        val imageItems = ArrayList<ImageItem>()
                        for (i in list.indices) {
                            val imageItem = ImageItem()
                            imageItem.path = list[i].imageShowPickerUrl
                            imageItems.add(imageItem)
                        }
                        // The preview intent is built on the app manager's current activity, and
                        // the extras mark it as coming from existing items in edit mode, starting
                        // at the tapped position.
                        val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                        intent.putExtra("extra_image_items", imageItems)
                        intent.putExtra("selected_image_position", currentPosition)
                        intent.putExtra("extra_from_items", true)
                        intent.putExtra("isEdit", true)
                        UiUtils.startActivity(intent)
                    }
                }

                // Deletion needs no extra work here; the picker is left to manage its own list.
                override fun onDeleteClick(position: Int, remain: Int) {}
            },
        )
        // `hideView` is optional and is passed to the picker only when given.
        if (hideView != null) {
            picker.setHideView(hideView)
        }
        picker.show()
    }

    /**
     * Photo-only version of `showPdfPicker`: adding always opens the image grid and tapping always
     * opens the preview, with no document branch.
     */
    fun showImagePicker(picker: ImageShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(
            object : ImageShowPickerListener {
                override fun onAddClick(remain: Int) {
                    val imagePicker = ImagePicker.getInstance()
                    imagePicker.setSelectLimit(remain)
                    imagePicker.setCrop(false)
                    imagePicker.setMultiMode(true)
                    val intent = Intent(this@ReviewNHWorkIdentificationActivity, ImageGridActivity::class.java)
                    startActivityForResult(intent, requestCode)
                }

                override fun onPictureClick(
                    list: List<ImageShowPickerBean>,
                    currentPosition: Int,
                    remain: Int,
                ) {
                    val imageItems = ArrayList<ImageItem>()
                    for (i in list.indices) {
                        val imageItem = ImageItem()
                        imageItem.path = list[i].imageShowPickerUrl
                        imageItems.add(imageItem)
                    }
                    val i = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                    i.putExtra("extra_image_items", imageItems)
                    i.putExtra("selected_image_position", currentPosition)
                    i.putExtra("extra_from_items", true)
                    i.putExtra("isEdit", true)
                    UiUtils.startActivity(i)
                }

                override fun onDeleteClick(position: Int, remain: Int) {}
            },
        )
        picker.show()
    }

    /**
     * Material type code under which the contract images are loaded and saved in `imgJson`.
     * `onAgreementTypeSelected` sets it to "2" or "13", and `fillAuthViews` sets "14", "15" or
     * "27" by sub type.
     */
    var contractType = "2"

    /**
     * Read from preferences in `initData` and passed to the presenter to pick the stored record.
     */
    private var cognizanceOfCity: String = ""

    /**
     * The unused dialog parameters only match the shared dialog callback shape. Only `label` is
     * used, written to both the selector and `auth.retire`.
     */
    private fun onRetireSelected(
        activity: ReviewNHWorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        label: String,
    ) {
        activity.findViewById<NormalSelector>(R.id.tv_tuixiu).text = label
        activity.auth.retire = label
    }

    /**
     * Position 0 (the first option) shows the extra `picker_27_1`, and any other position hides
     * it. Hiding does not clear its images, but `saveFormToAuth` stores them under "27" only when
     * the first option is chosen.
     */
    private fun onPioneeringWorkSelected(
        activity: ReviewNHWorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        label: String,
    ) {
        activity.findViewById<NormalSelector>(R.id.tv_pioneeringWork).text = label
        activity.auth.pioneeringWork = label
        if (position == 0) {
            activity.findViewById<NormalImagePicker>(R.id.picker_27_1).visibility = View.VISIBLE
        } else {
            activity.findViewById<NormalImagePicker>(R.id.picker_27_1).visibility = View.GONE
        }
    }

    /**
     * Maps the first contract label to code "2" and the second to "13". Any other label leaves
     * `contractType` unchanged while still being written to the selector and `auth`.
     */
    private fun onAgreementTypeSelected(
        activity: ReviewNHWorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        label: String,
    ) {
        if (label == "劳动合同") {
            activity.contractType = "2"
        } else if (label == "聘用合同") {
            activity.contractType = "13"
        }

        val spinnerAgreement = activity.findViewById<NormalSelector>(R.id.tv_contractType)
        spinnerAgreement.text = label
        activity.auth.agreementType = label
    }

    /**
     * Builds the stored value by joining the picker's year and month strings with a hyphen, and
     * writes the same text to the view and `auth`.
     */
    private fun onSocialSecurityDateSelected(
        activity: ReviewNHWorkIdentificationActivity,
        year: String,
        month: String,
    ) {
        val etSocialSecurityDate = activity.findViewById<TextView>(R.id.tv_socialSecurityStartDate)
        etSocialSecurityDate.setText("$year-$month")
        activity.auth.socialSecurityStartDate = "$year-$month"
    }

    /**
     * The first option stores status "1" and shows the start-date row and the proof picker. Any
     * other label stores "2", hides both, and erases the start date and the picked images, so
     * switching back starts empty.
     */
    private fun onSocialSecurityChosen(
        activity: ReviewNHWorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        label: String,
    ) {
        val tvSocialSecurity = activity.findViewById<NormalSelector>(R.id.tv_socialSecurity)
        tvSocialSecurity.text = label
        if (label == "是") {
            activity.auth.socialSecurityStatus = "1"

            activity.findViewById<LinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.VISIBLE
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.VISIBLE
        } else {
            activity.auth.socialSecurityStatus = "2"

            activity.findViewById<LinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.GONE
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
            activity.auth.socialSecurityStartDate = ""
            activity.findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
        }
    }

    /**
     * Same pattern as social insurance: "1" shows the tax picker, while anything else stores "2",
     * blanks the tax auth status and start date, and clears the picked images.
     */
    private fun onIncomeTaxChosen(
        activity: ReviewNHWorkIdentificationActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
        result: String,
    ) {
        val tvIncomeTax = activity.findViewById<NormalSelector>(R.id.tv_incomeTax)
        tvIncomeTax.text = result
        if (result == "是") {
            activity.auth.incomeTaxStatus = "1"

            activity.findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.VISIBLE
        } else {
            activity.auth.incomeTaxAuthStatus = ""
            activity.auth.incomeTaxStatus = "2"

            activity.findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
            activity.auth.incomeTaxStartDate = ""
            activity.findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
        }
    }

    /**
     * Loads province data asynchronously through `AddressInitTask`. On success it shows an address
     * picker preselected at a fixed province/city/county and routes the pick through
     * `pickAddressResult`; on failure it only shows a toast.
     */
    fun pickAddress(addressCallback: AddressCallback) {
        AddressInitTask(this, object : AddressInitTask.InitCallback {

            override fun onDataInitSuccess(data: ArrayList<Province>?) {
                val picker = AddressPicker(this@ReviewNHWorkIdentificationActivity, data)
                picker.setSelectedItem("广东省", "佛山市", "南海区")
                picker.setOnAddressPickListener { province, city, county ->
                    pickAddressResult(addressCallback, province, city, county)
                }
                picker.show()
            }

            override fun onDataInitFailure() {
                UiUtils.makeText(this@ReviewNHWorkIdentificationActivity, "数据初始化失败")
            }
        }).execute()
    }

    /**
     * Normalizes a picked address before handing it to the callback. A null city or county becomes
     * "", and the city names in the listed set are also replaced by "". Only the province name can
     * reach the callback as null.
     */
    private fun pickAddressResult(
        addressCallback: AddressCallback,
        province: Province?,
        city: City?,
        county: County?,
    ) {
        val provinceName = province?.name

        var cityName = ""

        if (city != null) {
            cityName = city.name
            when (cityName) {
                "市辖区", "市", "县" -> {
                    cityName = ""
                }
            }
        }

        var countyName = ""

        if (county != null) {
            countyName = county.name
        }

        addressCallback.onAddressSelected(provinceName, cityName, countyName)
    }

    /**
     * Order matters here: the step-indicator styling and `initView` need only views. `auth` must
     * be assigned before `fillAuthViews` and before the final `updateStatusIcons`, since the
     * validators read the lateinit field.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cognizanceOfCity = PreferenceUtils.getCognizanceOfCity()
        findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<View>(R.id.btn_next).visibility = View.GONE
        findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_blue)
        findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_socialInsurance_tips).setText("本人现授权优粤佛山卡南海子平台在人才认定审核期间时，核验本人的社会保险缴纳情况。")


        initView()

        // Asks the presenter for the stored record for version "3" and the saved city.
        auth = mPresenter.getAuthByVersion("3", cognizanceOfCity)

        if (auth == null) {
            auth = Auth()
        }

        fillAuthViews(auth)

        // Records with policy type "30020" get a different title from the one set in
        // `initView(Bundle)`.
        if (auth.policyType == "30020") {
            setTitle("资格核验")
        }

        updateStatusIcons()
    }

    /**
     * Binds collapse toggles to the three section headers, hooks focus listeners across the form
     * and routes the toolbar right text, used as the draft button, to `onClick`.
     */
    private fun initView() {
        try {
            val params = LinkedHashMap<String, String>()
            params["workIdentification"] = "1"
        } catch (e: Exception) {
        }
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_contact), findViewById<AutoCardView>(R.id.cardView_contact))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity), findViewById<CardView>(R.id.cardView_socialSecurity))
        bindCardToggle(findViewById<AutoConstraintLayout>(R.id.constraintLayout_incomeTax), findViewById<CardView>(R.id.cardView_incomeTax))
        setFocusListeners(findViewById<AutoLinearLayout>(R.id.ll_content))
        findViewById<TextView>(R.id.toolbar_right_text).setText("暂存")
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        // `FOCUS_BEFORE_DESCENDANTS` plus focusable-in-touch-mode lets the scroll view take focus
        // ahead of its children. This is what `requestFocusOnTouch` relies on.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { view, event -> requestFocusOnTouch(view, event) }
    }

    /**
     * Pushes a record into the views; a null record changes nothing. Each sub type shows its own
     * block, sets `contractType` and loads that block's images from the record by type code.
     * Unknown sub types show no work block.
     */
    private fun fillAuthViews(auth: Auth?) {
        if (auth == null) return

        findViewById<NormalEditText>(R.id.et_post).setText(auth.post)

        when (auth.subApplyTypeStr) {
            "柔性工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_rouxing).visibility = View.VISIBLE

                findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).text = auth.laborContractEnd

                contractType = "14"

                findViewById<NormalImagePicker>(R.id.picker_14).addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("14",
                            auth))
                )
            }
            "柔性创业人员" -> {
            }
            "全职工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_quanzhi).visibility = View.VISIBLE

                // Derives the code from the stored contract label, "13" for the second contract
                // type and "2" otherwise, so the images load from the same key they were saved
                // under.
                contractType = if (auth.agreementType == "聘用合同") "13" else "2"

                findViewById<NormalSelector>(R.id.tv_contractType).text = auth.agreementType
                findViewById<NormalSelector>(R.id.tv_contract_end).text = auth.laborContractEnd
                findViewById<NormalSelector>(R.id.tv_tuixiu).text = auth.retire

                findViewById<NormalImagePicker>(R.id.picker_contact).addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType(contractType,
                            auth))
                )
            }
            "全职创业人员" -> {
            }
            "视同为全职工作人员" -> {
                findViewById<LinearLayout>(R.id.ll_quanzhi_2).visibility = View.VISIBLE

                findViewById<NormalSelector>(R.id.tv_contract_end_time).text = auth.laborContractEnd

                contractType = "27"

                findViewById<NormalImagePicker>(R.id.picker_27).addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("27",
                            auth))
                )
            }
            "视同为全职创业人员" -> {
                findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE

                findViewById<NormalSelector>(R.id.tv_pioneeringWork).apply {
                    visibility = View.VISIBLE

                    text = auth.pioneeringWork
                }

                contractType = "15"

                findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("15",
                            auth))
                )

                findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("16",
                            auth))
                )

                // The extra departure-proof picker appears only for the first pioneering option
                // and loads from code "27", the same code used for the equivalent full-time block.
                if (auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    findViewById<NormalImagePicker>(R.id.picker_27_1).apply {
                        visibility = View.VISIBLE

                        addDataAndClear(
                            UploadUtils.toImageBeans(
                                mPresenter.getImageListByType("27",
                                    auth))
                        )

                    }
                }
            }
            else -> {
            }
        }

        // The two sub types with empty branches above are handled here. Both show the entrepreneur
        // block and load codes "15" and "16".
        if (auth.subApplyTypeStr == "柔性创业人员" || auth.subApplyTypeStr == "全职创业人员") {
            findViewById<LinearLayout>(R.id.ll_cuanye).visibility = View.VISIBLE

            contractType = "15"

            findViewById<NormalImagePicker>(R.id.picker_15).addDataAndClear(
                UploadUtils.toImageBeans(
                    mPresenter.getImageListByType(contractType,
                        auth))
            )

            findViewById<NormalImagePicker>(R.id.picker_equity).addDataAndClear(
                UploadUtils.toImageBeans(
                    mPresenter.getImageListByType("16",
                        auth))
            )
        }


        // The flexible sub types hide the whole social-insurance section. This matches
        // `validateSocialSecurity` returning `true` for them and
        // `validateSocialSecurityAndIncomeTax` not requiring it.
        if (auth.subApplyTypeStr == "柔性工作人员" || auth.subApplyTypeStr == "柔性创业人员") {
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_socialSecurity).visibility = View.GONE
            findViewById<CardView>(R.id.cardView_socialSecurity).visibility = View.GONE
        }

        // Status "1" selects the first option, shows the date row and picker with code-"1" images,
        // and checks the authorization box only when `socialSecurityAuthStatus` is "1". Any status
        // other than "1" or "2" leaves the section untouched.
        if (auth.socialSecurityStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity).text = "是"

            findViewById<LinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.VISIBLE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).apply {
                visibility = View.VISIBLE

                addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("1",
                            auth))
                )
            }

            findViewById<CheckBox>(R.id.cb_socialInsurance).apply {
                isChecked = auth.socialSecurityAuthStatus == "1"
            }

        } else if (auth.socialSecurityStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_socialSecurity).text = "否"

            findViewById<LinearLayout>(R.id.ll_socialSecurityStartDate).visibility = View.GONE
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).visibility = View.GONE
        }

        // Income tax follows the same status rule, loading proof images from code "10".
        if (auth.incomeTaxStatus == "1") {
            findViewById<NormalSelector>(R.id.tv_incomeTax).text = "是"

            findViewById<NormalImagePicker>(R.id.picker_incomeTax).apply {
                visibility = View.VISIBLE

                addDataAndClear(
                    UploadUtils.toImageBeans(
                        mPresenter.getImageListByType("10",
                            auth))
                )
            }
        } else if (auth.incomeTaxStatus == "2") {
            findViewById<NormalSelector>(R.id.tv_incomeTax).text = "否"

            findViewById<NormalImagePicker>(R.id.picker_incomeTax).visibility = View.GONE
        }

        //展开第一个可见标题下方的卡片
        val ll = findViewById<AutoLinearLayout>(R.id.ll_content)

        // Scans `ll_content` children in order and treats the child after a visible header as that
        // header's card. The `return` exits `fillAuthViews` once one card is expanded. For the
        // last child, `getChildAt(i + 1)` returns null, which fails the `CardView` check instead
        // of throwing.
        for (i in 0..ll.childCount - 1) {
            val view = ll.getChildAt(i)

            if (view is AutoConstraintLayout) {
                val icon = view
                if (icon.visibility == View.VISIBLE) {
                    try {
                        val card = ll.getChildAt(i + 1)
                        if (card is CardView) {
                            card.visibility = View.VISIBLE
                            return
                        }
                    } catch (exception: Exception) {
                        Logger.e(exception, "")
                    }
                }
            }
        }

    }

    /**
     * Copies view state into `auth`. Image lists go into `imgJson` keyed by type code: "14", "15",
     * "16" and "27" by sub type, `contractType` for full-time work, "1" for social insurance and
     * "10" for income tax. It only puts entries, so keys written earlier under other codes stay in
     * `imgJson`.
     */
    private fun saveFormToAuth() {
        auth.post = findViewById<NormalEditText>(R.id.et_post).text
        when (auth.subApplyTypeStr) {
            "柔性创业人员" -> {
                auth.imgJson.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                auth.imgJson.put("16", findViewById<NormalImagePicker>(R.id.picker_equity).dataList)
            }
            "柔性工作人员" -> {
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_rouxing_contract_end).text
                auth.imgJson.put("14", findViewById<NormalImagePicker>(R.id.picker_14).dataList)
            }
            "全职创业人员" -> {
                auth.imgJson.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                auth.imgJson.put("16", findViewById<NormalImagePicker>(R.id.picker_equity).dataList)
            }
            "全职工作人员" -> {
                contractType = if (auth.agreementType == "聘用合同") "13" else "2"
                auth.agreementType = findViewById<NormalSelector>(R.id.tv_contractType).text
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end).text
                auth.retire = findViewById<NormalSelector>(R.id.tv_tuixiu).text
                auth.imgJson.put(contractType, findViewById<NormalImagePicker>(R.id.picker_contact).dataList)
            }
            "视同为全职创业人员" -> {
                auth.pioneeringWork = findViewById<NormalSelector>(R.id.tv_pioneeringWork).text
                auth.imgJson.put("15", findViewById<NormalImagePicker>(R.id.picker_15).dataList)
                auth.imgJson.put("16", findViewById<NormalImagePicker>(R.id.picker_equity).dataList)
                // The extra departure proof is stored only for the first pioneering option,
                // mirroring its visibility in `onPioneeringWorkSelected`.
                if (auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业") {
                    auth.imgJson.put("27", findViewById<NormalImagePicker>(R.id.picker_27_1).dataList)
                }
            }
            "视同为全职工作人员" -> {
                auth.laborContractEnd = findViewById<NormalSelector>(R.id.tv_contract_end_time).text
                auth.imgJson.put("27", findViewById<NormalImagePicker>(R.id.picker_27).dataList)
            }
            else -> {
            }
        }

        // The yes/no selectors map to status "1" (first option) or "2" (second option). An empty
        // selector leaves the stored status as it was. The checkbox is saved as "1" or "0" only
        // when the first option is chosen.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text == "是") {
            auth.socialSecurityStatus = "1"
            auth.imgJson.put("1", findViewById<NormalImagePicker>(R.id.picker_socialInsurance).dataList)
            auth.socialSecurityAuthStatus = if (findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) "1" else "0"
        } else if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text == "否") {
            auth.socialSecurityStatus = "2"
        }

        if (findViewById<NormalSelector>(R.id.tv_incomeTax).text == "是") {
            auth.incomeTaxStatus = "1"
            auth.imgJson.put("10", findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList)
        } else if (findViewById<NormalSelector>(R.id.tv_incomeTax).text == "否") {
            auth.incomeTaxStatus = "2"
        }
    }

    /**
     * Supplies the layout resource for the base activity. The title set here is replaced in
     * `initData` for policy type "30020".
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("资格审查")
        return R.layout.activity_identification_work2_nh
    }

    /**
     * Builds the Dagger component with this view in the module and injects this activity, which
     * provides `mPresenter` used from `initData` onward.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent.builder().appComponent(appComponent).identificationModule(IdentificationModule(this)).build().inject(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * `checkNotNull` throws on a null message before the snackbar is shown.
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
        this.finish()
    }

    /**
     * Replaces `imgJson` with the JSON returned by the upload, then saves the whole record through
     * the presenter. The upload flag `z` is passed on to `NhWorkUploadResultRunnable`.
     */
    override fun onUploadImg(imgJson: JSONObject, z: Boolean) {
        auth.imgJson = imgJson

        mPresenter.saveAuthAndRun(
            this,
            auth.policyType!!,
            "NA",
            auth,
            NhWorkUploadResultRunnable(z, this)
        )
    }

    /**
     * Writes the edit text into `auth.post` first, so even silent checks update the record.
     * Because `&&` binds tighter than `||`, this passes when the record is re-identified and not
     * originally flexible, or when the post is non-empty. Example: re-identified, originally
     * flexible, empty post fails.
     */
    fun validatePost(showTips: Boolean): Boolean {
        auth.post = findViewById<NormalEditText>(R.id.et_post).text.toString()

        if (auth.isReIdentify && !auth.isOriginRouXin || !TextUtils.isEmpty(auth.post)) {
            return true
        }

        if (showTips) {
            showMessage("请填写工作岗位")
            scrollToView(findViewById<NormalEditText>(R.id.et_post))
        }

        return false
    }

    /**
     * Checks the post, then the current sub type's required items in order, returning `false` at
     * the first gap. With tips on, it shows a message and scrolls to the contact card. Dates and
     * contract choices are read from `auth`, so during silent icon refreshes a date picked but not
     * yet saved still counts as missing. The two entrepreneur sub types have no checks beyond the
     * post.
     */
    fun validateContactSection(showTips: Boolean): Boolean {
         if (!validatePost(showTips)) return false

        contactImgList = findViewById<NormalImagePicker>(R.id.picker_contact).dataList

        equlityImgList = findViewById<NormalImagePicker>(R.id.picker_equity).dataList

         when (auth.subApplyTypeStr) {
             "柔性工作人员" -> {
                 if (TextUtils.isEmpty(auth.laborContractEnd)) {
                     if (showTips) {
                         showMessage("请选择协议结束日期")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (findViewById<NormalImagePicker>(R.id.picker_14).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传您的服务协议原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }
             }
             "柔性创业人员" -> {
             }
             "全职工作人员" -> {
                 if (TextUtils.isEmpty(auth.agreementType)) {
                     if (showTips) {
                         showMessage("请选择合同类型")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (TextUtils.isEmpty(auth.laborContractEnd)) {
                     if (showTips) {
                         showMessage("请选择合同结束日期")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (TextUtils.isEmpty(auth.retire)) {
                     if (showTips) {
                         showMessage("请选择是否退休返聘")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (findViewById<NormalImagePicker>(R.id.picker_contact).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传您的劳动(聘用)合同原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }
             }
             "全职创业人员" -> {
             }
             "视同为全职创业人员" -> {
                 // `auth.pioneeringWork` is filled both by the choice dialog and by
                 // `saveFormToAuth`, so either path satisfies this check.
                 if (TextUtils.isEmpty(auth.pioneeringWork)) {
                     if (showTips) {
                         showMessage("请选择视同为全职创业人员类型")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (findViewById<NormalImagePicker>(R.id.picker_15).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传您的营业执照或任职证明原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (findViewById<NormalImagePicker>(R.id.picker_equity).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传您的股权证明（所占股权超过10%）原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (auth.subApplyTypeStr == "视同为全职创业人员"
                     &&
                     auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业"
                     &&
                     findViewById<NormalImagePicker>(R.id.picker_27_1).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }
             }

             "视同为全职工作人员" -> {
                 if (TextUtils.isEmpty(auth.laborContractEnd)) {
                     if (showTips) {
                         showMessage("请选择合同/协议结束日期")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }

                 if (findViewById<NormalImagePicker>(R.id.picker_27).dataList.size == 0) {
                     if (showTips) {
                         showMessage("请上传原工作单位出具的离岗证明或服务协议原色扫描件/照片")
                         scrollToView(findViewById<AutoCardView>(R.id.cardView_contact))
                     }
                     return false
                 }
             }
        }

        return true
    }

    /**
     * Decides per sub type whether social insurance and income tax must be set to the first
     * option. Flexible types require tax only. Full-time work requires tax only when `retire` is
     * the first option. Pioneering-equivalent requires both only for the first pioneering option,
     * and full-time-equivalent always requires both. The checks then run in order: required
     * insurance, insurance details, required tax, tax details, and finally at least one of the two
     * set to the first option.
     */
    fun validateSocialSecurityAndIncomeTax(showTips: Boolean): Boolean {
        val socialSecurityRequired: Boolean
        val incomeTaxRequired: Boolean
        when (auth.subApplyTypeStr) {
            "柔性创业人员", "柔性工作人员" -> {
                socialSecurityRequired = false
                incomeTaxRequired = true
            }
            "全职工作人员" -> {
                socialSecurityRequired = false
                incomeTaxRequired = auth.retire == "是"
            }
            "视同为全职创业人员" -> {
                val required = auth.pioneeringWork == "境内财政全额拨款高校院所在编人员离岗到我区创业"
                socialSecurityRequired = required
                incomeTaxRequired = required
            }
            "视同为全职工作人员" -> {
                socialSecurityRequired = true
                incomeTaxRequired = true
            }
            else -> {
                socialSecurityRequired = false
                incomeTaxRequired = false
            }
        }

        if (socialSecurityRequired && findViewById<NormalSelector>(R.id.tv_socialSecurity).text.toString() != "是") {
            if (showTips) {
                showMessage("社会保险为必填项")
            }
            return false
        }

        if (!validateSocialSecurity(showTips)) {
            return false
        }

        if (incomeTaxRequired && findViewById<NormalSelector>(R.id.tv_incomeTax).text.toString() != "是") {
            if (showTips) {
                showMessage("个人所得税为必填项")
            }
            return false
        }

        if (!validateIncomeTax(showTips)) {
            return false
        }

        // Even when neither is required, one must be answered with the first option. Example:
        // full-time work with `retire` not the first option passes the earlier checks only if
        // insurance or tax is the first option.
        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text.toString() != "是"
            && findViewById<NormalSelector>(R.id.tv_incomeTax).text.toString() != "是") {
            if (showTips) {
                showMessage("社会保险，个人所得税需至少填写一项")
            }
            return false
        }

        return true
    }

    /**
     * Flexible sub types always pass. Otherwise an empty selector fails with the selector's hint
     * as the message, without scrolling. Any answer other than the first option passes but wipes
     * the start date, the picker and the cached list. The first option needs at least one image
     * and the authorization checkbox.
     */
    fun validateSocialSecurity(showTips: Boolean): Boolean {
        socialInsuranceImgList = findViewById<NormalImagePicker>(R.id.picker_socialInsurance).dataList

        if (auth.subApplyTypeStr == "柔性创业人员" || auth.subApplyTypeStr == "柔性工作人员") return true

        val socialSecurityStatus = findViewById<NormalSelector>(R.id.tv_socialSecurity).text
        if (TextUtils.isEmpty(socialSecurityStatus)) {
            if (showTips) {
                showMessage(findViewById<NormalSelector>(R.id.tv_socialSecurity).hint.toString())
            }

            return false
        }

        if (findViewById<NormalSelector>(R.id.tv_socialSecurity).text.toString() != ("是")) {
            findViewById<TextView>(R.id.tv_socialSecurityStartDate).text = ""
            auth.socialSecurityStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_socialInsurance).clear()
            socialInsuranceImgList.clear()
        }
        else if (socialInsuranceImgList.isEmpty()) {
            if (showTips) {
                showMessage("请上传一个月内打印的参保证明原色扫描件/照片（需加盖社保局公章）")
                scrollToView(findViewById<CardView>(R.id.cardView_socialSecurity))
            }

            return false
        }
        else if (!findViewById<CheckBox>(R.id.cb_socialInsurance).isChecked) {
            if (showTips) {
                showMessage("请勾选社保核验授权")
                scrollToView(findViewById<CardView>(R.id.cardView_socialSecurity))
            }

            return false
        }

        return true
    }

    /**
     * Forces the target visible, since its card may be collapsed, then scrolls to its `top`. That
     * offset is measured within the view's own parent, and the call does nothing if the scroll
     * view is absent.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE

        findViewById<AutoScrollView>(R.id.scrollView)?.scrollTo(0, view.top)
    }

    /**
     * Same structure as `validateSocialSecurity`, but with no sub-type exemption. An empty
     * selector fails with the hint and a scroll to the tax card, the first option needs at least
     * one image, and any other answer passes after clearing the start date and images.
     */
    fun validateIncomeTax(showTips: Boolean): Boolean {
        incomeTaxImgList = findViewById<NormalImagePicker>(R.id.picker_incomeTax).dataList

        val value = findViewById<NormalSelector>(R.id.tv_incomeTax)

        if (TextUtils.isEmpty(value.text)) {
            if (showTips) {
                showMessage(findViewById<NormalSelector>(R.id.tv_incomeTax).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_incomeTax))
            }

            return false
        }

        if (value.text.toString() == "是") {
            if (incomeTaxImgList.isEmpty()) {
                if (showTips) {
                    showMessage("请上传个人工资薪金所得税缴纳证明")
                    scrollToView(findViewById<CardView>(R.id.cardView_incomeTax))
                }

                return false
            }
        } else {
            auth.incomeTaxStartDate = ""
            findViewById<NormalImagePicker>(R.id.picker_incomeTax).clear()
            incomeTaxImgList.clear()
        }

        return true
    }

    //复用卡片点击折叠处理
    fun bindCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        // Captures the activity so the companion's `toggleCard`, which has no instance of its own,
        // can refresh the status icons.
        val this2 = this

        titleView.setOnClickListener { view -> toggleCard(this2, contentView, titleView, view) }
    }

    /**
     * Variant whose arrow icon is tinted grey in both states, through `toggleGrayCard`.
     */
    fun bindGrayCardToggle(titleView: ConstraintLayout, contentView: CardView) {
        val this2 = this

        titleView.setOnClickListener { view -> toggleGrayCard(this2, contentView, titleView, view) }
    }

    companion object {
        /**
         * Public entry to the private `fillAuthViews`, so a record can be applied from outside the
         * activity.
         */
        fun applyAuth(activity: ReviewNHWorkIdentificationActivity, auth: Auth?) = activity.fillAuthViews(auth)

        /**
         * Refreshes the icons, then flips the card between `GONE` and `VISIBLE`, swapping the
         * header arrow found by the "right_icon" tag. A card that is `INVISIBLE` is treated as
         * open and becomes `GONE`. A header without the tagged icon is skipped through the
         * null-safe call.
         */
        private fun toggleCard(
            activity: ReviewNHWorkIdentificationActivity, contentView: CardView,
            titleView: ConstraintLayout,
            view: View,
        ) {
            activity.updateStatusIcons()

            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE

                titleView.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_up_arrow_blue)
            } else {
                contentView.visibility = View.GONE

                titleView.findViewWithTag<ImageView>("right_icon")
                    ?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }
        }

        /**
         * Same flip as `toggleCard`, but it re-applies the grey color filter after each image
         * change.
         */
        private fun toggleGrayCard(
            activity: ReviewNHWorkIdentificationActivity, contentView: CardView,
            titleView: ConstraintLayout,
            view: View,
        ) {
            activity.updateStatusIcons()

            if (contentView.visibility == View.GONE) {
                contentView.visibility = View.VISIBLE

                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_up_arrow_blue)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            } else {
                contentView.visibility = View.GONE

                val icon = titleView.findViewWithTag<ImageView>("right_icon")
                icon?.setImageResource(R.drawable.ic_right_arrow_blue2)
                icon?.setColorFilter(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * Back is delegated to `UiUtils.twoExit`, and every other key returns `false` without reaching
     * the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) UiUtils.twoExit(this, keyCode) else false

    }

    /**
     * Supplies the toolbar background color to the base activity, matching the blue used for the
     * step indicator in `initData`.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeBlue
    }
}
