/*
 * Fills each electronic coupon row with tag text, titles, cover, deadline and a QR icon, and makes
 * the row tappable only when the item has both a click type and a click target. After layout, tag
 * text longer than two lines is cut to two lines with an ellipsis, and its full line count is
 * stored in the view's tag so toggleDetailText can expand it again. All rows share one lazily
 * created QrCodeDialog whose code is replaced before each show, and dismiss closes that shared
 * dialog.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ElectronicCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrCodeDialog

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 * @Describe: 电子券
 */
class ElectronicCouponAdapter(context: Context, var list: List<ElectronicCoupon>) :
  DefaultAdapter<ElectronicCoupon>(list) {

  /**
   * Built on first use, so calling dismiss before any QR tap creates the dialog just to close it.
   */
  val dialog: QrCodeDialog by lazy { QrCodeDialog(context) }

  override fun bindData(
    holder: BaseHolder<*>?, position: Int,
    electronicCoupon: ElectronicCoupon?
  ) {
    if (holder == null || electronicCoupon == null) return
    val tvInfo = holder.getTextView(R.id.tv_tag)
    val tvShowDetail = holder.getTextView(R.id.tv_show_detail)
    // Line limits are reset before new text is set, so a recycled view left at two lines reports
    // its full lineCount in the posted block.
    tvInfo.setMinLines(0)
    tvInfo.setMaxLines(Int.MAX_VALUE)
    holder.setText2(R.id.tv_tag, electronicCoupon.supplementInfo)
      .setText2(R.id.tv_goods_model, electronicCoupon.electronicCouponTitle)
      .setText2(com.jess.arms.R.id.tv_title, electronicCoupon.electronicCouponName)
      .loadImage(R.id.iv_cover, electronicCoupon.cover)
    // An empty or null end date hides the deadline but keeps its space.
    if (TextUtils.isEmpty(electronicCoupon.effectiveDateEnd)) {
      holder.getView(R.id.tv_deadline).visibility = View.INVISIBLE
    } else {
      holder.getView(R.id.tv_deadline).visibility = View.VISIBLE
      // Only the part before the first space is shown, so a value with a time part drops it; with
      // no space the whole string is kept.
      holder.getTextView(R.id.tv_deadline)
        .text = "有效期至" + electronicCoupon.effectiveDateEnd.substringBefore(" ")
    }
    // Posted so that it runs after layout, when lineCount reflects the new text.
    tvInfo.post {
      //获取详情文字，如果未超过两行，不显示查看详情，再控制是否展示全文
      if (TextUtils.isEmpty(tvInfo.text)) {
        holder.getView(R.id.ll_tag).visibility = View.GONE
      } else {
        holder.getView(R.id.ll_tag).visibility = View.VISIBLE
        // The full line count is kept here for toggleDetailText to restore when expanding.
        tvInfo.tag = tvInfo.lineCount
        if (tvInfo.lineCount > 2) {
          tvInfo.setLines(2)
          tvInfo.ellipsize = TextUtils.TruncateAt.END
          tvShowDetail.visibility = View.VISIBLE
        } else {
          tvShowDetail.visibility = View.GONE
        }
        //查看详情
        tvShowDetail.setOnClickListener { view -> toggleDetailText(holder, tvInfo, view) }
      }
    }
    // Status "02" gets the gray icon, and onQrClick then shows a notice instead of the code.
    RxDataToolUtils.throttledClick(holder.getView(R.id.iv_qr_code), { view -> onQrClick(electronicCoupon, this, view) })
    holder.loadResourceImage(
      R.id.iv_qr_code, if (electronicCoupon.status == "02")
      R.drawable.ic_qr_code_gray  else  R.drawable.ic_qr_code
    )
    // Navigation needs both clickType and clickTarget; otherwise the label is hidden and the root
    // listener cleared so a recycled row does not keep an old target.
    if (!TextUtils.isEmpty(electronicCoupon.clickType) && !TextUtils.isEmpty(electronicCoupon.clickTarget)) {
      holder.getView(R.id.tv_detail).visibility = View.VISIBLE
      RxDataToolUtils.throttledClick(holder.getRootView(), { view -> onDetailClick(electronicCoupon, view) })
    } else {
      holder.getView(R.id.tv_detail).visibility = View.GONE
      holder.getRootView().setOnClickListener(null)
    }
  }

  /**
   * The current button label decides the direction: the expand label restores the stored line
   * count, and any other label collapses back to two lines with an ellipsis.
   */
  private fun toggleDetailText(holder: BaseHolder<*>, tvInfo: TextView, view: View) {
    if (holder.getTextView(R.id.tv_show_detail).text == "查看详情") {
      tvInfo.setLines(tvInfo.tag as Int)
      holder.setText2(R.id.tv_show_detail, "收起详情")
    } else {
      tvInfo.setLines(2)
      tvInfo.ellipsize = TextUtils.TruncateAt.END
      holder.setText2(R.id.tv_show_detail, "查看详情")
    }
  }

  private fun onQrClick(coupon: ElectronicCoupon, adapter: ElectronicCouponAdapter, view: View) {
    if (coupon.status == "02") {
      ArmsUtils.snackbarText("该券已核销")
      return
    }
    // The shared dialog is given this coupon's code before it is shown, replacing the code from
    // any earlier tap.
    adapter.dialog.code = coupon.couponCode
    adapter.dialog.show()
  }

  private fun onDetailClick(electronicCoupon: ElectronicCoupon, view: View) {
    ActivityUtils.handleClick("00", electronicCoupon.clickType, electronicCoupon.clickTarget)
  }

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_electronic_coupon
  }

  fun dismiss() {
    dialog.dismiss()
  }
}
