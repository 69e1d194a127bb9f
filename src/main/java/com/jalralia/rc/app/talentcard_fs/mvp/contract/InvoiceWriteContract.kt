/*
 * Pairs a view with a model that adds nothing beyond IModel. The view shows a possibly null
 * invoice form and, separately, a submit outcome whose invoice and message may both be null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo

/**
 * 书写发票
 */
interface InvoiceWriteContract {

    interface View : IView {
        fun showInvoiceForm(invoice: InvoiceAddVo?)
        fun showInvoiceSubmitted(invoice: InvoiceAddVo?, message: String?)
    }

    interface Model : IModel
}
