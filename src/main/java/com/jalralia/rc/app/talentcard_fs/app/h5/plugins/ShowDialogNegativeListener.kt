/*
 * Sends the negative button's click to the page as errorCode "0" with action "1". The positive
 * listener uses "0", and the choice listener uses "0" or "2".
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext

import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL

class ShowDialogNegativeListener(private val result: JSONObject, private val context: H5BridgeContext?)
    : OnBtnClickL {
    override fun onBtnClick() {
        result["errorCode"] = "0"
        result["action"] = "1"
        context?.sendBridgeResult(result)
    }

}
