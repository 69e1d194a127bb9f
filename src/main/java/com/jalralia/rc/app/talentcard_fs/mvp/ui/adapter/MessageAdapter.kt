/*
 * Binds message list rows with title, content, time and an unread dot, and picks click behaviour
 * by whether the message carries event JSON. When event JSON is present, it is parsed into a
 * target action, and the detail area takes the click, navigating through ActivityUtils. When it is
 * absent, the content area takes the click. Marking a message read posts a ReadMsgEvent on
 * EventBus and sets isRead to "1" on the adapter's own list entry, so later rebinds hide the dot.
 * markReadBySendNo and markAllRead change that same list from outside and redraw every row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.text.TextUtils
import android.view.View

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.JpushAction
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReadMsgEvent

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

import org.simple.eventbus.EventBus

class MessageAdapter(infos: List<Message.ResultBean>) : DefaultAdapter<Message.ResultBean>(infos) {

    override fun bindData(holder: BaseHolder<out Any>, position: Int, item: Message.ResultBean) {
        holder.setText2(R.id.tv_title, item.title)
                .setText2(R.id.tv_message, item.content)
                .setText2(R.id.tv_time, item.insertTime)
        try {
            if (!TextUtils.isEmpty(item.eventJson)) {
                var action = FastJsonUtils.parseObject(item.eventJson, JpushAction.DataBean::class.java)
                // A targetId of "1" hides the detail area and never calls
                // handleMsgClick; any other target makes it visible and navigable.
                if(action.getTargetAction().targetId != "1"){
                    holder.getView(R.id.ll_detail_layout).visibility = View.VISIBLE
                } else {
                    holder.getView(R.id.ll_detail_layout).visibility = View.GONE
                }
                // Rows are recycled, so a holder that last showed a message without event JSON
                // would still carry its content-area click handler unless it is cleared here.
                holder.getView(R.id.ll_content_layout).setOnClickListener(null)
                holder.getView(R.id.ll_detail_layout).setOnClickListener {
                    if (action.getTargetAction().targetId != "1") {
                        ActivityUtils.handleMsgClick(item.eventJson)
                    }
                    // Only an unread ("0") message posts the event, so repeated taps on a read row
                    // do not post again.
                    if (DataHelper.isEqual(item.isRead, "0")) {
                        EventBus.getDefault().post(ReadMsgEvent(item))
                        // Writes to the list slot for the position captured at bind time, so the
                        // flag survives when the row is rebound.
                        mInfos[position].isRead = "1"
                        holder.getView(R.id.iv_isRead).visibility = View.GONE
                    }
                }
                holder.getView(R.id.iv_isRead).visibility = if (DataHelper.isEqual(item.isRead, "0")) View.VISIBLE else View.GONE
                // Returns early because the unread dot was just set, skipping the shared update at
                // the end.
                return
            } else {
                // Without event JSON the detail area is hidden and loses its listener, and the
                // whole content area becomes the tap target instead.
                holder.getView(R.id.ll_detail_layout).visibility = View.GONE
                holder.getView(R.id.ll_detail_layout).setOnClickListener(null)
                // This handler posts the read event on every tap, even for a message that is
                // already read.
                holder.getView(R.id.ll_content_layout).setOnClickListener {
                    EventBus.getDefault().post(ReadMsgEvent(item))
                    mInfos[position].isRead = "1"
                    holder.getView(R.id.iv_isRead).visibility = View.GONE
                    if(!TextUtils.isEmpty(item.eventJson)){
                        ActivityUtils.handleMsgClick(item.eventJson)
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure is logged, and binding still reaches the unread-dot update below,
            // though click handlers may be left as set by a previous bind.
            LoggerFactory.getTraceLogger().error("", e)
        }

        holder.getView(R.id.iv_isRead).visibility = if (DataHelper.isEqual(item.isRead, "0")) View.VISIBLE else View.GONE

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_message
    }

    /**
     * Scans for the first entry whose sendNo matches and is still unread, then posts the event,
     * flips it to "1", redraws and stops. Read matches are skipped, so in [A(s,"1"), B(s,"0")] B
     * is the one marked.
     */
    fun markReadBySendNo(sendNo: String) {
        var size = mInfos.size
        for (i in 0 until size) {
            var item = mInfos[i]
            if (item != null && DataHelper.isEqual(item.sendNo, sendNo)) {
                if (DataHelper.isEqual(item.isRead, "0")) {
                    EventBus.getDefault().post(ReadMsgEvent(item))
                    item.isRead = "1"
                    mInfos.set(i, item)
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }


    /**
     * Flips every entry to read without posting any ReadMsgEvent, then redraws once. An empty or
     * null list does nothing.
     */
    fun markAllRead() {
        if (mInfos != null && mInfos.size > 0) {
            var size = mInfos.size
            for (i in 0 until size) {
                var item = mInfos[i]
                item.isRead = "1"
            }
            notifyDataSetChanged()
        }
    }
}
