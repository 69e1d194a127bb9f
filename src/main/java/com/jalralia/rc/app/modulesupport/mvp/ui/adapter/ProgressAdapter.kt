/*
 * Binds progress entries to timeline rows in which only the last row loses its view2 connector and
 * gets the fs_icon_pro_in marker, while every other row shows view2 and fs_icon_pro_out. Each row
 * also splits createTimeStr at spaces and dashes into a date label and a time label.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2.ProgressListBean

class ProgressAdapter : DefaultAdapter<ProgressListBean?> {
    private var update = false

    constructor(infos: List<ProgressListBean>) : super(infos) {}

    constructor(infos: List<ProgressListBean>, isUpdate: Boolean) : super(infos) {
        update = isUpdate
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_progress
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: ProgressListBean?) {
        if (holder == null || item == null) {
            return
        }

        // Both branches set view2 and the icon, so a recycled holder never keeps the last row's
        // look.
        if (position == infos.size - 1) {
            holder.getView(R.id.view2).visibility = View.GONE
            val imageView = holder.getView(R.id.iv_circle) as ImageView
            imageView.setImageResource(R.drawable.fs_icon_pro_in)
        } else {
            holder.getView(R.id.view2).visibility = View.VISIBLE
            val imageView = holder.getView(R.id.iv_circle) as ImageView
            imageView.setImageResource(R.drawable.fs_icon_pro_out)
        }
        // For an input such as A-B-C hh:mm, tv_time shows A-B-C and tv_time2 shows hh:mm; with no
        // space, or fewer than three dash pieces, the index throws and the raw string goes to
        // tv_time with tv_time2 cleared.
        try
        {
            val times = item.createTimeStr.split(" ").toTypedArray()
            val ymdTimes = times[0].split("-").toTypedArray()
            holder.setText2(R.id.tv_title, item.title)
                .setText2(R.id.tv_content, item.remark)
                .setText2(R.id.tv_time, ymdTimes[0] + "-" + ymdTimes[1] + "-" + ymdTimes[2])
                .setText2(R.id.tv_time2, times[1])
        } catch (e: Exception) {
            holder.setText2(R.id.tv_title, item.title)
                .setText2(R.id.tv_content, item.remark)
                .setText2(R.id.tv_time, item.createTimeStr)
                .setText2(R.id.tv_time2, "")
        }
    }
}
