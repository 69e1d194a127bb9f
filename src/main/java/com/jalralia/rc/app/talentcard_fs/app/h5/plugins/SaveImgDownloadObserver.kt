/*
 * Reports the image download started by SaveImgPermissionCallback as snackbars: success for each
 * emitted file, failure on error. Subscribing and completing do nothing.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.jess.arms.utils.ArmsUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

class SaveImgDownloadObserver : Observer<File> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: File) {
        ArmsUtils.snackbarText("已保存到相册")
    }

    override fun onError(e: Throwable) {
        ArmsUtils.snackbarText("保存失败，请稍后再试")
    }

    override fun onComplete() {
    }

}
