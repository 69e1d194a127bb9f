/*
 * Loads one article by id and hands it to the view, showing the loading indicator while the
 * request runs. The loading hooks sit before the lifecycle binding and the main-thread switch, so
 * they belong to the model's stream. onDestroy drops the injected references after the base class
 * has cleaned up.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.HotDetailsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @Description: 文章详情页
 */
@ActivityScope
public class ArticleDetailsPresenter extends BasePresenter<ArticleDetailsContract.Model, ArticleDetailsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ArticleDetailsPresenter(ArticleDetailsContract.Model model, ArticleDetailsContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; a load started after the fields are cleared would give its
        // subscriber a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void loadArticleDetails(String id) {
        // doOnSubscribe fires when the chain is subscribed, so loading shows before the request
        // goes out, and doAfterTerminate hides it after either success or error. Both sit above
        // observeOn, so they run on the threads of the model's stream, not necessarily the main
        // thread. A dispose from the lifecycle binding is not a termination, so it does not
        // trigger hideLoading.
        mModel.loadArticleDetails(id)
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .doAfterTerminate(() -> hideLoadingOnTerminate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HotDetailsVo>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull HotDetailsVo hotDetailsVo) {
                        mRootView.showArticleDetails(hotDetailsVo);
                    }
                });
    }

    /**
     * Declared throws Exception to match the Consumer used by doOnSubscribe; the disposable
     * argument is not read.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnTerminate() throws Exception {
        mRootView.hideLoading();
    }
}
