/*
 * Holds one mall order record read or written by fastjson, each property bound by @JSONField to
 * the JSON key of the same name. Most fields are strings that default to empty, while account,
 * createTime and mallSubOrderNo are typed Any? and default to a new Any() rather than null.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that fastjson can
 * call before filling the var properties. The generated equals compares the Any() defaults by
 * identity, so two default instances are never equal.
 */
data class MallOrderInstance(
        @JSONField(name = "account")
        var account: Any? = Any(),
        @JSONField(name = "cardNo")
        var cardNo: String = "",
        @JSONField(name = "cardNoType")
        var cardNoType: String = "",
        @JSONField(name = "cardPassword")
        var cardPassword: String = "",
        @JSONField(name = "cardType")
        var cardType: String = "",
        @JSONField(name = "createTime")
        var createTime: Any? = Any(),
        @JSONField(name = "effectiveTime")
        var effectiveTime: String = "",
        @JSONField(name = "effectiveTimeStr")
        var effectiveTimeStr: String = "",
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "mainOrderId")
        var mainOrderId: String = "",
        @JSONField(name = "mainOrderNo")
        var mainOrderNo: String = "",
        @JSONField(name = "mallMainOrderId")
        var mallMainOrderId: String = "",
        @JSONField(name = "mallMainOrderNo")
        var mallMainOrderNo: String = "",
        @JSONField(name = "mallSubOrderId")
        var mallSubOrderId: String = "",
        @JSONField(name = "mallSubOrderNo")
        var mallSubOrderNo: Any? = Any(),
        @JSONField(name = "merchantGoodsName")
        var merchantGoodsName: String = "",
        @JSONField(name = "merchantGoodsNo")
        var merchantGoodsNo: String = "",
        @JSONField(name = "merchantOrderNo")
        var merchantOrderNo: String = "",
        @JSONField(name = "status")
        var status: String = "",
        @JSONField(name = "userId")
        var userId: String = ""
)
