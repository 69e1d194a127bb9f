/*
 * Drives the upload screen: it fetches the files already uploaded for a policy type, and it
 * uploads a group of images and submits the result as a policy application. uploadImageList is the
 * entry point for a submission. Its result goes to uploadImagesByApplyId when policyApplyId is set
 * and to uploadImagesByType otherwise, and both pass policyCode along. Each request runs on the
 * ExecutorUtils executor and delivers its result to the view on the main thread. Failures go to
 * the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class UploadFilePresenter @Inject
constructor(model: UploadFileContract.Model, rootView: UploadFileContract.View,
            private var mErrorHandler: RxErrorHandler?, private var mApplication: Application?,
            private var mImageLoader: ImageLoader?, private var mAppManager: AppManager?) : BasePresenter<UploadFileContract.Model, UploadFileContract.View>(model, rootView) {
    // Set this before uploadImageList to update an existing application; if it stays empty, the
    // upload creates a new application by policy type.
    var policyApplyId: String = ""
    // Passed unchanged to both the create and the update call, and it stays "00" unless a caller
    // assigns another value.
    var policyCode: String = "00"

    fun loadUploadFiles(policyType: String) {
        NetUtils.sendAppMessageFour()
        // The subscription is bound to the view's lifecycle, and only onNext is overridden, so the
        // view gets the list on success and no callback from here on failure.
        mModel.loadUploadedFiles(policyType)
                .compose(RxLifecycleUtils.bindToLifecycle<List<JSONObject>>(mRootView))
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<List<JSONObject>>(mErrorHandler) {
                    override fun onNext(t: List<JSONObject>) {
                        mRootView?.showFileList(t)
                    }
                })
    }

    fun uploadImageList(data: MutableList<ImageBean>, policyType: String, map: JSONObject) {
        NetUtils.sendAppMessageFour()
        // The images go up as one group with the fixed argument "1" and the caller's map. The
        // emitted JSONObject then becomes the images of the application, so the second request
        // starts only after this upload emits.
        UploadUtils.uploadOneGroup(data, "1", map)
                .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(mErrorHandler) {
                    override fun onNext(t: JSONObject) {
                        // A non-empty id means an update: with policyApplyId "12" the images go to
                        // uploadImagesByApplyId("12", t), and an empty id falls back to creating
                        // by policyType.
                        if (!TextUtils.isEmpty(policyApplyId))
                            uploadImagesByApplyId(policyApplyId, t)
                        else
                            uploadImagesByType(policyType, t)
                    }
                })
    }

    // Called with the output of uploadOneGroup; the server reply is passed to the view as it
    // arrives.
    fun uploadImagesByType(policyType: String, images: JSONObject) {
        NetUtils.sendAppMessageFour()
        UploadUtils.newPolicyApplyWithImages(policyType, images, policyCode)
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showUploadResult(t)
                    }

                })
    }


    fun uploadImagesByApplyId(policyApplyId: String, images: JSONObject) {
        NetUtils.sendAppMessageFour()
        UploadUtils.updatePolicyApplyWithImages(policyApplyId, images, policyCode)
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showUploadResult(t)
                    }

                })
    }

    // Clears the injected references after the base class tears down, so a destroyed presenter
    // holds none of them.
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }


}
