/*
 * Declares the red packet contract. The Model turns string parameter maps into RxJava Observables
 * for the grab, open and strategy-or-share requests. The View receives status, error, strategy and
 * grab/open results. Grab and open emit a generic BaseJson. The strategy request emits a raw
 * ResponseBody, but its View callback takes a nullable RedStrategyOrShareVo, so a conversion step
 * must sit between them and may pass null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedPacketStatusVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.redpacket.RedStrategyOrShareVo
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.ResponseBody

/**
 * <p>Description  : RedPacketContract<p>
 */
interface RedPacketContract {

    interface View : IView {
        fun onRedPacketDefinitionResponse(response: RedPacketStatusVo)
        fun onRedPacketDefinitionError()

        fun onRedStrategyOrShareInfo(response: RedStrategyOrShareVo?)
        fun onGrapRedPacketResponse(response: BaseJson<*>)
        fun onOpenRedPacketResponse(response: BaseJson<*>)
    }

    interface Model : IModel {
        fun grabRedPacket(params:HashMap<String,String>):Observable<BaseJson<*>>
        fun openRedPacket(params:HashMap<String,String>):Observable<BaseJson<*>>
        fun getRedStrategyOrShareInfo(params:HashMap<String,String>):Observable<ResponseBody>
    }
}
