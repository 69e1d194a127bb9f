/*
 * Activity-scoped model for the verification screen. Each method fills a LinkedHashMap and posts
 * it to CARD_BASE_URL expecting a BaseJson reply. It uses the commonsdk NetUtils.requestPost, not
 * the app NetUtils that the other models use.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract

import io.reactivex.Observable

import java.util.LinkedHashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class VerificationModel @Inject constructor(repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager), VerificationContract.Model {

    override fun sendVerifyCode(psw: String): Observable<BaseJson<*>> =
            NetUtils.requestPost( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, LinkedHashMap<String, String>().apply {
                put("method", "checkPayPsw")
                put("userId", PreferenceUtils.getUserId())
                put("payPsw", UiUtils.encodeToMD5(psw))
            }, BaseJson::class.java)

    override fun checkVerifyCode(codeId: String, code: String, telephone: String): Observable<BaseJson<*>> =
            NetUtils.requestPost( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, LinkedHashMap<String, String>().apply {
                put("method", "usernameChange")
                put("codeId", codeId)
                put("code", code)
                put("telephone", telephone)
                put("userId", PreferenceUtils.getUserId())
            }, BaseJson::class.java)

    override fun getVerifyCode(username: String): Observable<BaseJson<*>> =
            NetUtils.requestPost( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, LinkedHashMap<String, String>().apply {
                put("method", "checkUserExist")
                put("telephone", username)
            }, BaseJson::class.java)

    override fun onDestroy() {
        super.onDestroy()
    }
}
