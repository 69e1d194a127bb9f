/*
 * Default-method presenter logic for a talent certification flow: each method maps a city code to
 * a server method name, builds a sorted TreeMap of parameters keyed by the stored user id, and
 * sends it through NetUtils.requestSignedPost. Results go back to the view only when it is a
 * TalentIView, or to an OnSendApplyListener or Runnable for submissions. Auth objects are built
 * from TalentInfo by JSON round-trip, enriched with talent fields, and cached in preferences under
 * a key of city plus user id. parseAuthOrCache reads that same key, so saveAuth and it must keep
 * the same key format.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.text.TextUtils
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IView
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.model.TalentIView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.TempData
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

interface TalentPresenter {

    /**
     * Fetches the stored certification draft (type "2") for the city and hands it to
     * showAuthResult; the draft is parsed by parseAuthOrCache, which falls back to the local
     * cache. Any error, including a failed cache parse, ends in onCityLoaded instead. The
     * TalentIView callbacks are reached only when rootView implements TalentIView.
     */
    fun loadAuth(rootView: IView, policyType: String, city: String) {

        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TEMP_DATA_NA
            "SD" -> ApiConfiguration.Method.TEMP_DATA_SD
            else -> ApiConfiguration.Method.TEMP_DATA_QUERY
        }
        var args = TreeMap<String, String>()
        args["type"] = "2"
        args["userId"] = PreferenceUtils.getUserId2()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, TempData::class.java)
            .flatMap { parseAuthOrCache(city, it) }
            .compose(RxLifecycleUtils.bindToLifecycle(rootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Auth> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Auth) {
                    (rootView as? TalentIView)?.showAuthResult(t, city)
                }

                override fun onError(e: Throwable) {
                    (rootView as? TalentIView)?.onCityLoaded(city)
                }
            })
    }


    /**
     * Completes a caller-owned Auth with company, work address and post from the talent record,
     * mutating it in place. showAuthStatus is called on both success and error, so on failure the
     * view gets the Auth unchanged.
     */
    fun fillAuthInfo(rootView: IView, auth: Auth, city: String) {
        NetUtils.sendAppMessageFour()
        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TALENT_INFO_NA
            "FS" -> ApiConfiguration.Method.TALENT_INFO_FS
            "SD" -> ApiConfiguration.Method.TALENT_INFO_SD
            "CC" -> ApiConfiguration.Method.TALENT_INFO_CC
            else -> ""
        }
        var args = TreeMap<String, String>()
        args["userId"] = PreferenceUtils.getUserId2()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, TalentInfo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(rootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // These three assignments overwrite whatever the Auth already held for these
                // fields.
                override fun onNext(talentInfo: TalentInfo) {
                    auth.companyId = talentInfo.companyId
                    auth.workAddress = talentInfo.workAddress
                    auth.post = talentInfo.post
                    (rootView as? TalentIView)?.showAuthStatus(auth, city)
                }

                override fun onError(e: Throwable) {
                    (rootView as? TalentIView)?.showAuthStatus(auth, city)
                }
            })
    }


    /**
     * Builds an Auth by serializing the TalentInfo to JSON and parsing it back, so fields with
     * matching names are copied. When subApplyType is empty, the readable apply type name picks
     * one of three fixed label pairs and codes ("00", "30" or "11"); a name outside those three
     * leaves the copied values untouched. Otherwise both labels are derived from the existing
     * subApplyType, with the apply type name always resolved for "NA".
     */
    fun createAuthWithSubType(talentInfo: TalentInfo): Auth {
        var auth =
            FastJsonUtils.parseObject2(FastJsonUtils.toJsonString(talentInfo), Auth::class.java)

        when {
            TextUtils.isEmpty(talentInfo.subApplyType) -> when (talentInfo.getApplyTypeNameNH()) {
                "全职人员（公务员除外）" -> {
                    auth?.subApplyTypeStr = "全职工作人员"
                    auth.applyTypeStr = "全职人员"
                    auth.subApplyType = "00"
                }
                "创业人员" -> {
                    auth?.subApplyTypeStr = "全职创业人员"
                    auth.applyTypeStr = "创业人员"
                    auth.subApplyType = "30"
                }
                "柔性引进" -> {
                    auth?.subApplyTypeStr = "柔性工作人员"
                    auth.applyTypeStr = "柔性引进人员"
                    auth.subApplyType = "11"
                }

            }
            else -> {
                auth.subApplyTypeStr = Auth.getSubApplyTypeName(talentInfo.subApplyType)
                auth.applyTypeStr = Auth.getApplyTypeName(talentInfo.subApplyType, "NA")
                auth.subApplyType = talentInfo.subApplyType
            }
        }
        // Level, image list and masked id number are copied explicitly after the branch, so they
        // apply in every case.
        auth.applyAuthLevel = talentInfo.level
        auth.imgJson = talentInfo.imgList
        auth.certificateNo = talentInfo.idCardNoView
        return auth
    }

    /**
     * Same JSON copy as createAuthWithSubType, but sets only the work label from applyType for the
     * given city and leaves the sub-type fields as copied.
     */
    fun createAuth(talentInfo: TalentInfo, city: String): Auth {
        var auth =
            FastJsonUtils.parseObject2(FastJsonUtils.toJsonString(talentInfo), Auth::class.java)
        auth.work = Auth.getApplyTypeName(talentInfo.applyType, city)
        auth.applyAuthLevel = talentInfo.level
        auth.imgJson = talentInfo.imgList
        auth.certificateNo = talentInfo.idCardNoView
        return auth
    }

    /**
     * Loads the basic talent record for NA, FS, SD or CC. Success goes to showTalentResult and
     * failure to onCityChanged; the network call is subscribed on the io scheduler and observed on
     * the main thread.
     */
    fun loadTalentInfo(rootView: IView, city: String) {
        //获取人才基本信息
        NetUtils.sendAppMessageFour()

        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TALENT_INFO_NA
            "FS" -> ApiConfiguration.Method.TALENT_INFO_FS
            "SD" -> ApiConfiguration.Method.TALENT_INFO_SD
            "CC" -> ApiConfiguration.Method.TALENT_INFO_CC
            else -> ""
        }

        var args = TreeMap<String, String>()
        args["userId"] = PreferenceUtils.getUserId2()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, TalentInfo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(rootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(talentInfo: TalentInfo) {
                    (rootView as? TalentIView)?.showTalentResult(talentInfo, city)
                }

                override fun onError(e: Throwable) {
                    (rootView as? TalentIView)?.onCityChanged(city)
                }
            })
    }


    /**
     * Identical flow to loadTalentInfo, differing only in the city-to-method table, which uses the
     * all-status endpoints. It also reports to showTalentResult and onCityChanged.
     */
    fun getTalentInfoAllStatus(rootView: IView, city: String, allStatus: Boolean = false) {
        //获取人才基本信息
        NetUtils.sendAppMessageFour()

        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TALENT_INFO_ALL_STATUS_NA
            "FS" -> ApiConfiguration.Method.TALENT_INFO_ALL_STATUS_FS
            "SD" -> ApiConfiguration.Method.TALENT_INFO_ALL_STATUS_SD
            "CC" -> ApiConfiguration.Method.TALENT_INFO_ALL_STATUS_CC
            else -> ""
        }

        var args = TreeMap<String, String>()
        args["userId"] = PreferenceUtils.getUserId2()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, TalentInfo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(rootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(talentInfo: TalentInfo) {

                    (rootView as? TalentIView)?.showTalentResult(talentInfo, city)
                }

                override fun onError(e: Throwable) {

                    (rootView as? TalentIView)?.onCityChanged(city)
                }
            })
    }

    /**
     * Submits the Auth as a formal apply (type "1") with a fixed policyType, only for NA or SD.
     * The result goes to the listener rather than the view.
     */
    fun sendApply(auth: Auth, city: String, listener: OnSendApplyListener) {
        var args = TreeMap<String, String>()
        args["userId"] = PreferenceUtils.getUserId2()
        args["type"] = "1"
        args["policyType"] = "30030"
        // putAll runs after the fixed keys, so any same-named key produced by formatAuthData
        // replaces userId, type or policyType.
        args.putAll(Auth.formatAuthData(auth, city))

        val t = when (city) {
            "NA" -> ApiConfiguration.Method.SEND_APPLY_NA
            "SD" -> ApiConfiguration.Method.SEND_APPLY_SD
            else -> ""
        }


        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, BaseJson::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(baseJson: BaseJson<out Any?>) {
                    // An exception thrown by the listener's onSuccess is logged here and not
                    // forwarded to onError2.
                    try {
                        listener.onSuccess(baseJson)
                    } catch (e: Exception) {
                        Logger.e(e, "")
                    }

                }

                override fun onError(e: Throwable) {
                    listener.onError2(e)

                }
            })
    }


    /**
     * Same submission as sendApply but with a caller-supplied policyType and the temp-data
     * endpoints. FS, CC and any other city all share TEMP_DATA_SAVE.
     */
    fun sendApplyWithPolicy(rootView: IView, policyType: String, city: String, auth: Auth, listener: OnSendApplyListener) {
        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TEMP_DATA_NA
            "SD" -> ApiConfiguration.Method.TEMP_DATA_SD
            "FS" -> ApiConfiguration.Method.TEMP_DATA_SAVE
            "CC" -> ApiConfiguration.Method.TEMP_DATA_SAVE
            else -> ApiConfiguration.Method.TEMP_DATA_SAVE
        }

        var args = TreeMap<String, String>()
        args["policyType"] = policyType
        args["userId"] = PreferenceUtils.getUserId2()
        args["type"] = "1"
        args.putAll(Auth.formatAuthData(auth, city))

        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, BaseJson::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Listener failures are caught and logged, as in sendApply.
                override fun onNext(baseJson: BaseJson<out Any?>) {
                    try {
                        listener.onSuccess(baseJson)
                    } catch (e: Exception) {
                        Logger.e(e, "")
                    }

                }

                override fun onError(e: Throwable) {
                    listener.onError2(e)

                }
            })
    }


    /**
     * 上传认定信息，成功后保存到本地并执行 runnable
     */
    fun saveAuthAndRun(rootView: IView, policyType: String, city: String, auth: Auth, runnable: Runnable) {
        // Uploads the whole Auth as JSON in param1 with type "0". Errors are handled by the
        // application's global RxErrorHandler, so on failure neither the local save nor the
        // runnable happens.
        NetUtils.sendAppMessageFour()

        val t: String = when (city) {
            "NA" -> ApiConfiguration.Method.TEMP_DATA_NA
            "SD" -> ApiConfiguration.Method.TEMP_DATA_SD
            "FS" -> ApiConfiguration.Method.TEMP_DATA_SAVE
            "CC" -> ApiConfiguration.Method.TEMP_DATA_SAVE
            else -> ApiConfiguration.Method.TEMP_DATA_SAVE
        }


        var args = TreeMap<String, String>()
        args["userId"] = PreferenceUtils.getUserId2()
        args["param1"] = FastJsonUtils.toJsonString(auth)
        args["type"] = "0"

        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), t, args, BaseJson::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                // The cache is written before runnable runs, so code inside the runnable already
                // sees the new local copy.
                override fun onNext(baseJson: BaseJson<*>) {
                    saveAuth(auth, city)
                    runnable.run()
                }

            })
    }

    /**
     * Stamps the Auth with version "3" and the city, mutating the caller's object, then stores its
     * JSON. For city "NA" and user id "42" the key is "auth_NA_42", matching the key read in
     * parseAuthOrCache.
     */
    fun saveAuth(auth: Auth, city: String) {
        auth.version = "3"
        auth.identificationCity = city
        PreferenceUtils.putString2("auth_$city" + "_" + PreferenceUtils.getUserId2(), FastJsonUtils.toJsonString(auth))
    }


    /**
     * 解析服务器返回的认定信息，失败时读取本地缓存
     */
    private fun parseAuthOrCache(city: String, data: TempData): ObservableSource<Auth> {
        // Parses the first component of the TempData as an Auth. If that throws, it re-parses the
        // cached copy written by saveAuth. An exception from the cache parse escapes this
        // function, and flatMap then turns it into onError in loadAuth.
        var auth: Auth
        var auth2 = data.component1()
        try {
            auth = FastJsonUtils.parseObject2(auth2, Auth::class.java)
        } catch (e: Exception) {
            auth2 = PreferenceUtils.getString3("auth_" + city + "_" + PreferenceUtils.getUserId2())
            auth = FastJsonUtils.parseObject2(auth2, Auth::class.java)
        }

        return Observable.just(auth)
    }


    /**
     * Callback pair for the two submit methods: onSuccess receives the raw server envelope and
     * onError2 receives the stream failure.
     */
    interface OnSendApplyListener {
        fun onSuccess(baseJson: BaseJson<*>)
        fun onError2(e: Throwable)
    }

}
