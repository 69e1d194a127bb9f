/*
 * Lists goods for a coupon, showing cover, title and sale price for each CouponData. When a lower,
 * nonzero level price exists, it adds a member price labelled with the VIP level name. The level
 * name is read from PreferenceUtils when the adapter is created and can be replaced with
 * setLevelName; later binds use the new value. Tapping a row opens GoodsInfoActivity with the
 * item's id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Intent
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponData
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.GoodsInfoActivity

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

class GoodsListForCouponAdapter(list: MutableList<CouponData>) :
    DefaultAdapter<CouponData>(list) {
    /**
     * Keeps its own reference to the list; setCoupons replaces only this field, not the list
     * handed to the base adapter.
     */
    private var coupons: MutableList<CouponData> = list
    private var levelName: String? = PreferenceUtils.getVipLevel2()

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_goods_for_coupon
    }

    fun getList(): MutableList<CouponData> {
        return coupons
    }

    fun getLevelName(): String? {
        return levelName
    }

    fun setLevelName(levelName: String?) {
        this.levelName = levelName
    }

    fun setCoupons(coupons: MutableList<CouponData>) {
        this.coupons = coupons
    }
    override fun bindData(holder: BaseHolder<*>?, position: Int, data: CouponData?) {
        if(holder==null || data==null)return;
        // Prices are divided by 100 before formatting, so a sellPrice of 1999 is passed to
        // getPointTwo as 19.99.
        holder.loadImage(com.jalralia.rc.app.talentcard_fs.R.id.iv_image, data.cover).setText2(R.id.tv_name, data.title)
                .setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_price, "¥" + MathUtils.getPointTwo(data.sellPrice / 100f))
        //等级价不为0且低于售价时，展示尊享价
        if (data.levelPrice < data.sellPrice && data.levelPrice != 0f) {
            // Example: a levelPrice of 1500 against a sellPrice of 1999 shows this row, while a
            // levelPrice of 0 or 1999 hides it.
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_level_price).visibility = View.VISIBLE
            holder.setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_level_price_name, "LV" + getLevelName() + "尊享价")
                    .setText2(com.jalralia.rc.app.talentcard_fs.R.id.tv_level_price, "¥" + MathUtils.getPointTwo(data.levelPrice / 100f))
        } else {
            holder.getView(com.jalralia.rc.app.talentcard_fs.R.id.ll_level_price).visibility = View.GONE
        }

        holder.getRootView().setOnClickListener { view -> openGoodsInfo(holder, data, view) }
    }

    private fun openGoodsInfo(holder: BaseHolder<*>, data: CouponData, view: View) {
        var intent = Intent(holder.getRootView().context, GoodsInfoActivity::class.java).putExtra(
            "data",
            data.id
        )
        holder.getRootView().context.startActivity(intent)
    }


}
