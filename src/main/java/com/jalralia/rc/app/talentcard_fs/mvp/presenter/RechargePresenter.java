/*
 * Runs the requests behind the recharge screen: each public method asks the model for data (flow
 * packages, flow orders, phone-charge packages or phone recharge orders), moves the result to the
 * main thread, ties the subscription to the view's lifecycle through RxLifecycleUtils, and passes
 * the result to a matching show method on the view. The two phone-charge methods first build a
 * parameter map whose "method" entry names the server operation, send it to
 * ApiConfiguration.Domain.ACTIVE_DOMAIN, and wrap the call in a LoadingUtils dialog plus the
 * view's showLoading/hideLoading. Errors go to the shared RxErrorHandler, except for the
 * phone-charge list, which reports them through showRechargeError. onDestroy nulls the helpers
 * read by these methods, so they must not be called after it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeModel;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRate;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRateOrder;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneCharge;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneOrderRecharge;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber below so that failed flow and order requests are
     * reported in one shared place; set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * Supplies the current activity that LoadingUtils.show attaches its dialog to; after onDestroy
     * it is null and the phone-charge methods would throw NullPointerException.
     */
    private AppManager appManager;

    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView,
                             RxErrorHandler handler,
                             Application application, AppManager appManager) {
        // The base class keeps model and view as mModel and mRootView, which every request method
        // below reads.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * 查询话费列表完成操作，隐藏提示框
     */
    private void hideLoadingAfterQuery() throws Exception {
        // Called from doAfterTerminate in loadPhoneChargeList, so the view's loading state closes
        // after both success and error; it declares throws Exception so it can run inside the Rx
        // Action lambda.
        mRootView.hideLoading();
    }

    /**
     * Same role for submitPhoneRechargeOrder; it is kept separate from hideLoadingAfterQuery so
     * the two flows can be changed independently.
     */
    private void hideLoadingAfterOrder() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 流量充值下单
     *
     * @param userId
     * @param phoneNum
     * @param rechargeType
     * @param flowCode
     * @param flowName
     * @param flowValue
     * @param flowUnit
     */
    public void requestFlowRateOrder(String userId, String phoneNum, int rechargeType, String flowCode, String flowName, String flowValue, String flowUnit) {
        // Shows no loading dialog. The binding stops delivery once the view's lifecycle ends, and
        // an error goes only to RxErrorHandler, so the view receives nothing on failure.
        mModel.createRechargeFlowOrder(userId, phoneNum, rechargeType, flowCode, flowName, flowValue, flowUnit)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FlowRateOrder>(errorHandler) {

                    @Override
                    public void onNext(@NonNull FlowRateOrder flowRateOrder) {
                        mRootView.showRechargeFlowOrder(flowRateOrder);
                    }
                });
    }

    /**
     * 获取流量包列表
     */
    public void loadFlowRates(String mobileNumber) {
        // Only a successful list reaches showRechargeFlowRates; an empty list is passed on as it
        // is.
        mModel.loadRechargeFlowRates(mobileNumber)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<FlowRate>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<FlowRate> flowRates) {
                        mRootView.showRechargeFlowRates(flowRates);
                    }
                });
    }

    /**
     * 查询话费套餐
     *
     * @param phoneNum
     * @param type
     */
    public void loadPhoneChargeList(String phoneNum, String type) {
        // Opens the dialog before the request is built. Only onNext and onError close it again;
        // doAfterTerminate closes the view's own loading.
        LoadingUtils.show(appManager.getCurrentActivity());
        // The value type + "" turns a null type into the text "null" instead of failing.
        Map ud = new HashMap<String, String>();
        ud.put("method", "getPhoneRechargeListByType");
        ud.put("phoneNum", phoneNum);
        ud.put("type", type + "");
        // The user id comes from stored preferences and not from a parameter. The next call casts
        // mModel to RechargeModel, so a different contract implementation would throw
        // ClassCastException here.
        ud.put("userId", PreferenceUtils.getUserId2());
        ((RechargeModel) mModel).createPhoneCharge(ApiConfiguration.Domain.ACTIVE_DOMAIN, ud)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The second subscribeOn(mainThread) below is the one closest to the
                        // subscriber, so this showLoading runs on the main thread. The first
                        // subscribeOn(io) still decides where the request itself runs.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> hideLoadingAfterQuery())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<PhoneCharge.DataBean>() {
                    // The disposable is not stored; cancellation relies entirely on the lifecycle
                    // binding applied above.
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull PhoneCharge.DataBean phoneCharge) {
                        mRootView.showRechargePhoneCharge(phoneCharge);
                        // The dialog is dismissed after the view has been updated, so the data is
                        // shown before the dialog closes.
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        LoadingUtils.dismiss();
                        // This flow bypasses RxErrorHandler, so the view alone must report the
                        // throwable to the user.
                        mRootView.showRechargeError(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 提交话费充值下单
     *
     * @param userId
     * @param phoneNum
     * @param definitionId
     */
    public void submitPhoneRechargeOrder(String userId, String phoneNum, String definitionId) {
        // Unlike loadPhoneChargeList, the user id here is the caller's userId argument.
        // definitionId selects the package, presumably one returned earlier by
        // showRechargePhoneCharge.
        LoadingUtils.show(appManager.getCurrentActivity());
        Map ud = new HashMap<String, String>();
        ud.put("method", "createPhoneRechargeOrder");
        ud.put("phoneNum", phoneNum);
        ud.put("userId", userId);
        ud.put("definitionId", definitionId);
        // Same threading pattern as loadPhoneChargeList: the request runs on io, while showLoading
        // and every callback run on the main thread.
        mModel.createRechargeOrder(ApiConfiguration.Domain.ACTIVE_DOMAIN, ud)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> hideLoadingAfterOrder())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PhoneOrderRecharge.DataBean>(errorHandler) {
                    @Override
                    public void onNext(@NonNull PhoneOrderRecharge.DataBean dataBean) {
                        String tag = TAG;
                        String message = "onNext: " + dataBean.getOrderNo();
                        // The order result, including its order number, goes to the view before
                        // the dialog is dismissed.
                        mRootView.showRechargeOrderResult(dataBean);
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The dialog is dismissed first; super.onError then passes the throwable
                        // to RxErrorHandler.
                        LoadingUtils.dismiss();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class's onDestroy runs first; afterwards every injected helper is released so
        // this screen-scoped presenter does not keep them alive.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
