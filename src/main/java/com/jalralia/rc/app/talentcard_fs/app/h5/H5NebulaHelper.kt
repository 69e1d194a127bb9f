/*
 * Sets up the embedded H5 container and opens mini apps in it. initialize runs the setup in a
 * fixed order. It registers the JS API plugin configs with H5Service, installs the title, preset,
 * file and WebChromeClient providers, and registers the offline packages listed in an asset JSON.
 * It then sets the user-agent provider and finally calls AppListManager. The chrome client turns
 * page requests for microphone or camera into a runtime permission prompt. openUrl maps a route
 * path to an app id through a cached AppListBean and hands both to startApp, which builds the
 * launch Bundle.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.webkit.PermissionRequest
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.h5container.service.H5Service
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider
import com.alipay.mobile.nebula.provider.H5NebulaFileProvider
import com.alipay.mobile.nebula.provider.H5ViewProvider
import com.alipay.mobile.nebula.util.H5Utils
import com.alipay.mobile.nebula.webview.APWebChromeClient
import com.alipay.mobile.nebula.webview.APWebView
import com.alipay.mobile.nebulacore.android.AndroidWebChromeClient
import com.alipay.mobile.nebulacore.android.MPAndroidWebChromeClientProvider
import com.mpaas.nebula.adapter.api.MPNebula
import com.mpaas.nebula.adapter.api.MPNebulaOfflineInfo
import com.mpaas.nebula.adapter.api.MPaaSNebula
import com.mpaas.tinyappcommonres.TinyAppCenterPresetProvider
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.H5CommonApiPlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.H5MssLongLinkApiPlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.H5ProxyApiPlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.H5SelectApiPlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.H5TitleApiPlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.plugins.TechFinSitePlugin
import com.jalralia.rc.app.talentcard_fs.app.h5.providers.H5FileProviderImpl
import com.jalralia.rc.app.talentcard_fs.app.h5.providers.H5TitleProviderImpl
import com.jalralia.rc.app.talentcard_fs.app.h5.providers.H5UaProviderImpl
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import me.jessyan.armscomponent.commonres.model.entity.AppListBean
import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil

/**
 * A Kotlin object, so there is one instance and its only state is logTag.
 */
object H5NebulaHelper{
    /**
     * The JVM class name of this object, used as the tag for trace logs in loadOfflineApps.
     */
    val logTag: String = javaClass.name
    /**
     * 注册H5Server得插件
     */
    fun registerPlugins() {
        val ctx = LauncherApplicationAgent.getInstance().microApplicationContext
        // Safe cast: if the service lookup yields null, no plugin is registered and nothing is
        // reported.
        val h5Service = ctx.findServiceByInterface(H5Service::class.java.name) as H5Service?
        if(h5Service != null) {
            h5Service.addPluginConfig(H5CommonApiPlugin.getPluginConfig())
            h5Service.addPluginConfig(H5SelectApiPlugin.pluginConfig)
            h5Service.addPluginConfig(H5TitleApiPlugin.buildConfig())
            h5Service.addPluginConfig(H5ProxyApiPlugin.buildConfig())
            h5Service.addPluginConfig(TechFinSitePlugin.createConfig())
            h5Service.addPluginConfig(H5MssLongLinkApiPlugin.buildConfig())
        }
    }

    fun registerProviders() {
        val context = LauncherApplicationAgent.getInstance().microApplicationContext
        // Plain cast, so this method needs H5Service to be present; a null lookup throws here
        // before any provider is set.
        val h5Service = context.findServiceByInterface(H5Service::class.java.name) as H5Service
        val providerManager = h5Service.providerManager

        //注册标题provider
        providerManager.setProvider(H5ViewProvider::class.java.name, H5TitleProviderImpl())
        providerManager.setProvider(H5AppCenterPresetProvider::class.java.name, TinyAppCenterPresetProvider())
        providerManager.setProvider(H5NebulaFileProvider::class.java.name, H5FileProviderImpl())
        // The provider lambda builds the permission-aware client from the web view and base client
        // it receives.
        val chromeClientProvider = MPAndroidWebChromeClientProvider { webView, apWebChromeClient ->
            createPermissionChromeClient(webView, apWebChromeClient)
        }
        // Set through H5Utils, unlike the three providers above, which go through the H5Service
        // provider manager.
        H5Utils.setProvider(MPAndroidWebChromeClientProvider::class.java.name, chromeClientProvider)
    }

