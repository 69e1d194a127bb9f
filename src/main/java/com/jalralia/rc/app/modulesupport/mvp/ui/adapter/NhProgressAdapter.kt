/*
 * Binds progress entries to timeline rows, choosing which connector lines and circle markers show
 * from the row's position in infos and from the update flag, then splitting each entry's
 * createTimeStr into two date labels. A middle row keeps both connectors and iv_circle. The first
 * row drops view1. In a list of two or more entries, the last row drops view2 and swaps iv_circle
 * for iv_circle2 or iv_circle3.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2.ProgressListBean

class NhProgressAdapter : DefaultAdapter<ProgressListBean?> {
    /**
     * Chooses the last row's marker: iv_circle3 when true, iv_circle2 when false; only the
     * two-argument constructor sets it.
     */
    private var update = false

    constructor(infos: List<ProgressListBean>) : super(infos) {}

    constructor(infos: List<ProgressListBean>, isUpdate: Boolean) : super(infos) {
        update = isUpdate
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_nh_progress
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: ProgressListBean?) {
        if (holder == null || item == null) {
            return
        }
        // Every bind first restores the default visibility, because a recycled holder may still
        // carry the hidden views of a first or last row.
        holder.getView(R.id.view1).visibility = View.VISIBLE
        holder.getView(R.id.view2).visibility = View.VISIBLE
        holder.getView(R.id.iv_circle).visibility = View.VISIBLE
        holder.getView(R.id.iv_circle2).visibility = View.GONE
        holder.getView(R.id.iv_circle3).visibility = View.GONE
        if (position == 0) {
            holder.getView(R.id.view1).visibility = View.INVISIBLE
            holder.getView(R.id.iv_circle).visibility = View.VISIBLE
            holder.getView(R.id.iv_circle2).visibility = View.GONE
            holder.getView(R.id.iv_circle3).visibility = View.GONE
        } else if (position == infos.size - 1 && position != 0) {
            if (update) {
                holder.getView(R.id.view2).visibility = View.INVISIBLE
                holder.getView(R.id.iv_circle).visibility = View.GONE
                holder.getView(R.id.iv_circle2).visibility = View.GONE
                holder.getView(R.id.iv_circle3).visibility = View.VISIBLE
            } else {
                holder.getView(R.id.view2).visibility = View.INVISIBLE
                holder.getView(R.id.iv_circle).visibility = View.GONE
                holder.getView(R.id.iv_circle2).visibility = View.VISIBLE
                holder.getView(R.id.iv_circle3).visibility = View.GONE
            }
        }
        // Only the part before the first space is used; for an input such as A-B-C hh:mm, tv_time
        // shows B-C and tv_time2 shows A.
        val times = item.createTimeStr.split(" ").toTypedArray()
        val ymdTimes = times[0].split("-").toTypedArray()
        // A date part with fewer than three dash pieces throws on the index and falls back to the
        // raw string; tv_time2 is cleared then.
        try {
            holder.setText2(R.id.tv_title, item.title)
                .setText2(R.id.tv_content, item.remark)
                .setText2(R.id.tv_time, ymdTimes[1] + "-" + ymdTimes[2])
                .setText2(R.id.tv_time2, ymdTimes[0])
        } catch (e: Exception) {
            holder.setText2(R.id.tv_title, item.title)
                .setText2(R.id.tv_content, item.remark)
                .setText2(R.id.tv_time, item.createTimeStr)
                .setText2(R.id.tv_time2, "")
        }
    }
}
