/*
 * Drives a screen that shows an applicant's progress and application status for one of the city
 * codes FS, NA, SD or CC, and keeps a local draft of the Auth record for that city. The draft is
 * stored per city and user as JSON in preferences: saveAuth writes it, and loadAuth reads it back
 * or replaces it when the version does not match. Each network method picks its endpoint from the
 * city code, posts the userId and pushes the result to the View. The requests are bound to the
 * view's lifecycle, except in cancelApply. applyPolicy carries most of the logic: it stores the
 * returned status code per city and chooses a View reaction from that code. For code 650 it
 * rebuilds and saves the Auth draft from server data, or from the local cache, without sending an
 * app message. loadApplyState alone writes the failed flag that isFailed reports.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgressJson
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import okhttp3.ResponseBody

/**
 * Injected collaborators are copied into nullable fields so that onDestroy can null them out;
 * model and view go to BasePresenter.
 */
@ActivityScope
class CognizanceProgressPresenter @Inject constructor(model: CognizanceProgressContract.Model, rootView: CognizanceProgressContract.View
                                                      , mErrorHandler: RxErrorHandler?, mApplication: Application?,
                                                      mImageLoader: ImageLoader?, mAppManager: AppManager?)
    : BasePresenter<CognizanceProgressContract.Model, CognizanceProgressContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var appManager: AppManager? = mAppManager
    private var imageLoader: ImageLoader? = mImageLoader
    private var application: Application? = mApplication
    /**
     * Taken from the application component rather than injected; loadApplyProgress and applyPolicy
     * use it, and getRepositoryManager exposes it.
     */
    private val repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
    /**
     * Starts false and is written only through setFailed, from loadApplyState's callbacks, so
     * isFailed reports false until a state response or error arrives.
     */
    private var failed: Boolean = false

    /**
     * A null auth is ignored without sending or saving; applyPolicy passes needSend false so that
     * restoring a server-side record does not send the app message.
     */
    fun submitAuth(auth: Auth?, city: String, needSend: Boolean = true) {
        auth ?: return

        if (needSend) {
            NetUtils.sendAppMessageFour()
        }

        saveAuth(auth, city)
    }

    /**
     * Mutates the caller's object before serialising: version is forced to "3" and
     * identificationCity overwritten. The key for city FS and user 42 would be "auth_FS_42".
     */
    fun saveAuth(auth: Auth, city: String) {
        auth.version = "3"
        auth.identificationCity = city
        PreferenceUtils.putString2("auth_" + city + "_" + PreferenceUtils.getUserId(), FastJsonUtils.getInstance().toJsonString(auth))
    }

    /**
     * Builds the same city-and-user key layout that saveAuth writes under.
     */
    fun readAuthJson(city: String): String {
        return PreferenceUtils.getString3("auth_${city}_${PreferenceUtils.getUserId()}")
    }

    /**
     * Returns the cached auth only when its version matches; otherwise, or when nothing is cached,
     * it returns a new Auth carrying just the requested version. For example, a cached version "2"
     * asked for as "3" gives an empty Auth with version "3", and all cached fields are dropped.
     */
    fun loadAuth(version: String, city: String): Auth {
        val authJson = readAuthJson(city)
        if (!TextUtils.isEmpty(authJson)) {
            // A null parse result falls back to an empty Auth, which the version check then
            // normally replaces.
            var auth = FastJsonUtils.getInstance().parseObject(authJson, Auth::class.java) ?: Auth()
            // A cached auth of another version is replaced by an empty one
            if (!DataHelper.isEqual(version, auth.version)) {
                auth = Auth()
                auth.version = version
            }
            return auth
        } else {
            return Auth().apply {
                this.version = version
            }
        }
    }

    /**
     * The city comes from the stored cognizance city, not from a parameter; an unrecognised code
     * leaves the request path empty.
     */
    fun loadApplyProgress(type: String = "talent") {
        var realPath: String = when (PreferenceUtils.getCognizanceOfCity()) {
            "FS" -> {
                ApiConfiguration.Method.FS_APPLY_PROGRESS
            }
            "NA" -> {
                ApiConfiguration.Method.NA_APPLY_PROGRESS
            }
            "SD" -> {
                ApiConfiguration.Method.SD_APPLY_PROGRESS
            }
            "CC" -> {
                ApiConfiguration.Method.CC_APPLY_PROGRESS
            }
            else -> ""
        }

        val map: MutableMap<String, String> = mutableMapOf()
        map["type"] = type
        map["userId"] = PreferenceUtils.getUserId()

        NetUtils.requestPost(repositoryManager, realPath, map, ResponseBody::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onComplete() {
                        // hideLoading is called only on completion; the error path does not call
                        // it.
                        mRootView?.hideLoading()
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: ResponseBody) {
                        // The raw body is parsed here by hand. A code of 200 means success; any
                        // other code is sent to onError as an HttpException with the server's msg
                        // and code, so the View shows it like a transport error.
                        val jsonObj = FastJsonUtils.getInstance().parseObject(t.string(), CognizanceProgressJson::class.java)
                        if (jsonObj.code == 200) {
                            (mRootView)?.showProgressList(jsonObj.data, jsonObj.origin , jsonObj.processUrl)
                        } else {
                            onError(HttpException(jsonObj.msg, jsonObj.code))
                        }
                    }

                    // Only HttpException reaches the View; any other throwable is not reported.
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            mRootView?.showHttpError(e)
                        }
                    }
                })
    }

    /**
     * Here the city is a parameter, and an unknown code falls back to the FS endpoint rather than
     * an empty path.
     */
    fun loadApplyState(city: String) {
        NetUtils.sendAppMessageFour()

        val realPath: String = when (city) {
            "FS" -> ApiConfiguration.Method.FS_APPLY_STATE
            "NA" -> ApiConfiguration.Method.NA_APPLY_STATE
            "SD" -> ApiConfiguration.Method.SD_APPLY_STATE
            "CC" -> ApiConfiguration.Method.CC_APPLY_STATE
            else -> ApiConfiguration.Method.FS_APPLY_STATE
        }

        val map: MutableMap<String, String> = TreeMap()
        map["userId"] = PreferenceUtils.getUserId()

        NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), realPath, map, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    // The response body is ignored; a successful call only clears the failed flag.
                    override fun onNext(t: BaseJson<*>) {
                        try {
                            setFailed(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Overriding onError without calling super means the RxErrorHandler does not
                    // handle this error; the View's warning is the only report.
                    override fun onError(t: Throwable) {
                        try {
                            setFailed(true)
                            mRootView.showWarning(t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * policyType is posted only when it is non-empty. The city is read once and used both for the
     * endpoint and for the status code saved in the callbacks.
     */
    fun applyPolicy(policyType: String = "") {
        val city = PreferenceUtils.getCognizanceOfCity()

        val url = when (city) {
            "FS" -> ApiConfiguration.Method.FS_APPLY_POLICY
            "NA" -> ApiConfiguration.Method.NA_APPLY_POLICY
            "SD" -> ApiConfiguration.Method.SD_APPLY_POLICY
            "CC" -> ApiConfiguration.Method.CC_APPLY_POLICY
            else -> ""
        }

        val map = mutableMapOf<String, String>()
        map["userId"] = PreferenceUtils.getUserId()
        if (!TextUtils.isEmpty(policyType)) {
            map["policyType"] = policyType
        }

        NetUtils.requestApplyPost(repositoryManager, url, map, ApplyJson::class.java, true)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseJson<*>) {
                        // Any successful response records status 200 for this city.
                        PreferenceUtils.saveTalentStatusCode(200, city)
                    }

                    override fun onError(e: Throwable) {
                        if (e is HttpExceptionWithData) {
                            // The code is saved before dispatch, so every HttpExceptionWithData
                            // code is kept for the city, whichever branch runs.
                            val code = e.code
                            PreferenceUtils.saveTalentStatusCode(code, city)

                            // Status codes returned by the apply endpoint
                            when (code) {
                                651, 652, 654 -> {
                                    (mRootView)?.hideProgress()
                                }


                                658 -> {
                                    (mRootView)?.showError(e)
                                }

                                701 -> {
                                    (mRootView)?.showNotice(e.message)
                                }

                                655 -> {
                                    (mRootView)?.showEmpty()
                                }

                                // An application already exists. The string data is parsed to an
                                // ApplyJson, whose data is parsed to an Auth marked as already
                                // sent. If that Auth's version is not "3", if parsing throws, or
                                // if no data came back, the local version "3" draft is used
                                // instead and marked as not sent. Non-string data makes dataString
                                // null, so the !! throws inside the try and the code takes the
                                // local-draft path.
                                650 -> {
                                    var dataString: String? = null
                                    if (e.data is String) {
                                        dataString = e.data as String
                                    }
                                    var applyJson: ApplyJson? = null
                                    var auth: Auth? = null
                                    if (e.data != null) {
                                        try {
                                            applyJson = FastJsonUtils.getInstance().parseObject(dataString!!, ApplyJson::class.java)
                                            auth = FastJsonUtils.getInstance().parseObject(applyJson.data.toString(), Auth::class.java)
                                            auth.isAlreadySend = true

                                            if (!DataHelper.isEqual(auth.version, "3")) {
                                                auth = loadAuth("3", city)
                                                auth.isAlreadySend = false
                                            }
                                        } catch (e1: Exception) {
                                            auth = loadAuth("3", city)
                                            auth.isAlreadySend = false
                                        }

                                    } else {
                                        auth = loadAuth("3", city)
                                        auth.isAlreadySend = false
                                    }

                                    // The server id becomes applyId on whichever Auth was chosen.
                                    // applyJson is null when parsing failed, so isReIdentify is
                                    // cleared only after a successful parse with displayType
                                    // "first".
                                    auth?.applyId = e.id
                                    if ("first" == applyJson?.displayType) {
                                        auth?.isReIdentify = false
                                    }

                                    auth?.isModify = true

                                    // Saving also resets version to "3" and city on this same
                                    // object before the View receives it.
                                    submitAuth(auth, city, false)

                                    auth?.let {
                                        (mRootView)?.showAuthResult(it, applyJson)
                                    }
                                }

                                else -> {
                                    // Codes not listed show the server message, if there is one.
                                    e.message?.let {
                                        (mRootView)?.showMessage2(it)
                                    }
                                }
                            }

                            // This runs after the code dispatch for every code. If data is a
                            // non-empty JSON string whose canStop is "1", the View gets a cancel
                            // button with the server's buttonTitle (or a built-in default) and the
                            // id (or an empty string). Parse failures are only printed.
                            try {
                                if (e.data is String && !TextUtils.isEmpty(e.data as String)) {
                                    val info = FastJsonUtils.getInstance().parseJsonObject(e.data as String)
                                    if ("1" == (info["canStop"] as? String ?: "")) {
                                        (mRootView)?.showAuthInfo(info["buttonTitle"] as? String ?: "撤销认定申请", info["id"] as? String
                                                ?: "")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Errors without server data only show their message.
                            e.message?.let {
                                (mRootView)?.showMessage2(it)
                            }
                        }
                    }

                    override fun onComplete() {
                        (mRootView)?.hideLoading()
                    }
                })
    }

    /**
     * On success the View closes itself; errors are handled by the injected RxErrorHandler.
     */
    fun cancelApply(city: String, id: String) {
        NetUtils.updateById(city, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.killMyself()
                    }
                })
    }

    fun getRepositoryManager(): IRepositoryManager {
        return repositoryManager
    }

    fun isFailed(): Boolean {
        return failed
    }

    fun setFailed(failed: Boolean) {
        this.failed = failed
    }

    /**
     * Only the injected references are cleared after the base cleanup; repositoryManager and the
     * failed flag stay as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }
}
