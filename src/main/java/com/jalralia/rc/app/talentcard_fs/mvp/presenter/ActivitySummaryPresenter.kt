/*
 * Fetches the list of activity summary types for an activity screen and shows them as tabs.
 * loadSummaryTypes posts a single method parameter through the common NetUtils list request, which
 * yields List<ActivitySummaryTabVo>. That list is passed to the view's showTabs on the main
 * thread. Errors are left to ErrorHandleSubscriber and the injected RxErrorHandler, and the stream
 * is tied to the view's lifecycle.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ActivitySummaryTabVo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class ActivitySummaryPresenter
@Inject constructor(model: ActivitySummaryContract.Model, rootView: ActivitySummaryContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<ActivitySummaryContract.Model, ActivitySummaryContract.View>(model, rootView){
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager
    val repositoryManager: IRepositoryManager =
            BaseApplication.getInstance().appComponent.repositoryManager()

    // Nulls the injected helpers after the base cleanup; a subscriber created earlier still holds
    // the errorHandler it was given.
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    // The request carries only the method name, with no paging or type filter.
    fun loadSummaryTypes() {
        val params: MutableMap<String, String> = HashMap()
        params["method"] = "activitySummaryTypeList"
        NetUtils.instance.requestListEncodedPost(repositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, params, ActivitySummaryTabVo::class.java).subscribeOn(Schedulers.io()).doOnSubscribe { mDisposable -> showProgress(mDisposable) }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { hideProgress() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<List<ActivitySummaryTabVo>>(errorHandler) {
            // showTabs takes a MutableList, so the received List is cast; that cast relies on the
            // list built by NetUtils being mutable at runtime.
            override fun onNext(activitySummaryTabVos: List<ActivitySummaryTabVo>) {
                (mRootView as ActivitySummaryContract.View).showTabs(activitySummaryTabVos as MutableList<ActivitySummaryTabVo>)
            }

            // Only forwards to the base handler; the view gets no separate error callback here.
            override fun onError(t: Throwable) {
                super.onError(t)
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
