/*
 * Holds one electronic-coupon sub-order record as Gson maps it from JSON, with each property bound
 * to the JSON key of the same spelling and every value, including times, dates, flags and amounts,
 * kept as a raw String that callers must parse themselves.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson can build
 * an instance with all fields set to "" and only overwrite the keys present in the JSON. An
 * explicit JSON null is still written in, despite the non-null types. As a data class, equality
 * and hashCode cover all fields, so mutating a var changes the hash of an instance already stored
 * in a hashed collection.
 */
data class ElectronicSubOrder(
        @SerializedName("businessOrderNo")
        var businessOrderNo: String = "",
        @SerializedName("businessOrderTitle")
        var businessOrderTitle: String = "",
        @SerializedName("businessType")
        var businessType: String = "",
        @SerializedName("clickTarget")
        var clickTarget: String = "",
        @SerializedName("clickType")
        var clickType: String = "",
        @SerializedName("couponCode")
        var couponCode: String = "",
        @SerializedName("cover")
        var cover: String = "",
        @SerializedName("definitionId")
        var definitionId: String = "",
        @SerializedName("effectiveDateEnd")
        var effectiveDateEnd: String = "",
        @SerializedName("effectiveDateStart")
        var effectiveDateStart: String = "",
        @SerializedName("electronicCouponContent")
        var electronicCouponContent: String = "",
        @SerializedName("electronicCouponName")
        var electronicCouponName: String = "",
        @SerializedName("electronicCouponTitle")
        var electronicCouponTitle: String = "",
        @SerializedName("electronicCouponType")
        var electronicCouponType: String = "",
        @SerializedName("electronicCouponValue")
        var electronicCouponValue: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("insertTime")
        var insertTime: String = "",
        @SerializedName("mainOrderId")
        var mainOrderId: String = "",
        @SerializedName("mainOrderNo")
        var mainOrderNo: String = "",
        @SerializedName("needIssue")
        var needIssue: String = "",
        @SerializedName("publishMerchantId")
        var publishMerchantId: String = "",
        @SerializedName("publishType")
        var publishType: String = "",
        @SerializedName("receiveTime")
        var receiveTime: String = "",
        @SerializedName("receiveType")
        var receiveType: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("supplementInfo")
        var supplementInfo: String = "",
        @SerializedName("updateTime")
        var updateTime: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("username")
        var username: String = ""
)
