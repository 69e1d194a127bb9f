/*
 * Describes one delivery address tied to an order, with each property bound to its JSON key
 * through fastjson's @JSONField. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor, and keys missing from the JSON leave the strings at their empty
 * defaults.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * postCode alone is typed Any?, and it defaults to a bare Any() object, not null or a string.
 */
data class AddressOrderItem(
    @JSONField(name = "addressId")
    var addressId: String = "",
    @JSONField(name = "city")
    var city: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "district")
    var district: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "mallMainOrderId")
    var mallMainOrderId: String = "",
    @JSONField(name = "orderId")
    var orderId: String = "",
    @JSONField(name = "orderNo")
    var orderNo: String = "",
    @JSONField(name = "postCode")
    var postCode: Any? = Any(),
    @JSONField(name = "province")
    var province: String = "",
    @JSONField(name = "receiverAddress")
    var receiverAddress: String = "",
    @JSONField(name = "receiverName")
    var receiverName: String = "",
    @JSONField(name = "receiverPhone")
    var receiverPhone: String = "",
    @JSONField(name = "userId")
    var userId: String = ""
)
