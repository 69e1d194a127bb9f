/*
 * Shows welfare entries as tiles with a title, subtitle and background image, and passes each tap
 * to ActivityUtils.handleClick with the entry's login requirement, click type and target. Images
 * load through Glide at high priority, with a placeholder shown until they arrive.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View
import com.bumptech.glide.Priority
import com.jess.arms.R
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo

class TalentWelfareAdapter(list: MutableList<Fm1Vo.MoudleListBean.SubListBean>) : DefaultAdapter<Fm1Vo.MoudleListBean.SubListBean>(list) {

    /**
     * Holds the same list object that was passed to the base adapter.
     */
    var list: MutableList<Fm1Vo.MoudleListBean.SubListBean>

    init {
        this.list = list
    }

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_talent_welfare
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: Fm1Vo.MoudleListBean.SubListBean?) {

        // A null holder or item skips binding entirely.
        if (holder == null || item == null) return

        holder.setText2(R.id.tv_title, item.moduleTitle)
                .setText2(R.id.tv_content, item.moduleSubTitle)

        GlideArms.with(holder.getRootView().context)
                .load(item.imgUrl)
                .priority(Priority.HIGH)
                .placeholder(com.jalralia.rc.app.talentcard_fs.R.drawable.bg_access)
                .into(holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_background))

        // Each bind replaces the listener left by the view's previous item, so a tap acts on the
        // item currently shown.
        holder.getRootView().setOnClickListener {
            onWelfareClick(item, it)
        }
    }

    companion object {

        private fun onWelfareClick(item: Fm1Vo.MoudleListBean.SubListBean, view: View) {

            val needLogin = item.needLogin
            ActivityUtils.handleClick(needLogin, item.clickType, item.clickTarget)
        }

    }
}
