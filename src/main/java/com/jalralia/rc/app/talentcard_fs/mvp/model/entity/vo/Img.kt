/*
 * Carries one image of a gift coupon definition, linked by definition id and number, with full and
 * thumbnail URLs and a sort value.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Missing keys keep their defaults: empty strings and a sort of zero.
 */
data class Img(
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "giftCouponDefinitionId")
    var giftCouponDefinitionId: String = "",
    @JSONField(name = "giftCouponDefinitionNo")
    var giftCouponDefinitionNo: String = "",
    @JSONField(name = "imgUrl")
    var imgUrl: String = "",
    @JSONField(name = "sort")
    var sort: Int = 0,
    @JSONField(name = "thumbnailUrl")
    var thumbnailUrl: String = ""
)
