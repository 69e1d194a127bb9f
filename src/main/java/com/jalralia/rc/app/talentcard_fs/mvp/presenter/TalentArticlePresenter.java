/*
 * Loads the list of hot articles for an article screen and shows it in the view. Both public
 * methods build the same parameter map: method getHotList, the user's id and name only when logged
 * in, the label under the key "lableId" only when it is non-empty, the page number and a fixed
 * page size of 100. loadHotList fetches without a loading indicator and calls showArticleTitle
 * with null on failure. searchHotList also adds a query word, shows a loading indicator while the
 * request runs and passes the error to the view. Both requests are bound to the view's lifecycle
 * and deliver results on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle.TitleFromArticle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TalentArticlePresenter extends BasePresenter<TalentArticleContract.Model, TalentArticleContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public TalentArticlePresenter(TalentArticleContract.Model model, TalentArticleContract.View rootView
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * pageNo is sent as given, while isLoadMore is never sent to the server and only travels back
     * to showArticle with the result.
     */
    public void loadHotList(final int pageNo, final boolean isLoadMore, String labelId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getHotList");
        if (PreferenceUtils.isLoggedIn()) {
            params.put("userId", PreferenceUtils.getUserId2());
            params.put("username", PreferenceUtils.getUsername2());
        }
        // Null and empty labels both leave the key out of the request.
        if (labelId != null && !"".equals(labelId))
            params.put("lableId", labelId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "100");
        // bindToLifecycle ties the request to mRootView's lifecycle, so it is disposed when that
        // lifecycle ends.
        mModel.getTalentArticle(params).compose((RxLifecycleUtils.bindToLifecycle(mRootView)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TitleFromArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TitleFromArticle titleFromArticle) {
                        mRootView.showArticle(titleFromArticle, isLoadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives showArticleTitle(null), and only a fixed
                        // message is printed, not the throwable.
                        mRootView.showArticleTitle(null);
                        DebugPrinter.print("getTip onError");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Matches the Consumer signature that doOnSubscribe expects, which may throw.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void dismissLoading() throws Exception {
        mRootView.hideLoading();
    }


    public void searchHotList(final int pageNo, final boolean isLoadMore, String labelId, String keyWord) {
        Map<String, String> params = new HashMap<>();
        // "".equals(keyWord) is false for null, so this check cannot throw, and both null and
        // empty keywords omit queryWord.
        if (!"".equals(keyWord) && keyWord != null)
            params.put("queryWord", keyWord);
        params.put("method", "getHotList");

        if (PreferenceUtils.isLoggedIn()) {
            params.put("userId", PreferenceUtils.getUserId2());
            params.put("username", PreferenceUtils.getUsername2());
        }
        if (labelId != null && !"".equals(labelId))
            params.put("lableId", labelId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "100");

        // The request runs on the IO scheduler because that subscribeOn is nearest the source. The
        // later subscribeOn to the main thread only moves doOnSubscribe, so showLoading touches
        // the view on the main thread. doAfterTerminate hides the loading indicator after success
        // or error, but it does not run if the lifecycle binding disposes the request first.
        mModel.getTalentArticle(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> dismissLoading())
                .compose((RxLifecycleUtils.bindToLifecycle(mRootView)))
                .subscribe(new Observer<TitleFromArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TitleFromArticle titleFromArticle) {
                        mRootView.showArticle(titleFromArticle, isLoadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadHotList, this passes the throwable itself to the view.
                        mRootView.showArticleError(e);
                        DebugPrinter.print("getTip onError");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
