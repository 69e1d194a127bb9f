/*
 * Loads the files uploaded for a policy as untyped fastjson objects, and reports both that list
 * and upload results to the view.
 */
package com.jalralia.rc.app.modulesupport.mvp.contract

import com.alibaba.fastjson.JSONObject
import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface UploadFileContract {
    interface View : IView {
        fun showFileList(list: List<JSONObject>)
        /**
         * The star projection leaves the payload type of the result open.
         */
        fun showUploadResult(result: BaseJson<*>)
    }

    interface Model : IModel {
        fun loadUploadedFiles(policyId: String): Observable<List<JSONObject>>
    }
}
