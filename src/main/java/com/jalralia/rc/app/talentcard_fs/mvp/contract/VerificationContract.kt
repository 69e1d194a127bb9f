/*
 * Declares the verification contract: the Model sends, fetches and checks codes for a phone
 * number, and each request emits a BaseJson.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode

/**
 * <p>Description  : VerificationContract<p>
 */
interface VerificationContract {

    interface View : IView {
        /**
         * The start, end, success and failure hooks have empty default bodies, so a View overrides
         * only the ones it needs; showVerifyCode and showResult have no default and must be
         * implemented.
         */
        fun onSendCodeStart(){}

        fun onSendCodeEnd(){}

        fun onCheckStart(){}

        fun onCheckEnd(){}

        fun showVerifyCode(verifyCode: VerifyCode)
        fun showResult(result : BaseJson<*>)
        fun onVerifySuccess(){}
        fun onVerifyFailure(){}
    }

    interface Model : IModel {
        fun sendVerifyCode(phone: String): Observable<BaseJson<*>>
        fun checkVerifyCode(phone: String,verifyCode: String,type: String): Observable<BaseJson<*>>
        fun getVerifyCode(phone: String): Observable<BaseJson<*>>
    }
}
