/*
 * Declares the card unbinding contract: the Model sends a parameter map whose values may be null
 * and emits a BaseJson, and the View gets only a success callback with no arguments.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.HashMap

/**
 * <p>Description  : UnbundCardActivityContract<p>
 */
interface UnbundCardActivityContract {

    interface View : IView {
        fun onUnbundCardSuccess()
    }

    interface Model : IModel {
        fun unbundCard(params: HashMap<String, String?>): Observable<BaseJson<*>>
    }
}
