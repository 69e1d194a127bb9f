/*
 * Binds one row per task in mInfos: cover, title, reward and status text, then an arrow and status
 * color picked from the shared mStyle, then a click handler only for open tasks. Every row in this
 * section gets the same style, since mStyle is one TaskInfoBean for the whole adapter. View ids
 * come from three R classes: tv_status from the imported module R, tv_title from the jess.arms R,
 * and the rest from the fully named talentcard_fs R.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.userlever

import android.graphics.Color
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter

class UserLevelTaskContentAdapter(
        mLayoutHelper: LayoutHelper,
        mInfos: MutableList<UserLevelInfoVo.TaskInfoBean.TaskListBean>,
        private var mStyle: UserLevelInfoVo.TaskInfoBean) : BaseVLayoutAdapter<UserLevelInfoVo.TaskInfoBean.TaskListBean>(mLayoutHelper, mInfos) {

    override fun getItemViewType(position: Int): Int {
        return 122
    }

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_user_level_task_content
    }

    override fun getCount(): Int {
        return mInfos.size
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: UserLevelInfoVo.TaskInfoBean.TaskListBean) {
        try {
            // The reward is shown with a plus sign, e.g. taskReward 20 gives "+20".
            holder.loadImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_icon, item.taskCover)
                    .setText2(com.jess.arms.R.id.tv_title, item.taskTitle)
                    .setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_value, "+" + item.taskReward)
                    .setText2(R.id.tv_status, item.taskStatusStr)

            // Both branches set visibility, so a recycled row does not keep the arrow state of an
            // earlier task; INVISIBLE keeps the arrow's space.
            if (item.taskStatusStr == "已完成") {
                holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_right_arrow).visibility = View.INVISIBLE
            } else {
                holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.iv_right_arrow).visibility = View.VISIBLE
            }

            // Exact string match; a style number matching none of the three branches sets neither
            // the status color nor the arrow image, so the row keeps what the layout or an earlier
            // bind left.
            if (mStyle.taskTypeStyleNo == "task_type_violet"){
                holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#9F41F3"))
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_right_arrow,com.jalralia.rc.app.talentcard_fs.R.drawable.ic_arrow_violet)
            }

            else if (mStyle.taskTypeStyleNo == "task_type_red"){
                holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#E25452"))
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_right_arrow,com.jalralia.rc.app.talentcard_fs.R.drawable.ic_arrow_red)
            }

            else if (mStyle.taskTypeStyleNo == "task_type_orange"){
                holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#E98A46"))
                holder.loadResourceImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_right_arrow,com.jalralia.rc.app.talentcard_fs.R.drawable.ic_arrow_orange)
            }

            // Only status "00" gets a click, which passes "00" with the task's target type and URL
            // to ActivityUtils.handleClick; other rows clear the listener so a recycled row drops
            // an earlier task's click.
            if (item.taskStatus == "00"){
                holder.getRootView().setOnClickListener { ActivityUtils.handleClick("00", item.targetType, item.targetUrl) }
            } else {
                holder.getRootView().setOnClickListener(null)
            }


        }catch (e:Exception) {
            // An exception leaves the row partly bound and is only printed.
            e.printStackTrace()
        }
    }

}
