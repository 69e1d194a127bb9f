/*
 * Drives two model requests: loadRechargeList fetches phone-charge data and shows it on the view,
 * and recharge fetches a recharge order and shows that. Each request raises a LoadingUtils dialog
 * on the activity that AppManager reports as current, toggles the view's own
 * showLoading/hideLoading, and is bound to the view's lifecycle. Errors from the list request go
 * only to the view's showBillError, while errors from the order request go to the shared
 * RxErrorHandler through ErrorHandleSubscriber. All four collaborators arrive through the
 * constructor and are cleared in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RechargeBillPresenter extends BasePresenter<RechargeBillContract.Model, RechargeBillContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    
    @Inject
    public RechargeBillPresenter(RechargeBillContract.Model model, RechargeBillContract.View rootView
                                , RxErrorHandler handler
                                , Application application
                                , ImageLoader imageLoader
                                , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears all four references after the base cleanup. Both request methods dereference
     * appManager before anything else, so calling either one after onDestroy throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 查询话费充值列表
     */
    public void loadRechargeList(String phoneNum,String type) {
        LoadingUtils.show(appManager.getCurrentActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "getPhoneRechargeListByType");
        map.put("phoneNum", phoneNum);
        map.put("type", type + "");
        map.put("userId", PreferenceUtils.getUserId());
        // The first subscribeOn decides where loadPhoneCharge is subscribed. doOnSubscribe runs on
        // the scheduler of the next subscribeOn below it, so showLoading runs on
        // AndroidSchedulers.mainThread(). hideLoadingAfterList runs only after onError or onComplete, not
        // when the chain is disposed first.
        mModel.loadPhoneCharge(phoneNum,type).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()-> hideLoadingAfterList()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<PhoneCharge.DataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PhoneCharge.DataBean phoneRechargeBean) {
                        // LoadingUtils.dismiss() is called after each item and again on error, while
                        // onComplete does nothing.
                        mRootView.showPhoneCharge(phoneRechargeBean);
                        LoadingUtils.dismiss();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingUtils.dismiss();
                        mRootView.showBillError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Invoked by doAfterTerminate, which sits after observeOn(mainThread), so the view's
     * hideLoading runs on the main thread. The throws clause lets the method reference fit Action.
     */
    private void hideLoadingAfterList() throws Exception {
        mRootView.hideLoading();
    }

    /**
     *  获取订单
     */
    public void recharge(String phoneNum,String rechargeId,String stack) {
        LoadingUtils.show(appManager.getCurrentActivity());
        mModel.loadRechargeOrder(phoneNum,rechargeId,stack).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()-> hideLoadingAfterRecharge()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PhoneOrderRecharge.DataBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull PhoneOrderRecharge.DataBean order) {
                        // log tag and message are built but not emitted
                        String tag = RechargeBillPresenter.this.TAG;
                        String message = "onNext: " + order.getOrderNo();
                        // Passes the order to the view while the LoadingUtils dialog is still up;
                        // the dialog is dismissed right after.
                        mRootView.showRechargeOrder(order);
                        LoadingUtils.dismiss();
                    }
                });
    }

    /**
     * Counterpart of hideLoadingAfterList for the order request. It also runs on the main thread
     * after onError or onComplete.
     */
    private void hideLoadingAfterRecharge() throws Exception {
        mRootView.hideLoading();
    }
}
