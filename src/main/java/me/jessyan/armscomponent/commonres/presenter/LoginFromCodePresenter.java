/*
 * Drives the code-based login screen. It requests SMS verification codes, logs a user in with
 * phone and code, registers a WeChat account, and checks whether a phone number already has a
 * user. Most requests go through NetUtils.instance with the repository manager taken from the
 * application component, while checkUserExist goes through the injected model. Every stream is
 * bound to the view's lifecycle and observed on the main thread before it calls mRootView. A
 * successful login stores the parsed UserInfoPo, tokens and request time in PreferenceUtils and
 * posts a LoginEvent, and onDestroy drops the injected collaborators.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity;
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginFromCodePresenter extends BasePresenter<LoginFromCodeContract.Model,LoginFromCodeContract.View> {

    /**
     * These collaborators are held from injection until onDestroy nulls them. application supplies
     * the context for the IMEI lookup in sendVerifyCode.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    /**
     * Model and view are passed to BasePresenter, which exposes them as mModel and mRootView for
     * the request methods below.
     */
    @Inject
    public LoginFromCodePresenter(LoginFromCodeContract.Model model,
                                 LoginFromCodeContract.View view,

                                 RxErrorHandler errorHandler,
                                 Application application,
                                 AppManager appManager) {
        super(model,view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Sends a signed POST to SEND_VERIFY_CODE carrying the phone number, the type value 10 and the
     * device IMEI. On success it hands the parsed VerifyCode to the view and shows a success
     * message.
     */
    public void sendVerifyCode(String phone){
        // sendAppMessageFour runs before the request is built, and its counterpart
        // sendAppMessageFive is called only from onComplete.
        NetUtils.instance.sendAppMessageFour();
        Map<String,String> params = new HashMap<>();
        params.put("telephone",phone);
        params.put("type","10");
        params.put("imei", PhoneUtils.getImei(application));
        // Binding to the view lifecycle ends the stream when the view goes away, and observing on
        // the main thread lets the callbacks call view methods directly.
        NetUtils.instance.requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Method.SEND_VERIFY_CODE,
                params, VerifyCode.class)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyCode>(){

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull VerifyCode baseJson) {
                        mRootView.showVerifyCode(baseJson);
                        mRootView.showMessage("发送成功");
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // An error with a null or empty message is dropped without showing
                        // anything.
                        if (! TextUtils.isEmpty( e.getMessage()))
                            mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        NetUtils.instance.sendAppMessageFive();
                    }
                });
    }

    public void onCodeChecked(String username,String codeId, String code) {

    }

    /**
     * The endpoint depends on entity. With a WeChat entity this sends a signed POST to
     * WECHAT_REGISTER with the WeChat profile plus username, codeId and code. With null it sends a
     * GET to CODE_LOGIN with telephone, codeId, code and terminalType androidClient. Both paths
     * share one subscriber below.
     */
    public void loginWithCode(String username,String codeId,String code,WechatLoginEntity entity){
        NetUtils.instance.sendAppMessageFour();
        Map<String,String> params = new HashMap<>();
        Observable<BaseJson> observable;
        if (entity != null){
            // Appending an empty string turns gender into a String whatever its declared type,
            // because the map holds only strings.
            params.put("gender",entity.getGender()+"");
            params.put("headImgUrl",entity.getHeadImgUrl());
            params.put("nickname",entity.getNickname());
            params.put("openId",entity.getOpenId());
            params.put("unionId",entity.getUnionId());
            params.put("username",username);
            params.put("codeId",codeId);
            params.put("code",code);
            observable = NetUtils.instance
                    .requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                            ApiConfiguration.Method.WECHAT_REGISTER,
                            params ,
                            BaseJson.class );
        }else {
            params.put("telephone",username);
            params.put("codeId",codeId);
            params.put("code",code);
            params.put("terminalType","androidClient");
            observable = NetUtils.instance
                    .requestGet(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                            ApiConfiguration.Method.CODE_LOGIN,
                            params ,
                            BaseJson.class );
        }

        observable
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>(){

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson basicResponse) {
                        // The response's data is turned into its string form and parsed again as
                        // UserInfoPo, which supplies every value stored below.
                        UserInfoPo userInfoPo = FastJsonUtils.instance.parseObject2(basicResponse.getData().toString(), UserInfoPo.class);
                        // The user info, both tokens and the request time are all written before
                        // the LoginEvent is posted and before MainActivity is opened.
                        PreferenceUtils.saveUserInfo(userInfoPo);
                        PreferenceUtils.saveToken(userInfoPo.getToken());
                        PreferenceUtils.saveRefreshToken(userInfoPo.getRefreshToken());
                        PreferenceUtils.saveReqTime(userInfoPo.getReqtime());
                        EventBus.getDefault().post(new LoginEvent(true));
                        ARouter.getInstance().build("/app/MainActivity")
                                .navigation();
                        // Closes the login screen after navigation to /app/MainActivity has been
                        // issued.
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (! TextUtils.isEmpty( e.getMessage()))
                            mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        NetUtils.instance.sendAppMessageFive();
                    }
                });
    }

    /**
     * Registers a WeChat user with the profile fields and username, without a verification code,
     * and stores the returned session the same way as loginWithCode. Unlike loginWithCode, success
     * only closes the screen and posts the event, with no route to MainActivity. entity must be
     * non-null, because its getters are called unguarded.
     */
    public void registerWechatUser(WechatLoginEntity entity ,String username, BaseJson configTypeEntityBaseJson) {
        NetUtils.instance.sendAppMessageFour();
        Map<String,String> params = new HashMap<>();
        params.put("gender",entity.getGender()+"");
        params.put("headImgUrl",entity.getHeadImgUrl());
        params.put("nickname",entity.getNickname());
        params.put("openId",entity.getOpenId());
        params.put("unionId",entity.getUnionId());
        params.put("username",username);
        // Errors go to an ErrorHandleSubscriber built with the error handler taken from the
        // application component, not with the errorHandler field.
        NetUtils.instance
                .requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(),
                        ApiConfiguration.Method.WECHAT_REGISTER,
                        params ,
                        BaseJson.class )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(BaseApplication.getInstance().getAppComponent().rxErrorHandler()){
                    @Override
                    public void onNext(@NonNull BaseJson basicResponse) {
                        // user info is read from this request's response
                        UserInfoPo userInfoPo = FastJsonUtils.instance.parseObject2(basicResponse.getData().toString(), UserInfoPo.class);
                        PreferenceUtils.saveUserInfo(userInfoPo);
                        PreferenceUtils.saveToken(userInfoPo.getToken());
                        PreferenceUtils.saveRefreshToken(userInfoPo.getRefreshToken());
                        PreferenceUtils.saveReqTime(userInfoPo.getReqtime());
                        EventBus.getDefault().post(new LoginEvent(true));
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Asks the model about telephone by calling getVerifyCode on the USER domain with method
     * checkUserExist. The view callback depends only on whether the stream emits or fails: an
     * emitted response calls onLoginFailed and an error calls onLoginSuccess, whatever the body
     * contains.
     */
    public void checkUserExist(String telephone){
        Map<String,String> params = new HashMap<>();
        params.put("method","checkUserExist");
        params.put("telephone",telephone);
        mModel.getVerifyCode(ApiConfiguration.Domain.USER,
                                params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>(){

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson configTypeEntityBaseJson) {
                        mRootView.onLoginFailed();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        mRootView.onLoginSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Drops the injected references after the base class's own cleanup, so the presenter stops
     * holding the application and app manager once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
