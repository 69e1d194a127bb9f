/*
 * Declares the callbacks a refreshable list screen supplies: handling each loaded result of type
 * T, a last-page test on it, and access to its refresh layout, adapters, state layout and page
 * state.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout

/**
 * ================================================
 * 刷新界面的数据的器。
 */
interface GetDataMethodListener<T> {

    fun onDataLoaded(t: T): Int

    fun isLastPage(t: T): Boolean

    fun getRefreshLayout(): SmartRefreshLayout?

    fun createAdapter(): RecyclerView.Adapter<*>?

    fun setPageState(pageState: Int)

    fun getStateLayout(): StateLayout?

    fun initData()

    fun setupEmpty(): RecyclerView.Adapter<*>?
}
