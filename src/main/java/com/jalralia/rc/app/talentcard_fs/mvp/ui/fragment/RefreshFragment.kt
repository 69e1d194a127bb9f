/*
 * Generic base for a paged list with pull-to-refresh and load-more. initData builds the adapter
 * from createAdapter, shows the progress view, asks for page 1 through onRefresh and then calls
 * the subclass initData(). onStart hooks load-more to request pageNumber + 1 unless lastPage is
 * set. Each response reaches showRefreshData, which takes pageNumber and lastPage from the page
 * object, clears items on page 1, appends the new values and ends both animations.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.base.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.mvp.model.GetDataMethodListener
import com.jalralia.rc.app.talentcard_fs.mvp.model.RefreshIView

import kotlinx.android.synthetic.main.fragment_refresh.*

import me.jessyan.autosize.internal.CustomAdapt

/**
 * Base for paged lists. Subclasses supply the adapter and the paging fields, and results come back
 * through showRefreshData.
 */
abstract class RefreshFragment<P : IPresenter,PageDATA,ITEM > : BaseFragment<P>(),
    OnRefreshListener,
    GetDataMethodListener<PageDATA>,RefreshIView<PageDATA,ITEM>,CustomAdapt {



    /**
     * Set only in showRefreshData from isLastPage; while it is true, load-more sends no request
     * and shows a snackbar.
     */
    open var lastPage = false //最后一页
    val items = mutableListOf<ITEM>()
    /**
     * Overwritten on every response with the value onDataLoaded returns; load-more asks for this
     * plus one.
     */
    open var pageNumber = 1
    var adapter: RecyclerView.Adapter<*>? = null


    /**
     * A pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        setPageState(1)
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = createAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // The progress view stays up until showRefreshData switches to the content view.
        stateLayout.showProgressView()
        onRefresh(refreshLayout)
        initData()
    }

    override fun onStart() {
        super.onStart()

        // Registered again on each onStart. In the last-page branch no request follows, so the
        // load-more animation has to be ended here.
        getRefreshLayout()?.setOnLoadMoreListener {
            if (!lastPage) {
                setPageState(pageNumber + 1)
            } else {
                it.finishLoadMore()
                ArmsUtils.snackbarText("已加载全部")
            }
        }

        getRefreshLayout()?.setOnRefreshListener(this)
    }

    override fun showEmptyView() {
        getStateLayout()?.showEmptyView("暂无数据")
    }

    /**
     * Example: page 2 with 10 items already shown gives start 10, so values land at positions 10
     * to 19. A page-1 response first clears items, giving start 0 and a full notify.
     */
    override fun showRefreshData(dataLoaderX: PageDATA, values: List<ITEM>) {
        getStateLayout()?.showContentView()
        pageNumber = onDataLoaded(dataLoaderX)
        lastPage = isLastPage(dataLoaderX)
        //判断是否是刷新还是加载更多
        if (pageNumber == 1) {
            //刷新
            items.clear()
        }
        //加载更多
        val start = items.size
        items.addAll(values)
        if(start==0){
            setupEmpty()?.notifyDataSetChanged()
        }else{
            setupEmpty()?.notifyItemRangeInserted(start,values.size)
        }

        //结束刷新动画
        getRefreshLayout()?.finishRefresh()
        // Both animations are finished whichever gesture started the load.
        getRefreshLayout()?.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
