/*
 * Lets a talent whose earlier card application already passed first review choose a Shunde
 * classification standard, fill in supporting sections and upload files, then submit them.
 * loadData parses the TalentInfo passed under the "data" extra, prefills the form and requests the
 * standards. Results from the standard search and the qualification image pickers come back
 * through onActivityResult into the views and fields. On submit, params is recreated, the check
 * methods validate each section and write values into it, and then onUpdateOccupationAndTitle
 * uploads the image groups and onUploadImg submits params. The same check methods, run without
 * writing params, also set the section status icons after a scroll touch ends.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.OccupationAndTitleRecyclerview
import com.zhy.autolayout.AutoLinearLayout
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import java.util.ArrayList

/**
 * Implements the identification view contract; mPresenter comes from the Dagger component built in
 * setupActivityComponent.
 */
class SDReplenishmentActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View {
    /**
     * Parsed from the "data" intent extra in loadData and null when that extra is missing. In that
     * case checkStandard can only pass after a standard is picked, because every talentInfo value
     * it tests is then empty.
     */
    var talentInfo: TalentInfo? = null
    /**
     * Request body for one submit. submitForm replaces it with a new object, the check methods
     * fill it, and onUpdateOccupationAndTitle and onUploadImg expect it to be set already.
     */
    var params: JSONObject? = null
    /**
     * Standard chosen in the search screen. When it is set, checkStandard writes its values over
     * the talentInfo standard values in params.
     */
    var selectedStandard: TalentStandard? = null
    var lastStandard: TalentStandard? = null
    // 是否时初始的数据为空,在判断是否需要填写最高学位，最高学历，专业技术资格是有用
    var educationEmpty = false
    /**
     * Like educationEmpty, these flags are rewritten on every call to checkIncomeTax, checkDegree
     * and checkQualification, so submitForm reads them only after making those calls.
     */
    var incomeTaxEmpty = false
    var degreeEmpty = false
    var qualificationEmpty = false
    /**
     * Request code used to start the standard search. onActivityResult matches it to read back the
     * chosen standard.
     */
    val standardRequestCode = 8
    /**
     * Cleared and refilled on each showTalentStandards call. childStandards keeps the entries that
     * have a parentId, and noParentStandards keeps the rest.
     */
    var allStandards: MutableList<TalentStandard> = ArrayList()
    var noParentStandards: List<TalentStandard> = emptyList()
    var childStandards: List<TalentStandard> = emptyList()
    /**
     * Built on first access and then reused, so both tip icons show the same notice about
     * certifying foreign and Hong Kong, Macao or Taiwan degrees.
     */
    val tipsDialog: TwoBtnDialog by lazy {
        val dialog = TwoBtnDialog(this@SDReplenishmentActivity)
        dialog.title("温馨提示")
            .content("取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。")
            .confirmAction("确定", View.OnClickListener {
                dialog.dismiss()
            })
        dialog
    }
    /**
     * Filled in onUpdateOccupationAndTitle from the title rows and occupation rows, and uploaded
     * under keys "8" and "9".
     */
    var titleImages: MutableList<ImageBean> = ArrayList()
    var occupationImages: MutableList<ImageBean> = ArrayList()
    // 学位证明图片
    var diplomaImages: MutableList<ImageBean> = ArrayList()

    // 学历证明图片
    var educationImages: MutableList<ImageBean> = ArrayList()

    // 个税文件
    var incomeTaxImages: MutableList<ImageBean> = ArrayList()

    // 材料盖章
    var materialImages: MutableList<ImageBean> = ArrayList()

    var lastClickTime = 1L  // 设置初始时间为 1 使得第一次按键则可以马上进入

