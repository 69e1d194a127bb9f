/*
 * Coordinates the add-health screen: it calls the AddHealthContract model for network work and
 * hands results or errors to the view. requestHealthData fetches a status by ID card,
 * submitHealthRecord chains two model calls so the record submission starts only after the update
 * call emits, and requestVerifyCode asks for a code for a phone number. Each request is bound to
 * the view's lifecycle, delivers on the Android main thread, and brackets the work with NetUtils
 * loading show and hide calls. onDestroy drops the injected helpers after the base presenter's own
 * teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddHealthPresenter extends BasePresenter<AddHealthContract.Model, AddHealthContract.View> {
    /**
     * Injected helpers kept for the presenter's lifetime; all four are set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddHealthPresenter(AddHealthContract.Model model, AddHealthContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Returns the model's submitHealthRecord request built from idCard, phone and verifyCode,
     * which flatMap subscribes to in place of the update result.
     */
    private ObservableSource submitHealth(String idCard,
                                          String phone,
                                          String verifyCode,
                                          BaseJson baseJson) throws Exception {

        return mModel.submitHealthRecord(idCard,
                phone,
                verifyCode);
    }

    public void requestHealthData(String idCard) {
        NetUtils.showLoading();
        // The loading indicator shown above is hidden by doAfterTerminate, which runs after
        // onComplete or onError reaches the observer below.
        mModel.fetchHealthStatus(idCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(NetUtils::hideLoading)
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseJson healthRecord) {
                        mRootView.showUpdateResult(healthRecord);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go straight to the view rather than through mErrorHandler, unlike
                        // the other two requests.
                        mRootView.showRequestError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Submits in two steps: the update call is subscribed on the IO scheduler and, for each
     * BaseJson it emits, flatMap starts one submitHealth request; only that second response
     * reaches onNext and showSubmitResult.
     */
    public void submitHealthRecord(String code,
                                   String realname,
                                   String idCard,
                                   String phone,
                                   String verifyCode) {
        mModel.updateHealthRecord(verifyCode, realname, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> NetUtils.showLoading())
                .flatMap(baseJson -> submitHealth(idCard, phone, verifyCode, baseJson))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(NetUtils::hideLoading)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showSubmitResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Because super is not called, this replaces ErrorHandleSubscriber's own
                        // onError, so a failure in either step goes to showLoadError.
                        mRootView.showLoadError(t);
                    }
                });

    }

    /**
     * Here doAfterTerminate sits before the lifecycle binding and observeOn, so hideLoading runs
     * on the thread where the upstream terminates rather than after the hop to the main thread;
     * errors use ErrorHandleSubscriber's handling since onError is not overridden.
     */
    public void requestVerifyCode(String phone) {
        NetUtils.showLoading();
        mModel.requestVerifyCode(phone).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> NetUtils.showLoading())
                .doAfterTerminate(NetUtils::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VerifyCode>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull VerifyCode code) {
                        mRootView.showVerifyCode(code);
                    }
                });
    }
}
