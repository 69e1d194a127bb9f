/*
 * Shows the user's current work details and the state of any work-unit change request, and opens a
 * change form when a change is allowed. On start it picks a city code, fetches the talent record
 * from that city's endpoint, and only then has the presenter query the change status. The view
 * callback showCompanyChangeInfo receives the change record. It then either blocks changes with a
 * tip or fills the form and wires the change button. fillApplyInfo and showChangeButton share the
 * city and talentInfo fields, and fillApplyInfo may edit the record that showChangeButton later
 * serializes into the next screen's intent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationChangeCompanyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.AutoCardView
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.AutoRelativeLayout
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.CustomButton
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
 * View side of IdentificationChangeCompanyContract; mPresenter is inherited from StatusActivity
 * and is filled by setupActivityComponent before loadTalentInfo casts and uses it.
 */
class CompanyChangeStatusActivity : StatusActivity<IdentificationChangeCompanyPresenter>(), IdentificationChangeCompanyContract.View {

    /**
     * City code chosen in initData. It picks the fetch endpoint, the background and button
     * styling, which apply-type label fillApplyInfo reads, and which change screen the button
     * opens.
     */
    private var city: String = ""
    /**
     * Written only by fillApplyInfo from the apply type and agreement type. It keeps its previous
     * value, empty at first, for types whose branch sets no code, such as "自由职业者".
     */
    var contractTypeCode = ""
    lateinit var contactImgList: List<ImageBean>
    lateinit var equlityImgList: List<ImageBean>
    val maxImageCount = 8
    val maxFileSizeKb = 128
    val imageColumnCount = 4

