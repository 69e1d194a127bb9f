/*
 * Shows a top banner module made of a background image from data.imgUrl, four image slots, three
 * text slots and three plain views. Each bind fills the slots through TemplateManager. It then
 * loads the same URL again as a Bitmap, takes its vibrant color with Palette, and posts that color
 * as a ChangeToolbarEvent on the default EventBus.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.palette.graphics.Palette
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ChangeToolbarEvent
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter
import org.simple.eventbus.EventBus

class TopBg1Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean): NormalViewAdapter(helper, R.layout.layout_module_top_bg_three_tabs) {

    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null
    /**
     * These fields are public and hold the views from the most recent bind.
     */
    var tv1: TextView? = null
    var tv2: TextView? = null
    var tv3: TextView? = null
    var view1: View? = null
    var view2: View? = null
    var view3: View? = null

    private var ivBg:ImageView?=null

    init {
        data = moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The background loads once per holder view. ivBg keeps the current holder's image view
        // for later binds.
        val bgView = holder!!.getImageView(R.id.iv_bg)
        if(ivBg!==bgView) {
            ivBg = bgView
            val builder = GlideArms.with(ivBg!!.context)
                    .load(data.imgUrl)
                    .priority(Priority.NORMAL)

            builder.into(ivBg!!)

        }

        // The three plain views are fetched again on every bind, and no content is set on them
        // here.
        view1 = holder!!.getView(R.id.view1)
        view2 = holder!!.getView(R.id.view2)
        view3 = holder!!.getView(R.id.view3)

        iv1 = TemplateManager.setImageView(data, 0, iv1, holder!!, R.id.iv1, true)
        iv2 = TemplateManager.setImageView(data, 1, iv2, holder!!, R.id.iv2, true)
        iv3 = TemplateManager.setImageView(data, 2, iv3, holder!!, R.id.iv3, true)
        iv4 = TemplateManager.setImageView(data, 3, iv4, holder!!, R.id.iv4, true)


        // Text slots read indexes 0 to 2 of data, the same indexes as the first three image slots.
        tv1 = TemplateManager.setTextView(data,0,tv1,holder!!,R.id.tv1,true)
        tv2 = TemplateManager.setTextView(data,1,tv2,holder!!,R.id.tv2,true)
        tv3 = TemplateManager.setTextView(data,2,tv3,holder!!,R.id.tv3,true)

        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                // Palette generates the swatches asynchronously. If the image has no vibrant
                // swatch, no event is posted.
                Palette.from(resource).generate { palette ->
                    palette?.vibrantSwatch?.rgb?.let {
                        EventBus.getDefault().post(ChangeToolbarEvent(it))
                    }
                }

            }
        }
        // This bitmap load runs on every bind, not only when the background view changes, so a
        // ChangeToolbarEvent can be posted on each bind.
        GlideArms.with(ivBg!!)
                .asBitmap()
                .load(data.imgUrl)
                .into(target)

    }

    override fun getItemViewType(position: Int): Int {
        return 147
    }
}
