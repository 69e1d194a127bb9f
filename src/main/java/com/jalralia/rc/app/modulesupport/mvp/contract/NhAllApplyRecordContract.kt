/*
 * Declares a paged apply-record list: the model queries records using a string map and a path, and
 * the view receives each page or the failure.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import io.reactivex.Observable

interface NhAllApplyRecordContract {

    interface View : IView {
        /**
         * isFirstPage lets the view tell the first page from later ones.
         */
        fun showApplyRecord(it: ApplyRecordEntity, isFirstPage: Boolean)

        fun onError(t: Throwable)
    }

    interface Model : IModel {
        fun queryApplyRecords(param: MutableMap<String, String>, path: String): Observable<ApplyRecordEntity>
    }
}
