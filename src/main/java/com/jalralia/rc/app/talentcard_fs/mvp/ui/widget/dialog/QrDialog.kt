/*
 * Shows a coupon as a centered, zoom-animated dialog with its QR code, code text, title and image.
 * All content is read from the coupon passed at construction. The copy area puts couponNo on the
 * clipboard and confirms with a snackbar, and the close icon dismisses the dialog.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponItems
import me.jessyan.armscomponent.commonres.utils.CodeUtils
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * coupon may be null; every field is read with ?., so a null coupon yields null text and a null
 * couponNo passed to CodeUtils.encodeQrCode.
 */
class QrDialog(context: Context, val coupon: CouponItems?) : BaseDialog<QrDialog>(context) {

    /**
     * This value is captured once at construction from coupon?.id and is null when coupon is null.
     */
    var couponId = coupon?.id

    /**
     * mutate() gives the wrapped drawable its own state, so the tint does not spread to other
     * users of the same drawable resource.
     */
    private fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250L))
        dismissAnim(ZoomOutExit().duration(250L))
        // Width scale 0.73333335 is set here, together with the animations, before the layout is
        // inflated.
        widthScale(0.73333335f)
        return View.inflate(mContext, R.layout.dialog_qrcode, null)
    }

    override fun setUiBeforShow() {
        // 设置二维码图片
        val bit = CodeUtils.encodeQrCode(coupon?.couponNo, AutoSizeUtils.pt2px(context, 189f), AutoSizeUtils.pt2px(context, 189f), null)
        // The QR side is 189 pt converted to pixels for the current screen. A null bitmap leaves
        // iv_qr as the layout defines it.
        if (bit!=null)
            findViewById<ImageView>(R.id.iv_qr).setImageBitmap(bit)

        findViewById<TextView>(R.id.tv_code).text = coupon?.couponNo
        findViewById<TextView>(R.id.tv_title).text = coupon?.couponTitle
        // Glide loads couponImgUrl asynchronously into iv_img.
        GlideArms.with(context).load(coupon?.couponImgUrl).into(findViewById<ImageView>(R.id.iv_img))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // The listener goes through RxDataToolUtils instead of setting it directly on ll_copy.
        RxDataToolUtils.setOnClickListener(findViewById<RelativeLayout>(R.id.ll_copy), object : View.OnClickListener {
            override fun onClick(v: View?) {
                DeviceUtils.copyTextToBoard(context,coupon?.couponNo)
                ArmsUtils.snackbarText("券码已复制到剪切板")
            }
        })
    }
}
