/*
 * Renders one template module as a card holding an inner RecyclerView that lists the module's
 * subList in a two-column grid. The bean is stored as data at construction. Every bind rebuilds
 * the inner grid: it finds the rv view, gives it a GridLayoutManager of span 2 and a new
 * ImageTextAdapter over data.subList.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class GridRadius2XN2Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter( helper, R.layout.tab_recyclerview_radius) {

    var recyclerView:RecyclerView? = null

    init {
        data =  moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Any exception here, such as the rv view failing the RecyclerView cast, is logged through
        // the trace logger, and the card is left without its grid.
        try {

                recyclerView = holder!!.getView(R.id.rv) as RecyclerView

                val imageTextAdapter  = ImageTextAdapter(data.subList)
                val layoutManager = GridLayoutManager(recyclerView?.context,2)
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = imageTextAdapter
                recyclerView?.isNestedScrollingEnabled = false

        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("",e)
        }

    }


    override fun getItemViewType(position: Int): Int {
        return 138
    }
}
