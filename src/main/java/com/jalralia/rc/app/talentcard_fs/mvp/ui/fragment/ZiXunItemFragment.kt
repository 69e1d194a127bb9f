/*
 * Shows the paged news list for one media type inside the tabbed screen. newInstance stores the
 * type id and name in the arguments. loadData asks the presenter for the current page, passing
 * "10" with it. Pull-to-refresh resets to page 1, while load-more raises page and asks for a page
 * to append. Replies come back through showMediaNews, which replaces or extends newsItems, hands
 * it to the MediaNewsAdapter and ends any refresh or load-more animation. showMediaStatus clears
 * the rows, and showMediaEmpty only ends the animations.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm2newComponent
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.MediaNewsAdapter

class ZiXunItemFragment: IndexFragment<Fm2newPresenter>(),
    OnRefreshListener, OnLoadMoreListener,Fm2newContract.View{
    // typeId and typeName are kept in the arguments Bundle, so a page the system recreates still
    // has them.
    var typeId: String
        get() = arguments?.getString("typeId") ?: ""
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("typeId", value) } }

    var typeName: String
        get() = arguments?.getString("typeName") ?: ""
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("typeName", value) } }

    /**
     * Page last requested: refresh sets it to 1, and each load-more raises it by one before
     * requesting.
     */
    var page = 1

    /**
     * Rows shown now. A replacing reply swaps in a new list object, so the adapter is handed the
     * list again after every reply.
     */
    private var newsItems = mutableListOf<MediaNewsItem>()

    private var adapter: MediaNewsAdapter? = null

    companion object {
        /**
         * Goes through the property setters so both values land in the arguments Bundle before the
         * fragment is attached.
         */
        fun newInstance(id: String,name: String) = ZiXunItemFragment().apply {
                this.typeId = id
                this.typeName = name
        }
    }


    /**
     * First fetch: requests the current page with isLoadMore false, so the reply replaces the rows
     * rather than adding to them.
     */
    override fun loadData() {
        mPresenter.loadMediaNews(typeId,""+page,"10",false)
        LoggerFactory.getTraceLogger().verbose("zixun","fetchData" + typeName)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recyclerview_refresh,container,false)
    }

    /**
     * With isLoadMore, a non-empty page is appended (10 rows plus 10 gives 20), and an empty page
     * leaves the rows and shows a toast. Otherwise the reply replaces the rows. Both branches
     * require news to be non-null.
     */
    override fun showMediaNews(news: MediaNews?, typeId: String?, isLoadMore: Boolean) {
        NetUtils.hideLoading()
        if (isLoadMore){
            if (news!!.pageResult.dataList.size > 0){
                newsItems.addAll(news.pageResult.dataList)
            }else{
                UiUtils.makeText(activity,"已加载全部")
            }
        }else{
            newsItems = news!!.pageResult.dataList.toMutableList()
        }


        isDataLoaded = true

        // Builds the adapter and listeners only when initData has not already done so.
        if (null == adapter){
            val helper = LinearLayoutHelper()
            adapter = MediaNewsAdapter(helper,newsItems)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refreshLayout.setOnLoadMoreListener(this)
            refreshLayout.setOnRefreshListener(this)
        }

        // setInfos is needed because a replacing reply has given newsItems a list object the
        // adapter may not hold.
        adapter?.setInfos(newsItems)
        adapter?.notifyDataSetChanged()
        // Both indicators are ended, whichever action started the request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    /**
     * Resets the rows to a fresh empty list and stops the indicators; page keeps its value.
     */
    override fun showMediaStatus(s: String?, override: Boolean) {
        newsItems = mutableListOf()
        adapter?.setInfos(newsItems)
        adapter?.notifyDataSetChanged()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    override fun killMyself() {
    }

    /**
     * Only stops the indicators and leaves the shown rows in place.
     */
    override fun showMediaEmpty() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    override fun showMediaTypes(list: MutableList<MediaType>?) {
    }

    override fun showMediaError(e: Throwable?) {
    }

    /**
     * Wires an adapter over the empty list and the refresh and load-more listeners before any data
     * arrives, so showMediaNews normally skips its own setup.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val helper = LinearLayoutHelper()
        adapter = MediaNewsAdapter(helper,newsItems)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setOnRefreshListener(this)
        LoggerFactory.getTraceLogger().verbose("zixun","initData" + typeName)
    }

    /**
     * Builds the Dagger component with this page as the contract view, which supplies mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFm2newComponent
            .builder()
            .appComponent(appComponent)
            .fm2newModule(Fm2newModule(this))
            .build()
            .inject(this)
    }

    /**
     * Raises page before the request, for example from 1 to 2, and asks with isLoadMore true so
     * the reply is appended.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        mPresenter.loadMediaNews(typeId,""+page,"10",true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // a refresh reloads from the first page, so paging restarts there
        page = 1
        // isLoadMore false makes the reply replace the rows instead of appending to them.
        mPresenter.loadMediaNews(typeId,"1","10",false)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setData(messageResult: Any?) {
    }

    override fun showMessage(message: String?) {
    }

    override fun launchActivity(intent: Intent?) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
