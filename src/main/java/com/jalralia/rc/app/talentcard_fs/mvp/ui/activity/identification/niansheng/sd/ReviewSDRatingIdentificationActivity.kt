/*
 * Collects and checks the form for an "SD" review application and hands it to an injected
 * IdentificationPresenter to upload images and save. The screen covers education, highest degree,
 * occupation and title qualifications, applied level and standard, and supporting materials.
 * initData loads any locally stored Auth, binds it into the views and asks the presenter for
 * status and the talent-standard list. Field values move from the views into the shared `auth`
 * object through collectFormData and the validators. Submission checks each section in order, then
 * uploads images through the presenter, and the result comes back through the view callbacks
 * (onUploadImg, onUpdateOccupationAndTitle, showPayResult). Status icons beside each section are
 * refreshed from the same validators, run with their notices turned off.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.activity_identification_rating_sd_new.*
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Acts as the presenter's view, click listener and focus listener at once, so every registered
 * view shares the single onClick and onFocusChange below.
 */
class ReviewSDRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener, TalentIView {
    /**
     * Set to true only by the tv_last draft-save branch.
     */
    var saveRequested: Boolean = false
    /**
     * The one form model for the screen: initData creates or loads it, collectFormData and
     * validateDegree write view values into it, and the presenter receives it for upload and save.
     */
    lateinit var auth: Auth
    /**
     * These three lists are filled from the pickers by collectFormData or the validators, and
     * onUpdateOccupationAndTitle reads them, so one of those must run before that callback.
     */
    lateinit var diplomaImgList: List<ImageBean>
    lateinit var diplomadegreeImgList: List<ImageBean>
    lateinit var materialsImgList: List<ImageBean>
    var isEdited: Boolean = false

    var policyType:String=""

    /**
     * Message 2 shows a "network authorization failed" toast; returning false leaves the message
     * unconsumed.
     */
    var handler: Handler = Handler { msg ->
        when (msg.what) {
            1 -> {
            }
            2 -> Toast.makeText(this, "联网授权失败", Toast.LENGTH_SHORT).show()
        }
        false
    }

    /**
     * showRequestError sets this back to true after a failed request.
     */
    var canSubmit: Boolean = true

    /**
     * 认定最高标准
     */
    var topStandards:List<TalentStandard> = emptyList()

    /**
     * 根据上一次选择的等级下的认定标准
     */
    var childStandards:List<TalentStandard> = emptyList()

    /**
     * Request codes for startActivityForResult; onActivityResult compares against
     * requestCodeUpload, requestCodeMaterials, requestCodeStandard and requestCodeQualification.
     */
    val requestCodeUpload = 300
    val requestCodeGallery = 400
    val requestCodeCamera = 500
    val flagFour = 4
    val flagEight = 8
    val flagThirtyTwo = 32
    val flagSixtyFour = 64
    val requestCodeMaterials = 128

    val requestCodeStandard = 256

    val requestCodeQualification = 1024
    /**
     * Starting at 1 makes the first updateStatusIcons call pass its 500 ms check, since the
     * current time is far above 501.
     */
    var lastClickTime = 1L


    /**
     * Rebuilt on each onUpdateOccupationAndTitle from the qualifications' image lists, then passed
     * to uploadAllImages under keys "8" and "9".
     */
    var titleImageList:MutableList<ImageBean> = mutableListOf()
    var occupationImageList:MutableList<ImageBean> = mutableListOf()


    /**
     * Flat list of every standard; top-level categories have an empty parentId, and children point
     * to a parent by id.
     */
    var talentStandardList: MutableList<TalentStandard> = arrayListOf()

    /**
     * Set to "SD" in initData and passed to the presenter with each qualification check and save.
     */
    var identityType = ""
    val presenter: IdentificationPresenter
        get() = mPresenter

