/*
 * Receives image key/value entries, copies each into the supplied JSONObject and passes that same
 * object to the success callback; errors are left to the ErrorHandleSubscriber base.
 */
package me.jessyan.armscomponent.commonres.utils

import com.alibaba.fastjson.JSONObject
import me.jessyan.armscomponent.commonres.model.entity.ImageMapData
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class ImageCheckSubscriber(
        private val jsonObject: JSONObject,
        private val callback: UploadUtils.CheckSuccessCallBack,
        handler: RxErrorHandler
) : ErrorHandleSubscriber<List<ImageMapData>>(handler) {
    override fun onNext(t: List<ImageMapData>) {
        t.forEach {
            // Entries with a repeated key overwrite earlier values.
            jsonObject[it.key] = it.value
        }
        callback.onCheckSuccess(jsonObject)
    }
}
