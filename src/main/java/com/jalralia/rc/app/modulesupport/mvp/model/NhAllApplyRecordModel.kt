/*
 * Queries the full list of apply records for the Nh screens. queryApplyRecords picks the API
 * method from the area code and passes the caller's map through as the signed request parameters.
 * It returns the reply typed as ApplyRecordEntity. onDestroy runs the base cleanup and then clears
 * the injected Gson and Application.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class NhAllApplyRecordModel @Inject constructor(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) : BaseModel(repositoryManager), NhAllApplyRecordContract.Model {
    override fun queryApplyRecords(maps: MutableMap<String, String>, area: String): Observable<ApplyRecordEntity> {
        // The match is exact and case-sensitive: area "sd" selects SD_GET_ALL_APPLY_RECORD, while
        // "SD", an empty string or any other value falls through to GET_ALL_APPLY_RECORD.
        val method: String = if ("sd" == area) {
            ApiConfiguration.Method.SD_GET_ALL_APPLY_RECORD
        } else {
            ApiConfiguration.Method.GET_ALL_APPLY_RECORD
        }
        return NetUtils.instance.requestSignedPost(mRepositoryManager,method, maps, ApplyRecordEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mGson = null
        this.mApplication = null
    }
}
