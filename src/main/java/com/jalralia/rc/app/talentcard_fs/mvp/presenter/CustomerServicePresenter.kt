/*
 * Submits after-sale refund requests for one order or for a batch of orders, optionally uploading
 * photos first. The image variants compress each picked image, upload it through the model and
 * collect the returned paths. They then hand those paths to the plain submit method, which posts
 * the request and, on success, broadcasts an order-list refresh and closes the current activity.
 * The counter uploadedCount is shared by both image variants and is reset each time an upload run
 * starts, so one run at a time is expected. Injected helpers are kept in nullable fields and
 * cleared in onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MallMainOrderVo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.RefreshOrderListEvent
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.simple.eventbus.EventBus
import top.zibin.luban.Luban

@ActivityScope
class CustomerServicePresenter @Inject
constructor(model: CustomerServiceContract.Model, rootView: CustomerServiceContract.View ,mErrorHandler: RxErrorHandler?,mApplication: Application?,mImageLoader: ImageLoader?,mAppManager: AppManager?): BasePresenter<CustomerServiceContract.Model, CustomerServiceContract.View>(model, rootView) {
    // Injected collaborators are held in nullable fields so onDestroy can drop them; of these,
    // only appManager is read by the methods in this class.
    private var errorHandler: RxErrorHandler? = null
    private var application: Application? = null
    private var imageLoader: ImageLoader? = null
    private var appManager: AppManager? = null
    //已上传数量
    private var uploadedCount = 0

    init {
        this.errorHandler = mErrorHandler
        this.application = mApplication
        this.imageLoader = mImageLoader
        this.appManager = mAppManager
    }

    //提交退单
    fun submitDrawback(drawbackReason:String,drawbackType:String,drawbackExplain:String,applyDrawbackMoney:String,mainOrderNo:String,imgList:List<String>){
        // Shows the NetUtils loading indicator before the request; the view's own indicator is
        // toggled separately by doOnSubscribe and doAfterTerminate.
        NetUtils.showLoading()
        // The returned stream is tied to the view lifecycle through RxLifecycleUtils and delivered
        // on the main thread, so every callback below may touch the UI.
        mModel.submitServiceFeedback(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,mainOrderNo,imgList)
                .doOnSubscribe { mRootView?.showLoading() }
                .doAfterTerminate{mRootView?.hideLoading()}
                .compose<BaseJson<*>>(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(disposable: Disposable) {}
                    override fun onNext(baseJson: BaseJson<*>) {
                        // Posting RefreshOrderListEvent lets order lists elsewhere reload before
                        // this screen is closed two lines below.
                        EventBus.getDefault().post(RefreshOrderListEvent())
                        UiUtils.makeText(appManager!!.getCurrentActivity(),"提交成功")
                        // Closes whichever activity AppManager reports as current; the !! throws
                        // if there is none.
                        appManager!!.getCurrentActivity()!!.finish()
                    }
                    override fun onError(e: Throwable) {
                        // Only a non-empty error message is shown in a snackbar; an error without
                        // a message shows nothing.
                        if( !TextUtils.isEmpty(e.message) ){
                            UiUtils.snackbarText(e.message)
                        }
                    }
                    // onComplete hides the view loader itself, while the error path relies on
                    // doAfterTerminate alone.
                    override fun onComplete() {
                        mRootView?.hideLoading()
                    }
                })
    }

    //提交退单(批量)
    fun submitBatchDrawback(drawbackReason:String,drawbackType:String,drawbackExplain:String,applyDrawbackMoney:String,imgList:List<String>,batchOrderVo:MallMainOrderVo){
        // Same flow as submitDrawback, but for the orders in batchOrderVo and through
        // submitServiceRequest, and without the NetUtils loading call.
        mModel.submitServiceRequest(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,imgList,batchOrderVo)
                .doOnSubscribe { mRootView?.showLoading() }
                .doAfterTerminate{mRootView?.hideLoading()}
                .compose<BaseJson<*>>(RxLifecycleUtils.bindToLifecycle<BaseJson<*>>(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseJson<*>> {
                    override fun onSubscribe(disposable: Disposable) {}
                    override fun onNext(baseJson: BaseJson<*>) {
                        EventBus.getDefault().post(RefreshOrderListEvent())
                        UiUtils.makeText(appManager!!.getCurrentActivity(),"提交成功")
                        appManager!!.getCurrentActivity()!!.finish()
                    }
                    override fun onError(e: Throwable) {
                        if( !TextUtils.isEmpty(e.message) ){
                            UiUtils.snackbarText(e.message)
                        }
                    }
                    override fun onComplete() {
                        mRootView?.hideLoading()
                    }
                })
    }

    //带图片文件退货退款
    fun submitDrawbackWithImages(drawbackReason:String,drawbackType:String,drawbackExplain:String,applyDrawbackMoney:String,list:List<ImageBean>,mainOrderNo:String){
        // Paths returned by the uploads accumulate here and become the imgList of submitDrawback;
        // with an empty image list the request goes out at once with no images.
        var uploadedImages =  ArrayList<String>()
        if(list.size >0 ){
            // Resets the shared counter so this run counts from zero.
            uploadedCount=0
            // Each picked image is compressed by Luban synchronously through get(), and the first
            // resulting file is uploaded. Because flatMap merges uploads as they finish, paths may
            // arrive in a different order than in list. The first subscribeOn moves compression
            // and uploads onto the io scheduler, while the later mainThread subscribeOn only
            // decides the thread on which doOnSubscribe shows the loader.
            Observable.fromIterable(list)
                    .compose<ImageBean>(RxLifecycleUtils.bindToLifecycle<ImageBean>(mRootView))
                    .map { image ->
                        Luban.with(appManager!!.getCurrentActivity())
                                .load(File(image.imageShowPickerUrl))
                                .get()
                    }
                    .flatMap { file -> mModel.uploadServiceAttachments(file[0], file[0].name) }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { mRootView?.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate { mRootView?.hideLoading() }
                    .subscribe(object : Observer<List<String>> {
                        // Guards against a second submission, since onComplete can be reached both
                        // through the manual calls below and through the stream's own completion.
                        private var submitted = false
                        override fun onSubscribe(disposable: Disposable) {}
                        override fun onNext(paths: List<String>) {
                            uploadedImages.addAll(paths)
                            uploadedCount++
                            if (uploadedCount === list.size) {
                                // Example: with three images, the third onNext raises
                                // uploadedCount to 3 and submitDrawback runs here; the stream's
                                // later onComplete then returns at the submitted check.
                                onComplete()
                            }
                        }

                        // An error ends the stream, so the paths collected so far are submitted and
                        // the missing ones are simply left out.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            // The failing image still counts toward uploadedCount, though no
                            // further onNext follows an error.
                            uploadedCount++
                            onComplete()
                        }



                        override fun onComplete() {
                            if (submitted) return
                            submitted = true
                            // uploadedImages is the same list the callbacks fill, so it holds
                            // every path added before this point.
                            submitDrawback(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,mainOrderNo,uploadedImages)
                        }
                    })
        }else{
            submitDrawback(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,mainOrderNo,uploadedImages)
        }
    }

    // Batch counterpart of submitDrawbackWithImages, using the same compress, upload and
    // single-submit logic but finishing with submitBatchDrawback for batchOrderVo.
    fun submitBatchDrawbackWithImages(drawbackReason:String,drawbackType:String,drawbackExplain:String,applyDrawbackMoney:String,list:List<ImageBean>,batchOrderVo:MallMainOrderVo){
        var uploadedImages =  ArrayList<String>()
        if(list.size >0 ){
            // uploadedCount is shared with submitDrawbackWithImages and is reset here for this
            // run.
            uploadedCount=0
            Observable.fromIterable(list)
                    .compose<ImageBean>(RxLifecycleUtils.bindToLifecycle<ImageBean>(mRootView))
                    .map { image ->
                        Luban.with(appManager!!.getCurrentActivity())
                                .load(File(image.imageShowPickerUrl))
                                .get()
                    }
                    .flatMap { file -> mModel.uploadServiceAttachments(file[0], file[0].name) }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { mRootView?.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate { mRootView?.hideLoading() }
                    .subscribe(object : Observer<List<String>> {
                        private var submitted = false
                        override fun onSubscribe(disposable: Disposable) {}
                        override fun onNext(paths: List<String>) {
                            uploadedImages.addAll(paths)
                            uploadedCount++
                            if (uploadedCount === list.size) {
                                onComplete()
                            }
                        }

                        // As in the single-order variant, an upload error ends the stream and the
                        // paths gathered so far are submitted.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            uploadedCount++
                            onComplete()
                        }
                        override fun onComplete() {
                            if (submitted) return
                            submitted = true
                            submitBatchDrawback(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,uploadedImages,batchOrderVo)
                        }
                    })
        }else{
            submitBatchDrawback(drawbackReason,drawbackType,drawbackExplain,applyDrawbackMoney,uploadedImages,batchOrderVo)
        }
    }


    // Clears the injected references after the base teardown; the success callbacks dereference
    // appManager with !!, so they must not run after this point.
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }
}
