/*
 * Drives the main screen's bottom tab bar and two status checks for a logged-in user. Each one is
 * a one-shot RxJava request whose result is observed on the main thread and handed to the view.
 * loadIndexMenu fetches a menu template and passes each emitted template to buildTabs. buildTabs
 * turns a five-module template into tab entities for the CommonTabLayout and registers a
 * center-tab listener on the view. checkNewDynamic and checkAnnualReview each send a signed POST
 * that carries only the stored user id, and they do nothing when no user is logged in. Every
 * request is composed with RxLifecycleUtils.bindToLifecycle, so its stream ends along with the
 * view's lifecycle.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MainContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReviewStatus
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TabUrl
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MainActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Activity-scoped, so one instance serves the activity's injection graph; the base presenter keeps
 * model and rootView as mModel and mRootView, both nullable here, which is why every view call
 * uses ?.
 */
@ActivityScope
class MainPresenter @Inject constructor(model: MainContract.Model?, rootView: MainContract.View?
, mErrorHandler: RxErrorHandler?, mApplication: Application?, mAppManager: AppManager?) :
        BasePresenter<MainContract.Model?, MainContract.View?>(model, rootView) {

    /**
     * Nullable vars so that onDestroy can release them; none of these three is read anywhere else
     * in this class.
     */
    private var errorHandler: RxErrorHandler? = mErrorHandler
    private var appManager: AppManager? = mAppManager
    private var application: Application? = mApplication

    /**
     * Runs the base teardown first, then drops the references this presenter holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        appManager = null
        application = null
    }

    /**
     * Requests the menu for a fixed client key. The observer captures tabLayout, so the layout
     * passed in must stay usable until the request finishes or the view's lifecycle ends.
     */
    fun loadIndexMenu(tabLayout: CommonTabLayout) {
        NetUtils.getIndexMenu("android_cdl")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CommonTemplate?> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CommonTemplate) {
                        // Runs on the main thread because of observeOn, which matters because
                        // buildTabs ends in tabLayout.setTabData, a view update.
                        buildTabs(t, tabLayout)
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    fun checkNewDynamic() {
        // A guest makes no request at all, so setTabEnabled is never called and the view keeps
        // whatever tab state it already has.
        if (PreferenceUtils.isLoggedIn()) {
            val map: MutableMap<String, String> = LinkedHashMap()
            var userId: String = PreferenceUtils.getUserId()
            map.put("userId", userId)
            // This is the commonsdk NetUtils, written with its full path because the app's own
            // NetUtils is the imported one; the response is parsed as Boolean.
            me.jessyan.armscomponent.commonsdk.utils.NetUtils.requestSignedPost(
                    BaseApplication.getInstance().appComponent.repositoryManager(),
                    ApiConfiguration.Method.NEW_DONGTAI_CHECK,
                    map,
                    Boolean::class.java)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any?> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Any) {
                            // The emitted value is cast to Boolean and passed straight to
                            // setTabEnabled as its flag.
                            mRootView?.setTabEnabled(t as Boolean)
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
        }
    }

    /**
     * Each module's subList[0] supplies the unselected color and icon and subList[1] the selected
     * ones, as the center listener's getters show. Any exception raised inside, such as a subList
     * with fewer than two entries or a failed cast, is caught, and the layout is not touched.
     */
    fun buildTabs(t: CommonTemplate, tabLayout: CommonTabLayout) {
        try {
            val mTabEntities: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
            // Only a five-tab menu is applied; the middle tab's images go to the center tab listener.
            if (t.moudleList.size == 5 ) {
                t.moudleList.forEachIndexed { index, moudleListBean ->
                    moudleListBean as CommonTemplate.MoudleListBean
                    // At position 2 of the five modules, the TabUrl gets blank icon slots but
                    // keeps both colors. It becomes (name, blank, selected color, blank,
                    // unselected color).
                    if (index == 2) {
                        // These getters read moudleListBean's subList when the view calls them,
                        // not at this point.
                        mRootView?.setCenterTabListener(object: MainActivity.CenterTabChangeListener {
                            override fun getUnselectedTextColor(): String {
                                return (moudleListBean.subList[0] as CommonTemplate.MoudleListBean).backgroundColor
                            }

                            override fun getUnselectedIconUrl(): String {
                                return (moudleListBean.subList[0] as CommonTemplate.MoudleListBean).imgUrl
                            }

                            override fun getSelectedTextColor(): String {
                                return (moudleListBean.subList[1] as CommonTemplate.MoudleListBean).backgroundColor
                            }

                            override fun getSelectedIconUrl(): String {
                                return (moudleListBean.subList[1] as CommonTemplate.MoudleListBean).imgUrl
                            }

                        })
                        mTabEntities.add(TabUrl(
                                moudleListBean.moduleName
                                , ""
                                , (moudleListBean.subList[1] as CommonTemplate.MoudleListBean).backgroundColor 
                                , ""
                                , (moudleListBean.subList[0] as CommonTemplate.MoudleListBean).backgroundColor)
                        )
                    } else {
                        // The argument order is name, selected icon, selected color, unselected
                        // icon, unselected color, so subList[1] comes before subList[0].
                        mTabEntities.add(TabUrl(
                                moudleListBean.moduleName,
                                (moudleListBean.subList[1] as CommonTemplate.MoudleListBean).imgUrl,
                                (moudleListBean.subList[1] as CommonTemplate.MoudleListBean).backgroundColor,
                                (moudleListBean.subList[0] as CommonTemplate.MoudleListBean).imgUrl,
                                (moudleListBean.subList[0] as CommonTemplate.MoudleListBean).backgroundColor)
                        )
                    }
                }
                // setTabData is called once, after all five entities exist, so an exception
                // partway through leaves the earlier tabs in place.
                tabLayout.setTabData(mTabEntities)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Same guard and signed-request shape as checkNewDynamic, but it calls the annual check method
     * and hands the ReviewStatus response to showReviewStatus.
     */
    fun checkAnnualReview() {
        if (PreferenceUtils.isLoggedIn()) {
            val map: MutableMap<String, String> = LinkedHashMap()
            var userId: String = PreferenceUtils.getUserId()
            map.put("userId", userId)
            me.jessyan.armscomponent.commonsdk.utils.NetUtils.requestSignedPost(
                    BaseApplication.getInstance().appComponent.repositoryManager(),
                    ApiConfiguration.Method.NEW_ANNUAL_CHECK,
                    map,
                    ReviewStatus::class.java)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ReviewStatus> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: ReviewStatus) {
                            mRootView?.showReviewStatus(t)
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
        }
    }
}
