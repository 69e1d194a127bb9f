/*
 * Binds each sub-entry to a grid cell with an HTML-formatted title, a fixed subtitle and an icon
 * loaded with Glide, and reports cell clicks through an optional OnClickListener. The left margin
 * of layout_title depends on whether the position is odd, which gives the right column its gap.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity.SubListBean
import com.zhy.autolayout.AutoRelativeLayout

class SupportNhItemHomeAdapter(list: List<SubListBean>) : DefaultAdapter<SubListBean>(list) {
    var clickListener: OnClickListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_nh_home
    }

    fun setListener(listener: OnClickListener?) {
        clickListener = listener
    }

    @SuppressLint("NewApi")
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: SubListBean?) {
        if (holder == null || item == null) {
            return
        }
        // The cast expects layout_title's parameters to be AutoRelativeLayout ones; they are
        // edited in place and assigned back so that the new margin takes effect.
        val params: RelativeLayout.LayoutParams =
            holder.getView(R.id.layout_title).layoutParams as AutoRelativeLayout.LayoutParams
        val space: Int = DeviceUtils.dpToPixel(holder.getRootView().context, 13f).toInt()
        // Odd positions such as 1 and 3 get a 13dp left margin converted to pixels, while 0 and 2
        // get none; both branches set margins, so a recycled cell is reset.
        if (position % 2 != 0) {
            params.setMargins(space, 0, 0, 0)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        holder.getView(R.id.layout_title).layoutParams = params
        // FROM_HTML_MODE_COMPACT needs the two-argument fromHtml added in API 24; older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.getTextView(R.id.tv_title)
                .setText(Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT))
        } else {
            holder.getTextView(R.id.tv_title).text = Html.fromHtml(item.title)
        }
        holder.setText2(R.id.tv_subtitle, "立即查看")
        val ivIcon = holder.getView(R.id.iv_support_icon)
        GlideArms.with(ivIcon.context).load(item.iconUrl)
            .into(holder.getImageView(R.id.iv_support_icon))
        holder.setOnViewClickListener { view, index ->
            dispatchItemClick(
                this,
                item,
                view,
                index
            )
        }
    }

    private fun dispatchItemClick(
        adapter: SupportNhItemHomeAdapter,
        item: SubListBean?,
        view: View,
        position: Int
    ) {
        adapter.clickListener?.onItemClick(item)
    }

    interface OnClickListener {
        fun onItemClick(item: SubListBean?)
    }
}
