/*
 * Wraps a payment order, its end and current timestamps, and the available pay channels.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Defaults give zero times, a fresh MainOrder and an empty channel list.
 */
data class PayOrder(
    @JSONField(name = "endTime") var endTime: Long = 0L,
    @JSONField(name = "mainOrder") var mainOrder: MainOrder = MainOrder(),
    @JSONField(name = "nowTime") var nowTime: Long = 0L,
    @JSONField(name = "payChannelList") var payChannelList: List<PayWay> = listOf()
)
