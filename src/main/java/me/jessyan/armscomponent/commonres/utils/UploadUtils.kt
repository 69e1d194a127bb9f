/*
 * Uploads picked images and files for policy-application forms and wraps the related signed and
 * unsigned POST requests, all as RxJava Observables. Image groups arrive either as a JSONObject
 * mapping each group key to a list, or as separate ImageBean or FilePickerBean lists. Each list is
 * split into remote strings kept as they are and local paths, URIs or base64 strings that are
 * compressed or decoded and uploaded, and the returned URLs are merged back into the list. The
 * multi-group upload methods zip one upload per group and write each result under its key in the
 * caller's JSONObject, which is mutated and returned. Request methods build a parameter map, often
 * with the stored user id, and hand it to NetUtils with the app's repository manager.
 */
package me.jessyan.armscomponent.commonres.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.base.BaseApplication
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.signutils.Base64Utils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.ImageMapData
import me.jessyan.armscomponent.commonres.model.entity.PolicyArea
import me.jessyan.armscomponent.commonres.view.imagePicker.FilePickerBean
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

/**
 * Singleton with no mutable fields; every method works on its own locals and on the objects passed
 * in, so the only shared state is what callers share through those arguments.
 */
object UploadUtils {
    /**
     * Exposes the object itself so Java callers can write UploadUtils.instance instead of
     * UploadUtils.INSTANCE.
     */
    @JvmField
    val instance = this

