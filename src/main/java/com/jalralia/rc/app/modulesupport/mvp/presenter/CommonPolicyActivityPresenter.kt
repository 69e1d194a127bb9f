/*
 * Uploads the image lists named by the caller, then sends a signed policy-application post. The
 * post's fields combine the fixed arguments, the caller's params object and the upload results.
 * submitPolicy builds one upload Observable per key, zips them into a single map and flatMaps that
 * map into the request. With no keys, an empty map is emitted so the request still goes out. The
 * subscription is tracked in mSubmitDisposables, which onDestroy clears before the base teardown,
 * and a successful response only calls showLoading2 on the view.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.LinkedHashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class CommonPolicyActivityPresenter @Inject constructor(model: CommonPolicyActivityContract.Model, rootView: CommonPolicyActivityContract.View) : BaseSupportPresenter<CommonPolicyActivityContract.Model, CommonPolicyActivityContract.View>(model, rootView) {

    /**
     * Handed to the ErrorHandleSubscriber in submitPolicy, which receives any upload or request
     * error raised anywhere in the chain.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Holds every submitPolicy subscription, so clearing it in onDestroy disposes uploads and
     * posts still in flight and no result is delivered after teardown.
     */
    private val mSubmitDisposables = CompositeDisposable()

    fun submitPolicy(comeFrom: String, policyCode: String, policyName: String, phone: String, bankId: String?, bankCardTitle: String?
                     , params: JSONObject, keys: List<String>, name: String, certificateNo: String) {
        NetUtils.sendAppMessageFour()
        //构建获取图片上传请求的Observables集合
        val list: MutableList<Observable<MutableMap<String, Any?>>> = ArrayList()
        if (keys.isNotEmpty()) {
            keys.forEach {
                // Each key must map to a list of ImageBean in params; a missing or non-list value
                // makes this cast throw inside submitPolicy before any upload starts.
                val imageList = params[it] as MutableList<ImageBean>
                val imageListObservable = UploadUtils.getListObservable(imageList)
                        .map { map -> mutableMapOf<String, Any?>(it to FastJsonUtils.toJsonString(map)) }
                list.add(imageListObservable)
            }
        }
        val imageUploadList = LinkedHashMap<String, Any>()
        //批量上传图片，zip()当每个图片都上传成功之后收集结果
        val observable = if (list.isNotEmpty()) {
            // zip emits only after every upload has emitted, and a single failed upload fails the
            // whole chain so nothing is posted; each zipped item that is a map is merged into
            // imageUploadList in keys order, a repeated key overwriting the earlier one.
            Observable.zip(list) {
                it.forEach {
                    (it as? MutableMap<String, Any>)?.let { map -> imageUploadList.putAll(map) }
                }
                imageUploadList
            }
        } else {
            // With no image keys, this single empty map still lets flatMap run and post at once.
            Observable.just(LinkedHashMap<String, Any>())
        }
        //图片上传完成后提交政策申请请求
        observable.flatMap {
            val requestParams: MutableMap<String, String> = LinkedHashMap()
            requestParams["userId"] = PreferenceUtils.getUserId()
            if (!TextUtils.isEmpty(bankCardTitle)) {
                requestParams["bankCardTitle"] = bankCardTitle!!
            }
            if (!TextUtils.isEmpty(bankId)) {
                requestParams["bankId"] = bankId!!
            }
            requestParams["policyName"] = policyName
            requestParams["policyCode"] = policyCode
            if (!TextUtils.isEmpty(phone)) {
                requestParams["telephone"] = phone
            }
            if (!TextUtils.isEmpty(name)) {
                requestParams["realname"] = name
            }
            if (!TextUtils.isEmpty(certificateNo)) {
                requestParams["certificateNo"] = certificateNo
            }
            // Mutates the caller's params, replacing each image-list entry with its upload JSON
            // before params is serialised on the next lines.
            params.putAll(it)
            requestParams["params"] = FastJsonUtils.toJsonString(params)
            requestParams["comeFrom"] = comeFrom
            // Copies each params entry to the top level as text; because this runs after the fixed
            // fields, a params key such as userId overwrites the value set above, and entries with
            // an empty key or empty text are skipped, e.g. {"a":"1","b":""} adds only a=1.
            for ((key, value) in params) {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value.toString()))
                    requestParams[key] = value.toString()
            }
            NetUtils.sendAppMessageFour()
            NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_NORMAL_POLICY_APPLY, requestParams, BaseJson::class.java)
        }.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mSubmitDisposables.add(it) }
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {
                    // Reached only on a successful response, whose body is not inspected here.
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showLoading2()
                    }
                })
    }


    override fun onDestroy() {
        mSubmitDisposables.clear()
        super.onDestroy()
    }

    override fun onTalentLoaded() {
    }
}
