/*
 * Each successful BaseJson response calls the optional SaveCallBack's onSaved without reading the
 * body. Stream errors go to the RxErrorHandler through ErrorHandleSubscriber.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import com.jess.arms.http.BaseJson
import com.orhanobut.logger.Logger
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 保存暂存的subscriber
 */
class SaveTempDataAreaSubscriber(private val callBack: UploadUtils.SaveCallBack?,
								 rxErrorHandler: RxErrorHandler?) : ErrorHandleSubscriber<BaseJson<*>>(rxErrorHandler) {

    override fun onNext(policyTempDataBaseJson: BaseJson<*>) {
		// An exception thrown by the callback is logged instead of propagating out of onNext.
		try {
			callBack?.onSaved()
		} catch (e: Exception) {
			Logger.e(e, "")
		}
	}
}
