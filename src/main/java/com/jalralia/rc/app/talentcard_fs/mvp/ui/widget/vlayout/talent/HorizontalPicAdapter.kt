/*
 * Shows the module's subList as a horizontally scrolling row of images in a nested RecyclerView.
 * The first bind, and any bind that brings a different recycler_view, sets the left padding, a
 * horizontal LinearLayoutManager, a new ImageItemAdapter over data.subList and a 6pt right gap per
 * item. A rebind to the same view only refreshes that adapter. The recyclerView and welfareAdapter
 * fields carry this state between binds.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * isHasPadding defaults to true; passing false sets the left inset to 0.
 */
class HorizontalPicAdapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean, var isHasPadding: Boolean = true) : NormalViewAdapter(helper, R.layout.tab_welfare_center_new) {
    var recyclerView: RecyclerView? = null
    var welfareAdapter: ImageItemAdapter? = null

    init {
        data = moudleListBean
    }

    /**
     * Resolves to the current activity from the app manager and falls back to the application when
     * none is returned, so the getter always yields a context.
     */
    private val currentContext: Context
        get() {
            var context: ContextWrapper? = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
            if (context == null) {
                context = BaseApplication.getInstance()
            }
            return context!!
        }

    override fun getItemViewType(position: Int): Int {
        return 141
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Setup runs on the first bind and whenever a new holder is bound. Other binds only call
            // notifyDataSetChanged on the existing adapter.
            if (recyclerView == null || recyclerView !== holder.getView(R.id.recycler_view)) {
                // When isHasPadding is set, 15pt of left padding is converted to pixels for the current screen.
                val leftPadding = if (isHasPadding) AutoSizeUtils.pt2px(holder.getRootView().context, 15.0f) else 0
                holder.getRootView().setPadding(leftPadding, 0, 0, 0)
                recyclerView = holder.getView(R.id.recycler_view) as RecyclerView
                welfareAdapter = ImageItemAdapter(data.subList)
                val manager = LinearLayoutManager(recyclerView?.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView?.layoutManager = manager
                recyclerView?.adapter = welfareAdapter
                // Colour 0 is fully transparent, so whatever lies behind the list shows through.
                recyclerView?.setBackgroundColor(0)
                recyclerView?.setNestedScrollingEnabled(false)
                // The count check keeps a reused view from collecting a second spacing decoration.
                if (recyclerView != null && recyclerView!!.itemDecorationCount == 0) {
                    recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Each item gets a 6pt right offset, which is converted to pixels on
                            // every call.
                            outRect.right = AutoSizeUtils.pt2px(recyclerView?.context, 6f)
                        }
                    })
                }
            } else {
                welfareAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

}
