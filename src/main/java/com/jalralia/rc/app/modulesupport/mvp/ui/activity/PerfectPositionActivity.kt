/*
 * Edits a list of professional-title and occupational-qualification entries and returns it to the
 * caller as JSON. loadTitles parses the optional "occupationAndTitleInfo" extra into a
 * SupportOccupationAndTitleRecyclerview, which holds the working data from then on. Results from
 * screens opened by its rows come back through onActivityResult and reach a row by the "position"
 * extra in the returned Intent. Tapping next runs validateTitles and, on success, returns
 * buildTitlesJson under positionEntityExtra together with the incoming position under
 * positionExtra, using positionResultCode. refreshStatusIcon runs the same checks silently to
 * toggle a completion tick.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.SupportOccupationAndTitleRecyclerview
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 职务、职称。
 */
class PerfectPositionActivity : StatusActivity<IPresenter>() {
    /**
     * submitPosition sends positionResultCode, with the JSON under positionEntityExtra and the
     * incoming index under positionExtra, so the caller must read those names.
     */
    companion object {
        const val occupationRequestCode = 2048

        //结果码
        const val positionResultCode = 4096

        //职称信息实体标记
        const val positionEntityExtra = "PerfectPositionEntity"

        //职称信息对应位置
        const val positionExtra = "position"
    }

    //当前职称对象
    private var occupationTitles: MutableList<OccupationAndTitle> = ArrayList()

