/*
 * Binds electronic coupon entries to item_electronic_coupon rows, filling the tag, title, details,
 * cover and expiry text, then wiring three interactions. A tag longer than two lines is collapsed
 * after layout and can be toggled with the detail label. The use label opens one shared QR code
 * dialog loaded with the coupon code. The row itself navigates through ActivityUtils.handleClick
 * when click data exists, and the host calls dismiss() to close the shared dialog.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.base.BaseHolder
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCouponItem
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrCodeDialog

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CardVoucherCenterECouponVAdapter(
    context: Context,
    mLayoutHelper: LayoutHelper?,
    mInfos: MutableList<ElectronicCouponItem>
) : BaseVLayoutAdapter<ElectronicCouponItem>(mLayoutHelper, mInfos) {
    override fun getItemViewType(position: Int): Int = 136

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_electronic_coupon
    }

    /**
     * Created on first use and then reused for every row, so each tap only replaces the code
     * before showing the dialog.
     */
    val dialog by lazy { QrCodeDialog(context) }

    override fun getCount(): Int {
        return mInfos.size
    }

    fun dismiss() {
        dialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: BaseHolder<*>?, position: Int, item: ElectronicCouponItem?) {
        if (holder == null || item == null) return
        val tvTag = holder.getTextView(R.id.tv_tag)
        val tvShowDetail = holder.getTextView(R.id.tv_show_detail)


        holder.setText2(R.id.tv_tag, item.supplementInfo)
            .setText2(R.id.tv_details, item.electronicCouponTitle)//优惠详情
            .setText2(R.id.tv_title, item.electronicCouponName)//标题
            .loadImage(R.id.iv_cover, item.cover)//封面
        //截止时间
        if (TextUtils.isEmpty(item.effectiveDateEndStr)) {
            holder.getView(R.id.tv_deadline).visibility = View.INVISIBLE
        } else {
            holder.getView(R.id.tv_deadline).visibility = View.VISIBLE
            // Only the part before the first space is shown; if there is no space, the whole
            // string is kept.
            holder.setText2(R.id.tv_deadline, "有效期至" + item.effectiveDateEndStr.substringBefore(" "))
        }
        //补充描述
        tvTag.setMinLines(0)
        // Clears line limits left by a recycled row, so the tag is measured at its full height
        // before its lines are counted.
        tvTag.setMaxLines(Int.MAX_VALUE)
        holder.setText2(R.id.tv_show_detail, "查看详情")
        // lineCount is only valid after layout, so this check runs in a posted task once the text
        // has been measured.
        tvTag.post {
            if (TextUtils.isEmpty(tvTag.text)) {
                holder.getView(R.id.ll_tag).visibility = View.GONE
            } else {
                holder.getView(R.id.ll_tag).visibility = View.VISIBLE
                // The full line count is stored in the view's tag for expanding later. For five
                // lines the tag holds 5, the view shrinks to two lines with an ellipsis, and
                // tapping the label restores 5 lines.
                tvTag.tag = tvTag.lineCount
                if (tvTag.lineCount > 2) {
                    tvTag.setLines(2)
                    tvTag.ellipsize = TextUtils.TruncateAt.END
                    tvShowDetail.visibility = View.VISIBLE
                } else {
                    tvShowDetail.visibility = View.GONE
                }
                tvShowDetail.setOnClickListener {
                    val showHideFlag = holder.getTextView(R.id.tv_show_detail).text
                    if (showHideFlag == "查看详情") {
                        val tag = tvTag.tag
                        tvTag.setLines((tag as Int))
                        holder.setText2(R.id.tv_show_detail, "收起详情")
                    } else {
                        tvTag.setLines(2)
                        tvTag.ellipsize = TextUtils.TruncateAt.END
                        holder.setText2(R.id.tv_show_detail, "查看详情")
                    }
                }
            }
        }
        RxDataToolUtils.throttledClick(holder.getView(R.id.tv_use)) {
            // A coupon with status "02" shows a snackbar and never opens the dialog.
            if (item.status == "02") {
                ArmsUtils.snackbarText("该券已核销")
                return@throttledClick
            }
            dialog.code = item.couponCode
            dialog.show()
        }
        if (TextUtils.isEmpty(item.clickType) || TextUtils.isEmpty(item.clickTarget)) {
            holder.getView(R.id.tv_detail).visibility = View.GONE
            // Clears the listener so a recycled row does not keep the previous item's navigation.
            holder.getRootView().setOnClickListener(null)
        } else {
            holder.getView(R.id.tv_detail).visibility = View.VISIBLE
            RxDataToolUtils.throttledClick(holder.getRootView()) {

                ActivityUtils.handleClick("00", item.clickType, item.clickTarget)
            }
        }
    }
}
