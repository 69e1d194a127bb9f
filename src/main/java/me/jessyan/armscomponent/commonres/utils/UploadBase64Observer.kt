/*
 * Forwards an upload's JSONObject result, or its error, to the listener along with the constructor
 * flag; subscription and completion are ignored.
 */
package me.jessyan.armscomponent.commonres.utils

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UploadBase64Observer(
        private val listener: UploadUtils.OnUploadImgListener,
        private val flag: Boolean
) :
        Observer<JSONObject> {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: JSONObject) {
        listener.onSuccess(t, flag)
    }

    override fun onError(e: Throwable) {
        //handleException
        BaseApplication.getInstance().appComponent.rxErrorHandler().handlerFactory.handleError(e)
        // The error reaches the listener only after the app-wide RxErrorHandler's handler factory
        // has processed it.
        listener.onError(e, flag)
    }
}
