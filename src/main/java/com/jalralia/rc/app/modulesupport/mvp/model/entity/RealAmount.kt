package com.jalralia.rc.app.modulesupport.mvp.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 专项奖金 可获得奖励资金
 */
data class RealAmount(
    @JSONField(name = "platfromCount")
    var platfromCount:Int = 0,
    @JSONField(name = "realAmount")
    var realAmount:String = "",
    @JSONField(name = "mouthAmount")
    var mouthAmount:String = "",
    @JSONField(name = "unit")
    var unit:String = "",
    @JSONField(name = "historyLedgerAmount")
    var historyLedgerAmount:String = "",
    @JSONField(name = "platfromAmount")
    var platfromAmount:String = "",


    @JSONField(name = "realMouthAmount")
    var realMouthAmount:String = "",


    @JSONField(name = "maxSupportAmount")
    var maxSupportAmount:String = "",


    @JSONField(name = "receivedAmount")
    var receivedAmount:String = "",


    @JSONField(name = "historyLedgerMap")
    var historyLedgerMap:String = "",


    @JSONField(name = "appContent")
    var appContent:String = "",

    @JSONField(name = "applyMonthNumber")
    var applyMonthNumber:String = "",

    /**
     * 当前发布的奖励标准
     */
    @JSONField(name = "standardAmount")
    var standardAmount:String = "",

    /**
     *申请月份年月
     */
    @JSONField(name = "realMonth")
    var realMonth:String = "",
)
