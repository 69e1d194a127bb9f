/*
 * Shows a module as three image slots, iv1 to iv3, in a layout the caller picks through layoutId.
 * Each bind hands data, a slot index from 0 to 2, the slot's previous ImageView, the holder and
 * the view id to TemplateManager.setImageView, and keeps the returned view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class Pics3Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean, layoutId: Int) : NormalViewAdapter(helper, layoutId){
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null

    init {
        data = moudleListBean
    }

   override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)

        iv1 = TemplateManager.setImageView(data, 0, iv1, holder!!, R.id.iv1, true)
        iv2 = TemplateManager.setImageView(data, 1, iv2, holder!!, R.id.iv2, true)
        iv3 = TemplateManager.setImageView(data, 2, iv3, holder!!, R.id.iv3, true)

    }

    /**
     * The same view type is returned for every position, whichever layoutId was passed in.
     */
    override fun getItemViewType(position: Int): Int {
        return 151
    }
}
