/*
 * Binds each subList entry of a module into a layout_tab_image_text cell; GridRadius2XN2Adapter
 * uses it as its inner grid. Each cell shows imgUrl and moduleTitle, and a root click passes the
 * entry's login flag, click type and target to ActivityUtils.handleClick.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import ando.file.core.R as CoreR

class ImageTextAdapter (list:List<CommonTemplate.MoudleListBean>): DefaultAdapter<CommonTemplate.MoudleListBean>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_tab_image_text
    }


    override fun bindData(holder: BaseHolder<*>?, position: Int, item: CommonTemplate.MoudleListBean?) {
        if(item==null || holder == null) return

        try {
            holder?.rootView?.setOnClickListener({ v ->
                item?.let { ActivityUtils.handleClick(it.needLogin, it.clickType, it.clickTarget) }
            })

            // Literal backslash-n pairs in the title become real line breaks, so a title sent as
            // A\nB shows on two lines.
            holder!!.loadImage(CoreR.id.image,item.imgUrl)
                    .setText2(R.id.tv,item.moduleTitle.replace("\\n", "\n",false))
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("",e)
        }

    }

}
