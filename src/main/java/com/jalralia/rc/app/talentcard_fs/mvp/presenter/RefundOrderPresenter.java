/*
 * Loads one page of the signed-in user's return-goods orders. loadRefundOrderList builds a
 * parameter map naming the server operation together with user id, user name, page number and a
 * fixed page size, and sends it to ApiConfiguration.Domain.ACTIVE_DOMAIN through the model. The
 * result is shown on the main thread and also logged as JSON, while errors go to the view's
 * showRefundError instead of RxErrorHandler. onDestroy clears the injected helpers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MyRefundOrderVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundOrderPresenter extends BasePresenter<RefundOrderContract.Model, RefundOrderContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public RefundOrderPresenter(RefundOrderContract.Model model, RefundOrderContract.View rootView,
                                RxErrorHandler handler,
                                Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class's onDestroy runs first, then the helper references are dropped.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * pageNo is sent as given; the caller decides which page to ask for, and each page holds at
     * most the fixed page size.
     */
    public void loadRefundOrderList(String pageNo) {
        // A TreeMap keeps the keys sorted, so they are iterated as method, pageNo, pageSize,
        // usename, userId whatever the order of insertion.
        Map<String, String> ud = new TreeMap<>();
        ud.put("method", "getReturnGoodsOrderList");
        // User id and name are read from stored preferences on each call, so they reflect whoever
        // is signed in at that moment.
        ud.put("userId", PreferenceUtils.getUserId2());
        ud.put("usename", PreferenceUtils.getUsername2());
        ud.put("pageNo", pageNo);
        // The page size is fixed at 5 and is not a parameter.
        ud.put("pageSize", "5");
        mModel.loadRefundOrder(ApiConfiguration.Domain.ACTIVE_DOMAIN, ud)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyRefundOrderVo>() {
                    // The disposable is not stored; only the lifecycle binding above ends the
                    // request early.
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull MyRefundOrderVo myRefundOrderVo) {
                        // The view receives the data before it is logged, so a logging failure
                        // cannot stop the display.
                        mRootView.showRefundOrder(myRefundOrderVo);
                        Logger.json(FastJsonUtils.instance.toJsonString(myRefundOrderVo));
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The error reaches the view directly and is not passed to RxErrorHandler.
                        mRootView.showRefundError(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
