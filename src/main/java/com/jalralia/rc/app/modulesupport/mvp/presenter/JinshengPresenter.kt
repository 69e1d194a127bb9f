/*
 * Fills the living-subsidy form for the view through the Shenghuobutie contract, either from a
 * template keyed by policyType or from a saved application. Its collaborators are field-injected
 * after construction, so they can be used only once injection has run. Both a parse failure and a
 * failed template request show a new empty entity, so this path never gives the view null.
 * loadPolicyDetail uses the base class's getSdPolicyApplyById request.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JingshengEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class JinshengPresenter
@Inject constructor(model: ShenghuobutieContract.Model, rootView: ShenghuobutieContract.View) :
    BaseSupportPresenter<ShenghuobutieContract.Model, ShenghuobutieContract.View>(model, rootView) {
    // A lateinit field throws UninitializedPropertyAccessException if it is read before injection,
    // and loadPolicyDetail reads mErrorHandler.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    // This value is read only when onTalentLoaded builds its request, so callers must set it
    // first.
    var policyType = ""

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        UploadUtils.loadPolicyApplyTempSd(policyType)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    // An unparsable template falls back to an empty entity
                    val entity = try {
                        FastJsonUtils.parseObject2(t, JingshengEntity::class.java)
                    } catch (e: Exception) {
                        JingshengEntity()
                    }
                    mRootView?.showJingsheng(entity)
                }

                override fun onError(e: Throwable) {
                    // A request failure shows the same empty entity as a parse failure.
                    mRootView?.showJingsheng(JingshengEntity())
                }

                override fun onComplete() {}
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadPolicyDetail(policyId: String) {
        // Copies the attachments into the entity, shows the talent info when it is present, and
        // then hands the params to the view.
        getSdPolicyApplyById(policyId, object: ErrorHandleSubscriber<ModifyBean<JingshengEntity>>(mErrorHandler) {
            override fun onNext(t: ModifyBean<JingshengEntity>) {
                t.attachments?.let {
                    t.params?.images = it
                }
                t.talentPersonVo?.let {
                    mRootView?.showTalentInfo(it)
                }
                // Unlike the other two presenters, this passes params even when it is null, so
                // showJingsheng may receive null here.
                t.let {
                    mRootView?.showJingsheng(it.params)
                }
            }

                }, JingshengEntity::class.java)
    }
}
