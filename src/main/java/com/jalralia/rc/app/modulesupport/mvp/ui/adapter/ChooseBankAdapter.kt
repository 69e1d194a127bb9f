/*
 * Shows each owned-bank entry as one text row, and lets the caller swap in a new list and redraw
 * it.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.text.TextUtils
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo

class ChooseBankAdapter(list: List<OwnedBankVo.DataListBean>) : DefaultAdapter<OwnedBankVo.DataListBean>(list){
    var list : List<OwnedBankVo.DataListBean>
    init {
        this.list = list
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_bank
    }

    override fun bindData(holder: BaseHolder<out Any>?, i: Int, bean: OwnedBankVo.DataListBean?) {
        if (holder != null) {
            if (bean!=null) {
               // Falls back to the bank name when the entry's own name is null or empty, so a
               // custom name wins whenever one is set.
               holder.setText2(R.id.textView,if (TextUtils.isEmpty(bean.getName())){bean.getBank_name()}else{bean.getName()})
            }
        }
    }


    /**
     * Replaces the adapter's backing list and redraws every row.
     */
    fun replaceInfos(list: List<OwnedBankVo.DataListBean>) {
       this.mInfos = list
        this.notifyDataSetChanged()
    }
}
