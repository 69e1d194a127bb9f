/*
 * Activity-scoped model for red packet actions. Every request takes a HashMap built by the caller
 * and sends it unchanged to CARD_BASE_URL. The caller therefore supplies the method name and every
 * other parameter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.BaseJson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration

import okhttp3.ResponseBody

@ActivityScope
class RedPacketModel @Inject constructor( repositoryManager: IRepositoryManager, private var application: Application?) : BaseModel(repositoryManager), RedPacketContract.Model {

    /**
     * Opening and grabbing make the same call with the same response type, so only the map
     * contents the caller passes tell them apart.
     */
    override fun openRedPacket( maps: HashMap<String, String>): Observable<BaseJson<*>> {

        return NetUtils.getRequestForT( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, BaseJson::class.java)
    }

    override fun grabRedPacket( maps: HashMap<String, String>): Observable<BaseJson<*>> {

        return NetUtils.getRequestForT( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps, BaseJson::class.java)
    }


    override fun onDestroy() {
        super.onDestroy()
        application = null
    }

    /**
     * Returns the raw ResponseBody rather than a parsed type, so the caller does the parsing.
     */
    override fun getRedStrategyOrShareInfo(maps: HashMap<String, String>): Observable<ResponseBody> {
        return NetUtils.getResponseBody( mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, maps)
    }


}
