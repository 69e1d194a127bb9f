/*
 * Reacts to a successful BaseJson response by invoking an optional click callback; stream errors
 * are left to the ErrorHandleSubscriber base with the given handler.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.jess.arms.http.BaseJson
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.interfaces.HighLightInterface
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class AuthToNetSubscriber(private val callback: HighLightInterface.OnClickCallback?, handler: RxErrorHandler) : ErrorHandleSubscriber<BaseJson<*>>(handler) {

  override fun onNext(json: BaseJson<*>) {
    // Anything the callback throws is logged here rather than passed to the stream.
    try {
      callback?.onClick()
    } catch (e: Exception) {
      Logger.e(e, "")
    }
  }
}
