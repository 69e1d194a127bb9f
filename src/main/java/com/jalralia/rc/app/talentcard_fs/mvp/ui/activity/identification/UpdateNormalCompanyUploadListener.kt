/*
 * Upload callback for NHIdentificationChangeCompanyActivity. After the images upload, it stores
 * their JSON in the shared params map and submits the company change request for city "NA" through
 * that activity's presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import com.alibaba.fastjson.JSONObject
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter

import kotlin.jvm.internal.Ref

import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

class UpdateNormalCompanyUploadListener(
    val params: Ref.ObjectRef<MutableMap<String, String>>,
    val activity: NHIdentificationChangeCompanyActivity
) : UploadUtils.OnUploadImgListener {
    /**
     * params wraps the caller's map in a Ref.ObjectRef, so the write puts "attachments" into that
     * same map, replacing any earlier value.
     */
    override fun onSuccess(t: JSONObject, flag: Boolean) {

        //提交变更申请
        params.element["attachments"] = FastJsonUtils.toJsonString(t)
        (NHIdentificationChangeCompanyActivity.presenterOf(activity) as IdentificationChangeCompanyPresenter).submitChangeRequest(
            params.element, "NA"
        )
    }

    override fun onError(e: Throwable, flag: Boolean) {
        super.onError(e, flag)
    }
}
