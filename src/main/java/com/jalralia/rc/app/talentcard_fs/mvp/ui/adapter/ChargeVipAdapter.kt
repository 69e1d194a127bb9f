/*
 * Binds VIP product types to rows. Each row shows a member-type background image and name, an
 * optional special-price badge and an optional description block with an icon. Images load through
 * GlideArms using the context from setContext, which must be set before binding. Taps on the
 * background image go to the item click listener with the type and position.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VIPProductType

class ChargeVipAdapter(infos: ArrayList<VIPProductType>) : DefaultAdapter<VIPProductType>(infos) {
    private var context: Context? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_charge
    }

    @SuppressLint("CheckResult")
    override fun bindData(holder: BaseHolder<*>?, i: Int, type: VIPProductType?) {
        // The badge text is fixed, and only the visibility of its container changes per item.
        holder?.getTextView(R.id.tv_special_title)?.text = "人才\n尊享"
        // isLevelPrice "00" shows the badge. Any other value, or a null type, hides it.
        if ("00" == type?.isLevelPrice) {
            holder?.getView(R.id.rl_special_layout)?.visibility = View.VISIBLE
        } else {
            holder?.getView(R.id.rl_special_layout)?.visibility = View.GONE
        }
        // A null description hides the description block.
        if (type?.playContentDescribe != null) {
            // An empty description also hides the block, and in that case the play icon is not
            // loaded.
            if (!TextUtils.isEmpty(type?.playContentDescribe)) {
                holder?.getView(R.id.rl_content_description)?.visibility = View.VISIBLE
                holder?.getTextView(R.id.tv_content_description)?.text = type?.playContentDescribe
                GlideArms.with(this.context!!).load(type?.iconUrl).into(holder?.getImageView(R.id.iv_play)!!)
            } else {
                holder?.getView(R.id.rl_content_description)?.visibility = View.GONE
            }
        } else {
            holder?.getView(R.id.rl_content_description)?.visibility = View.GONE
        }
        GlideArms.with(this.context!!).load(type?.memberTypeImageUrl).into(holder?.getImageView(R.id.iv_merchant_background)!!)
        holder.getImageView(R.id.iv_merchant_background).setOnClickListener {
            // Forwards the type and position captured at bind time.
            mOnItemClickListener.onItemClick(holder.getImageView(R.id.iv_merchant_background), getItemViewType(i), type, i)
        }
        holder.getTextView(R.id.tv_merchant_title).text = type?.memberTypeName
    }

    fun setContext(context: Context) {
        this.context = context
    }
}
