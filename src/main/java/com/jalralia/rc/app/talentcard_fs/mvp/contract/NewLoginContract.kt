/*
 * Declares a login flow whose model requests a verify code for a phone, submits a typed login with
 * string parameters, and fetches user info by openid and unique code. The view has no default
 * bodies, so it must handle every callback.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.io.UnsupportedEncodingException
import me.jessyan.armscomponent.commonres.model.entity.VerifyCode
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo

interface NewLoginContract {
    interface View : IView {
        fun showVerifyCode(verifyCode: VerifyCode)
        fun showUserInfo(userInfo: UserInfoPo)
        fun onLoginStart()
        fun onLoginFinished()
    }

    interface Model : IModel {
        fun requestVerifyCode(phone: String, params: Map<String, String>): Observable<BaseJson<*>>
        fun submitLogin(loginType: String, params: Map<String, String>): Observable<BaseJson<*>>
        /**
         * Declares UnsupportedEncodingException so Java callers must catch or rethrow it, while
         * Kotlin callers need not.
         */
        @Throws(UnsupportedEncodingException::class)
        fun fetchUserInfo(openid: String, uniqueCode: String): Observable<UserInfoPo>
    }
}
