/*
 * Activity-scoped model that requests the files already uploaded for a policy type.
 * loadUploadedFiles puts the policy type and the stored user id into a string map. It passes that
 * map, with the repository manager and the NEW_DOWNLOAD_POLICY_IMAGE method, to
 * NetUtils.requestTokenListPost and returns its Observable of JSONObject lists. Gson and
 * Application are kept only until onDestroy.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class UploadFileModel @Inject
constructor(repositoryManager: IRepositoryManager, gson: Gson?, application: Application?) :
    BaseModel(repositoryManager), UploadFileContract.Model {
    private var gson: Gson? = null
    private var application: Application? = null

    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
    init {
        this.gson = gson
        this.application = application
    }


    override fun loadUploadedFiles(policyType: String): Observable<List<JSONObject>> {
        val map = mutableMapOf<String, String>()
        map["policyType"] = policyType
        // The user id is read from PreferenceUtils on every call rather than cached, so the map
        // carries whatever id is stored when the request is built.
        val userId = PreferenceUtils.getUserId()
        map["userId"] = userId
        return NetUtils.requestTokenListPost(
            mRepositoryManager,
            ApiConfiguration.Method.NEW_DOWNLOAD_POLICY_IMAGE,
            map,
            JSONObject::class.java
        )
    }

}