    /**
     * Plugins and providers are registered before offline packages load and before the user agent
     * is set.
     */
    fun initialize() {
        registerPlugins()
        registerProviders()
        loadOfflineApps()
        MPNebula.setUa(H5UaProviderImpl())
        AppListManager.loadOfflineH5()
    }

    private fun createPermissionChromeClient(
        webView: APWebView,
        apWebChromeClient: APWebChromeClient
    ): AndroidWebChromeClient {
        return object :
            AndroidWebChromeClient(webView, apWebChromeClient) {
            /**
             * Video capture takes priority. A request containing video asks for microphone and
             * camera together, while an audio-only request asks just for the microphone. On
             * success the same resources array is granted back.
             */
            override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
                LoggerFactory.getTraceLogger().debug(permissionRequest!!.origin.toString(), permissionRequest.resources.toString())
                val resources = permissionRequest.resources
                // Example: [AUDIO_CAPTURE] goes to this branch and prompts for RECORD_AUDIO.
                // [AUDIO_CAPTURE, VIDEO_CAPTURE] fails this check and goes to the next branch,
                // which prompts for both permissions.
                if (isAudioOnly(resources)) {
                    PermissionUtil.requestWithPermissionX(
                        webView.view.context,
                        object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailure() = permissionRequest.deny()
                            override fun onRequestPermissionSuccess() = permissionRequest.grant(resources)
                        },
                        Manifest.permission.RECORD_AUDIO
                    )
                } else if (hasVideoCapture(resources)) {
                    PermissionUtil.requestWithPermissionX(
                        webView.view.context,
                        object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailure() = permissionRequest.deny()
                            override fun onRequestPermissionSuccess() = permissionRequest.grant(resources)
                        },
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                }
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                super.onPermissionRequestCanceled(request)
            }
        }
    }

    /**
     * True only when audio capture is requested without video capture, so the two helpers never
     * both return true.
     */
    private fun isAudioOnly(resources: Array<String>): Boolean {
        return !resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) &&
                resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
    }

    private fun hasVideoCapture(resources: Array<String>): Boolean {
        return resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
    }

    //检查离线包是否存在
    fun matchesAnyResource(appId: String?, assetFileNames: Array<String>?): Boolean {
        // A substring match against asset file names. For example, appId "A1" matches the asset
        // "A1_2.0.amr". A null or empty appId, or a null or empty list, gives false.
        return if (!TextUtils.isEmpty(appId) && assetFileNames != null && assetFileNames.isNotEmpty()) {
            assetFileNames.any { it.contains(appId!!) }
        } else {
            false
        }
    }

    fun isSpecialAppId(appId: String?): Boolean {
        if (TextUtils.isEmpty(appId)) {
            return false
        }

        // Exact equality against each entry in ALLOWED_CODES; an empty or null appId returns false
        // before the search.
        return ApiConfiguration.ALLOWED_CODES.any { it == appId }
    }


    /**
     * 加载离线包信息
     */
    fun loadOfflineApps() {
        val h5AppProvider = MPaaSNebula.getInstance().h5AppProvider
        // The asset list is registered only if there is no app provider or it returns no version
        // for the argument below.
        var shouldLoad = false
        if (h5AppProvider == null) {
            LoggerFactory.getTraceLogger().info("tt-test", "h5AppProvider == null")
            shouldLoad = true
        } else {
            val version = h5AppProvider.getVersion("1.0.0.0")
            if (version == null) {
                LoggerFactory.getTraceLogger().info("tt-test", "app version == null")
                shouldLoad = true
            } else {
                LoggerFactory.getTraceLogger().info("tt-test", "app version : $version")
            }
        }
        if (shouldLoad) {
            val context = LauncherApplicationAgent.getInstance().applicationContext
            // The same name is later passed to loadOffLineNebula along with the package infos.
            val configName = "h5_json.json"
            val content = FileUtil.readAssetAsString(configName, context)
            if (!TextUtils.isEmpty(content)) {
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSON.parseObject(content)
                } catch (e: Exception) {
                    val traceLogger = LoggerFactory.getTraceLogger()
                    // On a parse failure, jsonObject stays null, so the checks below skip loading.
                    traceLogger.print(logTag, e.fillInStackTrace())
                }
                if (jsonObject != null && jsonObject["data"] != null) {
                    // Expects "data" to be an array of objects, each with "version" and "app_id"
                    // strings.
                    val jsonArray = jsonObject.getJSONArray("data")
                    if (jsonArray != null && jsonArray.size > 0) {
                        // Lists the asset root. On failure the array is empty, so
                        // matchesAnyResource rejects every entry and nothing is loaded.
                        val assetFileNames: Array<String>? = try {
                            LauncherApplicationAgent.getInstance().applicationContext.assets.list("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emptyArray()
                        }
                        val oLInfo = ArrayList<MPNebulaOfflineInfo>()
                        for (i in 0 until jsonArray.size) {
                            val version: String = jsonArray.getJSONObject(i).getString("version")
                            val appId: String = jsonArray.getJSONObject(i).getString("app_id")
                            // An entry is kept only if both fields are non-empty and some asset
                            // file name contains its app id.
                            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(appId) && matchesAnyResource(appId, assetFileNames)) {
                                // Codes in ALLOWED_CODES use the bare app id as the file name.
                                // Others use appId_version.amr; for example, appId "A1" with
                                // version "2.0" gives "A1_2.0.amr".
                                val info: MPNebulaOfflineInfo = if (isSpecialAppId(appId)) {
                                    MPNebulaOfflineInfo(appId, appId, version)
                                } else {
                                    MPNebulaOfflineInfo("${appId}_${version}.amr", appId, version)
                                }
                                oLInfo.add(info)
                                LoggerFactory.getTraceLogger().info(logTag, "${info.offLineFileName} ${info.appId} ${info.version}")
                            }
                        }
                        if (oLInfo.size > 0) {
                            val instance = MPaaSNebula.getInstance()
                            val applicationContext = LauncherApplicationAgent.getInstance().applicationContext
                            // Spreads the collected infos as varargs; this is skipped when no
                            // entry passed the filter.
                            instance.loadOffLineNebula(applicationContext, configName, *oLInfo.toTypedArray())
                        }
                    }
                }
            }
        }
    }


    /**
     * h5小程序通过openUrl打开页面
     */
    fun openUrl(url: String?) {
        if (TextUtils.isEmpty(url) || url!!.contains("http")) {
            UiUtils.snackbarText("该功能正在开发中，敬请期待")
            return
        }
        // Example: "pages/home" gives ["pages", "home"], and each segment is tried as a key in the
        // cached app list.
        val routeArray = url.split("/")
        if (routeArray.isEmpty()) {
            return
        }
        val list: AppListBean? = DaoUtil.getCache(AppListBean::class.java)
        if (list == null || list.appList == null) {
            return
        }
        var appId: String? = ""
        // The first segment found as a key decides the result. If it maps to an empty id, the
        // message is shown and nothing starts. If no segment matches, appId stays "" and the
        // message below is shown.
        for (router in routeArray) {
            if (list.appList.containsKey(router)) {
                appId = list.appList[router]
                if (TextUtils.isEmpty(appId)) {
                    UiUtils.snackbarText("该功能正在开发中，敬请期待")
                    return
                }
                break
            }
        }
        if (!TextUtils.isEmpty(appId)) {
            //打开小程序
            startApp(appId, url)
        } else {
            UiUtils.snackbarText("该功能正在开发中，敬请期待")
        }
    }

    /**
     * The caller's bundle is merged after appId, url and showLoading, so it can replace them. The
     * showProgress, pullRefresh and canPullDown values are written afterwards, so the caller
     * cannot override them.
     */
    fun startApp(appId: String?,url: String?,bundle: Bundle? = null){
        //启动App要附加的参数
        val extendParams = Bundle()
        extendParams.putString("appId", appId)

        //要打开的url不能为空
        if (!TextUtils.isEmpty(url)) {
            // The url is trimmed and added only when non-empty, so a blank url leaves the key
            // absent.
            extendParams.putString("url", url?.trim())
        }

        //setShowLoading，false，不显示loading
        extendParams.putBoolean("showLoading", false)

        bundle?.let { extendParams.putAll(it) }

        //setShowProgress，是否显示H5顶部进度条，false为不显示；true显示
        if (TextUtils.isEmpty(appId)) {
            extendParams.putBoolean("showProgress", true)
        } else {
            extendParams.putBoolean("showProgress", false)
        }
        //是否允许下拉刷新标识（不允许）
        extendParams.putBoolean("pullRefresh", false)
        extendParams.putBoolean("canPullDown", false)
        MPNebula.startApp(appId, extendParams)
    }
}
