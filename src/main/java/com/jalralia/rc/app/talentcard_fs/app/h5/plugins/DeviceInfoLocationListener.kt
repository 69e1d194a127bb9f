/*
 * Answers a page's device-info request with the outcome of a location lookup. Whichever callback
 * runs builds a JSON reply with errorCode "0" and a data object, then sends it through the bridge
 * context if one was given. The data object always holds the device's utdid and a
 * brand_model_release name. A successful lookup adds the address fields and coordinates; a failed
 * lookup still reports success, only without them.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.location.Address

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.jess.arms.utils.DeviceUtils
import com.ut.device.UTDevice
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationHelper

class DeviceInfoLocationListener(private val event: H5Event, private val context: H5BridgeContext?) : LocationHelper.GetLocationDataListener {
    /**
     * A failed lookup is not passed to the page as an error; the reply only leaves out the
     * location fields.
     */
    override fun failed() {
        val result = JSONObject()
        val map = JSONObject()
        map["utdid"] = UTDevice.getUtdid(event.getActivity())
        // For example, brand "X", model "Y" and release "12" give "X_Y_12".
        map["deviceName"] = DeviceUtils.getBuildBrand() + "_" + DeviceUtils.getBuildModel() + "_" + DeviceUtils.getBuildVersionRelease()
        result["errorCode"] = "0"
        result["data"] = map
        context?.sendBridgeResult(result)
    }

    override fun location(address: Address) {
        val result = JSONObject()
        val map = JSONObject()
        map["country"] = address.countryName
        map["province"] = address.adminArea
        map["city"] = address.locality
        map["district"] = address.subLocality
        map["street"] = address.thoroughfare
        // subThoroughfare goes under "address". Any Address field the geocoder did not fill in is
        // stored as null.
        map["address"] = address.subThoroughfare
        map["longitude"] = address.longitude
        map["latitude"] = address.latitude
        map["utdid"] = UTDevice.getUtdid(event.getActivity())
        map["deviceName"] = DeviceUtils.getBuildBrand() + "_" + DeviceUtils.getBuildModel() + "_" + DeviceUtils.getBuildVersionRelease()
        result["errorCode"] = "0"
        result["data"] = map
        context?.sendBridgeResult(result)
    }

}
