/*
 * Runs the talent identification screen. Each public method builds a request and sends it through
 * the injected model, or through NetUtils with the app's repository manager. The request is
 * usually bound to the view's lifecycle and observed on the main thread, and its result goes to a
 * matching mRootView method. Many calls show the shared loading indicator first and hide it only
 * on success. Failures go to the RxErrorHandler or to the view. Auth forms are read back per city
 * by getAuthByVersion and sent by setAuthToNet, saveAuthInfo or sendApply, and image lists are
 * uploaded through UploadUtils or uploadOccupationImages. The only state kept between calls is
 * cachedAuth and the injected collaborators, which onDestroy clears.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.http.HttpExceptionWithData
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.interfaces.HighLightInterface
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.OccupationQualification
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TempData
import me.jessyan.armscomponent.commonres.model.entity.TitleQualification
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.FilePickerBean
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import top.zibin.luban.Luban
import java.io.File
import java.util.TreeMap
import javax.inject.Inject

/**
 * One instance exists per activity scope, and Dagger supplies every constructor argument.
 */
@ActivityScope
class IdentificationPresenter @Inject
/**
 * errorHandler, application, imageLoader and appManager are declared as vars so that onDestroy can
 * set them to null; code that runs later sees null for them.
 */
constructor(model: IdentificationContract.Model, rootView: IdentificationContract.View,
            var errorHandler: RxErrorHandler?, private var application: Application?,
            private var imageLoader: ImageLoader?, private var appManager: AppManager?
) : BasePresenter<IdentificationContract.Model, IdentificationContract.View>(model, rootView), TalentPresenter {

    // getAuthFromTalentInfo fills this once, and every later call on this presenter gets the same
    // Auth, whatever TalentInfo is passed then.
    private var cachedAuth: Auth? = null
    // These are imgJson keys that removeImagesExcept treats as one group, of which at most one
    // survives; keys outside this array are never touched by it.
    val contactTypes: Array<String> = arrayOf("13", "2", "14", "15", "17")

    fun clearState() {
    }

    // Compresses the image paths with Luban and appends the PDF files unchanged
    private fun collectUploadFiles(paths: List<String>): List<File> {
        val res = ArrayList<File>()
        val pdfList = ArrayList<String>()
        // The test only checks the lowercased suffix, so "a.PDF" and "notpdf" both count as PDFs
        // here.
        for (item in paths) {
            if (item.toLowerCase().endsWith("pdf")) {
                pdfList.add(item)
            }
        }
        // The PDF paths are turned into File objects before pdfList is cleared and reused below.
        val pdfFiles = pdfList.map { item: String -> File(item) }
        // From here on pdfList holds the non-PDF paths, which are the only ones Luban compresses.
        pdfList.clear()
        for (item in paths) {
            if (!item.toLowerCase().endsWith("pdf")) {
                pdfList.add(item)
            }
        }
        // Luban's get() compresses synchronously on the calling thread and can throw IOException,
        // so this method must run off the main thread; uploadOccupationImages calls it on the
        // ExecutorUtils scheduler.
        val selectedFiles: List<File> = Luban.with(BaseApplication.getInstance())
                .load(pdfList)
                .get()
        // Compressed images come first and PDFs follow, so input [a.jpg, b.pdf, c.png] gives [a',
        // c', b.pdf] and positions no longer match the input order.
        res.addAll(selectedFiles)
        res.addAll(pdfFiles)
        return res
    }

    // The returned stream's emitted list of strings is used by uploadOccupationImages as the
    // uploaded images' URLs.
    private fun uploadFiles(files: List<File>) = mModel.uploadImages(files)

    // images (the upload results) is changed in place and the remote URLs are appended after it. isTitle
    // picks titleQualification when true and occupationQualification when false. If the chosen
    // qualification is null, nothing is assigned.
    private fun mergeImages(isTitle: Boolean, occupationAndTitle: OccupationAndTitle, images: MutableList<String>, imageUrls: MutableList<String>): OccupationAndTitle {
        // The old imageList is replaced, not merged, so any entry that was neither uploaded nor an
        // http URL, such as a local path whose file no longer exists, is dropped from the record.
        images.addAll(imageUrls)
        if (isTitle) {
            occupationAndTitle.titleQualification?.imageList = UploadUtils.toImageBeans(images)
        } else {
            occupationAndTitle.occupationQualification?.imageList = UploadUtils.toImageBeans(images)
        }
        return occupationAndTitle
    }

    // No loading indicator is shown for this request. errorHandler is unwrapped with !!, so this
    // must be called before onDestroy.
    fun loadTalentStandards() {
        mModel.loadTalentStandards()
                .compose(RxLifecycleUtils.bindToLifecycle<MutableList<TalentStandard>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<MutableList<TalentStandard>>(errorHandler!!) {
                    override fun onNext(talentStandards: MutableList<TalentStandard>) {
                        try {
                            // If the view throws while rendering, the error is only logged and
                            // never reaches the error handler.
                            mRootView?.showTalentStandards(talentStandards)
                        } catch (e: Exception) {
                            Logger.e("", e)
                        }
                    }
                })
    }

    // The whole JSONObject is serialized into a single "params" field. Every successful response
    // goes to showBaseJsonError, and failures go to errorHandler.
    fun submitParams(jsonobject: JSONObject) {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("params", jsonobject.toJSONString())
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.SUBMIT_PARAMS, params, BaseJson::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView.showBaseJsonError(t)
                    }

                })
    }

    // highestDegreeNo is added only for a non-empty zsbh, so an empty string leaves the key out
    // instead of sending it blank. Errors go to the app component's RxErrorHandler, which
    // onDestroy does not clear.
    fun submitCertificateResult(idcard: String, result: String, zsbh: String) {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("certificateNoView", idcard)
        if (!TextUtils.isEmpty(zsbh)) {
            params.put("highestDegreeNo", zsbh)
        }
        params.put("result", result)
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.SUBMIT_CERTIFICATE_RESULT, params, JSONObject::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                    override fun onNext(res: JSONObject) {
                        mRootView?.showJsonResult(res)
                    }

                })
    }

    // dataN is uploaded under typeN, in order, and UploadUtils merges everything into one
    // JSONObject. onNext hides the loading the caller showed and passes the result and
    // needSubmitToNet to onUploadImg. There is no observeOn, so onNext runs on whatever thread
    // UploadUtils' stream emits on.
    fun uploadFourImageGroups(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadFourGroups(data, data2, data3, data4, type1, type2, type3, type4, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // This follows the same flow as uploadFourImageGroups with five groups.
    fun uploadFiveImageGroups(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadFiveGroups(data, data2, data3, data4, data5, type1, type2, type3, type4, type5, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // This follows the same flow as uploadFourImageGroups with six groups.
    fun uploadSixImageGroups(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, type6: String, `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadSixGroups(data, data2, data3, data4, data5, data6, type1, type2, type3, type4, type5, type6, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // This follows the same flow as uploadFourImageGroups with seven groups.
    fun uploadSevenImageGroups(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>, data7: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, type6: String, type7: String, `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadSevenGroups(data, data2, data3, data4, data5, data6, data7, type1, type2, type3, type4, type5, type6, type7, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // This follows the same flow as uploadFourImageGroups with three groups.
    fun uploadThreeImageGroups(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>,
                               type1: String, type2: String, type3: String, `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadThreeGroups(data, data2, data3, type1, type2, type3, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // This follows the same flow as uploadFourImageGroups with two groups.
    fun uploadTwoImageGroups(data: List<ImageBean>, data2: List<ImageBean>, type1: String, type2: String,
                             `object`: JSONObject, needSubmitToNet: Boolean = false) {
        UploadUtils.uploadTwoGroups(data, data2, type1, type2, `object`)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(t: JSONObject) {
                        NetUtils.hideLoading()
                        mRootView?.onUploadImg(t, needSubmitToNet)
                    }
                })
    }

    // A null auth does nothing. With needLoading true, the auth is also sent through setAuthToNet
    // without a callback. With false, as loadAuthInfo passes, it only goes to saveAuth for the
    // city.
    fun applyAuth(auth: Auth?, city: String, needLoading: Boolean = true) {
        auth?.let {
            if (needLoading) {
                NetUtils.showLoading()
                setAuthToNet(it, null)
            }
            // saveAuth runs right after the send has been started, not after the server answers.
            saveAuth(it, city)
        }
    }

    // The auth's imgJson is changed in place, and a key that is absent is simply ignored.
    fun removeImageType(type: String, auth: Auth) {
        auth.imgJson.remove(type)
    }

    // For example, contactType "2" removes "13", "14", "15" and "17" and keeps "2". A contactType
    // that is not in the array removes all five keys.
    fun removeImagesExcept(contactType: String, auth: Auth) {
        for (item in contactTypes) {
            if (item != contactType) {
                auth.imgJson.remove(item)
            }
        }
    }

    // This uses a plain Observer, so errors bypass errorHandler and only the cases handled in
    // onError reach the view.
    fun loadAuthInfo(city: String) {
        mModel.loadAuthDetail()
                .compose(RxLifecycleUtils.bindToLifecycle<Auth>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Auth> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(auth: Auth) {
                        try {
                            var result = auth
                            // A server auth whose version is not "3" is thrown away and replaced
                            // by what getAuthByVersion gives for the city: the stored version-3
                            // auth, or a fresh Auth with only the version set.
                            if (result.version != "3") {
                                result = getAuthByVersion("3", city)
                            }
                            // isLevel8 is forced to false before the auth is stored and shown.
                            result.isLevel8 = false
                            // Passing false stores the auth for the city without sending it back
                            // to the server.
                            applyAuth(result, city, false)
                            if (mRootView != null) {
                                mRootView?.showAuthInfo(result)
                            }
                        } catch (e: Exception) {
                            // Failures while rebuilding or showing the auth are logged here and
                            // never reach onError.
                            Logger.e("", e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Only an HTTP 400 reaches the view, through showSubmitFinish; every other
                        // error is dropped without any view call.
                        if (e is HttpException && e.code == 400) {
                            mRootView?.showSubmitFinish()
                        }
                    }

                    override fun onComplete() {}
                })
    }

    // Unlike applyAuth, the auth is always sent here, saveAuth runs before the send, and the
    // callback fires only after a successful response inside setAuthToNet. A null auth skips
    // everything, including the callback.
    fun applyAuthWithHighlight(auth: Auth?, city: String, callback: HighLightInterface.OnClickCallback) {
        auth?.let {
            NetUtils.showLoading()
            saveAuth(it, city)
            setAuthToNet(it, callback)
        }
    }

    // The callback is built with this auth and this presenter, so the outcome of the image check
    // comes back to this instance.
    fun checkImageAndSendApply(auth: Auth) {
        // The apply is sent only once the check has passed or been skipped.
        UploadUtils.checkImageAndDoApply(auth.imgJson, ImageApplyCheckCallback(auth, this))
    }

    // This is the same check, but the callback also carries the city and the listener.
    fun checkImageAndSendRCPDApply(auth: Auth, city: String, onSendApplyListener: TalentPresenter.OnSendApplyListener) {
        UploadUtils.checkImageAndDoApply(auth.imgJson, RcpdApplyCheckCallback(auth, this, city, onSendApplyListener))
    }

    // What RcpdApplyCheckCallback runs once the images have passed the check: the auth is saved for the city, then sent.
    override fun sendApply(auth: Auth, city: String, listener: TalentPresenter.OnSendApplyListener) {
        // The auth is stored for the city first, and then TalentPresenter's own sendApply runs
        // with the same arguments.
        saveAuth(auth, city)
        super.sendApply(auth, city, listener)
    }

    // The stored auth is returned only when its version equals the one asked for. With nothing
    // stored, the result is Auth(version=version). With stored version "2" and "3" asked, the
    // result is a fresh Auth(version="3"), not the stored data. With stored version "3", the
    // result is the parsed stored auth.
    fun getAuthByVersion(version: String, city: String): Auth {
        val auth = ActivityUtils.getAuth(city)
        if (TextUtils.isEmpty(auth)) {
            val res = Auth()
            res.version = version
            return res
        }
        // A null parse result is replaced by an empty Auth, so the version compare below always
        // has an object to read.
        var res = FastJsonUtils.parseObject2(auth, Auth::class.java)
        if (res == null) {
            res = Auth()
        }
        if (DataHelper.isEqual(version, res.version)) {
            return res
        } else {
            val newRes = Auth()
            newRes.version = version
            return newRes
        }
    }

    // Unlike the getRequestForTSpring calls, this request goes to the TALENT domain and names the
    // server method in the "method" parameter, next to the current user id.
    fun checkNewTalentApply() {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("userId", PreferenceUtils.getUserId())
        params.put("method", "whetherNewTalentApply")
        NetUtils.getRequestForT(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.TALENT, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showBaseJsonResult(t)
                    }

                })
    }

    // The response body is ignored; a success only tells the view to refreshPage.
    fun loadUserAuthStatus() {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("userId", PreferenceUtils.getUserId())
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.USER_AUTH_STATUS, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.refreshPage()
                    }
                })

    }

    // The request is subscribed on Schedulers.io and delivered on the main thread, with no
    // lifecycle binding and no loading indicator.
    fun applyLimit(companyId: String, limitId: String) {
        mModel.checkTalentInfo(companyId, limitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseBodyBody: BaseJson<*>) {
                        mRootView?.dismissUploadDialog()
                    }

                    override fun onError(e: Throwable) {
                        // An HttpException with code 203 shows its message as an optional notice
                        // and keeps the upload dialog open. Success and every other error close
                        // the dialog.
                        if (e is HttpException && e.code == 203) {
                            mRootView?.showOptionalNotice(e.message)
                        } else {
                            mRootView?.dismissUploadDialog()
                        }
                    }

                    override fun onComplete() {}
                })
    }

    // Only "SD" gets its own endpoint, and every other city value uses AUTH_TEMP_DATA. type "2"
    // and policyType "30030" are sent as fixed values.
    fun requestAuthByCity(city: String) {
        val url = if ("SD" == city) ApiConfiguration.Method.SD_POLICY_AUTH_TEMP_DATA else ApiConfiguration.Method.AUTH_TEMP_DATA
        val param = LinkedHashMap<String, String>()
        param.put("type", "2")
        val userId = PreferenceUtils.getUserId()
        param.put("userId", userId)
        param.put("policyType", "30030")
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), url, param, TempData::class.java)
                .compose<TempData>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TempData> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: TempData) {
                        try {
                            // param1 carries the auth as a JSON string. A parse exception is
                            // logged and then passed to this observer's own onError, so it ends
                            // the same way as a network failure.
                            val auth = FastJsonUtils.parseObject2(t.param1, Auth::class.java)
                            mRootView?.showAuthInfo(auth)
                        } catch (e: Exception) {
                            LoggerFactory.getTraceLogger().error("auth", e)
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Every failure ends in showSubmitFinish, with no message passed to the
                        // view.
                        mRootView?.showSubmitFinish()
                    }

                    override fun onComplete() {}
                })
    }

    // The result is null when the key is missing or its value is not a List. The generic cast is
    // unchecked, so the element type is not verified and a non-String element fails only when
    // read.
    fun getImageListByType(type: String, auth: Auth): List<String>? {
        return auth.imgJson.get(type) as? List<String>
    }

    // The whole auth is sent. On success the loading is hidden and the optional callback fires.
    // errorHandler is unwrapped with !!, so this must run before onDestroy.
    fun setAuthToNet(auth: Auth, callback: HighLightInterface.OnClickCallback?) {
        mModel.submitAuth(auth)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
                    override fun onNext(baseJson: BaseJson<*>) {
                        NetUtils.hideLoading()
                        callback?.onClick()
                    }
                })
    }

    // Images, audio and video are turned into lists, which putImageLists writes into map. The same
    // map object is then passed to onUploadImg together with needSubmitToNet.
    fun uploadMaterials(materialsImgList: List<ImageBean>, soundList: List<FilePickerBean>, videoList: List<FilePickerBean>, map: JSONObject, needSubmitToNet: Boolean) {
        // This is the commonsdk NetUtils, a different class from the module's NetUtils imported
        // above.
        me.jessyan.armscomponent.commonsdk.utils.NetUtils.sendAppMessageFour()
        // zip emits only once all three sources have emitted; if any of them emits nothing,
        // onUploadImg is never called.
        Observable.zip(
                UploadUtils.getListObservable(materialsImgList),
                UploadUtils.toFileList(soundList),
                UploadUtils.toFileList(videoList),
                Function3 { imgs, audios, videos -> putImageLists(map, imgs, audios, videos) })
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    override fun onNext(jsonObject: JSONObject) {
                        mRootView?.onUploadImg(jsonObject, needSubmitToNet)
                    }

                })
    }

    // The caller's JSONObject is changed and returned as the same object, and earlier values under
    // "11", "21" and "22" are overwritten.
    private fun putImageLists(jsonObject: JSONObject, imgs: List<*>, audios: List<*>, videos: List<*>): JSONObject {
        jsonObject.put("11", imgs)
        jsonObject.put("21", audios)
        jsonObject.put("22", videos)
        return jsonObject
    }

    // This one-line method and the others down to the uploadImages overloads are extra names that
    // forward directly to the methods above.
    fun getLocalAuth(version: String, city: String) = getAuthByVersion(version, city)

    fun getTalentStandards() = loadTalentStandards()

    fun getLastTalentProgress() = loadLastTalentProgress()

    fun checkOccupationAndTitle(list: List<OccupationAndTitle>, redirect: Boolean, city: String) = uploadOccupationAndTitles(list, redirect, city)

    // This three-argument saveAuth is a separate overload from the two-argument saveAuth that
    // applyAuthWithHighlight calls, so the call does not recurse.
    fun saveAuth(auth: Auth?, city: String, callback: HighLightInterface.OnClickCallback) = applyAuthWithHighlight(auth, city, callback)

    // The default answer is replaced here, so the response goes to showBaseJsonResult instead of
    // showPayResult, and loadScoutInfo receives false.
    fun submitAuth(auth: Auth) = saveAuthInfo(auth, false) { mRootView?.showBaseJsonResult(it) }

    // This keeps the default answer, so the response goes to showPayResult.
    fun submitAuth(auth: Auth, loadHomeIfFinish: Boolean) = saveAuthInfo(auth, loadHomeIfFinish)

    fun submitAuthInfo(auth: Auth, loadHomeIfFinish: Boolean) = saveAuthInfo(auth, loadHomeIfFinish)

    // uploadAllImages and the five-group uploadImages overload both forward to
    // uploadFiveImageGroups.
    fun uploadAllImages(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, `object`: JSONObject, needSubmitToNet: Boolean = false) =
            uploadFiveImageGroups(data, data2, data3, data4, data5, type1, type2, type3, type4, type5, `object`, needSubmitToNet)

    // The uploadImages overloads are picked by group count: two, three, five or six. For four or
    // seven groups, call the named methods directly.
    fun uploadImages(data: List<ImageBean>, data2: List<ImageBean>, type1: String, type2: String, `object`: JSONObject, needSubmitToNet: Boolean = false) =
            uploadTwoImageGroups(data, data2, type1, type2, `object`, needSubmitToNet)

    fun uploadImages(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, type1: String, type2: String, type3: String, `object`: JSONObject, needSubmitToNet: Boolean = false) =
            uploadThreeImageGroups(data, data2, data3, type1, type2, type3, `object`, needSubmitToNet)

    fun uploadImages(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, `object`: JSONObject, needSubmitToNet: Boolean = false) =
            uploadFiveImageGroups(data, data2, data3, data4, data5, type1, type2, type3, type4, type5, `object`, needSubmitToNet)

    fun uploadImages(data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>, type1: String, type2: String, type3: String, type4: String, type5: String, type6: String, `object`: JSONObject, needSubmitToNet: Boolean = false) =
            uploadSixImageGroups(data, data2, data3, data4, data5, data6, type1, type2, type3, type4, type5, type6, `object`, needSubmitToNet)

    // The certification (type, number, name) of the user, shown when the form has no ID number yet.
    fun getPersonIdInfo() {
        // No loading is shown for this request, and errors go to errorHandler.
        mModel.loadPersonIdInfo()
                .compose(RxLifecycleUtils.bindToLifecycle<PersonIdInfo>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<PersonIdInfo>(errorHandler) {
                    override fun onNext(info: PersonIdInfo) {
                        mRootView?.showPersonIdInfo(info)
                    }
                })
    }

    private fun rootView(): IView? = mRootView

    companion object {
        /**
         * The companion gives code that holds only a presenter access to its view, typed as IView,
         * which may be null.
         */
        fun getRootView(presenter: IdentificationPresenter): IView? = presenter.rootView()
    }

    /**
     * 取消注册，防止内存泄漏
     */
    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs before the fields are cleared. After this, methods that unwrap
        // errorHandler with !! throw, and the other methods hand a null errorHandler to
        // ErrorHandleSubscriber.
        errorHandler = null
        appManager = null
        imageLoader = null
        application = null
    }


    // The returned stream emits the same OccupationAndTitle with the chosen qualification's
    // imageList rebuilt. If that qualification or its imageList is null, the object is emitted
    // unchanged.
    fun uploadOccupationImages(occupationAndTitle: OccupationAndTitle, isTitle: Boolean): Observable<OccupationAndTitle> {
        // The loading is shown as soon as the method is called, even when one of the early returns
        // below is taken.
        NetUtils.showLoading()
        val imgimageList = mutableListOf<String>()
        val imgUrlList = mutableListOf<String>()
        val data: List<ImageBean> = (if (isTitle) {
            occupationAndTitle.titleQualification?.imageList
        } else {
            occupationAndTitle.occupationQualification?.imageList
        }) ?: return Observable.just(occupationAndTitle)
        for (item in data) {
            val path = item.imageShowPickerUrl
            // Any entry starting with "http", https included, is kept as a URL. Other entries are
            // treated as file paths, and those whose file is missing are dropped without notice.
            if (path.startsWith("http")) {
                imgUrlList.add(path)
            } else {
                if (File(path).exists()) {
                    imgimageList.add(path)
                }
            }
        }
        if (imgimageList.size == 0) {
            return Observable.just(occupationAndTitle)
        }
        // Compression and upload move onto the ExecutorUtils executor because Luban blocks.
        // Nothing runs until the returned Observable is subscribed.
        val uploadObservable = Observable.just(imgimageList)
                .observeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .map { list -> collectUploadFiles(list) }
                .flatMap { files -> uploadFiles(files) }
        val urlObservable = Observable.just(imgUrlList)
        // The single upload result is paired with the single list of existing URLs, and
        // mergeImages writes the combined list into the record.
        val zipper = BiFunction { images: MutableList<String>, imageUrls: MutableList<String> -> mergeImages(isTitle, occupationAndTitle, images, imageUrls) }
        // If the upload fails, zip fails as well and the record is never emitted.
        return Observable.zip(uploadObservable, urlObservable, zipper)
    }

    fun collectRemoteImageUrls(list: List<ImageBean>, urlList: List<String>): List<String> {
        val result = ArrayList<String>()
        for (item in list) {
            val imgUrl = item.imageShowPickerUrl
            if (imgUrl.startsWith("http")) {
                result.add(imgUrl)
            }
        }
        result.addAll(urlList)
        return result
    }

    // Records are sorted by type string into review-type title records, uploaded with isTitle
    // true, and exam or level occupation records, uploaded with false. Both result lists then go
    // to onUpdateOccupationAndTitle. "NA" uses the "职称" labels, "CC", "FS" and "SD" use the
    // "专业技术资格" labels, and "职业资格（水平评价类）" counts as occupation in both branches.
    fun uploadOccupationAndTitles(
            list: List<OccupationAndTitle>,
            redirect: Boolean = false,
            city: String) {
        NetUtils.showLoading()
        // Any other city matches neither branch, so nothing is uploaded and the view gets no
        // callback.
        when (city) {
            "NA" -> {
                // Records whose type matches neither group are left out of both result lists.
                val certifiedQualificationList = list.filter {
                    "职称（评审类）" == it.type
                }.toList()
                val qualificationList = list.filter {
                    "职称（考试类）" == it.type || "职业资格（水平评价类）" == it.type
                }.toList()
                val titleImageLists = certifiedQualificationList.filter {
                    it.titleQualification != null
                }.map {
                    it.titleQualification?.imageList
                }
                // Each record gets its own upload stream, and none of them starts until zip
                // subscribes.
                val observables = certifiedQualificationList.map {
                    uploadOccupationImages(it, true)
                }.toList()
                val normalObservables = qualificationList.map {
                    uploadOccupationImages(it, false)
                }.toList()
                // The occupation group is uploaded first. The title zip is subscribed only from
                // inside the first zip's onNext, so the groups run one after the other, and a
                // failure in the first means the second never starts.
                if (normalObservables.size > 0 && observables.size > 0) {
                    // zip over a list waits for every record's upload and emits them as one array
                    // in input order. The cast to MutableList is unchecked.
                    Observable.zip(normalObservables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                                    Observable.zip(observables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                                override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                                                    mRootView?.onUpdateOccupationAndTitle(occupationList, titleList, redirect)
                                                }
                                            })
                                }
                            })
                    return
                }
                // Only one group has records here, so an empty list is passed for the other side.
                if (normalObservables.size > 0 && observables.size == 0) {
                    Observable.zip(normalObservables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                                    mRootView?.onUpdateOccupationAndTitle(occupationList, ArrayList<OccupationAndTitle>(), redirect)
                                }
                            })
                    return
                }
                if (observables.size > 0 && normalObservables.size == 0) {
                    Observable.zip(observables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                                    mRootView?.onUpdateOccupationAndTitle(ArrayList<OccupationAndTitle>(), titleList, redirect)
                                }
                            })
                    return
                }
                // Neither group has records, for example with an empty input, so the view is
                // called at once with two empty lists and nothing is uploaded.
                mRootView?.onUpdateOccupationAndTitle(ArrayList<OccupationAndTitle>(), ArrayList<OccupationAndTitle>(), redirect)
            }
            "CC", "FS", "SD" -> {
                val certifiedQualificationList = list.filter {
                    "专业技术资格（评审类）" == it.type
                }.toList()
                val qualificationList = list.filter {
                    "专业技术资格（考试类）" == it.type || "职业资格（水平评价类）" == it.type
                }.toList()
                val titleImageLists = certifiedQualificationList.filter {
                    it.titleQualification != null
                }.map {
                    it.titleQualification?.imageList
                }
                val observables = certifiedQualificationList.map {
                    uploadOccupationImages(it, true)
                }.toList()
                val normalObservables = qualificationList.map {
                    uploadOccupationImages(it, false)
                }.toList()
                // These are the same four cases as in the "NA" branch, written as an else-if chain
                // instead of early returns.
                if (normalObservables.size > 0 && observables.size > 0) {
                    Observable.zip(normalObservables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                                    Observable.zip(observables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                                override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                                                    mRootView?.onUpdateOccupationAndTitle(occupationList, titleList, redirect)
                                                }
                                            })
                                }
                            })
                } else if (normalObservables.size > 0 && observables.size == 0) {
                    Observable.zip(normalObservables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(occupationList: MutableList<OccupationAndTitle>) {
                                    mRootView?.onUpdateOccupationAndTitle(occupationList, ArrayList<OccupationAndTitle>(), redirect)
                                }
                            })
                } else if (observables.size > 0 && normalObservables.size == 0) {
                    Observable.zip(observables) { objs -> objs.toList() as MutableList<OccupationAndTitle> }
                            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ErrorHandleSubscriber<MutableList<OccupationAndTitle>>(errorHandler) {
                                override fun onNext(titleList: MutableList<OccupationAndTitle>) {
                                    mRootView?.onUpdateOccupationAndTitle(ArrayList<OccupationAndTitle>(), titleList, redirect)
                                }
                            })
                } else {
                    mRootView?.onUpdateOccupationAndTitle(ArrayList<OccupationAndTitle>(), ArrayList<OccupationAndTitle>(), redirect)
                }
            }
        }
    }


    // The city comes from PreferenceUtils, not from a parameter, and each matching record maps to
    // its occupationQualification. An empty input, or a city other than "NA", "CC", "FS" or "SD",
    // gives an empty list.
    fun getOccupationQualifications(occupationAndTitleList: List<OccupationAndTitle>): List<OccupationQualification> {
        if (occupationAndTitleList.size > 0) {
            when (PreferenceUtils.getCity()) {
                "NA" -> {
                    return occupationAndTitleList.filter {
                        it.type == "职称（考试类）" || it.type == "职业资格（水平评价类）"
                    }.map {
                        it.occupationQualification
                    }.toList()
                }
                "CC", "FS", "SD" -> {
                    return occupationAndTitleList.filter {
                        it.type == "专业技术资格（考试类）" || it.type == "职业资格（水平评价类）"
                    }.map {
                        it.occupationQualification
                    }.toList()
                }
            }
        }
        return listOf<OccupationQualification>()
    }

    // This is the counterpart for the review-type records, returning their titleQualification
    // under the same city rule.
    fun getTitleQualifications(occupationAndTitleList: List<OccupationAndTitle>): List<TitleQualification> {
        if (occupationAndTitleList.size > 0) {
            when (PreferenceUtils.getCity()) {
                "NA" -> {
                    return occupationAndTitleList.filter {
                        it.type == "职称（评审类）"
                    }.map {
                        it.titleQualification
                    }.toList()
                }
                "CC", "FS", "SD" -> {
                    return occupationAndTitleList.filter {
                        it.type == "专业技术资格（评审类）"
                    }.map {
                        it.titleQualification
                    }.toList()
                }
            }
        }
        return listOf<TitleQualification>()
    }

    // No loading is shown for this request, and the view is called only on success.
    fun loadLastTalentProgress() {
        mModel.loadLastProgress()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LastTalentProgress> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(progress: LastTalentProgress) {
                        try {
                            mRootView?.showLastProgress(progress)
                        } catch (e: Exception) {
                            Logger.e("", e)
                        }
                    }

                    // Errors are dropped here, so a failed load leaves the view without any
                    // callback.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
    }

    // param1 is parsed only while the cache is empty. A parse exception, or a null result that
    // makes !! throw, returns a new empty Auth and leaves the cache null, so the next call parses
    // again.
    fun getAuthFromTalentInfo(talentInfo: TalentInfo): Auth {
        try {
            if (cachedAuth == null) {
                cachedAuth = FastJsonUtils.parseObject2(talentInfo.param1, Auth::class.java)
            }
            return cachedAuth!!
        } catch (e: java.lang.Exception) {
            return Auth()
        }
    }

    // The auth is stored for the city first and then sent through the model's uploadAuthImage. On
    // success the loading is hidden and the callback fires. errorHandler is unwrapped with !!, so
    // this must run before onDestroy.
    fun setRCPDAuthToNet(auth: Auth, city: String, callback: HighLightInterface.OnClickCallback?) {
        saveAuth(auth, city)
        mModel.uploadAuthImage(auth, city)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
                    override fun onNext(baseJson: BaseJson<*>) {
                        NetUtils.hideLoading()
                        callback?.onClick()
                    }
                })
    }

    // One submitTalentPersonId request is sent per info type, and its observer ignores results and
    // errors. true sends only "base_info"; false sends "base_info", "work_info" and "level_info",
    // so "base_info" goes out in both cases.
    fun loadScoutInfo(loadHomeIfFinish: Boolean) {
        val infoTypes = ArrayList<String>()
        if (loadHomeIfFinish) {
            infoTypes.add("base_info")
        } else {
            infoTypes.add("base_info")
            infoTypes.add("work_info")
            infoTypes.add("level_info")
        }
        // Each request is subscribed on its own, so the order in which they finish is not fixed.
        for (infoType in infoTypes) {
            mModel.submitTalentPersonId(infoType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(t: Any) {}

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}
                    })
        }
    }

    // The auth is sent through updateAuth. On success, answer receives the response (showPayResult
    // unless the caller passes another) and then loadScoutInfo runs.
    fun saveAuthInfo(auth: Auth, loadHomeIfFinish: Boolean, answer: (BaseJson<*>) -> Unit = { mRootView?.showPayResult(it) }) {
        NetUtils.showLoading()
        mModel.updateAuth(auth)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(baseJson: BaseJson<*>) {
                        try {
                            answer(baseJson)
                            // This runs after the view call inside the same try block, so an
                            // exception from the answer skips loading the scout info.
                            loadScoutInfo(loadHomeIfFinish)
                        } catch (e: Exception) {
                            Logger.e("", e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Failures go only to the view's showRequestError, and errorHandler is not
                        // involved.
                        mRootView?.showRequestError(e)
                    }

                    override fun onComplete() {}
                })
    }

    // The query is made by certificate type, number and real name, together with the current user
    // id.
    fun fetchTalentInfo(certificateType: String, certificateNo: String, realName: String) {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("certificateType", certificateType)
        params.put("certificateNo", certificateNo)
        params.put("realName", realName)
        val userId = PreferenceUtils.getUserId()
        params.put("userId", userId)
        val observable = NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.QUERY_TALENT_INFO, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
            override fun onNext(t: BaseJson<*>) {
                // There are three outcomes: null data gives showTalentInfo(null), an empty
                // JSONObject also gives null, and any other data is turned into text and parsed as
                // TalentInfo.
                if (t.getData() != null) {
                    if (t.data is JSONObject && (t.data as JSONObject).size == 0) {
                        mRootView?.showTalentInfo(null)
                        return
                    }
                    // fastjson's JSONObject.toString returns its JSON text, which is what
                    // parseObject2 reads.
                    val info = FastJsonUtils.parseObject2(t.getData().toString(), TalentInfo::class.java)
                    mRootView?.showTalentInfo(info)
                } else {
                    mRootView?.showTalentInfo(null)
                }
            }
        })
    }

    fun loadAuthByProgramType() {
        // The city is the one being identified, as the gate saved it. Any city not listed uses the same endpoint as "FS".
        val url = when (PreferenceUtils.getCognizanceOfCity()) {
            "SD" ->
                ApiConfiguration.Method.SD_AUTH_TEMP_DATA
            "FS" ->
                ApiConfiguration.Method.AUTH_TEMP_DATA
            "NA" ->
                ApiConfiguration.Method.NA_AUTH_TEMP_DATA
            "CC" ->
                ApiConfiguration.Method.CC_AUTH_TEMP_DATA
            else ->
                ApiConfiguration.Method.AUTH_TEMP_DATA
        }
        val params = LinkedHashMap<String, String>()
        // The request shape and the result handling are the same as in requestAuthByCity, without
        // policyType.
        params.put("type", "2")
        params.put("userId", PreferenceUtils.getUserId())
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), url, params, TempData::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TempData> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: TempData) {
                        try {
                            // A parse exception is logged and passed to this observer's own
                            // onError, which ends the flow with showSubmitFinish.
                            val auth = FastJsonUtils.parseObject2(t.param1, Auth::class.java)
                            mRootView?.showAuthInfo(auth)
                        } catch (e: Exception) {
                            LoggerFactory.getTraceLogger().error("auth", e)
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mRootView?.showSubmitFinish()
                    }

                    override fun onComplete() {
                    }

                })
    }

    // zsbh is always sent, even when empty, unlike in submitCertificateResult.
    fun checkRealName(idcard: String, realname: String, zsbh: String) {
        NetUtils.showLoading()
        val params = LinkedHashMap<String, String>()
        params.put("idcard", idcard)
        params.put("realname", realname)
        params.put("zsbh", zsbh)
        val observable = NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.CHECK_REAL_NAME, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : Observer<BaseJson<*>> {
            override fun onSubscribe(d: Disposable) {
            }

            // On success, the same three input values are passed to verifyIdentityInfo.
            override fun onNext(res: BaseJson<*>) {
                mRootView?.verifyIdentityInfo(idcard, realname, zsbh)
            }

            // HTTP 400 only shows its message. Other HTTP errors still move on to
            // showIdentityInfo, success goes to verifyIdentityInfo, and non-HTTP errors hide
            // the loading and go to the global error handler.
            override fun onError(t: Throwable) {
                if (t is HttpException) {
                    if (t.getCode() == 400) {
                        ArmsUtils.snackbarText(t.message)
                    } else {
                        mRootView?.showIdentityInfo(idcard, realname, zsbh)
                    }
                } else {
                    NetUtils.hideLoading()
                    errorHandler?.handlerFactory?.handleError(t)
                }
            }

            override fun onComplete() {
            }

        })
    }

    // This uses a plain Observer, so failures go to the view rather than to the RxErrorHandler.
    fun loadTalentVerifyInfo() {
        NetUtils.showLoading()
        val param = LinkedHashMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        param.put("userId", userId)
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.TALENT_VERIFY_INFO, param, TalentVerifyInfo::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TalentVerifyInfo> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: TalentVerifyInfo) {
                        mRootView?.showVerifyInfo(t)
                    }

                    // The error message is shown on the screen's error view, using an empty string
                    // when it is null.
                    override fun onError(t: Throwable) {
                        mRootView?.showErrorMessage(t.message ?: "")
                    }

                    override fun onComplete() {
                    }
                })
    }

    // Errors go to the app component's RxErrorHandler, not to this presenter's errorHandler.
    fun loadTalentVerifyDetail(certificateNoView: String) {
        NetUtils.showLoading()
        val param = LinkedHashMap<String, String>()
        param.put("certificateNoView", certificateNoView)
        val observable = NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.TALENT_VERIFY_INFO_DETAIL, param, TalentVerifyInfoDetail::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : ErrorHandleSubscriber<TalentVerifyInfoDetail>(BaseApplication.getInstance().appComponent.rxErrorHandler()) {
            override fun onNext(t: TalentVerifyInfoDetail) {
                mRootView?.showVerifyDetail(t)
            }
        })
    }


    // Each item gets its own OccupationAndTitle with only one side set, titles first and then
    // occupations. For example, 2 titles and 1 occupation give 3 records, and no record holds
    // both.
    fun mergeQualifications(title: List<TitleQualification>, titleQualification: List<OccupationQualification>): List<OccupationAndTitle> {
        val res = ArrayList<OccupationAndTitle>()
        for (item in title) {
            val occupation = OccupationAndTitle()
            occupation.titleQualification = item
            res.add(occupation)
        }
        for (item in titleQualification) {
            val occupation = OccupationAndTitle()
            occupation.occupationQualification = item
            res.add(occupation)
        }
        return res
    }

    // A TreeMap sorts its keys, so the parameters go out as delta, idcard, imageBest, imageEnv,
    // name, telephone and userId. This is the only POST request in this class.
    fun submitFaceVerify(telephone: String, name: String, idcard: String, delta: String, imageBest: String, imageEnv: String) {
        val params = TreeMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        params.put("userId", userId)
        params.put("telephone", telephone)
        params.put("name", name)
        params.put("idcard", idcard)
        params.put("delta", delta)
        params.put("imageBest", imageBest)
        params.put("imageEnv", imageEnv)
        NetUtils.getRequestForTSpringPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.FACE_VERIFY, params, BaseJson::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler) {
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.showBaseJsonResult(t)
                    }

                    // Overriding onError replaces ErrorHandleSubscriber's own error handling, so
                    // the error goes only to showErrorMessage, and a null message becomes the text
                    // "null".
                    override fun onError(t: Throwable) {
                        mRootView?.showErrorMessage(t.message.toString());
                    }
                })
    }


    // The config value for "faceApiOpenStatusAndroid" is read as a raw String and passed to
    // showTitleText unchanged.
    fun checkFaceApiStatus() {
        val params = TreeMap<String, String>()
        params.put("keyWord", "faceApiOpenStatusAndroid")
        NetUtils.getRequestForTSpring(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.QUERY_CONFIG_BY_KEYWORD, params, String::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle<String>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<String>(errorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.showTitleText(t);
                    }

                    override fun onError(t: Throwable) {
                        // As in submitFaceVerify, this override replaces the default handling, and
                        // a null message is shown as "null".
                        mRootView?.showPersonIdText(t.message.toString());
                    }

                })
    }

    // Each click on titleView flips contentView between shown and hidden.
    fun bindExpandToggle(titleView: View, contentView: ViewGroup) {
        titleView.setOnClickListener { toggleContent(contentView, titleView, it) }
    }

    // Only GONE counts as hidden, so an INVISIBLE contentView is treated as shown and gets set to
    // GONE. The arrow image is the view with tag "right_icon" under titleView; if there is none,
    // only the visibility changes.
    private fun toggleContent(contentView: ViewGroup, titleView: View, view: View) {
        if (contentView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE)
            // A tagged view that is not an ImageView makes this cast throw.
            val toggleIconImageView = titleView.findViewWithTag<View>("right_icon") as ImageView?
            toggleIconImageView?.setImageResource(R.drawable.ic_up_arrow_blue)
        } else {
            contentView.setVisibility(View.GONE)
            val toggleIconImageView = titleView.findViewWithTag<View>("right_icon") as ImageView?
            toggleIconImageView?.setImageResource(R.drawable.ic_right_arrow_blue2)
        }
    }

    fun setEditIcon(imageView: ImageView, finished: Boolean) {
        if (finished) {
            imageView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing)
        }
    }


    /**
     * 保存城市
     * @param city
     */
    fun saveCityAsync(t: Int, city: String) {
        // The preference write runs off the calling thread. Note that saveCity takes city first,
        // while PreferenceUtils.saveTalentStatusCode takes the int (the talent status code) first.
        Observable.just(t).observeOn(Schedulers.io()).subscribe(Consumer { integer -> saveCity(city, integer) })
    }

    /**
     * 保存城市
     * @param city
     */
    private fun saveCity(city: String, integer: Int) {
        PreferenceUtils.saveTalentStatusCode(integer, city)
    }

    // The model takes certificateNo before certificateType, the reverse of this method's own
    // parameter order.
    fun verifyIdentity(certificateType: String, certificateNo: String, realName: String) {
        NetUtils.showLoading()
        mModel.verifyIdentity(certificateNo, certificateType, realName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: BaseJson<*>) {
                        mRootView?.resetForm()
                    }


                    override fun onError(e: Throwable) {
                        // Only HttpExceptionWithData carries a payload, and its code picks the
                        // view method. Any other throwable goes to the error handler factory, if
                        // errorHandler is still set.
                        if (e is HttpExceptionWithData) {
                            val data = e
                            when (data.getCode()) {
                                // For 381, the data must be a JSON string whose talentPersonId is
                                // a String, or the casts throw. telephone and level become null
                                // unless they are Strings.
                                381 -> {
                                    val objData = data.getData() as String
                                    val payload = JSON.parseObject(objData)
                                    val taHash = payload.get("talentPersonId") as String
                                    val telHash = if (payload.get("telephone") is String) payload.get("telephone") as String else null
                                    val levelHash = if (payload.get("level") is String) payload.get("level") as String else null
                                    mRootView?.showTalentPersonId(taHash, telHash, levelHash)
                                }

                                // For 385, the data must already be a JSONObject, which is
                                // converted to TalentLevel.
                                385 -> {
                                    val levelJson = data.getData() as JSONObject
                                    mRootView?.showTalentLevel(levelJson.toJavaObject(TalentLevel::class.java))
                                }
                                // For 391, the data must be a JSONObject, which is passed to the
                                // view unchanged.
                                391 -> {
                                    val jsonData = data.getData() as JSONObject
                                    mRootView?.showJsonData(jsonData)
                                }
                                else -> {
                                    // Any other code shows the exception message, or an empty
                                    // string when there is none.
                                    mRootView?.showNameText(e.message ?: "")
                                }
                            }
                        } else {
                            errorHandler?.handlerFactory?.handleError(e)
                        }
                    }

                    override fun onComplete() {

                    }

                })
    }
}
