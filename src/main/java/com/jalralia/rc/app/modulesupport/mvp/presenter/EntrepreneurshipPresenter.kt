/*
 * Loads the entrepreneurship policy form for the view, either as a blank template or as an
 * existing application, and asks the server for the current minimum amount and a company check.
 * Each request runs through Rx, is bound to the view's lifecycle and delivers its result on the
 * main thread. Most requests call NetUtils.sendAppMessageFour before they start. The template and
 * minimum-amount paths close with sendAppMessageFive once they finish or fail. Data reaches the
 * view only through mRootView, which is checked for null at every call.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.EntrepreneurshipEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The injected collaborators are held in nullable vars so that onDestroy can release them once the
 * activity scope ends.
 */
@ActivityScope
class EntrepreneurshipPresenter @Inject constructor(
    model: EntrepreneurshipContract.Model,
    rootView: EntrepreneurshipContract.View,
    private var mErrorHandler: RxErrorHandler?,
    private var mApplication: Application?,
    private var mImageLoader: ImageLoader?,
    private var mAppManager: AppManager?
) : BaseSupportPresenter<EntrepreneurshipContract.Model, EntrepreneurshipContract.View>(model, rootView) {

    /**
     * The success path and the failure path both end in onComplete. So onLoadFinished and
     * sendAppMessageFive run whatever the template request returns.
     */
    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        UploadUtils.loadPolicyApplyTempNa(EntrepreneurshipEntity.policyType)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                // The flag is needed because onComplete can run twice: onNext calls it by hand,
                // and then the stream ends and Rx calls it again. With one emission, the first
                // call runs onLoadFinished and sendAppMessageFive, and the second call returns
                // early.
                private var finished = false
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    // An unparsable template is shown as no template
                    val entity = try {
                        // parseObject2 throws on malformed JSON, and the catch turns that into
                        // null instead of letting the error reach onError.
                        FastJsonUtils.parseObject2(t, EntrepreneurshipEntity::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    mRootView?.showEntrepreneurship(entity)
                    // Called by hand so that both a parsed and an unparsable template still reach
                    // onLoadFinished.
                    onComplete()
                }

                override fun onError(e: Throwable) {
                    mRootView?.showEntrepreneurship(null)
                    onComplete()
                }

                override fun onComplete() {
                    // Once finished is true, it stays true for this observer, so onLoadFinished
                    // and sendAppMessageFive run at most once per request.
                    if (finished) return
                    finished = true
                    mRootView?.onLoadFinished()
                    NetUtils.sendAppMessageFive()
                }
            })
    }

    /**
     * The base cleanup runs first, and then the references are dropped so that the presenter keeps
     * none of them after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    /**
     * The request carries the given companyId together with the user id stored in preferences, and
     * it is sent as a signed POST through the shared repository manager.
     */
    fun checkCompanyCreateEnterprise(companyId: String) {
        NetUtils.sendAppMessageFour()
        val required2CheckCompanyCreateEnterprise = mutableMapOf<String, String>()
        required2CheckCompanyCreateEnterprise["companyId"] = companyId
        required2CheckCompanyCreateEnterprise["userId"] = PreferenceUtils.getUserId()
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_CHECK_COMPANY_CREATE_ENTERPRISE_NH, required2CheckCompanyCreateEnterprise, BaseJson::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: BaseJson<*>) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds the request parameters, sends them as a signed POST and passes the returned amount to
     * showScore. The three optional arguments are sent only when they are not empty.
     * subPolicyCode, companyId, userId, areaCode and talentLevel are always sent.
     */
    fun queryCurrentMinAmount(subPolicyCode: String, supportCondition: String, ratepayingAmount: String, sortNo: String, companyId: String) {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = mutableMapOf()
        params["subPolicyCode"] = subPolicyCode
        params["userId"] = PreferenceUtils.getUserId()
        // This area code is fixed and is sent the same way whatever the arguments are.
        params["areaCode"] = "440605000000"
        params["talentLevel"] = PreferenceUtils.getTalentLevel2().toString()
        // For example, with supportCondition "" and sortNo "3", the map gets sortNo but has no
        // supportCondition key at all, rather than an empty value.
        if(supportCondition.isNotEmpty()) {
            params["supportCondition"] = supportCondition
        }
        if(ratepayingAmount.isNotEmpty()) {
            params["ratepayingAmount"] = ratepayingAmount
        }
        if(sortNo.isNotEmpty()) {
            params["sortNo"] = sortNo
        }
        params["companyId"] = companyId
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_GET_CURRENT_MIN_NH, params, Float::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(value: Any) {
                    // The result arrives untyped, so it is read as a Number and narrowed to Float
                    // before it is shown.
                    handleAmount((value as Number).toFloat())
                }

                override fun onComplete() {
                    NetUtils.sendAppMessageFive()
                }
                // The error path also calls sendAppMessageFive, so the sendAppMessageFour at the
                // top is matched whether the request succeeds or fails.
                override fun onError(e: Throwable) {
                    NetUtils.sendAppMessageFive()
                }

                private fun handleAmount(e: Float) {
                    mRootView?.showScore(e)
                }
            })
    }

    /**
     * Loads a saved application by id through the base class. RxErrorHandler handles failures, and
     * the view receives the talent info and the form entity separately.
     */
    fun loadPolicyDetail(policyId: String) {
        getPolicyApplyDetail(policyId, object: ErrorHandleSubscriber<ModifyBean<EntrepreneurshipEntity>>(mErrorHandler) {
            override fun onNext(t: ModifyBean<EntrepreneurshipEntity>) {
                // The attachments are copied into the entity's images before it is shown, so the
                // view gets the files inside the same object. If params is null, the copy does
                // nothing.
                t.attachments?.let {
                    t.params?.images = it
                }
                t.talentPersonVo?.let {
                    mRootView?.showTalentInfo(it)
                }
                // The entity is shown only when params is present, so an empty detail leaves the
                // view's form unchanged.
                t.params?.let {
                    mRootView?.showEntrepreneurship(it)
                }
            }

                }, EntrepreneurshipEntity::class.java)
    }
}
