/*
 * Loads the province, city and bank-code lists used to choose a bank and passes each result to a
 * different view method. The injected error handler, application, image loader and app manager sit
 * in fields that onDestroy sets to null, and the province and city loaders read errorHandler when
 * they subscribe. Each loader sends a map whose method key names the server action. The province
 * and city replies are accepted only when code is "00" and isSuccess is true, while the bank-code
 * reply goes to the view without that check.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.OwnedBankVo
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * One instance for each activity component.
 */
@ActivityScope
class ChooseBankPresenter
@Inject
constructor(model: ChooseBankContract.Model, rootView: ChooseBankContract.View, mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?) : BasePresenter<ChooseBankContract.Model, ChooseBankContract.View>(model, rootView) {
    // Nullable so onDestroy can drop the references.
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

    // The base class is torn down first; after this, errorHandler is null for any load that starts
    // later.
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    fun loadProvinceList() {
        // The try only catches exceptions thrown while building and subscribing; a failed request
        // arrives in onError instead.
        try {
            val maps = HashMap<String, String>()
            maps["method"] = "getProvinceList"
            NetUtils.requestEncodedPostPlain(BaseApplication.getInstance().appComponent.repositoryManager(), "https://api.cardinfo.example/cardbin/getProvinceList", maps, OwnedBankVo::class.java)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorHandleSubscriber<OwnedBankVo>(errorHandler) {
                        override fun onNext(ownedBankVo: OwnedBankVo) {
                            LogUtils.e(TAG, ownedBankVo.toString())
                            // Both checks must pass: code "00" with isSuccess false still shows
                            // msg rather than the list.
                            if ("00" == ownedBankVo.code && ownedBankVo.isSuccess) {
                                mRootView?.showBankListSecondary(ownedBankVo.dataList)
                            } else {
                                ArmsUtils.snackbarText(ownedBankVo.msg)
                            }

                        }

                        override fun onComplete() {
                            NetUtils.sendAppMessageFive()
                        }

                        // This override shows the raw exception message instead of passing the
                        // error to the shared handler.
                        override fun onError(e: Throwable) {
                            ArmsUtils.snackbarText(e.message)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // provinceId is sent as given, so an empty id still makes a request.
    fun loadCityList(provinceId: String) {
        try {
            val maps = HashMap<String, String>()
            maps["method"] = "getCityList"
            maps["provinceId"] = provinceId
            NetUtils.requestEncodedPostPlain(BaseApplication.getInstance().appComponent.repositoryManager(), "https://api.cardinfo.example/cardbin/getCityList", maps, OwnedBankVo::class.java)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorHandleSubscriber<OwnedBankVo>(errorHandler) {
                        override fun onNext(ownedBankVo: OwnedBankVo) {
                            LogUtils.e(TAG, ownedBankVo.toString())
                            // Same acceptance rule as the province list, but the result goes to
                            // showBankListPrimary.
                            if ("00" == ownedBankVo.code && ownedBankVo.isSuccess) {
                                mRootView?.showBankListPrimary(ownedBankVo.dataList)
                            } else {
                                ArmsUtils.snackbarText(ownedBankVo.msg)
                            }

                        }

                        override fun onComplete() {
                            NetUtils.sendAppMessageFive()
                        }

                        override fun onError(e: Throwable) {
                            ArmsUtils.snackbarText(e.message)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Unlike the two loaders above, this uses requestPost with the card base domain, sets the io
    // scheduler itself and has no try around the call.
    fun loadBankCodeList(bankId: String, provinceId: String, cityId: String) {
        val maps = HashMap<String, String>()
        maps["method"] = "getBankCodeList"
        maps["bankId"] = bankId
        maps["provinceId"] = provinceId
        maps["cityId"] = cityId
        NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, maps, OwnedBankVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OwnedBankVo> {
                    // Errors show only their message; nothing is logged or passed to the error
                    // handler.
                    override fun onError(e: Throwable) {
                        ArmsUtils.snackbarText(e.message)
                    }

                    override fun onComplete() {

                    }

                    // dataList reaches the view whatever code or success flag the reply has.
                    override fun onNext(ownedBankVo: OwnedBankVo) {
                        mRootView?.showBankListTertiary(ownedBankVo.dataList)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })

    }
}
