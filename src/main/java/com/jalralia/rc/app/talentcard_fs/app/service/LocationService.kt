/*
 * Started service that finds the device's position once and logs it, along with a reverse-geocoded
 * address. onCreate chooses a low-power, coarse provider, reads its cached fix if there is one,
 * and also requests live updates. A cached fix or the first live update logs the coordinates. It
 * starts a background address lookup and calls stopSelf. onDestroy then unregisters the listener
 * that onCreate registered. Nothing is returned to callers. Results only reach the trace log.
 */
package com.jalralia.rc.app.talentcard_fs.app.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import com.alipay.mobile.common.logging.api.LoggerFactory
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import java.io.IOException
import java.util.Locale

class LocationService : Service() {

    private var locationManager: LocationManager? = null
    /**
     * Kept as a field so onDestroy can unregister the same listener that onCreate registered.
     */
    private var locationListener: MyLocationListener? = null
    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener = MyLocationListener()
        //采用Criteria类选择最合适的定位提供者
        val criteria = Criteria()
        //设置Criteria对象，按照条件筛选合适的定位提供者
        //设置定位精确度，Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.accuracy = Criteria.ACCURACY_COARSE
        //设置是否需要海拔信息
        criteria.isAltitudeRequired = false
        //设置是否需要方位信息
        criteria.isBearingRequired = false
        //设置是否允许产生费用
        criteria.isCostAllowed = true
        //设置对电源的需求
        criteria.powerRequirement = Criteria.POWER_LOW

        //得到最合适的定位提供者的名称
        val provider = locationManager!!.getBestProvider(criteria, true)
        // provider is null when no enabled provider meets the criteria, because getBestProvider is
        // asked for enabled ones only.
        LoggerFactory.getTraceLogger().debug("LocationService", "定位的provider:$provider")
        //Location对象其实是对经纬度、高度、速度等信息的封装。
        var location: Location? = null
        // With a null provider, both the cached read and the update request are skipped.
        if (provider != null) {

            // This can still be null when the provider has no cached fix.
            location = locationManager!!.getLastKnownLocation(provider)
        }
        LoggerFactory.getTraceLogger().debug("LocationService", "location-$location")
        if (location != null) {
            val longitude = "Longitude:" + location.longitude
            val latitude = "Latitude:" + location.latitude
            LoggerFactory.getTraceLogger().debug("LocationService", "getLastKnownLocation:$longitude-$latitude")
            logAddress(this, location.latitude, location.longitude)
            // stopSelf does not end onCreate, so the update request below is still made. onDestroy
            // removes it once the service stops.
            stopSelf()
        }
        //参数依次是：
        //1、provider，确定从哪个设备获取，有GPS设备、网络等
        //2、minTime，3000表示每3000毫秒更新一次
        //3、minDistance，每隔10米更新一次
        //4、LocationListener，位置监听器，用于监听位置信息变化
        if (provider != null)
            // No Looper is passed, so callbacks come on the thread that called this, the main
            // thread for onCreate.
            locationManager!!.requestLocationUpdates(provider, 3000, 10f, locationListener!!)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationListener != null) {
            // locationManager is set in onCreate before the listener, so it is non-null whenever
            // the listener is.
            locationManager!!.removeUpdates(locationListener!!)
        }
        LoggerFactory.getTraceLogger().debug("LocationService", "lonDestroy")
    }

    /**
     * 解析到具体的地址
     */
    private fun logAddress(context: Context, latitude: Double, longitude: Double) {
        //locality=北京市, sublocality=东城区
        Thread {
        // Runs on its own thread because getFromLocation can block on network I/O. Each call
        // starts a new thread.
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // Asks for at most one result. A null or empty list logs nothing.
            val addressList = geocoder.getFromLocation(latitude, longitude, 1)
            if (addressList != null && !addressList.isEmpty()) {
                val address = addressList[0]
                val city = address.locality
                val district = address.subLocality
                // Logs the whole Address as JSON, so all its fields end up in the trace log.
                LoggerFactory.getTraceLogger().debug("LocationService", FastJsonUtils.toJsonString(address))
            }
        } catch (e: IOException) {
            // A failed lookup, such as with no network, is only printed.
            e.printStackTrace()
        }
        }.start()

    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 自定义的位置监听器
     */
    inner class MyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            //如果位置发生变化, 重新显示地理位置经纬度
            val longitude = "Longitude:" + location.longitude
            val latitude = "Latitude:" + location.latitude
            LoggerFactory.getTraceLogger().debug("LocationService", "onLocationChanged:$longitude-$latitude")
            // Each live fix is geocoded the same way as the cached one.
            logAddress(this@LocationService, location.latitude, location.longitude)

            // The first update stops the service, which leads to onDestroy removing this listener.
            stopSelf()

        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            // Only logged. This callback takes no part in choosing or stopping.
            LoggerFactory.getTraceLogger().debug("LocationService", "onStatusChanged - provider:$provider status:$status")

        }

        override fun onProviderEnabled(provider: String) {
            // These two messages say GPS whatever provider was chosen.
            LoggerFactory.getTraceLogger().debug("LocationService", "GPS开启了")

        }

        override fun onProviderDisabled(provider: String) {
            LoggerFactory.getTraceLogger().debug("LocationService", "GPS关闭了")

        }
    }
}
