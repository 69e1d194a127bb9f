/*
 * Shows a single message-count row with a badge and opens MsgCenterActivity through
 * UiUtils.startActivityNeedLogin on a throttled tap. setCount only stores the number, and the
 * badge reflects it the next time the row is bound.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.badge.BGABadgeTextView

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class Fm4MsgCountAdapter:NormalViewAdapter(LinearLayoutHelper(),R.layout.tab_fm4_msg_count)
{

    private var count: Int = 0

    fun setCount(count:Int) {
        this.count = count
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.getView(R.id.tv_msg_count)
        // Badge calls are skipped when the view is not a BGABadgeTextView.
        val badgeTextView:BGABadgeTextView? = if (view is BGABadgeTextView) view else null
       if(count > 0){
            badgeTextView?.showCirclePointBadge()
            // Counts up to 98 show the number, so 98 reads "98" while 99 or more reads "...".
            badgeTextView?.showTextBadge(if(count<99) count.toString() else "...")
       }else{
           badgeTextView?.hiddenBadge()
       }
        RxDataToolUtils.throttledClick(holder.getRootView()) {
            UiUtils.startActivityNeedLogin(MsgCenterActivity::class.java)
        }
    }
}
