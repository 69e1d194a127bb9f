package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

//记录 优惠券下的订单

data class CouponOrder (
        @JSONField(name = "amount")
        var amount: Int = 0,
        @JSONField(name = "bankCode")
        var bankCode: Any? = Any(),
        @JSONField(name = "businessOrderNo")
        var businessOrderNo: String = "",
        @JSONField(name = "businessStatus")
        var businessStatus: String = "",
        @JSONField(name = "cardNo")
        var cardNo: Any? = Any(),
        @JSONField(name = "cardType")
        var cardType: Any? = Any(),
        @JSONField(name = "cityName")
        var cityName: String = "",
        @JSONField(name = "cover")
        var cover: String = "",
        @JSONField(name = "coverStr")
        var coverStr: String = "",
        @JSONField(name = "createTime")
        var createTime: String = "",
        @JSONField(name = "feeBackStatus")
        var feeBackStatus: Any? = Any(),
        @JSONField(name = "feeBackTime")
        var feeBackTime: Any? = Any(),
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "instanceId")
        var instanceId: String = "",
        @JSONField(name = "itemId")
        var itemId: String = "",
        @JSONField(name = "itemName")
        var itemName: String = "",
        @JSONField(name = "itemNum")
        var itemNum: Int = 0,
        @JSONField(name = "itemTitle")
        var itemTitle: String = "",
        @JSONField(name = "mainOrderId")
        var mainOrderId: String = "",
        @JSONField(name = "mainOrderNo")
        var mainOrderNo: String = "",
        @JSONField(name = "openId")
        var openId: String = "",
        @JSONField(name = "payRule")
        var payRule: String = "",
        @JSONField(name = "payTime")
        var payTime: String = "",
        @JSONField(name = "remark")
        var remark: String = "",
        @JSONField(name = "telephone")
        var telephone: String = "",
        @JSONField(name = "transactionNo")
        var transactionNo: String = "",
        @JSONField(name = "updateTime")
        var updateTime: String = ""
)
