/*
 * Declares the customer service update contract: the Model takes a customer service id and a user
 * id and emits a BaseJson, and the View adds nothing to IView.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/**
 * <p>Description  : UpdataCustomerServiceContract<p>
 */
interface UpdataCustomerServiceContract {

    interface View : IView
    interface Model : IModel{
        fun updateCustomerService(customerServiceId:String,userId:String): Observable<BaseJson<*>>
    }
}
