/*
 * Shows a dialog whose only content is the drawableId image, set in setUiBeforShow before display;
 * tapping the image dismisses the dialog.
 */
package me.jessyan.armscomponent.commonres.view.dialog

import android.content.Context
import android.widget.ImageView
import me.jessyan.armscomponent.commonres.R

class ImageViewDialog(context: Context, var drawableId: Int) : NormalViewDialog(context,R.layout.layout_imageview) {


    /**
     * 此方法用于界面显示前的ui设置
     */
    override fun setUiBeforShow() {
        findViewById<ImageView>(R.id.iv)?.setImageResource(drawableId)
        findViewById<ImageView>(R.id.iv)?.setOnClickListener {
            dismiss()
        }
    }

}
