/*
 * Drives phone registration: it builds string-keyed parameter maps, sends them through the model
 * or the NetUtils helper, and reports each outcome to the view on the Android main thread. Every
 * request is bound to the view's lifecycle through RxLifecycleUtils, so results stop arriving once
 * that binding ends. register chains two requests: it checks the code first, and sends the
 * registration itself only if that check succeeds. The error handler, application and app manager
 * stay in fields until onDestroy clears them.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.NetUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, so failures of the check and register calls go to this
     * shared handler instead of code in this class.
     */
    private RxErrorHandler rxErrorHandler;
    /**
     * Used only to read the device IMEI for the verify code request.
     */
    private Application application;
    private AppManager appManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler rxErrorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String phoneNumber) {
        NetUtils.INSTANCE.sendAppMessageFour();
        // The request body holds the phone number, a fixed type of "0" and the device IMEI.
        Map<String, String> postData = new HashMap<>();
        postData.put("telephone", phoneNumber);
        postData.put("type", "0");
        postData.put("imei", PhoneUtils.getImei(application));
        // Unlike the other requests, this one goes through NetUtils.requestSignedPost with the
        // app-wide repository manager instead of mModel, and its reply is parsed as VerifyCode.
        NetUtils.INSTANCE
                .requestSignedPost(BaseApplication.getInstance().getAppComponent().repositoryManager(), ApiConfiguration.Method.REQUEST_VERIFY_CODE, postData, VerifyCode.class)        //Rxlifecycle，Activity或Fragment销毁时取消对Observable订阅，同时取消网络请求
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))        //切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyCode>() {
                    // The Disposable is not kept, so the only cancellation is the lifecycle
                    // binding above.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull VerifyCode verifyCode) {
                        mRootView.showVerifyCode(verifyCode);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure whose message is null or empty shows nothing to the user.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            mRootView.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 注册
     *
     * @param verificationCode 验证码
     */
    public void register(String password, final String phone, String codeId, String verificationCode) {
        // The first step only checks the code: telephone, codeId and code go to CHECK_VERIFY_CODE.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("codeId", codeId);
        params.put("code", verificationCode);
        NetUtils.INSTANCE.sendAppMessageFour();
        mModel
                .checkVerifyCode(ApiConfiguration.Method.CHECK_VERIFY_CODE, params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Reached only after the check succeeds; the view's countdown callback
                        // fires before the registration request starts.
                        mRootView.onCountdownFinished();
                        NetUtils.INSTANCE.sendAppMessageFour();
                        // The second request repeats phone, codeId and code and adds the password
                        // and a terminalType of androidClient; the lambda-free inner class reads
                        // these from the outer method's parameters.
                        Map<String, String> registerParams = new HashMap<>();
                        registerParams.put("telephone", phone);
                        registerParams.put("password", password);
                        registerParams.put("terminalType", "androidClient");
                        registerParams.put("codeId", codeId);
                        registerParams.put("code", verificationCode);
                        mModel
                                .register(ApiConfiguration.Method.REGISTER, registerParams)
                                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {

                                    @Override
                                    public void onNext(@NonNull BaseJson baseJson) {
                                        // The view learns that registration succeeded through
                                        // onCodeSent, which receives the phone number.
                                        mRootView.onCodeSent(phone);
                                        Map<String, String> map = new HashMap<>();
                                        map.put("app_user_register", "1");
                                    }
                                });

                    }
                });
    }

    /**
     * 注册短信
     */
    public void sendRegisterSms(String phoneNumber) {
        // Only the telephone is sent to REGISTER_SMS. Success and failure both go straight to the
        // view, and a failure passes the raw Throwable rather than going through rxErrorHandler.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phoneNumber);
        mModel.getVerifyCode(ApiConfiguration.Method.REGISTER_SMS, params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.onRegisterSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mRootView.onRegisterError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point, requestVerifyCode would read the IMEI with a null application and
        // register would build subscribers with a null handler, so a destroyed presenter must not
        // be reused.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
