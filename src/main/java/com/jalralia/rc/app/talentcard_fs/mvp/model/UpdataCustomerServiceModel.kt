/*
 * Activity-scoped model that submits an express number for an after-sale return order. It sends
 * the number with the stored user id to CARD_BASE_URL and expects a BaseJson reply.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract

import io.reactivex.Observable

import java.util.TreeMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class UpdataCustomerServiceModel @Inject constructor(repositoryManager: IRepositoryManager, private var mApplication: Application?) : BaseModel(repositoryManager), UpdataCustomerServiceContract.Model {

    override fun updateCustomerService(afterSaleId:String,expressNo:String): Observable<BaseJson<*>> {
        // The TreeMap sorts its keys, so they go out as afterSaleId, expressNo, method, userId.
        // Neither argument is checked for blank input here.
        val maps = TreeMap<String, String?>().apply {
            put("method", "updateReturnGoodsOrder")
            put("afterSaleId",afterSaleId)
            put("expressNo",expressNo)
            put("userId",PreferenceUtils.getUserId())
        }
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, BaseJson::class.java)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the Application reference so it is not held after destroy.
        mApplication = null
    }

}
