/*
 * Re-runs identification for the city code saved in preferences. execute first fetches user data
 * for that city, then loads the user's talent record, picks that city's identification screen and
 * flags the launch as a re-identification. getAuthFormNet then asks the city's apply endpoint for
 * the saved application, turns the reply into an Auth with re-identify flags, stores it per city
 * through ActivityUtils and opens the screen. On an HTTP 400 reply, buildAuth makes the Auth from
 * the talent record instead. Each request is bound to the current activity's lifecycle and
 * delivers its results on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCPersonIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHPersonIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.PersonIdentificationActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDPersonIdentificationActivity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.TempData
import me.jessyan.armscomponent.commonres.view.dialog.TwoBtnDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * Open proxy built on BaseProxy, from which it takes appManager, repositoryManager, rxErrorHandler
 * and context. Its single entry point is execute.
 */
open class ReIdentificationProxy constructor(context: Context) : BaseProxy(context) {

    /**
     * Chains two requests: the user-data fetch must succeed before the talent lookup starts. If it
     * fails, the error message is shown in a dialog and nothing else runs.
     */
    override fun execute() {
        NetUtils.showLoading()
        val city = PreferenceUtils.getCognizanceOfCity()
        // The city read here stays the same for the whole chain started from this call.
        // getAuthFormNet reads the preference again on its own.
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.fetchUserDataByCity(city).compose(RxLifecycleUtils.bindToLifecycle(
                appManager.getCurrentActivity()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onNext(t: BaseJson<*>) {
                        // Maps the four known city codes to their talent-lookup endpoints. Any
                        // other code maps to an empty method name.
                        val method = when (city) {
                            "CC" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_CC
                            "SD" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_SD
                            "FS" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_FS
                            "NA" -> ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_NH
                            else -> ""
                        }
                        NetUtils.showLoading()
                        val paramMap = mutableMapOf<String, String>()
                        val userId2 = PreferenceUtils.getUserId()
                        paramMap["userId"] = userId2
                        // Sends only userId and expects a TalentInfo back. An Activity must be
                        // current when this is bound, because getCurrentActivity is
                        // force-unwrapped.
                        NetUtils.getRequestForTSpring(repositoryManager, method!!, paramMap, TalentInfo::class.java)
                                .compose(RxLifecycleUtils.bindToLifecycle(
                                        appManager.getCurrentActivity()!!))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<TalentInfo> {
                                    override fun onNext(t: TalentInfo) {
                                        // Any code other than CC, SD or NA opens the same screen
                                        // as FS.
                                        var intent: Intent? = when (city) {
                                            "CC" -> Intent(context, CCPersonIdentificationActivity::class.java)
                                            "SD" -> Intent(context, SDPersonIdentificationActivity::class.java)
                                            "FS" -> Intent(context, PersonIdentificationActivity::class.java)
                                            "NA" -> Intent(context, NHPersonIdentificationActivity::class.java)
                                            else -> {
                                                //默认是佛山
                                                Intent(context, PersonIdentificationActivity::class.java)
                                            }
                                        }
                                        // Sets the screen's own reIdentifyKey flag to true.
                                        // getAuthFormNet later adds a second extra,
                                        // "isReIdentify", to the same intent.
                                        intent!!.putExtra(PersonIdentificationActivity.reIdentifyKey, true)
                                        openIdentification(t, intent)
                                        // Saves the fetched talent record under the city code,
                                        // keyed the same way as the Auth that getAuthFormNet
                                        // stores.
                                        storeTalent(city, t)
                                    }

                                    override fun onError(e: Throwable) {
                                        // A failed talent lookup only shows a snackbar, so the
                                        // screen is not opened and nothing is stored.
                                        ArmsUtils.snackbarText("无法读取您的人才库数据，请稍后再试")
                                    }

                                    override fun onComplete() {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                    }
                                })
                    }

                    // The outer request's failure shows the throwable's message as the dialog
                    // title, with a confirm button that does nothing.
                    override fun onError(e: Throwable) {
                        TwoBtnDialog(context)
                                .title(e.message)
                                .confirmAction("确定") { }
                                .show()
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })

    }

    /**
     * Persists the talent record per city through PreferenceUtils.
     */
    fun storeTalent(city: String, t: TalentInfo) {
        PreferenceUtils.saveTalentInfo(city, t)
    }

    /**
     * Delegates directly to getAuthFormNet. The screen is opened only from that request's
     * callbacks.
     */
    fun openIdentification(t: TalentInfo, intent: Intent) {
        getAuthFormNet(t, intent)

    }

