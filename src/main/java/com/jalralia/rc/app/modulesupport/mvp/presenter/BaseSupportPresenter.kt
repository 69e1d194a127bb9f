/*
 * Base presenter for the talent support application screens: it builds request queries from
 * arguments and the stored user id, sends them through NetUtils or UploadUtils, and delivers each
 * result on the main thread. Results reach the view only through BaseSupportView or BasePolicyView
 * callbacks, and only when mRootView is of that type. A talent load stores talentInfo and
 * realName, then calls the subclass hook onTalentLoaded; getMyBankCardList later reads realName.
 * Several lookups and submissions pick their endpoint from a city value of NA, FS or SD. Generic
 * results are parsed with fastjson TypeReference, with a caller-given class substituted for the
 * type parameter.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.modulesupport.mvp.model.BasePolicyView
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.HistoryLedgerEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.LastApplyEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.MarkStatusEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SocialSecurityEntity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SDProgressActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber
import top.zibin.luban.Luban
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Locale
import java.util.TreeMap

/**
 * 人才申请基类Presenter。
 * <p>
 * 省去重复调用上传图片，解析，调取接口等重复操作。
 */
abstract class BaseSupportPresenter<M : IModel, V : IView> : BasePresenter<M, V> {
    /**
     * Taken once from the application component when the presenter is built, so BaseApplication
     * must already be set up by then. Most subscribers in this class pass this instance in, while
     * the submit, save and status requests fetch the handler from the component again at subscribe
     * time.
     */
    private var errorHandler: RxErrorHandler =
        BaseApplication.getInstance().appComponent.rxErrorHandler()
    /**
     * Comes from the same component as errorHandler. It is used by the amount, ledger and
     * policy-apply lookups, while other requests ask the application component for the repository
     * manager on each call.
     */
    private var repositoryManager =
        BaseApplication.getInstance().appComponent.repositoryManager()
    /**
     * Starts empty and stays so until a talent load succeeds or getMyBankCardList receives a
     * non-empty name. getMyBankCardList sends this value as the holder name, so calling it before
     * either event sends the initial value.
     */
    private var realName: String = ""
    /**
     * Null until loadTalentInfo or loadTalentInfoSilently delivers a result. Both assign it before
     * calling onTalentLoaded, so subclasses can read it inside that hook.
     */
    var talentInfo: TalentInfo? = null

    /**
     * Gives code outside the class the same handler instance that the subscribers here use.
     */
    fun getRxErrorHandler() = errorHandler

    /**
     * Returns mRootView as it is. It can be null, which is why the code in this class uses safe
     * calls or is-checks on it.
     */
    fun getAttachedView() = mRootView


    /**
     * The casts to M and V are unchecked. Type parameters are erased, so nothing is verified here,
     * and a model or view of the wrong type fails only later, where it is used as M or V.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(model: IModel, view: BaseSupportView) : super(model as M, view as V)

    /**
     * Runs on the main thread after each successful talent load, once realName and talentInfo are
     * set and showTalentInfo has run. It never runs when the load fails.
     */
    abstract fun onTalentLoaded()

    /**
     * 上传单张图片。
     */
    fun uploadImg(jsonObject: JSONObject?, isBase64Image: Boolean = false) {
        // A null object returns before showLoading, so a call that sends nothing leaves no loading
        // indicator on screen.
        if (jsonObject == null) {
            return
        }
        NetUtils.showLoading()
        // Only onSuccess is overridden. The returned object and the imgSuccess flag go straight to
        // showJsonData, and nothing happens if the view is not a BaseSupportView. isBase64Image is
        // forwarded unchanged as the last argument.
        UploadUtils.uploadImgs(jsonObject, object : UploadUtils.OnUploadImgListener {
            override fun onSuccess(returnObject: JSONObject, imgSuccess: Boolean) {
                if (mRootView is BaseSupportView) {
                    val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                    baseSupportView.showJsonData(returnObject, imgSuccess)
                }
            }
        }, isBase64Image)
    }

