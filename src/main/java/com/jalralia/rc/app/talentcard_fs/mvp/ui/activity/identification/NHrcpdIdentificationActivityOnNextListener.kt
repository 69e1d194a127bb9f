/*
 * Adapts UploadUtils' upload callback by passing each result and status straight to the activity's
 * onUploadImg; it holds a strong reference to that activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import com.alibaba.fastjson.JSONObject

import me.jessyan.armscomponent.commonres.utils.UploadUtils

class NHrcpdIdentificationActivityOnNextListener(
    private val activity: NHrcpdIdentificationActivity
) : UploadUtils.OnUploadImgListener {

    override fun onSuccess(result: JSONObject, status: Boolean) {
        activity.onUploadImg(result, status)
    }

}
