/*
 * Lists support sections, each with a title in tv1, a tv_title1 link that opens the section's
 * infoUrl as an H5 page, and a two-column nested grid of its subList entries. Each bind builds a
 * new SupportNhItemHomeAdapter from subList and passes it the current clickListener, so the
 * listener has to be set before rows are bound.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.h5container.api.H5Bundle
import com.alipay.mobile.h5container.service.H5Service
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity.SubListBean
import me.jessyan.armscomponent.commonres.widget.DividerGridItemDecoration
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class SupportNhHomeAdapter(list: List<SupportHomeEntity>) : DefaultAdapter<SupportHomeEntity>(list) {
    /**
     * Refers only to the child adapter from the most recent bind.
     */
    private var adapter: SupportNhItemHomeAdapter? = null
    private val subItems: MutableList<SubListBean> = ArrayList()
    var clickListener: SupportNhItemHomeAdapter.OnClickListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_nh_item_activity_home
    }

    fun setListener(listener: SupportNhItemHomeAdapter.OnClickListener?) {
        clickListener = listener
    }

    /**
     * Puts infoUrl under "url" in a Bundle, wraps it in an H5Bundle, and starts it on the top
     * running app via the H5Service from the micro-application context; if that service is
     * missing, nothing opens.
     */
    private fun openInfoPage(item: SupportHomeEntity, view: View) {
        val bundle = Bundle().apply {
            putString("appId", "")
            putString("url", item.infoUrl)
        }
        val h5Bundle: H5Bundle = H5Bundle()
        h5Bundle.params = bundle
        val h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service::class.java.name) as H5Service?
        if (h5Service != null) {
            h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle)
        }
    }

    @SuppressLint("NewApi")
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: SupportHomeEntity?) {
        if (holder == null||item == null) return
        val subitems: List<SubListBean> = item.subList
        adapter = SupportNhItemHomeAdapter(subitems)
        adapter!!.setListener(clickListener)
        holder.setText2(R.id.tv1, item.title)
        RxDataToolUtils.tClick(holder.getTextView(R.id.tv_title1)) { view ->
            openInfoPage(
                item,
                view
            )
        }
        val recyclerView = holder.getView(R.id.recyclerview) as RecyclerView
        // The span count of 2 pairs with SupportNhItemHomeAdapter, which indents odd positions as
        // the right-hand column.
        ArmsUtils.configRecyclerView(recyclerView, GridLayoutManager(holder.getRootView().context, 2))
        // The divider is added once per RecyclerView, so a recycled holder that is bound again
        // does not gain extra decorations.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DividerGridItemDecoration(holder.getRootView().context))
        }
        recyclerView.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
    }
}
