/*
 * Holds one order record read from JSON with fastjson, where each property is bound by @JSONField
 * to the key of the same name. Every constructor parameter has a default, so the class can also be
 * built with no arguments. The nested businessOrder stays an untyped JSONObject, while the address
 * and tracking entries are typed lists. The companion object supplies the status codes that the
 * status strings hold, and turns a payType code into a Chinese label for display.
 */
package me.jessyan.armscomponent.commonres.model.entity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * Amount fields do not share one type: businessCost, discountAmount, orderAmount and payAmount are
 * Int, while other amounts such as paidAmount, refundAmount and couponAmount are String, so code
 * that does arithmetic across them must convert the strings first. Being a data class, equals,
 * hashCode and copy cover every property, including the two lists and the JSONObject.
 */
data class MainOrder(
    @JSONField(name = "businessCost")
    var businessCost: Int = 0, // 结算服务费
    @JSONField(name = "businessFee")
    var businessFee: String = "", // 服务费
    @JSONField(name = "businessMarketingFee")
    var businessMarketingFee: String = "", // 业务营销费
    @JSONField(name = "businessOrder")
    var businessOrder: JSONObject = JSONObject(), // 业务订单
    @JSONField(name = "businessOrderNo")
    var businessOrderNo: String = "", // 业务订单号
    @JSONField(name = "couponAmount")
    var couponAmount: String = "", // 优惠券抵扣金额
    @JSONField(name = "createTime")
    var createTime: String = "", // 创建时间
    @JSONField(name = "createTimeStr")
    var createTimeStr: String = "", // 创建时间（字符串）
    @JSONField(name = "discountAmount")
    var discountAmount: Int = 0, // 优惠金额
    @JSONField(name = "id")
    var id: String = "",
    @JSONField(name = "integral")
    var integral: String = "", // 使用积分
    @JSONField(name = "integralAmount")
    var integralAmount: String = "", // 积分抵扣
    @JSONField(name = "isMixedPayment")
    var isMixedPayment: String = "", // 是否是混合支付
    @JSONField(name = "logoSign")
    var logoSign: String = "", // 标识
    @JSONField(name = "logoSignStr")
    var logoSignStr: String = "", // 标识（中文）
    @JSONField(name = "mixedPayStatus")
    var mixedPayStatus: String = "", // 混合支付状态
    @JSONField(name = "orderAmount")
    var orderAmount: Int = 0, // 订单金额
    @JSONField(name = "orderNo")
    var orderNo: String = "", // 订单号
    @JSONField(name = "orderStatus")
    var orderStatus: String = "",
    @JSONField(name = "orderStatusStr")
    var orderStatusStr: String = "", // 订单状态（中文）
    @JSONField(name = "orderType")
    var orderType: String = "", // 订单类型
    @JSONField(name = "paidAmount")
    var paidAmount: String = "", // 已支付金额
    @JSONField(name = "payAmount")
    var payAmount: Int = 0, // 支付金额
    @JSONField(name = "payCallbackUrl")
    var payCallbackUrl: String = "", // 支付回调地址
    @JSONField(name = "payFee")
    var payFee: String = "", // 支付手续费
    @JSONField(name = "payOrderNo")
    var payOrderNo: String = "", // 支付订单号
    @JSONField(name = "payRate")
    var payRate: String = "", // 支付手续费率
    @JSONField(name = "payRefundNo")
    var payRefundNo: String = "", // 退款单号
    @JSONField(name = "paySerialNo")
    var paySerialNo: String = "", // 支付流水号
    @JSONField(name = "payStatus")
    var payStatus: String = "",
    @JSONField(name = "payTime")
    var payTime: String = "", // 支付时间
    @JSONField(name = "payTimeStr")
    var payTimeStr: String = "", // 支付时间（字符串）
    @JSONField(name = "payType")
    var payType: String = "", // 支付类型
    @JSONField(name = "refundAmount")
    var refundAmount: String = "", // 退款金额
    @JSONField(name = "remark")
    var remark: String = "", // 备注
    @JSONField(name = "returnIntegral")
    var returnIntegral: String = "", // 返还积分
    @JSONField(name = "title")
    var title: String = "", // 主题
    @JSONField(name = "updateTime")
    var updateTime: String = "", // 更新时间
    @JSONField(name = "userId")
    var userId: String = "",
    @JSONField(name = "userLevel")
    var userLevel: String = "",
    @JSONField(name = "username")
    var username: String = "",
    @JSONField(name = "walletPayAmount")
    var walletPayAmount: String = "", // 钱包支付金额
    @JSONField(name = "addressOrder")
    var addressOrder: List<AddressOrderItem> = listOf(),
    @JSONField(name = "trackingOrder")
    var trackingOrder: List<TrackingOrderItem> = listOf()
) {
    // Order status codes and pay status codes are separate sets, and success differs between them
    // ("02" for an order, "01" for a payment). Comparing a status against a constant from the
    // wrong set gives a wrong result without raising any error.
    companion object {

        /**
         * 订单状态, 00 待支付
         */
        const val ORDER_WAITING = "00"

        /**
         * 订单状态, 02 支付成功
         */
        const val ORDER_SUCCESS = "02"


        /**
         * 订单状态, 05 订单取消
         */
        const val ORDER_CANCEL = "05"

        /**
         * 支付状态 01 支付成功
         */
        const val PAY_SUCCESS = "01"

        /**
         * 支付状态 08 支付失败
         */
        const val PAY_FAILED = "08"
        /**
         * 支付状态 13 支付取消
         */
        const val PAY_CANCEL = "13"

        /**
         * The when matches exact, case-sensitive strings, so "ALIPAY" gives "支付宝支付", but "alipay",
         * null or any unlisted code falls to else and gives "". The return type is nullable, yet
         * this method never returns null. Callers can show the result directly, but they cannot
         * tell an unknown code from a blank label.
         */
        fun getPayWayName(payType: String?): String? {
            return when (payType) {
                "ALIPAY" -> "支付宝支付"
                "UPMPPAY" -> "银联支付"
                "BANKCARDPAY" -> "绑卡快捷支付"
                "GIFTCOUPONPAY" -> "礼品券支付"
                "WALLETPAY" -> "钱包支付"
                "WECHATPAY" -> "微信支付"
                else -> ""
            }
        }
    }
}
