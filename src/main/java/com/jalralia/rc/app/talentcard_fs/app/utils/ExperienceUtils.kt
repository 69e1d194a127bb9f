/*
 * Reports a user action, such as reading, sharing or inviting, to the server so experience can be
 * granted. The call is fire-and-forget: the request is built from login state, article id and an
 * action sign, and sent as a POST. The result or error is only logged on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.text.TextUtils
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.TreeMap

/**
 *描述：获取经验通用方法
 */
@Suppress("DEPRECATION")
object ExperienceUtils {
    fun makeExpericence(experiexceType: TYPE?, arcticleId: String) {
        // Passes an empty shareSign, which is only used when the type is null.
        makeExpericence(experiexceType, arcticleId, "")
    }

    fun makeExpericence(experiexceType: TYPE?, arcticleId: String, shareSign: String = "") {
        // TreeMap keeps the parameter keys in sorted order when the request is built.
        val parameters = TreeMap<String, String>()
        // userId is only sent when logged in, so anonymous reports have no such key.
        if (PreferenceUtils.isLoggedIn()) {
            parameters["userId"] = PreferenceUtils.getUserId2()
        }

        // An empty article id leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(arcticleId)) {
            parameters["arcticleId"] = arcticleId
        }

        // The enum's string wins over the shareSign argument. For example, SHAREFRIENDS sends
        // shareFriends whatever shareSign holds.
        if (experiexceType != null) {
            parameters["shareSign"] = experiexceType.type
        } else {
            parameters["shareSign"] = shareSign
        }

        // Nothing is returned or thrown to the caller. Failures only reach the log in onError.
        NetUtils.getRequestForTSpringPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.MAKE_EXPERIENCE, parameters, BaseJson::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(baseJson: BaseJson<*>) {
                        LogUtils.e("share", baseJson.toString())

                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e("share", e.toString())
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * type is the exact string sent as shareSign.
     */
    enum class TYPE(val type: String) {
        /**阅读文章  <br></br>分享好友  <br></br>分享朋友圈  <br></br>拉新用户 */
        READARTICLE("readArcticle"),
        SHAREARTICLE("shareArcticle"),
        SHAREFRIENDS("shareFriends"),
        INVITEFRIENDS("inviteFriends")

    }
}
