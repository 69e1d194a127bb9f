/*
 * Binds each coupon entry to an item_coupon_list row inside a vlayout section. Each row gets its
 * expiry line, background image, subtitle, remark and value, and the use button's visibility and
 * target are chosen per row. Every position reports one view type and layout, and the row count
 * follows mInfos. Tapping the use button goes through ActivityUtils.handleClick, while tapping
 * anywhere else on the row opens MyCouponActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.jess.arms.base.BaseHolder
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponEntity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CardVoucherCenterCouponVAdapter(
    mLayoutHelper: LayoutHelper?,
    mInfos: MutableList<CouponEntity.CouponStatusListBean>
) : BaseVLayoutAdapter<CouponEntity.CouponStatusListBean>(mLayoutHelper, mInfos) {
    /**
     * Every position returns the same fixed view type, so all rows share one layout and one view
     * pool.
     */
    override fun getItemViewType(position: Int): Int = 130

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_coupon_list
    }

    override fun getCount(): Int {
        return mInfos.size
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: CouponEntity.CouponStatusListBean?) {
        if (holder == null || item == null) return
        if (TextUtils.isEmpty(item.effectiveDateEndStr)) {
            holder.getView(R.id.tv_effective_end_date).visibility = View.INVISIBLE
        } else {
            holder.getView(R.id.tv_effective_end_date).visibility = View.VISIBLE
            // Keeps the first ten characters and swaps hyphens for dots, so a value shaped like
            // YYYY-MM-DD hh:mm:ss shows as YYYY.MM.DD after the prefix; the string must have at
            // least ten characters.
            holder.getTextView(R.id.tv_effective_end_date).text =
                "有效期至" + item.effectiveDateEndStr.substring(0, 10).replace("-", ".")
        }
        Glide.with(holder.getRootView().context).load(item.couponImgUrl)
            .into(holder.getImageView(R.id.iv_coupon_bg))
        holder.getButton(R.id.btn_coupon_type).text = item.couponSubTitle
        holder.getTextView(R.id.tv_coupon_remark).text = item.couponContent
        // For couponType "01" the value gets the 折 suffix and the money sign is hidden; any other
        // type shows the bare value beside the sign.
        if (DataHelper.isEqual("01", item.couponType)) {
            holder.getView(R.id.tv_sign_money).visibility = View.INVISIBLE
            holder.setText2(R.id.tv_value, item.couponValue + "折")
        } else {
            holder.getView(R.id.tv_sign_money).visibility = View.VISIBLE
            holder.setText2(R.id.tv_value, item.couponValue + "")
        }
        // The use button appears only when both click fields are non-null and status is exactly
        // "00"; it is made invisible rather than gone, so the row keeps its space.
        if (item.clickType == null || item.clickTarget == null || item.status != "00") {
            holder.getButton(R.id.btn_coupon_use).visibility = View.INVISIBLE
        } else {
            holder.getButton(R.id.btn_coupon_use).visibility = View.VISIBLE
            RxDataToolUtils.throttledClick(holder.getButton(R.id.btn_coupon_use)) {
                // A list such as "05,11" splits to [05, 11]; because it contains "11", the tap
                // opens the goods list for this coupon id instead of the item's own click target.
                val split = item.orderBusinessType.split(",")
                if (split.isNotEmpty() && split.contains("11")) {
                    ActivityUtils.handleClick("01", "01", "goodsList?id=${item.id}")
                } else {
                    ActivityUtils.handleClick("01", item.clickType, item.clickTarget)

                }
            }
        }
        holder.getRootView().setOnClickListener {
            ArmsUtils.startActivity(MyCouponActivity::class.java)
        }
    }
}
