/*
 * Loads the current user's policy-apply records for a list screen and marks an application's
 * progress as read, choosing the backend path from the `area` string. loadApplyRecords builds a
 * key-sorted parameter map and asks the model for records, except when area is "gm". In that case
 * it hands off to loadRecordsByArea, which posts a signed request directly with a comeFrom code.
 * Both record paths end in the view's showApplyRecords. readPolicyApplyProgress picks a per-area
 * URL and does nothing with the response. onDestroy drops the injected collaborators after the
 * base cleanup.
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
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AllApplyRecordPresenter @Inject
constructor(model: AllApplyRecordContract.Model, rootView: AllApplyRecordContract.View,
			private var errorHandler: RxErrorHandler?,
			private var application: Application?,
            private var imageLoader: ImageLoader?,
			private var appManager: AppManager?) : BasePresenter<AllApplyRecordContract.Model,
			AllApplyRecordContract.View>(model, rootView
) {
	// Defaults to "fs" and is set by callers before loading. "gm" reroutes loading, "sd" and "gm"
	// select their own progress URLs, and any other value is passed to the model unchanged.
	var area: String = "fs"

	fun loadApplyRecords(type: String, pageNo: String, isRefresh: Boolean) {
        // On the "gm" path, type becomes policyApplyType and "GM" maps to comeFrom "gm". pageNo
        // and isRefresh are not used, and the result is always shown as a refresh.
        if (area == "gm") {
            loadRecordsByArea(type, "GM")
            return
        }
        // TreeMap iterates in key order, so the map always reads pageNo, pageSize,
        // policyApplyType, userId, whatever the insertion order.
        val params = TreeMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        params.put("userId", userId)
        params.put("pageNo", pageNo)
        // A page size of 9999 asks for the whole list in one page.
        params.put("pageSize", "9999")
        // An empty type leaves out the filter, so records of every apply type are requested.
        if (type.isNotEmpty()) {
            params.put("policyApplyType", type)
        }
		// Work runs on the io scheduler and the loading indicator appears on subscribe. doFinally
		// hides it after an error, after completion or after disposal by the lifecycle binding.
		// Errors go to the view's onError, not to the RxErrorHandler.
		mModel.fetchApplyRecords(params, area)
			.subscribeOn(Schedulers.io())
			.doOnSubscribe { disposable -> mRootView?.showLoading() }
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally { mRootView?.hideLoading() }.compose<ApplyRecordEntity>(RxLifecycleUtils.bindToLifecycle<ApplyRecordEntity>
			(mRootView))
				.subscribe(object : Observer<ApplyRecordEntity> {
					override fun onSubscribe(d: Disposable) {}

					override fun onNext(applyRecordEntity: ApplyRecordEntity) {
						mRootView?.showApplyRecords(applyRecordEntity, isRefresh)
					}

					override fun onError(e: Throwable) {
						mRootView?.onError(e)
					}

					override fun onComplete() {

					}
				})
	}

	fun readPolicyApplyProgress(policyApplyId: String) {
		val parmaMap = TreeMap<String, String>()
		parmaMap.put("policyApplyId", policyApplyId)
        // "sd" and "gm" have their own endpoints, and every other area, including the default
        // "fs", uses the shared one.
        val url = when(area) {
            "sd" -> ApiConfiguration.Method.READ_POLICY_APPLY_PROGRESS_SD
            "gm" -> ApiConfiguration.Method.READ_POLICY_APPLY_PROGRESS_GM
            else -> ApiConfiguration.Method.READ_POLICY_APPLY_PROGRESS
        }
		NetUtils.requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                url, parmaMap, BaseJson::class.java)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }.compose<BaseJson<*>>(RxLifecycleUtils
                .bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    // The response body is ignored; only failures have an effect, through the
                    // errorHandler.
                    override fun onNext(basePolicyBaseJson: BaseJson<*>) {
                    }
                })
	}

	override fun onDestroy() {
        super.onDestroy()
        // Each nullable constructor property is cleared so the presenter holds no reference to
        // them after destruction.
        this.errorHandler = null
		this.appManager = null
		this.imageLoader = null
		this.application = null
	}

    fun loadRecordsByArea(code: String, area: String) {
        // Maps an uppercase area code to the lowercase comeFrom value; for example "NA" becomes
        // "nh", and an unknown code sends an empty comeFrom.
        val response = when(area) {
            "SD" -> "sd"
            "NA" -> "nh"
            "CC" -> "cc"
            "FS" -> "fs"
            "SS" -> "ss"
            "GM" -> "gm"
            else -> ""
        }
        // LinkedHashMap sends parameters in insertion order, unlike the sorted TreeMap in
        // loadApplyRecords.
        val params = LinkedHashMap<String, String>()
        params.put("comeFrom", response)
        params.put("userId", PreferenceUtils.getUserId())
        params.put("pageNo", "1")
        params.put("pageSize", "9999")
        params.put("policyApplyType", code)
        // This path shows no loading indicator and sends errors to the RxErrorHandler instead of
        // the view's onError.
        NetUtils.requestSignedPost(BaseApplication.getInstance()
                .appComponent.repositoryManager(), ApiConfiguration.Method.NEW_NEW_COMMON_POLICY, params,
                ApplyRecordEntity::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.compose<ApplyRecordEntity>(RxLifecycleUtils.bindToLifecycle<ApplyRecordEntity>
						(mRootView)).subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {
					override fun onNext(t: ApplyRecordEntity) {
						mRootView?.showApplyRecords(t, true)
					}
				})
	}

}
