/*
 * Gives H5 pages control of the native title bar and a loading indicator. Most actions are taken
 * in interceptEvent. Loading show and hide go to NetUtils. Title bar visibility, option menu and
 * background colour are applied when the page's title bar is an H5Title. setTitleBarStyle is
 * handled in handleEvent instead, which then passes every event to the base class. The page comes
 * from onInitialize and the action list reaches the filter in onPrepare. onRelease hides any
 * loading indicator left open.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5CoreNode
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.alipay.mobile.nebula.util.H5Utils
import com.jess.arms.widget.LoadingDialog
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.H5Title

class H5TitleApiPlugin : H5SimplePlugin() {
    var eventNames: MutableList<String> = ArrayList()
    private var activity: Activity? = null
    val progressDialog: LoadingDialog by lazy {
        LoadingDialog(activity)
    }

    init {
       eventNames.apply {
           add("hideLoading")
           add("showLoading")
           add("showTitlebar")
           add("hideTitlebar")
           add("setOptionMenu")
           add("hideOptionMenu")
           add("setTitleColor")
           // h5PagePhysicalBack has no branch in this class, so it reaches only the base class
           // handlers.
           add("h5PagePhysicalBack")
           add("setTitleBarStyle")
       }
    }

    /**
     * Read again from the current page on each access, so it is null before onInitialize or when
     * the page's title bar is some other type.
     */
    private val titleBar: H5Title?
        get() {
            val titleBarView = page?.h5TitleBar
            return titleBarView as? H5Title
        }

    private var page: H5Page? = null

    private fun hideOptionMenu(event: H5Event, context: H5BridgeContext) {
        // Without an H5Title, no reply is sent here, whereas setTitleBarVisible answers "false".
        if (titleBar != null) {
            titleBar!!.showOptionMenu(false)
            context.sendBridgeResult("result", "true")
        }
    }

    private fun applyOptionMenu(event: H5Event, context: H5BridgeContext) {
        val param = event.param
        // A missing param or title bar returns with no bridge reply at all.
        if (param == null || titleBar == null) {
            return
        }

        titleBar!!.setOptionMenu(param)
        titleBar!!.showOptionMenu(true)
        context.sendBridgeResult("result", "true")
    }

    private fun applyTitleColor(event: H5Event, context: H5BridgeContext) {
        val param = event.param
        if (param == null || titleBar == null) {
            return
        }

        // The colour is read from param as an int. This path sets the background and switches to
        // the white theme, and sends no bridge result.
        val i = H5Utils.getInt(param, "color")
        titleBar!!.setContentBgView(i)
        titleBar?.switchToWhiteTheme()
    }

    private fun applyTitleBarTheme(event: H5Event, context: H5BridgeContext) {
        val param = event.param
        // Example: theme "black", or no theme since "black" is the default, gives BLACK; any other
        // value such as "white" gives WHITE.
        var theme = H5Title.ThemeType.WHITE
        val themeName = H5Utils.getString(param, "theme", "black")
        if ("black" == themeName) {
            theme = H5Title.ThemeType.BLACK
        }
        if (titleBar != null) {
            titleBar!!.setTheme(theme)
        }
        // Replies "true" even when no title bar was found.
        context.sendBridgeResult("result", "true")
    }

    private fun setTitleBarVisible(visible: Boolean, context: H5BridgeContext) {
        if (titleBar == null) {
            // Tells the page "false" when there is no H5Title to show or hide.
            context.sendBridgeResult("result", "false")
            return
        }
        titleBar?.showContentView(visible)
        context.sendBridgeResult("result", "true")
    }


    override fun handleEvent(event: H5Event?, bridgecontext: H5BridgeContext?): Boolean {
        activity = event?.activity
        LoggerFactory.getTraceLogger().debug(H5TitleApiPlugin::class.java.name, "action  +" + event?.action + "  param   " + JSON.toJSONString(event?.param ?: ""))

        // Only setTitleBarStyle is handled here, and bridgecontext is non-null-asserted; control
        // still goes on to the base handler below.
        if (event?.action == "setTitleBarStyle") {
            applyTitleBarTheme(event, bridgecontext!!)
        }

        return super.handleEvent(event, bridgecontext)
    }

    override fun interceptEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        // Events with no action or no bridge context go to the base class, which lets the private
        // helpers take non-null arguments.
        if (event == null || TextUtils.isEmpty(event.action) || context == null) {
            return super.interceptEvent(event, context)
        }
        // Each matched action returns true to end handling here; unmatched ones, including
        // setTitleBarStyle, fall to the base class.
        when (event.action) {
            "showLoading" -> {
                showLoading(event)
                return true
            }
            "hideLoading" -> {
                hideLoading()
                return true
            }
            "showTitlebar" -> {
                setTitleBarVisible(true, context)
                return true
            }
            "hideTitlebar" -> {
                setTitleBarVisible(false, context)
                return true
            }
            "setOptionMenu" -> {
                applyOptionMenu(event, context)
                return true
            }
            "hideOptionMenu" -> {
                hideOptionMenu(event, context)
                return true
            }
            "setTitleColor" -> {
                applyTitleColor(event, context)
                return true
            }
        }
        return super.interceptEvent(event, context)
    }

    fun showLoading(event: H5Event?) {
        NetUtils.showLoading()
    }

    fun hideLoading() {
        NetUtils.hideLoading()
    }

    override fun onInitialize(node: H5CoreNode?) {
        super.onInitialize(node)
        page = node as? H5Page
    }

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        filter?.setEventsList(eventNames)
    }

    override fun onRelease() {
        super.onRelease()
        // Hides the indicator through NetUtils so that one shown by this page does not outlive it.
        hideLoading()
    }


    companion object {
        /**
         * Declares the same nine actions as eventNames, with an empty bundleName.
         */
        fun buildConfig(): H5PluginConfig {
            val config = H5PluginConfig()
            config.bundleName = ""
            // java类的包名路径
            config.className = H5TitleApiPlugin::class.java.name
            // scope代表js注入的API位置, 有两个值:
            // page为页面级别，只在当前webview里有效, 在webview destroy的时候会调用plugin的onRelease
            // app为进程级别, 进程内有效, 在webview destroy的时候不会释放
            config.scope = "page"

            // 声明能够处理的h5 action名字
            config.setEvents("showLoading")
            config.setEvents("hideLoading")
            config.setEvents("showTitlebar")
            config.setEvents("hideTitlebar")
            config.setEvents("setOptionMenu")
            config.setEvents("hideOptionMenu")
            config.setEvents("setTitleColor")
            config.setEvents("h5PagePhysicalBack")
            config.setEvents("setTitleBarStyle")

            return config
        }
    }
}
