/*
 * Sends a dialog button choice to the page as errorCode "0" plus an action code. Type 1 gives
 * action "0", the same as the positive button, and every other type gives action "2".
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext

import me.jessyan.armscomponent.commonres.view.dialog.listener.OnBtnClickL

class ShowDialogChoiceListener(private val result: JSONObject, private val type: Int, private val context: H5BridgeContext?)
    : OnBtnClickL {
    override fun onBtnClick() {
        result["errorCode"] = "0"
        if (type == 1) {
            result["action"] = "0"
        } else {
            result["action"] = "2"
        }
        context?.sendBridgeResult(result)
    }

}
