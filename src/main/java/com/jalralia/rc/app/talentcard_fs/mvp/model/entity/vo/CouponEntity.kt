package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * The user's coupons from the card service; CouponStatusListBean is one coupon of a list.
 */
class CouponEntity {
    class CouponStatusListBean {
        var id: String = ""
        var couponType: String = ""
        var couponValue: String = ""
        var couponSubTitle: String = ""
        var couponContent: String = ""
        var couponImgUrl: String = ""
        var effectiveDateEndStr: String = ""
        var status: String = ""
        var clickType: String? = null
        var clickTarget: String? = null
        var orderBusinessType: String = ""
    }
}
