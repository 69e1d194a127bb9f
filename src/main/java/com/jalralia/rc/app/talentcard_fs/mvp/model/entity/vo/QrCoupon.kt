/*
 * Carries a coupon activity's title, subtitle, introduction, venue, coordinates, annex strings,
 * share fields and a list of QrCouponItem entries under the key message. Each @JSONField name
 * repeats its property name, so fastjson pairs JSON keys and properties one to one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property has a default, either an empty string or an empty list, so the object builds with
 * no arguments; longitude and latitude stay strings and are never parsed here.
 */
data class QrCoupon(
    @JSONField(name = "content")
    var content: String = "",

    @JSONField(name = "activityCode")
    var activityCode: String = "",

    @JSONField(name = "message")
    var message: List<QrCouponItem> = listOf(),

    @JSONField(name = "custel")
    var custel: String = "",

    @JSONField(name = "activityTitle")
    var activityTitle: String = "",

    @JSONField(name = "activityIntroduction")
    var activityIntroduction: String = "",

    @JSONField(name = "activityVenue")
    var activityVenue: String = "",

    @JSONField(name = "activitySubTitle")
    var activitySubTitle: String = "",

    @JSONField(name = "longitude")
    var longitude: String = "",

    @JSONField(name = "latitude")
    var latitude: String = "",

    @JSONField(name = "annexList")
    var annexList: List<String> = listOf(),

    @JSONField(name = "shareTitle")
    var shareTitle: String = "",

    @JSONField(name = "shareContent")
    var shareContent: String = "",

    @JSONField(name = "shareIcon")
    var shareIcon: String = "",

    @JSONField(name = "shareUrl")
    var shareUrl: String = ""
)
