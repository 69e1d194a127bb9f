/*
 * A presenter that fetches the progress of an application and shows it. requestApplyProgress picks
 * one of three endpoints from targetType and the mutable flowType field. It posts the ids through
 * the repository manager read at construction and delivers ApplyProgressV2 on the main thread,
 * bound to the view's lifecycle. Errors are split between the view and the injected error handler.
 * The injected helpers are cleared in onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ProgressPresenter @Inject
constructor(model: ProgressContract.Model, rootView: ProgressContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<ProgressContract.Model, ProgressContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null
    // Read once from the application component when the presenter is built, not on each request.
    val repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
    // "sd" selects the alternative progress endpoint
    var flowType:String = "fs"

    init {
        this.errorHandler = mErrorHandler
        this.application = mApplication
        this.imageLoader = mImageLoader
        this.appManager = mAppManager
    }

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    // targetType "03" takes priority over flowType. For example, targetType "03" with flowType
    // "sd" still uses POLICY_APPLY_PROGRESS. Otherwise "sd" picks SD_APPLY_PROGRESS, and any other
    // value, including the default "fs", keeps APPLY_PROGRESS.
    fun requestApplyProgress(applyId: String, targetType: String, policyType: String) {
        val list = LinkedHashMap<String, String>().apply {
            put("applyId", applyId)
            put("policyType", policyType)
        }
        var method = ApiConfiguration.Method.APPLY_PROGRESS
        if (targetType == "03") {
            // The policy endpoint receives the same applyId twice, under applyId and under
            // policyApplyId. It is the last key in map order.
            list.put("policyApplyId", applyId)
            method = ApiConfiguration.Method.POLICY_APPLY_PROGRESS
        } else if (flowType == "sd") {
            method = ApiConfiguration.Method.SD_APPLY_PROGRESS
        }
        // Binds to mRootView directly rather than to an activity from the app manager.
        NetUtils.requestSignedPost(repositoryManager, method, list, ApplyProgressV2::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApplyProgressV2> {
                // Only completion hides the loading indicator.
                override fun onComplete() {
                    mRootView?.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ApplyProgressV2) {
                    mRootView?.showApplyProgress(t)
                }

                // Only an HttpException reaches the view; any other error goes to the error
                // handler.
                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        mRootView?.showProgressError(e)
                    } else {
                        // If onDestroy has already cleared errorHandler, the safe call skips this
                        // step.
                        errorHandler?.handlerFactory?.handleError(e)
                    }
                }
            })
    }
}
