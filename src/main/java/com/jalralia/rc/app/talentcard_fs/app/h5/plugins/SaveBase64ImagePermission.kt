/*
 * Saves a base64 image sent by the page into the media store once storage permission has been
 * granted. The string comes from the event's "data" parameter and is decoded into a bitmap. A null
 * bitmap shows a failure snackbar, and a saved path shows a success snackbar.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import android.text.TextUtils

import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonres.utils.PermissionUtil
import me.jessyan.armscomponent.commonsdk.utils.ImageUtil

class SaveBase64ImagePermission(private val event: H5Event) : PermissionUtil.RequestPermission {
    override fun onRequestPermissionSuccess() {
        val base64 = H5Utils.getString(event.param, "data")
        val bitmap = ImageUtil.base64ToBitmap(base64)
        if (bitmap != null) {
            val path = FileUtil.saveBitmapToMediaStore(bitmap, BaseApplication.getInstance())
            // An empty path from saveBitmapToMediaStore shows no message at all.
            if (!TextUtils.isEmpty(path)) {
                // 在SD卡上 手机图库可以看到
                ArmsUtils.snackbarText("已保存到相册")
            }
        } else {
            ArmsUtils.snackbarText("保存失败")
        }
    }

    override fun onRequestPermissionFailure() {
        ArmsUtils.snackbarText("用户拒绝了读写手机存储权限，保存失败!")
    }

}
