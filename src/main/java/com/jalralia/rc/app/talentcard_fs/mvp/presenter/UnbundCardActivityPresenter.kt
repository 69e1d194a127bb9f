/*
 * Unbinds a bank card for the stored user and broadcasts the change. unbindCard sends userId and
 * cardId through the model on the io scheduler and shows a loading indicator around the request.
 * On success it shows a text message on the current activity, posts BankCardEvent(1) and
 * UpdateInfoEvent on the default EventBus, then notifies the view. Failures go to the injected
 * RxErrorHandler, and onDestroy clears the held collaborators, so unbindCard needs to run before
 * it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.event.BankCardEvent
import me.jessyan.armscomponent.commonsdk.model.event.UpdateInfoEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class UnbundCardActivityPresenter @Inject constructor(model: UnbundCardActivityContract.Model, rootView: UnbundCardActivityContract.View, errorHandler: RxErrorHandler?, application: Application?, imageLoader: ImageLoader?, appManager: AppManager?) : BasePresenter<UnbundCardActivityContract.Model, UnbundCardActivityContract.View>(model, rootView) {
    /**
     * Nullable copies kept so onDestroy can release them; unbindCard reads errorHandler and
     * appManager with !!.
     */
    private var errorHandler: RxErrorHandler? = errorHandler
    private var application: Application? = application
    private var imageLoader: ImageLoader? = imageLoader
    private var appManager: AppManager? = appManager

    override fun onDestroy() {
        super.onDestroy()
        this.errorHandler = null
        this.appManager = null
        this.imageLoader = null
        this.application = null
    }

    fun unbindCard(cardId: String) {
        val params = HashMap<String, String?>()
        params["userId"] = PreferenceUtils.getUserId()
        params["cardId"] = cardId

        // The request runs on io. The second subscribeOn makes showLoading run on the main thread,
        // and hideLoading follows either success or error.
        val observable = mModel.unbundCard(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        mRootView?.showLoading()
                    }
                })
        .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(object : Action {
                    override fun run() {
                        mRootView?.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        observable.subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(errorHandler!!) {
            // baseJson is not inspected; every onNext counts as a successful unbind. The steps run
            // in order: the message first, then both events for any EventBus subscribers, and the
            // view callback last.
            override fun onNext(baseJson: BaseJson<*>) {
                UiUtils.makeText(appManager!!.getCurrentActivity(), "解绑成功")
                EventBus.getDefault().post(BankCardEvent(1))
                EventBus.getDefault().post(UpdateInfoEvent())
                mRootView?.onUnbundCardSuccess()
            }
        })
    }
}
