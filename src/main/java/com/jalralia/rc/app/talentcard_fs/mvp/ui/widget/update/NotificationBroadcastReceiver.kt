/*
 * Handles notification broadcasts: it cancels the notification whose id came in the "type" extra,
 * then logs whether the action was a click or a dismissal.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.update

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationBroadcastReceiver : BroadcastReceiver() {
    companion object {
        val TYPE = "type"  //消息类型Key
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Without the extra, the -1 default leaves all notifications in place.
        val notificationId = intent.getIntExtra(TYPE, -1)
        if (notificationId != -1) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)

        }

        // Both action checks run after the cancel, whatever the id was.
        if (action == "notification_clicked") {
            //处理点击事件
            Log.e("devlog", "notification_clicked")
        }
        if (action == "notification_cancelled") {
            //处理滑动清除和点击删除事件
            Log.e("devlog", "notification_cancelled")
        }
    }
}
