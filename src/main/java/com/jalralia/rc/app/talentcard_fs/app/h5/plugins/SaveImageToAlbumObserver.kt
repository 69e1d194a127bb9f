/*
 * Observes an image download and tells the user how it ended. Subscribing calls
 * NetUtils.sendAppMessageFour. Either ending, error or completion, calls sendAppMessageFive after
 * its snackbar, so the two calls come in pairs.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5.plugins

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.jess.arms.utils.ArmsUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import me.jessyan.armscomponent.commonsdk.utils.NetUtils

class SaveImageToAlbumObserver : Observer<File> {
    override fun onSubscribe(d: Disposable) {
        NetUtils.sendAppMessageFour()
    }

    override fun onNext(t: File) {
        // onNext only logs the file path; the user message waits for onComplete.
        LoggerFactory.getTraceLogger().debug("TAG", "下载成功：" + t.absolutePath)
    }

    override fun onError(e: Throwable) {
        LoggerFactory.getTraceLogger().debug("TAG", "下载失败：" + e.message)
        ArmsUtils.snackbarText("下载失败，请稍后再试")
        NetUtils.sendAppMessageFive()
    }

    override fun onComplete() {
        ArmsUtils.snackbarText("已保存到相册")
        NetUtils.sendAppMessageFive()
    }
}
