/*
 * Shows a tips dialog for a level string, with a level icon, a "LV<level>" label and a multiplier.
 * The base class calls setUiBeforShow, which calls super first and then initView. initView maps
 * the level to an icon and a multiplier text, then writes all three views.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalViewDialog

class ScoreTIpsDialog(context: Context, val level: String) : NormalViewDialog(context, R.layout.dialog_score_tips) {
    private var vipLevelIcon = 0
    private var times = "1"

    override fun setUiBeforShow() {
        super.setUiBeforShow()
        initView()
    }

    private fun initView() {
        // Levels "1" to "5" each pick their own icon and multiplier, for example "3" gives vip_lv3
        // and "1.6". Any other value falls back to the level 1 icon and "1".
        when (level) {
            "1" -> {
                vipLevelIcon = R.drawable.vip_lv1
                times = "1"
            }
            "2" -> {
                vipLevelIcon = R.drawable.vip_lv2
                times = "1.3"
            }
            "3" -> {
                vipLevelIcon = R.drawable.vip_lv3
                times = "1.6"
            }
            "4" -> {
                vipLevelIcon = R.drawable.vip_lv4
                times = "1.8"
            }
            "5" -> {
                vipLevelIcon = R.drawable.vip_lv5
                times = "2"
            }
            else -> {
                vipLevelIcon = R.drawable.vip_lv1
                times = "1"
            }
        }
        findViewById<ImageView>(R.id.iv).setImageDrawable(UiUtils.getDrawablebyResource(context,vipLevelIcon))
        // The label uses the raw level string even when the fallback branch was taken, so "7"
        // still shows as LV7.
        findViewById<TextView>(R.id.tv_level).text = "LV$level"+"等级特权"
        findViewById<TextView>(R.id.tv_times).text ="$times"+"倍"
    }
}