    fun getAuthFormNet(talentInfo: TalentInfo, intent: Intent) {
        NetUtils.showLoading()
        // City is read again from preferences (the city the web page saved) rather than passed in from execute.
        val city = PreferenceUtils.getCognizanceOfCity()
        // Uses the same city-to-endpoint mapping pattern as execute, but for the apply endpoints.
        // An unknown code again yields an empty method name.
        val method = when (city) {
            "CC" -> ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_CC
            "SD" -> ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD
            "FS" -> ApiConfiguration.Method.NEW_NEW_TALENT_APPLY
            "NA" -> ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH
            else -> ""
        }
        // A TreeMap keeps the parameters in key order, so "type" comes before "userId".
        val paramMap = TreeMap<String, String>()
        // Type is sent as the string "2".
        paramMap["type"] = 2.toString()
        val userId = PreferenceUtils.getUserId()
        paramMap["userId"] = userId
        NetUtils.getRequestForTSpring(repositoryManager, method!!, paramMap, TempData::class.java)
                .flatMap { (json) ->
                    var auth: Auth?
                    try {
                        // Unparseable or null JSON falls back to an empty Auth, so the stream
                        // always emits one Auth instead of failing here.
                        auth = FastJsonUtils.parseObject2(json, Auth::class.java) ?: Auth()
                    } catch (e: Exception) {
                        auth = Auth()
                    }

                    // Every Auth coming out of this step has isLevel8 cleared, whether it was
                    // parsed or is an empty fallback.
                    auth?.isLevel8 = false
                    Observable.just<Auth>(auth)
                }
                .compose(RxLifecycleUtils.bindToLifecycle(
                        appManager.getCurrentActivity()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Auth> {
                    // Keeps the last Auth delivered by onNext. It is set and read only within that
                    // callback.
                    internal var authResult: Auth? = null
                    override fun onNext(t: Auth) {
                        this.authResult = t
                        authResult?.apply {
                            // Status and flags are set before the auth is stored for the city. The
                            // current activity is finished only when context is an Activity.
                            this.talentStatus = talentInfo.status
                            this.isAlreadySend = true
                            this.isReIdentify = true
                            ActivityUtils.setAuth(this, city)
                            // After the Auth is saved for the city, the intent gets "isReIdentify"
                            // and the screen is started.
                            intent.putExtra("isReIdentify", true)
                            UiUtils.startActivity(intent)
                            (context as? Activity)?.finish()
                        }
                    }

                    override fun onError(e1: Throwable) {
                        // On HTTP 400 the auth is built from the talent info instead
                        if (e1 is HttpException && (e1 as HttpException).code == 400) {
                            // An Auth is built and saved only when the city's stored talent status
                            // code is not 650. In both cases the screen is still opened with the
                            // re-identify extra.
                            if (PreferenceUtils.getTalentStatusCode(city) != 650) {
                                val auth = buildAuth(talentInfo)
                                auth.talentStatus = talentInfo.status
                                auth.isAlreadySend = true
                                auth.isReIdentify = true
                                ActivityUtils.setAuth(auth, city)
                            }
                            intent.putExtra("isReIdentify", true)
                            UiUtils.startActivity(intent)
                            (context as? Activity)?.finish()
                            return
                        }
                        // Any error other than HTTP 400 goes to the shared error handler, and the
                        // screen is not opened.
                        this@ReIdentificationProxy.rxErrorHandler!!.handlerFactory.handleError(e1)
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * Makes an Auth from a talent record when the apply endpoint gives nothing usable.
     */
    private fun buildAuth(t: TalentInfo): Auth {
        // A JSON round-trip copies every field whose name matches between TalentInfo and Auth. The
        // lines below then set the fields whose names differ.
        val auth = FastJsonUtils.parseObject2(FastJsonUtils.toJsonString(t), Auth::class.java)
        auth.certificateNo = t.idCardNoView
        auth.applyAuthLevel = t.level
        auth.imgJson = t.imgList
        auth.certificateNo = t.idCardNoView
        auth.workAddress = t.companyName

        //获取当前地区
        val city = PreferenceUtils.getCognizanceOfCity()
        // Cities other than NA take the work label from getApplyTypeName. NA instead fills the
        // apply-type fields below.
        if ("NA" != city) {
            auth.work = t.getApplyTypeName()
        } else {
            if (TextUtils.isEmpty(t.subApplyType)) {
                // With no subApplyType, the NA type name selects fixed labels and one of the codes
                // "00", "11" or "30". A name matching no branch leaves these fields as they were
                // copied.
                when (t.getApplyTypeNameNH()) {
                    "全职人员（公务员除外）" -> {
                        auth?.subApplyTypeStr = "全职工作人员"
                        auth.applyTypeStr = "全职人员"
                        auth.subApplyType = "00"
                    }
                    "柔性引进" -> {
                        auth?.subApplyTypeStr = "柔性工作人员"
                        auth.applyTypeStr = "柔性引进人员"
                        auth.subApplyType = "11"
                    }
                    "创业人员" -> {
                        auth?.subApplyTypeStr = "全职创业人员"
                        auth.applyTypeStr = "创业人员"
                        auth.subApplyType = "30"
                    }
                }
            } else {
                // With a subApplyType present, both labels come from Auth lookups on that code,
                // and the apply-type label also depends on the city.
                auth.subApplyTypeStr = Auth.getSubApplyTypeName(t.subApplyType)
                auth.applyTypeStr = Auth.getApplyTypeName(t.subApplyType, city)
                auth.subApplyType = t.subApplyType
            }
        }
        return auth
    }

    // Stored auth of the city; a fresh one is returned when the version differs
    fun getLocalAuth(version: String, city: String): Auth {
        // Reads the JSON that ActivityUtils.setAuth saved under this city.
        val authJson = ActivityUtils.getAuth(city)
        if (!TextUtils.isEmpty(authJson)) {
            var auth = FastJsonUtils.parseObject2(authJson, Auth::class.java) ?: Auth()
            // The stored Auth is reused only when its version matches. For example, a stored
            // version "1" and a requested version "2" return a fresh Auth with version "2".
            if (!DataHelper.isEqual(version, auth.version)) {
                auth = Auth()
                auth.version = version
            }
            return auth
        }
        // When nothing is stored, the result is an empty Auth stamped with the requested version.
        val auth = Auth()
        auth.version = version
        return auth
    }
}
