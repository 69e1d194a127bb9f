/*
 * Drives the card application screen: it requests a verification code, binds card details, loads
 * existing certification data, and runs a two-image upload that ends in an application submit.
 * Each request is bound to the view's lifecycle, switched to the main thread, and its result
 * handed to a single view callback. uploadImagesAndSubmit is the only caller of submitCard: it
 * compresses large images, uploads front and back side by side, pairs their first URLs, and only
 * then submits. Failures go to the injected RxErrorHandler, except in loadCertificationInfo, whose
 * observer does nothing on error.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CertificationInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import top.zibin.luban.Luban;

@ActivityScope
public class ApplyCardPresenter extends BasePresenter<ApplyCardContract.Model, ApplyCardContract.View> {
    /**
     * Given to each ErrorHandleSubscriber created here so failed requests reach one shared
     * handler; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    /**
     * Supplies the current activity for the loading dialog and as the context for image
     * compression.
     */
    private AppManager mAppManager;

    @Inject
    public ApplyCardPresenter(ApplyCardContract.Model model, ApplyCardContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Submits the application with two image URLs taken by position, urls.get(0) as the first
     * image and urls.get(1) as the second, so the list must hold at least two entries;
     * uploadImagesAndSubmit builds it as front then back. The model call takes phone last, after
     * the two URLs. On success the view is told to show its submitting state.
     */
    private void submitCard(String name, String idNumber,String phone,List<String> urls) throws Exception {
        mModel.submitApplicationDetails(name,idNumber,
                urls.get(0),urls.get(1),phone)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showSubmitting();
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void requestVerifyCode(String phone) {
        // Loading is shown before subscribing so it is visible while the code request is in
        // flight.
        NetUtils.showLoading();
        mModel.requestVerifyCode(phone)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VerifyCode>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull VerifyCode code) {
                        mRootView.showVerifyCode(code);
                    }
                });
    }

    /**
     * Binds a card by number, phone and the code obtained through requestVerifyCode; only a
     * successful response reaches showApplySuccess, and errors go to mErrorHandler.
     */
    public void submitBindInfo(String cardNo, String cardPhone, String code) {
        mModel.submitCardApplication(cardNo, cardPhone, code)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        mRootView.showApplySuccess();
                    }
                });
    }

    public void loadCertificationInfo() {
        mModel.loadCertificationInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CertificationInfo>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull CertificationInfo certificationInfo) {
                        mRootView.showCertificationInfo(certificationInfo);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the loading dialog on the current activity, then builds one upload stream per image
     * and zips them. The components argument is forwarded to submitCard in the ID number position.
     */
    public void uploadImagesAndSubmit(String name, String components,
                                      String frontPath, String backPath, String phone) {
        LoadingUtils.show(mAppManager.getCurrentActivity());
        File front = new File(frontPath);
        File back = new File(backPath);
        Observable<List<String>> frontObserver = Observable.just(front)
                .map(new Function<File, List<File>>() {
                    @Override
                    public List<File> apply(File file) throws Exception {
                        // 2 * 1024 * 1024 is 2,097,152 bytes: a 3 MB photo goes through Luban and
                        // its result list is used, while a 1 MB photo is wrapped unchanged in a
                        // one-element list, so both branches give the next step a List<File>.
                        if (file.length() > 2 * 1024 * 1024) {    //>2M 质量压缩
                            return Luban.with(mAppManager.getCurrentActivity())
                                    .load(file)
                                    .get();
                        }
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        return files;
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                        // Only the first file of the list is uploaded; the model answers with the
                        // URLs for it as a list.
                        return mModel.uploadCertificationImages(files.get(0));
                    }
                });
        // Built the same way as the front stream; zip subscribes to both, each on the IO
        // scheduler, so the two uploads can run at the same time.
        Observable<List<String>> backObserver = Observable.just(back)
                .map(new Function<File, List<File>>() {
                    @Override
                    public List<File> apply(File file) throws Exception {
                        if (file.length() > 2 * 1024 * 1024) {    //>2M 质量压缩
                            return Luban.with(mAppManager.getCurrentActivity())
                                    .load(file)
                                    .get();
                        }
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        return files;
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<File>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(@NonNull List<File> files) throws Exception {
                        return mModel.uploadCertificationImages(files.get(0));
                    }
                });
        // appends the first back image url to the front image urls
        Observable.zip(frontObserver, backObserver, (List<String> frontUrls, List<String> backUrls) -> {
                    // frontUrls is changed in place: with front [f] and back [b] the result is [f,
                    // b], which submitCard reads as indexes 0 and 1. zip emits only once both
                    // uploads have emitted, and fails if either one fails.
                    frontUrls.add(backUrls.get(0));
                    return frontUrls;
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> list) {
                        try {
                            // The submit starts its own subscription from this onNext on the main
                            // thread, and its request errors go through that subscription's
                            // handler.
                            submitCard(name, components, phone, list);
                        } catch (Exception e) {
                            // Routes an exception thrown while starting the submit to this
                            // subscriber's onError, which forwards it to mErrorHandler.
                            onError(e);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are dropped so the destroyed presenter
        // keeps no application, app manager or error handler; a request started after this would
        // hand null to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
