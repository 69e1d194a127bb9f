/*
 * Maps an order record that fastjson reads or writes, with each JSONField name matching its
 * property; the order's line items sit in subs as MallOrderItem entries.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Since every parameter has a default, a no-argument instance gets empty strings, an empty subs
 * list and a bare Any in updateTime.
 */
data class MallOrder(
    @JSONField(name = "businessOrderNo")
    var businessOrderNo: String = "",
    @JSONField(name = "businessParam")
    var businessParam: String = "",
    @JSONField(name = "businessStatus")
    var businessStatus: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "goodsOrderType")
    var goodsOrderType: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "mainOrderId")
    var mainOrderId: String = "",
    @JSONField(name = "mainOrderNo")
    var mainOrderNo: String = "",
    @JSONField(name = "subs")
    var subs: List<MallOrderItem> = emptyList(),
    @JSONField(name = "updateTime")
    var updateTime: Any? = Any(),
    @JSONField(name = "userId")
    var userId: String = ""
)
