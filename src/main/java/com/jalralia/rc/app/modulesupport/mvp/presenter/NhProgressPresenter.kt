/*
 * Fetches the apply progress for one application and shows it in the view, choosing the endpoint
 * and parameters from targetType and moduleType. NetUtils sends the request through a repository
 * manager taken from the application component when the presenter is built. The stream is bound to
 * the view's lifecycle and observed on the main thread. Success passes the ApplyProgressV2 to the
 * view, completion and failure both hide loading, and the exception type decides whether a failure
 * goes to the view or to the error handler.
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
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.LinkedHashMap
import javax.inject.Inject

@ActivityScope
class NhProgressPresenter @Inject constructor(model: NhProgressContract.Model,
                                         rootView: NhProgressContract.View,
                                         private var errorHandler: RxErrorHandler?,
                                         private var application: Application?,
                                         private var imageLoader: ImageLoader?,
                                         private var appManager: AppManager?)
    : BasePresenter<NhProgressContract.Model, NhProgressContract.View>(model, rootView), TalentPresenter {
    /**
     * Resolved once at construction from the global application instance rather than injected.
     */
    val repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

    /**
     * Read on every loadApplyProgress call to pick the endpoint when targetType is not "03"; the
     * default "nh" leads to APPLY_PROGRESS.
     */
    var moduleType="nh"

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, a later non-HTTP failure is dropped without handling because of the
        // errorHandler?. call.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    fun loadApplyProgress(applyId: String, targetType: String, policyType: String) {
        // LinkedHashMap keeps insertion order, so applyId and policyType come first and
        // policyApplyId, when added, comes last.
        val maps = LinkedHashMap<String, String>()
        maps["applyId"] = applyId
        maps["policyType"] = policyType

        var url = ApiConfiguration.Method.APPLY_PROGRESS
        // Traced: targetType "03" uses POLICY_APPLY_PROGRESS with policyApplyId whatever
        // moduleType is. Otherwise "sd" gives SD_APPLY_PROGRESS with two params, "gm" gives
        // POLICY_APPLY_PROGRESS with three, and anything else keeps APPLY_PROGRESS with two.
        if (targetType == "03") {
            url = ApiConfiguration.Method.POLICY_APPLY_PROGRESS
            // policyApplyId repeats applyId, and applyId and policyType stay in the map as well.
            maps["policyApplyId"] = applyId
        }else {
            if (moduleType == "sd") {
                url = ApiConfiguration.Method.SD_APPLY_PROGRESS
            } else if (moduleType == "gm") {
                url = ApiConfiguration.Method.POLICY_APPLY_PROGRESS
                maps["policyApplyId"] = applyId
            }
        }
        NetUtils
            .requestSignedPost(repositoryManager, url, maps, ApplyProgressV2::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread()) //指定主线程
            .subscribe(object : Observer<ApplyProgressV2> {
                override fun onNext(progressV2: ApplyProgressV2) {
                    mRootView?.showApplyProgress(progressV2)
                }

                // This method does not call showLoading itself, so hideLoading here clears a
                // loading state started elsewhere.
                override fun onComplete() {
                    mRootView?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    mRootView?.hideLoading()
                    // Only an HttpException is passed to the view; any other error goes to the
                    // error handler.
                    if (e is HttpException) {
                        mRootView?.showProgressError(e)
                    } else {
                        errorHandler?.handlerFactory?.handleError(e)
                    }
                }

                // The Disposable is not stored, so disposal happens only through the lifecycle
                // binding.
                override fun onSubscribe(d: Disposable) {

                }
            })
    }
}
