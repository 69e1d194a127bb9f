/*
 * Builds the requests behind the talent identification flow and turns their responses into RxJava
 * Observables of application, progress and identity data. Most methods read the applicant's city,
 * user id and sometimes token from PreferenceUtils. They use the city to pick a city-specific
 * endpoint, fill a sorted TreeMap of parameters and hand it to NetUtils or straight to a Retrofit
 * CommonService. Responses that arrive as raw bodies are parsed in the companion helpers, which
 * emit a value only when the server reports code 200 and success, and otherwise signal an
 * HttpExceptionWithData. Application detail and status payloads are parsed into Auth, falling back
 * to the copy cached in preferences through getCachedAuth when parsing yields nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import android.text.TextUtils

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.http.service.CommonService
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RequestUrlMosaicUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.ParameterSignHelper
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyJson
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TempData
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import okhttp3.ResponseBody

/**
 * Lives for one activity through the ActivityScope; the Application reference is nullable so that
 * onDestroy can drop it.
 */
@ActivityScope
class IdentificationModel @Inject constructor(repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager),
        IdentificationContract.Model {


    // Maps an occupation label to its numeric code
    private fun occupationCode(occupation: String?): String {
        // Null and "" both return "" before the when is reached; the six known labels give "0" to
        // "5" in the order listed, and any other label also gives "".
        if (TextUtils.isEmpty(occupation)) return ""
        return when (occupation) {
            "全职人员" -> {
                "0"
            }
            "柔性引进" -> {
                "1"
            }
            "自由职业者" -> {
                "2"
            }
            "创业人员" -> {
                "3"
            }
            "公务员" -> {
                "4"
            }
            "退休人员" -> {
                "5"
            }
            else -> {
                ""
            }
        }
    }

    // Endpoint and origin depend on the city the user applies in
    override fun loadTalentStandards(): Observable<MutableList<TalentStandard>> {
        // A null city, or one other than "FS", "NA", "CC" or "SD", leaves url as "" and adds no
        // comeFrom entry, and the request is still built from those values.
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        // A TreeMap makes the parameters iterate in sorted key order wherever NetUtils walks them.
        val data = TreeMap<String, String>()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD
                    data["comeFrom"] = "fs"
                }
                "NA" -> {
                    url = ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_NH
                    data["comeFrom"] = "nh"
                }
                "CC" -> {
                    url = ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_CC
                    data["comeFrom"] = "cc"
                }
                "SD" -> {
                    url = ApiConfiguration.Method.NEW_LOAD_TALENT_STANDARD_SD
                    data["comeFrom"] = "sd"
                }
            }
        }
        // The "Spring" list variant parses the response into a list of TalentStandard.
        return NetUtils.getRequestForTListSpring<TalentStandard>(mRepositoryManager, url, data, TalentStandard::class.java)
    }

    /**
     * Picks the same city-specific application endpoint as updateAuth and loadAuthDetail; type "0"
     * in the parameters marks this call as a submission, where loadAuthDetail sends "2" to the
     * same endpoint to read it back.
     */
    override fun submitAuth(auth: Auth): Observable<BaseJson<*>> {
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY
                }
                "NA" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH
                }
                "CC" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_CC
                }
                "SD" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD
                }
            }
        }
        val data = TreeMap<String, String>()
        data["type"] = "0"
        data["userId"] = PreferenceUtils.getUserId()
        // Sets terminalType on the caller's Auth object itself before it is serialized, so the
        // caller's Auth is changed too and the JSON in param1 carries "android".
        auth.terminalType = "android"
        data["param1"] = FastJsonUtils.toJsonString<Auth>(auth)
        // The id key is sent only when applyId is non-empty; an Auth whose applyId is null or
        // blank goes out with no id at all.
        if (!TextUtils.isEmpty(auth.applyId)) {
            data["id"] = auth.applyId
        }
        return NetUtils.getRequestForTSpringPost(mRepositoryManager, url, data, BaseJson::class.java)
    }

    /**
     * Uses the same endpoints as submitAuth, but leaves the whole parameter map to
     * Auth.formatAuthData.
     */
    override fun updateAuth(auth: Auth): Observable<BaseJson<*>> {
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY
                }
                "NA" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH
                }
                "CC" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_CC
                }
                "SD" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD
                }
            }
        }
        // The city read above is passed on unchanged, so formatAuthData can receive null here.
        val data = Auth.formatAuthData(auth, city)
        return NetUtils.getRequestForTSpringPost(mRepositoryManager, url, data, BaseJson::class.java)
    }

    // Returns the locally cached auth, or a fresh one when none is cached or its version differs
    fun getCachedAuth(version: String): Auth {
        // The cached auth is stored as a JSON string under the preference key "auth".
        val oldAuth = PreferenceUtils.getString3("auth")
        var auth: Auth?
        if (!TextUtils.isEmpty(oldAuth)) {
            auth = FastJsonUtils.parseObject2(oldAuth, Auth::class.java)
            if (auth == null) {
                auth = Auth()
            }
            // When DataHelper.isEqual returns false for the requested and cached version, the cached
            // auth is discarded for a blank one stamped with the requested version. A blank Auth
            // from a failed parse has no version set and goes through the same check.
            if (!DataHelper.isEqual(version, auth.version)) {
                auth = Auth()
                auth.version = version
            }
        } else {
            // With nothing cached, the result is a blank Auth carrying only the requested version,
            // e.g. getCachedAuth("3") gives an Auth whose version is "3".
            auth = Auth()
            auth.version = version
        }
        return auth
    }

    /**
     * Unlike the other endpoint choices, the city comes in as a parameter and only "SD" maps to a
     * URL; any other value leaves url as "".
     */
    override fun uploadAuthImage(auth: Auth, city: String): Observable<BaseJson<*>> {
        var url = ""
        if ("SD" == city) {
            url = ApiConfiguration.Method.NEW_NEW_RCPD_APPLY_SD
        }
        val data = TreeMap<String, String>()
        data["type"] = "0"
        data["userId"] = PreferenceUtils.getUserId()
        // As in submitAuth, the passed-in Auth is changed before it is serialized into param1.
        auth.terminalType = "android"
        data["param1"] = FastJsonUtils.toJsonString<Auth>(auth)
        if (!TextUtils.isEmpty(auth.applyId)) {
            data["id"] = auth.applyId
        }
        // Sends the same fields as submitAuth plus a fixed policyType entry.
        data["policyType"] = "30030"
        return NetUtils.getRequestForTSpringPost(mRepositoryManager, url, data, BaseJson::class.java)
    }

    override fun loadAuthDetail(): Observable<Auth> {
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY
                }
                "NA" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_NH
                }
                "CC" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_CC
                }
                "SD" -> {
                    url = ApiConfiguration.Method.NEW_NEW_TALENT_APPLY_SD
                }
            }
        }
        val data = TreeMap<String, String>()
        // Type "2" asks the application endpoint for the stored application, whose JSON comes back
        // in TempData.param1.
        data["type"] = "2"
        data["userId"] = PreferenceUtils.getUserId()
        // The TempData is turned into an Auth with isLevel8 set to false; unreadable data falls
        // back to the cached auth instead of failing the stream.
        return NetUtils.getRequestForTSpring<TempData>(mRepositoryManager, url, data, TempData::class.java)
                .flatMap { tempData -> mapAuthWithoutLevel8(this, tempData) }
    }

    override fun uploadImages(list: List<File>): Observable<MutableList<String>> {
        val data = TreeMap<String, String>()
        // The server answers with a list of strings, one per uploaded file.
        data["uploadType"] = "headImg"
        return NetUtils.upLoadFileForListSpring(mRepositoryManager, ApiConfiguration.Method.UPLOAD_FILES, data, list)
    }

    override fun loadLastProgress(): Observable<LastTalentProgress> {
        val data = TreeMap<String, String>()
        data["userId"] = PreferenceUtils.getUserId()
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.LAST_TALENT_PROGRESS
                }
                "NA" -> {
                    url = ApiConfiguration.Method.LAST_TALENT_PROGRESS_NH
                }
                "CC" -> {
                    url = ApiConfiguration.Method.LAST_TALENT_PROGRESS_CC
                }
                "SD" -> {
                    url = ApiConfiguration.Method.LAST_TALENT_PROGRESS_SD
                }
            }
        }
        // Picks the progress endpoint per city, as the other city-based methods do, and parses the
        // reply as a single LastTalentProgress.
        return NetUtils.getRequestForTSpringPost<LastTalentProgress>(mRepositoryManager, url, data, LastTalentProgress::class.java)
    }

    override fun verifyIdentity(certificateNo: String, certificateType: String, realName: String): Observable<BaseJson<*>> {
        var url = ""
        val city = PreferenceUtils.getCognizanceOfCity()
        if (city != null) {
            when (city) {
                "FS" -> {
                    url = ApiConfiguration.Method.NEW_CHECK_TALENT_RECORD
                }
                "NA" -> {
                    url = ApiConfiguration.Method.NEW_CHECK_TALENT_RECORD_NH
                }
                "CC" -> {
                    url = ApiConfiguration.Method.NEW_CHECK_TALENT_RECORD_CC
                }
                "SD" -> {
                    url = ApiConfiguration.Method.NEW_CHECK_TALENT_RECORD_SD
                }
            }
        }
        val data = TreeMap<String, String>()
        data["certificateNo"] = certificateNo
        data["certificateType"] = certificateType
        data["realName"] = realName
        data["userId"] = PreferenceUtils.getUserId()
        // This method skips NetUtils: it signs the parameters with buildCommonParameter2, sends
        // the token from preferences and parses the raw body itself through toBaseJsonObservable.
        val param = ParameterSignHelper.buildCommonParameter2(url, data)
        RequestUrlMosaicUtils.logRequestUrl(url, param)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .executeEncodePost(PreferenceUtils.getToken(), url, param)
                .flatMap { it -> toBaseJsonObservable(it) }
                .subscribeOn(Schedulers.io())
    }

    override fun loadApplyJson(): Observable<ApplyJson> {
        val data = TreeMap<String, String>()
        // This endpoint names its operation through the "method" parameter on the shared
        // TALENT_API domain, not through a city-specific URL.
        data["method"] = "checkNewTalentApply"
        data["userId"] = PreferenceUtils.getUserId()
        val url = ApiConfiguration.Domain.TALENT_API
        // Signed with buildCommonParameter and posted without a token, in contrast to
        // verifyIdentity.
        val param = ParameterSignHelper.buildCommonParameter(url, data)
        RequestUrlMosaicUtils.logRequestUrl(url, param)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .executeEncodePost(url, param)
                .flatMap { it -> toApplyJsonObservable(it) }
                .subscribeOn(Schedulers.io())
    }

    override fun checkTalentInfo(companyId: String, limitId: String): Observable<BaseJson<*>> {
        val data = TreeMap<String, String>()
        data["method"] = "checkApplyLimit"
        data["companyId"] = companyId
        // The caller's limitId is sent under the key standardId.
        data["standardId"] = limitId
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.TALENT_API, data, BaseJson::class.java)
    }

    override fun loadAuthStatus(): Observable<Auth> {
        val data = TreeMap<String, String>()
        // Unlike loadAuthDetail, the read goes through the TALENT_API domain with a "method"
        // entry, and the resulting Auth is marked isLevel8 = true.
        data["method"] = "newTalentApplyV3Eight"
        data["type"] = "2"
        data["userId"] = PreferenceUtils.getUserId()
        return NetUtils.getRequestForT<TempData>(mRepositoryManager, ApiConfiguration.Domain.TALENT_API, data, TempData::class.java)
                .flatMap { tempData -> mapAuthWithLevel8(this, tempData) }
    }


    override fun submitTalentPersonId(sign: String): Observable<BaseJson<*>> {
        val data = TreeMap<String, String>()
        data["userId"] = PreferenceUtils.getUserId()
        data["shareSign"] = "talentBaseApply"
        // The caller's sign goes into applySign, alongside a fixed shareSign value.
        data["applySign"] = sign
        val url = ApiConfiguration.Method.SHARE_APPLY_SIGN
        return NetUtils.getRequestForTSpringPost(mRepositoryManager, url, data, BaseJson::class.java)
    }

    override fun loadPersonIdInfo(): Observable<PersonIdInfo> {
        val data = TreeMap<String, String>()
        data["method"] = "getTalentCertificationInfo"
        data["userId"] = PreferenceUtils.getUserId()
        return NetUtils.getRequestForT<PersonIdInfo>(mRepositoryManager, ApiConfiguration.Domain.TALENT_API, data, PersonIdInfo::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the Application reference so that it is not held after the presenter tears the
        // model down.
        this.application = null
    }

    companion object {

        /**
         * Example: if param1 is null or malformed JSON, the parse returns null or throws, and
         * getCachedAuth("3") supplies the result. A cached Auth with version "2" is then swapped
         * for a blank Auth with version "3".
         */
        private fun mapAuthWithoutLevel8(model: IdentificationModel, temData: TempData): Observable<Auth> {
            val oldAuth = temData.param1
            var auth: Auth?
            try {
                // A parse that throws or returns null falls back to the locally cached auth for
                // version "3" instead of failing the stream.
                auth = FastJsonUtils.parseObject2(oldAuth, Auth::class.java) ?: model.getCachedAuth("3")
            } catch (e: Exception) {
                auth = model.getCachedAuth("3")
            }

            if (auth != null) {
                auth.isLevel8 = false
            }
            return Observable.just(auth)
        }

        /**
         * Mirrors mapAuthWithoutLevel8; the only difference is the isLevel8 flag it sets.
         */
        private fun mapAuthWithLevel8(model: IdentificationModel, temData: TempData): Observable<Auth> {
            val oldAuth = temData.param1
            var auth: Auth?
            try {
                auth = FastJsonUtils.parseObject2(oldAuth, Auth::class.java) ?: model.getCachedAuth("3")
            } catch (e: Exception) {
                auth = model.getCachedAuth("3")
            }

            if (auth != null) {
                auth.isLevel8 = true
            }
            return Observable.just(auth)
        }

        private fun toApplyJsonObservable(responseBody: ResponseBody): Observable<ApplyJson> {
            // Observable.create defers reading the body until something subscribes, so the read
            // happens on the io scheduler chosen by the caller.
            return Observable.create { e -> emitApplyJson(responseBody, e) }
        }

        private fun emitApplyJson(responseBody: ResponseBody, e: ObservableEmitter<ApplyJson>) {
            try {
                // string() reads and consumes the whole body, so it can be read only once.
                val json = responseBody.string()
                val applyJson = FastJsonUtils.parseObject2(json, ApplyJson::class.java)
                // Both checks must pass: a reply with code 200 but isSuccess false still takes the
                // error branch.
                if (applyJson.code == 200 && applyJson.isSuccess) {
                    e.onNext(applyJson)
                    e.onComplete()
                } else {
                    val exception = HttpExceptionWithData(applyJson.msg, applyJson.code)
                    // The whole ApplyJson is serialized back to JSON and attached, together with
                    // its id, so error handlers can still read the rejected payload.
                    exception.data = FastJsonUtils.toJsonString<ApplyJson>(applyJson)
                    exception.id = applyJson.id
                    e.onError(exception)
                }
                NetUtils.hideLoading()
            } catch (ex: Exception) {
                e.onError(ex)
            }

            // hideLoading also runs here after the try, so the loading indicator is dismissed even
            // when reading or parsing throws.
            NetUtils.hideLoading()
        }

        private fun toBaseJsonObservable(responseBody: ResponseBody): Observable<BaseJson<*>> {
            return Observable.create { e -> emitBaseJson(responseBody, e) }
        }

        private fun emitBaseJson(responseBody: ResponseBody, e: ObservableEmitter<BaseJson<*>>) {
            try {
                val json = responseBody.string()
                // Same success rule as emitApplyJson: code must be 200 and isSuccess true.
                val baseJson = FastJsonUtils.parseObject2(json, BaseJson::class.java)
                if (baseJson.code == 200 && baseJson.isSuccess) {
                    e.onNext(baseJson)
                    e.onComplete()
                } else {
                    val data = HttpExceptionWithData(baseJson.msg, baseJson.code)
                    // On error, only the response's own data field is attached, with no id, unlike
                    // the ApplyJson error path.
                    data.data = baseJson.data
                    e.onError(data)
                }
                NetUtils.hideLoading()
            } catch (ex: Exception) {
                e.onError(ex)
            }

            // As in emitApplyJson, this call after the try dismisses the loading indicator on the
            // exception path too.
            NetUtils.hideLoading()
        }

    }

}
