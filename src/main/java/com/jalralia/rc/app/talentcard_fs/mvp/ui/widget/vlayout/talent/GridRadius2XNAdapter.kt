/*
 * Shows the module's subList as a two-column grid inside a nested RecyclerView. Each bind finds
 * recycler_view in the holder and gives it a fresh ImageItemAdapter over data.subList plus a
 * GridLayoutManager with span count 2, so five entries fill three rows with one in the last.
 * Nested scrolling is turned off on the inner list. Any failure, such as the view being missing or
 * not a RecyclerView, is caught and logged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class GridRadius2XNAdapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter(helper, R.layout.tab_recyclerview_radius) {
    var recyclerView: RecyclerView? = null

    init {
        data = moudleListBean
    }

    override fun getItemViewType(position: Int): Int {
        return 138
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            recyclerView = holder.getView(R.id.recycler_view) as RecyclerView
            val welfareAdapter = ImageItemAdapter(data.subList)
            val manager = GridLayoutManager(recyclerView?.context, 2)
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = welfareAdapter
            recyclerView?.setNestedScrollingEnabled(false)
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

}
