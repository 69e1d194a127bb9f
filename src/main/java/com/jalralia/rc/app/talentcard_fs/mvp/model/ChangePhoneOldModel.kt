/*
 * Builds the requests for a phone-number change: checking the pay password, checking the old
 * number, and submitting the new number with a code. Each method fills a LinkedHashMap and returns
 * the Observable from NetUtils.instance as is. It adds no mapping or error handling, and the
 * caller decides the order of the steps.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import javax.inject.Inject

@ActivityScope
class ChangePhoneOldModel @Inject constructor(repositoryManager: IRepositoryManager,
                                              application: Application?) : BaseModel(repositoryManager), ChangePhoneOldContract.Model {
    private var application: Application? = null

    init {
        this.application = application
    }

    /*校验支付密码*/
    override fun requestVerifyCode(psw: String): Observable<BaseJson<*>> {
        // The user id comes from PreferenceUtils, and the password goes in only after
        // UiUtils.encodeToMD5, never as typed. The operation is named by the "method" key rather
        // than by an ApiConfiguration.Method constant.
        val map = LinkedHashMap<String, String>()
        map["method"] = "checkPayPsw"
        map["userId"] = PreferenceUtils.getUserId()
        val payPsw = UiUtils.encodeToMD5(psw)
        map["payPsw"] = payPsw
        return NetUtils.instance.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, map, BaseJson::class.java);
    }

    /*更换手机号*/
    override fun changePhone(codeId: String,
                             code: String,
                             telephone: String): Observable<BaseJson<*>> {
        // codeId, code and the new telephone come straight from the caller, userId is added from
        // PreferenceUtils, and NEW_USERNAME_CHANGE picks the operation through requestSignedPost.
        val map = LinkedHashMap<String, String>()
        map["codeId"] = codeId
        map["code"] = code
        map["telephone"] = telephone
        map["userId"] = PreferenceUtils.getUserId()
        return NetUtils.instance.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_USERNAME_CHANGE, map, BaseJson::class.java);
    }

    /*更换手机第一步检测老手机号*/
    override fun checkOldPhone(username: String): Observable<BaseJson<*>> {
        // Only the telephone key is sent, holding the username argument; no userId is added here.
        val map = LinkedHashMap<String, String>()
        map["telephone"] = username
        return NetUtils.instance.requestSignedPost(mRepositoryManager,
                ApiConfiguration.Method.NEW_USER_CHECK_USER, map
                , BaseJson::class.java);
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
