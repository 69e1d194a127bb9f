/*
 * Runs a company-change flow for a talent card: it uploads groups of attachment images, submits a
 * change or objection request, and queries the current change status. Each upload method runs
 * first through UploadUtils. Only when the upload succeeds does it store the returned JSON under
 * "attachments" and call submitChangeRequest. The type code picks one of four endpoint constants,
 * both for submitting and for querying. Every request is bound to the view lifecycle and delivers
 * its result on the main thread.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class IdentificationChangeCompanyPresenter @Inject constructor(model: IdentificationChangeCompanyContract.Model, rootView: IdentificationChangeCompanyContract.View,
                                                               private var errorHandler: RxErrorHandler?,
                                                               private var application: Application?,
                                                               private var imageLoader: ImageLoader?,
                                                               private var appManager: AppManager?) :
        BasePresenter<IdentificationChangeCompanyContract.Model, IdentificationChangeCompanyContract.View>(model, rootView) {

    /**
     * Read only when a request is submitted, so the view must set this and the two objection
     * strings before calling submitChangeRequest or either upload method.
     */
    var objection: Boolean = false

    var objectionReason = ""

    var objectionDescribe = ""

    /**
     * Builds the final request map, picks the submit endpoint from type ("NA", "SD", "CC" or "FS")
     * and posts it.
     */
    fun submitChangeRequest(nMap: MutableMap<String, String>, type: String){
        val urlTemp = when (type) {
            "NA" -> ApiConfiguration.Method.NEW_APPLY_TALENT_COMPANY_CHANGE_NH
            "SD" -> ApiConfiguration.Method.NEW_APPLY_TALENT_COMPANY_CHANGE_SD
            "CC" -> ApiConfiguration.Method.NEW_APPLY_TALENT_COMPANY_CHANGE_CC
            "FS" -> ApiConfiguration.Method.NEW_APPLY_TALENT_COMPANY_CHANGE_FS
            else -> ""
        }
        // The map is the caller's own map, not a copy, so userId, methodType and the objection
        // keys are written into nMap itself. Calling again with the same map overwrites these
        // keys.
        val map = nMap
        val userId = PreferenceUtils.getUserId()
        map["userId"] = userId
        // "01" marks an objection submission, "00" a normal change request
        map["methodType"] = if (objection) { "01" } else { "00" }
        if (objection) {
            map["objectionReason"] = objectionReason
            // objectionReason is always added for an objection, even when it is empty. The
            // description is added only when it is not empty.
            if (!TextUtils.isEmpty(objectionDescribe)) {
                map["objectionDescribe"] = objectionDescribe
            }
        }
        // On success the response body is ignored and the view is only told to refresh. Errors go
        // to errorHandler, and onNext is not called for them.
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), urlTemp, map, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override
                    fun onNext(t: BaseJson<*>) {
                        mRootView?.refreshChangeState()
                    }
                })
    }

    /**
     * Uploads the front and back shareholder images as two groups tagged "15" and "16", after
     * dropping null entries. If the upload fails, errorHandler gets the error and no change
     * request is sent.
     */
    fun updateEntrepreneur(nMap: MutableMap<String, String>, shareholderFrontList: List<ImageBean?>, shareholderBackList: List<ImageBean?>, type: String){
        UploadUtils.instance
                .uploadTwoGroups(shareholderFrontList.filterNotNull(),  shareholderBackList.filterNotNull(),"15","16", JSONObject())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override
                    fun onNext(t: JSONObject) {
                        val map = nMap
                        // The upload result is stored as a JSON string, so the submitted map stays
                        // String to String.
                        map["attachments"] = t.toJSONString()
                        submitChangeRequest(map, type)
                    }
                })
    }

    /**
     * Works like updateEntrepreneur but with four image groups. type1 to type4 are tags paired by
     * position with creditImgs, socialImgs, taxImgs and shareholderImgs. imgJsonObject is passed
     * to uploadFourGroups as given.
     */
    fun updateNormalCompany(nMap: MutableMap<String, String>, creditImgs: List<ImageBean?>, socialImgs :List<ImageBean?>, taxImgs :List<ImageBean?>, shareholderImgs :List<ImageBean?>,
                            type1: String, type2: String, type3: String, type4: String, imgJsonObject: JSONObject, type: String){
        UploadUtils.instance
                .uploadFourGroups(creditImgs.filterNotNull(), socialImgs.filterNotNull(), taxImgs.filterNotNull(),  shareholderImgs.filterNotNull(), type1, type2, type3, type4, imgJsonObject)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override
                    fun onNext(t: JSONObject) {
                        val map = nMap
                        map["attachments"] = t.toJSONString()
                        submitChangeRequest(map, type)
                    }
                })
    }

    override
    fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns the value stored in talentInfo.imgList under key when it is a List. It returns null
     * when the entry is missing or holds any other kind of value.
     */
    fun getContactImages(key: String, talentInfo: TalentInfo): List<String>? {
        val o = talentInfo.imgList[key]
        if (o is List<*>) {
            return o as List<String>?
        }
        return null
    }

    /**
     * Looks up the user's current company-change record. The type codes map to query endpoints the
     * same way submitChangeRequest maps them to submit endpoints.
     */
    fun queryChangeStatus(type: String) {
        val url = when (type) {
            "NA" -> ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_NH
            "SD" -> ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_SD
            "CC" -> ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_CC
            "FS" -> ApiConfiguration.Method.NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_FS
            else -> ""
        }
        // The query sends only userId.
        val nMap = LinkedHashMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        nMap["userId"] = userId
        // Uses a plain Observer instead of ErrorHandleSubscriber so that onError can handle a 401
        // separately. onSubscribe and onComplete do nothing.
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), url, nMap, TalentCompanyChangeVo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentCompanyChangeVo> {
                    override
                    fun onComplete() {

                    }

                    override
                    fun onSubscribe(d: Disposable) {

                    }

                    override
                    fun onNext(t: TalentCompanyChangeVo) {
                        // The view gets both the converted TalentInfo and the raw record.
                        val talentInfo: TalentInfo = TalentCompanyChangeVo.changeToTalentInfo(t)
                        mRootView?.showCompanyChangeInfo(talentInfo, t)
                    }

                    override
                    fun onError(e: Throwable) {
                        // Only an HTTP 401 reaches the view here, and it is shown as a change
                        // success; every other error is passed to errorHandler.
                        if (e is HttpException && e.code == 401) {
                            mRootView?.showChangeSuccess()
                        } else {
                            errorHandler?.handlerFactory?.handleError(e)
                        }
                    }
                })
    }
}
