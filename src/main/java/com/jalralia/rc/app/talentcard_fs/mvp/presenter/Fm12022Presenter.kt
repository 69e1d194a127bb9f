/*
 * Loads the home-page template for a city code and passes the template, together with that code,
 * to the view. The city code picks a template key, and the model fetches the matching template.
 * The reply is delivered on the main thread while bound to the view's lifecycle. Errors go first
 * to the injected error handler and then to the view's hideLoading5.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 首页面
 */
@ActivityScope
class Fm12022Presenter @Inject constructor(model: Fm1Contract.Model?,
                                           rootView: Fm1Contract.View?,
                                           private var errorHandler: RxErrorHandler? = null,
                                           private var application: Application? = null,
                                           private var appManager: AppManager? = null) : BasePresenter<Fm1Contract.Model, Fm1Contract.View>(model, rootView) {
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        application = null
    }

    /**
     * 加载首页面
     */
    fun loadCityIndex(city:String) {
        // Codes not listed fall back to the same key as FS: for example, "CC" gives
        // "android_index_2022_cc", while "XY" or an empty string gives "android_index_2022".
        var indexKey = when (city){
            "SD" -> "android_index_2022_sd"
            "NA" -> "android_index_2022_nh"
            "CC" -> "android_index_2022_cc"
            "GM" -> "android_index_2022_gm"
            "SS" -> "android_index_2022_ss"
            "FS" -> "android_index_2022"
            else -> { "android_index_2022"}
        }
        NetUtils.showLoading()
        mModel!!.loadCommonTemplate(indexKey)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose<CommonTemplate>(RxLifecycleUtils.bindToLifecycle<CommonTemplate>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<CommonTemplate>(errorHandler) {
                override fun onNext(fm1Vo: CommonTemplate) {
                    // The city code goes along with the template, so the view knows which city the
                    // template was chosen for.
                    mRootView!!.showTemplate(fm1Vo,city)

                }

                // super.onError passes the throwable to the injected error handler first;
                // hideLoading5 is then called on the view.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.hideLoading5()
                }
            })
    }


}
