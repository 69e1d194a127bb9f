/*
 * Fills each coupon row with title, image, expiry, usage rule and a value panel chosen by
 * couponType, then uses status to pick the overlay image, whether the use button shows and what
 * tapping the row does. Tapping the use button goes to onUseClick, which routes by couponType and
 * orderBusinessType to a web page, a Nebula mini-app page or a QR dialog. Tapping a used, expired
 * or other non-"00" row opens a CouponDetailDialog for that item. Both dialogs are built from the
 * stored context, so initContext must be called before any row can be tapped.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.CouponDetailDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.QrDialog

import java.util.ArrayList

import me.jessyan.armscomponent.commonres.utils.H5NebulaHelper
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CouponListAdapter( infos: ArrayList<CouponItems>)
  : DefaultAdapter<CouponItems>(
  infos
) {

  /**
   * Set only through initContext; the detail and QR dialogs dereference it with !!, so it must be
   * set before the first tap.
   */
  private var context: Context? = null
  /**
   * Holds the QrDialog from the most recent use tap; each tap replaces it, and only this class can
   * assign it.
   */
  var dialog: QrDialog? = null
    private set

  fun initContext(context: Context) {
    this.context = context
  }

  @SuppressLint("SetTextI18n")
  override fun bindData(holder: BaseHolder<*>?, position: Int, items: CouponItems?) {
    // A null holder or item leaves the recycled row showing whatever it was last bound with.
    if (holder == null || items == null) return
    holder.setText2(com.jess.arms.R.id.tv_title, items.couponTitle.toString())
      .loadImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, items.couponImgUrl)
      .setText2(R.id.tv_valid_period, "有效期至" + items.endTimeStr)
      .setText2(R.id.tv_rule, items.useRule)

    if ("01" == items.couponType) {
      holder.getView(R.id.ll_discount).visibility = View.VISIBLE
      holder.getView(R.id.ll_discount_num).visibility = View.INVISIBLE
      holder.setText2(R.id.tv_discount, (items.couponValue.toDouble() * 10).toString())
    } else if ("00" == items.couponType) {
      holder.getView(R.id.ll_discount).visibility = View.INVISIBLE
      holder.getView(R.id.ll_discount_num).visibility = View.VISIBLE
      holder.setText2(R.id.tv_discount_num, items.couponValue.toString())
    } else if ("02" == items.couponType || "03" == items.couponType ||
      "04" == items.couponType || "06" == items.couponType) {
      // These types collapse both panels; any type not listed here leaves both panels as the
      // previous bind of this view set them.
      holder.getView(R.id.ll_discount).visibility = View.GONE
      holder.getView(R.id.ll_discount_num).visibility = View.GONE
    }
    // The use button is bound on every row but is visible only for status "00".
    RxDataToolUtils.throttledClick(holder.getView(R.id.bt_use), { view -> onUseClick(items, this, view) })
    when (items.status) {
      "00" -> {
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show).visibility = View.GONE
        holder.getView(R.id.bt_use).visibility = View.VISIBLE
        // An empty handler replaces any detail-dialog handler left on this recycled root view by
        // an earlier bind.
        RxDataToolUtils.throttledClick(holder.getRootView(), { _ -> })
      }
      "01" -> {
        // Status "01" shows the used overlay and makes a row tap open the detail dialog.
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show).visibility =
          View.VISIBLE
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show)
          .setImageResource(com.jalralia.rc.app.talentcard_fs.R.drawable.coupon_bg_used)
        holder.getView(R.id.bt_use).visibility = View.GONE
        RxDataToolUtils.throttledClick(holder.getRootView(), { view ->
          showUsedCouponDetail(this, items, view)
        })
      }
      "02" -> {
        // Status "02" shows the expired overlay and makes a row tap open the detail dialog.
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show).visibility =
          View.VISIBLE
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show)
          .setImageResource(com.jalralia.rc.app.talentcard_fs.R.drawable.coupon_bg_expired)
        holder.getView(R.id.bt_use).visibility = View.GONE
        RxDataToolUtils.throttledClick(holder.getRootView(), { view ->
          showExpiredCouponDetail(this, items, view)
        })
      }
      else -> {
        // Any other status, null included, reuses the expired overlay.
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show).visibility =
          View.VISIBLE
        holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.iv_bg_show)
          .setImageResource(com.jalralia.rc.app.talentcard_fs.R.drawable.coupon_bg_expired)
        holder.getView(R.id.bt_use).visibility = View.GONE
        RxDataToolUtils.throttledClick(holder.getRootView(), { view ->
          showOtherCouponDetail(this, items, view)
        })
      }
    }
    // Only the exact string "0" hides the whole value block; any other value, null included, shows
    // it.
    if ("0" == items.showCouponValue) {
      holder.getView(R.id.cl_discount).visibility = View.GONE
    } else {
      holder.getView(R.id.cl_discount).visibility = View.VISIBLE

    }
  }

  /**
   * Opens a detail dialog for the tapped item using the adapter's stored context; the expired and
   * other-status handlers below do the same thing.
   */
  private fun showUsedCouponDetail(adapter: CouponListAdapter, items: CouponItems, view: View) {
    CouponDetailDialog(adapter.context!!, items).show()
  }

  private fun showExpiredCouponDetail(adapter: CouponListAdapter, items: CouponItems, view: View) {
    CouponDetailDialog(adapter.context!!, items).show()
  }

  private fun showOtherCouponDetail(adapter: CouponListAdapter, items: CouponItems, view: View) {
    CouponDetailDialog(adapter.context!!, items).show()
  }

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_coupon_new_2022
  }


  /**
   * 点击使用按钮
   *
   * @param items
   * @param adapter
   * @param view
   */
  private fun onUseClick(items: CouponItems, adapter: CouponListAdapter, view: View) {
    // Types "00" and "01" route by orderBusinessType, and other business types do nothing; types
    // "04" and "06" open a QR dialog; every other type ignores the tap.
    when (items.couponType) {
      "00", "01" -> if ("01" == items.orderBusinessType) {
        ActivityUtils.handleClick(
          "01", "02", "/couponPetroChina/couponPetroChina.html"
        )
      } else if ("03" == items.orderBusinessType) {
        val bundle = Bundle()
        // The coupon id is appended to the page route, e.g. id 42 gives "...&couponId=42".
        bundle.putString("page", "/pages/classify/classify?type=coupon&couponId=" + items.id)
        H5NebulaHelper.startNebulaApp("YOUR_NEBULA_APP_ID", "", bundle)
      }
      "04", "06" -> {
        // A new dialog is built on each tap and kept in dialog so it can be reached from outside
        // the adapter.
        adapter.dialog = QrDialog(
          adapter.context!!, items
        )
        adapter.dialog?.show()
      }
    }
  }

  private fun couponTypeName(couponType: String) = when (couponType) {
    "01" -> "折扣券"
    "00" -> "抵扣券"
    "02" -> "随机券"
    "03" -> "服务券"
    else -> ""
  }

}
