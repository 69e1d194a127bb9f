/*
 * A plain data holder for one merchant order, the invoice attached to it and the sub-orders under
 * it. The outer class keeps order-level fields, and two static nested classes, InvoiceBean and
 * SubOrderListBean, hold the invoice and each sub-order. Every field is private and has a public
 * getter and setter that read or write it directly, with no checks, conversions or derived values.
 * Nothing keeps the outer object and the nested objects consistent with each other, so callers
 * fill and read each one on its own. No method depends on another having been called first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * Has no explicit constructor, so Java supplies a public no-argument one. After construction,
 * every reference field is null and count is 0 until a setter runs. Most values, including
 * amounts, prices and times, are held as raw Strings, so any parsing, formatting or arithmetic is
 * up to the code that reads them.
 */
public class MallMainMerchantOrderVo {
    /**
     * 订单id
     */
    private String id;
    /**
     * 商品类型
     */
    private String itemType;
    /**
     *  商品封面
     */
    private String itemCover;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 数量
     */
    private int count;
    /**
     * 用户可申请取消时间
     */
    private String validRefundTime;
    /**
     * 售后标识
     */
    private String mallAfterSaleMark;
    /**
     * 用户取消时间
     */
    private String refundTime;
    /**
     * 物流或下单时间
     */
    private String transTime;
    /**
     * 业务订单号
     */
    private String businessOrderNo;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 子订单集合
     */
    private List<SubOrderListBean> subOrderList;
    /**
     * These fields have no descriptive comments. Like the commented ones above, they are stored
     * and returned unchanged, and nothing in this class limits or checks their content.
     */
    private String businessOrderAmount;
    private String businessOrderTitle;
    private String businessStatus;
    private String businessStatusStr;
    private String businessTime;
    /**
     * couponList is a single String, not a List. Nothing in this class splits or parses it, and it
     * is unrelated to subOrderList, which is a real List of SubOrderListBean objects.
     */
    private String couponList;
    private String exceptionStatus;
    /**
     * insertTime, businessTime and updateTime are Strings with no parsing. Ordering them by String
     * comparison only matches time order if every value uses the same fixed-width format.
     */
    private String insertTime;
    private String invoiceMark;
    /**
     * The cost and price fields are Strings, so comparing them with String.compareTo is lexical,
     * not numeric. For example, "9.90" sorts after "10.00" because '9' is greater than '1'.
     * Convert them to a number before comparing or adding them.
     */
    private String itemCost;
    private String itemId;
    private String itemNo;
    private String itemOriginalPrice;
    private String itemPrice;
    private String itemStandard;
    private String itemSubTitile;
    private String itemTalentPrice;
    private String itemThumbnail;
    private String itemTitile;
    private String updateTime;

    /**
     * Returns the order id as stored. It is null if setId was never called, because there is no
     * default value.
     */
    public String getId() {
        return id;
    }

    /**
     * The fields declared here, after a method, behave the same as those at the top. None has an
     * initializer, so where they are declared does not change their starting values.
     */
    private String entityType;
    /**
     * mainOrderId and mainOrderNo also exist in InvoiceBean and SubOrderListBean. Setting one copy
     * never updates the others, so a caller that needs them to match must set each one.
     */
    private String mainOrderId;
    private String mainOrderNo;
    /**
     * The attached invoice stays null until setInvoice is called. Callers should check for null
     * before reading its fields.
     */
    private InvoiceBean invoice;

