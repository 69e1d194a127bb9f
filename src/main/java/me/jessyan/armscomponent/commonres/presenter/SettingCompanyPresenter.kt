/*
 * Lets a view list, search and bind companies for a position through the injected model. Each call
 * binds its stream to the view's lifecycle and observes results on the main thread, leaving the
 * subscription thread to the model. Failures are routed differently per call: binding reports to
 * showError, listing uses the shared error handler, and searching reports a 400 through its own
 * callback. Only searching shows a loading state, and it hides it on both result and error.
 */
package me.jessyan.armscomponent.commonres.presenter

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.Company
import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SettingCompanyPresenter @Inject constructor(model: SettingCompanyContract.Model?, rootView: SettingCompanyContract.View?,
                                                  mErrorHandler: RxErrorHandler?, mApplication: Application?, mAppManager: AppManager?)
    : BasePresenter<SettingCompanyContract.Model, SettingCompanyContract.View>(model, rootView) {

    private var mErrorHandler = mErrorHandler
    private var mApplication = mApplication
    private var mAppManager = mAppManager

    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mApplication = null
    }

    /**
     * Any emitted BaseJson counts as success; its body is not inspected before onCompanyBound is
     * called.
     */
    fun saveCompany(positionId: String?, companyId: String?) {
        NetUtils.sendAppMessageFour()
        mModel.bindCompany(positionId, companyId)
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(baseJson: BaseJson<*>) {
                        mRootView.onCompanyBound()
                    }

                    // Errors from binding skip the shared error handler and go straight to the
                    // view.
                    override fun onError(e: Throwable) {
                        mRootView.showError(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Failures go only to mErrorHandler through ErrorHandleSubscriber, so the view is not told
     * about them.
     */
    fun loadCompanies(positionId: String?) {
        NetUtils.sendAppMessageFour()
        mModel.getCompanyList(positionId)
                .compose(RxLifecycleUtils.bindToLifecycle<List<Company>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<List<Company>>(mErrorHandler) {
                    override fun onNext(companies: List<Company>) {
                        mRootView.showCompanyList(companies)
                    }
                })
    }

    /**
     * With the defaults, queryType is the empty string and diliverMessageElem is null, and both
     * are passed to the model unchanged.
     */
    fun queryCompanies(keyword: String?, positionId: String?, queryType: String = "", diliverMessageElem: JSONObject? = null) {
        mRootView.showLoading()
        mModel.searchCompanies(keyword, positionId, queryType, diliverMessageElem)
                .compose<List<Company>>(RxLifecycleUtils.bindToLifecycle<List<Company>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Company>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The list is shown first and the loading state is cleared afterwards.
                    override fun onNext(companies: List<Company>) {
                        mRootView.showCompanyList(companies)
                        mRootView.hideLoading()
                    }

                    // Errors other than a 400 produce no view callback besides hideLoading.
                    override fun onError(e: Throwable) {
                        // A 400 response is reported to the view separately
                        if (e is HttpException && e.code == 400){
                            mRootView.onQueryBadRequest()
                        }
                        // Runs for every error, whether or not it was a 400.
                        mRootView.hideLoading()
                    }

                    override fun onComplete() {
                    }

                })
    }
}
