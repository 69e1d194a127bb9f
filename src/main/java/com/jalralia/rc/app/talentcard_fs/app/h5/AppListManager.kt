/*
 * Decides when to update the offline H5 packages, and copies the remote app list and whitelist
 * into local storage. loadOfflineH5 fetches the remote package version and compares it with the
 * version and app version code that startUpdateAllApp2 stored after the last successful update.
 * From that it either starts a full package update or hands off to refreshWhiteList, which updates
 * users found in the whitelist. The version field is shared state: loadOfflineH5 sets it before
 * refreshWhiteList reads it through getVersion. loadAppConfig separately reads a paged
 * configuration, falling back to bundled assets.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.base.config.ConfigService
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.DeviceUtils
import com.mpaas.configservice.adapter.api.MPConfigService
import com.mpaas.nebula.adapter.api.MPaaSNebula
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.model.entity.AppListBean
import me.jessyan.armscomponent.commonres.model.entity.WhiteListBean
import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonsdk.model.entity.dao.DaoUtil
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

object AppListManager {

    private val tag = AppListManager::class.java.name

    /**
     * The two keys written here are the ones loadOfflineH5 compares on its next run. They are
     * written only when onResult reports success, so a failed install keeps the old values and the
     * next check starts the update again.
     */
    private fun startUpdateAllApp2(newVersion: String) {
        MPaaSNebula.getInstance().startUpdateAllApp(object : MPaaSNebula.NebulaAppReady {
            override fun onReady(appId: String, installSuccess: Boolean) {
            }

            override fun prepare(step: H5AppInstallStep, msg: String) {
            }

            override fun onResult(installSuccess: Boolean, appCenterMode: Boolean) {
                if (installSuccess) {
                    DaoUtil.set("checkMpassPackage", newVersion)
                    // The app version code is stored as a string, so loadOfflineH5 parses it back
                    // with Long.valueOf.
                    DaoUtil.set("lastDeviceCode", DeviceUtils.getVersionCode(BaseApplication.getInstance()).toString())
                }
            }
        })
    }


    /**
     * 从配置中心读取应用程序列表
     * 如果key为myappList，那么第一页是myappList，第二页是myappList1
     */
    private fun loadAppConfig(key: String): List<String> {
        // Pages are collected in the order they are read: key, key1, key2 and so on. An empty key,
        // or no ConfigService, returns an empty list.
        val appConfigs = ArrayList<String>()
        if (!TextUtils.isEmpty(key)) {
            //获取动态配置服务
            val configService = LauncherApplicationAgent.getInstance().microApplicationContext.findServiceByInterface(ConfigService::class.java.name) as ConfigService?
            val configService2 = MPConfigService.getConfig(key)
            if (configService != null) {
                // Each page tries the config service first. When that value is empty, it falls
                // back to the bundled asset "<key>.json".
                var json = configService.getConfig(key)
                LoggerFactory.getTraceLogger().debug("loadAppConfig", "load $key:$json         $configService2")
                if (TextUtils.isEmpty(json)) {
                    json = loadConfigFromAssets(key)
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // The first page is added before it is parsed. If it is not valid JSON,
                        // the outer catch logs the error and the result still holds that one page.
                        appConfigs.add(json)

                        var isContinue = false
                        //查询hasNext:true的json串，如果为true，那么需要读取下一个json
                        val jsonObject: JSONObject? = JSON.parseObject(json)
                        if (jsonObject != null) {
                            try {
                                // getBooleanValue gives false when hasNext is absent, so a
                                // single-page config stops here.
                                isContinue = jsonObject.getBooleanValue("hasNext")
                            } catch (e: Exception) {
                                LoggerFactory.getTraceLogger().error(tag, e)
                            }

                            var loadTime = 1
                            // loadTime runs from 1 to 99, so at most key1 through key99 are read
                            // after the first page, for 100 pages in total.
                            while (isContinue && loadTime < 100) { //最多加载100次，防止死循环
                                // Postfix increment: the first pass reads key + "1", e.g.
                                // "myappList1", and leaves loadTime at 2.
                                val tempKey = key + loadTime++
                                json = configService.getConfig(tempKey)
                                LoggerFactory.getTraceLogger().debug("loadAppConfig", "load $tempKey:$json")
                                if (TextUtils.isEmpty(json)) {
                                    json = loadConfigFromAssets(tempKey)
                                }
                                // An empty page ends the loop and is not added to the list.
                                isContinue = if (!TextUtils.isEmpty(json)) {
                                    try {
                                        JSON.parseObject(json).getBooleanValue("hasNext")
                                    } catch (e: Exception) {
                                        LoggerFactory.getTraceLogger().error(tag, e)
                                        break
                                    } finally {
                                        // finally runs even when the catch breaks out of the loop.
                                        // A page whose JSON fails to parse is therefore still
                                        // added, and only its hasNext flag is lost.
                                        appConfigs.add(json)
                                    }
                                } else {
                                    false
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LoggerFactory.getTraceLogger().error(tag, e)
                    }

                }
            }
        }
        return appConfigs
    }

    /**
     * Returns the asset text, or null when the asset cannot be read. Errors are logged, not
     * thrown, so callers treat a missing asset like an empty config.
     */
    private fun loadConfigFromAssets(key: String): String? {
        var json: String? = null
        try {
            if (TextUtils.isEmpty(json)) {
                val fileName = "$key.json"
                json = FileUtil.readAssetAsString(fileName, LauncherApplicationAgent.getInstance().applicationContext)
                LoggerFactory.getTraceLogger().debug("loadAppConfig", "load from assets $fileName $json")
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error(tag, e)
        }

        return json
    }

    private fun refreshWhiteList() {
        val daoUtil: DaoUtil = DaoUtil
        var filterObject = daoUtil.getObject(WhiteListBean::class.java)
        val id = PreferenceUtils.getUsername2()
        // If the cached list names the current username, a full update starts with the version set
        // by the last loadOfflineH5 run. The remote whitelist is not fetched on this path.
        if (filterObject != null && !TextUtils.isEmpty(id) && !filterObject.whiteList.isNullOrEmpty() && filterObject.whiteList!!.contains(id)) {
            LoggerFactory.getTraceLogger().verbose(tag, "loadWhiteList")
            startUpdateAllApp2(this.getVersion())
            return
        }
        // The bundled whiteList.json seeds the store only when nothing is cached. An existing
        // cached list is not overwritten here.
        if (filterObject == null) {
            val json = loadConfigFromAssets("whiteList")
            if (!TextUtils.isEmpty(json)) {
                try {
                    filterObject = JSON.parseObject(json, WhiteListBean::class.java)

                    if (filterObject != null) {
                        daoUtil.putObject(WhiteListBean::class.java, filterObject)
                    }
                } catch (e: Exception) {
                    LoggerFactory.getTraceLogger().error(tag, e)
                }

            }
        }
        // The remote whitelist is fetched whenever the user was not found in the cache. onError
        // does nothing, so on failure the cached or seeded list stays as it was.
        NetUtils.fetchValueByKey("TALENTCARD-MAIN:WHITELIST").subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(json: String) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val filterObject: WhiteListBean? = JSON.parseObject(json, WhiteListBean::class.java)
                        //如果用户在白名单里，那么直接更新全部H5包
                        if (!TextUtils.isEmpty(id) && filterObject != null && !filterObject.whiteList.isNullOrEmpty() && filterObject.whiteList!!.contains(id)) {
                            LoggerFactory.getTraceLogger().verbose(tag, "loadWhiteList")
                            startUpdateAllApp2(this@AppListManager.getVersion())
                            return
                        }
                        // Otherwise the remote list replaces the cached one, and the next call
                        // checks against it first.
                        if (filterObject != null) {
                            daoUtil.putObject(WhiteListBean::class.java, filterObject)
                        }
                    } catch (e: Exception) {
                        LoggerFactory.getTraceLogger().error(tag, e)
                    }

                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    fun getTag(): String {
        return tag
    }

    fun getVersion(): String {
        return version
    }

    fun setVersion(version: String) {
        AppListManager.version = version
    }

    /**
     * Empty until loadOfflineH5 receives a non-empty value. It is passed to startUpdateAllApp2
     * from the whitelist path, so a successful whitelist update records it.
     */
    private var version: String = ""

    /**
     * Stores the parsed list both through putCache and putObject. An empty string, invalid JSON or
     * a fetch error leaves both stores unchanged.
     */
    fun loadAppList() {
        NetUtils.fetchValueByKey("TALENTCARD-MAIN:APPLIST").subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(appListString: String) {
                if (!TextUtils.isEmpty(appListString)) {
                    try {
                        LoggerFactory.getTraceLogger().debug(tag, "applistString>>>" + appListString)
                        val filterObject: AppListBean? = JSON.parseObject(appListString, AppListBean::class.java)
                        if (filterObject != null) {

                            DaoUtil.putCache(AppListBean::class.java, filterObject)

                            DaoUtil.putObject(AppListBean::class.java, filterObject)
                        }
                    } catch (e: Exception) {
                        LoggerFactory.getTraceLogger().error(tag, e)
                    }

                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        });
    }

    fun loadOfflineH5() {

        // The fetched value is the remote package version. It shares its key name with the version
        // stored locally by startUpdateAllApp2.
        NetUtils.fetchValueByKey("checkMpassPackage").subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(newVersion: String) {
                if (TextUtils.isEmpty(newVersion)) {
                    return
                }
                try {
                    //上一次H5版本是那个
                    val lastVersion = DaoUtil.get("checkMpassPackage")
                    //上一次加载H5时记录的设备码
                    val lastDeviceCode = DaoUtil.get("lastDeviceCode")
                    // This is set before any branch, so refreshWhiteList, which reads it through
                    // getVersion, sees the new value.
                    setVersion(newVersion)
                    // Versions compare as numbers, so a value that isn't a plain integer throws
                    // here and the catch logs it and skips the whole update. A newer version, or no
                    // stored one, falls through to a full update.
                    if (!TextUtils.isEmpty(lastVersion) && newVersion.toLong() <= java.lang.Long.valueOf(lastVersion!!)) {
                        // Example with stored version 5 and remote version 5 or 4, and stored code
                        // 10. If the app's version code is now 11, or no code is stored, a full
                        // update starts. If it is still 10, only the whitelist check runs.
                        if (TextUtils.isEmpty(lastDeviceCode) ||
                                DeviceUtils.getVersionCode(BaseApplication.getInstance()).toLong() > java.lang.Long.valueOf(lastDeviceCode!!)) {
                            LoggerFactory.getTraceLogger().verbose(tag, "lastDeviceCode")
                            startUpdateAllApp2(newVersion)
                            return
                        }
                        refreshWhiteList()
                        return
                    }
                    LoggerFactory.getTraceLogger().verbose(tag, "checkMpassPackage")
                    // Reached when the remote version is higher, e.g. 6 against a stored 5, or
                    // when no version was stored yet.
                    startUpdateAllApp2(newVersion)
                } catch (e: Exception) {
                    LoggerFactory.getTraceLogger().error(tag, e)
                }

            }

            // Fetch errors are dropped, so nothing happens until loadOfflineH5 is called again.
            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }
}
