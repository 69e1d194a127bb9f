/*
 * Connects the app to the MPSync long-link push channel: it initializes the SDK, registers six
 * built-in business types plus any a caller adds, and routes each incoming message to a listener
 * or to an EventBus event. Each SDK wrapper catches an exception, reruns initialize and retries
 * once, then logs a second failure instead of throwing. Incoming messages reach syncCallback, are
 * reported back with reportMsgReceived, are filtered to the logged-in user and are handed to
 * dispatchMessage. A listener stored in fixedCacheMap for a biz type takes precedence over the
 * built-in EventBus routing for that type.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.service.common.TaskScheduleService
import com.alipay.mobile.h5container.service.H5Service
import com.alipay.mobile.nebula.util.H5Utils
import com.alipay.mobile.rome.longlinkservice.ISyncCallback
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage
import com.mpaas.mss.adapter.api.MPSync
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.CouponStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.PaymentStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReviewStatusEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.TalentStatusEvent

import java.util.HashMap

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.ThreadUtils

import org.simple.eventbus.EventBus

object MssLongLinkServiceUtils {
    
    private const val TAG = "MssLongLinkServiceUtils"

    /**
     * Maps a biz type to its listener. A later registerListener for the same type replaces the
     * earlier one, and dispatchMessage checks this map before its when routing.
     */
    private val fixedCacheMap: HashMap<String, OnReceiveDataListener> by lazy { HashMap() }

    interface OnReceiveDataListener {
        fun onReceiveData(data: JSONObject?)
    }

    /**
     * Every registerBiz call passes this one callback, so all biz types arrive here. The message
     * is reported before any filtering, so messages for another user or with empty data are
     * reported too.
     */
    private val syncCallback: ISyncCallback = object : ISyncCallback {
        override fun onReceiveMessage(syncMessage: SyncMessage) {
            reportMsgReceived(syncMessage)
            try {
                LoggerFactory.getTraceLogger().debug("sync_mssSyncCallback", syncMessage.toString())
                // 确保消息只分发给对应的登录用户，使用户不同不处理消息
                if (syncMessage.userId ?: "" != PreferenceUtils.getUsername2()) return
                // The biz field picks the route in dispatchMessage.
                if (!syncMessage.msgData.isNullOrEmpty()) {
                    dispatchMessage(syncMessage.msgData, syncMessage.biz)
                }
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger().error("mssSyncCallback", e.message)
            }
        }
    }

    private var lastMessage: String? = null
    /**
     * 获取lastMessage
     */
    fun getLastMessage(): String? {
        return this.lastMessage
    }
    /**
     * 设置lastMessage
     */
    fun setLastMessage(message: String?) {
        this.lastMessage = message
    }

    /**
     * 将消息更新到lastMessage
     * @return true：消息更新成功；false：消息为空或相同，丢弃本次消息
     */
    private fun updateLastMessage(msg: String?): Boolean {
        if (msg == null) {
            return false
        }
        if (this.lastMessage == null) {
            this.lastMessage = msg
            return true
        }
        if(TextUtils.equals(this.lastMessage, msg)) {
            return false
        } else {
            this.lastMessage = msg
            return true
        }
    }

    /**
     * Runs as a background task of RPC schedule type. initialize runs first so the later calls
     * find the SDK set up, and the user is bound only after all six built-in biz types are
     * registered.
     */
    fun initSync(context: Context?) {
        ThreadUtils.getInstance().execute2(TaskScheduleService.ScheduleType.RPC, Runnable {
            initialize(context)
            registerBiz(context, "pay_notice")
            registerBiz(context, "coupon_notice")
            registerBiz(context, "sd_talent_push")
            registerBiz(context, "talent_review_push")
            registerBiz(context, "talent_review_push_sd")
            registerBiz(context, "talent_review_push_nh")
            updateUserInfo(context)
        })
    }

    /**
     * registerBiz swallows its own errors, so the listener is stored even if registration with the
     * SDK failed.
     */
    fun registerListener(context: Context?, bizType: String, receiveDataListener: OnReceiveDataListener) {
        registerBiz(context, bizType)
        fixedCacheMap[bizType] = receiveDataListener
    }

    fun initialize(context: Context?) {
        try {
            MPSync.initialize(context)
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error(TAG, "mss_init_error:${e.message}" )
        }
    }

    /**
     * Once the map entry is gone, any later message for this type falls through to the when
     * routing in dispatchMessage.
     */
    fun unregisterListener(context: Context?, biztype: String) {
        try {
            unregisterBiz(context, biztype)
            fixedCacheMap.remove(biztype)
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error(TAG, "reportMsgReceived_error:${e.message}")
        }
    }

    /**
     * 处理收到的消息。
     *
     * @param msgDataStr 消息体
     * @param biztype 业务标识
     */
    fun dispatchMessage(msgDataStr: String?, biztype: String?): Any? {
        if (msgDataStr == null) {
            return null
        }
        try {
            val jsonArray = JSON.parseArray(msgDataStr)
            if (jsonArray.size == 0) {
                return null
            }
            // For [{"pl":"{\"s\":1}"}], pl is the text {"s":1}. If the first element is not an
            // object, pl stays null and any event is posted with null.
            val ref1 = jsonArray[0]
            val jsonObject: JSONObject?
            val pl: String?
            if (ref1 is JSONObject) {
                jsonObject = ref1
                pl = jsonObject.getString("pl")
            } else {
                pl = null
            }

            // A listener for this biz type ends routing here: pl is parsed as an object, given to
            // the listener and forwarded to the top H5 page. If any of that throws, the error is
            // logged and control falls through to the when block, so an event may still be posted.
            try {
                var l = fixedCacheMap[biztype]
                if (l != null) {
                    val data = JSON.parseObject(pl)
                    l.onReceiveData(data)
                    sendDataToWeb(biztype, data)
                    return null
                }
            } catch (e: Exception) {
                LoggerFactory.getTraceLogger().error(TAG, e)
            }

            // Biz types with neither a listener nor a branch here are ignored. The three review
            // types share one event class and differ only in the second argument.
            when (biztype) {
                "pay_notice" -> {
                    EventBus.getDefault().post(PaymentStatusEvent(pl))
                    return msgDataStr
                }
                "coupon_notice" -> {
                    EventBus.getDefault().post(CouponStatusEvent(pl))
                }
                "sd_talent_push" -> {
                    EventBus.getDefault().post(TalentStatusEvent(pl))
                }
                "talent_review_push" -> {
                    EventBus.getDefault().post(ReviewStatusEvent(pl, "FS"))
                }
                "talent_review_push_sd" -> {
                    EventBus.getDefault().post(ReviewStatusEvent(pl, "SD"))
                }
                "talent_review_push_nh" -> {
                    EventBus.getDefault().post(ReviewStatusEvent(pl, "NA"))
                }
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error(TAG, "onReceiveMessage:${e.message}")
        }
        return null
    }

    /**
     * 实现原生向H5发送消息的方法
     * @param biztype 业务标识
     * @param data    数据
     */
    private fun sendDataToWeb(biztype: String?, data: JSONObject?) {
        if (data == null) return

        // The H5 service is looked up on every call and only the page now on top is targeted. With
        // no page or no bridge, the data is dropped without a log.
        val h5Page = (H5Utils.findServiceByInterface(H5Service::class.java.name) as H5Service).topH5Page
        if (h5Page != null && h5Page.bridge != null) {
            h5Page.bridge.sendDataWarpToWeb(biztype, data, null)
        }
    }

    /**
     * 向SDK报备消息接收情况。
     *
     * @param message 接收的长链接消息体
     */
    fun reportMsgReceived(message: SyncMessage?) {
        // Failures are only logged, so the callback goes on to dispatch the message.
        try {
            MPSync.reportMsgReceived(message)
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error(TAG, "reportMsgReceived_error:${e.message}")
        }
    }

    /**
     * This is the pattern the wrappers below share: on any exception, initialize and retry once,
     * and log a second failure without rethrowing. Callers therefore cannot tell whether
     * registration took effect.
     */
    fun registerBiz(context: Context?, biztype: String?) {
        try {
            MPSync.registerBiz(biztype, syncCallback)
        } catch (e: Exception) {
            try {
                initialize(context)
                MPSync.registerBiz(biztype, syncCallback)
            } catch (e2: Exception) {
                LoggerFactory.getTraceLogger().error(TAG, "reInit_registerBiz_error:${e.message}")
            }
        }
    }

    fun unregisterBiz(context: Context?, biztype: String?) {
        try {
            MPSync.unregisterBiz(biztype)
        } catch (e: Exception) {
            //1.未初始化
            try {
                initialize(context)
                MPSync.unregisterBiz(biztype)
            } catch (e2: Exception) {
                LoggerFactory.getTraceLogger().error("mssSyncCallback", e2.message)
            }
        }
    }

    /**
     * Nothing happens without a context or while no user is logged in. The login check is repeated
     * before the retry.
     */
    fun updateUserInfo(context: Context?) {
        if (context == null) return
        if (PreferenceUtils.isLoggedIn()) {
            try {
                MPSync.updateUserInfo(PreferenceUtils.getCurrentUser().username)
            } catch (e: Exception) {
                try {
                    initialize(context)
                    if (PreferenceUtils.isLoggedIn()) MPSync.updateUserInfo(PreferenceUtils.getCurrentUser().username)
                } catch (e2: Exception) {
                    LoggerFactory.getTraceLogger().error(TAG, "reInit_updateUserInfo_error:${e.message}")
                }
            }
        }
    }
    
    /**
     * A failure here triggers initialize and a single retry, the same as in appToBackground below.
     */
    fun appToForeground(context: Context?) {
        try {
            MPSync.appToForeground()
        } catch (e: Exception) {
            try {
                initialize(context)
                MPSync.appToForeground()
            } catch (e2: Exception) {
                LoggerFactory.getTraceLogger().error(TAG, "reInit_appToForeground_error:${e.message}")
            }
        }
    }

    fun appToBackground(context: Context?) {
        try {
            MPSync.appToBackground()
        } catch (e: Exception) {
            try {
                initialize(context)
                MPSync.appToBackground()
            } catch (e2: Exception) {
                LoggerFactory.getTraceLogger().error(TAG, "reInit_appToBackground_error:${e.message}")
            }
        }
    }
}
