/*
 * Holds one gift coupon's detail as parsed from JSON by fastjson, mapping each JSON key to a
 * mutable property of the same name, including nested image entries in imgs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these values: empty strings, 0 or 0.0 for numbers, and an empty imgs
 * list. pulishTime and sort are typed Any, so they accept any JSON value kind. When left at their
 * defaults, each one is a fresh Any() instance, which compares only by identity. Because the
 * generated equals includes these properties, two default-built instances are not equal.
 */
data class BuyCouponDetail(
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "giftCouponName")
    var giftCouponName: String = "",
    @JSONField(name = "giftCouponTitle")
    var giftCouponTitle: String = "",
    @JSONField(name = "giftCouponCode")
    var giftCouponCode: String = "",
    @JSONField(name = "giftType")
    var giftType: String = "",
    @JSONField(name = "giftCouponCover")
    var giftCouponCover: String = "",
    @JSONField(name = "remark")
    var remark: String = "",
    @JSONField(name = "couponContent")
    var couponContent: String = "",
    @JSONField(name = "giftContent")
    var giftContent: String = "",
    @JSONField(name = "detailContent")
    var detailContent: String = "",
    @JSONField(name = "giftValue")
    var giftValue: String = "",
    @JSONField(name = "receiveType")
    var receiveType: String = "",
    @JSONField(name = "sellPrice")
    var sellPrice: Double = 0.0,
    @JSONField(name = "costPrice")
    var costPrice: Int = 0,
    @JSONField(name = "pulishCount")
    var pulishCount: Int = 0,
    @JSONField(name = "receiveCount")
    var receiveCount: Int = 0,
    @JSONField(name = "useCount")
    var useCount: Int = 0,
    @JSONField(name = "pulishTime")
    var pulishTime: Any = Any(),
    @JSONField(name = "pulishStartTime")
    var pulishStartTime: String = "",
    @JSONField(name = "pulishEndTime")
    var pulishEndTime: String = "",
    @JSONField(name = "effectiveTimeLimit")
    var effectiveTimeLimit: Int = 0,
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "updateTime")
    var updateTime: String = "",
    @JSONField(name = "createUser")
    var createUser: String = "",
    @JSONField(name = "updateUser")
    var updateUser: String = "",
    @JSONField(name = "styleType")
    var styleType: String = "",
    @JSONField(name = "styleNo")
    var styleNo: String = "",
    @JSONField(name = "sort")
    var sort: Any = Any(),
    @JSONField(name = "giftCouponStyleImg")
    var giftCouponStyleImg: String = "",
    @JSONField(name = "giftCouponIcon")
    var giftCouponIcon: String = "",
    @JSONField(name = "styleFontNo")
    var styleFontNo: String = "",
    @JSONField(name = "imgs")
    var imgs: List<Img> = listOf()
)
