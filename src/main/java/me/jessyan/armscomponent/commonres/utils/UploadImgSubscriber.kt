/*
 * Forwards each JSONObject result to the listener with the constructor flag; errors go only to the
 * ErrorHandleSubscriber base, so the listener never hears of them.
 */
package me.jessyan.armscomponent.commonres.utils

import com.alibaba.fastjson.JSONObject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class UploadImgSubscriber(
        private val listener: UploadUtils.OnUploadImgListener,
        private val flag: Boolean,
        handler: RxErrorHandler
) :
        ErrorHandleSubscriber<JSONObject>(handler) {
    override fun onNext(t: JSONObject) {
        listener.onSuccess(t, flag)
    }
}
