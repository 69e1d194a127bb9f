/*
 * Builds and shows an address picker once address data has loaded, and reports each pick through a
 * callback. onAddressDataReady creates the picker into the shared Ref holder, preselects a fixed
 * province, city and county, tints the top line and both buttons with a color looked up from the
 * stored city preference, and shows it. Each pick goes through updateAddressResult, which
 * normalizes the names, reselects them on the picker and forwards them to the callback. A loading
 * failure only shows a snackbar.
 */
package me.jessyan.armscomponent.commonres.utils

import android.app.Activity
import com.jess.arms.utils.ArmsUtils
import kotlin.jvm.internal.Ref
import me.jessyan.armscomponent.commonres.model.entity.wheelview.City
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province
import me.jessyan.armscomponent.commonres.view.wheelview.AddressInitTask
import me.jessyan.armscomponent.commonres.view.wheelview.AddressPicker
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * The picker lives in a Ref.ObjectRef so that the code holding the same Ref sees the instance
 * created in onAddressDataReady.
 */
class AddressPickerCallback constructor(
    private val pickerRef: Ref.ObjectRef<AddressPicker>,
    private val activity: Activity,
    private val callback: ViewUtils.AddressCallback
) : AddressInitTask.InitCallback {
    override fun onAddressDataReady(addressData: ArrayList<Province>?) {
        pickerRef.element = AddressPicker(activity, addressData)
        pickerRef.element?.setSelectedItem("广东省", "佛山市", "南海区")
        // The listener reads the picker through pickerRef, so it reselects on whichever picker the
        // Ref holds when the pick happens.
        pickerRef.element?.setOnAddressPickListener { province: Province?, city: City?, county: County? ->
            updateAddressResult(pickerRef, callback, province, city, county)
        }
        // The color resource is resolved once and reused for the top line, submit and cancel
        // colors.
        val cityColor = ViewUtils.getCityColor(PreferenceUtils.getCity())
        pickerRef.element?.setTopLineColor(activity.resources.getColor(cityColor))
        pickerRef.element?.setSubmitTextColor(activity.resources.getColor(cityColor))
        pickerRef.element?.setCancelTextColor(activity.resources.getColor(cityColor))
        pickerRef.element?.show()
    }

    override fun onAddressInitFailed() {
        ArmsUtils.snackbarText("数据初始化失败")
    }

    private fun updateAddressResult(
        pickerRef: Ref.ObjectRef<AddressPicker>,
        callback: ViewUtils.AddressCallback,
        province: Province?,
        city: City?,
        county: County?
    ) {
        // Only the province name can reach the callback as null; city and county fall back to
        // empty strings when their entries are null.
        val provinceName: String? = province?.name
        var cityName = ""
        if (city != null) {
            cityName = city.name
            // These three generic city-level labels are reported as an empty city, so such a pick
            // reaches the callback as province plus county only.
            if (cityName == "市辖区" || cityName == "县" || cityName == "市") {
                cityName = ""
            }
        }
        var countyName = ""
        if (county != null) countyName = county.name

        // The normalized names are passed back to the picker, including an empty city name when
        // one was blanked above.
        pickerRef.element?.setSelectedItem(provinceName, cityName, countyName)
        callback.onAddressSelected(provinceName, cityName, countyName)
    }
}
