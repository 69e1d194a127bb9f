/*
 * Holds one order as three levels of plain mutable data: this outer class carries amounts,
 * statuses and payment fields plus one BusinessOrderBean, which in turn carries a list of
 * SubOrderListBean entries. No method computes or checks anything; each getter returns its field
 * as stored and each setter overwrites it, so the tree is read by calling getBusinessOrder() and
 * then getSubOrderList(), with a null check at each step. Several names recur across the levels
 * with different declared types (logoSign, userId, updateTime), and no code keeps same-named
 * values at different levels in step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.health;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String, Object and
 * nested reference set to null and every int set to 0 until the setters are called.
 */
public class HealthOrderVo {
    private String orderNo;
    private String userId;
    private String username;
    private String orderType;
    private String title;
    /**
     * orderAmount and payAmount are int, so an amount that was never set reads as 0 and cannot be
     * told apart from a real zero, unlike the Object amounts further down, which stay null when
     * unset.
     */
    private int orderAmount;
    private int payAmount;
    /**
     * Declared Object, so any value can be stored here and a reader must check its runtime type
     * before casting; the nested BusinessOrderBean declares its own logoSign as String.
     */
    private Object logoSign;
    private String orderStatus;
    /**
     * orderStatus and orderStatusStr are independent fields: setting one leaves the other as it
     * was, so whoever fills this object must set both for them to agree.
     */
    private String orderStatusStr;
    /**
     * Most fields from here to payTime are Object, so their getters return whatever was stored,
     * whether null, a String or a number, and each caller decides how to convert it.
     */
    private Object payOrderNo;
    private Object paySerialNo;
    private Object businessOrderNo;
    /**
     * couponAmount, discountAmount, integralAmount and refundAmount are Object while orderAmount
     * and payAmount are int, so any arithmetic across them needs an explicit conversion of the
     * Object values first.
     */
    private Object couponAmount;
    private Object discountAmount;
    private Object integralAmount;
    private Object integral;
    private Object payFee;
    private Object refundAmount;
    /**
     * businessFee and businessCost are int, but businessMarketingFee right after is Object, so the
     * three cannot be added without converting that one first; an unset int here reads as 0.
     */
    private int businessFee;
    private int businessCost;
    private Object businessMarketingFee;
    private Object paidAmount;
    /**
     * payType and payTypeStr are both Object and, like the status pairs, are not linked by any
     * code.
     */
    private Object payType;
    private Object payTypeStr;
    /**
     * payStatus and payStatusStr, like orderStatus and orderStatusStr, are stored separately;
     * changing one never updates the other.
     */
    private String payStatus;
    private String payStatusStr;
    private Object payRate;
    private Object payTime;
    /**
     * Stored as plain text with no format check; any String, including null, is accepted.
     */
    private String payCallbackUrl;
    /**
     * id and orderNo are separate Strings; nothing in this class relates one to the other or
     * checks either for null.
     */
    private String id;
    /**
     * createTime and updateTime are kept as Strings and never parsed here, so any ordering or date
     * comparison must be done by the caller.
     */
    private String createTime;
    private String updateTime;
    /**
     * The single nested business order; it stays null until setBusinessOrder runs, so callers of
     * getBusinessOrder() must check for null before reading its fields or its list.
     */
    private BusinessOrderBean businessOrder;

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public Object getLogoSign() {
        return logoSign;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public Object getPayOrderNo() {
        return payOrderNo;
    }

    public Object getPaySerialNo() {
        return paySerialNo;
    }

    public Object getBusinessOrderNo() {
        return businessOrderNo;
    }

    public Object getCouponAmount() {
        return couponAmount;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public Object getIntegralAmount() {
        return integralAmount;
    }

    public Object getIntegral() {
        return integral;
    }

    public Object getPayFee() {
        return payFee;
    }

    public Object getRefundAmount() {
        return refundAmount;
    }

    public int getBusinessFee() {
        return businessFee;
    }

    public int getBusinessCost() {
        return businessCost;
    }

    public Object getBusinessMarketingFee() {
        return businessMarketingFee;
    }

    public Object getPaidAmount() {
        return paidAmount;
    }

    public Object getPayType() {
        return payType;
    }

    public Object getPayTypeStr() {
        return payTypeStr;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public Object getPayRate() {
        return payRate;
    }

    public Object getPayTime() {
        return payTime;
    }

    public String getPayCallbackUrl() {
        return payCallbackUrl;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through the returned object
     * alter this order as well.
     */
    public BusinessOrderBean getBusinessOrder() {
        return businessOrder;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setLogoSign(Object logoSign) {
        this.logoSign = logoSign;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setPayOrderNo(Object payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPaySerialNo(Object paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public void setBusinessOrderNo(Object businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public void setCouponAmount(Object couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIntegralAmount(Object integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public void setPayFee(Object payFee) {
        this.payFee = payFee;
    }

    public void setRefundAmount(Object refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setBusinessFee(int businessFee) {
        this.businessFee = businessFee;
    }

    public void setBusinessCost(int businessCost) {
        this.businessCost = businessCost;
    }

    public void setBusinessMarketingFee(Object businessMarketingFee) {
        this.businessMarketingFee = businessMarketingFee;
    }

    public void setPaidAmount(Object paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(Object payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public void setPayRate(Object payRate) {
        this.payRate = payRate;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public void setPayCallbackUrl(String payCallbackUrl) {
        this.payCallbackUrl = payCallbackUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the reference as passed, with no copy, so the caller and this order share the same
     * BusinessOrderBean; passing null detaches it.
     */
    public void setBusinessOrder(BusinessOrderBean businessOrder) {
        this.businessOrder = businessOrder;
    }

    /**
     * A static nested class, so it can be created without a HealthOrderVo and holds no reference
     * back to one; the only link runs from the outer businessOrder field down to this object.
     */
    public static class BusinessOrderBean {
        private String businessOrderNo;
        private String businessOrderTitle;
        private String businessStatus;
        private String businessStatusStr;
        /**
         * businessTime and exchangeTime are Object, unlike the String time fields elsewhere, so
         * readers must check what was actually stored.
         */
        private Object businessTime;
        private Object exchangeTime;
        private Object exceptionRecharge;
        /**
         * An int that reads 0 when unset; nothing compares it with the size of subOrderList, so
         * the two can differ.
         */
        private int personNum;
        private String logoSign;
        /**
         * Declared Object here while the outer class declares updateTime as String, so code that
         * copies between the levels must convert.
         */
        private Object updateTime;
        private String id;
        private String createTime;
        /**
         * mainOrderNo and mainOrderId are filled independently; nothing checks them against the
         * outer order's orderNo or id.
         */
        private String mainOrderNo;
        private String mainOrderId;
        private String userId;
        private String personUsername;
        /**
         * Null until setSubOrderList is called, so getSubOrderList() can return null rather than
         * an empty list and callers should check before iterating.
         */
        private List<SubOrderListBean> subOrderList;

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public String getBusinessOrderTitle() {
            return businessOrderTitle;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public String getBusinessStatusStr() {
            return businessStatusStr;
        }

        public Object getBusinessTime() {
            return businessTime;
        }

        public Object getExchangeTime() {
            return exchangeTime;
        }

        public Object getExceptionRecharge() {
            return exceptionRecharge;
        }

        public int getPersonNum() {
            return personNum;
        }

        public String getLogoSign() {
            return logoSign;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getUserId() {
            return userId;
        }

        public String getPersonUsername() {
            return personUsername;
        }

        /**
         * Returns the same List instance the bean holds, so adding to or removing from the result
         * changes this bean's entries directly.
         */
        public List<SubOrderListBean> getSubOrderList() {
            return subOrderList;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderTitle(String businessOrderTitle) {
            this.businessOrderTitle = businessOrderTitle;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setBusinessStatusStr(String businessStatusStr) {
            this.businessStatusStr = businessStatusStr;
        }

        public void setBusinessTime(Object businessTime) {
            this.businessTime = businessTime;
        }

        public void setExchangeTime(Object exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setExceptionRecharge(Object exceptionRecharge) {
            this.exceptionRecharge = exceptionRecharge;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public void setLogoSign(String logoSign) {
            this.logoSign = logoSign;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setPersonUsername(String personUsername) {
            this.personUsername = personUsername;
        }

        /**
         * Keeps the caller's list reference without copying, so later edits to that list show up
         * here; passing null clears the entries.
         */
        public void setSubOrderList(List<SubOrderListBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        /**
         * A static class nested inside BusinessOrderBean, so outside code names it as
         * HealthOrderVo.BusinessOrderBean.SubOrderListBean and it keeps no reference to its
         * parent.
         */
        public static class SubOrderListBean {
            private String mainOrderNo;
            private String mainOrderId;
            /**
             * Declared Object here, while BusinessOrderBean and the outer class declare userId as
             * String.
             */
            private Object userId;
            private String personId;
            /**
             * Each entry carries its own businessOrderNo and status pair; nothing checks that they
             * match the parent BusinessOrderBean's values.
             */
            private String businessOrderNo;
            private String businessOrderTitle;
            private String businessStatus;
            private String businessStatusStr;
            private Object businessTime;
            private Object exchangeTime;
            /**
             * personName, personPhoneNum and personIdcard are plain Strings with no validation or
             * formatting in this class.
             */
            private String personName;
            private String personPhoneNum;
            private String personIdcard;
            private String healthMealBusiness;
            private String healthMealName;
            private String healthMealCode;
            private String packageType;
            /**
             * Held as text and never parsed here, so its format is whatever the setter received.
             */
            private String effectiveDate;
            private String actionType;
            /**
             * healthMealCost and healthMealSellPrice are int, so a value that was never set reads
             * as 0 and fractional amounts cannot be stored.
             */
            private int healthMealCost;
            private int healthMealSellPrice;
            private String healthMealCover;
            private String healthMealMode;
            /**
             * healthMealTitle and the two time fields that follow are Object, so their contents
             * and types are set entirely by whoever fills the entry.
             */
            private Object healthMealTitle;
            private Object healthMealBeginTime;
            private Object healthMealEndTime;
            private String id;

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getMainOrderId() {
                return mainOrderId;
            }

            public Object getUserId() {
                return userId;
            }

            public String getPersonId() {
                return personId;
            }

            public String getBusinessOrderNo() {
                return businessOrderNo;
            }

            public String getBusinessOrderTitle() {
                return businessOrderTitle;
            }

            public String getBusinessStatus() {
                return businessStatus;
            }

            public String getBusinessStatusStr() {
                return businessStatusStr;
            }

            public Object getBusinessTime() {
                return businessTime;
            }

            public Object getExchangeTime() {
                return exchangeTime;
            }

            public String getPersonName() {
                return personName;
            }

            public String getPersonPhoneNum() {
                return personPhoneNum;
            }

            public String getPersonIdcard() {
                return personIdcard;
            }

            public String getHealthMealBusiness() {
                return healthMealBusiness;
            }

            public String getHealthMealName() {
                return healthMealName;
            }

            public String getHealthMealCode() {
                return healthMealCode;
            }

            public String getPackageType() {
                return packageType;
            }

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public String getActionType() {
                return actionType;
            }

            public int getHealthMealCost() {
                return healthMealCost;
            }

            public int getHealthMealSellPrice() {
                return healthMealSellPrice;
            }

            public String getHealthMealCover() {
                return healthMealCover;
            }

            public String getHealthMealMode() {
                return healthMealMode;
            }

            public Object getHealthMealTitle() {
                return healthMealTitle;
            }

            public Object getHealthMealBeginTime() {
                return healthMealBeginTime;
            }

            public Object getHealthMealEndTime() {
                return healthMealEndTime;
            }

            public String getId() {
                return id;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setMainOrderId(String mainOrderId) {
                this.mainOrderId = mainOrderId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public void setBusinessOrderNo(String businessOrderNo) {
                this.businessOrderNo = businessOrderNo;
            }

            public void setBusinessOrderTitle(String businessOrderTitle) {
                this.businessOrderTitle = businessOrderTitle;
            }

            public void setBusinessStatus(String businessStatus) {
                this.businessStatus = businessStatus;
            }

            public void setBusinessStatusStr(String businessStatusStr) {
                this.businessStatusStr = businessStatusStr;
            }

            public void setBusinessTime(Object businessTime) {
                this.businessTime = businessTime;
            }

            public void setExchangeTime(Object exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public void setPersonPhoneNum(String personPhoneNum) {
                this.personPhoneNum = personPhoneNum;
            }

            public void setPersonIdcard(String personIdcard) {
                this.personIdcard = personIdcard;
            }

            public void setHealthMealBusiness(String healthMealBusiness) {
                this.healthMealBusiness = healthMealBusiness;
            }

            public void setHealthMealName(String healthMealName) {
                this.healthMealName = healthMealName;
            }

            public void setHealthMealCode(String healthMealCode) {
                this.healthMealCode = healthMealCode;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public void setHealthMealCost(int healthMealCost) {
                this.healthMealCost = healthMealCost;
            }

            public void setHealthMealSellPrice(int healthMealSellPrice) {
                this.healthMealSellPrice = healthMealSellPrice;
            }

            public void setHealthMealCover(String healthMealCover) {
                this.healthMealCover = healthMealCover;
            }

            public void setHealthMealMode(String healthMealMode) {
                this.healthMealMode = healthMealMode;
            }

            public void setHealthMealTitle(Object healthMealTitle) {
                this.healthMealTitle = healthMealTitle;
            }

            public void setHealthMealBeginTime(Object healthMealBeginTime) {
                this.healthMealBeginTime = healthMealBeginTime;
            }

            public void setHealthMealEndTime(Object healthMealEndTime) {
                this.healthMealEndTime = healthMealEndTime;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