    //当前选择的extra
    private var selectedPosition: Int = -1

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("完善资料")
        return R.layout.support_activity_perfect_position
    }

    /**
     * The fold layout is set up before the list is loaded and the next button is bound.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        loadTitles()
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are routed by request code: 999 updates a row's title images and 888 a
        // row's qualification images; any other code is dropped.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                val images: ArrayList<ImageItem> =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val imageList = ArrayList<ImageBean>()
                images.forEach {
                    imageList.add(ImageBean(it.path))
                }
                when (requestCode) {
                    //职称
                    999 -> {
                        // The row index comes from the returned Intent and defaults to -1 when it
                        // is absent.
                        val position = data.getIntExtra(
                            "position",
                            -1
                        )
                        findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateTitleImage(
                            position,
                            imageList
                        )
                    }
                    //职业资格
                    888 -> {
                        val position = data.getIntExtra(
                            "position",
                            -1
                        )
                        findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateOccupationImage(
                            position,
                            imageList
                        )
                    }
                }

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Non-picker results are acted on only for the adapter's title request code; anything
            // else falls into the empty else.
            when (requestCode) {
                //选择职称（评审类）
                SupportOccupationAndTitleRecyclerview.OccupationAndTitleAdapter.requestCode -> {
                    data?.run {
                        val position = getIntExtra(
                            "position",
                            -1
                        )
                        // A missing title string skips the update; inside the nested run, this is
                        // the title text.
                        getStringExtra(
                            "title"
                        )?.run {
                            findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).updateTitle(
                                position, this
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    //设置TitleBar和状态栏的背景
    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }

    private fun initView() {
        //职务
        ViewUtils.setupFoldLayout(
            findViewById(R.id.constraintLayout_occupation_title),
            findViewById(R.id.constraintLayout_occupation_content)
        )
    }

    private fun loadTitles() {
        // Defaults to an empty list, so the recycler view is still created when no extra was
        // passed.
        var occupationAndTitles: MutableList<OccupationAndTitle> = ArrayList()
        intent.getStringExtra("occupationAndTitleInfo")?.run {
            // occupationTitles gets the same list object that create receives below.
            occupationAndTitles = FastJsonUtils.parseList(this, OccupationAndTitle::class.java)
            occupationTitles = occupationAndTitles
        }
        //save the origin selected position
        selectedPosition = intent.getIntExtra("position", -1)
        findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).create(occupationAndTitles)
    }

    /**
     * Left empty, so this screen does no component setup.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    private fun initEvent() {
        //提交
        RxDataToolUtils.bindClick(findViewById<TextView>(R.id.tv_next)) {
            submitPosition(it)
        }
    }

    /**
     * When validation fails, its message has already been shown and the screen stays open.
     */
    private fun submitPosition(view: View) {
        if (validateTitles(true)) {
            val intent = Intent().apply {
                putExtra(positionEntityExtra, buildTitlesJson())
                putExtra(positionExtra, selectedPosition)
            }
            setResult(positionResultCode, intent)
            finish()
        }
    }

    /**
     * A null list from getData counts as empty, and an empty list gives an empty string rather
     * than "[]", so the caller must handle "".
     */
    private fun buildTitlesJson(): String {
        var titles: MutableList<OccupationAndTitle> = ArrayList()
        findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).getData()?.run {
            titles = this
        }
        val jsonString = if (titles.size == 0) {
            ""
        } else {
            FastJsonUtils.toJsonString(titles)
        }
        return jsonString
    }

    /**
     * Returns true when getData is null (the run block is skipped) or when the list is empty. A
     * single row with no type fails at once. Otherwise each row needs a type and, depending on
     * that type, a complete qualification object. A row whose matching qualification object is
     * null skips its inner checks and passes. The first failing row ends the loop, with a message
     * only when showError is true.
     */
    private fun validateTitles(showError: Boolean): Boolean {
        findViewById<SupportOccupationAndTitleRecyclerview>(R.id.occupationAndTitle_recyclerview).getData()?.run {
            if (this.size == 0) {
                return true
            }
            if (this.size == 1 && TextUtils.isEmpty(this[0].type)) {
                if (showError) {
                    ArmsUtils.snackbarText("请选择职称/职业资格")
                }
                return false
            }
            //校验每一条
            this.forEach {
                //职称
                if (it.type?.isNotEmpty() == true) {
                    // Only this exact type string selects the title checks; every other non-empty
                    // type is checked as an occupational qualification. For example, a row of this
                    // type with two images and a name but an empty level fails with the prompt to
                    // choose a title.
                    if (it.type == "职称（评审类）") {
                        it.titleQualification?.run {

                            // Title rows need at least one image, then a category name, then a
                            // level, checked in that order. Inside run, this is the qualification
                            // while it is still the row, which is why the row's field is re-read
                            // with !!.
                            if (it.titleQualification!!.imageList == null || it.titleQualification!!.imageList.isEmpty()) {
                                if (showError) {
                                    ArmsUtils.snackbarText("请上传职称（评审类）材料")
                                }
                                return false
                            }

                            if (TextUtils.isEmpty(it.titleQualification!!.name)) {
                                if (showError) {
                                    ArmsUtils.snackbarText("请选择职称类别")
                                }
                                return false
                            }

                            if (TextUtils.isEmpty(it.titleQualification!!.level)) {
                                if (showError) {
                                    ArmsUtils.snackbarText("请选择职称")
                                }
                                return false
                            }

                        }
                    } else {
                        it.occupationQualification?.run {

                            // Qualification rows need an image and then a level; the missing-image
                            // message is built from the row's own type text.
                            if (it.occupationQualification!!.imageList == null || it.occupationQualification!!.imageList.isEmpty()) {
                                if (showError) {
                                    ArmsUtils.snackbarText("请上传" + it.type + "材料")
                                }
                                return false
                            }

                            if (TextUtils.isEmpty(it.occupationQualification!!.level)) {
                                if (showError) {
                                    ArmsUtils.snackbarText("请选择资格等级")
                                }
                                return false
                            }

                        }
                    }
                } else {
                    // A row with a null or empty type fails with the same prompt as the
                    // single-empty-row case.
                    if (showError) {
                        ArmsUtils.snackbarText("请选择职称/职业资格")
                    }
                    return false
                }
            }
        }
        return true
    }


    /**
     * Public, so code outside this class can call it. Passing false keeps validateTitles silent,
     * and the tick shows only when every rule passes.
     */
    fun refreshStatusIcon() {
        //设置完毕状态
        if (validateTitles(false)) {
            //完毕
            ViewUtils.setTickVisibility(
                findViewById<ImageView>(R.id.iv_occupation_title_status),
                true
            )
        } else {
            //未完毕
            ViewUtils.setTickVisibility(
                findViewById<ImageView>(R.id.iv_occupation_title_status),
                false
            )
        }
    }
}
