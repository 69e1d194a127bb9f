/*
 * Relays an OkHttp call's outcome to a page. The JSON object passed in gets either the exception
 * under "error" or the body text under "response", and is then sent through the bridge context.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class H5PostRequestCallback(private val result: JSONObject, private val context: H5BridgeContext?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        result["error"] = e
        context?.sendBridgeResult(result)
    }

    override fun onResponse(call: Call, response: Response) {
        // string() reads and closes the body. When there is no body, nothing is sent to the page.
        val data: String? = response.body?.string()
        if (data != null) {
            result["response"] = data
            context?.sendBridgeResult(result)
        }
    }

}
