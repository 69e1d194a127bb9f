/*
 * Sends form-encoded and multipart POST requests through a Retrofit CommonService obtained from an
 * IRepositoryManager, and turns the JSON envelope in each response into typed RxJava Observables.
 * Most generic methods follow one path: optionally merge common parameters through
 * ParameterSignHelper, log the request, call the service, then inside a flatMap parse the body as
 * BaseJson, emit the typed payload on success or an HttpException on failure, and post
 * hideLoading. Some failure codes are also turned into app-wide EventBus events through
 * forceLogout and developing, so screens can react without subscribing to the request. The named
 * endpoint helpers near the end only fill a parameter map and delegate to one of the generic
 * methods. The subscription of the parsing methods is moved to Schedulers.io().
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.os.Message;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.HttpException;
import com.jess.arms.http.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.RequestUrlMosaicUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MedicarePerson;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.model.event.DevelopingEvent;
import me.jessyan.armscomponent.commonsdk.model.event.ForceLogOutEvent;
import me.jessyan.armscomponent.commonsdk.utils.ParameterSignHelper;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

/**
 * Network Utility class of the Application.
 */
public class NetUtils {

    /**
     * Returns the raw response without reading or checking the BaseJson envelope, so callers get
     * no HttpException for server failure codes, no forceLogout or developing events, and no
     * hideLoading post. The map returned by ParameterSignHelper.buildCommonParameter replaces
     * paramMap, and that returned map is the one that is logged and sent.
     */
    public static Observable<ResponseBody> getResponseBody(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap) {
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter(id, paramMap);
        // Receives the map after the common parameters have been merged, which is the same map
        // passed to the service.
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // Unlike the parsing methods, no subscribeOn(Schedulers.io()) is applied here, so the
        // scheduler is left to the caller.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(id, paramMap);
    }

