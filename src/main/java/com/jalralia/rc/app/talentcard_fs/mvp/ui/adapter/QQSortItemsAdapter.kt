/*
 * Binds option rows with their title and sell price and hides the price panel and level price on
 * every row. A tap on either the title or the price text reports the same item and index to the
 * item click listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QQVIPSortItem
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview.ChargeRectView

class QQSortItemsAdapter(infos: List<QQVIPSortItem>) : DefaultAdapter<QQVIPSortItem>(infos) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qqsort_items
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, item: QQVIPSortItem?) {
        val priceView = holder?.getView(R.id.cv_price)
        val color = priceView as? ChargeRectView
        color?.setColor("#FFBB17", "#FF6600")
        // INVISIBLE hides these views but keeps their space in the row layout.
        priceView?.visibility = View.INVISIBLE
        holder?.getView(R.id.tv_level_price)?.visibility = View.INVISIBLE
        //选项
        holder?.getTextView(R.id.tv_sort_item)?.text = item?.title
        //售价
        holder?.getTextView(R.id.tv_sell_price)?.text = "售价${item?.sellPrice}元"

        holder?.getTextView(R.id.tv_sort_item)?.setOnClickListener {
            mOnItemClickListener.onItemClick(
                holder?.getTextView(R.id.tv_sort_item),
                getItemViewType(i),
                item,
                i
            )
        }

        holder?.getTextView(R.id.tv_sell_price)?.setOnClickListener {
            mOnItemClickListener.onItemClick(
                holder?.getTextView(R.id.tv_sell_price),
                getItemViewType(i),
                item,
                i
            )
        }
    }
}
