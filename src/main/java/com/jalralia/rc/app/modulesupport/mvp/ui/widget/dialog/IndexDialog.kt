/*
 * Lets the user pick at most one of two indexes, EI or SCI, and returns the choice through
 * IndexListener. The comma-separated text preselects boxes, the checkbox listeners keep the two
 * boxes exclusive, and the confirm button collects the checked names, reports them and dismisses.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.CheckBox
import com.jalralia.rc.app.modulesupport.R
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

/**
 *@描述  指数选择
 */
class IndexDialog (context: Context, var mIndexListener: IndexListener,var text: String) : NormalViewDialog(context, R.layout.support_dialog_index){

    init {
        setGravity(Gravity.CENTER)
        widthScale(0.7f)
    }


    override fun setUiBeforShow() {
        super.setUiBeforShow()
        // Tokens must equal SCI or EI exactly, with no trimming or case folding, and others are
        // ignored; for example, SCI, EI with a space checks only SCI.
        text.split(",").forEach {
            if (it == "SCI") {
                findViewById<CheckBox>(R.id.cb_sci).isChecked = true
            }else if(it == "EI"){
                findViewById<CheckBox>(R.id.cb_ei).isChecked = true
            }
        }
        findViewById<CustomButton>(R.id.btn_confirm).setOnClickListener {
            // EI is added before SCI; if neither box is checked, an empty list is sent.
            val list = arrayListOf<String>()

            if (findViewById<CheckBox>(R.id.cb_ei).isChecked)
                list.add("EI")
            if (findViewById<CheckBox>(R.id.cb_sci).isChecked)
                list.add("SCI")
            mIndexListener.onIndexSelected(list)
            dismiss()
        }


        // Checking one box unchecks the other, while unchecking leaves the other alone, so both
        // can be empty. These listeners are set after the preselection above, so they do not act
        // on it.
        findViewById<CheckBox>(R.id.cb_ei).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<CheckBox>(R.id.cb_sci).isChecked = false
            }
        }

        findViewById<CheckBox>(R.id.cb_sci).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<CheckBox>(R.id.cb_ei).isChecked = false
            }
        }
    }

    interface IndexListener{
        fun onIndexSelected(indexList:List<String>)
    }
}
