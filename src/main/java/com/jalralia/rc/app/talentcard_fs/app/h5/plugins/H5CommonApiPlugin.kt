/*
 * Bridges the H5 page's JS calls to native features. onPrepare registers the actions in EVENTS on
 * the event filter, getPluginConfig declares the same list for a page-scoped plugin, and
 * handleEvent dispatches on the action name. Quick actions answer at once through sendOk or
 * sendError; permission, speech, download, location, share, HTTP and upload actions answer later
 * from listener objects handed the bridge context. One recognizer, one synthesizer, the chosen
 * voice, the active location helper and the recognized words persist across calls, and onRelease
 * stops the recognizer, synthesizer and location helper.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.android.phone.scancode.export.ScanRequest
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.alipay.mobile.nebula.util.H5Utils
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper
import com.jalralia.rc.app.talentcard_fs.app.h5.JsEvents
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationHelper
import com.jalralia.rc.app.talentcard_fs.app.utils.ShareUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.OrderConfirmActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order.MyOrderActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.pay.PayOrderActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.H5Title
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.signutils.RSATool
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.view.dialog.NormalDialog
import me.jessyan.armscomponent.commonres.view.dialog.utils.StatusBarUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.event.ForceLogOutEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.simple.eventbus.EventBus
import java.util.TreeMap

/**
 * The page's common JS bridge: app start, device, storage, user, speech, photo, scan, dialogs,
 * share, orders and the like. Each action answers with { errorCode, data } unless noted.
 */
