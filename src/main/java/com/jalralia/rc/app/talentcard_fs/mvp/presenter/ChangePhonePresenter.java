/*
 * Changes the user's phone number in two requests and asks for verification codes, showing each
 * outcome on the view. The change sends the new-number request first and, only when it emits,
 * sends the old-number verification; the view sees just the second reply. Each stream is tied to
 * the view's lifecycle and reports failures to the injected error handler, and onDestroy releases
 * the injected helpers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 手机号码变更
 * ================================================
 */
@ActivityScope
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.Model, ChangePhoneContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ChangePhonePresenter(ChangePhoneContract.Model model
            , ChangePhoneContract.View rootView, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the stored helpers are dropped so this presenter no longer
        // keeps them alive.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void changePhoneNumber(String phone, String newPhone, String code, String oldCode, String oldPhone) {

        // This first stream has no observeOn, so its onNext runs on whatever thread the model
        // emits on; no view call is made there. If it fails, the error handler takes it and the
        // old-number step never starts.
        mModel.submitPhoneChange(phone, newPhone, code).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Started only after the first request emits, using oldPhone and oldCode
                        // captured from the method's arguments; observeOn brings the result to the
                        // main thread for the view.
                        mModel.verifyOldPhone(oldPhone, oldCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                                    @Override
                                    public void onNext(@NonNull BaseJson json) {
                                        mRootView.showPhoneChangeResult(json);
                                    }
                                });
                    }
                });
    }

    public void sendVerifyCode(String type) {
        // The type string goes to requestVerifyCode unchanged, and the returned VerifyCode object
        // is passed to the view on the main thread.
        mModel.requestVerifyCode(type).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VerifyCode>(errorHandler) {
                    @Override
                    public void onNext(@NonNull VerifyCode code) {
                        mRootView.showVerifyCode(code);
                    }
                });
    }
}
