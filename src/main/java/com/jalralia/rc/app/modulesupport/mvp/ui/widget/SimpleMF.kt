/*
 * Supplies MarqueeFactory with one vertically centred TextView per data item, its text being the
 * item's toString().
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.gongwen.marqueen.MarqueeFactory

/**
 * 跑马灯:每条数据一行单行文字
 */
class SimpleMF<E>(context: Context) : MarqueeFactory<TextView, E>(context) {

    override fun generateMarqueeItemView(data: E): TextView {
        return TextView(mContext).apply {
            // A null item shows as "null".
            text = data.toString()
            setSingleLine()
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
