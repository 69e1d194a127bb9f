/*
 * Loads one customer service detail record and shows it through the view, with a loading indicator
 * while the request runs. The view calls loadCustomerServiceDetail with an id. The model supplies
 * an observable that is fetched on the IO scheduler, retried on failure, delivered on the main
 * thread and tied to the view's lifecycle. Errors go to the injected RxErrorHandler and, when they
 * carry a message, to a snackbar. onDestroy drops the injected references.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CustomerServiceDetailVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CustomerServiceDetailPresenter extends BasePresenter<CustomerServiceDetailContract.Model, CustomerServiceDetailContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so failed requests reach the shared error handling.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject //注解可用于给构造函数、成员变量和方法来实现注入功能
    public CustomerServiceDetailPresenter(CustomerServiceDetailContract.Model model, CustomerServiceDetailContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader
            , AppManager appManager) { //请确保 CustomerServiceDetailPresenter 在 Dagger 初始化时，构造函数上已标记 @Inject 注解
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the injected references after the base cleanup. loadCustomerServiceDetail must not be
     * called afterwards, since it hands errorHandler to the subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    public void loadCustomerServiceDetail(String serviceId){
        // The first subscribeOn puts the model's request on the IO scheduler, while the later
        // subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the main thread.
        // RetryWithDelay(3, 2) sits above doOnSubscribe, so the retries (up to three, two seconds
        // apart) repeat only the request and do not show the loading indicator again. observeOn
        // moves results to the main thread for the view. doAfterTerminate hides the indicator
        // after onComplete or onError.
        mModel
                .loadServiceDetail(serviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> hideLoadingOnTerminate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerServiceDetailVo>(errorHandler) {
                    // Runs on the main thread because of observeOn, once per emitted value.
                    @Override
                    public void onNext(CustomerServiceDetailVo vo) {
                        mRootView.showServiceDetail(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError first reports the error to the RxErrorHandler. The
                        // snackbar is then shown only when the message is neither null nor empty,
                        // as TextUtils.isEmpty covers both.
                        super.onError(e);
                        if(!TextUtils.isEmpty(e.getMessage())){
                            UiUtils.snackbarText(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Declared to throw Exception so it fits the lambda passed to doOnSubscribe.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Declared to throw Exception so it fits the lambda passed to doAfterTerminate.
     */
    private void hideLoadingOnTerminate() throws Exception {
        mRootView.hideLoading();
    }
}
