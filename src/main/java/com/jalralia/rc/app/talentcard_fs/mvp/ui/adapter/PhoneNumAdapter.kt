/*
 * Lists phone numbers as text rows and reports a tap on a number to the item click listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R

class PhoneNumAdapter(infos: List<String>) : DefaultAdapter<String>(infos) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_charge_phone_num
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, s: String?) {
        holder?.getTextView(R.id.tv_charge_phone_num)?.setText(s)
        holder?.getTextView(R.id.tv_charge_phone_num)?.setOnClickListener {
            // Passes the bind index both as the second argument and as the position.
            mOnItemClickListener.onItemClick(it, i, s, i)
        }
    }
}
