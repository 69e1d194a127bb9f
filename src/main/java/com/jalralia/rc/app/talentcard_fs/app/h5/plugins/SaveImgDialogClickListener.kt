/*
 * Handles a click in the save-image dialog by requesting storage read and write permission, then
 * hands the same event to SaveImgPermissionCallback.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.Manifest
import android.content.DialogInterface

import com.alipay.mobile.h5container.api.H5Event

import me.jessyan.armscomponent.commonres.utils.PermissionUtil

class SaveImgDialogClickListener(private val event: H5Event) : DialogInterface.OnClickListener {
    /**
     * which is not checked, so every button wired to this listener starts the request.
     */
    override fun onClick(di: DialogInterface?, which: Int) {
        val context = event.getActivity()
        PermissionUtil.requestWithPermissionX(context, SaveImgPermissionCallback(event), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}
