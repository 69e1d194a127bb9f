/*
 * Fills each gift goods row with cover image, title and a count prefixed with "X".
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GiftVoucherListVo

class GiftGoodsListAdapter(infos: List<GiftVoucherListVo.PageResult.ItemVo.Item>) :
  DefaultAdapter<GiftVoucherListVo.PageResult.ItemVo.Item>(infos) {
  override fun bindData(
    holder: BaseHolder<*>,
    position: Int,
    giftGoodsBean: GiftVoucherListVo.PageResult.ItemVo.Item
  ) {
    holder.loadImage(R.id.iv_goods_img, giftGoodsBean.cover)
    holder.setText2(R.id.tv_goods_title, giftGoodsBean.title)
    // Shows the count with a capital "X" prefix, e.g. 3 becomes "X3".
    holder.setText2(R.id.tv_goods_count, "X" + giftGoodsBean.count)

  }

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_gift_goods
  }
}
