/*
 * A dialog that shows a caller-supplied RecyclerView adapter in a vertical list inside
 * dialog_choose_address. After the list is configured, the caller's OnBindViewListener receives
 * the dialog's root view mV so it can wire up any other controls in the layout.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog

class ChooseAddressDialog(context: Context, adapter: RecyclerView.Adapter<*>, onBindViewListener: BaseDialog.OnBindViewListener) : NormalViewDialog(context,R.layout.dialog_choose_address) {
    val mAdapter: RecyclerView.Adapter<*> = adapter

    init {
        mOnBindViewListener=onBindViewListener
    }
    override fun setUiBeforShow() {
        initView()
    }

    private fun initView() {
        mV.findViewById<RecyclerView>(R.id.recyclerView).apply {
            UiUtils.configRecycleView(this, LinearLayoutManager(mContext))
            adapter=this@ChooseAddressDialog.mAdapter
        }
        // The listener runs after the adapter is attached, so whatever it does can rely on the
        // list already being set up.
        mOnBindViewListener?.onBindView(mV)
    }
}
