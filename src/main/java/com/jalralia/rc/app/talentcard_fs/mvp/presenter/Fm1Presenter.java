/*
 * Loads the home menu for the city saved in preferences and hands it to the view. loadMenu maps
 * the stored city code to a request path and asks the model for an Fm1Vo at that path. The result
 * is delivered on the main thread, wrapped in an Fm1Menu. The subscription is tied to the view's
 * lifecycle, and failures go to the injected RxErrorHandler, not to the view. The error handler,
 * application and app manager are kept from construction until onDestroy clears them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Menu;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class Fm1Presenter extends BasePresenter<Fm1Contract.Model, Fm1Contract.View> {
    /**
     * Passed to every ErrorHandleSubscriber that loadMenu creates, so it must still be set
     * whenever a load starts.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;

    @Inject
    public Fm1Presenter(Fm1Contract.Model model, Fm1Contract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown, so loadMenu must not run after onDestroy: it
        // would hand a null errorHandler to its subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    public void loadMenu() {
        // getCity must return a non-null value, because switching on a null String throws
        // NullPointerException before any request is sent.
        String city = PreferenceUtils.getCity();

        // each city code has its own index menu config; FS and unknown codes use the default
        String apiPath;
        // Matching is exact and case-sensitive, so "na" falls to the default path. Note that "NA"
        // selects "android_index_nh", not a path ending in "na".
        switch (city){
            case "GM":
                apiPath = "android_index_gm";
                break;
            case "NA":
                apiPath = "android_index_nh";
                break;
            case "CC":
                apiPath = "android_index_cc";
                break;
            case "SS":
                apiPath = "android_index_ss";
                break;
            case "SD":
                apiPath = "android_index_sd";
                break;
            case "FS":
            default:
                apiPath = "android_index";
                break;
        }

        // The model's stream is bound to mRootView's lifecycle so it stops when the view goes
        // away. It is then moved to the main thread because onNext touches the view.
        mModel.loadFm1Vo(apiPath).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Fm1Vo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Fm1Vo fm1Vo) {
                        // Only onNext is overridden, so a failed request shows nothing on screen
                        // and is reported only through errorHandler. The second Fm1Menu argument
                        // is passed as null here.
                        mRootView.showMenu(new Fm1Menu(fm1Vo, null));
                    }
                });

    }
}
