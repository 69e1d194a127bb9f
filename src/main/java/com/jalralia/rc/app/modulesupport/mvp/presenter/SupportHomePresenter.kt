/*
 * Loads the data for the support home screen and hands each result to the view. Each public method
 * starts one request through the model, NetUtils or UploadUtils, moves delivery to the main
 * thread, binds the stream to the view's lifecycle and calls one view method with the result. The
 * shared mutable areaCode decides which area the model calls load, and whether checkUserState and
 * loadTalentInfo use their "sd" endpoints, so it must be set before those loads run. Failures
 * mostly go to the injected RxErrorHandler, but several subscribers override onError and report to
 * the view or drop the error.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CommonPolicyStatus
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportHomeEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportNoticeVo
import com.jalralia.rc.app.modulesupport.mvp.model.entity.UnReadPolicyCountEntity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SupportHomeActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration.Domain
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration.Method
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The four collaborators are nullable vars so that onDestroy can release them.
 */
@ActivityScope
class SupportHomePresenter @Inject constructor(
    model: SupportHomeContract.Model,
    rootView: SupportHomeContract.View,
    private var errorHandler: RxErrorHandler?,
    private var application: Application?,
    private var imageLoader: ImageLoader?,
    private var appManager: AppManager?
) : BasePresenter<SupportHomeContract.Model, SupportHomeContract.View>(model, rootView) {

    /**
     * Taken from the application component when the presenter is built, and used by the NetUtils
     * requests in checkUserState, loadNotices and loadTalentInfo.
     */
    val repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()

    /**
     * Defaults to "fs". Only the value "sd" swaps endpoint constants. The queryPolicyStatus
     * methods ignore this field and take their area as an argument.
     */
    var areaCode: String = "fs"

    fun loadSupportHome(jsonObject: JSONObject? = null) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing thread, not
        // on io. doFinally sits below observeOn, so hideLoading runs on the main thread after
        // success, error or disposal.
        mModel.loadSupportPolicyProjectData(areaCode, jsonObject)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { if (mRootView != null) mRootView.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (mRootView != null) mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<SupportHomeEntity>>(errorHandler) {
                // The list goes to the view unchanged, even when it is empty.
                override fun onNext(moodSurveys: List<SupportHomeEntity>) {
                    mRootView?.showHomeEntities(moodSurveys)
                }
            })
    }

    /**
     * 查询扶持申请记录
     *
     * @param type
     * @param pageNo
     */
    fun loadApplyRecord(type: String, pageNo: String) {
        NetUtils.sendAppMessageFour()
        mModel.loadApplyRecord(type, pageNo, areaCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {
                override fun onNext(applyRecordEntity: ApplyRecordEntity) {

                    mRootView?.showApplyRecord(type, applyRecordEntity)
                }

                // Overriding onError takes these failures away from errorHandler. The view gets
                // the HTTP status, or 400 for any other throwable. For example, a timeout becomes
                // code 400 with the exception's message, and a null message arrives as "null".
                override fun onError(t: Throwable) {
                    mRootView?.showPolicyResult(type, (t as? HttpException)?.code ?: 400, t.message.toString())
                }
            })
    }

    /**
     * 判断是否可以申请扶持
     */
    fun checkUserState() {
        NetUtils.sendAppMessageFour()
        // TreeMap keeps the keys in sorted order.
        val params: MutableMap<String, String> = TreeMap()
        params["userId"] = PreferenceUtils.getUserId()

        // An areaCode of "sd" selects the SD endpoint. Any other value, including the default
        // "fs", uses the general one.
        var mValueFour = Method.CHECK_USER_STATE
        if (areaCode == "sd"){
            mValueFour = Method.SD_CHECK_USER_STATE
        }

        NetUtils
            .requestSignedPost(repositoryManager, mValueFour, params, BaseJson::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                // A failure sets the activity's flag to true and any emitted BaseJson sets it
                // false; the response body is not inspected. If the view is not a
                // SupportHomeActivity, the cast throws, the exception is printed and flag stays as
                // it was.
                override fun onError(t: Throwable) {
                    try {
                        (mRootView as SupportHomeActivity).flag = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNext(t: BaseJson<*>) {
                    try {
                        (mRootView as SupportHomeActivity).flag = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取新政信息
     */
    fun loadNotices() {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = TreeMap()
        // The notice query is fixed: type "03", the first page and a page size of 999, so one
        // response carries the full list.
        params["method"] = "getNoticeNewsByType"
        params["type"] = "03"
        params["pageNo"] = "1"
        params["pageSize"] = "999"
        NetUtils
            .requestPost(repositoryManager, Domain.CARD_BASE_URL, params, SupportNoticeVo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<SupportNoticeVo>(errorHandler) {

                override fun onNext(supportNoticeVo: SupportNoticeVo) {
                    mRootView.showNotices(supportNoticeVo)
                }

                // The code is read and then discarded. The view gets no callback when this request
                // fails, and errorHandler never sees the failure.
                override fun onError(t: Throwable) {
                    try {
                        val exception = t as HttpException
                        exception.code
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /*************扶持顾问****************/
    fun loadTalentInfo() {
        // With no stored user id, no request is sent and the view is left as it is.
        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
            return
        }
        NetUtils.sendAppMessageFour()
        val map: MutableMap<String, String> = TreeMap()
        map["userId"] = PreferenceUtils.getUserId()

        var mValueFour = Method.TALENT_INFO
        if (areaCode == "sd"){
            mValueFour = Method.SD_TALENT_INFO
        }

        NetUtils
            .requestSignedPost(repositoryManager, mValueFour, map, TalentInfo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(talentInfo: TalentInfo) {
                    this@SupportHomePresenter.mRootView?.showTalentInfo(talentInfo)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 获取未阅读数量
     */
    fun loadUnReadPolicyCount() {
        // Same guard as in loadTalentInfo: an empty user id means no request and no loading
        // indicator.
        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
            return
        }
        // The loading indicator and threading work the same way as in loadSupportHome.
        mModel.loadUnreadPolicyCount(areaCode)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { if (mRootView != null) mRootView.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (mRootView != null) mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<UnReadPolicyCountEntity>(errorHandler) {
                override fun onNext(moodSurveys: UnReadPolicyCountEntity) {
                    mRootView?.showUnreadPolicyCount(moodSurveys)
                }
            })
    }

    /**
     * super.onDestroy runs first. The injected references are then cleared, so a subscriber
     * created after this point would get a null error handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * comeFrom defaults to "fs" on its own and does not follow areaCode. A status of "3" goes to
     * showPolicyStatus. Any other value, including null, goes to showPolicyStatusChange. There is
     * no subscribeOn, so the upstream runs wherever fetchPolicyByCode schedules it.
     */
    fun queryPolicyStatus(policyType: String, comeFrom: String = "fs"){
        UploadUtils.fetchPolicyByCode(policyType, CommonPolicyStatus::class.java, comeFrom)
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<CommonPolicyStatus>(errorHandler) {
                override fun onNext(modelResultEntity: CommonPolicyStatus) {
                    if (modelResultEntity.status == "3") {
                        mRootView?.showPolicyStatus(modelResultEntity)
                    } else {
                        mRootView?.showPolicyStatusChange(modelResultEntity)
                    }
                }
            })
    }

    /**
     * This is the same as queryPolicyStatus(policyType, "sd").
     */
    fun queryPolicyStatusSd(policyType: String){
        UploadUtils.fetchPolicyByCode(policyType, CommonPolicyStatus::class.java, "sd")
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<CommonPolicyStatus>(errorHandler) {
                override fun onNext(modelResultEntity: CommonPolicyStatus) {
                    if (modelResultEntity.status == "3") {
                        mRootView?.showPolicyStatus(modelResultEntity)
                    } else {
                        mRootView?.showPolicyStatusChange(modelResultEntity)
                    }
                }
            })
    }

    /**
     * Behaves like queryPolicyStatus with comeFrom fixed to "nh".
     */
    fun queryPolicyStatusNh(policyCode: String) {
        UploadUtils.fetchPolicyByCode(policyCode, CommonPolicyStatus::class.java, "nh")
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<CommonPolicyStatus>(errorHandler) {
                override fun onNext(modelResultEntity: CommonPolicyStatus) {
                    if (modelResultEntity.status == "3") {
                        mRootView?.showPolicyStatus(modelResultEntity)
                    } else {
                        mRootView?.showPolicyStatusChange(modelResultEntity)
                    }
                }
            })
    }

    /**
     * 扶持申记录
     * @param code
     * @param area
     */
    fun loadApplyRecordByArea(code: String, area: String){
        NetUtils.sendAppMessageFour()
        // Maps the upper-case area to the comeFrom code, for example "SD" to "sd". "NA" becomes
        // "nh". Unlisted or lower-case input becomes an empty string, which is still sent.
        val comeFromCode = when (area) {
            "FS" -> "fs"
            "CC" -> "cc"
            "GM" -> "gm"
            "NA" -> "nh"
            "SS" -> "ss"
            "SD" -> "sd"
            else -> ""
        }
        // A LinkedHashMap keeps the parameters in insertion order, unlike the TreeMap used by the
        // other signed requests.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["comeFrom"] = comeFromCode
        params["userId"] = PreferenceUtils.getUserId()
        params["pageNo"] = "1"
        // Page 1 with a page size of 9999 fetches all records in one response.
        params["pageSize"] = "9999"
        params["policyApplyType"] = code

        // The repository manager is fetched again from the same component as the field. The same
        // endpoint is used for every area, and only comeFrom tells the areas apart. There is no
        // subscribeOn, so the request runs on whatever thread the NetUtils observable uses.
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                Method.NEW_NEW_COMMON_POLICY,
                params,
                ApplyRecordEntity::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<ApplyRecordEntity>(errorHandler) {

                override fun onNext(applyRecordEntity: ApplyRecordEntity) {
                    // The result is keyed by the policy code, just as loadApplyRecord keys its
                    // result by type.
                    mRootView?.showApplyRecord(code, applyRecordEntity)
                }

                // Same fallback as loadApplyRecord: a non-HTTP error is reported as 400.
                override fun onError(t: Throwable) {
                    mRootView?.showPolicyResult(
                        code,
                        (t as? HttpException)?.code ?: 400,
                        t.message.toString()
                    )
                }
            })
    }
}
