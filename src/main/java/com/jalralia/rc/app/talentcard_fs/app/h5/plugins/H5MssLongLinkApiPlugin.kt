/*
 * Lets an H5 page subscribe to pushed data by name through MssLongLinkServiceUtils. A
 * registerSyncBizWithName call with a non-empty name records that name and registers a listener.
 * The listener sends every received payload back to the page as a bridge result.
 * unRegisterSyncBizWithName removes the listener for a name. onInitialize keeps the page, and
 * onPrepare hands both action names to the event filter. onRelease unregisters every recorded name
 * if a page was kept.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5CoreNode
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.jess.arms.base.BaseApplication
import com.jalralia.rc.app.talentcard_fs.app.h5.MssLongLinkServiceUtils
import java.util.WeakHashMap

class H5MssLongLinkApiPlugin : H5SimplePlugin() {

    /**
     * Names registered through this plugin instance, read by onRelease; the Boolean value is only
     * a marker. Entries are added on registration and are not removed by
     * unRegisterSyncBizWithName.
     */
    private val registeredNames = WeakHashMap<String, Boolean>()

    /**
     * Action list handed to the event filter in onPrepare, kept in step with the events declared
     * in buildConfig.
     */
    var eventNames: MutableList<String> = ArrayList()

    private var activity: Activity? = null

    private var page: H5Page? = null



    init {
       eventNames.apply {
           add("registerSyncBizWithName")
           add("unRegisterSyncBizWithName")
       }


    }

    override fun handleEvent(event: H5Event?, bridgecontext: H5BridgeContext?): Boolean {

        // Stored on every event, but the listener calls below take the activity straight from the
        // event.
        activity = event?.activity
        LoggerFactory.getTraceLogger().debug(H5MssLongLinkApiPlugin::class.java.name, "action  +" + event?.action + "  param   " + JSON.toJSONString(event?.param ?: ""))

        when (event?.action) {

            "registerSyncBizWithName" -> {
                // A missing or empty name makes takeIf return null, so nothing is recorded or
                // registered.
                event.param.getString("name").takeIf { name ->  !TextUtils.isEmpty(name)  }?.also {
                    addRegisteredName(it)
                    // The listener captures this call's bridge context, so every later push is
                    // sent through the context of the registering call.
                    MssLongLinkServiceUtils.registerListener(event?.activity,it, object : MssLongLinkServiceUtils.OnReceiveDataListener{
                        override fun onReceiveData(data: JSONObject?) {
                            // Example: a push of {x:1} reaches the page as {errorCode:"0",
                            // data:{x:1}}.
                            val jsonObject = JSONObject()
                            jsonObject["errorCode"] = "0"
                            jsonObject["data"] = data

                            bridgecontext?.sendBridgeResult(jsonObject)
                        }
                    })
                }
            }
            "unRegisterSyncBizWithName" -> {
                event.param.getString("name").takeIf { name ->  !TextUtils.isEmpty(name) }?.also {
                    MssLongLinkServiceUtils.unregisterListener(event.activity, it)
                }
            }
        }

        // Both actions fall through to the base handler, so the returned value is whatever
        // H5SimplePlugin decides.
        return super.handleEvent(event, bridgecontext)
    }


    fun addRegisteredName(name: String) {
        registeredNames[name] = true
    }

    override fun onInitialize(node: H5CoreNode?) {
        super.onInitialize(node)
        // Stays null when the node is not an H5Page, and onRelease then skips every name.
        page = node as? H5Page
    }

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        filter?.setEventsList(eventNames)
    }

    override fun onRelease() {
        super.onRelease()
        for (business in registeredNames.keys) {
            if (page == null)
                continue
            // Unregistration uses the app manager's current top activity, not the activity stored
            // from the last event.
            val activity = BaseApplication.getInstance().appComponent.appManager().getTopActivity()
            MssLongLinkServiceUtils.unregisterListener(activity, business)
        }
    }

    companion object {
        fun buildConfig(): H5PluginConfig {
            val config = H5PluginConfig()
            config.bundleName=""
            // java类的包名路径
            config.className = H5MssLongLinkApiPlugin::class.java.name
            // scope代表js注入的API位置, 有两个值:
            // page为页面级别，只在当前webview里有效, 在webview destroy的时候会调用plugin的onRelease
            // app为进程级别, 进程内有效, 在webview destroy的时候不会释放
            config.scope = "page"

            // 声明能够处理的h5 action名字
            config.setEvents("registerSyncBizWithName")
            config.setEvents("unRegisterSyncBizWithName")

            return config
        }
    }


}
