/*
 * Shows a centered, zoom-animated dialog that reports a mission reward as a signed number plus a
 * title, both fixed at construction and written into dialog_level_experience before showing. The
 * close icon dismisses it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalralia.rc.app.talentcard_fs.R
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog

class MissionCompleteDialog(context: Context, val number: Int, val title: String) : BaseDialog<MissionCompleteDialog>(context) {

    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250L))
        dismissAnim(ZoomOutExit().duration(250L))
        return View.inflate(mContext, R.layout.dialog_level_experience, null)
    }

    override fun setUiBeforShow() {

        // Width scale is 0.8 and the window is centered, as in the level dialog.
        widthScale(0.8f)
        window!!.setGravity(Gravity.CENTER)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // String concatenation turns a number of 20 into "+20". A negative number such as -5
        // becomes "+-5".
        findViewById<TextView>(R.id.tv_number).text = "+"+number
        findViewById<TextView>(R.id.tv_title).text = title
    }

}
