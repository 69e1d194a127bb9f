/*
 * Submits a vehicle verification picture. uploadImage compresses the chosen file with Luban and
 * uploads the first result as a commonFile. On success it hands the first returned URL to
 * submitVehicleVerify, which posts it with the stored user id under addVehicleVerify. When that
 * post succeeds the presenter shows a snackbar and finishes the screen, so the view must be an
 * Activity. Both requests bind to the view's lifecycle and call sendAppMessageFour on subscribe
 * and sendAppMessageFive after termination.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Activity
import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import top.zibin.luban.Luban
import java.io.File
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class CarAuthenticationPresenter
@Inject constructor(model: CarAuthenticationContract.Model, rootView: CarAuthenticationContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<CarAuthenticationContract.Model, CarAuthenticationContract.View>(model, rootView){
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager
    val repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }
    fun uploadImage(imgUrl: String){
        // Compress the picked image synchronously before uploading it
        val list = Luban.with(BaseApplication.getInstance()).load(File(imgUrl)).get()
        val params :MutableMap<String, String> =  HashMap()
        params["uploadType"] = "commonFile"
        // list[0] supplies both the file and its upload name, so the compressed list must hold at
        // least one entry. The upload targets the NEW_UPLOAD_FILES method rather than the card
        // base URL.
        NetUtils.instance.uploadSingleFile(repositoryManager, ApiConfiguration.Method.NEW_UPLOAD_FILES, params, list[0], list[0].name).subscribeOn(Schedulers.io()).doOnSubscribe { mDisposable -> showUploadProgress(mDisposable) }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { hideUploadProgress() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<List<String>>(errorHandler){
            override fun onNext(t: List<String>) {
                // An empty URL list ends the flow quietly: nothing is submitted and no message is
                // shown.
                if (t.isNotEmpty()){
                    submitVehicleVerify(t[0])
                }
            }

            // super.onError is not called, so errorHandler never sees upload failures. Only the
            // message is passed to ArmsUtils.snackbarText.
            override fun onError(e: Throwable) {
                ArmsUtils.snackbarText(e.message)
            }
        })
    }
    // Public, so a caller that already has a picture URL can submit without uploading. Errors go
    // only to the injected RxErrorHandler, since onError is not overridden.
    fun submitVehicleVerify(imgUrl: String){
        val params: MutableMap<String, String> = HashMap()
        params["method"] = "addVehicleVerify"
        params["userId"] = PreferenceUtils.getUserId()
        params["picUrl"] = imgUrl
        NetUtils.instance.requestPost(repositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, params, BaseJson::class.java).subscribeOn(Schedulers.io()).doOnSubscribe { mDisposable -> showProgress(mDisposable) }.observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { hideProgress() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
            override fun onNext(uploadUlti: BaseJson<*>) {
                // mRootView is cast to Activity to close the screen after the fixed success text
                // is shown; a view that is not an Activity would throw ClassCastException here.
                ArmsUtils.snackbarText("提交成功")
                (mRootView as Activity).finish()
            }
        })
    }

    // sendAppMessageFour runs when a request is subscribed, and sendAppMessageFive runs after it
    // completes or fails. A disposal by the lifecycle binding does not trigger doAfterTerminate,
    // so no closing message is sent in that case.
    companion object {
        private fun hideProgress() {
            NetUtils.instance.sendAppMessageFive()
        }

        private fun showProgress(mDisposable: Disposable) {
            NetUtils.instance.sendAppMessageFour()
        }
        private fun hideUploadProgress() {
            NetUtils.instance.sendAppMessageFive()
        }

        private fun showUploadProgress(mDisposable: Disposable) {
            NetUtils.instance.sendAppMessageFour()
        }

    }
}