    /**
     * Forwards each list by position with its type string, so planList goes with type1,
     * activityList with type2 and certificateList with type3, together with image. The resulting
     * JSONObject is passed to showJsonData with b as its flag. Work is subscribed on the io
     * scheduler, results come back on the main thread, and failures go to errorHandler.
     */
    fun uploadThreeGroups(
        planList: List<ImageBean>,
        activityList: List<ImageBean>,
        certificateList: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadThreeGroups(
                planList,
                activityList,
                certificateList,
                type1,
                type2,
                type3,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                // Only a BaseSupportView receives the result. For any other view type the value is
                // dropped without an error.
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }


    /**
     * Same pattern as uploadThreeGroups with four list and type pairs. Lists and types are matched
     * purely by position, so swapping two arguments pairs images with the wrong type.
     */
    fun uploadFourGroups(
        inviteList: List<ImageBean>,
        activityList: List<ImageBean>,
        costList: List<ImageBean>,
        schedulerList: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadFourGroups(
                inviteList,
                activityList,
                costList,
                schedulerList,
                type1,
                type2,
                type3,
                type4,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * Same pattern with five list and type pairs. expenditureVoucherList goes with type5.
     */
    fun uploadFiveGroups(
        inviteList: List<ImageBean>,
        activityList: List<ImageBean>,
        costList: List<ImageBean>,
        schedulerList: List<ImageBean>,
        expenditureVoucherList: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        type5: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadFiveGroups(
                inviteList,
                activityList,
                costList,
                schedulerList,
                expenditureVoucherList,
                type1,
                type2,
                type3,
                type4,
                type5,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * Same pattern with six pairs. expenditureVoucherList6 goes with type6.
     */
    fun uploadSixGroups(
        inviteList: List<ImageBean>,
        activityList: List<ImageBean>,
        costList: List<ImageBean>,
        schedulerList: List<ImageBean>,
        expenditureVoucherList: List<ImageBean>,
        expenditureVoucherList6: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        type5: String,
        type6: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadSixGroups(
                inviteList,
                activityList,
                costList,
                schedulerList,
                expenditureVoucherList,
                expenditureVoucherList6,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * Same pattern with seven pairs. expenditureVoucherList7 goes with type7.
     */
    fun uploadSevenGroups(
        inviteList: List<ImageBean>,
        activityList: List<ImageBean>,
        costList: List<ImageBean>,
        schedulerList: List<ImageBean>,
        expenditureVoucherList: List<ImageBean>,
        expenditureVoucherList6: List<ImageBean>,
        expenditureVoucherList7: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        type5: String,
        type6: String,
        type7: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadSevenGroups(
                inviteList,
                activityList,
                costList,
                schedulerList,
                expenditureVoucherList,
                expenditureVoucherList6,
                expenditureVoucherList7,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * Same pattern with nine pairs. imagesN is forwarded with typeN for N from 1 to 9.
     */
    fun uploadNineGroups(
        images1: List<ImageBean>,
        images2: List<ImageBean>,
        images3: List<ImageBean>,
        images4: List<ImageBean>,
        images5: List<ImageBean>,
        images6: List<ImageBean>,
        images7: List<ImageBean>,
        images8: List<ImageBean>,
        images9: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        type5: String,
        type6: String,
        type7: String,
        type8: String,
        type9: String,
        image: JSONObject,
        b: Boolean
    ) {
        UploadUtils
            .uploadNineGroups(
                images1,
                images2,
                images3,
                images4,
                images5,
                images6,
                images7,
                images8,
                images9,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * urls10 and urls11 hold String items rather than ImageBean, unlike images1 to images9.
     */
    fun uploadElevenGroups(
        images1: List<ImageBean>,
        images2: List<ImageBean>,
        images3: List<ImageBean>,
        images4: List<ImageBean>,
        images5: List<ImageBean>,
        images6: List<ImageBean>,
        images7: List<ImageBean>,
        images8: List<ImageBean>,
        images9: List<ImageBean>,
        urls10: List<String>,
        urls11: List<String>,
        type1: String,
        type2: String,
        type3: String,
        type4: String,
        type5: String,
        type6: String,
        type7: String,
        type8: String,
        type9: String,
        type10: String,
        type11: String,
        image: JSONObject,
        b: Boolean
    ) {
        // urls10 and urls11 are forwarded right after images9 and are paired with type10 and
        // type11, in the same positional scheme as the image lists.
        UploadUtils
            .uploadElevenGroups(
                images1,
                images2,
                images3,
                images4,
                images5,
                images6,
                images7,
                images8,
                images9,
                urls10,
                urls11,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                type10,
                type11,
                image
            )
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * 上传数据，并设置回调。
     *
     * @param data       数据
     * @param policyType 标识
     */
    fun uploadData(data: Any, policyType: String, back: UploadUtils.SaveCallBack?) {
        // Serializes data with FastJsonUtils and saves it as a temporary policy apply under
        // policyType. No loading indicator is shown here; saveTempData shows one before it
        // delegates. back may be null, in which case success passes silently, and failures go to
        // the application error handler.
        UploadUtils
            .saveTempPolicyApply(policyType, FastJsonUtils.toJsonString(data))
            .compose(RxLifecycleUtils.bindToLifecycle<Any>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<Any>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(response: Any) {
                    back?.onSaved()
                }
            })
    }

    /**
     * 上传图片+数据合二为一。
     *
     * @param data  图片集合
     * @param type1 标识符
     * @param map   数据
     */
    fun uploadImages(
        data: List<ImageBean>,
        type1: String,
        map: JSONObject,
        b: Boolean = false
    ) {
        // Unlike the multi-group uploads, this one subscribes on the shared ExecutorUtils executor
        // instead of the io scheduler. b defaults to false when the caller omits it.
        UploadUtils
            .uploadOneGroup(data, type1, map)
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    fun uploadPlanAndActivity(
        planList: List<ImageBean>,
        activityList: List<ImageBean>,
        type1: String,
        type2: String,
        image: JSONObject,
        b: Boolean = false
    ) {
        // Two-group form of the same pattern: planList goes with type1 and activityList with
        // type2. It subscribes on the io scheduler.
        UploadUtils
            .uploadTwoGroups(planList, activityList, type1, type2, image)
            .compose(RxLifecycleUtils.bindToLifecycle<JSONObject>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                override fun onNext(returnObject: JSONObject) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showJsonData(returnObject, b)
                    }
                }
            })
    }

    /**
     * isModify chooses between two requests. true sends policyApplyId to the update endpoint and
     * ignores policyType. false sends policyType to the create endpoint and ignores policyId. Both
     * include the stored user id and show the loading indicator first.
     */
    fun sendApplyNh(isModify: Boolean, policyId: String = "", policyType: String = "") {
        NetUtils.showLoading()
        // A TreeMap iterates its keys in sorted order, so the request sees policyApplyId or
        // policyType before userId, whatever order they were put in. The lookups further down use
        // LinkedHashMap, which keeps insertion order.
        val query: MutableMap<String, String> = TreeMap()
        query["userId"] = PreferenceUtils.getUserId()
        if (isModify) {
            query["policyApplyId"] = policyId
            NetUtils
                .requestSignedPost(
                    BaseApplication.getInstance().appComponent.repositoryManager(),
                    ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY,
                    query,
                    BaseJson::class.java
                )
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                    BaseApplication.getInstance().appComponent.rxErrorHandler()
                ) {
                    // After a successful update NhProgressActivity is closed too, then a snackbar
                    // is shown and the current view closes itself. A new apply only shows the
                    // snackbar and closes the current view.
                    override fun onNext(response: BaseJson<*>) {
                        BaseApplication.getInstance().appComponent.appManager().killActivity(NhProgressActivity::class.java)
                        ArmsUtils.snackbarText("提交成功")
                        mRootView?.killMyself()
                    }
                })
            // Without this return, the update path would fall through and also send the create
            // request.
            return
        }
        query["policyType"] = policyType
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_POLICY_APPLY,
                query,
                BaseJson::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(response: BaseJson<*>) {
                    ArmsUtils.snackbarText("提交成功")
                    mRootView?.killMyself()
                }
            })
    }

    /**
     * Same two-path shape as sendApplyNh, using the SD update and create endpoints. On a
     * successful update it closes ProgressActivity before closing the current view.
     */
    fun sendApplySd(isModify: Boolean, policyId: String = "", policyType: String = "") {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = TreeMap()
        query["userId"] = PreferenceUtils.getUserId()
        if (isModify) {
            query["policyApplyId"] = policyId
            NetUtils
                .requestSignedPost(
                    BaseApplication.getInstance().appComponent.repositoryManager(),
                    ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY_SD,
                    query,
                    BaseJson::class.java
                )
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                    BaseApplication.getInstance().appComponent.rxErrorHandler()
                ) {
                    override fun onNext(response: BaseJson<*>) {
                        BaseApplication.getInstance().appComponent.appManager().killActivity(ProgressActivity::class.java)
                        ArmsUtils.snackbarText("提交成功")
                        mRootView?.killMyself()
                    }
                })
            return
        }
        query["policyType"] = policyType
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_SD,
                query,
                BaseJson::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(response: BaseJson<*>) {
                    ArmsUtils.snackbarText("提交成功")
                    mRootView?.killMyself()
                }
            })
    }


    /**
     * Sends policyType and the stored user id, and passes the returned LastApplyEntity to
     * showResult. Only observeOn is applied here, so callbacks come back on the main thread.
     * Failures go to errorHandler.
     */
    fun getLastApplyFs(policyType: String) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyType"] = policyType
        query["userId"] = PreferenceUtils.getUserId()
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_GET_LAST_TIME_POLICY_APPLY_FS, query, LastApplyEntity::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<LastApplyEntity>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<LastApplyEntity>(errorHandler) {
                override fun onNext(lastApplyEntity: LastApplyEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showResult(lastApplyEntity)
                    }
                }
            })
    }

    /**
     * Same query as getLastApplyFs, sent to the SD endpoint and handled by a plain Observer
     * instead of ErrorHandleSubscriber.
     */
    fun getLastApplySd(policyType: String) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyType"] = policyType
        query["userId"] = PreferenceUtils.getUserId()

        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_GET_LAST_TIME_POLICY_APPLY_SD, query, LastApplyEntity::class.java
            )
            .compose(
                RxLifecycleUtils.bindToLifecycle<LastApplyEntity>(
                    mRootView
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LastApplyEntity> {

                // The Disposable is not kept. Disposal comes only from the lifecycle binding
                // composed above.
                override fun onSubscribe(d: Disposable) {}
                // This subscriber is a plain Observer, so errors are not passed to errorHandler;
                // onError hides the loading and shows the message itself.
                override fun onNext(t: LastApplyEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showResult(t)
                    }
                }

                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    ArmsUtils.snackbarText(e.message)
                }
                override fun onComplete() {}
            })
    }

    /**
     * 获取最近一次申请的数据，需传入数据实体类。
     */
    fun <T> getLastTimePolicyApplyNh(policyType: String, tClass: Class<T>) {
        // tClass is passed to requestSignedPost as the response type, and the parsed object of
        // that type goes to showResult. Each screen can therefore choose its own entity class for
        // the same endpoint.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyType"] = policyType
        query["userId"] = PreferenceUtils.getUserId()
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_GET_LAST_TIME_POLICY_APPLY_NH, query, tClass
            )
            .compose(RxLifecycleUtils.bindToLifecycle<T>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<T>(errorHandler) {
                override fun onNext(data: T) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showResult(data)
                    }
                }
            })
    }

    /**
     * 获取人才信息。
     */
    fun loadTalentInfo() {
        // Uses fetchTalentByUserIdNh, while loadTalentInfoSilently uses fetchAllTalentByUserIdNh.
        // Both show the loading indicator and update the same shared fields on success.
        NetUtils.showLoading()
        NetUtils
            .fetchTalentByUserIdNh(PreferenceUtils.getUserId())
            .compose(RxLifecycleUtils.bindToLifecycle<TalentInfo>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: TalentInfo) {
                    // realName is stored first so that a later getMyBankCardList call with no name
                    // uses this talent's name. talentInfo is set before the hook runs so the hook
                    // can read it.
                    realName = t.realName
                    talentInfo = t
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showTalentInfo(t)
                    }
                    // Runs after showTalentInfo, so by the time the hook runs the view already
                    // shows the loaded talent.
                    this@BaseSupportPresenter.onTalentLoaded()
                }

                // A failed load still tells the view that loading has finished. The silent variant
                // below does the same on error.
                override fun onError(e: Throwable) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.onLoadFinished()
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Differs from loadTalentInfo in the fetch it uses and in an onError that also hides the
     * loading indicator.
     */
    fun loadTalentInfoSilently() {
        NetUtils.showLoading()
        NetUtils
            .fetchAllTalentByUserIdNh(PreferenceUtils.getUserId())
            .compose(RxLifecycleUtils.bindToLifecycle<TalentInfo>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: TalentInfo) {
                    realName = t.realName
                    talentInfo = t
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showTalentInfo(t)
                    }
                    this@BaseSupportPresenter.onTalentLoaded()
                }

                // On error the loading is hidden and the view gets onLoadFinished, but no message.
                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.onLoadFinished()
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 获取用户绑定的人才卡。
     */
    @SuppressLint("CheckResult")
    fun getMyBankCardList(name: String = "") {
        // An empty name keeps the stored realName. For example, a call with no argument after a
        // talent load uses that talent's realName. A non-empty name replaces it for this call and
        // for every later call.
        if (!TextUtils.isEmpty(name)) {
            realName = name
        }
        // No loading indicator is shown here, and errors are only logged through Timber, so a
        // failed fetch leaves the view unchanged.
        NetUtils
            .fetchBankCards(realName)
            .compose(RxLifecycleUtils.bindToLifecycle<List<BankCardListVo>>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bankList ->
                if (mRootView is BaseSupportView) {
                    val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                    val filteredBankList: MutableList<BankCardListVo> = ArrayList()
                    // Keeps only cards whose isTalent is 1. For three cards with isTalent 1, 0 and
                    // 1, the view receives the first and third in their original order. An empty
                    // filtered list is still passed to showBankCards.
                    for (bankCard in bankList) {
                        if (bankCard.isTalent == 1) {
                            filteredBankList.add(bankCard)
                        }
                    }
                    baseSupportView.showBankCards(filteredBankList)
                }
            }) { throwable ->
                Timber.e(throwable)
            }
    }

    /**
     * Sends only certificateNo, without the user id. No lifecycle binding is composed on this
     * stream, so the is-check on mRootView alone decides whether the result is shown.
     */
    fun loadMarkStatusNh(certificateNo: String) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["certificateNo"] = certificateNo
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_MARK_STATUS_NH, query, MarkStatusEntity::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<MarkStatusEntity>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(markStatusEntity: MarkStatusEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showMarkStatus(markStatusEntity)
                    }
                }
            })
    }

    /**
     * 计算保障金的金额。
     */
    fun calculateSdAmount(policyCode: String, name: String) {
        // Sends policyCode, name and the stored user id to the SD amount endpoint, and shows the
        // result through showSdAmount.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyCode"] = policyCode
        query["name"] = name
        query["userId"] = PreferenceUtils.getUserId()
        NetUtils
            .requestSignedPost(
                repositoryManager,
                ApiConfiguration.Method.NEW_CALCULATE_SUPPORT_AMOUNT_SD, query, SDAmountEntity::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<SDAmountEntity>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<SDAmountEntity>(
                errorHandler
            ) {
                override fun onNext(sdAmountEntity: SDAmountEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showSdAmount(sdAmountEntity)
                    }
                    // onNext calls onComplete itself so the loading indicator hides as soon as the
                    // amount is shown. The stream's own completion then runs onComplete again,
                    // which calls hideLoading a second time.
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    NetUtils.hideLoading()
                }

                // super.onError passes the failure to errorHandler, then the message is shown as a
                // snackbar. onComplete is called by hand because an Rx stream that ends with an
                // error never calls onComplete, and that call is what hides the loading indicator
                // here.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    ArmsUtils.snackbarText(t.message)
                    onComplete()
                }
            })
    }


    /**
     * 计算支持金额。
     */
    fun calculateAmountNew(
        subPolicyCode: String,
        supportCondition: String,
        ratepayingAmount: String,
        sortNo: String,
        extraMap: Map<String, String> = emptyMap()
    ) {
        // The query always carries subPolicyCode, the stored user id, a fixed areaCode and the
        // stored user's nhTalentLevel.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["subPolicyCode"] = subPolicyCode
        query["userId"] = PreferenceUtils.getUserId()
        query["areaCode"] = "440605000000"
        query["talentLevel"] = PreferenceUtils.getUser().nhTalentLevel
        // Empty optional values are left out instead of being sent. With supportCondition A, an
        // empty ratepayingAmount and sortNo 2, only supportCondition and sortNo are added to the
        // fixed entries.
        if (supportCondition.isNotEmpty()) {
            query["supportCondition"] = supportCondition
        }
        if (ratepayingAmount.isNotEmpty()) {
            query["ratepayingAmount"] = ratepayingAmount
        }
        if (sortNo.isNotEmpty()) {
            query["sortNo"] = sortNo
        }
        // extraMap goes in last, so any key it shares with an earlier entry replaces it. For
        // example, an extraMap holding areaCode overrides the fixed value.
        query.putAll(extraMap)
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_COMPUT_SUPPORT_AMOUNT_NH, query, RealAmount::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<RealAmount>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<RealAmount>(
                errorHandler
            ) {
                // Shows the amount, then hides the loading indicator through onComplete. The error
                // path below does the same after errorHandler and the snackbar, as in
                // calculateSdAmount.
                override fun onNext(realAmount: RealAmount) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showRealAmount(realAmount)
                    }
                    onComplete()
                }

                public override fun onComplete() {
                    super.onComplete()
                    NetUtils.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    ArmsUtils.snackbarText(t.message)
                    onComplete()
                }
            })
    }

    /**
     * 计算佛山的实际支持金额。
     */
    fun calculateAmountFs(policyCode: String, certificateNo: String, extraMap: Map<String, String> = emptyMap()) {
        // Unlike calculateAmountNew, extraMap is not merged into the query. A non-empty map is
        // serialized into one JSON string under policyDto, so a map of a to 1 becomes policyDto
        // with the text {"a":"1"}. An empty map leaves policyDto out.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["userId"] = PreferenceUtils.getUserId()
        query["policyCode"] = policyCode
        query["certificateNo"] = certificateNo
        if (!extraMap.isEmpty()) {
            val json: String = JSON.toJSONString(extraMap)
            query["policyDto"] = json
        }
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_CALCULATE_SUPPORT_AMOUNT_FS, query, SDAmountEntity::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<SDAmountEntity>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<SDAmountEntity>(
                errorHandler
            ) {
                // Same completion handling as calculateSdAmount: the loading indicator is hidden
                // after the amount is shown or after a failure is reported.
                override fun onNext(sdAmountEntity: SDAmountEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showSdAmount(sdAmountEntity)
                    }
                    onComplete()
                }

                public override fun onComplete() {
                    super.onComplete()
                    NetUtils.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    ArmsUtils.snackbarText(t.message)
                    onComplete()
                }
            })
    }

    /**
     * 查询申请数。
     */
    fun getApplyCount(policyType: String) {
        // No loading indicator is used here. The count goes to onGetPolicyApplyCount, and failures
        // are only logged.
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyType"] = policyType
        query["userId"] = PreferenceUtils.getUserId()
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_NEW_GET_POLICY_APPLY_COUNT, query, Int::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<Int>(mRootView))
            .compose(RxLifecycleUtils.bindToLifecycle<Int>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                if (mRootView is BaseSupportView) {
                    val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                    baseSupportView.onGetPolicyApplyCount(count)
                }
            }) { throwable -> Timber.e(throwable) }
    }

    /**
     * 查询选择历史台账。
     */
    fun loadHistoryLedger(
        policyType: String,
        certificateNo: String,
        city: String
    ) {
        // Sends certificateNo and policyType. city is used only to choose the url.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["certificateNo"] = certificateNo
        query["policyType"] = policyType
        val url = if (city == "NA") {
            ApiConfiguration.Method.NEW_GET_HISTORY_LEDGER
        } else {
            ApiConfiguration.Method.NEW_GET_HISTORY_LEDGER
        }
        // requestTokenListPost takes the element class and yields a list of HistoryLedgerEntity.
        // The list goes to BasePolicyView, not to BaseSupportView, so a view that only implements
        // BaseSupportView never receives it.
        NetUtils
            .requestTokenListPost(
                repositoryManager, url, query,
                HistoryLedgerEntity::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<HistoryLedgerEntity>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: List<HistoryLedgerEntity>) {
                    if (mRootView is BasePolicyView<*>) {
                        val basePolicyView: BasePolicyView<*> = mRootView as BasePolicyView<*>
                        basePolicyView.showHistoryLedger(t)
                    }
                }

                // The plain Observer handles failure itself by hiding the loading indicator and
                // showing the message. Nothing is sent to errorHandler.
                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    ArmsUtils.snackbarText(e.message)
                }
                override fun onComplete() {}
            })
    }

    /**
     * 获取社保信息。
     */
    fun loadSocialSecurityStatus(policyType: String, certificateNo: String) {
        // Posts certificateNo and policyType to NEW_MARK_STATUS_SD and passes the
        // SocialSecurityEntity to showSocialSecurity. As in loadMarkStatusNh, no lifecycle binding
        // is composed.
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["certificateNo"] = certificateNo
        query["policyType"] = policyType
        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_MARK_STATUS_SD, query, SocialSecurityEntity::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<SocialSecurityEntity>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(socialSecurityEntity: SocialSecurityEntity) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showSocialSecurity(socialSecurityEntity)
                    }
                }
            })
    }

    /**
     * The response arrives as a raw String and is parsed here. The TypeReference constructor
     * argument puts tClass in place of T, so ModifyBean's generic content is built as tClass. The
     * caller's observer receives the result or any error, including a parse failure thrown inside
     * flatMap. Nothing in this method hides the loading indicator it shows.
     */
    fun <T> getSdPolicyApplyById(
        policyId: String,
        observer: Observer<in ModifyBean<T>>,
        tClass: Class<*>
    ) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyApplyId"] = policyId
        NetUtils
            .requestTokenPostLenient(
                repositoryManager,
                ApiConfiguration.Method.NEW_SD_GET_POLICY_APPLY_BY_ID, query, String::class.java, true
            )
            .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
            .flatMap { json ->
                Observable.just(
                    JSON.parseObject(
                        json,
                        object : TypeReference<ModifyBean<T>>(tClass) {}
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Same parsing and delivery as getSdPolicyApplyById, but the request goes to the CARD_BASE_URL
     * domain through requestPostWithSign. The operation name travels in the query, as the comment
     * inside notes.
     */
    fun <T> getPolicyApplyById(
        policyId: String,
        observer: Observer<in ModifyBean<T>>,
        tClass: Class<*>
    ) {
        NetUtils.showLoading()
        // The operation name travels in the "method" field.
        val query: MutableMap<String, String> = LinkedHashMap()
        query["method"] = "getPolicyApplyById"
        query["policyApplyId"] = policyId
        NetUtils
            .requestPostWithSign(
                repositoryManager,
                ApiConfiguration.Domain.CARD_BASE_URL, query, String::class.java, true
            )
            .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
            .flatMap { json ->
                Observable.just(
                    JSON.parseObject(json, object : TypeReference<ModifyBean<T>>(tClass) {})
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * city picks the endpoint: FS and SD have their own, while NA and any other value use
     * NEW_GET_POLICY_APPLY_BY_ID. This lookup uses requestTokenPost, where the other by-id lookups
     * use requestTokenPostLenient.
     */
    fun <T> getPolicyApplyByCity(
        city: String,
        policyId: String,
        observer: Observer<in ModifyBean<T>>,
        tClass: Class<*>
    ) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyApplyId"] = policyId
        val api: String
        api = when (city) {
            "NA" -> ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID
            "FS" -> ApiConfiguration.Method.NEW_FS_GET_POLICY_APPLY_BY_ID
            "SD" -> ApiConfiguration.Method.NEW_SD_GET_POLICY_APPLY_BY_ID
            else -> ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID
        }
        NetUtils
            .requestTokenPost(repositoryManager, api, query, String::class.java, true)
            .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
            .flatMap { json ->
                Observable.just(
                    JSON.parseObject(
                        json,
                        object : TypeReference<ModifyBean<T>>(tClass) {}
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Because T is reified, the anonymous subclass is compiled with the caller's concrete type, so
     * its type property returns that type. For example, typeRef<List<String>>().type is
     * List<String>.
     */
    inline fun <reified T> typeRef(): ParameterizedTypeReference<T> {
        return object : ParameterizedTypeReference<T>() {

        }
    }

    /**
     * Same as getSdPolicyApplyById except for the endpoint, which is NEW_GET_POLICY_APPLY_BY_ID.
     */
    fun <T> getPolicyApplyDetail(
        policyId: String,
        observer: Observer<in ModifyBean<T>>,
        tClass: Class<*>
    ) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["policyApplyId"] = policyId
        NetUtils
            .requestTokenPostLenient(
                repositoryManager,
                ApiConfiguration.Method.NEW_GET_POLICY_APPLY_BY_ID, query, String::class.java, true
            )
            .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
            .flatMap { json ->
                Observable.just(
                    JSON.parseObject(
                        json,
                        object : TypeReference<ModifyBean<T>>(tClass) {}
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * NA and SD use their own loaders, while FS and any other city use loadPolicyApplyTemp. The
     * raw String result goes to PolicyApplyTempByCityObserver together with tClass and this
     * presenter.
     */
    fun <T> loadPolicyApplyTempByCity(policyType: String, city: String, tClass: Class<T>) {
        val ob: Observable<String>
        when (city) {
            "NA" -> ob = UploadUtils.loadPolicyApplyTempNa(policyType)
            "FS" -> ob = UploadUtils.loadPolicyApplyTemp(policyType)
            "SD" -> ob = UploadUtils.loadPolicyApplyTempSd(policyType)
            else -> ob = UploadUtils.loadPolicyApplyTemp(policyType)
        }
        ob
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PolicyApplyTempByCityObserver(tClass, this))
    }

    /**
     * 将json解析成实体类。
     *
     * @param json  数据文本
     * @param type  数据类型
     * @param <T>   实体类
     * @return 返回实体类
     */
    fun <T> parseJson(json: String, type: Class<T>): T {
        // Passing type to the TypeReference constructor fills the reference's T with that class,
        // so the target type is known to fastjson despite erasure. Malformed JSON text makes
        // fastjson throw to the caller.
        return JSON.parseObject(json, object : TypeReference<T>(type) {

        })
    }

    /**
     * Builds the same query as calculateAmountNew plus a method entry that names the operation,
     * and posts it with requestPost to the CARD_BASE_URL domain instead of a method constant.
     * Result display and loading handling match calculateAmountNew, and extraMap can overwrite any
     * entry, including method.
     */
    fun calculateAmount(
        subPolicyCode: String, supportCondition: String, ratepayingAmount: String,
        sortNo: String, extraMap: Map<String, String> = emptyMap()
    ) {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = LinkedHashMap()
        query["method"] = "computSupportAmount"
        query["subPolicyCode"] = subPolicyCode
        query["userId"] = PreferenceUtils.getUserId()
        query["areaCode"] = "440605000000"
        query["talentLevel"] = PreferenceUtils.getUser().nhTalentLevel
        if (supportCondition.isNotEmpty()) {
            query["supportCondition"] = supportCondition
        }
        if (ratepayingAmount.isNotEmpty()) {
            query["ratepayingAmount"] = ratepayingAmount
        }
        if (sortNo.isNotEmpty()) {
            query["sortNo"] = sortNo
        }
        query.putAll(extraMap)
        NetUtils
            .requestPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, query, RealAmount::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<RealAmount>(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<RealAmount>(
                errorHandler
            ) {
                override fun onNext(realAmount: RealAmount) {
                    if (mRootView is BaseSupportView) {
                        val baseSupportView: BaseSupportView = mRootView as BaseSupportView
                        baseSupportView.showRealAmount(realAmount)
                    }
                    onComplete()
                }

                public override fun onComplete() {
                    super.onComplete()
                    NetUtils.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    ArmsUtils.snackbarText(t.message)
                    onComplete()
                }
            })
    }

    /**
     * 数据存临时，且对调用方回调。
     */
    fun saveTempDataArea(data: Any, policyType: String, back: UploadUtils.SaveCallBack?, area: PolicyArea) {
        // Shows the loading indicator, then saves the serialized data for policyType under the
        // given PolicyArea. back is optional and is called only on success.
        NetUtils.showLoading()
        UploadUtils
            .savePolicyApplyByArea(policyType, FastJsonUtils.toJsonString(data), area)
            .compose(RxLifecycleUtils.bindToLifecycle<Any>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<Any>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(response: Any) {
                    back?.onSaved()
                }
            })
    }


    /**
     * 数据存临时。
     */
    fun saveTempData(data: Any, policyType: String, back: UploadUtils.SaveCallBack?) {
        // Adds the loading indicator that uploadData does not show itself, then delegates to it.
        NetUtils.showLoading()
        uploadData(data, policyType, back)
    }

    /**
     * Merges sendApplyNh and sendApplySd by city. It starts from the FS endpoints and switches to
     * the SD or the general endpoints for SD and NA, so any other city value submits to FS. As
     * there, isModify decides whether policyId or policyType is sent.
     */
    fun sendApplyForCity(city: String, isModify: Boolean, policyId: String = "", policyType: String = "") {
        NetUtils.showLoading()
        val query: MutableMap<String, String> = TreeMap()
        query["userId"] = PreferenceUtils.getUserId()
        if (isModify) {
            query["policyApplyId"] = policyId
            var api = ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY_FS
            when (city) {
                "SD" -> api = ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY_SD
                "NA" -> api = ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY
            }
            NetUtils
                .requestSignedPost(
                    BaseApplication.getInstance().appComponent.repositoryManager(),
                    api, query, BaseJson::class.java
                )
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                    BaseApplication.getInstance().appComponent.rxErrorHandler()
                ) {
                    override fun onNext(response: BaseJson<*>) {
                        // After a successful update all three progress activities are closed,
                        // whichever city was used, before the snackbar and the closing of the
                        // current view.
                        BaseApplication.getInstance().appComponent.appManager().killActivity(ProgressActivity::class.java)
                        BaseApplication.getInstance().appComponent.appManager().killActivity(NhProgressActivity::class.java)
                        BaseApplication.getInstance().appComponent.appManager().killActivity(SDProgressActivity::class.java)
                        ArmsUtils.snackbarText("提交成功")
                        mRootView?.killMyself()
                    }
                })
            return
        }
        query["policyType"] = policyType
        var api = ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_FS
        when (city) {
            "SD" -> api = ApiConfiguration.Method.NEW_NEW_POLICY_APPLY_SD
            "NA" -> api = ApiConfiguration.Method.NEW_NEW_POLICY_APPLY
        }

        NetUtils
            .requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(),
                api, query, BaseJson::class.java
            )
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(
                BaseApplication.getInstance().appComponent.rxErrorHandler()
            ) {
                override fun onNext(response: BaseJson<*>) {
                    ArmsUtils.snackbarText("提交成功")
                    mRootView?.killMyself()
                }
            })
    }

    /**
     * type is read from the generic superclass of the concrete subclass, so it works only for a
     * direct subclass that names a type argument, such as the one typeRef creates. The abstract
     * class and protected constructor force callers to subclass. A deeper subclass whose direct
     * superclass is not parameterized makes the cast throw ClassCastException when the object is
     * built.
     */
    abstract class ParameterizedTypeReference<T> protected constructor() {
        val type: Type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    /**
     * Splits list by its type text into title entries and occupation entries; items with any other
     * type are dropped. Each kept entry becomes an Observable from prepareQualificationImages, and
     * the view receives both lists through onUpdateOccupationAndTitle once every upload has
     * finished, with b passed through.
     */
    fun uploadOccupationAndTitle(list: List<OccupationAndTitle>, b: Boolean = false) {
        NetUtils.showLoading()

        val titleData: MutableList<OccupationAndTitle> = ArrayList()
        for (item in list) {
            if (item.type == "专业技术资格（评审类）") {
                titleData.add(item)
            }
        }
        val occupationData: MutableList<OccupationAndTitle> = ArrayList()
        for (item in list) {
            if (item.type == "专业技术资格（考试类）" || item.type == "职业资格（水平评价类）") {
                occupationData.add(item)
            }
        }

        val titleWithImages: MutableList<OccupationAndTitle> = ArrayList()
        for (item in titleData) {
            if (item.titleQualification != null) {
                titleWithImages.add(item)
            }
        }
        val titleImages = titleWithImages.map { it.titleQualification?.imageList }

        val titleObservables: MutableList<Observable<OccupationAndTitle>> = ArrayList()
        for (item in titleData) {
            titleObservables.add(prepareQualificationImages(item, true))
        }

        val occupationObservables: MutableList<Observable<OccupationAndTitle>> = ArrayList()
        for (item in occupationData) {
            occupationObservables.add(prepareQualificationImages(item, false))
        }
        // zip over an empty list of sources emits nothing, so if it were called with no sources
        // the view would never be called. That is why each mix of empty and non-empty groups gets
        // its own branch. When both groups are empty, the view is called at once with two empty
        // lists.
        if (occupationObservables.size > 0 && titleObservables.size > 0) {
            // zip waits for one value from every source and keeps their order, so the list lines
            // up with occupationData. Each source emits once, which gives exactly one list.
            Observable.zip(
                occupationObservables
            ) { values -> values.toList() as MutableList<OccupationAndTitle> }
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                    // The title observables were built earlier, but they do nothing until
                    // subscribed, so the title uploads start only here. A failure in either stage
                    // goes to errorHandler, and the view is not called.
                    override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                        // 职业资格上传完成后再上传职称资格，最后一起回调
                        Observable.zip(
                            titleObservables
                        ) { values -> values.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                                    if (mRootView is BasePolicyView<*>) {
                                        (mRootView as BasePolicyView<*>).onUpdateOccupationAndTitle(occupationList, titleList, b)
                                    }
                                }
                            })
                    }
                })
        } else if (occupationObservables.size > 0 && titleObservables.size == 0) {
            Observable.zip(
                occupationObservables
            ) { values -> values.toList() as MutableList<OccupationAndTitle> }
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                    override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                        if (mRootView is BasePolicyView<*>) {
                            (mRootView as BasePolicyView<*>).onUpdateOccupationAndTitle(occupationList, ArrayList(), b)
                        }
                    }
                })
        } else if (titleObservables.size > 0 && occupationObservables.size == 0) {
            Observable.zip(
                titleObservables
            ) { values -> values.toList() as MutableList<OccupationAndTitle> }
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                    override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                        if (mRootView is BasePolicyView<*>) {
                            (mRootView as BasePolicyView<*>).onUpdateOccupationAndTitle(ArrayList(), titleList, b)
                        }
                    }
                })
        } else {
            if (mRootView is BasePolicyView<*>) {
                (mRootView as BasePolicyView<*>).onUpdateOccupationAndTitle(ArrayList(), ArrayList(), b)
            }
        }
    }

    /**
     * Uploads the local files of one entry and rewrites its image list in place, then emits that
     * same object. showLoading runs when the Observable is built, not when it is subscribed, so
     * each entry calls it once at build time.
     */
    fun prepareQualificationImages(
        occupationAndTitle: OccupationAndTitle,
        isTitle: Boolean
    ): Observable<OccupationAndTitle> {
        NetUtils.showLoading()

        // isTitle picks titleQualification or occupationQualification. If that part or its image
        // list is null, the entry is returned unchanged.
        val images: List<ImageBean>? = if (isTitle)
            occupationAndTitle.titleQualification?.imageList
        else
            occupationAndTitle.occupationQualification?.imageList
        if (images == null) {
            return Observable.just(occupationAndTitle)
        }

        val localPaths: MutableList<String> = ArrayList()
        val remoteUrls: MutableList<String> = ArrayList()
        // Paths starting with http are kept as remote. Any other path counts only if the file
        // exists. For one existing photo, one https link and one missing file, localPaths holds
        // the photo, remoteUrls holds the link, and the missing file is skipped.
        for (i in 0 until images.size) {
            val url = images[i].imageShowPickerUrl
            if (!url.startsWith("http")) {
                if (File(url).exists()) {
                    localPaths.add(url)
                }
            } else {
                remoteUrls.add(url)
            }
        }
        // With no local files, nothing is uploaded and the image list stays as it was, including
        // any missing local paths.
        if (localPaths.size == 0) {
            return Observable.just(occupationAndTitle)
        }

        // zip pairs the single list of uploaded urls with the single remote list, so the combining
        // function runs once, after the upload has finished.
        return Observable.zip(
            Observable.just(localPaths)
                .observeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .map { paths ->
                    // 图片压缩后上传，PDF 直接作为文件上传
                    val files: MutableList<File> = ArrayList()
                    // Non-PDF paths are compressed with Luban on the executor thread, and get runs
                    // synchronously there. A name ending in pdf in any letter case, such as
                    // SCAN.PDF, bypasses compression.
                    val compressedImages = Luban.with(BaseApplication.getInstance())
                        .load(paths.filter { !it.lowercase(Locale.getDefault()).endsWith("pdf") })
                        .get()
                    files.addAll(compressedImages)
                    // PDFs are appended after the compressed images, so the upload order is images
                    // first and then PDFs, whatever the original order was.
                    files.addAll(paths.filter { it.lowercase(Locale.getDefault()).endsWith("pdf") }.map { File(it) })
                    files
                }
                .flatMap { files -> UploadUtils.uploadFileList(files).map { it.toMutableList() } },
            Observable.just(remoteUrls),
            BiFunction<MutableList<String>, MutableList<String>, OccupationAndTitle> { uploaded, existing ->
                uploaded.addAll(existing)
                // The new list is the uploaded urls followed by the existing remote ones. In the
                // example above, the uploaded photo comes before the link, and the skipped missing
                // file is gone from the list.
                if (isTitle) {
                    occupationAndTitle.titleQualification?.imageList = UploadUtils.toImageBeans(uploaded)
                } else {
                    occupationAndTitle.occupationQualification?.imageList = UploadUtils.toImageBeans(uploaded)
                }
                occupationAndTitle
            }
        )
    }
}
