/*
 * Holds one coupon record as read from JSON with fastjson, mapping each JSON key to the property
 * of the same name through its JSONField annotation. Every property is a mutable var with a
 * default, so a record can be built empty and then filled field by field. Text fields default to
 * an empty string and the two Int amounts default to 0, so keys missing from the JSON leave those
 * values rather than null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each property typed Any? takes whatever fastjson builds for that JSON value, such as a string, a
 * number or a JSONObject, so readers must check the runtime type before using it. Their default is
 * a fresh Any() instance rather than null. Because a data class compares every property with
 * equals, and Any() is equal only to itself, two instances that keep any of those defaults are
 * unequal. For example, WaitUse() == WaitUse() is false until those fields are set to values that
 * compare equal. Hash codes differ in the same way.
 */
data class WaitUse(
    @JSONField(name = "activityId")
    var activityId: Any? = Any(),
    @JSONField(name = "businessRuleJson")
    var businessRuleJson: Any? = Any(),
    @JSONField(name = "canOverlying")
    var canOverlying: String = "",
    @JSONField(name = "cancelTime")
    var cancelTime: Any? = Any(),
    @JSONField(name = "content")
    var content: Any? = Any(),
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
    @JSONField(name = "couponSubTitle")
    var couponSubTitle: Any? = Any(),
    @JSONField(name = "couponTitle")
    var couponTitle: String = "",
    @JSONField(name = "couponTitleStr")
    var couponTitleStr: Any? = Any(),
    @JSONField(name = "couponType")
    var couponType: String = "",
    @JSONField(name = "couponTypeStr")
    var couponTypeStr: Any? = Any(),
    @JSONField(name = "couponValue")
    var couponValue: String = "",
    @JSONField(name = "couponValueStr")
    var couponValueStr: Any? = Any(),
    @JSONField(name = "couponValueUnit")
    var couponValueUnit: String = "",
    @JSONField(name = "createTime")
    var createTime: String = "",
    @JSONField(name = "effectiveDateEnd")
    var effectiveDateEnd: Any? = Any(),
    @JSONField(name = "effectiveDateStart")
    var effectiveDateStart: Any? = Any(),
    @JSONField(name = "endTime")
    var endTime: String = "",
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "maximumPay")
    var maximumPay: Int = 0,
    @JSONField(name = "merchantName")
    var merchantName: Any? = Any(),
    @JSONField(name = "minimumCost")
    var minimumCost: Int = 0,

    @JSONField(name = "orderBusinessType")
    var orderBusinessType: String = "",
    @JSONField(name = "orderBusinessTypeStr")
    var orderBusinessTypeStr: Any? = Any(),
    @JSONField(name = "orderNo")
    var orderNo: String = "",
    @JSONField(name = "platformType")
    var platformType: String = "",
    @JSONField(name = "platformTypeStr")
    var platformTypeStr: Any? = Any(),
    @JSONField(name = "platfromBusinessId")
    var platfromBusinessId: Any? = Any(),
    @JSONField(name = "receiveTime")
    var receiveTime: String = "",
    @JSONField(name = "receiveType")
    var receiveType: String = "",
    @JSONField(name = "receiveTypeStr")
    var receiveTypeStr: Any? = Any(),
    @JSONField(name = "startTime")
    var startTime: String = "",
    @JSONField(name = "status")
    var status: String = "",
    @JSONField(name = "statusStr")
    var statusStr: Any? = Any(),
    @JSONField(name = "thirdPartyCouponContent")
    var thirdPartyCouponContent: Any? = Any(),
    @JSONField(name = "updateTime")
    var updateTime: String = "",
    @JSONField(name = "useRule")
    var useRule: Any? = Any(),
    @JSONField(name = "useTime")
    var useTime: String = "",

    @JSONField(name = "useTimeLimit")
    var useTimeLimit: Any? = Any(),
    @JSONField(name = "useTimeLimitValue")
    var useTimeLimitValue: Any? = Any(),

    @JSONField(name = "userCountLimit")
    var userCountLimit: Any? = Any(),
    @JSONField(name = "userCountLimitValue")
    var userCountLimitValue: Any? = Any(),

    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "userName")
    var userName: String = ""
)
