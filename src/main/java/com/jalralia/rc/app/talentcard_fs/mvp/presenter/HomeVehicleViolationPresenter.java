/*
 * Drives a vehicle violation screen. submitViolation sends a query for one car code through the
 * model; only a reply with code 200 and a success flag chains into loadVehicleList, and any other
 * reply shows the server message in a snackbar. loadVehicleList fetches the list and hands it to
 * the view, or switches the view to its empty state on error. Both requests show a loading
 * indicator on subscribe and hide it after the stream terminates, are bound to the view's
 * lifecycle, and deliver on the Android main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VehicleListInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HomeVehicleViolationPresenter extends BasePresenter<HomeVehicleViolationContract.Model, HomeVehicleViolationContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; cleared in onDestroy together with the other
     * injected references.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public HomeVehicleViolationPresenter(HomeVehicleViolationContract.Model model, HomeVehicleViolationContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Drops the injected references after the base presenter's own teardown, so a destroyed
     * presenter keeps no hold on the Application, handler or AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 提交添加车辆
     *
     * @param carCode 查询号码
     */
    public void submitViolation(String carCode) {
        // The query reply is used only as a gate: its body never reaches the view, and the reload
        // below is what refreshes the screen.
        mModel.queryVehicleViolation(carCode)
                .doOnSubscribe(disposable -> {
                    NetUtils.showLoading();
                })
                .doAfterTerminate(NetUtils::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Both checks must pass; for example code 200 with isSuccess() false still
                        // falls into the snackbar branch.
                        if (baseJson.getCode() == 200 && baseJson.isSuccess()) {
                            // A second request starts here, so the loader is shown again for the
                            // list fetch.
                            loadVehicleList();
                        } else {
                            UiUtils.snackbarText(baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取车辆列表
     */
    public void loadVehicleList() {
        mModel.loadVehicleList()
                .doOnSubscribe(disposable -> {
                    NetUtils.showLoading();
                })
                .doAfterTerminate(NetUtils::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<VehicleListInfoVo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<VehicleListInfoVo> data) {
                        mRootView.showVehicleList(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Overriding without calling super skips the subscriber's default
                        // handling, so a failed list load reaches only the view's empty state and
                        // not the RxErrorHandler.
                        mRootView.showViolationEmpty();
                    }
                });
    }
}
