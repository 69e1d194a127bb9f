/*
 * Binds each sub-entry's name, title and iconUrl image into a support_item_home row and forwards
 * row clicks, with the bound item, to an optional OnClickListener.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity.SubListBean

class SupportItemHomeAdapter(list: List<SubListBean> ) : DefaultAdapter<SubListBean>(list) {
    var clickListener: OnClickListener? = null

    fun setListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_home
    }

    @SuppressLint("NewApi")
    override  fun bindData(holder: BaseHolder<*>?, position: Int, item: SubListBean?) {
        if (holder == null||item == null) return
        holder.getTextView(R.id.tv_title).text = item.name
        holder.setText2(R.id.tv_subtitle, item.title)
        val ivIcon = holder.getView(R.id.iv_support_icon)
        GlideArms.with(ivIcon.context).load(item.iconUrl).into(holder.getImageView(R.id.iv_support_icon))
        // The listener is read from clickListener when the click happens, so one set after binding
        // still receives it; with none set the click is ignored.
        holder.setOnViewClickListener { view, index -> dispatchItemClick(this, item, view, index) }
    }

    private fun dispatchItemClick(adapter: SupportItemHomeAdapter, item: SubListBean?, view: View, position: Int) {
        adapter.clickListener?.onItemClick(item)
    }

    /**
     * Callback given the clicked SubListBean; the view and position passed to dispatchItemClick
     * are not forwarded.
     */
    interface OnClickListener {
        fun onItemClick(item: SubListBean?)
    }
}
