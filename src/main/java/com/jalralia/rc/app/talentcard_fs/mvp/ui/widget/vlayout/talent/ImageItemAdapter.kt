/*
 * Binds each CommonTemplate.MoudleListBean in a list to a layout_module_2x2 cell. A click on the
 * cell's root view passes the item's needLogin, clickType and clickTarget to
 * ActivityUtils.handleClick. The image view R.id.iv is sized from the item's width and height, and
 * Glide loads imgUrl into it. If either dimension is zero, the height is set to 65pt straight
 * away; otherwise both dimensions are converted from pt and applied in a posted runnable.
 * MultiGridRadius2XNAdapter uses this class as the two-column grid adapter for each row's subList.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.autosize.utils.AutoSizeUtils

class ImageItemAdapter constructor(list: List<CommonTemplate.MoudleListBean>) : DefaultAdapter<CommonTemplate.MoudleListBean>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.layout_module_2x2
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: CommonTemplate.MoudleListBean?) {
        // If the holder or the item is null, the cell is left unbound, with no listener and no
        // image.
        if (item != null && holder != null) {
            try{
                // The listener is replaced on every bind, so a recycled holder clicks through for
                // its current item.
                holder.getRootView()?.setOnClickListener {
                    item?.let {
                        ActivityUtils.handleClick(item.needLogin,it.clickType,it.clickTarget)
                    }

                }

                // This flag is set only when a value really differs, so layoutParams is
                // reassigned, and a new layout requested, only on a real change.
                var isNeedResetSize =false
                // Without a known size, fall back to a fixed 65pt height
                if(item.height== 0f || item.width == 0f){
                            // In this synchronous branch, a failed cast to
                            // RecyclerView.LayoutParams is caught and logged by the catch below.
                            val layoutParams = holder.getImageView(R.id.iv).layoutParams as RecyclerView.LayoutParams
                            // Only the height is compared and set here; the width keeps whatever
                            // the layout gives it.
                            if (layoutParams.height!= AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,65f)) {
                                isNeedResetSize=true
                                layoutParams.height = AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,65f)
                            }
                            if(isNeedResetSize){
                                holder.getImageView(R.id.iv).layoutParams=layoutParams
                            }
                }else{

                    // The posted runnable runs after bindData has returned, outside the try block,
                    // so an exception inside it is not logged by the catch below.
                    holder.getImageView(R.id.iv).post {
                        val layoutParams = holder.getImageView(R.id.iv).layoutParams as RecyclerView.LayoutParams

                        // item.width is in pt: for example, 100f becomes pt2px(context, 100f)
                        // pixels, scaled for the current screen by AutoSizeUtils.
                        if (layoutParams.width!= AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,item.width)) {
                            isNeedResetSize=true
                            layoutParams.width = AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,item.width)
                        }

                        if (layoutParams.height!= AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,item.height)) {
                            isNeedResetSize=true
                            layoutParams.height = AutoSizeUtils.pt2px(holder.getImageView(R.id.iv).context,item.height)
                        }
                        if(isNeedResetSize){
                            holder.getImageView(R.id.iv).layoutParams=layoutParams
                        }
                    }
                }


                // SIZE_ORIGINAL makes Glide decode at the image's full pixel size instead of the
                // view's size. pic_emp shows while loading and when loading fails.
                GlideArms.with(holder.getRootView())
                    .load(item.imgUrl)
                    .placeholder(com.jalralia.rc.app.talentcard_fs.R.drawable.pic_emp)
                    .error(com.jalralia.rc.app.talentcard_fs.R.drawable.pic_emp)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(holder.getImageView(R.id.iv))
            }catch (e:Exception){
                // The exception is logged with an empty message, and binding stops at the step
                // that threw.
                LoggerFactory.getTraceLogger().error("", e)
            }
        }
    }


}
