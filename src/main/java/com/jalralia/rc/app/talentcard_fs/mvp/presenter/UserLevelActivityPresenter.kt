/*
 * Loads the signed-in user's level information and passes it to the view. fetchUserLevelInfo
 * builds a request map from a fixed method name plus the user id and username stored in
 * PreferenceUtils. It runs the model call on the IO pool, shows the loading indicator on the main
 * thread, and hands each UserLevelInfoVo to showUserLevelInfo. The collaborators injected through
 * the constructor are kept in fields that onDestroy sets to null, so fetchUserLevelInfo must be
 * called before destruction.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class UserLevelActivityPresenter @Inject
constructor(model: UserLevelActivityContract.Model, rootView: UserLevelActivityContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<UserLevelActivityContract.Model, UserLevelActivityContract.View>(model, rootView) {
  private var errorHandler: RxErrorHandler? = null
  private var appManager: AppManager? = null
  private var imageLoader: ImageLoader? = null
  private var application: Application? = null

  init {
    this.errorHandler = mErrorHandler
    this.application = mApplication
    this.imageLoader = mImageLoader
    this.appManager = mAppManager
  }

  override fun onDestroy() {
    super.onDestroy()
    errorHandler = null
    appManager = null
    imageLoader = null
    application = null
  }

  fun fetchUserLevelInfo() {
    // The request carries the fixed "method" value plus the user id and name as PreferenceUtils
    // returns them at call time; this presenter caches neither value.
    val map = HashMap<String, String>()
    map.put("method", "getUserLevelInfo")
    map.put("userId", PreferenceUtils.getUserId2())
    map.put("username", PreferenceUtils.getUserName())
    // The loading indicator is shown on subscribe and hidden after the call succeeds or fails. The
    // subscription is bound to the view's lifecycle, and errors go to the injected RxErrorHandler
    // through ErrorHandleSubscriber, with no retry in this chain.
    mModel.getUserLevelInfo(map)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { startLoading(it) }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate { stopLoading() }
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(object : ErrorHandleSubscriber<UserLevelInfoVo>(errorHandler!!) {
          override fun onNext(response: UserLevelInfoVo) {
            (mRootView as UserLevelActivityContract.View?)?.showUserLevelInfo(response)
          }
        })
  }

  private fun startLoading(disposable: Disposable) {
    mRootView?.showLoading()
  }

  private fun stopLoading() {
    mRootView?.hideLoading()
  }
}
