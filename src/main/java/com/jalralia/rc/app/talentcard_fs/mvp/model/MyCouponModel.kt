/*
 * Fetches the user's coupons filtered by a status string. It uses the commonsdk
 * NetUtils.requestPost helper rather than the app NetUtils that the other request-making models
 * here import. The Application reference is released in onDestroy and is not read by the request.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponEntity
import io.reactivex.Observable
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class MyCouponModel @Inject
constructor(repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager), MyCouponContract.Model {
    override fun onDestroy() {
        super.onDestroy()
        application = null
    }

    // Builds a sorted map of method, status and userId, where the status is passed through
    // unchanged. The map goes to the card base URL, and the reply is parsed into one CouponEntity.
    override fun loadCouponEntity(status: String): Observable<CouponEntity> {
        val requestParams = TreeMap<String, String>()
        requestParams.put("method", "couponStatusList")
        requestParams.put("userId", PreferenceUtils.getUserId2())
        requestParams.put("status", status)
        return NetUtils.requestPost(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, CouponEntity::class.java)
    }
}
