/*
 * A presenter that runs two signed POST requests and passes each parsed reply to its view. Both
 * methods put their parameters in a LinkedHashMap and send them through NetUtils.requestSignedPost
 * with the repository manager from the application component. Each stream is bound to the
 * lifecycle of the app manager's current activity and delivers on the main thread.
 * requestPostNameList drives the loading indicator itself, while loadShortageMenu first calls
 * NetUtils.sendAppMessageFour. The injected helpers are held in fields until onDestroy clears
 * them, and only appManager is read here.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Activity
import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MainField
import com.jalralia.rc.app.modulesupport.mvp.model.entity.PostNameListVo
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class PostNameListPresenter @Inject
constructor(model: PostNameListContract.Model, rootView: PostNameListContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<PostNameListContract.Model, PostNameListContract.View>(model, rootView) {
    // Nullable copies of the injected helpers. They start as null, init fills them, and onDestroy
    // sets them back to null.
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null

    init {
        this.errorHandler = mErrorHandler
        this.application = mApplication
        this.imageLoader = mImageLoader
        this.appManager = mAppManager
    }

    // The base teardown runs first, and then the held references are dropped, so appManager is
    // null in any request made afterwards.
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    // Sends type as listTypeParameter to NEW_LIST_TYPE_PARAMETER and parses the reply as
    // PostNameListVo. Each emitted value goes to showPostNameList.
    fun requestPostNameList(type: String) {
        // The indicator is hidden in onComplete and in onError; on error the message is also shown.
        mRootView?.showLoading()
        // LinkedHashMap keeps the parameters in the order they are put.
        val params = LinkedHashMap<String, String>().apply {
            put("listTypeParameter", type)
        }
        val observable = NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_LIST_TYPE_PARAMETER, params, PostNameListVo::class.java)
        // Bind to the app manager's activity, falling back to the view itself
        observable.compose(RxLifecycleUtils.bindToLifecycle(appManager?.getCurrentActivity() ?: mRootView as Activity))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PostNameListVo> {
                // The Disposable is not kept, so the lifecycle binding is what ends the stream.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: PostNameListVo) {
                    mRootView?.showPostNameList(t)
                }

                override fun onComplete() {
                    mRootView?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    mRootView?.hideLoading()
                    mRootView?.showMessage(e.message)
                }

            })
    }

    // Calls NetUtils.sendAppMessageFour before it builds the request. It then sends comeFrom to
    // NEW_SHORTAGE_MENU and passes each parsed MainField to showMainField.
    fun loadShortageMenu() {
        NetUtils.sendAppMessageFour()
        val params = LinkedHashMap<String, String>().apply {
            put("comeFrom", "NH")
        }
        val observable = NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_SHORTAGE_MENU, params, MainField::class.java)
        // Uses the same lifecycle owner choice as requestPostNameList.
        observable.compose(RxLifecycleUtils.bindToLifecycle(appManager?.getCurrentActivity() ?: mRootView as Activity))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MainField> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MainField) {
                    mRootView?.showMainField(t)
                }

                // Completion hides the loading indicator, although this method does not show it.
                override fun onComplete() {
                    mRootView?.hideLoading()
                }

                // Only the message reaches the view in this branch, and the loading indicator is
                // left as it is.
                override fun onError(e: Throwable) {
                    mRootView?.showMessage(e.message)
                }

            })
    }
}
