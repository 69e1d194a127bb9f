/*
 * When data is sent to the network, every successful BaseJson response calls the optional
 * SaveCallBack's onSaved, whatever the body contains. Failures go to the RxErrorHandler passed to
 * ErrorHandleSubscriber.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import com.jess.arms.http.BaseJson
import com.orhanobut.logger.Logger
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SetDataToNetSubscriber(private val callBack: UploadUtils.SaveCallBack?,
							 rxErrorHandler: RxErrorHandler?) : ErrorHandleSubscriber<BaseJson<*>>(rxErrorHandler) {

    override fun onNext(policyTempDataBaseJson: BaseJson<*>) {
		// If the callback throws, the exception is logged and does not leave onNext.
		try {
            callBack?.onSaved()
        } catch (e: Exception) {
            Logger.e(e, "")
        }
	}

}
