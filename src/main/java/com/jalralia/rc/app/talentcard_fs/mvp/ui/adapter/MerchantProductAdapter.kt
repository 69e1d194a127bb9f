/*
 * Binds merchant products into item_qqsort_items rows showing a cleaned subtitle, the sell price
 * and, when cheaper, a level price. Taps on the subtitle or price text go to the adapter's item
 * click listener. The listener receives that text view, the row's view type and the item.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MerchantProductEntity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.customview.ChargeRectView

class MerchantProductAdapter(infos: List<MerchantProductEntity>) : DefaultAdapter<MerchantProductEntity>(infos) {

    private fun onSortItemClick(holder: BaseHolder<*>?, position: Int, data: MerchantProductEntity?, it: View) {
        this@MerchantProductAdapter.mOnItemClickListener.onItemClick(holder?.getTextView(R.id.tv_sort_item), this@MerchantProductAdapter.getItemViewType(position), data, position)
    }

    private fun onSellPriceClick(holder: BaseHolder<*>?, position: Int, data: MerchantProductEntity?, it: View) {
        this@MerchantProductAdapter.mOnItemClickListener.onItemClick(holder?.getTextView(R.id.tv_sell_price), this@MerchantProductAdapter.getItemViewType(position), data, position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qqsort_items
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, data: MerchantProductEntity?) {
        var format = data?.subtitle
        if (data != null && format != null) {
            // Full-width parentheses become spaces. For example, "A（B）" turns into "A B ".
            format = format.replace('（',' ').replace('）',' ')
        }
        holder?.getTextView(R.id.tv_sort_item)?.text = format.orEmpty()
        // Prices are held in hundredths. For example, a sellPrice of 1990 is shown as 售价19.9元.
        holder?.getTextView(R.id.tv_sell_price)?.text = "售价${(data?.sellPrice?.toDouble())!!.div(100)}元"
        holder?.getTextView(R.id.tv_sort_item)?.setOnClickListener { onSortItemClick(holder, position, data, it) }
        holder?.getTextView(R.id.tv_sell_price)?.setOnClickListener { onSellPriceClick(holder, position, data, it) }

        // The level price row shows only when levelPrice lies strictly between 0 and sellPrice.
        // For example, 1500 against 1990 shows "￥15.0" and sets the two colors on cv_price. A
        // value of 0 or 1990 leaves the row INVISIBLE, so it still takes up its space.
        if (data?.levelPrice!!.toDouble() < data.sellPrice && data.levelPrice!!.toDouble() > 0.0) {
            holder?.getTextView(R.id.tv_level_price)?.text = "￥" + data!!.levelPrice?.toDouble()!!.div(100)
            (holder?.getView(R.id.cv_price) as ChargeRectView).setColor("#FFBB17", "#FF6600")
            holder?.getView(R.id.rl_level_price)?.visibility = View.VISIBLE
        } else {
            holder?.getView(R.id.rl_level_price)?.visibility = View.INVISIBLE
        }
    }
}
