/*
 * Binds merchant coupons into item_card_voucher_center_merchant_coupon rows showing a title,
 * optional code, description, end date, icon and background. Each row has two actions. The flex
 * button runs toggleDetails, which shows or hides tv_details and turns the arrow. The copy area
 * runs onCopyClick, which puts the shown code on the clipboard.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MerchantCouponVo

class MerchantCouponeAdapter(infos: List<MerchantCouponVo>) : DefaultAdapter<MerchantCouponVo>(infos) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_card_voucher_center_merchant_coupon
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, data: MerchantCouponVo?) {
        if (null == data || null == holder) return
        holder.setText2(com.jess.arms.R.id.tv_title, data.thirdPartyCouponTitle)
        val tvCode = holder.getTextView(R.id.tv_code)
        // The code, its copy area and the description are cleared and hidden when empty or null.
        // This keeps a reused holder from showing or copying the previous coupon's values.
        if (!TextUtils.isEmpty(data.couponCode)) {
            tvCode.text = data.couponCode
            tvCode.visibility = View.VISIBLE
            holder.getView(R.id.layout_copy).visibility = View.VISIBLE
        } else {
            tvCode.text = ""
            tvCode.visibility = View.GONE
            holder.getView(R.id.layout_copy).visibility = View.GONE
        }
        val tvDesc = holder.getTextView(R.id.tv_coupon_desc)
        if (!TextUtils.isEmpty(data.supplementInfo)) {
            tvDesc.text = data.supplementInfo

            tvDesc.visibility = View.VISIBLE
        } else {
            tvDesc.text = ""
            tvDesc.visibility = View.GONE
        }
        // An empty end date blanks the text rather than hiding the view.
        if (!TextUtils.isEmpty(data.effectiveDateEnd)) {
            holder.setText2(R.id.tv_end_time, "有效期至 " + data.effectiveDateEnd)
        } else {
            holder.setText2(R.id.tv_end_time, "")
        }
        holder.loadImage(R.id.iv_icon, data.thirdPartyIcon)
        holder.loadImage(R.id.iv_bg, data.thirdPartyCouponStyleImg)
        holder.getImageView(R.id.iv_flex_arrow).setColorFilter(Color.parseColor("#FB3846"), PorterDuff.Mode.SRC_ATOP)
        // Both parameters of toggleDetails and onCopyClick receive the same holder.
        holder.getView(R.id.btn_flex)
                .setOnClickListener { toggleDetails(holder, holder) }
        holder.getView(R.id.layout_copy).setOnClickListener { onCopyClick(holder, holder) }
        holder.setText2(R.id.tv_details, data.thirdPartyCouponContent)
    }

    private fun toggleDetails(holder: BaseHolder<*>, thisRun: BaseHolder<*>) {
        // Reads the current visibility, so each tap flips it. Hidden details become visible with
        // the arrow rotated back to 0 degrees. Visible details are hidden with the arrow turned to
        // 180.
        if (thisRun.getView(R.id.tv_details).visibility == View.VISIBLE) {
            thisRun.getView(R.id.tv_details).visibility = View.GONE
            holder.getImageView(R.id.iv_flex_arrow).animate().rotation(180f)
        } else {
            thisRun.getView(R.id.tv_details).visibility = View.VISIBLE
            holder.getImageView(R.id.iv_flex_arrow).animate().rotation(0f)
        }
    }

    private fun onCopyClick(holder: BaseHolder<*>, thisRun: BaseHolder<*>) {
        // Copies whatever tv_code currently shows, which bindData set from couponCode. The
        // layout_copy area is visible only when that code is non-empty.
        val clipData = ClipData
                .newPlainText("", thisRun.getTextView(R.id.tv_code).text)
        val cmb = holder.getRootView().context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(clipData)
        ArmsUtils.snackbarText("复制成功")
    }
}
