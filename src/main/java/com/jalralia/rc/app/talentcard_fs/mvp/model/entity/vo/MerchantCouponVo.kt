/*
 * Holds one merchant coupon record that fastjson maps to and from JSON. Every field is a mutable
 * String with an empty default, so keys absent from the JSON keep that default. Dates, status and
 * ids stay raw text, with no parsing or checking done here.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

data class MerchantCouponVo(@JSONField(name = "couponCode") var couponCode: String = "",
                            @JSONField(name = "definitionId") var definitionId: String = "",
                            @JSONField(name = "effectiveDateEnd") var effectiveDateEnd: String = "",
                            @JSONField(name = "effectiveDateStart") var effectiveDateStart: String = "",
                            @JSONField(name = "id") var id: String = "",
                            @JSONField(name = "merchantName") var merchantName: String = "",
                            @JSONField(name = "receiveTime") var receiveTime: String = "",
                            @JSONField(name = "status") var status: String = "",
                            @JSONField(name = "thirdPartyCouponContent") var thirdPartyCouponContent: String = "",
                            @JSONField(name = "thirdPartyCouponName") var thirdPartyCouponName: String = "",
                            @JSONField(name = "thirdPartyCouponStyleImg") var thirdPartyCouponStyleImg: String = "",
                            @JSONField(name = "thirdPartyCouponTitle") var thirdPartyCouponTitle: String = "",
                            @JSONField(name = "thirdPartyIcon") var thirdPartyIcon: String = "",
                            @JSONField(name = "userId") var userId: String = "",
                            @JSONField(name = "username") var username: String = "",
                            @JSONField(name = "supplementInfo") var supplementInfo: String = "")
