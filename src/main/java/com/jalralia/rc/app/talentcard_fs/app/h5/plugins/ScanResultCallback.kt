/*
 * Turns the scanner's callback into a bridge reply. Scans that were not processed are dropped.
 * Processed ones move to the activity's UI thread, where the scanned intent's data URI becomes the
 * reply's data with errorCode "0". When the intent or its data is missing, errorCode "1" is set
 * instead. The reply is the object passed in, so any fields the caller already put in it go out
 * too.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.alipay.android.phone.scancode.export.ScanCallback
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event

class ScanResultCallback(private val event: H5Event, private val jsonObject: JSONObject, private val context: H5BridgeContext?) : ScanCallback {

    override fun onScanResult(isProcessed: Boolean, result: Intent?) {
        if (!isProcessed) {
            return
        }
        event.getActivity().runOnUiThread { sendScanResult(result, jsonObject, context) }
    }
    companion object {
        /**
         * 统一在此方法处理扫码结果
         *
         * @param data 扫码成功后返回的数据
         */
        private fun sendScanResult(data: Intent?, jsonObject: JSONObject, context: H5BridgeContext?) {
            if (data != null && data.data != null) {
                // 在这里处理扫码结果
                jsonObject["errorCode"] = "0"
                jsonObject["data"] = data.data.toString()
            } else {
                jsonObject["errorCode"] = "1"
            }
            context?.sendBridgeResult(jsonObject)
        }
    }
}
