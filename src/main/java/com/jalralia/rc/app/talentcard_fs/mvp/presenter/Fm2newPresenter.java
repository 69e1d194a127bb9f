/*
 * Fetches pages of media news and the list of media types from the model and pushes each result to
 * the view on the main thread. loadMediaTypes reports a failure both to the injected
 * RxErrorHandler and to the view. loadMediaNews uses a plain Observer, so its failures never reach
 * the error handler. Instead they become a status call or an empty-state call on the view,
 * depending on the status argument. Both streams are bound to the view's lifecycle.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class Fm2newPresenter extends BasePresenter<Fm2newContract.Model, Fm2newContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public Fm2newPresenter(Fm2newContract.Model model, Fm2newContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * typeId, status and pageNo go to the model unchanged. typeId and isLoadMore are echoed back
     * to the view in both the success and error paths, so the view can match a result to the
     * request that produced it.
     */
    public void loadMediaNews(String typeId,String status,String pageNo,boolean isLoadMore){
        mModel.loadMediaNews(typeId,status,pageNo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaNews>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MediaNews mediaNews) {
                        // Each emitted MediaNews is forwarded with the request's typeId and
                        // isLoadMore captured from this call, not from any shared state.
                        mRootView.showMediaNews(mediaNews,typeId,isLoadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exact string "1" selects showMediaStatus. A null status or any
                        // other value, for example "0", goes to showMediaEmpty, which receives no
                        // typeId.
                        if("1".equals(status)){
                            mRootView.showMediaStatus(typeId,isLoadMore);
                        }else{
                            mRootView.showMediaEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void loadMediaTypes(){
        // Unlike loadMediaNews, this goes through ErrorHandleSubscriber, so errorHandler must
        // still be set; call it only before onDestroy.
        mModel.loadMediaTypes().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<MediaType>>(errorHandler) {
                    @Override
                    public void onNext(List<MediaType> mediaTypes) {
                        mRootView.showMediaTypes(mediaTypes);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError runs first so errorHandler reports the failure. The view
                        // then receives the same Throwable to show its own error state.
                        super.onError(t);
                        mRootView.showMediaError(t);
                    }
                });
    }
}
