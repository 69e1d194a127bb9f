/*
 * Shows a centered QR code dialog built on NormalViewDialog with the dialog_car_qrcode layout.
 * Callers set the code property before showing, and setUiBeforShow renders it both as text and as
 * a 400×400 QR bitmap from CodeUtils.encodeQrCode.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.utils.CodeUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

class QrCodeDialog(context: Context) : NormalViewDialog(context,R.layout.dialog_car_qrcode){

    /**
     * This is read only in setUiBeforShow, so it must be assigned before the dialog is shown to
     * appear.
     */
    var code = "";

    init {
        setGravity(Gravity.CENTER)
        widthScale(0.7f)
    }

    override fun setUiBeforShow() {
        super.setUiBeforShow()

        // An empty code skips both views, leaving the text and image as the layout defines them.
        if (!TextUtils.isEmpty(code)) {
            findViewById<TextView>(R.id.tv_qr_code).text = code
            //设置二维码图片
            val qrBitmap = CodeUtils.encodeQrCode(code, 400, 400, null)
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(qrBitmap)

        }

    }
}
