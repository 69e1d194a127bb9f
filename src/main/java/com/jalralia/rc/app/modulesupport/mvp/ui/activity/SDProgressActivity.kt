/*
 * Shows the progress of one support-policy application and lets the user act on it.
 * initView(savedInstanceState) reads the application id, policy type and flags from the launching
 * intent. initData then shows the loading state and asks the presenter to load progress. On
 * success the presenter calls showApplyProgress, which fills the step list, chooses which buttons
 * are visible and what they say, picks a flow image, and, for finished or stopped applications,
 * switches to a result summary. onClick then uses the state saved by that callback (progress,
 * flowVersion, policyIndex, lastApplyProgress) to open the next screen, so every action depends on
 * a completed load.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerNhProgressComponent
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2.ProgressListBean
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhProgressPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.ProgressAdapter
import kotlinx.android.synthetic.main.support_activity_nh_progress.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.Uitils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Shows the progress of a support policy application.
 */
@Route(path = "/support/SDProgressActivity")
class SDProgressActivity : StatusActivity<NhProgressPresenter>(),
    NhProgressContract.View, View.OnClickListener {

    /**
     * Last loaded result; null until showApplyProgress runs, so onClick's targetType checks fail
     * before the first load.
     */
    private var progress: ApplyProgressV2? = null
    private var adapter: ProgressAdapter? = null
    /**
     * When true, a failed progress load leaves the screen open instead of closing it.
     */
    private var isNormal = false
    /**
     * Last progress step, set only when the result allows updating; it is serialized into the
     * modify route, and "" is sent when it is null.
     */
    private var lastApplyProgress: ProgressListBean? = null
    private var flowVersion: Int = 0
    /**
     * Passed to the modify and contract screens under the key policyApplyedCount.
     */
    private var policyIndex: Int = 0
    /**
     * Count from the server. It picks the settle-down image and is sent as a string to the H5
     * pages.
     */
    private var policyApplyedCount: Int = 0
    private var progressList: MutableList<ProgressListBean> = arrayListOf()
    /**
     * Read from the intent and never changed; it identifies the application in every request and
     * route.
     */
    private var applyId = ""
    /**
     * Starts as the intent extra and is replaced by the server's policy type once progress loads.
     */
    private var policyType = ""

    /**
     * initView reads idKey and isNormalKey; the area and policyType extras are read with literal
     * keys instead.
     */
    companion object {
        // Intent extra keys
        val typeKey = "type"
        val isNormalKey = "isNormal"
        val idKey = "id"
    }


    /**
     * Click listeners are attached only when the progress list has items, so with an empty list
     * none of the four buttons respond.
     */
    private fun setButtonListeners(list: MutableList<ProgressListBean>) {
        if (!list.isEmpty()) {
            RxDataToolUtils.setOnClickListener(btn_new_save, this)
            RxDataToolUtils.setOnClickListener(btn_modify, this)
            RxDataToolUtils.setOnClickListener(btn_my_apply_record, this)
            RxDataToolUtils.setOnClickListener(btn_settle_down_contract, this)
        }
    }

    // Loads the progress of the current application
    private fun requestProgress() {
        // On the first call progress is still null, so an empty string is sent as the target type.
        mPresenter.loadApplyProgress(applyId, progress?.targetType ?: "", policyType)
    }


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showApplyProgress(result: ApplyProgressV2) {
        // The parent callback runs first; all state below is then replaced from this result.
        super.showApplyProgress(result)
        progress = result
        policyType = result.apply.policyType
        flowVersion = result.apply.flowVersion
        policyIndex = result.apply.policyIndex
        policyApplyedCount = result.policyApplyedCount
        ArmsUtils.configRecyclerView(recyclerview, LinearLayoutManager(this))
        // The adapter gets this same list, and the last element is read from it below.
        progressList = result.progressList as MutableList<ProgressListBean>
        adapter = ProgressAdapter(progressList, result.isUpdate)
        recyclerview?.let {
            it.adapter = adapter
        }
        recyclerview.isNestedScrollingEnabled = false
        setButtonListeners(progressList)
        if (result.canCreateNew) {
            var step = result.apply.step
            // The check ignores case, so "end" and "END" both relabel the button; any other step
            // keeps the layout's label.
            when (step.toLowerCase()) {
                "end" -> btn_new_save.text = "重新申请"
            }
            btn_new_save.visibility = View.VISIBLE
        } else {
            btn_new_save.visibility = View.GONE
        }

        // Shown only when the server allows editing; onClick's modify branch depends on the fields
        // saved here.
        if (result.isUpdate) {
            btn_modify.visibility = View.VISIBLE
        } else {
            btn_modify.visibility = View.GONE
        }
        // "1" offers a first upload of the contract, "2" offers a replacement, and any other value
        // hides the button.
        when (result.isUpdateFile) {
            "1" -> {
                btn_settle_down_contract.visibility = View.VISIBLE
                btn_settle_down_contract.text = "上传抵押合同或购房备案合同"
            }
            "2" -> {
                btn_settle_down_contract.visibility = View.VISIBLE
                btn_settle_down_contract.text = "修改抵押合同或购房备案合同"
            }
            else -> btn_settle_down_contract.visibility = View.GONE
        }

        if (result.isUpdate!!) {
            // Keeps the last progress step so the modify screen can receive it as JSON.
            lastApplyProgress = progressList.last()
        }

        // Sets a flow image for 1xxx policy types. The 3xxx block further down and a non-empty
        // processUrl can later replace it, so the last source to apply wins.
        when (policyType) {
            "1003" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_life)
            "1004" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_subsidy)
            "1006" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_talent_return)
            "1008" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_talent_return)
            "1009" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_talent_return)
            "1010" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_talent_return)
            "1016" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process)
            "1017" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_renting)
            "1018" -> {
                // Exactly one earlier application gets the first settle-down image; any other
                // count gets the second.
                if (policyApplyedCount == 1)
                    iv_nh_process.setImageResource(R.drawable.pic_nh_process_settle_down)
                else
                    iv_nh_process.setImageResource(R.drawable.pic_nh_process_settle_down2)
            }
            "1019" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_talent_return)
            "1021" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_edu_pi)
            "1023" -> iv_nh_process.setImageResource(R.drawable.pic_nh_process_research_incen)
        }

        // Finished and stopped applications hide the progress views and show the result page;
        // "stop" also swaps in the failure icon.
        if (result.apply.step == "finish" ||
                result.apply.step == "stop"
        ) {
            ns_nh_process.visibility = View.GONE
            recyclerview.visibility = View.GONE
            layout_result_page.visibility = View.VISIBLE
            if (result.apply.step == "stop") {
                iv_status.setImageResource(R.drawable.support_status_fail)
            }
            // The describe text replaces the result remark only when styleTyle is "1".
            if ("1" == result.styleTyle) {
                tv_result_remark.text = result.describe
            }
            // A non-empty remark takes the place of the whole summary block (time, type, amount,
            // account).
            if (!TextUtils.isEmpty(result.remark)) {
                tv_remark.visibility = View.VISIBLE
                ll_result.visibility = View.GONE
                tv_remark.text = result.remark
            } else {
                val data: String
                data = if (result.apply.createTimeStr != null) {

                    try {
                        // Takes the part before the first space and splits it on "-", so
                        // "YYYY-MM-DD hh:mm" gives year, month and day. If there are fewer than
                        // three parts, the index throws and the catch returns an empty string.
                        val time: List<String>? =
                                result.apply?.createTimeStr?.split(" ")?.get(0)?.split("-")
                        if (time != null) {
                            "申请时间: ${time[0]}年${time[1]}月${time[2]}日"
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                } else {
                    ""
                }
                tv_result_apply_time.text = data
                tv_project_name.text = "申请类型：${result.apply.policyTitle}"
                // Allowance months are shown only for policy 3001 with a non-empty value; other
                // types hide the field.
                if (policyType == "3001") {
                    if (!TextUtils.isEmpty(result.allowanceMonth)) {
                        tv_project_num.visibility = View.VISIBLE

                        tv_project_num.text = "补贴月数：${result.allowanceMonth}个月"
                    }
                } else {
                    tv_project_num.visibility = View.GONE
                }
                tv_apply_money.text = "补贴金额：${RxDataToolUtils.formatAmount(result.apply.allowanceAmount.toString())}元"
                if (result.apply.payeeAccountBank != null && result.apply.payeeAccount != null) {
                    // Shows the bank and only the last four characters of the account: a
                    // 16-character account gives subSequence(12, 16).
                    tv_result_bank_no.text = "收款账号：${result.apply.payeeAccountBank}（尾号${result.apply.payeeAccount.subSequence(result.apply.payeeAccount.length - 4, result.apply.payeeAccount.length)}）"
                }
            }
        }
        // Replaces the loading view that initView shows; this is reached only after a successful
        // load.
        stateLayout.showContentView()
        // For 3xxx policy types, this overrides any image chosen by the earlier block.
        when (result.apply.policyType) {
            "3001" -> iv_nh_process.setImageResource(R.drawable.pic_progress_butie)
            "3002" -> iv_nh_process.setImageResource(R.drawable.pic_progress_jinsheng)
            "3003" -> iv_nh_process.setImageResource(R.drawable.pic_progress_jinsheng)
            "3004" -> iv_nh_process.setImageResource(R.drawable.pic_progress_yiliao)
        }
        // A server-provided image URL has the last word and is loaded into the same view through
        // Glide.
        if (!TextUtils.isEmpty(result.processUrl)) {
            GlideArms.with(this)
                    .load(result.processUrl)
                    .into(iv_nh_process)
        }
    }

    override fun showProgressError(e: HttpException) {
        super.showProgressError(e)
        // With isNormal set, the error is absorbed and the screen stays open.
        if (isNormal) {
            return
        }
        // Error code 201 closes the screen without a message; any other code shows its message
        // first.
        if (e.code != 201) {
            showMessage(e.message ?: "")
        }
        killMyself()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Shows the loading state and colours the buttons before the request goes out.
        initView()
        requestProgress()
    }

    /**
     * Must run before initData, because requestProgress relies on the applyId and policyType read
     * here; it returns the layout to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        title = "查看进度"
        val type: String? = intent.getStringExtra("area")
        // The presenter's moduleType is overridden only when an area extra is present.
        if (type != null) {
            mPresenter.moduleType = type
        }
        applyId = intent.getStringExtra(idKey) ?: ""
        policyType = intent.getStringExtra("policyType") ?: ""
        isNormal = intent.getBooleanExtra(isNormalKey, false)
        return R.layout.support_activity_nh_progress
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Target types "02" and "03" start a new application in an H5 page. This screen closes
            // only if the page opens, and either way the native routes below are skipped.
            R.id.btn_new_save -> {
                if (progress?.targetType == "02") {
                    val params = Bundle().apply {
                        putString("policyApplyedCount", policyApplyedCount.toString())
                    }
                    if (H5NebulaHelper.openPage(progress?.offlineUrl, params)) {
                        finish()
                    }
                    return
                }

                if (progress?.targetType == "03") {
                    val params = Bundle().apply {
                        putString("policyApplyedCount", policyApplyedCount.toString())
                    }
                    if (H5NebulaHelper.openPage(progress?.offlineUrl, params)) {
                        finish()
                    }
                    return
                }

                // Set only by the 3xxx branches, which route with isMultiApply set.
                var path = ""
                when (policyType) {
                    "1001" -> ArmsUtils.startActivity(EntrepreneurshipActivity::class.java)
                    "1004" -> ArmsUtils.startActivity(SubsidyActivity::class.java)
                    "1006" -> ArmsUtils.startActivity(JoinLearningMeetingActivity::class.java)
                    "1007" -> {
                        ARouter.getInstance().build("/support/PaperSponsorActivity").navigation()
                    }
                    "1008" -> ArmsUtils.startActivity(EducationImproveActivity::class.java)
                    "1009" -> ArmsUtils.startActivity(JobImproveActivity::class.java)
                    "1010" -> ArmsUtils.startActivity(ImproveSubsidizesActivity::class.java)
                    "1016" -> ArmsUtils.startActivity(TrafficSubsidizesActivity::class.java)
                    "1019" -> ArmsUtils.startActivity(TalentReturnActivity::class.java)
                    "1021" -> ArmsUtils.startActivity(EducationPromotionIncentiveActivity::class.java)

                    "3001" -> {
                        path = "/support/ShenghuobutieActivity"
                        ARouter.getInstance().build(path).withString("policyType", policyType).withBoolean("isMultiApply", true).navigation()
                    }
                    "3002" -> {
                        path = "/support/XuelitishengActivity"
                        ARouter.getInstance().build(path).withString("policyType", policyType).withBoolean("isMultiApply", true).navigation()
                    }
                    "3003" -> {
                        path = "/support/JinshengActivity"
                        ARouter.getInstance().build(path).withString("policyType", policyType).withBoolean("isMultiApply", true).navigation()
                    }
                    "3004" -> {
                        path = "/support/YiliaobutieActivity"
                        ARouter.getInstance().build(path).withString("policyType", policyType).withBoolean("isMultiApply", true).navigation()
                    }
                }
                // Runs after the when, so the screen closes even when the policy type matches no
                // branch.
                finish()
            }
            R.id.btn_my_apply_record -> {
                Uitils.sendAppMessage(Intent(this, NhAllApplyRecordActivity::class.java))
            }
            R.id.btn_modify -> {

                // Modification for H5 targets also sends the application id. As with a new
                // application, this screen closes only if the page opens.
                if (progress?.targetType == "02" || progress?.targetType == "03") {
                    val offlineUrl = progress?.offlineUrl
                    val params = Bundle().apply {
                        putString("policyApplyId", applyId)
                        putString("policyApplyedCount", policyApplyedCount.toString())
                    }
                    if (H5NebulaHelper.openPage(offlineUrl, params)) {
                        finish()
                    }
                    return
                }
                var path = ""
                // Maps each policy type to its form screen. An unlisted type leaves path empty,
                // and then nothing opens and the screen stays.
                when (policyType) {
                    "1001" -> path = "/support/EntrepreneurshipActivity"
                    "1003" -> path = "/support/LifeSubsidyActivity"
                    "1004" -> path = "/support/SubsidyActivity"
                    "1006" -> path = "/support/JoinLearningMeetingActivity"
                    "1007" -> path = "/support/PaperSponsorActivity"
                    "1008" -> path = "/support/EducationImproveActivity"
                    "1009" -> path = "/support/JobImproveActivity"
                    "1010" -> path = "/support/ImproveSubsidizesActivity"
                    "1016" -> path = "/support/TrafficSubsidizesActivity"
                    "1017" -> path = "/support/RentingOneActivity"
                    "1018" -> path = "/support/SettleDownOneActivity"
                    "1019" -> path = "/support/TalentReturnActivity"
                    "1021" -> path = "/support/EducationPromotionIncentiveActivity"
                    "1023" -> path = "/support/ResearchIncentiveOneActivity"

                    "3001" -> path = "/support/ShenghuobutieActivity"
                    "3002" -> path = "/support/XuelitishengActivity"
                    "3003" -> path = "/support/JinshengActivity"
                    "3004" -> path = "/support/YiliaobutieActivity"
                }
                if (path.isNotEmpty()) {
                    // Opens the form in modify mode with the saved id, flow version, policy type,
                    // policyIndex and last step, then closes this screen.
                    ARouter.getInstance().build(path)
                            .withBoolean("isModify", true)
                            .withString("id", applyId)
                            .withInt("flowVersion", flowVersion)
                            .withString("policyType", policyType)
                            .withInt("policyApplyedCount", policyIndex)
                            .withString("lastApplyProgressVo", FastJsonUtils.toJSONString(lastApplyProgress ?: ""))
                            .navigation()
                    finish()
                }
            }
            R.id.btn_settle_down_contract -> {
                // Opens the contract screen in modify mode for this application and closes this
                // screen, whatever policy type it has.
                ARouter.getInstance().build("/support/SettleDownContractActivity")
                        .withBoolean("isModify", true)
                        .withString("id", applyId)
                        .withInt("policyApplyedCount", policyIndex)
                        .navigation()
                finish()
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects mPresenter; it must finish before initData calls requestProgress.
        DaggerNhProgressComponent.builder()
                .appComponent(appComponent)
                .module(NhProgressModule(this))
                .build()
                .injectSDProgressActivity(this)
    }

    /**
     * Left empty; loading state is shown through stateLayout in initView and showApplyProgress
     * instead.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Messages appear as a snackbar; showProgressError passes an empty string when the exception
     * has no message.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    private fun initView() {
        // The loading view stays until showApplyProgress switches to the content view.
        stateLayout?.showProgressView()
        // Both main buttons take the colour tied to the city saved in preferences.
        btn_new_save.setBackgroundColor(resources.getColor(ViewUtils.getCityColor(PreferenceUtils.getCity())))
        btn_modify.setBackgroundColor(resources.getColor(ViewUtils.getCityColor(PreferenceUtils.getCity())))
    }

}
