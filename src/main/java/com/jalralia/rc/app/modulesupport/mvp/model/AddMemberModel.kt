/*
 * Activity-scoped model that fetches one policy application record by its id for the add-member
 * screen. Its one request posts an ordered form map to the card base URL through NetUtils, takes
 * the reply as a raw string and parses it with fastjson into a wrapped record. The Application
 * reference is kept until onDestroy clears it.
 */
package com.jalralia.rc.app.modulesupport.mvp.model

import android.app.Application
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract
import com.jalralia.rc.app.modulesupport.mvp.model.entity.JoinConference
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ModifyBean
import com.jalralia.rc.app.modulesupport.mvp.model.entity.SupportImage
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils

@ActivityScope
class AddMemberModel @Inject constructor(repositoryManager: IRepositoryManager, mApplication: Application?) : BaseModel(repositoryManager), AddMemberContract.Model {

    private var application: Application? = mApplication
    override fun uploadImage(policyId:String): Observable<ModifyBean<SupportImage>>{
        // LinkedHashMap keeps the method key first and the id second in the posted body. Unlike
        // the signed posts in sibling models, this call is unsigned and names its endpoint through
        // the method key. The id is sent as given, even when empty.
        val param=LinkedHashMap<String,String>().apply {
            put("method","getPolicyApplyById")
            put("policyApplyId",policyId)
        }
        // Post to the card base URL; params are read as JoinConference, the form's own type, as
        // its presenter reads this record.
        return NetUtils.requestPost(mRepositoryManager,ApiConfiguration.Domain.CARD_BASE_URL,param,String::class.java)
            .map { JSON.parseObject<ModifyBean<SupportImage>>(it, object : TypeReference<ModifyBean<JoinConference>>() {}.type) }
    }
    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }
}
