/*
 * Loads pages of messages and marks single messages read, relaying each result to the view on the
 * main thread. Both calls go through the injected model and are bound to the view's lifecycle.
 * They report failure differently: loadMessages hands the throwable to showMessageError, while
 * markMessageRead leaves errors to the RxErrorHandler through ErrorHandleSubscriber. onDestroy
 * releases the injected references after the base cleanup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MsgCenterPresenter @Inject constructor(
        model: MsgCenterContract.Model,
        rootView: MsgCenterContract.View,
        mErrorHandler: RxErrorHandler?,
        mApplication: Application?,
        mImageLoader: ImageLoader?,
        mAppManager: AppManager?
) : BasePresenter<MsgCenterContract.Model, MsgCenterContract.View>(model, rootView) {

    /**
     * errorHandler must still be set when markMessageRead subscribes, because it is passed with !!
     * and throws NullPointerException once onDestroy has cleared it.
     */
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * pageNo and pageSize are passed to the model unchanged as strings; each emitted Message goes
     * to showMessage.
     */
    fun loadMessages(pageNo: String, pageSize: String) {
        mModel.loadMessage(pageNo, pageSize)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Message?> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(message: Message) {
                        mRootView?.showMessage(message)
                    }

                    override fun onError(e: Throwable) {
                        mRootView?.showMessageError(e)
                    }

                    override fun onComplete() {

                    }
                })


    }

    /**
     * Only onNext is overridden, so failures take ErrorHandleSubscriber's own onError path; the
     * BaseJson response is passed to the view without any check of its contents.
     */
    fun markMessageRead(id: String) {
        mModel.markMessageRead(id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
                    override fun onNext(r: BaseJson<*>) {
                        mRootView?.showMarkReadResult(r)
                    }
                })
    }
}
