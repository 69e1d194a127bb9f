/*
 * Shows one module as five image slots, iv1 to iv5, in the layout_module_pics2x3 layout. The bean
 * becomes data at construction. Each bind passes data, a slot index from 0 to 4, the slot's
 * previous ImageView, the holder and the view id to TemplateManager.setImageView, and stores the
 * returned view for the next bind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.TemplateManager
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

/**
 * 功能描述：广告，海报类型
 */
class Pics2X3Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter( helper, R.layout.layout_module_pics2x3) {

    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null
    private var iv5: ImageView? = null

    init {
        data =  moudleListBean
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Slot index k pairs with view id iv(k+1); for example, index 0 fills iv1 and index 4
        // fills iv5.
        iv1 = TemplateManager.setImageView(data,0,iv1,holder!!, R.id.iv1,true)
        iv2 = TemplateManager.setImageView(data,1,iv2,holder!!, R.id.iv2,true)
        iv3 = TemplateManager.setImageView(data,2,iv3,holder!!, R.id.iv3,true)
        iv4 = TemplateManager.setImageView(data,3,iv4,holder!!, R.id.iv4,true)
        iv5 = TemplateManager.setImageView(data,4,iv5,holder!!, R.id.iv5,true)

    }


    override fun getItemViewType(position: Int): Int {
        return 152
    }
}
