/*
 * Binds each activity summary item to a list row: it shows the title and cover image, a time label
 * and an in-progress badge. The time label shows a single value when the begin and end strings
 * match, and otherwise joins them with a hyphen.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.jess.arms.R
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryListVo

class ActivitySummaryAdapter(infos: List<ActivitySummaryListVo.ListBean>) : DefaultAdapter<ActivitySummaryListVo.ListBean>(infos) {

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_activity_summary
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun bindData(holder: BaseHolder<*>?, i:Int, bean: ActivitySummaryListVo.ListBean?) {
        // A null bean returns early, so the recycled row keeps whatever it showed before.
        if (bean == null) return
        holder?.setText2(R.id.tv_title, bean.activityTitle)?.loadImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_banner, bean.coverUrl)
        // The strings are compared as text, not as dates. Equal strings show once, and otherwise
        // begin X and end Y become "X-Y".
        if (bean.beginDateStr == bean.endDateStr) {
            holder?.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_time, bean.endDateStr)
        } else {
            holder?.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_time, bean.beginDateStr + "-" + bean.endDateStr)
        }
        // status 3 marks an activity that is in progress
        if (bean.status == 3) {
            // Both branches set the visibility because rows are recycled. Setting only VISIBLE
            // would leave the badge showing on reused rows.
            holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_jinxingzhong)?.visibility = View.VISIBLE
        } else {
            holder?.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_jinxingzhong)?.visibility = View.GONE
        }
    }
}
