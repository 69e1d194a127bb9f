/*
 * Holds only the injected dependencies for MyCardServiceContract. The model and view go to
 * BasePresenter, and the error handler, application, image loader and app manager are kept until
 * onDestroy clears them after the base cleanup. The class adds no requests of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class MyCardServicePresenter @Inject constructor(
    model: MyCardServiceContract.Model,
    rootView: MyCardServiceContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<MyCardServiceContract.Model, MyCardServiceContract.View>(model, rootView) {
    
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }
}
