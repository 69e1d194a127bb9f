/*
 * Once storage permission is granted, downloads the image named by the event's "imgUrl" parameter
 * and passes the result to SaveImgDownloadObserver.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.jess.arms.utils.ArmsUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.armscomponent.commonres.utils.FileUtil
import me.jessyan.armscomponent.commonres.utils.PermissionUtil

class SaveImgPermissionCallback(private val event: H5Event) : PermissionUtil.RequestPermission {
    override fun onRequestPermissionSuccess() {
        val context = event.getActivity()
        val url = H5Utils.getString(event.param, "imgUrl")
        // The download runs on the IO scheduler and results arrive on the main thread, where the
        // observer shows its snackbars.
        FileUtil.downloadImage(context, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveImgDownloadObserver())
    }

    override fun onRequestPermissionFailure() {
        ArmsUtils.snackbarText("用户拒绝了读写手机存储权限，保存失败!")
    }

}
