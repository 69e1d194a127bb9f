/*
 * Resolves hostnames for OkHttp through the system resolver and logs each result. For hosts
 * containing the portal name, it remembers the first address of the last successful lookup. A
 * later UnknownHostException for such a host is then answered from that address, or from the fixed
 * fallback IP if no lookup has succeeded yet.
 */
package me.jessyan.armscomponent.commonsdk.core

import com.alibaba.fastjson.JSON
import com.alipay.mobile.common.logging.api.LoggerFactory
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import okhttp3.Dns

class ApiDns private constructor() : Dns {
    companion object {
        private const val fallbackIp = "203.0.113.10"
        /**
         * Built once on first access; synchronized mode gives concurrent first callers the same
         * object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiDns() }
    }

    /**
     * Null until a portal lookup succeeds; only the catch branch in lookup reads it.
     */
    private var backupIp:String?=null

    fun String.logError(){

        LoggerFactory.getTraceLogger().error("ApiDns", this)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val  ipList = Dns.SYSTEM.lookup(hostname)
            val json = JSON.toJSONString(ipList)
            json.logError()
            val list = Dns.SYSTEM.lookup(hostname)
            // Keeps the first address of the latest successful portal lookup so a later failure for the
            // portal host can fall back to it.
            if (hostname.contains("portal.example")) {
                backupIp = list.first().hostAddress
            }
            "$hostname backupIp更新$backupIp".logError()
            return list
        } catch (e:UnknownHostException) {
            // Failures for other hosts reach OkHttp unchanged.
            if(!hostname.contains("portal.example")) {
                throw e
            }
            val tryIp = backupIp?:fallbackIp
            "[DNS] $hostname 解析异常，尝试使用IP = $tryIp".logError()
            // For an IP literal, getAllByName parses the text without querying a name service.
            return InetAddress.getAllByName(tryIp).toList()
        }
    }
}
