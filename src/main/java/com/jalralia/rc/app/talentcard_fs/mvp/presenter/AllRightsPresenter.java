/*
 * Drives the all-rights screen by loading data from the AllRightsContract model and passing it to
 * the view. loadRightsItems fetches the items of one category and reports failures through the
 * view's own error method, while loadRightsList fetches the whole list and leaves failures to
 * ErrorHandleSubscriber and the injected RxErrorHandler. Both streams are bound to the view
 * lifecycle and deliver on the Android main thread, and both call NetUtils.showLoading before
 * subscribing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsItem;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RightsListItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AllRightsPresenter extends BasePresenter<AllRightsContract.Model, AllRightsContract.View> {
    /**
     * Injected collaborators held until onDestroy, which sets each of them to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AllRightsPresenter(AllRightsContract.Model model, AllRightsContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Calls the base presenter's onDestroy before clearing this class's own references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Uses a plain Observer, so an error reaches only the view's showRightsError; mErrorHandler
     * plays no part in this request.
     */
    public void loadRightsItems(String categoryId) {
        NetUtils.showLoading();
        // Lifecycle binding precedes observeOn, so emissions stop once the bound view lifecycle
        // ends, and those that arrive are handled on the main thread.
        mModel.loadRightsItems(categoryId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RightsItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RightsItem> rightsItems) {
                        mRootView.showRightsItems(rightsItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showRightsError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only onNext is overridden; errors take ErrorHandleSubscriber's own path through
     * mErrorHandler rather than reaching the view.
     */
    public void loadRightsList() {
        NetUtils.showLoading();
        mModel.loadRightsList()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<RightsListItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RightsListItem> rightsListItems) {
                        mRootView.showRightsList(rightsListItems);
                    }
                });
    }
}
