/*
 * Activity-scoped model that loads the apply-record list for one area through a signed post. It
 * picks the API method from the area code and passes the caller's parameter map through unchanged,
 * with NetUtils mapping the reply into ApplyRecordEntity.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyRecordEntity
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class AllApplyRecordModel @Inject constructor(repositoryManager: IRepositoryManager, mGson: Gson?, mApplication: Application?) : BaseModel(repositoryManager), AllApplyRecordContract.Model {

    private var gson: Gson? = mGson

    private var application: Application? = mApplication
    override fun fetchApplyRecords(maps:MutableMap<String,String>,area:String): Observable<ApplyRecordEntity> {
        // The area code picks the endpoint: "sd" and "gm" each get their own list, and any other
        // value, such as "" or "xx", falls back to the all-areas list. The match is exact and
        // case-sensitive, so "SD" also lands on the all-areas list.
        val apiMethod=when(area){
            "sd"->ApiConfiguration.Method.SD_APPLY_RECORD_LIST
            "gm"->ApiConfiguration.Method.GM_APPLY_RECORD_LIST
            else->ApiConfiguration.Method.ALL_APPLY_RECORD_LIST
        }
        return NetUtils.requestSignedPost(mRepositoryManager,apiMethod,maps,ApplyRecordEntity::class.java)
    }
    override fun onDestroy() {
        super.onDestroy()
        this.gson = null
        this.application = null
    }
}
