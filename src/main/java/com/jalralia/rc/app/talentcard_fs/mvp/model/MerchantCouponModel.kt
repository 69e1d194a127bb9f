/*
 * Acts as the data layer for the merchant coupon screen within one activity scope; the injector
 * builds it from a repository manager, and it adds no request methods beyond BaseModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract
import javax.inject.Inject

@ActivityScope
class MerchantCouponModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MerchantCouponContract.Model {
    // Set by field injection after construction; as a lateinit field it throws
    // UninitializedPropertyAccessException if read before injection.
    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application


    override fun onDestroy() {
        super.onDestroy()
    }
}
