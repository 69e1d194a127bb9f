/*
 * Shows a module's subList as an auto-playing image carousel inside one vlayout section. The
 * constructor stores the module in the base class's data, and binding reads its width, height and
 * subList. The Banner view is kept in a field and compared by identity with the holder's view. A
 * new view gets a full setup, while rebinding the same view only resizes it and refreshes its
 * images.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.widget.FrameLayout

import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.youth.banner.Banner

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

class Banner1Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter(helper, R.layout.layout_module_banner) {
    /**
     * Last Banner that was set up; null until the first bind.
     */
    private var banner : Banner?=null

    init {
        data = moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The banner is cached and fully set up on the first bind of each view. Later binds only resize it and
        // pass it the current subList.
        val holderBanner = holder.getView(com.jalralia.rc.app.modulesupport.R.id.banner) as? Banner
        // Identity check, so a recycled holder carrying a different Banner starts a full setup
        // again.
        if (banner==null || banner !== holderBanner) {
            banner =  holderBanner
            // A zero width or height keeps the layout's own size; sizes are in pt and converted to
            // px.
            if (data.width != 0f&& data.height != 0f) {
                var p = banner?.layoutParams
                var isChang = false
                if (p is FrameLayout.LayoutParams) {
                    if (p.width != AutoSizeUtils.pt2px(banner?.context, data.width)) {
                        p.width = AutoSizeUtils.pt2px(banner?.context, data.width)
                        isChang = true
                    }
                    if (p.height != AutoSizeUtils.pt2px(banner?.context, data.height)) {
                        p.height = AutoSizeUtils.pt2px(banner?.context, data.height)
                        isChang = true
                    }
                }

                // Params are reassigned only when a value changed, since setting layout params
                // asks for a new layout pass.
                if (isChang) {
                    banner?.layoutParams = p
                }
            }

            banner?.setImageLoader(GlideImageLoader())
            // The banner is given its own new list filled from subList.
            var imageUrls : MutableList<CommonTemplate.MoudleListBean> = mutableListOf()
            imageUrls.addAll(data.subList)
            banner?.setImages(imageUrls)
            banner?.setDelayTime(4000)
            banner?.start()
            // The listener gets the index of the clicked page and uses it to pick the subList
            // entry that supplies the login flag, click type and target.
            banner?.setOnBannerListener {
                ActivityUtils.handleClick(data.subList[it].needLogin,data.subList[it].clickType,data.subList[it].clickTarget)
            }
            banner?.setNestedScrollingEnabled(false)
        } else {
            if (data.width != 0f&& data.height != 0f) {
                var p = banner?.layoutParams
                if (p is FrameLayout.LayoutParams) {
                    p.width = (AutoSizeUtils.pt2px(banner?.context, data.width))
                    p.height = (AutoSizeUtils.pt2px(banner?.context, data.height))
                    banner?.layoutParams = p
                }
            }
            banner?.update(data.subList)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 149
    }
}
