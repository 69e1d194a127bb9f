/*
 * Handles the H5 action allApplyRecord, which opens an application record on the native side. It
 * reads the request's data object and maps its dataComeFrom code to an upper-case code.
 * dataApplyType then picks one of three routes: a talent detail page through
 * ActivityUtils.handleClick, a CheckRCPDProxy for the two evaluation types, or a
 * HandlePolicyApplyProxy for any other value.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.CheckRCPDProxy
import com.jalralia.rc.app.talentcard_fs.mvp.model.proxy.HandlePolicyApplyProxy

class H5ProxyApiPlugin : H5SimplePlugin() {

    var eventNames: MutableList<String> = ArrayList()

    private var activity: Activity? = null

    init {
        eventNames.add("allApplyRecord")
    }

    override fun handleEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        activity = event?.activity
        LoggerFactory.getTraceLogger().debug(H5ProxyApiPlugin::class.java.name, "action  +" + event?.action + "  param   " + JSON.toJSONString(event?.param ?: ""))

        if (event?.action == "allApplyRecord") {
            // Without a data object nothing happens, yet the event is still reported as handled.
            event.param.getJSONObject("data")?.also {
                // Example: "nh" becomes "NA" and "gm" becomes "GM"; a missing value or any
                // unlisted code becomes "FS". Both proxy routes non-null-assert the activity from
                // this event, so an event without an activity throws there.
                val dataComeFrom = when (it.getString("dataComeFrom") ?: "") {
                    "ss" -> "SS"
                    "cc" -> "CC"
                    "nh" -> "NA"
                    "sd" -> "SD"
                    "gm" -> "GM"
                    else -> "FS"
                }
                when {
                    "talent" == it.get("dataApplyType") -> {
                        // The talent URL uses the raw dataComeFrom value, not the mapped code, so
                        // "nh" stays "nh" here.
                        ActivityUtils.handleClick("01", "02", "/talentCommon/checkTalentDetail.html?city=${it.getString("dataComeFrom") ?: ""}&from=mpaas")
                    }
                    "evaluation" == it.get("dataApplyType") || "company_evaluation" == it.get("dataApplyType") -> CheckRCPDProxy(activity!!, city = dataComeFrom).execute()
                    else -> HandlePolicyApplyProxy(activity!!, data = it).execute()
                }
            }
        }
        // Returns true for every event, so the base handler is never consulted.
        return true
    }


    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        filter?.setEventsList(eventNames)
    }

    companion object {
        fun buildConfig(): H5PluginConfig {
            val config = H5PluginConfig()
            config.bundleName=""
            // java类的包名路径
            config.className = H5ProxyApiPlugin::class.java.name
            // scope代表js注入的API位置, 有两个值:
            // page为页面级别，只在当前webview里有效, 在webview destroy的时候会调用plugin的onRelease
            // app为进程级别, 进程内有效, 在webview destroy的时候不会释放
            config.scope = "page"

            // 声明能够处理的h5 action名字
            config.setEvents("allApplyRecord")

            return config
        }
    }

}
