/*
 * Shows a search screen for articles: a grid of past search terms stored through DaoUtil above a
 * paged list of results loaded by the presenter. Tapping a history entry, pressing the search key
 * or tapping the search button saves the term, refreshes the grid and asks the presenter for page
 * 1. The presenter answers through showArticle or showEmpty. keyword, pageIndex and pageEnd hold
 * the paging state that onRefresh and onLoadMore read and showArticle writes. Which panel is
 * visible, history or results, depends on whether the search box holds text.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerSearchArticleComponent
import com.jalralia.rc.app.talentcard_fs.di.module.SearchArticleModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SearchArticlePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.VLayoutLayoutManager
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.MediaNewsAdapter

import kotlinx.android.synthetic.main.activity_search_history.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class SearchArticleActivity : StatusActivity<SearchArticlePresenter>(), SearchArticleContract.View,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Term sent with every load; it changes only through search or setKeyword, so the first load
     * from initData uses this initial value.
     */
    private var keyword = ""
    /**
     * Taken from each response rather than counted here; onLoadMore requests pageIndex + 1 unless
     * pageEnd was set by the last response.
     */
    private var pageIndex = 1
    private var pageEnd: Boolean = false
    /**
     * The same list object is handed to MediaNewsAdapter, so it is only cleared and appended,
     * never reassigned.
     */
    private val mediaNewsItems: MutableList<MediaNewsItem> = mutableListOf()
    private var mediaNewsAdapter: MediaNewsAdapter?= null

    /**
     *  vlayout
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Every sub-adapter installed in delegateAdapter; setupMediaNewsAdapter adds the only one.
     */
    private var delegateAdapters: MutableList<DelegateAdapter.Adapter<*>> = mutableListOf()

    private var historyAdapter: HistoryAdapter? = null
    private var historyItems: MutableList<String> = mutableListOf()



    /**
     * Binds each stored search term into the textView of item_textview_history; a null holder or
     * term leaves the row unbound.
     */
    class HistoryAdapter(list: MutableList<String>) :
        DefaultAdapter<String>(list) {

        var list: MutableList<String>

        override fun bindData(holder: BaseHolder<*>?, position: Int, t: String?) {
            if (holder != null && t != null) {
                holder.setText2(R.id.textView, t)
            }
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.item_textview_history

        init {
            this.list = list
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSearchArticleComponent.builder()
            .appComponent(appComponent)
            .searchArticleModule(SearchArticleModule(this))
            .build()
            .injectSearchArticleActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_search_history

    /**
     * Order matters: setupContentView must create delegateAdapter before setupMediaNewsAdapter
     * runs, since that method calls delegateAdapter?. and would skip installing the adapter while
     * it is null. The final onRefresh starts the first page load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        rv_content.isNestedScrollingEnabled = false
        setupHistoryView()
        setupContentView()
        bindListeners()
        setupMediaNewsAdapter(delegateAdapters)
        onRefresh(refreshLayout)
    }

    /**
     * Wraps the result list in a MediaNewsAdapter with a linear layout helper, appends it to the
     * given list and installs that list in delegateAdapter; an exception is logged and the screen
     * carries on without results.
     */
    private fun setupMediaNewsAdapter(adapters: MutableList<DelegateAdapter.Adapter<*>>) {
        try {
            val helper = LinearLayoutHelper()
            mediaNewsAdapter = MediaNewsAdapter(helper, mediaNewsItems)
            adapters.add(mediaNewsAdapter!!)
            delegateAdapter?.setAdapters(adapters)
            delegateAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Logger.e(e, "")
        }
    }

    private fun clearHistory() {
        DaoUtil.deleteHistory()
        refreshHistory()
    }

    /**
     * The shared pool keeps up to 10 recycled views for each listed view type; the same layout
     * manager is given to both DelegateAdapter and the RecyclerView.
     */
    private fun setupContentView() {
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(125, 10)
        viewPool.setMaxRecycledViews(126, 10)
        viewPool.setMaxRecycledViews(127, 10)
        rv_content.setRecycledViewPool(viewPool)
        //准备layoutmanager
        val layoutManager = VLayoutLayoutManager(this)
        layoutManager.setInitialPrefetchItemCount(5)
        //准备delegateadapter
        delegateAdapter = DelegateAdapter(layoutManager, true)
        rv_content.adapter = delegateAdapter

        //设置属性
        rv_content.layoutManager = layoutManager
        rv_content.setHasFixedSize(true)
    }

    /**
     * Loads the stored terms and hides the history block when there are none; the adapter is built
     * around historyItems itself.
     */
    private fun setupHistoryView() {
        historyItems = DaoUtil.getHistoryList().toMutableList()
        if (historyItems.size == 0) {
            rl_history.visibility = View.GONE
        } else {
            rl_history.visibility = View.VISIBLE
        }
        historyAdapter = HistoryAdapter(historyItems)
        historyAdapter?.setOnItemClickListener { view, viewType, data, position ->
            onHistoryItemClick(view, viewType, data, position)
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        rv_history.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell gets a 10dp left and bottom gap; only third-column cells (layout
                // position % 3 == 2, e.g. position 5) also get a right gap, giving 10dp at both
                // outer edges.
                outRect.left = ArmsUtils.dip2px(this@SearchArticleActivity,10f)
                outRect.bottom = ArmsUtils.dip2px(this@SearchArticleActivity,10f)
                if (parent.getChildLayoutPosition(view) % 3 == 2) {
                    outRect.right = ArmsUtils.dip2px(this@SearchArticleActivity,10f)
                }
            }
        })
        rv_history.layoutManager = gridLayoutManager
        rv_history.adapter = historyAdapter
    }



    /**
     * Puts the tapped term into the box and searches with it, as if it had been typed.
     */
    private fun onHistoryItemClick(
        view: View?,
        viewType: Int,
        data: String,
        position: Int
    ) {
        et_search.setText(data)
        search(data)
    }

    private fun bindListeners() {
        // The filter updates the clear icon on every change but passes only empty text, so the
        // subscriber runs only when the box becomes empty, bringing back history and hiding
        // results.
        RxTextView.textChanges(et_search)
            .filter {
                val isEmpty = TextUtils.isEmpty(it)
                if (isEmpty) {
                    iv_clear.visibility = View.GONE
                } else {
                    iv_clear.visibility = View.VISIBLE
                }
                isEmpty
            }
            .subscribe {
                ll_history.visibility = View.VISIBLE
                stateLayout.visibility = View.GONE
            }
        et_search?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(et_search.text.toString())
            }
            // Returning false reports the action as not consumed, so the default handling of the
            // editor action still runs.
            return@setOnEditorActionListener false
        }
        RxDataToolUtils.setOnClickListener(tv_search) {
            search(et_search.text.toString())
        }
        RxDataToolUtils.setOnClickListener(tv_clear) {
            clearHistory()
        }

        RxDataToolUtils.setOnClickListener(iv_clear) {
            et_search.setText("")
        }
    }

    /**
     * Clears and refills historyItems instead of reassigning it, because historyAdapter keeps the
     * list it was built with.
     */
    private fun refreshHistory() {
        historyItems.clear()
        historyItems.addAll(DaoUtil.getHistoryList())
        if (historyItems.size == 0) {
            rl_history.visibility = View.GONE
        } else {
            rl_history.visibility = View.VISIBLE
        }
        historyAdapter?.notifyDataSetChanged()
    }

    /**
     * If the box is empty when the response arrives, the history panel is shown and the data is
     * dropped. Page 1 replaces the list; later pages are appended and announced as an inserted
     * range, e.g. 10 items held plus 10 received gives notifyItemRangeInserted(10, 10). An empty
     * list before appending gets a full refresh instead.
     */
    override fun showArticle(mediaNews: MediaNews, sortId: String) {
        if (et_search.text.isNotEmpty()) {
            ll_history.visibility = View.GONE
            stateLayout.visibility = View.VISIBLE
        } else {
            ll_history.visibility = View.VISIBLE
            stateLayout.visibility = View.GONE
            return
        }
        pageEnd = mediaNews.pageEnd
        pageIndex = mediaNews.pageResult.pageIndex
        if (pageIndex == 1) {
            mediaNewsItems.clear()
        }
        val position = mediaNewsItems.size
        mediaNewsItems.addAll(mediaNews.pageResult.dataList)
        if (position == 0) {
            mediaNewsAdapter?.notifyDataSetChanged()
        } else {
            mediaNewsAdapter?.notifyItemRangeInserted(position, mediaNews.pageResult.dataList.size)
        }
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        stateLayout.showContentView()
    }

    /**
     * Shows the empty state only while the box has text; otherwise returns to the history panel.
     */
    override fun showEmpty() {
        if (et_search.text.isNotEmpty()) {
            ll_history.visibility = View.GONE
            stateLayout.visibility = View.VISIBLE
            stateLayout.showEmptyView("暂无内容")
        } else {
            ll_history.visibility = View.VISIBLE
            stateLayout.visibility = View.GONE
        }
    }


    /**
     * Always requests page 1 with page size 10 for the current keyword; initData, pull-to-refresh
     * and search all go through here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.loadArticles("1","10",keyword)
    }

    /**
     * After a response flagged pageEnd no request is made; the load-more indicator is stopped and
     * a snackbar shown instead.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!pageEnd) {
            mPresenter.loadArticles((pageIndex + 1).toString(),"10",keyword)
        } else {
            refreshLayout.finishLoadMore()
            UiUtils.snackbarText("已加载全部")
        }
    }

    /**
     * Empty input only shows a message. Otherwise the trimmed term becomes keyword, is saved to
     * history, the grid is refreshed, loading is shown and page 1 is requested.
     */
    fun search(title: String) {
        if (TextUtils.isEmpty(title)) {
            showMessage("请填写要搜索的内容")
            return
        }
        keyword = title.trim().toString()
        DaoUtil.setHistory(keyword)
        refreshHistory()
        NetUtils.showLoading()
        onRefresh(refreshLayout)
    }

    /**
     * These accessors let other code read or override the paging state; changes take effect at the
     * next onRefresh or onLoadMore.
     */
    fun getPageIndex2(): Int {
        return this.pageIndex
    }


    fun getKeyword(): String {
        return this.keyword
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setPageEnd(isPageEnd: Boolean) {
        this.pageEnd = isPageEnd
    }

    fun isPageEnd(): Boolean {
        return this.pageEnd
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun getToolbarBg(): Int = Color.parseColor("#0068B7")

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
