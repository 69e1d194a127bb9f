/*
 * Fills this view's support form in two ways: loadSupportInfo fetches a saved application by id
 * through getSdPolicyApplyById from the base class, and onTalentLoaded loads a temporary draft for
 * the policyId field. Both paths end in showTishengxueli. The draft path always shows an entity
 * and uses an empty one when loading or parsing fails.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.TishengxueliEntity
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
class XuelitishengPresenter @Inject
constructor(model: ShenghuobutieContract.Model, rootView: ShenghuobutieContract.View) :
        BaseSupportPresenter<ShenghuobutieContract.Model, ShenghuobutieContract.View>
(model, rootView) {
    // These fields are injected after construction, so nothing may read them before injection
    // finishes.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit
    var mApplication: Application
    @Inject
    lateinit
    var mImageLoader: ImageLoader
    @Inject
    lateinit
    var mAppManager: AppManager
    // onTalentLoaded reads this field, not the parameter of loadSupportInfo, so the field must be
    // set before that callback runs.
    var policyId: String = ""


    fun loadSupportInfo(policyId: String) {

        this.getSdPolicyApplyById(policyId,
                object : ErrorHandleSubscriber<ModifyBean<TishengxueliEntity>>(mErrorHandler) {
                    override fun onNext(t: ModifyBean<TishengxueliEntity>) {

                        // Attachments that arrive apart from the form are copied into
                        // params.images so the view sees them together; when params is null, the
                        // copy is skipped.
                        val images = t.attachments
                        if (images != null) {
                            t.params?.images = images
                        }
                        val talentBean = t.talentPersonVo
                        if (talentBean != null) {
                            mRootView?.showTalentInfo(talentBean)
                        }
                        // Called even when params is null, in which case the view receives null.
                        mRootView?.showTishengxueli(t.params)
                    }
                }, TishengxueliEntity::class.java)
    }

    override fun onTalentLoaded() {
        NetUtils.sendAppMessageFour()
        // Runs on the io scheduler, is bound to the view's lifecycle and returns its result on the
        // main thread.
        UploadUtils.loadPolicyApplyTempSd(policyId)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onNext(t: String) {

                        var entity: TishengxueliEntity
                        // A draft that does not parse into the entity is replaced by an empty one,
                        // so the view still gets a form to show.
                        try {
                            entity = FastJsonUtils.parseObject2(t, TishengxueliEntity::class.java)
                        } catch (e: Exception) {
                            //解析失败时使用空数据
                            entity = TishengxueliEntity()
                        }
                        mRootView?.showTishengxueli(entity)
                    }

                    // Load errors do not reach mErrorHandler here; the view gets an empty entity
                    // instead, the same as after a parse failure.
                    override fun onError(e: Throwable) {
                        //加载失败时显示空数据
                        mRootView?.showTishengxueli(TishengxueliEntity())
                    }

                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
