/*
 * Shows one tab of a paged activity-summary list. The tab arrives as a JSON string argument, its
 * id is parsed out, and the presenter is asked for page 1. Results return through showList, which
 * replaces the adapter's data on page 1 and appends on later pages. Errors return through
 * showError, which switches stateLayout to an empty or error view. Pull-to-refresh resets page to
 * 1, and load-more raises it until pageEnd is reported, so page and pageEnd together decide
 * whether the next result replaces or extends the list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseFragment
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerActivitySummaryFmComponent
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryFmModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryListVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryTabVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ShareWebItem
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryFmPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.ActivitySummaryAdapter
import kotlinx.android.synthetic.main.fragment_activity_summary_fm.*
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeScaleViewAnimProvider
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class ActivitySummaryFmFragment : BaseFragment<ActivitySummaryFmPresenter>(),ActivitySummaryFmContract.View,
    OnRefreshListener, OnLoadMoreListener{
    /**
     * Created in setupViews with an empty list; showList null-checks it before use.
     */
    private var adapter: ActivitySummaryAdapter?=null//活动摘要Adapter
    /**
     * Set from each result in showList; once true, onLoadMore stops requesting and only shows a
     * message.
     */
    private var pageEnd :Boolean=false//列表是否结束
    //分页参数
    private var tabId = ""
    /**
     * A 1-based page number sent to the presenter as a string; showList reads it to choose between
     * replacing (1) and appending (any other value).
     */
    private var page = 1

    companion object {
        /**
         * Stores the serialized tab under "TabVo"; initData reads it back with FastJsonUtils, so
         * the string must be JSON for ActivitySummaryTabVo.
         */
        fun newInstance(tabVo: String): ActivitySummaryFmFragment {
            val bundle = Bundle()
            bundle.putString("TabVo", tabVo)
            val fragment = ActivitySummaryFmFragment()
            fragment.arguments = bundle
            return   fragment
        }
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.jalralia.rc.app.talentcard_fs.R.layout.fragment_activity_summary_fm, container,false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bundle = arguments
        //接收创建时传入的数据
        if (bundle != null) {
            // A missing or empty argument gives an empty tabId, and no request is made only when
            // arguments itself is null.
            val tabPosition = bundle.getString("TabVo") ?: ""
            tabId =  if (!TextUtils.isEmpty(tabPosition)) FastJsonUtils.parseObject(tabPosition,
                ActivitySummaryTabVo::class.java).id else ""
            // The first request is issued before setupViews builds the adapter and listeners.
            mPresenter.loadActivitySummaries(tabId,page.toString())
        }
        //初始化views
        setupViews()
        // Calls the no-argument overload, which shows the progress view until showList or
        // showError replaces it.
        initData()
    }
    //初始化view
    private fun setupViews(){
        stateLayout.setViewSwitchAnimProvider(FadeScaleViewAnimProvider())
        //初始化刷新
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        //初始化recycleView的Adapter
        ArmsUtils.configRecyclerView(recyclerView,LinearLayoutManager(activity))
        adapter= ActivitySummaryAdapter(ArrayList())
        recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(object : DefaultAdapter.OnRecyclerViewItemClickListener<ActivitySummaryListVo.ListBean> {
            // Items with clickType "08" are shareable: their share fields are copied into a
            // ShareWebItem and passed with true to handleClick. All other types pass only the type
            // and the target.
            override fun onItemClick(view: View?, viewType: Int, data: ActivitySummaryListVo.ListBean?, position: Int) {
                val clickBean=ShareWebItem()
                if("08"==data!!.clickType){
                    clickBean.cover=data.shareImageUrl
                    clickBean.shareUrl=data.shareUrl
                    clickBean.shareTitle=data.shareTitle
                    clickBean.shareContent=data.shareContent
                    clickBean.shareType=data.clickType
                    clickBean.url=data.clickTarget
                    //跳转调换
                    ActivityUtils.handleClick("01", data.clickType, data.clickTarget,true,clickBean)
                }
                else{
                    //跳转调换
                    ActivityUtils.handleClick("01", data.clickType, data.clickTarget)
                }
            }
        })
    }
    private fun initData(){
        stateLayout.showProgressView()
    }
    //显示列表回传
    override fun showList(result: ActivitySummaryListVo) {
        stateLayout.showContentView()
        // Taken from each result, so the next onLoadMore either requests page + 1 or stops.
        pageEnd=result.isPageEnd()//当前列表是否继续有数据
        //根据page来确定是刷新(有数据更新)还是加载更多(继续追加到屏幕底部)
        when (page) {
            // page is still 1 after the initial load and after onRefresh, so both of those replace
            // the list.
            1 -> {
                //刷新更新数据
                if (adapter != null) {
                    adapter!!.updateData(result.getList())
                }
            }
            else -> {
                //加载更多追加数据
                if (adapter != null) {
                    // Any page above 1 came from onLoadMore, so its rows go after the ones already
                    // shown.
                    adapter!!.addData(result.getList())
                }
            }
        }
        //加载完成
        if (refreshLayout != null) {
            // Both finish calls run because this one method answers both refresh and load-more,
            // and only one of them is in progress.
            refreshLayout!!.finishRefresh()
        }
        if (refreshLayout != null) {
            refreshLayout!!.finishLoadMore()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerActivitySummaryFmComponent.builder().appComponent(appComponent).activitySummaryFmModule(ActivitySummaryFmModule(this)).build().injectActivitySummaryFmFragment(this)
    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun showLoading() {

    }
    override fun setData(data: Any?) {
    }
    /**
     * Resetting page here makes the next showList replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //下拉刷新时候恢复pageNO从第一页开始
        page = 1
        mPresenter.loadActivitySummaries(tabId, page.toString())
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载更多根据page值继续加载下一页数据
        if (!pageEnd) {
            // page is raised before the request, so the result that arrives in showList is treated
            // as an append.
            page++
            mPresenter.loadActivitySummaries(tabId, page.toString())
        } else {
            // Ends the load-more spinner without sending a request, since no further page exists.
            refreshLayout.finishLoadMore()
            this.showMessage("已加载全部")
        }
    }

    override fun showError(e: Throwable) {
        //显示本地错误刷新
        if (DataHelper.isEqual(e.message, "暂无数据")) {
            // The empty-data case is detected by the exact message text; any other error shows the
            // network-unavailable view.
            stateLayout.showEmptyView("无相关活动")
        } else {
            // The retry action calls autoRefresh, which reaches onRefresh and reloads from page 1.
            stateLayout.showErrorView("网络不可用")
            //错误重试:执行刷新方法
            stateLayout.setErrorAction { refreshLayout.autoRefresh() }
        }
        // Both indicators are stopped, whichever request failed.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
