/*
 * Collects degree details (highest degree, major, granting institution, graduation date and
 * diploma images) and returns them to the calling screen as JSON. initData first sets up the fold
 * layout and the diploma picker. It then fills the form from an optional "degreeInfo" JSON extra
 * and binds the click handlers. Image-picker results arrive in onActivityResult and go to the
 * diploma picker only when their request code matches the requestCode field. Tapping next runs
 * validateInput; only when every check passes does buildResultJson read the views into a new
 * PerfectInfoVo, which submitDegree puts under degreeEntityExtra with degreeResultCode before
 * finishing.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PerfectInfoVo
import com.zhy.autolayout.AutoLinearLayout
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 学位信息页面。
 */
@SuppressLint("SetTextI18n")
class PerfectDegreeActivity : StatusActivity<IPresenter>() {

    /**
     * submitDegree uses degreeResultCode and degreeEntityExtra in setResult, so the screen that
     * reads this result must check that code and that key.
     */
    companion object {
        const val pickerRequestCode = 1024
        //结果码
        const val degreeResultCode = 2048
        //学位信息实体extra标记
        const val degreeEntityExtra = "PerfectDegreeEntity"
    }

    //学位证书列表
    private lateinit var diplomaImgList: MutableList<ImageBean>

    /**
     * Given to the image picker in initView and compared in onActivityResult, so only picker
     * results that return this code reach the diploma view. Inside onActivityResult a parameter of
     * the same name shadows it, which is why that method writes this.requestCode.
     */
    private val requestCode = 4

