/*
 * Shows the progress of one policy application and routes the user on to a new application, an
 * edit or bank card binding. initView(Bundle) reads the application id, policy type, area and
 * entry flag from the launching intent and returns the layout. initData then shows the loading
 * state and asks the presenter for the progress, which answers through showApplyProgress or
 * showProgressError. showApplyProgress stores the response and derived values in fields that
 * onClick reads later to choose an H5 page or an ARouter path. Finished, served or stopped
 * applications get a result summary in place of the step list; other applications get a tips
 * image.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerProgressComponent
import com.jalralia.rc.app.modulesupport.di.module.ProgressModule
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import com.jalralia.rc.app.modulesupport.mvp.presenter.ProgressPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.ProgressAdapter

import kotlinx.android.synthetic.main.support_activity_progress.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * 查看进度
 */
@Route(path = "/support/ProgressActivity")
class ProgressActivity : StatusActivity<ProgressPresenter>(), ProgressContract.View, View.OnClickListener {
    /**
     * Latest progress response; null until showApplyProgress runs, so before that both targetType
     * checks in onClick fail and routing falls through to policyType.
     */
    private var applyProgress: ApplyProgressV2? = null
    private var adapter: ProgressAdapter? = null
    /**
     * When true, showProgressError returns at once, without showing a message or closing the
     * screen.
     */
    private var isNormal = false
    private var progressList: MutableList<ApplyProgressV2.ProgressListBean> = ArrayList()
    private var lastProgressItem : ApplyProgressV2.ProgressListBean? = null
    private var flowVersion = 0 // 流程版本号
    /**
     * Sent as a string under "policyApplyedCount" to the H5 pages opened from onClick.
     */
    private var policyAppliedCount = 0
    /**
     * Application period number; the result page shows it when it is above 1 or the policy type is
     * 2006.
     */
    private var policyIndex = 0
    private var applyId = ""
    /**
     * Starts as the "policyType" intent extra and is replaced by the first progress entry's type
     * in bindProgressList; onClick and the period display read this field, not
     * result.apply.policyType.
     */
    private var policyType = ""

    /**
     * Works only on a non-empty list: it copies the first entry's policy type and attaches the
     * click listeners for both action buttons. With an empty list the buttons get no listener here
     * and policyType keeps its intent value.
     */
    private fun bindProgressList(recordInfoList: List<ApplyProgressV2.ProgressListBean>) {
        if (recordInfoList.isEmpty()) {
            return
        }
        val item = recordInfoList[0]
        policyType = item.policyType
        RxDataToolUtils.setOnClickListener(btn_new_save, this)
        RxDataToolUtils.setOnClickListener(btn_modify, this)
    }

    /**
     * Before the first response applyProgress is null, so the target type is sent as an empty
     * string.
     */
    private fun requestProgress() {
        mPresenter.requestApplyProgress(applyId, applyProgress?.targetType ?:"", policyType)
    }

