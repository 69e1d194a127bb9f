/*
 * Routes a policy application entry to the right page based on a JSONObject. When canOfflineUrl is
 * true, the offline URL takes precedence and opens through H5NebulaHelper. Otherwise, dataComeFrom
 * picks one of three ARouter progress pages, each given the record id and policyType.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.proxy

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ProgressActivity
import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper

/**
 * 政策申报入口
 */
class HandlePolicyApplyProxy(context: Context, val data: JSONObject) : BaseProxy(context) {
    override fun execute() {
        // The whole data object is logged as JSON before routing.
        LoggerFactory.getTraceLogger().verbose(HandlePolicyApplyProxy::class.java.javaClass.toString(), JSON.toJSONString(data))
        // getBoolean returns a nullable Boolean, so it is null-checked before being used as a
        // condition. A missing or false flag falls through to the dataComeFrom routing.
        if (data.getBoolean("canOfflineUrl") != null && data.getBoolean("canOfflineUrl")) {
            val params = Bundle()
            params.putString("policyApplyedCount", "1")
            // A missing offlineUrl is passed as "", and execute() still returns early.
            H5NebulaHelper.openPage(data.getString("offlineUrl")
                    ?: "", params);
            return
        }
        // A missing dataComeFrom becomes "", which, like any unlisted source, reaches the else
        // branch and navigates nowhere.
        when (data.getString("dataComeFrom") ?: "") {
            "nh" -> {
                ARouter.getInstance().build("/support/NhProgressActivity")
                        .withString("policyType", data.getString("policyType") ?: "")
                        .withString(ProgressActivity.idKey, data.getString("id") ?: "")
                        .navigation()
            }
            "fs" -> {
                // The "area" extra carries the raw dataComeFrom value, which in this branch is
                // always "fs".
                ARouter.getInstance().build("/support/ProgressActivity")
                        .withString(ProgressActivity.idKey, data.getString("id") ?: "")
                        .withString("policyType", data.getString("policyType") ?: "")
                        .withString("area", data.getString("dataComeFrom"))
                        .navigation()
            }
            "sd", "gm" -> {
                // "sd" and "gm" share SDProgressActivity and are told apart by the "area" extra.
                // The id key here comes from NhProgressActivity.idKey rather than
                // ProgressActivity.idKey.
                ARouter.getInstance().build("/support/SDProgressActivity")
                        .withString("area", data.getString("dataComeFrom"))
                        .withString("policyType", data.getString("policyType") ?: "")
                        .withString(NhProgressActivity.idKey, data.getString("id") ?: "")
                        .navigation()
            }
            else -> ""
        }
    }
}
