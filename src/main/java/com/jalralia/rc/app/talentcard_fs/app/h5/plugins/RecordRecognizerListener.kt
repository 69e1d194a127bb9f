/*
 * Streams speech recognition results from the iFlytek recognizer back to the page. Each onResult
 * call sends its own bridge message, so the page can get several replies and must check isLast to
 * know when recognition is done. Text extraction is handed to H5CommonApiPlugin.getRecognizedText,
 * together with the owning plugin instance. Volume and other SDK events are ignored, and the start
 * and end of speech are only logged.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.os.Bundle

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

/**
 * Passes speech recognition results to the page as they arrive; errors are logged and also
 * sent to the page as errorCode "1" with msg, as the plugin's other errors are.
 */
class RecordRecognizerListener(
        private val context: H5BridgeContext?,
        private val plugin: H5CommonApiPlugin)
    : RecognizerListener {

    /**
     * Volume updates are dropped, so the page gets no level data.
     */
    override fun onVolumeChanged(volume: Int, data: ByteArray?) {
    }

    override fun onBeginOfSpeech() {
        LoggerFactory.getTraceLogger().debug("RecognizerListener", "onBeginOfSpeech")
    }

    override fun onEndOfSpeech() {
        LoggerFactory.getTraceLogger().debug("RecognizerListener", "onEndOfSpeech")
    }

    override fun onResult(results: RecognizerResult?, isLast: Boolean) {
        val result = JSONObject()
        val map = JSONObject()
        // results is asserted non-null, so the SDK must pass a result object to this callback.
        map["results"] = H5CommonApiPlugin.getRecognizedText(plugin, results!!)
        map["isLast"] = isLast
        result["errorCode"] = "0"
        result["data"] = map
        context?.sendBridgeResult(result)
        LoggerFactory.getTraceLogger().debug("RecognizerListener", "onResult" + FastJsonUtils.toJsonString(result))
    }

    override fun onError(error: SpeechError?) {
        LoggerFactory.getTraceLogger().error("RecognizerListener", error);
        val result = JSONObject()
        result["errorCode"] = "1"
        result["msg"] = error?.message
        context?.sendBridgeResult(result)
    }

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}

}
