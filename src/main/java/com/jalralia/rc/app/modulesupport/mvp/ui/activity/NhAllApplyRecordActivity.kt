/*
 * Shows a paged list of application records loaded through the presenter, with an overlay list of
 * filters built from the first response. initData reads the intent extras, sets up both lists,
 * starts the first load and wires the overlay toggles. The presenter answers through
 * showApplyRecord or onError. pageNum, policyType and fromHome are shared state: picking a filter
 * and pull-to-refresh reset pageNum to 1, load-more increments it, and onError steps it back. When
 * the screen is opened from home, a complete first result with zero or one record sends the user
 * elsewhere and closes this screen.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerNhAllApplyRecordComponent
import com.jalralia.rc.app.modulesupport.di.module.NhAllApplyRecordModule
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RecordSelectEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhAllApplyRecordPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.NhApplyRecordAdapter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.RecordSelectAdapter

import kotlinx.android.synthetic.main.activity_nh_all_apply_record.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * Implements the contract's View so the injected presenter can deliver results and errors back to
 * this screen.
 */
class NhAllApplyRecordActivity : StatusActivity<NhAllApplyRecordPresenter>(), NhAllApplyRecordContract.View {

    /**
     * Set from the "isFromHome" extra; only while true can a refresh result redirect away. Picking
     * a filter clears it for good.
     */
    private var fromHome = false
    /**
     * Empty means no filter. It is the first argument of every load request and also picks the
     * redirect target in showApplyRecord.
     */
    private var policyType = ""

    private var policyApplyedCount = 0

    /**
     * 1-based page index, sent as a string; after a refresh, two load-mores request "2" and then
     * "3".
     */
    private var pageNum = 1

    /**
     * A fixed first entry with an empty policyType, then one entry per record of the first
     * response.
     */
    private val selectEntities = ArrayList<RecordSelectEntity>()
    /**
     * Starts empty and is later given a copy of selectEntities, so clearing selectEntities does
     * not touch the adapter's data.
     */
    private val selectAdapter = RecordSelectAdapter(emptyList())

    private var selectImage : ImageView? = null

    /**
     * Shared by reference with recordAdapter, so the list changes by mutating this and calling
     * notifyDataSetChanged.
     */
    private val records = ArrayList<ApplyRecordEntity.ListBean>()

    private val recordAdapter = NhApplyRecordAdapter(records)

    private var isFirstLoad = true // 是否第一次加载

    private var applyRecordEntity: ApplyRecordEntity? = null

