/*
 * Holds one coupon record read from or written to JSON by fastjson, with one property per key.
 * Each @JSONField name matches its property name, so renaming a property in Kotlin does not change
 * the JSON key it binds to. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor that a reflective parser can use before it sets the properties found in
 * the input.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * A key missing from the input keeps its default: 0 for numbers, an empty string or list, or a
 * bare Any() for the two Any fields. The exceptions are lowestObject, which stays 7, and
 * boundCardMark, which stays true.
 */
data class QrCouponItem (

    //couponValue
    @JSONField(name = "couponValue")
    var couponValue: Int = 0,

    //couponValueStart
    @JSONField(name = "couponValueStart")
    var couponValueStart: Any = Any(),

    //couponValueEnd
    @JSONField(name = "couponValueEnd")
    var couponValueEnd: Any = Any(),

    //discountValue
    @JSONField(name = "discountValue")
    var discountValue: String = "",

    //maximumPay
    @JSONField(name = "maximumPay")
    var maximumPay: Int = 0,

    //minimumCost
    @JSONField(name = "minimumCost")
    var minimumCost: Int = 0,

    //receiveLimit
    @JSONField(name = "receiveLimit")
    var receiveLimit: String = "",

    //userReceiveCount
    @JSONField(name = "userReceiveCount")
    var userReceiveCount: Int = 0,

    //title
    @JSONField(name = "title")
    var title: String = "",

    //couponType
    @JSONField(name = "couponType")
    var couponType: String = "",

    //coverUrl
    @JSONField(name = "coverUrl")
    var coverUrl: String = "",

    //canOverlying
    @JSONField(name = "canOverlying")
    var canOverlying: String = "",

    //status
    @JSONField(name = "status")
    var status: String = "",

    //content
    @JSONField(name = "content")
    var content: String = "",

    //startTime
    @JSONField(name = "startTime")
    var startTime: String = "",

    //endTime
    @JSONField(name = "endTime")
    var endTime: String = "",

    //activityCode
    @JSONField(name = "activityCode")
    var activityCode: String = "",

    //couponCode
    @JSONField(name = "couponCode")
    var couponCode: String = "",

    //canReceive
    @JSONField(name = "canReceive")
    var canReceive: String = "",

    //usedCount
    @JSONField(name = "usedCount")
    var usedCount: Int = 0,

    //canUseCouponCodes
    @JSONField(name = "canUseCouponCodes")
    var canUseCouponCodes: List<String> = listOf(),

    @JSONField(name = "remark")
    var remark: String = "",

    @JSONField(name = "highestObject")
    var highestObject: Int = 0,

    @JSONField(name = "lowestObject")
    var lowestObject: Int = 7,

    @JSONField(name = "boundCardMark")
    var boundCardMark : Boolean = true

)