    private fun putElevenHttpLists(
        map: JSONObject,
        type1: String, type2: String, type3: String, type4: String, type5: String,
        type6: String, type7: String, type8: String, type9: String, type10: String,
        data10: List<String>, type11: String, data11: List<String>,
        t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>,
        t6: List<String>, t7: List<String>, t8: List<String>, t9: List<String>
    ): JSONObject {
        map[type1] = t1.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type2] = t2.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type3] = t3.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type4] = t4.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type5] = t5.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type6] = t6.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type7] = t7.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type8] = t8.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type9] = t9.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        // data10 and data11 are never uploaded, so any local path in them is removed by this
        // filter rather than replaced by a URL.
        map[type10] = data10.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type11] = data11.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        return map
    }

    /**
     * Same filter as putElevenHttpLists for nine keys, used by uploadNineGroups. If two type names
     * are equal, the later assignment replaces the earlier list in map, so only one of the two
     * groups survives.
     */
    private fun putNineHttpLists(
        map: JSONObject,
        type1: String, type2: String, type3: String, type4: String, type5: String,
        type6: String, type7: String, type8: String, type9: String,
        t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>,
        t5: List<String>, t6: List<String>, t7: List<String>, t8: List<String>, t9: List<String>
    ): JSONObject {
        map[type1] = t1.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type2] = t2.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type3] = t3.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type4] = t4.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type5] = t5.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type6] = t6.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type7] = t7.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type8] = t8.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type9] = t9.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        return map
    }


    /*上传图片*/
    fun uploadBase64(imageJson: JSONObject, listener: OnUploadImgListener, needConfirm: Boolean = false) {
        // One Observable per JSON entry; each uploads that entry's strings through
        // uploadMixedImages and wraps the resulting URL list in a single-key map, so the zip step
        // below knows which key each result belongs to.
        val uploadImgObservables: MutableList<Observable<Map<String, List<String>>>> = ArrayList()
        for ((key, value) in imageJson) {
            // This cast runs outside the try, so a value that is not a List throws here and ends
            // the whole call before anything is subscribed or any listener is called.
            val list = value as List<String>
            try {
                // uploadMixedImages classifies the strings and copies URIs to files right away on
                // the calling thread; only the network uploads inside the returned Observable wait
                // for subscription. The surrounding try therefore catches failures while building,
                // not upload errors, which arrive later through onError.
                val uploadImgsObservable: Observable<Map<String, List<String>>> = uploadMixedImages(list).map { uploadImgs ->
                    val map: MutableMap<String, List<String>> = LinkedHashMap()
                    map[key] = uploadImgs
                    map
                }
                uploadImgObservables.add(uploadImgsObservable)
            } catch (e: java.lang.Exception) {
                // Fallback when building the upload fails: the key keeps its original list
                // unchanged in the merged result.
                try {
                    val map: MutableMap<String, List<String>> = LinkedHashMap()
                    map[key] = list
                    val uploadImgsObservable: Observable<Map<String, List<String>>> = Observable.just(map)
                    uploadImgObservables.add(uploadImgsObservable)
                } catch (e1: java.lang.Exception) {
                }
            }
        }
        // zip waits for one emission from every source; with three keys it emits once all three
        // uploads finish, and a failure in any one of them fails the whole result.
        val observable = if (uploadImgObservables.isNotEmpty()) {
            Observable.zip(
                uploadImgObservables.toList()
            ) { objects ->
                val resultImgJson = imageJson
                // resultImgJson is the same object as imageJson, so putAll overwrites the caller's
                // lists in place, replacing each key's list with its uploaded URLs.
                for (result in objects) {
                    val uploadImgsMap = result as? Map<String, Any>
                    if (uploadImgsMap != null) {
                        resultImgJson.putAll(uploadImgsMap)
                    }
                }
                resultImgJson
            }
        } else {
            // Reached only when imageJson has no entries, since every entry either adds an
            // Observable or throws; the JSON is emitted untouched.
            Observable.just(imageJson)
        }
        // Work starts on the io scheduler and the listener is called on the Android main thread.
        // The Disposable from onSubscribe is not kept, so this upload cannot be cancelled from
        // here.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: JSONObject) {
                    listener.onSuccess(t, needConfirm)
                }

                // needConfirm is handed back unchanged in both callbacks, so one listener can tell
                // which flow started the upload.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    listener.onError(e, needConfirm) //上传失败
                }

                override fun onComplete() {}
            })
    }

    fun uploadMixedImages(images: List<String>): Observable<List<String>> {
        val base64List: MutableList<ByteArray> = ArrayList()
        val fileList: MutableList<File> = ArrayList()
        val httpList: MutableList<String> = ArrayList()

        images.forEach { image ->
            try {
                NetUtils.sendAppMessageFour()
                if(image.startsWith("http")){
                    httpList.add(image)
                }else if (isContentOrFileUri(image)) {
                    val uri = Uri.parse(image)
                    // copyUriToFile returns null when the provider gives no display name; such
                    // entries are skipped without a log line.
                    copyUriToFile(uri)?.let { fileList.add(it) }
                }else {
                    base64List.add(Base64Utils.base64Decode(image))
                }
            } catch (e: java.lang.Exception) {
                LoggerFactory.getTraceLogger().error("base64", e)
            }
        }
        // Nothing local to upload: emit the remote URLs at once, with no network call.
        if(base64List.size == 0 && fileList.size == 0) return  Observable.just(httpList)
        // Each kind is uploaded as one batch; an empty kind is replaced by an empty list so the
        // three-way zip below still gets one emission from every source.
        val base64UploadObservable = if (base64List.size > 0) {
            Observable
                .just(base64List)
                .flatMap { list -> uploadByteArrays(list) }
                .subscribeOn(Schedulers.io())
        } else {
            Observable.just(mutableListOf<String>())
        }
        val fileUploadObservable = if (fileList.size > 0) {
            Observable
                .just(fileList)
                .flatMap { list -> uploadFileList(list) }
                .subscribeOn(Schedulers.io())
        } else {
            Observable.just(mutableListOf<String>())
        }
        // zip pairs the first item of each source; since each source emits exactly one list, the
        // result is a single concatenated list in http, base64, file order.
        return Observable.zip(
            Observable.just(httpList),
            base64UploadObservable,
            fileUploadObservable
        ) { http: List<String>, base64: List<String>, file: List<String> ->
            val result = http.toMutableList()
            result.addAll(base64)
            result.addAll(file)
            result
        }
    }

    //上传图片
    fun uploadImgs(imageJson: JSONObject, listener: OnUploadImgListener, needConfirm: Boolean = false) {
        // Like uploadBase64, but each list holds ImageBean objects or plain strings and goes
        // through getListObservable, which uploads existing local image files and keeps http
        // strings. Work runs on the shared executor instead of the io scheduler.
        NetUtils.sendAppMessageFour()
        val uploadImgObservables: MutableList<Observable<Map<String, Any>>> = ArrayList()
        for ((key, value) in imageJson) {
            // Values that are not lists are skipped and stay in the JSON as they were.
            val imgList = value as? List<*> ?: continue
            try {
                // getListObservable reads the list immediately, so exceptions caught here come
                // from building the Observable, not from the upload itself.
                val uploadImgsObservable: Observable<Map<String, Any>> = getListObservable(imgList).map { uploadImgs ->
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map[key] = uploadImgs
                    map
                }
                uploadImgObservables.add(uploadImgsObservable)
            } catch (e: java.lang.Exception) {
                try {
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map[key] = imgList
                    val uploadImgsObservable: Observable<Map<String, Any>> = Observable.just(map)
                    uploadImgObservables.add(uploadImgsObservable)
                } catch (e1: java.lang.Exception) {
                }
            }
        }
        // Same zip-and-merge as uploadBase64: the caller's imageJson is the object that gets
        // mutated and emitted.
        val observable = if (uploadImgObservables.isNotEmpty()) {
            Observable.zip(
                uploadImgObservables.toList()
            ) { objects ->
                val resultImgJson = imageJson
                for (result in objects) {
                    val uploadImgsMap = result as? Map<String, Any>
                    if (uploadImgsMap != null) {
                        resultImgJson.putAll(uploadImgsMap)
                    }
                }
                resultImgJson
            }
        } else {
            Observable.just(imageJson)
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
        // Errors pass first through the app-wide RxErrorHandler via super.onError, then reach the
        // listener.
        val errorHandler: RxErrorHandler = BaseApplication.getInstance().appComponent.rxErrorHandler()
        observable.subscribe(object : ErrorHandleSubscriber<JSONObject>(errorHandler) {
            override fun onNext(t: JSONObject) {
                listener.onSuccess(t, needConfirm)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                listener.onError(t, needConfirm)
            }
        })
    }

    fun getListObservable(list: List<*>): Observable<List<String>> {
        val filePaths: MutableList<String> = java.util.ArrayList()
        val httpPaths: MutableList<String> = java.util.ArrayList()
        for (i in list.indices) {
            try {
                if (list[i] is ImageBean) {
                    val path = (list[i] as ImageBean).imageShowPickerUrl
                    if (!path.startsWith("http")) {
                        if (File(path).exists()) {
                            filePaths.add(path)
                        }
                    } else {
                        httpPaths.add(path)
                    }
                } else if (list[i] is String) {
                    val path = list[i] as? String ?: ""
                    httpPaths.add(path)
                }
            } catch (e: java.lang.Exception) {}
        }
        // No existing local files: emit the remote strings directly, with no compression or
        // network call.
        if (filePaths.isEmpty()) {
            return Observable.just(httpPaths)
        }
        // map and flatMap run on the executor set by subscribeOn, so the blocking compression in
        // compressImages stays off the subscribing thread. In the zip below, t1 is the httpPaths
        // list itself, so the result is that list with the upload URLs appended.
        return Observable.just(filePaths)
            .map { filesPath -> compressImages(filesPath) }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .flatMap { files -> uploadFileObjects(files) }
            .let { uploadImgObservable ->
                Observable.zip(
                    Observable.just(httpPaths),
                    uploadImgObservable
                ) { t1: MutableList<String>, t2: List<String> ->
                    t1.addAll(t2)
                    t1
                }
            }
    }

    /**
     * Callback for uploadBase64 and uploadImgs; onError has an empty default, so implementers may
     * handle only success.
     */
    interface OnUploadImgListener {
        /**
         * Receives the same JSONObject the upload was started with, now holding the uploaded URLs.
         */
        fun onSuccess(jsonArray: JSONObject, needConfirm: Boolean)
        fun onError(throwable: Throwable, needConfirm: Boolean) {}
    }

    /**
     * Uploads files through NetUtils.uploadFileListSigned with uploadType headImg; the TreeMap
     * keeps parameters sorted by key. uploadMixedImages uses this signed variant.
     */
    fun uploadFileList(file: List<File>): Observable<List<String>> {
        val params: MutableMap<String, String> = TreeMap()
        params["uploadType"] = "headImg"
        return NetUtils.uploadFileListSigned(
            BaseApplication.getInstance().appComponent.repositoryManager(),
                    ApiConfiguration.Method.NEW_UPLOAD_FILES, params, file)
    }

    /**
     * Same endpoint and parameters as uploadFileList but through NetUtils.uploadFileList; the
     * ImageBean, ImageMapData and FilePickerBean paths use this one.
     */
    fun uploadFileObjects(list: List<File>): Observable<List<String>> {
        val params: MutableMap<String, String> = TreeMap()
        params["uploadType"] = "headImg"
        return NetUtils.uploadFileList(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_UPLOAD_FILES, params, list)
    }

    /**
     * Reads everything behind a URI into memory in chunks of at most 1024 bytes, e.g. reads of
     * 1024, 1024 and 952 bytes for a 3,000-byte file when each read fills the buffer. Returns null
     * if the provider gives no stream or any read throws; the stream is closed by use in both
     * cases.
     */
    fun readPdfBytes(uri: Uri, context: Context): ByteArray? {
        return try {
            // 通过ContentResolver打开输入流
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                // 使用ByteArrayOutputStream来收集字节
                val outputStream = ByteArrayOutputStream()
                val tempBytes = ByteArray(1024) // 用于读取数据的缓冲区

                var bytesRead: Int
                // read returns -1 only at end of stream, and each write copies just the bytes
                // actually read, so a short last chunk adds no stale buffer bytes.
                while (inputStream.read(tempBytes).also { bytesRead = it } != -1) {
                    outputStream.write(tempBytes, 0, bytesRead)
                }

                // 将输出流转换为字节数组
                outputStream.toByteArray()
            }
        } catch (e: java.lang.Exception) {
            Log.e("PDFtoBytes", "Error converting PDF to bytes", e)
            null
        }
    }

    /**
     * Uploads the decoded byte arrays from uploadMixedImages to the same upload endpoint, with
     * uploadType headImg.
     */
    fun uploadByteArrays(base64List: List<ByteArray>): Observable<List<String>> {
        val params: MutableMap<String, String> = TreeMap()
        params["uploadType"] = "headImg"
        return NetUtils.uploadByteFiles(BaseApplication.getInstance().appComponent.repositoryManager(),
                            ApiConfiguration.Method.NEW_UPLOAD_FILES, params, base64List)
    }

    //删除不合法的网络图片地址
    fun serializeImageJson(imageJson: JSONObject): String {
        // Keeps only entries whose lowercase form starts with http and does not end with null,
        // writes the filtered list back under the same key in the caller's JSONObject, then
        // returns its JSON text. A list holding a non-String element throws on the cast inside
        // filter, and the catch leaves that key's list unfiltered. Values that are not lists pass
        // through unchanged.
        for ((key, value) in imageJson) {
            try {
                val imgList = value as? List<*> ?: continue
                val filteredList = imgList.filter { s ->
                    val str = (s as String).lowercase(Locale.getDefault())
                    str.startsWith("http") && !str.endsWith("null")
                }
                imageJson.put(key, filteredList)
            } catch (ignored: java.lang.Exception) {
            }
        }
        val jsonStr = imageJson.toJSONString()
        return jsonStr
    }

    /*判断图片是否符合规则*/
    fun checkImageAndDoApply(imageJson: JSONObject, checkSuccessCallBack: CheckSuccessCallBack) {
        // Collects one upload per key whose list has at least one non-http string; lists that are
        // already all remote are not uploaded. If nothing needs uploading, onCheckSkipped runs at
        // once on the calling thread; otherwise onCheckSuccess runs on the main thread after every
        // upload finishes.
        val uploadImgObservables: MutableList<Observable<ImageMapData>> = java.util.ArrayList<Observable<ImageMapData>>()
        for ((key, value) in imageJson) {
            val imgList = value as? MutableList<String> ?: continue
            for (imgStr in imgList) {
                if (!imgStr.startsWith("http")) {
                    //本地图片,上传
                    val imgListMap = ImageMapData(key, imgList)
                    uploadImgObservables.add(uploadImageMapData(imgListMap))
                    // break keeps it to one upload per key, however many local entries the list
                    // holds, since uploadImageMapData handles the whole list.
                    break
                }
            }
        }
        if (uploadImgObservables.size > 0) {
            // zip emits once all key uploads finish, as a list of ImageMapData in the order the
            // keys were added.
            val imageMapDataObservable = Observable.zip(uploadImgObservables)
                { objects -> objects.toList() as MutableList<ImageMapData> }
                .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
            val errorHandler: RxErrorHandler = BaseApplication.getInstance().appComponent.rxErrorHandler()
            /*处理上传图片*/
            imageMapDataObservable.subscribe(object : ErrorHandleSubscriber<MutableList<ImageMapData>>(errorHandler) {
                override fun onNext(result: MutableList<ImageMapData>) {
                    //遍历处理完成的图片Map集合
                    for (imageMapData in result) {
                        val key = imageMapData.key
                        val value = imageJson[key]
                        val imgList = value as MutableList<String>?
                        //替换
                        val newList = imageMapData.value.toList()
                        // newList is a copy taken before clear: when uploadImageMapData found no
                        // existing file it emits the original object, whose value is this same
                        // imgList, and clearing without the copy would empty both. The list inside
                        // imageJson is refilled in place, so other references to it see the new
                        // URLs.
                        imgList!!.clear()
                        imgList.addAll(newList)
                        imageJson.put(key, imgList)
                    }
                    //上传成功
                    checkSuccessCallBack.onCheckSuccess(imageJson)
                }
            })
        } else {
            // Every list was already remote, or no value was a list: the JSON is handed back
            // unchanged.
            checkSuccessCallBack.onCheckSkipped(imageJson)
        }
    }

    /**
     * The two outcomes of checkImageAndDoApply; upload errors go only to the RxErrorHandler, never
     * to this callback.
     */
    interface CheckSuccessCallBack {
        fun onCheckSuccess(jsonArray: JSONObject)
        //图片全部符合,跳过上传
        fun onCheckSkipped(imageJson: JSONObject)
    }


    /*获取新的投保单申请ID*/
    fun newPolicyApply(policyType: String): Observable<BaseJson<*>> {
        // Unsigned POST to CARD_BASE_URL, where the operation is named by the method field; the
        // signed calls below instead pass an ApiConfiguration.Method constant and send no method
        // field.
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["method"] = "newPolicyApply"
        params["userId"] = PreferenceUtils.getUserId()
        params["policyType"] = policyType
        return NetUtils.requestPost(
            BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, params,
           BaseJson::class.java
        )
    }


    /**
     * serializeImageJson filters images in place, so local paths not yet uploaded are removed from
     * both the request and the caller's JSONObject.
     */
    fun newPolicyApplyWithImages(policyType: String, images: JSONObject, isSupplement: String): Observable<BaseJson<*>> {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["userId"] = PreferenceUtils.getUserId()
        params["policyType"] = policyType
        params["images"] = serializeImageJson(images)
        params["isSupplement"] = isSupplement
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_NEW_POLICY_APPLY,
            params,
            BaseJson::class.java
        )
    }

    /**
     * 提交新的投保单申请
     */
    fun submitNewPolicyApply(policyType: String): Observable<BaseJson<*>> {
        // Same endpoint as newPolicyApplyWithImages, but sends only userId and policyType, with no
        // images or isSupplement fields.
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["userId"] = PreferenceUtils.getUserId()
        params["policyType"] = policyType
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_NEW_POLICY_APPLY,
            params,
            BaseJson::class.java
        )
    }

    /**
     * Signed POST carrying only the application id.
     */
    fun updatePolicyApply(policyApplyId: String): Observable<BaseJson<*>> {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyApplyId"] = policyApplyId
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY,
            params,
            BaseJson::class.java
        )
    }


    /**
     * Same endpoint as updatePolicyApply plus filtered images and isSupplement; the caller's
     * images object is filtered in place as in newPolicyApplyWithImages.
     */
    fun updatePolicyApplyWithImages(policyApplyId: String, images: JSONObject, isSupplement: String): Observable<BaseJson<*>> {
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyApplyId"] = policyApplyId
        params["images"] = serializeImageJson(images)
        params["isSupplement"] = isSupplement
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_UPDATE_POLICY_APPLY,
            params,
            BaseJson::class.java
        )
    }


    /**
     * Returns the raw value under str when it is a List, else null; element types are not checked,
     * so a non-String element fails only when it is read.
     */
    fun getJsonStringList(str: String, jsonObject: JSONObject): List<String>? {
        val `object` = jsonObject[str]
        return `object` as? List<String>
    }

    /**
     * A missing or non-list key gives an empty list, because toImageBeans turns null into an empty
     * list.
     */
    fun imageBeansFromJson(str: String, jsonStr: JSONObject): List<ImageBean> {
        return toImageBeans(getJsonStringList(str, jsonStr))
    }

    /**
     * Wraps each string in an ImageBean, keeping order; null gives a new empty list.
     */
    fun toImageBeans(list: List<String>?): List<ImageBean>  {
        val listData: MutableList<ImageBean> = java.util.ArrayList<ImageBean>()
        if(list == null) return listData
        for (i in list.indices) {
            listData.add(ImageBean(list[i]))
        }
        return listData
    }

    /**
     * Inverse of toImageBeans: takes each bean's imageShowPickerUrl in order, local or remote,
     * without filtering.
     */
    fun toImageUrls(list: List<ImageBean>?): List<String>  {
        val listData: MutableList<String> = java.util.ArrayList<String>()
        if(list == null) return listData
        for (i in list.indices) {
            val imageBean: ImageBean = list[i]
            listData.add(imageBean.imageShowPickerUrl)
        }
        return listData
    }

    /**
     * Unsigned POST returning the raw response body as a String.
     */
    fun loadPolicyApplyTemp(policyType: String): Observable<String> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["method"] = "loadPolicyApplyTemp"
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        return NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, params, String::class.java)
    }

    //按城市代码加载投保单暂存数据,未知代码返回空字符串
    fun loadPolicyApplyTempByCity(policyType: String, city: String): Observable<String> {
        // The match is exact and case-sensitive, so "na" or "NH" gets the empty result without a
        // request. "NA" uses the same endpoint that savePolicyApplyByArea uses for PolicyArea.NH.
        when (city) {
            "NA" -> {
                return loadPolicyApplyTempNa(policyType)
            }
            "SD" -> {
                return loadPolicyApplyTempSd(policyType)
            }
            "FS" -> {
                return loadPolicyApplyTempFs(policyType)
            }
        }
        return Observable.just("")
    }

    //FS 投保单暂存数据
    fun loadPolicyApplyTempFs(policyType: String): Observable<String> {
        // With these two keys the TreeMap order (policyType, userId) is the same as the insertion
        // order the NA and SD variants get from LinkedHashMap.
        val params = TreeMap<String, String>()
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        val disposable = NetUtils.requestSignedPost(
            BaseApplication
                .getInstance()
                .appComponent
                .repositoryManager(), ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_TEMP_FS, params, String::class.java
        )
        return disposable
    }

    //NA 投保单暂存数据
    fun loadPolicyApplyTempNa(policyType: String): Observable<String> {
        // NA variant: same parameters as the FS and SD variants, against
        // NEW_LOAD_POLICY_APPLY_TEMP.
        val params = LinkedHashMap<String, String>()
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_TEMP, params, String::class.java
        )
    }

    //SD 投保单暂存数据
    fun loadPolicyApplyTempSd(policyType: String): Observable<String> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(),
            ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_TEMP_SD,
            params,
            String::class.java
        )
    }

    /**
     * Unsigned CARD_BASE_URL request for supplement data, returning the raw response body.
     */
    fun loadSupplementTemp(policyType: String): Observable<String> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["method"] = "loadSupplementTemp"
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        return NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, params, String::class.java)
    }

    /**
     * jsonMap is sent as given, with no filtering of image URLs; callers pass already serialized
     * JSON text.
     */
    fun saveSupplementTemp(policyType: String, jsonMap: String): Observable<BaseJson<*>> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["method"] = "saveSupplementTemp"
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        params["jsonMap"] = jsonMap
        return NetUtils.requestPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL,
                        params, BaseJson::class.java)
    }

    /**
     * Unlike getJsonStringList, expects the value to be JSON text and parses it; a value that is
     * already a list becomes null through as? before parsing.
     */
    fun parseJsonList(str: String, jsonObject: JSONObject): List<String>? {
        val `object` = jsonObject[str]
        return FastJsonUtils.parseList(`object` as? String, String::class.java)
    }

    /**
     * Same endpoint that savePolicyApplyByArea uses for PolicyArea.NH.
     */
    fun saveTempPolicyApply(policyType: String, jsonMap: String): Observable<BaseJson<*>> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        params["jsonMap"] = jsonMap
            return NetUtils.requestSignedPost(
                BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_SAVE_POLICY_APPLY_TEMP, params, BaseJson::class.java
            )
    }

    fun savePolicyApplyByArea(policyType: String, jsonMap: String, policyArea: PolicyArea): Observable<BaseJson<*>> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyType"] = policyType
        params["userId"] = PreferenceUtils.getUserId()
        params["jsonMap"] = jsonMap
        // The when is exhaustive over PolicyArea with no else branch, so a new PolicyArea constant
        // will not compile until it gets a branch here and in fetchPolicyByArea.
        val method = when(policyArea) {
            PolicyArea.FS -> { ApiConfiguration.Method.NEW_SAVE_POLICY_APPLY_TEMP_FS }
            PolicyArea.NH -> { ApiConfiguration.Method.NEW_SAVE_POLICY_APPLY_TEMP }
            PolicyArea.SD -> { ApiConfiguration.Method.NEW_SAVE_POLICY_APPLY_TEMP_SD }
        }
        return NetUtils.requestSignedPost(
            BaseApplication.getInstance().appComponent.repositoryManager(), method, params, BaseJson::class.java
        )
    }

    /**
     * 通过保单Code获取投保单数据
     */
    fun <T> fetchPolicyByCode(policyCode: String, tClass: Class<T>, comeFrom: String): Observable<T> {
        // tClass is passed to requestSignedPost as the response type, so callers pick the model
        // the response is read into.
        NetUtils.sendAppMessageFour()
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["userId"] = PreferenceUtils.getUserId()
        params["policyCode"] = policyCode
        params["comeFrom"] = comeFrom
        return NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Method.NEW_NORMAL_POLICY, params, tClass)
    }

    /**
     * 通过投保单Id获取对应区域的投保单数据
     */
    fun <T> fetchPolicyByArea(policyApplyId: String, area: PolicyArea, aClass: Class<T>): Observable<T> {
        // Only the application id is sent; the area chooses the endpoint.
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["policyApplyId"] = policyApplyId
        val method = when(area) {
            PolicyArea.FS -> ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_FS
            PolicyArea.NH -> ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY
            PolicyArea.SD -> ApiConfiguration.Method.NEW_LOAD_POLICY_APPLY_SD
        }
        return NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(), method, params, aClass)
    }

    /**
     * 判断字符串是否为base64
     */
    private fun isBase64(str: String?): Boolean {
        // Accepts non-empty strings whose length is a multiple of 4 and whose characters are all
        // ASCII letters, digits, '+', '/' or '='. '=' is accepted in any position, not only at the
        // end. E.g. "ab+/" passes, "abc" fails on length, "ab c" fails on the space.
        if (TextUtils.isEmpty(str)){
            return false
        }
        if (str!!.length % 4 != 0) {
            return false
        }
        val charArray = str.toCharArray()
        for (s in charArray) {
            // Character codes 97..122 are a-z, 65..90 are A-Z and 48..57 are 0-9.
            if (!(s.code in 97..122 || s.code in 65..90 || s.code in 48..57 || s == '+'|| s== '/'||s=='=')) {
                return false
            }
        }
        return true

    }

    /*
    * 初始化json
    * */
    private fun putThreeLists(
        map: JSONObject, type1: String,
        type2: String, type3: String, t1: List<String>, t2: List<String>, t3: List<String>
    ): JSONObject {
        // Unlike the Http variants, putTwoLists, putThreeLists and putFourLists store the lists
        // unfiltered, so whatever strings the uploads return reach the map as they are.
        map[type1] = t1
        map[type2] = t2
        map[type3] = t3
        return map
    }

    private fun putFourLists(
        map: JSONObject,
        type1: String, type2: String, type3: String, type4: String,
        t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>
    ): JSONObject {
        map[type1] = t1
        map[type2] = t2
        map[type3] = t3
        map[type4] = t4
        return map
    }

    /**
     * Used by uploadFiveGroups; same http and null filter as the other Http variants.
     */
    private fun putFiveHttpLists(
        map: JSONObject, type1: String, type2: String,
        type3: String, type4: String, type5: String, t1: List<String>,
        t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>
    ): JSONObject {
        map[type1] = t1.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type2] = t2.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type3] = t3.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type4] = t4.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type5] = t5.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        return map
    }

    private fun putSixHttpLists(
        map: JSONObject, type1: String, type2: String,
        type3: String, type4: String, type5: String, type6: String,
        t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>,
        t5: List<String>, t6: List<String>
    ): JSONObject {
        map[type1] = t1.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type2] = t2.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type3] = t3.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type4] = t4.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type5] = t5.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type6] = t6.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        return map
    }

    private fun putSevenHttpLists(
        map: JSONObject, type1: String, type2: String,
        type3: String, type4: String, type5: String, type6: String, type7: String,
        t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>,
        t5: List<String>, t6: List<String>, t7: List<String>
    ): JSONObject {
        map[type1] = t1.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type2] = t2.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type3] = t3.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type4] = t4.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type5] = t5.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type6] = t6.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        map[type7] = t7.filter { s -> s.lowercase(Locale.getDefault()).startsWith("http") && !s.lowercase(Locale.getDefault()).endsWith("null") }
        return map
    }


    /**
     * Trims key and value and stores the pair only if the trimmed value is not empty; e.g. (" name
     * ", "  ") leaves map untouched, while (" name ", " x ") stores name to x. Returns the same
     * map object.
     */
    fun putTrimmed(map: MutableMap<String, String>, keyOld: String, valueOld: String): Map<*, *> {
        val value = valueOld.trim()
        if (!TextUtils.isEmpty(value)) {
            map[keyOld.trim()] = value
        }
        return map
    }

    interface SaveCallBack {
        fun onSaved()
    }

    /**
     * No schedulers are applied here, unlike the methods for two or more groups:
     * getListObservable's own subscribeOn covers compression and upload, but the result arrives on
     * whichever thread that work ends on, or on the subscribing thread when there are no local
     * files.
     */
    fun uploadOneGroup(data: List<ImageBean>, type1: String, map: JSONObject): Observable<JSONObject> {
        NetUtils.sendAppMessageFour()
        return getListObservable(data).map { list ->
            map[type1] = list
            map
        }
    }

    /**
     * Both groups are subscribed through zip and combined once each has emitted; results are
     * stored without the http filter, and the caller's map is mutated and emitted, on the main
     * thread.
     */
    fun uploadTwoGroups(
        data: List<ImageBean>, data2: List<ImageBean>,
        type1: String, type2: String, map: JSONObject
    ): Observable<JSONObject> {
        NetUtils.sendAppMessageFour()
        return Observable.zip(getListObservable(data),
            getListObservable(data2)) { t1: List<String>, t2: List<String> -> putTwoLists(
            map,
            type1,
            type2, t1, t2
        ) }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun putTwoLists(
        map: JSONObject,
        type1: String,
        type2: String,
        t1: List<String>,
        t2: List<String>
    ): JSONObject {
        map[type1] = t1
        map[type2] = t2
        return map
    }

    fun uploadThreeGroups(
        data: List<ImageBean>,
        data2: List<ImageBean>,
        data3: List<ImageBean>,
        type1: String,
        type2: String,
        type3: String,
        map: JSONObject
    ): Observable<JSONObject> {
        // Three groups zipped and stored unfiltered through putThreeLists; a failure in any group
        // fails the whole result.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(data),
            getListObservable(data2),
            getListObservable(data3)
        ) { t1: List<String>, t2: List<String>, t3: List<String> ->
            putThreeLists(
                map,
                type1,
                type2,
                type3,
                t1,
                t2,
                t3
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadFourGroups(
        data: List<ImageBean>, data2: List<ImageBean>,
        data3: List<ImageBean>, data4: List<ImageBean>, type1: String,
        type2: String, type3: String, type4: String, map: JSONObject
    ): Observable<JSONObject> {
        // Four groups zipped and stored unfiltered through putFourLists into the caller's map.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(data),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(
                data4
            )
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String> ->
            putFourLists(map, type1, type2, type3, type4, t1, t2, t3, t4)
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadFiveGroups(
        data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>, data4: List<ImageBean>,
        data5: List<ImageBean>, type1: String, type2: String, type3: String, type4: String,
        type5: String, map: JSONObject
    ): Observable<JSONObject> {
        // From five groups up, results go through putFiveHttpLists and its siblings, so entries
        // that do not start with http or that end with null are dropped before being stored.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(data),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(data4),
            getListObservable(
                data5
            )
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String> ->
            putFiveHttpLists(
                map,
                type1,
                type2,
                type3,
                type4,
                type5,
                t1,
                t2,
                t3,
                t4,
                t5
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadSixGroups(
        data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>,
        data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>,
        type1: String, type2: String, type3: String, type4: String, type5: String,
        type6: String, map: JSONObject
    ): Observable<JSONObject> {
        // Six groups zipped and filtered through putSixHttpLists into the caller's map.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(
                data
            ),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(data4),
            getListObservable(data5),
            getListObservable(data6)
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>, t6: List<String> ->
            putSixHttpLists(
                map,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadSevenGroups(
        data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>,
        data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>, data7: List<ImageBean>,
        type1: String, type2: String, type3: String, type4: String, type5: String, type6: String,
        type7: String, map: JSONObject
    ): Observable<JSONObject> {
        // Seven groups zipped and filtered through putSevenHttpLists into the caller's map.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(
                data
            ),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(data4),
            getListObservable(data5),
            getListObservable(data6),
            getListObservable(
                data7
            )
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>, t6: List<String>, t7: List<String> ->
            putSevenHttpLists(
                map,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadNineGroups(
        data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>,
        data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>,
        data7: List<ImageBean>, data8: List<ImageBean>, data9: List<ImageBean>,
        type1: String, type2: String, type3: String, type4: String, type5: String,
        type6: String, type7: String, type8: String, type9: String, map: JSONObject
    ): Observable<JSONObject> {
        // Nine groups zipped and filtered through putNineHttpLists into the caller's map.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(
                data
            ),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(data4),
            getListObservable(data5),
            getListObservable(data6),
            getListObservable(data7),
            getListObservable(data8),
            getListObservable(
                data9
            )
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>, t6: List<String>, t7: List<String>, t8: List<String>, t9: List<String> ->
            putNineHttpLists(
                map,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7,
                t8,
                t9
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadElevenGroups(
        data: List<ImageBean>, data2: List<ImageBean>, data3: List<ImageBean>,
        data4: List<ImageBean>, data5: List<ImageBean>, data6: List<ImageBean>,
        data7: List<ImageBean>, data8: List<ImageBean>, data9: List<ImageBean>,
        data10: List<String>, data11: List<String>,
        type1: String, type2: String, type3: String, type4: String, type5: String,
        type6: String, type7: String, type8: String, type9: String,
        type10: String, type11: String, map: JSONObject
    ): Observable<JSONObject> {
        // Only the nine ImageBean groups are uploaded; data10 and data11 are string lists copied
        // into map through the http filter, so any local paths in them are dropped.
        NetUtils.sendAppMessageFour()
        return Observable.zip<List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, List<String>, JSONObject>(
            getListObservable(
                data
            ),
            getListObservable(data2),
            getListObservable(data3),
            getListObservable(data4),
            getListObservable(data5),
            getListObservable(data6),
            getListObservable(data7),
            getListObservable(data8), getListObservable(data9)
        ) { t1: List<String>, t2: List<String>, t3: List<String>, t4: List<String>, t5: List<String>, t6: List<String>, t7: List<String>, t8: List<String>, t9: List<String> ->
            putElevenHttpLists(
                map,
                type1,
                type2,
                type3,
                type4,
                type5,
                type6,
                type7,
                type8,
                type9,
                type10,
                data10,
                type11,
                data11,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7,
                t8,
                t9
            )
        }
            .subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Non-http strings are kept only if the file exists. If none exists, the same object is
     * emitted untouched, still holding any missing local paths. Otherwise missing paths are
     * dropped, uploaded URLs come first and remote URLs after (the reverse of getListObservable),
     * and the result replaces value on the same ImageMapData that is emitted.
     */
    fun uploadImageMapData(imgListMap: ImageMapData): Observable<ImageMapData> {
        val filePaths: MutableList<String> = java.util.ArrayList<String>()
        val httpPaths: MutableList<String> = java.util.ArrayList<String>()
        val value = imgListMap.value
        for (i in value.indices) {
            val imgStr: String = value.get(i)
            if (!imgStr.startsWith("http")) {
                if (File(imgStr).exists()) {
                    filePaths.add(imgStr)
                }
            } else {
                httpPaths.add(imgStr)
            }
        }
        if (filePaths.isEmpty()) {
            return Observable.just(imgListMap)
        }
        // observeOn moves compression and upload onto the shared executor once just emits; zip
        // then waits for both sides before merging.
        return Observable
            .zip(
                Observable.just(filePaths)
                    .observeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                    .map { filesPath -> compressImages(filesPath) }
                    .flatMap { files -> uploadFileObjects(files) },
                Observable.just(httpPaths)
            ) { t1, t2 ->
                val imgList = t1 as MutableList<String>
                imgList.addAll(t2)
                // value now points at a new list, so the list that checkImageAndDoApply read from
                // imageJson is not changed here.
                imgListMap.value = imgList
                imgListMap
            }
    }

    // 压缩非 PDF 图片, PDF 文件原样保留
    private fun compressImages(images: List<String>): List<File> {
        // Returns compressed non-PDF files first, then PDFs as plain Files, so output order can
        // differ from input order; e.g. [a.pdf, b.jpg] gives [compressed b.jpg, a.pdf]. The PDF
        // test is a case-insensitive suffix check on "pdf" with no dot required. Luban's get()
        // compresses on the calling thread, which is why callers run this on the shared executor.
        val result = mutableListOf<File>()
        val notPdf = mutableListOf<String>()
        images.forEach { image ->
            if (!image.lowercase(Locale.getDefault()).endsWith("pdf")) {
                notPdf.add(image)
            }
        }
        val compressedImages = Luban.with(BaseApplication.getInstance()).load(notPdf).get()
        result.addAll(compressedImages)

        val pdfList = mutableListOf<String>()
        images.forEach { image ->
            if (image.lowercase(Locale.getDefault()).endsWith("pdf")) {
                pdfList.add(image)
            }
        }
        result.addAll(pdfList.map { File(it) })

        return result
    }

    /**
     * 将 URI 内容复制到缓存目录中的文件
     */
    @Throws(IOException::class)
    fun copyUriToFile(uri: Uri): File? {
        // Uses the ContentResolver and cache directory of appManager().getCurrentActivity(). The
        // temp file is named after the provider's display name, and only the last path part is
        // kept, so "../x.jpg" becomes x.jpg under cacheDir; an existing file with that name is
        // overwritten. queryDisplayName runs outside the try, so its exceptions reach the caller,
        // where uploadMixedImages logs and skips the entry.
        val activity = BaseApplication.getInstance().appComponent.appManager().getCurrentActivity()
        val contentResolver = activity.contentResolver

        // 获取文件名
        val fileName = queryDisplayName(contentResolver, uri) ?: return null
        // 创建临时文件（只取文件名部分，避免写出缓存目录）
        val tempFile = File(activity.cacheDir, File(fileName).name)

        // Returns tempFile unwritten if openInputStream gives null, and null if the copy throws.
        try {
            // 读取 URI 内容
            val inputStream = contentResolver.openInputStream(uri)?: return tempFile
            // 确保流被正确关闭
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    copyStream(input, output)
                }
            }
            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    private fun copyStream(input: InputStream, output: FileOutputStream) {
        // Copies in chunks of at most 1024 bytes until end of stream, then flushes; closing both
        // streams is left to the caller's use blocks.
        val buffer = ByteArray(1024)
        var len: Int
        while (input.read(buffer).also { len = it } != -1) {
            output.write(buffer, 0, len)
        }
        output.flush()
    }

    /**
     * Same split as getListObservable for FilePickerBean: local paths are kept only if the file
     * exists, and they are uploaded uncompressed, PDFs or not. The result is the remote URLs
     * followed by the upload URLs; in the zip, t1 is the http list itself with the upload URLs
     * appended.
     */
    fun toFileList(list: List<FilePickerBean>): Observable<List<String>> {
        val localPaths = mutableListOf<String>()
        val http = mutableListOf<String>()
        list.forEach {
            val imgUrl = it.url
            if(!imgUrl.startsWith("http")) {
                val file = File(imgUrl)
                if(file.exists()) {
                    localPaths.add(imgUrl)
                }
            } else {
                http.add(imgUrl)
            }
        }
        return if(localPaths.size == 0) {
            Observable.just(http)
        } else {
            Observable
                .just(localPaths)
                .observeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .map { filePaths -> filePaths.map { File(it) }.toMutableList() }
                .flatMap { files -> uploadFileObjects(files) }
                .let {
                    imageFile -> Observable.zip(
                        Observable.just(http),
                        imageFile
                    ) { t1: MutableList<String>, t2: List<String> ->
                        t1.addAll(t2)
                        t1
                    }
                }
        }
    }

    /**
     * Copies every url, local or remote, without filtering; null gives an empty list.
     */
    fun pickedFilePaths(list: List<FilePickerBean>?): List<String> {
        val filePaths: MutableList<String> = ArrayList<String>()
        if(list == null) return filePaths
        for (i in list.indices) {
            filePaths.add(list[i].url)
        }
        return filePaths
    }

    /**
     * 将 Uri 获取显示名称（从 ContentResolver）
     */
    @SuppressLint("Range")
    @Throws(IOException::class)
    private fun queryDisplayName(contentResolver: ContentResolver, uri: Uri): String? {
        // Reads DISPLAY_NAME from the first row only; use closes the cursor on every path,
        // including the early return. The Range lint warning about getColumnIndex possibly
        // returning -1 is suppressed.
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
        return null
    }

    /**
     * True only for the content and file schemes; a bare path such as "/sdcard/a.jpg" has no
     * scheme and returns false, so uploadMixedImages sends it to the base64 branch.
     */
    private fun isContentOrFileUri(uriStr: String): Boolean {
        try {
            val uri = Uri.parse(uriStr)
            return uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE
        } catch (e: Exception) {
            return false
        }
    }
}
