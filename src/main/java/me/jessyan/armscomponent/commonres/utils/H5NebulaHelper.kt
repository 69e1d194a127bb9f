/*
 * Routes a link string either to an H5 page through the mPaaS H5Service or to a Nebula mini-app
 * whose id is looked up in a cached AppListBean mapping. openPage is the entry point. Links that
 * start with "http" go straight to H5Service. Other links are split into path segments, matched
 * against the app list's keys, and handed to startNebulaApp. The app list is read from DaoUtil's
 * cache, then from its stored object, and loadAppList refreshes both from the network
 * asynchronously, so a freshly fetched list only helps later calls.
 */
package me.jessyan.armscomponent.commonres.utils

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.h5container.api.H5Bundle
import com.alipay.mobile.h5container.service.H5Service
import com.jess.arms.utils.ArmsUtils
import com.mpaas.nebula.adapter.api.MPNebula
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.AppListBean
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

object H5NebulaHelper {
    @JvmField
    val instance = this

    /**
     * Java-facing wrapper around the String extension, published as openUrl; it returns whether a
     * page or mini-app was started.
     */
    @JvmName("openUrl")
    fun openPage(url: String?, bundle: Bundle? = null) = url.openPage(bundle)
    private val logTag = H5NebulaHelper.javaClass.name

    /**
     * 判断是否有前缀为当前字符串的项
     */
    fun String?.matchesAny(codes: Array<String?>?) = if (TextUtils.isEmpty(this) || codes.isNullOrEmpty()) {
        false
    } else {
        // The flag turns true once any code begins with the receiver, e.g. "ab" against ["abc",
        // "x"] gives true. return@forEach only ends the current lambda call, so the scan
        // continues, but the flag stays true.
        var matchResult = false
        codes.forEach {
            if (it!!.startsWith(this!!)) {
                matchResult = true
                return@forEach
            }
        }
        matchResult
    }

    fun getLogTag(): String? {
        return logTag
    }

    /**
     * 判断是否与ApiConfiguration中的配置项相同
     */
    fun String?.isApiUrl(): Boolean {
        return if (!TextUtils.isEmpty(this)) {
            var result = false
            // This is an exact equality check, not a prefix check: "abc" matches only a code equal
            // to "abc".
            ApiConfiguration.ALLOWED_CODES.forEach { code ->
                if (code == this@isApiUrl) {
                    result = true
                    return@forEach
                }
            }

            result
        } else {
            false
        }
    }