    /**
     * 绑定银行卡
     */
    private fun onSetBankCardClick(result: ApplyProgressV2,activity : ProgressActivity,view : View) {
        // Only policy type 2006 opens SetBankCardActivity in modify mode with this screen's
        // application id and then closes this screen; any other type does nothing on click.
        if ("2006" == result.apply.policyType) { // 安家落户
            ARouter.getInstance()
                .build("/support/SetBankCardActivity")
                .withBoolean("isModify", true)
                .withString("id", activity.applyId)
                .withString("policyType", result.apply.policyType)
                .navigation()
            activity.finish()
        }
    }



    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showApplyProgress(result: ApplyProgressV2) {
        // Saves the response and its period number, applied count and flow version, then fills the
        // step list, buttons, title and either the result page or the tips area, and finally shows
        // the content view.
        super.showApplyProgress(result)
        this.applyProgress = result
        flowVersion = result.apply.flowVersion
        policyIndex = result.apply.policyIndex
        policyAppliedCount = result.policyApplyedCount

        ArmsUtils.configRecyclerView(recyclerview, LinearLayoutManager(this))
        // The adapter and bindProgressList share this one list instance.
        progressList = result.progressList as MutableList<ApplyProgressV2.ProgressListBean>
        adapter = ProgressAdapter(progressList, result.isUpdate)
        recyclerview?.adapter = adapter
        bindProgressList(progressList)
        // The button label becomes 重新申请 only when the step is "end", compared case-insensitively;
        // otherwise the layout's own label stays.
        if (result.canCreateNew) {//可重新申请
            if (result.apply.step.toLowerCase() == "end") btn_new_save.text = "重新申请"
            btn_new_save.visibility = View.VISIBLE
        } else {
            btn_new_save.visibility = View.GONE
        }
        if (result.isUpdate) { //可编辑
            btn_modify.visibility = View.VISIBLE
            if (result.isUpdate)
                lastProgressItem = progressList.last()
        } else {
            btn_modify.visibility = View.GONE
        }
        // 绑定银行卡
        if ("1" == result.isUpdateFile) {
            // The bank card button is only ever made visible here; the listener passes this
            // response to onSetBankCardClick.
            btn_set_bank_card.visibility = View.VISIBLE
            RxDataToolUtils.setOnClickListener(btn_set_bank_card) {
                onSetBankCardClick(result,this,it)
            }
        }

        val toolbarTitle = findViewById<TextView>(R.id.public_toolbar_title)
        // Default title; the terminal-state branch below changes it to 详情.
        toolbarTitle?.text = "查看进度"

        // These three steps count as terminal: the progress list and top tip are hidden, and the
        // result page is shown instead.
        if (result.apply.step == "serve_finish" || result.apply.step == "finish" || result.apply.step == "stop") {
            toolbarTitle.text = "详情"
            ll_top_tip.visibility = View.GONE
            recyclerview.visibility = View.GONE
            layout_result_page.visibility = View.VISIBLE

            // 终止状态显示失败图标
            if (result.apply.step == "stop") {
                // Only "stop" changes the status icon; the other terminal steps keep the layout's
                // default image.
                iv_status.setImageResource(R.drawable.support_status_fail)
            }

            // The describe text is shown only when styleTyle is "1".
            if ("1" == result.styleTyle) {
                tv_result_remark.text = result.describe
            }

            // A non-empty remark replaces the whole detail block (time, project, period, amount,
            // account).
            if (!TextUtils.isEmpty(result.remark)){
                tv_remark.visibility = View.VISIBLE
                tv_remark.text = result.remark
                ll_result.visibility = View.GONE

            }else{
                tv_remark.visibility = View.GONE
                ll_result.visibility = View.VISIBLE
                // 申请时间
                var time = ""
                if (result.apply.createTimeStr != null) {
                    try {
                        // Splits a "YYYY-MM-DD hh:mm" string at the space and then at "-", giving
                        // "申请时间: YYYY年MM月DD日". A date part with fewer than three pieces throws,
                        // and the catch leaves the text empty.
                        val arr = result.apply?.createTimeStr?.split(" ")
                        val arr2 = arr?.get(0)?.split("-")
                        time = if (arr2 != null) {
                            ("申请时间: " + arr2[0] + "年"
                                    + arr2[1] + "月"
                                    + arr2[2] + "日"
                                    )
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        time = ""
                    }
                }
                tv_result_apply_time.text = time
                tv_project_name.text = "申请项目：" + result.apply.policyTitle

                /**
                 * 部分政策需要显示期数
                 * 安家落户(2006)始终显示期数
                 * 1）期数为1，则不显示期数；
                 * 2）期数大于1，则显示“申请期数：第*期”；
                 */
                if (policyType == "2006" || policyIndex>1) {
                    // The test reads the policyType field, set from the first progress entry or
                    // the intent, not result.apply.policyType.
                    tv_project_num.visibility = View.VISIBLE
                    tv_project_num.text = "申请期数：第$policyIndex" + "期"
                } else {
                    tv_project_num.visibility = View.GONE
                }

                //申请资助金额
                tv_apply_money.text = "申请资助金额：" + RxDataToolUtils.formatAmount(result.apply.allowanceAmount.toString()) + "元"
                //收款卡号，只显示尾号后四位
                val bankName = result.apply.payeeAccountBank
                val bankNo = result.apply.payeeAccount
                // Bank name and account must both be non-null; for account "6222001234" the text
                // ends in "（尾号1234）", and an account shorter than four characters is shown whole.
                if (bankName != null && bankNo != null) {
                    tv_result_bank_no.text = "收款账号：" + bankName + "（尾号" + (if (bankNo.length >= 4) bankNo.subSequence(bankNo.length - 4, bankNo.length) else bankNo) + "）"
                }
            }

        } else {
            // Non-terminal steps choose a tips image by policy type and hide the top tip bar; 3002
            // and 3003 share one image, and other types leave both unchanged.
            when (result.apply.policyType) {
                "2006" -> {
                    ll_top_tip.visibility = View.GONE
                    iv_tips.setImageResource(R.drawable.pic_progress_anjia)
                }
                "3001" -> {
                    ll_top_tip.visibility = View.GONE
                    iv_tips.setImageResource(R.drawable.pic_progress_butie)
                }
                "3002" -> {
                    ll_top_tip.visibility = View.GONE
                    iv_tips.setImageResource(R.drawable.pic_progress_jinsheng)
                }
                "3003" -> {
                    ll_top_tip.visibility = View.GONE
                    iv_tips.setImageResource(R.drawable.pic_progress_jinsheng)
                }
                else -> { }
            }

            // A non-empty processUrl loads its image into iv_tips with Glide over any image chosen
            // above, and also hides the top tip bar.
            if(!TextUtils.isEmpty(result.processUrl)){
                ll_top_tip.visibility = View.GONE
                GlideArms.with(this)
                    .load(result.processUrl)
                    .into(iv_tips)
            }

        }

        // 请求完成，展示内容布局
        stateLayout.showContentView()
    }

    override fun showProgressError(e: HttpException) {
        super.showProgressError(e)
        // For the isNormal entry the error is ignored and the screen stays open.
        if (isNormal) {
            return
        }
        // Code 201 closes the screen without a message; any other code shows the message first.
        if (e.code != 201) {
            showMessage(e.message ?: "")
        }
        killMyself()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Calls the private no-argument initView, not the framework override, then starts the
        // request.
        initView()
        requestProgress()
    }

    /**
     * Only reads intent extras and returns the layout id; any view setup runs later in initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        val area = intent.getStringExtra("area")
        if (null != area) {
            // The presenter's flow type changes only when an "area" extra was passed.
            mPresenter.flowType = area
        }
        applyId = intent.getStringExtra(idKey) ?: ""
        policyType = intent.getStringExtra("policyType") ?: ""
        isNormal = intent.getBooleanExtra(isNormalKey, false)
        return R.layout.support_activity_progress
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Both buttons first check the target type: for "02" or "03" they open the response's
     * offlineUrl as an H5 page and close this screen only if openPage returns true. Otherwise they
     * route by policyType.
     */
    override fun onClick(v: View?) {
        when {
            // New application: 3001 opens the multi-apply form and keeps this screen; 3002 and
            // 3003 do nothing; 2006 and 2003 open their form and close this screen.
            v?.id == R.id.btn_new_save -> { // 重新申请/新增
                if ("02" == applyProgress?.targetType || "03" == applyProgress?.targetType) {
                    val bundle = Bundle()
                    bundle.putString("policyApplyedCount", policyAppliedCount.toString())
                    val result = H5NebulaHelper.openPage(applyProgress?.offlineUrl,bundle)
                    if(result){
                        finish()
                    }
                } else {
                    when (policyType) {
                        "3001" ->
                            ARouter.getInstance()
                                .build("/support/ShenghuobutieActivity")
                                .withString("policyType", policyType)
                                .withBoolean("isMultiApply", true)
                                .navigation()
                        "3002", "3003" -> {}
                        "2006" -> {
                            ARouter.getInstance()
                                .build("/support/GuganSettleActivity")
                                .withString("type", policyType)
                                .navigation()
                            finish()
                        }

                        "2003" -> {
                            ARouter.getInstance()
                                .build("/app/HouseholdServiceActivity")
                                .withString("type", policyType)
                                .navigation()
                            finish()
                        }
                        else -> {}
                    }
                }
            }
            // Edit: 3001 to 3003 pass applyId as "policyId" and keep this screen open; 2006 and
            // 2003 pass it as "id" and close this screen.
            v?.id == R.id.btn_modify -> {     // 修改
                if ("02" == applyProgress?.targetType || "03" == applyProgress?.targetType) {
                    val url = applyProgress?.offlineUrl
                    val bundle = Bundle()
                    bundle.putString("policyApplyId",applyId)
                    bundle.putString("policyApplyedCount",policyAppliedCount.toString())
                    val isOpen= H5NebulaHelper.openPage(url,bundle)
                    if(isOpen){
                        finish()
                    }
                } else {
                    when (policyType) {
                        "3001" ->
                            ARouter.getInstance()
                                .build("/support/ShenghuobutieActivity")
                                .withString("policyType", policyType)
                                .withBoolean("isModify", true)
                                .withString("policyId", applyId)
                                .navigation()
                        "3002" ->
                                ARouter.getInstance()
                                    .build("/support/XuelitishengActivity")
                                    .withString("policyType", policyType)
                                    .withBoolean("isModify", true)
                                    .withString("policyId", applyId)
                                    .navigation()
                        "3003" ->
                            ARouter.getInstance()
                                .build("/support/JinshengActivity")
                                .withString("policyType", policyType)
                                .withBoolean("isModify", true)
                                .withString("policyId", applyId)
                                .navigation()
                        "2006" -> {
                            ARouter.getInstance()
                                .build("/support/GuganSettleActivity")
                                .withBoolean("isModify", true)
                                .withString("id", applyId)
                                .withString("type", policyType)
                                .navigation()
                            finish()
                        }
                        "2003" -> {
                            ARouter.getInstance()
                                .build("/app/HouseholdServiceActivity")
                                .withBoolean("isModify", true)
                                .withString("id", applyId)
                                .withString("type", policyType)
                                .navigation()
                            finish()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this view in ProgressModule and injects mPresenter;
        // this has to run before initView(Bundle) can reach mPresenter.
        DaggerProgressComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .progressModule(ProgressModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        // Shows the text as a snackbar; showProgressError passes an empty string when the
        // exception has no message.
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    /**
     * 初始化
     */
    private fun initView() {
        // 显示加载中的布局
        stateLayout?.showProgressView()

        // The edit button's background colour depends on the city saved in preferences.
        val city = PreferenceUtils.getCity()
        val color = ViewUtils.getCityColor(city)
        btn_modify.setBackgroundColor(resources.getColor(color))
    }

    /**
     * Empty; loading is shown through stateLayout instead, with showProgressView in initView and
     * showContentView after the response.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    /**
     * Intent extra keys; the read-only getters expose the private keys to callers that launch this
     * screen.
     */
    companion object {
        private const val typeKey = "type"
        private const val isNormalKey = "isNormal" //是否正常点进来的
        const val idKey = "id"
        val idKey1: String
            get() = idKey
        val isNormalKey1: String
            get() = isNormalKey
        val typeKey1: String
            get() = typeKey
    }
}
