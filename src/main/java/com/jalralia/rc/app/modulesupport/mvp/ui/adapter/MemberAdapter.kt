/*
 * Shows each added member as a row that holds only the family name.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.annotation.SuppressLint
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.AddMember

class MemberAdapter(list:List<AddMember>) : DefaultAdapter<AddMember>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_settle_down_member_item
    }
    @SuppressLint("NewApi")
    override fun bindData(holder: BaseHolder<out Any>?, i: Int, member: AddMember?) {
        if (holder != null) {
            if (member != null) {
                // Nothing is bound when the holder or member is null.
                holder.setText2(R.id.name,member.familyName)
            }
        }
    }
}
