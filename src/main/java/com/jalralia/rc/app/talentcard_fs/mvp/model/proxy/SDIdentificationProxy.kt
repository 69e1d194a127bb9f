/*
 * Looks up the current user's talent record for one city and opens that city's web page, with the
 * talent level added to its address. The city code picks both the request endpoint and the web
 * page base address stored on the current user. On success, the city is saved in preferences
 * before the web view route is opened. On failure, only "SD" leads to a selection screen; other
 * cities go nowhere. The request is tied to the current activity's lifecycle and its results
 * arrive on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class SDIdentificationProxy(context: Context, val city: String) : BaseProxy(context) {
    override fun execute() {
        NetUtils.showLoading()
        // The "NA" code maps to the endpoint and base-address fields named with NH, so the city
        // code and the field names differ for that city.
        val method = when (city) {
            "FS" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_FS
            "NA" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_NH
            "CC" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_CC
            "SD" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_SD
            else -> ""
        }
        val param = mutableMapOf<String, String>()
        // The stored user id is the only request parameter.
        param["userId"] = PreferenceUtils.getUserId()
        // The `!!` requires a current activity at call time; without one it throws before the
        // request is built.
        NetUtils.getRequestForTSpring(repositoryManager,method,param,TalentInfo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(appManager.getCurrentActivity()!!))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<TalentInfo>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: TalentInfo) {
                    // The city is saved before navigation, so it is stored even if the route
                    // cannot be opened.
                    PreferenceUtils.saveCognizanceOfCity(city)
                    // Example: for "FS" with a stored fsH5 of B and a talentLevel of 2, the url is
                    // "B?level=2".
                    val url = when (city) {
                        "FS" -> PreferenceUtils.getCurrentUser().fsH5 + "?level=" + t.talentLevel
                        "NA" -> PreferenceUtils.getCurrentUser().nhH5 + "?level=" + t.talentLevel
                        "CC" -> PreferenceUtils.getCurrentUser().ccH5 + "?level=" + t.talentLevel
                        "SD" -> PreferenceUtils.getCurrentUser().sdH5 + "?level=" + t.talentLevel
                        else -> ""
                    }
                    ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("url", url)
                        .navigation()
                }

                // Errors for cities other than "SD" produce no navigation and no message here.
                override fun onError(e: Throwable) {
                    if (city == "SD")
                        ARouter.getInstance().build("/app/SDIdentificationSelectActivity")
                            .navigation()

                }
            })
    }
}
