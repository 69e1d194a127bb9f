/*
 * Shows floating buttons for the Fm1 module list, one image per entry. Click targets RedPacket and
 * MusicRedPacket load a GIF from imgUrl, kefuBtn plays a frame animation, and other targets keep
 * whatever image the row already has. Every row tap is passed to the listener set through
 * addOnClickListener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.graphics.drawable.AnimationDrawable

import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Priority
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter

class Fm1FloatButtomVLayoutAdapter(mLayoutHelper: LayoutHelper, mInfos: MutableList<Fm1Vo.MoudleListBean>) :
    BaseVLayoutAdapter<Fm1Vo.MoudleListBean>
        (mLayoutHelper, mInfos) {
    override fun getItemViewType(position: Int): Int = 128
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_fm1_floatbuttom
    }

    override fun getCount(): Int {
        return mInfos.size
    }

    /**
     * Must be set through addOnClickListener before any row is tapped; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnClickListener: OnClickListener
    /**
     * Holds only the animation started by the most recent kefuBtn bind.
     */
    private lateinit var animationDrawable: AnimationDrawable
    override fun bindData(holder: BaseHolder<*>, position: Int, item: Fm1Vo.MoudleListBean) {

        try {
            if (DataHelper.isEqual(item.clickTarget, "RedPacket") || DataHelper.isEqual(item.clickTarget, "MusicRedPacket")) {
                GlideArms.with(holder.getRootView().context)
                    .asGif()
                    .load(item.imgUrl)
                    .priority(Priority.HIGH)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.getImageView(R.id.iv_red_into))
            } else if (DataHelper.isEqual(item.clickTarget, "kefuBtn")) {
                holder.getImageView(R.id.iv_red_into).setImageResource(
                R.drawable.animation_kefu
            )
                animationDrawable =
                    holder.getImageView(R.id.iv_red_into).drawable as AnimationDrawable
                animationDrawable.start()
            }
            //图片点击
            holder.getRootView().setOnClickListener {
                mOnClickListener.onItemClick(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    interface OnClickListener {
        fun onItemClick(clickItem: Fm1Vo.MoudleListBean)
    }
}
