/*
 * Pairs a view that is handed an invoice list, which may be null as well as empty, with a model
 * adding nothing beyond IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo

/**
 * 发票列表
 */
interface InvoiceListContract {

    interface View : IView {
        fun showInvoiceList(invoices: List<InvoiceListVo>?)
    }

    interface Model : IModel
}
