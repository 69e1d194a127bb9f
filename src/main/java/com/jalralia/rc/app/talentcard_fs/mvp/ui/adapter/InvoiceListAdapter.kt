/*
 * Binds each invoice title entry into an item_list_invoice row that shows its title, a default
 * marker and a type label. Taps on the row's checkbox, edit and delete views all go to the
 * adapter's item click listener. The listener receives the tapped view itself, so it has to tell
 * the three actions apart by view id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo

class InvoiceListAdapter(infos: List<InvoiceListVo>) : DefaultAdapter<InvoiceListVo>(infos) {


    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_list_invoice
    }

    /**
     * Both branches of each choice set the image or visibility, so a reused holder never keeps the
     * state of the row it showed before.
     */
    override fun bindData(holder: BaseHolder<*>?, position: Int, data: InvoiceListVo?) {
        if (null == data || null == holder) return
        holder.setText2(R.id.tv_name, data.invoiceTitle)
        // Only the exact code "01" counts as default. Any other value, including null, shows the
        // unchecked image and hides tv_default.
        if (data.defaultType == "01") {
            holder.loadResourceImage(com.jess.arms.R.id.checkbox, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_hook_choice)
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_default).visibility = View.VISIBLE
        } else {
            holder.loadResourceImage(com.jess.arms.R.id.checkbox, com.jalralia.rc.app.talentcard_fs.R.drawable.ic_hook_nochoice)
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_default).visibility = View.GONE
        }
        //类形
        if (data.invoiceType == "00") {//个人及政府事业单位
            holder.setText2(R.id.tv_invoice_type, "个人及政府事业单位")
        } else {//企业
            holder.setText2(R.id.tv_invoice_type, "企业")
        }

        holder.getView(com.jess.arms.R.id.checkbox).setOnClickListener { v ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getItemViewType(), data, position)
            }
        }
        holder.getView(com.jess.arms.R.id.tv_edit).setOnClickListener { v ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getItemViewType(), data, position)
            }
        }
        holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.tv_delete).setOnClickListener { v ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getItemViewType(), data, position)
            }
        }
    }

}
