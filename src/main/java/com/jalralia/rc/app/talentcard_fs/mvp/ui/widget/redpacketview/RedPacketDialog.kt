package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.zhy.autolayout.AutoRelativeLayout
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 红包雨弹框
 */
class RedPacketDialog : BaseDialog<RedPacketDialog> {

    constructor(context: Context, dialogStyle: Int) : super(context) {
        this.dialogStyle = dialogStyle
    }

    /**
     * The amount is only displayed when the style is 3.
     */
    constructor(context: Context, dialogStyle: Int, menoy: String) : super(context) {
        this.dialogStyle = dialogStyle
        this.menoy = menoy
    }

    /**
     * 0 is first entry into the rain, 1 is mid-way entry, 2 is ended without a win and 3 is a win;
     * any other value leaves every block hidden.
     */
    private var dialogStyle: Int = 0
    private var mOnClickListener: OnClickListener? = null
    /**
     * With the two-argument constructor this stays "0", so style 3 would show "0元".
     */
    private var menoy: String = "0"

    /**
     * The listener is read at click time, so it only needs to be set before a button is pressed.
     */
    fun addOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    interface OnClickListener {
        /**
         * @param clickType iknow的点击类型的监听方法
         *                  0准备activity第一次进入
         *                  1准备activity中间进入
         *                  2未中奖dialog
         *                  3中奖
         */
        fun onDismissClick(clickType: Int)
    }

    /**
     * Run before a block is chosen so that only the block matching the style remains visible.
     */
    fun hideView() {
        findViewById<AutoRelativeLayout>(R.id.layout_red_winning).visibility = View.GONE
        findViewById<AutoRelativeLayout>(R.id.layout_red_next).visibility = View.GONE
        findViewById<AutoRelativeLayout>(R.id.layout_red_ready).visibility = View.GONE
    }


    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250L))
        dismissAnim(ZoomOutExit().duration(250L))

        val view = View.inflate(mContext, R.layout.dialog_redpacketrain, null)

        return view

    }

    @SuppressLint("SetTextI18n")
    override fun setUiBeforShow() {
        // The default of 2 is what gets reported on dismiss when the style is outside 0 to 3.
        var closeType = 2

        hideView()

        when (dialogStyle) {
            0 -> {//第一次进入红包雨peocess
                closeType = 0
                findViewById<AutoRelativeLayout>(R.id.layout_red_ready).visibility = View.VISIBLE
            }
            1 -> {//中途进入红包雨
                closeType = 1
                findViewById<AutoRelativeLayout>(R.id.layout_red_next).visibility = View.VISIBLE
            }
            2 -> {//结束没中奖
                closeType = 2
                findViewById<AutoRelativeLayout>(R.id.layout_red_next).visibility = View.VISIBLE
                // Style 2 reuses the mid-way block, replacing its titles with an ended message and
                // hiding the subtitle.
                findViewById<TextView>(R.id.tv_next_block_title).text = "红包雨活动已结束"
                findViewById<TextView>(R.id.tv_next_block_sub_title).visibility = View.GONE
                findViewById<TextView>(R.id.tv_red_next_title).text = "谢谢参与！"

            }
            3 -> {//中奖
                closeType = 3
                findViewById<AutoRelativeLayout>(R.id.layout_red_winning).visibility = View.VISIBLE


                // For example, menoy "8.88" is shown as "8.88元".
                findViewById<TextView>(R.id.tv_winning_money).text = menoy + "元"
            }
        }


        // The click type captured here is fixed once this method runs, and the dialog is dismissed
        // before the listener is told.
        findViewById<AutoRelativeLayout>(R.id.btn_next_show).setOnClickListener {
            dismiss()
            mOnClickListener?.onDismissClick(closeType)
        }
        findViewById<AutoRelativeLayout>(R.id.btn_winning_wallet).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            // The page URL joins the API base URL with the user id and the current user's wallet
            // id as query parameters; the dialog stays open.
            intent.putExtra("url", ApiConfiguration.Domain.API_BASE_URL + "/apiComponent/webapp/payRecordUI?userId=" + PreferenceUtils.getUserId2() + "&walletId=" + PreferenceUtils.getCurrentUser()!!.walletId)
            UiUtils.startActivity(intent)
        }


        //不管成功还是失败都要结束
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            mOnClickListener?.onDismissClick(closeType)
        }
        // Behaves the same as the close icon.
        findViewById<AutoRelativeLayout>(R.id.btn_iknow).setOnClickListener {
            dismiss()
            mOnClickListener?.onDismissClick(closeType)
        }
    }


}
