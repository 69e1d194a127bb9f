/*
 * Runs one page of a multi-page application form: it loads a saved draft or an existing
 * application into a Gugan object, shows that object in the education, degree, title and
 * support-policy sections, and writes the views back into it on save, back or next. initData
 * either loads an application for editing through getPolicyApplyByCity or asks for a draft through
 * loadPolicyApplyTempByCity. The presenter callbacks showPolicy, showEmptyState and showResult all
 * end in fillForm. Each button press runs collectFormData, reads the title list, uploads
 * gugan.images and then saves through showJsonData, which stays, routes to GuganSettle2Activity or
 * routes to GuganSettle4Activity. The gugan field is the shared state that every path reads and
 * replaces.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerBaseSupportComponent
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.Gugan
import com.jalralia.rc.app.modulesupport.mvp.model.entity.LastApplyEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.presenter.PolicyPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.BaseSupportActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.NewTitleRecyclerview
import com.zhy.autolayout.AutoLinearLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.TreeMap

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.model.entity.TalentStandardTree
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.NormalEditText
import me.jessyan.armscomponent.commonres.view.NormalImagePicker
import me.jessyan.armscomponent.commonres.view.NormalSelector
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 高等教育骨干人才安家费申请-第三步
 */
@Route(path = "/support/GuganSettle3Activity")
class GuganSettle3Activity : BaseSupportActivity<PolicyPresenter>(), BaseSupportContract.View, TalentIView, BasePolicyView<Gugan>, View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Period number from the "policyApplyedCount" extra, defaulting to 1. fillForm shows it in the
     * period label, both navigations pass it on, and showEmptyState uses it to choose between
     * loading talent info and the last application.
     */
    private var policyApplyCount = 1
    var addressPicker: AddressPicker? = null
    /**
     * Set only in the tv_last branch of onClick. After a successful temporary save, showJsonData
     * uses it to choose between routing to step 2 and refilling this form.
     */
    var returnToPrevious = false
    var edited = false
    /**
     * Form model: collectFormData copies view values into it, fillForm and showResult replace it,
     * and showJsonData swaps its images for the upload result.
     */
    var gugan: Gugan = Gugan()
    /**
     * Replaced in place by loadTalentStandardTree.
     */
    var talentStandardTrees: MutableList<TalentStandardTree> = mutableListOf()

    /**
     * Posts the fixed comeFrom and type parameters to the talent-standard endpoint. The
     * subscription is bound to the activity lifecycle, so a result that arrives after destruction
     * is dropped. Errors are swallowed, which leaves any earlier list untouched.
     */
    private fun loadTalentStandardTree() {
        // A TreeMap sends the parameters in key order.
        val params: MutableMap<String, String> = TreeMap()
        params["comeFrom"] = "fsgg"
        params["type"] = "2"
        NetUtils.instance
            .requestTokenListPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_FS,
                params,
                TalentStandardTree::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe(
                object : Observer<List<TalentStandardTree>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: List<TalentStandardTree>) {
                        // Clearing first means a repeated load replaces the list instead of
                        // appending a second copy.
                        talentStandardTrees.clear()
                        talentStandardTrees.addAll(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                }
            )
    }

    /**
     * Ignores the city argument and hides the whole container. initData calls it when the edited
     * application has no talent record.
     */
    override fun onCityChanged(city: String) {
        findViewById<View>(R.id.container).visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Set before any presenter call, because the draft load, the saves and both navigations
        // all read policyTitle.
        mPresenter.policyTitle = "2006"
        isModify = intent.getBooleanExtra("isModify", false)
        // With no "id" extra, applyId becomes an empty string, and that value is what gets
        // forwarded on navigation.
        applyId = intent.getStringExtra("id") ?: ""
        policyApplyCount = intent.getIntExtra("policyApplyedCount", 1)


        findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(resources.getColor(R.color.colorHomeTabRed))

        // Edit mode loads the stored application with its own observer; otherwise a draft is
        // requested and no observer is passed here.
        if (isModify) {
            mPresenter.getPolicyApplyByCity("FS", applyId, object : Observer<ModifyBean<Gugan>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ModifyBean<Gugan>) {
                    val attachments = t.attachments
                    // The server's attachments are moved into params.images before fillForm,
                    // because fillForm reads the pickers' images from that map under keys "3" and
                    // "7".
                    if (attachments != null) t.params?.images = attachments
                    if (t.talentPersonVo == null) {
                        onCityChanged("FS")
                    } else {
                        // With a talent record present, the container is not hidden; the
                        // showTalentResult override in this class does nothing.
                        t.talentPersonVo?.let { showTalentResult(it, "FS") }
                    }

                    // The form is filled even when the container was just hidden.
                    t.params?.let { fillForm(it) }
                }

                override fun onError(e: Throwable) {
                    // A failed edit load shows a message and closes the screen, so there is never
                    // a half-filled edit form.
                    showMessage("加载失败")
                    this@GuganSettle3Activity.finish()
                }

                override fun onComplete() {
                }
            }, Gugan::class.java)
        } else {
            mPresenter.loadPolicyApplyTempByCity(mPresenter.policyTitle, "FS", Gugan::class.java)
        }

        // Listeners are bound right after the load calls start. The load results arrive
        // asynchronously and the layout already exists from initView.
        initEvent()

        loadData()

    }

    private fun loadData() {
        loadTalentStandardTree()
    }

    fun initEvent() {
        findViewById<TextView>(R.id.toolbar_right_text)?.run {
            text = "暂存"
            setOnClickListener(this@GuganSettle3Activity)
        }

        findViewById<View>(R.id.tv_next)?.setOnClickListener(this@GuganSettle3Activity)

        // Picking an education level clears the major. The major field is hidden for senior high
        // school, technical secondary school, junior high school and primary school.
        // validateEducation and fillForm use the same four values, so any change here must be made
        // in all three places.
        RxDataToolUtils.setOnClickListener(findViewById<NormalSelector>(R.id.tv_education)) { view: View ->
            DialogUtils.showToolbarListDialog(
                this,
                "请选择最高学历",
                arrayOf("小学", "初中", "中专", "高中", "专科", "本科", "硕士研究生", "博士研究生")
            ) { p0: AdapterView<*>, p1: View, p2: Int, p3: Long, s ->
                findViewById<NormalSelector>(R.id.tv_education).text = s
                // Cleared on every pick, so a major from an earlier choice cannot stay stored
                // while its field is hidden.
                findViewById<NormalEditText>(R.id.et_major).text = ""
                gugan.education = s
                when (gugan.education) {
                    "高中", "中专", "初中", "小学" -> {
                        findViewById<NormalEditText>(R.id.et_major).visibility = View.GONE
                    }
                    else -> {
                        findViewById<NormalEditText>(R.id.et_major).visibility = View.VISIBLE
                    }
                }

            }
        }

        // Only the selector and gugan.highestDegree change here; collectFormData reads the
        // selector text back later anyway.
        RxDataToolUtils.setOnClickListener(findViewById<NormalSelector>(R.id.tv_highestDegree)) { view: View ->
            DialogUtils.showToolbarListDialog(
                this,
                "请选择最高学位",
                arrayOf("学士", "硕士", "博士")
            ) { p0: AdapterView<*>, p1: View, p2: Int, p3: Long, s ->
                findViewById<NormalSelector>(R.id.tv_highestDegree).text = s
                gugan.highestDegree = s
            }
        }

        // The date picker writes straight into the selector's text view, and collectFormData later
        // copies that text into gugan.grantingTime.
        RxDataToolUtils.setOnClickListener(findViewById<NormalSelector>(R.id.tv_grantingTime)) { view: View ->
            ViewUtils.instance.showDatePicker(this@GuganSettle3Activity, findViewById<NormalSelector>(R.id.tv_grantingTime).textView!!)
        }

        RxDataToolUtils.setOnClickListener(findViewById<NormalSelector>(R.id.tv_graduateTime)) { view: View ->
            ViewUtils.instance.showDatePicker(this@GuganSettle3Activity, findViewById<NormalSelector>(R.id.tv_graduateTime).textView!!)
        }

        // Every leaf view under content_layout gets this activity as its focus listener, so
        // leaving any field refreshes the section tick icons.
        bindFocusListeners(findViewById(R.id.content_layout))
        // 点击标题栏展开/收起对应内容
        ViewUtils.instance.bindRotateToggle(
            findViewById<AutoConstraintLayout>(R.id.cl_title_education),
            findViewById<AutoLinearLayout>(R.id.ll_title_education)
        )

        ViewUtils.instance.bindRotateToggle(
            findViewById<AutoConstraintLayout>(R.id.cl_title_degree),
            findViewById<AutoLinearLayout>(R.id.ll_title_degree)
        )

        ViewUtils.instance.bindRotateToggle(
            findViewById<AutoConstraintLayout>(R.id.cl_title_title),
            findViewById<NewTitleRecyclerview>(R.id.title_recyclerview)
        )

        ViewUtils.instance.bindRotateToggle(
            findViewById<AutoConstraintLayout>(R.id.cl_supportPolicy),
            findViewById<EditText>(R.id.et_supportPolicy)
        )

        // Clears every field that validateDegree checks. After the next collectFormData the degree
        // section counts as entirely empty, and therefore as valid. The gugan fields keep their
        // old values until collectFormData runs.
        RxDataToolUtils.setOnClickListener(findViewById<TextView>(R.id.btn_delete_highestDegree)) { view: View ->
            findViewById<NormalSelector>(R.id.tv_highestDegree).text = ""
            findViewById<NormalEditText>(R.id.et_grantingUnit).text = ""
            findViewById<NormalEditText>(R.id.et_degreeMajor).text = ""
            findViewById<NormalSelector>(R.id.tv_grantingTime).text = ""
            findViewById<NormalImagePicker>(R.id.picker_diploma_degree).clear()
            findViewById<NormalEditText>(R.id.et_degree_certificate_number).text = ""
        }

    }

    /**
     * The three step buttons share one pipeline: collect, read the title list, upload images, then
     * save in showJsonData. They differ only in whether the form is validated and in the upload
     * flag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_text -> {
                // This runs first so gugan holds the current view values before the title list and
                // image upload are added.
                collectFormData()

                // The title list is delivered on the main thread, because the upload callback and
                // later fillForm touch views. The trailing true on uploadImgs differs from the
                // false under tv_next and reaches showJsonData as isSave, which keeps the user on
                // this page.
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            gugan.qualificationNew = t
                            UploadUtils.instance.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                                override fun onSuccess(json: JSONObject, isSave: Boolean) {
                                    showJsonData(json, isSave)
                                }
                            }, true)

                        }

                        override fun onComplete() {
                        }

                        // A failure while reading the title list is swallowed, so nothing is
                        // uploaded or saved.
                        override fun onError(e: Throwable) {
                        }
                    })

            }

            R.id.tv_last -> {
                //上一步
                collectFormData()
                // Must be set before the upload starts, because showJsonData reads it only after
                // the save succeeds.
                returnToPrevious = true

                // Same pipeline as the toolbar save; returnToPrevious makes showJsonData route to
                // step 2 instead of refilling the form.
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            gugan.qualificationNew = t
                            UploadUtils.instance.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                                override fun onSuccess(json: JSONObject, isSave: Boolean) {
                                    showJsonData(json, isSave)
                                }
                            }, true)

                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })


            }
            R.id.tv_next -> {
                //下一步
                collectFormData()

                // Only the next step validates, and it shows a message for the first missing
                // field. Temporary saves and going back skip validation, so incomplete drafts can
                // still be stored.
                if (!validateAll(true)) {
                    return
                }

                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<List<TitleAndQualification>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: List<TitleAndQualification>) {
                            gugan.qualificationNew = t
                            // The false flag makes showJsonData take the submit branch, which
                            // routes to GuganSettle4Activity and finishes this screen.
                            UploadUtils.instance.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
                                override fun onSuccess(json: JSONObject, isSave: Boolean) {
                                    showJsonData(json, isSave)
                                }
                            }, false)

                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })


            }
            // Both tip icons show the same notice about the certification required for degrees
            // from abroad or from Hong Kong, Macao and Taiwan.
            R.id.iv_education_tips -> {
                DialogUtils.showConfirmDialog(
                    this@GuganSettle3Activity,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { }
            }
            R.id.iv_degree_tips -> {
                DialogUtils.showConfirmDialog(
                    this@GuganSettle3Activity,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { }
            }
        }
    }

    /**
     * The icons are refreshed only when a field loses focus, not when it gains focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            refreshTickIcons()
        }

    }

    /**
     * Starting at 1 means the first blur always passes the 500 ms check in refreshTickIcons.
     */
    var lastClickTime = 1L
    private fun refreshTickIcons() {
        // Throttle: a blur less than 500 ms after the previous one is skipped, but the timestamp
        // still moves forward. For blurs at 1000, 1300 and 1700 ms, only the one at 1000
        // refreshes, because the gaps of 300 and 400 ms are too short.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // The validators read gugan fields, so the views are copied into gugan first. The
            // false argument keeps validation silent while the user is typing.
            collectFormData()
            val iv_tick1 = findViewById<ImageView>(R.id.iv_tick1)
            updateTickIcon(iv_tick1, validateEducation(false))
            val iv_tick2 = findViewById<ImageView>(R.id.iv_tick2)
            updateTickIcon(iv_tick2, validateDegree(false))

        }
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * The icon is made visible on the first refresh. It shows a finished icon when the section is
     * valid and an edit icon otherwise, both tinted with toolbarBg.
     */
    private fun updateTickIcon(imageView: ImageView, validate: Boolean) {
        imageView.visibility = View.VISIBLE
        if (validate) {
            ViewUtils.instance.setTintedVectorIcon(this@GuganSettle3Activity, R.drawable.ic_edit_finish_svg, imageView, toolbarBg)
        } else {
            ViewUtils.instance.setTintedVectorIcon(this@GuganSettle3Activity, R.drawable.ic_edit_svg, imageView, toolbarBg)
        }
    }


    /**
     * Recurses depth-first; only leaf views get the listener, and the ViewGroups themselves get
     * none.
     */
    private fun bindFocusListeners(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is ViewGroup) {
                bindFocusListeners(view)
            } else {
                view.onFocusChangeListener = this
            }
        }
    }

    /**
     * Copies views into gugan and replaces image keys "3" and "7" with the current picker lists.
     * The title list is not collected here; onClick adds it from the recycler view.
     */
    fun collectFormData() {
        gugan.education = findViewById<NormalSelector>(R.id.tv_education).text.toString()
        gugan.major = findViewById<NormalEditText>(R.id.et_major).text.toString()
        gugan.graduateCollege = findViewById<NormalEditText>(R.id.et_graduateCollege).text.toString()
        gugan.graduateTime = findViewById<NormalSelector>(R.id.tv_graduateTime).text.toString()
        gugan.images["3"] = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList

        gugan.highestDegree = findViewById<NormalSelector>(R.id.tv_highestDegree).text.toString()
        gugan.degreeMajor = findViewById<NormalEditText>(R.id.et_degreeMajor).text.toString()
        gugan.highestDegreeNo = findViewById<NormalEditText>(R.id.et_degree_certificate_number).text.toString()
        gugan.grantingUnit = findViewById<NormalEditText>(R.id.et_grantingUnit).text.toString()
        gugan.grantingTime = findViewById<NormalSelector>(R.id.tv_grantingTime).text.toString()
        gugan.supportPolicy = findViewById<EditText>(R.id.et_supportPolicy).text.toString()
        gugan.images["7"] = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList

    }

    /**
     * Sections are checked in order and the first failure stops the chain, so at most one message
     * is shown.
     */
    fun validateAll(showMsg: Boolean): Boolean {
        return if (!validateEducation(showMsg)) {
            false
        } else if (!validateDegree(showMsg)) {
            false
        } else if (!findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).verifyData(showMsg)) {
            false
        } else {
            true
        }
    }

    /**
     * Reads education and major from gugan, which needs collectFormData first. It reads the
     * college, the graduation time and the diploma images directly from the views.
     */
    fun validateEducation(showMsg: Boolean): Boolean {
        val diplomaList = findViewById<NormalImagePicker>(R.id.picker_diploma).dataList

        return if (TextUtils.isEmpty(gugan.education)) {
            if (showMsg) {
                showMessage("请选择最高学历")
            }
            false
        } else if (gugan.education != "高中" && gugan.education != "中专" && gugan.education != "初中" && gugan.education != "小学" && (TextUtils.isEmpty(gugan.major))) {
            if (showMsg) {
                showMessage(findViewById<NormalEditText>(R.id.et_major).hint.toString())
            }
            false
        } else if (gugan.education != "高中" && gugan.education != "中专" && gugan.education != "初中" && gugan.education != "小学" && (diplomaList.size == 0)) {
            if (showMsg) {
                showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
            }
            false
        } else if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_graduateCollege).text)) {
            if (showMsg) {
                showMessage(findViewById<NormalEditText>(R.id.et_graduateCollege).hint.toString())
            }
            false
        } else if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_graduateTime).text)) {
            if (showMsg) {
                showMessage(findViewById<NormalSelector>(R.id.tv_graduateTime).hint.toString())
            }
            false
        } else {
            true
        }
    }

    /**
     * The degree section is optional: if all six values are empty, it is valid. Once any one is
     * filled, all six are required in the listed order. For example, with only the granting unit
     * filled, the first test fails, and the empty degree selector then returns false with that
     * selector's hint.
     */
    fun validateDegree(showMsg: Boolean): Boolean {
        val degree = findViewById<NormalImagePicker>(R.id.picker_diploma_degree).dataList
        return if ((TextUtils.isEmpty(gugan.degreeMajor) && TextUtils.isEmpty(gugan.grantingTime) && TextUtils.isEmpty(gugan.grantingUnit) && TextUtils.isEmpty(
                gugan.highestDegree
            ) && TextUtils.isEmpty(gugan.highestDegreeNo) && degree.size == 0)
        ) {
            true
        } else if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_highestDegree).text)) {
            if (showMsg) {
                showMessage(findViewById<NormalSelector>(R.id.tv_highestDegree).hint.toString())
            }
            false
        } else if (TextUtils.isEmpty(findViewById<NormalEditText>(R.id.et_grantingUnit).text)) {
            if (showMsg) {
                showMessage(findViewById<NormalEditText>(R.id.et_grantingUnit).hint.toString())
            }
            false
        } else if (TextUtils.isEmpty(findViewById<NormalSelector>(R.id.tv_grantingTime).text)) {
            if (showMsg) {
                showMessage(findViewById<NormalSelector>(R.id.tv_grantingTime).hint.toString())
            }
            false
        } else if (TextUtils.isEmpty(gugan.degreeMajor)) {
            if (showMsg) {
                showMessage(findViewById<NormalEditText>(R.id.et_degreeMajor).hint.toString())
            }
            false
        } else if (TextUtils.isEmpty(gugan.highestDegreeNo)) {
            if (showMsg) {
                showMessage(findViewById<NormalEditText>(R.id.et_degree_certificate_number).hint.toString())
            }
            false
        } else if (degree.size == 0) {
            if (showMsg) {
                showMessage("请添加学位证书原色扫描件/照片")
            }
            false
        } else {
            true
        }
    }

    /**
     * Merges both qualification lists into gugan, with new titles first and occupation entries
     * after. It serialises them to the title and qualification JSON strings and gathers their
     * images under keys "8" and "9". The upload then passes the caller's isSave through to
     * showJsonData.
     */
    override fun onUpdateOccupationAndTitle(occupationAndTitleList: List<OccupationAndTitle>, titleAndQualificationNew: List<OccupationAndTitle>, isSave: Boolean) {

        val titleImages = mutableListOf<ImageBean>()
        // Entries without an image list are dropped, and the remaining lists are flattened into
        // one list.
        titleAndQualificationNew.filter { null != it.titleQualification?.imageList }.map { it.titleQualification.imageList }.forEach {
            titleImages.addAll(it)
        }

        val occupationImages = mutableListOf<ImageBean>()
        occupationAndTitleList.filter { null != it.occupationQualification?.imageList }.map { it.occupationQualification.imageList }.forEach {
            occupationImages.addAll(it)
        }

        // Cleared first so a repeated call does not duplicate the entries.
        gugan.occupationAndTitleList.clear()
        gugan.occupationAndTitleList.addAll(titleAndQualificationNew)
        gugan.occupationAndTitleList.addAll(occupationAndTitleList)
        gugan.title = FastJsonUtils.getInstance().toJsonString(gugan.configTitleList())
        gugan.qualification = FastJsonUtils.getInstance().toJsonString(gugan.configOccupationList())
        gugan.images["8"] = titleImages
        gugan.images["9"] = occupationImages
        UploadUtils.instance.uploadImgs(gugan.images, object : UploadUtils.OnUploadImgListener {
            override fun onSuccess(json: JSONObject, isSave: Boolean) {
                showJsonData(json, isSave)
            }
        }, isSave)
    }

    override fun showJsonData(json: JSONObject, isSave: Boolean) {
        // The upload result JSON replaces the image map before the save, so the stored draft holds
        // the uploaded images rather than the local picker data.
        gugan.images = json
        val title = mPresenter.policyTitle
        mPresenter.saveTempDataArea(gugan, title, object : UploadUtils.SaveCallBack {
            override fun onSaved() {
                // Three outcomes: a temporary save that routes back, a temporary save that stays
                // and refills, or a submit that routes forward. Both routes pass the same four
                // extras and finish this screen.
                if (isSave) {//保存
                    ArmsUtils.snackbarText("暂存成功")
                    if (returnToPrevious) {
                        ARouter.getInstance().build("/support/GuganSettle2Activity").withString("policyType", mPresenter.policyTitle)
                            .withBoolean("isModify", isModify).withString("id", applyId)
                            .withInt("policyApplyedCount", policyApplyCount).navigation()
                        this@GuganSettle3Activity.finish()
                    } else {
                        // Refilling from gugan rebuilds the pickers from the uploaded image JSON
                        // that was just saved.
                        fillForm(gugan)
                    }
                } else {//提交
                    ARouter.getInstance().build("/support/GuganSettle4Activity").withString("policyType", mPresenter.policyTitle)
                        .withBoolean("isModify", isModify).withString("id", applyId)
                        .withInt("policyApplyedCount", policyApplyCount).navigation()
                    this@GuganSettle3Activity.finish()
                }

            }
        }, PolicyArea.FS)
    }

    override fun showPolicy(policy: Gugan) {
        // After a draft is shown, talent info is requested from the presenter.
        fillForm(policy)
        mPresenter.loadTalentInfo(this@GuganSettle3Activity, "FS")
    }

    /**
     * Only a LastApplyEntity is handled. If its params cannot be read as a Gugan, the result is
     * ignored and the form is left as it is.
     */
    override fun showResult(any: Any?) {
        if (any is LastApplyEntity) {
            var gugan = any.params.getParameter(Gugan::class.java)
            gugan?.let {
                this@GuganSettle3Activity.gugan = gugan
                fillForm(gugan)

            }
        }
    }

    override fun showEmptyState() {
        // With no draft, the first period requests talent info, and a later period requests the
        // previous application; that result reaches showResult.
        if (policyApplyCount == 1) {
            mPresenter.loadTalentInfo(this@GuganSettle3Activity, "FS")
        } else {
            mPresenter.getLastApplyFs(mPresenter.policyTitle)
        }
    }

    /**
     * Replaces gugan with the given object. In every occupation and title qualification, it keeps
     * only the images with a non-empty url, then writes each field to its view.
     */
    fun fillForm(gugan: Gugan) {
        this.gugan = gugan
        findViewById<TextView>(R.id.tv_realname).text = gugan.realName
        // Shows the period label "第N期" (period N); with policyApplyCount 2 this reads 第2期.
        findViewById<TextView>(R.id.tv_card_level).text = "第${policyApplyCount}期"
        for (item in gugan.occupationAndTitleList) {
            if (null != item.occupationQualification) {
                val resultList = item.occupationQualification.imageList
                val finalList: MutableList<ImageBean> = mutableListOf()
                for (bean in resultList) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        finalList.add(bean)
                    }
                }
                item.occupationQualification.imageList = finalList
            }
            if (null != item.titleQualification) {
                val resultList = item.titleQualification.imageList
                val finalList: ArrayList<ImageBean> = ArrayList()
                for (bean in resultList) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        finalList.add(bean)
                    }
                }
                item.titleQualification.imageList = finalList
            }
        }

        findViewById<NormalSelector>(R.id.tv_education).text = gugan.education
        findViewById<NormalEditText>(R.id.et_major).text = gugan.major
        findViewById<NormalEditText>(R.id.et_graduateCollege).text = gugan.graduateCollege
        findViewById<NormalSelector>(R.id.tv_graduateTime).text = gugan.graduateTime
        // Keys "3" and "7" match the ones collectFormData writes, so the pickers round-trip their
        // images through gugan.images.
        findViewById<NormalImagePicker>(R.id.picker_diploma).addDataAndClear(UploadUtils.instance.imageBeansFromJson("3", gugan.images))

        findViewById<NormalSelector>(R.id.tv_highestDegree).text = gugan.highestDegree
        findViewById<NormalEditText>(R.id.et_degreeMajor).text = gugan.degreeMajor
        findViewById<NormalEditText>(R.id.et_degree_certificate_number).text = gugan.highestDegreeNo
        findViewById<NormalEditText>(R.id.et_grantingUnit).text = gugan.grantingUnit
        findViewById<NormalSelector>(R.id.tv_grantingTime).text = gugan.grantingTime
        findViewById<EditText>(R.id.et_supportPolicy).setText(gugan.supportPolicy)
        findViewById<NormalImagePicker>(R.id.picker_diploma_degree).addDataAndClear(UploadUtils.instance.imageBeansFromJson("7", gugan.images))
        // The title list is rebuilt from a mutable copy of qualificationNew.
        findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).create(gugan.qualificationNew.toMutableList())

        // Same visibility rule as the education selector, so a loaded lower education level keeps
        // the major hidden.
        when (gugan.education) {
            "高中", "中专", "初中", "小学" -> {
                findViewById<NormalEditText>(R.id.et_major).visibility = View.GONE
            }
            else -> {
                findViewById<NormalEditText>(R.id.et_major).visibility = View.VISIBLE
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The Dagger component injects this activity, which is where mPresenter comes from.
        DaggerBaseSupportComponent.builder().appComponent(appComponent).baseSupportModule(BaseSupportModule(this)).build().injectGuganSettle3Activity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Sets the toolbar title and returns the layout for the base class to inflate.
        setTitle("高等教育骨干人才安家费")
        return R.layout.activity_fs_gugan3
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun showRealAmount(amount: RealAmount) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Every presenter and validation message is shown as a snackbar.
     */
    override fun showMessage(message: String?) {
        ArmsUtils.snackbarText(message)
    }

    override fun showTalentResult(talentPerson: TalentInfo, cityPolicyType: String) {
    }

    override fun killMyself() {
    }

    override fun onPolicyLoaded() {
    }
}
