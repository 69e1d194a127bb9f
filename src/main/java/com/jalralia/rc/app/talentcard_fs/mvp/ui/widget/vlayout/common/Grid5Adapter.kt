/*
 * Shows a module's subList as a single menu row of up to five columns inside a vlayout section. On
 * the first bind of a new RecyclerView it sets a MenuAdapter and a grid whose span is the item
 * count, capped at five. Horizontal spacing is worked out from an icon width and a 375-wide row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jalralia.rc.app.talentcard_fs.R

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class Grid5Adapter(helper: LayoutHelper, moudleListBean: CommonTemplate.MoudleListBean) : NormalViewAdapter(helper,
        R.layout.layout_module_recyclerview
) {
    var recyclerView: RecyclerView? = null

    init {
        data = moudleListBean
    }


    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (recyclerView !== holder.getView(R.id.rv)) {
            recyclerView =  holder.getView(R.id.rv) as RecyclerView
            val dataList = data.subList
            val adapter = MenuAdapter(dataList)
            recyclerView?.layoutManager = GridLayoutManager(recyclerView!!.context, if (data.subList.size > 5) 5 else data.subList.size)

            val count = if (data.subList.size > 5) 5 else data.subList.size
            // The first item's width is used only when there is more than one item and its width
            // and height are both set; otherwise 34 is used.
            val itemWidth = if (data.subList.size > 1 && data.subList[0].width != 0f && data.subList[0].height != 0f) data.subList[0].width else 34f
            // Equal gap around the columns of a 375-wide row
            val padding = ((375 - (itemWidth + 20) * count) / (count + 1)).toInt()
            // For five items at width 34 the gap is (375 - 54 * 5) / 6 = 17.5, truncated to 17. It
            // is applied here as left padding and below as each item's right offset.
            recyclerView?.setPadding(padding, 0, 0, 0)

            // Added only once, so the decoration keeps the padding value from the setup that added
            // it.
            if (recyclerView?.itemDecorationCount==0) {
                recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.right = padding
                    }
                })
            }
            recyclerView?.adapter = adapter
            recyclerView?.isNestedScrollingEnabled = false
        }
    }
    override fun getItemViewType(position: Int): Int {
        return 148
    }

}