    public String getEntityType() {
        return entityType;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public String getBrand() {
        return brand;
    }

    public String getBusinessOrderAmount() {
        return businessOrderAmount;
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

    public String getBusinessTime() {
        return businessTime;
    }

    /**
     * Returns the primitive count. An order whose count was never set reads as 0, the same as an
     * order explicitly set to 0, so the two cannot be told apart.
     */
    public int getCount() {
        return count;
    }

    public String getCouponList() {
        return couponList;
    }

    public String getExceptionStatus() {
        return exceptionStatus;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getInvoiceMark() {
        return invoiceMark;
    }

    public String getItemCost() {
        return itemCost;
    }

    public String getItemCover() {
        return itemCover;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getItemOriginalPrice() {
        return itemOriginalPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemStandard() {
        return itemStandard;
    }

    public String getItemSubTitile() {
        return itemSubTitile;
    }

    public String getItemTalentPrice() {
        return itemTalentPrice;
    }

    public String getItemThumbnail() {
        return itemThumbnail;
    }

    public String getItemTitile() {
        return itemTitile;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMallAfterSaleMark() {
        return mallAfterSaleMark;
    }

    public String getRefundTime() {
        return refundTime;
    }

    /**
     * Returns the same List object that setSubOrderList stored, so adding to or removing from the
     * result changes this order's contents. The result is null if no list was ever set, so check
     * it before iterating.
     */
    public List<SubOrderListBean> getSubOrderList() {
        return subOrderList;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidRefundTime() {
        return validRefundTime;
    }

    /**
     * All setters in this class simply overwrite the field. They accept null and empty strings and
     * do no trimming or validation, so a later call always replaces an earlier value.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBusinessOrderAmount(String businessOrderAmount) {
        this.businessOrderAmount = businessOrderAmount;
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

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    /**
     * Takes any int, including negative values. No range is enforced here.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExceptionStatus(String exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Stores the given InvoiceBean reference itself, so later changes made through that reference
     * show up when getInvoice is read.
     */
    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceMark(String invoiceMark) {
        this.invoiceMark = invoiceMark;
    }

    public void setItemCost(String itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemCover(String itemCover) {
        this.itemCover = itemCover;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemOriginalPrice(String itemOriginalPrice) {
        this.itemOriginalPrice = itemOriginalPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemStandard(String itemStandard) {
        this.itemStandard = itemStandard;
    }

    public void setItemSubTitile(String itemSubTitile) {
        this.itemSubTitile = itemSubTitile;
    }

    public void setItemTalentPrice(String itemTalentPrice) {
        this.itemTalentPrice = itemTalentPrice;
    }

    public void setItemThumbnail(String itemThumbnail) {
        this.itemThumbnail = itemThumbnail;
    }

    public void setItemTitile(String itemTitile) {
        this.itemTitile = itemTitile;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setMallAfterSaleMark(String mallAfterSaleMark) {
        this.mallAfterSaleMark = mallAfterSaleMark;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * Keeps the caller's list reference without copying it, so this order and the caller share one
     * list from then on. Passing null makes getSubOrderList return null again.
     */
    public void setSubOrderList(List<SubOrderListBean> subOrderList) {
        this.subOrderList = subOrderList;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidRefundTime(String validRefundTime) {
        this.validRefundTime = validRefundTime;
    }


    /**
     * A static nested class, so it can be created without an outer order instance. It is reachable
     * from an order only through the invoice field. Like the outer class, it has only the implicit
     * no-argument constructor, and all its fields start as null.
     */
    public static class InvoiceBean {

        private String id;
        private String taxNum;
        private String titleType;
        private String invoiceTitle;
        private String phone;
        private String email;
        private String bank;
        private String bankAccount;
        private String companyPhone;
        private String companyAddress;
        private String remark;
        private String mainOrderId;
        private String mainOrderNo;
        private String mainOrderTitle;
        private String invoiceAmount;
        private String orderType;
        private String status;
        private String merchantName;
        private String userId;
        private String username;
        private String createTime;
        /**
         * updateTime is the only field in this bean typed Object. Callers must check its runtime
         * type before casting it, unlike createTime and payTime, which are Strings.
         */
        private Object updateTime;
        private String payTime;
        /**
         * payAmount and invoiceAmount are separate Strings. Nothing relates one to the other or to
         * the outer businessOrderAmount.
         */
        private String payAmount;
        private String invoiceType;

        /**
         * Each setter assigns its field unchanged and accepts null. The setters come first and the
         * getters after, and the two groups cover the same twenty-five fields.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setMainOrderTitle(String mainOrderTitle) {
            this.mainOrderTitle = mainOrderTitle;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts a value of any type, including null. Whatever is stored here comes back
         * unchanged from getUpdateTime.
         */
        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getId() {
            return id;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public String getTitleType() {
            return titleType;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getRemark() {
            return remark;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getMainOrderTitle() {
            return mainOrderTitle;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the stored Object as is. No conversion to a String or a time type happens here.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getInvoiceType() {
            return invoiceType;
        }
    }


    /**
     * A static nested class holding one sub-order. Instances live in the outer subOrderList. It
     * has no link back to its parent order other than the copied mainOrderId, mainOrderNo and
     * businessOrderNo strings, which it does not check against the parent.
     */
    public static class SubOrderListBean {

        /**
         * id : 子订单ID
         * mainOrderId : 主订单ID
         * mainOrderNo : 主订单号
         * businessOrderNo : 业务主订单号
         * businessOrderTitle : 业务主订单标题
         * businessSubOrderNo : 业务子订单号
         * userId : 用户id
         * username : 用户名
         * receiveType : 领取类型
         * receiveTime : 领取时间
         * definitionId : 卡券ID
         * merchantName : 商户名称
         * cover : 封面
         * thirdPartyCouponName : 第三方卡券名称
         * thirdPartyCouponContent : 第三方卡券说明
         * thirdPartyCouponTitle : 第三方卡券标题
         * thirdPartyIcon : 第三方卡券icon
         * couponCode : 券码
         * password : 密码
         * clickTarget : 核销地址
         * clickType : 核销打开方式
         * supplementInfo : 补充说明
         * status : 卡券状态
         * needIssue : 是否需要推送标识
         * effectiveDateStart : 开始时间
         * effectiveDateEnd : 结束时间
         * createTime : 创建时间
         * updateTime : 修改时间
         */
        private String id;
        /**
         * The Javadoc block above is attached to the id field only, so documentation tools show
         * the whole field list under id. These remaining fields carry no Javadoc of their own.
         */
        private String mainOrderId;
        private String mainOrderNo;
        private String businessOrderNo;
        private String businessOrderTitle;
        private String businessSubOrderNo;
        private String userId;
        private String username;
        private String receiveType;
        private String receiveTime;
        private String definitionId;
        private String merchantName;
        private String cover;
        private String thirdPartyCouponName;
        private String thirdPartyCouponContent;
        private String thirdPartyCouponTitle;
        private String thirdPartyIcon;
        private String couponCode;
        /**
         * password is held as an ordinary String like every other field, and getPassword returns
         * it unchanged.
         */
        private String password;
        private String clickTarget;
        private String clickType;
        private String supplementInfo;
        /**
         * status is a free-form String. No set of allowed values is defined or checked in this
         * class.
         */
        private String status;
        /**
         * needIssue is a String, not a boolean, so callers decide how to read its content.
         */
        private String needIssue;
        /**
         * effectiveDateStart and effectiveDateEnd are independent Strings. Nothing checks that the
         * start comes before the end, or that either one parses as a date.
         */
        private String effectiveDateStart;
        private String effectiveDateEnd;
        private String createTime;
        private String updateTime;

        /**
         * The setters store each argument unchanged and accept null. Calling one twice keeps only
         * the second value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public void setBusinessOrderTitle(String businessOrderTitle) {
            this.businessOrderTitle = businessOrderTitle;
        }

        public void setBusinessSubOrderNo(String businessSubOrderNo) {
            this.businessSubOrderNo = businessSubOrderNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setDefinitionId(String definitionId) {
            this.definitionId = definitionId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setThirdPartyCouponName(String thirdPartyCouponName) {
            this.thirdPartyCouponName = thirdPartyCouponName;
        }

        public void setThirdPartyCouponContent(String thirdPartyCouponContent) {
            this.thirdPartyCouponContent = thirdPartyCouponContent;
        }

        public void setThirdPartyCouponTitle(String thirdPartyCouponTitle) {
            this.thirdPartyCouponTitle = thirdPartyCouponTitle;
        }

        public void setThirdPartyIcon(String thirdPartyIcon) {
            this.thirdPartyIcon = thirdPartyIcon;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setClickTarget(String clickTarget) {
            this.clickTarget = clickTarget;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public void setSupplementInfo(String supplementInfo) {
            this.supplementInfo = supplementInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setNeedIssue(String needIssue) {
            this.needIssue = needIssue;
        }

        public void setEffectiveDateStart(String effectiveDateStart) {
            this.effectiveDateStart = effectiveDateStart;
        }

        public void setEffectiveDateEnd(String effectiveDateEnd) {
            this.effectiveDateEnd = effectiveDateEnd;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The getters return the stored Strings directly. Any field never set comes back null, so
         * callers that display these values should handle null.
         */
        public String getId() {
            return id;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public String getBusinessOrderTitle() {
            return businessOrderTitle;
        }

        public String getBusinessSubOrderNo() {
            return businessSubOrderNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getDefinitionId() {
            return definitionId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCover() {
            return cover;
        }

        public String getThirdPartyCouponName() {
            return thirdPartyCouponName;
        }

        public String getThirdPartyCouponContent() {
            return thirdPartyCouponContent;
        }

        public String getThirdPartyCouponTitle() {
            return thirdPartyCouponTitle;
        }

        public String getThirdPartyIcon() {
            return thirdPartyIcon;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getPassword() {
            return password;
        }

        public String getClickTarget() {
            return clickTarget;
        }

        public String getClickType() {
            return clickType;
        }

        public String getSupplementInfo() {
            return supplementInfo;
        }

        public String getStatus() {
            return status;
        }

        public String getNeedIssue() {
            return needIssue;
        }

        public String getEffectiveDateStart() {
            return effectiveDateStart;
        }

        public String getEffectiveDateEnd() {
            return effectiveDateEnd;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Unlike InvoiceBean.getUpdateTime, which returns Object, this getter returns a String.
         * The two beans' update times therefore have to be handled differently.
         */
        public String getUpdateTime() {
            return updateTime;
        }

    }

}
