/*
 * Lists historical ledger entries, each as the sponsor's name with a trailing colon and the
 * formatted amount followed by the yuan unit.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class HistoryLedgerAdapter(list: List<HistoryLedgerEntity>) : DefaultAdapter<HistoryLedgerEntity>(list) {

    val list :List<HistoryLedgerEntity>

    init {
        this.list =list
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_history_ledger
    }

    override fun bindData(holder: BaseHolder<out Any>?, i: Int, bean: HistoryLedgerEntity?) {
        if (holder != null) {
            if (bean!=null) {
                // The raw amount goes through formatAmount before the unit is appended, so that
                // helper decides decimals and separators.
                holder.setText2(R.id.tv_title,bean.sponsorPersonName+":")
                        .setText2(R.id.tv_amount,RxDataToolUtils.formatAmount(bean.historyLedgerAmount)+"元")
            }
        }
    }

}
