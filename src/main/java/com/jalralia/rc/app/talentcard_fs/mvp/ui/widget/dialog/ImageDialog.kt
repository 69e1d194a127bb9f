/*
 * Shows a centered dialog that loads an image from the given url with Glide and offers a tinted
 * close icon.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

class ImageDialog(context: Context, val url: String) : NormalViewDialog(context, R.layout.dialog_image) {

    init {
        setGravity(Gravity.CENTER)
        widthScale(0.7f)
    }

    override fun setUiBeforShow() {
        super.setUiBeforShow()
        // With an empty url, neither the image nor the close icon's tint and click listener are
        // set up, so only the layout as inflated is shown.
        if (!TextUtils.isEmpty(url)) {
            GlideArms.with(context).load(url).into(findViewById<View>(R.id.iv_qr) as ImageView)
            ViewUtils.setTintedVectorIcon(
                context,
                R.drawable.ic_close,
                findViewById<ImageView>(R.id.iv_close),
                R.color.public_3
            )
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dismiss()
            }

        }
    }

}
