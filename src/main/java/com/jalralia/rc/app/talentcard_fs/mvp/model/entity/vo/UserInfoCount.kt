/*
 * Carries three integer counters read from JSON keys of the same names: coupons, messages and bank
 * cards.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * Each count defaults to zero when its key is absent.
 */
data class UserInfoCount(
        @JSONField(name = "couponCounts")
        var couponCounts: Int = 0,
        @JSONField(name = "msgCounts")
        var msgCounts: Int = 0,
        @JSONField(name = "bankCardCounts")
        var bankCardCounts:Int = 0
)
