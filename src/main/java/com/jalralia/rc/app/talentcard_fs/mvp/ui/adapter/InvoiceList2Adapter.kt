/*
 * Lists saved invoice titles, marking the default one and labelling each by invoice type. Taps on
 * the edit view go to the adapter's item click listener with the row's InvoiceListVo.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo

class InvoiceList2Adapter (infos: List<InvoiceListVo>) : DefaultAdapter<InvoiceListVo>(infos) {
    override fun getLayoutId(viewType: Int): Int { return com.jalralia.rc.app.talentcard_fs.R.layout.item_list_invoice2 }
    /**
     * Forwards the bound vo and position rather than reading infos, so the listener gets the
     * object captured at bind time.
     */
    private fun notifyEditClick(adapter:InvoiceList2Adapter, holder: BaseHolder<*>, vo: InvoiceListVo, position: Int, view: View){
        adapter.mOnItemClickListener?.let {listener->
            listener.onItemClick(view,  holder.itemViewType, vo, position)
        }
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, vo: InvoiceListVo?) {
        if(vo==null||holder==null)return;
        holder.setText2(R.id.tv_name, vo.invoiceTitle)
        // Only defaultType "01" shows the default marker; any other value, null included, hides
        // it.
        if(vo.defaultType ==  "01"){
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_default).visibility = View.VISIBLE
        }else {
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_default).visibility = View.GONE
        }

        // Type "00" gets the individual and government label; every other value, including null,
        // gets the enterprise label.
        if(vo.invoiceType == "00"){
            holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_invoice_type, "个人及政府事业单位");
        }else {
            holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_invoice_type, "企业");
        }
        holder.getView(com.jess.arms.R.id.tv_edit).setOnClickListener(  {view -> notifyEditClick(this, holder, vo, position, view); }  )
    }
}
