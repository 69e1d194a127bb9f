/*
 * Fetches, submits and uploads housing data for one screen by calling model methods that return Rx
 * streams. Each stream is bound to the view's lifecycle, moved to the main thread, and its emitted
 * value is handed to one view callback. Every request follows this chain, so a failure goes to the
 * injected error handler and never reaches the view. The injected helpers stay in fields until
 * onDestroy clears them, and loadTalentInfo fills in the person's details the same way.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.BaseJson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.ImageBean;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 置业Presenter
 */
@ActivityScope
public class BuyHousePresenter extends BasePresenter<BuyHouseContract.Model, BuyHouseContract.View> {
    /**
     * Passed to every subscriber so network and parsing errors are handled in one place instead of
     * in each onNext.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public BuyHousePresenter(BuyHouseContract.Model model, BuyHouseContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        // Stores the model and view in the base class, where the methods below reach them as
        // mModel and mRootView.
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    public void fetchHouseInfo(String houseId) {
        // Binding to the view's lifecycle stops the stream when the view goes away, so onNext does
        // not touch a destroyed screen; observeOn then moves delivery to the main thread because
        // the view updates widgets.
        mModel.loadHouseStatus(houseId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.showHouseMessage(s);
                    }
                });
    }

    public void submitHouseInfo(String houseId, String jsonStr) {
        mModel.updateHouseInfo(houseId, jsonStr).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.showHouseSubmitResult(baseJson);
                    }
                });
    }

    /**
     * Sends cancelHouseRequest for the house and passes the reply to showHouseUpdateResult.
     */
    public void queryHouseState(String houseId) {
        mModel.cancelHouseRequest(houseId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.showHouseUpdateResult(baseJson);
                    }
                });
    }

    public void queryHouseOrder(String houseId) {
        mModel.submitHouseInfo(houseId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        mRootView.showHouseCancelResult(baseJson);
                    }
                });
    }

    /**
     * 上传本地图片，以 http 开头的地址跳过
     */
    public void uploadHouseImages(List<ImageBean> images) {
        // An empty list skips the network and reports null to the view, so the caller must treat
        // null as nothing uploaded; the list itself must not be null.
        if(images.size() == 0){
            mRootView.showHouseImages(null);
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if(!images.get(i).getUrl().startsWith("http"))
                fileList.add(new File(images.get(i).getUrl()));
        }

        // When every image was remote, nothing is sent and the view again gets null.
        if(fileList.size() == 0){
            mRootView.showHouseImages(null);
            return;
        }

        mModel.uploadHouseImages(fileList).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> s) {
                        // The view receives whatever list the model emits for the local files
                        // sent; the skipped http entries are not part of this request.
                        mRootView.showHouseImages(s);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; then the injected helpers are dropped so the presenter no
        // longer holds the application or manager after the screen ends.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    public void loadTalentInfo() {
        mModel.loadTalentInfo().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TalentInfo>(errorHandler) {
                    @Override
                    public void onNext(TalentInfo talentInfo) {
                        mRootView.showTalentInfo(talentInfo);
                    }
                });
    }
}
