/*
 * Runs the phone-charge and liberty flow screen by turning view requests into model calls and
 * passing the replies back to the view. Each of the three public request methods asks NetUtils to
 * show loading, binds the model's Observable to the view lifecycle through RxLifecycleUtils and
 * switches delivery to the Android main thread. Each then calls one view method per result. They
 * differ in error routing: charge-rule errors go to the shared RxErrorHandler's handler factory,
 * liberty-request errors go straight to the view, and the status check relies on
 * ErrorHandleSubscriber. onDestroy drops the injected helpers, so those fields are null
 * afterwards.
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
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PhoneChargeRule;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Rule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 流量恣意 Presenter层
 */
@ActivityScope
public class FlowLibertyPresenter extends BasePresenter<FlowLibertyContract.Model, FlowLibertyContract.View> {
    /**
     * Injected collaborators held for the presenter's lifetime; of these, only errorHandler is
     * read by the request methods, and all four are set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public FlowLibertyPresenter(FlowLibertyContract.Model model, FlowLibertyContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs first, and then the four injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载话费充值金额规则
     */
    public void loadChargeRules() {
        NetUtils.showLoading();

        // The lifecycle binding is applied before observeOn, which delivers onNext and onError on
        // the main thread, so the view is only touched there.
        mModel.loadPhoneChargeRule()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneChargeRule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhoneChargeRule rule) {
                        // The rule's action value holds a JSON list string. It is parsed into Rule
                        // objects here, and the view receives both the raw PhoneChargeRule and the
                        // parsed list.
                        List<Rule> rules = FastJsonUtils.instance.parseList(rule.getActionValue(), Rule.class);
                        mRootView.showChargeRules(rule, rules);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes to the RxErrorHandler's handler factory, not to the
                        // view, so the view gets no error callback of its own for charge rules.
                        errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Submits the liberty request for eventId and passes the server's BaseJson reply to the view
     * unchanged; the presenter does not inspect its status.
     */
    public void fetchChargeResult(String eventId) {
        NetUtils.showLoading();
        mModel.submitLibertyRequest(eventId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.showLibertyResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadChargeRules, the throwable is handed straight to the view's
                        // error method.
                        mRootView.showLibertyError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the model whether the user is eligible. ErrorHandleSubscriber sends failures to
     * errorHandler, so only onNext is overridden to pass the Boolean to the view.
     */
    public void loadStatus() {
        NetUtils.showLoading();

        mModel.checkLibertyEligibility()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean eligible) {
                        mRootView.showEligibility(eligible);
                    }
                });
    }

}
