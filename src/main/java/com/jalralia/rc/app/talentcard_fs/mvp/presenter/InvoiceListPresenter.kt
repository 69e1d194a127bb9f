/*
 * Drives the invoice list screen. It fetches the signed-in user's invoices and sends delete and
 * set-default requests to the card base URL, naming the server method inside the parameter map.
 * Each request shows the loading indicator first and hides it in its observer's onComplete, which
 * the success and error handlers also call directly. Delete and set-default ignore the reply body;
 * on success they call loadInvoiceList, so the view is refreshed from the server. Subscriptions
 * are bound to the view's lifecycle and handled on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * The model and view go to the base presenter, while the other four collaborators are nullable
 * constructor properties so that onDestroy can release them.
 */
@ActivityScope
class InvoiceListPresenter @Inject constructor(
        model: InvoiceListContract.Model,
        rootView: InvoiceListContract.View,
        private var mErrorHandler: RxErrorHandler?,
        private var mApplication: Application?,
        private var mImageLoader: ImageLoader?,
        private var mAppManager: AppManager?
): BasePresenter<InvoiceListContract.Model, InvoiceListContract.View>(model, rootView)
{
    /**
     * After the base teardown the references are dropped. Because the error handlers call
     * mErrorHandler through safe calls, errors arriving after this point are silently not
     * reported.
     */
    override fun onDestroy() {
        super.onDestroy()
        mErrorHandler = null
        mAppManager = null
        mImageLoader = null
        mApplication = null
    }

    fun deleteInvoice(id: String)
    {
        NetUtils.showLoading()

        // TreeMap keeps the parameters ordered by key, so here id comes before method.
        val params = TreeMap<String, String>()
        params["method"] = "deleteInvoice"
        params["id"] = id

        // Binding to the view's lifecycle disposes the request when the view goes away. Results
        // are then delivered on the main thread.
        NetUtils.getRequestForT(
            QRUtils.mRepositoryManager,
            ApiConfiguration.Domain.CARD_BASE_URL,
            params,
            BaseJson::class.java
        )
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: BaseJson<*>) {
                    // Any successful emission counts as deleted, whatever the reply says. The list
                    // is then reloaded, which shows the loading indicator again.
                    onComplete()
                    loadInvoiceList()
                }

                override fun onError(e: Throwable) {
                    // RxJava never calls onComplete after onError, so it is called here to hide
                    // the loading indicator.
                    onComplete()
                    mErrorHandler?.handlerFactory?.handleError(e)
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }
            })
    }

    fun loadInvoiceList()
    {
        NetUtils.showLoading()

        val params = TreeMap<String, String>()
        params["method"] = "getUserInvoiceList"
        // The list is requested for the user id and user name stored in preferences.
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()

        NetUtils.getRequestForTList(
            QRUtils.mRepositoryManager,
            ApiConfiguration.Domain.CARD_BASE_URL,
            params,
            InvoiceListVo::class.java
        )
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<List<InvoiceListVo>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: List<InvoiceListVo>) {
                    onComplete()
                    mRootView.showInvoiceList(data)
                }

                override fun onError(e: Throwable) {
                    onComplete()
                    // On failure the view receives null instead of a list, so showInvoiceList must
                    // accept null. No error message is shown on this screen.
                    mRootView.showInvoiceList(null)
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }

            })
    }

    fun setDefaultInvoice(id: String)
    {
        NetUtils.showLoading()

        val params = TreeMap<String, String>()
        params["method"] = "setDefaultInvoice"
        params["id"] = id
        // Unlike delete, this request sends the user id along with the invoice id.
        params["userId"] = PreferenceUtils.getUserId()

        NetUtils.getRequestForT(
            QRUtils.mRepositoryManager,
            ApiConfiguration.Domain.CARD_BASE_URL,
            params,
            BaseJson::class.java
        )
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: BaseJson<*>) {
                    onComplete()
                    loadInvoiceList()
                }

                override fun onError(e: Throwable) {
                    onComplete()
                    mErrorHandler?.handlerFactory?.handleError(e)
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }
            })
    }
}
