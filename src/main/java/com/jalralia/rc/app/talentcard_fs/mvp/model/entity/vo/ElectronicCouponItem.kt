/*
 * Holds one electronic coupon record read from or written to JSON with fastjson, where each
 * @JSONField name is the same as its property name. Every property is a String that defaults to
 * empty, so a key missing from the JSON leaves "" rather than null. Dates, the coupon value and
 * the type or status codes stay as raw text, so callers parse them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Because all parameters have defaults, Kotlin also emits a no-argument constructor. Being a data
 * class, equals, hashCode and copy cover all 24 properties.
 */
data class ElectronicCouponItem(
    @JSONField(name = "id") var id:String="",
    @JSONField(name = "definitionId")var definitionId:String="",
    @JSONField(name = "electronicCouponTitle")var electronicCouponTitle:String="",
    @JSONField(name = "electronicCouponName")var electronicCouponName:String="",
    @JSONField(name = "electronicCouponType")var electronicCouponType:String="",
    @JSONField(name = "electronicCouponValue")var electronicCouponValue:String="",
    @JSONField(name = "electronicCouponContent")var electronicCouponContent:String="",
    @JSONField(name = "publishType")var publishType:String="",
    @JSONField(name = "publishMerchantId")var publishMerchantId:String="",
    @JSONField(name = "couponCode")var couponCode:String="",
    @JSONField(name = "businessType")var businessType:String="",
    @JSONField(name = "userId")var userId:String="",
    @JSONField(name = "username")var username:String="",
    @JSONField(name = "status")var status:String="",
    @JSONField(name = "effectiveDateStart")var effectiveDateStart:String="",
    @JSONField(name = "effectiveDateEnd")var effectiveDateEnd:String="",
    @JSONField(name = "effectiveDateEndStr")var effectiveDateEndStr:String="",
    @JSONField(name = "clickType")var clickType:String="",
    @JSONField(name = "clickTarget")var clickTarget:String="",
    @JSONField(name = "supplementInfo")var supplementInfo:String="",
    @JSONField(name = "receiveTime")var receiveTime:String="",
    @JSONField(name = "receiveType")var receiveType:String="",
    @JSONField(name = "mainOrderNo")var mainOrderNo:String="",
    @JSONField(name = "cover")var cover:String=""
)
