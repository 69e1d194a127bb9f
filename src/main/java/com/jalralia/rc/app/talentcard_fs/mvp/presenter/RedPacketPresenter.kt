/*
 * Drives the red-packet screen by sending user-scoped requests to the card backend and passing the
 * results to RedPacketContract.View. Each request builds a HashMap whose "method" entry names the
 * server operation and adds the stored user id (most also add the user name). Each Rx chain is
 * bound to the view's lifecycle and delivers on the main thread. loadRedStrategyOrShare posts
 * directly through NetUtils, while the other three go through the model and wrap the call in
 * showLoading/hideLoading. onDestroy clears the held collaborators, so calls made after it find
 * errorHandler null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedPacketStatusVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedStrategyOrShareVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview.RedPacketActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.ResponseBody
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class RedPacketPresenter @Inject constructor(model: RedPacketContract.Model, rootView: RedPacketContract.View, errorHandler: RxErrorHandler?, application: Application?, imageLoader: ImageLoader?, appManager: AppManager?) : BasePresenter<RedPacketContract.Model, RedPacketContract.View>(model, rootView) {

    /**
     * Nullable copies of the constructor arguments, kept so onDestroy can drop them; of these,
     * only errorHandler is read by the request methods.
     */
    private var errorHandler: RxErrorHandler? = errorHandler
    private var application: Application? = application
    private var imageLoader: ImageLoader? = imageLoader
    private var appManager: AppManager? = appManager

    /**
     * Posts straight to CARD_BASE_URL for the raw body and parses it in two steps: first the body
     * into BaseJson, then BaseJson.data, via its toString, into RedStrategyOrShareVo. Only code
     * 200 reaches the view, and any other code is dropped without feedback. Unlike the other
     * requests, this one does not toggle the loading indicator.
     */
    fun loadRedStrategyOrShare(){
        val map = HashMap<String,String>()
        map["method"] = "getRedPacketDefinitionView"
        map["userId"] = PreferenceUtils.getUserId()
        val observable = NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Domain.CARD_BASE_URL, map, ResponseBody::class.java)
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<ResponseBody>(errorHandler){
                    override fun onError(e: Throwable) {
                        mRootView.showMessage(e.message)
                    }

                    override fun onNext(t: ResponseBody) {
                        // OkHttp's string() consumes the body, so it can be read only once here.
                        val response = FastJsonUtils.parseObject2(t.string(), BaseJson::class.java)
                        if(response.code == 200) {
                            val redStrategyOrShareVo = FastJsonUtils.parseObject2(response.data.toString(), RedStrategyOrShareVo::class.java)
                            mRootView.onRedStrategyOrShareInfo(redStrategyOrShareVo)
                        }
                    }
                })
    }

    /**
     * Opens the packet redPacketNo for the stored user and hands the whole BaseJson to the view
     * without checking its code; stream errors take the ErrorHandleSubscriber default path via
     * errorHandler.
     */
    fun openRedPacket(redPacketNo: String){
        val params = HashMap<String, String>()
        params["method"] = "openRedPacket"
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()
        params["redPacketNo"] = redPacketNo

        // The first subscribeOn puts the request on the io scheduler. The second comes after
        // doOnSubscribe and makes showLoading run on the main thread. doAfterTerminate hides
        // loading after both success and error.
        val observable = mModel.openRedPacket(params).subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate({ mRootView?.hideLoading() })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
            override fun onNext(t: BaseJson<*>) {
                mRootView?.onOpenRedPacketResponse(t)
            }
        })
    }

    /**
     * After the base cleanup, releases the held collaborators; the request methods dereference
     * errorHandler with !!, so they must not be called after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    /**
     * Same chain as openRedPacket, but it sends the "grapRedPacket" method and reports through
     * onGrapRedPacketResponse, again without checking the response code.
     */
    fun grabRedPacket(redPacketNo: String){
        val params = HashMap<String, String>()
        params["method"] = "grapRedPacket"
        params["userId"] = PreferenceUtils.getUserId()
        params["username"] = PreferenceUtils.getUserName()
        params["redPacketNo"] = redPacketNo

        val observable = mModel.grabRedPacket(params).subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate({ mRootView?.hideLoading() })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
            override fun onNext(t: BaseJson<*>) {
                mRootView?.onGrapRedPacketResponse(t)
            }
        })
    }

    /**
     * type defaults to "00"; it is sent to the server, and locally only the value "01" changes how
     * code 672 is handled.
     */
    fun loadRedPacketDefinition(type: String = "00") {
        val params = HashMap<String, String>()
        params["method"] = "getRedPacketDefinitionV2"
        params["userId"] = PreferenceUtils.getUserId()
        params["type"] = type
        params["username"] = PreferenceUtils.getUserName()

        val observable = mModel.getRedStrategyOrShareInfo(params).subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate({ mRootView?.hideLoading() })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        observable.
                subscribe(object : ErrorHandleSubscriber<ResponseBody>(errorHandler!!) {
                    override fun onNext(t: ResponseBody) {
                        val response = FastJsonUtils.parseObject2(t.string(), BaseJson::class.java)
                        // Code 200 with isSuccess delivers a RedPacketStatusVo. Code 672 shows a
                        // dialog when type is "01" and a snackbar otherwise. Code 400 shows
                        // nothing, and every other code shows msg. For example, code 200 with
                        // isSuccess false skips the first two branches and snackbars msg.
                        if (response.code == 200 && response.isSuccess) {
                            val redPacketStatusVo = FastJsonUtils.parseObject2(response.data.toString(), RedPacketStatusVo::class.java)
                            mRootView?.onRedPacketDefinitionResponse(redPacketStatusVo)
                        } else if(response.code == 672) {
                            if(type == "01") {
                                // The casts require the view to be a RedPacketActivity; both the
                                // cancel and confirm listeners finish it, so the user leaves the
                                // screen either way.
                                DialogUtils.showStyledDialog((mRootView as RedPacketActivity), "", "请先核销新年音乐会门票，再来抢红包雨哦~", "取消", "确定", OnBtnClickL {
                                    (mRootView as RedPacketActivity).finish()
                                }, OnBtnClickL { (mRootView as RedPacketActivity).finish() })
                            } else {
                                ArmsUtils.snackbarText(response.msg)
                            }
                        } else if(response.code != 400) {
                            ArmsUtils.snackbarText(response.msg)
                        }
                    }

                    // Stream errors go to onRedPacketDefinitionError instead of the error handler,
                    // leaving the reaction to the view.
                    override fun onError(t: Throwable) {
                        mRootView?.onRedPacketDefinitionError()
                    }
                })
    }
}
