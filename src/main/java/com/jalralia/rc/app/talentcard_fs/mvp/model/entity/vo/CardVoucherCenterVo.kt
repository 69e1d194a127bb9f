/*
 * Groups four coupon collections that fastjson reads from one JSON object, each under its own key.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each field defaults to a newly built instance, so an absent key leaves an object rather than
 * null.
 */
data class CardVoucherCenterVo(
        @JSONField(name = "coupons") var coupons: Coupons = Coupons(),
        @JSONField(name = "giftCoupons") var giftCoupons: GiftCoupons = GiftCoupons(),
        @JSONField(name = "electronicCoupons") var electronicCoupons: ElectronicCoupons = ElectronicCoupons(),
        @JSONField(name = "thirdPartyCoupons") var thirdPartyCoupons: ThirdPartyCoupons = ThirdPartyCoupons()
)
