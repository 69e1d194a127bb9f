/*
 * A dialog centered on screen at 75% of the width that shows dialog_change_phone. Its close button
 * dismisses it; the close listener is attached in setUiBeforShow, after the base class setup has
 * run.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import com.jalralia.rc.app.talentcard_fs.R
import kotlinx.android.synthetic.main.dialog_change_phone.*
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

class ChangePhoneTipsDialog(context: Context) :
    NormalViewDialog(context, R.layout.dialog_change_phone) {
    init {
        setGravity(Gravity.CENTER)
        widthScale(0.75f)
    }

    override fun setUiBeforShow() {
        super.setUiBeforShow()
        initView()
    }

    private fun initView() {
        btn_close.setOnClickListener {
            dismiss()
        }
    }

}
