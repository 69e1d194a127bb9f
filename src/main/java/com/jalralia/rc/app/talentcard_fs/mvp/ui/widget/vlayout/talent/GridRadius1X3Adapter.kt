/*
 * Fills a four-image module on each bind, using up to four subList entries. Each entry's imgUrl is
 * loaded through Glide, with the bg_default placeholder, into the view with the same index (iv1 to
 * iv4). Each view also gets a click listener that forwards the entry's needLogin, clickType and
 * clickTarget to ActivityUtils.handleClick. The bean arrives through the constructor, and the init
 * block puts it in data before any bind. The slots are bound in order inside one try, so a failure
 * stops the remaining slots and is only logged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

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
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class GridRadius1X3Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter(helper, R.layout.layout_module_1x3) {
    /**
     * These fields hold the views found at the latest bind, and each bind overwrites them before
     * using them.
     */
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null
    var recyclerView: RecyclerView? = null

    /**
     * Stores the module so onBindViewHolder can read its subList; it is in place before the first
     * bind.
     */
    init {
        data = moudleListBean
    }

    /**
     * Every position gets the fixed type 140, which differs from the 144, 138 and 141 used by the
     * neighbouring adapters.
     */
    override fun getItemViewType(position: Int): Int {
        return 140
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Each slot is guarded by the list size: with three entries, iv1 to iv3 are filled and
            // iv4 keeps whatever it showed before.
            if (data.subList.size > 0) {
                if (data.subList[0] != null) {
                    // The view is looked up in the holder on every bind.
                    iv1 = holder.getImageView(R.id.iv1)
                    // A slot is left alone when the holder gives no view for its id.
                    if (iv1 != null) {
                        // The bg_default placeholder is shown while the image loads.
                        GlideArms.with(iv1!!.context)
                                .load(data.subList[0].imgUrl)
                                .placeholder(R.drawable.bg_default)
                                .priority(Priority.NORMAL)
                                .into(iv1!!)

                        val bean = data.subList[0]
                        // The entry is captured in bean, so a later tap acts on the entry bound
                        // now.
                        RxDataToolUtils.setOnClickListener(iv1!!) {
                            //跳转
                            ActivityUtils.handleClick(bean.needLogin, bean.clickType, bean.clickTarget)
                        }
                    }

                }
            }

            if (data.subList.size > 1) {
                if (data.subList[1] != null) {
                    iv2 = holder.getImageView(R.id.iv2)
                    if (iv2 != null) {
                        GlideArms.with(iv2!!.context)
                                .load(data.subList[1].imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv2!!)

                        val bean = data.subList[1]
                        RxDataToolUtils.setOnClickListener(iv2!!) {
                            //跳转
                            ActivityUtils.handleClick(bean.needLogin, bean.clickType, bean.clickTarget)
                        }
                    }

                }
            }

            if (data.subList.size > 2) {
                if (data.subList[2] != null) {
                    iv3 = holder.getImageView(R.id.iv3)
                    if (iv3 != null) {
                        GlideArms.with(iv3!!.context)
                                .load(data.subList[2].imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv3!!)

                        val bean = data.subList[2]
                        RxDataToolUtils.setOnClickListener(iv3!!) {
                            //跳转
                            ActivityUtils.handleClick(bean.needLogin, bean.clickType, bean.clickTarget)
                        }
                    }

                }
            }

            // The fourth slot exists only in this layout and needs at least four entries.
            if (data.subList.size > 3) {
                if (data.subList[3] != null) {
                    iv4 = holder.getImageView(R.id.iv4)
                    if (iv4 != null) {
                        GlideArms.with(iv4!!.context)
                                .load(data.subList[3].imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv4!!)

                        val bean = data.subList[3]
                        RxDataToolUtils.setOnClickListener(iv4!!) {
                            //跳转
                            ActivityUtils.handleClick(bean.needLogin, bean.clickType, bean.clickTarget)
                        }
                    }

                }
            }

        } catch (e: Exception) {
            // The error is logged with an empty message, and any slots bound before it keep their
            // images and listeners.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

}
