/*
 * Shows the same amount popup layout, but fed by a RealAmount: realAmount appears after a yuan
 * sign and appContent is the description, all in the fixed colorHomeBlue rather than a city color.
 * onCreateView inflates the layout and sets zoom animations; setUiBeforShow fills the views, wires
 * the next button to the stored clickListener and makes the close icon dismiss. The description
 * gets no scrolling movement method here.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.widget.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.RealAmount
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CalculateNHDialog(context: Context,val sdAmountEntity: RealAmount) : BaseDialog<CalculateNHDialog>(
    context
) {

    /**
     * Read by the next button's tap handler at tap time; null means the tap is ignored.
     */
    private var clickListener: View.OnClickListener? = null

    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250))
        dismissAnim(
            ZoomOutExit().duration(250)
        )
        widthScale(0.73333335F)
        // Inflated with no parent; setUiBeforShow finds its views by id in this tree.
        val inflate = View.inflate(mContext, R.layout.support_dialog_amount, null)
        return inflate
    }

    /**
     * Wraps and then mutates before tinting, so the color applies only to this drawable and not to
     * others sharing the resource.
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
        findViewById<TextView>(R.id.tv_amount).text ="¥" + RxDataToolUtils.realAmountFormatChange(sdAmountEntity.realAmount)
        findViewById<TextView>(R.id.tv_title).setTextColor(context.resources.getColor(R.color.colorHomeBlue))
        findViewById<TextView>(R.id.tv_amount).setTextColor(context.resources.getColor(R.color.colorHomeBlue))
        // A new round-button drawable replaces the layout's background, with radius bound
        // adjustment turned off; !! throws if mContext is null.
        findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(R.id.btn_next).background=QMUIRoundButtonDrawable().apply {
            setBgData(ColorStateList.valueOf(mContext?.resources?.getColor(R.color.colorHomeBlue)
              !!))
            setIsRadiusAdjustBounds(false)
        }
        // A null appContent is shown as the text null because of the string template.
        findViewById<TextView>(R.id.tv_description).text ="${sdAmountEntity.appContent}"
        // Forwards taps to whatever clickListener holds at tap time, so a listener stored after
        // the dialog is shown still works.
        RxDataToolUtils.throttleClick(findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(R.id.btn_next)) {
            clickListener?.onClick(findViewById<QMUIRoundButton>(R.id.btn_next))
        }
        // Closing only dismisses and does not notify clickListener.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v -> dismiss()
        }
        val myDrawable = context.resources.getDrawable(R.drawable.ic_close)
        findViewById<ImageView>(R.id.iv_close).setImageDrawable(tintDrawable(myDrawable,context.resources.getColor(R.color.public_3)))
    }


    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    /**
     * This and setClickListener both overwrite the same field; the last call wins, and only
     * setClickListener can clear it with null.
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
