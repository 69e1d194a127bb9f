/*
 * Shows a zoom-animated popup with an amount, prefixed by the yuan sign, and a scrollable
 * description from an SDAmountEntity, colored with the color tied to the stored city. onCreateView
 * inflates the amount layout and sets the show and dismiss animations. setUiBeforShow then looks
 * up views by id in that layout to fill, color and wire them. Taps on the next button go to
 * whichever clickListener was stored last, while the close icon only dismisses the dialog.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SDAmountEntity
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

/**
 *@描述 验算结果dialog
 */
class CalculateDialog(context: Context,val sdAmountEntity: SDAmountEntity) : BaseDialog<CalculateDialog>(
    context
) {

    /**
     * Read by the next button's tap handler and written by the accessors below; while it is null,
     * taps on the button do nothing.
     */
    private var clickListener: View.OnClickListener? = null

    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250))
        dismissAnim(
            ZoomOutExit().duration(250)
        )
        widthScale(0.73333335F)
        // Inflated with no parent; the returned view is the tree that setUiBeforShow later
        // searches with findViewById.
        val inflate = View.inflate(mContext, R.layout.support_dialog_amount, null)
        return inflate
    }

    /**
     * Returns a tinted drawable: wrap makes it tint-capable, and mutate gives it its own state so
     * the tint does not spread to other drawables loaded from the same resource.
     */
    private fun tintDrawable(
        drawable: Drawable,
        color: Int
    ): Drawable? {
        val wrappedDrawable: Drawable =
            DrawableCompat.wrap(drawable)
        val mutableDrawable: Drawable = wrappedDrawable.mutate()
        DrawableCompat.setTint(
            mutableDrawable,
            color
        )
        return mutableDrawable
    }
    override fun setUiBeforShow() {

        findViewById<TextView>(R.id.tv_amount).text ="¥" + RxDataToolUtils.realAmountFormatChange(sdAmountEntity.amount)
      // The string template turns a null describe into the literal text null rather than an empty
      // view.
      findViewById<TextView>(R.id.tv_description).text ="${sdAmountEntity.describe}"
        // Lets a description longer than the view scroll inside it.
        findViewById<TextView>(R.id.tv_description).movementMethod=ScrollingMovementMethod.getInstance()
        // clickListener is read when the tap happens, not when the handler is set up, so a
        // listener stored after this point is still used.
        RxDataToolUtils.throttleClick(findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(R.id.btn_next)) {
            clickListener?.onClick(findViewById<QMUIRoundButton>(R.id.btn_next))

        }

        findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(R.id.btn_next).background=QMUIRoundButtonDrawable().apply {
            // The city color resource id is resolved through mContext, and !! throws if mContext
            // is null. The same lookup is repeated for the amount and title text, so all three
            // share one color.
            setBgData(ColorStateList.valueOf(mContext?.resources?.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())
                )!!))
        }

        findViewById<TextView>(R.id.tv_amount).setTextColor(
            mContext?.resources?.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())
                )!!
        )

        findViewById<TextView>(R.id.tv_title).setTextColor(
            mContext?.resources?.getColor(ViewUtils.instance.getCityColor(PreferenceUtils.getCity())
                )!!
        )

        // The close icon only dismisses; it never calls clickListener.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v -> dismiss()
        }
        val myDrawable = context.resources.getDrawable(R.drawable.ic_close)
        // The close icon is tinted with public_3 through tintDrawable, so the shared ic_close
        // resource keeps its own color elsewhere.
        findViewById<ImageView>(R.id.iv_close).setImageDrawable(tintDrawable(myDrawable,context.resources.getColor(R.color.public_3)))
    }


    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    /**
     * setOnNextClickListener and setClickListener write the same field, so the later call wins;
     * only setClickListener accepts null to clear it.
     */
    fun setOnNextClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    /**
     * 对点击事件进行监听
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

}
