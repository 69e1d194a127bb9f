/*
 * Handles the login screen's network calls. Two of its methods forward a caller-built base URL and
 * parameter map as they are. fetchUserInfo builds its own map and transforms the password before
 * sending it, then parses the reply into UserInfoPo. Gson and Application are held only until
 * onDestroy and are not used by any request.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.signutils.AESEncryptUtil
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract
import io.reactivex.Observable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class NewLoginModel @Inject
constructor(repositoryManager: IRepositoryManager, private var gson: Gson?, private var application: Application?) : BaseModel(repositoryManager), NewLoginContract.Model {

    // Passes baseUrl and params to NetUtils unchanged, so the caller must supply the method name
    // and every field. The reply is parsed as a raw BaseJson.
    override fun submitLogin(baseUrl: String, params: Map<String, String>): Observable<BaseJson<*>> {
        return NetUtils.getRequestForT(mRepositoryManager, baseUrl, params, BaseJson::class.java)
    }

    // The declared exception comes from URLEncoder.encode. Since "UTF-8" is a charset every JVM
    // must support, it is not thrown in practice.
    @Throws(UnsupportedEncodingException::class)
    override fun fetchUserInfo(username: String, pwd: String): Observable<UserInfoPo> {
        // A HashMap has no defined iteration order, unlike the TreeMaps in the other models.
        val params = HashMap<String, String>()
        params["method"] = "login"
        params["username"] = username
        // The password goes through three steps in order: an MD5 digest, AES encryption of that
        // digest with a fixed key string, then URL encoding. The raw password is never put into
        // the map.
        val passwordMd5 = ArmsUtils.encodeToMD5(pwd)
        val passwordEncode = AESEncryptUtil.encrypt(passwordMd5, "YOUR_AES_KEY")
        val passwordAESUTF8 = URLEncoder.encode(passwordEncode, "UTF-8")
        params["password"] = passwordAESUTF8
        // The device id comes from getOrCreateUniqueId, so the first call on a device may create
        // it.
        params["deviceId"] = PreferenceUtils.getOrCreateUniqueId()
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, params, UserInfoPo::class.java)
    }

    // Works like submitLogin: the caller's URL and map are forwarded unchanged and the reply is
    // parsed as a raw BaseJson.
    override fun requestVerifyCode(baseUrl: String, params: Map<String, String>): Observable<BaseJson<*>> {
        return NetUtils.getRequestForT(mRepositoryManager, baseUrl, params, BaseJson::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        gson = null
        application = null
    }
}
