/*
 * Receives a chosen province, city and area; each may be null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng

interface AddressCallback {
    fun onAddressSelected(province: String?, city: String?, area: String?)
}
