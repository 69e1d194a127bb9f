/*
 * Loads one page of the logged-in user's sign-up records and passes it to the view.
 * loadSignUpRecords checks login state through PreferenceUtils, builds the querySignRecordList
 * parameters, and asks the model for data from the SIGN_RECORD domain on the io scheduler,
 * delivering the result on the main thread. Errors go to the injected RxErrorHandler's factory
 * only while that field is still set, and onDestroy clears it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.SignUpBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SignUpDataContentPresenter extends BasePresenter<SignUpDataContentContract.Model, SignUpDataContentContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SignUpDataContentPresenter(SignUpDataContentContract.Model model, SignUpDataContentContract.View rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after base teardown; the error path of loadSignUpRecords
        // checks rxErrorHandler for null because of this.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Returns false at once when nobody is logged in, sending no request; otherwise returns true
     * right after subscribing, before any data arrives, so true only means a request was started.
     */
    public boolean loadSignUpRecords(String page) {
        boolean hasSignUpRecord = false;

        if (PreferenceUtils.isLoggedIn()) {
            hasSignUpRecord = true;
        } else {
            return false;
        }

        // pageNo is passed through from the caller as a string and pageSize is fixed at "10", so
        // each call asks for one page of ten records for the stored user id.
        Map<String, String > params = new HashMap<>();
        params.put("method", "querySignRecordList");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("pageNo", page);
        params.put("pageSize", "10");

        // Subscribed on the io scheduler and observed on the main thread, so showSignUpData runs
        // on the UI thread.
        mModel.getSignUpData(ApiConfiguration.Domain.SIGN_RECORD,
                params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignUpBean.DataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull SignUpBean.DataBean dataBean) {
                        // Logs the bean's toString text, then hands the bean to the view
                        // unchanged.
                        DebugPrinter.print("the data bean is " + dataBean.toString());
                        mRootView.showSignUpData(dataBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A response that fails after onDestroy finds rxErrorHandler null, and its
                        // error is then dropped instead of throwing NullPointerException.
                        if (rxErrorHandler != null) {
                            rxErrorHandler.getHandlerFactory().handleError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return hasSignUpRecord;
    }

}
