/*
 * Shows a paged, pull-to-refresh list of apply records of one type and routes a tapped record to a
 * web page or one of two progress screens. initData reads type and area from the intent, builds
 * the adapter over the shared records list, then starts loading page 1. The presenter answers
 * through showApplyRecords or onError. The refresh listeners and showApplyRecords share pageNo and
 * records: a refresh replaces the list and a load-more appends to it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.di.component.DaggerAllApplyRecordComponent
import com.jalralia.rc.app.modulesupport.di.module.AllApplyRecordModule
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.presenter.AllApplyRecordPresenter
import com.jalralia.rc.app.modulesupport.mvp.ui.adapter.ApplyRecordAdapter
import kotlinx.android.synthetic.main.activity_all_apply_record.*
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class AllApplyRecordActivity : StatusActivity<AllApplyRecordPresenter>(), AllApplyRecordContract.View {

    private var fromHome: Boolean = false
    private var applyRecord: ApplyRecordEntity? = null
    private var pageNo: Int = 1
    private var type: String = ""
    private val records = mutableListOf<ApplyRecordEntity.ListBean>()
    private var adapter: ApplyRecordAdapter? = null

    /**
     * 设置刷新和加载更多事件
     */
    private fun bindRefreshEvents() {
        // The first load uses pageNo, which is still 1 here, and counts as a refresh, so records
        // is replaced rather than appended to.
        mPresenter.loadApplyRecords(type, pageNo.toString(), true)
        refreshLayout.setOnRefreshListener { rl ->
            pageNo = 1
            // Pull-to-refresh restarts paging: pageNo goes back to 1 and the result replaces
            // records.
            mPresenter.loadApplyRecords(type, 1.toString(), true)
        }
        // Load-more asks for the next page with refresh=false, so the result is appended. For
        // example, after pages 1 and 2 it requests "3".
        refreshLayout.setOnLoadMoreListener { rl ->
            pageNo++
            mPresenter.loadApplyRecords(type, pageNo.toString(), false)
        }
    }


    override fun showApplyRecords(result: ApplyRecordEntity, refresh: Boolean) {
        // An empty result shows nor_data and hides the whole refreshLayout, unless it is a
        // load-more and earlier pages already filled the list.
        if (result.list.isEmpty() && (refresh || records.isEmpty())) {
            nor_data.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        } else {
            nor_data.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }
        // Both finish calls run because either gesture may have started the request that produced
        // this result.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (refresh) {
            // A refresh drops all earlier pages before adding the new first page's items.
            records.clear()
            records.addAll(result.list)
            adapter?.notifyDataSetChanged()
        } else {
            records.addAll(result.list)
            adapter?.notifyDataSetChanged()
        }
        // Load-more stays enabled until the result is flagged as the last page. A 10-item page
        // with isPageEnd false still allows another pull-up.
        refreshLayout.setEnableLoadMore(!result.isPageEnd)
        // Replaces the progress view shown in initData, even when the list itself is hidden as
        // empty.
        stateLayout.showContentView()
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras keep the defaults: an empty type, and whatever area the presenter already
        // holds.
        intent.getStringExtra("type")?.let { type = it }
        intent.getStringExtra("area")?.let { mPresenter.area = it }
        fromHome = intent.getBooleanExtra("isFromHome", false)
        intent.getStringExtra("data")?.let {
            applyRecord = FastJsonUtils.parseObject2(it, ApplyRecordEntity::class.java)
        }
        stateLayout?.showProgressView()
        // initView must run after area is read, because the adapter takes mPresenter.area when it
        // is built. It must also run before bindRefreshEvents, so the adapter exists when the
        // first result arrives.
        initView()
        bindRefreshEvents()
    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        // Sets the screen title and returns the layout resource the base activity uses as its
        // content.
        setTitle("全部记录")
        return R.layout.activity_all_apply_record
    }

    /**
     * KillMyself
     */
    override fun killMyself() {
        finish()
    }

    override fun onBackPressed() {
        // Back goes straight to finish() instead of to the superclass handling.
        killMyself()
    }

    /**
     * 初始化Dagger2
     * @param appComponent Dagger2组件
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity wrapped in the module as the contract
        // view, then injects into this activity.
        DaggerAllApplyRecordComponent.builder()
                .appComponent(appComponent)
                .allApplyRecordModule(AllApplyRecordModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onError(e: Throwable) {
        // Any load failure switches the state layout to its error view. e.message may be null.
        stateLayout.showErrorView(e.message)
    }

    private fun initView() {
        rv_apply_record.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter holds the same records list that showApplyRecords fills, so
        // notifyDataSetChanged is enough to show new items.
        adapter = ApplyRecordAdapter(records, mPresenter.area)
        rv_apply_record.adapter = adapter
        adapter?.setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener<ApplyRecordEntity.ListBean> { view, viewType, data, position ->
            when (view.id) {
                // Only taps on rl_detail are handled. The record is marked read through the
                // presenter and its unread dot hidden before navigating.
                R.id.rl_detail -> {
                    mPresenter.readPolicyApplyProgress(data.id)
                    adapter?.hideUnreadDot(rv_apply_record, position)
                    // A record with canOfflineUrl opens its offlineUrl as a web page. Otherwise
                    // area "sd" or "gm" opens SDProgressActivity, and any other area opens
                    // ProgressActivity, each with the record's id and policyType.
                    if (data.canOfflineUrl) {
                        val bundle = Bundle()
                        bundle.putString("policyApplyedCount", "1")
                        H5NebulaHelper.openPage(data.offlineUrl, bundle)
                    } else if (mPresenter.area == "sd" || mPresenter.area == "gm") {
                        ARouter.getInstance().build("/support/SDProgressActivity")
                                .withString("area", mPresenter.area)
                                .withString("policyType", data.policyType)
                                .withString(NhProgressActivity.idKey, data.id)
                                .navigation()
                    } else {
                        ARouter.getInstance().build("/support/ProgressActivity")
                                .withString("policyType", data.policyType)
                                .withString(ProgressActivity.idKey, data.id)
                                .withString("area", mPresenter.area)
                                .navigation()
                    }
                }
            }
        })
    }
}
