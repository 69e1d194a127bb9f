/*
 * Requests a hierarchical title tree and hands it to the view when the view implements
 * BasePolicyView. loadSchoolTree first calls NetUtils.sendAppMessageFour, then posts fixed
 * parameters through requestTokenListPost. That call yields a list of TitleTree, which is observed
 * on the main thread and bound to the view's lifecycle. Errors are shown as a text message, and no
 * loading indicator is shown or hidden.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.TitleTree
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * Extends BaseSupportPresenter and implements TalentPresenter; its nullable injected references
 * are cleared in onDestroy.
 */
@ActivityScope
class PolicyPresenter @Inject constructor(model: BaseSupportContract.Model,
                                          rootView: BaseSupportContract.View,
                                          private var errorHandler13: RxErrorHandler?,
                                          private var application: Application?,
                                          private var imageLoader: ImageLoader?,
                                          private var appManager: AppManager?)
    : BaseSupportPresenter<BaseSupportContract.Model, BaseSupportContract.View>(model, rootView), TalentPresenter {
    var policyTitle: String = ""
    var policyDescription: String = ""


    override fun onTalentLoaded() {
    }

    /**
     * 获取层级树数据，来源固定为 SD
     */
     fun loadSchoolTree() {
        NetUtils.sendAppMessageFour()
        // Insertion order is kept: comeFrom comes first, then functionType, and both hold fixed
        // values.
        val map: MutableMap<String, String> = java.util.LinkedHashMap()
        map["comeFrom"] = "SD"
        map["functionType"] = "02"

        // Looked up from the application component on each call instead of injected.
        val repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        val schoolUrl = ApiConfiguration.Method.NEW_150_SCHOOL
        NetUtils
                .requestTokenListPost(repositoryManager, schoolUrl, map, TitleTree::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .subscribe(object : Observer<List<TitleTree>> {
                    override fun onNext(manageBases: List<TitleTree>) {
                        // Safe cast: if the view is not a BasePolicyView, the tree is discarded
                        // without any error.
                        val baseSDView = mRootView as? BasePolicyView<*>
                        baseSDView?.showTitleTree(manageBases)
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        // Falls back to toString when the throwable has no message, so the view
                        // always receives non-null text.
                        mRootView?.showMessage(e.message ?: e.toString())
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base teardown, together with the other injected references.
        errorHandler13 = null
        appManager = null
        imageLoader = null
        application = null
    }

}
