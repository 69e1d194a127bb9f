/*
 * Holds one order line item read from JSON with fastjson. Each constructor property is bound to a
 * same-named JSON key through @JSONField, so renaming a Kotlin property does not change the key it
 * reads or writes. Nested entries under instances become MallOrderInstance objects.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON keeps its default: an empty string, 0 or 0.0, or an empty list. The Any?
 * fields default to a fresh Any() rather than null, so a null check alone does not detect an
 * absent value there. The Int prices and their Double counterparts are separate fields, and
 * nothing here computes one from the other.
 */
data class MallOrderItem(

        @JSONField(name = "businessOrderNo")
        var businessOrderNo: String = "",
        @JSONField(name = "businessType")
        var businessType: String = "",
        @JSONField(name = "createTime")
        var createTime: String = "",
        @JSONField(name = "goodsBrandName")
        var goodsBrandName: Any? = Any(),
        @JSONField(name = "goodsCover")
        var goodsCover: String = "",
        @JSONField(name = "goodsCoverUrl")
        var goodsCoverUrl: String = "",
        @JSONField(name = "goodsId")
        var goodsId: String = "",
        @JSONField(name = "goodsName")
        var goodsName: String = "",
        @JSONField(name = "goodsNo")
        var goodsNo: String = "",
        @JSONField(name = "goodsNum")
        var goodsNum: Int = 0,
        @JSONField(name = "goodsPrice")
        var goodsPrice: Int = 0,
        @JSONField(name = "goodsPriceFenToYuan")
        var goodsPriceFenToYuan: Double = 0.0,
        @JSONField(name = "goodsRemark")
        var goodsRemark: Any? = Any(),
        @JSONField(name = "goodsTitle")
        var goodsTitle: String = "",
        @JSONField(name = "goodsType")
        var goodsType: String = "",
        @JSONField(name = "goodsTypeName")
        var goodsTypeName: Any? = Any(),
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "instances")
        var instances: List<MallOrderInstance> = listOf(),
        @JSONField(name = "mallMainId")
        var mallMainId: String = "",
        @JSONField(name = "mallMainNo")
        var mallMainNo: String = "",
        @JSONField(name = "sellPrice")
        var sellPrice: Int = 0,
        @JSONField(name = "sellPriceFenToYuan")
        var sellPriceFenToYuan: Double = 0.0,
        @JSONField(name = "trackingOrderId")
        var trackingOrderId: Any? = Any(),
        @JSONField(name = "trackingOrderNo")
        var trackingOrderNo: Any? = Any(),
        @JSONField(name = "updateTime")
        var updateTime: Any? = Any(),
        @JSONField(name = "userId")
        var userId: String = "",
        @JSONField(name = "subtotalYuan")
        var subtotalYuan: String = "",

        @JSONField(name = "businessParam")
        var businessParam: String = "",

        @JSONField(name = "effectiveTimeStr")
        var effectiveTimeStr: String = "",
)
