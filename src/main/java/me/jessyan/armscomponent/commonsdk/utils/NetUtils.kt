/*
 * Turns app API calls into RxJava observables, plus one suspend function. Each call builds a
 * parameter map, may sign it through ParameterSignHelper, logs the final URL and map, and sends it
 * through the CommonService or Api Retrofit interface obtained from an IRepositoryManager. The raw
 * ResponseBody then goes to one of several private Observable.create parsers. Each parser reads
 * the body once and treats code 200 together with isSuccess as success; otherwise it emits an
 * HttpException whose code falls back to 400 when the envelope could not be parsed. Certain error
 * codes also post ForceLogOutEvent or DevelopingEvent on the EventBus, and every parser posts
 * message 5 on the appmanager_message tag when it finishes.
 */
package me.jessyan.armscomponent.commonsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Message
import android.text.TextUtils
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.http.service.CommonService
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.RequestUrlMosaicUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.http.StreamRequestBody
import me.jessyan.armscomponent.commonsdk.model.entity.Api
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.model.event.DevelopingEvent
import me.jessyan.armscomponent.commonsdk.model.event.ForceLogOutEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.simple.eventbus.EventBus
import java.io.File
import java.util.TreeMap

/**
 * Holds no mutable state of its own. Every request method builds its own map and observable, so
 * calls share nothing except what they post on the EventBus and read from PreferenceUtils.
 */
object NetUtils {

    /** The form many callers reach this object by. */
    @JvmField
    val instance = this

