/*
 * Binds QQVIPSortEntity items to rows showing the product name and a cover image loaded with
 * GlideArms. Taps on the image are forwarded to the item click listener. setContext must be called
 * before the first bind, because the image load asserts that the stored context is non-null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QQVIPSortEntity

class ChargeQQAdapter(infos: List<QQVIPSortEntity>) : DefaultAdapter<QQVIPSortEntity>(infos) {
    private var context: Context? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_charge_qq
    }

    @SuppressLint("CheckResult")
    override fun bindData(holder: BaseHolder<*>?, i: Int, entity: QQVIPSortEntity?) {
        holder?.getTextView(R.id.tv_type)?.text = entity?.productName
        GlideArms.with(this.context!!).load(entity?.coverImageUrl).into(holder?.getImageView(com.jalralia.rc.app.modulesupport.R.id.iv_img)!!)
        holder?.getImageView(com.jalralia.rc.app.modulesupport.R.id.iv_img)?.setOnClickListener {
            // Forwards the entity and position captured at bind time.
            mOnItemClickListener.onItemClick(it, getItemViewType(i), entity, i)
        }
    }

    fun setContext(context: Context) {
        this.context = context
    }
}
