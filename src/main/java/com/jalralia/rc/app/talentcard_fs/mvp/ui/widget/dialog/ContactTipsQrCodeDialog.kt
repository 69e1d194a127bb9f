/*
 * Shows a centered dialog with a close icon and a save button. Once write permission for external
 * storage is granted, the save button copies the bundled qr.png asset into a talentcard folder on
 * external storage and reports the outcome in a snackbar. On a successful copy it also broadcasts
 * a media scan request for the new file, so gallery apps can find it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.widget.ImageView

import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R

import java.io.File

import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class ContactTipsQrCodeDialog(context: Context) : NormalViewDialog(context, R.layout.dialog_contact_qr_code) {

    var code = ""
    init {
        setGravity(Gravity.CENTER)
        // The value 0.75 is handed to the base dialog's width scaling. Gravity and scale are set
        // in init, so they are in place from construction on, before the dialog is first shown.
        widthScale(0.75f)
    }

    override fun setUiBeforShow() {
        super.setUiBeforShow()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<CustomButton>(R.id.btn_save).setOnClickListener {
            PermissionUtil.requestWithPermissionX(mContext,object :PermissionUtil.RequestPermission{
                override fun onRequestPermissionSuccess() {
                    // The copy's boolean result picks which snackbar appears. The scan broadcast
                    // below must use the same path string as the copy target, or the scanner would
                    // be pointed at a file that is not there.
                    if (RxDataToolUtils.copyAssetToFile(
                            "qr.png",
                            "${Environment.getExternalStorageDirectory().path}/talentcard/人才卡客服.png"
                        )
                    ) {
                        ArmsUtils.snackbarText("二维码已保存到/sdcard/talentcard/目录下")
                        context.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(
                                    File(
                                        "${Environment.getExternalStorageDirectory().path}/talentcard/人才卡客服.png"
                                    )
                                )
                            )
                        );
                    } else {
                        ArmsUtils.snackbarText("二维码已保存失败")
                    }
                }

                override fun onRequestPermissionFailure() {
                }

            },Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    }
}