class H5CommonApiPlugin : H5SimplePlugin() {
    /**
     * Made on the first START_RECORD whose permission is granted, then reused; STOP_RECORD does
     * nothing before that.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Made on the first START_SPEAK and reused; STOP_SPEAK does nothing before then.
     */
    private var synthesizer: SpeechSynthesizer? = null
    /**
     * Voice name applied to the synthesizer on every START_SPEAK; SET_VOICER changes it and keeps
     * the old value when no voicer is given.
     */
    private var voicer = "xiaoyan"
    /**
     * The helper currently listening; each granted GET_LOCATION_INFO stops it and puts a new one
     * here, so at most one listens.
     */
    private var locationHelper: LocationHelper? = null
    /** Recognized text per result sequence number ("sn"), joined in order. */
    private val recognizedTexts = TreeMap<Int, String>()

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        // Registers every action in EVENTS as a mutable copy of the array; an action registered
        // here but missing from handleEvent's when gets false there.
        filter?.setEventsList(EVENTS.toMutableList())
    }

    /**
     * Returns false for a missing event, action or activity and for any action not matched; every
     * matched action returns true, even when its answer comes later or never.
     */
    override fun handleEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        if (event == null || event.action == null || event.activity == null) {
            return false
        }
        LoggerFactory.getTraceLogger().debug(H5CommonApiPlugin::class.java.name, "action  +" + event.action + "  param   " + JSON.toJSONString(event.param ?: ""))
        val activity = event.activity
        // A missing param becomes an empty object, so the lookups below fall back to their
        // defaults.
        val param = event.param ?: JSONObject()
        when (event.action) {
            JsEvents.START_APP -> {
                H5NebulaHelper.startApp(H5Utils.getString(param, "appId"), H5Utils.getString(param, "url"))
                sendOk(context, null)
            }
            JsEvents.SET_BRIGHTNESS -> {
                // The attributes are set back on the window because the change takes effect only
                // then; a missing brightness reads as 0 through getFloatValue, and 0.5 gives half
                // brightness.
                val attributes = activity.window.attributes
                attributes.screenBrightness = param.getFloatValue("brightness")
                activity.window.attributes = attributes
                sendOk(context, null)
            }
            // The camera permission is asked first; TakePhotoPermissionCallback receives the event
            // and bridge context.
            JsEvents.TAKE_PHOTO -> PermissionUtil.requestWithPermissionX(activity, TakePhotoPermissionCallback(event, context), Manifest.permission.CAMERA)
            // Builds the speech utility from SpeechConstant.APPID, an equals sign and the page's
            // appId; no bridge result is sent.
            JsEvents.INIT_IFLY -> SpeechUtility.createUtility(activity, SpeechConstant.APPID + "=" + H5Utils.getString(param, "appId"))
            JsEvents.START_RECORD -> PermissionUtil.requestWithPermissionX(activity, object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // Each new recording clears the stored words so an earlier session does not
                    // prefix the new text.
                    recognizedTexts.clear()
                    recognizer = recognizer ?: SpeechRecognizer.createRecognizer(activity, IFlyInitListener())
                    // The plugin is passed to the listener, matching what getRecognizedText needs.
                    recognizer?.startListening(RecordRecognizerListener(context, this@H5CommonApiPlugin))
                }

                override fun onRequestPermissionFailure() {
                    // Denial answers with errorCode 1 and the refusal message.
                    sendError(context, "用户拒绝了录音权限")
                }
            }, Manifest.permission.RECORD_AUDIO)
            // No result is sent here; this only ends listening on an existing recognizer.
            JsEvents.STOP_RECORD -> recognizer?.stopListening()
            JsEvents.SET_VOICER -> {
                voicer = H5Utils.getString(param, "voicer", voicer)
                sendOk(context, null)
            }
            JsEvents.START_SPEAK -> {
                // The synthesizer is reused, but the voice is set again before each text so a
                // SET_VOICER in between takes effect; no result goes back, as its listener gets no
                // context.
                synthesizer = synthesizer ?: SpeechSynthesizer.createSynthesizer(activity, IFlyInitListener())
                synthesizer?.setParameter(SpeechConstant.VOICE_NAME, voicer)
                synthesizer?.startSpeaking(H5Utils.getString(param, "text"), SpeakSynthesizerListener())
            }
            JsEvents.STOP_SPEAK -> synthesizer?.stopSpeaking()
            // Storage write permission first; SaveBase64ImagePermission gets only the event, not
            // the bridge context.
            JsEvents.SAVE_BASE64_IMAGE_TO_ALBUM -> PermissionUtil.requestWithPermissionX(activity, SaveBase64ImagePermission(event), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            JsEvents.SAVE_IMAGE_TO_ALBUM -> PermissionUtil.requestWithPermissionX(activity, object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // Downloads on the IO scheduler and reports on the main thread to
                    // SaveImageToAlbumObserver; both read and write storage permission are asked.
                    FileUtil.downloadImage(activity, H5Utils.getString(param, "imgUrl"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SaveImageToAlbumObserver())
                }

                override fun onRequestPermissionFailure() {
                    // A refusal shows a snackbar only; the page gets no result.
                    UiUtils.snackbarText("用户拒绝了读写手机存储权限，保存失败!")
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            JsEvents.H5_PAGE_LONG_CLICK -> {
                // Only a long press on an image (with its imgUrl) offers saving it.
                if (!TextUtils.isEmpty(H5Utils.getString(param, "imgUrl"))) {
                    AlertDialog.Builder(activity).setItems(arrayOf("保存图片到相册"), SaveImgDialogClickListener(event)).show()
                }
            }
            JsEvents.H5_POST -> h5Post(param, context)
            // miniAppId is encoded once and path twice, so a path a/b?c=1 becomes
            // a%252Fb%253Fc%253D1 in the target; type defaults to "0". The target goes to
            // ActivityUtils.handleClick with needLogin "00" and click type "01".
            JsEvents.JUMP_TO_MINI_PROGRAM -> ActivityUtils.handleClick("00", "01", "jumpToMiniProgram?miniAppId=" + Uri.encode(H5Utils.getString(param, "miniAppId"))
                    + "&path=" + Uri.encode(Uri.encode(H5Utils.getString(param, "path"))) + "&type=" + H5Utils.getString(param, "type", "0"))
            JsEvents.OPEN_TRANSLUCENT_STATUS_BAR_SUPPORT -> {
                (event.h5page?.h5TitleBar as? H5Title)?.openTranslucentStatusBarSupport(H5Utils.getInt(param, "color"))
                // The ok result is sent even when the title bar is not an H5Title and nothing
                // changed.
                sendOk(context, null)
            }
            JsEvents.GET_USER_INFO -> sendOk(context, JSON.toJSON(PreferenceUtils.getCurrentUser()))
            JsEvents.GET_TOKEN -> sendOk(context, PreferenceUtils.getToken())
            JsEvents.SAVE_DATA -> {
                // Stored with PreferenceUtils.putString2; GET_DATA and CLEAR_DATA read and remove
                // by the same key.
                PreferenceUtils.putString2(H5Utils.getString(param, "key"), H5Utils.getString(param, "value"))
                sendOk(context, null)
            }
            // An unknown key gives an empty string, so data is still present in the answer.
            JsEvents.GET_DATA -> sendOk(context, PreferenceUtils.getStringWithDefault(H5Utils.getString(param, "key"), ""))
            JsEvents.CLEAR_DATA -> {
                PreferenceUtils.removeValue(H5Utils.getString(param, "key"))
                sendOk(context, null)
            }
            JsEvents.GET_LOCATION_INFO -> PermissionUtil.requestWithPermissionX(activity, object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // Stopping the old helper first keeps a second request from leaving two
                    // listeners running.
                    locationHelper?.stopListening()
                    locationHelper = LocationHelper().apply { startListening(activity, DeviceInfoLocationListener(event, context)) }
                }

                override fun onRequestPermissionFailure() {
                    // A refusal still answers, through failed(), the same path GET_DEVICE_PARAM
                    // uses.
                    DeviceInfoLocationListener(event, context).failed()
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            // Device fields only, as the location listener answers without a location.
            JsEvents.GET_DEVICE_PARAM -> DeviceInfoLocationListener(event, context).failed()
            JsEvents.SHOW_SHARE_DIALOG -> ShareUtils.ShareWeb(activity, H5Utils.getString(param, "url"), H5Utils.getString(param, "title"),
                    H5Utils.getString(param, "content"), H5Utils.getString(param, "imageUrl"), ShareResultListener(context))
            JsEvents.SHOW_DIALOG -> showDialog(activity, param, context)
            JsEvents.BROWSE_PDF -> {
                try {
                    // Opens the url as application/pdf with any viewer; without one the snackbar
                    // shows and no result is sent.
                    activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(H5Utils.getString(param, "url")), "application/pdf"))
                } catch (e: ActivityNotFoundException) {
                    UiUtils.snackbarText("没有可以打开PDF的应用")
                }
            }
            // Posts a ForceLogOutEvent carrying the page's msg on the default EventBus; no bridge
            // result is sent.
            JsEvents.FORCE_LOGOUT -> EventBus.getDefault().post(ForceLogOutEvent().apply { message = H5Utils.getString(param, "msg") })
            JsEvents.LOGIN -> activity.startActivity(Intent(activity, LoginActivity::class.java))
            JsEvents.GET_PAY_ORDER -> activity.startActivity(Intent(activity, PayOrderActivity::class.java)
                    .putExtra(PayOrderActivity.orderNoKey, H5Utils.getString(param, "orderNo")))
            JsEvents.JUMP_TO_MY_ORDER -> activity.startActivity(Intent(activity, MyOrderActivity::class.java))
            // The data object is copied into a HashMap for the extra, an empty one when missing,
            // and phone goes alongside.
            JsEvents.JUMP_TO_GASOLINE_ORDER -> activity.startActivity(Intent(activity, OrderConfirmActivity::class.java)
                    .putExtra("data", HashMap(param.getJSONObject("data") ?: JSONObject()))
                    .putExtra("phone", H5Utils.getString(param, "phone")))
            JsEvents.APPLY_TALENT_CARD -> ActivityUtils.handleClick("01", "01", "ApplyTalentCard")
            // Asks for the camera and scans QR codes only; the callback gets a fresh result object
            // to fill.
            JsEvents.SCAN -> PermissionUtil.requestWithPermissionX(activity,
                    ScanPermissionCallback(event, ScanRequest().apply { scanType = ScanRequest.ScanType.QRCODE }, JSONObject(), context), Manifest.permission.CAMERA)
            JsEvents.COMMON_CLICK -> commonClick(param)
            JsEvents.COMMON_CLICK_DELAY -> {
                // Leaves the page first, then does the click from the page below.
                activity.finish()
                // The delay is 300 ms on the main looper; commonClick reads the same param
                // captured here.
                Handler(Looper.getMainLooper()).postDelayed({ commonClick(param) }, 300)
            }
            JsEvents.UPLOAD_FILE -> UploadUtils.uploadImgs(param.getJSONObject("images") ?: JSONObject(), UploadFileImgListener(context))
            // Pixels are turned into density-independent units and truncated, e.g. 72 px at
            // density 3.0 gives 24 and 80 px gives 26.
            JsEvents.GET_STATUSBAR_HEIGHT -> sendOk(context, (StatusBarUtils.getStatusBarHeight(activity) / activity.resources.displayMetrics.density).toInt())
            JsEvents.ENCRYPT_RSA -> sendOk(context, RSATool.encrypt(H5Utils.getString(param, "data"), H5Utils.getString(param, "publicKey")))
            // The index is the number of pages to close, at least 1: 0, a missing value or -2 all
            // close one page, 3 closes three.
            JsEvents.POP_WINDOW_BY_INDEX -> popWindows(param.getIntValue("index").coerceAtLeast(1))
            else -> return false
        }
        return true
    }

    override fun onRelease() {
        super.onRelease()
        // Each stop is skipped through ?. when that feature was never used.
        recognizer?.stopListening()
        synthesizer?.stopSpeaking()
        locationHelper?.stopListening()
    }

    private fun h5Post(param: JSONObject, context: H5BridgeContext?) {
        val data = param["data"]
        // A string data is sent unchanged; any other value is serialised with fastjson, and
        // missing data sends "{}".
        val body = (if (data is String) data else JSON.toJSONString(data ?: JSONObject()))
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(H5Utils.getString(param, "url")).post(body).build()
        // Sent asynchronously on the app's shared OkHttpClient; H5PostRequestCallback gets a fresh
        // result object and the bridge context.
        BaseApplication.getInstance().appComponent.okHttpClient().newCall(request).enqueue(H5PostRequestCallback(JSONObject(), context))
    }

    /** One button (type 1) or cancel/ok, with an optional third choice button. */
    private fun showDialog(activity: Activity, param: JSONObject, context: H5BridgeContext?) {
        // One result object is shared by whichever button listener fires.
        val result = JSONObject()
        val type = param.getIntValue("type")
        val dialog = NormalDialog(activity)
                .setTitle(H5Utils.getString(param, "title", "提示"))
                .setContent(H5Utils.getString(param, "message"))
        val ok = H5Utils.getString(param, "okButton", "确定")
        val choice = H5Utils.getString(param, "choiceButton")
        // Type 1 shows only the ok button, wired to the choice listener with the type; otherwise a
        // choiceButton text adds a third button after cancel and ok.
        if (type == 1) {
            dialog.setBtnNum(1).setBtnText(ok).setOnBtnClickL(ShowDialogChoiceListener(result, type, context))
        } else if (TextUtils.isEmpty(choice)) {
            dialog.setBtnNum(2).setBtnText(H5Utils.getString(param, "cancelButton", "取消"), ok)
                    .setOnBtnClickL(ShowDialogNegativeListener(result, context), ShowDialogPositiveListener(result, context))
        } else {
            dialog.setBtnNum(3).setBtnText(H5Utils.getString(param, "cancelButton", "取消"), ok, choice)
                    .setOnBtnClickL(ShowDialogNegativeListener(result, context), ShowDialogPositiveListener(result, context),
                            ShowDialogChoiceListener(result, type, context))
        }
        dialog.show()
    }

    private fun commonClick(param: JSONObject) {
        ActivityUtils.handleClick(H5Utils.getString(param, "needLogin", "00"), H5Utils.getString(param, "clickType"),
                H5Utils.getString(param, "clickTarget"))
    }

    /** Closes the top count pages. */
    private fun popWindows(count: Int) {
        val appManager = BaseApplication.getInstance().appComponent.appManager()
        repeat(count) {
            // Stops early once no top activity remains, so asking for more pages than are open
            // closes them all.
            val top = appManager.getTopActivity() ?: return
            // Removed from the app manager before finishing so the next pass sees a different top
            // activity.
            appManager.removeActivity(top)
            top.finish()
        }
    }

    /**
     * Maps the share outcome to the bridge: errorCode 0 with the platform name on success, 1 with
     * the error message on failure, 2 with no data on cancel, and nothing on start.
     */
    private class ShareResultListener(private val context: H5BridgeContext?) : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            sendOk(context, platform?.toString())
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            sendError(context, t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            val result = JSONObject()
            result["errorCode"] = "2"
            context?.sendBridgeResult(result)
        }
    }

    companion object {
        /**
         * The one action list used by both onPrepare and getPluginConfig; a new action needs an
         * entry here and a branch in handleEvent.
         */
        private val EVENTS = arrayOf(JsEvents.START_APP, JsEvents.SET_BRIGHTNESS, JsEvents.TAKE_PHOTO, JsEvents.INIT_IFLY,
                JsEvents.START_RECORD, JsEvents.STOP_RECORD, JsEvents.SET_VOICER, JsEvents.START_SPEAK, JsEvents.STOP_SPEAK,
                JsEvents.SAVE_BASE64_IMAGE_TO_ALBUM, JsEvents.SAVE_IMAGE_TO_ALBUM, JsEvents.H5_PAGE_LONG_CLICK, JsEvents.H5_POST,
                JsEvents.JUMP_TO_MINI_PROGRAM, JsEvents.OPEN_TRANSLUCENT_STATUS_BAR_SUPPORT, JsEvents.GET_USER_INFO,
                JsEvents.GET_TOKEN, JsEvents.SAVE_DATA, JsEvents.GET_DATA, JsEvents.CLEAR_DATA, JsEvents.GET_LOCATION_INFO,
                JsEvents.GET_DEVICE_PARAM, JsEvents.SHOW_SHARE_DIALOG, JsEvents.SHOW_DIALOG, JsEvents.BROWSE_PDF,
                JsEvents.FORCE_LOGOUT, JsEvents.LOGIN, JsEvents.GET_PAY_ORDER, JsEvents.JUMP_TO_MY_ORDER,
                JsEvents.JUMP_TO_GASOLINE_ORDER, JsEvents.APPLY_TALENT_CARD, JsEvents.SCAN, JsEvents.COMMON_CLICK,
                JsEvents.COMMON_CLICK_DELAY, JsEvents.UPLOAD_FILE, JsEvents.GET_STATUSBAR_HEIGHT, JsEvents.ENCRYPT_RSA,
                JsEvents.POP_WINDOW_BY_INDEX)

        /**
         * Describes the plugin by class name with an empty bundle name and page scope, one
         * setEvents call per action.
         */
        fun getPluginConfig(): H5PluginConfig {
            val config = H5PluginConfig()
            config.bundleName = ""
            config.className = H5CommonApiPlugin::class.java.name
            config.scope = "page"
            EVENTS.forEach { config.setEvents(it) }
            return config
        }

        /**
         * Keeps this result's words under its sequence number and returns all words so far, so a
         * corrected partial result replaces the one it corrects.
         */
        fun getRecognizedText(plugin: H5CommonApiPlugin, results: RecognizerResult): String {
            // E.g. results with sn 1 "ab" then sn 2 "cd" give "abcd"; a later sn 1 "ax" gives
            // "axcd". A result without sn, or that does not parse to an object, is stored under 0
            // and comes first.
            val json = results.resultString
            plugin.recognizedTexts[JSON.parseObject(json)?.getIntValue("sn") ?: 0] = FastJsonUtils.parseWords(json)
            return plugin.recognizedTexts.values.joinToString("")
        }

        /**
         * errorCode "0"; data is left out only when null, so an empty string is still sent as
         * data.
         */
        private fun sendOk(context: H5BridgeContext?, data: Any?) {
            val result = JSONObject()
            result["errorCode"] = "0"
            if (data != null) {
                result["data"] = data
            }
            context?.sendBridgeResult(result)
        }

        /**
         * errorCode "1" with msg, which is null when the cause gave no message.
         */
        private fun sendError(context: H5BridgeContext?, msg: String?) {
            val result = JSONObject()
            result["errorCode"] = "1"
            result["msg"] = msg
            context?.sendBridgeResult(result)
        }
    }
}
