/*
 * Lets pages in the web container call native code through a JavaScript object named jsInterface
 * that wraps the current activity. The container passes filtered page events to interceptEvent,
 * which adds the interface before a URL loads. createConfig builds the page-scoped registration
 * record for this plugin class and the same two events.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.WebviewJavaScriptInterface

class TechFinSitePlugin : H5SimplePlugin() {
    override fun interceptEvent(event: H5Event, context: H5BridgeContext?): Boolean {
        // Runs on each URL load, so the interface is added again on every navigation. Only this
        // action is acted on, even though two are subscribed.
        if ("h5PageShouldLoadUrl" == event.action) {
            event.h5page.webView.addJavascriptInterface(WebviewJavaScriptInterface(event.activity), "jsInterface")
        }
        // Returning false does not intercept the event, so normal loading goes on.
        return false
    }

    override fun onPrepare(filter: H5EventFilter) {
        super.onPrepare(filter)
        // The filter decides which actions reach interceptEvent.
        filter.addAction("h5PageShouldLoadUrl")
        filter.addAction("h5PageFinishedSync")
    }

    companion object {
        fun createConfig(): H5PluginConfig {
            val config = H5PluginConfig()
            config.bundleName = ""
            config.className = TechFinSitePlugin::class.java.name
            config.scope = "page"
            config.setEvents("h5PageShouldLoadUrl")
            config.setEvents("h5PageFinishedSync")
            return config
        }
    }
}
