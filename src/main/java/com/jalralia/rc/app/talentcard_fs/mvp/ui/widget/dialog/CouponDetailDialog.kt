/*
 * Shows a zoom-animated dialog with the details of one coupon. setUiBeforShow fills the inflated
 * layout with the coupon's number, validity range, optional use time, title and image, all read
 * from the coupon passed to the constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems

import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog

class CouponDetailDialog(context: Context, val coupon: CouponItems?) : BaseDialog<CouponDetailDialog?>(context) {
    /**
     * Wrapping and then mutating gives the drawable its own state. That way the tint set here does
     * not spread to other places that load the same drawable resource.
     */
    private fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    override fun onCreateView(): View {
            showAnim(ZoomInEnter().duration(250))
            dismissAnim(ZoomOutExit().duration(250))
        widthScale(0.73333335f)
        return View.inflate(mContext, R.layout.dialog_coupon_details, null)
    }

    override fun setUiBeforShow() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The close icon is tinted with the public_3 color each time the UI is set up, using the
        // tintDrawable helper above.
        findViewById<ImageView>(R.id.iv_close).setImageDrawable(tintDrawable(context.resources.getDrawable(R.drawable.ic_close), ContextCompat.getColor(context, R.color.public_3)))
        findViewById<TextView>(R.id.tv_code).text="核销码："+coupon?.couponNo
        findViewById<TextView>(R.id.tv_date).text="有效期："+coupon?.startTimeStr+"-"+coupon?.endTimeStr
        // TextUtils.isEmpty treats null and empty alike. A null coupon, a null use time or an
        // empty one such as "" all hide the use-time row, and any other text shows it with a
        // prefix.
        if (!TextUtils.isEmpty(coupon?.useTimeStr)){
            findViewById<TextView>(R.id.tv_used_time).visibility =View.VISIBLE
            findViewById<TextView>(R.id.tv_used_time).text="使用时间：${coupon?.useTimeStr}"
        }else{
            findViewById<TextView>(R.id.tv_used_time).visibility =View.GONE
        }
        findViewById<TextView>(R.id.tv_title).text=coupon?.couponTitle
        GlideArms.with(context).load(coupon?.couponImgUrl).into(findViewById<View>(R.id.iv_img) as ImageView)
    }
}
