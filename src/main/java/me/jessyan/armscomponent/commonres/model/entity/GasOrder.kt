/*
 * Flat record of one order line, with each property read by fastjson from the JSON key of the same
 * name; it points to its parent order through both mainOrderId and mainOrderNo.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Amount, both prices and status are Ints, while every time here is a String, unlike the Long
 * times in FsOrderDetail; every property has a default, so a no-argument constructor exists.
 */
data class GasOrder(@JSONField(name = "amount") var amount: Int = 0,
                    @JSONField(name = "cityCode") var cityCode: String = "",
                    @JSONField(name = "costPrice") var costPrice: Int = 0,
                    @JSONField(name = "createTime") var createTime: String = "",
                    @JSONField(name = "gasolineNo") var gasolineNo: String = "",
                    @JSONField(name = "id") var id: String = "",
                    @JSONField(name = "itemId") var itemId: String = "",
                    @JSONField(name = "mainOrderId") var mainOrderId: String = "",
                    @JSONField(name = "mainOrderNo") var mainOrderNo: String = "",
                    @JSONField(name = "mobile") var mobile: String = "",
                    @JSONField(name = "payTime") var payTime: String = "",
                    @JSONField(name = "sellPrice") var sellPrice: Int = 0,
                    @JSONField(name = "status") var status: Int = 0,
                    @JSONField(name = "transactionNo") var transactionNo: String = "",
                    @JSONField(name = "updateTime") var updateTime: String = "")
