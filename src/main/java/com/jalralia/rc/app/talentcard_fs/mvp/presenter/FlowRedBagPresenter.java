/*
 * Loads the user's red-bag list one page at a time for the red-bag screen. loadRedBagPage checks
 * its flags to decide whether to send a request at all, builds the query map and runs the model
 * call on the io scheduler. Results are delivered on the main thread, where the view gets an empty
 * state, a filled list or a failure state. The private hideLoading is attached so the view's
 * loading indicator is cleared once the stream ends. onDestroy clears the injected helpers after
 * the base teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRedBagBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 流量红包
 */
@ActivityScope
public class FlowRedBagPresenter extends BasePresenter<FlowRedBagContract.Model, FlowRedBagContract.View> {
    /**
     * None of these four injected references is read by loadRedBagPage; all four are set to null
     * in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public FlowRedBagPresenter(FlowRedBagContract.Model model, FlowRedBagContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Declared to throw Exception so it can serve as the RxJava Action passed to doAfterTerminate;
     * it only forwards to the view.
     */
    private void hideLoading() throws Exception {
        this.mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadRedBagPage(int page, boolean isLoadMore, boolean isReload) {
        // A request is sent only when isLoadMore is true and page is 1, or when both flags are
        // false; for example, page 2 with isLoadMore true returns at the next check, and isReload
        // true with isLoadMore false returns here.
        if (!isLoadMore && isReload) return;
        if (page != 1 && isLoadMore) return;

        // Every value is sent as a string: the stored user id, a fixed page size of 20, the page
        // number (page 3 becomes "3", with no range check) and the method name getMyRedBagList.
        Map<String, String> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getUserId2());
        params.put("pageSize", "20");
        params.put("pageNo", String.valueOf(page));
        params.put("method", "getMyRedBagList");
        mModel.loadRedBag(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(() -> hideLoading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlowRedBagBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlowRedBagBean response) {
                        // Only a null list counts as empty here; a non-null list with no items
                        // still goes to showRedBag.
                        if (response.getList()==null){
                            mRootView.showRedBagEmpty();
                        }else{
                            mRootView.showRedBag(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure sets the view's claimed state and shows a snackbar saying
                        // the system is busy and to try again later.
                        mRootView.showRedBagClaimed();
                        UiUtils.snackbarText("系统繁忙，请稍后重试。");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
