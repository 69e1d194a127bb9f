/*
 * Renders one template module as a carousel plus up to four tiles. The module's first child
 * supplies the carousel slides through its own child list, and children one to four each fill one
 * image slot with a picture and a click action. onBindViewHolder reads the data set in init, sets
 * the carousel up once per carousel view, afterwards only replaces its slides, and then loads each
 * tile through Glide. Every click passes the item's login flag, click type and target to
 * ActivityUtils.handleClick, and any exception during binding is logged and ends the bind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.view.View
import android.widget.ImageView

import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Priority
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.youth.banner.Banner

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * moudleListBean is read as the carousel group at index 0 and tile items at indexes 1 to 4. Each
 * element is cast to MoudleListBean, and an element of another type throws, which the catch below
 * logs.
 */
class Banner_2X2Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) :
    NormalViewAdapter(helper, R.layout.layout_module_banner_2x2) {

    /**
     * Remembers the carousel view set up last, so a later bind can tell whether the holder still
     * carries that same view.
     */
    private var banner: Banner? = null
    /**
     * iv1 to iv4 only keep the views from the latest bind, and each is reassigned before use.
     */
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null

    init {
        data = moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            // Example: with a subList of size 3, the carousel comes from index 0, iv1 from index 1
            // and iv2 from index 2. iv3 and iv4 are not touched in this bind, so they keep
            // whatever they last showed.
            if (data.subList.size > 0 && data.subList[0] != null) {
                // The banner is set up on the first bind of each banner view. Later binds just pass the
                // current slide list to update, so the loader, delay and click listener are set once per view.
                if (banner == null || banner !== (holder.getView(com.jalralia.rc.app.modulesupport.R.id.banner) as? Banner)) {
                    // as? gives null when the view is not a Banner, and every later banner?. call
                    // then does nothing.
                    banner = holder.getView(com.jalralia.rc.app.modulesupport.R.id.banner) as? Banner
                    banner?.setImageLoader(GlideImageLoader())
                    // The slides are copied into a new list, so the carousel keeps its own slide
                    // list from setup, while the update branch below passes the live list instead.
                    val images: MutableList<CommonTemplate.MoudleListBean> =
                        ArrayList((data.subList[0] as CommonTemplate.MoudleListBean).subList)

                    //设置图片集合
                    banner?.setImages(images)
                    //设置轮播时间
                    banner?.setDelayTime(4000)
                    //banner设置方法全部调用完毕时最后调用
                    banner?.start()

                    // it is the clicked slide's position. The item is read from data at click
                    // time, not from the copied list.
                    banner?.setOnBannerListener {
                        (data.subList[0] as CommonTemplate.MoudleListBean).subList[it].let { item ->
                            ActivityUtils.handleClick(
                                item.needLogin,
                                item.clickType,
                                item.clickTarget
                            )
                        }
                    }
                    banner?.isNestedScrollingEnabled = false
                } else {
                    // The same carousel view is still in the holder, so only the slides are
                    // replaced; the loader, delay and listener from setup stay in place.
                    banner?.update((data.subList[0] as CommonTemplate.MoudleListBean).subList)
                }
            }

            if (data.subList.size > 1 && data.subList[1] != null) {
                // Slot 1 shows data index 1, one past its slot number, because index 0 feeds the
                // carousel.
                iv1 = holder.getImageView(R.id.iv1)
                // If holder.getImageView returns null, this slot is skipped. The click handler below captures
                // the item from this bind, so a later change to data does not change where it
                // goes.
                if (iv1 != null) {
                    GlideArms.with(iv1!!.context).load((data.subList[1] as CommonTemplate.MoudleListBean).imgUrl)
                        .placeholder(R.drawable.bg_default)
                        .priority(Priority.NORMAL).into(iv1!!)

                    (data.subList[1] as CommonTemplate.MoudleListBean).let { item ->
                        RxDataToolUtils.setOnClickListener(iv1!!) {
                            //监听点击事件
                            ActivityUtils.handleClick(item.needLogin, item.clickType, item.clickTarget)
                        }
                    }

                }
            }

            if (data.subList.size > 2 && data.subList[2] != null) {
                iv2 = holder.getImageView(R.id.iv2)
                if (iv2 != null) {
                    GlideArms.with(iv2!!.context).load((data.subList[2] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv2!!)
                    (data.subList[2] as CommonTemplate.MoudleListBean).let { item ->
                        RxDataToolUtils.setOnClickListener(iv2!!) {
                            //监听点击事件
                            ActivityUtils.handleClick(item.needLogin, item.clickType, item.clickTarget)
                        }
                    }
                }
            }

            if (data.subList.size > 3 && data.subList[3] != null) {
                iv3 = holder.getImageView(R.id.iv3)
                if (iv3 != null) {
                    GlideArms.with(iv3!!.context).load((data.subList[3] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv3!!)


                    (data.subList[3] as CommonTemplate.MoudleListBean).let { item ->
                        RxDataToolUtils.setOnClickListener(iv3!!) {
                            //监听点击事件
                            ActivityUtils.handleClick(item.needLogin, item.clickType, item.clickTarget)
                        }
                    }

                }

            }

            if (data.subList.size > 4 && data.subList[4] != null) {
                iv4 = holder.getImageView(R.id.iv4)
                if (iv4 != null) {
                    GlideArms.with(iv4!!.context).load((data.subList[4] as CommonTemplate.MoudleListBean).imgUrl)
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_default).into(iv4!!)
                    (data.subList[4] as CommonTemplate.MoudleListBean).let { item ->
                        RxDataToolUtils.setOnClickListener(iv4!!) {
                            //监听点击事件
                            ActivityUtils.handleClick(item.needLogin, item.clickType, item.clickTarget)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // One failing element stops the rest of this bind, so slots after it keep their
            // earlier content.
            LoggerFactory.getTraceLogger().error("Banner_2X2Adapter", e)
        }
    }

    /**
     * Every position reports 139, so RecyclerView pools all holders of this adapter under one type
     * and can hand it any holder recycled under 139.
     */
    override fun getItemViewType(position: Int): Int {
        return 139
    }



}
