/*
 * Holds one gift coupon record that fastjson reads from or writes to JSON, with each property
 * mapped by @JSONField to the key of the same name. It has no behaviour of its own beyond the
 * equals, hashCode, copy and toString that a data class generates.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Any key missing
 * from the JSON keeps its default: empty strings, zero for sellPrice and costPrice, an empty list
 * for itemVos, and a fixed non-empty value for styleNo and styleFontNo. All properties are var, so
 * they can be set after construction. itemVos is List<Any>, so its elements carry no declared
 * type.
 */
data class GiftItemVo(
    @JSONField(name = "id") var id: String = "",
    @JSONField(name = "giftCouponName") var giftCouponName: String = "",
    @JSONField(name = "giftCouponTitle") var giftCouponTitle: String = "",
    @JSONField(name = "giftCouponNo") var giftCouponNo: String = "",
    @JSONField(name = "definitionId") var definitionId: String = "",
    @JSONField(name = "giftValue") var giftValue: String = "",
    @JSONField(name = "giftType") var giftType: String = "",
    @JSONField(name = "giftCouponCover") var giftCouponCover: String = "",
    @JSONField(name = "couponContent") var couponContent: String = "",
    @JSONField(name = "giftContent") var giftContent: String = "",
    @JSONField(name = "couponValue") var couponValue: String = "",
    @JSONField(name = "receiveType") var receiveType: String = "",
    @JSONField(name = "sellPrice") var sellPrice: Int = 0,
    @JSONField(name = "costPrice") var costPrice :Int= 0,
    @JSONField(name = "status") var status: String = "",
    @JSONField(name = "userId") var userId: String = "",
    @JSONField(name = "orgHolder") var orgHolder: String = "",
    @JSONField(name = "orgHolderName") var orgHolderName: String = "",
    @JSONField(name = "receiveTime") var receiveTime: String = "",
    @JSONField(name = "startTime") var startTime: String = "",
    @JSONField(name = "endTime") var endTime: String = "",
    @JSONField(name = "styleType") var styleType: String = "",
    @JSONField(name = "styleNo") var styleNo: String = "#030303",
    @JSONField(name = "giftCouponStyleImg") var giftCouponStyleImg: String = "",
    @JSONField(name = "giftCouponIcon") var giftCouponIcon: String = "",
    @JSONField(name = "styleFontNo") var styleFontNo: String = "#030303",
    @JSONField(name = "endTimeStr") var endTimeStr: String = "",
    @JSONField(name = "itemVos") var itemVos: List<Any> = emptyList()
)
