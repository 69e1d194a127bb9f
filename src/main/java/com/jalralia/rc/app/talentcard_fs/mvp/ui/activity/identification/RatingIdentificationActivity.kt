/*
 * Drives the education, degree and application-level step of a talent-card application form. A
 * draft Auth is loaded from the presenter, drawn into the views by showAuth, and copied back from
 * the views by saveAuthFields before any save. Draft save, the back-to-previous-step button and
 * final submit all read the title entries from title_recyclerview and then hand three image groups
 * to the presenter; onUploadImg takes the upload result, persists the Auth and, depending on its
 * flag, redraws, moves to WorkIdentificationActivity or submits. The validate methods serve twice:
 * with alert true they gate submission and scroll to the failing card, and with alert false
 * refreshStatusIcons uses them to mark each section complete or in progress. The lateinit image
 * lists and auth are shared state, so saveAuthFields or the validators that assign them must run
 * before the upload calls read them, and initData must assign auth before anything else touches
 * it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.OccupationAndTitleRecyclerview

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_identification_rating2_new.*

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
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonres.view.wheelview.LinkagePicker
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils as CommonNetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class RatingIdentificationActivity: StatusActivity<IdentificationPresenter>(), IdentificationContract.View, View.OnClickListener, View.OnFocusChangeListener{

    /**
     * The application record being edited; assigned in initData from the presenter's local copy
     * and mutated in place by saveAuthFields, the validators and the pickers, so every later save
     * sends whatever the views last wrote into it.
     */
    lateinit var auth: Auth
    /**
     * Time of the previous refreshStatusIcons call in milliseconds; starting at 1 makes the first
     * call always pass the 500 ms gap.
     */
    var lastClickTime = 1L
    /**
     * Flattened image lists rebuilt by onUpdateOccupationAndTitle from the title and occupation
     * entries and uploaded under keys "8" and "9".
     */
    var titleImgList: MutableList<ImageBean> = ArrayList()
    var occupationImgList: MutableList<ImageBean> = ArrayList()
    /**
     * Snapshots of the three picker views, uploaded under image keys "3", "7" and "11" in that
     * order; being lateinit, reading one before saveAuthFields or its validator has assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var diplomaImgList: List<ImageBean>
    lateinit var diplomadegreeImgList: List<ImageBean>
    lateinit var materialsImgList: List<ImageBean>
    /**
     * Categories filled by showTalentStandards; while it is empty, neither category picker opens.
     */
    var talentStandardList: MutableList<TalentStandard> = ArrayList()
    /**
     * Set to "FS" in initData and passed with every presenter save, so the "NA" branches below run
     * only if that assignment changes.
     */
    private var identityType=""
    /**
     * Request codes given to startActivityForResult; onActivityResult tells the returns apart by
     * these, with requestCodeStandard marking the return from SearchTalentStandardActivity.
     */
    val requestCodeLoading = 300
    val requestCodeSecond = 400
    val requestCodeThird = 500
    val requestCodeStandard = 256
    val requestCodeOther = 1024
    val flag4 = 4
    val flag8 = 8
    val flag32 = 32
    val flag64 = 64
    val flag128 = 128
    /**
     * Set only by the tv_last button and cleared in onUploadImg, so the save that follows hands
     * over to WorkIdentificationActivity instead of staying on this form.
     */
    var navigateToWork: Boolean = false
    var ready = true
    var remark = ""
    var fieldFocused = false

    /**
     * Main-thread message handler; what 2 shows a short toast, and every message returns false, so
     * none is marked as handled.
     */
    var handler: Handler = Handler { msg ->
        when (msg.what) {
            1 -> {
            }
            2 -> {
                Toast.makeText(this, "联网授权失败", Toast.LENGTH_SHORT).show()
            }
        }
        false
    }

    /**
     * Runs the full submit checks in the same order as the commit button: fields are copied into
     * auth first, each validator stops at the first failing section with alert on, and the
     * commitment box must be ticked; only then are the occupation and title certificates uploaded
     * with false.
     */
    override fun showPersonIdText(s: String) {
        saveAuthFields()

        if (!validateEducation(true)) return
        auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
        auth.major = findViewById<EditText>(R.id.et_major).text.toString()
        auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
        auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()

        if (!validateHighestDegree(true)) return
        if (!validateCertificate(true)) return
        if (!validateSupplement(true)) return
        if (!validateTitleRecycler(true)) return
        if (!validateApplyAuthLevel(true)) return

        if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
            showMessage("请勾选同意承诺书")
            return
        }

        mPresenter.uploadOccupationAndTitles(auth.occupationAndTitleList,false, identityType)
    }

    fun onCommitSuccess(){

    }
    /**
     * Final success path: shows the server message or a default, opens the progress screen by its
     * ARouter path and closes this form.
     */
    override fun showBaseJsonResult(baseJson: BaseJson<*>) {
        UiUtils.makeText(this, baseJson.msg ?: "提交成功")
        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        killMyself()
    }

    /**
     * Stores the image-URL object on auth and saves the record, then branches on b in the saveAuth
     * callback. Example: after tv_last, b is true and navigateToWork is true, so the flag is
     * cleared, the work step opens and this activity finishes; a plain draft save instead
     * reapplies, redraws through showAuth and toasts; b false goes on to submitAuth.
     */
    override fun onUploadImg(obj: JSONObject, b: Boolean) {
        NetUtils.showLoading()
        auth.imgJson = obj
        mPresenter.saveAuth(auth, identityType) {
            if (b) {
                if (navigateToWork) {
                    navigateToWork = false
                    startActivity(Intent(this, WorkIdentificationActivity::class.java))
                    finish()
                } else {
                    mPresenter.applyAuth(auth, identityType, false)
                    showAuth(auth)
                    UiUtils.makeText(this, "保存成功")
                }
            } else {
                mPresenter.submitAuth(auth)
            }
        }
    }

    /**
     * Both branches copy and validate the whole form in the same order; "1" ends in
     * onCommitSuccess once every check passes, while any other value uploads the occupation and
     * title certificates with false, as showPersonIdText does.
     */
    override fun showTitleText(s: String) {
        if (s == "1") {
            saveAuthFields()

            if (!validateEducation(true)) return
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()

            if (!validateHighestDegree(true)) return
            if (!validateCertificate(true)) return
            if (!validateSupplement(true)) return
            if (!validateTitleRecycler(true)) return
            if (!validateApplyAuthLevel(true)) return

            if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                showMessage("请勾选同意承诺书")
                return
            }
            onCommitSuccess()
        } else {
            saveAuthFields()

            if (!validateEducation(true)) return
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()

            if (!validateHighestDegree(true)) return
            if (!validateCertificate(true)) return
            if (!validateSupplement(true)) return
            if (!validateTitleRecycler(true)) return
            if (!validateApplyAuthLevel(true)) return
            if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                showMessage("请勾选同意承诺书")
                return
            }
            mPresenter.uploadOccupationAndTitles(auth.occupationAndTitleList,false, identityType)
        }

    }

    override fun getToolbarBg(): Int {
        return R.color.colorHomeTabRed
    }

    /**
     * Sets the toolbar title and returns the layout resource the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("优粤佛山卡申领")
        return R.layout.activity_identification_rating2_new
    }

    /**
     * Setup order matters: the colour branch and initView touch views, loadTalentStandards starts
     * filling talentStandardList, and auth must be assigned before showAuth and refreshStatusIcons
     * read it.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // Fixed here, so the "FS" colour branch below is the one that runs.
        identityType = "FS"


        if (identityType == "FS") {
            findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<TextView>(R.id.tv_circle_3).setBackgroundResource(R.drawable.circle_bg_fs_red)
            findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<View>(R.id.v_lean_2).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeTabRed))

            findViewById<AutoConstraintLayout>(R.id.constraintLayout_education).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))

            findViewById<TextView>(R.id.tv_commitment).setTextColor(resources.getColor(R.color.colorHomeTabRed))

            findViewById<ImageView>(R.id.iv_authLevel_tips).setImageResource(R.drawable.ic_tips_fs_red)
            findViewById<ImageView>(R.id.iv_authMaterial_tips).setImageResource(R.drawable.ic_tips_fs_red)

            findViewById<SmoothCheckBox>(R.id.cb_commitment).setColorChecked(resources.getColor(R.color.colorHomeTabRed))

        } else if (identityType == "NA") {
            findViewById<TextView>(R.id.tv_next).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_1).setBackgroundResource(R.drawable.circle_bg_blue)
            findViewById<TextView>(R.id.tv_circle_2).setBackgroundResource(R.drawable.circle_bg_blue)
            findViewById<TextView>(R.id.tv_circle_3).setBackgroundResource(R.drawable.circle_bg_blue)
            findViewById<View>(R.id.v_lean_1).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<View>(R.id.v_lean_2).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t1).setTextColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t2).setTextColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<TextView>(R.id.tv_circle_t3).setTextColor(resources.getColor(R.color.colorHomeBlue))

            findViewById<AutoConstraintLayout>(R.id.constraintLayout_education).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel).setBackgroundColor(resources.getColor(R.color.colorHomeBlue))

            findViewById<TextView>(R.id.tv_commitment).setTextColor(resources.getColor(R.color.colorHomeBlue))

            findViewById<ImageView>(R.id.iv_authLevel_tips).setImageResource(R.drawable.ic_tips_nh_blue)
            findViewById<ImageView>(R.id.iv_authMaterial_tips).setImageResource(R.drawable.ic_tips_nh_blue)

            findViewById<SmoothCheckBox>(R.id.cb_commitment).setColorChecked(resources.getColor(R.color.colorHomeBlue))
        }


        initView()
        mPresenter.loadTalentStandards()

        // Loads the locally kept record for this step, passing "3" as given together with the
        // identity type.
        auth = mPresenter.getLocalAuth("3", identityType)


        if(auth == null){
            auth = Auth()
        }


        // Draws the record before the icons are refreshed, since refreshStatusIcons validates what
        // the views now hold.
        showAuth(auth)
        refreshStatusIcons()
    }


    /**
     * Failure path for a server response: shows its message, or a default, as a toast.
     */
    override fun showBaseJsonError(baseJson: BaseJson<*>) {
        showErrorMessage(baseJson.msg ?: "提交失败")
    }

    /**
     * Copies every text field into auth and snapshots the three image pickers, writing their URLs
     * into auth.imgJson under "3", "7" and "11"; the puts are skipped when imgJson is null. The
     * standard text is stored as a one-item JSON array, the same shape showAuth parses back.
     */
    private fun saveAuthFields() {
        auth.education = tv_education.text.toString()
        auth.major = et_major.text.toString()
        auth.graduateCollege = et_graduateCollege.text.toString()
        auth.graduateTime = tv_graduateTime.text.toString()
        auth.highestDegree = tv_highestDegree.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.supportPolicy = et_supportPolicy.text.toString()
        diplomaImgList = picker_diploma.dataList
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))
        diplomadegreeImgList = picker_diploma_degree.dataList
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))
        materialsImgList = picker_supporting_materials.dataList
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))

        // Example: tv_talentStandard showing A becomes declarationStandard ["A"], and an empty
        // text becomes [""].
        val standard = arrayListOf(tv_talentStandard.text.toString())
        auth.declarationStandard = FastJsonUtils.toJsonString(standard)
    }

    /**
     * Branches are tested in order: the loading request with RESULT_OK, then any result code of
     * 1004 whatever the request code, then the remaining RESULT_OK returns by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeLoading && resultCode == Activity.RESULT_OK) {
            NetUtils.showLoading()
        }
        else if (resultCode == 1004) {
            //添加图片返回
            if (data != null) {
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                val imageBeans = ArrayList<ImageBean>()
                for (imageItem in images) {
                    imageBeans.add(ImageBean(imageItem.path))
                }
                Logger.d("front" + images.size)
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeStandard) {
                val standard = data?.getStringExtra("standard")
                val contentId = data?.getStringExtra("contentId")
                val remark = data?.getStringExtra("remark")

                // Only a returned standard changes state: the text, a one-item JSON array and its
                // id go onto auth, and the remark decides whether the tip shows; contentId!!
                // throws if a standard comes back without an id.
                if(standard != null){
                    tv_talentStandard.text = standard
                    val standardList = arrayListOf(standard)
                    auth.declarationStandard = FastJsonUtils.toJsonString(standardList)
                    auth.declarationStandardId = contentId!!
                    // The limit lookup runs only with a company id and a picked category;
                    // standardId 0 is the value the delete button and rl_applyAuthLevel treat as
                    // no category.
                    if(!TextUtils.isEmpty(auth.companyId) && auth.standardId !=0){
                        mPresenter.applyLimit(auth.companyId, contentId!!)
                    }
                    if (!remark.isNullOrEmpty()) {
                        tv_standard_tip.visibility = View.VISIBLE
                        tv_standard_tip.text = remark
                    } else {
                        tv_standard_tip.visibility = View.GONE
                    }
                }
            }
            else if (requestCode == OccupationAndTitleRecyclerview.OccupationAndTitleAdapter.GET_TITLE) {
                //职称
                val position = data?.getIntExtra("position", -1)
                val title = data?.getStringExtra("title")
            }
            else if(requestCode == requestCodeOther){
                //其他
                val position = data?.getIntExtra("position", -1)
                val title = data?.getStringExtra("title")
            }
        }
    }

    /**
     * Refreshes the section icons on every click, subject to the 500 ms gap, before acting on the
     * clicked view.
     */
    override fun onClick(v: View?) {
        refreshStatusIcons()
        when (v?.id) {
            R.id.toolbar_right_text -> {
                saveAuthFields()
                // Draft save, and no validation runs. The title entries are read asynchronously,
                // then the three image groups are uploaded with true, the draft flag that
                // onUploadImg receives.
                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // qualificationNew is set before the upload starts, so the record later
                        // saved in onUploadImg carries these entries; an error from getData is
                        // ignored and nothing is uploaded.
                        override fun onNext(t: List<TitleAndQualification>) {
                            auth.qualificationNew = t.toMutableList()
                            mPresenter.uploadThreeImageGroups(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson,true)
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    }
                )
            }

            // Picking an education level clears the major, and the four lowest levels hide the
            // major row; validateEducation uses the same four values to skip the major and diploma
            // checks.
            R.id.rl_education -> {
                DialogUtils.showToolbarListDialog(this@RatingIdentificationActivity, "请选择最高学历", arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")) { _, _, _, _, s ->
                    tv_education.text = s
                    //清空专业
                    et_major.setText("")
                    auth.education = s
                    when (s) {
                        "小学", "初中", "中专", "高中" -> ll_major.visibility = View.GONE
                        else -> ll_major.visibility = View.VISIBLE
                    }
                }
            }
            // The three tip icons only show a notice; their confirm callbacks do nothing.
            R.id.iv_education_tips -> {
                DialogUtils.showConfirmDialog(this@RatingIdentificationActivity, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { onSecondDialogOk() }
            }
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showConfirmDialog(this@RatingIdentificationActivity, "提示", "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。") { onFirstDialogOk() }
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showConfirmDialog(this@RatingIdentificationActivity, "提示", "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。") { onThirdDialogOk() }
            }
            // Both tip icons open a fixed web page in WebViewActivity with isCognizance set.
            R.id.iv_authLevel_tips -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=d1c5dfbc-23cc-46df-a05f-0bf9a76980b6")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.iv_authMaterial_tips -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "https://portal.example/noticeNews/staticHtml?id=f26b4572-5445-42fa-8afc-4999314af8ba")
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.rl_highestDegree -> {
                DialogUtils.showToolbarListDialog(this@RatingIdentificationActivity, "请选择最高学位", arrayOf("学士", "硕士", "博士")) { _, _, _, _, s ->
                    tv_highestDegree.text = s
                    auth.highestDegree = s
                }
            }
            // The tip shows for years before 2009, and a null year counts as 0 and also shows it.
            // Example: picking 2008 shows the tip, picking 2009 hides it.
            R.id.rl_grantingTime -> {
                ViewUtils.showYearMonthPicker(this@RatingIdentificationActivity, tv_grantingTime, toolbarBg, 1900, 1, object : DatePicker.OnYearMonthPickListener {
                    override fun onDatePicked(year: String?, month: String?) {
                        if ((year?.toInt() ?: 0) < 2009) {
                            tv_grantingTime_tips.visibility = View.VISIBLE
                        } else {
                            tv_grantingTime_tips.visibility = View.GONE
                        }
                    }
                })
            }
            // Same rule as the granting time with 2001 as the cut-off; showAuth applies the same
            // cut-offs when drawing a saved record.
            R.id.rl_graduateTime -> ViewUtils.showYearMonthPicker(this@RatingIdentificationActivity, tv_graduateTime, toolbarBg, 1900, 1, object : DatePicker.OnYearMonthPickListener {
                override fun onDatePicked(year: String?, month: String?) {
                    if ((year?.toInt() ?: 0) < 2001) {
                        tv_graduateTime_tips.visibility = View.VISIBLE
                    } else {
                        tv_graduateTime_tips.visibility = View.GONE
                    }
                }
            })
            // Picking a level and field stores them on auth and clears the shown standard, since
            // standards are listed under a field; rl_applyAuthLevel then offers only children of
            // the new standardId.
            R.id.rl_talentStandard -> {
                if (talentStandardList.size > 0) {
                    ActivityUtils.onQualification(this, talentStandardList, LinkagePicker.OnPickListener { level, qualification, _ ->
                        var verifyLevelString = ""
                        if (identityType == "FS") {
                            verifyLevelString = PreferenceUtils.getCurrentUser().fsTalentLevel ?: ""
                        } else if (identityType == "NA") {
                            verifyLevelString = PreferenceUtils.getCurrentUser().nhTalentLevel ?: ""
                        }
                        // Warns when the picked level matches the user's current level for this
                        // identity type, except level "4", but the selection is still applied.
                        if ((level.remark == verifyLevelString) && (verifyLevelString != "4")) showMessage("您已经是" + level.levelName + "了,无需重复申请")
                        tv_applyAuthLevel.text = level.levelName + qualification.qualification
                        tv_talentStandard.text = ""
                        auth.applyAuthLevel = level.remark
                        auth.field = qualification.qualification
                        auth.fieldId = qualification.remark.toString()
                        // qualification.remark serves both as fieldId, as text, and as standardId.
                        auth.standardId = qualification.remark
                        tv_standard_limit.visibility = View.GONE
                    })
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            // Opens the standard search with the categories whose parentId equals standardId as
            // text. Example: standardId 12 keeps entries with parentId "12"; the choice returns
            // through onActivityResult under requestCodeStandard.
            R.id.rl_applyAuthLevel -> {
                if(auth.standardId == 0 || talentStandardList.size == 0){
                    return
                }
                val current = talentStandardList
                        .filter {
                            it.parentId == auth.standardId.toString()
                        }
                val intent = Intent(this@RatingIdentificationActivity, SearchTalentStandardActivity::class.java)
                intent.putExtra("json", FastJsonUtils.toJsonString(current))
                startActivityForResult(intent, requestCodeStandard)
            }
            R.id.btn_delete_status -> {
            }
            R.id.btn_delete_supportPolicy -> et_supportPolicy.setText("")
            // Clears the level, standard, their notices and the supporting materials, and resets
            // standardId to 0, so rl_applyAuthLevel will not open until a field is picked again.
            R.id.btn_delete_applyAuthLevel -> {
                tv_applyAuthLevel.text = ""
                tv_talentStandard.text = ""
                tv_standard_limit.visibility = View.GONE
                tv_kaoshi_tip.visibility = View.GONE
                picker_supporting_materials.clear()
                auth.field = ""
                auth.fieldId = ""
                auth.standardId = 0
                auth.declarationStandardId = ""
            }
            // Clears only the views; auth keeps the old values until the next saveAuthFields
            // copies the empty fields in.
            R.id.btn_delete_education -> {
                tv_education.text = ""
                et_major.setText("")
                et_graduateCollege.setText("")
                tv_graduateTime.text = ""
                picker_diploma.clear()
            }
            R.id.btn_delete_highestDegree -> {
                tv_highestDegree.text = ""
                et_grantingUnit.setText("")
                et_degreeMajor.setText("")
                et_degree_certificate_number.setText("")
                tv_grantingTime.text = ""
                picker_diploma_degree.clear()
            }
            // Same path as the draft save, with navigateToWork set so onUploadImg opens
            // WorkIdentificationActivity after saving.
            R.id.tv_last ->{
                saveAuthFields()
                navigateToWork = true

                title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            auth.qualificationNew = t.toMutableList()
                            mPresenter.uploadThreeImageGroups(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson,true)
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }

                    }
                )
            }
            // Fetches the commitment text by key on each tap; literal backslash-n sequences from
            // the server become line breaks, and request errors go to the shared RxErrorHandler.
            R.id.cb_commitment, R.id.tv_commitment -> {
                //读取同意承诺内容
                CommonNetUtils.fetchValueByKey("FS_IDENTIFICATION_COMMITMENT")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ErrorHandleSubscriber<String>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                            override fun onNext(t: String) {
                                DialogUtils.showConfirmDialog(this@RatingIdentificationActivity, "承诺书", t.replace("\\n", "\n")) { }
                            }
                        })
            }

            // Same validation chain as showPersonIdText; once it passes and the box is ticked, the
            // title entries are read and the three image groups are uploaded.
            R.id.tv_commit -> {
                //提交
                saveAuthFields()

                if (!validateEducation(true)) return
                auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
                auth.major = findViewById<EditText>(R.id.et_major).text.toString()
                auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()

                if (!validateHighestDegree(true)) return
                if (!validateCertificate(true)) return
                if (!validateSupplement(true)) return
                if (!validateTitleRecycler(true)) return
                if (!validateApplyAuthLevel(true)) return

                if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked) {
                    showMessage("请勾选同意承诺书")
                    return
                }else{
                    //同意承诺
                    title_recyclerview.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : Observer<List<TitleAndQualification>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: List<TitleAndQualification>) {
                                auth.qualificationNew = t.toMutableList()
                                // false here, against true on the two draft paths, which
                                // onUploadImg routes to submitAuth.
                                mPresenter.uploadThreeImageGroups(diplomaImgList, diplomadegreeImgList, materialsImgList, "3", "7", "11", auth.imgJson,false)
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }

                        }
                    )
                }

            }

        }
    }

    /**
     * Back goes through UiUtils.twoExit; any other key returns false without calling the
     * superclass handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return UiUtils.twoExit(this, keyCode)
        }
        return false
    }

    /**
     * Every leaf view gets this listener from setFocusListenersRecursively, so leaving a field
     * updates the section icons.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshStatusIcons()
        }
    }

    /**
     * Relabels shared layout views for this card, wires the five collapsible sections and the
     * focus handling, and disables the two category rows.
     */
    private fun initView() {

        val jsonObject = LinkedHashMap<String, String>()
        try {
            jsonObject["ratingIdentification"] = "1"
        } catch (e: Exception) {
        }

        tv_circle_t3.text = "申领相关资料"

        tv17.text = "优粤佛山卡申领"

        tv90.text = "申领类别"
        tv91.text = "申领标准"

        bindToggle(constraintLayout_education, cardView_education)
        bindToggle(constraintLayout_highestDegree, cardView_highestDegree)
        bindToggle(constraintLayout_supportPolicy, cardView_supportPolicy)
        bindToggle(constraintLayout_applyAuthLevel, cardView_applyAuthLevel)
        bindToggle(constraintLayout_occupation_title, cardView_occupation_title)

        // Only the views present inside content_layout at this point get focus listeners.
        val testview = content_layout
        setFocusListenersRecursively(testview)

        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        tv_next.visibility = View.GONE
        iv_supportPolicy_tips.visibility = View.GONE
        iv_declareLevel_tips.visibility = View.GONE
        tv_caizhengbutie.visibility = View.GONE
        tv_budiezhengce.visibility = View.GONE

        cb_commitment.setChecked(false, true)

        // Letting the scroll view take focus itself, and requesting it on touch, pulls focus off
        // the edited field so its onFocusChange refreshes the icons; the touch listener returns
        // false so scrolling still works.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { view, event -> requestFocusOnTouch(view, event) }

        rl_applyAuthLevel.isEnabled = false
        rl_talentStandard.isEnabled = false
    }

    private fun requestFocusOnTouch(v: View, event: MotionEvent): Boolean {
        v.requestFocus()
        return false
    }

    /**
     * Depth-first walk: ViewGroups are descended into but get no listener themselves, and every
     * other view gets this activity as its focus listener.
     */
    private fun setFocusListenersRecursively(group: ViewGroup) {
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                setFocusListenersRecursively(child)
            } else {
                child.onFocusChangeListener = this
            }
        }
    }

    /**
     * Revalidates four sections silently with alert false and swaps their icons, skipped when the
     * previous call was within 500 ms; lastClickTime updates even when skipped. Example: calls at
     * 1000 and 1300 ms, the second is skipped; one at 1900 ms runs. The validators still write
     * into auth and the image lists as a side effect.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            setStatusIcon(findViewById(R.id.iv_education_status), validateEducation(false))
            setStatusIcon(findViewById(R.id.iv_highestDegree_status), validateHighestDegree(false))
            setStatusIcon(findViewById(R.id.iv_applyAuthLevel_status), validateApplyAuthLevel(false))
            setStatusIcon(findViewById(R.id.iv_occupation_title_status), validateTitleRecycler(false))
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun setStatusIcon(view: ImageView, valid: Boolean) {
        if (valid) {
            view.setImageResource(R.drawable.ic_edit_complete)
        } else {
            view.setImageResource(R.drawable.ic_edit_ing)
        }
    }

    /**
     * Replaces the contents in place, keeping the same list object the pickers read.
     */
    override fun showTalentStandards(talentStandards: MutableList<TalentStandard>) {
        this.talentStandardList.clear()
        this.talentStandardList.addAll(talentStandards)
    }

    /**
     * Shows the notice only when it is non-empty; an empty notice leaves the current visibility as
     * it is.
     */
    override fun showOptionalNotice(optionalNotice: String?) {
        if(!TextUtils.isEmpty(optionalNotice)) {
            tv_standard_limit.visibility = View.VISIBLE
            tv_standard_limit.text = optionalNotice
        }
    }

    override fun dismissUploadDialog() {
        tv_standard_limit.visibility = View.GONE
    }

    /**
     * Wires an image picker: add opens the image grid with currPosition as the selection limit and
     * the caller's requestCode, and tapping an image opens a preview of the whole list at that
     * position from whichever activity the app manager reports as current.
     */
    fun showImagePicker(imageShowPickerView: ImageShowPickerView, requestCode: Int, v: View) {
        imageShowPickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        imageShowPickerView.setShowAnim(true)
        imageShowPickerView.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(currPosition: Int) {
                val peoplePicker = ImagePicker.getInstance()
                peoplePicker.setSelectLimit(currPosition)
                peoplePicker.setCrop(false)
                peoplePicker.setMultiMode(true)
                val intent = Intent(this@RatingIdentificationActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, currPosition: Int, viewSize: Int) {
                val beans = ArrayList<ImageItem>()
                for (i in list.indices) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    beans.add(imageItem)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", beans)
                intent.putExtra("selected_image_position", currPosition)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDeleteClick(size: Int, limit: Int) {

            }
        })
        imageShowPickerView.show()
    }

    /**
     * Like showImagePicker, but add first asks for PDF or photo; the PDF route allows up to 9
     * files and preselects pdfList, which the !! requires to be non-null.
     */
    fun showPdfPicker(pdfShowPickerView: ImagePdfShowPickerView, requestCode: Int, v: View?) {
        pdfShowPickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        pdfShowPickerView.setShowAnim(true)
        pdfShowPickerView.setPickerListener(object : ImageShowPickerListener {
            override fun onAddClick(currPosition: Int) {
                //选择pdf或者照片
                val pdfOptions = arrayOf("pdf", "照片")
                DialogUtils.showToolbarListDialog(this@RatingIdentificationActivity, "图片类型", pdfOptions) { _, _, _, _, s ->
                    if (s == "pdf") {
                        val typePdf = arrayOf("pdf", "PDF")
                        FilePickerBuilder.instance.setMaxCount(9)
                                .setSelectedFiles(pdfShowPickerView.pdfList!!)
                                .addFileSupport("PDF", typePdf, R.mipmap.ic_launcher)
                                .sortDocumentsBy(SortingTypes.name)
                                .enableDocSupport(false)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickFile(this@RatingIdentificationActivity, requestCode)
                    } else {
                        val peoplePicker = ImagePicker.getInstance()
                        peoplePicker.setSelectLimit(currPosition)
                        peoplePicker.setCrop(false)
                        peoplePicker.setMultiMode(true)
                        val intent = Intent(this@RatingIdentificationActivity, ImageGridActivity::class.java)
                        startActivityForResult(intent, requestCode)
                    }
                }
            }

            override fun onPicClick(list: List<ImageShowPickerBean>, currPosition: Int, viewSize: Int) {
                // list.isEmpty() short-circuits before indexing; a non-image entry opens in
                // DocReaderActivity instead of the preview.
                if (list.isEmpty() || list[currPosition].isImage) {
                    val beans = ArrayList<ImageItem>()
                    for (i in list.indices) {
                        val imageItem = ImageItem()
                        imageItem.path = list[i].imageShowPickerUrl
                        beans.add(imageItem)
                    }
                    val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", beans)
                    intent.putExtra("selected_image_position", currPosition)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                } else {
                    DocReaderActivity.start(this@RatingIdentificationActivity, list[currPosition].imageShowPickerUrl)
                }
            }

            override fun onDeleteClick(size: Int, limit: Int) {}
        })
        pdfShowPickerView.show()
    }

    //  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  ~  用以显示提示

    private fun onFirstDialogOk() {

    }

    private fun onSecondDialogOk() {

    }

    private fun onThirdDialogOk() {

    }

    /**
     * Draws a record into the views. Certificate images with empty URLs are dropped from auth
     * itself, not just from the display, before the fields are filled.
     */
    private fun showAuth(auth: Auth) {
        // 去掉没有地址的证书图片
        for (item in auth.occupationAndTitleList) {
            if (item.occupationQualification != null) {
                item.occupationQualification.imageList = item.occupationQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
            if (item.titleQualification != null) {
                item.titleQualification.imageList = item.titleQualification.imageList?.filter { !TextUtils.isEmpty(it.url) }
            }
        }
        tv_education.text = auth.education
        et_major.setText(auth.major)
        et_graduateCollege.setText(auth.graduateCollege)
        tv_graduateTime.text = auth.graduateTime
        try {
            if (!TextUtils.isEmpty(auth.graduateTime)) {
                // Example: "2000-06" gives 2000, below 2001, so the tip shows; a value shorter
                // than four characters or not numeric throws inside the try, which leaves the tip
                // as it was.
                if (auth.graduateTime.substring(0, 4).toInt() < 2001) {
                    tv_graduateTime_tips.visibility = View.VISIBLE
                } else {
                    tv_graduateTime_tips.visibility = View.GONE
                }
            } else {
                tv_graduateTime_tips.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        tv_highestDegree.text = auth.highestDegree
        et_degreeMajor.setText(auth.degreeMajor)
        et_degree_certificate_number.setText(auth.highestDegreeNo)
        et_grantingUnit.setText(auth.grantingUnit)
        tv_grantingTime.text = auth.grantingTime
        try {
            if (!TextUtils.isEmpty(auth.grantingTime)) {
                // Same rule for the degree granting time, with 2009 as the cut-off.
                if (auth.grantingTime.substring(0, 4).toInt() < 2009) {
                    tv_grantingTime_tips.visibility = View.VISIBLE
                } else {
                    tv_grantingTime_tips.visibility = View.GONE
                }
            } else {
                tv_grantingTime_tips.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        et_supportPolicy.setText(auth.supportPolicy)
        // Both identity types draw the level the same way: empty when fieldId is empty, otherwise
        // the level name from IdentificationUtils followed by the field.
        if (identityType == "FS") {
            if (auth.fieldId == "") {
                tv_applyAuthLevel.text = ""
            } else {
                tv_applyAuthLevel.text = IdentificationUtils.getTalentLevelName(auth.applyAuthLevel) + auth.field
            }
        } else if (auth.fieldId == "") {
            tv_applyAuthLevel.text = ""
        } else {
            tv_applyAuthLevel.text = IdentificationUtils.getTalentLevelName(auth.applyAuthLevel) + auth.field
        }
        // 申领标准以 JSON 数组形式保存时取第一项
        if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
            // Example: declarationStandard ["A"] with a non-empty declarationStandardId shows A,
            // and with an empty id the text is cleared; plain text without brackets is shown as
            // is, only when the id is set.
            val list = FastJsonUtils.parseList(auth.declarationStandard, String::class.java)
            if (auth.declarationStandardId == "") {
                tv_talentStandard.text = ""
            } else {
                tv_talentStandard.text = if (list != null && list.size > 0) list[0] else ""
            }
        } else if (!TextUtils.isEmpty(auth.declarationStandardId)) {
            tv_talentStandard.text = auth.declarationStandard
        }
        // The image pickers are refilled from auth, then the title list is rebuilt from
        // qualificationNew.
        bindAuth(auth)
        title_recyclerview.create(auth.qualificationNew)
        if (auth.education != "高中" && auth.education != "中专" && auth.education != "初中" && auth.education != "小学") {
            ll_major.visibility = View.VISIBLE
        } else {
            ll_major.visibility = View.GONE
        }
    }

    /**
     * Fills each picker from auth's images for keys "3", "7" and "11", the same keys
     * saveAuthFields writes back.
     */
    fun bindAuth(auth: Auth) {

        val diplomaImgList = mPresenter.getImageListByType("3", auth)
        picker_diploma.addDataAndClear(UploadUtils.toImageBeans(diplomaImgList))

        val diplomadegreeImgList = mPresenter.getImageListByType("7", auth)
        picker_diploma_degree.addDataAndClear(UploadUtils.toImageBeans(diplomadegreeImgList))

        val materialsImgList = mPresenter.getImageListByType("11", auth)
        picker_supporting_materials.addDataAndClear(UploadUtils.toImageBeans(materialsImgList))
    }

    /**
     * A header click refreshes the icons and toggles its card; the arrow is found by the tag
     * "right_icon" and left alone if the header has none.
     */
    fun bindToggle(constraintLayout: ConstraintLayout, cardView: CardView) {

        constraintLayout.setOnClickListener{
            refreshStatusIcons()
            if(cardView.visibility==View.GONE){
                cardView.visibility=View.VISIBLE
                constraintLayout.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_up_arrow_blue)
            }else{
                cardView.visibility=View.GONE
                constraintLayout.findViewWithTag<ImageView>("right_icon")?.setImageResource(R.drawable.ic_right_arrow_blue2)
            }}
    }

    /**
     * 滚动到指定视图位置
     */
    fun scrollToView(view: View) {

        // Forces the target card open before scrolling, so a collapsed section shows when a
        // validator points to it; view.top is measured from the view's parent.
        view.visibility=View.VISIBLE

        var location = view.top
        scrollView.scrollTo(0,location)

    }

    /**
     * Rebuilds the flat title and occupation image lists from entries whose image list is
     * non-null, replaces auth.occupationAndTitleList with titles followed by occupations, and
     * uploads five groups under "3", "7", "8", "9" and "11" with the flag b. Example: two titles
     * with 2 and 1 images and one occupation with no list give 3 title images and 0 occupation
     * images.
     */
    override fun onUpdateOccupationAndTitle(occupationList: MutableList<OccupationAndTitle>, titleList: MutableList<OccupationAndTitle>, b: Boolean) {
        titleImgList.clear()
        titleList.filter {
            it.titleQualification?.imageList != null
        }.forEach { titleAndInfo ->
            titleImgList.addAll(titleAndInfo.titleQualification.imageList)
        }

        occupationImgList.clear()
        occupationList.filter {
            it.occupationQualification?.imageList != null
        }.forEach { occupationAndTitle ->
            occupationImgList.addAll(occupationAndTitle.occupationQualification.imageList)
        }
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        mPresenter.uploadFiveImageGroups(diplomaImgList,
                diplomadegreeImgList, titleImgList, occupationImgList, materialsImgList,
                "3",
                "7", "8",
                "9", "11",
                auth.imgJson, b)


    }

    /**
     * Returns true whatever alert is.
     */
    fun validateCertificate(alert: Boolean): Boolean {
        return true
    }

    /**
     * Returns true whatever alert is.
     */
    fun validateSupplement(alert: Boolean): Boolean {
        return true
    }

    /**
     * Delegates to the title list's own check; if the view is null, the section counts as valid.
     */
    fun validateTitleRecycler(alert: Boolean): Boolean {
        return title_recyclerview?.verifyData(alert)?:true
    }

    fun refreshTitleStatus(){
        setStatusIcon(findViewById(R.id.iv_occupation_title_status), validateTitleRecycler(false))
    }

    /**
     * Checks the education section in order and reports only the first failure. The major and
     * diploma image are required unless auth.education is one of the four lowest levels; the
     * picker and saveAuthFields keep that field in step with the text view. Example: 本科 with an
     * empty major returns false and shows the major hint.
     */
    fun validateEducation(alert: Boolean): Boolean {

        // This assignment also initialises the lateinit list before the upload calls read it.
        diplomaImgList = picker_diploma.dataList

        if (TextUtils.isEmpty(tv_education.text)) {
            if (alert) {
                showMessage("请选择最高学历")
                scrollToView(cardView_education)

            }
            return false
        }
        if (auth.education != "高中" && auth.education != "中专" && auth.education != "初中" && auth.education != "小学") {
            if (TextUtils.isEmpty(et_major.text)) {
                if (alert) {
                    showMessage(et_major.hint.toString())
                    scrollToView(cardView_education)

                }
                return false
            }

            if (diplomaImgList.isEmpty()) {
                if (alert) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(cardView_education)

                }
                return false
            }
        }
        if (TextUtils.isEmpty(et_graduateCollege.text)) {
            if (alert) {
                showMessage(et_graduateCollege.hint.toString())
                scrollToView(cardView_education)

            }
            return false
        }
        if (TextUtils.isEmpty(tv_graduateTime.text)) {
            if (alert) {
                showMessage(tv_graduateTime.hint.toString())
                scrollToView(cardView_education)

            }
            return false
        }
        return true
    }

    /**
     * The degree section is optional: its fields are copied into auth, and if all five fields and
     * the image list are empty it passes. Once any of them is filled, every field and at least one
     * image become required. Example: entering only a certificate number fails at the empty
     * degree, showing that field's hint.
     */
    fun validateHighestDegree(alert: Boolean): Boolean {

        diplomadegreeImgList = picker_diploma_degree.dataList

        auth.highestDegree = tv_highestDegree.text.toString()
        auth.grantingUnit = et_grantingUnit.text.toString()
        auth.grantingTime = tv_grantingTime.text.toString()
        auth.degreeMajor = et_degreeMajor.text.toString()
        auth.highestDegreeNo = et_degree_certificate_number.text.toString()

        val empty = (auth.degreeMajor.isNullOrEmpty() && auth.grantingTime.isNullOrEmpty() && auth.grantingUnit.isNullOrEmpty()
                && auth.highestDegree.isNullOrEmpty() && auth.highestDegreeNo.isNullOrEmpty()
                && diplomadegreeImgList.isEmpty())
        if (empty) return true
        if (TextUtils.isEmpty(tv_highestDegree.text)) {
            if (alert) {
                showMessage(tv_highestDegree.hint.toString())
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        if (TextUtils.isEmpty(et_grantingUnit.text)) {
            if (alert) {
                showMessage(et_grantingUnit.hint.toString())
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        if (TextUtils.isEmpty(tv_grantingTime.text)) {
            if (alert) {
                showMessage(tv_grantingTime.hint.toString())
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        if (TextUtils.isEmpty(auth.degreeMajor)) {
            if (alert) {
                showMessage(et_degreeMajor.hint.toString())
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        if (TextUtils.isEmpty(auth.highestDegreeNo)) {
            if (alert) {
                showMessage(et_degree_certificate_number.hint.toString())
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        if (diplomadegreeImgList.isEmpty()) {
            if (alert) {
                showMessage("请添加学位证书原色扫描件/照片")
                scrollToView(cardView_highestDegree)

            }
            return false
        }
        return true
    }

    /**
     * Both the level and the standard must be shown; materialsImgList is assigned only when both
     * are present, and no supporting material is required here.
     */
    fun validateApplyAuthLevel(alert: Boolean): Boolean {
        if (TextUtils.isEmpty(tv_applyAuthLevel.text)) {
            if (alert) {
                showMessage(tv_applyAuthLevel.hint.toString())
                scrollToView(cardView_applyAuthLevel)

            }
            return false
        }

        if (TextUtils.isEmpty(tv_talentStandard.text)) {
            if (alert) {
                showMessage(tv_talentStandard.hint.toString())
                scrollToView(cardView_applyAuthLevel)

            }
            return false
        }

        materialsImgList = picker_supporting_materials.dataList
        return true
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Shown as a snackbar; validator messages arrive through here.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Marks the form ready again and passes the error to the shared RxErrorHandler factory.
     */
    override fun showRequestError(throwable: Throwable) {
        ready = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().getHandlerFactory().handleError(throwable)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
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
}
