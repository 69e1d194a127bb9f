/*
 * The MVP pair for adding a debit card: the model posts a string map to a URL and parses the reply
 * into a given class, while the view builds the parameters and shows results.
 */
package me.jessyan.armscomponent.commonres.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode

interface AddDebitContract {
    interface Model : IModel {
        fun <T> fetchData(baseUrl: String, map: Map<String, String>, tClass: Class<T>): Observable<T>
    }

    interface View : IView {
        fun showVerifyCode(verifyCode: VerifyCode)
        fun showResult(code: String, message: String)
        fun buildParams(type: Int): Map<String, String>
    }
}
