/*
 * Shows recommended goods with cover, title and price. It uses the list layout when the adapter
 * holds any count other than one and a single-item layout when it holds exactly one. For logged-in
 * users, a member price row appears when the level price is lower than the sale price and is not
 * "0". Tapping a row opens GoodsInfoActivity with the recommended and mall goods ids.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Intent
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.RecommendVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class GoodsRecommendationAdapter(list: MutableList<RecommendVo>) :
    DefaultAdapter<RecommendVo>(list) {

    private var recommendations: MutableList<RecommendVo> = list


    override fun getLayoutId(viewType: Int): Int {
        // View type 0 comes from getItemViewType whenever the item count is not one; type 1, for
        // exactly one item, gets the single layout.
        if (viewType == 0) return R.layout.item_recommendation_goods
        return R.layout.item_recommendation_goods_single
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, vo: RecommendVo?) {
        if (holder == null || vo == null) return

        holder.loadImage(R.id.iv_cover, vo.recommendGoodsCover)
                .setText2(com.jess.arms.R.id.tv_title, vo.recommendGoodsTitle)
                .setText2(R.id.tv_price, "¥ " + RxDataToolUtils.formatPrice(vo.recommendGoodsPrice))

        if (PreferenceUtils.isLoggedIn()) {
            val level = vo.recommendLevelPrice.toBigDecimalOrNull()
            val sell = vo.recommendGoodsPrice.toBigDecimalOrNull()
            // Prices are strings: when both parse as BigDecimal they compare numerically,
            // otherwise they compare in string order. Example: "9.9" against "10" is lower
            // numerically but not as strings.
            val lower = if (level != null && sell != null) level < sell else vo.recommendLevelPrice < vo.recommendGoodsPrice
            if (lower && vo.recommendLevelPrice != "0") {
                holder.getView(R.id.ll_level_price).visibility = View.VISIBLE
                holder.setText2(R.id.tv_level_price_name, "LV" + PreferenceUtils.getVipLevel2() + "尊享价")
                        .setText2(R.id.tv_level_price, "¥ " + RxDataToolUtils.formatPrice(vo.recommendLevelPrice))
            } else {
                holder.getView(R.id.ll_level_price).visibility = View.GONE
            }
        }
        holder.getRootView().setOnClickListener { view ->
            openGoodsInfo(holder, vo, view)
        }
    }

    private fun openGoodsInfo(holder: BaseHolder<*>, vo: RecommendVo, view: View?) {
        var intent = Intent(holder.getRootView().context, GoodsInfoActivity::class.java)
        // The recommended id goes under both "data" and "recommendGoodsId".
        intent.putExtra("data", vo.recommendGoodsId)
        intent.putExtra("recommendGoodsId", vo.recommendGoodsId)
        intent.putExtra("mallGoodsId", vo.mallGoodsId)
        ArmsUtils.startActivity(intent)
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount is read on each call, so adding or removing items changes which layout new
        // holders get.
        if (itemCount == 1) return 1 else return 0
    }

    fun getList(): MutableList<RecommendVo> {
        return recommendations
    }

    fun setRecommendations(recommendations: MutableList<RecommendVo>) {
        this.recommendations = recommendations
    }
}
