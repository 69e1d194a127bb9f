/*
 * Wraps a MainOrder with endTime and nowTime Longs, each read from the JSON key of the same name.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

data class FsOrderDetail(@JSONField(name = "endTime") var endTime: Long = 0,
                         @JSONField(name = "mainOrder") var mainOrder: MainOrder = MainOrder(),
                         @JSONField(name = "nowTime") var nowTime: Long = 0) {

    companion object {
        /**
         * Kept as a string rather than a number, so its leading zero survives.
         */
        const val WAITING = "00" //待服务
    }
}
