/*
 * Turns an upload outcome into a bridge reply for the H5 page. Success sends errorCode "0" with
 * the images object. Failure sends errorCode "1" with the exception message and an empty images
 * object. isList does not change either reply.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import me.jessyan.armscomponent.commonres.utils.UploadUtils

/**
 * @描述    用于h5传递的-上传文件具体实现方法
 */
class UploadFileImgListener(val context: H5BridgeContext?) : UploadUtils.OnUploadImgListener {

    override fun onSuccess(images: JSONObject, isList: Boolean) {
        val jsonObject = JSONObject()
        jsonObject["errorCode"] = "0"
        jsonObject["images"] = images
        context?.sendBridgeResult(jsonObject)
    }

    override fun onError(e: Throwable, isList: Boolean) {
        val jsonObject = JSONObject()
        jsonObject["errorCode"] = "1"
        jsonObject["msg"] = e.message
        jsonObject["images"] = JSONObject()
        context?.sendBridgeResult(jsonObject)
    }


}
