package com.jalralia.rc.app.talentcard_fs.mvp.presenter

import com.alibaba.fastjson.JSONObject
import com.jalralia.rc.app.modulesupport.mvp.presenter.TalentPresenter
import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.utils.UploadUtils

/**
 * Stores the checked image JSON on the auth, then sends the apply with the encrypted id and the
 * listener.
 */
class RcpdApplyCheckCallback(
	private val auth: Auth, private val presenter: IdentificationPresenter,
	private val encryptedId: String, private val listener: TalentPresenter.OnSendApplyListener) : UploadUtils.CheckSuccessCallBack {

	override fun onCheckSuccess(json: JSONObject) {
		auth.imgJson = json
		presenter.sendApply(auth, encryptedId, listener)
	}

	/**
	 * Skipped checks take the same path as successful ones.
	 */
	override fun onCheckSkipped(json: JSONObject) {
		auth.imgJson = json
		presenter.sendApply(auth, encryptedId, listener)
	}
}
