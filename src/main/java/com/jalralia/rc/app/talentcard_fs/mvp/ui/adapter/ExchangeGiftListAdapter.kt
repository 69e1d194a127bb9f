/*
 * Fills each row of gifts waiting to be exchanged with cover, title, optional spec line, formatted
 * sell price and count, and hides the divider on the last row. Any exception thrown while binding
 * is caught and ignored, so a failing row can stay only partly filled.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.text.TextUtils
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GiftVoucherListVo

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * @Describe: 待兑换的商品清单列表
 */
class ExchangeGiftListAdapter(infos: List<GiftVoucherListVo.PageResult.ItemVo.Item>) :
  DefaultAdapter<GiftVoucherListVo.PageResult.ItemVo.Item>(infos) {
  override fun bindData(
    holder: BaseHolder<*>, position: Int,
    item: GiftVoucherListVo.PageResult.ItemVo.Item
  ) {
    try {
      // Only the final row hides its divider; all others show it again, since views are recycled.
      if (itemCount - 1 == position) {
        holder.getView(R.id.view_line).visibility = View.GONE
      } else {
        holder.getView(R.id.view_line).visibility = View.VISIBLE
      }
      holder.loadImageWithError(R.id.iv_icon, item.cover, R.drawable.bg_default)
      holder.setText2(com.jess.arms.R.id.tv_title, item.title)
      holder.setText2(
        R.id.tv_goods_model, if (TextUtils.isEmpty(item.itemStandard)) "" else "商品规格：" +
          item.itemStandard
      )
      // The sell price goes through formatAmount rather than being shown raw.
      holder.setText2(R.id.tv_cost_price, RxDataToolUtils.formatAmount(item.sellPrice))
      holder.setText2(
        R.id.tv_num, if (!TextUtils.isEmpty(item.count)) "x" +
          item.count else ""
      )

    } catch (e: Exception) {
    }
  }

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_exchange_gift
  }
}
