/*
 * Binds one module of up to three image slots. Each bind fetches ImageViews iv1 to iv3 from the
 * holder and loads the imgUrl of the subList entry with the same index into each one through
 * Glide. It also attaches a click handler that passes that entry's needLogin, clickType and
 * clickTarget to ActivityUtils.handleClick. Either constructor stores the module bean in data
 * before any bind, and onBindViewHolder reads only that field, so slot i shows subList[i]. Any
 * exception during a bind is caught and logged, which ends that bind early.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Priority
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class GridRadius1X2Adapter : NormalViewAdapter {
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    var recyclerView: RecyclerView? = null

    /**
     * Uses the fixed layout_module_1x2 layout and keeps the bean in data for onBindViewHolder.
     */
    constructor(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : super(helper, R.layout.layout_module_1x2) {
        data = moudleListBean
    }

    /**
     * Lets the caller choose both a linear helper and the layout; the bind still searches that
     * layout for the ids iv1, iv2 and iv3.
     */
    constructor(helper: LinearLayoutHelper, moudleListBean: CommonTemplate.MoudleListBean, layoutId: Int) : super(helper, layoutId) {
        data = moudleListBean
    }

    /**
     * Every position reports type 144, while the sibling adapters in this package return the other
     * constants 140, 138 and 141.
     */
    override fun getItemViewType(position: Int): Int {
        return 144
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Slots are filled only up to subList.size: with two entries, iv1 and iv2 are bound
            // and iv3 keeps whatever it showed before.
            if (data.subList.size > 0) {
                if (data.subList[0] != null) {
                    // The view is looked up in the holder on every bind.
                    iv1 = holder.getImageView(R.id.iv1)
                    // A slot is skipped when the holder gives no view for its id.
                    if (iv1 != null) {
                        GlideArms.with(iv1!!.context)
                                .load(data.subList[0].imgUrl)
                                .placeholder(R.drawable.bg_default)
                                .priority(Priority.NORMAL)
                                .into(iv1!!)

                        // The entry is copied into a local before the listener is built, so a
                        // later tap acts on the entry shown at this bind.
                        val bean = data.subList[0]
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

        } catch (e: Exception) {
            // The bind stops at the first failure, so an exception while filling iv2 leaves iv3
            // unbound; the error is logged with an empty message.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

}
