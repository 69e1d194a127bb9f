/*
 * Fills a layout of up to five image slots from the children of one template module, with child
 * index 0 going to iv1 through index 4 going to iv5. The layout and the view type both come from
 * the constructor, so one class can serve several layouts that share these ids. onBindViewHolder
 * loads each picture with Glide and sets a click listener that, when clicked, reads the child's
 * login flag, click type and target from data and passes them to ActivityUtils.handleClick.
 * Children past index 4 are ignored, and any exception during binding is logged and ends the bind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Priority
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

/**
 * layoutId gives the slots only through views with ids iv1 to iv5, and any that are missing are
 * skipped. itemType becomes the view type for every position.
 */
class FourPicAdapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean, layoutId: Int, itemType: Int) :
    NormalViewAdapter(helper, layoutId) {

    var recyclerView: RecyclerView? = null
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null
    private var iv5: ImageView? = null
    /**
     * The 146 is always replaced in init by the constructor argument.
     */
    private var itemType: Int = 146

    init {
        data = moudleListBean
        this.itemType = itemType
    }

    /**
     * Every position reports the constructor's itemType, the value RecyclerView recycles holders
     * by.
     */
    override fun getItemViewType(position: Int): Int {
        return itemType
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Example: with four children, iv1 to iv4 are filled and iv5 is not touched. A reused
            // holder therefore keeps its last picture and listener in that slot.
            if (data.subList.size > 0 && data.subList[0] != null) {
                // The view is looked up in the holder on every bind.
                iv1 = holder.getImageView(R.id.iv1)
                // If holder.getImageView returns null, this slot is skipped. The same holds for iv2 to iv5,
                // so a layout may define fewer than five slots.
                if (iv1 != null) {
                    GlideArms.with(iv1!!.context).load((data.subList[0] as CommonTemplate.MoudleListBean).imgUrl)
                        .placeholder(R.drawable.bg_default)
                        .priority(Priority.NORMAL).into(iv1!!)
                    // The listener reads data.subList[0] when clicked, not at bind, so it acts on
                    // what data holds at that moment. That read runs outside this method's try.
                    holder.getView(R.id.iv1).setOnClickListener {
                        //监听点击事件
                        ActivityUtils.handleClick(
                            (data.subList[0] as CommonTemplate.MoudleListBean).needLogin,
                            (data.subList[0] as CommonTemplate.MoudleListBean).clickType,
                            (data.subList[0] as CommonTemplate.MoudleListBean).clickTarget
                        )
                    }

                }
            }

            if (data.subList.size > 1 && data.subList[1] != null) {
                iv2 = holder.getImageView(R.id.iv2)
                if (iv2 != null) {
                    GlideArms.with(iv2!!.context).load((data.subList[1] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv2!!)
                    holder.getView(R.id.iv2).setOnClickListener {
                        //监听点击事件
                        ActivityUtils.handleClick(
                            (data.subList[1] as CommonTemplate.MoudleListBean).needLogin,
                            (data.subList[1] as CommonTemplate.MoudleListBean).clickType,
                            (data.subList[1] as CommonTemplate.MoudleListBean).clickTarget
                        )
                    }
                }
            }

            if (data.subList.size > 2 && data.subList[2] != null) {
                iv3 = holder.getImageView(R.id.iv3)
                if (iv3 != null) {
                    GlideArms.with(iv3!!.context).load((data.subList[2] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv3!!)
                    holder.getView(R.id.iv3).setOnClickListener {
                        //监听点击事件
                        ActivityUtils.handleClick(
                            (data.subList[2] as CommonTemplate.MoudleListBean).needLogin,
                            (data.subList[2] as CommonTemplate.MoudleListBean).clickType,
                            (data.subList[2] as CommonTemplate.MoudleListBean).clickTarget
                        )
                    }
                }
            }

            if (data.subList.size > 3 && data.subList[3] != null) {
                iv4 = holder.getImageView(R.id.iv4)
                if (iv4 != null) {
                    GlideArms.with(iv4!!.context).load((data.subList[3] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv4!!)
                    holder.getView(R.id.iv4).setOnClickListener {
                        //监听点击事件
                        ActivityUtils.handleClick(
                            (data.subList[3] as CommonTemplate.MoudleListBean).needLogin,
                            (data.subList[3] as CommonTemplate.MoudleListBean).clickType,
                            (data.subList[3] as CommonTemplate.MoudleListBean).clickTarget
                        )
                    }
                }

            }
            // Index 4 is the last one read, so any further children are never shown.
            if (data.subList.size > 4 && data.subList[4] != null) {
                iv5 = holder.getImageView(R.id.iv5)
                if (iv5 != null) {
                    GlideArms.with(iv5!!.context).load((data.subList[4] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv5!!)

                    holder.getView(R.id.iv5).setOnClickListener {
                        //监听点击事件
                        ActivityUtils.handleClick(
                            (data.subList[4] as CommonTemplate.MoudleListBean).needLogin,
                            (data.subList[4] as CommonTemplate.MoudleListBean).clickType,
                            (data.subList[4] as CommonTemplate.MoudleListBean).clickTarget
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Logged with an empty tag. Slots after the failing one are left as they were.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }
}
