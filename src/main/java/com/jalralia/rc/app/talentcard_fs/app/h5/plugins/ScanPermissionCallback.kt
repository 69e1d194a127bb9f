/*
 * After permission is granted, opens the mPaaS scan screen with the given scan request. The screen
 * reports to a ScanResultCallback that shares the same result JSON and bridge context.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alibaba.fastjson.JSONObject
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event

import me.jessyan.armscomponent.commonres.utils.PermissionUtil

class ScanPermissionCallback(private val event: H5Event, private val request: ScanRequest?, private val result: JSONObject, private val context: H5BridgeContext?): PermissionUtil.RequestPermission {
    override fun onRequestPermissionSuccess() {
        MPScan.startMPaasScanActivity(event.getActivity(), request, ScanResultCallback(event, result, context))
    }

    /**
     * A refused permission sends nothing to the page, so the bridge call gets no reply from here.
     */
    override fun onRequestPermissionFailure() {

    }

}
