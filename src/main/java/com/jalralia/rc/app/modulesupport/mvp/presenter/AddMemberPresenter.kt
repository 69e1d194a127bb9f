/*
 * Loads and shows a conference-participation declaration for AddMemberContract.View.
 * onTalentLoaded fetches a template for typeCode on the io scheduler and parses it into a
 * JoinConference. It shows the result on the main thread, or an empty JoinConference when loading
 * or parsing fails. fetchConference goes through the inherited getPolicyApplyDetail and splits the
 * returned ModifyBean into talent info and conference params for the view.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 类名:AddMemberPresenter
 * 描述:参加会议Presenter
 */
@ActivityScope
class AddMemberPresenter @Inject constructor(model: AddMemberContract.Model
                                             , rootView: AddMemberContract.View
                                             , private var errorHandler2: RxErrorHandler?
                                             , private var application: Application?
                                             , private var imageLoader: ImageLoader?
                                             , private var appManager: AppManager?) : BaseSupportPresenter<AddMemberContract.Model, AddMemberContract.View>(model, rootView) {

    override fun onTalentLoaded() {
        UploadUtils
                .loadPolicyApplyTempNa(typeCode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // Nothing is kept; the lifecycle binding above ends the stream with the view.
                    override fun onSubscribe(d: Disposable) {

                    }

                    // The catch also covers exceptions thrown by showJoinConference. Either way
                    // the view gets a result, and hideLoading runs once.
                    override fun onNext(t: String) {
                        try {
                            // A parse failure sends the empty fallback to showJoinResult instead
                            // of showJoinConference.
                            val conference = FastJsonUtils
                                    .parseObject2(t, JoinConference::class.java)
                            mRootView?.showJoinConference(conference)
                        } catch (e: Exception) {
                            val conference = JoinConference()
                            mRootView?.showJoinResult(conference)
                        }
                        mRootView?.hideLoading()
                    }

                    // Same fallback as a parse failure: an empty JoinConference, then
                    // hideLoading, so loading always ends.
                    override fun onError(e: Throwable) {
                        mRootView?.showJoinResult(JoinConference())
                        mRootView?.hideLoading()
                    }

                    // Left empty; hideLoading is called from onNext and onError instead.
                    override fun onComplete() {

                    }
                })
    }

    /**
     * Fixed code passed to loadPolicyApplyTempNa; as a property initializer it is set in this
     * class's constructor, after BaseSupportPresenter's constructor has returned.
     */
    val typeCode: String = "1006"

    /**
     * 加载参加会议申报详情
     * @param policyId 申报id
     */
    fun fetchConference(policyId: String) {
        // The subscriber goes to the inherited getPolicyApplyDetail together with
        // JoinConference::class.java, matching the ModifyBean<JoinConference> it receives.
        getPolicyApplyDetail(policyId, object : ErrorHandleSubscriber<ModifyBean<JoinConference>>(errorHandler2) {
            override fun onNext(modifyBean: ModifyBean<JoinConference>) {
                // Attachments are copied onto params.images before the params are shown; the copy
                // is skipped when attachments or params is null.
                modifyBean.attachments?.let {
                    modifyBean.params?.images = it
                }
                // Talent info, then the conference params, each shown only when non-null.
                modifyBean
                        .talentPersonVo
                        ?.let {
                            mRootView?.showTalentInfo(it)
                        }
                modifyBean
                        .params
                        ?.let {
                            mRootView?.showJoinConference(it)
                        }
            }
        }, JoinConference::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        appManager = null
        imageLoader = null
        application = null
        errorHandler2 = null
    }
}
