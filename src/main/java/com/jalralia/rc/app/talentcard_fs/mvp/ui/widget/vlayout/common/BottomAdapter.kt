/*
 * Adds a fixed bottom section to a vlayout page by inflating the bottom module layout; binding
 * does nothing beyond the base class, and view type 153 keeps its views apart from other modules'
 * views.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.widget.ImageView

import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class BottomAdapter(helper: LayoutHelper) : NormalViewAdapter(helper, R.layout.layout_module_bottom) {
    private var iv1: ImageView? = null
    private var iv2: ImageView? = null
    private var iv3: ImageView? = null
    private var iv4: ImageView? = null
    private var iv5: ImageView? = null

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return 153
    }
}
