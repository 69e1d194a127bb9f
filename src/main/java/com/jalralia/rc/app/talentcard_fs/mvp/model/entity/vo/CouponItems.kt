/*
 * Holds one coupon record read from JSON by fastjson, with each property bound by @JSONField to
 * the key of the same name. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and all properties are var with setters the parser can fill. Keys
 * missing from the input leave the text fields as empty strings and the two Int fields, maximumPay
 * and minimumCost, at zero. The class extends SelectItem and implements Serializable.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy use only the properties declared here.
 * Two items that differ only in state inherited from SelectItem therefore compare equal and hash
 * alike, and copy does not carry that state across.
 */
data class CouponItems(
    @JSONField(name = "canOverlying")
    var canOverlying: String = "",
    @JSONField(name = "couponContent")
    var couponContent: String = "",
    @JSONField(name = "couponDefinitionId")
    var couponDefinitionId: String = "",
    @JSONField(name = "couponDefinitionNo")
    var couponDefinitionNo: String = "",
    @JSONField(name = "couponImgUrl")
    var couponImgUrl: String = "",
    @JSONField(name = "couponNo")
    var couponNo: String = "",
    @JSONField(name = "couponTitle")
    var couponTitle: String = "",
    @JSONField(name = "couponType")
    var couponType: String = "",
    @JSONField(name = "couponTypeStr")
    var couponTypeStr: String = "",
    @JSONField(name = "couponValue")
    var couponValue: String = "",
    @JSONField(name = "couponValueUnit")
    var couponValueUnit: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "endTime")
    var endTime: String = "",
    @JSONField(name = "endTimeStr")
    var endTimeStr: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "maximumPay")
    var maximumPay: Int = 0,
    @JSONField(name = "minimumCost")
    var minimumCost: Int = 0,
    @JSONField(name = "orderBusinessType")
    var orderBusinessType: String = "",
    @JSONField(name = "orderNo")
    var orderNo: String = "",
    @JSONField(name = "platformType")
    var platformType: String = "",
    @JSONField(name = "receiveTime")
    var receiveTime: String = "",
    @JSONField(name = "receiveType")
    var receiveType: String = "",
    @JSONField(name = "startTime")
    var startTime: String = "",
    @JSONField(name = "startTimeStr")
    var startTimeStr: String = "",
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "updateTime")
    var updateTime: String = "",
    @JSONField(name = "useTime")
    var useTime: String = "",
    @JSONField(name = "useTimeStr")
    var useTimeStr: String = "",
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "useRule")
    var useRule: String = "",
    @JSONField(name = "userName")
    var userName: String = "",
    @JSONField(name = "showCouponValue")
    var showCouponValue: String = ""
) : SelectItem(), Serializable