    /**
     * Starts as an empty object and is replaced only when the degreeInfo extra is present.
     * buildResultJson builds a fresh PerfectInfoVo instead of updating this one, so only the
     * fields it sets reach the result.
     */
    private var perfectInfo: PerfectInfoVo = PerfectInfoVo()

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("完善资料")
        return R.layout.support_activity_perfect_degree
    }

    /**
     * Views are set up first, then filled from the incoming extra, then made clickable.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        loadDegreeInfo()
        initEvent()
    }

    //设置TitleBar和状态栏的背景
    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    private fun initView() {
        //父容器
        ViewUtils.setupFoldLayout(
            findViewById(R.id.layout_education_title),
            findViewById(R.id.layout_education_content)
        )
        //学位证书
        findViewById<ImageShowPickerView>(R.id.picker_diploma).apply {
            // The request code passed here comes back in onActivityResult and routes the chosen
            // images to this picker.
            ViewUtils.setImagePicker(
                this, requestCode, null, this@PerfectDegreeActivity, 0
            )
        }
    }

    private fun loadDegreeInfo() {
        // The extra is optional: when it is absent the run block is skipped and every field keeps
        // its layout default.
        val jsonString: String? = intent.getStringExtra("degreeInfo")
        jsonString?.run {
            // The diploma list is read from the images map under key "99", the same key
            // buildResultJson writes. A missing key passes null to UploadUtils.toImageBeans, and
            // addDataAndClear replaces whatever the picker already held.
            perfectInfo = FastJsonUtils.parseObject2(jsonString, PerfectInfoVo::class.java)
            //最高学位
            findViewById<TextView>(R.id.tv_education).text = perfectInfo.highestDegree
            //学位专业
            findViewById<EditText>(R.id.et_major).setText(perfectInfo.degreeMajor)
            //毕业院校
            findViewById<EditText>(R.id.et_graduateCollege).setText(perfectInfo.grantingUnit)
            //毕业时间
            findViewById<TextView>(R.id.tv_graduateTime).text = perfectInfo.grantingTime
            //学位证书
            findViewById<ImageShowPickerView>(R.id.picker_diploma).addDataAndClear(
                UploadUtils.toImageBeans(perfectInfo.images["99"] as List<String>?)
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only image-picker results are handled; any other result code, a cancel included, is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                // Each picked ImageItem becomes an ImageBean built from its local path; for
                // example, picking two photos gives a two-element list.
                val images: ArrayList<ImageItem> =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val imageList = ArrayList<ImageBean>()
                images.forEach {
                    imageList.add(ImageBean(it.path))
                }
                //学位证书图片选择
                if (requestCode == this.requestCode) {
                    // Unlike loadDegreeInfo, this calls addData rather than addDataAndClear.
                    findViewById<ImageShowPickerView>(R.id.picker_diploma).addData(imageList)
                }
            } else {
                // A picker result that carries no Intent only shows a short toast.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Left empty, so this screen does no component setup.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    /**
     * Binds the tips icon, the degree row, the graduation-date row and the next button; each
     * handler receives the clicked view.
     */
    private fun initEvent() {
        //国外学位提示
        RxDataToolUtils.bindClick(findViewById<ImageView>(R.id.iv_education_tips)) {
            showForeignDegreeTips(it)
        }
        //最高学位
        RxDataToolUtils.bindClick(findViewById<AutoLinearLayout>(R.id.rl_education)) {
            showEducationPicker(it)
        }
        //毕业时间
        RxDataToolUtils.bindClick(findViewById<AutoLinearLayout>(R.id.rl_graduateTime)) {
            showGraduateTimePicker(it)
        }
        //点击下一步
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_next)) {
            submitDegree(it)
        }
    }

    private fun showForeignDegreeTips(view: View) {
        DialogUtils.showConfirmDialog(
            this,
            "提示",
            "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。",
            this::onTipsConfirmed
        )
    }

    /**
     * Confirming the foreign-degree tip triggers nothing beyond the dialog itself.
     */
    private fun onTipsConfirmed() {}

    private fun showEducationPicker(view: View) {
        // The two choices are master's and doctorate, and the selection is handed to
        // onEducationSelected.
        DialogUtils.showToolbarListDialog(
            this,
            "请选择最高学位",
            arrayOf("硕士", "博士"),
            this::onEducationSelected
        )
    }

    private fun onEducationSelected(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
        item: String
    ) {
        // Only the chosen item's text is kept, and that text is what validateInput checks and
        // buildResultJson reads.
        findViewById<TextView>(R.id.tv_education).text = item
    }

    private fun showGraduateTimePicker(view: View) {
        // The picked date is written into tv_graduateTime, whose text validateInput and
        // buildResultJson read later; getToolbarBg supplies the theme colour.
        ViewUtils.showDatePicker(
            this, findViewById(R.id.tv_graduateTime),
            getToolbarBg(), 1900, 1
        )
    }

    /**
     * When a check fails, validateInput has already shown its message and the screen stays open.
     */
    private fun submitDegree(view: View) {
        if (validateInput(true)) {
            val intent = Intent().apply {
                putExtra(degreeEntityExtra, buildResultJson())
            }
            setResult(degreeResultCode, intent)
            finish()
        }
    }

    /**
     * Every value comes from the current view text, so on-screen edits override anything loaded
     * from the extra. Images go back under the same key "99" that loadDegreeInfo reads.
     */
    private fun buildResultJson(): String {
        val perfectInfoVo = PerfectInfoVo().apply {
            highestDegree = findViewById<TextView>(R.id.tv_education).text.toString() //最高学位
            degreeMajor = findViewById<EditText>(R.id.et_major).text.toString() //学位专业
            grantingUnit = findViewById<EditText>(R.id.et_graduateCollege).text.toString()//毕业院校
            grantingTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            val diplomaImages = findViewById<ImageShowPickerView>(R.id.picker_diploma).getDataList<ImageBean>()
            images["99"] = UploadUtils.toImageUrls(diplomaImages)  //图片
        }
        return FastJsonUtils.toJsonString(perfectInfoVo)
    }

    /**
     * Checks run in a fixed order (degree, major, diploma images, institution, graduation time)
     * and stop at the first failure, so only one message shows at a time. With showError false it
     * only reports the result. It also fills diplomaImgList, so that lateinit field must not be
     * read before the first call.
     */
    private fun validateInput(showError: Boolean): Boolean {
        diplomaImgList = findViewById<ImageShowPickerView>(R.id.picker_diploma).getDataList()
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_education).text)) {
            if (showError) {
                ArmsUtils.snackbarText("请选择最高学位")
            }
            return false
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_major).text)) {
            if (showError) {
                // The EditText hint doubles as the error message, so changing the hint in the
                // layout changes the prompt.
                ArmsUtils.snackbarText(findViewById<EditText>(R.id.et_major).hint.toString())
            }
            return false
        }

        if (diplomaImgList.size == 0) {
            if (showError) {
                // When no diploma image is present, the picker's label text is shown as the
                // message.
                ArmsUtils.snackbarText(findViewById<TextView>(R.id.tv_picker_diploma).text.toString())
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_graduateCollege).text)) {
            if (showError) {
                ArmsUtils.snackbarText(findViewById<EditText>(R.id.et_graduateCollege).hint.toString())
            }
            return false
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_graduateTime).text)) {
            if (showError) {
                ArmsUtils.snackbarText(findViewById<TextView>(R.id.tv_graduateTime).hint.toString())
            }
            return false
        }
        return true
    }
}
