/*
 * Lists support sections, each row showing a title, a city-colored divider, a link that opens the
 * section's infoUrl as an H5 page, and a one-column nested list of its subList entries. Every bind
 * creates a new SupportItemHomeAdapter and hands it the current clickListener. The listener must
 * therefore be set before rows are bound, and rows already bound keep the old one until they are
 * bound again.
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
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.widget.DividerGridItemDecoration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class SupportHomeAdapter(list: List<SupportHomeEntity>) : DefaultAdapter<SupportHomeEntity>(list) {
    /**
     * Holds only the child adapter created by the latest bindData call, not one per row.
     */
    private var adapter: SupportItemHomeAdapter? = null
    private val subItems: MutableList<SubListBean> = ArrayList()
    var clickListener: SupportItemHomeAdapter.OnClickListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_activity_home
    }

    /**
     * Builds a Bundle carrying infoUrl under "url", wraps it in an H5Bundle, and starts it on the
     * top running app through the H5Service found in the micro-application context; if no such
     * service is registered, the click does nothing.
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
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: SupportHomeEntity) {
        if (holder == null) return
        val subitems = item.subList
        adapter = SupportItemHomeAdapter(subitems)
        adapter!!.setListener(clickListener)
        holder.setText2(R.id.title_service, item.title)
        holder.getTextView(R.id.title_about).setOnClickListener { view -> openInfoPage(item, view) }

        //设置分割线颜色
        val viewDivider = holder.getView(R.id.view_divider)
        // getCityColor gives a color resource for the stored city, resolved through
        // Context.getColor, which needs API 23.
        viewDivider.setBackgroundColor(viewDivider.context.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())))
        val tvInfoPage = holder.getTextView(R.id.title_about)
        tvInfoPage?.setTextColor(holder.getTextView(R.id.title_about).context.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())));

        val recyclerView = holder.getView(R.id.recyclerview) as RecyclerView
        ArmsUtils.configRecyclerView(recyclerView, GridLayoutManager(holder.getRootView().context, 1))
        // configRecyclerView runs on every bind, but the divider is added only once per
        // RecyclerView, so rebinding a recycled holder does not stack decorations.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DividerGridItemDecoration(holder.getRootView().context))
        }
        recyclerView.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: SupportItemHomeAdapter.OnClickListener?) {
        clickListener = listener
    }
}
