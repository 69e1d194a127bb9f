/*
 * Loads a policy application detail as a SettleDownEntity for display and can also fill the view
 * from a stored string for this module. fetchPolicy passes the inherited getPolicyApplyDetail a
 * subscriber that moves the attachments onto the params, then sends the talent info and the params
 * to the view. onTalentLoaded reads the stored string for moduleCode off the main thread. It
 * parses the string on the main thread and falls back to an empty SettleDownEntity on a parse or
 * stream error. The injected collaborators are held in nullable fields that onDestroy clears after
 * the superclass teardown.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract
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
 * Describe:落户签约
 */
@ActivityScope
class SettleDownContractPresenter @Inject constructor(model: SettleDownContractContract.Model, rootView: SettleDownContractContract.View
                                                      , mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?
) :
        BaseSupportPresenter<SettleDownContractContract.Model, SettleDownContractContract.View>(model, rootView) {

    /**
     * These hold nullable copies of the injected objects so onDestroy can release them;
     * errorHandler17 feeds the ErrorHandleSubscriber used by fetchPolicy.
     */
    private var errorHandler17: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    /**
     * This is the key for UploadUtils.loadPolicyApplyTempNa, also returned by getModuleCode;
     * SettleDownOnePresenter holds the same value.
     */
    private val moduleCode: String = "1018"

    /**
     * 获取落户签约的数据
     * @param policyId String
     */
    fun fetchPolicy(policyId:String) {
        //获取信息
        getPolicyApplyDetail(policyId
                ,object :ErrorHandleSubscriber<ModifyBean<SettleDownEntity>>(errorHandler17){
            // This is reached only for a successful response, because ErrorHandleSubscriber passes
            // failures to errorHandler17.
            override fun onNext(t: ModifyBean<SettleDownEntity>) {
                //第一步获得图片
                t?.attachments?.let {
                    // Images are attached before the params reach showSettleDown in step three, so
                    // the view gets them within the entity; null attachments keep the current
                    // images value.
                    t.params?.images = it
                }

                //第二步获得人才信息
                t?.talentPersonVo?.let {
                    // This step is independent of params, so talent info still appears when params
                    // is missing.
                    mRootView?.showTalentInfo(it)
                }

                //第三步获得业务信息
                t?.params?.let {
                    // The business section is skipped entirely when params is null.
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
        // After the superclass cleanup, the references are nulled so this presenter stops holding
        // them.
        super.onDestroy()
        this.errorHandler17 = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    override fun onTalentLoaded() {
        // The work is subscribed on io, bound to mRootView's lifecycle for disposal, and observed
        // on the main thread so the view is updated from the UI thread.
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // No Disposable is kept here; the composed lifecycle binding handles disposal.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        try {
                            // If parsing throws, the catch shows an empty SettleDownEntity through
                            // showSettleDownDetail rather than showSettleDown.
                            val modifyBean = FastJsonUtils.parseObject2(t,
                                    SettleDownEntity::class.java)
                            mRootView?.showSettleDown(modifyBean)
                        } catch (e: Exception) {
                            val modifyBean = SettleDownEntity()
                            mRootView?.showSettleDownDetail(modifyBean)
                        }
                        // Both branches reach this call, so the loading state always ends when a
                        // value arrives.
                        mRootView?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        // A stream error gets the same fallback as a parse failure: an empty
                        // entity, then loading hidden.
                        mRootView?.showSettleDownDetail(SettleDownEntity())
                        mRootView?.hideLoading()
                    }

                    override fun onComplete() {
                    }
                })
    }
}
