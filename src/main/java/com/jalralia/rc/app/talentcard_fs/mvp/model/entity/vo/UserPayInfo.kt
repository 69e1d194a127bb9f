package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

import com.alibaba.fastjson.annotation.JSONField

/**
 * ====================================
 * 支付渠道信息类
 */
data class UserPayInfo(
    @JSONField(name = "balance")
    var balance: Balance = Balance(), // 余额信息
    @JSONField(name = "coupon")
    var coupon: UserPayInfoCoupon = UserPayInfoCoupon(), // 优惠券/红包/
    @JSONField(name = "payWayList")
    var payWayList: List<PayWay> = listOf(), // 支付渠道
    @JSONField(name = "score")
    var score: Score = Score(), // 积分
    @JSONField(name = "mixPay")
    var mixPay: String = "00"//组合支付标识，默认是00

)
