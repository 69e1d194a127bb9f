/*
 * Lays out a module's subList as a two-column image grid nested inside one vlayout section. On the
 * first bind of a new RecyclerView it attaches an ImageItemAdapter over subList, a two-column
 * GridLayoutManager and a spacing decoration. Any error during setup is logged rather than thrown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent.ImageItemAdapter

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.view.adapter.citypicker.decoration.GridItemDecoration
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

class Grid2XNAdapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter(helper, R.layout.layout_module_recyclerview) {
    var recyclerView: RecyclerView? = null

    init {
        data = moudleListBean
    }

    /**
     * The grid is built on the first bind of each view. Later binds leave the inner adapter and its
     * list untouched.
     */
    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Identity comparison, so setup reruns only when the holder hands over a different
            // RecyclerView.
            if (recyclerView !== holder.getView(R.id.rv)) {
                recyclerView =  holder.getView(R.id.rv) as RecyclerView
                val dataList = data.subList
                val adapter = ImageItemAdapter(dataList)
                recyclerView?.layoutManager = GridLayoutManager(recyclerView?.context, 2)
                // The 10pt gap decoration is added only once, so repeated setup on the same view
                // does not stack offsets.
                if (recyclerView?.itemDecorationCount==0) {
                    recyclerView?.addItemDecoration(GridItemDecoration(2, AutoSizeUtils.pt2px(recyclerView!!.context,10f)))
                }
                // Disabled so that scrolling goes to the outer vlayout list rather than to this
                // grid.
                recyclerView?.isNestedScrollingEnabled = false
                recyclerView?.adapter = adapter
            }
        } catch (e: Exception) {
            // A failure, such as the rv view not being a RecyclerView, is logged and the section
            // keeps whatever state it had.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }
    override fun getItemViewType(position: Int): Int {
        return 150
    }
}
