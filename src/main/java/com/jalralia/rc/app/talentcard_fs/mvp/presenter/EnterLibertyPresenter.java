/*
 * Presenter for EnterLibertyContract that receives its model, view and four injected dependencies
 * and releases the latter in onDestroy. It defines no request methods of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EnterLibertyPresenter extends BasePresenter<EnterLibertyContract.Model, EnterLibertyContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject //注解可用于给构造函数、成员变量和方法来实现注入功能
    public EnterLibertyPresenter(EnterLibertyContract.Model model, EnterLibertyContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader
            , AppManager appManager) { //请确保 EnterLibertyPresenter 在 Dagger 初始化时，构造函数上已标记 @Inject 注解
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base cleanup runs first. Then the four injected references are dropped, so the presenter
     * holds none of them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
