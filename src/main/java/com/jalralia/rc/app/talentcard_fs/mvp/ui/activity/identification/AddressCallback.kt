/*
 * Callback that receives a selected province, city and district, each possibly null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

interface AddressCallback {
    fun onAddressSelected(province: String?, city: String?, district: String?)
}
