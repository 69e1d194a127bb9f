/*
 * Loads the signed-in user's profit ranking list and hands it to the view. loadProfitSortList
 * builds the request map and runs the model call on an IO thread. A loading indicator is shown on
 * subscribe and hidden after the stream ends, and a non-null list is passed to the view. onDestroy
 * clears the stored collaborators.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LevelUpdatePresenter extends BasePresenter<LevelUpdateContract.Model, LevelUpdateContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public LevelUpdatePresenter(LevelUpdateContract.Model model, LevelUpdateContract.View rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs inside doOnSubscribe, which allows checked exceptions; the subscribeOn(mainThread)
     * placed after that step puts this call on the main thread.
     */
    private void showLoading(Disposable disposa) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    public void loadProfitSortList() {
        // User id and name are read from preferences on each call, so the next load picks up a
        // changed login.
        Map map = new HashMap<>();
        map.put("method", "getMyProfitSortList");
        map.put("userId", PreferenceUtils.getUserId());
        map.put("username", PreferenceUtils.getUserName());
        // The first subscribeOn decides where the model call runs, which is the IO pool. The
        // second only moves the subscription, and so showLoading, to the main thread, and
        // observeOn brings results and hideLoading there too.
        mModel.loadLevelSorts(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<List<LevelUp.LevelSort>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<LevelUp.LevelSort> sorts) {
                        // A null list is dropped; an empty one still reaches the view.
                        if (sorts != null) {
                            LevelUpdatePresenter.this.mRootView.showLevelSorts(sorts);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same fixed busy text and leaves the view's list
                        // unchanged.
                        UiUtils.snackbarText("系统繁忙。");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
