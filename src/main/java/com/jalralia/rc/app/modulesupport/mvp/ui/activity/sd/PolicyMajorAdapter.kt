/*
 * Binds each MenuItem to the item_textview layout, and shows its content in tv_content, then a new
 * line and its code after a "代码：" label.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import me.jessyan.armscomponent.commonres.model.entity.MenuItem

class PolicyMajorAdapter(
    val list: List<MenuItem>,
) : DefaultAdapter<MenuItem>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_textview
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, item: MenuItem?) {
        // A null item sets no text, so the holder keeps whatever it showed before.
        item?.let {
            holder?.setText2(R.id.tv_content, "${it.content}\n代码：${it.code}")
        }
    }

}
