/*
 * Loads the signed-in user's apply records into the view and sends a read-progress request for one
 * policy apply, with the endpoint chosen by moduleType. Both methods build a parameter map and
 * hand it to the model or to NetUtils. The request runs on the IO scheduler, shows loading on
 * subscribe, hides it on the main thread when the stream ends, and is bound to the view's
 * lifecycle. Callers should set moduleType before calling either method, since each reads it at
 * call time.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.TreeMap
import javax.inject.Inject

/**
 * Dependencies are injected once per activity scope; the nullable ones are cleared in onDestroy.
 */
@ActivityScope
class NhAllApplyRecordPresenter @Inject constructor(model: NhAllApplyRecordContract.Model,
                                                   rootView: NhAllApplyRecordContract.View,
                                                   private var errorHandler: RxErrorHandler?,
                                                   private var application: Application?,
                                                   private var imageLoader: ImageLoader?,
                                                   private var appManager: AppManager?)
    : BasePresenter<NhAllApplyRecordContract.Model, NhAllApplyRecordContract.View>(model, rootView) {

    /**
     * Default "nh"; loadApplyRecords forwards it to the model, and readPolicyApplyProgress
     * switches to the SD endpoint only when it equals "sd".
     */
    var moduleType = "nh"

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base teardown; a request started after this builds its
        // ErrorHandleSubscriber with a null handler.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }

    /**
     * 加载申请记录数据
     * @param type 申请类型，为空时不按类型筛选
     * @param pageNo 要加载的页码
     * @param refresh 原样传给页面
     */
    fun loadApplyRecords(type:String,pageNo: String, refresh: Boolean) {
        // TreeMap keeps keys sorted, so parameters iterate as pageNo, pageSize, policyApplyType,
        // userId, whatever the insertion order.
        val map = TreeMap<String, String>()
        val bean = PreferenceUtils.getUserId()
        map["userId"] = bean
        map["pageNo"] = pageNo
        map["pageSize"] = "9999"
        // An empty type leaves policyApplyType out entirely instead of sending an empty value.
        if (type.isNotEmpty()){
            map["policyApplyType"] = type
        }
        mModel.queryApplyRecords(map,moduleType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    mRootView?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally sits after observeOn, so on completion or failure the loading
                    // indicator is hidden on the main thread; it also runs if the lifecycle
                    // binding disposes the stream.
                    mRootView?.hideLoading()
                }
                .compose<ApplyRecordEntity>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {
                    override fun onNext(apply: ApplyRecordEntity) {
                        mRootView?.showApplyRecord(apply,refresh)
                    }

                    // Overriding onError without calling super sends failures straight to the
                    // view, so errorHandler does not process them for this request.
                    override fun onError(t: Throwable) {
                        mRootView?.onError(t)
                    }
                })
    }


    fun readPolicyApplyProgress(policyApplyId: String) {
        val maps = TreeMap<String, String>()
        maps["policyApplyId"] = policyApplyId
        // Example: moduleType "sd" posts to SD_READ_POLICY_APPLY_PROGRESS, while "nh", "gm" or any
        // other value keeps READ_POLICY_APPLY_PROGRESS.
        var url1=ApiConfiguration.Method.READ_POLICY_APPLY_PROGRESS
        if ("sd"==moduleType){
            url1=ApiConfiguration.Method.SD_READ_POLICY_APPLY_PROGRESS
        }

        NetUtils
            .requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), url1, maps, BaseJson::class.java)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                // Success leaves the view untouched apart from hideLoading; failures go to
                // ErrorHandleSubscriber's default onError, which passes them to errorHandler.
                override fun onNext(apply: BaseJson<*>) {

                }
            })

    }

}
