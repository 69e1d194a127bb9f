/*
 * Loads a policy application detail for display and can also fill the view from a stored string
 * for this presenter's module. fetchPolicy passes the inherited getPolicyApplyDetail a subscriber
 * that copies the attachments onto the RentingEntity params, then sends the talent info and the
 * params to the view. onTalentLoaded reads the stored string for moduleCode on the io scheduler
 * and parses it on the main thread. A parse or stream error falls back to an empty RentingEntity.
 * The injected collaborators sit in nullable fields that onDestroy clears.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RentingEntity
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
 * Describe:房屋租赁资格审核
 */
@ActivityScope
class RentingTowPresenter @Inject constructor(model: RentingTowContract.Model, rootView: RentingTowContract.View
                                              , mErrorHandler: RxErrorHandler?, mApplication: Application?, mImageLoader: ImageLoader?, mAppManager: AppManager?
) :
        BaseSupportPresenter<RentingTowContract.Model, RentingTowContract.View>(model, rootView) {

    /**
     * These hold nullable copies of the injected objects as vars so onDestroy can drop them;
     * errorHandler16 feeds the ErrorHandleSubscriber in fetchPolicy.
     */
    private var errorHandler16: RxErrorHandler? = mErrorHandler
    private var application: Application? = mApplication
    private var imageLoader: ImageLoader? = mImageLoader
    private var appManager: AppManager? = mAppManager

    /**
     * This is the key passed to UploadUtils.loadPolicyApplyTempNa and returned by getModuleCode.
     */
    private val moduleCode: String = "1017"

    /**
     * 获取房屋租赁资格审核数据
     * @param policyId String
     */
    fun fetchPolicy(policyId: String) {
        // Request failures are routed to errorHandler16 by ErrorHandleSubscriber, so onNext below
        // runs only for a delivered ModifyBean.
        getPolicyApplyDetail(policyId
                , object :ErrorHandleSubscriber<ModifyBean<RentingEntity>>(errorHandler16) {
            override fun onNext(t: ModifyBean<RentingEntity>) {
                //第一步获得图片
                t?.attachments?.let {
                    // This step must come before step three so that showRenting receives the
                    // images inside the entity; a null attachments leaves the existing images
                    // value untouched.
                    t.params?.images = it
                }

                //第二步获得人才信息
                t?.talentPersonVo?.let {

                    // Talent info is shown whether or not params is present.
                    mRootView?.showTalentInfo(it)
                }

                //第三步获得业务信息
                t?.params?.let {
                    // When params is null, nothing is shown for the business part.
                    mRootView?.showRenting(it)
                }

            }
        }, RentingEntity::class.java)
    }

    /**
     * 获取模块code
     * @return String
     */
    fun getModuleCode(): String{
        return moduleCode
    }

    override fun onDestroy() {
        // The superclass tears down first, then the held references are cleared.
        super.onDestroy()
        this.errorHandler16 = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    override fun onTalentLoaded() {
        // The read runs on the io scheduler, is disposed with mRootView's lifecycle, and delivers
        // on the main thread, so the view calls below run on the UI thread.
        UploadUtils.loadPolicyApplyTempNa(moduleCode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // The Disposable is not stored; disposal is left to the lifecycle binding
                    // composed above.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        try {
                            // A string that does not parse as RentingEntity lands in the catch,
                            // which hands an empty entity to showRentingDetail instead of
                            // showRenting.
                            val modifyBean = FastJsonUtils.parseObject2(t, RentingEntity::class.java)
                            mRootView?.showRenting(modifyBean)
                        } catch (e: Exception) {
                            val modifyBean = RentingEntity()
                            mRootView?.showRentingDetail(modifyBean)
                        }
                        // This runs after either branch, so loading is hidden whether or not
                        // parsing succeeded.
                        mRootView?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        // A stream error gets the same empty-entity fallback as a parse failure.
                        mRootView?.showRentingDetail(RentingEntity())
                        mRootView?.hideLoading()
                    }

                    override fun onComplete() {
                    }
                })
    }
}
