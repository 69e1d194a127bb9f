/*
 * Builds coupon and activity requests for the screen's presenter. Each request is a sorted
 * parameter map that holds a method name, the caller's codes and user details read from
 * PreferenceUtils at call time. The map is sent through the app's NetUtils to the card base URL,
 * and the parsed reply comes back as an Observable for the caller to subscribe to. Gson and
 * Application arrive through the constructor and are cleared in onDestroy, and no request method
 * here reads them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.QrCoupon
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ReceiveQrCoupon
import io.reactivex.Observable
import java.util.TreeMap
import javax.inject.Inject
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

@ActivityScope
class MyCarModel @Inject
constructor(repositoryManager: IRepositoryManager, private var gson: Gson?, private var application: Application?) : BaseModel(repositoryManager), MyCarContract.Model {

    // A TreeMap iterates keys in natural order, so this map yields activityCode, couponCode,
    // method, userId whatever the insertion order. The reply is parsed as a list of String.
    override fun loadCouponCodes(couponCode: String, activityCode: String): Observable<MutableList<String>> {
        val requestParams = TreeMap<String, String>()
        requestParams["method"] = "getWashCarTicket"
        requestParams["couponCode"] = couponCode
        requestParams["userId"] = PreferenceUtils.getUserId2()
        requestParams["activityCode"] = activityCode
        return NetUtils.getRequestForTList(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, String::class.java)
    }

    // Sends method, activityNo and userId, and parses the reply as a single ReceiveQrCoupon object
    // rather than a list.
    override fun loadReceiveQrCoupon(activityNo: String): Observable<ReceiveQrCoupon> {
        val requestParams = TreeMap<String, String>()
        requestParams["method"] = "getActivityDetailByNo"
        requestParams["activityNo"] = activityNo
        requestParams["userId"] = PreferenceUtils.getUserId2()
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, ReceiveQrCoupon::class.java)
    }

    // Sends six parameters, three of them from PreferenceUtils. The reply is parsed only as a raw
    // BaseJson envelope, so the caller sees no typed payload.
    override fun receiveCoupon(activityNo: String, couponNo: String): Observable<BaseJson<*>> {
        val requestParams = TreeMap<String, String>()
        requestParams["method"] = "receiveMactivityCoupon"
        requestParams["activityNo"] = activityNo
        requestParams["couponNo"] = couponNo
        requestParams["userId"] = PreferenceUtils.getUserId2()
        requestParams["username"] = PreferenceUtils.getUsername2()
        // Whatever type getTalentLevel2 returns is sent in its toString form, because the map
        // holds only strings.
        requestParams["talentcardLevel"] = PreferenceUtils.getTalentLevel2().toString()
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, BaseJson::class.java)
    }


    // Clears the two references when the model is torn down. No request method reads them, so the
    // requests do not depend on this step.
    override fun onDestroy() {
        super.onDestroy()
        gson = null
        application = null
    }

    // Sends both the username and the userId with the activity code, and parses the reply as a
    // QrCoupon.
    override fun loadQrCoupon(activityCode: String): Observable<QrCoupon> {
        val requestParams = TreeMap<String, String>()
        requestParams["method"] = "getCloudActivityInfoMessage"
        requestParams["username"] = PreferenceUtils.getUsername2()
        requestParams["userId"] = PreferenceUtils.getUserId2()
        requestParams["activityCode"] = activityCode
        return NetUtils.getRequestForT(mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, requestParams, QrCoupon::class.java)
    }

}