    /**
     * Returns the layout resource for this screen. The findViewById calls below look up views from
     * it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sd_identification
    }

    /**
     * Runs loadData first, so the form is prefilled and the standards request has started before
     * initEvent attaches listeners and initView sets the notice text.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadData()
        initEvent()
        initView()
    }

    private fun initView() {
        // 展示温馨提示内容
        val info =
            "温馨提示：尊敬的人才，根据优粤佛山卡申领结果，您的顺德区高层次产业人才分类认定已获初审通过，请选择最符合您的顺德人才分类认定标准并补充相关资料。"
        showNotice(info)
    }

    /**
     * Appends a link label after the notice text and makes only that label clickable. Tapping it
     * opens the web view route with a notice page address.
     */
    private fun showNotice(info: String) {
        // indexOf finds the label at the end because the text from initView does not contain it.
        // For example, a 60-character info gives span start 60 and end 67 for the 7-character
        // label.
        val builder = SpannableStringBuilder()
        builder.append(info)
        val clickText = "点击查看详情>"
        builder.append(clickText)

        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#2AA178"))
        val underlineSpan = UnderlineSpan()
        // 设置可点击区域和样式
        builder.setSpan(object : ClickableSpan() {
            // Navigates through ARouter to the in-app web view and passes the page address under
            // WebViewActivity.URL_KEY.
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString(
                        WebViewActivity.URL_KEY,
                        "https://main.talentcard.example/noticeNews/staticHtml?id=a9da8af0-bdbd-42e9-a902-44170ece5cb9"
                    )
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.colorHomeGreen)  // 设置点击文本颜色
                ds.isUnderlineText = false  // 取消下划线
            }
        }, builder.indexOf(clickText), builder.indexOf(clickText) + clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_info).text = builder
        findViewById<TextView>(R.id.tv_info).movementMethod =
            LinkMovementMethod.getInstance()  // 设置 TextView 为可点击状态
    }

    /**
     * Prefills each section from the incoming TalentInfo: plain texts, the saved images under keys
     * "10" (income tax), "3" (education), "7" (degree) and "11" (material), and the occupation and
     * title rows that the presenter derives from the info. onUpdateOccupationAndTitle passes the
     * same keys to uploadImages.
     */
    private fun fillTalentInfo(info: TalentInfo) {
        // Only these header views and the base container are null-checked. The form views further
        // down are used without a check.
        if (findViewById<TextView>(R.id.tv_realname) != null)
            findViewById<TextView>(R.id.tv_realname).text = info.realName
        if (findViewById<TextView>(R.id.tv_card_level) != null)
            findViewById<TextView>(R.id.tv_card_level).text =
                IdentificationUtils.getTalentLevelName(info.level)
        if (findViewById<TextView>(R.id.tv_idcard) != null)
            findViewById<TextView>(R.id.tv_idcard).text = RxDataToolUtils.maskIdCard(info.idCardNoView)
        if (findViewById<View>(com.jess.arms.R.id.container) != null)
            findViewById<View>(com.jess.arms.R.id.container)
                .setBackgroundColor(this.resources.getColor(R.color.colorHomeGreen))
        findViewById<TextView>(R.id.tv_fs_standard).text = info.pushDeclarationStandard
        findViewById<TextView>(R.id.tv_sd_standard).text = info.declarationStandard
        findViewById<TextView>(R.id.tv_level).text =
            IdentificationUtils.getTalentLevelName(info.applyAuthLevel)

        // The as? cast yields null when the entry under the key is absent or is not a list.
        findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax)
            .addDataAndClear(UploadUtils.toImageBeans(info.imgList["10"] as? List<String>))
        findViewById<TextView>(R.id.tv_highestEducation).text = info.education
        findViewById<EditText>(R.id.et_school).setText(info.graduateCollege)
        findViewById<TextView>(R.id.tv_graduateTime).text = info.graduateTime
        findViewById<ImagePdfShowPickerView>(R.id.picker_education)
            .addDataAndClear(UploadUtils.toImageBeans(info.imgList["3"] as? List<String>))
        findViewById<TextView>(R.id.tv_highestDegree).text = info.highestDegree
        findViewById<EditText>(R.id.et_degreeMajor).setText(info.degreeMajor)
        findViewById<EditText>(R.id.et_awarding_unit).setText(info.grantingUnit)
        findViewById<TextView>(R.id.tv_grant_time).text = info.grantingTime
        findViewById<ImagePdfShowPickerView>(R.id.picker_diplomas)
            .addDataAndClear(UploadUtils.toImageBeans(info.imgList["7"] as? List<String>))
        findViewById<ImagePdfShowPickerView>(R.id.picker_material)
            .addDataAndClear(UploadUtils.toImageBeans(info.imgList["11"] as? List<String>))
        findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).create(
            mPresenter.getAuthFromTalentInfo(info).occupationAndTitleList
        )
    }

    /**
     * tv_sd_standard first gets a handler that does nothing. showTalentStandards binds it again,
     * to open the search, once the standards have arrived.
     */
    private fun initEvent() {
        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_sd_standard)) { ignoreClick(it) }
        // 个人收入纳税证明
        ViewUtils.initImagePicker(
            findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax),
            101,
            null
        )
        // 国内外学历学位证书
        ViewUtils.initImagePicker(
            findViewById<ImagePdfShowPickerView>(R.id.picker_diplomas),
            102,
            null
        )
        // 国内外学历证书
        ViewUtils.initImagePicker(
            findViewById<ImagePdfShowPickerView>(R.id.picker_education),
            103,
            null
        )
        // The pickers use request codes 101 to 104. None of these equals 8, 888 or 999, the
        // request codes that onActivityResult checks.
        ViewUtils.initImagePicker(
            findViewById<ImagePdfShowPickerView>(R.id.picker_material),
            104,
            null
        )
        // Each bindExpandToggle call pairs a section header with the body it shows or hides. Six
        // sections are wired this way: standard, income tax, education, degree, qualification and
        // material.
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_standard),
            findViewById<LinearLayout>(R.id.ll_standard)
        )
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_incomeTax),
            findViewById<AutoLinearLayout>(R.id.ll_incomeTax)
        )
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_highest_education),
            findViewById<LinearLayout>(R.id.ll_high_education)
        )
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_highest_degree),
            findViewById<LinearLayout>(R.id.ll_highest_degree)
        )
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_qualification),
            findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview)
        )
        mPresenter.bindExpandToggle(
            findViewById<ConstraintLayout>(R.id.constraintLayout_material),
            findViewById<LinearLayout>(R.id.ll_material)
        )

        // When the finger lifts, the status icons are recomputed. Returning false leaves the event
        // to the scroll view, so scrolling still works.
        findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                updateStatusIcons()
            }
            false
        }
        // The selection dialogs write the picked label straight into the TextView, and the check
        // methods later read that text back as the form value.
        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_highestEducation)) {
            showHighestEducationDialog(this, it)
        }

        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_highestDegree)) {
            showHighestDegreeDialog(this, it)
        }

        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_highestEducation)) {
            showHighestEducationOptions(this, it)
        }

        // The year-month pickers fill tv_graduateTime and tv_grant_time. checkEducation and
        // checkDegree require these once their section has been started.
        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_graduateTime)) {
            showGraduateTimePicker(this, it)
        }

        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_grant_time)) {
            showGrantTimePicker(this, it)
        }

        // Both tip icons open the shared tipsDialog.
        RxDataToolUtils.throttleClick(findViewById<ImageView>(R.id.iv_highest_education_tips)) {
            showHighestEducationTips(this, it)
        }

        RxDataToolUtils.throttleClick(findViewById<ImageView>(R.id.iv_highest_degree_tips)) {
            showHighestDegreeTips(this, it)
        }

        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_next)) { submitForm(this, it) }
    }

    /**
     * Handles two kinds of result. Result code 1004 carries images picked for a qualification row
     * under "extra_result_items". RESULT_OK carries either a chosen title type or a chosen
     * standard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1004) {
            if (data != null) {
                // The path of each picked ImageItem becomes an ImageBean, so the row holds local
                // paths that are uploaded later as title or occupation images.
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val list = ArrayList<ImageBean>()
                for (item in images) {
                    list.add(ImageBean(item.path))
                }
                // Request code 888 targets the occupation image and 999 the title image of the row
                // given by "position". When that extra is missing, -1 is passed on.
                if (requestCode == 888) {
                    // 获取传入的position参数
                    val position = data.getIntExtra("position", -1)
                    findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateOccupationImage(
                        position,
                        list
                    )
                } else if (requestCode == 999) {
                    // 获取传入的position参数
                    val position = data.getIntExtra("position", -1)
                    findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateTitleImage(
                        position,
                        list
                    )
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == RESULT_OK) {
            // 表示从获取评审的界面传回来的数据
            if (requestCode == OccupationAndTitleRecyclerview.OccupationAndTitleAdapter.GET_TITLE) {
                if (data != null) {
                    // 获取到position
                    val position = data.getIntExtra("position", -1)
                    // 获取到选中评审类型
                    val titleResult = data.getStringExtra("title")
                    if (titleResult != null) {
                        findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateTitle(
                            position,
                            titleResult
                        )
                    }
                }
            } else if (requestCode == standardRequestCode) {
                // Without data the method returns and the previous selection stays. A parsed
                // standard fills tv_sd_standard from its content and tv_level from its
                // parentContent.
                val talentStandardStr = data?.getStringExtra("data") ?: return
                selectedStandard =
                    FastJsonUtils.parseObject2(talentStandardStr, TalentStandard::class.java)
                if (selectedStandard != null) {
                    findViewById<TextView>(R.id.tv_sd_standard).text = selectedStandard!!.content
                    findViewById<TextView>(R.id.tv_level).text = selectedStandard!!.parentContent
                }
            }
        }
    }


    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String?) {

    }

    override fun launchActivity(intent: Intent?) {

    }

    override fun killMyself() {

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        ArmsUtils.snackbarText("提交成功")
        finish()
    }

    /**
     * Keeps all standards, then splits them by parentId; only the child entries go to the search
     * screen. Finally, rebinds the click on the standard field to openStandardSearch.
     */
    override fun showTalentStandards(standards: MutableList<TalentStandard>) {
        allStandards.clear()
        allStandards.addAll(standards)
        childStandards = allStandards.filter { !TextUtils.isEmpty(it.parentId) }
        noParentStandards = allStandards.filter { TextUtils.isEmpty(it.parentId) }
        RxDataToolUtils.throttleClick(findViewById<TextView>(R.id.tv_sd_standard)) {
            openStandardSearch(this, it)
        }
    }


    /**
     * Reads params, so the current submitForm must already have created it. Collects every image
     * from the rows whose qualification has an image list, replacing any earlier contents of
     * titleImages and occupationImages.
     */
    override fun onUpdateOccupationAndTitle(
        occupationList: MutableList<OccupationAndTitle>,
        titleList: MutableList<OccupationAndTitle>,
        isChange: Boolean,
    ) {
        titleImages.clear()
        // 获取评审的东西
        for (item in titleList.filter { it.titleQualification?.imageList != null }) {
            titleImages.addAll((item.titleQualification.imageList))
        }
        // 获取职业的东西
        occupationImages.clear()
        for (item in occupationList.filter { it.occupationQualification?.imageList != null }) {
            occupationImages.addAll((item.occupationQualification.imageList))
        }
        // Both values are stored as JSON strings, built by the presenter from the row lists, and
        // not as nested objects.
        params!!.put("title", FastJsonUtils.toJsonString(mPresenter.getTitleQualifications(titleList)))
        // The six image lists below pair with their keys by position: income tax "10", education
        // "3", diploma "7", title "8", occupation "9" and material "11". The saved talentInfo
        // imgList, or an empty object, goes in as the last argument.
        params!!.put(
            "qualification",
            FastJsonUtils.toJsonString(mPresenter.getOccupationQualifications(occupationList))
        )
        // uploadImage 完了之后会执行提交操作
        mPresenter.uploadImages(
            incomeTaxImages, educationImages, diplomaImages, titleImages, occupationImages,
            materialImages, "10",
            "3",
            "7",
            "8",
            "9",
            "11",
            talentInfo?.imgList ?: JSONObject()
        )
    }

    /**
     * Stores the uploaded image JSON under "imgList" and submits the whole params object, which
     * was built by the checks and by onUpdateOccupationAndTitle.
     */
    override fun onUploadImg(imgJson: JSONObject, isAuth: Boolean) {
        params!!.put("imgList", imgJson)
        mPresenter.submitParams(params!!)
    }

    /**
     * The click handlers live in the companion object, so they take the activity as a parameter
     * and reach its views and fields through it.
     */
    companion object {
        /**
         * Picking an item writes its text, or an empty string when obj is null. checkEducation
         * treats an empty string as not filled.
         */
        private fun showHighestEducationDialog(activity: SDReplenishmentActivity, view: View?) {
            DialogUtils.showToolbarListDialog(
                activity, "最高学历", arrayOf("本科", "硕士研究生", "博士研究生"),
                object : OnOperItemClickL {
                    override fun onOperItemClick(
                        parent: AdapterView<*>?, view: View?, position: Int, id: Long, obj: String?,
                    ) {

                        activity.findViewById<TextView>(R.id.tv_highestEducation).text = obj ?: ""
                    }
                })
        }

        /**
         * Offers three degree levels. As with education, a null pick leaves an empty text, which
         * counts as an unfilled degree field.
         */
        private fun showHighestDegreeDialog(activity: SDReplenishmentActivity, view: View?) {
            DialogUtils.showToolbarListDialog(activity, "最高学位",
                arrayOf("学士", "硕士", "博士"),
                object : OnOperItemClickL {
                    override fun onOperItemClick(
                        parent: AdapterView<*>?, view: View?, position: Int, id: Long, obj: String?,
                    ) {

                        activity.findViewById<TextView>(R.id.tv_highestDegree).text = obj ?: ""
                    }
                })
        }

        private fun showHighestEducationOptions(activity: SDReplenishmentActivity, view: View?) {
            DialogUtils.showToolbarListDialog(
                activity,
                "最高学历",
                arrayOf("本科", "硕士研究生", "博士研究生"),
                object : OnOperItemClickL {
                    override fun onOperItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                        obj: String?,
                    ) {
                        activity.findViewById<TextView>(R.id.tv_highestEducation).text = obj ?: ""
                    }
                })
        }

        private fun showGraduateTimePicker(activity: SDReplenishmentActivity, view: View?) {
            val tv = activity.findViewById<TextView>(R.id.tv_graduateTime)
            ViewUtils.showYearMonthPickerFromCity(activity, tv)
        }

        private fun showGrantTimePicker(activity: SDReplenishmentActivity, view: View?) {
            val tv = activity.findViewById<TextView>(R.id.tv_grant_time)
            ViewUtils.showYearMonthPickerFromCity(activity, tv)
        }

        private fun showHighestEducationTips(activity: SDReplenishmentActivity, view: View?) {
            activity.tipsDialog.show()
        }

        private fun showHighestDegreeTips(activity: SDReplenishmentActivity, view: View?) {
            activity.tipsDialog.show()
        }

        /**
         * Recreates params, then requires checkStandard to pass before anything else. All four
         * section checks run before any empty flag is read, because the checks are what set those
         * flags; checkIncomeTax is called only for its flag. Example: income tax images present,
         * education untouched, degree with only a major. Then educationEmpty is true, degreeEmpty
         * is false and hasDegree is false, so the degree message appears and nothing is uploaded.
         */
        private fun submitForm(activity: SDReplenishmentActivity, view: View?) {
            activity.params = JSONObject()
            if (!activity.checkStandard()) {
                return
            }
            val hasEducation = activity.checkEducation()
            val hasDegree = activity.checkDegree()
            activity.checkIncomeTax()
            val hasQualification = activity.checkQualification()
            // Stops the submit if all four sections are empty; at least one of them must be
            // started.
            if (activity.incomeTaxEmpty && activity.educationEmpty && activity.degreeEmpty && activity.qualificationEmpty) {
                ArmsUtils.snackbarText("薪金所得税,最高学历,最高学位,专业技术资格/职业资格需至少填写一项")
                return
            }
            // A section that has been started must be complete. Sections left untouched are
            // skipped by these checks.
            if (!activity.educationEmpty && !hasEducation) {
                ArmsUtils.snackbarText("请完整填写最高学历信息")
                return
            }

            if (!activity.degreeEmpty && !hasDegree) {
                ArmsUtils.snackbarText("请完整填写最高学位信息")
                return
            }

            if (!activity.qualificationEmpty && !hasQualification) {
                ArmsUtils.snackbarText("请完整填写专业技术资格/职业资格信息")
                return
            }
            // Passes the current rows, or an empty list when there are none, with city "SD".
            // onUpdateOccupationAndTitle and onUploadImg in this class then use the params built
            // above.
            activity.mPresenter.uploadOccupationAndTitles(
                activity.findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).data
                    ?: ArrayList(), city = "SD"
            )
        }

        private fun ignoreClick(view: View?) {

        }

        /**
         * Sends only childStandards, as JSON under "json". The chosen standard comes back with
         * standardRequestCode and a "data" extra that onActivityResult reads.
         */
        private fun openStandardSearch(activity: SDReplenishmentActivity, view: View?) {
            val intent = Intent(
                activity,
                SearchTalentStandardActivity::class.java
            )
            intent.putExtra("json", FastJsonUtils.toJsonString(activity.childStandards))
            activity.startActivityForResult(intent, activity.standardRequestCode)
        }
    }

    /**
     * Parses talentInfo, prefills the form and requests the standards only when the "data" extra
     * exists.
     */
    private fun loadData() {
        val data = intent.getStringExtra("data")
        if (data != null) {
            talentInfo = JSON.parseObject(data, TalentInfo::class.java)
            if (talentInfo != null) {
                fillTalentInfo(talentInfo!!)
            }
            // 加载人才标准内容
            mPresenter.loadTalentStandards()
        }
        NetUtils.fetchValueByKey("SD_SUPPLEMENT_INFO")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: String) {
                    TextUtils.isEmpty(value)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 更新icon的状态
     */
    private fun updateStatusIcons() {
        // 设置节流时间为500毫秒
        val currentTime = System.currentTimeMillis()
        // lastClickTime is updated on every release, including skipped ones, so the icons refresh
        // only when releases are more than 500 ms apart. For example, releases at 1000, 1300 and
        // 2000 ms refresh at 1000 and 2000 but not at 1300, where the gap is 300.
        if (currentTime - lastClickTime > 500) {
            // The standard, education and degree checks run with includeInParams false, so they
            // never touch params, which is still null before the first submit. As a side effect,
            // checkIncomeTax and checkQualification also update their empty flags here.
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_standard_status),
                checkStandard(false)
            )
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_income_tax_status),
                checkIncomeTax()
            )
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_highest_education_status),
                checkEducation(false)
            )
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_highest_degree_status),
                checkDegree(false)
            )
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_qualification_status),
                checkQualification()
            )
            mPresenter.setEditIcon(
                findViewById<ImageView>(R.id.iv_material_status),
                checkMaterial()
            )
        }
        // 更新最后点击时间
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Needs params when includeInParams is true. In that case the talentInfo standard values are
     * written first, and when a standard has been picked its values replace them. The result says
     * whether any standard is usable.
     */
    private fun checkStandard(includeInParams: Boolean = true): Boolean {
        if (includeInParams) {
            params!!.put("declarationStandardId", talentInfo?.declarationStandardId)
            params!!.put("declarationStandard", talentInfo?.declarationStandard)
            params!!.put("levelId", talentInfo?.levelId)
            params!!.put(
                "level",
                IdentificationUtils.getTalentLevelName(talentInfo?.applyAuthLevel)
            )
            params!!.put("id", talentInfo?.id)
        }

        return when {
            // When no new standard was picked, the standard already on talentInfo counts as a
            // selection, but only if all four of its values are non-empty. Otherwise the user is
            // prompted to choose one when includeInParams is true.
            selectedStandard == null -> {
                // 判断如果 之前是顺德人才的也送去审核
                if (!TextUtils.isEmpty(talentInfo?.declarationStandardId)
                    && !TextUtils.isEmpty(talentInfo?.declarationStandard)
                    && !TextUtils.isEmpty(talentInfo?.levelId)
                    && !TextUtils.isEmpty(
                        IdentificationUtils.getTalentLevelName(talentInfo?.applyAuthLevel)
                    )
                ) {
                    true
                } else {
                    if (includeInParams) ArmsUtils.snackbarText("请选择顺德人才分类认定标准")
                    false
                }
            }

            else -> {
                if (includeInParams) {
                    params!!.put("declarationStandardId", selectedStandard!!.id)
                    params!!.put("declarationStandard", selectedStandard!!.content)
                    params!!.put("levelId", selectedStandard?.parentId)
                    params!!.put(
                        "level",
                        selectedStandard?.parentContent
                    )
                }
                true
            }
        }
    }

    /**
     * Applies an all-or-nothing rule. An untouched section returns true and sets educationEmpty. A
     * partly filled one returns false. A complete one writes education, college and graduation
     * time to params when asked. Example: with only the school typed, educationEmpty is false and
     * the education level is missing, so the result is false. The images are not put into params
     * here; educationImages is uploaded later under key "3".
     */
    private fun checkEducation(includeInParams: Boolean = true): Boolean {
        // A. 最高学历
        val educationEducation = findViewById<TextView>(R.id.tv_highestEducation).text.toString()

        // B. 毕业院校
        val school = findViewById<EditText>(R.id.et_school).text.toString()

        // C. 获取时间
        val graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()

        // D. 学历证明
        educationImages =
            findViewById<ImagePdfShowPickerView>(R.id.picker_education).dataList
        // A.B.C.D 任意一个不为空就不为空
        educationEmpty = educationEducation.isEmpty() &&
                educationImages.isEmpty() &&
                school.isEmpty() &&
                graduateTime.isEmpty()
        if (educationEmpty) {
            return true
        } else {
            // 如果不是全不为空则 A、B、C、D都需要填写了
            if (educationEducation.isEmpty() ||
                educationImages.isEmpty() ||
                school.isEmpty() ||
                graduateTime.isEmpty()
            ) {
                return false
            } else {
                if (includeInParams) {
                    params!!.put("education", educationEducation)
                    params!!.put("graduateCollege", school)
                    params!!.put("graduateTime", graduateTime)
                }
                return true
            }
        }
    }

    /**
     * Applies the same all-or-nothing rule to five inputs. The grant time goes into params as
     * grantingTime, and the diploma images are uploaded later under key "7". Example: degree,
     * major, unit and time filled but no image gives false.
     */
    private fun checkDegree(includeInParams: Boolean = true): Boolean {
        // E. 最高学位
        val highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()

        // F. 学科专业
        val major = findViewById<EditText>(R.id.et_degreeMajor).text.toString()

        // G. 授予单位
        val awardingUnit = findViewById<EditText>(R.id.et_awarding_unit).text.toString()

        // H. 授予时间
        val graduateTime = findViewById<TextView>(R.id.tv_grant_time).text.toString()

        // I. 学位证明
        diplomaImages = findViewById<ImagePdfShowPickerView>(R.id.picker_diplomas).dataList
        degreeEmpty = highestDegree.isEmpty() && major.isEmpty() && awardingUnit.isEmpty()
                && graduateTime.isEmpty() && diplomaImages.isEmpty()
        return when {
            // 全部为空
            degreeEmpty -> {
                true
            }

            !highestDegree.isEmpty() && !major.isEmpty() &&
                    !awardingUnit.isEmpty() && !graduateTime.isEmpty() &&
                    diplomaImages.isNotEmpty() -> {
                if (includeInParams) {
                    params!!.put("highestDegree", highestDegree)
                    params!!.put("degreeMajor", major)
                    params!!.put("grantingUnit", awardingUnit)
                    params!!.put("grantingTime", graduateTime)
                }
                true
            }

            else -> false
        }
    }

    /**
     * The section counts as filled when the picker holds any image, and incomeTaxEmpty is simply
     * the opposite of that.
     */
    private fun checkIncomeTax(): Boolean {
        incomeTaxImages = findViewById<ImagePdfShowPickerView>(R.id.picker_incomeTax).dataList
        incomeTaxEmpty = incomeTaxImages.isEmpty()
        return incomeTaxImages.isNotEmpty()
    }

    /**
     * Returns true without updating qualificationEmpty when the data is null. A single row with no
     * type counts as an untouched section. Otherwise each row needs a type. Title-review rows that
     * have a titleQualification need images, a name and a level. Other rows that have an
     * occupationQualification need images and a level. A row whose qualification object is null
     * passes.
     */
    private fun checkQualification(): Boolean {
        val occupationAndTitlesDatas =
            findViewById<OccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).data
        if (occupationAndTitlesDatas != null) {
            if (occupationAndTitlesDatas.size == 1 && TextUtils.isEmpty(occupationAndTitlesDatas[0].type)) {
                qualificationEmpty = true
                return true
            }
            qualificationEmpty = false
            for (occupationAndTitle in occupationAndTitlesDatas) {
                if (occupationAndTitle.type.isNullOrEmpty()) {
                    return false
                } else {
                    // 未填写资格信息的条目不做校验
                    if (occupationAndTitle.type == "职称（评审类）") {
                        if (occupationAndTitle.titleQualification != null &&
                            (occupationAndTitle.titleQualification.imageList == null ||
                                occupationAndTitle.titleQualification.imageList.isEmpty() ||
                                TextUtils.isEmpty(occupationAndTitle.titleQualification.name) ||
                                TextUtils.isEmpty(occupationAndTitle.titleQualification.level))
                        ) {
                            return false
                        }
                    } else if (occupationAndTitle.occupationQualification != null &&
                        (occupationAndTitle.occupationQualification.imageList == null ||
                            occupationAndTitle.occupationQualification.imageList.isEmpty() ||
                            TextUtils.isEmpty(occupationAndTitle.occupationQualification.level))
                    ) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Only updateStatusIcons calls this. submitForm does not require material, but materialImages
     * is still uploaded under key "11".
     */
    private fun checkMaterial(): Boolean {
        materialImages = findViewById<ImagePdfShowPickerView>(R.id.picker_material).dataList

        return materialImages.isNotEmpty()
    }
}
