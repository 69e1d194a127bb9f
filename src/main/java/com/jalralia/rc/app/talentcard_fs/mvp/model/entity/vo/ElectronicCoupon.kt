/*
 * Carries one electronic coupon record as mutable string properties, each bound by fastjson to the
 * JSON key named in its @JSONField annotation, so renaming a property leaves its JSON key
 * unchanged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property defaults to an empty string, so Kotlin generates a no-argument constructor and
 * keys missing from the JSON stay "" rather than null. Dates, values and status are kept as raw
 * text, and callers must parse them. As a data class, equality and hashCode cover every property,
 * so changing a var after placing the object in a hashed collection can make it unfindable there.
 */
data class ElectronicCoupon(
        @JSONField(name="businessType")
        var businessType:String = "",
        @JSONField(name="clickTarget")
        var clickTarget:String = "",
        @JSONField(name="clickType")
        var clickType:String = "",
        @JSONField(name="couponCode")
        var couponCode:String = "",
        @JSONField(name="cover")
        var cover:String = "",
        @JSONField(name="definitionId")
        var definitionId:String = "",
        @JSONField(name="effectiveDateEnd")
        var effectiveDateEnd:String = "",
        @JSONField(name="effectiveDateStart")
        var effectiveDateStart:String = "",
        @JSONField(name="electronicCouponContent")
        var electronicCouponContent:String = "",
        @JSONField(name="electronicCouponName")
        var electronicCouponName:String = "",
        @JSONField(name="electronicCouponTitle")
        var electronicCouponTitle:String = "",
        @JSONField(name="electronicCouponType")
        var electronicCouponType:String = "",
        @JSONField(name="electronicCouponValue")
        var electronicCouponValue:String = "",
        @JSONField(name="id")
        var id:String = "",
        @JSONField(name="mainOrderNo")
        var mainOrderNo:String = "",
        @JSONField(name="needIssue")
        var needIssue:String = "",
        @JSONField(name="publishMerchantId")
        var publishMerchantId:String = "",
        @JSONField(name="publishType")
        var publishType:String = "",
        @JSONField(name="receiveTime")
        var receiveTime:String = "",
        @JSONField(name="receiveType")
        var receiveType:String = "",
        @JSONField(name="status")
        var status:String = "",
        @JSONField(name="supplementInfo")
        var supplementInfo:String = "",
        @JSONField(name="userId")
        var userId:String = "",
        @JSONField(name="username")
        var username:String = ""
)
