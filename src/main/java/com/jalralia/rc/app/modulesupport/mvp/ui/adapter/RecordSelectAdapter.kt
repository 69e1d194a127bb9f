/*
 * Shows each RecordSelectEntity's title in tv_select_name of the support_item_record_select row;
 * here holder and item are declared non-null, unlike the other adapters' bindData.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RecordSelectEntity

class RecordSelectAdapter(infos: List<RecordSelectEntity>) : DefaultAdapter<RecordSelectEntity>(infos) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_record_select
    }

    override  fun bindData(holder: BaseHolder<*>, position: Int, item: RecordSelectEntity) {
        holder.getTextView(R.id.tv_select_name).text = item.title
    }
}
