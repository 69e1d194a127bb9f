/*
 * Pairs a view that receives one possibly null InvoiceAddVo to display with a model that adds
 * nothing beyond IModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo

/**
 * 新增发票
 */
interface InvoiceAddContract {

    interface View : IView {
        fun showInvoiceDetail(invoice: InvoiceAddVo?)
    }

    interface Model : IModel
}
