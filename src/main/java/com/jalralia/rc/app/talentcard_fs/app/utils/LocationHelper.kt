/*
 * Turns the device's position into an address. startListening picks an enabled low-power provider
 * and geocodes that provider's last known fix at once; if there is no cached fix, it registers
 * MyLocationListener for updates. Each fix, cached or new, goes through getAddress, which
 * reverse-geocodes it and reports to the caller's GetLocationDataListener. The lm and listener
 * fields are shared so that stopListening can later remove the update request, so startListening
 * must run first.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.alipay.mobile.common.logging.api.LoggerFactory

import java.io.IOException
import java.util.Locale

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

/**
 * 定位服务
 */
class LocationHelper {

    /**
     * Set together by startListening and null before it. stopListening acts only once lm is
     * non-null, and it relies on listener having been set at the same time.
     */
    private var listener: MyLocationListener? = null
    private var lm: LocationManager? = null

    /**
     * location receives the first geocoded address. failed is called only when the geocoder throws
     * IOException, so a fix with no address found calls neither method.
     */
    interface GetLocationDataListener{
        fun location(address: Address)
        fun failed()
    }

    /**
     * The permission lint check is suppressed, so the caller must already hold a location
     * permission.
     */
    @SuppressLint("MissingPermission")
    fun startListening(context: Activity, getLocationDataListener: GetLocationDataListener) {
        //获取地理位置管理器
        lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        //注册监听器
        listener = MyLocationListener(context, getLocationDataListener)

        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE
        //是否需要高度信息
        criteria.isAltitudeRequired = false
        //是否需要朝向信息
        criteria.isBearingRequired = false
        //是否允许付费
        criteria.isCostAllowed = true
        //对电量的要求
        criteria.powerRequirement = Criteria.POWER_LOW
        //获取最合适的位置提供者
        val provider = lm!!.getBestProvider(criteria, true) //最合适的位置提供者
        LoggerFactory.getTraceLogger().debug("LocationService", "定位的provider:$provider")
        var location: Location? = null
        // getBestProvider was asked for enabled providers only, so null means none matched; then
        // nothing is requested and neither callback runs.
        if (null != provider) {
            //得到最后一次的位置信息
            location = lm!!.getLastKnownLocation(provider!!)
        }
        LoggerFactory.getTraceLogger().debug("LocationService", "location-$location")
        // A cached fix is geocoded straight away and no update request is made; only without one
        // does the code wait for a new fix.
        if (null != location) {
            val sLong = "Longitude:" + location.longitude
            val sLat = "Latitude:" + location.latitude
            LoggerFactory.getTraceLogger().debug("LocationService", "getLastKnownLocation:$sLong-$sLat")
            getAddress(
                context,
                location.latitude,
                location.longitude,
                getLocationDataListener
            )
        } else {
            if (provider != null) {
                /*注册监听 参数1：provider 参数2：最小更新时间 参数3：最小更新距离 参数4：位置监听器*/
                lm!!.requestLocationUpdates(provider, 3000, 10f, listener!!)
            }
        }
    }

    fun stopListening() {
        if (lm != null) {
            lm!!.removeUpdates(listener!!)
        }
    }

    //实现位置监听接口
    inner class MyLocationListener(val context: Activity,  val getLocationDataListener: GetLocationDataListener) : LocationListener {
        //位置发生改变的时候调用
        override fun onLocationChanged(location: Location) {
            //定位信息
            val sLong = "Longitude:" + location.longitude
            val sLat = "Latitude:" + location.latitude
            LoggerFactory.getTraceLogger().debug("LocationService", "onLocationChanged:$sLong-$sLat")
            //地理反向编码
            getAddress(
                context,
                location.latitude,
                location.longitude,
                getLocationDataListener
            )
            // Makes the request one-shot. getAddress removes updates on success or IOException,
            // but not when no address is found, so this call covers that case.
            stopListening()
        }

        //位置提供者的状态发生改变时调用

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            LoggerFactory.getTraceLogger().debug("LocationService", "onStatusChanged - provider:$provider status:$status")
        }

        //用户打开位置提供者的时候调用

        override fun onProviderEnabled(provider: String) {
            LoggerFactory.getTraceLogger().debug("LocationService", "GPS开启了")
        }

        //用户关闭位置提供者的时候调用

        override fun onProviderDisabled(provider: String) {
            LoggerFactory.getTraceLogger().debug("LocationService", "GPS关闭了")
        }
    }

    /***
     * 根据经纬度得到位置信息相关的内容。经纬度地理反向编码
     *
     * @param latitude
     * @param longitude
     */
    private fun getAddress(
        context: Context,
        latitude: Double,
        longitude: Double,
        listener: GetLocationDataListener
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())
        var address: Address? = null
        try {
            var addresses: List<Address>? = null
            // Asks for at most one result, so index 0 is the only candidate.
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses!![0] //获取第一个位置信息
                val locality = address.locality //城市
                val subLocality = address.subLocality //区县
                listener.location(address)
                LoggerFactory.getTraceLogger().debug("LocationService", FastJsonUtils.toJsonString(address))
                stopListening()
            }

        } catch (e: IOException) {
            // A geocoder I/O failure, such as having no network, is reported through failed, and
            // updates are stopped as on success.
            e.printStackTrace()
            listener.failed()
            stopListening()
        }

    }
}
