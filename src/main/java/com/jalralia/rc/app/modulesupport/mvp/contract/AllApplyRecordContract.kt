/*
 * Contract for the apply-record list. The Model fetches records using a mutable parameter map and
 * a token, and the View shows the records or a failure.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity

import io.reactivex.Observable

/**
 * 申请记录；
 */
interface AllApplyRecordContract {
    interface View : IView {

        fun showApplyRecords(record: ApplyRecordEntity,isRefresh:Boolean)

        fun onError(e:Throwable)
    }
    interface Model : IModel{
        fun fetchApplyRecords(params: MutableMap<String, String>, token: String): Observable<ApplyRecordEntity>
    }
}