    /**
     * Issues the page-1 request immediately, so it runs after initView to have adapters and click
     * handlers ready for the result.
     */
    private fun setupRefresh(){
        mPresenter.loadApplyRecords(policyType, pageNum.toString(), true)
        refreshLayout.setOnRefreshListener{
            pageNum = 1
            mPresenter.loadApplyRecords(policyType, pageNum.toString(), true)
        }

        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; onError undoes this if the page fails.
            ++pageNum
            mPresenter.loadApplyRecords(policyType, pageNum.toString(), false)
        }
    }

    /**
     * The filter image opens the overlay (both gauze views plus the filter list); tapping either
     * gauze view closes all three.
     */
    private fun initEvent() {
        RxDataToolUtils.setOnClickListener(selectImage) {
            view_gauze1.visibility = View.VISIBLE
            view_gauze2.visibility = View.VISIBLE
            rv_select.visibility = View.VISIBLE
        }

        RxDataToolUtils.setOnClickListener(view_gauze1) {
            view_gauze1.visibility = View.GONE
            view_gauze2.visibility = View.GONE
            rv_select.visibility = View.GONE
        }

        RxDataToolUtils.setOnClickListener(view_gauze2) {
            view_gauze1.visibility = View.GONE
            view_gauze2.visibility = View.GONE
            rv_select.visibility = View.GONE
        }
    }

    override fun showApplyRecord(result: ApplyRecordEntity, isRefresh: Boolean) {
        applyRecordEntity = result
        // The filters are built only once, so they list the policy types of the first response;
        // later filtered loads do not rebuild them.
        if (isFirstLoad) {
            isFirstLoad = false
            selectEntities.clear()
            // Picking this entry sets policyType to empty, which reloads without a filter.
            selectEntities.add(0, RecordSelectEntity("", "全部申请记录"))
            result.list?.forEach {
                selectEntities.add(RecordSelectEntity(it.policyType, it.policyTitle))
            }
            selectAdapter.updateData(ArrayList(selectEntities))
        }

        // Applies only to a refresh from home whose result is the last page, so the full record
        // set is known. One record opens its progress screen, none opens an application start
        // screen, and more than one falls through to show the list.
        if (fromHome && isRefresh && result.isPageEnd){
            // 首页政策申请 跳转到 申请记录
            if (result.list.size == 1){
                ARouter.getInstance().build("/support/NhProgressActivity")
                    .withString("policyType", result.list[0].policyType)
                    .withString(NhProgressActivity.idKey, result.list[0].id)
                    .navigation()
                finish()
                return
            } else if (result.list.size == 0){
                // A "02" target type opens the response's offlineUrl through the web page helper
                // instead of a native screen.
                if ("02" == result.targetType){
                    H5NebulaHelper.openPage(result.offlineUrl)
                } else {
                    // Otherwise the start screen depends on the policyType from the intent; a type
                    // not listed opens nothing, and the screen still closes below.
                    when(policyType){
                        "1008" -> {
                            ArmsUtils.startActivity(EducationImproveActivity::class.java)
                        }

                        "1021" -> {
                            ArmsUtils.startActivity(EducationPromotionIncentiveActivity::class.java)
                        }

                        "1010" -> {
                            ArmsUtils.startActivity(ImproveSubsidizesActivity::class.java)
                        }

                        "1009" -> {
                            ARouter.getInstance().build("/support/JobImproveActivity")
                                .navigation()
                        }

                        "1016" -> {
                            ArmsUtils.startActivity(TrafficSubsidizesActivity::class.java)
                        }

                        "1004" -> {
                            ArmsUtils.startActivity(SubsidyActivity::class.java)
                        }

                        "1019" -> {
                            ArmsUtils.startActivity(TalentReturnActivity::class.java)
                        }

                        "1007" -> {
                            ARouter.getInstance().build("/support/PaperSponsorActivity")
                                .navigation()
                        }

                        "1006" -> {
                            ArmsUtils.startActivity(JoinLearningMeetingActivity::class.java)
                        }

                        "1001" -> {
                            // The dialog closes this screen on confirm
                            CommomDialog(this).apply {
                                setTitle_2("温馨提示")
                                setContent_2("根据《佛山市南海区人民政府关于印发佛山市南海区人才引进奖励和培养资助办法的通知》（南府〔2020〕12号）的有关要求，创办企业配套奖励现由单位登录优粤佛山卡南海子平台管理后台进行申报。")
                                setConfirmText("确定")
                                setConfirmCallback {
                                    finish()
                                }
                                show()
                            }
                            // Returns before the finish() below, so this screen stays open behind
                            // the dialog.
                            return
                        }
                    }
                }
                // Closing after launching means going back from the started screen skips this
                // empty list.
                finish()
                return
            }
        }

        policyApplyedCount = result.policyApplyedCount
        // Both spinners are closed, whichever one was running.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // A refresh replaces the records; load-more appends the new page to them.
        if (isRefresh){
            records.clear()
            records.addAll(result.list)
            recordAdapter.notifyDataSetChanged()
        } else {
            records.addAll(result.list)
            recordAdapter.notifyDataSetChanged()
        }
        // Load-more stays enabled only until a response marks the last page.
        refreshLayout.setEnableLoadMore(!result.isPageEnd)
        stateLayout.showContentView()
        ViewUtils.initActivity(this@NhAllApplyRecordActivity)
    }

    /**
     * The extras are read first because initView uses policyType for the filter icon and
     * setupRefresh sends policyType in the first request.
     */
    override fun initData(savedInstanceState: Bundle?) {

        intent.getStringExtra("type")?.let {
            policyType = it
        }
        fromHome = intent.getBooleanExtra("isFromHome", false)
        intent.getStringExtra("area")?.let {
            // The "area" extra becomes the presenter's moduleType, which also chooses the detail
            // screen route when a record is tapped.
            mPresenter.moduleType = it
        }

        stateLayout?.showProgressView()

        initView()

        setupRefresh()

        initEvent()
    }

    /**
     * Sets the toolbar title and supplies this screen's layout resource.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("全部申请记录")
        return R.layout.activity_nh_all_apply_record
    }

    /**
     * Builds the Dagger component with this activity as the contract view and injects mPresenter,
     * which every load in this class calls.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNhAllApplyRecordComponent
            .builder()
            .appComponent(appComponent)
            .module(NhAllApplyRecordModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The records already shown are kept. Only the spinners close, and the error bar shows the
     * throwable's message.
     */
    override fun onError(t: Throwable) {
        // Only load-more advances past page 1, so the failed page is stepped back for a retry.
        if (pageNum > 1) {
            pageNum--
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        stateLayout.showContentView()
        ViewUtils.initActivity(this@NhAllApplyRecordActivity)
        ll_msg_err.visibility = View.VISIBLE
        tv_msg_err.text = t.message
    }

    private fun initView(){
        rv_select.visibility = View.GONE

        rv_select.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        selectImage = findViewById(R.id.iv_select)
        if (TextUtils.isEmpty(policyType)) {
            selectImage?.visibility = View.VISIBLE
        } else {
            selectImage?.visibility = View.INVISIBLE
        }
        selectImage?.visibility = View.GONE

        // Picking a filter clears fromHome so its results never redirect, restarts at page 1,
        // closes the overlay and puts the chosen title in the toolbar.
        selectAdapter.setOnItemClickListener { view, viewtype, titleEntity, position ->
            fromHome = false
            policyType = titleEntity.policyType
            pageNum = 1
            mPresenter.loadApplyRecords(policyType, pageNum.toString(), true)
            view_gauze1.visibility = View.GONE
            view_gauze2.visibility = View.GONE
            rv_select.visibility = View.GONE

            findViewById<TextView>(R.id.public_toolbar_title).text = titleEntity.title
        }
        rv_select.adapter = selectAdapter

        rv_apply_record.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_apply_record.adapter = recordAdapter
        recordAdapter.setOnItemClickListener { view, itemViewType, item, position ->
            if (view.id == R.id.rl_detail){
                val id = item.id
                mPresenter.readPolicyApplyProgress(id)
                recordAdapter.hideUnreadDot(rv_apply_record, position)
                // Route priority: the record's offline URL first, then the "sd" module screen,
                // then the default progress screen.
                if (item.canOfflineUrl) {
                    val bundle = Bundle()
                    // The bundle always carries "1" here, not the record count from the response.
                    bundle.putString("policyApplyedCount", 1.toString())
                    H5NebulaHelper.openPage(item.offlineUrl, bundle)
                } else if (mPresenter.moduleType == "sd") {
                    ARouter.getInstance().build("/support/SDProgressActivity")
                        .withString("area", "sd")
                        .withString(NhProgressActivity.idKey, item.id)
                        .withString("policyType", item.policyType)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/support/NhProgressActivity")
                        .withString(ProgressActivity.idKey, item.id)
                        .withString("policyType", item.policyType)
                        .navigation()
                }
            }
        }
    }

    /**
     * Back first closes an open filter overlay; only when the overlay is hidden does it close the
     * screen.
     */
    override fun onBackPressed() {
        if (rv_select.visibility == View.VISIBLE) {
            rv_select.visibility = View.GONE
            view_gauze1.visibility = View.GONE
            view_gauze2.visibility = View.GONE
        } else {
            killMyself()
        }
    }

}
