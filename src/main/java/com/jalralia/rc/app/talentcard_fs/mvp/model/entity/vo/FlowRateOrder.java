/*
 * Holds one order record as plain fields with getters and setters, plus an optional nested
 * BusinessOrderBean that carries line details such as phone number, operator, flow amount and
 * prices. The outer object and the nested one are linked only by the businessOrder reference. The
 * outer class also has its own businessOrderNo field, and nothing here keeps it in step with the
 * nested bean's businessOrderNo, so callers that set one must set the other themselves. No method
 * validates, converts or copies, so each getter returns exactly what its setter last stored.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class FlowRateOrder {

    /**
     * Null until setBusinessOrder runs; code that reads nested fields through getBusinessOrder
     * must check for null first.
     */
    private BusinessOrderBean businessOrder;
    private String businessOrderNo;
    private String createTime;
    /**
     * Amounts are split between types: discountAmount, paidAmount and refundAmount are Strings,
     * while orderAmount and payAmount are floats. Totals across them need the String ones parsed
     * first; for example Float.parseFloat("12.5") gives 12.5f, and non-numeric text throws
     * NumberFormatException.
     */
    private String discountAmount;
    private String id;
    private String logoSign;
    /**
     * Primitive float that reads 0.0 until set, so a missing amount looks the same as a zero
     * amount.
     */
    private float orderAmount;
    private String orderNo;
    /**
     * Status, type and pay fields are free text; nothing in this class limits which values they
     * take or checks that they agree with each other.
     */
    private String orderStatus;
    private String orderType;
    private String paidAmount;
    /**
     * Also a float defaulting to 0.0, and nothing here relates it to orderAmount or to the
     * String-typed paidAmount.
     */
    private float payAmount;
    private String payOrderNo;
    private String paySerialNo;
    private String payStatus;
    /**
     * Times are stored as Strings with no parsing, so their format is whatever the caller
     * supplied.
     */
    private String payTime;
    private String payType;
    private String refundAmount;
    private String title;
    private String updateTime;
    private String userId;

    /**
     * Returns the same nested instance that was stored, so edits made through it change this
     * order's details directly.
     */
    public BusinessOrderBean getBusinessOrder() {
        return businessOrder;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getId() {
        return id;
    }

    public String getLogoSign() {
        return logoSign;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getRefundAmount() {
        return refundAmount;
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

    /**
     * Stores the reference as given; two orders given the same bean share it, and a change through
     * either one is seen by both.
     */
    public void setBusinessOrder(BusinessOrderBean businessOrder) {
        this.businessOrder = businessOrder;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoSign(String logoSign) {
        this.logoSign = logoSign;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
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

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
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

    /**
     * Static nested class holding one line of business detail; it can be created and filled
     * without any FlowRateOrder.
     */
    public static class BusinessOrderBean {

        private String businessOrderNo;
        private String businessOrderTime;
        private String businessStatus;
        private String carrieroperator;
        /**
         * cost and sellPrice are floats, while flowNum and saleTariff on the same bean are
         * Strings, so arithmetic that mixes them needs parsing first.
         */
        private float cost;
        private String expirationType;
        private String flowDesc;
        /**
         * Stored as text, separately from unit, so combining the two for display or math is left
         * to the caller.
         */
        private String flowNum;
        private String id;
        /**
         * mainOrderId and mainOrderNo are independent Strings; nothing checks them against the
         * outer order's id or orderNo.
         */
        private String mainOrderId;
        private String mainOrderNo;
        /**
         * Held as a String exactly as set; nothing here checks length or format.
         */
        private String phoneNumber;
        private String platfromOrderId;
        private String province;
        private String remark;
        private String saleTariff;
        private float sellPrice;
        /**
         * Kept as an unparsed String, like the other time fields in this file.
         */
        private String transTime;
        private String unit;

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public String getBusinessOrderTime() {
            return businessOrderTime;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public String getCarrieroperator() {
            return carrieroperator;
        }

        public float getCost() {
            return cost;
        }

        public String getExpirationType() {
            return expirationType;
        }

        public String getFlowDesc() {
            return flowDesc;
        }

        public String getFlowNum() {
            return flowNum;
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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPlatfromOrderId() {
            return platfromOrderId;
        }

        public String getProvince() {
            return province;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaleTariff() {
            return saleTariff;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderTime(String businessOrderTime) {
            this.businessOrderTime = businessOrderTime;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setCarrieroperator(String carrieroperator) {
            this.carrieroperator = carrieroperator;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setExpirationType(String expirationType) {
            this.expirationType = expirationType;
        }

        public void setFlowDesc(String flowDesc) {
            this.flowDesc = flowDesc;
        }

        public void setFlowNum(String flowNum) {
            this.flowNum = flowNum;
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

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPlatfromOrderId(String platfromOrderId) {
            this.platfromOrderId = platfromOrderId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaleTariff(String saleTariff) {
            this.saleTariff = saleTariff;
        }

        public void setSellPrice(float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        /**
         * Plain assignment, as with every setter here; null is accepted and simply stored.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
