/*
 * When permission is granted, opens the system camera from the event's activity and returns the
 * captured picture to the H5 page. The result is observed through AvoidOnResult. On RESULT_OK, the
 * bitmap in the result extras under "data" is JPEG-compressed and Base64-encoded. It is then sent
 * as {errorCode:"0", data:<base64>}. A cancelled capture, an error or a denied permission sends
 * nothing back.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Base64
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult
import java.io.ByteArrayOutputStream

class TakePhotoPermissionCallback(val event: H5Event, val context: H5BridgeContext?) : PermissionUtil.RequestPermission {

    override fun onRequestPermissionSuccess() {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动系统相机
        // Request code 11 is passed along, but onNext never checks it.
        AvoidOnResult(event.activity).startForResult(intent, 11)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ActivityResultInfo>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ActivityResultInfo) {
                        t.requestCode
                        // Any other result code, such as a cancelled capture, ends without a
                        // bridge result.
                        if (t.resultCode == Activity.RESULT_OK){
                            val extras = t.data.extras!!
                            val imageBitmap = extras.get("data") as Bitmap?
                            //压缩图片大小
                            val byteArrayOutputStream = ByteArrayOutputStream();
                            // Quality 100 keeps full JPEG quality, so the output size follows the
                            // bitmap size carried in the extras.
                            imageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            // Base64.DEFAULT wraps the encoded text with line breaks, and the page
                            // receives it that way.
                            val encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                            val jsonObject = JSONObject()
                            jsonObject["errorCode"] = "0"
                            jsonObject["data"] = encodeToString

                            context?.sendBridgeResult(jsonObject)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    /**
     * A denied permission leaves the page without any reply.
     */
    override fun onRequestPermissionFailure() {
    }


}
