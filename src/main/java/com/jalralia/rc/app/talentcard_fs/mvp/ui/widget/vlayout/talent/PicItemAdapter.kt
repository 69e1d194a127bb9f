/*
 * Binds each MoudleListBean to an item_top_banner row. A click goes to ActivityUtils.handleClick
 * through RxDataToolUtils.throttledClick. Padding on R.id.ll is optionally removed. When both
 * dimensions are known, the image height is matched to the item's aspect ratio after the view has
 * been measured. The image is loaded at full size, with pic_emp shown while loading and on error.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.widget.LinearLayout
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * isHasPadding is fixed for the whole adapter, so every row gets the same padding treatment.
 */
class PicItemAdapter( infos: List<CommonTemplate.MoudleListBean>, val isHasPadding:Boolean) : DefaultAdapter<CommonTemplate.MoudleListBean>(infos) {
    override fun bindData(holder: BaseHolder<*>, position: Int, item: CommonTemplate.MoudleListBean) {
        try {
            RxDataToolUtils.throttledClick(holder.getRootView()) {
                ActivityUtils.handleClick(item.needLogin,item.clickType,item.clickTarget)
            }
            // When the flag is true, R.id.ll keeps the padding from the layout.
            if(!isHasPadding){
                holder.getView(R.id.ll).setPadding(0,0,0,0)
            }
            // If either dimension is zero, the height from the layout is kept, which also avoids
            // dividing by a zero width.
            if( !(item.height== 0f || item.width == 0f)){

                // Scale the height to the image's aspect ratio once the view has its width
                holder.getImageView(R.id.iv).post {
                    val layoutParams = holder.getImageView(R.id.iv).layoutParams as LinearLayout.LayoutParams
                    // For example, a 300-wide, 150-high item in a view 1080px wide gives
                    // 150/300*1080 = 540px; toInt truncates any fraction. The cast requires iv's
                    // parent to be a LinearLayout.
                    if(layoutParams.height!=(item.height/item.width*holder.getImageView(R.id.iv).width).toInt()){
                        layoutParams.height=(item.height/item.width*holder.getImageView(R.id.iv).width).toInt()
                        holder.getImageView(R.id.iv).layoutParams=layoutParams
                    }
                }
            }
            // SIZE_ORIGINAL decodes the image at full pixel size, not at the view's size.
            GlideArms.with(holder.getRootView())
                .load(item.imgUrl)
                    .placeholder(R.drawable.pic_emp)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .error(R.drawable.pic_emp)
                .into(holder.getImageView(R.id.iv))
        } catch (e: Exception) {
            // The exception is logged with an empty message.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_top_banner
    }
}
