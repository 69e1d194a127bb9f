/*
 * Connects H5 page requests to native Android pickers and sends each choice back to the page.
 * handleEvent matches the action name and calls one handler. Each handler reads event.param, opens
 * a dialog, a system picker or an activity, and answers through sendBridgeResult, usually with
 * errorCode "0" and a data field. The activity field is captured on every event and read by later
 * callbacks. Photo results go through AvoidOnResult, RxJava and compressToBase64. The action names
 * appear in eventNames, in the when block and in pluginConfig, so the three must stay in step.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import ando.file.core.FileDirectory
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5CoreNode
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.alipay.mobile.nebula.config.H5PluginConfig
import com.alipay.mobile.nebula.util.H5Utils
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.signutils.Base64Utils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ChooseCouponActivity
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.FileUtils
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.wheelview.DatePicker
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.CompressUtils
import me.jessyan.armscomponent.commonsdk.utils.FilePickerBuilder
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class H5SelectApiPlugin : H5SimplePlugin() {
    /**
     * Replaced on every handleEvent call and read later by dialogs and result callbacks, so a
     * newer event swaps the activity that still-open flows will use. Methods that dereference it
     * with !! rely on handleEvent having run first.
     */
    private var activity: Activity?=null
    /**
     * onPrepare hands this list to the event filter. It holds the same ten actions that
     * pluginConfig registers and that handleEvent dispatches, so a new action must be added in all
     * three places.
     */
    var eventNames: MutableList<String> = arrayListOf("select_list","multi_select_list","selectPhoto2","selectPhoto","selectPdf","showDatePicker","chooseTalentCard","chooseCompany","chooseCountry","selectCoupon")
    /**
     * selectPhotoWithPicker passes this to startForResult and checks it again in its filter, so
     * only that launch's result continues down the chain.
     */
    val imagePickerRequestCode = 0X008
    /**
     * Holds two values that parseCompressSize writes. Both start at 0 and keep their last values
     * across events, because a request without a valid "a|b" string does not reset them.
     */
    private val compressSize = IntArray(2)
    /**
     * This is the request code for the gallery (ACTION_PICK) intent. startImagePicker treats this
     * code as meaning the picked images arrive in clipData or in data.
     */
    private val cameraRequestCode = 0X20
    /**
     * This is the request code for the camera intent. Any code other than cameraRequestCode makes
     * startImagePicker read the capture URI back from the launch intent's output extra.
     */
    private val albumRequestCode = 0X40
    /**
     * Set again on each photo request from "imgKb". A missing key or 0 becomes 180.
     */
    var imageSizeKb = 0
    /**
     * Returns true for every event, including a null event and unknown actions, so the container
     * treats all of them as handled. An unknown action sends no bridge result. The activity is
     * stored before dispatch so that handlers and their callbacks can use it.
     */
    override fun handleEvent(event: H5Event?, bridgecontext: H5BridgeContext?): Boolean {
        activity = event?.activity
        // Logs the action and the full param JSON. A null param is logged as an empty string.
        LoggerFactory.getTraceLogger().debug(H5SelectApiPlugin::class.java.name,"action  +"+event?.action+"  param   "+JSON.toJSONString(event?.param ?: ""))
        val action = event?.action
        // Without both an event and an action nothing is dispatched, but the method still returns
        // true below.
        if(event!=null && action!=null){
            when(action){
                "selectPhoto"->{  // 拍照或者从相册选择照片
                    selectPhotoNature(event,bridgecontext)
                }
                "select_list"->{ // 下拉列表，单选
                    showSelectListDialog(event,bridgecontext)
                }
                "multi_select_list"->{ //下拉列表，多选
                    showMultiSelectListDialog(event,bridgecontext)
                }
                "selectPhoto2"->{ // 选择图库中的照片
                    selectPhotoWithPicker(event,bridgecontext)

                }
                "showDatePicker"->{ // 时间选择器，包含年月日、年月以及月日，默认时间设置，可选时间范围
                    showDatePicker(event,bridgecontext)
                }
                "chooseTalentCard"->{ //选择银行卡
                    chooseTalentCard(event,bridgecontext)
                }
                "chooseCompany"->{ // 搜索公司名称
                    chooseCompany(event,bridgecontext)
                }
                "chooseCountry"->{ // 选择国家
                    chooseCountry(event,bridgecontext)
                }
                "selectCoupon"->{ // 选择优惠券
                    chooseCoupon(event,bridgecontext)
                }
                "selectPdf"->{// 选择 PDF 文件
                    selectPdf(event,bridgecontext)
                }
            }
        }
        return true
    }
    /**
     * The search's callback wraps the chosen country string as data with errorCode "0". activity
     * must already be set by handleEvent.
     */
    fun chooseCountry(event: H5Event, context: H5BridgeContext?) { // 选择国家
        ViewUtils.openCountrySearch(activity!!, object : ViewUtils.OnGetCountryListener{
            override fun onGetCountry(country: String) {
                val jsonObject = JSONObject()
                jsonObject.put("errorCode", "0")
                jsonObject.put("data", country)
                context?.sendBridgeResult(jsonObject)
            }
        })
    }

    override fun interceptEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        return super.interceptEvent(event, context)
    }

    override fun onInitialize(node: H5CoreNode?) {
        super.onInitialize(node)
    }

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        // Registers eventNames as the actions this plugin receives. Without this call handleEvent
        // would not see these events.
        filter?.setEventsList(eventNames)
    }

    override fun onRelease() {
        super.onRelease()
    }
    /**
     * Builds an ACTION_IMAGE_CAPTURE intent whose output target is a new file in the external
     * pictures directory. startImagePicker later reads that same URI back from the "output" extra.
     */
    fun createCameraIntent() :Intent{
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val out = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later the file path is wrapped in a content URI from the
            // FileProvider with authority "<package>.provider". The manifest must declare a
            // provider with that authority, or getUriForFile throws.
            FileProvider.getUriForFile(activity!!, activity!!.getPackageName() + ".provider", File(createCaptureOutputUri().path!!))
        } else {
            createCaptureOutputUri()
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out)
        // The read grant is added only on N and later, where a content URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }
    private fun createCaptureOutputUri(): Uri {
        // The current millisecond time in the name gives each capture its own file, in the form
        // photo_<millis>.jpg.
        val fileName = "photo_" + System.currentTimeMillis() + ".jpg"
        val storageDir = FileDirectory.getExternalFilesDirPICTURES()
        return Uri.fromFile(File(storageDir, fileName))
    }
    /**
     * Opens ImageGridActivity for multi-image selection, then sends the compressor's output for
     * the chosen paths. Nothing is sent if the picker returns any other result code.
     */
    private fun selectPhotoWithPicker(event: H5Event, context: H5BridgeContext?) {
        val param = event.param
        if(param!=null){
            // A missing or zero "limit" becomes 3, while selectPhotoNature uses 9.
            var maxImgCount0 = param.getIntValue("limit")
            if (maxImgCount0 == 0) {
                maxImgCount0 = 3
            }
            val maxImg = maxImgCount0
            val category = param.getIntValue("position")
            imageSizeKb = param.getIntValue("imgKb")
            if (imageSizeKb == 0) {
                imageSizeKb = 180
            }
            val compressSizeStr = param.getString("compressorSize")
            // ImagePicker is a shared instance, so the limit, crop and multi-mode set here stay in
            // force for later users until something changes them.
            val imagePicker = ImagePicker.getInstance()
            imagePicker.setSelectLimit(maxImg)
            imagePicker.setCrop(false)
            imagePicker.setMultiMode(true)
            parseCompressSize(compressSizeStr)
            // Uses the app manager's current activity rather than event.activity to launch the
            // grid and to receive its result.
            val intent = Intent(BaseApplication.getInstance().appComponent.appManager().currentActivity, ImageGridActivity::class.java)
            intent.putExtra("position", category)
            // The filter passes a result only when its result code is 1004, it carries data and it
            // has the matching request code. A cancel or any other outcome is dropped, so the page
            // gets no answer.
            AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startForResult(intent, imagePickerRequestCode)
                .filter { it.resultCode == 1004 && it.data != null && it.requestCode == imagePickerRequestCode }
                .flatMap {
                    // The picker returns its selection under "extra_result_items". Each entry is
                    // cast to ImageItem and only its path string is kept.
                    val extra = it.data?.getSerializableExtra("extra_result_items") // 从 Intent 获取序列化对象
                    if (extra is ArrayList<*>) { // 检查 extra 是否为 ArrayList 类型
                        val list = ArrayList<String>(extra.size) // 创建一个新的 ArrayList
                        for (item in extra) { // 遍历 extra 中的每个对象
                            list.add((item as ImageItem).path) // 将对象转换为 ImageItem 并添加路径到新列表
                        } // 结束遍历
                        // The collected paths are handed to compressToBase64. Its resulting list
                        // of strings becomes the bridge data.
                        compressToBase64(list) } else { null } // 如果 extra 不是 ArrayList，返回 null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the page receives errorCode "0" with the list emitted by the
                    // compressor. Errors are only logged through Timber.
                    val jsonObject = JSONObject()
                    jsonObject.put("errorCode", "0")
                    jsonObject.put("data", it)
                    context?.sendBridgeResult(jsonObject)
                },{
                    Timber.e(it)
                })
        }
    }
    /**
     * Asks for storage permission, then offers camera or album. Both routes end in
     * startImagePicker, which compresses the result and answers the page.
     */
    @SuppressLint("CheckResult")
    private fun selectPhotoNature(event: H5Event, context: H5BridgeContext?) {
        val param = event.param
        if(param!=null){
            // A missing or zero "limit" becomes 9. This count caps both the album extra and the
            // list that startImagePicker keeps.
            var maxImgCount0 = param.getIntValue("limit")
            if (maxImgCount0 == 0) {
                maxImgCount0 = 9
            }
            val maxImg = maxImgCount0
            val category = param.getIntValue("position")
            imageSizeKb = param.getIntValue("imgKb")
            if (imageSizeKb == 0) {
                imageSizeKb = 180
            }
            val compressSizeStr = param.getString("compressorSize")
            // Parsing runs before any permission prompt, so compressSize is updated even if the
            // user later denies permission.
            parseCompressSize(compressSizeStr)
            // Storage read and write are requested together. The failure callback does nothing, so
            // a denial sends no bridge result.
            PermissionUtil.requestWithPermissionX(event.activity,
                object : PermissionUtil.RequestPermission {
                    override fun onRequestPermissionSuccess() {
                        // The dialog's position 0 is the camera and every other position is the
                        // album.
                        DialogUtils.showToolbarListDialog(activity, "请选择", arrayOf("拍照", "从相册选择"), object : OnOperItemClickL {
                            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, item: String?) {
                                if (position == 0) {
                                    // Camera permission is asked separately, and only after the
                                    // user chooses the camera option.
                                    PermissionUtil.requestWithPermissionX(event.activity, object : PermissionUtil.RequestPermission {
                                        override fun onRequestPermissionSuccess() {
                                            val imagePicker = ImagePicker.getInstance()
                                            val cameraIntent = createCameraIntent()
                                            startImagePicker(event,context,cameraIntent, albumRequestCode,maxImg)
                                        }
                                        override fun onRequestPermissionFailure() {}
                                    }, Manifest.permission.CAMERA)
                                } else {
                                    // The gallery intent allows several images. It is started with
                                    // cameraRequestCode, which is the code startImagePicker reads
                                    // as a gallery result.
                                    val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                    photoIntent.type = "image/*"
                                    photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                    // maxImg is passed under this extra key. The actual count is
                                    // still cut to maxImg inside startImagePicker, whatever the
                                    // gallery returns.
                                    photoIntent.putExtra("android.speech.extra.MAX_RESULTS", maxImg)
                                    startImagePicker(event,context,photoIntent, cameraRequestCode,maxImg)
                                }
                            }
                        })
                    }
                    override fun onRequestPermissionFailure() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
    }
    /**
     * Reads a "width|height" style string into compressSize. For example, "800|600" gives [800,
     * 600], and a third part, as in "800|600|400", is ignored.
     */
    private fun parseCompressSize(compressSizeStr: String?) {
        try {
            if (compressSizeStr != null && compressSizeStr.contains("|")) {
                // Kotlin's split with a String delimiter matches "|" literally, not as a regex.
                val split = compressSizeStr.split("|")
                compressSize[0] = split[0].toInt()
                // For "800|" the first slot is already 800 when the empty second part fails toInt.
                // The exception is logged, and slot 1 keeps its previous value.
                compressSize[1] = split[1].toInt()
            }
        } catch (e: Exception) {
            LoggerFactory.getTraceLogger().error("CompressImgaeUtil",e)
        }
    }
    /**
     * Null entries are removed before compression. The list may mix Uri objects and path strings,
     * depending on which branch of startImagePicker filled it.
     */
    private fun compressToBase64(list: List<Any?>): Observable<List<String>> {
        return CompressUtils.compressAsync(activity!!, list.filterNotNull())
    }
    // 选择银行卡
    private fun chooseTalentCard(event: H5Event, context: H5BridgeContext?) {
        // Fetches the user's bank cards, shows them in a dialog and returns the tapped card object
        // as data.
        val param = event.param
        if(param!=null){
            val type = param.getString("type")
            NetUtils.sendAppMessageFour()
            // The request result is observed on the main thread because the next step opens a
            // dialog or an activity.
            NetUtils.fetchBankCards("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With an empty or missing "type", only cards whose isTalent is 1 are kept.
                    // Any non-empty type keeps the full list.
                    val result = if(TextUtils.isEmpty(type)) it.filter { bank->bank.isTalent == 1 } else it
                    // When no card remains after filtering, the add-card screen opens instead of
                    // the list, and the page gets no bridge result.
                    if (result.isEmpty()) {
                        ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                        return@subscribe
                    }
                    // The first lambda handles the dialog's add action by opening the same
                    // add-card screen. The trailing lambda sends the picked item with errorCode
                    // "0".
                    DialogUtils.showBankListDialog(activity, result, {view->
                        ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                    }) { view, pos, item, id ->
                        val jsonObject = JSONObject()
                        jsonObject.put("errorCode", "0")
                        jsonObject.put("data", item)
                        context?.sendBridgeResult(jsonObject)
                    }
                },{
                    // A failed fetch also opens the add-card screen and sends nothing to the page.
                    ArmsUtils.startActivity(InputCardAndNameActivity::class.java)
                })
        }
    }
    /**
     * Shows a wheel date picker whose columns, range and initial value come from "style",
     * "startRange", "endRange" and "selectDate". The picked value is returned as a hyphen-joined
     * string.
     */
    private fun showDatePicker(event: H5Event, context: H5BridgeContext?) { // 时间选择器
        // These local helpers join the values the picker hands back. For example, year "2020",
        // month "05" and day "09" become "2020-05-09".
        fun jsBackDataByYYYYmmDD(map: JSONObject, context: H5BridgeContext?, p0: String?, month: String?, day: String?) {
            map.put("errorCode", "0")
            map["data"] = "$p0-$month-$day"
            context?.sendBridgeResult(map)
        }
        fun jsBackDataByYYYYmm(map: JSONObject, context: H5BridgeContext?, p0: String?, month: String?) {
            map.put("errorCode", "0")
            map["data"] = "$p0-$month"
            context?.sendBridgeResult(map)
        }
        fun jsBackDataByMMDD(map: JSONObject, context: H5BridgeContext?, month: String?, day: String?) {
            map.put("errorCode", "0")
            map["data"] = "$month-$day"
            context?.sendBridgeResult(map)
        }
        val param = event.param
        if(param!=null){
            val mode0 = param.getString("style")
            // A missing "style" means mode 0 (year-month-day). Mode 1 is year-month and mode 2 is
            // month-day.
            val mode = when(mode0){
                null -> 0
                else -> mode0.toInt()
            }  // 注明  0：年月日  1：年月  2：月日
            val color = H5Utils.getInt(param,"color")
            val picker = DatePicker(activity, mode)
            // The same JSONObject is reused by the listener, so every pick overwrites errorCode
            // and data in it before sending.
            val map = JSONObject()
            val startTime0 = param.getString("startRange")
            val endTime0 = param.getString("endRange")
            when (mode) {
                0 -> {
                    // Missing parts fall back to the widest range, 1900-1-1 through 2099-12-31.
                    // For example, startRange "2020-05" gives a start of 2020-5-1.
                    val startDate0 = startTime0?.split("-") ?: listOf()
                    val endDate0 = endTime0?.split("-") ?: listOf()
                    val startYear = if (startDate0.isNotEmpty()) startDate0[0].toInt() else 1900
                    val startMonth = if (startDate0.size > 1) startDate0[1].toInt() else 1
                    val startDay = if (startDate0.size > 2) startDate0[2].toInt() else 1
                    val endYear = if (endDate0.isNotEmpty()) endDate0[0].toInt() else 2099
                    val endMonth = if (endDate0.size > 1) endDate0[1].toInt() else 12
                    val endDay = if (endDate0.size > 2) endDate0[2].toInt() else 31
                    picker.setDateRangeStart(startYear, startMonth, startDay)
                    picker.setDateRangeEnd(endYear, endMonth, endDay)
                }
                1 ->{
                    val startTime = startTime0?.split("-") ?: listOf()
                    val endTime = endTime0?.split("-") ?: listOf()
                    // In year-month mode only two parts are read. An endRange of "2030" gives an
                    // end of 2030-12.
                    val startYear = if (startTime.isNotEmpty()) startTime[0].toInt() else 1900
                    val startMonth = if (startTime.size > 1) startTime[1].toInt() else 1
                    val endYear = if (endTime.isNotEmpty()) endTime[0].toInt() else 2099
                    val endMonth = if (endTime.size > 1) endTime[1].toInt() else 12
                    picker.setRangeStart(startYear,startMonth)
                    picker.setRangeEnd(endYear,endMonth)
                }
                2 ->{
                    val startTime = startTime0?.split("-") ?: listOf()
                    val endTime = endTime0?.split("-") ?: listOf()
                    // In month-day mode the first part is the month. For example, "03-15" starts
                    // the range at month 3, day 15.
                    val startMonth = if (startTime.isNotEmpty()) startTime[0].toInt() else 1
                    val startDay = if (startTime.size > 1) startTime[1].toInt() else 1
                    val endMonth = if (endTime.isNotEmpty()) endTime[0].toInt() else 12
                    val endDay = if (endTime.size > 1) endTime[1].toInt() else 31
                    picker.setRangeStart(startMonth,startDay)
                    picker.setRangeEnd(endMonth,endDay)
                }
            }
            // These values are used when selectDate is missing or its length is not 10, 7 or 5.
            var year = 2017
            var month = 7
            var day = 1
            val selectDate = param.getString("selectDate")
            // The pattern is chosen only by string length. A 10-character value is read as
            // yyyy-MM-dd, 7 as yyyy-MM and 5 as MM-dd.
            val format = when(selectDate?.length ?:0){
                10 ->  SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)
                7 ->  SimpleDateFormat("yyyy-MM",Locale.CHINA)
                5 ->  SimpleDateFormat("MM-dd",Locale.CHINA)
                else ->  null
            }
            // With the MM-dd pattern, SimpleDateFormat fills the year with its default of 1970.
            // Mode 2 reads only month and day, so that year is not used there.
            val selectDateTime = format?.parse(selectDate)
            if(selectDateTime!=null){
                val calendar = Calendar.getInstance()
                calendar.time = selectDateTime
                year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, so January's 0 becomes 1 to match the picker's
                // one-based months.
                month = calendar.get(Calendar.MONTH)+1
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            // Any exception from setting the initial selection is ignored, so the picker still
            // opens, just without that preset.
            when(mode){
                0->{
                    try {
                        picker.setSelectedDate(year,month,day)
                    }catch (_:Exception){

                    }
                }
                1->{
                    try {
                        picker.setSelectedItem(year,month)
                    }catch (_:Exception){

                    }
                }
                2->{
                    try {
                        picker.setSelectedItem(month,day)
                    }catch (_:Exception){}
                }
            }
            // Mode 0 answers with year-month-day and mode 2 with month-day. Mode 1, and any other
            // mode value, answers with year-month.
            when(mode){
                0->{
                    picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener {
                        year1,month1,day1->jsBackDataByYYYYmmDD(map,context,year1,month1,day1)})
                }
                2->{
                    picker.setOnDatePickListener(DatePicker.OnMonthDayPickListener {
                        p0,month1->jsBackDataByMMDD(map,context,p0,month1)
                    })
                }
                else->{
                    picker.setOnDatePickListener(DatePicker.OnYearMonthPickListener {
                        p0,month1->jsBackDataByYYYYmm(map,context,p0,month1)
                    })
                }
            }
            // The OR forces full alpha onto the page's RGB value. For example, 0x3366CC becomes
            // 0xFF3366CC, and 0 becomes opaque black 0xFF000000.
            picker.setTopLineColor(0xff000000.toInt() or color)
            picker.setCancelTextColor(0xff000000.toInt() or color)
            picker.setSubmitTextColor(0xff000000.toInt() or color)
            picker.show()

        }
    }
    /**
     * Shows a multi-choice AlertDialog over the "itemName" of each entry in "data", with entries
     * from "chooseData" pre-checked. On confirm it returns the chosen JSON objects under "result".
     */
    private fun showMultiSelectListDialog(event: H5Event, context: H5BridgeContext?) { // 下拉列表，多选择
        val param = event.param
        if(param!=null){
            val title= param.getString("title")
            // Both arrays arrive as JSON strings inside the param. Entries that are not objects
            // produce a null label.
            val data0 = com.alibaba.fastjson.JSON.parseArray(param.getString("data"))
            val chooseData = com.alibaba.fastjson.JSON.parseArray(param.getString("chooseData"))
            val limit = param.getIntValue("limit")
            if(data0!=null&&data0.size>0){
                val dataChoose = arrayListOf<com.alibaba.fastjson.JSONObject?>()
                val data = arrayListOf<String?>()
                for (key in data0) {
                    data.add((key as?com.alibaba.fastjson.JSONObject)?.getString("itemName"))
                }
                when {
                    data.isNotEmpty() -> {
                        val selectList = AlertDialog.Builder(activity!!, android.R.style.Theme_Material_Light_Dialog_Alert)
                        val s = arrayListOf<Boolean>()
                        for (i in data.indices) {
                            var isChecked1 = false
                            val item = data[i]
                            // An item is pre-checked when any chooseData entry has the same
                            // itemName. Each such match is also appended to dataChoose, so the
                            // confirm result starts with those objects.
                            chooseData?.forEach {
                                val item1 = it as? com.alibaba.fastjson.JSONObject
                                if (item1?.getString("itemName") == item) {
                                    dataChoose.add(item1)
                                    isChecked1 = true
                                }
                            }
                            s.add(isChecked1)
                        }
                        val arays = s.toBooleanArray()
                        selectList.setTitle(title)
                        selectList.setMultiChoiceItems(
                            data.toTypedArray(), arays, DialogInterface.OnMultiChoiceClickListener { dialogInterface, i, issel ->
                                val item = data0[i] as? com.alibaba.fastjson.JSONObject
                                if (issel) {
                                    dataChoose.add(item)
                                } else {
                                    dataChoose.remove(item)
                                }
                            }
                        )
                        // When limit is positive, confirming with more items than the limit only
                        // shows a snackbar and leaves the dialog open. For example, with a limit
                        // of 2 and 3 items checked, nothing is sent. A limit of 0 or a missing
                        // limit allows any count.
                        val onConfirm = object : DialogInterface.OnClickListener {
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    if(limit>0){
                                        if(dataChoose.size>limit){
                                            ArmsUtils.snackbarText("最多可选择"+limit+"个")
                                            return
                                        }
                                    }
                                    p0?.dismiss()
                                    val data = com.alibaba.fastjson.JSONObject()
                                    // The reply carries only "result" with the chosen objects and
                                    // no errorCode, unlike most other handlers here.
                                    data["result"] = dataChoose
                                    context?.sendBridgeResult(data)
                                }
                            }
                        selectList.setPositiveButton("确定", onConfirm)
                        selectList.setNegativeButton(
                            "取消",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    // Cancel just closes the dialog and sends nothing to the page.
                                    p0?.dismiss()
                                }
                            })
                        val dialog = selectList.create()
                        dialog.show()
                        // The positive button's listener is replaced after show() because
                        // AlertDialog's built-in handler would close the dialog even when the
                        // limit check fails. onConfirm now closes it itself, and only on success.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            onConfirm.onClick(dialog, AlertDialog.BUTTON_POSITIVE)
                        }
                    }
                    else -> {

                    }
                }
            }
        }


    }
    /**
     * Saves a city code to preferences, then opens SettingCompanyActivity in company-picking mode.
     * The chosen company is returned as a JSON object.
     */
    private fun chooseCompany(event: H5Event, context: H5BridgeContext?) { // 选择公司，city 为空时默认 FS
        val param = event.param
        if(param!=null){
            val city = param.getString("city")
            val queryType = param.getString("queryType")
            val queryParam = param.get("param")
            if(!TextUtils.isEmpty(city)){
                // Each listed code is saved as given, except "NH", which is saved as "NA". A
                // non-empty code that is not listed saves nothing, so the previously stored city
                // stays in effect.
                when(city){
                    "CC" ->PreferenceUtils.saveCognizanceOfCity("CC")
                    "FS" ->PreferenceUtils.saveCognizanceOfCity("FS")
                    "GM" ->PreferenceUtils.saveCognizanceOfCity("GM")
                    "NH" ->PreferenceUtils.saveCognizanceOfCity("NA")
                    "SD" ->PreferenceUtils.saveCognizanceOfCity("SD")
                    "SS" ->PreferenceUtils.saveCognizanceOfCity("SS")
                }
            }else{
                PreferenceUtils.saveCognizanceOfCity("FS")
            }
            val intent = Intent(activity,SettingCompanyActivity::class.java)
            intent.putExtra("isGetCompany", true)
            if (!TextUtils.isEmpty(queryType)) intent.putExtra("queryType", queryType)
            // The optional "param" value is re-serialized to a JSON string and sent as the
            // "dataParam" extra.
            if (queryParam != null) intent.putExtra("dataParam", com.alibaba.fastjson.JSON.toJSONString(queryParam))
            // The result code is not checked. Only a non-empty "data" string sends an answer, so
            // backing out with no data leaves the page without a reply.
            AvoidOnResult(activity).startForResultWithCallback(intent, 0X6F, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    val companyData = data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(companyData)){
                        val jsonObject = JSONObject()
                        jsonObject.put("errorCode", "0")
                        jsonObject.put("data", FastJsonUtils.parseJsonObject(companyData))
                        context?.sendBridgeResult(jsonObject)
                    }
                }
            })
        }
    }
    /**
     * Opens ChooseCouponActivity with the coupon list serialized to JSON and the currently chosen
     * id, then returns the picked coupon object.
     */
    private fun chooseCoupon(event: H5Event, context: H5BridgeContext?) { // 选择优惠券
        val param = event.param
        if(param!=null){
            val couponList = param.get("couponList")
            val chooseId= param.getString("chooseId")
            // A missing "chooseId" is sent as an empty string, so the activity always receives a
            // non-null extra.
            val chooseId0 = chooseId?:""
            val intent = Intent(activity,ChooseCouponActivity::class.java)
            intent.putExtra("coupon", FastJsonUtils.toJsonString(couponList))
            intent.putExtra("couponId", chooseId0)
            AvoidOnResult(activity).startForResultWithCallback(intent, 0X70, object : AvoidOnResult.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Unlike chooseCompany, an empty or missing result still answers the page,
                    // with errorCode "1" and no data.
                    val couponData = data?.getStringExtra("coupon")
                    if (!TextUtils.isEmpty(couponData)) {
                        val jsonObject = JSONObject()
                        jsonObject.put("errorCode", "0")
                        jsonObject.put("data", FastJsonUtils.parseJsonObject(couponData))
                        context?.sendBridgeResult(jsonObject)
                    } else {
                        val jsonObject = JSONObject()
                        jsonObject.put("errorCode", "1")
                        context?.sendBridgeResult(jsonObject)
                    }
                }
            })
        }
    }
    /**
     * Shows a single-choice list of each entry's "itemName" from "data". The tapped entry's full
     * JSON object is returned under "result".
     */
    private fun showSelectListDialog(event: H5Event, context: H5BridgeContext?) { //下拉列表选择
        val param = event.param
        if(param!=null){
            val title= param.getString("title")
            val data0 = com.alibaba.fastjson.JSON.parseArray(param.getString("data"))
            // "color" is read as a decimal integer string. A missing, empty or non-numeric value
            // gives 0, which selects the plain toolbar dialog below.
            val color = try {
                val color0 = param.getString("color")
                if(!TextUtils.isEmpty(color0)) color0.toInt() else 0
            }catch (_:Exception){
                0
            }
            if(data0!=null&&data0.size>0){
                val data = arrayListOf<String?>()
                for (key in data0){
                    data.add((key as?JSONObject)?.getString("itemName"))
                }
                when{
                    data.isNotEmpty() ->{
                        // The tapped position indexes data0, so the page receives the original
                        // object with all its fields, not just the label.
                        fun sendData(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long, p4: String?){
                            val map = JSONObject()
                            map.put("errorCode","0")
                            map["result"] = data0[p2]
                            context?.sendBridgeResult(map)
                        }
                        // A non-zero color switches to the colored list dialog. Both dialogs
                        // default their title to "请选择".
                        when(color){
                            0 ->{
                                DialogUtils.showToolbarListDialog(activity,title?:"请选择",data.toTypedArray() ,object : OnOperItemClickL{
                                    override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, item: String?) {
                                        sendData(parent,view,position,id,item)
                                    }

                                })
                            }
                            else ->{
                                DialogUtils.showColorListDialog(activity,title?:"请选择",data.toTypedArray(),color,object : OnOperItemClickL{
                                    override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, item: String?) {
                                        sendData(parent,view,position,id,item)
                                    }

                                })
                            }
                        }
                    }
                    else ->{}
                }
            }
        }
    }
    /**
     * Launches the given camera or gallery intent and gathers the returned images. It keeps at
     * most limit of them, compresses them and sends the output with errorCode "0".
     */
    @SuppressLint("CheckResult")
    fun startImagePicker(event: H5Event, context: H5BridgeContext?, intent: Intent, requestCode: Int, limit: Int) { // 拍照或相册选择后压缩图片并回传
        val imagePicker = ImagePicker.getInstance()
        // -1 is Activity.RESULT_OK, so a cancelled camera or gallery returns nothing to the page.
        AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startForResult(intent, requestCode)
            .filter { it.resultCode == -1 }
            .flatMap {
                val list = arrayListOf<Any?>()
                // The gallery was started with cameraRequestCode. A multi-pick arrives in clipData
                // as Uri objects, while a single pick in data is turned into a path string by
                // FileUtils.getDataPath.
                if (it.requestCode == cameraRequestCode) {
                    it.data?.let { res ->
                        val data = res.getClipData()
                        if (data != null) {
                            val itemCount = data.itemCount
                            for (index in 0 until itemCount) {
                                val uri = data.getItemAt(index).uri
                                list.add(uri)
                            }
                        } else {
                            val uri = res.data
                            uri?.path
                            if(uri!=null){
                                list.add(FileUtils.getDataPath(event.activity,uri))
                            }
                        }
                    }

                } else {
                    // For the camera, the image location is the "output" extra
                    // (MediaStore.EXTRA_OUTPUT) that createCameraIntent put on the launch intent.
                    // The returned data is not read here.
                    val outUri = intent.getParcelableExtra<Parcelable>("output")!!
                    list.add(outUri)
                }
                // The list is cut to limit. For example, 12 gallery images with a limit of 9 keep
                // the first 9.
                if(list.size>limit){
                    compressToBase64(list.subList(0,limit))
                }else{
                    compressToBase64(list)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jsonObject = JSONObject()
                jsonObject.put("errorCode", "0")
                jsonObject.put("data", it)
                context?.sendBridgeResult(jsonObject)
            },{
                Timber.e(it)
            })
    }

    /**
     * Opens the system document picker for one or more PDFs. It keeps long-lived read access to
     * each picked URI and returns the URIs as strings, not file contents.
     */
    private fun selectPdf(event: H5Event, bridgeContext: H5BridgeContext?) {
        event.param?.let {param->
            val limit = param.getIntValue("limit")
            PermissionUtil.requestWithPermissionX(event.activity,  object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionFailure() {

                }

                override fun onRequestPermissionSuccess() {
                    val mimeTypes = arrayOf("application/pdf")
                    // ACTION_OPEN_DOCUMENT is used together with the persistable grant flag so
                    // that the returned URIs can be kept with takePersistableUriPermission.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = mimeTypes[0]
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    }
                    // The current activity launches the picker, but the content resolver comes
                    // from event.activity.
                    val context = BaseApplication.getInstance().appComponent.appManager().currentActivity
                    AvoidOnResult(context).startForResult(intent, 12)
                        .filter { it.resultCode == Activity.RESULT_OK && it.data != null&&it.requestCode ==12 }
                        .flatMap {
                            val result = it.data
                            val array = ArrayList<Uri>()
                            val resolver = event.activity.contentResolver
                            // Only the read and write bits that the returned intent actually
                            // carries are kept. For example, if the result grants read only, the
                            // persisted permission is read only, and if neither bit is present the
                            // flags are 0.
                            val takeFlags = it.data?.flags?.and(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) ?: 0
                            if (result != null) {
                                val clipData = result.clipData
                                if (clipData != null) {
                                    for (index in 0 until clipData.itemCount) {
                                        val uri = clipData.getItemAt(index)?.uri
                                        if (uri != null) {
                                            array.add(uri)
                                            // Taking the persistable permission keeps the URI
                                            // readable after this process ends, so the page can
                                            // use the string later.
                                            resolver.takePersistableUriPermission(uri, takeFlags)
                                        }
                                    }
                                } else {
                                    result.data?.let {
                                        array.add(it)
                                        resolver.takePersistableUriPermission(it, takeFlags)
                                    }
                                }
                            }
                            // A missing or zero limit keeps every file; otherwise everything past
                            // limit is dropped. For example, 3 files with a limit of 2 send the
                            // first 2.
                            val dataList = if (limit > 0 && array.size > limit) {
                                array.subList(0, limit)
                            } else {
                                array
                            }
                            // Each entry is the URI's string form, so the page gets content URIs
                            // rather than PDF bytes.
                            val out = ArrayList<String>(dataList.size)
                            for (uri in dataList) {
                                out.add(uri.toString())
                            }
                            Observable.just(out)
                        }.subscribeOn(Schedulers.io())
                        .subscribe({
                            var  jsonObject = JSONObject()
                            jsonObject.put("data",it)
                            bridgeContext?.sendBridgeResult(jsonObject)
                        },{
                            Timber.e(it)
                        })
                }
            }  ,Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // 通过文件选择器选择 PDF，并将文件内容转为 Base64
    private fun selectPdfBak(event: H5Event, bridgeContext: H5BridgeContext?) {
        // Picks PDFs through FilePickerBuilder, resolves each to a file path and returns each
        // file's contents encoded by Base64Utils.
        val param = event.param
        if (param != null) {
            val suffixes = arrayOf("pdf", "PDF")
            val limit = param.getIntValue("limit")
            // The picker is limited to limit files and shows only files with the pdf or PDF
            // suffix. General document support is turned off.
            val builder = FilePickerBuilder.getInstance().setMaxCount(limit)
                .addFileSupport("PDF", suffixes, R.drawable.icon_file_pdf)
                .enableDocSupport(false)
            PermissionUtil.requestWithPermissionX(event.activity, object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionFailure() {

                }

                override fun onRequestPermissionSuccess() {
                    val intent = builder.createPickFileIntent(BaseApplication.getInstance().appComponent.appManager().currentActivity, 12)
                    AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startForResult(intent, 12)
                        .filter { it.resultCode == Activity.RESULT_OK && it.data != null && it.requestCode == 12 }
                        .flatMap {
                            val array = ArrayList<Uri>()
                            // The picker returns its choice as a Uri list under "SELECTED_DOCS". A
                            // missing list leaves the result empty.
                            val selected = it.data!!.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                            if (selected != null) {
                                array.addAll(selected)
                            }
                            val out = ArrayList<String>(array.size)
                            for (uri in array) {
                                // Each content URI is resolved to a file path. That path must be
                                // non-null for the encoding step that follows.
                                val path = ContentUriUtils.getFilePath(BaseApplication.getInstance().appComponent.appManager().currentActivity, uri)
                                out.add(Base64Utils.encodeFileToBase64(path!!))
                            }
                            Observable.just(out)
                        }.subscribeOn(Schedulers.io())
                        .subscribe({
                            val jsonObject = JSONObject()
                            jsonObject.put("data", it)
                            bridgeContext?.sendBridgeResult(jsonObject)
                        }, {
                            Timber.e(it)
                        })
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // 通过系统文档选择 PDF，并将文件内容转为 Base64
    private fun selectPdfBak2(event: H5Event, bridgeContext: H5BridgeContext?) {
        // Same picker flow and permission handling as selectPdf, but each picked PDF is read
        // through readUriAsBase64 and sent as Base64 text instead of a URI string.
        event.param?.let { param ->
            val limit = param.getIntValue("limit")
            PermissionUtil.requestWithPermissionX(event.activity, object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionFailure() {

                }

                @SuppressLint("CheckResult")
                override fun onRequestPermissionSuccess() {
                    val mimeTypes = arrayOf("application/pdf")
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = mimeTypes[0]
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    }
                    AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().currentActivity).startForResult(intent, 12)
                        .filter { it.resultCode == Activity.RESULT_OK && it.data != null && it.requestCode == 12 }
                        .flatMap {
                            val result = it.data
                            val array = ArrayList<Uri>()
                            val resolver = event.activity.contentResolver
                            val takeFlags = it.data?.flags?.and(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) ?: 0
                            if (result != null) {
                                val clipData = result.clipData
                                if (clipData != null) {
                                    for (index in 0 until clipData.itemCount) {
                                        val uri = clipData.getItemAt(index)?.uri
                                        if (uri != null) {
                                            array.add(uri)
                                            resolver.takePersistableUriPermission(uri, takeFlags)
                                        }
                                    }
                                } else {
                                    result.data?.let {
                                        array.add(it)
                                        resolver.takePersistableUriPermission(it, takeFlags)
                                    }
                                }
                            }
                            // When more URIs were picked than limit, only the first limit are
                            // kept.
                            val dataList = if (array.size > limit) {
                                array.subList(0, limit)
                            } else {
                                array
                            }
                            val out = ArrayList<String>(dataList.size)
                            for (uri in dataList) {
                                // Each file is read fully into memory on the io scheduler before
                                // encoding, so large PDFs raise memory use in proportion.
                                out.add(readUriAsBase64(uri, event.activity))
                            }
                            Observable.just(out)
                        }.subscribeOn(Schedulers.io())
                        .subscribe({
                            val jsonObject = JSONObject()
                            jsonObject.put("data", it)
                            bridgeContext?.sendBridgeResult(jsonObject)
                        }, {
                            Timber.e(it)
                        })
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Holds the container registration for this plugin and a helper that reads content URIs.
     */
    companion object {
        /**
         * 获取plugin配置数据对象
         * @return h5PluginConfig
         */
        val pluginConfig: H5PluginConfig
            get() {
                // Each access to the getter builds a new H5PluginConfig naming this class, with
                // page scope and the same ten events as eventNames.
                val h5PluginConfigToImpl = H5PluginConfig()

                //bundle name
                h5PluginConfigToImpl.bundleName = ""

                //JSAPI处理类名
                h5PluginConfigToImpl.className = H5SelectApiPlugin::class.java.name

                //生效页面类型
                h5PluginConfigToImpl.scope = "page"

                //JSAPI触发event
                h5PluginConfigToImpl.setEvents("select_list")
                h5PluginConfigToImpl.setEvents("multi_select_list")
                h5PluginConfigToImpl.setEvents("selectPhoto2")
                h5PluginConfigToImpl.setEvents("selectPhoto")
                h5PluginConfigToImpl.setEvents("selectPdf")
                h5PluginConfigToImpl.setEvents("showDatePicker")
                h5PluginConfigToImpl.setEvents("chooseTalentCard")
                h5PluginConfigToImpl.setEvents("chooseCompany")
                h5PluginConfigToImpl.setEvents("chooseCountry")
                h5PluginConfigToImpl.setEvents("selectCoupon")
                return h5PluginConfigToImpl
            }

        /**
         * Reads a content URI through the resolver and returns its bytes as Base64. If
         * openInputStream returns null, the result is an empty string.
         */
        private fun readUriAsBase64(uri: Uri, context: Context): String {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            return inputStream?.use { stream ->
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Bytes are copied in 1024-byte chunks until read returns -1. For example, a
                // 2500-byte file is read as 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                // Base64.DEFAULT inserts line breaks into long output, so the page receives
                // multi-line Base64 text.
                Base64.encodeToString(byteArray, Base64.DEFAULT)
            } ?: ""
        }
    }
}
