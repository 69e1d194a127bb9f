/*
 * Loads a policy application detail as a SettleDownEntity and can also fill the view from a stored
 * string for this presenter's module. fetchPolicy gives the inherited getPolicyApplyDetail a
 * subscriber that copies the attachments onto the params, then passes the talent info and the
 * params to the view. onTalentLoaded fetches the stored string for moduleCode on the io scheduler
 * and parses it on the main thread. It falls back to an empty SettleDownEntity when parsing or the
 * stream fails. Nullable fields keep the injected collaborators until onDestroy clears them.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SettleDownEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Describe:落户签约发薪单位-填写发薪单位
 */
@ActivityScope
class SettleDownOnePresenter @Inject constructor(model: SettleDownOneContract.Model, rootView: SettleDownOneContract.View
                                                 , mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?
) :
        BaseSupportPresenter<SettleDownOneContract.Model, SettleDownOneContract.View>(model, rootView) {

    /**
     * These are nullable holders for the injected objects, kept as vars so onDestroy can clear
     * them; errorHandler18 is handed to the ErrorHandleSubscriber in fetchPolicy.
     */
    private var errorHandler18: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    /**
     * This is the same value as SettleDownContractPresenter's moduleCode; it is used as the key
     * for loadPolicyApplyTempNa and returned by getModuleCode.
     */
    private val moduleCode: String = "1018"

    /**
     * 获取落户签约的数据
     * @param policyId String
     */
    fun fetchPolicy(policyId: String) {
        //获取信息
        getPolicyApplyDetail(policyId
                ,object : ErrorHandleSubscriber<ModifyBean<SettleDownEntity>>(errorHandler18){
            // Failed requests never reach this method; ErrorHandleSubscriber sends them to
            // errorHandler18.
            override fun onNext(t: ModifyBean<SettleDownEntity>) {
                //第一步获得图片
                t?.attachments?.let {
                    // Doing this first puts the attachments inside the params that step three
                    // shows; if attachments is null, images keeps whatever value it had.
                    t.params?.images = it
                }

                //第二步获得人才信息
                t?.talentPersonVo?.let {
                    // Talent info is shown on its own, whether params arrived or not.
                    mRootView?.showTalentInfo(it)
                }

                //第三步获得业务信息
                t?.params?.let {
                    // With null params, the business section is left unchanged.
                    mRootView?.showSettleDown(it)
                }
            }
        }, SettleDownEntity::class.java)
    }

    /**
     * 获取模块code
     * @return String
     */
    fun getModuleCode(): String{
        return moduleCode
    }

    override fun onDestroy() {
        // The superclass cleanup runs before the held references are dropped.
        super.onDestroy()
        this.errorHandler18 = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    override fun onTalentLoaded() {
        // The stored value is read on io, disposed with mRootView's lifecycle through
        // RxLifecycleUtils, and handed to the observer on the main thread.
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // The Disposable is ignored because the lifecycle binding above ends the
                    // subscription.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        try {
                            // A parse exception switches to the catch, where an empty
                            // SettleDownEntity goes to showSettleDownDetail instead of
                            // showSettleDown.
                            val modifyBean = FastJsonUtils.parseObject2(t,
                                    SettleDownEntity::class.java)
                            mRootView?.showSettleDown(modifyBean)
                        } catch (e: Exception) {
                            val modifyBean = SettleDownEntity()
                            mRootView?.showSettleDownDetail(modifyBean)
                        }
                        // This sits after the try/catch, so loading is hidden on both the parsed
                        // and the fallback path.
                        mRootView?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        // On a stream error the view gets an empty entity and loading is hidden,
                        // matching the parse-failure path.
                        mRootView?.showSettleDownDetail(SettleDownEntity())
                        mRootView?.hideLoading()
                    }

                    override fun onComplete() {
                    }
                })
    }
}