    /**
     * Parser used by requestTokenPost. It picks a branch by comparing tClass with BaseJson, String
     * and ResponseBody; any other class is parsed from the envelope's data. On an error envelope,
     * codes 911 and 115 post ForceLogOutEvent and 904 posts a DevelopingEvent titled with the
     * message. Example: a body with code 911 and tClass TalentInfo calls forceLogOut and then
     * onError with an HttpExceptionWithData of code 911.
     */
    private fun <T> createTypedObservable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            // This is class equality, not an assignability check. Only exactly BaseJson takes this
            // branch; a subclass falls through to the last branch.
            if (tClass == BaseJson::class.java) {
                // string() consumes the body, so each branch reads it at most once and never
                // shares the text with another branch.
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                // Both the numeric code and the isSuccess flag must agree, so a 200 with isSuccess
                // false is still an error. A null envelope from an unparseable body fails the
                // check through the safe call.
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json)
                } else {
                    // When the envelope is null the code falls back to 400, which matches none of
                    // the when cases, so only onError runs.
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    // The side-effect events are posted to the EventBus before onError, whether or
                    // not anyone is still subscribed to this stream.
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                        115 -> forceLogOut()
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    // Emits data.toString() rather than the parsed object. A missing data field
                    // gives the text null here instead of an error.
                    e.onNext(json?.data.toString())
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                        115 -> forceLogOut()
                    }
                    e.onError(error)
                }
            } else if (tClass == okhttp3.ResponseBody::class.java) {
                // The body is passed on unread, so the subscriber must read it itself. The finally
                // block still posts message 5 as soon as this branch returns.
                e.onNext(responseBody)
            } else {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    // data is re-serialized with toString() and parsed again into tClass. The !!
                    // turns a null parse result into an exception that the catch below forwards as
                    // onError.
                    e.onNext(FastJsonUtils.parseObject2(json.data.toString(), tClass)!!)
                } else {
                    // Only this branch uses HttpExceptionWithData, so callers expecting a typed
                    // result can read the envelope's data from the error.
                    val error = HttpExceptionWithData(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                        115 -> forceLogOut()
                    }
                    error.data = json?.data
                    e.onError(error)
                }
            }
        } catch (ex: Exception) {
            // Any exception from reading, parsing or the !! checks ends the stream with that
            // exception instead of escaping the emitter.
            e.onError(ex)
        } finally {
            // Runs on success, error envelope and exception alike, so message 5 is posted once per
            // subscription that reaches this parser.
            sendAppMessageFive()
        }
    }

    /**
     * Parser used by requestGetWithSign. It has the same four branches as createTypedObservable,
     * but only 911 posts ForceLogOutEvent; code 115 gets no special handling.
     */
    private fun <T> createLenientObservable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            if (tClass == BaseJson::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json?.data.toString())
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == okhttp3.ResponseBody::class.java) {
                e.onNext(responseBody)
            } else {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(FastJsonUtils.parseObject2(json.data.toString(), tClass)!!)
                } else {
                    // A plain HttpException: unlike createTypedObservable, the envelope's data is
                    // not attached to the error here.
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        911 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser used by requestEncodedPostOptional. It forces logout on code 114 instead of 911. It
     * has no ResponseBody branch, so a ResponseBody tClass is parsed from data like any other
     * class.
     */
    private fun <T> createCode114Observable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            if (tClass == BaseJson::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json?.data.toString())
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    // Converts data with parseObjectByType rather than parseObject2, as
                    // createSimpleObservable and the suspend post also do.
                    e.onNext(FastJsonUtils.parseObjectByType(json.data.toString(), tClass)!!)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for uploadFileList. The envelope's data must be a JSON array, parsed with parseList
     * into strings; for example, data ["p1","p2"] emits a two-element list.
     */
    private fun createStringUploadObservable(
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<List<String>> { e ->
        try {
            val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
            if (json?.code == 200 && json.isSuccess) {
                val paths = FastJsonUtils.parseList(json.data.toString(), String::class.java)
                e.onNext(paths)
            } else {
                val error = HttpException(json?.msg, json?.code ?: 400)
                when (error.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(error.message!!)
                }
                e.onError(error)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for requestApplyPost. The whole body is parsed as ApplyJson rather than BaseJson. No
     * logout or developing event is posted for any code.
     */
    private fun createApplyObservable(
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<ApplyJson> { e ->
        try {
            val json = FastJsonUtils.parseObject2(responseBody.string(), ApplyJson::class.java)
            if (json?.code == 200 && json.isSuccess) {
                e.onNext(json)
            } else {
                // On failure the error carries the envelope re-serialized to JSON in data, plus
                // its id, so callers can inspect the rejected response from the exception alone.
                val error = HttpExceptionWithData(json?.msg, json?.code ?: 400)
                error.data = FastJsonUtils.toJsonString(json)
                error.id = json?.id
                e.onError(error)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for uploadFileListSigned. It applies the same checks and list parsing as
     * createStringUploadObservable.
     */
    private fun createFileUploadObservable(
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<List<String>> { e ->
        try {
            val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
            if (json?.code == 200 && json.isSuccess) {
                val paths = FastJsonUtils.parseList(json.data.toString(), String::class.java)
                e.onNext(paths)
            } else {
                val error = HttpException(json?.msg, json?.code ?: 400)
                when (error.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(error.message!!)
                }
                e.onError(error)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for postJson. Only the BaseJson branch checks the envelope, and it emits the raw body
     * text, not the parsed object. The other branches read the body without any code check.
     */
    private fun <T> createTypedJsonObservable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            if (tClass == BaseJson::class.java) {
                // The text is kept in a local because string() can be read only once, and it is
                // both parsed and emitted.
                val text = responseBody.string()
                val json = FastJsonUtils.parseObject2(text, BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(text)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        // The elvis fallback gives the DevelopingEvent a title even when the
                        // envelope has no msg.
                        904 -> showDevelopingEvent(error.message ?: "ErrCode: 904")
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                // Emits the complete body text, envelope included, without looking at its code.
                e.onNext(responseBody.string())
            } else {
                // Parses the whole body, not its data field, into tClass. An error envelope
                // therefore arrives as a parsed object or a parse exception, never as
                // HttpException.
                e.onNext(FastJsonUtils.parseObject2(responseBody.string(), tClass)!!)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser shared by uploadSingleFile and uploadSingleFileSigned. It uses the same list handling
     * as the other upload parsers.
     */
    private fun createStringFileObservable(
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<List<String>> { e ->
        try {
            val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
            if (json?.code == 200 && json.isSuccess) {
                val paths = FastJsonUtils.parseList(json.data.toString(), String::class.java)
                e.onNext(paths)
            } else {
                val error = HttpException(json?.msg, json?.code ?: 400)
                when (error.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(error.message!!)
                }
                e.onError(error)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for uploadByteFiles. Among the Observable.create parsers here it alone calls
     * onComplete after its value, so the doFinally in uploadByteFiles runs after a successful
     * upload as well as after a failure.
     */
    private fun createStringObservable(
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<List<String>> { e ->
        try {
            val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
            if (json?.code == 200 && json.isSuccess) {
                e.onNext(FastJsonUtils.parseList(json.data.toString(), String::class.java))
                e.onComplete()
            } else {
                val error = HttpException(json?.msg, json?.code ?: 400)
                when (error.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(error.message!!)
                }
                e.onError(error)
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for requestPostWithSign. It has the four branches of createTypedObservable, forces
     * logout on 114, and uses plain HttpException everywhere.
     */
    private fun <T> createGenericObservable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            if (tClass == BaseJson::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json?.data.toString())
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == okhttp3.ResponseBody::class.java) {
                e.onNext(responseBody)
            } else {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(FastJsonUtils.parseObject2(json.data.toString(), tClass)!!)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for requestTokenPostLenient. It matches createCode114Observable branch for branch,
     * including parseObjectByType and the missing ResponseBody passthrough.
     */
    private fun <T> createSimpleObservable(
        tClass: Class<T>,
        responseBody: okhttp3.ResponseBody
    ) = Observable.create<Any> { e ->
        try {
            if (tClass == BaseJson::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else if (tClass == String::class.java) {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(json?.data.toString())
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            } else {
                val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
                if (json?.code == 200 && json.isSuccess) {
                    e.onNext(FastJsonUtils.parseObjectByType(json.data.toString(), tClass)!!)
                } else {
                    val error = HttpException(json?.msg, json?.code ?: 400)
                    when (error.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(error.message!!)
                    }
                    e.onError(error)
                }
            }
        } catch (ex: Exception) {
            e.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Looks up one value through requestSignedPost. The String branch of createTypedObservable
     * then emits the envelope's data as text.
     */
    fun fetchValueByKey(keyWord: String): Observable<String> {
        val maps = TreeMap<String, String>()
        maps.put("keyWord", keyWord)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_VALUE_BY_KEY,
            maps,
            String::class.java
        )
    }

    fun fetchTalentByCity(userId: String, city: String): Observable<TalentInfo> {
        val maps = TreeMap<String, String>()
        // Only the exact strings CC and SD select a method constant. The comparison is
        // case-sensitive, so cc does not match.
        val method: String = if (city == "CC") {
            ApiConfiguration.Method.NEW_GET_CITY_TALENT_BY_USER_ID_CC
        } else if (city == "SD") {
            ApiConfiguration.Method.NEW_GET_CITY_TALENT_BY_USER_ID_SD
        } else {
            ""
        }
        maps.put("userId", userId)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            method,
            maps,
            TalentInfo::class.java
        )
    }

    /**
     * Unlike the other fetchers, the method name travels inside the map to a base URL. The request
     * goes through requestPost, which signs with buildCommonParameter and sends no token.
     */
    fun fetchCompanyChange(): Observable<BaseJson<*>> {//公司变更
        val maps = TreeMap<String, String>()
        maps.put("method", "readCompanyChange")
        maps.put("userId", PreferenceUtils.getUserId())
        return requestPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Domain.CARD_BASE_URL,
            maps,
            BaseJson::class.java
        )
    }

    fun fetchUserDataByCity(city: String): Observable<BaseJson<*>> {
        val maps = TreeMap<String, String>()
        // Any city other than SD, NA or CC falls through to the FS method; for example, XY selects
        // NEW_GET_USER_DATA_FS.
        val method = when (city) {
            "SD" -> ApiConfiguration.Method.NEW_GET_USER_DATA_SD
            "NA" -> ApiConfiguration.Method.NEW_GET_USER_DATA_NA
            "CC" -> ApiConfiguration.Method.NEW_GET_USER_DATA_CC
            else -> ApiConfiguration.Method.NEW_GET_USER_DATA_FS
        }
        // The user id comes from stored preferences, not from a parameter.
        maps.put("userId", PreferenceUtils.getUserId())
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            method,
            maps,
            BaseJson::class.java
        )
    }

    /**
     * Same request shape as the other talent fetchers: one userId entry, signed with
     * buildCommonParameter2, posted with the token, and parsed into TalentInfo. Only the method
     * constant differs.
     */
    fun fetchTalentByUserIdFs(userId: String): Observable<TalentInfo> {
        val maps = TreeMap<String, String>()
        maps.put("userId", userId)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_FS,
            maps,
            TalentInfo::class.java
        )
    }

    fun fetchTalentByUserIdNh(userId: String): Observable<TalentInfo> {
        val maps = TreeMap<String, String>()
        maps.put("userId", userId)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_TALENT_PERSON_BY_USER_ID_NH,
            maps,
            TalentInfo::class.java
        )
    }

    fun fetchAllTalentByUserIdNh(userId: String): Observable<TalentInfo> {
        val maps = TreeMap<String, String>()
        maps.put("userId", userId)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_NH,
            maps,
            TalentInfo::class.java
        )
    }

    fun fetchTalentByUserIdSd(userId: String): Observable<TalentInfo> {
        val maps = TreeMap<String, String>()
        maps.put("userId", userId)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_TALENT_PERSON_BY_USER_ID_SD,
            maps,
            TalentInfo::class.java
        )
    }

    /**
     * Uses the list variant, so the envelope's data must be a JSON array of BankCardListVo
     * objects.
     */
    fun fetchBankCards(name: String): Observable<List<BankCardListVo>> {
        val maps = TreeMap<String, String>()
        maps.put("userId", PreferenceUtils.getUserId())
        return requestTokenListPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_GET_MY_BANK_CARD_LIST,
            maps,
            BankCardListVo::class.java
        )
            .subscribeOn(Schedulers.io())
            .flatMap { list ->
                Observable.just(list)
            }
    }

    /**
     * Sends the stored user name and parses data as Boolean::class.java through the typed branch
     * of createTypedObservable.
     */
    fun checkWechatAuth(): Observable<Boolean> {
        val maps = LinkedHashMap<String, String>()
        maps.put("username", PreferenceUtils.getUserName())
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_WECHAT_AUTH,
            maps,
            Boolean::class.java
        )
    }

    /**
     * The request is subscribed here and every callback is empty, so neither the result nor a
     * failure reaches the caller. It goes through requestGet and is therefore signed with
     * buildCommonParameter2.
     */
    fun logout() {
        val maps = LinkedHashMap<String, String>()
        // Sends the stored refresh token, not the value of PreferenceUtils.getToken() that the
        // token posts use.
        maps.put("refreshToken", PreferenceUtils.getRefreshToken())
        requestGet(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_LOGOUT,
            maps,
            BaseJson::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseJson<*>) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Posts message 4 as soon as the method is called, before anything subscribes. The parser's
     * finally block posts message 5, so the pair balances only if the returned observable is
     * subscribed and reaches the parser.
     */
    fun updateById(city: String, id: String): Observable<BaseJson<*>> {
        sendAppMessageFour()
        // Only SD maps to a method constant, and the check is case-sensitive.
        val method = if (city == "SD") ApiConfiguration.Method.NEW_UPDATE_BY_ID_SD else ""
        val maps = LinkedHashMap<String, String>()
        maps.put("id", id)
        return requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            method,
            maps,
            BaseJson::class.java
        )
    }

    /** Shows the app's loading dialog (the activity stack counts the calls). */
    fun showLoading() = sendAppMessageFour()

    /** Hides it again. */
    fun hideLoading() = sendAppMessageFive()

    /**
     * Posted in the finally block of every Observable.create parser and by the suspend post after
     * parsing. It therefore follows each handled response, including error envelopes.
     */
    fun sendAppMessageFive() {
        val msg = Message()
        msg.what = 5
        EventBus.getDefault().post(msg, "appmanager_message")
    }

    /**
     * Called in this object only by updateById and showLoading; no request method posts it
     * automatically.
     */
    fun sendAppMessageFour() {
        // Each sender posts a fresh Message under the same appmanager_message tag. Receivers of
        // that tag tell the senders apart only by the what field.
        val msg = Message()
        msg.what = 4
        EventBus.getDefault().post(msg, "appmanager_message")
    }

    /**
     * Posted at the start of uploadByteFiles and uploadFilesParallel. Their doFinally then calls
     * hideLongLoading.
     */
    fun sendAppMessageSeven() {
        val msg = Message()
        msg.what = 7
        EventBus.getDefault().post(msg, "appmanager_message")
    }

    /**
     * Posts what = 8. The two uploads that post 7 call this from doFinally, so it runs on
     * completion, error or disposal.
     */
    fun hideLongLoading() {
        val msg = Message()
        msg.what = 8
        EventBus.getDefault().post(msg, "appmanager_message")
    }

    /**
     * An empty title leaves the DevelopingEvent's own default title in place.
     */
    fun showDevelopingEvent(title: String) {
        val mDevelopingEvent = DevelopingEvent()
        if (!TextUtils.isEmpty(title)) {
            mDevelopingEvent.title = title
        }
        EventBus.getDefault().post(mDevelopingEvent)
    }

    /**
     * Creates a new event per call, so several requests failing with a logout code each post their
     * own event.
     */
    fun forceLogOut() {
        EventBus.getDefault().post(ForceLogOutEvent())
    }

    // True when the PRODUCT_FLAG meta-data of the application is "1"
    fun isProductFlag(): Boolean {
        var result = false
        try {
            val applicationContext = LauncherApplicationAgent.getInstance().applicationContext
            val flag = getMetaDataValue(applicationContext, "PRODUCT_FLAG")
            // Android stores a meta-data value written as "1" as an Integer, and toString() turns
            // it back into "1", so both integer and string values match here.
            if (!TextUtils.isEmpty(flag) && flag == "1") {
                result = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LoggerFactory.getTraceLogger().error("Utils", e)
        }
        return result
    }

    /**
     * Reads this package's manifest meta-data and returns the value's toString(), or null when the
     * key is absent.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getMetaDataValue(context: Context, key: String): String? {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        return if (applicationInfo.metaData.get(key) != null) applicationInfo.metaData.get(key).toString() else null
    }

    fun <T> postJson(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        jsonStr: String,
        tClass: Class<T>
    ): Observable<T> {
        // Sends the given JSON text unchanged as an application/json body, with no signing, no
        // token and no logging of the map.
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .json(baseUrl, body)
            .flatMap { responseBodyObservable ->
                createTypedJsonObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Shortcut that always passes signed = true, so the map is signed with buildCommonParameter2.
     */
    fun <T> requestGet(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ) = requestGetWithSign(mRepositoryManager, baseUrl, maps, tClass, true)

    /**
     * When signed, the map is replaced by the buildCommonParameter2 result. That final map is what
     * gets logged and sent through executeGet.
     */
    fun <T> requestGetWithSign(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<T> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        // subscribeOn(io) moves the network call and the parser off the caller's thread. No
        // observeOn is applied, so results arrive on that io thread unless the caller adds one.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeGet(baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createLenientObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Shortcut for requestPostWithSign with signing on. Unlike requestSignedPost, it signs with
     * buildCommonParameter and sends no token.
     */
    fun <T> requestPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ) = requestPostWithSign(mRepositoryManager, baseUrl, maps, tClass, true)

    /**
     * Signs with buildCommonParameter when requested, posts through executeEncodePost without a
     * token, and parses with createGenericObservable.
     */
    fun <T> requestPostWithSign(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<T> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createGenericObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Never signs: the caller's map is logged and posted exactly as given. The plain parser checks
     * the envelope only when tClass is BaseJson.
     */
    fun <T> requestEncodedPostPlain(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ): Observable<T> {
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createPlainObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same request as requestPostWithSign, but the response goes through createCode114Observable.
     * The typed branch therefore uses parseObjectByType and has no ResponseBody passthrough.
     */
    fun <T> requestEncodedPostOptional(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<T> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createCode114Observable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Always signs with buildCommonParameter and sends no token. data must be a JSON array, which
     * is parsed into a list of tClass.
     */
    fun <T> requestListEncodedPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ): Observable<List<T>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(baseUrl, signedMaps)
            .flatMap { responseBodyObservable ->
                createListObservable(tClass, responseBodyObservable)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Used by most fetchers in this object. It signs with buildCommonParameter2 and sends the
     * stored token.
     */
    fun <T> requestSignedPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ) = requestTokenPost(mRepositoryManager, baseUrl, maps, tClass, true)

    /**
     * The token is read from PreferenceUtils when this method runs, not when the observable is
     * subscribed. A token stored in between is therefore not used by this request.
     */
    fun <T> requestTokenPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<T> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        }
        // RequestUrlMosaicUtils.logRequestUrl receives the map after signing, the same map that is sent.
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(PreferenceUtils.getToken(), baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createTypedObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same request as requestTokenPost, parsed by createSimpleObservable: logout on 114 rather
     * than 911 or 115, no ResponseBody passthrough, and errors without data.
     */
    fun <T> requestTokenPostLenient(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<T> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(PreferenceUtils.getToken(), baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createSimpleObservable(tClass, responseBodyObservable) as Observable<T>
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Token post whose result is always the whole ApplyJson envelope. Its errors are
     * HttpExceptionWithData carrying the serialized envelope and its id.
     */
    fun <T> requestApplyPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): Observable<ApplyJson> {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(PreferenceUtils.getToken(), baseUrl, maps)
            .flatMap { responseBodyObservable ->
                createApplyObservable(responseBodyObservable)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Coroutine counterpart of requestTokenPost using the Api interface. It suspends on api.post,
     * parses the envelope itself, and either returns data converted by parseObjectByType or throws
     * HttpException.
     */
    suspend fun <T> post(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>,
        signed: Boolean
    ): T {
        var maps = maps
        if (signed) {
            maps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        }
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, maps)
        val api = mRepositoryManager.obtainRetrofitService(Api::class.java)
        val responseBody = api.post(PreferenceUtils.getToken(), baseUrl, maps)
        val json = FastJsonUtils.parseObject2(responseBody.string(), BaseJson::class.java)
        // Posted once the body has been parsed and before the result is checked, so it goes out
        // for both success and error envelopes.
        sendAppMessageFive()
        if (json?.code == 200 && json.isSuccess) {
            return FastJsonUtils.parseObjectByType(json.data.toString(), tClass)
        }
        // Uses the same 400 fallback as the observable parsers when the envelope is null. Code 114
        // forces logout and 904 posts a DevelopingEvent before the throw.
        val httpException = HttpException(json?.msg, json?.code ?: 400)
        if (httpException.code == 114) {
            forceLogOut()
        } else if (httpException.code == 904) {
            showDevelopingEvent(httpException.message!!)
        }
        throw httpException
    }

    /**
     * Parser for requestEncodedPostPlain. For BaseJson it checks the envelope and emits the raw
     * text. Every other class, String included, is parsed from the whole body with no envelope
     * check.
     */
    private fun <T> createPlainObservable(
        tClass: Class<T>,
        obj: okhttp3.ResponseBody
    ) = Observable.create<Any> { emitter ->
        try {
            if (tClass == BaseJson::class.java) {
                val text = obj.string()
                val base = FastJsonUtils.parseObject2(text, BaseJson::class.java)
                if (base?.code == 200 && base.isSuccess) {
                    emitter.onNext(text)
                } else {
                    val httpException = HttpException(base?.msg, base?.code ?: 400)
                    when (httpException.code) {
                        114 -> forceLogOut()
                        904 -> showDevelopingEvent(httpException.message!!)
                    }
                    emitter.onError(httpException)
                }
            } else {
                emitter.onNext(FastJsonUtils.parseObject2(obj.string(), tClass)!!)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Parser for requestListEncodedPost. data must be a JSON array, parsed element by element into
     * tClass; it has the same body as createTypedListObservable.
     */
    private fun <T> createListObservable(
        tClass: Class<T>,
        obj: okhttp3.ResponseBody
    ) = Observable.create<List<T>> { emitter ->
        try {
            val listBase = FastJsonUtils.parseObject2(obj.string(), BaseJson::class.java)
            if (listBase?.code == 200 && listBase.isSuccess) {
                emitter.onNext(FastJsonUtils.parseList(listBase.data.toString(), tClass))
            } else {
                val listHttpException = HttpException(listBase?.msg, listBase?.code ?: 400)
                when (listHttpException.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(listHttpException.message!!)
                }
                emitter.onError(listHttpException)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Always signs with buildCommonParameter2 and sends the stored token. Unlike requestTokenPost,
     * signing cannot be turned off here.
     */
    fun <T> requestTokenListPost(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        tClass: Class<T>
    ): Observable<List<T>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(PreferenceUtils.getToken(), baseUrl, signedMaps)
            .flatMap { responseBodyObservable ->
                createTypedListObservable(tClass, responseBodyObservable)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uploads all byte arrays in one multipart POST, signed with buildCommonParameter2 and sent
     * without a token, and emits the strings from data. Message 7 is posted on call even if
     * nothing subscribes, and hideLongLoading runs from doFinally.
     */
    fun uploadByteFiles(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String,
        maps: Map<String, String>,
        files: List<ByteArray>
    ): Observable<List<String>> {
        sendAppMessageSeven()
        val mapArg = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, mapArg)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // Each signed entry becomes a plain form field, added before the file parts.
        if (mapArg != null) for ((key, value) in mapArg) {
            builder.addFormDataPart(key, value)
        }
        for (i in files.indices) {
            val file = files[i]
            val requestBody = file.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            // Part names follow list position. For the array at index 2 the part is file2, and its
            // file name is file2. followed by what FileTypeUtils.getFileType reports for those
            // bytes.
            builder.addFormDataPart("file" + i, "file$i." + FileTypeUtils.getFileType(file), requestBody)
        }
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executePost(baseUrl, builder.build())
            .flatMap { responseBodyObservable ->
                createStringObservable(responseBodyObservable)
            }
            .subscribeOn(Schedulers.io())
            .doFinally {
                hideLongLoading()
            }
    }

    /**
     * One-file multipart upload, signed with buildCommonParameter and sent without a token. The
     * response must carry a JSON array of strings in data.
     */
    fun uploadSingleFile(
        mRepositoryManager: IRepositoryManager, baseUrl: String, maps: Map<String, String>, file: File, fileName: String
    ): Observable<List<String>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        var fileNameArg = fileName
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (signedMaps != null) {
            for ((key, value) in signedMaps) {
                builder.addFormDataPart(key, value)
            }
        }
        // fileName is the form part name, and file.name is always the file name sent with it; an
        // empty fileName falls back to file.name. For example, fileName avatar with file a.png
        // gives part avatar and file name a.png.
        if (TextUtils.isEmpty(fileNameArg)) fileNameArg = file.name
        builder.addFormDataPart(fileNameArg, file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executePost(baseUrl, builder.build())
            .flatMap { responseBody ->
                createStringFileObservable(responseBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Parser for requestTokenListPost. data must be a JSON array, which is parsed into a list of
     * tClass.
     */
    private fun <T> createTypedListObservable(
        tClass: Class<T>,
        obj: okhttp3.ResponseBody
    ) = Observable.create<List<T>> { emitter ->
        try {
            val listBase = FastJsonUtils.parseObject2(obj.string(), BaseJson::class.java)
            if (listBase?.code == 200 && listBase.isSuccess) {
                emitter.onNext(FastJsonUtils.parseList(listBase.data.toString(), tClass))
            } else {
                val listHttpException = HttpException(listBase?.msg, listBase?.code ?: 400)
                when (listHttpException.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(listHttpException.message!!)
                }
                emitter.onError(listHttpException)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }

    /**
     * Same as uploadSingleFile except that the map is signed with buildCommonParameter2.
     */
    fun uploadSingleFileSigned(
        mRepositoryManager: IRepositoryManager, baseUrl: String, maps: Map<String, String>, file: File, fileName: String
    ): Observable<List<String>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        var fileName = fileName
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (signedMaps != null) {
            for ((key, value) in signedMaps) {
                builder.addFormDataPart(key, value)
            }
        }
        if (TextUtils.isEmpty(fileName)) fileName = file.name
        builder.addFormDataPart(fileName, file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executePost(baseUrl, builder.build())
            .flatMap { responseBody ->
                createStringFileObservable(responseBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * All files go in one multipart request, after the fields signed with buildCommonParameter.
     * Each file is sent under file plus its index, with its own name. Unlike uploadFilesParallel,
     * the whole request succeeds or fails together.
     */
    fun uploadFileList(
        mRepositoryManager: IRepositoryManager, baseUrl: String,
        maps: Map<String, String>,
        files: List<File>
    ): Observable<List<String>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (signedMaps != null) for ((key, value) in signedMaps) {
            builder.addFormDataPart(key, value)
        }
        for (i in files.indices) {
            val file = files[i]
            builder.addFormDataPart("file" + i, file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executePost(baseUrl, builder.build())
            .flatMap { responseBody ->
                createStringUploadObservable(responseBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * buildCommonParameter2 counterpart of uploadFileList, parsed by createFileUploadObservable.
     */
    fun uploadFileListSigned(
        mRepositoryManager: IRepositoryManager, baseUrl: String,
        maps: Map<String, String>,
        files: List<File>
    ): Observable<List<String>> {
        val signedMaps = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMaps)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (signedMaps != null) for ((key, value) in signedMaps) {
            builder.addFormDataPart(key, value)
        }
        for (i in files.indices) {
            val file = files[i]
            builder.addFormDataPart("file" + i, file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executePost(baseUrl, builder.build())
            .flatMap { responseBody ->
                createFileUploadObservable(responseBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends one request per file, each with the full signed map, and zips the results into one
     * list. Failures become empty strings that are filtered out, so the list can be shorter than
     * files and positions no longer line up: with three files where the second fails, the list
     * holds the paths of the first and third.
     */
    fun uploadFilesParallel(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String, maps: Map<String, String>, files: List<File>
    ): Observable<List<String>> {
        // Posted when the method is called, before subscription. The doFinally below posts the
        // matching message 8.
        sendAppMessageSeven()
        val mapArg = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, mapArg)
        val api =
            mRepositoryManager.obtainRetrofitService(CommonService::class.java)
        // One upload per file; a failed upload yields "" and is filtered out below
        val uploadObservables = files.mapIndexed { i, file ->
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            mapArg?.forEach { (key, value) ->
                builder.addFormDataPart(key, value)
            }
            // StreamRequestBody wraps the File directly, whereas the other file uploads use
            // asRequestBody.
            val requestFile = StreamRequestBody(file, "application/octet-stream".toMediaTypeOrNull())
            builder.addFormDataPart("file$i", file.name, requestFile)
            // Each inner chain subscribes on io, so the uploads run concurrently once zip
            // subscribes to them. Only the first string of each response's data list is kept.
            api.uploadFile(baseUrl, builder.build())
                .map { it.string().extractFirstString() }
                .onErrorReturn { "" }
                .subscribeOn(Schedulers.io())
        }

        // zip waits for one value from every upload and emits once. With an empty files list,
        // RxJava's zip completes without emitting, so subscribers receive no list at all.
        return Observable.zip(uploadObservables) { results ->
            results.filterIsInstance<String>().filter { it.isNotEmpty() }
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .doFinally {
                hideLongLoading()
            }
    }

    /**
     * Uploads each array in chunks, one by one, each chunk as its own multipart POST with the full
     * signed map, and blocks on every response. It stops at the first failing chunk, after earlier
     * chunks have already been sent. On success it emits a fixed one-message list rather than
     * server paths, and it posts no loading messages.
     */
    fun uploadBytesChunked(
        mRepositoryManager: IRepositoryManager,
        baseUrl: String, maps: Map<String, String>, files: List<ByteArray>, chunkSize: Int = 1024 * 1024
    ): Observable<List<String>> {
        val mapArg = ParameterSignHelper.buildCommonParameter2(baseUrl, maps)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, mapArg)

        return Observable.create<List<String>> { emitter ->
            try {
                // An empty array gives zero chunks, so nothing is sent for it. A chunkSize of zero
                // throws ArithmeticException, which the catch turns into onError.
                files.forEachIndexed { index, bytes ->
                    val totalChunks = (bytes.size + chunkSize - 1) / chunkSize
                    // The chunk count is bytes.size / chunkSize rounded up. With
                    // the default 1 MiB and a 2.5 MiB array this is 3 chunks, covering [0,
                    // 1 MiB), [1 MiB, 2 MiB) and [2 MiB, 2.5 MiB). minOf clips the last range to
                    // the end of the array.
                    for (i in 0 until totalChunks) {
                        val chunk = bytes.copyOfRange(
                            i * chunkSize,
                            minOf(i * chunkSize + chunkSize, bytes.size)
                        )

                        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        mapArg.forEach { (key, value) ->
                            builder.addFormDataPart(key, value)
                        }

                        // For file index 1 and chunk 2, the part is file1_chunk2 and its file name
                        // is file1.part2.
                        builder.addFormDataPart(
                            "file${index}_chunk$i",
                            "file${index}.part$i",
                            chunk.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                        )

                        // blockingFirst waits on the executor thread for each response, which
                        // keeps chunks strictly sequential. A network failure throws here and
                        // reaches the catch.
                        val response =
                            mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                                .executePost(baseUrl, builder.build()).blockingFirst()

                        val base = FastJsonUtils.parseObject2(response.string(), BaseJson::class.java)
                        // A null envelope also fails this check, giving an HttpException with
                        // Unknown error and code 400.
                        if (base?.code != 200 || !base.isSuccess) {
                            emitter.onError(
                                HttpException(
                                    base?.msg ?: "Unknown error",
                                    base?.code ?: 400
                                )
                            )
                            // return@create leaves the whole create block. It skips the remaining
                            // chunks, the remaining files and the success emission.
                            return@create
                        }
                    }
                }
                emitter.onNext(mutableListOf("All chunks uploaded successfully"))
                emitter.onComplete()
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }.subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
    }

    /**
     * Returns the first string of the data array, or an empty string when the envelope fails its
     * check or the list is empty. Parse exceptions are not caught here; in uploadFilesParallel
     * they reach onErrorReturn.
     */
    private fun String.extractFirstString(): String {
        val base = FastJsonUtils.parseObject2(this, BaseJson::class.java)
        return if (base?.code == 200 && base?.isSuccess == true) {
            base.data.toString().let {
                FastJsonUtils.parseList(it, String::class.java)
            }.firstOrNull().orEmpty()
        } else {
            ""
        }
    }

    /**
     * Token post to NEW_UPDATE_USER_INFO, signed with buildCommonParameter2, that emits the whole
     * envelope on success.
     */
    fun updateUserInfo(mRepositoryManager: IRepositoryManager, updateMap: Map<String, String>): Observable<BaseJson<*>> {
        val baseUrl = ApiConfiguration.Method.NEW_UPDATE_USER_INFO
        val signedMap = ParameterSignHelper.buildCommonParameter2(baseUrl, updateMap)
        RequestUrlMosaicUtils.logRequestUrl(baseUrl, signedMap)

        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .executeEncodePost(PreferenceUtils.getToken(), baseUrl, signedMap)
            .flatMap { responseBodyObservable ->
                createBaseJsonObservable(responseBodyObservable)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Parser for updateUserInfo. It emits the parsed envelope itself, with logout on 114 and a
     * DevelopingEvent on 904.
     */
    private fun createBaseJsonObservable(
        obj: okhttp3.ResponseBody
    ) = Observable.create<BaseJson<*>> { emitter ->
        try {
            val base = FastJsonUtils.parseObject2(obj.string(), BaseJson::class.java)
            if (base?.code == 200 && base.isSuccess) {
                emitter.onNext(base)
            } else {
                val httpException = HttpException(base?.msg, base?.code ?: 400)
                when (httpException.code) {
                    114 -> forceLogOut()
                    904 -> showDevelopingEvent(httpException.message!!)
                }
                emitter.onError(httpException)
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        } finally {
            sendAppMessageFive()
        }
    }
}
