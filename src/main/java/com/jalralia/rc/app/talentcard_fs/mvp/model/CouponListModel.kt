/*
 * Loads the signed-in user's coupons of one type through a signed POST and decodes them into a
 * CouponList.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CouponList
import io.reactivex.Observable
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import java.util.TreeMap
import javax.inject.Inject

@ActivityScope
class CouponListModel @Inject constructor(repositoryManager: IRepositoryManager,
                                          application: Application?) : BaseModel(repositoryManager), CouponListContract.Model {
    /**
     * Set from the constructor argument and released in onDestroy.
     */
    private var application: Application? = null


    init {
        this.application = application
    }

    override fun onDestroy() {
        super.onDestroy()
        this.application = null
    }

    override fun loadCoupons(status: String): Observable<CouponList> {
        // A TreeMap keeps keys sorted, so couponType goes before userId whatever order they are
        // written in. The status argument is sent under couponType, and NEW_QUERY_COUPON selects
        // the operation.
        val map = TreeMap<String, String>()
        map["userId"] = PreferenceUtils.getUserId()
        map["couponType"] = status
        return NetUtils.instance.requestSignedPost(mRepositoryManager, ApiConfiguration.Method.NEW_QUERY_COUPON, map, CouponList::class.java);
    }
}
