/*
 * Holds one order record: string ids, status and payment codes, int amounts, time strings and a
 * raw businessOrder string. Two static helpers turn order-status and pay-type codes into fixed
 * Chinese labels. getBusinessOrder(Class) parses the raw string into a type the caller chooses,
 * through FastJsonUtils. Every other member is a plain getter or setter.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

public class OrderDetail {

    private String id;
    private String orderNo;
    private String title;
    private String orderType;
    /**
     * Kept as a raw string. getBusinessOrder(Class) parses it again on each call, so the parsed
     * object is never cached.
     */
    private String businessOrder;
    private String orderStatus;
    /**
     * Only its setter writes it; the static label helpers neither read nor write this field.
     */
    private String orderStatusStr;
    /**
     * The four amount fields are plain ints, and this class does no conversion or arithmetic on
     * them.
     */
    private int orderAmount;
    private int walletPayAmount;
    private int discountAmount;
    private int payAmount;
    private String payStatus;
    private String payTime;
    private String payType;
    private String payTypeStr;
    private String mixedPayStatus;
    private String logoSign;
    private String createTime;
    private String updateTime;
    private String userId;

    /**
     * Static, and overloaded with the instance getter getOrderStatus(). It reads only its
     * argument, so callers pass in a code, e.g. getOrderStatus(detail.getOrderStatus()). Each code
     * from "00" through "07" maps to a label. Anything else, such as "08" or "0", yields "". A
     * null argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public static String getOrderStatus(String orderStatus) {
        switch (orderStatus) {
            case "00":
                return "待支付";
            case "01":
                return "已支付";
            case "02":
                return "交易完成";
            case "03":
                return "交易失败";
            case "04":
                return "订单异常";
            case "05":
                return "取消订单";
            case "06":
                return "待评价";
            case "07":
                return "订单超时";
        }
        return "";
    }

    /**
     * Follows the same pattern for payment methods: six upper-case names map to labels. Matching
     * is exact and case-sensitive, so "alipay" returns "". A null argument throws
     * NullPointerException.
     */
    public static String getPayType(String payType) {
        switch (payType) {
            case "ALIPAY":
                return "支付宝支付";
            case "WALLETPAY":
                return "钱包支付";
            case "GIFTCOUPONPAY":
                return "礼品券支付";
            case "BANKCARDPAY":
                return "绑卡快捷支付";
            case "WECHATPAY":
                return "微信支付";
            case "UPMPPAY":
                return "银联支付";
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    /**
     * Parses businessOrder into tClass on every call. Any exception thrown during parsing is
     * swallowed and null is returned, so callers must null-check the result, and a null may simply
     * mean the parse failed.
     */
    public <T> T getBusinessOrder(Class<T> tClass) {

        try {
            T orderTalent = FastJsonUtils.INSTANCE.parseObject(businessOrder, tClass);
            return orderTalent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the raw code; pass it to the static getOrderStatus(String) to get the label.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getWalletPayAmount() {
        return walletPayAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Returns the raw code, which the static getPayType(String) turns into a label.
     */
    public String getPayType() {
        return payType;
    }

    /**
     * Only its setter writes it; getPayType(String) does not fill it in.
     */
    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getMixedPayStatus() {
        return mixedPayStatus;
    }

    public String getLogoSign() {
        return logoSign;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setWalletPayAmount(int walletPayAmount) {
        this.walletPayAmount = walletPayAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setMixedPayStatus(String mixedPayStatus) {
        this.mixedPayStatus = mixedPayStatus;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