    /**
     * 此方法为网络请求，根据传入的class生成对应的rxjava2的被观察者的接口
     *
     * @param repositoryManager
     * @param id
     * @param paramMap
     * @param tClass
     * @param isSpring
     * @param <T>
     * @return
     */
    public static <T> Observable<T> getRequestForT(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                   Class<T> tClass, boolean isSpring) {
        // 通用参数
        if (isSpring) {
            // isSpring only decides whether common parameters are merged; this method still uses
            // buildCommonParameter and sends no token, whereas the getRequestFor*Spring methods
            // use buildCommonParameter2 and pass PreferenceUtils.getToken().
            paramMap = ParameterSignHelper.buildCommonParameter(id, paramMap);
        }
        // When isSpring is false, the caller's map is logged and sent exactly as it was given.
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // A form-encoded POST addressed by id; the single ResponseBody it yields is turned into
        // the typed result inside flatMap.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<T>>() {
                    // apply runs for each ResponseBody and wraps all parsing in Observable.create,
                    // so success and failure both go through the emitter and hideLoading can be
                    // posted after either one.
                    @Override
                    public ObservableSource<T> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        // For each response the emitter gets either an onNext with the parsed
                        // value or an onError, chosen by the envelope check below or by an
                        // exception.
                        return Observable.create(emitter -> {
                            try {
                                // The branch follows the requested class: BaseJson returns the
                                // whole envelope, String returns the data field as text, and any
                                // other class parses the data field into that type.
                                if (tClass.equals(BaseJson.class)) {
                                    // responseBody.string() consumes the body, so each branch
                                    // reads it once and never again.
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    // Success needs both the numeric code 200 and the success
                                    // flag; a body with code 200 but isSuccess() false still takes
                                    // the error branch and becomes an HttpException whose code is
                                    // 200.
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The unchecked cast holds because tClass is
                                        // BaseJson.class in this branch.
                                        emitter.onNext((T) baseJson);
                                    } else {
                                        // The envelope's message, code and data are carried into
                                        // the exception, so a subscriber can still read the server
                                        // payload on failure.
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());

                                        // Code 114 posts a ForceLogOutEvent and 904 posts a
                                        // DevelopingEvent with the server message; any other code
                                        // only produces the error. The event is posted before
                                        // onError is called.
                                        if (httpException.getCode() == 114) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        }
                                        // The error is emitted in every failure case, so a
                                        // subscriber still gets onError for 114 and 904 after the
                                        // event has been posted.
                                        emitter.onError(httpException);
                                    }
                                } else if (tClass.equals(String.class)) {
                                    // Same envelope check as the BaseJson branch; only the value
                                    // emitted on success differs.
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // getData().toString() gives the data field in string
                                        // form; if data is null, the NullPointerException is
                                        // caught below and emitted as an error.
                                        emitter.onNext((T) baseJson.getData().toString());
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());

                                        // Same code mapping as the BaseJson branch: 114 forces
                                        // logout and 904 reports developing.
                                        if (httpException.getCode() == 114) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else {
                                    // For any other class the envelope is parsed first, then its
                                    // data field is parsed a second time into tClass.
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The string form of data must be text that parseObject2
                                        // can read into tClass; a failure there, or null data,
                                        // lands in the catch below.
                                        emitter.onNext(FastJsonUtils.INSTANCE.parseObject2(baseJson.getData().toString(), tClass));
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());

                                        if (httpException.getCode() == 114) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        }
                                        emitter.onError(httpException);
                                    }
                                }
                            } catch (Exception exception) {
                                // Body read errors, parse failures and null data all end here and
                                // reach the subscriber as onError instead of being thrown.
                                emitter.onError(exception);
                            }
                            // Sits after the try/catch, so the hide message is posted after every
                            // outcome: success, server error code or exception.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes isSpring as true, so callers of this overload always get the common parameters
     * merged.
     */
    public static <T> Observable<T> getRequestForT(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                   Class<T> tClass) {
        return getRequestForT(repositoryManager, id, paramMap, tClass, true);
    }

    /**
     * Same flow as getRequestForT, but the common parameters are merged unconditionally and the
     * data field is parsed into a List of tClass instead of a single object.
     */
    public static <T> Observable<List<T>> getRequestForTList(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                             Class<T> tClass) {
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<List<T>>>() {
                    @Override
                    public ObservableSource<List<T>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // There is no branch on tClass here: the body is parsed as a
                                // BaseJson envelope, and only its data field is given the element
                                // type.
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    // parseList reads the string form of data as a list of tClass;
                                    // null data throws in toString and is emitted as an error by
                                    // the catch below.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(baseJson.getData().toString(), tClass));
                                } else {
                                    // This exception is built without the envelope's data, so on
                                    // list failures subscribers get only the message and code.
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    // Codes 114 and 904 are handled as in getRequestForT.
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                // Any failure in reading or parsing becomes onError for the
                                // subscriber.
                                emitter.onError(exception);
                            }
                            // Posted after success, server error or exception alike.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the request like getRequestForTSpring: parameters go through buildCommonParameter2
     * and the stored token is passed as an extra first argument. Its failure handling, however,
     * uses the 114/904 mapping of the methods without a token, not the 911/115 mapping of
     * getRequestForTSpring.
     */
    public static <T> Observable<List<T>> getRequestForTListSpring(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                                   Class<T> tClass) {
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // PreferenceUtils.getToken() is evaluated when this method builds the Observable, so a
        // token stored later does not change a request that has already been built.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(PreferenceUtils.getToken(), id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<List<T>>>() {
                    @Override
                    public ObservableSource<List<T>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // Same single envelope parse as getRequestForTList, without any
                                // branch on tClass.
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(baseJson.getData().toString(), tClass));
                                } else {
                                    // As in getRequestForTList, the exception carries only the
                                    // message and code, without data.
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    // Code 114 forces logout and 904 reports developing; every
                                    // other code only produces the error.
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                // Parse failures and null data reach the subscriber here.
                                emitter.onError(exception);
                            }
                            // The hide message follows every outcome of the try.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the caller's map unchanged: no common parameters and no token are added.
     */
    public static <T> Observable<T> getRequestForTNoCommonParameter(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                                    Class<T> tClass) {
        // The logged map is exactly the caller's map.
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // Only a BaseJson request gets the envelope check and the 114/904
                                // handling in this method.
                                if (tClass.equals(BaseJson.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        emitter.onNext((T) baseJson);
                                    } else {
                                        // The exception carries only the message and code.
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                        if (httpException.getCode() == 114) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else {
                                    // Any other class is parsed directly from the whole body, with
                                    // no code or success check, so a server failure arrives as a
                                    // normally parsed value or as a parse error, and no logout or
                                    // developing event is posted.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), tClass));
                                }
                            } catch (Exception exception) {
                                // Body read and parse errors are emitted here.
                                emitter.onError(exception);
                            }
                            // The hide message is posted for both branches and for exceptions.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Token-carrying variant: when addCommonParameter is true the map goes through
     * buildCommonParameter2, and PreferenceUtils.getToken() is sent with the request whatever the
     * flag's value.
     */
    public static <T> Observable<T> getRequestForTSpring(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                          Class<T> tClass, boolean addCommonParameter) {
        // 通用参数
        if (addCommonParameter) {
            paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        }
        // With addCommonParameter false, the caller's map is logged and sent as given.
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // The token is read once, when the Observable is built.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(PreferenceUtils.getToken(), id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // The class branches match getRequestForT; only the mapping of
                                // failure codes to events differs.
                                if (tClass.equals(BaseJson.class)) {
                                    // The body is read once here and parsed as the envelope.
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        emitter.onNext((T) baseJson);
                                    } else {
                                        // The envelope data is included in the exception, as in
                                        // getRequestForT.
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        // In this family codes 911 and 115 both post a
                                        // ForceLogOutEvent and 904 posts a DevelopingEvent; code
                                        // 114 gets no event here and only produces the error.
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        // onError follows the event post for every failure code.
                                        emitter.onError(httpException);
                                    }
                                } else if (tClass.equals(String.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The data field goes out as text; null data throws and is
                                        // emitted through the catch.
                                        emitter.onNext((T) baseJson.getData().toString());
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        // Same mapping as the BaseJson branch: 911 and 115 force
                                        // logout, 904 reports developing.
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The data field is parsed a second time into tClass; a
                                        // mismatch or null data becomes onError through the catch
                                        // below.
                                        emitter.onNext(FastJsonUtils.INSTANCE.parseObject2(baseJson.getData().toString(), tClass));
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        // Same 911/115/904 mapping as the other branches of this
                                        // method.
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                }
                            } catch (Exception exception) {
                                // Read and parse failures of all three branches end here.
                                emitter.onError(exception);
                            }
                            // The hide message is posted after every branch, including exceptions.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes addCommonParameter as true, so the map always goes through buildCommonParameter2.
     */
    public static <T> Observable<T> getRequestForTSpring(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                          Class<T> tClass) {
        return getRequestForTSpring(repositoryManager, id, paramMap, tClass, true);
    }

    /**
     * Same request, branches and 911/115/904 mapping as getRequestForTSpring, including the call
     * to executeEncodePost with the token; payCallBack goes through this entry point.
     */
    public static <T> Observable<T> getRequestForTSpringPost(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                             Class<T> tClass, boolean addCommonParameter) {
        // 通用参数
        if (addCommonParameter) {
            paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        }
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // The token is passed as the first argument and read when the Observable is built.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(PreferenceUtils.getToken(), id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // Returns the whole envelope after the 200 and success check.
                                if (tClass.equals(BaseJson.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        emitter.onNext((T) baseJson);
                                    } else {
                                        // Message, code and data of the envelope are kept in the
                                        // exception.
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        // 911 and 115 force logout, 904 reports developing, and
                                        // other codes only produce the error.
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else if (tClass.equals(String.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // Null data makes toString throw, which the catch turns
                                        // into onError.
                                        emitter.onNext((T) baseJson.getData().toString());
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The data field is re-parsed into tClass.
                                        emitter.onNext(FastJsonUtils.INSTANCE.parseObject2(baseJson.getData().toString(), tClass));
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                }
                            } catch (Exception exception) {
                                // Every failure of reading or parsing is delivered as onError.
                                emitter.onError(exception);
                            }
                            // Posted after every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static <T> Observable<T> getRequestForTSpringPost(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                             Class<T> tClass) {
        // Passes addCommonParameter as true.
        return getRequestForTSpringPost(repositoryManager, id, paramMap, tClass, true);
    }

    /**
     * Same parameters, token, branches and 911/115/904 mapping as getRequestForTSpring; the only
     * difference is that the request goes through CommonService.executeEncodePostCache15.
     */
    public static <T> Observable<T> getRequestForTSpringCache15(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                                Class<T> tClass, boolean addCommonParameter) {
        // 通用参数
        if (addCommonParameter) {
            paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        }
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // The token is read when the Observable is built, as in the other token variants.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePostCache15(PreferenceUtils.getToken(), id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                if (tClass.equals(BaseJson.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    // Success again needs both code 200 and isSuccess().
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        emitter.onNext((T) baseJson);
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        // 911 and 115 force logout, 904 reports developing.
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else if (tClass.equals(String.class)) {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // Null data becomes an error through the catch.
                                        emitter.onNext((T) baseJson.getData().toString());
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                } else {
                                    BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                    if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                        // The data field is parsed into tClass.
                                        emitter.onNext(FastJsonUtils.INSTANCE.parseObject2(baseJson.getData().toString(), tClass));
                                    } else {
                                        HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode(), baseJson.getData());
                                        if (httpException.getCode() == 911) {
                                            forceLogout();
                                        } else if (httpException.getCode() == 904) {
                                            developing(httpException.getMessage());
                                        } else if (httpException.getCode() == 115) {
                                            forceLogout();
                                        }
                                        emitter.onError(httpException);
                                    }
                                }
                            } catch (Exception exception) {
                                // Failures of all branches reach the subscriber here.
                                emitter.onError(exception);
                            }
                            // The hide message follows every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    //获取首页菜单
    public static Observable<CommonTemplate> getIndexMenu(String pageNo) {
        // A TreeMap keeps the parameter keys in sorted order while they are iterated.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("pageNo", pageNo);
        // Uses the application-wide repository manager, so no manager has to be passed in; this
        // getRequestForT overload merges the common parameters and maps failures with 114/904.
        return getRequestForT(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Method.INDEX_MENU, paramMap, CommonTemplate.class);
    }


    public static <T> Observable<T> getVerifyCode(IRepositoryManager repositoryManager, String phone, String type
            , Class<T> entityClass) {
        // The keys sent are telephone, type and imei, plus whatever the common-parameter step
        // adds.
        Map<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("type", type);
        // The IMEI comes from PhoneUtils with the application instance as context.
        map.put("imei", PhoneUtils.getImei(BaseApplication.getInstance()));
        // Goes through the token variant, so the common parameters come from buildCommonParameter2
        // and failure codes 911 and 115 force logout.
        return getRequestForTSpring(repositoryManager, ApiConfiguration.Method.SEND_VERIFY_CODE, map, entityClass);
    }

    public static <T> Observable<T> verifyCode(IRepositoryManager repositoryManager, String phone
            , String codeId, String code, Class<T> entityClass) {
        // codeId and code are sent together with the phone number.
        Map<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("codeId", codeId);
        map.put("code", code);
        // Token variant with common parameters; entityClass picks the class branch in
        // getRequestForTSpring.
        return getRequestForTSpring(repositoryManager, ApiConfiguration.Method.VERIFY_CODE, map, entityClass);
    }

    //强制退出
    public static void forceLogout() {
        // Posts a new ForceLogOutEvent on the default EventBus; what happens next is up to the
        // subscribers of that event type. The response handlers call this before they emit the
        // error.
        ForceLogOutEvent message = new ForceLogOutEvent();
        EventBus.getDefault().post(message);
    }

    //开发中
    public static void developing(String phone) {
        // The argument is the server error message; when it is null or empty the event is posted
        // without calling setMessage, so it keeps whatever message DevelopingEvent holds by
        // default.
        DevelopingEvent developingEvent = new DevelopingEvent();
        if (!TextUtils.isEmpty(phone)) {
            developingEvent.setMessage(phone);
        }
        EventBus.getDefault().post(developingEvent);
    }

    /**
     * Posts an android.os.Message with what = 4 under the EventBus tag "appmanager_message";
     * hideLoading posts what = 5 under the same tag, so a receiver on that tag tells the two apart
     * by what.
     */
    public static void showLoading() {
        Message message = new Message();
        message.what = 4;
        EventBus.getDefault().post(message, "appmanager_message");
    }

    /**
     * Called from every parsing response handler after it has emitted, and by payCallBack through
     * doFinally.
     */
    public static void hideLoading() {
        Message message = new Message();
        message.what = 5;
        EventBus.getDefault().post(message, "appmanager_message");
    }

    //用户名，手机号验证是否存在
    public static Observable<BaseJson> onVerifyPhone(IRepositoryManager repositoryManager, String telephone) {
        // The operation is chosen by the method parameter sent to the shared CARD_METHOD endpoint,
        // a pattern several helpers here follow.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "checkUserExist");
        paramMap.put("telephone", telephone);
        // Requesting BaseJson returns the whole envelope when code is 200 and success is set;
        // otherwise the subscriber gets an HttpException.
        return getRequestForT(repositoryManager, ApiConfiguration.Domain.CARD_METHOD, paramMap, BaseJson.class);
    }

    //申请成为雇主
    public static <T> Observable<T> applyForClient(IRepositoryManager repositoryManager, String telephone, String applyType, String afrontImg, String behindImg, String idCard
            , Class<T> entityClass) {
        // A HashMap has no key order; every value is passed as given, so null arguments are put
        // into the map as null values.
        Map<String, String> map = new HashMap<>();
        map.put("method", "applyForClient");
        map.put("applyType", applyType);
        map.put("telephone", telephone);
        map.put("afrontImg", afrontImg);
        map.put("behindImg", behindImg);
        map.put("idCard", idCard);
        // Uses getRequestForT with common parameters and 114/904 handling.
        return getRequestForT(repositoryManager, ApiConfiguration.Domain.CARD_METHOD, map, entityClass);
    }

    //获取订单信息
    public static <T> Observable<T> getOrderByOrderNo(IRepositoryManager repositoryManager, String orderNo, Class<T> entityClass) {
        // The order number is sent under the key mainOrderNo.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("mainOrderNo", orderNo);
        // entityClass selects the branch in getRequestForT, so passing String.class returns the
        // data field as text.
        return getRequestForT(repositoryManager, ApiConfiguration.Method.ORDER_BY_ORDER_NO, paramMap, entityClass);
    }

    //回调
    public static Observable<BaseJson> payCallBack(IRepositoryManager repositoryManager, String orderNo, String status) {
        // showLoading is posted when the Observable is subscribed. The matching hideLoading is
        // posted when the stream terminates or is disposed, whether or not a response arrives.
        Map<String, String> paramMap = new TreeMap<>();
        // The order number and status are sent under the keys mainOrderNo and status.
        paramMap.put("mainOrderNo", orderNo);
        paramMap.put("status", status);
        // Requesting BaseJson gives the subscriber the whole envelope; since this goes through
        // getRequestForTSpringPost, failure codes 911 and 115 force logout and the token is sent.
        return getRequestForTSpringPost(repositoryManager, ApiConfiguration.Method.PAY_CALLBACK, paramMap, BaseJson.class)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(NetUtils::hideLoading);
    }

    //查询认证信息
    public static <T> Observable<T> queryCertificationInfo(IRepositoryManager repositoryManager, String userId, Class<T> entityClass) {
        // Sends method=queryCertificationInfo and the given userId to the CARD_METHOD endpoint.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "queryCertificationInfo");
        map.put("userId", userId);
        // Common parameters are merged and failures use the 114/904 mapping.
        return getRequestForT(repositoryManager, ApiConfiguration.Domain.CARD_METHOD, map, entityClass);
    }

    //统计文章阅读数
    public static Observable<ResponseBody> addMediaViewCount(String id) {
        // Goes through getResponseBody, so the raw body is returned without any envelope check and
        // no event reacts to failure codes.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("method", "addMediaViewCount");
        paramMap.put("id", id);
        // Uses the application-wide repository manager; as with any Retrofit Observable, the
        // request is only sent once something subscribes.
        return getResponseBody(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.CARD_METHOD, paramMap);
    }

    //获取人才认证信息
    public static Observable<PersonIdInfo> getTalentCertificationInfo() {
        // showLoading is posted when this method runs, before any subscription; the matching
        // hideLoading is posted by getRequestForT's response handler once a response has been
        // processed.
        showLoading();
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("method", "getTalentCertificationInfo");
        // The user id is read from PreferenceUtils.getUserId2() when this method is called.
        paramMap.put("userId", PreferenceUtils.getUserId2());
        // The data field is parsed into PersonIdInfo.
        return getRequestForT(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Domain.CARD_METHOD, paramMap, PersonIdInfo.class);
    }

    /**
     * 上传，单个
     *
     * @param fileName
     * @return
     */
    public static Observable<List<String>> upLoadFile(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                      File file, String fileName) {
        // When logged in, username is put into the caller's own map before anything else, so this
        // call changes the map the caller passed in.
        if (PreferenceUtils.isLoggedIn()) {
            paramMap.put("username", PreferenceUtils.getUsername2());
        }
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter(id, paramMap);
        // The logged map includes the common parameters but not the file.
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The FORM type makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);

        // Each parameter becomes its own text form field; a null map from the builder adds none.
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The part name is fileName when it is non-empty, else the file's own name; the filename
        // sent is always the file's name. Example: fileName "avatar" with photo.jpg gives a part
        // named avatar and filename photo.jpg, while an empty fileName gives both as photo.jpg.
        builder.addFormDataPart(
                TextUtils.isEmpty(fileName) ? file.getName() : fileName,
                file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Multipart bodies go through executePost rather than executeEncodePost, and no token is
        // sent.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executePost(id, builder.build())
                .flatMap(new Function<ResponseBody, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    // The data field is cast to List before its string form is
                                    // parsed as strings; data that is not a List throws
                                    // ClassCastException and null data throws on toString, and the
                                    // catch emits either as an error.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(((List) baseJson.getData()).toString(), String.class));
                                } else {
                                    // The exception carries only the message and code.
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    // Codes 114 and 904 are mapped as in getRequestForT.
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                // Read, cast and parse failures are emitted here.
                                emitter.onError(exception);
                            }
                            // The hide message is posted after every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());

    }

    /**
     * 上传，单个
     *
     * @param fileName
     * @return
     */
    public static Observable<List<String>> upLoadFileSpring(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                            File file, String fileName) {
        // Differs from upLoadFile only in merging the parameters with buildCommonParameter2; it
        // still posts through executePost without a token, and its failure codes use the 114/904
        // mapping. The username is put into the caller's map when logged in.
        if (PreferenceUtils.isLoggedIn()) {
            paramMap.put("username", PreferenceUtils.getUsername2());
        }
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Each merged parameter is added as a text form field.
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Part name is fileName if non-empty, else the file name; the filename is always the file
        // name.
        builder.addFormDataPart(
                TextUtils.isEmpty(fileName) ? file.getName() : fileName,
                file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Sent without the token, like upLoadFile.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executePost(id, builder.build())
                .flatMap(new Function<ResponseBody, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    // The data must be a List; anything else, or null, ends in the
                                    // catch as an error.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(((List) baseJson.getData()).toString(), String.class));
                                } else {
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    // 114 forces logout and 904 reports developing.
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                emitter.onError(exception);
                            }
                            // Posted after success, error or exception.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());

    }

    /**
     * 上传多个文件
     *
     * @param paramMap
     * @param list
     * @return
     */
    public static Observable<List<String>> upLoadFileForList(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                             List<File> list) {
        // Puts username into the caller's map when logged in, then merges common parameters with
        // buildCommonParameter.
        if (PreferenceUtils.isLoggedIn()) {
            paramMap.put("username", PreferenceUtils.getUsername2());
        }
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Text fields come first, then one part for each existing file.
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        // The index i counts every list entry, including skipped files, so part names can have
        // gaps: for a list [a, b, c] where b does not exist, the parts are file0 and file2. An
        // empty list, or one with no existing files, sends only the text fields.
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            // Missing files are skipped without an error, so the request is still sent.
            if (file.exists()) {
                builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        // Posted through executePost without a token.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executePost(id, builder.build())
                .flatMap(new Function<ResponseBody, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    // The data field is cast to List and parsed as strings; other
                                    // shapes become an error through the catch.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(((List) baseJson.getData()).toString(), String.class));
                                } else {
                                    // The exception carries only the message and code.
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                emitter.onError(exception);
                            }
                            // The hide message is posted after every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传多个文件
     *
     * @param paramMap
     * @param list
     * @return
     */
    public static Observable<List<String>> upLoadFileForListSpring(IRepositoryManager repositoryManager, String id, Map<String, String> paramMap,
                                                                   List<File> list) {
        // Same as upLoadFileForList except that the parameters go through buildCommonParameter2;
        // no token is sent and failures use the 114/904 mapping.
        if (PreferenceUtils.isLoggedIn()) {
            paramMap.put("username", PreferenceUtils.getUsername2());
        }
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        // Part names follow the list index, so skipped files leave gaps such as file0 and file2.
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            if (file.exists()) {
                builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        // Multipart POST through executePost.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executePost(id, builder.build())
                .flatMap(new Function<ResponseBody, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    // Data that is not a List, or null data, becomes an error
                                    // through the catch.
                                    emitter.onNext(FastJsonUtils.INSTANCE.parseList(((List) baseJson.getData()).toString(), String.class));
                                } else {
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                emitter.onError(exception);
                            }
                            // Posted after every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());

    }

    //完善信息
    public static Observable<BaseJson> upDateInformation(IRepositoryManager repositoryManager, Map<String, String> paramMap) {
        // Writes method=updateUserInfo into the caller's map before the parameters are merged, so
        // the caller's map is changed and any method value it already held is overwritten.
        paramMap.put("method", "updateUserInfo");
        // The endpoint id is fixed here instead of being passed in.
        String id = ApiConfiguration.Method.UPDATE_INFORMATION;
        // 通用参数
        paramMap = ParameterSignHelper.buildCommonParameter2(id, paramMap);
        RequestUrlMosaicUtils.logRequestUrl(id, paramMap);
        // Sends the token like the Spring methods, but failure codes follow the 114/904 mapping,
        // and on success the whole BaseJson envelope is emitted.
        return repositoryManager.obtainRetrofitService(CommonService.class)
                .executeEncodePost(PreferenceUtils.getToken(), id, paramMap)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull final ResponseBody responseBody) throws Exception {
                        return Observable.create(emitter -> {
                            try {
                                // The body is read once and parsed as the envelope.
                                BaseJson baseJson = FastJsonUtils.INSTANCE.parseObject2(responseBody.string(), BaseJson.class);
                                if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                                    emitter.onNext(baseJson);
                                } else {
                                    // The exception carries only the message and code.
                                    HttpException httpException = new HttpException(baseJson.getMsg(), baseJson.getCode());
                                    // 114 forces logout and 904 reports developing.
                                    if (httpException.getCode() == 114) {
                                        forceLogout();
                                    } else if (httpException.getCode() == 904) {
                                        developing(httpException.getMessage());
                                    }
                                    emitter.onError(httpException);
                                }
                            } catch (Exception exception) {
                                // Read and parse failures are emitted here.
                                emitter.onError(exception);
                            }
                            // Posted after every outcome.
                            hideLoading();
                        });
                    }
                }).subscribeOn(Schedulers.io());
    }

    // 查询社保人员
    public static Observable<List<MedicarePerson>> queryMedicarePerson(IRepositoryManager repositoryManager, String userId,
                                                                       String businessCode, String healthMealCode) {
        // TreeMap keeps the keys sorted while they are iterated.
        Map<String, String> map = new TreeMap<>();
        map.put("method", "queryMedicarePerson");
        map.put("userId", userId);
        // The optional codes are added only when non-empty, so both null and "" leave the key out
        // of the request.
        if (!TextUtils.isEmpty(businessCode)) {
            map.put("businessCode", businessCode);
        }
        if (!TextUtils.isEmpty(healthMealCode)) {
            map.put("healthMealCode", healthMealCode);
        }
        // Goes through getRequestForTList, so common parameters are merged, no token is sent, and
        // the data field must parse as a list of MedicarePerson.
        return getRequestForTList(repositoryManager, ApiConfiguration.Domain.CARD_METHOD, map, MedicarePerson.class);
    }

}