    /**
     * 加载APPLIST依赖
     */
    fun loadAppList() {
        // The Disposable is not kept and errors are ignored, so a failed fetch leaves the stored
        // list unchanged.
        NetUtils.fetchValueByKey("TALENTCARD-MAIN:APPLIST").subscribe(object : Observer<String> {
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
            override fun onNext(appListString: String) {
                if (!TextUtils.isEmpty(appListString)) {
                    try {
                        LoggerFactory.getTraceLogger().debug(
                                getLogTag(), "applistString>>>$appListString"
                        )
                        val appListBean = JSON.parseObject(appListString, AppListBean::class.java)
                        appListBean?.let {
                            // The list is written to both the cache and the stored object, the two
                            // places openPage reads from.
                            DaoUtil.putCache(AppListBean::class.java, it)
                            DaoUtil.putObject(AppListBean::class.java, it)
                        }
                    } catch (e: Exception) {
                        LoggerFactory.getTraceLogger().error(
                                getLogTag(),
                                e
                        )
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {}
        })
    }

    /**
     *通过链接打开app或页面路由
     * @receiver String?
     * @param bundle Bundle?
     */
    fun String?.openPage(bundle: Bundle? = null): Boolean {
        //默认打开h5页面
        if (TextUtils.isEmpty(this) || this!!.startsWith("http")) {
            // Empty links also reach this branch; only non-empty ones open a page, and empty ones
            // show a snackbar and return false.
            if (!TextUtils.isEmpty(this)) {
                val param = Bundle()
                param.putString("appId", "")
                param.putString("url", this)
                bundle?.let {
                    // The caller's bundle is merged last, so its keys can override appId and url.
                    param.putAll(bundle)
                }
                val h5Bundle = H5Bundle()
                h5Bundle.params = param
                // If the service is not found, the ?. call skips startPage, but true is still
                // returned.
                val h5Service =
                        LauncherApplicationAgent.getInstance().microApplicationContext.findServiceByInterface(
                                H5Service::class.java.name
                        ) as H5Service?
                h5Service?.startPage(
                        LauncherApplicationAgent.getInstance().microApplicationContext.findTopRunningApp(),
                        h5Bundle
                )
                return true
            } else {
                ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                return false
            }
        }
        // For example, "pages/cart.html?x=1" becomes ["pages", "cart"], while a link without
        // ".html" is split as a whole.
        val pageName = this.substringBefore(".html").split("/")
        //打开nebula小程序
        if (pageName.isNotEmpty()) {
            var appListBean = DaoUtil.getCache(AppListBean::class.java)
            // On a cache miss, the stored object is used and a background refresh starts; this
            // call still works with the stored result.
            if (appListBean == null) {
                appListBean = DaoUtil.getObject(AppListBean::class.java)
                loadAppList()
            }
            var appId = ""
            if (appListBean != null && appListBean.appList != null) {
                run fetchAppId@{
                    // Segments are checked left to right and the first one that is a key decides,
                    // e.g. ["pages", "cart"] with key "cart" takes cart's appId. A key mapped to
                    // an empty value shows a snackbar and returns false at once.
                    pageName.forEach { path ->
                        if (!TextUtils.isEmpty(path) && appListBean.appList.containsKey(path)) {
                            appId = appListBean.appList[path] ?: ""
                            if (TextUtils.isEmpty(appId)) {
                                ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                                return false
                            }
                            // Leaves the run block, ending the search with appId already set.
                            return@fetchAppId
                        }
                    }
                }
                if (!TextUtils.isEmpty(appId)) {
                    // The full original link, not just the matched segment, is passed as the url
                    // parameter.
                    startNebulaApp(appId, this, bundle)
                    return true
                } else {
                    ArmsUtils.snackbarText("该功能正在开发中，敬请期待")
                    return false
                }
            } else {
                ArmsUtils.snackbarText("APPLIST为空，请检查")
                return false
            }
        } else {
            return true
        }
    }

    /**
     * 启动Nebula 小程序
     * @param appId String?
     * @param params String?
     * @param bundle Bundle?
     */
    fun startNebulaApp(appId: String?, params: String?, bundle: Bundle? = null) {
        val nebulaBundle = Bundle()
        nebulaBundle.putString("appId", appId)
        if (!TextUtils.isEmpty(params)) {
            nebulaBundle.putString("url", params?.trim())
        }
        nebulaBundle.putBoolean("showLoading", false)
        // The caller's bundle is merged after appId, url and showLoading, so it can replace them.
        // showProgress, useSysWebView, pullRefresh and canPullDown are set afterwards and always
        // win.
        bundle?.let {
            nebulaBundle.putAll(it)
        }
        if (TextUtils.isEmpty(appId)) {
            // showProgress is true only when appId is empty.
            nebulaBundle.putBoolean("showProgress", true)
        } else {
            nebulaBundle.putBoolean("showProgress", false)
        }
        // The flag is detected anywhere in the params string, e.g. a query ending in
        // "?useSysWebView=yes".
        if (params?.contains("useSysWebView=yes") == true) {
            nebulaBundle.putString("useSysWebView", "yes")
        }
        //不下拉刷新
        nebulaBundle.putBoolean("pullRefresh", false)
        nebulaBundle.putBoolean("canPullDown", false)
        MPNebula.startApp(appId, nebulaBundle)
    }
}
