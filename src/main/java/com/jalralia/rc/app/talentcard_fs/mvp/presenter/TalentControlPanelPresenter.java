/*
 * Drives a control-panel screen: it builds string parameter maps for three backend calls, hands
 * them to the model, and pushes each result back to the view on the Android main thread.
 * loadCompanyProfitByCoupon and loadCompanyProfitList share one loading pattern. They show the
 * view's own indicator when the subscription starts and hide it after the stream terminates.
 * loadHotList instead shows the global LoadingUtils dialog up front and dismisses it from its own
 * callbacks. Each request reads the stored user id and name from PreferenceUtils at call time, and
 * each failure ends in the same snackbar text rather than a rethrown error.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LoadingUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter. The model and view passed to super are what BasePresenter exposes as
 * mModel and mRootView, which every request below relies on.
 */
@ActivityScope
public class TalentControlPanelPresenter extends BasePresenter<TalentControlPanelContract.Model, TalentControlPanelContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Called by the generated factory with six arguments in this order. The last four are held
     * here only until onDestroy nulls them.
     */
    @Inject
    public TalentControlPanelPresenter(TalentControlPanelContract.Model model, TalentControlPanelContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * These four helpers only toggle the view's loading indicator. Their Disposable parameter and
     * throws clause match the RxJava doOnSubscribe and doAfterTerminate callback shapes, so the
     * request chains can call them from lambdas.
     */
    private void hideProfitLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showCouponLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCouponLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showProfitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Sends the coupon id with the stored user id and name. A null couponId goes into the map as
     * is, since HashMap accepts null values.
     */
    public void loadCompanyProfitByCoupon(String couponId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "getCompanyProfitByUser");
        paramMap.put("userId", PreferenceUtils.getUserId());
        paramMap.put("username", PreferenceUtils.getUserName());
        paramMap.put("couponId", couponId);
        // The first subscribeOn(io) decides where the model's request runs. The later
        // subscribeOn(mainThread) decides where doOnSubscribe fires, so showCouponLoading touches
        // the view on the main thread.
        mModel.applyWelfare(paramMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCouponLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> hideCouponLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        DebugPrinter.print("has taken");
                        // The raw BaseJson is passed on unchanged; reading success or failure out
                        // of it is left to showApplyResult.
                        mRootView.showApplyResult(baseJson);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DebugPrinter.print("take error");
                        // The error is not routed through rxErrorHandler; the user sees only this
                        // fixed snackbar text.
                        UiUtils.snackbarText("系统繁忙，请稍后重试。");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first. Then the extra injected references are nulled so the
        // presenter stops holding them after the screen is destroyed.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the first page of ten "top" hot titles. The user fields are added only when
     * PreferenceUtils.isLoggedIn() returns true; otherwise the request goes without them.
     */
    public void loadHotList(Context context) {
        // Paired with the LoadingUtils.dismiss() calls in onNext and onError below.
        LoadingUtils.show(context);
        // The user fields are conditional here, while the other two requests always send them,
        // even when they may be empty.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "getHotList");
        if (PreferenceUtils.isLoggedIn()) {
            paramMap.put("userId", PreferenceUtils.getUserId());
            paramMap.put("username", PreferenceUtils.getUserName());
        }
        // Paging is fixed: always page 1 with 10 items for the query word "top". Fetching further
        // pages would need these values passed in.
        paramMap.put("queryWord", "top");
        paramMap.put("pageNo", "1");
        paramMap.put("pageSize", "10");
        // No doOnSubscribe hook is needed because the dialog was already shown synchronously
        // before the request was built.
        mModel.getPanelArticleTitle(paramMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CareTalentArticle.TitleFromArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CareTalentArticle.TitleFromArticle titleFromArticle) {
                        // Dismissing before handing the data to the view keeps the dialog from
                        // staying up if showPanelArticleTitle throws.
                        LoadingUtils.dismiss();
                        mRootView.showPanelArticleTitle(titleFromArticle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.dismiss();
                        UiUtils.snackbarText("系统繁忙，请稍后重试。");
                        DebugPrinter.print("getTip onError");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests the welfare list for the stored user with no paging parameters, so the result
     * arrives as one List emission.
     */
    public void loadCompanyProfitList() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "loadCompanyProfitList");
        paramMap.put("userId", PreferenceUtils.getUserId());
        paramMap.put("username", PreferenceUtils.getUserName());
        // Same threading as the coupon request: the network call runs on io, showProfitLoading
        // fires on the main thread at subscription, and hideProfitLoading runs after termination.
        mModel.getWelfareList(paramMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showProfitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> hideProfitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<List<TalentControlPanel.Welfare>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<TalentControlPanel.Welfare> welfares) {
                        // The list is forwarded as received, so an empty list reaches the view
                        // like any other.
                        mRootView.showWelfareList(welfares);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the other two requests, nothing is logged here; only the snackbar
                        // signals the failure.
                        UiUtils.snackbarText("系统繁忙，请稍后重试。");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
