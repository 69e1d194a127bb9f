/*
 * Logs the iFlytek speech SDK's init code. When that code is not zero, it shows the user a
 * snackbar with the code and where to look it up.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.iflytek.cloud.InitListener
import com.jess.arms.utils.ArmsUtils

class IFlyInitListener : InitListener {
    override fun onInit(code: Int) {
        LoggerFactory.getTraceLogger().debug("startSpeak", "InitListener init() code = $code")
        // a non-zero code means initialisation failed
        if (code != 0) {
            ArmsUtils.snackbarText("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
        }
    }

}
