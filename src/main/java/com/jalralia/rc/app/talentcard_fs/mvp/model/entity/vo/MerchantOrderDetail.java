/*
 * Holds one order's details as plain mutable state. Each private field has a public getter that
 * returns it as stored and a setter that replaces it, with no validation, conversion or derived
 * value in between. Amounts are split between primitive int fields, which read 0 until set, and
 * Object fields, which read null until set and accept a value of any type. The nested
 * BusinessOrderBean is a second, linked record reached through getBusinessOrder. No call order is
 * required, and no method is synchronized.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class MerchantOrderDetail {

    /**
     * businessCost and businessFee are int, so an order built without them reports 0, the same as
     * a real zero, and no flag tells the two cases apart.
     */
    private int businessCost;
    private int businessFee;
    /**
     * Object-typed fields such as this one can hold a Number, a String or any other object. A
     * reader must check the runtime type with instanceof before casting; a wrong cast throws
     * ClassCastException in the caller, not here.
     */
    private Object businessMarketingFee;
    /**
     * Holds a reference to the nested record. getBusinessOrder hands back this same instance, so
     * changes made through it show up in this order too. It is null until setBusinessOrder is
     * called.
     */
    private BusinessOrderBean businessOrder;
    private Object businessOrderNo;
    private Object couponAmount;
    /**
     * createTime and updateTime are kept as raw strings with no parsing or format check, so any
     * date comparison is left to callers.
     */
    private String createTime;
    private Object discountAmount;
    private String id;
    private Object integral;
    private Object integralAmount;
    private String logoSign;
    /**
     * orderAmount and payAmount are int, while discountAmount, couponAmount, paidAmount and
     * refundAmount are Object. Arithmetic that mixes them needs the Object values converted first:
     * for example, orderAmount 100 minus a discountAmount held as a Double 10.0 must unbox the
     * Double before subtracting.
     */
    private int orderAmount;
    private String orderNo;
    /**
     * orderStatus and orderStatusStr are stored independently, and setting one never updates the
     * other. The same holds for payStatus with payStatusStr and payType with payTypeStr, so a
     * caller changing a status sets both fields to keep them in step.
     */
    private String orderStatus;
    private String orderStatusStr;
    private String orderType;
    private Object paidAmount;
    private int payAmount;
    /**
     * payCallbackUrl is kept as a String with no format check.
     */
    private String payCallbackUrl;
    private Object payFee;
    private Object payOrderNo;
    private Object payRate;
    private Object paySerialNo;
    private String payStatus;
    private String payStatusStr;
    /**
     * payTime is Object, whereas createTime and updateTime are String, so callers should not
     * assume it holds a String.
     */
    private Object payTime;
    private Object payType;
    private Object payTypeStr;
    private Object refundAmount;
    private Object remark;
    private String title;
    private String updateTime;
    private String userId;
    private Object userLevel;
    private String username;

    /**
     * Getters return fields as stored: primitives by value and references as the same object, not
     * a copy. A caller holding a returned object therefore sees later changes made to it.
     */
    public int getBusinessCost() {
        return businessCost;
    }

    public int getBusinessFee() {
        return businessFee;
    }

    public Object getBusinessMarketingFee() {
        return businessMarketingFee;
    }

    public BusinessOrderBean getBusinessOrder() {
        return businessOrder;
    }

    public Object getBusinessOrderNo() {
        return businessOrderNo;
    }

    public Object getCouponAmount() {
        return couponAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public String getId() {
        return id;
    }

    public Object getIntegral() {
        return integral;
    }

    public Object getIntegralAmount() {
        return integralAmount;
    }

    public String getLogoSign() {
        return logoSign;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getOrderType() {
        return orderType;
    }

    public Object getPaidAmount() {
        return paidAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayCallbackUrl() {
        return payCallbackUrl;
    }

    public Object getPayFee() {
        return payFee;
    }

    public Object getPayOrderNo() {
        return payOrderNo;
    }

    public Object getPayRate() {
        return payRate;
    }

    public Object getPaySerialNo() {
        return paySerialNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public Object getPayTime() {
        return payTime;
    }

    public Object getPayType() {
        return payType;
    }

    public Object getPayTypeStr() {
        return payTypeStr;
    }

    public Object getRefundAmount() {
        return refundAmount;
    }

    public Object getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public Object getUserLevel() {
        return userLevel;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters overwrite the field unconditionally, including with null for reference types. They
     * run no check, event or side effect, so setting the same value twice changes nothing further.
     */
    public void setBusinessCost(int businessCost) {
        this.businessCost = businessCost;
    }

    public void setBusinessFee(int businessFee) {
        this.businessFee = businessFee;
    }

    public void setBusinessMarketingFee(Object businessMarketingFee) {
        this.businessMarketingFee = businessMarketingFee;
    }

    /**
     * Replacing the nested record drops this order's link to the old one; any other holder of the
     * previous BusinessOrderBean keeps it unchanged.
     */
    public void setBusinessOrder(BusinessOrderBean businessOrder) {
        this.businessOrder = businessOrder;
    }

    public void setBusinessOrderNo(Object businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setCouponAmount(Object couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public void setIntegralAmount(Object integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaidAmount(Object paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayCallbackUrl(String payCallbackUrl) {
        this.payCallbackUrl = payCallbackUrl;
    }

    public void setPayFee(Object payFee) {
        this.payFee = payFee;
    }

    public void setPayOrderNo(Object payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayRate(Object payRate) {
        this.payRate = payRate;
    }

    public void setPaySerialNo(Object paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(Object payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setRefundAmount(Object refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(Object userLevel) {
        this.userLevel = userLevel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * This is a static nested class, so it holds no reference to an enclosing MerchantOrderDetail
     * and can be created on its own with new MerchantOrderDetail.BusinessOrderBean(). Its id,
     * userId, createTime and remark are separate from the outer order's fields of the same names,
     * and setting one never changes the other.
     */
    public static class BusinessOrderBean {

        private String businessOrderNo;
        private Object businessOrderTime;
        private String businessStatus;
        private String businessStatusStr;
        private Object businessType;
        private String createTime;
        private String goodsImageUrl;
        private String id;
        /**
         * mainOrderId and mainOrderNo are plain Strings; nothing here checks that they match the
         * id or orderNo of the outer order holding this record.
         */
        private String mainOrderId;
        private String mainOrderNo;
        private Object marketingActivityNo;
        private String memberMerchant;
        private String merchantImageUrl;
        private Object platfromOrderId;
        private String productCode;
        private String productName;
        /**
         * productPrice and sellPrice are int and read 0 until set, while talentPrice is Object and
         * reads null. The three prices therefore need different checks for an absent value.
         */
        private int productPrice;
        private String rechargeAccount;
        private Object remark;
        private int sellPrice;
        private Object talentPrice;
        private Object transTime;
        /**
         * updateTime here is Object, unlike the outer class's String updateTime, so copying one
         * into the other needs a conversion or cast.
         */
        private Object updateTime;
        private String userId;

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public Object getBusinessOrderTime() {
            return businessOrderTime;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public String getBusinessStatusStr() {
            return businessStatusStr;
        }

        public Object getBusinessType() {
            return businessType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getId() {
            return id;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public Object getMarketingActivityNo() {
            return marketingActivityNo;
        }

        public String getMemberMerchant() {
            return memberMerchant;
        }

        public String getMerchantImageUrl() {
            return merchantImageUrl;
        }

        public Object getPlatfromOrderId() {
            return platfromOrderId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public String getRechargeAccount() {
            return rechargeAccount;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public Object getTalentPrice() {
            return talentPrice;
        }

        public Object getTransTime() {
            return transTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderTime(Object businessOrderTime) {
            this.businessOrderTime = businessOrderTime;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setBusinessStatusStr(String businessStatusStr) {
            this.businessStatusStr = businessStatusStr;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setMarketingActivityNo(Object marketingActivityNo) {
            this.marketingActivityNo = marketingActivityNo;
        }

        public void setMemberMerchant(String memberMerchant) {
            this.memberMerchant = memberMerchant;
        }

        public void setMerchantImageUrl(String merchantImageUrl) {
            this.merchantImageUrl = merchantImageUrl;
        }

        public void setPlatfromOrderId(Object platfromOrderId) {
            this.platfromOrderId = platfromOrderId;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public void setRechargeAccount(String rechargeAccount) {
            this.rechargeAccount = rechargeAccount;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setTalentPrice(Object talentPrice) {
            this.talentPrice = talentPrice;
        }

        public void setTransTime(Object transTime) {
            this.transTime = transTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
