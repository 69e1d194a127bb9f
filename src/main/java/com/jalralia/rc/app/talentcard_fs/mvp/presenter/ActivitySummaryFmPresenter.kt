/*
 * Loads one page of activity summaries for a fragment and hands the result to its view.
 * loadActivitySummaries builds a form-style parameter map and sends it through
 * NetUtils.getRequestForT against the card base URL. The parsed ActivitySummaryListVo goes to
 * showList on the main thread. Failures go first to the RxErrorHandler and then to the view's
 * showError. The request is bound to the view's lifecycle, and onDestroy drops the injected
 * helpers after the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryListVo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.HashMap
import javax.inject.Inject

@FragmentScope
class ActivitySummaryFmPresenter
@Inject constructor(model: ActivitySummaryFmContract.Model, rootView: ActivitySummaryFmContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) :
BasePresenter<ActivitySummaryFmContract.Model, ActivitySummaryFmContract.View>(model, rootView) {
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager
    // Taken from the global app component instead of the constructor, so it is set as soon as the
    // presenter is built.
    val repositoryManager: IRepositoryManager =
            BaseApplication.getInstance().appComponent.repositoryManager()

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    // pageIndex is sent as given, while the page size is fixed at ten. For example, typeId "" and
    // pageIndex "1" give a map holding only method, pageIndex=1 and pageSize=10.
    fun loadActivitySummaries(typeId: String, pageIndex: String) {
        val params: MutableMap<String, String> = HashMap()
        params["method"] = "getActivitySummaryByType"
        if (!TextUtils.isEmpty(typeId)) {
            params["typeId"] = typeId
        }
        params["pageIndex"] = pageIndex
        params["pageSize"] = "10"
        // Network work runs on the io scheduler, while onNext and doAfterTerminate run on the main
        // thread. The lifecycle binding stops delivery once the view's lifecycle ends.
        NetUtils.getRequestForT(repositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, params, ActivitySummaryListVo::class.java).subscribeOn(Schedulers.io()).doOnSubscribe { mDisposable -> showProgress(mDisposable) }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { hideProgress() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<ActivitySummaryListVo>(errorHandler) {
            override fun onNext(actvSummaryList: ActivitySummaryListVo) {
                (mRootView as ActivitySummaryFmContract.View).showList(actvSummaryList)
            }

            // super.onError passes the error to the injected handler before the view is told
            // through showError.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView?.showError(t)
            }
        })
    }

    companion object {
        private fun hideProgress() {
        }

        private fun showProgress(mDisposable: Disposable) {
        }
    }
}