    /**
     * Runs the full validation chain. Education, degree, occupation, extra, title list and applied
     * level must all pass and the commitment box must be ticked before the qualification list goes
     * to the presenter for checking; the first failing step returns early.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        collectFormData()
        if (!validateEducation(true)) return
        // 构建 auth 对象
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime =  tv_graduateTime.text.toString()

        if (!validateDegree(true)) return

        if (!validateOccupation(true)) return

        if (!validateExtra(true)) return

        if (!validateTitleRecycler(true)) return

        if (!validateApplyLevel(true)) return

      if(cb_commitment.isChecked){
          mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList,false,identityType)
      }else{
          showMessage("请勾选同意承诺书")
      }

    }
    /**
     * Runs the same validation chain as showBaseJsonError and, if it passes with the commitment
     * box ticked, asks the presenter to check the qualification list.
     */
    override fun showPersonIdText(s: String) {
        collectFormData()

        if (!validateEducation(true)) return
        // 构建 auth 对象
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime =  tv_graduateTime.text.toString()

        if (!validateDegree(true)) return

        if (!validateOccupation(true)) return

        if (!validateExtra(true)) return

        if (!validateTitleRecycler(true)) return

        if (!validateApplyLevel(true)) return

        if(cb_commitment.isChecked){
            mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList,false,identityType)
        }else{
            showMessage("请勾选同意承诺书")
        }
    }

    /**
     * Copies every education and degree field into auth and refreshes the three image lists. Each
     * list's URLs go into imgJson under its numeric key: "3" diploma, "7" degree, "11" supporting
     * materials. The put calls are skipped when imgJson is null.
     */
    private fun collectFormData() {
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()


        diplomaImgList = picker_diploma.getDataList()
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))


        diplomadegreeImgList = picker_diploma_degree.getDataList()
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))

        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        materialsImgList = picker_supporting_materials.getDataList()
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))


    }

    /**
     * Replaces the stored standards and derives the top-level set. The tv_talentStandard click
     * handler filters children when clicked, so it uses whatever standardId is current then. For
     * example, a standardId of 12 sends the children whose parentId is "12" to the search screen.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        talentStandardList.clear()
        talentStandardList.addAll(talentStandards)
        val lists = talentStandardList.filter { TextUtils.isEmpty(it.parentId) }
        topStandards = lists
        RxDataToolUtils.safeClick(tv_talentStandard) {
            val list = talentStandardList.filter { auth.standardId.toString() == it.parentId }
            childStandards=list

            val intent = Intent(this, SearchTalentStandardActivity::class.java)
            // The children travel as JSON; the chosen item comes back in onActivityResult under
            // requestCodeStandard.
            intent.putExtra("json", FastJsonUtils.toJson(childStandards))
            startActivityForResult(intent, requestCodeStandard)
        }

    }

    override fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a fixed explanatory page through the ARouter route for the web view screen.
     */
    private fun applyAuthLevelHintClicked(v: View) {
        ARouter.getInstance().build("/app/WebViewActivity")
            .withString("url", "https://portal.example/noticeNews/staticHtml?id=027e631e-aa35-4814-b040-8613fa7459a0")
            .navigation()
    }

    /**
     * Opens the explanatory page for the supporting-materials picker's tips icon.
     */
    private fun occupationPicHintClicked(v: View) {
        ARouter.getInstance().build("/app/WebViewActivity")
            .withString("url", "https://portal.example/noticeNews/staticHtml?id=619a33fa-5cc0-4fff-ab33-51e7594c925e")
            .navigation()
    }

    /**
     * A value of "1" runs the validations and calls submitAuth. Any other value runs the same
     * validations plus the age check, then asks the presenter to check the qualification list.
     */
    override fun showTitleText(s: String){
        if (s == "1") {
            collectFormData()
            if (!validateEducation(true)) return
            // 构建 auth 对象
            auth.education = tv_education.text.toString()
            auth.major = et_major.text.toString()
            auth.graduateCollege = et_graduateCollege.text.toString()
            auth.graduateTime =  tv_graduateTime.text.toString()

            if (!validateDegree(true)) return

            if (!validateOccupation(true)) return

            if (!validateExtra(true)) return

            if (!validateTitleRecycler(true)) return

            if (!validateApplyLevel(true)) return

           if(cb_commitment.isChecked){
               submitAuth()
           }else{
               showMessage("请勾选同意承诺书")
           }


        } else {
            collectFormData()
            if (!validateEducation(true)) return
            // 构建 auth 对象
            auth.education = tv_education.text.toString()
            auth.major = et_major.text.toString()
            auth.graduateCollege = et_graduateCollege.text.toString()
            auth.graduateTime =  tv_graduateTime.text.toString()

            if (!validateDegree(true)) return

            if (!validateOccupation(true)) return

            if (!validateExtra(true)) return

            if (!validateTitleRecycler(true)) return

            if (!validateApplyLevel(true)) return

            // Only this branch applies the age limit; the "1" branch skips it.
            if (!checkAgeLimit(true)) return

          if(cb_commitment.isChecked){
              mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList,false,identityType)
          }else{
              showMessage("请勾选同意承诺书")
          }
        }
    }

    /**
     * Gathers every image from the title and occupation qualifications that have an image list. It
     * rebuilds auth.occupationAndTitleList as titles first, then occupations, and passes all five
     * image lists to the presenter with their keys: "3" diploma, "7" degree, "8" title, "9"
     * occupation, "11" materials. The stage flag is passed through unchanged.
     */
    override fun onUpdateOccupationAndTitle(occupationList: MutableList<OccupationAndTitle>,
                                               titleList: MutableList<OccupationAndTitle>,stage: Boolean){

        titleImageList.clear()
        titleList.filter { it.titleQualification!=null && it.titleQualification?.imageList!=null
        }.forEach {
            titleImageList.addAll(it.titleQualification.imageList)
        }
        occupationImageList.clear()
        occupationList.filter { it.occupationQualification != null && it.occupationQualification?.imageList != null }.forEach {
            occupationImageList.addAll(it.occupationQualification.imageList)
        }

        // Clearing before adding keeps repeated callbacks from duplicating entries.
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        mPresenter.uploadAllImages(diplomaImgList,diplomadegreeImgList,titleImageList,occupationImageList,materialsImgList,"3","7","8","9","11",auth.imgJson,stage)

    }

    /**
     * The presenter's JSON replaces imgJson before the save, so the saved auth carries the
     * uploaded image references. SdRatingUploadResultRunnable then goes on by z.
     */
    override fun onUploadImg(`object`: JSONObject, z: Boolean) {
        // Shows the loading indicator before the save request starts.
        NetUtils.showLoading()
        auth.imgJson = `object`
        mPresenter.saveAuthAndRun(this, policyType, identityType, auth, SdRatingUploadResultRunnable(z, this))
    }

    /**
     * The view setup must come first because bindAuthToViews writes into the views it configures.
     * Status icons refresh after binding, so they reflect the loaded data.
     */
    override fun initData(savedInstanceState: Bundle?) {
        identityType = "SD"
        initView()
        // Looks up a locally stored Auth for type "3" and identity "SD"; a new empty Auth is used
        // when none is returned.
        auth = mPresenter.getLocalAuth("3","SD")
        policyType = intent.getStringExtra("policyType").toString()
        if (auth==null){
            auth = Auth()
        }
        bindAuthToViews(auth)
        mPresenter.getTalentInfoAllStatus(this, "SD")

        updateStatusIcons()
        mPresenter.loadTalentStandards()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("动态审查")
        return R.layout.activity_identification_rating_sd_new
    }

    /**
     * Drops qualification images whose url is empty, then writes each auth field into its view and
     * fills the pickers and the title list.
     */
    private fun bindAuthToViews(auth: Auth) {
        auth.occupationAndTitleList.forEach {
            if (it.occupationQualification!=null){
                it.occupationQualification.imageList=it.occupationQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
            if(it.titleQualification!=null){
                it.titleQualification.imageList=it.titleQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
        }
        tv_education.text = auth.education
        et_major.setText(auth.major)
        et_graduateCollege.setText(auth.graduateCollege)
        tv_graduateTime.text = auth.graduateTime

        tv_highestDegree.text = auth.highestDegree
        et_degreeMajor.setText(auth.degreeMajor)
        et_degree_certificate_number.setText(auth.highestDegreeNo)
        et_grantingUnit.setText(auth.grantingUnit)
        tv_grantingTime.text = auth.grantingTime

        // 绑定图片数据到 NormalImagePicker
        fillImagePickers(auth)

        // Hands the stored title and qualification entries to the custom list view, which
        // validateTitleRecycler later verifies.
        title_recyclerview.create(auth.qualificationNew)

        // 根据学历等级显示/隐藏专业字段
        if (auth.education == "高中" || auth.education == "中专" ||
            auth.education == "初中" || auth.education == "小学") {
            ll_major.visibility = View.GONE
        } else {
            ll_major.visibility = View.VISIBLE
        }

    }

    /**
     * Each picker is replaced with the images the presenter finds under the matching key in auth:
     * "3" diploma, "7" degree, "11" supporting materials.
     */
    fun fillImagePickers(auth: Auth) {
        picker_diploma.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("3", auth)))
        picker_diploma_degree.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("7", auth)))
        picker_supporting_materials.addDataAndClear(UploadUtils.toImageBeans(mPresenter.getImageListByType("11", auth)))
    }


    /**
     * Every click first refreshes the status icons, subject to the 500 ms throttle in
     * updateStatusIcons.
     */
    override fun onClick(v: View?) {
        updateStatusIcons()
        when (v?.id) {
            R.id.tv_applyAuthLevel -> {
                // Only top-level standards (empty parentId) are offered as categories; an empty
                // list means loading failed or has not finished.
                if (talentStandardList.size > 0) {
                    val list = talentStandardList.filter { TextUtils.isEmpty(it.parentId) }
                    DialogUtils.showDataListDialog(this, "请选择您的认定类别", list, object : OnOperItemDataClickL<TalentStandard?> {
                        override fun onOperItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long, item: TalentStandard?) {
                            auth.field = item?.content ?: ""
                            auth.fieldId = item?.id ?: ""
                            auth.applyAuthLevel = item?.id ?: ""
                            // The chosen id sets field, fieldId, applyAuthLevel and standardId.
                            // The standard text and ids are cleared because the child standards
                            // depend on this parent. A non-numeric id throws a
                            // NumberFormatException from toInt.
                            auth.standardId = (item?.id ?: "0").toInt()

                            tv_applyAuthLevel.text = item?.content ?: ""
                            tv_talentStandard.text = ""
                            auth.declarationStandard = ""
                            auth.declarationStandardId = ""
                        }
                    }, SdRatingStandardTextProvider())
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }

            // Draft save: no validation is run. Once the title list emits, its data is stored and
            // images are uploaded with stage true.
            R.id.tv_last -> {
                collectFormData()
                saveRequested = true
                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: List<TitleAndQualification>) {
                        auth.qualificationNew = t.toMutableList()
                        mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList,
                            materialsImgList, "3", "7", "11", auth.imgJson, true)
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

            }

            // Only the views and the degree picker are cleared; the auth fields follow on the next
            // collectFormData or validateDegree.
            R.id.btn_delete_highestDegree -> {
                tv_highestDegree.text = ""
                et_degreeMajor.setText("")
                et_degree_certificate_number.setText("")
                et_grantingUnit.setText("")
                tv_grantingTime.text = ""
                picker_diploma_degree.clear()
            }

            // Clears the education views and the diploma picker; auth picks up the empty values
            // when collectFormData next runs.
            R.id.btn_delete_education -> {
                tv_education.text = ""
                et_major.setText("")
                et_graduateCollege.setText("")
                tv_graduateTime.text = ""
                picker_diploma.clear()
            }

            // Clears the level and standard text and the materials picker, which makes
            // validateApplyLevel fail until they are chosen again.
            R.id.btn_delete_applyAuthLevel -> {
                tv_applyAuthLevel.text = ""
                tv_talentStandard.text = ""
                picker_supporting_materials.clear()
            }

            // Picking an education level resets the major text, writes the level straight into
            // auth, and shows or hides the major row by the same four-value rule as
            // bindAuthToViews.
            R.id.rl_education -> {
                val activity = this
                val educationList = arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")
                DialogUtils.showListDialog(
                    this,
                    "请选择最高学历",
                    educationList
                ) { _, _, position, _, targetStr ->
                    activity.tv_education.text = targetStr
                    activity.et_major.setText("")
                    activity.auth.education = targetStr
                    when (targetStr) {
                        "小学", "初中", "中专", "高中" -> ll_major.visibility = View.GONE
                        else -> ll_major.visibility = View.VISIBLE
                    }

                }
            }

            R.id.iv_occupationPic_tips -> {
                DialogUtils.showTipDialog(
                    this,
                    "提示",
                    "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。"
                ) {}
            }
            R.id.iv_education_tips ->{
                DialogUtils.showTipDialog(this, "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { educationTipsClicked() }
            }

            R.id.iv_highestDegree_tips ->{
                DialogUtils.showTipDialog(this, "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { highestDegreeClicked() }
            }

            // Year-month picker bounded below by 1900, coloured with the toolbar colour; the
            // selection is written into tv_graduateTime.
            R.id.rl_graduateTime -> {
                ViewUtils.showYearMonthPicker(
                    this,
                    tv_graduateTime,
                    getToolbarBg(),
                    1900,
                    1,
                )
            }

            // A choice of "无" (none) later makes validateDegree pass without checking the other
            // degree fields.
            R.id.rl_highestDegree -> {

                val degreeList = arrayOf("学士", "硕士", "博士", "无")
                DialogUtils.showListDialog(
                    this,
                    "请选择最高学位",
                    degreeList
                ) { _, _, position, _, targetStr ->
                    tv_highestDegree.text = targetStr
                    auth.highestDegree = targetStr
                }
            }

            // Same year-month picker for the degree granting time, written into tv_grantingTime.
            R.id.rl_grantingTime -> {
                ViewUtils.showYearMonthPicker(
                    this,
                    tv_grantingTime,
                    getToolbarBg(),
                    1900,
                    1,
                )
            }

            // Loads the commitment text from the server and shows it in a dialog.
            R.id.tv_commitment -> {
                commitment()
            }

            R.id.iv_cognize_policy_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=4ca4847e-4a64-4b89-9406-695882b89c6a")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }

            R.id.iv_cognize_material_link -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=9fe5f093-9d96-410c-8840-5d46b89c3524")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }

            // Toolbar "暂存" (save draft): same unvalidated draft upload as tv_last, but without
            // setting saveRequested.
            R.id.toolbar_right_text -> {
                // 暂存
                collectFormData()
                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: List<TitleAndQualification>) {
                        auth.qualificationNew = t.toMutableList()
                        mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList,
                            materialsImgList, "3", "7", "11", auth.imgJson, true)
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
            }

            // Final submit: validations run in section order and stop at the first failure, which
            // shows its message and scrolls to the section. The age check runs last, and the
            // commitment box must be ticked.
            R.id.tv_next -> {
                collectFormData()
                if (!validateEducation(true)) return
                // 构建 auth 对象
                auth.education = tv_education.text.toString()
                auth.major = et_major.text.toString()
                auth.graduateCollege = et_graduateCollege.text.toString()
                auth.graduateTime =  tv_graduateTime.text.toString()

                if (!validateDegree(true)) return

                if (!validateOccupation(true)) return

                if (!validateExtra(true)) return

                if (!validateTitleRecycler(true)) return

                if (!validateApplyLevel(true)) return

                if (!checkAgeLimit(true)) return

                if(cb_commitment.isChecked){
                    // The title list is read asynchronously; the upload starts only when it emits.
                    // Stage false marks this as a submission rather than a draft.
                    title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: List<TitleAndQualification>) {
                            auth.qualificationNew = t.toMutableList()
                            mPresenter.uploadImages(diplomaImgList, diplomadegreeImgList,
                                materialsImgList, "3", "7", "11", auth.imgJson, false)
                        }
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
                }else{
                    showMessage("请勾选同意承诺书")
                }
            }
        }
    }
    private fun educationTipsClicked():Unit{

    }

    private fun highestDegreeClicked():Unit{}

    /**
     * Fetches the commitment text stored under a fixed key. Errors are ignored, so no dialog
     * appears on failure.
     */
    private fun commitment() {
        NetUtils.showLoading()
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.fetchValueByKey("SD_IDENTIFICATION_COMMITMENT").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                DialogUtils.showTipDialog(
                    this@ReviewSDRatingIdentificationActivity,
                    "承诺书",t.replace("\\n","\n")
                ) { commitmentLetter() }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })

    }
    private fun commitmentLetter()= Unit


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Rejects a null message, then shows it as a snackbar.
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
     * Re-enables submission and passes the error to the app-wide RxJava error handler.
     */
    override fun showRequestError(e: Throwable) {
        canSubmit = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().getHandlerFactory().handleError(e)
    }

    override fun showUploadSuccess() {

    }

    override fun showOptionalNotice(grantingUnit: String?) {

    }



    /**
     * Shows the server message, or "提交成功" (submitted) when it is null. It then closes any open
     * WebViewActivity, opens the review progress screen with auth.policyType and finishes this
     * screen.
     */
    override fun showPayResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        BaseApplication.getInstance().appComponent.appManager().killActivity(WebViewActivity::class.java)
        ARouter.getInstance().build("/app/ReviewProgressActivity").withString("policyType",auth.policyType).navigation()
        finish()
        
    }
    fun submitAuth(){

    }

    /**
     * Fills the applied level and standard from the server's talent info and locks both selectors,
     * hiding the delete button. The selectors are unlocked again only when no declaration standard
     * id came back.
     */
    override fun showTalentResult(t: TalentInfo, city: String) {
        tv_talentStandard.text=t.declarationStandard
        auth.declarationStandardId=t.declarationStandardId
        auth.applyAuthLevel=t.level
        auth.field=t.field
        auth.fieldId=t.fieldId
        tv_applyAuthLevel.text=IdentificationUtils.getTalentLevelName(auth.applyAuthLevel)
        tv_applyAuthLevel.isEnabled=false
        tv_talentStandard.isEnabled=false
        btn_delete_applyAuthLevel.visibility=View.GONE
        if(TextUtils.isEmpty(auth.declarationStandardId)){
            tv_applyAuthLevel.isEnabled=true
            tv_talentStandard.isEnabled=true
        }
    }

    /**
     * Wires the tips icons and the collapsible sections, and adds focus listeners to every leaf
     * view. It also sets up the draft-save toolbar text and the scroll view's focus handling.
     */
    private fun initView() {
        try {
            val params = LinkedHashMap<String, String>()
            params["ratingIdentification"] = "1"
        } catch (e: Exception) {
        }

        // NormalSelector 的 tipsClickListener
        tv_applyAuthLevel.setTipsClickListener { v -> applyAuthLevelHintClicked(v) }
        picker_supporting_materials.setTipsClickListener { v -> occupationPicHintClicked(v) }

        bindToggleSection(constraintLayout_education, cardView_education)
        bindToggleSection(constraintLayout_highestDegree, cardView_highestDegree)
        bindToggleSection(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        bindToggleSection(constraintLayout_occupation_title, cardView_occupation_title)

        // 为content_layout中所有子控件添加焦点监听器
        setFocusListenersRecursive(content_layout)

        val rightText = findViewById<TextView>(R.id.toolbar_right_text)
        rightText.text = "暂存"
        rightText.setOnClickListener(this)

        // The commitment box starts unticked, so the user must tick it in each session before
        // submitting.
        cb_commitment.setChecked(false,true)

        // Touching the scroll view moves focus onto it, so the field being edited loses focus and
        // onFocusChange refreshes the icons. Returning false lets the scroll proceed.
        scrollView.descendantFocusability= ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable=true
        scrollView.isFocusableInTouchMode=true
        scrollView.setOnTouchListener { view, motionEvent ->
            view.requestFocus()
            return@setOnTouchListener false
        }
        // Tapping the standard row only shows a message saying that changing the standard requires
        // a new identification.
        RxDataToolUtils.safeClick(ll_standard) {
            showMessage("如需变更认定标准，请进行重新认定。")
        }

    }

    /**
     * Only non-group views get the listener; groups are descended into, so nested fields at any
     * depth are covered.
     */
    private fun setFocusListenersRecursive(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                setFocusListenersRecursive(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }
    
    /**
     * Icons refresh on focus loss only, so typing into a field does not trigger validation.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 失去焦点时，更新所有状态图标
        if (!hasFocus) {
            updateStatusIcons()
        }
    }

    /**
     * Returns the result of UiUtils.twoExit for the back key and false for any other key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }
    
    /**
     * 更新所有状态图标
     * 距上一次更新超过500毫秒才刷新状态图标
     */
    private  fun updateStatusIcons() {
        // 检查距上一次更新是否超过500毫秒
        if(System.currentTimeMillis() - lastClickTime > 500){
            // 教育认定状态
            val educationStatus = validateEducation(false)
            setStatusIcon(iv_education_status, educationStatus)

            // 学位认定状态
            val degreeStatus = validateDegree(false)
            setStatusIcon(iv_highestDegree_status, degreeStatus)

            // 申报认定等级状态
            val applyLevelStatus = validateApplyLevel(false)
            setStatusIcon(iv_applyAuthLevel_status, applyLevelStatus)

            // 职业（工种）和职称及资格认定状态
            val qualificationStatus = validateTitleRecycler(false)
            setStatusIcon(iv_occupation_title_status, qualificationStatus)

        }
        // The timestamp is updated on every call, even a skipped one. Calls at 0, 300 and 700 ms
        // therefore refresh only at 0, because each later gap is under 500 ms measured from the
        // previous call.
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Refreshes just the qualification icon, with no throttle.
     */
    fun updateOccupationTitleStatus() {
        setStatusIcon(iv_occupation_title_status, validateTitleRecycler(false))
    }

    /**
     * 设置状态图标
     * @param imageView 状态图标ImageView
     * @param isValid true表示认定已完成，显示ic_edit_complete；false表示填写中，显示ic_edit_ing
     */
    private fun setStatusIcon(imageView: ImageView, isValid: Boolean) {
        if (isValid) {
            imageView.setImageResource(R.drawable.ic_edit_complete) // 认定已完成
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing) // 填写中
        }
    }

    /**
     * Expands a collapsed card without changing its arrow icon, then scrolls to its top offset
     * within its parent.
     */
    fun scrollToView(view: View) {
        view.visibility = View.VISIBLE
        scrollView.scrollTo(0, view.top)
    }

    /**
     * Refreshes diplomaImgList from the picker. It then checks, in order, the education level,
     * then the major and diploma image (only above the four lower levels), then the graduation
     * college and time. Messages appear only when showNotice is true.
     */
    fun validateEducation(showNotice: Boolean): Boolean {
        diplomaImgList = picker_diploma.getDataList()
        /// 最高学历
        if (TextUtils.isEmpty(tv_education.text)) {
            if (showNotice) {
                showMessage("请选择最高学历")
                scrollToView(cardView_education)
            }
            return false
        }
       // This rule reads auth.education, which collectFormData and the education dialog set,
       // rather than the text view.
       if(auth.education != "高中"&&auth.education != "中专"&&auth.education != "初中"&&auth.education != "小学"){
            if (TextUtils.isEmpty(et_major.text)) {
                if (showNotice) {
                    showMessage(et_major.hint.toString())
                    scrollToView(cardView_education)
                }
                return false
            }
           if (diplomaImgList.size==0) {
               if (showNotice) {
                   showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                   scrollToView(cardView_education)
               }
               return false
           }
        }

        if (TextUtils.isEmpty(et_graduateCollege.text)) {
            if (showNotice) {
                showMessage(et_graduateCollege.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }


        if (TextUtils.isEmpty(tv_graduateTime.text)) {
            if (showNotice) {
                showMessage(tv_graduateTime.hint.toString())
                scrollToView(cardView_education)
            }
            return false
        }


        return true
    }


    /**
     * Copies the degree fields into auth before checking, so a validation run also updates the
     * model.
     */
    fun validateDegree(showNotice: Boolean): Boolean {
        diplomadegreeImgList = picker_diploma_degree.getDataList()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        // A degree of "无" (none) needs no other degree fields or images.
        if (auth.highestDegree=="无"){
            return true
        }

        if (TextUtils.isEmpty(tv_highestDegree.text)) {
            if (showNotice) {
                showMessage(tv_highestDegree.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        if (TextUtils.isEmpty(et_grantingUnit.text)) {
            if (showNotice) {
                showMessage(et_grantingUnit.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        if (TextUtils.isEmpty(tv_grantingTime.text)) {
            if (showNotice) {
                showMessage(tv_grantingTime.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }
        // These two checks read the auth copies made above, which hold the same text as the views.
        if (TextUtils.isEmpty(auth.degreeMajor)) {
            if (showNotice) {
                showMessage(et_degreeMajor.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        if (TextUtils.isEmpty(auth.highestDegreeNo)) {
            if (showNotice) {
                showMessage(et_degree_certificate_number.hint.toString())
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        if (diplomadegreeImgList.size==0) {
            if (showNotice) {
                showMessage("请添加学位证书原色扫描件/照片")
                scrollToView(cardView_highestDegree)
            }
            return false
        }

        return true
    }


    fun validateOccupation(showNotice: Boolean): Boolean {
        return true
    }

    fun validateExtra(showNotice: Boolean): Boolean {
        return true
    }

    /**
     * Delegates to the custom list view; returns true when the view is null.
     */
    fun validateTitleRecycler(showNotice: Boolean): Boolean {
        return title_recyclerview?.verifyData(showNotice) ?: true
    }

    /**
     * Requires an applied level, a standard and at least one supporting-material image, in that
     * order; materialsImgList is refreshed here from the picker.
     */
    fun validateApplyLevel(showNotice: Boolean): Boolean {
        /// 申报认定等级
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (showNotice) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }

        /// 认定标准
        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            if (showNotice) {
                showMessage(tv_talentStandard.hint.toString())
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }

        materialsImgList = picker_supporting_materials.getDataList()
        if (materialsImgList.size==0) {
            if (showNotice) {
                showMessage("请上传佐证材料")
                scrollToView(cardView_applyAuthLevel)
            }
            return false
        }

        return true
    }

    /**
     * 顶级认定类别中存在与 authLevel 相同的内容时返回 false
     */
    fun hasStandardContent(authLevel: String): Boolean {
        val list = talentStandardList.filter { TextUtils.isEmpty(it.parentId) }
        // An empty standard list also gives true.
        if (!list.isEmpty()) {
            for (bean in list) {
                if (bean.content == authLevel) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Age is the current year minus the first four characters of the birthday. In 2020 a birthday
     * starting "1958" gives 62. That fails the default limit of 60, passes "二类人才" (limit 65), and "一类人才" has no
     * limit. A short or non-numeric birthday throws, and the catch makes the check pass.
     */
    fun checkAgeLimit(showToast: Boolean): Boolean {
        // Only the year is compared, so a birthday late in the year counts a year older than the
        // exact age.
        try {
            val birthday = auth.birthday.substring(0, 4)
            val age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday)
            if (auth.field == "二类人才"){
                if (age > 65) {
                    if (showToast){
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            }else if (auth.field == "一类人才"){
                // 不做年龄限制
                return true
            }else{
                if (age > 60) {
                    if (showToast){
                        ArmsUtils.snackbarText("根据您选择的认定类别，您的年龄不符合政策要求，详情请查看政策原文。")
                    }
                    return false
                }
            }


        } catch (e: Exception) {
        }

        return true
    }

    /**
     * Tapping a section header toggles its card. The header's child tagged "right_icon" shows the
     * up arrow while the card is open and the right arrow while it is closed; a header without
     * that child just toggles.
     */
    fun bindToggleSection(titleView: ConstraintLayout, contentView: CardView) {
        titleView.setOnClickListener {
            updateStatusIcons()
            
            if (contentView.getVisibility() == View.GONE) {
                contentView.setVisibility(View.VISIBLE)
                val rightIcon = titleView.findViewWithTag<ImageView?>("right_icon")
                if (rightIcon != null) {
                    rightIcon.setImageResource(R.drawable.ic_up_arrow_blue)
                }
            } else {
                contentView.setVisibility(View.GONE)
                val rightIcon = titleView.findViewWithTag<ImageView?>("right_icon")
                if (rightIcon != null) {
                    rightIcon.setImageResource(R.drawable.ic_right_arrow_blue2)
                }
            }
        }
    }


    /**
     * Builds the Dagger component with this activity as the view, and injects the presenter used
     * through mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }

    /**
     * Also used as the colour for the year-month pickers.
     */
    override fun getToolbarBg(): Int {
        return R.color.colorHomeGreen
    }

    /**
     * A successful requestCodeUpload result only shows the loading indicator. An image-picker
     * result turns each picked path into an ImageBean. A plain RESULT_OK is routed by request
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeUpload && resultCode == Activity.RESULT_OK) {
            NetUtils.showLoading()
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                //有数据
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val lstImg: MutableList<ImageBean> = mutableListOf()
                images.forEach {
                    lstImg.add(ImageBean(it.path))
                }

                // Only the materials code is handled: the picked images replace the picker's
                // contents.
                when (requestCode) {
                    requestCodeMaterials-> {
                        picker_supporting_materials.addDataAndClear(lstImg)
                    }

                }

                Logger.d("front" + images.size)
            } else {
                //没有数据
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                // The search screen returns the standard text and its id; the text goes to the
                // view, and both go into auth. If the text is present but "contentId" is missing,
                // the `!!` throws.
                requestCodeStandard-> {
                    val standard = data?.getStringExtra("standard")
                    val standardId = data?.getStringExtra("contentId")
                    if (standard != null) {
                        tv_talentStandard.text=standard
                        auth.declarationStandard=standard
                        auth.declarationStandardId=standardId!!
                        if (!TextUtils.isEmpty(auth.companyId)){
                            auth.standardId
                        }

                    }
                }
                requestCodeQualification->{
                    val hint = data?.getIntExtra("position",-1)
                    val talent = data?.getStringExtra("title")
                }

            }


        }
    }

    /**
     * Configures a picker that takes either PDFs or photos. The add button offers a choice between
     * the two, tapping an item opens it in the document reader or the image preview, and deletion
     * needs no extra handling.
     */
    fun initPdfImagePicker(picker: ImagePdfShowPickerView, requestCode: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)

        picker.setPickerListener(object : ImageShowPickerListener {
            override fun addOnClickListener(remainNum: Int) {
                DialogUtils.showListDialog(
                    this@ReviewSDRatingIdentificationActivity,
                    "图片类型",
                    arrayOf("pdf", "照片")
                ) { _, _, _, _, type ->
                    if (type == "pdf") {
                        val extensions = arrayOf("pdf", "PDF")
                        // Up to 9 PDFs; the picker's current PDF list is preselected so earlier
                        // choices are kept, and that list must not be null.
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        val pdfList = picker.pdfList
                        builder.setSelectedFiles(pdfList!!)
                            .addFileSupport("PDF", extensions, R.mipmap.ic_launcher)
                            .sortDocumentsBy(SortingTypes.name)
                            .enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme)
                            .pickFile(this@ReviewSDRatingIdentificationActivity, requestCode)
                    } else {
                        val imagePicker = ImagePicker.getInstance()
                        // Photos are limited to the picker's remaining slots, multi-select, with
                        // no cropping.
                        imagePicker.setSelectLimit(remainNum)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        startActivityForResult(Intent(this@ReviewSDRatingIdentificationActivity, ImageGridActivity::class.java), requestCode)
                    }
                }
            }

            override fun picOnClickListener(datas: List<ImageShowPickerBean>, pos: Int, len: Int) {
                // A non-image item (a PDF) opens in the document reader. Images open a preview of
                // every item, positioned at the tapped one.
                if (datas.isNotEmpty() && !datas[pos].isImage) {
                    DocReaderActivity.start(this@ReviewSDRatingIdentificationActivity, datas[pos].imageShowPickerUrl)
                    return
                }
                val imageItems = arrayListOf<ImageItem>()
                for (bean in datas){
                    imageItems.add(ImageItem().apply { path = bean.imageShowPickerUrl })
                }

                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageItems)
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, pos)
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun delOnClickListener(i: Int, a: Int) = Unit
        })
        picker.show()
    }

    /**
     * Image-only variant of initPdfImagePicker: adding opens the multi-select gallery limited to
     * the remaining slots, and tapping an item previews all items at that position.
     */
    fun showImagePicker(picker: ImageShowPickerView,reqCode:Int, hideView: View) {

        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)

        picker.setPickerListener(object : ImageShowPickerListener {
            override fun addOnClickListener(remainNum: Int) {

                val imagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(remainNum)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)

                val intent = Intent(this@ReviewSDRatingIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, reqCode)
            }

            override fun picOnClickListener(datas: List<ImageShowPickerBean>, pos: Int, len: Int) {
                val imageItems = arrayListOf<ImageItem>()
                for ((index,bean) in datas.withIndex()){
                    imageItems.add(ImageItem().apply { path = bean.imageShowPickerUrl })
                }

                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageItems)
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, pos)
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun delOnClickListener(i: Int, a: Int) = Unit
        })
        picker.show()
    }

    companion object {
        /**
         * Lets other code re-bind an Auth into an existing instance of this screen through the
         * private binder.
         */
        fun bindAuthStatic(activity: ReviewSDRatingIdentificationActivity, auth: Auth) = activity.bindAuthToViews(auth)
    }

}