    /**
     * Starts as an empty record and is replaced by every successful fetch. The "01" and fallback
     * status branches read it without refetching, so a fetch must have succeeded before the status
     * answer arrives.
     */
    var talentInfo: TalentInfo = TalentInfo()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the module's view and injects the
        // presenter; the presenter cast in loadTalentInfo depends on this injection.
        DaggerIdentificationChangeCompanyComponent
            .builder().appComponent(appComponent)
            .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this))
            .build().inject(this)
    }

    /**
     * Sets the title to "工作资料" and returns the layout id that the base activity inflates before
     * initData runs.
     */
    override fun initView(savedInstanceState: Bundle?): Int{
        setTitle("工作资料")
        return R.layout.activity_identification_change_status
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The stored city is the default. When the launching intent sets "isCognizance" to true,
        // the cognizance city replaces it, and every later branch uses that value.
        city = PreferenceUtils.getCity()
        if (intent.getBooleanExtra("isCognizance", false)) {
            city = PreferenceUtils.getCognizanceOfCity()
        }
        // Background and button resources are looked up from the city, so the styling follows the
        // same code that chooses the endpoint.
        findViewById<AutoRelativeLayout>(R.id.bg_company).setBackgroundResource(ViewUtils.getCityColor(city))
        findViewById<CustomButton>(R.id.btn_change).setBackgroundResource(ViewUtils.getButtonBackground(city))
        // The empty local initView runs first, then the fetch chain that ends in
        // showCompanyChangeInfo.
        initView()
        loadTalentInfo()
    }

    private fun initView() {
    }

    /**
     * Loads the talent first and only then asks the presenter for the change status. Some status
     * branches read talentInfo, so the order must hold. A failed fetch never queries the status
     * and the screen stays unfilled.
     */
    fun loadTalentInfo() {
        NetUtils.sendAppMessageFour()
        // Endpoint choice: "FS" uses the FS user-id lookup, "NA" uses the NH all-talent lookup,
        // and any other code, empty included, goes to fetchTalentByCity with the code passed
        // along.
        if (city == "FS") {
            NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The record is stored before queryChangeStatus is called, so the status
                    // branches that read talentInfo see this response and not the empty default.
                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        NetUtils.sendAppMessageFour()
                        (mPresenter as IdentificationChangeCompanyPresenter).queryChangeStatus(city)
                    }

                    override fun onError(e: Throwable) {
                        showMessage("获取人才信息失败，请稍后重试")
                    }

                    override fun onComplete() {}
                })
        } else if (city == "NA") {
            // Same success and failure handling as the FS branch; only the request differs.
            NetUtils.fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        NetUtils.sendAppMessageFour()
                        (mPresenter as IdentificationChangeCompanyPresenter).queryChangeStatus(city)
                    }

                    override fun onError(e: Throwable) {
                        showMessage("获取人才信息失败，请稍后重试")
                    }

                    override fun onComplete() {}
                })
        } else {
            // Same handling again, with the city code sent to the server.
            NetUtils.fetchTalentByCity(PreferenceUtils.getUserId(), city)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        NetUtils.sendAppMessageFour()
                        (mPresenter as IdentificationChangeCompanyPresenter).queryChangeStatus(city)
                    }

                    override fun onError(e: Throwable) {
                        showMessage("获取人才信息失败，请稍后重试")
                    }

                    override fun onComplete() {}
                })
        }
    }


    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun refreshChangeState() {

    }

    /**
     * After a successful change, the record is fetched again with the same endpoint choice, and
     * the form and button are redrawn from fresh data. The status tips are left as they are.
     */
    override fun showChangeSuccess() {
        NetUtils.sendAppMessageFour()
        if (city == "FS") {
            NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                    }

                    // A failed refresh shows no message, and the screen keeps what it showed
                    // before.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        } else if (city == "NA") {
            NetUtils.fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        } else {
            NetUtils.fetchTalentByCity(PreferenceUtils.getUserId(), city)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        }
    }

    override fun showCompanyChangeInfo(t: TalentInfo, talentCompanyChangeVo: TalentCompanyChangeVo) {
        // Checks run in a fixed order: a running policy application ("01") wins over a running
        // talent-card application, and both win over the change status. For example, if both
        // running flags are "01", only the policy tip appears.
        if(talentCompanyChangeVo.runingPolicyApply == "01"){
            // fetchTalentInfo fills the form and shows the change button before it calls this
            // listener. Hiding btn_change here therefore overrides that step, and it must stay
            // inside the callback.
            fetchTalentInfo(object : OnLoadDataListener {
                override fun onTalentInfoLoaded(info: TalentInfo) {
                    findViewById<TextView>(R.id.tv_tips_running).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tips_running).text =
                        if (!TextUtils.isEmpty(talentCompanyChangeVo.remark)){
                            talentCompanyChangeVo.remark
                        }else{
                            "扶持政策申请正在审核中，暂无法变更工作单位。"
                        }
                    findViewById<CustomButton>(R.id.btn_change).visibility = View.GONE
                    findViewById<AutoCardView>(R.id.cv_basic_info).setIntercept(true)
                    // With the button gone, tapping the info card repeats the blocking reason as a
                    // snackbar.
                    findViewById<AutoCardView>(R.id.cv_basic_info).setOnClickListener(View.OnClickListener {
                        showMessage(if (!TextUtils.isEmpty(talentCompanyChangeVo.remark)) talentCompanyChangeVo.remark else
                            "扶持政策申请正在审核中，暂无法变更工作单位。")
                    })
                }
            })
        }else  if(talentCompanyChangeVo.runingTalentApply == "01"){
            fetchTalentInfo(object : OnLoadDataListener {
                override fun onTalentInfoLoaded(info: TalentInfo) {
                    findViewById<TextView>(R.id.tv_tips_running).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tips_running).text =
                        if (!TextUtils.isEmpty(talentCompanyChangeVo.remark)){
                            talentCompanyChangeVo.remark
                        }else{
                            "优粤佛山卡申领申请正在审核中，暂无法变更工作单位。"
                        }
                    findViewById<CustomButton>(R.id.btn_change).visibility = View.GONE
                    findViewById<AutoCardView>(R.id.cv_basic_info).setIntercept(true)
                    findViewById<AutoCardView>(R.id.cv_basic_info).setOnClickListener(View.OnClickListener {
                        showMessage(if (!TextUtils.isEmpty(talentCompanyChangeVo.remark)) talentCompanyChangeVo.remark else
                            "优粤佛山卡申领申请正在审核中，暂无法变更工作单位。")
                    })
                }
            })
        }else {
            // Only reached when neither running flag is "01"; "00" and "02" refetch, while "01"
            // and any other value reuse the cached record.
            when (talentCompanyChangeVo.status) {
                //审核中
                "00" -> fetchTalentInfo(object : OnLoadDataListener {
                    override fun onTalentInfoLoaded(info: TalentInfo) {
                        // Shows the under-review banner and spacer, removes the change button, and
                        // makes a card tap report that the request is still under review.
                        findViewById<AutoRelativeLayout>(R.id.rl_tips_review).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_tips_blank).visibility = View.VISIBLE
                        findViewById<CustomButton>(R.id.btn_change).visibility = View.GONE
                        findViewById<AutoCardView>(R.id.cv_basic_info).setIntercept(true)
                        findViewById<AutoCardView>(R.id.cv_basic_info).setOnClickListener(View.OnClickListener {
                            showMessage("变更工作单位申请正在审核中，请耐心等候！")
                        })
                    }
                })
                "01" -> {
                    // No refetch here; the form is drawn from the record loaded before the status
                    // query.
                    fillApplyInfo(talentInfo)
                    showChangeButton(talentInfo)
                }
                //审核不通过
                "02" -> {
                    fetchTalentInfo(object : OnLoadDataListener {
                        override fun onTalentInfoLoaded(info: TalentInfo) {
                            // Shows the rejection banner, but unlike "00" the change button stays,
                            // so the user can apply again.
                            findViewById<AutoRelativeLayout>(R.id.rl_tips_rejected).visibility = View.VISIBLE
                            findViewById<View>(R.id.view_tips_blank).visibility = View.VISIBLE
                            // Tints the close icon with the fixed color #FB3846.
                            findViewById<ImageView>(R.id.iv_close)?.setColorFilter(Color.parseColor("#FB3846"))
                            // Closing hides both the banner and its spacer; nothing reopens them
                            // except a new status answer.
                            findViewById<ImageView>(R.id.iv_close).setOnClickListener(View.OnClickListener {
                                findViewById<AutoRelativeLayout>(R.id.rl_tips_rejected).visibility = View.GONE
                                findViewById<View>(R.id.view_tips_blank).visibility = View.GONE
                            })
                            // fetchTalentInfo already showed the button; showing it again and
                            // rebinding with talentInfo, which was just set to the same fetched
                            // record, leaves it wired to the fresh data.
                            findViewById<CustomButton>(R.id.btn_change).visibility = View.VISIBLE
                            showChangeButton(talentInfo)
                        }
                    })
                }
                else -> {
                    // Any other status, empty included, behaves like "01".
                    fillApplyInfo(talentInfo)
                    showChangeButton(talentInfo)
                }
            }
        }
    }

    /**
     * Fills the work section from a talent record and sets contractTypeCode as a side effect. A
     * null record changes nothing except the SD row hiding at the end.
     */
    private fun fillApplyInfo(info: TalentInfo?) {
        // NA reads getApplyTypeNameNH, whose full-time label "全职人员（公务员除外）" differs from the "全职人员"
        // matched for other cities.
        if (city == "NA") {
            if (info != null) {
                findViewById<TextView>(R.id.tv_work).text = info.getApplyTypeNameNH()

                // Layout choice: "自由职业者" and "退休人员" show the town/street and occupation group and
                // hide the company and contract groups. Every other type shows company name,
                // corporation nature and post.
                when (info.getApplyTypeNameNH()) {
                    "自由职业者", "退休人员" -> {
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_subdistrict).text = info.subdistrict
                        findViewById<TextView>(R.id.et_occupation).text = info.occupation
                        findViewById<LinearLayout>(R.id.ll_group_contract).visibility = View.GONE
                    }
                    else -> {
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_workAddress).text = info.companyName
                        findViewById<TextView>(R.id.tv_corporationNature).text = info.corporationNature
                        findViewById<TextView>(R.id.et_post).text = info.post
                    }
                }

                // Code choice, for example: type "全职人员（公务员除外）" with agreementType "聘用合同" gives
                // "13" and shows the contract-type row with "聘用合同". Any other agreement gives "2".
                // "柔性引进" gives "14" and also shows the row, "创业人员" gives "15", and "退休人员" gives
                // "17".
                when (info.getApplyTypeNameNH()) {
                    "全职人员（公务员除外）" -> {
                        if (info.agreementType == "聘用合同") {
                            contractTypeCode = "13"
                        } else {
                            contractTypeCode = "2"
                        }
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_contractType).text = info.agreementType
                    }
                    "创业人员" -> {
                        contractTypeCode = "15"
                        // Clears socialSecurityYearStatus on the passed object itself. Callers
                        // pass the same object on to showChangeButton, so the cleared value is
                        // what the next screen receives.
                        info.socialSecurityYearStatus = ""
                    }
                    "柔性引进" -> {
                        contractTypeCode = "14"
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_contractType).text = info.agreementType
                    }
                    "退休人员" -> {
                        contractTypeCode = "17"
                        info.socialSecurityYearStatus = ""
                    }
                    else -> {
                        info.socialSecurityYearStatus = ""
                    }
                }

            }
        } else {
            // Same two-step layout and code logic as NA, keyed on getApplyTypeName; the branches
            // differ only in the full-time label and the case order.
            if (info != null) {
                findViewById<TextView>(R.id.tv_work).text = info.getApplyTypeName()

                when (info.getApplyTypeName()) {
                    "自由职业者", "退休人员" -> {
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_subdistrict).text = info.subdistrict
                        findViewById<TextView>(R.id.et_occupation).text = info.occupation
                        findViewById<LinearLayout>(R.id.ll_group_contract).visibility = View.GONE
                    }
                    else -> {
                        findViewById<LinearLayout>(R.id.ll_group_town_street).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_group_company).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_workAddress).text = info.companyName
                        findViewById<TextView>(R.id.tv_corporationNature).text = info.corporationNature
                        findViewById<TextView>(R.id.et_post).text = info.post
                    }
                }

                // "自由职业者" and any unlisted type fall to else: contractTypeCode is untouched and
                // socialSecurityYearStatus is cleared.
                when (info.getApplyTypeName()) {
                    "创业人员" -> {
                        contractTypeCode = "15"
                        info.socialSecurityYearStatus = ""
                    }
                    "全职人员" -> {
                        if (info.agreementType == "聘用合同") {
                            contractTypeCode = "13"
                        } else {
                            contractTypeCode = "2"
                        }
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_contractType).text = info.agreementType
                    }
                    "柔性引进" -> {
                        contractTypeCode = "14"
                        findViewById<AutoLinearLayout>(R.id.rl_contract_type).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_contractType).text = info.agreementType
                    }
                    "退休人员" -> {
                        contractTypeCode = "17"
                        info.socialSecurityYearStatus = ""
                    }
                    else -> {
                        info.socialSecurityYearStatus = ""
                    }
                }

            }
        }
        //SD 城市不显示位置类型
        if (city == "SD") {
            // Runs after either city branch, even when info is null, so SD always loses the work
            // row whatever the record holds.
            findViewById<AutoLinearLayout>(R.id.rl_work).visibility = View.GONE
        }
    }

    /**
     * Makes the change button visible and binds its click to the given record. Each call replaces
     * the earlier listener, so the last record passed is the one sent.
     */
    private fun showChangeButton(info: TalentInfo) {
        findViewById<CustomButton>(R.id.btn_change).visibility = View.VISIBLE
        // The record is serialized when tapped, not when bound, so edits fillApplyInfo made to the
        // same object beforehand are included.
        RxDataToolUtils.setOnClickListener(findViewById(R.id.btn_change)) {
            // "SD" and "CC" open their own change screens; every other city code opens
            // IdentificationChangeCompanyActivity with the same extras.
            if (city == "SD") {
                startActivity(Intent(this, SDIdentificationChangeCompanyActivity::class.java).apply {
                    putExtra("data", FastJsonUtils.toJsonString(info))
                    putExtra("city", city)
                    // "isDisqualified" is read from this activity's launching intent and forwarded
                    // unchanged, defaulting to false.
                    putExtra("isDisqualified", intent.getBooleanExtra("isDisqualified", false))
                })
            } else if (city == "CC") {
                startActivity(Intent(this, CCIdentificationChangeCompanyActivity::class.java).apply {
                    putExtra("data", FastJsonUtils.toJsonString(info))
                    putExtra("city", city)
                    putExtra("isDisqualified", intent.getBooleanExtra("isDisqualified", false))
                })
            } else {
                startActivity(Intent(this, IdentificationChangeCompanyActivity::class.java).apply {
                    putExtra("data", FastJsonUtils.toJsonString(info))
                    putExtra("city", city)
                    putExtra("isDisqualified", intent.getBooleanExtra("isDisqualified", false))
                })
            }
            // This status screen closes once the change screen starts, so going back does not
            // return to it.
            finish()
        }
    }

    var extraJson: JSONObject = JSONObject()

    /**
     * Sets up an image picker view as view-only. Tapping an item opens a full preview of every
     * image, while add and delete are turned off. The fileType argument is not read.
     */
    fun setupImagePicker(
        imagePickerView: ImageShowPickerView,
        fileType: Int,
        hideView: View?,
        ) {

        imagePickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        imagePickerView.setShowAnim(true)
        // 设置监听
        imagePickerView.setPickerListener(object : ImageShowPickerListener {
            override fun picOnClickListener(list: List<ImageShowPickerBean>, data3: Int, position: Int) {
                // 预览
                //需要传入已选中的图片参数
                val itemList = arrayListOf<ImageItem>()
                // Each picker URL becomes an ImageItem in the same order, so the tapped index
                // data3 selects the matching preview page.
                for (i in list.indices) {
                    val imgItem = ImageItem()
                    imgItem.path = list[i].imageShowPickerUrl
                    itemList.add(imgItem)
                }
                // The preview is started from whatever activity the app manager reports as
                // current, not from this activity directly.
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra("extra_image_items", itemList)
                intent.putExtra("selected_image_position", data3)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun delOnClickListener(isRemove: Int, position: Int) {
            }

            override fun addOnClickListener(position: Int) {
            }
        })
        // hideView is handed over as given, null included. setupPdfPicker only passes it when
        // non-null.
        imagePickerView.setHideView(hideView)
        // 不显示删除
        imagePickerView.setShowDel(false)
        // 不显示添加
        imagePickerView.setShowAdd(false)

        // show() comes last so the loader, listener and add/delete flags are all set before the
        // view renders.
        imagePickerView.show()
    }

    /**
     * Like setupImagePicker, but for a picker that can hold documents: non-image entries open in
     * DocReaderActivity, and images open the preview.
     */
    fun setupPdfPicker(
        imagePickerView: ImagePdfShowPickerView,
        fileType: Int,
        hideView: View?,
        ) {

        imagePickerView.setImageLoaderInterface(FeedbackActivity.Loader())
        imagePickerView.setShowAnim(true)
        // 设置监听
        imagePickerView.setPickerListener(object : ImageShowPickerListener {
            override fun picOnClickListener(list: List<ImageShowPickerBean>, data3: Int, position: Int) {
                // 非图片文件用文档阅读器打开，否则预览
                if(list.isNotEmpty() && !list.get(data3).isImage){
                    DocReaderActivity.start(this@CompanyChangeStatusActivity, list.get(data3).imageShowPickerUrl)
                }else{
                    // Every entry, images or not, goes into the preview list, so data3 still
                    // points at the tapped item.
                    val itemList = arrayListOf<ImageItem>()
                    for (i in list.indices) {
                        val imgItem = ImageItem()
                        imgItem.path = list.get(i).imageShowPickerUrl
                        itemList.add(imgItem)
                    }
                    val intent =
                        Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                    intent.putExtra("extra_image_items", itemList)
                    intent.putExtra("selected_image_position", data3)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                }
            }

            override fun delOnClickListener(isRemove: Int, position: Int) {
            }

            override fun addOnClickListener(position: Int) {
            }
        })
        // 不显示删除
        imagePickerView.setShowDel(false)
        // 不显示添加
        imagePickerView.setShowAdd(false)
        // Unlike setupImagePicker, a null hideView is never passed to the view.
        if (hideView != null) {
            imagePickerView.setHideView(hideView)
        }

        imagePickerView.show()
    }

    /**
     * Refetches the talent with the same city-based endpoint choice as loadTalentInfo. On success
     * it stores the record, fills the form and wires the change button, then hands the record to
     * the listener.
     */
    fun fetchTalentInfo(listener: OnLoadDataListener) {
        NetUtils.sendAppMessageFour()
        if (city == "FS") {
            NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                        // The listener runs last, so its view changes, such as hiding btn_change,
                        // take effect over fillApplyInfo and showChangeButton.
                        listener.onTalentInfoLoaded(t)
                    }

                    // On failure the listener is never called, so callers' tips and blocks stay
                    // unapplied and no message is shown.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        } else if (city == "NA") {
            NetUtils.fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                        listener.onTalentInfoLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        } else {
            NetUtils.fetchTalentByCity(PreferenceUtils.getUserId(), city)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentInfo> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TalentInfo) {
                        talentInfo = t
                        fillApplyInfo(t)
                        showChangeButton(t)
                        listener.onTalentInfoLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
        }
    }



    /** 数据加载回调监听*/
    interface OnLoadDataListener {
        /**
         * Called on the main thread, after talentInfo has been replaced and the form and change
         * button have already been set from the same record.
         */
        fun onTalentInfoLoaded(info: TalentInfo)
    }
}
