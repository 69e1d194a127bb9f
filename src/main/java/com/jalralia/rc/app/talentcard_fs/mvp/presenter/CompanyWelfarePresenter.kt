/*
 * Drives the company welfare screen. One call claims a coupon by sending a parameter map built
 * from the stored user id and name; the other fetches the welfare list and hands it to the view.
 * Both requests are subscribed on an io thread and deliver results on the main thread. In both,
 * the view's showLoading/hideLoading follow subscription and termination, while
 * LoadingUtils.dismiss() closes the separate loading dialog inside each result callback. The
 * injected error handler, application, image loader and app manager are only stored here and
 * released in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.content.Context

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.LoadingUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentControlPanel

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class CompanyWelfarePresenter
@Inject
constructor(
    model: CompanyWelfareContract.Model,
    rootView: CompanyWelfareContract.View,
    mErrorHandler: RxErrorHandler?,
    mApplication: Application?,
    mImageLoader: ImageLoader?,
    mAppManager: AppManager?
) : BasePresenter<CompanyWelfareContract.Model, CompanyWelfareContract.View>(model, rootView) {

    // Nullable vars so that onDestroy can clear them; init fills them from the constructor
    // arguments.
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

    // The couponId entry carries id unchanged. The response body is never read: its arrival alone
    // counts as a successful claim.
    fun takeCoupon(id: String, context: Context?) {
        val param = HashMap<String, String>()
        param["version"] = "v2"
        param["method"] = "getCompanyProfitByUser"
        param["userId"] = PreferenceUtils.getUserId()
        param["username"] = PreferenceUtils.getUserName()
        param["couponId"] = id
        // bindToLifecycle is composed first here, so every operator below sits downstream of the
        // lifecycle binding.
        mModel.submitWelfare(param)
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The later subscribeOn(mainThread) sits below this doOnSubscribe, so showLoading
                // runs on the main thread, while the first subscribeOn(io) still decides where
                // submitWelfare's source is subscribed.
                mRootView?.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // This runs after onNext or onError has returned on the main thread, so
                // hideLoading comes after hideLoading4 or showEmpty. It is not triggered when the
                // stream is disposed instead of terminating.
                mRootView?.hideLoading()
            }
            .subscribe(object : Observer<BaseJson<*>> {

                // The Disposable is not stored; ending the request early is left to the lifecycle
                // binding.
                override fun onSubscribe(@io.reactivex.annotations.NonNull disposable: Disposable) {}

                override fun onNext(baseJson: BaseJson<*>) {
                    DebugPrinter.print("has taken")
                    mRootView?.hideLoading4()

                    LoadingUtils.dismiss()
                }

                // A failed claim shows the empty state rather than an error, and LoadingUtils.dismiss()
                // runs here as on success.
                override fun onError(e: Throwable) {
                    mRootView?.showEmpty()
                    LoadingUtils.dismiss()
                }

                override fun onComplete() {
                }
            })
    }


    // Clears the stored references after BasePresenter's own teardown has run.
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    // Same user fields as takeCoupon but method "loadCompanyProfitList" and no coupon id;
    // LoadingUtils.show(context) starts before the request is built.
    fun loadWelfareList(context: Context?) {
        LoadingUtils.show(context)

        val param = HashMap<String, String>()
        param["version"] = "v2"
        param["method"] = "loadCompanyProfitList"
        param["userId"] = PreferenceUtils.getUserId()
        param["username"] = PreferenceUtils.getUserName()
        // Unlike takeCoupon, bindToLifecycle is composed last here, below the loading hooks and
        // the thread switches.
        mModel.loadWelfare(param)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<List<TalentControlPanel.Welfare>>(mRootView))
            .subscribe(object : Observer<List<TalentControlPanel.Welfare>> {

                override fun onSubscribe(d: Disposable) {
                }

                // Each emitted list is passed straight to the view, and the dialog opened before
                // the request is dismissed with it.
                override fun onNext(welfares: List<TalentControlPanel.Welfare>) {
                    mRootView?.showWelfare(welfares)//渲染界面
                    LoadingUtils.dismiss()
                }

                override fun onError(e: Throwable) {

                    // doAfterTerminate calls hideLoading once more after this method returns.
                    mRootView?.hideLoading()//隐藏进度条
                    mRootView?.showError(e)
                    LoadingUtils.dismiss()
                }

                override fun onComplete() {
                }
            })
    }
}
