/*
 * Fetches the level content for one sort entry and shows it in the view. loadLevelContent builds
 * string request parameters from the stored user preferences and the caller's sort ID, and asks
 * the model for a list of LevelUp.LevelContent items. The request runs on an IO thread. Loading
 * indicators and results are delivered on the main thread, and the stream is bound to the view's
 * lifecycle. onDestroy clears the four injected framework references after the base teardown.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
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
public class LevelUpdateInstructionPresenter extends BasePresenter<LevelUpdateInstructionContract.Model, LevelUpdateInstructionContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public LevelUpdateInstructionPresenter(LevelUpdateInstructionContract.Model model
            , LevelUpdateInstructionContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared. After destroy, the presenter holds
        // no Application, AppManager, ImageLoader or error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取等级更新的内容
     *
     * @param levelContentSort sort的主键ID
     */
    public void loadLevelContent(String levelContentSort) {

        DebugPrinter.print("getLevelContent");
        // sortId comes from the caller. Every other value is read from PreferenceUtils at the
        // moment of the call, so it reflects whatever user data is stored then.
        Map<String, String> params = new HashMap<>();
        params.put("method", "getMyLevelCompareInfo");
        params.put("userId", PreferenceUtils.getUserId());
        params.put("username", PreferenceUtils.getUsername2());
        params.put("myLevel", PreferenceUtils.getVipLevel());
        // nextLevel is the stored VIP level plus one; for example, "3" gives "4". Parsing happens
        // before any subscription, so a missing or non-numeric level throws NumberFormatException
        // to the caller instead of reaching onError.
        params.put("nextLevel", String.valueOf(Integer.parseInt(PreferenceUtils.getVipLevel()) + 1));
        params.put("sortId", levelContentSort);

        // The first subscribeOn places the model's source on an IO thread. The later
        // subscribeOn(mainThread) governs subscription below it, so showLoading in doOnSubscribe
        // runs on the main thread.
        mModel.loadLevelContents(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideLoadingAfterTerminate)  //取消对话框
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<List<LevelUp.LevelContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LevelUp.LevelContent> levelContent) {
                        // observeOn(mainThread) above makes this safe for the view to update its
                        // widgets directly.
                        mRootView.showLevelContents(levelContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported only by passing null, so showLevelContents must
                        // treat null as the error case. The Throwable itself is not handed on.
                        mRootView.showLevelContents(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The throws Exception signature fits RxJava's Consumer and Action, which lets these methods
     * serve as the lambda and method reference above. The Disposable argument is ignored.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingAfterTerminate() throws Exception {
        mRootView.hideLoading();
    }
}
