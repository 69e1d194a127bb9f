/*
 * Finishes an image check by storing the returned JSON on the shared Auth and submitting it
 * through the presenter with false as the second argument.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.alibaba.fastjson.JSONObject
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.utils.UploadUtils

class ImageApplyCheckCallback(private val auth: Auth,
    private val presenter: IdentificationPresenter) : UploadUtils.CheckSuccessCallBack {

  override fun onCheckSuccess(json: JSONObject) {
    auth.imgJson = json
    presenter.submitAuthInfo(auth, false)
  }

  /**
   * A skipped check takes the same path as a success, so the auth is submitted either way.
   */
  override fun onCheckSkipped(json: JSONObject) {
    auth.imgJson = json
    presenter.submitAuthInfo(auth, false)
  }
}
