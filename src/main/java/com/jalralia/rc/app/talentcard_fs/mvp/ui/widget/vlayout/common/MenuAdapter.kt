/*
 * Binds template entries into menu cells, each with an image, a title from moduleName and a
 * throttled click that calls ActivityUtils.handleClick. The cell layout is set per instance
 * through layoutId, which defaults to tab_pic_title and does not change with the view type. When
 * an entry has both a non-zero width and a non-zero height, its image view is resized to those
 * sizes in a later posted task.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class MenuAdapter : DefaultAdapter<CommonTemplate.MoudleListBean> {
    var layoutId:Int
    constructor(infos: List<CommonTemplate.MoudleListBean>, layoutId:Int = com.jalralia.rc.app.talentcard_fs.R.layout.tab_pic_title) : super(infos){
        this.layoutId = layoutId
    }

    override fun getLayoutId(viewType: Int): Int {

        return layoutId
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: CommonTemplate.MoudleListBean) {
        try {
            holder!!
                    .loadImage(R.id.iv_img,item.imgUrl)
                    .setText2(com.jess.arms.R.id.tv_title,item.moduleName)

            RxDataToolUtils.setOnThrottleClickListener(holder.rootView) {
                ActivityUtils.handleClick(item.needLogin, item.clickType, item.clickTarget)
            }

            // If either size is zero, the image view keeps the size its layout gives it, and the
            // method returns before anything is posted.
            if(item.height==0f || item.width==0f)
                return
            holder.getImageView(R.id.iv_img)
                    .post(Runnable {
                        val layoutParams = holder.getImageView(R.id.iv_img).getLayoutParams()
                        var changed = false
                        // Sizes are in pt and converted with AutoSizeUtils.pt2px. setLayoutParams
                        // is called only when a converted value differs, so rebinding with the
                        // same size requests no new layout.
                        if (layoutParams.width != AutoSizeUtils.pt2px(holder.getImageView(R.id.iv_img).context, item.width.toFloat())) {
                            layoutParams.width = AutoSizeUtils.pt2px(holder.getImageView(R.id.iv_img).context, item.width.toFloat())
                            changed = true
                        }

                        if (layoutParams.height != AutoSizeUtils.pt2px(holder.getImageView(R.id.iv_img).context, item.height.toFloat())) {
                            layoutParams.height = AutoSizeUtils.pt2px(holder.getImageView(R.id.iv_img).context, item.height.toFloat())
                            changed = true
                        }
                        if (changed)
                            holder.getImageView(R.id.iv_img).setLayoutParams(layoutParams)
                    })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
